package dxg.dxg_company.jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dxg.dxg_company.R;
import dxg.dxg_company.support.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class GroupToolsJobsTest {

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the text in the latest dialog. */
    static void dialogClick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        AppDriver.click(find(d.getWindow().getDecorView(), text));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void g6CreateTravelGroup() {
        AppDriver.server();
        Activity main = AppDriver.login();
        AppDriver.click(main.findViewById(R.id.iv_travel_bang));
        Activity bang = AppDriver.next(main);
        AppDriver.click(bang.findViewById(R.id.tv_woyao_zutuan));
        Activity choose = AppDriver.next(bang);
        System.out.println("G6 " + AppDriver.screen(choose));
        AppDriver.click(choose.findViewById(R.id.btn_do_base_group));
        final Activity form = AppDriver.next(choose);
        AppDriver.pause(2000);
        System.out.println("G6 " + AppDriver.screen(form));
        type(form, R.id.et_groupName, "武汉去大理");
        AppDriver.click(form.findViewById(R.id.iv_xiala_start_place));
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_xiala_destination_place));
        List<NumberPicker> w = new ArrayList<>();
        pickers(ShadowDialog.getLatestDialog().getWindow().getDecorView(), w);
        System.out.println("G6 wheels " + w.size());
        w.get(1).setValue(1);
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_chufa_time));
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_back_time));
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_fentan_type));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_AA_zhi));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.queding_btn));
        type(form, R.id.et_cost, "800");
        type(form, R.id.et_man_num, "2");
        type(form, R.id.et_woman_num, "2");
        type(form, R.id.et_add_info, "一起去大理");
        ((android.widget.CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        System.out.println("G6 " + AppDriver.screen(form));
        AppDriver.click(form.findViewById(R.id.btn_submit_groupinfo));
        AppDriver.pause(2000);
        System.out.println("G6 toast " + toast());
        Activity done = AppDriver.next(form);
        System.out.println("G6 " + (done == null ? null : AppDriver.screen(done)));
    }

    static List<String> rows(android.widget.ListView lv) {
        List<String> out = new ArrayList<>();
        android.widget.ListAdapter ad = lv.getAdapter();
        if (ad == null) return out;
        for (int i = 0; i < ad.getCount(); i++) {
            List<String> t = new ArrayList<>();
            texts(ad.getView(i, null, lv), t);
            out.add(String.join(" ", t));
        }
        return out;
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static void popupClick(int id) {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(p.getContentView().findViewById(id));
    }

    @Test
    public void g9MyGroups() {
        AppDriver.server();
        Activity main = AppDriver.login();
        AppDriver.click(main.findViewById(R.id.tv_tab_mine));
        AppDriver.pause(1000);
        AppDriver.click(main.findViewById(R.id.rl_mygroup));
        final Activity my = AppDriver.next(main);
        AppDriver.pause(2000);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) my.findViewById(R.id.pager_mygroup);
        android.widget.ListView lv1 = (android.widget.ListView) pager.getChildAt(0).findViewById(R.id.lv_listview);
        System.out.println("G9 all " + rows(lv1));
        AppDriver.click(my.findViewById(R.id.rlly_popu_01));
        popupClick(R.id.tv_textview02);
        AppDriver.pause(1500);
        System.out.println("G9 cx " + rows(lv1));
        AppDriver.click(my.findViewById(R.id.rlly_popu_02));
        popupClick(R.id.tv_textview02);
        AppDriver.pause(1500);
        System.out.println("G9 cx cj " + rows(lv1));
        AppDriver.click(my.findViewById(R.id.rlly_popu_01));
        popupClick(R.id.tv_textview03);
        AppDriver.pause(1500);
        System.out.println("G9 jb cj " + rows(lv1));
        AppDriver.click(my.findViewById(R.id.rlly_popu_04));
        popupClick(R.id.tv_textview02);
        AppDriver.pause(1500);
        System.out.println("G9 jb cj done " + rows(lv1));
        pager.setCurrentItem(1);
        AppDriver.pause(3500);
        android.widget.ListView lv2 = (android.widget.ListView) pager.getChildAt(1).findViewById(R.id.lv_listview);
        System.out.println("G9 city " + rows(lv2) + " " + AppDriver.texts(my));
        AppDriver.click(my.findViewById(R.id.rlly_popu_02));
        popupClick(R.id.tv_textview02);
        AppDriver.pause(1500);
        System.out.println("G9 city cj " + rows(lv2));
    }

    static List<String> rvRows(android.support.v7.widget.RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            List<String> t = new ArrayList<>();
            texts(rv.findViewHolderForAdapterPosition(i).itemView, t);
            out.add(String.join(" ", t));
        }
        return out;
    }

    @Test
    public void g8LeaderTools() {
        AppDriver.server();
        Activity main = AppDriver.login();
        AppDriver.click(main.findViewById(R.id.tv_tab_mine));
        AppDriver.pause(1000);
        AppDriver.click(main.findViewById(R.id.rl_mygroup));
        final Activity my = AppDriver.next(main);
        AppDriver.pause(2000);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) my.findViewById(R.id.pager_mygroup);
        android.widget.ListView lv1 = (android.widget.ListView) pager.getChildAt(0).findViewById(R.id.lv_listview);
        lv1.performItemClick(null, 0, 0);
        final Activity detail = AppDriver.next(my);
        AppDriver.pause(2000);
        System.out.println("G8 " + AppDriver.screen(detail));
        AppDriver.click(detail.findViewById(R.id.tv_edit));
        AppDriver.pause(1500);
        Dialog d = ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) d.findViewById(R.id.rv_members);
        System.out.println("G8 members " + rvRows(rv));
        AppDriver.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_edit));
        popupClick(R.id.tv_kick);
        AppDriver.pause(1500);
        System.out.println("G8 kicked " + rvRows(rv) + " " + toast());
        AppDriver.click(detail.findViewById(R.id.bt_zengjiarenshu));
        Activity w = AppDriver.next(detail);
        type(w, R.id.et_men, "2");
        AppDriver.click(w.findViewById(R.id.tv_tv02));
        AppDriver.pause(1500);
        System.out.println("G8 quota " + toast());
    }

    @Test
    public void g7CreateCityGroup() {
        AppDriver.server();
        Activity main = AppDriver.login();
        AppDriver.click(main.findViewById(R.id.iv_tongcheng));
        Activity bang = AppDriver.next(main);
        AppDriver.click(bang.findViewById(R.id.tv_woyao_zutuan));
        Activity choose = AppDriver.next(bang);
        AppDriver.click(choose.findViewById(R.id.btn_do_base_group));
        final Activity form = AppDriver.next(choose);
        System.out.println("G7 " + AppDriver.screen(form));
        type(form, R.id.et_tuan_name, "周末羽毛球");
        AppDriver.click(form.findViewById(R.id.spinner_type));
        android.widget.ListPopupWindow lp = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        System.out.println("G7 lp " + lp + " " + ShadowDialog.getLatestDialog());
        lp.performItemClick(2);
        AppDriver.idle();
        type(form, R.id.et_male, "3");
        type(form, R.id.et_female, "3");
        type(form, R.id.et_jiheplace_text, "光谷体育馆");
        AppDriver.click(form.findViewById(R.id.iv_xiala_jihe_time));
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_xiala_jihe_time2));
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_xiala_jiesan));
        dialogClick("确定");
        AppDriver.click(form.findViewById(R.id.iv_xiala_jiesan2));
        dialogClick("确定");
        type(form, R.id.editText_cost_text, "50");
        AppDriver.click(form.findViewById(R.id.iv_fentan_xiala));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_AA_zhi));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.queding_btn));
        type(form, R.id.et_content1, "一起打球");
        AppDriver.click(form.findViewById(R.id.tv_submit_build_tuan));
        System.out.println("G7 unticked " + toast());
        ((android.widget.CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        System.out.println("G7 " + AppDriver.screen(form));
        AppDriver.click(form.findViewById(R.id.tv_submit_build_tuan));
        AppDriver.pause(1500);
        System.out.println("G7 toast " + toast());
        Activity done = AppDriver.next(form);
        System.out.println("G7 " + (done == null ? null : AppDriver.screen(done)));
    }

    @Test
    public void g10Sincerity() {
        AppDriver.server();
        AppDriver.login();
        Activity note = AppDriver.start(dxg.dxg_company.travelb.act.ChengxinUserNoteAct.class);
        System.out.println("G10 " + AppDriver.screen(note));
        AppDriver.click(note.findViewById(R.id.btn_A));
        Activity pay = AppDriver.next(note);
        System.out.println("G10 " + AppDriver.screen(pay));
        AppDriver.click(pay.findViewById(R.id.iv_alipay));
        AppDriver.click(pay.findViewById(R.id.btn_confirm));
        AppDriver.pause(2000);
        System.out.println("G10 toast " + toast());
    }

    @Test
    public void g11Pages() {
        AppDriver.server();
        for (Class<? extends Activity> c : new Class[]{dxg.dxg_company.travelb.act.WebActivity01.class, dxg.dxg_company.travelb.act.WebActivity03.class,
                dxg.dxg_company.travelb.act.WebActivity04.class, dxg.dxg_company.travelb.act.WebActivity.class, dxg.dxg_company.travelb.act.WebActivity02.class,
                dxg.dxg_company.travelb.act.WebActivity05.class, dxg.dxg_company.dangwei_activity.XiTongWeb_activity.class}) {
            Activity a = AppDriver.start(c);
            android.webkit.WebView wv = (android.webkit.WebView) a.findViewById(R.id.webView);
            System.out.println("G11 " + AppDriver.screen(a) + " " + (wv == null ? null : org.robolectric.Shadows.shadowOf(wv).getLastLoadedUrl()));
        }
    }
}
