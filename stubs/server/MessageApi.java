package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.StubServer.*;

/**
 * Stand-in for the app's backend server: IM-related calls (user lookup by name or IM account, the
 * profile card, friend requests) and the message center: join requests to approve (group_check),
 * leader transfers to accept (group_transfer), arrival sign-ins for started groups (come_record)
 * and system messages (sys_msg, user_id 0 = everybody).
 */
final class MessageApi {

    private MessageApi() {
    }

    static void init() {
        // An empty name is no lookup: code 1 with an empty accid (AddFriendActivity checks the empty field in that reply).
        on("getAccidByName", r -> {
            if (!has(r.s("user_name", "").trim())) return ok("");
            JSONObject u = AccountApi.byName(r.s("user_name", "").trim());
            return u == null ? fail("该用户不存在") : ok(u.getString("accid"));
        });
        on("getUserDataIM", r -> {
            JSONObject u = find("users", "accid", r.s("accid"));
            if (u == null) return fail("该用户不存在");
            int uid = u.getIntValue("user_id"), cx = 0, jb = 0;
            for (Object o : arr("groups")) {
                JSONObject g = (JSONObject) o;
                if (!GroupApi.memberIds(g).contains(uid)) continue;
                if (g.getIntValue("group_type") % 2 == 1) cx++;
                else jb++;
            }
            JSONObject photos = null;
            JSONArray p = AccountApi.list(u, "photos");
            if (!p.isEmpty()) {
                photos = new JSONObject(true);
                for (int i = 0; i < p.size(); i++) photos.put(String.valueOf(i), p.get(i));
            }
            JSONObject last = null;
            for (Object o : arr("journeys")) {
                JSONObject j = (JSONObject) o;
                if (j.getIntValue("user_id") == uid && (last == null || j.getLongValue("create_time") > last.getLongValue("create_time"))) last = j;
            }
            JSONObject info = obj("user_id", String.valueOf(uid), "user_name", u.get("user_name"), "nick_name", u.get("nick_name"),
                    "gender", u.getIntValue("gender"), "sincerity", "1".equals(u.getString("check_identity")) ? u.getString("sincerity") : "",
                    "age", u.getString("age"), "cover", u.get("cover"), "city", u.getString("city"), "user_mark", AccountApi.mark(u),
                    "des", obj("xq", AccountApi.list(u, "xq"), "zp", AccountApi.list(u, "zp")), "accid", u.get("accid"));
            JSONObject d = obj("userInfo", info, "photoInfo", photos, "GroupInfo", obj("cx", cx, "jb", jb, "all", cx + jb),
                    "journeyInfo", last == null ? new JSONObject() : JourneyApi.row(last));
            return ok(d);
        });
        // 好友请求: the NIM stand-in carries the request itself; here it becomes a system message.
        // Answers 200, the code AddFriendActivity waits for.
        on("AddFriendSendIM", r -> {
            JSONObject u = r.user();
            JSONObject to = find("users", "accid", r.s("to_accid"));
            if (to == null) return fail("该用户不存在");
            arr("sys_msgs").add(obj("msg_id", nextId("sys_msgs", "msg_id"), "user_id", to.get("user_id"), "type", 1,
                    "title", u.getString("nick_name") + " 请求添加您为好友", "cover", u.get("cover"), "create_time", now()));
            JSONObject j = okMsg("发送成功", null);
            j.put("code", 200);
            return j;
        });
        // 举报用户 (TouSuJuBao2_activity): the reported IM account, the reason picked and the user's note
        on("reportUser", r -> {
            JSONObject u = r.user();
            JSONObject to = find("users", "accid", r.s("to_accid"));
            if (to == null) return fail("该用户不存在");
            if (!has(r.s("remark"))) return fail("请选择举报原因");
            arr("user_reports").add(obj("user_id", u.get("user_id"), "to_id", to.get("user_id"), "remark", r.s("remark"),
                    "des", r.s("des", ""), "create_time", now()));
            return okMsg("举报成功", null);
        });
        on("getMyMsg", r -> {
            JSONObject u = r.user();
            int uid = u.getIntValue("user_id");
            JSONArray hidden = AccountApi.list(u, "hidden_msgs");
            JSONArray check = new JSONArray(), transfer = new JSONArray(), come = new JSONArray(), sys = new JSONArray();
            for (Object o : arr("applies")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("leader_id") != uid || a.getIntValue("audit") != 0 || hidden.contains("a" + a.get("group_apply_id"))) continue;
                JSONObject who = user(a.getIntValue("user_id")), g = find("groups", "group_id", a.get("group_id"));
                check.add(obj("group_apply_id", a.get("group_apply_id"), "nick_name", who.get("nick_name"), "cover", who.get("cover"),
                        "des", a.get("des"), "group_id", a.get("group_id"), "group_type", a.get("group_type"),
                        "group_name", g == null ? "" : g.get("group_name"), "user_id", a.get("user_id"), "create_time", a.get("create_time")));
            }
            for (Object o : arr("transfers")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("to_id") != uid || t.getIntValue("audit") != 0 || hidden.contains("t" + t.get("transfer_group_id"))) continue;
                JSONObject who = user(t.getIntValue("from_id"));
                transfer.add(obj("transfer_group_id", t.get("transfer_group_id"), "nick_name", who.get("nick_name"),
                        "cover", who.get("cover"), "group_id", t.get("group_id"), "group_type", t.get("group_type"),
                        "from_id", t.get("from_id"), "to_id", t.get("to_id")));
            }
            signIns(uid);
            for (Object o : arr("come_records")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("user_id") != uid || c.getIntValue("audit") != 0 || hidden.contains("c" + c.get("come_id"))) continue;
                JSONObject g = find("groups", "group_id", c.get("group_id"));
                JSONObject lead = g == null ? u : user(g.getIntValue("user_id"));
                come.add(obj("come_id", c.get("come_id"), "nick_name", lead.get("nick_name"), "cover", lead.get("cover"),
                        "group_id", c.get("group_id"), "group_type", c.get("group_type"),
                        "group_name", g == null ? "" : g.get("group_name"), "last_time", c.get("last_time"), "audit", 0));
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setTimeZone(ZONE);
            for (Object o : arr("sys_msgs")) {
                JSONObject m = (JSONObject) o;
                int to = m.getIntValue("user_id");
                if (to != 0 && to != uid || hidden.contains("s" + m.get("msg_id"))) continue;
                JSONObject x = new JSONObject(true);
                x.putAll(m);
                x.put("create_time", f.format(new Date(m.getLongValue("create_time") * 1000)));
                sys.add(x);
            }
            return ok(obj("group_check", check, "group_transfer", transfer, "come_record", come, "sys_msg", sys));
        });
        on("delUserMsg", r -> {
            JSONObject u = r.user();
            int uid = u.getIntValue("user_id");
            JSONArray hidden = AccountApi.list(u, "hidden_msgs");
            for (Object o : arr("sys_msgs")) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("user_id") == 0 || m.getIntValue("user_id") == uid) hidden.add("s" + m.get("msg_id"));
            }
            if (!"all".equals(r.s("msg_id"))) return okMsg("清除成功", null);
            for (Object o : arr("applies")) if (((JSONObject) o).getIntValue("leader_id") == uid) hidden.add("a" + ((JSONObject) o).get("group_apply_id"));
            for (Object o : arr("transfers")) if (((JSONObject) o).getIntValue("to_id") == uid) hidden.add("t" + ((JSONObject) o).get("transfer_group_id"));
            for (Object o : arr("come_records")) if (((JSONObject) o).getIntValue("user_id") == uid) hidden.add("c" + ((JSONObject) o).get("come_id"));
            return okMsg("清除成功", null);
        });
        // 审核入团申请: audit 1 agrees (the applicant joins), 2 refuses
        on("checkGroupApply", r -> {
            JSONObject u = r.user();
            JSONObject a = find("applies", "group_apply_id", r.i("group_apply_id"));
            if (a == null || a.getIntValue("leader_id") != u.getIntValue("user_id")) return fail("申请不存在");
            if (a.getIntValue("audit") != 0) return fail("该申请已处理");
            int audit = r.i("audit");
            if (audit != 1 && audit != 2) return fail("请选择同意或拒绝");
            JSONObject g = find("groups", "group_id", a.get("group_id"));
            JSONObject who = user(a.getIntValue("user_id"));
            if (audit == 1) {
                if (g == null) return fail("该团不存在");
                if (GroupApi.lack(g, who.getIntValue("gender")) <= 0) return fail("名额已满");
                GroupApi.addMember(g, who.getIntValue("user_id"));
            }
            a.put("audit", audit);
            notice(who.getIntValue("user_id"), (audit == 1 ? "您已加入 " : "您的入团申请未通过：") + (g == null ? "" : g.getString("group_name")));
            return okMsg(audit == 1 ? "已同意" : "已拒绝", null);
        });
        // 签到确认: audit 1 arrived, -1 not
        on("confirmGroupSign", r -> {
            JSONObject u = r.user();
            JSONObject c = find("come_records", "come_id", r.i("come_id"));
            if (c == null || c.getIntValue("user_id") != u.getIntValue("user_id")) return fail("签到记录不存在");
            if (c.getIntValue("audit") != 0) return fail("已经确认过了");
            c.put("audit", r.i("audit") == 1 ? 1 : -1);
            return okMsg(r.i("audit") == 1 ? "签到成功" : "已确认未到场", null);
        });
        // 接受团长转让: is_agree 1 makes the member the leader
        on("transferGroup_1", r -> {
            JSONObject u = r.user();
            JSONObject t = find("transfers", "transfer_group_id", r.i("transfer_group_id"));
            if (t == null || t.getIntValue("to_id") != u.getIntValue("user_id")) return fail("转让请求不存在");
            if (t.getIntValue("audit") != 0) return fail("该请求已处理");
            JSONObject g = find("groups", "group_id", t.get("group_id"));
            if (g == null) return fail("该团不存在");
            boolean yes = r.i("is_agree") == 1;
            t.put("audit", yes ? 1 : -1);
            if (yes) {
                if (g.getIntValue("user_id") != t.getIntValue("from_id")) return fail("该团已转让");
                g.put("user_id", u.get("user_id"));
            }
            notice(t.getIntValue("from_id"), u.getString("nick_name") + (yes ? " 已接受" : " 拒绝了") + "团长转让：" + g.getString("group_name"));
            return okMsg(yes ? "您已成为团长" : "已拒绝", null);
        });
    }

    static void notice(int uid, String title) {
        JSONObject u = user(uid);
        arr("sys_msgs").add(obj("msg_id", nextId("sys_msgs", "msg_id"), "user_id", uid, "type", 1, "title", title,
                "cover", u == null ? "" : u.get("cover"), "create_time", now()));
    }

    /** Once a group has started, each member but the leader gets a sign-in record to confirm. */
    static void signIns(int uid) {
        long now = now();
        for (Object o : arr("groups")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("user_id") == uid || now < g.getLongValue("start_time") || now > g.getLongValue("return_time") + 86400
                    || !GroupApi.memberIds(g).contains(uid)) continue;
            boolean made = false;
            for (Object c : arr("come_records")) {
                made |= ((JSONObject) c).getIntValue("user_id") == uid && ((JSONObject) c).getIntValue("group_id") == g.getIntValue("group_id");
            }
            if (!made) {
                arr("come_records").add(obj("come_id", nextId("come_records", "come_id"), "user_id", uid, "group_id", g.get("group_id"),
                        "group_type", g.get("group_type"), "last_time", g.get("return_time"), "audit", 0));
            }
        }
    }
}
