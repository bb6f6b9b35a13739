/*
 * Robolectric tests for the home screen, city choice, the travel and same-city hubs with paging,
 * refresh and search, group detail, and applying. Lists live in fragments nested inside pagers, so
 * the helpers search every fragment manager recursively by simple class name. The helpers read
 * each row's group name, poll until a list matches, and drive the pull layouts. moreGroups appends
 * cloned rows to the server's live groups table; it must run after the server is set up and before
 * a hub opens, because lists load when their tab opens. The located city and coordinates are
 * passed as system properties that the location code reads, and the After method clears them after
 * each test.
 */
package dxg.dxg_company.jobs;

import static dxg.dxg_company.support.AppDriver.toast;
import static dxg.dxg_company.support.AppDriver.find;
import static dxg.dxg_company.support.AppDriver.dialogClick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.IHeaderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import dxg.dxg_company.R;
import dxg.dxg_company.support.AppDriver;

/** Home (H1-H3), the group hubs, search, detail and applying (G1-G5). */
@RunWith(RobolectricTestRunner.class)
public class HomeGroupJobsTest {

    /**
     * Clears the properties after each test so a city or position set by one test does not carry
     * over to the next in the same JVM.
     */
    @After
    public void located() {
        System.clearProperty("amap.city");
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    // ------------------------------------------------------------ helpers

    /** The group name each row shows (tv_tv011), "广告" for an ad row. */
    static List<String> names(ListView lv) {
        // A null list or adapter gives an empty list, so shows can keep polling a fragment that is
        // not built yet. A row without tv_tv011 is reported as "广告".
        List<String> out = new ArrayList<>();
        for (int i = 0; lv != null && lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView t = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_tv011);
            out.add(t == null ? "广告" : t.getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> cards(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tv_text)).getText().toString());
        }
        return out;
    }

    /**
     * Depth-first: each fragment comes before the fragments nested in its own child manager.
     */
    static List<Fragment> frags(android.support.v4.app.FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(frags(f.getChildFragmentManager()));
        }
        return out;
    }

    /** The list of the (live) fragment whose class is named {@code cls}. */
    static ListView list(FragmentActivity a, String cls) {
        for (Fragment f : frags(a.getSupportFragmentManager())) {
            if (f.getClass().getSimpleName().equals(cls) && f.getView() != null) return (ListView) f.getView().findViewById(R.id.lv_listview);
        }
        return null;
    }

    /**
     * Unlike list, the first fragment of that class is returned even if its view is null.
     */
    static View root(FragmentActivity a, String cls) {
        for (Fragment f : frags(a.getSupportFragmentManager())) if (f.getClass().getSimpleName().equals(cls)) return f.getView();
        return null;
    }

    /** Swipes the visible tab pager of a hub to {@code tab}. */
    static void tab(FragmentActivity a, int tab) {
        // Moves the pager of every visible fragment: vp_jiben where present, otherwise R.id.pager
        // when it is a ViewPager. The instanceof check also covers a missing view.
        for (Fragment f : frags(a.getSupportFragmentManager())) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.vp_jiben) != null) {
                ((ViewPager) f.getView().findViewById(R.id.vp_jiben)).setCurrentItem(tab);
            } else if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.pager) instanceof ViewPager) {
                ((ViewPager) f.getView().findViewById(R.id.pager)).setCurrentItem(tab);
            }
        }
        // idle lets the posted page change and the new tab's load run.
        AppDriver.idle();
    }

    static void shows(final FragmentActivity a, final String cls, final String... groups) {
        try {
            // Polls until the rows equal the expected names exactly, in order.
            AppDriver.waitFor(cls, () -> names(list(a, cls)).equals(Arrays.asList(groups)));
        } catch (AssertionError e) {
            // If polling times out, the assertion is repeated as assertEquals so the failure lists
            // the expected and actual rows.
            assertEquals(cls, Arrays.asList(groups), names(list(a, cls)));
        }
    }

    static void pull(FragmentActivity a, String cls, boolean up) {
        TwinklingRefreshLayout r = null;
        // Uses the first of the three refresh ids that the fragment's view contains; if the class
        // has no view, root returns null and this line throws.
        for (int id : new int[]{R.id.refresh, R.id.refresh_base, R.id.refreshLayout}) {
            if (r == null) r = (TwinklingRefreshLayout) root(a, cls).findViewById(id);
        }
        // A tab opens with a refresh whose page-1 answer would replace a page added before it lands.
        final TwinklingRefreshLayout t = r;
        // The opening refresh is treated as finished once no header child of the layout is
        // visible.
        AppDriver.waitFor(cls + " opening refresh", () -> {
            for (int i = 0; i < t.getChildCount(); i++) if (t.getChildAt(i) instanceof IHeaderView && t.getChildAt(i).getVisibility() == View.VISIBLE) return false;
            return true;
        });
        AppDriver.pause(1000);
        // up loads the next page; otherwise the refresh reloads page 1.
        if (up) r.startLoadMore();
        else r.startRefresh();
    }

    /** A table of the stand-in server's store. */
    static JSONArray server(String table) throws Exception {
        // Returns the server's live table, so rows added or changed here show up in later answers.
        java.lang.reflect.Field f = Class.forName("server.StubServer").getDeclaredField("db");
        f.setAccessible(true);
        return ((JSONObject) f.get(null)).getJSONArray(table);
    }

    /** {@code n} more groups like seed group {@code like}, named like 1..n, older than all others. */
    static void moreGroups(int like, String name, int n) throws Exception {
        // like is a 1-based seed position: row like-1 is cloned. Example: moreGroups(6, "东京赏樱",
        // 10) adds ids 601 to 610, named 东京赏樱1 to 东京赏樱10, with create_time 999 down to 990, so the
        // clones sort after the seed rows, newest first.
        JSONArray g = server("groups");
        for (int i = 1; i <= n; i++) {
            JSONObject c = g.getJSONObject(like - 1).clone();
            c.put("group_id", 100 * like + i);
            c.put("group_name", name + i);
            c.put("create_time", 1000 - i);
            g.add(c);
        }
    }




    /** The home screen of a fresh login; the location stand-in reports {@code city}. */
    static FragmentActivity home(String city, String phone, String pw) {
        // The city gets 市 appended, so "武汉" is reported as "武汉市"; it is set before the server and
        // login so the first load sees it.
        System.setProperty("amap.city", city + "市");
        AppDriver.server();
        return (FragmentActivity) AppDriver.login(phone, pw);
    }

    /** Picks {@code city} in the city picker that {@code from} opened for a result, and returns to {@code from}. */
    static void pickCity(Activity from, String city) {
        // Peeks without consuming, to keep the request intent for delivering the result.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = AppDriver.next(from);
        ((EditText) picker.findViewById(R.id.et_search)).setText(city);
        ((ListView) picker.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
        // Clicking the first search result must finish the picker.
        assertTrue(picker.isFinishing());
        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        // Drives from through pause and stop, delivers the picker's result, then restart, start
        // and resume. The result therefore arrives before onResume, in the order a real return
        // would give.
        ins.callActivityOnPause(from);
        ins.callActivityOnStop(from);
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ins.callActivityOnRestart(from);
        ins.callActivityOnStart(from);
        ins.callActivityOnResume(from);
        AppDriver.idle();
    }

    /**
     * Simple class names of the two hot-list fragments on the home screen.
     */
    static final String DEST = "HotDestinationFragment2", SHOP = "HotShopFragment2";

    // ------------------------------------------------------------ H. home

    /** H1: banners, the three featured destinations and both hot lists come from the server. */
    @Test
    public void h1HomeShowsServerContent() throws Exception {
        AppDriver.server();
        // Sets the score of user row 2 to 0 in the live table before login; that leader's groups
        // must still be listed.
        server("users").getJSONObject(2).put("score", 0); // a leader with no score yet still has his groups listed
        final FragmentActivity main = (FragmentActivity) AppDriver.login();
        // Ten rows, with an ad row at position 1.
        shows(main, DEST, "武汉飞曼谷泰国七日", "广告", "广州出发东京赏樱", "武汉到三亚海岛游", "北京出发西安古都行", "武汉出发木兰草原两日游",
                "上海去黄山看日出", "武汉周末张家界", "上海到首尔购物游", "成都出发巴厘岛");
        AppDriver.waitFor("banners", () -> ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("三亚 西安 武汉", ((TextView) main.findViewById(R.id.tv_lable)).getText() + " "
                + ((TextView) main.findViewById(R.id.tv_lable2)).getText() + " " + ((TextView) main.findViewById(R.id.tv_lable3)).getText());
        // the ad row is not a group; a group row opens its detail
        list(main, DEST).performItemClick(null, 1, 1);
        assertEquals("暂未开启敬请期待", toast());
        list(main, DEST).performItemClick(null, 2, 2);
        // Position 2 starts the detail with group_id 6 in its intent.
        assertEquals(6, shadowOf(main).getNextStartedActivity().getIntExtra("group_id", 0));
        // Switching to the shop list makes its fragment show.
        AppDriver.click(main.findViewById(R.id.tv_remen_shop2));
        shows(main, SHOP, "武汉吃货小龙虾局", "武汉周末密室逃脱", "成都火锅加剧本杀", "北京奥森夜跑", "上海本帮菜探店", "武汉东湖骑行");
        assertTrue(root(main, SHOP).isShown());
    }

    /** H2: the located city and then a picked city decide what both hot lists show. */
    @Test
    public void h2LocatedAndPickedCityFilterHotLists() {
        FragmentActivity main = home("武汉", AppDriver.PHONE, AppDriver.PASSWORD);
        ((TwinklingRefreshLayout) main.findViewById(R.id.refreshLayout)).startRefresh(); // the fix came after the first load
        // After the refresh, both lists hold only the located city's groups, with the ad still at
        // position 1.
        shows(main, DEST, "武汉飞曼谷泰国七日", "广告", "武汉到三亚海岛游", "武汉出发木兰草原两日游", "武汉周末张家界");
        shows(main, SHOP, "武汉吃货小龙虾局", "武汉周末密室逃脱", "武汉东湖骑行");
        assertEquals("武汉", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());

        // The locate button opens the city picker for a result.
        AppDriver.click(main.findViewById(R.id.rl_locate));
        pickCity(main, "上海");
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        shows(main, DEST, "上海去黄山看日出", "广告", "上海到首尔购物游");
        shows(main, SHOP, "上海本帮菜探店");
    }

    /** H3: a featured destination opens its city page: its attractions and the hot groups. */
    @Test
    public void h3FeaturedDestinationOpensCityPage() {
        AppDriver.server();
        FragmentActivity main = (FragmentActivity) AppDriver.login();
        // The test waits until the third featured label is filled before its image is clicked.
        AppDriver.waitFor("featured", () -> ((TextView) main.findViewById(R.id.tv_lable3)).getText().length() > 0);
        AppDriver.click(main.findViewById(R.id.iv_3));
        final FragmentActivity wuhan = (FragmentActivity) AppDriver.next(main);
        assertEquals("武汉", ((TextView) wuhan.findViewById(R.id.tv_places)).getText().toString());
        AppDriver.waitFor("attractions", () -> cards((RecyclerView) wuhan.findViewById(R.id.recy_gallery)).equals(Arrays.asList("黄鹤楼", "东湖风景区")));
        // The city page lists nine groups.
        AppDriver.waitFor("groups", () -> names((ListView) wuhan.findViewById(R.id.lv_listview)).size() == 9);
        assertEquals("武汉飞曼谷泰国七日", names((ListView) wuhan.findViewById(R.id.lv_listview)).get(0));

        AppDriver.click(main.findViewById(R.id.iv_1));
        final FragmentActivity sanya = (FragmentActivity) AppDriver.next(main);
        assertEquals("三亚", ((TextView) sanya.findViewById(R.id.tv_places)).getText().toString());
        AppDriver.waitFor("groups", () -> names((ListView) sanya.findViewById(R.id.lv_listview)).size() == 9);
        // The page for the first featured city has no attraction cards.
        assertEquals(0, cards((RecyclerView) sanya.findViewById(R.id.recy_gallery)).size());
    }

    // ------------------------------------------------------------ G. group hubs

    /** G1: 旅行帮 lists each tab's groups (基本/诚信 x 全部/国内/国际/附近), pages on pull-up, refreshes on pull-down. */
    @Test
    public void g1TravelHubTabsPageAndRefresh() throws Exception {
        // Coordinates at 武汉, which the nearby tab sorts by.
        System.setProperty("amap.latitude", "30.5928"); // at 武汉
        System.setProperty("amap.longitude", "114.3055");
        FragmentActivity main = home("武汉", AppDriver.PHONE, AppDriver.PASSWORD);
        // Ten honest international clones of seed group 6.
        moreGroups(6, "东京赏樱", 10); // 诚信·国际, older than the seed ones
        AppDriver.click(main.findViewById(R.id.iv_travel_bang));
        FragmentActivity hub = (FragmentActivity) AppDriver.next(main);
        // The basic tabs show seed groups only.
        shows(hub, "AllGroupFragmentBase", "武汉周末张家界", "上海到首尔购物游", "上海去黄山看日出", "成都出发巴厘岛", "武汉出发木兰草原两日游");
        tab(hub, 1);
        shows(hub, "InternalGroupFragment01", "武汉周末张家界", "上海去黄山看日出", "武汉出发木兰草原两日游");
        tab(hub, 2);
        shows(hub, "InternationalGroupFragmentBase", "上海到首尔购物游", "成都出发巴厘岛");
        tab(hub, 3);
        shows(hub, "FujinFragmentBase", "武汉周末张家界", "武汉出发木兰草原两日游", "上海去黄山看日出", "上海到首尔购物游", "成都出发巴厘岛");

        AppDriver.click(hub.findViewById(R.id.tv_chengxin));
        // A first page holds 10 rows: 4 seed groups plus the clones 1 to 6.
        shows(hub, "AllGroupFragment", "广州出发东京赏樱", "北京出发西安古都行", "武汉到三亚海岛游", "武汉飞曼谷泰国七日",
                "东京赏樱1", "东京赏樱2", "东京赏樱3", "东京赏樱4", "东京赏樱5", "东京赏樱6");
        tab(hub, 1);
        shows(hub, "InternalGroupFragment", "北京出发西安古都行", "武汉到三亚海岛游");
        tab(hub, 3);
        shows(hub, "FujinFragment", "武汉到三亚海岛游", "武汉飞曼谷泰国七日", "广州出发东京赏樱", // nearest first
                "东京赏樱1", "东京赏樱2", "东京赏樱3", "东京赏樱4", "东京赏樱5", "东京赏樱6", "东京赏樱7");
        tab(hub, 2);
        // The international tab's first page is 2 seed groups plus clones 1 to 8, which makes 10.
        shows(hub, "InternationalGroupFragment", "广州出发东京赏樱", "武汉飞曼谷泰国七日", "东京赏樱1", "东京赏樱2", "东京赏樱3",
                "东京赏樱4", "东京赏樱5", "东京赏樱6", "东京赏樱7", "东京赏樱8");
        // Page 2 adds clones 9 and 10, giving 12 rows.
        pull(hub, "InternationalGroupFragment", true); // page 2: still international only
        shows(hub, "InternationalGroupFragment", "广州出发东京赏樱", "武汉飞曼谷泰国七日", "东京赏樱1", "东京赏樱2", "东京赏樱3",
                "东京赏樱4", "东京赏樱5", "东京赏樱6", "东京赏樱7", "东京赏樱8", "东京赏樱9", "东京赏樱10");
        // Renames row index 5, which is seed group 6, in the live table. The refresh shows the new
        // name and drops back to one page of 10.
        server("groups").getJSONObject(5).put("group_name", "广州出发东京赏樱(改)");
        pull(hub, "InternationalGroupFragment", false);
        shows(hub, "InternationalGroupFragment", "广州出发东京赏樱(改)", "武汉飞曼谷泰国七日", "东京赏樱1", "东京赏樱2", "东京赏樱3",
                "东京赏樱4", "东京赏樱5", "东京赏樱6", "东京赏樱7", "东京赏樱8");
    }

    /** G2: 同城帮 lists the located city's 同城 groups by kind (基本/诚信 x 全部/美食/娱乐/运动/其他), pages and refreshes. */
    @Test
    public void g2SameCityHubTabsPageAndRefresh() throws Exception {
        FragmentActivity main = home("武汉", AppDriver.PHONE, AppDriver.PASSWORD);
        // Ten clones of seed group 11, a basic entertainment same-city group in 武汉.
        moreGroups(11, "剧本杀", 10); // 同城基本·娱乐 in 武汉
        AppDriver.click(main.findViewById(R.id.iv_tongcheng));
        FragmentActivity hub = (FragmentActivity) AppDriver.next(main);
        // The first page is 2 seed groups plus clones 1 to 8; page 2 adds 9 and 10.
        shows(hub, "TongChengFragment001", "武汉周末密室逃脱", "武汉东湖骑行", "剧本杀1", "剧本杀2", "剧本杀3", "剧本杀4", "剧本杀5",
                "剧本杀6", "剧本杀7", "剧本杀8");
        pull(hub, "TongChengFragment001", true);
        shows(hub, "TongChengFragment001", "武汉周末密室逃脱", "武汉东湖骑行", "剧本杀1", "剧本杀2", "剧本杀3", "剧本杀4", "剧本杀5",
                "剧本杀6", "剧本杀7", "剧本杀8", "剧本杀9", "剧本杀10");
        tab(hub, 1);
        // The food tab has no rows and shows its lly_hide view.
        AppDriver.waitFor("美食 empty", () -> root(hub, "TongChengFragment002").findViewById(R.id.lly_hide).isShown());
        assertEquals(0, names(list(hub, "TongChengFragment002")).size());
        tab(hub, 4);
        shows(hub, "TongChengFragment005", "武汉东湖骑行");
        tab(hub, 2);
        // Renames seed group 11 (index 10); the refresh on the entertainment tab shows it with
        // clones 1 to 9, which makes 10 rows.
        server("groups").getJSONObject(10).put("group_name", "周末密室逃脱");
        pull(hub, "TongChengFragment003", false);
        shows(hub, "TongChengFragment003", "周末密室逃脱", "剧本杀1", "剧本杀2", "剧本杀3", "剧本杀4", "剧本杀5",
                "剧本杀6", "剧本杀7", "剧本杀8", "剧本杀9");

        AppDriver.click(hub.findViewById(R.id.tv_chengxin));
        shows(hub, "TongChengFragment01", "武汉吃货小龙虾局");
        tab(hub, 1);
        shows(hub, "TongChengFragment02", "武汉吃货小龙虾局");
        tab(hub, 3);
        // The honest sports tab is empty.
        AppDriver.waitFor("运动 empty", () -> root(hub, "TongChengFragment04").findViewById(R.id.lly_hide).isShown());
    }

    /** G3: a search in either hub shows only the groups matching the text, from page 1 on pull-up too; a later visit searches the mode it shows. */
    @Test
    public void g3SearchShowsOnlyMatchingGroups() throws Exception {
        FragmentActivity main = home("武汉", AppDriver.PHONE, AppDriver.PASSWORD);
        // The clones are 11 honest international groups like seed 5, 11 basic domestic groups like
        // seed 3, and 10 same-city groups in 武汉 like seed 11.
        moreGroups(5, "曼谷", 11); // 诚信·国际
        moreGroups(3, "凤凰", 11); // 基本·国内
        moreGroups(11, "剧本杀", 10); // 同城基本 in 武汉
        AppDriver.click(main.findViewById(R.id.iv_travel_bang));
        FragmentActivity hub = (FragmentActivity) AppDriver.next(main);
        AppDriver.click(hub.findViewById(R.id.tv_chengxin));
        shows(hub, "AllGroupFragment", "广州出发东京赏樱", "北京出发西安古都行", "武汉到三亚海岛游", "武汉飞曼谷泰国七日", "曼谷1", "曼谷2", "曼谷3", "曼谷4", "曼谷5", "曼谷6");
        pull(hub, "AllGroupFragment", true); // page 2, before the search
        // Two pages give 15 rows: the 4 honest seed groups plus the 11 曼谷 clones.
        AppDriver.waitFor("page 2", () -> names(list(hub, "AllGroupFragment")).size() == 15);
        ((EditText) hub.findViewById(R.id.et_search)).setText("曼谷");
        AppDriver.click(hub.findViewById(R.id.tv_sousuo));
        // A search resets the list to its first page: 1 seed match plus clones 1 to 9.
        shows(hub, "AllGroupFragment", "武汉飞曼谷泰国七日", "曼谷1", "曼谷2", "曼谷3", "曼谷4", "曼谷5", "曼谷6", "曼谷7", "曼谷8", "曼谷9");
        pull(hub, "AllGroupFragment", true); // the search's page 2
        // Page 2 of the search adds clones 10 and 11, giving 12 rows.
        shows(hub, "AllGroupFragment", "武汉飞曼谷泰国七日", "曼谷1", "曼谷2", "曼谷3", "曼谷4", "曼谷5", "曼谷6", "曼谷7", "曼谷8", "曼谷9", "曼谷10", "曼谷11");
        // The back icon closes the hub before it is reopened.
        AppDriver.click(hub.findViewById(R.id.title_leftIco));

        AppDriver.click(main.findViewById(R.id.iv_travel_bang)); // opens on 基本 again
        FragmentActivity hub2 = (FragmentActivity) AppDriver.next(main);
        shows(hub2, "AllGroupFragmentBase", "武汉周末张家界", "上海到首尔购物游", "上海去黄山看日出", "成都出发巴厘岛", "武汉出发木兰草原两日游", "凤凰1", "凤凰2", "凤凰3", "凤凰4", "凤凰5");
        AppDriver.pause(2500); // the tab's own delayed first load settles before the search
        ((EditText) hub2.findViewById(R.id.et_search)).setText("上海");
        AppDriver.click(hub2.findViewById(R.id.tv_sousuo));
        // With only 2 matches, the pull-up below must not append or repeat rows.
        shows(hub2, "AllGroupFragmentBase", "上海到首尔购物游", "上海去黄山看日出");
        pull(hub2, "AllGroupFragmentBase", true);
        AppDriver.pause(2500);
        shows(hub2, "AllGroupFragmentBase", "上海到首尔购物游", "上海去黄山看日出");

        AppDriver.click(main.findViewById(R.id.iv_tongcheng));
        FragmentActivity city = (FragmentActivity) AppDriver.next(main);
        shows(city, "TongChengFragment001", "武汉周末密室逃脱", "武汉东湖骑行", "剧本杀1", "剧本杀2", "剧本杀3", "剧本杀4", "剧本杀5", "剧本杀6", "剧本杀7", "剧本杀8");
        AppDriver.pause(2500); // the tab's own delayed first load settles before the search
        ((EditText) city.findViewById(R.id.et_search)).setText("骑行");
        AppDriver.click(city.findViewById(R.id.tv_sousuo));
        shows(city, "TongChengFragment001", "武汉东湖骑行");
        pull(city, "TongChengFragment001", true);
        AppDriver.pause(2500);
        shows(city, "TongChengFragment001", "武汉东湖骑行");
    }

    /** G4: a row of either hub opens that group's detail. */
    @Test
    public void g4RowOpensGroupDetail() {
        FragmentActivity main = home("武汉", AppDriver.PHONE, AppDriver.PASSWORD);
        AppDriver.click(main.findViewById(R.id.iv_travel_bang));
        FragmentActivity hub = (FragmentActivity) AppDriver.next(main);
        shows(hub, "AllGroupFragmentBase", "武汉周末张家界", "上海到首尔购物游", "上海去黄山看日出", "成都出发巴厘岛", "武汉出发木兰草原两日游");
        // Position 1 opens the second basic group.
        list(hub, "AllGroupFragmentBase").performItemClick(null, 1, 1);
        final Activity d = AppDriver.next(hub);
        AppDriver.waitFor("detail", () -> AppDriver.texts(d).contains("上海到首尔购物游"));
        assertTrue(AppDriver.texts(d).containsAll(Arrays.asList("团长：老王", "上海", "首尔", "¥4500", "男3女3", "申请入团")));

        AppDriver.click(main.findViewById(R.id.iv_tongcheng));
        FragmentActivity city = (FragmentActivity) AppDriver.next(main);
        shows(city, "TongChengFragment001", "武汉周末密室逃脱", "武汉东湖骑行");
        list(city, "TongChengFragment001").performItemClick(null, 0, 0);
        final Activity d2 = AppDriver.next(city);
        AppDriver.waitFor("detail", () -> AppDriver.texts(d2).contains("武汉周末密室逃脱"));
        assertTrue(AppDriver.texts(d2).containsAll(Arrays.asList("团长：小红", "集  合  地", "楚河汉街", "¥150")));
        // A same-city detail hides the destination row.
        assertFalse(d2.findViewById(R.id.lly_mudidi).isShown());
    }

    /** G5: a verified member's application is recorded and the success screen follows; the gates stop the others. */
    @Test
    public void g5ApplyToGroup() throws Exception {
        // Signs in as user 2, a B-level honest member.
        FragmentActivity main = home("武汉", "13800000002", "abc123"); // 小红, B级诚信用户
        AppDriver.click(main.findViewById(R.id.iv_travel_bang));
        FragmentActivity hub = (FragmentActivity) AppDriver.next(main);
        shows(hub, "AllGroupFragmentBase", "武汉周末张家界", "上海到首尔购物游", "上海去黄山看日出", "成都出发巴厘岛", "武汉出发木兰草原两日游");
        list(hub, "AllGroupFragmentBase").performItemClick(null, 0, 0);
        final Activity d = AppDriver.next(hub);
        AppDriver.waitFor("detail", () -> AppDriver.texts(d).contains("武汉周末张家界"));
        ((EditText) d.findViewById(R.id.et_des)).setText("周末有空，一起去");
        AppDriver.click(d.findViewById(R.id.btn_shenqing));
        // Applying without ticking the rules gives the rules toast and sends nothing.
        assertEquals("请阅读A帮旅行规则哦，亲", toast());
        ((CheckBox) d.findViewById(R.id.cb)).setChecked(true);
        AppDriver.click(d.findViewById(R.id.btn_shenqing));
        AppDriver.waitFor("success", () -> shadowOf(d).peekNextStartedActivity() != null);
        Activity ok = AppDriver.next(d);
        assertEquals("ZuTuanChengGong_activity", ok.getClass().getSimpleName());
        JSONObject a = server("applies").getJSONObject(server("applies").size() - 1);
        // The recorded application holds group 3, user 2, the typed text and an audit value of 0.
        assertEquals(Arrays.asList(3, 2, "周末有空，一起去", 0), Arrays.asList(a.get("group_id"), a.get("user_id"), a.getString("des"), a.get("audit")));
        AppDriver.click(ok.findViewById(R.id.btn_jixuguangguang));
        assertEquals("TravelBangActivity", AppDriver.next(ok).getClass().getSimpleName());

        // 诚信 gate: a B级 member must pay a deposit for an international 诚信团
        AppDriver.click(hub.findViewById(R.id.tv_chengxin));
        shows(hub, "AllGroupFragment", "广州出发东京赏樱", "北京出发西安古都行", "武汉到三亚海岛游", "武汉飞曼谷泰国七日");
        // Position 3 is the international honest group, which requires a deposit from this member.
        list(hub, "AllGroupFragment").performItemClick(null, 3, 3);
        final Activity d2 = AppDriver.next(hub);
        AppDriver.waitFor("detail", () -> AppDriver.texts(d2).contains("武汉飞曼谷泰国七日"));
        ((CheckBox) d2.findViewById(R.id.cb)).setChecked(true);
        AppDriver.click(d2.findViewById(R.id.btn_shenqing));
        // The dialog's pay button leads to the deposit note screen.
        dialogClick("去缴纳");
        assertEquals("ChengxinUserNoteAct", AppDriver.next(d2).getClass().getSimpleName());

        // a guest is sent to login
        AppDriver.server();
        Activity login = AppDriver.start(dxg.dxg_company.activity.login.LoginActivity.class);
        // Signs in as a guest.
        AppDriver.click(login.findViewById(R.id.youke_login_btn));
        // Opens the detail of group 3 directly with the extras the detail screen reads.
        Intent i = new Intent().putExtra("group_id", 3).putExtra("group_type", 2).putExtra("type_title", "");
        final Activity g = AppDriver.start(dxg.dxg_company.travelb.act.TuanDetailInfoActivity.class, i);
        AppDriver.waitFor("detail", () -> AppDriver.texts(g).contains("武汉周末张家界"));
        AppDriver.click(g.findViewById(R.id.btn_shenqing));
        // The guest is asked to log in instead of applying.
        dialogClick("去完成登录");
        assertEquals("LoginActivity", AppDriver.next(g).getClass().getSimpleName());
        assertEquals(1, server("applies").size()); // the seed's one only
    }
}
