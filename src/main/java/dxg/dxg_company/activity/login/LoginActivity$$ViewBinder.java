/*
 * Binds the youke_login_btn view into LoginActivity's btn_youke field, failing if the id is
 * missing, and sets the field back to null on unbind.
 */
package dxg.dxg_company.activity.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.youke_login_btn, "field 'btn_youke'");
    target.btn_youke = finder.castView(view, R.id.youke_login_btn, "field 'btn_youke'");
  }

  @Override
  public void unbind(T target) {
    target.btn_youke = null;
  }
}
