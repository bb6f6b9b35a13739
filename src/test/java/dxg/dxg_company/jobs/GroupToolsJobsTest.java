/*
 * Robolectric tests that drive group creation, leader tools, the My groups filters, the deposit
 * payment and the rule web pages through the real screens with AppDriver. Each test then checks
 * both what the screens show and what the server recorded. The helpers walk view trees to gather
 * text and reach the newest dialog or popup window. They turn NumberPicker wheels reflectively so
 * that change listeners fire, and they read the server's static db object reflectively to inspect
 * its tables. Each test starts with AppDriver.server() and a login, so the tables start from the
 * seed data that the counts, ids and names asserted below depend on. A click that starts a screen
 * is followed by AppDriver.next or nextCtl on the same activity before anything else starts one,
 * because both take the most recently started intent.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.toast;
import static dxg.dxg_company.support.AppDriver.find;
import static dxg.dxg_company.support.AppDriver.dialogClick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dxg.dxg_company.R;
import dxg.dxg_company.support.AppDriver;

/** Creating groups (G6, G7), leader tools (G8), My groups (G9), 诚信金 (G10), rule pages (G11). */
@RunWith(RobolectricTestRunner.class)
public class GroupToolsJobsTest {

    // ------------------------------------------------------------ helpers


    static void texts(View v, List<String> out) {
        // Depth-first, parent before children: only TextViews with non-empty text are added, and
        // EditTexts and Buttons count because they extend TextView. Example: a layout holding
        // TextViews "A", "" and "B" yields ["A", "B"].
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Joins every non-empty text under the view with single spaces; a view with no text gives the
     * empty string.
     */
    static String text(View v) {
        List<String> t = new ArrayList<>();
        texts(v, t);
        return String.join(" ", t);
    }

    static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        // The loop condition rechecks for a null adapter on every pass, so a list with no adapter
        // gives an empty list. Passing a null convertView inflates a fresh row for each position,
        // so rows that are not on screen are read too.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) out.add(text(lv.getAdapter().getView(i, null, lv)));
        return out;
    }

    static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) {
        // Forces a measure and layout pass at a fixed 1080x1920 size so the RecyclerView attaches
        // its rows; without it, findViewHolderForAdapterPosition finds no holder. A position that
        // does not fit in that height still returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos);
    }


    static void popupClick(int id) {
        // Looks the id up only in the most recent popup window the shadow application recorded, so
        // the popup must be opened by the click just before.
        AppDriver.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /**
     * Sets the text directly; attached TextWatchers run, but no key events are sent.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }


    /** A table of the stand-in server's store (what it recorded). */
    static JSONArray table(String name) throws Exception {
        // The field is static, hence get(null). The returned array is the server's live table, so
        // changes made to it here change what the server answers next, which g8 relies on.
        java.lang.reflect.Field f = Class.forName("server.StubServer").getDeclaredField("db");
        f.setAccessible(true);
        return ((JSONObject) f.get(null)).getJSONArray(name);
    }

    static JSONObject last(String name) throws Exception {
        // The newest record is the last one appended. An empty table makes the index -1 and the
        // call throws.
        JSONArray t = table(name);
        return t.getJSONObject(t.size() - 1);
    }

    /** Turns wheel {@code index} of the open picker to {@code text}, as a finger would (listeners fire). */
    static void wheel(int index, String text) throws Exception {
        // Collects every NumberPicker in the latest dialog's window in tree order, so index 0 is
        // the first wheel found from the top of the window.
        List<NumberPicker> w = new ArrayList<>();
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), w);
        NumberPicker p = w.get(index);
        // setValueInternal is called with notify set to true so the picker's OnValueChangeListener
        // runs, as it would for a finger swipe.
        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // A wheel with displayed values gets the position of text among them; a plain numeric
        // wheel gets text parsed as a number. Example: a month wheel is given "7" and receives 7,
        // while a province wheel receives the position of "湖北省" in its list.
        int at = p.getDisplayedValues() == null ? Integer.parseInt(text) : Arrays.asList(p.getDisplayedValues()).indexOf(text);
        set.invoke(p, at, true);
    }

    /**
     * A NumberPicker is added without its children being searched (else branch), so its inner
     * views never count as extra wheels.
     */
    static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** The activity {@code from} started last, with its controller (to pause and resume it). */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> nextCtl(Activity from) throws Exception {
        // Consumes the next started intent from the shadow and builds a fresh controller for that
        // class with the same intent; setup() runs create, start, resume and visible. Returning
        // the controller lets the caller recreate, pause or destroy the screen.
        Intent i = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        AppDriver.idle();
        return c;
    }

    /** The form of the tab ZuTuanInfoAct shows (both tab forms use the same view ids). */
    static View shown(Activity form) {
        // Returns the view of the first fragment that is not hidden; it is null when there are no
        // fragments or all of them are hidden.
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f.getView();
        return null;
    }

    /** From a hub (旅行帮/同城帮): 我要组团, then 基本团 or 诚信团 (confirming the note): the form. */
    static ActivityController<? extends Activity> form(Activity hub, boolean honest) throws Exception {
        // Order matters: the hub's button opens the chooser, and the chooser's button then opens
        // the form.
        AppDriver.click(hub.findViewById(R.id.tv_woyao_zutuan));
        Activity choose = AppDriver.next(hub);
        AppDriver.click(choose.findViewById(honest ? R.id.btn_do_honest_group : R.id.btn_do_base_group));
        // The honest path shows a note dialog first, and its button must be pressed before the
        // form activity is started.
        if (honest) dialogClick("我知道了");
        // nextCtl is used rather than AppDriver.next so that g6 can recreate the form and tear it
        // down.
        ActivityController<? extends Activity> c = nextCtl(choose);
        AppDriver.pause(1500);
        return c;
    }

    /** Picks a date next month (the pickers start today), on {@code day} or today's day of the month. */
    static void date(View arrow, String day) throws Exception {
        // The pickers open on today's date, so the year and month wheels are moved one month
        // ahead. Calendar.MONTH is zero-based, hence the +1. Example: in December, add(MONTH, 1)
        // rolls over to January, so wheel 0 gets next year and wheel 1 gets "1".
        AppDriver.click(arrow);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        wheel(0, String.valueOf(next.get(java.util.Calendar.YEAR)));
        wheel(1, String.valueOf(next.get(java.util.Calendar.MONTH) + 1));
        // A null day leaves the day wheel where it opened.
        if (day != null) wheel(2, day);
        dialogClick("确定");
    }

    /** Fills a travel form (start place, dates, split, counts, text), ticks the rules and submits. */
    static void fillTravel(View f, String name, int split) throws Exception {
        // Only the province wheel of the start-place picker is turned; the city stays on whatever
        // the second wheel showed.
        type(f, R.id.et_groupName, name);
        AppDriver.click(f.findViewById(R.id.iv_xiala_start_place));
        wheel(0, "湖北省");
        dialogClick("确定");
        date(f.findViewById(R.id.iv_chufa_time), null);
        date(f.findViewById(R.id.iv_back_time), null);
        split(f.findViewById(R.id.iv_fentan_type), split);
        // Cost 5000, with 2 men and 3 women wanted.
        type(f, R.id.et_cost, "5000");
        type(f, R.id.et_man_num, "2");
        type(f, R.id.et_woman_num, "3");
        type(f, R.id.et_add_info, name + "，一起出发");
        ((CheckBox) f.findViewById(R.id.checkBox)).setChecked(true);
        AppDriver.click(f.findViewById(R.id.btn_submit_groupinfo));
    }

    /** The cost-split sheet: AA, or 男女 at 60 %. */
    static void split(View arrow, int choice) {
        // Sets the seek bar to 62 before choosing. For the male/female choice, g6 then expects the
        // detail to read 男60%  女40%, so the shown share is not the raw progress value.
        AppDriver.click(arrow);
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) d.findViewById(R.id.seekbar_man)).setProgress(62);
        // choice is a view id inside the sheet, such as R.id.iv_nan_nv_percent or R.id.iv_AA_zhi;
        // queding_btn confirms it.
        AppDriver.click(d.findViewById(choice));
        AppDriver.click(d.findViewById(R.id.queding_btn));
    }

    /** 继续逛逛 on the success screen opens the new group's detail. */
    static Activity detailOf(Activity done) {
        // Checking the screen's class first makes a submit that failed show up here, rather than
        // as a wrong screen further on.
        assertEquals("ZuTuanChengGong_chuangjian_activity", done.getClass().getSimpleName());
        AppDriver.click(done.findViewById(R.id.btn_jixuguangguang));
        Activity d = AppDriver.next(done);
        AppDriver.pause(1500);
        return d;
    }

    /** 我的 -> 我的团; returns the pager. */
    static Activity myGroups(Activity main) {
        // The mine tab must be selected first so that rl_mygroup is reachable on the main screen.
        AppDriver.click(main.findViewById(R.id.tv_tab_mine));
        AppDriver.pause(800);
        AppDriver.click(main.findViewById(R.id.rl_mygroup));
        Activity my = AppDriver.next(main);
        AppDriver.pause(1500);
        return my;
    }

    static ListView tab(Activity my, int i) {
        // Takes pager child i rather than the current item, so page i must already exist. For i =
        // 1, g7 and g9 first set the current item to 1 and wait 3000 ms.
        return (ListView) ((ViewPager) my.findViewById(R.id.pager_mygroup)).getChildAt(i).findViewById(R.id.lv_listview);
    }

    /** Group names in a My-groups list (the 11th text of a row). */
    static List<String> names(ListView lv) {
        // Each row is inflated fresh. A row without tv_tv011 throws a NullPointerException here,
        // whereas HomeGroupJobsTest.names maps such a row to "广告".
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_tv011)).getText().toString());
        }
        return out;
    }

    static void filter(Activity my, int header, int choice) {
        // The header opens a popup, choice is clicked inside the latest popup, and the pause
        // leaves time for the list to reload.
        AppDriver.click(my.findViewById(header));
        popupClick(choice);
        AppDriver.pause(1200);
    }

    // ------------------------------------------------------------ jobs

    /**
     * G6: 旅行帮 -> 我要组团 -> 诚信团 abroad, then 基本团 at home; both open from the success screen and show in
     * My groups, and the 基本团, made for next month, in the hub's list of groups not yet over.
     */
    @Test
    public void g6CreateTravelGroup() throws Exception {
        // A fresh server and login give the seed tables.
        AppDriver.server();
        Activity main = AppDriver.login();
        AppDriver.click(main.findViewById(R.id.iv_travel_bang));
        Activity hub = AppDriver.next(main);

        // The honest form's controller is kept so the screen can later be recreated and cycled.
        ActivityController<? extends Activity> c = form(hub, true);
        Activity form = c.get();
        // The international tab is chosen before the recreate so the saved state includes it.
        AppDriver.click(form.findViewById(R.id.tv_guoji_tuan));
        AppDriver.pause(1500);
        c.recreate(); // a turned phone restores both tab forms, and adds no third
        form = c.get();
        // Exactly two fragments must exist after recreation, one for each tab form.
        assertEquals(2, ((FragmentActivity) form).getSupportFragmentManager().getFragments().size());
        AppDriver.click(form.findViewById(R.id.tv_guoji_tuan));
        AppDriver.pause(1500);
        // After the recreate, the visible form is found again through shown, because the old view
        // references belong to the destroyed instance.
        AppDriver.click(shown(form).findViewById(R.id.iv_xiala_destination_place));
        Activity countries = AppDriver.next(form);
        ((ListView) countries.findViewById(R.id.lv_listview)).performItemClick(null, 2, 2);
        // Cycling the form through pause and resume matches how it would come back from the
        // country list before it is filled.
        c.pause().resume();
        fillTravel(shown(form), "冬天去曼谷", R.id.iv_nan_nv_percent);
        AppDriver.pause(1500);
        String abroad = AppDriver.screen(detailOf(AppDriver.next(form)));
        // 武汉市 is the start city the untouched second wheel gave under 湖北省, and the split reads
        // 60/40 after the seek bar was set to 62.
        assertTrue(abroad, abroad.contains("冬天去曼谷") && abroad.contains("武汉市") && abroad.contains("泰国") && abroad.contains("男60%  女40%"));
        // An honest international travel group is stored with group_type 3.
        assertEquals(3, last("groups").getIntValue("group_type"));

        // second form: the 国内 tab is the one shown, so its split must land there (was the 国际 form's)
        form = form(hub, false).get();
        View f = shown(form);
        // Submitting the empty form gives the rules toast, so the rules check runs before any
        // field checks.
        AppDriver.click(f.findViewById(R.id.btn_submit_groupinfo));
        assertEquals("请阅读Demo旅行规则", toast());
        AppDriver.click(f.findViewById(R.id.iv_xiala_destination_place));
        // The destination picker has province and city wheels, and both are turned.
        wheel(0, "云南省");
        wheel(1, "大理白族自治州");
        dialogClick("确定");
        fillTravel(f, "武汉去大理", R.id.iv_AA_zhi);
        AppDriver.pause(1500);
        String home = AppDriver.screen(detailOf(AppDriver.next(form)));
        assertTrue(home, home.contains("武汉去大理") && home.contains("大理白族自治州") && home.contains("AA制"));
        // A basic domestic travel group is stored with group_type 2.
        assertEquals(2, last("groups").getIntValue("group_type"));

        AppDriver.click(main.findViewById(R.id.iv_travel_bang)); // the new 基本团 in the hub's list
        final FragmentActivity listed = (FragmentActivity) AppDriver.next(main);
        // The hub's list loads asynchronously, so the test polls until the new group appears.
        AppDriver.waitFor("listed", () -> HomeGroupJobsTest.names(HomeGroupJobsTest.list(listed, "AllGroupFragmentBase")).contains("武汉去大理"));
        // Tab 0 of My groups holds both travel groups just created.
        List<String> mine = names(tab(myGroups(main), 0));
        assertTrue(mine.toString(), mine.contains("冬天去曼谷") && mine.contains("武汉去大理"));

        // the form is left before the success reply lands: the reply is dropped, not a crash
        c = form(hub, false);
        f = shown(c.get());
        AppDriver.click(f.findViewById(R.id.iv_xiala_destination_place));
        dialogClick("确定");
        fillTravel(f, "武汉去丽江", R.id.iv_AA_zhi);
        // The form is torn down right after submitting.
        c.pause().stop().destroy();
        AppDriver.pause(1500);
        // The server still recorded the group, and the late reply must not crash the destroyed
        // screen.
        assertEquals("武汉去丽江", last("groups").getString("group_name"));
    }

    /** G7: 同城帮 -> 我要组团 -> BuildActivity, a 基本团 and a 诚信团 for next month; the code's own checks first. */
    @Test
    public void g7CreateCityGroup() throws Exception {
        AppDriver.server();
        Activity main = AppDriver.login();
        AppDriver.click(main.findViewById(R.id.iv_tongcheng));
        Activity hub = AppDriver.next(main);
        // The group count before any submit lets the test prove that a rejected form sends
        // nothing.
        int before = table("groups").size();

        Activity form = form(hub, false).get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_tuan_name, "周末羽毛球");
        ((android.widget.Spinner) form.findViewById(R.id.spinner_type)).setSelection(2, false); // 运动
        type(root, R.id.et_male, "3");
        type(root, R.id.et_female, "3");
        type(root, R.id.et_jiheplace_text, "光谷体育馆");
        // The meeting day is set to the 28th and the end day to the 27th, so the end falls before
        // the start and the form rejects it locally.
        date(form.findViewById(R.id.iv_xiala_jihe_time), "28");
        date(form.findViewById(R.id.iv_xiala_jiesan), "27");
        split(form.findViewById(R.id.iv_fentan_xiala), R.id.iv_AA_zhi);
        AppDriver.click(form.findViewById(R.id.tv_submit_build_tuan));
        // With the box unticked, the rules toast appears first.
        assertEquals("请查看组团详细规则", toast());
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        AppDriver.click(form.findViewById(R.id.tv_submit_build_tuan));
        assertEquals("返程时间不能早于出发时间", toast()); // shown at once by the form, nothing sent
        AppDriver.pause(800);
        // After 800 ms the table size is unchanged, so no request was sent.
        assertEquals(before, table("groups").size());
        date(form.findViewById(R.id.iv_xiala_jiesan), "28");
        // The second end date is also set before the retry, with its day left where it opened.
        date(form.findViewById(R.id.iv_xiala_jiesan2), null);
        AppDriver.click(form.findViewById(R.id.tv_submit_build_tuan));
        AppDriver.pause(1500);
        String d = AppDriver.screen(detailOf(AppDriver.next(form)));
        assertTrue(d, d.contains("周末羽毛球") && d.contains("光谷体育馆") && d.contains("AA制"));
        JSONObject g = last("groups");
        // A basic same-city group is stored with group_type 6.
        assertEquals(6, g.getIntValue("group_type"));
        assertEquals("motion", g.getString("type"));

        // The honest same-city form is filled with fewer fields: the spinner is left as it opened,
        // and only the female count is typed.
        form = form(hub, true).get();
        root = form.getWindow().getDecorView();
        type(root, R.id.et_tuan_name, "江滩夜宵");
        type(root, R.id.et_female, "4");
        type(root, R.id.et_jiheplace_text, "汉口江滩");
        date(form.findViewById(R.id.iv_xiala_jihe_time), null);
        date(form.findViewById(R.id.iv_xiala_jiesan), null);
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        AppDriver.click(form.findViewById(R.id.tv_submit_build_tuan));
        AppDriver.pause(1500);
        detailOf(AppDriver.next(form));
        // An honest same-city group is stored with group_type 5, and the untouched spinner gives
        // type "cate".
        assertEquals(5, last("groups").getIntValue("group_type"));
        assertEquals("cate", last("groups").getString("type"));

        AppDriver.click(main.findViewById(R.id.iv_tongcheng)); // the new 基本团 in 同城帮's list
        final FragmentActivity listed = (FragmentActivity) AppDriver.next(main);
        AppDriver.waitFor("listed", () -> HomeGroupJobsTest.names(HomeGroupJobsTest.list(listed, "TongChengFragment001")).contains("周末羽毛球"));
        Activity my = myGroups(main);
        ((ViewPager) my.findViewById(R.id.pager_mygroup)).setCurrentItem(1);
        AppDriver.pause(3000);
        List<String> mine = names(tab(my, 1));
        assertTrue(mine.toString(), mine.contains("周末羽毛球") && mine.contains("江滩夜宵"));
    }

    /** G8: the leader's member list (kick, hand over) and raising the quota. */
    @Test
    public void g8LeaderTools() throws Exception {
        AppDriver.server();
        Activity main = AppDriver.login();
        Activity my = myGroups(main);
        ListView lv = tab(my, 0);
        // Names are read once; their positions are reused for both item clicks below.
        List<String> groups = names(lv);

        lv.performItemClick(null, groups.indexOf("武汉到三亚海岛游"), 0);
        Activity detail = AppDriver.next(my);
        AppDriver.pause(1500);
        AppDriver.click(detail.findViewById(R.id.tv_edit));
        AppDriver.pause(1200);
        // The member list is in the dialog that the edit button opened.
        RecyclerView rv = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_members);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The first row is the signed-in leader, whose row has no edit button.
        assertEquals(View.GONE, holder(rv, 0).itemView.findViewById(R.id.iv_edit).getVisibility()); // not on one's own row
        assertEquals("小红", text(holder(rv, 1).itemView));
        AppDriver.click(holder(rv, 1).itemView.findViewById(R.id.iv_edit));
        // Kicking the second member leaves one row, and the group first in the server table now
        // stores members as "[1]".
        popupClick(R.id.tv_kick);
        AppDriver.pause(1200);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("[1]", table("groups").getJSONObject(0).getString("members"));

        AppDriver.click(detail.findViewById(R.id.bt_zengjiarenshu));
        Activity quota = AppDriver.next(detail);
        // Asking for 2 more men leaves limit_man at 5 in the server's first group.
        type(quota.getWindow().getDecorView(), R.id.et_men, "2");
        AppDriver.click(quota.findViewById(R.id.tv_tv02));
        AppDriver.pause(1200);
        assertEquals("修改成功", toast());
        assertEquals(5, table("groups").getJSONObject(0).getIntValue("limit_man"));

        lv.performItemClick(null, groups.indexOf("武汉出发庐山避暑"), 0);
        detail = AppDriver.next(my);
        AppDriver.pause(1500);
        AppDriver.click(detail.findViewById(R.id.tv_edit));
        AppDriver.pause(1200);
        rv = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_members);
        JSONObject g15 = null;
        // Scans the live table for group_id 15; if that row is missing, g15 stays null and the
        // next line throws.
        for (Object o : table("groups")) if (((JSONObject) o).getIntValue("group_id") == 15) g15 = (JSONObject) o;
        // Removing members from the live row makes the server refuse the hand-over; the removed
        // value is kept for restoring.
        Object members = g15.remove("members"); // 小红 left meanwhile: the server refuses
        AppDriver.click(holder(rv, 1).itemView.findViewById(R.id.iv_edit));
        popupClick(R.id.tv_zhuanrang_tuan);
        AppDriver.pause(1200);
        assertEquals("只能转让给团内成员", toast());
        // A refused hand-over leaves both member rows in the list.
        assertEquals(2, rv.getAdapter().getItemCount());
        // The same members value is put back, so the retry succeeds.
        g15.put("members", members);
        AppDriver.click(holder(rv, 1).itemView.findViewById(R.id.iv_edit));
        popupClick(R.id.tv_zhuanrang_tuan);
        AppDriver.pause(1200);
        assertEquals("转让成功", toast());
        // The hand-over is recorded as group 15 going to user 2.
        JSONObject t = last("transfers");
        assertEquals(15, t.getIntValue("group_id"));
        assertEquals(2, t.getIntValue("to_id"));
    }

    /** G9: My groups' four filters (type, made/joined, order, status) on both tabs. */
    @Test
    public void g9MyGroups() {
        AppDriver.server();
        Activity my = myGroups(AppDriver.login());
        ListView tour = tab(my, 0);
        // Six groups are shown unfiltered on tab 0. rlly_popu_01 to rlly_popu_04 are the type,
        // made/joined, order and status headers.
        assertEquals(6, names(tour).size());
        filter(my, R.id.rlly_popu_01, R.id.tv_textview02);
        assertEquals(Arrays.asList("武汉到三亚海岛游", "武汉飞曼谷泰国七日"), names(tour));
        // The type filter is changed again, and the made/joined filter is then set.
        filter(my, R.id.rlly_popu_01, R.id.tv_textview03);
        filter(my, R.id.rlly_popu_02, R.id.tv_textview02);
        assertEquals(Arrays.asList("上海去黄山看日出", "武汉出发木兰草原两日游"), names(tour));
        filter(my, R.id.rlly_popu_03, R.id.tv_textview01);
        // The order filter reverses the two rows.
        assertEquals(Arrays.asList("武汉出发木兰草原两日游", "上海去黄山看日出"), names(tour));
        filter(my, R.id.rlly_popu_04, R.id.tv_textview04);
        assertEquals(Arrays.asList("武汉出发木兰草原两日游"), names(tour));
        // Resetting type to tv_textview01 leaves the status, made/joined and order choices in
        // force, so one row remains.
        filter(my, R.id.rlly_popu_01, R.id.tv_textview01); // 全部 keeps the other three filters
        assertEquals(Arrays.asList("武汉出发木兰草原两日游"), names(tour));

        ((ViewPager) my.findViewById(R.id.pager_mygroup)).setCurrentItem(1);
        AppDriver.pause(3000);
        ListView city = tab(my, 1);
        // On tab 1 the status and made/joined filters are reset first, so only the type filter
        // narrows the list.
        filter(my, R.id.rlly_popu_04, R.id.tv_textview01);
        filter(my, R.id.rlly_popu_02, R.id.tv_textview01);
        filter(my, R.id.rlly_popu_01, R.id.tv_textview02);
        assertEquals(Arrays.asList("成都火锅加剧本杀", "武汉吃货小龙虾局"), names(city)); // 最早发布 still chosen
        filter(my, R.id.rlly_popu_02, R.id.tv_textview02); // 参加的团: he leads both
        assertEquals(0, names(city).size());
    }

    /** G10: 诚信金 A by Alipay and C by WeChat reach payment; the stand-ins leave the orders unpaid. */
    @Test
    public void g10Sincerity() throws Exception {
        AppDriver.server();
        // Signs in as a user without honest status, so the deposit screens are offered.
        AppDriver.login("13800000003", "888888"); // laowang: 非诚信用户
        // The note screen is started directly rather than reached through the menus.
        Activity note = AppDriver.start(dxg.dxg_company.travelb.act.ChengxinUserNoteAct.class);
        AppDriver.click(note.findViewById(R.id.btn_A));
        Activity pay = AppDriver.next(note);
        // Level A shows a price of 2000 on the payment screen.
        assertTrue(AppDriver.texts(pay).containsAll(Arrays.asList("2000", "诚信团A级诚信金")));
        int orders = table("orders").size();
        AppDriver.click(pay.findViewById(R.id.btn_confirm));
        AppDriver.pause(800);
        // Confirming with no payment way chosen adds no order row.
        assertEquals(orders, table("orders").size()); // no way of paying chosen: nothing sent
        AppDriver.click(pay.findViewById(R.id.iv_alipay));
        AppDriver.click(pay.findViewById(R.id.btn_confirm));
        // The payment answer is a failure, so the recorded order stays unpaid with price 2000.
        AppDriver.waitFor("alipay answer", () -> "支付失败".equals(toast()));
        JSONObject o = last("orders");
        assertEquals("2000", o.getString("price"));
        assertEquals(0, o.getIntValue("paid"));

        AppDriver.click(note.findViewById(R.id.btn_c));
        pay = AppDriver.next(note);
        // Level C costs 200 and is stored with sincerity_rank 3.
        assertTrue(AppDriver.texts(pay).contains("200"));
        AppDriver.click(pay.findViewById(R.id.iv_wechatpay));
        AppDriver.click(pay.findViewById(R.id.btn_confirm));
        // The toast appears at once, yet after 1200 ms the order row exists, unpaid.
        assertEquals("您还没有安装微信客户端", toast());
        AppDriver.pause(1200);
        o = last("orders");
        assertEquals("200", o.getString("price"));
        assertEquals(3, o.getIntValue("sincerity_rank"));
        assertEquals(0, o.getIntValue("paid"));
    }

    /**
     * A null title skips the title check. The WebView must have loaded exactly url, and then a
     * real connection to the same address must answer with status 200; url is the failure message.
     */
    static void opensPage(Activity from, String title, String url) throws Exception {
        Activity a = AppDriver.next(from);
        assertTrue(AppDriver.screen(a), title == null || AppDriver.texts(a).contains(title));
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(url, 200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode()); // served
    }

    /** G11: the rule and info pages open with their addresses. */
    @Test
    public void g11Pages() throws Exception {
        AppDriver.server();
        Activity main = AppDriver.login();
        // The base address of the app's own web pages; the pages below add a path to it.
        String web = "https://api.travel-app.example/app/public/android/web/";
        ViewPager banners = (ViewPager) main.findViewById(R.id.pager);
        // Banners arrive asynchronously, so the test waits for a non-empty adapter before clicking
        // the first one.
        AppDriver.waitFor("banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        AppDriver.click(banners.getChildAt(0));
        Activity page = AppDriver.next(main);
        // Only that the banner page loaded some address is checked.
        assertNotNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // myGroups leaves the main screen on its mine tab, where the rl_shiming, rl_isshop and
        // rl_credit rows are clicked next.
        Activity my = myGroups(main);
        AppDriver.click(main.findViewById(R.id.rl_shiming));
        opensPage(main, "实名认证", web + "shiming");
        AppDriver.click(main.findViewById(R.id.rl_isshop));
        opensPage(main, "商家入驻", web + "isshop");
        AppDriver.click(main.findViewById(R.id.rl_credit));
        Activity credit = AppDriver.next(main);
        AppDriver.click(credit.findViewById(R.id.rl_jifen));
        opensPage(credit, "积分规则", "https://api.travel-app.example/Android/jifen/");
        // The first group of My groups tab 0 opens its detail, which holds the rules link.
        tab(my, 0).performItemClick(null, 0, 0);
        Activity detail = AppDriver.next(my);
        AppDriver.pause(1200);
        AppDriver.click(detail.findViewById(R.id.tv_cantuanguize));
        opensPage(detail, "A帮组/参团规则", "http://oss.travel-app.example/group/A%E5%B8%AE%E7%BB%84%E5%9B%A2%E8%A7%84%E5%88%99.html");
        // The invite page is started directly and must load page 45 of yqyl_index.
        Activity invite = AppDriver.start(dxg.dxg_company.travelb.act.WebActivity01.class); // nothing starts it
        assertEquals(web + "yqyl_index/45", shadowOf((WebView) invite.findViewById(R.id.webView)).getLastLoadedUrl());

        Activity center = AppDriver.start(dxg.dxg_company.im.act.MessageCenterActivity.class);
        AppDriver.pause(1500);
        ListView msgs = (ListView) center.findViewById(R.id.lv_listview);
        // Clicks the first message row whose image has a click listener; if no row has one,
        // nothing starts and opensPage fails.
        for (int i = 0; i < msgs.getAdapter().getCount(); i++) {
            View iv = msgs.getAdapter().getView(i, null, msgs).findViewById(R.id.iv_imageview);
            if (iv != null && iv.hasOnClickListeners()) {
                AppDriver.click(iv);
                break;
            }
        }
        opensPage(center, null, "https://api.example/app/public/android/web/yqyl_index/45");
    }
}
