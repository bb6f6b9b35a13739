/*
 * Robolectric tests that drive the app's chat, contacts, friend-request, message-center, profile
 * and customer-service screens through the AppDriver helpers, feeding events in via LocalImServer.
 * Each test starts with server() and a login, then clicks views, follows started activities with
 * next() and polls with waitFor() until toasts, list adapters or texts settle. Results are checked
 * against what the user sees, against LocalImServer queries and against tables of
 * server.StubServer read by reflection through db(). Tests reset ShadowToast before an action
 * whose toast they check, so the latest toast belongs to that action. The private helpers at the
 * end flatten visible row text and search view trees depth-first.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.im.act.MessageCenterActivity;

/**
 * Jobs M1-M6: chat tab, contacts and teams, adding a friend, the message center, a user's profile,
 * customer service. The IM stand-in keeps its state for the whole JVM, so each test uses its own
 * sessions/teams and puts the friendships it needs in place first.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * The team message arrives after the P2P one, yet its row must come first. Each row reads
     * "name：last message (unread)". P2P and team messages must post no notification at id 123.
     * Only the System-type message afterwards must post one, and tapping it must open
     * MessageCenterActivity.
     */
    @Test
    public void chatTabListsRecentSessionsAndNotifiesOtherMessages() {
        server();
        Activity main = login();
        click(main.findViewById(R.id.tv_tab_im));
        LocalImServer.addTeam(new Team("t-m1", "三亚海岛群", "xiaohong", null, null, Arrays.asList("xiaoming")));
        // The unread count for this session then starts from zero, so the single message below
        // shows as "(1)".
        LocalImServer.openSession("xiaohong", SessionTypeEnum.P2P); // read up to now
        LocalImServer.receiveMessage(new IMMessage("xiaohong", SessionTypeEnum.P2P, "xiaohong", 1, "明天几点集合？"));
        LocalImServer.receiveMessage(new IMMessage("t-m1", SessionTypeEnum.Team, "xiaohong", 1, "大家好"));
        pause(100);
        List<String> t = texts(main);
        int team = t.indexOf("三亚海岛群：大家好 (1)"), p2p = t.indexOf("xiaohong：明天几点集合？ (1)");
        assertTrue(t.toString(), team >= 0 && p2p > team);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull("chat messages give no notice", shadowOf(nm).getNotification(123));

        LocalImServer.receiveMessage(new IMMessage("admin", SessionTypeEnum.System, "admin", 0, "小红 请求添加您为好友"));
        pause(100);
        Notification n = shadowOf(nm).getNotification(123);
        assertEquals("好友通知", n.tickerText.toString());
        assertEquals("小红 请求添加您为好友", shadowOf(n).getContentText().toString());
        // The shadow of the PendingIntent hands back the Intent that tapping the notification
        // would start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MessageCenterActivity.class.getName(), tap.getComponent().getClassName());
    }

    /**
     * xiaoming is owner of t-m2b and a listed member of t-m2a but has no part in t-m2c. Both the
     * search screen and the my-team list must show exactly the first two and leave out 别人的群.
     */
    @Test
    public void contactsAndTeamsListWhatTheImHolds() {
        server();
        Activity main = login();
        // A direct add-friend event makes xiaohong a friend at once, so the nick search below can
        // find 小红.
        LocalImServer.receiveSystemMessage(new SystemMessage(SystemMessageType.AddFriend, "xiaohong", "",
                new AddFriendNotify("xiaohong", AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT, "")));
        LocalImServer.addTeam(new Team("t-m2a", "黄山日出群", "xiaohong", null, null, Arrays.asList("xiaoming")));
        LocalImServer.addTeam(new Team("t-m2b", "木兰草原群", "xiaoming", null, null, null));
        LocalImServer.addTeam(new Team("t-m2c", "别人的群", "laowang", null, null, null));
        click(main.findViewById(R.id.tv_tab_im));

        click(main.findViewById(R.id.tv_contacts));
        Activity contacts = next(main);
        click(contacts.findViewById(R.id.click_search));
        final Activity search = next(contacts);
        ((EditText) search.findViewById(R.id.et_search)).setText("小");
        // Results are polled because the "小" search need not fill the list at once; "群" then
        // matches all three team names, of which only two may appear.
        waitFor("friend's nick", () -> rows((ListView) search.findViewById(R.id.lv_result)).contains("好友：小红"));
        ((EditText) search.findViewById(R.id.et_search)).setText("群");
        List<String> teams = rows((ListView) search.findViewById(R.id.lv_result));
        assertTrue(teams.toString(), teams.containsAll(Arrays.asList("群组：黄山日出群", "群组：木兰草原群")));
        assertFalse(teams.contains("群组：别人的群"));

        click(main.findViewById(R.id.tv_add));
        Activity window = next(main);
        click(window.findViewById(R.id.tv_my_team));
        Activity qun = next(window);
        idle();
        ListView lv = (ListView) qun.findViewById(R.id.lv_listviewqun);
        List<String> names = rows(lv);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("黄山日出群", "木兰草原群")));
        assertFalse(names.contains("别人的群"));
        int at = names.indexOf("黄山日出群");
        // Clicking the team row is expected to open its session, which then heads the recent
        // contacts.
        lv.performItemClick(lv, at, at);
        assertEquals("t-m2a", LocalImServer.recentContacts().get(0).getContactId());
    }

    @Test
    public void friendRequestByNameReachesImAndServer() {
        server();
        Activity main = login();
        // LocalImServer state outlives earlier tests, so a friendship with laowang left behind
        // would make the final isFriend checks pass without this flow.
        if (LocalImServer.isFriend("laowang")) {
            LocalImServer.deleteFriend("laowang");
        }
        click(main.findViewById(R.id.tv_tab_im));
        click(main.findViewById(R.id.tv_add));
        Activity window = next(main);
        click(window.findViewById(R.id.tv_add_friend));
        final Activity add = next(window);
        // Empty input, an unknown name and the user's own name each give their own toast, and none
        // of them shows the rl_add card.
        search(add, "");
        waitFor("empty name", () -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        search(add, "nobody");
        waitFor("unknown name", () -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        search(add, "xiaoming");
        waitFor("own name", () -> "不能添加自己为好友".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, add.findViewById(R.id.rl_add).getVisibility());

        // The mixed-case name is still expected to find the user and show the card labelled 老王.
        search(add, "LaoWang");
        waitFor("card", () -> add.findViewById(R.id.rl_add).getVisibility() == View.VISIBLE);
        assertEquals("老王", ((TextView) add.findViewById(R.id.tv_lable)).getText().toString());
        click(add.findViewById(R.id.tv_add_friend));
        sendDialog("一起去三亚吧");
        waitFor("server reply", () -> "发送成功200".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        // Besides the IM request, the app must have posted a sys_msgs record to user_id 3 with a
        // title naming the sender.
        JSONObject sent = last(db("sys_msgs"));
        assertEquals(3, sent.getIntValue("user_id"));
        assertEquals("小明 请求添加您为好友", sent.getString("title"));
        // the request waits in the IM stand-in: laowang's agreement makes them friends
        assertFalse(LocalImServer.isFriend("laowang"));
        LocalImServer.receiveSystemMessage(new SystemMessage(SystemMessageType.AddFriend, "laowang", "",
                new AddFriendNotify("laowang", AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND, "")));
        assertTrue(LocalImServer.isFriend("laowang"));
    }

    /**
     * A second join request is cloned from request 1 so the list holds two request rows. Each
     * answer must reach the server tables, and an answered row drops out of the list. Six rows
     * fall to two after four answers, so every later answer again targets row 0.
     */
    @Test
    public void messageCenterListsRequestsAndRecordsAnswers() {
        server();
        // a second join request, from 小红 to the Bangkok group
        JSONObject bangkok = find(db("applies"), "group_apply_id", 1).clone();
        bangkok.put("group_apply_id", 2);
        bangkok.put("group_id", 5);
        bangkok.put("user_id", 2);
        bangkok.put("des", "想去曼谷");
        db("applies").add(bangkok);
        Activity main = login();
        click(main.findViewById(R.id.iv_scann));
        final Activity mc = next(main);
        final ListView lv = (ListView) mc.findViewById(R.id.lv_listview);
        // The adapter is only set once the messages have loaded, so a null adapter means still
        // loading.
        waitFor("messages", () -> lv.getAdapter() != null);
        // join requests, leader transfer, sign-in of the started group, then the two system messages
        List<String> rows = rows(lv);
        List<String> want = Arrays.asList("老王 我也想去三亚，会拍照", "小红 想去曼谷", "小红", "小红", "欢迎加入，完成实名认证即可组团", "冬季滑雪季开启 报名同城滑雪团，领取优惠券");
        assertEquals(rows.toString(), want.size(), rows.size());
        for (int i = 0; i < want.size(); i++) {
            // startsWith allows rows to carry extra text, such as times, after the asserted part.
            assertTrue(rows.toString(), rows.get(i).startsWith(want.get(i)));
        }

        // the first request's row view, handed back by the list for the second, refuses the second
        ShadowToast.reset();
        final ListAdapter shown = lv.getAdapter();
        // getView(1) is given row 0's view as convertView, as a scrolling list would recycle it.
        // The reject button must then act on request 2 (audit 2) and leave request 1 at audit 0.
        click(shown.getView(1, shown.getView(0, null, lv), lv).findViewById(R.id.tv_reject));
        // Requiring a new adapter makes sure the list was reloaded after the answer, not just that
        // the toast appeared.
        waitFor("已经拒绝", () -> "已经拒绝".equals(ShadowToast.getTextOfLatestToast()) && lv.getAdapter() != shown);
        assertEquals(2, find(db("applies"), "group_apply_id", 2).getIntValue("audit"));
        assertEquals(0, find(db("applies"), "group_apply_id", 1).getIntValue("audit"));
        // Agreeing sets request 1's audit to 1 and adds user 3 to group 1's members.
        answer(lv, 0, R.id.tv_agree, "已经同意");
        assertEquals(1, find(db("applies"), "group_apply_id", 1).getIntValue("audit"));
        assertTrue(find(db("groups"), "group_id", 1).getJSONArray("members").contains(3));
        // Refusing the leader transfer marks it -1 and leaves group 4 with user 2 as owner.
        answer(lv, 0, R.id.tv_reject_zhuanrang, "已拒绝加入");
        assertEquals(-1, find(db("transfers"), "transfer_group_id", 1).getIntValue("audit"));
        assertEquals(2, find(db("groups"), "group_id", 4).getIntValue("user_id"));
        answer(lv, 0, R.id.tv_agree2, "已同意签到");
        assertEquals(1, last(db("come_records")).getIntValue("audit"));
        assertEquals(2, lv.getAdapter().getCount());

        // The image in the second system-message row must start a web page with its address passed
        // in the "wangzhi" extra.
        click(lv.getAdapter().getView(1, null, lv).findViewById(R.id.iv_imageview));
        Intent web = shadowOf(mc).getNextStartedActivity();
        assertEquals("https://api.example/app/public/android/web/yqyl_index/45", web.getStringExtra("wangzhi"));
        click(mc.findViewById(R.id.tv_qingkong));
        // The 清空 button is searched inside the confirmation dialog's own view tree.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空"));
        waitFor("cleared", () -> lv.getAdapter().getCount() == 0);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logged in as another user, the test opens group 1 and taps its leader's avatar to reach 小明's
     * profile. The chat button stays hidden until the friend request sent here is agreed. After
     * that a newly opened profile must open a chat, and the test then covers the alias, report,
     * notes and avatar pages.
     */
    @Test
    public void profileFromGroupLeaderOffersChatFriendAliasReportAndNotes() {
        server();
        login("13800000002", "abc123");
        // Same reason as above: an old friendship would hide the begin_chat check.
        if (LocalImServer.isFriend("xiaoming")) {
            LocalImServer.deleteFriend("xiaoming");
        }
        Intent group = new Intent().putExtra("group_id", 1).putExtra("group_type", 1).putExtra("type_title", "");
        final Activity detail = start(dxg.dxg_company.travelb.act.TuanDetailInfoActivity.class, group);
        waitFor("group", () -> texts(detail).contains("武汉到三亚海岛游"));
        Activity p = profile(detail);
        assertTrue(texts(p).toString(), texts(p).containsAll(Arrays.asList("小明", "帮号：***", "已实名", "武汉")));
        assertEquals(View.GONE, p.findViewById(com.netease.nim.uikit.R.id.begin_chat).getVisibility());
        click(p.findViewById(com.netease.nim.uikit.R.id.add_buddy));
        sendDialog("你好，我是小红");
        assertEquals("添加好友请求发送成功", ShadowToast.getTextOfLatestToast());
        LocalImServer.receiveSystemMessage(new SystemMessage(SystemMessageType.AddFriend, "xiaoming", "",
                new AddFriendNotify("xiaoming", AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND, "")));

        // A fresh profile is opened after the agreement, and its chat button is expected to open
        // the P2P session.
        p = profile(detail);
        click(p.findViewById(com.netease.nim.uikit.R.id.begin_chat));
        assertEquals("xiaoming", LocalImServer.recentContacts().get(0).getContactId());

        click(p.findViewById(com.netease.nim.uikit.R.id.tv_edit));
        click(ShadowDialog.getLatestDialog().findViewById(com.netease.nim.uikit.R.id.tv_beizhu));
        Activity alias = next(p);
        click(alias.findViewById(com.netease.nim.uikit.R.id.iv_baocun));
        // Saving with the alias field left empty must refuse with a toast and change nothing.
        assertEquals("备注不能空", ShadowToast.getTextOfLatestToast());
        ((EditText) alias.findViewById(com.netease.nim.uikit.R.id.et_nicheng)).setText("明哥");
        click(alias.findViewById(com.netease.nim.uikit.R.id.iv_baocun));
        assertEquals("修改备注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("明哥", LocalImServer.alias("xiaoming"));

        click(p.findViewById(com.netease.nim.uikit.R.id.tv_edit));
        click(ShadowDialog.getLatestDialog().findViewById(com.netease.nim.uikit.R.id.tv_jubao));
        Activity report = next(p);
        // The report takes a category and then a reason on a second page. The record is stored
        // against to_id 1 with that reason's text as remark.
        click(report.findViewById(com.netease.nim.uikit.R.id.ib_leibie3));
        click(report.findViewById(com.netease.nim.uikit.R.id.lly_tousu2_3));
        final Activity report2 = next(report);
        ((EditText) report2.findViewById(R.id.et_tousu_des)).setText("冒充团长收钱");
        click(report2.findViewById(R.id.btn_tousu_submit));
        waitFor("report", () -> report2.isFinishing());
        JSONObject r = last(db("user_reports"));
        assertEquals(1, r.getIntValue("to_id"));
        assertEquals("冒充他人欺诈骗钱（提交给星河团队审核）", r.getString("remark"));

        click(p.findViewById(com.netease.nim.uikit.R.id.lly_gengduoyinji));
        final Activity notes = next(p);
        final ListView lv = (ListView) notes.findViewById(com.netease.nim.uikit.R.id.lv_listview);
        waitFor("notes", () -> lv.getAdapter() != null);
        assertTrue(texts(notes).contains("小明的印记"));
        assertTrue(lv.getAdapter().getCount() > 0);
        // Each notes row must mention 小明, so the list is expected to hold only that user's notes.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            assertTrue(shown(lv.getAdapter().getView(i, null, lv)).contains("小明"));
        }

        click(p.findViewById(com.netease.nim.uikit.R.id.iv_tou));
        assertTrue(next(p) instanceof com.netease.nim.uikit.contact.act.TouDetailActivity);
    }

    @Test
    public void customerServiceOpensServiceAndCallsThePhone() {
        server();
        Activity main = login();
        click(main.findViewById(R.id.tv_tab_kefu));
        click(main.findViewById(R.id.btn_ask));
        assertEquals("示例：暂无在线客服", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_textview));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());
        // a service notice brings the app up on the service tab, which opens the service at once
        ShadowToast.reset();
        start(MainActivity.class, new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "x"));
        assertEquals("示例：暂无在线客服", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private static void search(Activity add, String name) {
        // Cleared first so the caller's waitFor matches only the toast this search produces.
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.search_friend_edit)).setText(name);
        click(add.findViewById(R.id.tv_search));
    }

    /** Types the verification message into the dialog the app shows and presses 发送. */
    private static void sendDialog(String msg) {
        // The latest dialog is assumed to be the verification prompt. Its first EditText in
        // depth-first order takes the text, and the 发送 button is found by exact label.
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        ((EditText) first(root, EditText.class)).setText(msg);
        click(find(root, "发送"));
        // This returns as soon as any toast exists, which is the app's answer to the send.
        waitFor("IM answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static Activity profile(final Activity detail) {
        // Tapping the leader avatar opens the profile. It is ready once 小明 appears in its texts.
        click(detail.findViewById(R.id.iv_tuan_toux));
        final Activity p = next(detail);
        waitFor("profile", () -> texts(p).contains("小明"));
        return p;
    }

    private static void answer(final ListView lv, int row, int button, String toast) {
        // Each answer rebuilds the list, so the wait needs both the expected toast and an adapter
        // other than the one clicked. Passing a null convertView builds the row fresh.
        ShadowToast.reset();
        final ListAdapter before = lv.getAdapter();
        click(before.getView(row, null, lv).findViewById(button));
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()) && lv.getAdapter() != before);
    }

    /** Each row of a list as the user reads it (the buttons' labels left out). */
    private static List<String> rows(ListView lv) {
        // The adapter is checked again on each pass, so a list without an adapter gives an empty
        // result. For example, a row showing 老王, 我也想去三亚，会拍照, 同意 and 拒绝 becomes "老王 我也想去三亚，会拍照".
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            List<String> t = shown(lv.getAdapter().getView(i, null, lv));
            t.removeAll(Arrays.asList("同意", "拒绝", "详情", "来自"));
            out.add(String.join(" ", t));
        }
        return out;
    }

    private static List<String> shown(View v) {
        // The walk is depth-first pre-order, and a hidden view cuts off its whole subtree. Texts
        // are trimmed, and blank ones are skipped.
        List<String> out = new java.util.ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
                out.add(((TextView) v).getText().toString().trim());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static View find(View v, String text) {
        // The match is on exact, untrimmed text. The first view in pre-order wins, and null means
        // no such view.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static View first(View v, Class<?> cls) {
        // This gives the first view in pre-order that is an instance of cls, the root included, or
        // null.
        if (cls.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** A table of the stand-in server's data (what it recorded). */
    private static JSONArray db(String name) {
        try {
            // StubServer's static db field holds a JSONObject of named tables. Reading it directly
            // shows what the server recorded without going through the app.
            java.lang.reflect.Field f = Class.forName("server.StubServer").getDeclaredField("db");
            f.setAccessible(true);
            JSONArray a = ((JSONObject) f.get(null)).getJSONArray(name);
            // A missing table yields a new empty array that is not stored in db, so adding to it
            // records nothing.
            return a == null ? new JSONArray() : a;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject find(JSONArray a, String key, int value) {
        for (int i = 0; i < a.size(); i++) {
            // getIntValue gives 0 for a missing key, so a search for 0 would also match records
            // lacking the key. When nothing matches, the test fails with the table printed.
            if (a.getJSONObject(i).getIntValue(key) == value) {
                return a.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + key + "=" + value + " in " + a);
    }

    private static JSONObject last(JSONArray a) {
        // The table must not be empty, since index -1 is out of range.
        return a.getJSONObject(a.size() - 1);
    }
}
