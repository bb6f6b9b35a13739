package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.*;

/**
 * Stand-in for the app's backend server: travel groups (组团). group_type 1/2 国内, 3/4 国际,
 * 5/6 同城; odd = 诚信团, even = 基本团. Lists, search, detail, join requests, creation, leader tools
 * and "my groups". A group's members are user ids; lack_man/lack_woman count free places.
 */
final class GroupApi {

    private GroupApi() {
    }

    static final String[] TITLES = {"", "国内旅行诚信团", "国内旅行基本团", "国际旅行诚信团", "国际旅行基本团", "同城诚信团", "同城基本团"};
    static final String[] STATUS = {"", "正在组团", "待出发", "正在进行", "已完成"};

    static void init() {
        // 组团列表: group_type picks 诚信/基本 and travel/同城, search_type narrows it; finished groups are left out
        on("getGroups", r -> {
            int type = r.i("group_type");
            String st = r.s("search_type", "all"), text = r.s("search_text"), place = r.s("place");
            double lat = r.d("lat"), lan = r.d("lan");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : arr("groups")) {
                JSONObject g = (JSONObject) o;
                int t = g.getIntValue("group_type");
                if (status(g) == 4 || type < 1 || type > 6 || t % 2 != type % 2 || (t >= 5) != (type >= 5)) continue;
                if (t < 5 && "domestic".equals(st) && t > 2) continue;
                if (t < 5 && "international".equals(st) && t < 3) continue;
                if (t >= 5 && st.matches("cate|game|motion|other") && !st.equals(g.getString("type"))) continue;
                if (t >= 5 && has(place) && !sameCity(place, g.getString("create_city"))) continue;
                if (has(text) && !(contains(g.getString("group_name"), text) || contains(g.getString("place_start"), text)
                        || contains(g.getString("place_last"), text) || contains(g.getString("content"), text))) continue;
                found.add(g);
            }
            if ("nearby".equals(st) && (lat != 0 || lan != 0)) {
                found.sort(Comparator.comparingInt(g -> metres(lat, lan, g.getDoubleValue("lat"), g.getDoubleValue("lan"))));
            } else {
                found.sort(Comparator.comparingLong(g -> -g.getLongValue("create_time")));
            }
            int page = Math.max(1, r.i("page"));
            if (found.isEmpty() && page == 1) return fail("暂无数据");
            return ok(items(page(found, page, 1, 10)));
        });
        // 热门旅行团 (home, city page): most viewed travel groups; ads only on the home list
        on("getHotTourGroup", r -> ok(hot(r.s("place"), false, !has(r.s("is_use")))));
        on("getHotCityGroup", r -> ok(hot(r.s("place"), true, false)));

        on("getOneGroup", r -> {
            JSONObject g = group(r);
            if (g == null) return fail("该团不存在");
            g.put("look_over", g.getIntValue("look_over") + 1);
            JSONObject lead = user(g.getIntValue("user_id"));
            int t = g.getIntValue("group_type");
            JSONObject d = item(g);
            d.putAll(obj("accid", lead.get("accid"), "cover", lead.get("cover"), "nick_name", lead.get("nick_name"),
                    "gender", lead.getString("gender"), "user_id", lead.get("user_id"), "content", g.getString("content"),
                    "condition", g.getString("condition"), "im_group_id", g.get("im_group_id"),
                    "dwell_type", name("dwell_types", g.getIntValue("dwell_type")),
                    "start_traffic_type", name("traffic_types", g.getIntValue("start_traffic_type")),
                    "return_traffic_type", name("traffic_types", g.getIntValue("return_traffic_type")),
                    "start_time", g.getLongValue("start_time") + "|" + info(g.getString("start_time_info")),
                    "return_time", g.getLongValue("return_time") + "|" + info(g.getString("return_time_info")),
                    "group_cover", cover(g), "merchant", g.getString("merchant"), "create_city", g.getString("create_city"),
                    "type", g.getString("type"), "members", members(g)));
            for (String k : new String[]{"pass_by_a", "pass_by_b", "pass_by_c", "pass_by_d", "pass_by_e"}) {
                d.put(k, has(g.getString(k)) ? g.getString(k) : null);
            }
            d.put("type_title", TITLES[t]);
            return ok(d);
        });
        on("getGroupMember", r -> {
            JSONObject g = group(r);
            return g == null ? fail("该团不存在") : ok(members(g));
        });
        on("checkUserInGroup", r -> {
            JSONObject g = group(r);
            JSONObject u = r.viewer();
            boolean in = g != null && u != null && memberIds(g).contains(u.getIntValue("user_id"));
            return in ? okMsg("已在团中", "1") : obj("code", 0, "msg", "不在团中", "data", "0");
        });
        // 申请入团: the leader sees it in getMyMsg (group_check) and answers with checkGroupApply
        on("postGroupApply", r -> {
            JSONObject u = r.user();
            JSONObject g = group(r);
            if (g == null) return fail("该团不存在");
            int uid = u.getIntValue("user_id");
            if (memberIds(g).contains(uid)) return fail("您已经在团中了");
            if (status(g) != 1) return fail("该团已停止招募");
            if (lack(g, u.getIntValue("gender")) <= 0) return fail(u.getIntValue("gender") == 2 ? "女生名额已满" : "男生名额已满");
            for (Object o : arr("applies")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("user_id") == uid && a.getIntValue("group_id") == g.getIntValue("group_id")
                        && a.getIntValue("audit") == 0) return fail("您已经申请过了，请等待团长审核");
            }
            arr("applies").add(obj("group_apply_id", nextId("applies", "group_apply_id"), "group_id", g.get("group_id"),
                    "group_type", g.get("group_type"), "user_id", uid, "leader_id", g.get("user_id"),
                    "des", r.s("des", ""), "im_tid", r.s("im_tid", ""), "audit", 0, "create_time", now()));
            return okMsg("申请已提交，等待团长审核", null);
        });
        on("createTourGroup", r -> create(r, 1, 2));
        on("createGlobalGroup", r -> create(r, 3, 4));
        on("createCityGroup", r -> create(r, 5, 6));
        on("getTrafficType", r -> ok(names("traffic_types", "traffic_type")));
        on("getDwellType", r -> ok(names("dwell_types", "dwell_type")));
        // 团长工具
        on("setGroupLimit", r -> {
            JSONObject g = led(r);
            int man = r.i("add_man"), woman = r.i("add_woman");
            if (man < 0 || woman < 0 || man + woman == 0) return fail("请输入要增加的人数");
            g.put("limit_man", g.getIntValue("limit_man") + man);
            g.put("limit_woman", g.getIntValue("limit_woman") + woman);
            return okMsg("修改成功", null);
        });
        on("goOutOneMember", r -> {
            JSONObject g = led(r);
            int out = r.i("out_id");
            if (out == g.getIntValue("user_id")) return fail("不能移除团长");
            if (!memberIds(g).remove((Integer) out)) return fail("该成员不在团中");
            g.put("members", memberIdsArray(g, out));
            return okMsg("已移出该成员", null);
        });
        // 转让团长: the member answers with transferGroup_1 (getMyMsg group_transfer)
        on("transferGroup_0", r -> {
            JSONObject g = led(r);
            int to = r.i("to_id");
            if (to == g.getIntValue("user_id") || !memberIds(g).contains(to)) return fail("只能转让给团内成员");
            arr("transfers").add(obj("transfer_group_id", nextId("transfers", "transfer_group_id"), "group_id", g.get("group_id"),
                    "group_type", g.get("group_type"), "from_id", g.get("user_id"), "to_id", to, "audit", 0, "create_time", now()));
            return okMsg("转让请求已发送", null);
        });
        // 我的团: travel groups (getUserTourGroup) and 同城 groups (getUserCityGroup)
        on("getUserTourGroup", r -> mine(r, false));
        on("getUserCityGroup", r -> mine(r, true));
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject group(StubServer.Req r) {
        JSONObject g = find("groups", "group_id", r.i("group_id"));
        int t = r.i("group_type");
        return g == null || (t != 0 && t != g.getIntValue("group_type")) ? null : g;
    }

    /** The group of the request, which the caller must lead. */
    static JSONObject led(StubServer.Req r) {
        JSONObject u = r.user();
        JSONObject g = group(r);
        if (g == null) throw new Refuse("该团不存在");
        if (g.getIntValue("user_id") != u.getIntValue("user_id")) throw new Refuse("只有团长可以操作");
        return g;
    }

    static List<Integer> memberIds(JSONObject g) {
        List<Integer> ids = new ArrayList<>();
        JSONArray m = g.getJSONArray("members");
        if (m != null) for (int i = 0; i < m.size(); i++) ids.add(m.getIntValue(i));
        if (!ids.contains(g.getIntValue("user_id"))) ids.add(0, g.getIntValue("user_id"));
        return ids;
    }

    static JSONArray memberIdsArray(JSONObject g, int without) {
        JSONArray a = new JSONArray();
        for (Integer id : memberIds(g)) if (id != without) a.add(id);
        return a;
    }

    static void addMember(JSONObject g, int uid) {
        JSONArray a = memberIdsArray(g, -1);
        if (!a.contains(uid)) a.add(uid);
        g.put("members", a);
    }

    static JSONArray members(JSONObject g) {
        JSONArray out = new JSONArray();
        for (Integer id : memberIds(g)) {
            JSONObject u = user(id);
            if (u == null) continue;
            out.add(obj("user_id", id, "nick_name", u.get("nick_name"), "cover", u.get("cover"), "accid", u.get("accid"),
                    "gender", u.get("gender"), "is_leader", id == g.getIntValue("user_id") ? 1 : 0));
        }
        return out;
    }

    /** Free places for a gender (1 男, else 女). */
    static int lack(JSONObject g, int gender) {
        int n = 0;
        for (Integer id : memberIds(g)) {
            JSONObject u = user(id);
            if (u != null && (u.getIntValue("gender") == 1) == (gender == 1)) n++;
        }
        return Math.max(0, g.getIntValue(gender == 1 ? "limit_man" : "limit_woman") - n);
    }

    /** 1 正在组团, 2 待出发 (full), 3 正在进行, 4 已完成. */
    static int status(JSONObject g) {
        long now = now();
        if (now > g.getLongValue("return_time") + 86400) return 4;
        if (now >= g.getLongValue("start_time")) return 3;
        return lack(g, 1) + lack(g, 2) == 0 ? 2 : 1;
    }

    static String cover(JSONObject g) {
        if (has(g.getString("cover"))) return g.getString("cover");
        JSONObject lead = user(g.getIntValue("user_id"));
        return lead == null ? "" : lead.getString("cover");
    }

    static String info(String s) {
        return has(s) ? s : " ";
    }

    /** A row of the group lists (seed/agang both in user_mark and at the top level). */
    static JSONObject item(JSONObject g) {
        JSONObject lead = user(g.getIntValue("user_id"));
        JSONObject mark = AccountApi.mark(lead);
        int t = g.getIntValue("group_type");
        return obj("mark_type", "group", "group_id", g.get("group_id"), "group_type", String.valueOf(t),
                "group_name", g.get("group_name"), "cover", cover(g), "place_start", g.getString("place_start"),
                "place_last", g.getString("place_last") == null ? "" : g.getString("place_last"),
                "payment_mode", g.get("payment_mode"), "look_over", g.getIntValue("look_over"),
                "limit_man", g.getIntValue("limit_man"), "limit_woman", g.getIntValue("limit_woman"),
                "lack_man", lack(g, 1), "lack_woman", lack(g, 2), "mean_spend", g.get("mean_spend"),
                "start_time", g.getLongValue("start_time"), "return_time", g.getLongValue("return_time"),
                "score", lead == null ? 1 : lead.getIntValue("score"),
                "status", status(g), "status_title", STATUS[status(g)], "type_title", TITLES[t],
                "user_mark", mark, "seed", mark.get("seed"), "agang", mark.get("agang"),
                "create_time", g.get("create_time"));
    }

    static JSONArray items(List<JSONObject> groups) {
        JSONArray a = new JSONArray();
        for (JSONObject g : groups) a.add(item(g));
        return a;
    }

    static JSONArray hot(String place, boolean city, boolean ads) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : arr("groups")) {
            JSONObject g = (JSONObject) o;
            boolean isCity = g.getIntValue("group_type") >= 5;
            if (isCity != city || status(g) == 4) continue;
            if (has(place) && !(city ? sameCity(place, g.getString("create_city"))
                    : sameCity(place, g.getString("place_start")) || sameCity(place, g.getString("place_last")))) continue;
            found.add(g);
        }
        found.sort(Comparator.comparingInt(g -> -g.getIntValue("look_over")));
        JSONArray out = items(found.subList(0, Math.min(10, found.size())));
        if (ads) {
            int at = 1;
            for (Object ad : arr("group_ads")) {
                out.add(Math.min(at, out.size()), ad);
                at += 3;
            }
        }
        return out;
    }

    static String name(String list, int pos) {
        JSONArray a = arr(list);
        return pos >= 1 && pos <= a.size() ? a.getString(pos - 1) : "";
    }

    static JSONArray names(String list, String key) {
        JSONArray out = new JSONArray();
        for (Object o : arr(list)) out.add(obj(key, o));
        return out;
    }

    static JSONObject create(StubServer.Req r, int chengxin, int jiben) {
        JSONObject u = r.user("create_user_id");
        int t = r.i("group_type");
        if (t != chengxin && t != jiben) return fail("组团类型不正确");
        boolean city = t >= 5;
        if (!has(r.s("group_name"))) return fail("请输入组团名称");
        if (!has(r.s("place_start"))) return fail(city ? "请输入集合地点" : "请选择出发地");
        if (!city && !has(r.s("place_last"))) return fail("请选择目的地");
        long start = r.l("start_time"), back = r.l("return_time");
        if (start <= 0 || back <= 0) return fail("请选择时间");
        if (back < start) return fail("返程时间不能早于出发时间");
        int man = r.i("limit_man"), woman = r.i("limit_woman");
        if (man < 0 || woman < 0 || man + woman == 0) return fail("请输入成员人数");
        int id = nextId("groups", "group_id");
        JSONObject g = obj("group_id", id, "group_type", t, "user_id", u.get("user_id"), "group_name", r.s("group_name").trim(),
                "cover", "", "place_start", r.s("place_start").trim(),
                "place_last", city ? r.s("create_city", "") : r.s("place_last").trim(),
                "create_city", city ? r.s("create_city", "") : r.s("place_start").trim(),
                "lat", r.d("lat"), "lan", r.d("lan"), "start_time", start, "return_time", back,
                "start_time_info", r.s("start_time_info", ""), "return_time_info", r.s("return_time_info", ""),
                "limit_man", man, "limit_woman", woman, "mean_spend", r.s("mean_spend", "0"),
                "payment_mode", r.s("payment_mode", "AA制"), "look_over", 0, "content", r.s("content", ""),
                "condition", r.s("condition", ""), "dwell_type", r.i("dwell_type"),
                "start_traffic_type", r.i("start_traffic_type"), "return_traffic_type", r.i("return_traffic_type"),
                "pass_by_a", r.s("pass_by_a", ""), "type", r.s("type", ""), "merchant", r.s("merchant", ""),
                "im_group_id", 100000 + id, "members", new JSONArray(), "create_time", now());
        addMember(g, u.getIntValue("user_id"));
        arr("groups").add(g);
        return okMsg("组团成功", obj("group_id", id, "group_type", t));
    }

    static JSONObject mine(StubServer.Req r, boolean city) {
        JSONObject u = r.user();
        int uid = u.getIntValue("user_id");
        String sc = r.s("sc_type"), made = r.s("is_create");
        int st = r.i("group_status");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : arr("groups")) {
            JSONObject g = (JSONObject) o;
            int t = g.getIntValue("group_type");
            if ((t >= 5) != city || !memberIds(g).contains(uid)) continue;
            if ("cx".equals(sc) && t % 2 == 0 || "jb".equals(sc) && t % 2 == 1) continue;
            boolean leader = g.getIntValue("user_id") == uid;
            if ("zj".equals(made) && !leader || "cj".equals(made) && leader) continue;
            if (st != 0 && status(g) != st) continue;
            found.add(g);
        }
        boolean asc = "asc".equals(r.s("order_by"));
        found.sort(Comparator.comparingLong(g -> asc ? g.getLongValue("create_time") : -g.getLongValue("create_time")));
        return ok(items(found));
    }
}
