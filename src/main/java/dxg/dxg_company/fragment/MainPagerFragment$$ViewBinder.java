/*
 * Fills each view field of a MainPagerFragment from the views found under the given source by
 * resource ID. It also routes clicks on the location row, the scan button and the weather row to
 * the fragment's click method through debouncing listeners. bind must run before any of these
 * fields is read, and unbind nulls every field that bind set, so the fragment holds no view
 * references afterwards.
 */
package dxg.dxg_company.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dxg.dxg_company.R;
import dxg.dxg_company.loopviewpager.AutoLoopViewPager;
import dxg.dxg_company.view.widget.GradationScrollView;

public class MainPagerFragment$$ViewBinder<T extends MainPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view here is required: findRequiredView fails with the quoted field description
        // when the ID is absent. A layout that drops any of these ten IDs therefore breaks binding
        // at this point, rather than later through a null field.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'GScrollView'");
        target.GScrollView = finder.castView(view, R.id.scrollView, "field 'GScrollView'");
        view = finder.findRequiredView(source, R.id.Main_Titles, "field 'Main_Titles'");
        target.Main_Titles = finder.castView(view, R.id.Main_Titles, "field 'Main_Titles'");
        view = finder.findRequiredView(source, R.id.rl_box, "field 'rl_box'");
        target.rl_box = finder.castView(view, R.id.rl_box, "field 'rl_box'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        // The same looked-up view serves both as the field and as the click source, which is why
        // its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.rl_locate, "field 'reLayoutLocate' and method 'click'");
        target.reLayoutLocate = finder.castView(view, R.id.rl_locate, "field 'reLayoutLocate'");
        // DebouncingOnClickListener drops clicks that arrive before the current click's re-enable
        // has been posted. A rapid double tap therefore reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scann, "field 'scannBtn' and method 'click'");
        target.scannBtn = finder.castView(view, R.id.iv_scann, "field 'scannBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findRequiredView(source, R.id.ll_weather, "field 'll_weather' and method 'click'");
        target.ll_weather = finder.castView(view, R.id.ll_weather, "field 'll_weather'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_moregroup, "field 'll_moregroup'");
        target.ll_moregroup = finder.castView(view, R.id.ll_moregroup, "field 'll_moregroup'");
        view = finder.findRequiredView(source, R.id.iv_fuwu, "field 'iv_fuwu'");
        target.iv_fuwu = finder.castView(view, R.id.iv_fuwu, "field 'iv_fuwu'");
    }

    @Override public void unbind(T target) {
        target.GScrollView = null;
        target.Main_Titles = null;
        target.rl_box = null;
        target.pager = null;
        target.reLayoutLocate = null;
        target.scannBtn = null;
        target.tv_city = null;
        target.ll_weather = null;
        target.ll_moregroup = null;
        target.iv_fuwu = null;
    }
}
