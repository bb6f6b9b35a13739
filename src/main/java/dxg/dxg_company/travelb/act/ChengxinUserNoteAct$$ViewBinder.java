/*
 * Connects the three level buttons of ChengxinUserNoteAct to their layout views through
 * ButterKnife, looking each up as a required view and casting it to the field type.
 */
package dxg.dxg_company.travelb.act;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class ChengxinUserNoteAct$$ViewBinder<T extends ChengxinUserNoteAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_A, "field 'btn_A'");
    target.btn_A = finder.castView(view, R.id.btn_A, "field 'btn_A'");
    view = finder.findRequiredView(source, R.id.btn_b, "field 'btn_b'");
    target.btn_b = finder.castView(view, R.id.btn_b, "field 'btn_b'");
    view = finder.findRequiredView(source, R.id.btn_c, "field 'btn_c'");
    target.btn_c = finder.castView(view, R.id.btn_c, "field 'btn_c'");
  }

  /**
   * Clearing the fields drops the references to the views once the activity unbinds.
   */
  @Override public void unbind(T target) {
    target.btn_A = null;
    target.btn_b = null;
    target.btn_c = null;
  }
}
