package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.StubServer.*;

/**
 * Stand-in for the app's backend server: home panel (banners, hot destinations, slogans) and the
 * services (服务): food shops and their packages, free coupons and paid packages, hotels, scenic
 * spots with audio guides, trains, flights, guides; plus the web pages the app opens.
 */
final class ServiceApi {

    private ServiceApi() {
    }

    static void init() {
        // ---- 首页
        on("getCarousel", r -> ok(arr("carousel")));
        on("getServeCarousel", r -> ok(arr("serve_carousel")));
        on("getHotWhither", r -> ok(arr("hot_whither")));
        on("getRollText", r -> ok(arr("roll_text")));
        on("getHotShopIndex", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : byCity("shops", "city", r.s("city"))) {
                out.add(obj("shop_id", s.get("shop_id"), "shop_name", s.get("nick_name"), "photo", s.get("cover")));
            }
            return out.isEmpty() ? fail("暂无数据") : ok(out);
        });

        // ---- 美食
        on("getHotCommodity", r -> {
            List<JSONObject> shops = near("shops", r.d("lat"), r.d("lan"));
            JSONArray out = new JSONArray();
            for (JSONObject s : shops.subList(0, Math.min(6, shops.size()))) {
                out.add(obj("shop_id", s.get("shop_id"), "nick_name", s.get("nick_name"), "picture", s.get("cover")));
            }
            return ok(out);
        });
        on("getCommodityUserList", r -> {
            String text = r.s("search_text"), city = r.s("city"), sort = r.s("sort_type");
            String kind = r.s("com_type"), spec = r.s("specific_type");
            double lat = r.d("lat"), lan = r.d("lan");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : arr("shops")) {
                JSONObject s = (JSONObject) o;
                if (has(text) && !(contains(s.getString("nick_name"), text) || contains(s.getString("industry"), text)
                        || contains(s.getString("industry_category"), text) || contains(s.getString("address"), text))) continue;
                if (has(city) && !city.startsWith("全") && !(sameCity(city, s.getString("city")) || sameCity(city, s.getString("district")))) continue;
                if (has(kind) && !kind.startsWith("全") && !sameCity(kind, s.getString("industry"))) continue;
                if (has(spec) && !spec.startsWith("全") && !sameCity(spec, s.getString("industry_category"))) continue;
                found.add(s);
            }
            if ("range".equals(sort)) found.sort(Comparator.comparingInt(s -> juli(s, lat, lan)));
            if ("comment".equals(sort)) found.sort(Comparator.comparingDouble(s -> -s.getDoubleValue("allscore")));
            if ("sales".equals(sort)) found.sort(Comparator.comparingInt(s -> -s.getIntValue("sales_volume")));
            if (found.isEmpty()) return fail("当前数据为空");
            JSONArray out = new JSONArray();
            for (JSONObject s : found) {
                out.add(obj("shop_id", s.get("shop_id"), "nick_name", s.get("nick_name"), "industry", s.get("industry"),
                        "industry_category", s.get("industry_category"), "sales_volume", s.get("sales_volume"),
                        "allscore", s.getString("allscore"), "average", s.getString("average"), "cover", s.get("cover"),
                        "juli", juli(s, lat, lan), "address", s.get("address"), "city", s.get("city")));
            }
            return ok(out);
        });
        on("getCommodityList", r -> {
            JSONObject s = find("shops", "shop_id", r.i("shop_id"));
            if (s == null) return fail("商家不存在");
            JSONArray coms = new JSONArray();
            for (Object o : s.getJSONArray("commodities")) {
                JSONObject c = (JSONObject) o;
                coms.add(obj("com_id", c.get("com_id"), "com_cover", c.get("com_cover"), "com_name", c.get("com_name"),
                        "com_use_time", c.get("com_use_time"), "com_use_date", c.get("com_use_date"),
                        "com_price", c.get("com_price"), "com_ms_price", c.get("com_ms_price"), "com_bh_price", c.get("com_bh_price")));
            }
            return ok(obj("com_list", coms, "shop_info", obj("shop_id", s.get("shop_id"), "shop_name", s.get("nick_name"),
                    "cover", s.get("cover"), "address", s.get("address"), "service_phone", s.get("service_phone"),
                    "lat", s.get("lat"), "lon", s.get("lon"), "picture", s.get("picture"))));
        });
        on("getCommodityInfo", r -> {
            JSONObject c = commodity(r.i("shop_id"), r.i("com_id"));
            if (c == null) return fail("商品不存在");
            return ok(obj("shop_id", r.i("shop_id"), "com_id", c.get("com_id"), "com_name", c.get("com_name"),
                    "bg_photo", c.get("com_cover"), "com_price", c.get("com_price"), "com_ms_price", c.get("com_ms_price"),
                    "com_bh_price", c.get("com_bh_price"), "com_content", c.get("com_content"), "com_syxz", c.get("com_syxz")));
        });
        // 领取免费券: a paid 0-price order (the voucher) and a coupon of the user
        on("pullFreeCoupon", r -> {
            JSONObject u = r.user();
            JSONObject s = find("shops", "shop_id", r.i("shop_id")), c = commodity(r.i("shop_id"), r.i("com_id"));
            if (c == null) return fail("商品不存在");
            for (Object o : arr("orders")) {
                JSONObject x = (JSONObject) o;
                if (x.getIntValue("user_id") == u.getIntValue("user_id") && x.getIntValue("com_id") == c.getIntValue("com_id")
                        && x.getIntValue("shop_id") == s.getIntValue("shop_id") && "0".equals(x.getString("price"))
                        && x.getIntValue("is_use") == 0) return fail("您已领取过该券，请先使用");
            }
            JSONObject x = voucher(u, s, c, "0");
            x.put("paid", 1);
            arr("coupons").add(obj("coupon_id", nextId("coupons", "coupon_id"), "user_id", u.get("user_id"), "kind", "coupon",
                    "name", c.get("com_name"), "price", c.get("com_bh_price"), "order_no", x.get("order_no"), "used", 0,
                    "last_time", now() + 30L * 86400));
            return okMsg("领取成功", x.getString("order_no"));
        });
        // 购买套餐: an unpaid order (or the unpaid order_no given); the payment stand-ins answer unpaid
        on("buyChargeCoupon", r -> {
            JSONObject u = r.user();
            JSONObject x = find("orders", "order_no", r.s("order_no"));
            if (x != null && x.getIntValue("user_id") != u.getIntValue("user_id")) x = null;
            if (x == null) {
                JSONObject s = find("shops", "shop_id", r.i("shop_id")), c = commodity(r.i("shop_id"), r.i("com_id"));
                if (c == null) return fail("商品不存在");
                x = voucher(u, s, c, c.getString("com_price"));
            }
            if (x.getIntValue("paid") == 1) return fail("该订单已支付");
            JSONObject d = AccountApi.pay(x, r.s("channel", "wxpay"));
            d.put("code", 1);
            d.put("msg", "下单成功");
            return ok(d);
        });
        on("getChargeCouponInfo", r -> {
            JSONObject u = r.user();
            JSONObject x = find("orders", "order_no", r.s("order_no"));
            if (x == null || x.getIntValue("user_id") != u.getIntValue("user_id")) return fail("订单不存在");
            JSONObject s = find("shops", "shop_id", x.getIntValue("shop_id"));
            JSONObject c = commodity(x.getIntValue("shop_id"), x.getIntValue("com_id"));
            if (s == null || c == null) return fail("订单不存在");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setTimeZone(ZONE);
            return ok(obj("order_no", x.get("order_no"), "qr_code", x.get("order_no") + "-" + x.get("secret_key"),
                    "secret_key", x.get("secret_key"), "shop_name", s.get("nick_name"), "address", s.get("address"),
                    "lat", s.get("lat"), "lon", s.get("lon"), "cover", c.get("com_cover"), "com_name", c.get("com_name"),
                    "com_syxz", c.get("com_syxz"), "ms_price", c.get("com_ms_price"), "pay_price", x.get("price"),
                    "num", 1, "create_time", f.format(new Date(x.getLongValue("create_time") * 1000))));
        });

        // ---- 酒店
        on("getHotHotel", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject h : byCity("hotels", "city", r.s("place"))) {
                out.add(obj("shop_id", h.get("shop_id"), "nick_name", h.get("hotel_name"), "picture", h.get("cover")));
            }
            return ok(out);
        });
        on("getHotelUserList", r -> {
            String text = r.s("search_text");
            double lat = r.d("lat"), lan = r.d("lan");
            JSONArray out = new JSONArray();
            for (JSONObject h : byCity("hotels", "city", r.s("place"))) {
                if (has(text) && !(contains(h.getString("hotel_name"), text) || contains(h.getString("address"), text))) continue;
                int min = Integer.MAX_VALUE;
                for (Object o : h.getJSONArray("home_list")) min = Math.min(min, ((JSONObject) o).getIntValue("home_price"));
                out.add(obj("shop_id", h.get("shop_id"), "nick_name", h.get("hotel_name"), "industry", "酒店",
                        "industry_category", h.get("hotel_level"), "hotel_level", h.get("hotel_level"),
                        "sales_volume", h.get("sales_volume"), "allscore", h.getString("allscore"),
                        "average", String.valueOf(min == Integer.MAX_VALUE ? 0 : min), "cover", h.get("cover"),
                        "address", h.get("address"), "juli", juli(h, lat, lan)));
            }
            return out.isEmpty() ? fail("暂无数据") : ok(out);
        });
        on("getHotelList", r -> {
            JSONObject h = find("hotels", "shop_id", r.i("shop_id"));
            if (h == null) return fail("酒店不存在");
            return ok(obj("hotel_info", obj("hotel_id", h.get("shop_id"), "hotel_name", h.get("hotel_name"),
                    "hotel_level", h.get("hotel_level"), "address", h.get("address"), "cover", h.get("cover"),
                    "service_phone", h.get("service_phone"), "lat", h.get("lat"), "lon", h.get("lon"),
                    "picture", h.get("picture")), "home_list", h.get("home_list")));
        });
        on("getHotelDataInfo", r -> {
            JSONObject h = find("hotels", "shop_id", r.i("shop_id"));
            return h == null ? fail("酒店不存在") : ok(obj("picture", h.get("picture"), "hotel_name", h.get("hotel_name")));
        });

        // ---- 景点
        on("getTourListByArea", r -> {
            JSONArray out = new JSONArray();
            for (Object o : arr("tours")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("parent") != 0) continue;
                if (has(r.s("area")) && !sameCity(r.s("area"), t.getString("AreaName"))) continue;
                out.add(tour(t));
            }
            return ok(out);
        });
        on("searchTourList", r -> {
            String text = r.s("searchText");
            JSONArray out = new JSONArray();
            for (Object o : arr("tours")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("parent") == 0 && has(text) && (contains(t.getString("Name"), text)
                        || contains(t.getString("AreaName"), text) || contains(t.getString("Introduce"), text))) out.add(tour(t));
            }
            return out.isEmpty() ? fail("没有找到相关景点") : ok(out);
        });
        on("getTourInfoList", r -> {
            JSONObject t = find("tours", "lj_id", r.i("lj_id"));
            if (t == null) return fail("景点不存在");
            JSONArray info = new JSONArray(), spots = new JSONArray();
            JSONObject i = tour(t);
            for (String k : new String[]{"Address", "AreaName", "PicImg", "Telephone", "kf_time"}) i.put(k, t.get(k));
            info.add(i);
            for (Object o : arr("tours")) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("parent") == t.getIntValue("lj_id")) {
                    spots.add(obj("lj_id", s.get("lj_id"), "Name", s.get("Name"), "PicImg", s.get("PicImg")));
                }
            }
            return ok(obj("info", info, "list", spots));
        });
        on("getTourInfoMp3", r -> {
            JSONObject t = find("tours", "lj_id", r.i("lj_id"));
            if (t == null) return fail("景点不存在");
            JSONObject d = tour(t);
            for (String k : new String[]{"Address", "PicImg", "Mp3Url"}) d.put(k, t.get(k));
            return ok(d);
        });

        // ---- 车票, 机票
        on("searchTrainList", r -> {
            String from = r.s("from", ""), to = r.s("to", "");
            if (!has(from) || !has(to)) return fail("请输入出发地和目的地");
            if (!has(r.s("date"))) return fail("请选择出发日期");
            JSONArray out = new JSONArray();
            for (Object o : arr("trains")) {
                JSONObject t = (JSONObject) o;
                if (!sameCity(from, t.getString("currentStartStationName")) || !sameCity(to, t.getString("currentEndStationName"))) continue;
                JSONObject x = new JSONObject(true);
                x.putAll(t);
                x.put("date", r.s("date", ""));
                out.add(x);
            }
            return out.isEmpty() ? fail("没有查询到" + from + "到" + to + "的车次") : ok(obj("train", out));
        });
        on("searchFlyList", r -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(ZONE);
            if (r.s("date", "").compareTo(day.format(new Date())) < 0) return fail("请选择今天或以后的出发日期");
            JSONArray out = new JSONArray();
            for (Object o : arr("flights")) {
                JSONObject f = (JSONObject) o;
                if (f.getString("orgCityCode").equalsIgnoreCase(r.s("from", "")) && f.getString("dstCityCode").equalsIgnoreCase(r.s("to", ""))) out.add(f);
            }
            return out.isEmpty() ? fail("没有查询到航班") : ok(out);
        });

        // ---- 导游
        on("getGuideUserList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : byCity("guides", "place", r.s("place"))) {
                out.add(obj("guide_id", g.get("guide_id"), "nick_name", g.get("guide_name"), "tags", g.get("tags"),
                        "price", g.getString("price"), "cover", g.get("cover"), "place", g.get("place")));
            }
            return ok(out);
        });
        on("getGuideInfo", r -> {
            JSONObject g = find("guides", "guide_id", r.i("guide_id"));
            if (g == null) return fail("导游不存在");
            JSONObject d = new JSONObject(true);
            d.putAll(g);
            d.put("gid", g.get("guide_id"));
            d.put("price", g.getString("price"));
            return ok(d);
        });
        on("buyChargeGuide", r -> {
            JSONObject u = r.user();
            JSONObject g = find("guides", "guide_id", r.i("guide_id"));
            if (g == null) return fail("导游不存在");
            JSONObject x = AccountApi.order(u, "GUIDE", "导游：" + g.getString("guide_name"),
                    r.s("des", "") + " " + r.s("order_time", ""), g.getString("price"));
            x.put("guide_id", g.get("guide_id"));
            x.put("address", r.s("address", ""));
            x.put("phone", r.s("phone", ""));
            return ok(AccountApi.pay(x, "wxpay"));
        });
    }

    // ---------------------------------------------------------------- helpers

    static List<JSONObject> byCity(String list, String key, String city) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(list)) {
            JSONObject x = (JSONObject) o;
            if (!has(city) || sameCity(city, x.getString(key))) out.add(x);
        }
        out.sort(Comparator.comparingInt(x -> -x.getIntValue("sales_volume")));
        return out;
    }

    static List<JSONObject> near(String list, double lat, double lan) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(list)) out.add((JSONObject) o);
        if (lat != 0 || lan != 0) out.sort(Comparator.comparingInt(x -> juli(x, lat, lan)));
        else out.sort(Comparator.comparingInt(x -> -x.getIntValue("sales_volume")));
        return out;
    }

    static int juli(JSONObject x, double lat, double lan) {
        return lat == 0 && lan == 0 ? 0 : metres(lat, lan, x.getDoubleValue("lat"), x.getDoubleValue("lon"));
    }

    static JSONObject commodity(int shopId, int comId) {
        JSONObject s = find("shops", "shop_id", shopId);
        if (s == null) return null;
        for (Object o : s.getJSONArray("commodities")) {
            if (((JSONObject) o).getIntValue("com_id") == comId) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject voucher(JSONObject u, JSONObject s, JSONObject c, String price) {
        JSONObject x = AccountApi.order(u, "BUY", s.getString("nick_name"), c.getString("com_name"), price);
        x.put("shop_id", s.get("shop_id"));
        x.put("com_id", c.get("com_id"));
        x.put("secret_key", digits(10));
        return x;
    }

    static JSONObject tour(JSONObject t) {
        return obj("lj_id", t.get("lj_id"), "Name", t.get("Name"), "Introduce", t.get("Introduce"),
                "BigImg", t.getString("BigImg") == null ? "" : t.getString("BigImg"), "AreaName", t.get("AreaName"));
    }

    /** The web pages the app opens in a WebView or hands to share targets. */
    static String page(String rawPath, StubServer.Req r) throws Exception {
        String path = URLDecoder.decode(rawPath, "UTF-8");
        if (path.contains("/shareJourneyShow/")) {
            JSONObject j = find("journeys", "journey_id", path.substring(path.lastIndexOf('/') + 1));
            if (j == null) return null;
            StringBuilder b = new StringBuilder("<h1>").append(esc(j.getString("title"))).append("</h1>");
            for (Object c : j.getJSONArray("content")) {
                String s = String.valueOf(c);
                b.append(s.startsWith("http") ? "<p><img src=\"" + esc(s) + "\"/></p>" : "<p>" + esc(s) + "</p>");
            }
            return html(j.getString("title"), b.toString());
        }
        if (path.endsWith("/showOneGroup")) {
            JSONObject g = find("groups", "group_id", r.i("group_id"));
            if (g == null) return null;
            return html(g.getString("group_name"), "<h1>" + esc(g.getString("group_name")) + "</h1><p>"
                    + esc(g.getString("place_start")) + " → " + esc(g.getString("place_last")) + "</p><p>"
                    + esc(g.getString("content")) + "</p>");
        }
        JSONObject pages = db.getJSONObject("pages");
        String body = pages == null ? null : pages.getString(path);
        return body == null ? null : html(path.substring(path.lastIndexOf('/') + 1), body);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
