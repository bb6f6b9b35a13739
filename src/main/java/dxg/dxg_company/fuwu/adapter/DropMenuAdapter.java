/*
 * Builds the filter menu's tabs from the titles array. The last title gets the single sort list,
 * 附近 or 全城 get the fixed city lists, and other titles get category lists chosen by whether they
 * contain 星级 or 价格. Each selection writes into the shared FilterUrl instance and sets the static
 * World flags. It then reports the tab position, the chosen text and FilterUrl's string form to
 * the listener.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.util.UIUtil;

import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.entities.FilterUrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选下拉菜单（吃喝、酒店）：最后一项是单列表（排序），"附近"/"全城" 是城市双列表，
 * 其余是分类双列表。选中后写入 FilterUrl，并设置 World.isFirstDropMenu / World.isCity，
 * 再回调 onFilterDone。
 */
public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    private final String[] titles;
    /**
     * May be null; selections then only update FilterUrl and World.
     */
    private final OnFilterDoneListener onFilterDoneListener;

    //排序（单列表）
    private static final String[] SORTS = {"智能排序", "离我最近", "好评优先", "人气最高"};

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // The sort tab gets no bottom margin; every other tab leaves 140dp, converted to pixels,
        // below its panel.
        return position == titles.length - 1 ? 0 : UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        String title = titles[position];
        // Position, not title, picks the sort tab, so with a single title the only tab is the sort
        // list.
        if (position == titles.length - 1) {
            return createSingleListView(position);
        }
        // Exact match: only 附近 or 全城 get city data and isCity true; any other non-last title goes
        // to typeData.
        boolean isCity = title.equals("附近") || title.equals("全城");
        return createDoubleListView(position, isCity ? cityData() : typeData(title), isCity);
    }

    /**
     * 城市双列表：左边是区域类别，右边是具体区域；"全城" 没有下级
     */
    private Map<String, String[]> cityData() {
        // LinkedHashMap keeps insertion order, which becomes the left column order, and the first
        // key starts selected.
        Map<String, String[]> map = new LinkedHashMap<String, String[]>();
        map.put("全城", new String[0]);
        map.put("热门商圈", new String[]{"光谷", "楚河汉街", "江汉路", "汉口火车站"});
        map.put("行政区", new String[]{"江岸区", "江汉区", "硚口区", "汉阳区", "武昌区", "青山区", "洪山区"});
        return map;
    }

    /**
     * 分类双列表：左边是大标签，右边是小标签；"全部" 没有下级
     */
    private Map<String, String[]> typeData(String title) {
        Map<String, String[]> map = new LinkedHashMap<String, String[]>();
        // Substring match, so a title such as 价格/星级 gets the price and star groups. Neither group
        // is childless, so finishing there always takes a right-column tap.
        if (title.contains("星级") || title.contains("价格")) {
            map.put("价格", new String[]{"由低到高", "由高到低"});
            map.put("星级", new String[]{"经济型", "商务型", "舒适型", "高档型"});
        } else {
            map.put("全部", new String[0]);
            map.put("美食", new String[]{"火锅", "自助餐", "川湘菜", "小吃快餐", "西餐"});
            map.put("休闲娱乐", new String[]{"KTV", "足疗按摩", "电影"});
            map.put("丽人", new String[]{"美发", "美甲"});
        }
        return map;
    }

    private View createSingleListView(final int position) {
        ListView listView = newListView(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, SORTS));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String text = SORTS[i];
                // The sort text is stored as both the single-list value and the position title.
                FilterUrl.instance().singleListPosition = text;
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = text;
                // The sort path sets isFirstDropMenu true and isCity false, while doubleDone sets
                // isFirstDropMenu false, so the flags record which kind of list fired last.
                World.isFirstDropMenu = true;
                World.isCity = false;
                onFilterDone(position, text);
            }
        });
        return listView;
    }

    private View createDoubleListView(final int position, final Map<String, String[]> data, final boolean isCity) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        // Left items are the map keys in order, and the right column starts with the first key's
        // children. For city data the first key, 全城, has none, so that column starts empty. Both
        // data builders always add keys, so lefts.get(0) has an entry.
        final List<String> lefts = new ArrayList<String>(data.keySet());
        final List<String> rights = new ArrayList<String>();
        // A one-element array lets the anonymous listeners update the current left key while the
        // variable itself stays final.
        final String[] selectedLeft = {lefts.get(0)};
        for (String child : data.get(lefts.get(0))) {
            rights.add(child);
        }

        ListView leftList = newListView(Color.parseColor("#F2F2F2"));
        ListView rightList = newListView(Color.WHITE);
        leftList.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, lefts));
        // The adapter wraps the rights list itself, so clearing and refilling it and then calling
        // notifyDataSetChanged updates the column in place.
        final ArrayAdapter<String> rightAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, rights);
        rightList.setAdapter(rightAdapter);
        layout.addView(leftList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        layout.addView(rightList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String left = lefts.get(i);
                selectedLeft[0] = left;
                String[] children = data.get(left);
                rights.clear();
                for (String child : children) {
                    rights.add(child);
                }
                rightAdapter.notifyDataSetChanged();
                //没有下级的直接完成（如 全部、全城）
                if (children.length == 0) {
                    // The left key is passed as both left and right; e.g. tapping 全城 stores 全城/全城
                    // and reports 全城 as the title.
                    doubleDone(position, left, left, isCity);
                }
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Uses the last tapped left key. Before any left tap this is the first key, which
                // matches the initial right column.
                doubleDone(position, selectedLeft[0], rights.get(i), isCity);
            }
        });
        return layout;
    }

    private void doubleDone(int position, String left, String right, boolean isCity) {
        FilterUrl.instance().doubleListLeft = left;
        FilterUrl.instance().doubleListRight = right;
        FilterUrl.instance().position = position;
        // The right item is what gets reported as the position title.
        FilterUrl.instance().positionTitle = right;
        World.isFirstDropMenu = false;
        // Records which data set this panel was built from.
        World.isCity = isCity;
        onFilterDone(position, right);
    }

    private ListView newListView(int color) {
        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(color);
        return listView;
    }

    private void onFilterDone(int position, String positionTitle) {
        if (onFilterDoneListener != null) {
            // FilterUrl is a shared instance whose fields persist between calls, so values from
            // earlier selections on other tabs remain set when its string form is taken.
            onFilterDoneListener.onFilterDone(position, positionTitle, FilterUrl.instance().toString());
        }
    }
}
