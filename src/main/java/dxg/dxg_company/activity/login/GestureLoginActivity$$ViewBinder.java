/*
 * Connects GestureLoginActivity to its views. bind looks up the lock pattern view, the message
 * text and the login-type text by id, casts them into the target's fields, and attaches a click
 * handler on the login-type text that calls goLogin. unbind sets the same three fields back to
 * null.
 */
package dxg.dxg_company.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.star.lockpattern.widget.LockPatternView;

import dxg.dxg_company.R;

public class GestureLoginActivity$$ViewBinder<T extends GestureLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.lockPatternView, "field 'lockPatternView'");
    target.lockPatternView = finder.castView(view, R.id.lockPatternView, "field 'lockPatternView'");
    view = finder.findRequiredView(source, R.id.messageTv, "field 'messageTv'");
    target.messageTv = finder.castView(view, R.id.messageTv, "field 'messageTv'");
    view = finder.findRequiredView(source, R.id.tv_login_type, "field 'tv_login_type' and method 'goLogin'");
    target.tv_login_type = finder.castView(view, R.id.tv_login_type, "field 'tv_login_type'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run goLogin
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goLogin();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lockPatternView = null;
    target.messageTv = null;
    target.tv_login_type = null;
  }
}
