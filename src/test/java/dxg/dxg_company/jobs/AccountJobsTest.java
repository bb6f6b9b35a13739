/*
 * Robolectric tests that drive the app's start and account screens end to end through AppDriver:
 * splash routing, guide pages, login, registration, gesture lock, password reset, appeal,
 * real-name check, face recognition and the main tabs. Each test acts on views, then checks
 * toasts, which screen opens next, the app's "spname" preferences and, by reflection, the records
 * the server class holds. Helpers wait for toasts, for the next started activity, or for a screen
 * to finish, because many steps complete only after a server reply.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.toast;
import static dxg.dxg_company.support.AppDriver.find;
import static dxg.dxg_company.support.AppDriver.dialogClick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.StatusCode;
import com.star.lockpattern.widget.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MyGuidePage;
import dxg.dxg_company.activity.MyLogoPage;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.support.AppDriver;

/** Jobs A1-A10: start and account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so each test begins with fresh server data and no IM session.
        AppDriver.server();
        LocalImServer.logout();
        // Resets this static flag to false so each test starts with it false, whatever an earlier
        // test set.
        com.googleorc.idnumberorc.World.shenfenzhengzhen = false;
    }

    // ------------------------------------------------------------ helpers

    static SharedPreferences sp() {
        // The preferences file the app keeps its session in: token, user_id, password, phone,
        // accid and the login flags the tests read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("spname", Context.MODE_PRIVATE);
    }

    static String name(Activity a) {
        // Null-safe, so a missing next activity fails the string comparison instead of throwing.
        return a == null ? null : a.getClass().getSimpleName();
    }


    static void waitToast(final String text) {
        // Polls until the latest toast equals text exactly; used where the toast appears only
        // after a server reply.
        AppDriver.waitFor("toast " + text, () -> text.equals(toast()));
    }

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }



    /** The splash screen, after its 2 s wait. */
    static Activity splash() {
        final Activity s = AppDriver.start(MyLogoPage.class);
        // The splash finishes itself once it has chosen the next screen, so isFinishing marks the
        // end of its wait.
        AppDriver.waitFor("splash", () -> s.isFinishing());
        return s;
    }

    /** Waits for the screen {@code a} opens next and creates it. */
    static Activity await(final Activity a) {
        // Checks both the activity and the application, because the next screen may be started
        // from either context.
        AppDriver.waitFor("next screen of " + name(a), () -> shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(a.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next(a);
    }

    /** A login through LoginActivity the server refuses: the toast, and no next screen. */
    static String refusedLogin(String phone, String pw) {
        LoginActivity a = AppDriver.start(LoginActivity.class);
        type(a.getWindow().getDecorView(), R.id.phonenum_edit, phone);
        type(a.getWindow().getDecorView(), R.id.password_edit, pw);
        // Clears earlier toasts so that the wait below ends on this login's reply only.
        ShadowToast.reset();
        AppDriver.click(a.findViewById(R.id.login_btn));
        AppDriver.waitFor("refusal", () -> toast() != null);
        // getNextStartedActivity consumes the pending intent; null means the refusal kept the user
        // on the login screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // After a refusal, the loading indicator must be hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        return toast();
    }

    static View fragmentView(FragmentActivity a, Class<?> cls) {
        // Returns the view of the first attached fragment of class cls, and fails the test if none
        // is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The records the stand-in server keeps under {@code name} (seed.json shape). */
    static com.alibaba.fastjson.JSONArray records(String name) throws Exception {
        // Reads the private static db field of server.StubServer by reflection. It holds a
        // fastjson JSONObject keyed by record kind, so name picks one array.
        java.lang.reflect.Field f = Class.forName("server.StubServer").getDeclaredField("db");
        f.setAccessible(true);
        return ((com.alibaba.fastjson.JSONObject) f.get(null)).getJSONArray(name);
    }

    // ------------------------------------------------------------ jobs

    /** A1: no session -> guide; saved session -> silent re-login (IM too) -> MainActivity; gesture set -> gesture login. */
    @Test
    public void a1Splash() {
        // With no saved session, the splash goes straight to the guide without a server call.
        assertEquals("MyGuidePage", name(AppDriver.next(splash())));

        AppDriver.login("13800000002", "abc123");
        LocalImServer.logout(); // the app ends: a new process has no IM session
        // Token saved by the login above; the silent re-login must replace it, which
        // assertNotEquals checks below.
        String token = sp().getString("token", "");
        // await is used here because the silent re-login goes to the server before MainActivity
        // opens.
        Activity main = await(splash());
        assertEquals("MainActivity", name(main));
        assertEquals("您登录成功", toast());
        assertNotEquals(token, sp().getString("token", ""));
        assertEquals(2, sp().getInt("user_id", 0));
        assertEquals("xiaohong", LocalImServer.getAccount());
        // After the pushed kick-out and an idle loop, the app shows a dialog whose 前去登录 button
        // finishes MainActivity.
        LocalImServer.kickOut(4);
        AppDriver.idle();
        dialogClick("前去登录");
        assertTrue(main.isFinishing());

        // a saved password the server no longer takes -> the login screen
        sp().edit().putString("password", "oldpw1").commit();
        // The saved password no longer matches, so the silent login fails and the splash's next
        // screen is LoginActivity.
        assertEquals("LoginActivity", name(await(splash())));

        // With the isGesture flag set, the splash routes to GestureLoginActivity.
        sp().edit().putBoolean("isGesture", true).commit();
        assertEquals("GestureLoginActivity", name(AppDriver.next(splash())));
    }

    /** A2: four guide pages; only the last one leads on, to the login screen. */
    @Test
    public void a2Guide() {
        FragmentActivity guide = (FragmentActivity) AppDriver.next(splash());
        ViewPager vp = (ViewPager) guide.findViewById(R.id.vp_pane);
        assertEquals(4, vp.getAdapter().getCount());
        // Clicks iv_show on every page; only the fourth page (i == 3) finishes the guide.
        for (int i = 0; i < 4; i++) {
            // Selecting a page and idling lets the pager attach that page before its view is used.
            vp.setCurrentItem(i);
            AppDriver.idle();
            Fragment page = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i);
            AppDriver.click(page.getView().findViewById(R.id.iv_show));
            assertEquals(i == 3, guide.isFinishing());
        }
        assertEquals("LoginActivity", name(AppDriver.next(guide)));

        // re-created (a turn, or the process restored), the last page still leads on
        ActivityController<MyGuidePage> c = Robolectric.buildActivity(MyGuidePage.class).setup();
        ((ViewPager) c.get().findViewById(R.id.vp_pane)).setCurrentItem(3);
        AppDriver.idle();
        // recreate rebuilds the activity and its fragments as after a rotation. The last page is
        // then found by the tag FragmentPagerAdapter gives it: android:switcher:<pager
        // id>:<position>.
        c.recreate();
        AppDriver.idle();
        Fragment last = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_pane + ":3");
        AppDriver.click(last.getView().findViewById(R.id.iv_show));
        assertTrue(c.get().isFinishing());
        assertEquals("LoginActivity", name(AppDriver.next(c.get())));
    }

    /** A3: phone + password -> MainActivity, session saved, IM logged in; wrong password refused; guest entry. */
    @Test
    public void a3Login() {
        LoginActivity a = AppDriver.start(LoginActivity.class);
        // An empty form is checked on the screen, so the toast is asserted at once, without
        // waiting.
        AppDriver.click(a.findViewById(R.id.login_btn));
        assertEquals("请输入手机号", toast());
        // A wrong password and an unknown phone each get their own refusal text.
        assertEquals("账号或密码错误", refusedLogin("13800000001", "654321"));
        assertEquals("该账号不存在", refusedLogin("13812345678", "123456"));
        // Neither refusal stored a token.
        assertEquals("", sp().getString("token", ""));

        // The no-argument AppDriver.login() signs in the account whose user_id is 1 and whose IM
        // account is xiaoming, as the assertions below show.
        assertEquals("MainActivity", name(AppDriver.login()));
        assertTrue(sp().getString("token", "").length() > 0);
        assertEquals(1, sp().getInt("user_id", 0));
        assertEquals("e14fcd72fc01736928c70c08a0328de5", sp().getString("password", "")); // kept hashed, not as typed
        assertEquals("1", sp().getString("check_identity", ""));
        assertFalse(sp().getBoolean("travellogin", true));
        // The IM login completes after MainActivity opens, so the saved accid is polled.
        AppDriver.waitFor("IM login", () -> "xiaoming".equals(sp().getString("accid", "")));
        assertEquals(StatusCode.LOGINED, LocalImServer.getStatus());
        assertEquals("xiaoming", LocalImServer.getAccount());
        // the phone is offered again on the login screen
        assertEquals("13800000001", text(AppDriver.start(LoginActivity.class).getWindow().getDecorView(), R.id.phonenum_edit));

        LoginActivity b = AppDriver.start(LoginActivity.class);
        // Guest entry opens MainActivity without credentials and sets travellogin to true.
        AppDriver.click(b.findViewById(R.id.youke_login_btn));
        assertEquals("MainActivity", name(AppDriver.next(b)));
        assertTrue(sp().getBoolean("travellogin", false));
    }

    /** A4: register a new phone with the SMS code; it can then log in. */
    @Test
    public void a4Register() {
        LoginActivity l = AppDriver.start(LoginActivity.class);
        AppDriver.click(l.findViewById(R.id.regiest_now_tv));
        Activity r = AppDriver.next(l);
        View v = r.getWindow().getDecorView();
        assertEquals("RegisterActivity", name(r));
        // Ten digits, one too few, fail the format check before any code is requested.
        type(v, R.id.phonenum_edit, "1390000000");
        AppDriver.click(v.findViewById(R.id.btn_get_yanzhengma));
        assertEquals("手机号格式错误，请检查", toast());

        // a phone already registered is refused
        type(v, R.id.phonenum_edit, "13800000002");
        type(v, R.id.edit_yanzma, "123456");
        type(v, R.id.edit_setpassword, "qwe123");
        type(v, R.id.edit_passwordagain, "qwe123");
        // The form is filled and valid, yet the server refuses the phone as already registered.
        AppDriver.click(v.findViewById(R.id.btn_register));
        waitToast("该手机号已注册");

        type(v, R.id.phonenum_edit, "17700000009");
        AppDriver.click(v.findViewById(R.id.btn_get_yanzhengma));
        waitToast("验证码已发送，请注意查收");
        // StubServer.lastCode gives the code the server last sent to that phone, so the test types
        // the code that was actually sent.
        type(v, R.id.edit_yanzma, server.StubServer.lastCode("17700000009"));
        // A mismatched second password is caught on the screen before registering, so its toast is
        // read at once.
        type(v, R.id.edit_passwordagain, "qwe124");
        AppDriver.click(v.findViewById(R.id.btn_register));
        assertEquals("两次输入的密码不一样!", toast());
        type(v, R.id.edit_passwordagain, "qwe123");
        AppDriver.click(v.findViewById(R.id.btn_register));
        waitToast("注册成功");

        // chooser: 去实名 / 随便逛逛 / 去登录
        Activity w = AppDriver.next(r);
        // After registering, WindowActivity7 opens as a chooser; 去登录 leads to the login screen
        // with the new phone filled in.
        assertEquals("WindowActivity7", name(w));
        AppDriver.click(find(w.getWindow().getDecorView(), "去登录"));
        Activity login = AppDriver.next(w);
        assertEquals("17700000009", text(login.getWindow().getDecorView(), R.id.phonenum_edit));
        assertEquals("MainActivity", name(AppDriver.login("17700000009", "qwe123")));
        assertEquals("17700000009", sp().getString("phone", ""));
    }

    /** A5: create a gesture (drawn twice), then the splash asks for it; a wrong pattern is refused. */
    @Test
    public void a5Gesture() {
        AppDriver.login();
        Activity safe = AppDriver.start(dxg.dxg_company.mine.AccountSafeActivity.class);
        AppDriver.click(safe.findViewById(R.id.tv_gesture));
        Activity c = AppDriver.next(safe);
        LockPatternView lock = (LockPatternView) c.findViewById(R.id.lockPatternView);
        // inputPattern takes cell indices 0 to 8; three cells are below the minimum of four.
        lock.inputPattern(0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", text(c.getWindow().getDecorView(), R.id.messageTv));
        lock.inputPattern(0, 1, 2, 5, 8);
        assertEquals("请再次绘制手势密码", text(c.getWindow().getDecorView(), R.id.messageTv));
        // This pattern differs from the first only in its last cell, so confirmation fails. The
        // next draw of the first pattern then completes the setup.
        lock.inputPattern(0, 1, 2, 5, 7);
        assertEquals("与上次绘制不一致，请重新绘制", text(c.getWindow().getDecorView(), R.id.messageTv));
        lock.inputPattern(0, 1, 2, 5, 8);
        assertEquals("手势密码设置成功", toast());
        assertTrue(c.isFinishing());

        LocalImServer.logout(); // a restart
        Activity g = AppDriver.next(splash());
        assertEquals("GestureLoginActivity", name(g));
        lock = (LockPatternView) g.findViewById(R.id.lockPatternView);
        // The reversed pattern uses the same cells in the opposite order and is refused.
        lock.inputPattern(8, 5, 2, 1, 0);
        assertEquals(g.getString(R.string.gesture_error), text(g.getWindow().getDecorView(), R.id.messageTv));
        // Waits past the error display, to show that the wrong pattern started no screen.
        AppDriver.pause(700);
        assertNull(shadowOf(g).peekNextStartedActivity());
        lock.inputPattern(0, 1, 2, 5, 8);
        // The right pattern logs in, including IM, and opens MainActivity.
        assertEquals("MainActivity", name(await(g)));
        assertEquals(StatusCode.LOGINED, LocalImServer.getStatus());
    }

    /** A6: reset the password by e-mail code (a new device) and by SMS code (via the chooser); each new password logs in. */
    @Test
    public void a6ResetPassword() {
        AppDriver.login(); // another account (xiaoming's phone) was last logged in on this device
        LoginActivity l = AppDriver.start(LoginActivity.class);
        AppDriver.click(l.findViewById(R.id.forget_password_tv));
        FragmentActivity u = (FragmentActivity) AppDriver.next(l);
        // Switches the recovery screen to the e-mail form.
        AppDriver.click(u.findViewById(R.id.tv_email_back));
        View v = fragmentView(u, dxg.dxg_company.fragment.EmailFragment.class);
        // An address with no dot after the @ fails the format check.
        type(v, R.id.emailnum_edit, "xiaohong@mail");
        AppDriver.click(v.findViewById(R.id.btn_get_code));
        assertEquals("邮箱格式不正确", toast());
        type(v, R.id.emailnum_edit, "xiaohong@mail.example");
        AppDriver.click(v.findViewById(R.id.btn_get_code));
        // The mail code arrives asynchronously, so the test waits until the server holds one.
        AppDriver.waitFor("mail code", () -> server.StubServer.lastCode("xiaohong@mail.example") != null);
        type(v, R.id.edit_yanzma, server.StubServer.lastCode("xiaohong@mail.example"));
        type(v, R.id.edit_setpassword, "mailpw1");
        type(v, R.id.edit_passwordagain, "mailpw2");
        AppDriver.click(v.findViewById(R.id.do_ok));
        assertEquals("两次输入的密码不一样!", toast());
        type(v, R.id.edit_passwordagain, "mailpw1");
        AppDriver.click(v.findViewById(R.id.do_ok));
        waitToast("密码重置成功，请重新登录");
        assertEquals(View.GONE, v.findViewById(R.id.loading).getVisibility());
        // The old password is now refused and the mailed reset one works. After that, the default
        // account logs in again for the SMS part.
        assertEquals("账号或密码错误", refusedLogin("13800000002", "abc123"));
        assertEquals("MainActivity", name(AppDriver.login("13800000002", "mailpw1")));
        assertEquals("MainActivity", name(AppDriver.login()));

        // WindowActivity3 is started directly; its tv_duanyinzhaohui entry leads to the SMS
        // recovery form.
        Activity w = AppDriver.start(dxg.dxg_company.arsenal.WindowActivity3.class);
        AppDriver.click(w.findViewById(R.id.tv_duanyinzhaohui));
        u = (FragmentActivity) AppDriver.next(w);
        v = fragmentView(u, dxg.dxg_company.fragment.SmsbackFragment.class);
        AppDriver.click(v.findViewById(R.id.btn_get_yanzhengma));
        assertEquals("手机号不能为空", toast());
        type(v, R.id.phonenum_edit, "13800000002");
        AppDriver.click(v.findViewById(R.id.btn_get_yanzhengma));
        waitToast("验证码已发送，请注意查收");
        // Types a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(v, R.id.edit_yanzma, "000000".equals(server.StubServer.lastCode("13800000002")) ? "111111" : "000000");
        // 6-20 characters, as the login screen takes too
        type(v, R.id.edit_setpassword, "newpassword1234567");
        type(v, R.id.edit_passwordagain, "newpassword1234567");
        AppDriver.click(v.findViewById(R.id.do_ok));
        waitToast("验证码错误");
        type(v, R.id.edit_yanzma, server.StubServer.lastCode("13800000002"));
        AppDriver.click(v.findViewById(R.id.do_ok));
        waitToast("密码重置成功，请重新登录");
        // After a successful reset, the recovery screen opens LoginActivity.
        assertEquals("LoginActivity", name(AppDriver.next(u)));
        assertEquals("MainActivity", name(AppDriver.login("13800000002", "newpassword1234567")));
    }

    /** A7: an appeal from the password recovery screen is sent, recorded and acknowledged. */
    @Test
    public void a7Appeal() throws Exception {
        LoginActivity l = AppDriver.start(LoginActivity.class);
        AppDriver.click(l.findViewById(R.id.forget_password_tv));
        FragmentActivity u = (FragmentActivity) AppDriver.next(l);
        AppDriver.click(u.findViewById(R.id.btn_shensu_find_password));
        Activity s = AppDriver.next(u);
        assertEquals("ShenShuZhaoHui_activity", name(s));
        View v = s.getWindow().getDecorView();
        // Counted before submitting, so the new appeal is the record at index n.
        int n = records("appeals").size();
        // an empty form is refused by the server; the form stays open
        AppDriver.click(v.findViewById(R.id.bt_button));
        // A fixed wait for the refusal, after which the form must still be open.
        AppDriver.pause(1500);
        assertFalse(s.isFinishing());
        String[] values = {"xiaoming", "王小明", "身份证", "11010519491231002X", "123456", "13800000001",
                "xiaoming@mail.example", "北京", "三亚海岛游", "back@mail.example"};
        int[] ids = {R.id.et_youxiang01, R.id.et_youxiang02, R.id.et_youxiang03, R.id.et_youxiang04, R.id.et_youxiang05,
                R.id.et_youxiang06, R.id.et_youxiang07, R.id.et_youxiang08, R.id.et_youxiang09, R.id.et_youxiang10};
        // Fills the ten fields in order; values[i] goes into ids[i].
        for (int i = 0; i < ids.length; i++) type(v, ids[i], values[i]);
        AppDriver.click(v.findViewById(R.id.bt_button));
        AppDriver.waitFor("appeal sent", () -> s.isFinishing());
        assertEquals("提交成功", toast());
        // The stored appeal uses the server's own field names, card_num and received_mail.
        com.alibaba.fastjson.JSONObject a = records("appeals").getJSONObject(n);
        assertEquals("11010519491231002X", a.getString("card_num"));
        assertEquals("back@mail.example", a.getString("received_mail"));
    }

    /** A8: real-name check of a logged-in, unverified user; the server checks the ID number, a rescan corrects it. */
    @Test
    public void a8RealName() {
        // This account is unverified, so check_identity starts as "0".
        Activity main = AppDriver.login("13800000003", "888888");
        assertEquals("0", sp().getString("check_identity", ""));
        AppDriver.click(main.findViewById(R.id.iv_scann));
        // The scan button first asks for a real-name check; 去实名 opens IdCardAct.
        dialogClick("去实名");
        Activity idCard = AppDriver.next(main);
        AppDriver.click(idCard.findViewById(R.id.btn_idcard_next));
        assertEquals("请输入真实姓名", toast());
        type(idCard.getWindow().getDecorView(), R.id.et_realname, "王老五");
        // This number differs from the later one only in its last character; the server rejects
        // it, and check_identity stays "0".
        Activity video = verify(idCard, "110105194912310021");
        waitToast("身份证号码不正确");
        assertEquals(View.GONE, video.findViewById(R.id.loading).getVisibility());
        assertEquals("0", sp().getString("check_identity", ""));

        // A rescan from the video screen replaces the ID number shown there.
        scan(video, R.id.iv_upload_face, "11010519491231002X");
        assertEquals("11010519491231002X", text(video.getWindow().getDecorView(), R.id.tv_idcard_num));
        AppDriver.click(video.findViewById(R.id.goRegister));
        // await is used because the submission goes through the server before the done screen
        // opens.
        Activity done = await(video);
        assertEquals("RenzhengDoneActivity", name(done));
        AppDriver.click(done.findViewById(R.id.btn_renzheng_done));
        // back home, which logs in again and so learns the new state
        AppDriver.next(done);
        // Going back home logs in again, which brings the new state "1" into the preferences.
        AppDriver.waitFor("check_identity", () -> "1".equals(sp().getString("check_identity", "")));
    }

    /** IdCardAct: name, ID number through the scanner screen, then VideoRenzheng submits it. */
    static Activity verify(Activity idCard, String id) {
        assertEquals("IdCardAct", name(idCard));
        View v = idCard.getWindow().getDecorView();
        // The name typed earlier must still be shown after the screen has been reached.
        assertEquals("王老五", text(v, R.id.et_realname));
        scan(idCard, R.id.iv_scan_idcard, id);
        assertEquals(id, text(v, R.id.et_idcard));
        AppDriver.click(v.findViewById(R.id.btn_idcard_next));
        Activity video = AppDriver.next(idCard);
        assertEquals("VideoRenzheng", name(video));
        AppDriver.click(video.findViewById(R.id.goRegister));
        return video;
    }

    /** Taps the scan button of {@code a}, enters the ID number on the scanner screen and hands it back. */
    static void scan(Activity a, int button, String id) {
        AppDriver.click(a.findViewById(button));
        Activity cam = AppDriver.next(a);
        type(cam.getWindow().getDecorView(), R.id.et_id_number, id);
        AppDriver.click(cam.findViewById(R.id.btn_id_ok));
        // Hands the scanner screen's result code and intent back to a as its activity result,
        // which fills in the scanned number.
        shadowOf(a).receiveResult(cam.getIntent(), shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /** A9: face recognition on the camera stand-in: a blank picture does not pass, a face-like one does. */
    @Test
    public void a9Face() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo(), front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a back camera as id 0 and a front camera as id 1, so the face screen finds a
        // front camera; the assert below checks that id 1 was opened.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
        FragmentActivity a = AppDriver.start(dxg.dxg_company.activity.login.FaceActivity.class);
        android.view.SurfaceView preview = (android.view.SurfaceView) a.findViewById(com.torvonia.facerecognization.R.id.surface_fragment_face_preview);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Fires surfaceCreated on each callback as if the preview surface had appeared, which
        // makes the fragment open the camera.
        for (android.view.SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        assertEquals(1, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        // Reads the fragment's private mCamera field to reach the opened camera and its preview
        // size.
        java.lang.reflect.Field field = f.getClass().getDeclaredField("mCamera");
        field.setAccessible(true);
        android.hardware.Camera cam = (android.hardware.Camera) field.get(f);
        android.hardware.Camera.Size size = cam.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame is width × height bytes of brightness plus half that again for colour:
        // 640 × 480 gives 460800 bytes. The array starts all zero, so the frame is blank.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        byte[] face = blank.clone();
        // Fills only the brightness part with a repeating ramp of values 0 to 199, so the frame
        // varies; the colour bytes stay zero.
        for (int i = 0; i < size.width * size.height; i++) face[i] = (byte) ((i * 37) % 200);
        // Forty blank frames must produce no toast; the thirty patterned frames after them must
        // produce the success toast.
        for (int i = 0; i < 40; i++) shadowOf(cam).invokePreviewCallback(blank);
        assertNull(toast());
        for (int i = 0; i < 30; i++) shadowOf(cam).invokePreviewCallback(face);
        assertEquals("人脸识别成功", toast());
    }

    /** A10: the four tabs of MainActivity; a kick-out from the IM server leads back to login. */
    @Test
    public void a10MainTabs() {
        FragmentActivity main = (FragmentActivity) AppDriver.login();
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_im, R.id.tv_tab_kefu, R.id.tv_tab_mine};
        Class<?>[] pages = {dxg.dxg_company.fragment.MainPagerFragment.class, dxg.dxg_company.fragment.ImFragment.class,
                dxg.dxg_company.fragment.KefuFragment.class, dxg.dxg_company.fragment.MineFragment.class};
        // Clicks the tabs from last to first, so that each click moves the selection away from a
        // different tab.
        for (int i = 3; i >= 0; i--) {
            AppDriver.click(main.findViewById(tabs[i]));
            // Exactly one tab is selected: the one just clicked.
            for (int j = 0; j < 4; j++) assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
            assertTrue(fragmentView(main, pages[i]).isShown());
        }
        // A fixed wait for the profile to load before the shown name is read.
        AppDriver.pause(1000);
        assertEquals("小明", text(main.getWindow().getDecorView(), R.id.tv_name));

        // After the kick-out the IM status is UNLOGIN and the offline dialog is the latest one;
        // its 前去登录 button closes MainActivity and opens LoginActivity.
        LocalImServer.kickOut(4);
        AppDriver.idle();
        assertEquals(StatusCode.UNLOGIN, LocalImServer.getStatus());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的账号已下线"));
        dialogClick("前去登录");
        assertTrue(main.isFinishing());
        assertEquals("LoginActivity", name(AppDriver.next(main)));
    }
}
