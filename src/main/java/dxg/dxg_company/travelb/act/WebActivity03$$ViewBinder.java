/*
 * Connects the R.id.pb view to a WebActivity03's mProgressBar field on bind and clears the field
 * on unbind.
 */
package dxg.dxg_company.travelb.act;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class WebActivity03$$ViewBinder<T extends WebActivity03> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the layout lacks R.id.pb.
    view = (View) finder.findRequiredView(source, R.id.pb, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pb, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
  }
}
