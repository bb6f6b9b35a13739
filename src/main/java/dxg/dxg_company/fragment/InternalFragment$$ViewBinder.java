/*
 * Butter Knife binder for InternalFragment: bind looks up seven views in the given source by id
 * and stores each, cast to its field type, in the matching field of the target, and unbind sets
 * those same seven fields back to null. findRequiredView fails with the quoted field name when an
 * id is absent, so the layout must contain every listed id.
 */
package dxg.dxg_company.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dxg.dxg_company.R;
import dxg.dxg_company.view.SideLetterBar;

// Generated code from Butter Knife. Do not modify!
public class InternalFragment$$ViewBinder<T extends dxg.dxg_company.fragment.InternalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view and then casts it, passing the field description so a missing view
    // or wrong type is reported against that field.
    view = (View) finder.findRequiredView(source, R.id.listview_all_city, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listview_all_city, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.listview_search_result, "field 'mResultListView'");
    target.mResultListView = (ListView) finder.castView(view, R.id.listview_search_result, "field 'mResultListView'");
    view = (View) finder.findRequiredView(source, R.id.side_letter_bar, "field 'mLetterBar'");
    target.mLetterBar = (SideLetterBar) finder.castView(view, R.id.side_letter_bar, "field 'mLetterBar'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'searchBox'");
    target.searchBox = (EditText) finder.castView(view, R.id.et_search, "field 'searchBox'");
    view = (View) finder.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn'");
    target.clearBtn = (ImageView) finder.castView(view, R.id.iv_search_clear, "field 'clearBtn'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ViewGroup) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'overlay'");
    target.overlay = (TextView) finder.castView(view, R.id.tv_letter_overlay, "field 'overlay'");
  }

  /**
   * Drops the view references so the target holds no views after teardown; bind must run again
   * before the fields are used.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mResultListView = null;
    target.mLetterBar = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.emptyView = null;
    target.overlay = null;
  }
}
