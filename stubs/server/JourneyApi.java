package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.*;

/**
 * Stand-in for the app's backend server: travel notes (印记). Lists (all, hot, per user), detail,
 * picture upload, publish, edit, delete, like, report, and the 乐途 trailer. A note's content is
 * the list of text paragraphs and picture URLs in display order.
 */
final class JourneyApi {

    private JourneyApi() {
    }

    static void init() {
        on("getJourneyTrailer", r -> ok(db.getJSONObject("trailer")));
        // 印记列表: jouyType 旅行|同城, country 国内|国外|美食|娱乐|运动|其他, orderBy
        on("getJourneyList", r -> {
            String type = r.s("jouyType"), country = r.s("country"), by = r.s("orderBy", "");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : arr("journeys")) {
                JSONObject j = (JSONObject) o;
                if (has(type) && !type.equals(j.getString("jouy_type"))) continue;
                if (has(country) && !country(country).equals(country(j.getString("country")))) continue;
                found.add(j);
            }
            String key = by.equals("热门印记") ? "look_over" : by.equals("好评优先") ? "laud_num"
                    : by.equals("最多分享") ? "share_num" : "create_time";
            found.sort(Comparator.comparingLong(j -> -j.getLongValue(key)));
            int page = Math.max(1, r.i("page"));
            if (found.isEmpty() && page == 1) return fail("暂无印记");
            return ok(rows(page(found, page, 1, 10)));
        });
        on("getHotJourneyList", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object o : arr("journeys")) all.add((JSONObject) o);
            all.sort(Comparator.comparingLong(j -> -(j.getLongValue("look_over") + 3 * j.getLongValue("laud_num"))));
            int page = Math.max(1, r.i("page"));
            JSONArray out = rows(page(all, page, 1, 10));
            if (page == 1) for (Object ad : arr("journey_ads")) out.add(Math.min(2, out.size()), ad);
            return ok(out);
        });
        // 某人的印记 (mine with a token, or another user's from the IM profile)
        on("getUserJourneyList", r -> {
            JSONObject u = r.i("user_id") != 0 ? user(r.i("user_id")) : r.viewer();
            if (u == null) return fail("该用户不存在");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : arr("journeys")) {
                JSONObject j = (JSONObject) o;
                if (j.getIntValue("user_id") == u.getIntValue("user_id")) found.add(j);
            }
            found.sort(Comparator.comparingLong(j -> -j.getLongValue("create_time")));
            return ok(rows(page(found, Math.max(1, r.i("page")), 1, 10)));
        });
        on("showJourney", r -> {
            JSONObject j = find("journeys", "journey_id", r.i("journey_id"));
            if (j == null) return fail("该印记不存在");
            j.put("look_over", j.getIntValue("look_over") + 1);
            JSONObject u = r.viewer(), a = user(j.getIntValue("user_id"));
            int uid = u == null ? 0 : u.getIntValue("user_id");
            boolean col = false;
            for (Object o : arr("collections")) {
                JSONObject c = (JSONObject) o;
                col |= c.getIntValue("user_id") == uid && "JOURNEY".equals(c.getString("col_type"))
                        && j.getString("journey_id").equals(c.getString("col_id"));
            }
            JSONObject d = obj("journey_id", j.get("journey_id"), "user_id", j.get("user_id"), "title", j.get("title"),
                    "look_over", String.valueOf(j.getIntValue("look_over")), "nick_name", a == null ? "" : a.get("nick_name"),
                    "time", j.get("time"), "address", j.get("address"), "pay", j.get("pay"), "person", j.get("person"),
                    "city", j.get("publish_city"), "create_time", j.get("create_time"), "bg_photo", j.get("bg_photo"),
                    "cover", a == null ? "" : a.get("cover"), "laud_num", String.valueOf(j.getIntValue("laud_num")),
                    "share_num", String.valueOf(j.getIntValue("share_num")), "is_laud", lauders(j).contains(uid) ? 1 : 0,
                    "collection", col ? 1 : 0, "jouy_type", j.get("jouy_type"), "country", j.get("country"),
                    "content", j.getJSONArray("content"));
            return ok(d);
        });
        on("uploadImg", r -> {
            r.user();
            Part f = r.files.get("photo");
            if (f == null || f.data.length == 0) return fail("请选择图片");
            return okMsg("上传成功", fileUrl(r, f.data, f.filename, f.type));
        });
        on("publishJourney", r -> {
            JSONObject u = r.user();
            String bad = check(r);
            if (bad != null) return fail(bad);
            int id = nextId("journeys", "journey_id");
            if (id == 100) id++; // the lists draw note 100 as an ad row
            JSONObject j = obj("journey_id", id, "user_id", u.get("user_id"), "look_over", 0, "laud_num", 0,
                    "share_num", 0, "lauders", new JSONArray(), "create_time", now(),
                    "jouy_type", r.s("jouy_type", "旅行"), "country", r.s("country", ""));
            fill(j, r);
            arr("journeys").add(j);
            return okMsg("发表成功", obj("journey_id", id));
        });
        on("updateJourney", r -> {
            JSONObject j = own(r);
            String bad = check(r);
            if (bad != null) return fail(bad);
            fill(j, r);
            return okMsg("修改成功", null);
        });
        on("delJourneyList", r -> {
            JSONObject u = r.user();
            List<String> ids = r.list("journey_id");
            if (ids.isEmpty()) return fail("请选择要删除的印记");
            int n = 0;
            for (Object o : new ArrayList<>(arr("journeys"))) {
                JSONObject j = (JSONObject) o;
                if (ids.contains(j.getString("journey_id")) && j.getIntValue("user_id") == u.getIntValue("user_id")) {
                    arr("journeys").remove(j);
                    n++;
                }
            }
            return n == 0 ? fail("印记不存在") : okMsg("删除成功", null);
        });
        on("postLaudJourney", r -> {
            JSONObject u = r.user();
            JSONObject j = find("journeys", "journey_id", r.i("journey_id"));
            if (j == null) return fail("该印记不存在");
            JSONArray l = lauders(j);
            if (l.contains(u.getIntValue("user_id"))) return fail("您已经点过赞了");
            l.add(u.getIntValue("user_id"));
            j.put("laud_num", l.size());
            return okMsg("点赞成功", null);
        });
        on("reportJourney", r -> {
            JSONObject u = r.user();
            JSONObject j = find("journeys", "journey_id", r.i("journey_id"));
            if (j == null) return fail("该印记不存在");
            List<String> why = r.list("des");
            if (why.isEmpty()) return fail("请选择举报原因");
            arr("reports").add(obj("journey_id", j.get("journey_id"), "user_id", u.get("user_id"),
                    "des", new JSONArray(new ArrayList<Object>(why)), "content", r.s("content", ""), "create_time", now()));
            return okMsg("举报成功，我们会尽快处理", null);
        });
    }

    static String country(String c) {
        return "体育".equals(c) ? "运动" : c == null ? "" : c;
    }

    static JSONArray lauders(JSONObject j) {
        JSONArray l = j.getJSONArray("lauders");
        if (l == null) j.put("lauders", l = new JSONArray());
        return l;
    }

    static JSONObject own(StubServer.Req r) {
        JSONObject u = r.user();
        JSONObject j = find("journeys", "journey_id", r.i("journey_id"));
        if (j == null) throw new Refuse("该印记不存在");
        if (j.getIntValue("user_id") != u.getIntValue("user_id")) throw new Refuse("只能修改自己的印记");
        return j;
    }

    static String check(StubServer.Req r) {
        if (!has(r.s("title"))) return "请输入标题";
        if (r.list("content").isEmpty()) return "请添加印记内容";
        return null;
    }

    static void fill(JSONObject j, StubServer.Req r) {
        j.put("title", r.s("title").trim());
        j.put("content", new JSONArray(new ArrayList<Object>(r.list("content"))));
        for (String k : new String[]{"bg_photo", "address", "pay", "person", "time", "publish_city"}) {
            j.put(k, r.s(k) != null ? r.s(k) : j.getString(k) == null ? "" : j.getString(k));
        }
        if (!has(j.getString("bg_photo"))) {
            for (String c : r.list("content")) {
                if (c.startsWith("http")) {
                    j.put("bg_photo", c);
                    break;
                }
            }
        }
    }

    /** List rows; time is the publish time in seconds. */
    static JSONArray rows(List<JSONObject> js) {
        JSONArray out = new JSONArray();
        for (JSONObject j : js) out.add(row(j));
        return out;
    }

    static JSONObject row(JSONObject j) {
        JSONObject a = user(j.getIntValue("user_id"));
        return obj("mark_type", "yj", "journey_id", j.get("journey_id"), "title", j.get("title"),
                "bg_photo", j.getString("bg_photo") == null ? "" : j.getString("bg_photo"),
                "cover", a == null ? "" : a.get("cover"), "nick_name", a == null ? "" : a.get("nick_name"),
                "address", j.get("address"), "time", j.getLongValue("create_time"),
                "look_over", j.getIntValue("look_over"), "laud_num", j.getIntValue("laud_num"),
                "share_num", j.getIntValue("share_num"), "score", a == null ? 1 : a.getIntValue("score"),
                "user_id", j.get("user_id"), "jouy_type", j.get("jouy_type"), "country", j.get("country"));
    }
}
