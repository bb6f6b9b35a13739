/*
 * Drives the mine tab and the pages reached from it end to end under Robolectric. Each test starts
 * the server with AppDriver.server(), logs in through mine(), then opens screens by tapping views
 * and checks what they show, the toasts they raise and what later screens or logins see. The
 * static helpers cover the recurring steps: open() taps a view and takes the activity it started,
 * forResult() and result() stand in for a screen started for a result, and rows() with collect()
 * flatten each adapter row into its visible texts so they can be matched as strings. Screens share
 * the application's started-activity queue, which is why mine() empties it before logging in. The
 * "spname" preferences file carries flags such as isGesture between screens.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.toast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dxg.dxg_company.R;
import dxg.dxg_company.support.AppDriver;

/** Jobs P1-P11 (mine tab and its pages), driven from login through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    // ------------------------------------------------------------ helpers

    /** Logs in and opens the 我的 tab; returns MainActivity once the profile has arrived. */
    static Activity mine(String phone, String pw) {
        // screens started earlier for a result are not opened again by the next login
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The profile fields are read only after both the name and the number views hold text, so
        // every test can read them straight away.
        final Activity main = AppDriver.login(phone, pw);
        AppDriver.click(main.findViewById(R.id.tv_tab_mine));
        AppDriver.waitFor("profile", () -> text(main, R.id.tv_name).length() > 0 && text(main, R.id.tv_abnum).length() > 0);
        return main;
    }

    /**
     * Logs in with AppDriver's default account; tests that need the second user pass its phone and
     * password to mine(String, String) instead.
     */
    static Activity mine() {
        return mine(AppDriver.PHONE, AppDriver.PASSWORD);
    }

    /**
     * The cast is unchecked, so the id must name a TextView (EditText included) on this screen, or
     * the call throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the whole string in one step instead of typing key by key; passing "" clears the field,
     * as p2 does for the nickname.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps the view and returns the screen it opened. */
    static Activity open(Activity a, int id) {
        AppDriver.click(a.findViewById(id));
        // A null from AppDriver.next means the tap started nothing, and the assertion message then
        // names the tapped view's resource entry.
        Activity n = AppDriver.next(a);
        assertNotNull("nothing opened from " + a.getResources().getResourceEntryName(id), n);
        return n;
    }


    static void waitToast(final String t) {
        // The text is checked against AppDriver.toast() on each poll. Where two toasts follow each
        // other, p8 checks the first with ShadowToast.showedToast instead.
        AppDriver.waitFor("toast " + t, () -> t.equals(toast()));
    }

    /** The texts of each row of a list, as its adapter draws them. */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        ListAdapter ad = (ListAdapter) list.getAdapter();
        // A list that has no adapter yet gives an empty result instead of failing, so waitFor
        // conditions can poll before the data has arrived.
        if (ad == null) return out;
        for (int i = 0; i < ad.getCount(); i++) {
            List<String> t = new ArrayList<>();
            // Each row is drawn fresh with a null convertView, so it reflects the adapter's data
            // as it is now. collect gathers the visible, non-empty texts depth first and they are
            // joined with single spaces: a row whose two labels read "A" and "B" becomes "A B".
            collect(ad.getView(i, null, list), t);
            out.add(String.join(" ", t));
        }
        return out;
    }

    static List<String> rows(Activity a, int id) {
        // The found view is cast, so the id must be an AdapterView such as a ListView or GridView.
        return rows((AdapterView<?>) a.findViewById(id));
    }

    static void collect(View v, List<String> out) {
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, drops its whole subtree, so
        // hidden labels inside a row never reach the joined text.
        if (v.getVisibility() != View.VISIBLE) return;
        // A parent's own text is added before its children are walked. Empty TextViews add
        // nothing, so blank labels leave no double spaces in the joined row.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps row i of a list (the row view carries the adapter's holder). */
    static void tapRow(AdapterView<?> list, int i) {
        // The row is built anew and passed to performItemClick with both position and id set to i,
        // so listeners that read the holder from the clicked view find one.
        View row = ((ListAdapter) list.getAdapter()).getView(i, null, list);
        list.performItemClick(row, i, i);
        // Called after the click so that the caller checks state only after what the click
        // triggered has settled.
        AppDriver.idle();
    }

    static int drawable(Activity a, int id) {
        // Reads through the view's shadow which drawable resource the image was created from, so
        // it can be compared with R.drawable ids.
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static List<String> dialogTexts() {
        List<String> t = new ArrayList<>();
        // Only the most recently shown dialog is read. Its decor view is walked with collect, so
        // texts in hidden views are left out.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t);
        return t;
    }

    /** A small real picture file, as a gallery or camera would give. */
    static File picture(String name) throws Exception {
        // The file goes into the app's files directory under the given name, so a second call with
        // the same name overwrites it. A 64x64 all-red PNG is a decodable image for the crop and
        // upload paths.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /** The screen the activity started for a result (taken off its queue). */
    static Intent forResult(Activity a) {
        // Each call takes one entry off the shadow's for-result queue. In p2 the first call yields
        // the gallery pick and, once its result is delivered, the second yields the crop screen.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", r);
        return r.intent;
    }

    /** Hands a result back to the activity, as the screen it started would. */
    static void result(Activity a, Intent started, int code, Intent data) {
        // The shadow matches started against the intents it launched for a result and calls
        // onActivityResult with that request code, so started must be the intent returned by
        // forResult.
        shadowOf(a).receiveResult(started, code, data);
        AppDriver.idle();
    }

    /** Taps the view showing exactly this text inside root. */
    static boolean clickText(View root, String t) {
        // The whole text must match exactly. The root is tested before its children and the first
        // match in depth-first order is clicked. Returns false when nothing in the tree shows the
        // text, so callers can assert that the tap happened.
        if (root instanceof TextView && t.equals(((TextView) root).getText().toString())) {
            AppDriver.click(root);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), t)) return true;
            }
        }
        return false;
    }

    static android.content.SharedPreferences sp() {
        // This is the preferences file the tests read the isGesture flag from; mode 0 is
        // MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("spname", 0);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void p1MineTabShowsProfileFromServer() {
        // Every test starts the server first so that logins and profile requests get answers.
        AppDriver.server();
        Activity a = mine();
        assertEquals("小明", text(a, R.id.tv_name));
        assertEquals("示例号: xiaoming", text(a, R.id.tv_abnum));
        assertEquals(R.drawable.s1, drawable(a, R.id.iv_jifen));
        assertEquals(R.drawable.seed, drawable(a, R.id.iv_zhongzhi));
        // A second login on top of the first must show the other user's name, number and level
        // drawables, with s3 in place of s1.
        Activity b = mine("13800000002", "abc123");
        assertEquals("小红", text(b, R.id.tv_name));
        assertEquals("示例号: xiaohong", text(b, R.id.tv_abnum));
        assertEquals(R.drawable.s3, drawable(b, R.id.iv_jifen));
        assertEquals(R.drawable.bangyouhui, drawable(b, R.id.iv_bangyouhui));
    }

    @Test
    public void p2EditedProfileAndNewAvatarAreSavedAndShown() throws Exception {
        AppDriver.server();
        final Activity e = open(mine(), R.id.lly_lly_bianji);
        // The edit screen loads its fields from the server, so the nickname is awaited before it
        // is cleared.
        AppDriver.waitFor("nick name", () -> text(e, R.id.et_nickname).equals("小明"));
        // 昵称为空: the screen's own message, nothing sent
        type(e, R.id.et_nickname, "");
        AppDriver.click(e.findViewById(R.id.btn_save_user));
        // This toast is read at once, without waiting, because the empty-name check is expected to
        // raise it before anything is sent.
        assertEquals("昵称不能为空", toast());
        // new avatar: gallery -> crop -> setCover
        AppDriver.click(e.findViewById(R.id.iv_edit_cover));
        // The first start for a result is the picture pick. Answering it with the file's Uri makes
        // the screen start the crop screen for a result, which the next forResult call takes.
        result(e, forResult(e), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("me.png"))));
        Intent clipIntent = forResult(e);
        // Robolectric does not launch started activities by itself, so the crop screen is started
        // by hand with the same intent. Its result code and intent are then handed back to the
        // edit screen.
        Activity clip = AppDriver.start(dxg.dxg_company.activity.photo.ClipImageActivity.class, clipIntent);
        AppDriver.click(clip.findViewById(R.id.btn_clip_ok));
        assertTrue(clip.isFinishing());
        result(e, clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        waitToast("上传成功");
        // profile
        type(e, R.id.et_nickname, "明明");
        type(e, R.id.et_des, "爱吃热干面");
        ((android.widget.RadioButton) e.findViewById(R.id.rb_woman)).setChecked(true);
        AppDriver.click(e.findViewById(R.id.btn_save_user));
        waitToast("保存成功");
        // Saving closes the edit screen, so checking what was saved takes a fresh login and a
        // freshly opened edit screen.
        assertTrue(e.isFinishing());
        // shown: on the mine tab after the next login, and on the edit screen (server's copy)
        Activity m = mine();
        assertEquals("明明", text(m, R.id.tv_name));
        final Activity e2 = open(m, R.id.lly_lly_bianji);
        AppDriver.waitFor("nick name", () -> text(e2, R.id.et_nickname).equals("明明"));
        assertEquals("爱吃热干面", text(e2, R.id.et_des));
        assertTrue(((android.widget.RadioButton) e2.findViewById(R.id.rb_woman)).isChecked());
        // The stored cover URL must be a .jpg with a word-character name under the server's files
        // path, which shows that the upload reply was kept.
        assertTrue(dxg.dxg_company.utils.SPUtils.getString(e2, "cover_url").matches("https://uapi.example/files/\\w+\\.jpg"));
        // left before the profile (now with a cover) arrives: the late reply is dropped, not a crash
        Robolectric.buildActivity(dxg.dxg_company.mine.EditUserActivity.class).create().destroy();
        AppDriver.pause(1000);
    }

    @Test
    public void p3PhotosAreUploadedShownAndDeleted() throws Exception {
        AppDriver.server();
        Activity m = mine();
        final Activity p = open(m, R.id.iv_xiangce);
        final AdapterView<?> grid = (AdapterView<?>) p.findViewById(R.id.gridView);
        // The default account has two photos on the server; the condition also waits for the
        // adapter to be set.
        AppDriver.waitFor("photos", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // only a shown photo (a server URL) picked: nothing to send, the loading dialog closes
        AppDriver.click(p.findViewById(R.id.btn_uploadPic));
        ArrayList<String> picked = new ArrayList<>();
        // The only pick is the first photo's server URL, which leaves nothing new to upload, so
        // the screen shows 请选择照片 and the loading dialog is closed.
        picked.add(((dxg.dxg_company.dangwei_entity.ZhaoPian_entity) grid.getAdapter().getItem(0)).getImageView());
        result(p, forResult(p), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals("请选择照片", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // upload: the picker returns a shown photo plus a new local one
        AppDriver.click(p.findViewById(R.id.btn_uploadPic));
        // picked now holds that URL plus one local file, so only the file is sent and the grid
        // grows from two photos to three.
        picked.add(picture("trip.png").getPath());
        result(p, forResult(p), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        waitToast("上传成功");
        assertTrue(p.isFinishing());
        // shown again: three photos
        final Activity p2 = open(m, R.id.iv_xiangce);
        final AdapterView<?> grid2 = (AdapterView<?>) p2.findViewById(R.id.gridView);
        AppDriver.waitFor("photos", () -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 3);
        // delete the first one
        AppDriver.click(p2.findViewById(R.id.tv_edit));
        // The count is checked again after entering edit mode and before item 0 is read.
        AppDriver.waitFor("photos", () -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 3);
        String first = ((dxg.dxg_company.dangwei_entity.ZhaoPian_entity) grid2.getAdapter().getItem(0)).getImageView();
        // Tapping row 0 in edit mode selects the first photo for tv_delete.
        tapRow(grid2, 0);
        AppDriver.click(p2.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        final Activity p3 = open(m, R.id.iv_xiangce);
        final AdapterView<?> grid3 = (AdapterView<?>) p3.findViewById(R.id.gridView);
        AppDriver.waitFor("photos", () -> grid3.getAdapter() != null && grid3.getAdapter().getCount() == 2);
        // Neither of the two photos left may carry the deleted photo's URL.
        for (int i = 0; i < 2; i++) {
            assertNotEquals(first, ((dxg.dxg_company.dangwei_entity.ZhaoPian_entity) grid3.getAdapter().getItem(i)).getImageView());
        }
    }

    @Test
    public void p4SettingsClearCacheAboutAndLogout() throws Exception {
        AppDriver.server();
        Activity m = mine();
        // A 300 KB file under the cache's img folder gives a known size: 300*1024 bytes shows as
        // 300.00K, and 0K once the cache is cleared.
        File junk = new File(m.getCacheDir(), "img/junk.bin");
        junk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[300 * 1024]);
        out.close();
        Activity set = open(m, R.id.rl_setting);
        assertEquals("缓存：300.00K", text(set, R.id.tv_cache_size));
        AppDriver.click(set.findViewById(R.id.rl_clean_cache));
        // The clearing is given 1.7 seconds before the label, the file and the total size are
        // checked.
        AppDriver.pause(1700);
        assertEquals(View.GONE, set.findViewById(R.id.tv_cache_size).getVisibility());
        assertFalse(junk.exists());
        assertEquals("0K", dxg.dxg_company.utils.DataCleanManager.getTotalCacheSize(set));
        Activity about = open(set, R.id.rl_abouta);
        assertTrue(AppDriver.texts(about).contains("关于A帮"));
        AppDriver.click(set.findViewById(R.id.btn_quit_login));
        // peekNextStartedActivity leaves the login intent on the queue, so the AppDriver.next call
        // below still receives it.
        assertTrue((shadowOf(set).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0); // the session's screens close
        assertEquals("LoginActivity", AppDriver.next(set).getClass().getSimpleName());
        assertTrue(set.isFinishing());
        // After quitting, the messaging SDK's status must be UNLOGIN.
        assertEquals(com.netease.nimlib.sdk.StatusCode.UNLOGIN, com.netease.nimlib.sdk.LocalImServer.getStatus());
        // a restart does not log in again: no session, so the splash leads to the guide and on to login
        final Activity splash = AppDriver.start(dxg.dxg_company.activity.MyLogoPage.class);
        AppDriver.waitFor("splash", splash::isFinishing);
        assertEquals("MyGuidePage", AppDriver.next(splash).getClass().getSimpleName());
    }

    @Test
    public void p5NewPhoneMailAndGestureSwitch() {
        AppDriver.server();
        Activity safe = open(open(mine(), R.id.rl_setting), R.id.rl_account_safe);
        // The account screen shows the number, phone and mail that the server holds for the
        // default user.
        assertEquals("xiaoming", text(safe, R.id.tv_banghao));
        assertEquals("13800000001", text(safe, R.id.tv_shoujihao));
        assertEquals("xiaoming@mail.example", text(safe, R.id.tv_youxianghao));
        // phone: code from the server, wrong code refused with the server's message
        Activity bind = open(safe, R.id.rl_phonenum);
        assertEquals("您的手机号:13800000001", text(bind, R.id.tv_shoujihao));
        Activity ch = open(bind, R.id.btn_changephone);
        type(ch, R.id.et_shoujihao, "13900000009");
        AppDriver.click(ch.findViewById(R.id.tv_send_verificcode));
        waitToast("验证码已发送，请注意查收");
        type(ch, R.id.et_mima, "123456");
        // The wrong code is the real one reversed with a 0 appended, which makes it one digit
        // longer, so it can never equal the real code: 123456 would become 6543210.
        type(ch, R.id.et_yanzhengma, new StringBuilder(server.StubServer.lastCode("13900000009")).reverse() + "0");
        AppDriver.click(ch.findViewById(R.id.btn_finishphone));
        waitToast("验证码错误");
        // The code last issued for this phone, read back from StubServer, is accepted and the
        // change screen closes.
        type(ch, R.id.et_yanzhengma, server.StubServer.lastCode("13900000009"));
        AppDriver.click(ch.findViewById(R.id.btn_finishphone));
        waitToast("更换成功");
        assertTrue(ch.isFinishing());
        // mail
        Activity mail = open(safe, R.id.rl_emailnum);
        // An address without a dot after the @ is refused with 邮箱格式不正确, and the toast is read at
        // once.
        type(mail, R.id.emailEdit, "ming@mail");
        AppDriver.click(mail.findViewById(R.id.btn_get_code));
        assertEquals("邮箱格式不正确", toast());
        type(mail, R.id.emailEdit, "ming@new.example");
        AppDriver.click(mail.findViewById(R.id.btn_get_code));
        waitToast("获取邮箱验证码成功");
        // Only et_edittext01 is filled, so the empty code field raises 验证码不能为空; the real code then
        // goes into et_edittext03.
        type(mail, R.id.et_edittext01, "123456");
        AppDriver.click(mail.findViewById(R.id.btn_button));
        assertEquals("验证码不能为空", toast());
        type(mail, R.id.et_edittext03, server.StubServer.lastCode("ming@new.example"));
        AppDriver.click(mail.findViewById(R.id.btn_button));
        waitToast("邮箱设置成功");
        // both saved: log in with the new phone, the account screen shows them
        Activity safe3 = open(open(mine("13900000009", "123456"), R.id.rl_setting), R.id.rl_account_safe);
        assertEquals("13900000009", text(safe3, R.id.tv_shoujihao));
        assertEquals("ming@new.example", text(safe3, R.id.tv_youxianghao));
        // gesture switch on (asks to set it again, opens the gesture screen) and off
        AppDriver.click(safe3.findViewById(R.id.switch_button));
        assertEquals("开启手势锁", toast());
        // The default here is true, so the check fails both when the key is missing and when it
        // was set on; the flag stays off until a gesture is drawn.
        assertFalse(sp().getBoolean("isGesture", true)); // on only once a gesture is drawn
        // The latest dialog must offer 重新设置, and tapping it must start CreateGestureActivity.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新设置"));
        assertEquals("CreateGestureActivity", AppDriver.next(safe3).getClass().getSimpleName());
        AppDriver.click(safe3.findViewById(R.id.switch_button));
        assertEquals("关闭手势锁", toast());
        assertFalse(sp().getBoolean("isGesture", true));
    }

    @Test
    public void p5NewLoginPassword() {
        AppDriver.server();
        Activity pw = open(open(open(mine(), R.id.rl_setting), R.id.rl_account_safe), R.id.rl_loginpwd);
        type(pw, R.id.et_edittext01, "123456");
        // "short" has five characters and is refused as too short while the two new entries still
        // match.
        type(pw, R.id.et_edittext02, "short");
        type(pw, R.id.et_edittext03, "short");
        AppDriver.click(pw.findViewById(R.id.bt_button));
        assertEquals("密码长度不符合规定", toast());
        // newpass1 against "short" in the confirmation gives the mismatch message.
        type(pw, R.id.et_edittext02, "newpass1");
        AppDriver.click(pw.findViewById(R.id.bt_button));
        assertEquals("两次输入密码不一致", toast());
        type(pw, R.id.et_edittext01, "654321");
        type(pw, R.id.et_edittext03, "newpass1");
        AppDriver.click(pw.findViewById(R.id.bt_button));
        // With matching new passwords, the wrong old password is refused by the server.
        waitToast("原密码错误");
        type(pw, R.id.et_edittext01, "123456");
        AppDriver.click(pw.findViewById(R.id.bt_button));
        waitToast("修改成功,请重新登录");
        assertEquals("LoginActivity", AppDriver.next(pw).getClass().getSimpleName());
        // Only the new password is used for this login, so reaching the profile shows the change
        // took effect.
        assertEquals("小明", text(mine(AppDriver.PHONE, "newpass1"), R.id.tv_name));
    }

    @Test
    public void p6CreditShowsScoreAndFootprints() {
        AppDriver.server();
        Activity c = open(mine(), R.id.rl_credit);
        // The default user's level text and its s2 icon follow from the credit data the server
        // returns.
        assertEquals("S1 : 惊喜在等你, 珍惜特权哟~!", text(c, R.id.tv_jibiepanduan));
        assertEquals(R.drawable.s2, drawable(c, R.id.iv_02));
        final Activity foot = open(c, R.id.rl_foot);
        AppDriver.waitFor("footprints", () -> rows(foot, R.id.lv_zuji).size() == 3);
        // The regex accepts any date in yyyy.MM.dd form before the -500 change, as rows() joins
        // the row's texts.
        assertTrue(rows(foot, R.id.lv_zuji).get(0), rows(foot, R.id.lv_zuji).get(0).matches("临时退出已成团的行程 \\d{4}\\.\\d\\d\\.\\d\\d   -500"));
        assertTrue(rows(foot, R.id.lv_zuji).get(2).endsWith("+1000"));
        Activity c2 = open(mine("13800000002", "abc123"), R.id.rl_credit);
        assertEquals("S3 : 免交C级诚意金，B级诚意金减半", text(c2, R.id.tv_jibiepanduan));
        assertEquals(R.drawable.s3, drawable(c2, R.id.iv_01));
        // Started directly with no extras, the credit activity must still come up.
        assertNotNull(AppDriver.start(dxg.dxg_company.dangwei_activity.XinYongJiFen_activity.class));
    }

    @Test
    public void p7CouponsUnusedAndUsed() {
        AppDriver.server();
        final Activity y = open(mine(), R.id.iv_money);
        // Both fragments use lv_listview, so the unused list is looked up inside the first
        // container.
        final AdapterView<?> wei = (AdapterView<?>) y.findViewById(R.id.fl_forgetpassword_container1).findViewById(R.id.lv_listview);
        AppDriver.waitFor("unused", () -> rows(wei).size() == 2);
        assertTrue(rows(wei).toString(), rows(wei).get(0).matches("优惠券 有效期至：\\d{4}/\\d\\d/\\d\\d"));
        AppDriver.click(y.findViewById(R.id.lly_yishiyong));
        waitToast("获得已使用的优惠券");
        List<String> used = new ArrayList<>();
        // The used list is found by walking the fragment manager for the YiShiYong_fragment. If
        // none is found, used stays empty and the size check fails.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) y).getSupportFragmentManager().getFragments()) {
            if (f instanceof dxg.dxg_company.dangwei_fragment.YiShiYong_fragment) used = rows((AdapterView<?>) f.getView().findViewById(R.id.lv_listview));
        }
        assertEquals(1, used.size());
        // The used coupon must differ from the first unused one, so the two tabs show different
        // data.
        assertNotEquals(rows(wei).get(0), used.get(0));
        AppDriver.click(y.findViewById(R.id.tv_shiyong));
        assertTrue(dialogTexts().contains("抵扣券使用规则"));
        // Started directly, this coupon screen answers its rule link with a 使用规则 toast.
        Activity my = AppDriver.start(dxg.dxg_company.fragment.mine.MyYouhuiActivity.class);
        AppDriver.click(my.findViewById(R.id.tv_use_rule));
        assertEquals("使用规则", toast());
    }

    @Test
    public void p8DepositShowsLevelRefundsAndWithdraws() {
        AppDriver.server();
        final Activity d = open(mine(), R.id.rl_Earnest_Money);
        // The default account shows a balance of 1200 and a level of 2000.
        AppDriver.waitFor("deposit", () -> text(d, R.id.tv_textView).equals("1200"));
        assertEquals("2000", text(d, R.id.tv_sincerity_rank));
        // withdraw to a new Alipay account
        AppDriver.click(d.findViewById(R.id.bt_tixian));
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        // Choosing Alipay and confirming with both fields empty gives the name-required message
        // first.
        AppDriver.click(dlg.findViewById(R.id.lly_zhifubao));
        AppDriver.click(dlg.findViewById(R.id.bt_queding));
        assertEquals("姓名不能为空", toast());
        ((EditText) dlg.findViewById(R.id.et_xingming)).setText("王小明");
        ((EditText) dlg.findViewById(R.id.et_zhanghao)).setText("ming@alipay.example");
        AppDriver.click(dlg.findViewById(R.id.bt_queding));
        waitToast("支付宝提交成功");
        // A successful withdrawal brings the shown balance down to 0.
        AppDriver.waitFor("balance", () -> text(d, R.id.tv_textView).equals("0"));
        // refund
        AppDriver.click(d.findViewById(R.id.login_btn));
        // showedToast looks at every toast shown so far, so the refund message is found even after
        // the second toast has replaced it.
        AppDriver.waitFor("refund", () -> ShadowToast.showedToast("退款成功，最迟1-3个工作日到账"));
        waitToast("你还不是诚意金用户,目前诚意金为0");
        assertEquals("0", text(d, R.id.tv_sincerity_rank));
        // recharge goes to the deposit notes (payment)
        assertEquals("ChengxinUserNoteAct", open(d, R.id.login_chongHI).getClass().getSimpleName());
        // xiaohong: 300 is not enough
        final Activity d2 = open(mine("13800000002", "abc123"), R.id.rl_Earnest_Money);
        AppDriver.waitFor("deposit", () -> text(d2, R.id.tv_textView).equals("300"));
        AppDriver.click(d2.findViewById(R.id.bt_tixian));
        // With a balance of 300, under the 1000 minimum, tapping withdraw shows a dialog with the
        // refusal.
        assertTrue(dialogTexts().contains("补偿金不足1000，不能提现。"));
    }

    @Test
    public void p9OrdersByTabAndFilter() {
        AppDriver.server();
        mine();
        // mine() logs in first, and the order screen is then started directly.
        final Activity o = AppDriver.start(dxg.dxg_company.mine.MyOrderActivity.class);
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) o.findViewById(R.id.myorder_pager);
        // Tab 0 lists all five of the default user's orders.
        AppDriver.waitFor("all orders", () -> rows(list(o, 0)).size() == 5);
        assertTrue(rows(list(o, 0)).toString(), rows(list(o, 0)).get(0).contains("导游：张导"));
        // row action: a paid unused order opens its QR code
        AdapterView<?> all = list(o, 0);
        // The action view of row 1 comes from a freshly drawn row. Clicking it starts the QR
        // screen with that order's number as an extra.
        AppDriver.click(((ListAdapter) all.getAdapter()).getView(1, null, all).findViewById(R.id.tv_zhuangtai02));
        Intent qr = shadowOf(o).getNextStartedActivity();
        assertEquals("20261210090000002", qr.getStringExtra("order_no"));
        assertTrue(qr.getComponent().getClassName().endsWith("QrcCodeActivity"));
        // tab 待付款, tab 退款/售后
        pager.setCurrentItem(1);
        AppDriver.waitFor("unpaid", () -> list(o, 1) != null && rows(list(o, 1)).size() == 1);
        assertTrue(rows(list(o, 1)).get(0).contains("待支付 去支付"));
        pager.setCurrentItem(4);
        AppDriver.waitFor("refunded", () -> list(o, 4) != null && rows(list(o, 4)).size() == 1);
        assertTrue(rows(list(o, 4)).get(0).contains("G79 武汉-北京西 520.5 支付成功 已退款"));
        // filter 酒店 on this tab (none refunded), then on 全部
        AppDriver.click(o.findViewById(R.id.lly_wodedingdan));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.click(pop.findViewById(R.id.bt_button04));
        AppDriver.waitFor("no refunded hotel", () -> rows(list(o, 4)).isEmpty());
        pager.setCurrentItem(0);
        AppDriver.waitFor("hotel orders", () -> rows(list(o, 0)).size() == 1);
        assertTrue(rows(list(o, 0)).get(0).contains("江城大酒店 豪华大床房 1晚 458 支付成功 已完成"));
    }

    /** The order list of tab i. */
    static AdapterView<?> list(Activity o, int i) {
        // instantiateItem asks the pager's adapter for the fragment at tab i. The method returns
        // null until that fragment has a view, and the conditions in p9 allow for this.
        android.support.v4.app.Fragment f = (android.support.v4.app.Fragment) ((android.support.v4.view.ViewPager) o.findViewById(R.id.myorder_pager))
                .getAdapter().instantiateItem((ViewGroup) o.findViewById(R.id.myorder_pager), i);
        return f.getView() == null ? null : (AdapterView<?>) f.getView().findViewById(R.id.lv_listview);
    }

    @Test
    public void p10CollectionsListAndDelete() {
        AppDriver.server();
        Activity m = mine();
        AppDriver.click(m.findViewById(R.id.rl_like));
        // NoteJobsTest.follow gives the controller of the screen the tap started, and settled
        // gives its list inside the refresh layout.
        ActivityController<Activity> c = NoteJobsTest.follow(m);
        final Activity l = c.get();
        final AdapterView<?> lv = NoteJobsTest.settled(l, R.id.refreshLayout);
        // The default user has three collections, and the first row shows both its title and its
        // label.
        assertEquals(3, rows(lv).size());
        assertTrue(rows(lv).toString(), rows(lv).get(0).contains("京都的秋天") && rows(lv).get(0).contains("印记"));
        AppDriver.click(l.findViewById(R.id.tv_bianji));
        tapRow(lv, 0);
        AppDriver.click(l.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertEquals(2, rows(lv).size());
        // coming back reloads the first page; a pull-up past the last page keeps the rows
        final ListAdapter deleted = (ListAdapter) lv.getAdapter();
        NoteJobsTest.back(c);
        AppDriver.waitFor("reload", () -> lv.getAdapter() != deleted);
        assertEquals(2, rows(lv).size());
        assertFalse(rows(lv).toString().contains("京都的秋天"));
        final ListAdapter reloaded = (ListAdapter) lv.getAdapter();
        ((TwinklingRefreshLayout) l.findViewById(R.id.refreshLayout)).startLoadMore();
        AppDriver.waitFor("page 2", () -> lv.getAdapter() != reloaded);
        assertEquals(2, rows(lv).size());
    }

    @Test
    public void p11WalletChargeBankCardAndPayPasswordPagesOpen() throws Exception {
        AppDriver.server();
        mine();
        Activity w = AppDriver.start(dxg.dxg_company.mine.MyWalletActivity.class);
        Activity card = open(w, R.id.ll_bankcard);
        assertTrue(AppDriver.texts(card).contains("银行卡"));
        // Opening the bank card screen also raises the 银行卡界面 toast.
        assertEquals("银行卡界面", toast());
        Activity charge = open(w, R.id.ll_charge);
        type(charge, R.id.et_charge_amount, "88.5");
        AppDriver.click(charge.findViewById(R.id.btn_charge));
        waitToast("支付未完成");
        // The last record stored under charges is read. Its four fields are joined with spaces so
        // that a mismatch shows them all together: user 1, amount 88.5, channel alipay, paid 0.
        com.alibaba.fastjson.JSONObject c = GroupToolsJobsTest.last("charges");
        assertEquals("1 88.5 alipay 0", c.get("user_id") + " " + c.get("amount") + " " + c.get("channel") + " " + c.get("paid"));
        AppDriver.click(w.findViewById(R.id.tv_edit));
        // Tapping tv_edit must add a dialog fragment with the tag dialogfra2.
        assertNotNull(((android.support.v4.app.FragmentActivity) w).getSupportFragmentManager().findFragmentByTag("dialogfra2"));
        Activity pay = AppDriver.start(dxg.dxg_company.mine.PayManageActivity.class);
        AppDriver.click(pay.findViewById(R.id.rl_updatepwd));
        // Started directly, the pay-management screen answers the password row with a 修改支付密码
        // toast.
        assertEquals("修改支付密码", toast());
    }
}
