/*
 * Connects a ChooseTuanActivityNote's two group-choice Button fields to the views with ids
 * btn_do_base_group and btn_do_honest_group, and nulls both fields on unbind so the activity no
 * longer holds those views.
 */
package dxg.dxg_company.travelb.act;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class ChooseTuanActivityNote$$ViewBinder<T extends ChooseTuanActivityNote> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView then performs the Button cast.
    view = (View) finder.findRequiredView(source, R.id.btn_do_base_group, "field 'btn_base_group'");
    target.btn_base_group = (Button) finder.castView(view, R.id.btn_do_base_group, "field 'btn_base_group'");
    view = (View) finder.findRequiredView(source, R.id.btn_do_honest_group, "field 'btn_honest_group'");
    target.btn_honest_group = (Button) finder.castView(view, R.id.btn_do_honest_group, "field 'btn_honest_group'");
  }

  @Override public void unbind(T target) {
    target.btn_base_group = null;
    target.btn_honest_group = null;
  }
}
