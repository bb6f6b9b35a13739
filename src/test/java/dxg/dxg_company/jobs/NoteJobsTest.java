/*
 * Drives the travel-notes screens end to end under Robolectric, from the hub through the lists,
 * detail, publish and edit screens, My notes and sharing. Each test logs in through AppDriver,
 * taps views, and then steps onto whatever activity the current screen started. It checks list
 * titles, detail rows, toasts and the records the server class keeps in its static db. The helpers
 * act for the user and for other apps: `follow` opens the next screen, `back` returns to a kept
 * controller, and `pickPhoto` and `crop` hand results back through receiveResult. State shared
 * between tests lives in the World flags, which are cleared before each test, and in the `main`
 * field, which holds the logged-in main screen.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.MyShare01;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.dangwei_entity.YinJiXiangQing_tupian_entity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import static dxg.dxg_company.support.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs N1-N7: the travel notes (印记) hub, lists, detail, publish, edit, My notes, share. */
@RunWith(RobolectricTestRunner.class)
public class NoteJobsTest {

    /** A fresh app process: the screens' shared flags start cleared. */
    @Before
    public void freshProcess() {
        // Static fields can outlive a single test in the same JVM, so every flag the edit and
        // delete screens set is cleared here; otherwise a test could open a screen already in edit
        // or replace mode.
        World.bianji = World.quanju = World.neirong = World.bianjineirong = World.shanchu = World.tihuantupian = false;
    }

    // ------------------------------------------------------------ host's part and reading screens

    /** Creates and resumes the activity {@code from} started last, keeping its controller. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> follow(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so each start can be followed only
        // once, and a second call with no new start fails the assertion.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        try {
            // The intent itself is passed on so that the new activity's getIntent() carries the
            // extras the caller put in; setup() runs create, start and resume.
            ActivityController<Activity> c = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
            // Lets work the new screen posted while starting (network answers, handler posts) run
            // before the caller looks at its views.
            idle();
            return c;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    /** The user comes back to the screen of {@code c} (the one above it has finished). */
    static Activity back(ActivityController<Activity> c) {
        // Runs the whole return path, including onRestart and onResume, so any reload the screen
        // does on coming back takes place; c.get() is still the same instance.
        c.pause().stop().restart().resume();
        idle();
        return c.get();
    }

    /** Does the picker's and host's part: a started picker ticks {@code img}, and its result goes back. */
    static void pickPhoto(Activity from, File img) {
        // Takes the pending for-result request; the picker is built from that very intent so it
        // sees the caller's extras, and the same intent is what receiveResult matches later.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = start(com.lidong.photopicker.PhotoPickerActivity.class, req.intent);
        ((CheckBox) picker.getWindow().getDecorView().findViewWithTag(img.getAbsolutePath())).setChecked(true);
        // Every text view whose label starts with the done label is clicked, not just the first
        // one, because the label can carry a count after it.
        for (View v : all(picker.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成")) click(v);
        }
        assertTrue(picker.isFinishing());
        // Delivers the picker's own result code and data to `from` as onActivityResult, which is
        // the only way the result reaches the caller here.
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The device's crop app: writes a cropped picture where it was asked to and answers OK. */
    static void crop(Activity from) throws Exception {
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        // Fails early if the app asked for anything other than the system crop action, since the
        // rest relies on its EXTRA_OUTPUT contract.
        assertEquals("com.android.camera.action.CROP", req.intent.getAction());
        Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 300×200 picture at the path the app passed as EXTRA_OUTPUT; the app reads the
        // cropped cover from that file, not from the empty reply intent.
        image(new File(out.getPath()), 300, 200);
        shadowOf(from).receiveResult(req.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** A real small picture file. */
    static File image(File f, int w, int h) throws Exception {
        // Creates any missing folders; ImageIO.write does not create them, and the write would
        // fail.
        f.getParentFile().mkdirs();
        BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Sets one pixel so the picture is not a single flat colour.
        b.setRGB(1, 1, 0x3366cc);
        ImageIO.write(b, "png", f);
        return f;
    }

    /**
     * Collects v and every view below it, depth first with parents before children; the caller
     * then filters or scans the list.
     */
    static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The title each row of a note list shows ("" for the ad row). */
    static List<String> titles(ListView lv) {
        List<String> out = new ArrayList<>();
        // Each row is built fresh with a null convertView, so every adapter item is read,
        // including rows that are not laid out on screen.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            TextView t = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_textview01);
            // A row without the title view yields an empty string; in the hub list that is the ad
            // row, which is why the expected list has "" at index 2.
            out.add(t == null ? "" : t.getText().toString());
        }
        return out;
    }

    /** The detail's content rows: text, or "图:" + picture address. */
    static List<String> content(Activity detail) {
        ListAdapter a = ((ListView) detail.findViewById(R.id.lv_listview)).getAdapter();
        List<String> out = new ArrayList<>();
        // A missing adapter simply gives an empty list rather than an exception.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            YinJiXiangQing_tupian_entity e = (YinJiXiangQing_tupian_entity) a.getItem(i);
            // The row type is chosen by getAnInt(): 1 marks a picture row, shown as the prefix
            // plus its address, and any other value is a text row.
            out.add(e.getAnInt() == 1 ? "图:" + e.getIv_imageview() : e.getTv_textview());
        }
        return out;
    }

    static ListView list(Activity a) {
        final ListView lv = (ListView) a.findViewById(R.id.lv_listview);
        // The wait ends only once rows exist, so a list that loads asynchronously is not read
        // while it is still empty.
        waitFor("list of " + a.getClass().getSimpleName(), () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return lv;
    }

    /** The list after the screen's own first pull-to-refresh (started on opening) has come back too. */
    static ListView settled(Activity a, int refreshLayout) {
        ListView lv = list(a);
        final ViewGroup rl = (ViewGroup) a.findViewById(refreshLayout);
        // The pull-to-refresh header is visible while the screen's first refresh runs; the wait
        // lasts until none is shown.
        waitFor("first refresh", () -> all(rl).stream().noneMatch(v -> v instanceof SinaRefreshView && v.getVisibility() == View.VISIBLE));
        // After the header hides, the refreshed data may still be replacing the adapter, so this
        // extra 1.5 s keeps the first refresh from overwriting what the test does next.
        pause(1500);
        return lv;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }


    static void waitToast(final String t) {
        // Compares against the latest toast text AppDriver reports, so an older toast with the
        // same text would also satisfy it.
        waitFor("toast " + t, () -> t.equals(toast()));
    }

    static Activity detailLoaded(Activity d) {
        // The detail counts as loaded once its title view has text, which only the server's answer
        // fills in.
        waitFor("detail", () -> text(d, R.id.tv_tv01).length() > 0);
        return d;
    }

    /** A record of the stand-in server (what it stored), e.g. db("reports"). */
    static JSONArray db(String name) throws Exception {
        // Reads the private static db of the server class by reflection; it is a JSONObject keyed
        // by record name, and each value is a JSONArray of stored rows.
        Field f = Class.forName("server.StubServer").getDeclaredField("db");
        f.setAccessible(true);
        return ((JSONObject) f.get(null)).getJSONArray(name);
    }

    /**
     * Holds the main screen that hub() logged in with, so myNotes() in the same test reuses that
     * session instead of logging in again.
     */
    private Activity main;

    Activity hub() {
        // Starts the server before login, since logging in goes through it.
        server();
        main = login();
        click(main.findViewById(R.id.iv_letu_bang));
        return follow(main).get();
    }

    ActivityController<Activity> myNotes() {
        // Logs in only if hub() has not already done so; n5 and n6 call server() themselves before
        // using this.
        if (main == null) main = login();
        click(main.findViewById(R.id.tv_tab_mine));
        // Opens the notes entry on the mine tab; the tab must be selected first so that entry is
        // the one on screen.
        click(main.findViewById(R.id.iv_yinji));
        return follow(main);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void n1HubShowsTrailerAndHotNotes() {
        Activity hub = hub();
        ListView lv = list(hub);
        List<String> t = titles(lv);
        // Page 1 mixes the notes with an ad row at index 2, whose title reads as "".
        assertEquals(Arrays.asList("京都的秋天", "西安城墙夜景", "", "三亚的海和椰子"), t.subList(0, 4));
        // Eleven rows: ten notes plus the ad row.
        assertEquals(11, t.size()); // page 1: ten notes and the ad
        ((TwinklingRefreshLayout) hub.findViewById(R.id.refresh_allorder)).startLoadMore();
        // Loading more appends page 2's four rows, for 15 in all.
        waitFor("page 2", () -> lv.getAdapter().getCount() == 15);
        // Page 1's eleven rows must be unchanged at the top, which shows the page was appended
        // rather than replacing the list.
        assertEquals(t, titles(lv).subList(0, 11)); // page 2 is added below page 1
        // Tapping the ad row opens nothing and only shows a toast.
        lv.performItemClick(null, 2, 0);
        assertEquals("暂未开启，敬请期待", toast());
        lv.performItemClick(null, 0, 0);
        // Row 0 opens the detail of journey 2, passed as a string extra.
        assertEquals("2", shadowOf(hub).getNextStartedActivity().getStringExtra("Journey_id"));

        JCVideoPlayer small = (JCVideoPlayer) hub.findViewById(R.id.player_list_video);
        assertEquals("https://api.example/files/seed/trailer.mp4", small.url);
        click(small);
        // Clicking the small player opens a fullscreen player found by its fixed id in the
        // window's decor view; it must play the same address.
        JCVideoPlayer full = (JCVideoPlayer) hub.getWindow().getDecorView().findViewById(JCVideoPlayer.FULLSCREEN_ID);
        assertEquals(small.url, full.url);
        // the player's own mobile-network question; going on hands the video to the decoder stand-in
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("decoder answer", () -> small.currentState == JCVideoPlayer.CURRENT_STATE_ERROR);
    }

    @Test
    public void n2ListsAndFiltersShowMatchingNotesPaged() {
        Activity hub = hub();
        click(hub.findViewById(R.id.lly_lly01));
        // The controller is kept so that back() can later replay this screen's return path.
        final ActivityController<Activity> lxc = follow(hub);
        final Activity lx = lxc.get();
        // Waits for the screen's own opening refresh as well, since it would otherwise replace the
        // list after the checks below.
        final ListView lv = settled(lx, R.id.refresh_allorder);
        assertEquals(Arrays.asList("三亚的海和椰子", "西安城墙夜景", "桂林漓江竹筏漂流"), titles(lv).subList(0, 3));
        assertEquals(10, lv.getAdapter().getCount());
        ((TwinklingRefreshLayout) lx.findViewById(R.id.refresh_allorder)).startLoadMore();
        // Page 2 of this list holds a single note, so the count goes from 10 to 11.
        waitFor("page 2", () -> lv.getAdapter().getCount() == 11);
        assertEquals("大理洱海边发呆", titles(lv).get(10));
        final ListAdapter paged = lv.getAdapter();
        back(lxc); // a return shows page 1 again
        // Returning loads page 1 again into a new adapter; the changed adapter identity is the
        // signal that the reload arrived.
        waitFor("reload", () -> lv.getAdapter() != paged);
        assertEquals("三亚的海和椰子", titles(lv).get(0));
        assertEquals(10, lv.getAdapter().getCount());
        // Opens the filter popup on the lly_meishi header and picks its second choice; the header
        // label then shows the choice.
        pickFilter(lx, R.id.lly_meishi, R.id.tv_textview02); // 国外
        waitFor("国外", () -> titles(lv).equals(Arrays.asList("京都的秋天")));
        assertEquals("国外", text(lx, R.id.tv_yanse02));
        final ListAdapter abroad = lv.getAdapter();
        // Changing the sort header sends a new request that keeps the country filter, so the same
        // single note comes back in a new adapter.
        pickFilter(lx, R.id.lly_zuixinfabu, R.id.tv_textview02); // 热门印记 keeps 国外
        waitFor("热门印记", () -> lv.getAdapter() != abroad);
        assertEquals(Arrays.asList("京都的秋天"), titles(lv));

        // The hub is still alive under the list screens, so its second category can be opened
        // straight from it.
        click(hub.findViewById(R.id.lly_lly02));
        Activity tc = follow(hub).get();
        final ListView lv2 = settled(tc, R.id.refresh_allorder);
        assertEquals(Arrays.asList("户部巷早餐地图", "东湖绿道骑行记"), titles(lv2));
        pickFilter(tc, R.id.lly_meishi, R.id.tv_textview01); // 美食
        waitFor("美食", () -> titles(lv2).equals(Arrays.asList("户部巷早餐地图")));
        final ListAdapter food = lv2.getAdapter();
        // The sort change again keeps the category filter, so the single food note remains.
        pickFilter(tc, R.id.lly_zuixinfabu, R.id.tv_textview02); // 热门印记 keeps 美食
        waitFor("热门印记", () -> lv2.getAdapter() != food);
        assertEquals(Arrays.asList("户部巷早餐地图"), titles(lv2));
        pickFilter(tc, R.id.lly_meishi, R.id.tv_textview03); // 运动
        waitFor("运动", () -> titles(lv2).equals(Arrays.asList("东湖绿道骑行记")));
    }

    static void pickFilter(Activity a, int header, int choice) {
        // The header click opens a popup window, and the choice is looked up in the most recent
        // popup only, so the header must be clicked first.
        click(a.findViewById(header));
        click(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
    }

    @Test
    public void n3DetailShowsNoteLikeCollectReportReachServer() throws Exception {
        Activity hub = hub();
        click(hub.findViewById(R.id.lly_lly01));
        Activity lx = follow(hub).get();
        // Row 2 of the list is the Guilin note, journey 201 on the server.
        list(lx).performItemClick(null, 2, 0); // 桂林
        ActivityController<Activity> dc = follow(lx);
        Activity d = detailLoaded(dc.get());
        assertEquals("桂林漓江竹筏漂流", text(d, R.id.tv_tv01));
        assertEquals("老王", text(d, R.id.tv_tv03));
        assertEquals(Arrays.asList("桂林之行的一点记录。", "图:https://api.example/files/seed/j201a.png"), content(d));
        // The like count starts at 0, so the increment that follows can be checked exactly.
        assertEquals("0", text(d, R.id.tv_tv10));

        click(d.findViewById(R.id.lly_dianzan));
        waitToast("点赞成功");
        assertEquals("1", text(d, R.id.tv_tv10));
        click(d.findViewById(R.id.tv_shoucang));
        waitToast("收藏成功");

        click(d.findViewById(R.id.lly_jubao));
        Activity jb = follow(d).get();
        // The ticked boxes become the report's reasons in the order shown, checked against the
        // stored record below.
        click(jb.findViewById(R.id.checkbox02));
        click(jb.findViewById(R.id.checkbox05));
        type(jb, R.id.et_etneirong, "图片和文字都不是这个地方");
        click(jb.findViewById(R.id.tijiao_btn));
        waitToast("举报成功等待审核");
        assertTrue(jb.isFinishing());
        // The newest stored report is the last element of the reports array.
        JSONObject rep = db("reports").getJSONObject(db("reports").size() - 1);
        assertEquals(201, rep.getIntValue("journey_id"));
        assertEquals(Arrays.asList("该印记内容涉嫌广告", "该印记内容虚假不实"), rep.getJSONArray("des"));
        assertEquals("图片和文字都不是这个地方", rep.getString("content"));

        // coming back, the server's answer shows the like and the collection as kept
        final String seen = text(d, R.id.tv_tv02);
        final Activity d2 = back(dc);
        waitFor("reload", () -> !seen.equals(text(d2, R.id.tv_tv02)));
        d = d2;
        assertEquals("1", text(d, R.id.tv_tv10));
        // After the reload, the liked and collected markers come from the server's answer, not
        // from local state.
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_ivdianzhan02).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_shoucang01).getVisibility());
        click(d.findViewById(R.id.lly_dianzan));
        // A second like is refused with a toast and the count stays at 1.
        assertEquals("您已经赞过", toast());
    }

    @Test
    public void n4PublishWithCoverTextAndImageShowsInListsAndMyNotes() throws Exception {
        Activity hub = hub();
        click(hub.findViewById(R.id.lly_lly03));
        // The publish button opens a dialog; confirming with nothing chosen is refused, and so is
        // confirming with a type but no region, so two choices are needed.
        Dialog dlg = ShadowDialog.getLatestDialog();
        click(dlg.findViewById(R.id.bt_queding));
        assertEquals("请选择发布类型", toast());
        click(dlg.findViewById(R.id.lly_luyingyinji));
        click(dlg.findViewById(R.id.bt_queding));
        assertEquals("请选择...", toast());
        click(dlg.findViewById(R.id.lly_guonei));
        click(dlg.findViewById(R.id.bt_queding));
        ActivityController<Activity> fc = follow(hub);
        Activity fb = fc.get();

        File dir = new File(System.getProperty("java.io.tmpdir"), "j11pics");
        // Points the photo picker at the temporary folder, so the two pictures written below are
        // what it lists.
        System.setProperty("photopicker.dir", dir.getPath());
        File cover = image(new File(dir, "cover.png"), 60, 40), pic = image(new File(dir, "pic.png"), 40, 40);
        // The app writes the cropped cover under /sdcard, which has to exist on the test machine's
        // file system.
        new File("/sdcard").mkdirs(); // the device's storage, where the app keeps the cropped cover
        click(fb.findViewById(R.id.iv_fengmian));
        pickPhoto(fb, cover);
        // The cover goes through picker and crop in that order, since the crop request is started
        // only after the picked result arrives.
        crop(fb);
        click(fb.findViewById(R.id.lly__wenzi));
        Activity wz = follow(fb).get();
        click(wz.findViewById(R.id.tv_tianjia));
        // An empty paragraph is refused with a toast and the screen stays open.
        assertEquals("内容不能为空", toast());
        type(wz, R.id.et_neirong, "Day 1: 第一次去千岛湖。");
        click(wz.findViewById(R.id.tv_tianjia));
        assertTrue(wz.isFinishing());
        // Comes back to the publish screen so its onRestart or onResume picks up the new
        // paragraph.
        fb = back(fc);
        // a paragraph that starts with a Latin letter is edited as text, not taken for a picture
        ListView rows = (ListView) fb.findViewById(R.id.lv_listview);
        // Tapping a row opens an edit screen chosen by the row's kind; this text row begins with
        // "Day", and it must open the text editor.
        rows.getAdapter().getView(0, null, rows).performClick();
        Activity bj = follow(fb).get();
        type(bj, R.id.et_neirong, "Day 1: 第一次去千岛湖，水很清。");
        click(bj.findViewById(R.id.tv_tianjia));
        fb = back(fc);
        click(fb.findViewById(R.id.lly_tupian));
        pickPhoto(fb, pic);
        final ListView lv = (ListView) fb.findViewById(R.id.lv_listview);
        // Two rows: the edited paragraph and the picked picture.
        waitFor("picture row", () -> lv.getAdapter().getCount() == 2);
        click(fb.findViewById(R.id.bt_fabiao));
        // Without a title the server answers with a refusal, and the screen stays open for the
        // fields filled in next.
        waitToast("请输入标题"); // the server refuses, the screen stays
        type(fb, R.id.et_et01, "千岛湖两日游");
        type(fb, R.id.et_et02, "2天");
        type(fb, R.id.et_et03, "千岛湖");
        type(fb, R.id.et_et04, "3");
        type(fb, R.id.et_et05, "900");
        click(fb.findViewById(R.id.bt_fabiao));
        waitToast("印记发布成功");
        assertTrue(fb.isFinishing());

        // The newest stored journey is the last one in the array.
        JSONObject j = db("journeys").getJSONObject(db("journeys").size() - 1);
        assertEquals("千岛湖两日游", j.getString("title"));
        // The type and region chosen in the first dialog are stored along with the form's fields.
        assertEquals(Arrays.asList("旅行", "国内", "千岛湖", "900", "3", "2天"), Arrays.asList(j.getString("jouy_type"),
                j.getString("country"), j.getString("address"), j.getString("pay"), j.getString("person"), j.getString("time")));
        JSONArray c = j.getJSONArray("content");
        assertEquals("Day 1: 第一次去千岛湖，水很清。", c.get(0));
        assertTrue(c.getString(1).contains("/files/"));
        assertTrue(j.getString("bg_photo").contains("/files/"));
        // The cover and the content picture are uploaded as separate files, so their addresses
        // differ.
        assertNotEquals(c.getString(1), j.getString("bg_photo"));

        click(hub.findViewById(R.id.lly_lly01));
        Activity lx = follow(hub).get();
        ListView l = list(lx);
        // The new note is listed first.
        assertEquals("千岛湖两日游", titles(l).get(0));
        l.performItemClick(null, 0, 0);
        Activity d = detailLoaded(follow(lx).get());
        assertEquals(Arrays.asList("Day 1: 第一次去千岛湖，水很清。", "图:" + c.getString(1)), content(d));
        assertEquals("千岛湖", text(d, R.id.tv_tv07));

        Activity mine = myNotes().get();
        assertEquals(Arrays.asList("千岛湖两日游", "户部巷早餐地图", "三亚的海和椰子"), titles(list(mine)));
        // Removes the cropped cover the app saved, so the next run starts without it.
        new File("/sdcard/saveImg.png").delete();
    }

    @Test
    public void n5EditOwnNoteIsSavedAndShown() throws Exception {
        server();
        Activity mine = myNotes().get();
        // Row 1 of My notes is the Sanya note.
        list(mine).performItemClick(null, 1, 0); // 三亚
        ActivityController<Activity> dc = follow(mine);
        Activity d = detailLoaded(dc.get());
        // The edit action is shown on the detail of the user's own note.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_bianji).getVisibility());
        click(d.findViewById(R.id.tv_bianji));
        ActivityController<Activity> ec = follow(d);
        Activity e = ec.get();
        // The edit form is filled in asynchronously; a non-empty title marks it ready.
        waitFor("edit form", () -> text(e, R.id.tv_tv001).length() > 0);
        assertEquals("三亚", text(e, R.id.tv_tv007));
        assertEquals("武汉", text(e, R.id.tv_tv004));
        type(e, R.id.tv_tv001, "三亚五日");
        type(e, R.id.tv_tv007, "三亚湾");
        // change the first paragraph (text edit screen), then add one
        ListView lv = (ListView) e.findViewById(R.id.lv_listview);
        // Row 0 is a text paragraph, so a tap opens the text editor prefilled with it.
        lv.getAdapter().getView(0, null, lv).performClick();
        Activity bj = follow(e).get();
        assertEquals("第一天到三亚，阳光正好。", text(bj, R.id.et_neirong));
        type(bj, R.id.et_neirong, "Day 1 第一天到三亚，下了点雨。");
        click(bj.findViewById(R.id.tv_tianjia));
        // Each back(ec) replays the edit screen's return path so it takes in the child screen's
        // change; `e` stays the same instance.
        back(ec);
        click(e.findViewById(R.id.lly__wenzi));
        Activity wz = follow(e).get();
        type(wz, R.id.et_neirong, "最后一天去了天涯海角。");
        click(wz.findViewById(R.id.tv_tianjia));
        back(ec);
        // Row 1 is a picture, so a tap opens the picture screen, whose delete action removes it.
        lv.getAdapter().getView(1, null, lv).performClick(); // the first picture: 删除
        click(follow(e).get().findViewById(R.id.tv_shanchu));
        back(ec);
        // Four rows are left after the paragraph edit, the added paragraph and the picture
        // removal.
        assertEquals(4, lv.getAdapter().getCount());
        // Confirming saves; the detail must show the changes after its own reload below.
        click(e.findViewById(R.id.bt_queding));
        waitToast("修改成功");
        assertTrue(e.isFinishing());

        d = back(dc);
        final Activity dd = d;
        // Waits until the reloaded detail shows the new title before reading the other fields.
        waitFor("reloaded", () -> "三亚五日".equals(text(dd, R.id.tv_tv01)));
        assertEquals("三亚湾", text(d, R.id.tv_tv07));
        assertEquals("武汉", text(d, R.id.tv_tv04));
        assertEquals(Arrays.asList("Day 1 第一天到三亚，下了点雨。", "第二天去了蜈支洲岛，海水很清。",
                "图:https://api.example/files/seed/j1b.png", "最后一天去了天涯海角。"), content(d));
        // editing again, the paragraph that starts with a Latin letter is still a text row
        click(d.findViewById(R.id.tv_bianji));
        final Activity e2 = follow(d).get();
        waitFor("edit form again", () -> text(e2, R.id.tv_tv001).length() > 0);
        // Reopening edit must rebuild the same rows; the paragraph starting with "Day" still
        // counts as text.
        assertEquals(content(d), content(e2));
    }

    @Test
    public void n6MyNotesDeletesChosenNotes() throws Exception {
        server();
        ActivityController<Activity> c = myNotes();
        Activity mine = c.get();
        // The My notes list refreshes on opening, so the test waits for that before ticking.
        ListView lv = settled(mine, R.id.refreshLayout);
        assertEquals(Arrays.asList("户部巷早餐地图", "三亚的海和椰子"), titles(lv));
        click(mine.findViewById(R.id.iv_xuanze));
        // The popup's edit item switches the list into selection mode and shows the delete bar.
        click(shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_bianji));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lly_bianji).getVisibility());
        lv = (ListView) mine.findViewById(R.id.lv_listview);
        // Measuring and laying out by hand makes getChildAt return real row views, which
        // performItemClick needs for the tick.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 1920);
        // This tick is placed on purpose before a refresh, which builds a new adapter and drops
        // it, so only the later tick may be deleted.
        lv.performItemClick(lv.getChildAt(0), 0, 0); // a tick that a reload drops
        final ListView ticked = lv;
        final ListAdapter before = lv.getAdapter();
        ((TwinklingRefreshLayout) mine.findViewById(R.id.refreshLayout)).startRefresh();
        waitFor("reload", () -> ticked.getAdapter() != before);
        // The new adapter's rows need another layout before getChildAt can find them.
        lv.layout(0, 0, 1080, 1920);
        // Ticks row 1, the Sanya note (journey 1), and deletes it.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        click(mine.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertEquals(Arrays.asList("户部巷早餐地图"), titles(lv));
        // The server no longer holds journey 1, while journey 3 is kept.
        assertNull(find(db("journeys"), 1));
        assertNotNull(find(db("journeys"), 3));
        // leaving and coming back loads the list again
        final ListAdapter shown = lv.getAdapter();
        // The returned screen is the same activity, so its list view can be found afresh and
        // watched for a new adapter.
        final ListView again = (ListView) back(c).findViewById(R.id.lv_listview);
        waitFor("reload", () -> again.getAdapter() != shown);
        assertEquals(Arrays.asList("户部巷早餐地图"), titles(again));
        // past a page of notes: a pull-up adds page 2 below page 1, and a return shows page 1 again
        JSONObject kept = find(db("journeys"), 3);
        // Adds ten clones with ids 301 to 310; each create_time is lower by i, so the clones sort
        // after the kept note in the order 1 to 10.
        for (int i = 1; i <= 10; i++) {
            JSONObject more = kept.clone();
            more.put("journey_id", 300 + i);
            more.put("title", "早餐地图" + i);
            more.put("create_time", kept.getLongValue("create_time") - i);
            db("journeys").add(more);
        }
        TwinklingRefreshLayout rl = (TwinklingRefreshLayout) c.get().findViewById(R.id.refreshLayout);
        rl.startRefresh();
        // With eleven notes, page 1 holds the kept note and clones 1 to 9.
        waitFor("page 1", () -> titles(again).size() == 10);
        rl.startLoadMore();
        // Loading more appends page 2, which holds only clone 10, at index 10.
        waitFor("page 2 added", () -> titles(again).size() == 11);
        assertEquals(Arrays.asList("户部巷早餐地图", "早餐地图10"), Arrays.asList(titles(again).get(0), titles(again).get(10)));
        final ListAdapter paged = again.getAdapter();
        back(c);
        waitFor("reload", () -> again.getAdapter() != paged);
        // Returning reloads page 1 alone, back to ten rows.
        assertEquals(10, titles(again).size());
    }

    static JSONObject find(JSONArray a, int id) {
        // Linear search that returns the first record with this journey_id, or null if there is
        // none.
        for (int i = 0; i < a.size(); i++) if (a.getJSONObject(i).getIntValue("journey_id") == id) return a.getJSONObject(i);
        return null;
    }

    @Test
    public void n7ShareOpensChoicesAndShareStandInsAnswer() {
        Activity hub = hub();
        // Row 0 of the hub opens journey 2, which the share addresses below end in.
        list(hub).performItemClick(null, 0, 0);
        Activity d = detailLoaded(follow(hub).get());
        click(d.findViewById(R.id.lly_fenxiang));
        Activity sh = follow(d).get();
        // All five share targets and the close button must be visible before any is tapped.
        for (int id : new int[]{R.id.iv_qq, R.id.iv_wx, R.id.iv_friendLine, R.id.iv_dx, R.id.iv_close}) {
            assertEquals(View.VISIBLE, sh.findViewById(id).getVisibility());
        }
        click(sh.findViewById(R.id.iv_wx));
        // The iv_wx target is started from the application context, so the intent is read from the
        // application shadow; the action, package and platform extra are checked together.
        Intent wx = shadowOf(sh.getApplication()).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "com.tencent.mm", "Wechat"),
                Arrays.asList(wx.getAction(), wx.getPackage(), wx.getStringExtra("platform")));
        // The shared text ends with the web page for journey 2, and the note's picture address
        // goes along as an extra.
        assertTrue(wx.getStringExtra(Intent.EXTRA_TEXT).endsWith("/web/shareJourneyShow/2"));
        assertEquals("https://api.example/files/seed/journey2.png", wx.getStringExtra("imageUrl"));
        click(sh.findViewById(R.id.iv_qq));
        assertEquals("com.tencent.mobileqq", shadowOf(sh.getApplication()).getNextStartedActivity().getPackage());
        click(sh.findViewById(R.id.iv_dx));
        // The SMS target is started from the activity itself, with an empty smsto: address and the
        // share address in sms_body.
        Intent sms = shadowOf(sh).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("/android/web/shareJourneyShow/2"));
        click(sh.findViewById(R.id.iv_close));
        // Closing finishes the share screen.
        assertTrue(sh.isFinishing());

        // the group-invite variant, as its manifest entry opens it, invites to the group viewed last
        final Activity gd = start(dxg.dxg_company.travelb.act.TuanDetailInfoActivity.class,
                new Intent().putExtra("group_id", 10).putExtra("group_type", 5).putExtra("type_title", ""));
        // Waits until the group's name is on screen, which means its data has loaded and the group
        // counts as viewed.
        waitFor("group", () -> texts(gd).contains("北京奥森夜跑"));
        Activity g = start(MyShare01.class);
        click(g.findViewById(R.id.iv_friendLine));
        Intent m = shadowOf(g.getApplication()).getNextStartedActivity();
        assertEquals("WechatMoments", m.getStringExtra("platform"));
        // The invite text ends with the group page address built from that group's id and type.
        assertTrue(m.getStringExtra(Intent.EXTRA_TEXT).endsWith("/web/showOneGroup?group_id=10&group_type=5"));
    }
}
