/*
 * Handlers are registered by name through on(...) on the shared StubServer, and they exist only
 * once init() has run. Each handler reads request fields through r, finds users in the "users"
 * array, and answers with ok, okMsg or fail. Accounts, codes, photos, collections, orders, coupons
 * and wallet rows all sit in the arrays reached through arr(...), so one handler's writes are what
 * later handlers read. No payment is ever completed. Orders and charges start with paid 0, and
 * nothing here changes that.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.*;

/**
 * Stand-in for the app's backend server: accounts (register, login, codes, password/phone/mail,
 * profile, real-name check, appeal, photos), the sincerity deposit and compensation wallet,
 * collections, orders and coupons. Passwords are kept as the app sends them (MD5 hex).
 */
final class AccountApi {

    private AccountApi() {
    }

    static final String PHONE = "1\\d{10}";
    static final String MAIL = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

    static void init() {
        // 登录: username is the phone or the user name, password the MD5 the app sends
        on("login", r -> {
            String name = r.s("username", "").trim();
            JSONObject u = byName(name);
            if (!has(name) || u == null) return fail("该账号不存在");
            if (!u.getString("password").equalsIgnoreCase(r.s("password", ""))) return fail("账号或密码错误");
            return okMsg("登录成功", session(u));
        });
        // 注册 (RegisterActivity): phone, code from CheckPhone, password (MD5); the phone is the user name
        on("register", r -> {
            String phone = r.s("phone", "").trim();
            String pw = r.s("password", "");
            if (!phone.matches(PHONE)) return fail("请输入正确的手机号");
            if (!has(pw)) return fail("请输入密码");
            if (find("users", "phone", phone) != null) return fail("该手机号已注册");
            if (!takeCode(r.s("code"), phone)) return fail("验证码错误");
            int id = nextId("users", "user_id");
            JSONObject u = obj("user_id", id, "phone", phone, "password", pw.toLowerCase(),
                    "user_name", phone, "nick_name", "用户" + phone.substring(7), "real_name", "",
                    "gender", 1, "mail", "", "des", "",
                    "cover", "https://api.example/files/seed/avatar.png", "sincerity", "非诚信用户",
                    "check_identity", "0", "face_id", "", "score", 100, "accid", "u" + id,
                    "acctoken", hex(16), "seed", "0", "agang", "0", "city", "", "age", "",
                    "xq", new JSONArray(), "zp", new JSONArray(), "photos", new JSONArray(),
                    "loss_fee", "0", "sincerity_rank", 0, "sincerity_fee", 0);
            arr("users").add(u);
            return okMsg("注册成功", null);
        });
        // 发送短信验证码 (the code is kept here; tests read it with StubServer.lastCode(phone))
        on("CheckPhone", r -> {
            String phone = r.s("phone", "").trim();
            if (!phone.matches(PHONE)) return fail("请输入正确的手机号");
            sendCode(phone);
            return okMsg("验证码已发送，请注意查收", null);
        });
        on("checkMail", r -> {
            String mail = r.s("mail", "").trim();
            if (!mail.matches(MAIL)) return fail("邮箱格式不正确");
            sendCode(mail);
            return okMsg("验证码已发送到邮箱", null);
        });
        // 找回密码: phone or mail + the code sent there; password when given
        on("resetPassWord", r -> {
            String phone = r.s("phone", "").trim();
            // e-mail recovery names the account by its mail, whatever phone the device kept
            JSONObject u = has(r.s("mail")) ? find("users", "mail", r.s("mail").trim()) : null;
            if (u == null && has(phone)) u = find("users", "phone", phone);
            if (u == null) return fail("该手机号未注册");
            if (!takeCode(r.s("code"), u.getString("phone"), u.getString("mail"))) return fail("验证码错误");
            if (!has(r.s("password"))) return okMsg("验证成功", null);
            u.put("password", r.s("password").toLowerCase());
            return okMsg("密码重置成功，请重新登录", null);
        });
        on("setPassword", r -> {
            JSONObject u = r.user();
            if (!u.getString("password").equalsIgnoreCase(r.s("password", ""))) return fail("原密码错误");
            if (!has(r.s("n_password"))) return fail("请输入新密码");
            u.put("password", r.s("n_password").toLowerCase());
            return okMsg("密码修改成功，请重新登录", null);
        });
        on("setPhone", r -> {
            JSONObject u = r.user();
            String phone = r.s("phone", "").trim();
            if (!phone.matches(PHONE)) return fail("请输入正确的手机号");
            if (!u.getString("password").equalsIgnoreCase(r.s("pass_word", ""))) return fail("密码错误");
            if (find("users", "phone", phone) != null) return fail("该手机号已被绑定");
            if (!takeCode(r.s("code"), phone)) return fail("验证码错误");
            u.put("phone", phone);
            return okMsg("更换成功", null);
        });
        on("setMail", r -> {
            JSONObject u = r.user();
            String mail = r.s("mail", "").trim();
            if (!mail.matches(MAIL)) return fail("邮箱格式不正确");
            if (!u.getString("password").equalsIgnoreCase(r.s("pass_word", ""))) return fail("密码错误");
            if (!takeCode(r.s("code"), mail)) return fail("验证码错误");
            u.put("mail", mail);
            return okMsg("邮箱设置成功", null);
        });
        on("getUserInfo", r -> {
            JSONObject u = r.user();
            return ok(obj("user_id", u.get("user_id"), "real_name", u.get("real_name"), "nick_name", u.get("nick_name"),
                    "cover", u.get("cover"), "user_name", u.get("user_name"), "score", u.get("score"),
                    "user_mark", mark(u), "mail", u.get("mail"), "phone", u.get("phone"), "gender", u.get("gender"),
                    "des", u.get("des"), "sincerity", u.get("sincerity"), "check_identity", u.get("check_identity"),
                    "city", u.get("city"), "age", u.get("age")));
        });
        on("setCover", r -> {
            JSONObject u = r.user();
            Part f = r.files.get("cover");
            if (f == null) return fail("请选择头像");
            u.put("cover", fileUrl(r, f.data, f.filename, f.type));
            return okMsg("上传成功", obj("cover", u.getString("cover")));
        });
        // 编辑资料: nick_name (required), gender 1 男 / 2 女, des
        on("setUserInfo", r -> {
            JSONObject u = r.user();
            if (!has(r.s("nick_name"))) return fail("昵称不能为空");
            u.put("nick_name", r.s("nick_name").trim());
            if (r.i("gender") == 1 || r.i("gender") == 2) u.put("gender", r.i("gender"));
            if (r.s("des") != null) u.put("des", r.s("des").trim());
            return okMsg("保存成功", null);
        });
        // 信用足迹: the user's score changes, newest first ({des, score, time})
        on("getCreditRecord", r -> {
            JSONObject u = r.user();
            List<Object> mine = new ArrayList<>();
            for (Object o : arr("credit_records")) {
                if (((JSONObject) o).getIntValue("user_id") == u.getIntValue("user_id")) mine.add(o);
            }
            mine.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("time")));
            JSONArray out = new JSONArray();
            for (Object o : mine) {
                JSONObject c = (JSONObject) o;
                out.add(obj("des", c.get("des"), "score", c.get("score"), "time", c.get("time")));
            }
            return ok(out);
        });
        on("getUserPhoto", r -> ok(list(r.user(), "photos")));
        on("setUserPhoto", r -> {
            JSONObject u = r.user();
            JSONArray photos = list(u, "photos");
            Part f = r.files.get("photo");
            if (f != null) {
                photos.add(fileUrl(r, f.data, f.filename, f.type));
                return okMsg("上传成功", photos);
            }
            List<String> del = r.list("photo_id");
            if (del.isEmpty()) return fail("请选择照片");
            photos.removeAll(del);
            return okMsg("删除成功", photos);
        });
        // 实名认证: a valid 18-digit ID number (check digit) and a name
        on("checkCardId", r -> {
            String id = r.s("idcard", "").trim().toUpperCase();
            if (!has(r.s("realname"))) return fail("请输入真实姓名");
            if (!idCard(id)) return fail("身份证号码不正确");
            JSONObject u = find("users", "phone", r.s("phone", "").trim());
            if (u != null) {
                u.put("check_identity", "1");
                u.put("real_name", r.s("realname").trim());
                u.put("idcard", id);
            }
            return okMsg("实名认证成功", null);
        });
        on("addAppeal", r -> {
            if (!has(r.s("user_name")) || !has(r.s("real_name")) || !has(r.s("card_num"))) return fail("请填写完整信息");
            JSONObject a = new JSONObject();
            for (String k : r.p.keySet()) a.put(k, r.s(k));
            a.put("appeal_id", nextId("appeals", "appeal_id"));
            a.put("create_time", now());
            arr("appeals").add(a);
            return okMsg("申诉已提交，我们会尽快处理", null);
        });

        // ---- 诚意金 / 补偿金
        on("getUserLossFee", r -> {
            JSONObject u = r.user();
            JSONObject d = obj("loss_fee", u.getString("loss_fee"), "sincerity_rank", u.getIntValue("sincerity_rank"),
                    "sincerity_fee", u.getIntValue("sincerity_fee"));
            if (u.get("account") != null) d.put("account", u.get("account"));
            return ok(d);
        });
        on("refundedCERT", r -> {
            JSONObject u = r.user();
            if (u.getIntValue("sincerity_rank") == 0) return fail("您还没有缴纳诚意金");
            u.put("sincerity_rank", 0);
            u.put("sincerity_fee", 0);
            return okMsg("退款申请已受理", null);
        });
        on("applyGetLossFee", r -> {
            JSONObject u = r.user();
            String des = r.s("des", "");
            String acc = r.s("account[account]"), name = r.s("account[name]");
            if (!has(acc) || !has(name)) return fail("请填写完整的账户信息");
            JSONObject a = obj("name", name, "account", acc);
            if (!"支付宝".equals(des)) a.put("openback", r.s("account[et_kaihu]", ""));
            u.put("account", obj("des", "支付宝".equals(des) ? "支付宝" : "银行卡", "account", a));
            int fee = Integer.parseInt(u.getString("loss_fee"));
            if (fee < 1000) return fail("补偿金不足1000，账户已保存");
            u.put("loss_fee", "0");
            arr("withdrawals").add(obj("user_id", u.get("user_id"), "amount", fee, "account", u.get("account"), "create_time", now()));
            return okMsg("提现申请已提交", null);
        });
        // 缴纳诚意金: an unpaid order; the payment stand-in answers unpaid
        on("sincerityCERT", r -> {
            JSONObject u = r.user();
            int rank = r.i("sincerity_rank");
            int[] fees = {0, 2000, 1000, 200}; // 1 A级, 2 B级, 3 C级 (诚信金 as the pay screen shows it)
            if (rank < 1 || rank > 3) return fail("请选择诚意金等级");
            JSONObject o = order(u, "CERT", "诚意金", "诚意金等级" + rank, String.valueOf(fees[rank]));
            o.put("sincerity_rank", rank);
            return ok(pay(o, r.s("channel", "wxpay")));
        });

        // 钱包充值 (ChargeActivity via Retrofit): an unpaid charge of the user; the payment stand-ins answer unpaid
        on("createCharge", r -> {
            JSONObject u = r.user();
            if (r.d("amount") <= 0) return fail("请输入充值金额");
            JSONObject c = obj("charge_id", nextId("charges", "charge_id"), "user_id", u.get("user_id"),
                    "amount", r.s("amount"), "channel", r.s("channel"), "subject", r.s("subject", ""),
                    "body", r.s("body", ""), "paid", 0, "create_time", now());
            arr("charges").add(c);
            return ok(c);
        });

        // ---- 收藏
        on("pushCollection", r -> {
            JSONObject u = r.user();
            String type = r.s("type", "").toUpperCase();
            String colId = r.s("col_id");
            if (!has(type) || !has(colId)) return fail("收藏失败");
            for (Object o : arr("collections")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("user_id") == u.getIntValue("user_id") && type.equals(c.getString("col_type"))
                        && colId.equals(c.getString("col_id"))) return fail("您已经收藏过了");
            }
            JSONObject target = target(type, colId);
            if (target == null) return fail("收藏的内容不存在");
            JSONObject c = obj("collection_id", String.valueOf(nextId("collections", "collection_id")),
                    "user_id", u.get("user_id"), "col_type", type, "col_id", colId,
                    "col_name", has(target.getString("name")) ? target.getString("name") : r.s("col_content", ""),
                    "col_cover", target.getString("cover"), "col_score", target.getString("score"), "create_time", now());
            arr("collections").add(c);
            return okMsg("收藏成功", null);
        });
        on("getCollections", r -> {
            JSONObject u = r.user();
            List<Object> mine = new ArrayList<>();
            for (Object o : arr("collections")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("user_id") == u.getIntValue("user_id")) mine.add(c);
            }
            mine.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
            JSONArray out = new JSONArray();
            for (Object o : page(mine, Math.max(1, r.i("page")), 1, 10)) {
                JSONObject c = (JSONObject) o;
                out.add(obj("collection_id", c.getString("collection_id"), "col_type", c.get("col_type"),
                        "col_id", c.get("col_id"), "col_name", c.get("col_name"), "col_cover", c.get("col_cover"),
                        "col_score", c.getString("col_score") == null ? "" : c.getString("col_score")));
            }
            return ok(out);
        });
        on("deleteCollection", r -> {
            JSONObject u = r.user();
            List<String> ids = r.list("collection_id");
            if (ids.isEmpty()) return fail("请选择要删除的收藏");
            int n = 0;
            for (Object o : new ArrayList<>(arr("collections"))) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("user_id") == u.getIntValue("user_id") && ids.contains(c.getString("collection_id"))) {
                    arr("collections").remove(c);
                    n++;
                }
            }
            return n == 0 ? fail("收藏不存在") : okMsg("删除成功", null);
        });

        // ---- 订单 (page is 0-based here)
        on("getUserOrderLists", r -> {
            JSONObject u = r.user();
            String type = r.s("order_type"), status = r.s("order_status");
            List<Object> mine = new ArrayList<>();
            for (Object o : arr("orders")) {
                JSONObject x = (JSONObject) o;
                if (x.getIntValue("user_id") != u.getIntValue("user_id")) continue;
                if (has(type) && !"LATELY".equals(type) && !type.equals(x.getString("order_type"))) continue;
                if ("LATELY".equals(type) && x.getLongValue("create_time") < now() - 30L * 86400) continue;
                int paid = x.getIntValue("paid"), use = x.getIntValue("is_use"), ref = x.getIntValue("refunded");
                if ("待付款".equals(status) && paid != 0) continue;
                if ("待使用".equals(status) && !(paid == 1 && use == 0 && ref == 0)) continue;
                if ("待评价".equals(status) && use != 1) continue;
                if ("退款".equals(status) && ref != 1) continue;
                mine.add(x);
            }
            mine.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("create_time")));
            JSONArray out = new JSONArray();
            for (Object o : page(mine, r.i("page"), 0, 10)) {
                JSONObject x = (JSONObject) o;
                out.add(obj("order_no", x.get("order_no"), "subject", x.get("subject"), "body", x.get("body"),
                        "price", x.get("price"), "paid", x.get("paid"), "is_use", x.get("is_use"),
                        "refunded", x.get("refunded"), "order_type", x.get("order_type"), "create_time", x.get("create_time")));
            }
            return ok(out);
        });
        // 车票下单 (TicketQuery): an unpaid order, WeChat pay fields flat in data
        on("createOrder", r -> {
            JSONObject u = r.user();
            String amount = r.s("amount", "0");
            JSONObject o = order(u, "TRAIN", "火车票", r.s("body", ""), amount);
            return ok(pay(o, "wxpay"));
        });

        // ---- 优惠券: is_use=1 lists the unused ones (未使用 tab), is_use=0 the used ones
        on("getCoupons", r -> {
            JSONObject u = r.user();
            boolean used = r.i("is_use") == 0;
            JSONArray coupon = new JSONArray(), year = new JSONArray();
            for (Object o : arr("coupons")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("user_id") != u.getIntValue("user_id") || (c.getIntValue("used") == 1) != used) continue;
                JSONObject item = obj("coupon_id", c.get("coupon_id"), "name", c.get("name"), "price", c.get("price"),
                        "last_time", c.get("last_time"), "order_no", c.get("order_no"));
                ("year_coupon".equals(c.getString("kind")) ? year : coupon).add(item);
            }
            return ok(obj("coupon", coupon, "year_coupon", year));
        });
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject byName(String name) {
        if (!has(name)) return null;
        for (Object o : arr("users")) {
            JSONObject u = (JSONObject) o;
            if (name.equals(u.getString("phone")) || name.equalsIgnoreCase(u.getString("user_name"))
                    || name.equalsIgnoreCase(u.getString("mail"))) return u;
        }
        return null;
    }

    /** A new session: what LoginActivity / MyLogoPage keep. */
    static JSONObject session(JSONObject u) {
        return obj("token", newToken(u.getIntValue("user_id")), "user_id", u.get("user_id"),
                "check_identity", u.get("check_identity"), "accid", u.get("accid"), "acctoken", u.get("acctoken"),
                "cover", u.get("cover"), "sincerity", u.get("sincerity"), "user_name", u.get("user_name"),
                "nick_name", u.get("nick_name"), "mail", u.get("mail"), "phone", u.get("phone"),
                "gender", u.get("gender"), "des", u.get("des"), "face_id", u.get("face_id"), "score", u.get("score"));
    }

    static JSONObject mark(JSONObject u) {
        return obj("seed", u == null ? "0" : u.getString("seed"), "agang", u == null ? "0" : u.getString("agang"));
    }

    static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    /** GB 11643 check digit. */
    static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** name / cover / score of what a collection points at. */
    static JSONObject target(String type, String id) {
        JSONObject t;
        switch (type) {
            case "HOTEL":
                t = find("hotels", "shop_id", id);
                return t == null ? null : obj("name", t.get("hotel_name"), "cover", t.get("cover"), "score", t.get("allscore"));
            case "SHOP":
                t = find("shops", "shop_id", id);
                return t == null ? null : obj("name", t.get("nick_name"), "cover", t.get("cover"), "score", t.get("allscore"));
            case "TOUR":
                t = find("tours", "lj_id", id);
                return t == null ? null : obj("name", t.get("Name"), "cover", t.getString("BigImg").split(",")[0], "score", t.get("score"));
            case "GUIDE":
                t = find("guides", "guide_id", id);
                return t == null ? null : obj("name", t.get("guide_name"), "cover", t.get("cover"), "score", t.get("level"));
            case "JOURNEY":
                t = find("journeys", "journey_id", id);
                return t == null ? null : obj("name", t.get("title"), "cover", t.get("bg_photo"), "score", "");
            default:
                return null;
        }
    }

    /** A new order of the user; unpaid unless the caller marks it paid. */
    static JSONObject order(JSONObject u, String type, String subject, String body, String price) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(ZONE);
        String no = f.format(new java.util.Date()) + digits(4);
        JSONObject o = obj("order_no", no, "user_id", u.get("user_id"), "order_type", type, "subject", subject,
                "body", body, "price", price, "paid", 0, "is_use", 0, "refunded", 0, "create_time", now());
        arr("orders").add(o);
        return o;
    }

    /** Payment request for an order: Alipay order string and WeChat fields (the payment stand-ins answer unpaid). */
    static JSONObject pay(JSONObject o, String channel) {
        // The sign and nonce_str values are random hex, not signatures computed with a merchant
        // key. The ali_pay string is neither signed nor URL-encoded. So unlike a real backend's
        // payment request, neither the WeChat Pay nor the Alipay client would accept these fields
        // to start a payment.
        JSONObject wx = obj("appid", "wx_stub_app", "mch_id", "1000000001", "prepay_id", "wx" + o.getString("order_no"),
                "nonce_str", hex(8), "timestamp", String.valueOf(now()), "sign", hex(16).toUpperCase());
        JSONObject d = new JSONObject(true);
        d.putAll(wx);
        d.put("order_no", o.get("order_no"));
        d.put("ali_pay", "app_id=stub&out_trade_no=" + o.getString("order_no") + "&total_amount=" + o.getString("price")
                + "&subject=" + o.getString("subject") + "&sign=" + hex(16));
        d.put("wx_pay", wx);
        d.put("channel", channel);
        return d;
    }
}
