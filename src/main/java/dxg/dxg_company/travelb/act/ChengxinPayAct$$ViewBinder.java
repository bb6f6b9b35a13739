/*
 * Wires ChengxinPayAct's three annotated fields to views in its layout when ButterKnife.bind runs,
 * and clears them again on unbind.
 */
package dxg.dxg_company.travelb.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class ChengxinPayAct$$ViewBinder<T extends ChengxinPayAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pay button field is bound to the btn_confirm view; each required lookup fails, naming
    // the quoted field text, if the view is absent.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_confirm, "field 'btn_pay'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_body, "field 'tv_body'");
    target.tv_body = finder.castView(view, R.id.tv_body, "field 'tv_body'");
  }

  @Override public void unbind(T target) {
    target.btn_pay = null;
    target.tv_money = null;
    target.tv_body = null;
  }
}
