/*
 * Runs the services screens end to end under Robolectric: the hub, food shops and packages,
 * package payment, hotels, scenic spots with the audio guide, train and flight tickets, and
 * guides. Before each test the server is started and a user logged in, and each test opens its
 * screen with AppDriver.start and moves on with AppDriver.next. Results are checked on screen, in
 * toasts, in ShadowMediaPlayer states, and for orders through a direct call to the order-list API
 * or through AccountJobsTest.records. The local helpers read RecyclerView rows by binding fresh
 * holders and tap rows after forcing a layout. They also answer the city picker and passenger
 * screens through receiveResult and work the drop-down menu, which must be opened before its lists
 * appear.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.find;
import static dxg.dxg_company.support.AppDriver.dialogClick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import dxg.dxg_company.R;
import dxg.dxg_company.fuwu.FuwuBangActivity;
import dxg.dxg_company.fuwu.act.EatDrinkActivity;
import dxg.dxg_company.fuwu.act.EnjoyplacesActivity;
import dxg.dxg_company.fuwu.act.GuideActivity;
import dxg.dxg_company.fuwu.act.JiudianActivity;
import dxg.dxg_company.fuwu.act.TicketActivity;
import dxg.dxg_company.fuwu.act.TicketFlyActivity;
import dxg.dxg_company.fuwu.act.TicketQuery;
import dxg.dxg_company.mine.MyOrderActivity;
import dxg.dxg_company.support.AppDriver;
import dxg.dxg_company.utils.SPUtils;

/** Services (服务) S1-S7: hub, food and packages, package payment, hotels, scenic spots, tickets, guides. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Before
    public void start() {
        // Runs before every test, so each starts with the server up and a logged-in session the
        // screens read from.
        AppDriver.server();
        AppDriver.login(); // 13800000001; the device is located in 北京市 (stand-in default)
    }

    // ------------------------------------------------------------------ S1

    @Test
    public void s1HubShowsBannersHotHotelsShopsAndTours() {
        final FuwuBangActivity a = AppDriver.start(FuwuBangActivity.class);
        // The three lists and the banner pager fill in from separate requests, so all four are
        // waited for together.
        AppDriver.waitFor("hub lists", () -> count(a, R.id.recy) > 0 && count(a, R.id.recy2) > 0 && count(a, R.id.recy3) > 0
                && ((ViewPager) a.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals(Arrays.asList("江城大酒店", "东湖宾馆"), rows(a, R.id.recy));   // 热门酒店 (武汉)
        assertEquals("四季民福烤鸭", rows(a, R.id.recy2).get(0));                    // 热门商家, nearest first
        assertEquals(Arrays.asList("故宫博物院"), rows(a, R.id.recy3));             // 热门景点 of 北京
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager has no child views until it is measured and laid out, and the banner click
        // needs one.
        layout(pager);
        AppDriver.click(pager.getChildAt(0));      // a banner opens its page, not its picture
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("cover");
        // A banner opens the page it links to, passed as the "cover" extra, and the address must
        // contain one of the two known paths.
        assertTrue(url, url.contains("/Android/jifen/") || url.contains("yqyl_index"));
        // Row 1 of the hot-hotel list is the second hotel, and its detail must show that name.
        tapRow(a, R.id.recy, 1);
        Activity hotel = AppDriver.next(a);
        AppDriver.waitFor("hotel", () -> "东湖宾馆".equals(text(hotel, R.id.tv_name)));
    }

    // ------------------------------------------------------------------ S2

    @Test
    public void s2FoodListSearchFilterShopPackageCouponAndQr() {
        final EatDrinkActivity a = AppDriver.start(EatDrinkActivity.class);
        AppDriver.waitFor("shops", () -> count(a, R.id.recy) == 4);
        // Setting the text triggers the screen's search, which narrows the four shops to one.
        search(a, "热干");
        AppDriver.waitFor("search", () -> count(a, R.id.recy) == 1);
        assertTrue(rows(a, R.id.recy).get(0).startsWith("蔡林记热干面"));
        search(a, "没有这家店");
        // A search with no match shows the empty view instead of rows.
        AppDriver.waitFor("empty", () -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        menu(a, 2, "人气最高");                                      // 智能排序 -> 人气最高
        AppDriver.waitFor("sorted", () -> rows(a, R.id.recy).get(0).startsWith("蔡林记热干面"));
        // The tab header takes the chosen label.
        assertEquals("人气最高", texts(tabs(a)).get(2));
        // Picking in tab 0 goes through menu()'s two steps: the left item matching the text, then
        // the first item on the right.
        menu(a, 0, "娱乐");                                          // 全部美食 -> 休闲娱乐 -> KTV
        AppDriver.waitFor("ktv", () -> count(a, R.id.recy) == 1 && rows(a, R.id.recy).get(0).startsWith("星空KTV"));

        Activity pkg = openPackage("蔡林记热干面");
        assertTrue(AppDriver.texts(pkg).containsAll(Arrays.asList("热干面+蛋酒早餐", "帮惠价￥3", "门市价￥15")));
        assertEquals(Arrays.asList("热干面 1碗 ￥8", "蛋酒 1碗 ￥7"), rows(pkg, R.id.recyclerview));
        // The coupon is free, so buying shows a notice dialog and then opens the voucher screen.
        AppDriver.click(pkg.findViewById(R.id.tv_gou));
        dialogClick("我知道了");
        // The voucher screen starts only after the server answers, so the test waits for a started
        // activity before taking it.
        AppDriver.waitFor("voucher", () -> shadowOf(pkg).peekNextStartedActivity() != null);
        final Activity qr = AppDriver.next(pkg);
        AppDriver.waitFor("voucher info", () -> text(qr, R.id.tv_order_number).startsWith("订单号："));
        assertEquals("蔡林记热干面 热干面+蛋酒早餐", text(qr, R.id.tv_name));
        // A free coupon shows a total of 0.
        assertEquals("订单总价：0", text(qr, R.id.tv_total_price));
        AppDriver.click(qr.findViewById(R.id.iv_qrccode));
        Activity big = AppDriver.next(qr);
        // Tapping the QR code opens a larger view that must hold a drawable.
        assertNotNull(((ImageView) big.findViewById(R.id.iv_)).getDrawable());
        AppDriver.click(pkg.findViewById(R.id.tv_gou));              // the same free coupon again
        dialogClick("我知道了");
        // A second claim of the same coupon is refused with a toast.
        AppDriver.waitFor("refused", () -> "您已领取过该券，请先使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ S3

    @Test
    public void s3PayingAPackageAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Activity pkg = openPackage("靓靓蒸虾");
        AppDriver.click(pkg.findViewById(R.id.tv_buy));
        final Activity pay = AppDriver.next(pkg);
        // The iv_alipay option answers with a failure toast, and no payment goes through.
        AppDriver.click(pay.findViewById(R.id.iv_alipay));
        AppDriver.click(pay.findViewById(R.id.btn_confirm));
        AppDriver.waitFor("alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(pay.findViewById(R.id.iv_wechatpay));
        AppDriver.click(pay.findViewById(R.id.btn_confirm));
        // Both tries created an order, hence 2 unpaid orders; the iv_wechatpay path finds no app
        // for it and starts no screen.
        AppDriver.waitFor("two orders", () -> unpaid(pay, "双人蒸虾套餐") == 2);   // no WeChat on the device
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertTrue(AppDriver.texts(pay).contains("确认支付"));
        // 我的订单 > 待付款 > 去支付 > 支付宝: that order is paid by its number and stays unpaid
        final Activity mine = AppDriver.start(MyOrderActivity.class);
        ((ViewPager) mine.findViewById(R.id.myorder_pager)).setCurrentItem(1);
        // Tab 1 of My orders lists unpaid orders; MineJobsTest's helpers find that tab's list and
        // wait until it has three rows.
        AppDriver.waitFor("unpaid tab", () -> MineJobsTest.list(mine, 1) != null && MineJobsTest.rows(MineJobsTest.list(mine, 1)).size() == 3);
        AdapterView<?> tab = MineJobsTest.list(mine, 1);
        assertTrue(MineJobsTest.rows(tab).get(0).contains("双人蒸虾套餐 168 待支付 去支付"));   // newest first
        // The pay button of row 0, the newest order, opens the payment screen for that existing
        // order.
        AppDriver.click(((ListAdapter) tab.getAdapter()).getView(0, null, tab).findViewById(R.id.tv_zhuangtai02));
        final Activity again = AppDriver.next(mine);
        // Clears the earlier failure toast so the wait below matches only this attempt's answer.
        ShadowToast.reset();
        AppDriver.click(again.findViewById(R.id.iv_alipay));
        AppDriver.click(again.findViewById(R.id.btn_confirm));
        AppDriver.waitFor("alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Paying an existing order by its number creates no new order, so the count stays at 2.
        assertEquals(2, unpaid(again, "双人蒸虾套餐"));             // no new order
    }

    // ------------------------------------------------------------------ S4

    @Test
    public void s4HotelSearchListDetailPhotosAndOrderForm() {
        Activity j = AppDriver.start(JiudianActivity.class);
        AppDriver.click(j.findViewById(R.id.rl_destination));
        pick(j, "北京", null);
        AppDriver.click(j.findViewById(R.id.rl_timepicker));          // a stay next month: the calendar starts this month
        // Child 1 of the calendar is next month, since the calendar starts at the current month;
        // days are labelled with their price on a second line.
        ViewGroup months = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dpv_calendar)).getChildAt(0);
        AppDriver.click(find(months.getChildAt(1), "10\n￥100"));
        AppDriver.click(find(months.getChildAt(1), "12\n￥100"));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Next month as a 1-based number; Calendar.MONTH is 0-based. Example: in December MONTH is
        // 11, (11+1)%12+1 gives 1 (January); in March MONTH is 2, which gives 4.
        int next = (Calendar.getInstance().get(Calendar.MONTH) + 1) % 12 + 1;
        // Ten to twelve is two nights.
        assertEquals(next + "月10日 入住 " + next + "月12日 退房 共2晚", text(j, R.id.tv_ruzhu) + " " + text(j, R.id.tv_leave));
        AppDriver.click(j.findViewById(R.id.btn_find_hotel));
        final Activity h = AppDriver.next(j);
        AppDriver.waitFor("hotels", () -> count(h, R.id.recyclerview) == 1);
        assertTrue(rows(h, R.id.recyclerview).get(0).startsWith("王府井酒店 4.8分 ￥299起"));
        tapRow(h, R.id.recyclerview, 0);
        final Activity d = AppDriver.next(h);
        // The detail has two room types; the cheaper room is row 1.
        AppDriver.waitFor("rooms", () -> count(d, R.id.recyclerview) == 2);
        assertEquals("五星级", text(d, R.id.tv_type));
        assertTrue(rows(d, R.id.recyclerview).get(1).startsWith("经济单人间  无窗 18㎡ ￥299"));
        // The first tap on the favourite button adds it, with a success toast.
        AppDriver.click(d.findViewById(R.id.fab_like)); // the first tap adds the favourite
        AppDriver.waitFor("favourite", () -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(d.findViewById(R.id.tv_detail));
        final Activity photos = AppDriver.next(d);
        AppDriver.waitFor("photos", () -> ((ViewPager) photos.findViewById(R.id.vp)).getAdapter() != null);
        // The photo screen's pager holds two pictures.
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.vp)).getAdapter().getCount());
        tapRow(d, R.id.recyclerview, 0);
        Activity form = AppDriver.next(d);
        AppDriver.click(form.findViewById(R.id.tv_submitorder));
        // Submitting the room form only shows a toast here.
        assertEquals("提交订单", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ S5

    @Test
    public void s5ScenicSpotsListDetailAndAudioGuide() {
        final Activity a = AppDriver.start(EnjoyplacesActivity.class);
        // Opening the screen locates the device and asks in a dialog whether to use the found
        // city.
        AppDriver.waitFor("located", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前定位到城市：北京市"));
        dialogClick("确定");
        AppDriver.waitFor("北京", () -> rows(a, R.id.recyclerview).equals(Arrays.asList("故宫博物院 明清两代的皇家宫殿。")));
        AppDriver.click(a.findViewById(R.id.tv_update));             // 更换城市 -> 武汉
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = wheel(picker);
        // The city wheel is set to the index of the wanted city among its displayed values; an
        // unknown city would give -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf("武汉"));
        AppDriver.click(find(picker, "完成"));
        AppDriver.waitFor("武汉", () -> count(a, R.id.recyclerview) == 2);
        tapRow(a, R.id.recyclerview, 0);
        final Activity spot = AppDriver.next(a);
        AppDriver.waitFor("spot", () -> count(spot, R.id.recyclerview) == 2);
        assertEquals("黄鹤楼", text(spot, R.id.tv_name));
        assertEquals(Arrays.asList("黄鹤楼主楼", "搁笔亭"), rows(spot, R.id.recyclerview));
        tapRow(spot, R.id.recyclerview, 1);
        final Activity guide = AppDriver.next(spot);
        AppDriver.waitFor("audio guide", () -> "搁笔亭".equals(text(guide, R.id.tv_name)));
        // the device plays the track (1.5 s) like a real player: a call on a released player throws
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each media player the app creates is recorded in order, and any call made in an invalid
        // state fails the test, as a real player would.
        ShadowMediaPlayer.setCreateListener((p, s) -> {
            s.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(s);
        });
        // The guide track gets a duration of 1500 ms and no preparation delay, so it starts as
        // soon as it is played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://api.example/files/seed/tour12.mp3"),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
        AppDriver.click(guide.findViewById(R.id.tv_play));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Waiting 1800 ms, longer than the 1500 ms track, lets it play to its end.
        AppDriver.pause(1800);                                       // the track ends
        AppDriver.click(guide.findViewById(R.id.tv_play));           // plays again from the start
        // Playing again creates a second player, which is the one that starts.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        AppDriver.click(guide.findViewById(R.id.tv_play));           // pause
        // A third tap pauses that second player.
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(1).getState());
    }

    // ------------------------------------------------------------------ S6

    @Test
    public void s6TrainSearchListOrderWithPassengersAndTotal() {
        final TicketActivity t = AppDriver.start(TicketActivity.class);
        // The start station is filled in from the device's location.
        AppDriver.waitFor("located", () -> "北京".equals(text(t, R.id.et_train_start)));
        AppDriver.click(t.findViewById(R.id.et_train_end));
        pick(t, "武汉", "WUH");
        // Swapping reverses the stations, so the search runs from the second city to the first.
        AppDriver.click(t.findViewById(R.id.iv_transform));          // 武汉 -> 北京
        String date = text(t, R.id.tv_shijian);
        AppDriver.click(t.findViewById(R.id.btn_search_ticket));
        final TicketQuery q = (TicketQuery) AppDriver.next(t);
        AppDriver.waitFor("trains", () -> count(q, R.id.rcy_ticket) == 3);
        // The list shows the date without its year. Example: 2030-12-20 from index 5 gives 12-20.
        assertEquals(date.substring(5), text(q, R.id.tv_date));
        assertTrue(rows(q, R.id.rcy_ticket).get(0).startsWith("武汉 G79 北京西 08:00"));
        final Object first = ((RecyclerView) q.findViewById(R.id.rcy_ticket)).getAdapter();
        // Months in CalendarDay are 0-based here, so 11 is shown as 12月 below.
        q.SendMessageValue(CalendarDay.from(2030, 11, 20));          // a day picked on the calendar
        // The screen hides its loading view once the new day's trains have arrived.
        AppDriver.waitFor("trains of 12-20", () -> q.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertTrue(((RecyclerView) q.findViewById(R.id.rcy_ticket)).getAdapter() != first);   // the new day's list
        assertEquals(3, count(q, R.id.rcy_ticket));
        assertEquals("12月20日", text(q, R.id.tv_date));
        tapRow(q, R.id.rcy_ticket, 2);                                // Z38: 硬座/硬卧/软卧
        final Activity o = AppDriver.next(q);
        assertEquals("Z38", text(o, R.id.tv_number));
        // A passenger with an empty name and ID is refused with a toast, and no result is
        // returned.
        passenger(o, "", "", null);
        assertEquals("姓名或证件号码不能为空", ShadowToast.getTextOfLatestToast());
        passenger(o, "张三", "420100199001011234", "硬卧");
        passenger(o, "李四", "420100199202022345", "软卧");
        // The total is the sum of the chosen seats; the third passenger adds 136.0, for 802.0.
        assertEquals("666.0", text(o, R.id.tv_ticket_price));
        assertTrue(AppDriver.texts(o).containsAll(Arrays.asList("张三", "硬卧", "李四", "软卧")));
        AppDriver.click(o.findViewById(R.id.rl_2));                   // another seat row, then a third passenger
        passenger(o, "王五", "420100199303033456", "硬座");
        assertEquals("802.0", text(o, R.id.tv_ticket_price));

        // The flight screen is opened directly with the extras a search would pass, including both
        // airport codes.
        final Activity fly = AppDriver.start(TicketFlyActivity.class, new Intent().putExtra("from", "武汉").putExtra("to", "北京")
                .putExtra("date", "2030-12-20").putExtra("code", "WUH").putExtra("code2", "PEK"));
        assertTrue(AppDriver.texts(fly).containsAll(Arrays.asList("机票查询", "武汉", "北京", "12-20")));
        AppDriver.waitFor("flights", () -> count(fly, R.id.rcy_fly) == 1);
        assertEquals("08:05 武汉 10:15 北京 1130 东方航空MU 经济舱 0.6折", rows(fly, R.id.rcy_fly).get(0));
    }

    // ------------------------------------------------------------------ S7

    @Test
    public void s7GuidesSearchedListedShownAndBookedUnpaid() throws Exception {
        Activity g = AppDriver.start(GuideActivity.class);
        AppDriver.click(g.findViewById(R.id.rl_destination));
        pick(g, "武汉", null);
        AppDriver.click(g.findViewById(R.id.rl_timepicker));          // the tour day: next year
        // The wheel's values are years, so setting this year plus one picks next year.
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        dialogClick("确定");
        String day = text(g, R.id.tv_date);
        // yyyy-MM-dd strings sort like the dates they show, so the chosen day must come after
        // today.
        assertTrue(day, day.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) > 0);
        AppDriver.click(g.findViewById(R.id.btn_find_hotel));
        final Activity list = AppDriver.next(g);
        AppDriver.waitFor("guides", () -> count(list, R.id.recyclerView) == 2);
        assertEquals(Arrays.asList("张导 历史讲解 美食向导 300", "刘导 亲子游 户外 260"), rows(list, R.id.recyclerView));
        tapRow(list, R.id.recyclerView, 1);
        final Activity d = AppDriver.next(list);
        AppDriver.waitFor("guide", () -> "刘导".equals(text(d, R.id.tv_name)));
        assertTrue(AppDriver.texts(d).containsAll(Arrays.asList("普通话", "4年导游", "亲子游", "户外", "260")));
        AppDriver.click(d.findViewById(R.id.tv_yue));
        final Activity o = AppDriver.next(d);
        AppDriver.click(o.findViewById(R.id.tv_offer));
        // Ordering with address and phone empty is refused with a toast.
        assertEquals("不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) o.findViewById(R.id.et_address)).setText("汉口江滩");
        ((EditText) o.findViewById(R.id.et_contact_phone)).setText("13800000001");
        AppDriver.click(o.findViewById(R.id.tv_offer));
        // The order is created unpaid, and the server lists it under the guide's subject and under
        // a body of city and day.
        AppDriver.waitFor("guide order", () -> unpaid(o, "导游：刘导") == 1);
        assertEquals(1, unpaid(o, "武汉 " + day));                   // the place and day chosen
        // The stored order holds the address and phone typed in.
        JSONArray orders = AccountJobsTest.records("orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);   // and the contact given
        assertEquals("汉口江滩 13800000001", order.getString("address") + " " + order.getString("phone"));
        // Gives the screen time to start any follow-up activity before checking that none was
        // started.
        AppDriver.pause(300);
        assertNull(shadowOf(o).peekNextStartedActivity());          // no PaySuccessActivity: unpaid
    }

    // ------------------------------------------------------------------ helpers

    /** EatDrink -> the shop named {@code shop} -> its first package (TaoCanActivity), loaded. */
    private static Activity openPackage(String shop) {
        final EatDrinkActivity a = AppDriver.start(EatDrinkActivity.class);
        AppDriver.waitFor("shops", () -> count(a, R.id.recy) == 4);
        List<String> r = rows(a, R.id.recy);
        // Every row starting with the shop name is tapped, so the name should match exactly one
        // shop.
        for (int i = 0; i < r.size(); i++) {
            if (r.get(i).startsWith(shop)) tapRow(a, R.id.recy, i);
        }
        final Activity s = AppDriver.next(a);
        AppDriver.waitFor("goods", () -> count(s, R.id.recyclerview) > 0);
        assertTrue(AppDriver.texts(s).contains(shop));
        tapRow(s, R.id.recyclerview, 0);
        final Activity p = AppDriver.next(s);
        AppDriver.waitFor("package", () -> count(p, R.id.recyclerview) > 0);
        return p;
    }

    /** Adds a passenger through AddPeopleActivity and hands its result back to the order. */
    private static void passenger(Activity order, String name, String id, String seat) {
        AppDriver.click(order.findViewById(R.id.rl_add_people));
        // Peeking keeps the request for receiveResult below, while AppDriver.next takes it to open
        // the passenger screen.
        Intent req = shadowOf(order).peekNextStartedActivity();
        Activity p = AppDriver.next(order);
        ((EditText) p.findViewById(R.id.et_name)).setText(name);
        ((EditText) p.findViewById(R.id.et_idnumber)).setText(id);
        // With seat null no seat is picked; the empty-form case uses this.
        if (seat != null) {
            AppDriver.click(p.findViewById(R.id.rl_zuowei_type));
            PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppDriver.click(find(pw.getContentView(), seat));
        }
        AppDriver.click(p.findViewById(R.id.title_rightIco));
        // The result is handed back only when the passenger screen finished; a refused form stays
        // open and the order is left unchanged.
        if (p.isFinishing()) {
            shadowOf(order).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
            AppDriver.idle();
        }
    }

    /** The city picker answers {@code city} to the screen that opened it. */
    private static void pick(Activity a, String city, String code) {
        // Takes the started intent, checks that it is the city picker, and answers at once with
        // the city and its code as extras.
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals("dxg.dxg_company.activity.CityPickerActivity", req.getComponent().getClassName());
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra("picked_city", city).putExtra("code", code));
        AppDriver.idle();
    }

    /** Opens tab {@code tab} of the DropDownMenu and picks {@code item} (left list, then the first right item). */
    private static void menu(Activity a, int tab, String item) {
        // Clicking a tab opens its panel, whose lists only become visible afterwards.
        AppDriver.click(tabs(a).getChildAt(tab));
        List<ListView> lists = new ArrayList<>();
        // Collects the visible lists under the menu; the left list comes first.
        lists(a.findViewById(R.id.dropDownMenu), lists);
        ListView first = lists.get(0);
        for (int i = 0; i < first.getAdapter().getCount(); i++) {
            // Every left item whose text contains `item` is clicked.
            if (String.valueOf(first.getAdapter().getItem(i)).contains(item)) first.performItemClick(null, i, i);
        }
        // When a right-hand list is showing with items, its first item is picked. Example: "娱乐"
        // selects the leisure entry on the left, then its first entry on the right.
        if (lists.size() > 1 && a.findViewById(R.id.dropDownMenu).isShown() && lists.get(1).getAdapter().getCount() > 0
                && lists.get(1).isShown()) {
            lists.get(1).performItemClick(null, 0, 0);
        }
        AppDriver.idle();
    }

    private static ViewGroup tabs(Activity a) {
        // Child 0 of the drop-down menu is the tab strip whose children are the tab headers.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(0);
    }

    private static void lists(View v, List<ListView> out) {
        // Hidden views and everything under them are skipped, so lists of closed panels are not
        // collected.
        if (v.getVisibility() != View.VISIBLE) return;
        // The search does not go into a ListView's own rows.
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    private static NumberPicker wheel(View v) {
        // Returns the first NumberPicker found depth first, or null when there is none.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker n = wheel(((ViewGroup) v).getChildAt(i));
            if (n != null) return n;
        }
        return null;
    }

    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
    }

    /** Unpaid orders of the logged-in user whose subject or body is {@code what}, as the server lists them. */
    private static int unpaid(Activity a, String what) throws Exception {
        // Builds the same form body the app sends, with the stored user id, the URL-encoded token
        // and the unpaid status.
        String body = "user_id=" + SPUtils.getInt(a, "user_id") + "&token=" + URLEncoder.encode(SPUtils.getString(a, "token"), "UTF-8")
                + "&order_status=" + URLEncoder.encode("待付款", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/android/api/getUserOrderLists").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole response in one token, which is
            // parsed as JSON; its "data" array lists the orders.
            JSONArray data = JSONObject.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
            int n = 0;
            for (Object o : data) {
                JSONObject x = (JSONObject) o;
                // An order counts when either its subject or its body equals `what` exactly.
                if (what.equals(x.getString("subject")) || what.equals(x.getString("body"))) n++;
            }
            return n;
        }
    }

    private static String text(Activity a, int id) {
        // Trims the text, so leading and trailing spaces in labels do not affect comparisons.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static int count(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // A list without an adapter counts as 0 rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void layout(View v) {
        // A 5000×5000 exact size is large enough to lay out every row or page the tests touch.
        v.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 5000, 5000);
    }

    /** The texts of each row of a RecyclerView (each row bound afresh), joined by spaces. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(a, id); i++) {
            // Each row gets a new holder bound at its position, so rows that are off screen are
            // read too.
            RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            // The row's non-empty texts are joined with single spaces in view order, which is the
            // form the expected strings use.
            out.add(String.join(" ", texts(h.itemView)).trim());
        }
        return out;
    }

    private static void tapRow(Activity a, int id, int pos) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Scrolling and laying out make sure the row has a holder; an unlaid row gives null and
        // the click throws.
        rv.scrollToPosition(pos);
        layout(rv);
        AppDriver.click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Edit and button views are text views too, so their non-empty texts are included, in
        // depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }


}
