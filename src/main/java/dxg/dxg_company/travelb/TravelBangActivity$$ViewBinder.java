/*
 * ButterKnife view binder that fills TravelBangActivity's eight @Bind fields from the inflated
 * layout and clears them again. bind looks up each id with findRequiredView, which fails with the
 * quoted field description when the id is absent. castView then converts the view to the field's
 * type. unbind sets the same eight fields back to null. ButterKnife.bind(this) in
 * TravelBangActivity.onCreate triggers bind, so field names and types here must match the
 * annotated fields there.
 */
package dxg.dxg_company.travelb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class TravelBangActivity$$ViewBinder<T extends dxg.dxg_company.travelb.TravelBangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view. If a layout view has the wrong type, castView fails and
   * names the field; for example, ll_location must be a LinearLayout for llocation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_chengxin, "field 'tv_chengxin'");
    target.tv_chengxin = (TextView) finder.castView(view, R.id.tv_chengxin, "field 'tv_chengxin'");
    view = (View) finder.findRequiredView(source, R.id.tv_jiben, "field 'tv_jiben'");
    target.tv_jiben = (TextView) finder.castView(view, R.id.tv_jiben, "field 'tv_jiben'");
    view = (View) finder.findRequiredView(source, R.id.tv_woyao_zutuan, "field 'tv_woyao_zutuan'");
    target.tv_woyao_zutuan = (TextView) finder.castView(view, R.id.tv_woyao_zutuan, "field 'tv_woyao_zutuan'");
    view = (View) finder.findRequiredView(source, R.id.listview_search_result, "field 'mResultListView'");
    target.mResultListView = (ListView) finder.castView(view, R.id.listview_search_result, "field 'mResultListView'");
    view = (View) finder.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn'");
    target.clearBtn = (ImageView) finder.castView(view, R.id.iv_search_clear, "field 'clearBtn'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ViewGroup) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.tv_cityname, "field 'tv_cityName'");
    target.tv_cityName = (TextView) finder.castView(view, R.id.tv_cityname, "field 'tv_cityName'");
    view = (View) finder.findRequiredView(source, R.id.ll_location, "field 'llocation'");
    target.llocation = (LinearLayout) finder.castView(view, R.id.ll_location, "field 'llocation'");
  }

  /**
   * Releases the view references held by the activity; et_search and tv_sousuo are not bound here,
   * so they are not cleared.
   */
  @Override public void unbind(T target) {
    target.tv_chengxin = null;
    target.tv_jiben = null;
    target.tv_woyao_zutuan = null;
    target.mResultListView = null;
    target.clearBtn = null;
    target.emptyView = null;
    target.tv_cityName = null;
    target.llocation = null;
  }
}
