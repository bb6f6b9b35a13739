package dxg.dxg_company.jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dxg.dxg_company.R;
import dxg.dxg_company.support.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class HomeGroupJobsTest {

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Texts of each row of a list. */
    static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        if (lv == null || lv.getAdapter() == null) return out;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(String.join(" ", texts(lv.getAdapter().getView(i, null, lv))));
        return out;
    }

    static List<String> rvRows(android.support.v7.widget.RecyclerView rv) {
        List<String> out = new ArrayList<>();
        if (rv.getAdapter() == null) return out;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "?" : String.join(" ", texts(h.itemView)));
        }
        return out;
    }

    static <F extends Fragment> F frag(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.lv_listview);
    }

    @Test
    public void explore() {
        AppDriver.server();
        final FragmentActivity main = (FragmentActivity) AppDriver.login();
        AppDriver.pause(4000);
        System.out.println("H1 " + AppDriver.screen(main));
        System.out.println("H1 dest " + rows(list(frag(main, dxg.dxg_company.fragment.HotDestinationFragment2.class))));
        System.out.println("H1 shop " + rows(list(frag(main, dxg.dxg_company.fragment.HotShopFragment2.class))));
        dxg.dxg_company.loopviewpager.AutoLoopViewPager pager = (dxg.dxg_company.loopviewpager.AutoLoopViewPager) main.findViewById(R.id.pager);
        System.out.println("H1 banners " + (pager.getAdapter() == null ? null : pager.getAdapter().getCount()));
        System.out.println("H1 city " + ((TextView) main.findViewById(R.id.tv_city)).getText() + " sp=" + dxg.dxg_company.utils.SPUtils.getString(main, "chengshi"));
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) main.findViewById(R.id.refreshLayout)).startRefresh();
        AppDriver.pause(3500);
        System.out.println("H2 dest " + rows(list(frag(main, dxg.dxg_company.fragment.HotDestinationFragment2.class))));
        System.out.println("H2 shop " + rows(list(frag(main, dxg.dxg_company.fragment.HotShopFragment2.class))));
        AppDriver.click(main.findViewById(R.id.rl_locate));
        android.content.Intent req = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity picker = AppDriver.next(main);
        AppDriver.pause(500);
        ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText("上海");
        ListView res = (ListView) picker.findViewById(R.id.listview_search_result);
        System.out.println("H2 picker " + rows(res));
        res.performItemClick(null, 0, 0);
        System.out.println("H2 finishing " + picker.isFinishing());
        android.app.Instrumentation ins = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        ins.callActivityOnPause(main);
        ins.callActivityOnStop(main);
        org.robolectric.Shadows.shadowOf(main).receiveResult(req, org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        ins.callActivityOnRestart(main);
        ins.callActivityOnStart(main);
        ins.callActivityOnResume(main);
        AppDriver.pause(2500);
        System.out.println("H2 city " + ((TextView) main.findViewById(R.id.tv_city)).getText());
        System.out.println("H2 dest " + rows(list(frag(main, dxg.dxg_company.fragment.HotDestinationFragment2.class))));
        System.out.println("H2 shop " + rows(list(frag(main, dxg.dxg_company.fragment.HotShopFragment2.class))));
        System.out.println("H1 featured " + texts(main.findViewById(R.id.tv_lable)) + texts(main.findViewById(R.id.tv_lable2)) + texts(main.findViewById(R.id.tv_lable3)));
        AppDriver.click(main.findViewById(R.id.iv_2));
        Activity city = AppDriver.next(main);
        AppDriver.pause(2500);
        System.out.println("H3 " + AppDriver.screen(city));
        System.out.println("H3 groups " + rows((ListView) city.findViewById(R.id.lv_listview)));
        System.out.println("H3 tours " + rvRows((android.support.v7.widget.RecyclerView) city.findViewById(R.id.recy_gallery)));
    }
}
