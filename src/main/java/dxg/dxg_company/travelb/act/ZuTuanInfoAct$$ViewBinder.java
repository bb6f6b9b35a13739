/*
 * Copies the four views that ZuTuanInfoAct needs from its layout into the activity's fields on
 * bind, namely two cursor images and two tab labels, and sets the same fields back to null on
 * unbind.
 */
package dxg.dxg_company.travelb.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class ZuTuanInfoAct$$ViewBinder<T extends ZuTuanInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the source, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.cursor, "field 'cusor1'");
    target.cusor1 = finder.castView(view, R.id.cursor, "field 'cusor1'");
    view = finder.findRequiredView(source, R.id.cursor2, "field 'cusor2'");
    target.cusor2 = finder.castView(view, R.id.cursor2, "field 'cusor2'");
    view = finder.findRequiredView(source, R.id.tv_guonei_zutuan, "field 'guonei_tuan'");
    target.guonei_tuan = finder.castView(view, R.id.tv_guonei_zutuan, "field 'guonei_tuan'");
    view = finder.findRequiredView(source, R.id.tv_guoji_tuan, "field 'guoji_tuan'");
    target.guoji_tuan = finder.castView(view, R.id.tv_guoji_tuan, "field 'guoji_tuan'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields means the activity no longer refers to these views after unbind.
    target.cusor1 = null;
    target.cusor2 = null;
    target.guonei_tuan = null;
    target.guoji_tuan = null;
  }
}
