/*
 * Connects SmsbackFragment's btn_findPassword field to the view with id btn_shensu_find_password.
 * bind looks the view up through ButterKnife's Finder, which throws if the view is absent, and
 * casts it to Button; unbind sets the field back to null.
 */
package dxg.dxg_company.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class SmsbackFragment$$ViewBinder<T extends SmsbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_shensu_find_password, "field 'btn_findPassword'");
    target.btn_findPassword = (Button) finder.castView(view, R.id.btn_shensu_find_password, "field 'btn_findPassword'");
  }

  @Override public void unbind(T target) {
    target.btn_findPassword = null;
  }
}
