/*
 * Backs a ListView whose position 0 is a location row and whose later positions are the cities,
 * shifted by one. The location row's text and click follow locateState and locatedCity, which only
 * updateLocateState changes. City rows show a letter header only where the letter changes from the
 * previous city. getLetterPosition maps an index letter to a list position, and clicks reach the
 * single OnCityClickListener.
 */
package dxg.dxg_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.model.City;
import dxg.dxg_company.model.LocateState;
import dxg.dxg_company.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：第一行是定位城市，其后是按拼音首字母分组的全部城市
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * Two view types keep recycled location and city rows from being handed to the wrong branch of
     * getView.
     */
    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_CITY = 1;

    private Context mContext;
    private List<City> mCities;
    /**
     * Starts in the locating state, so the first row shows the locating text until
     * updateLocateState is called.
     */
    private int locateState = LocateState.LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        // A null list becomes empty, so getCount is 1 and only the location row shows.
        this.mCities = mCities == null ? new ArrayList<City>() : mCities;
    }

    //拼音首字母分组（A-Z）
    private static String getLetter(City city) {
        return PinyinUtils.getFirstLetter(city.getPinyin());
    }

    /**
     * 字母在列表中的位置（该字母的第一个城市）；定位等其他标记回到顶部，没有的字母返回 -1
     */
    public int getLetterPosition(String letter) {
        // Null or multi-character labels jump to the top, position 0.
        if (letter == null || letter.length() != 1) {
            return 0;
        }
        for (int i = 0; i < mCities.size(); i++) {
            if (getLetter(mCities.get(i)).equals(letter)) {
                // Plus one skips the location row: if the first city under B sits at index 2, the
                // result is position 3.
                return i + 1;
            }
        }
        // Callers must handle -1, meaning no city has that letter.
        return -1;
    }

    /**
     * 更新定位状态：111 定位中，666 定位失败，888 定位成功（city 为定位到的城市）
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        // Only the location row's content depends on this state, but the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATE : TYPE_CITY;
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        // Position 0 has no City behind it, so callers get null there.
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_LOCATE) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_locate, parent, false);
            }
            TextView tv_located_city = (TextView) convertView.findViewById(R.id.tv_located_city);
            // The default branch covers the locating state and any other value.
            switch (locateState) {
                case LocateState.SUCCESS:
                    tv_located_city.setText(locatedCity);
                    break;
                case LocateState.FAILED:
                    tv_located_city.setText("定位失败，点击重试");
                    break;
                default:
                    tv_located_city.setText("正在定位…");
                    break;
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While locating, a click does nothing; failure asks to retry and success
                    // reports the located city.
                    if (onCityClickListener == null) {
                        return;
                    }
                    if (locateState == LocateState.SUCCESS) {
                        // The code is looked up by name, so it can be null if no city matches.
                        onCityClickListener.onCityClick(locatedCity, getCode(locatedCity));
                    } else if (locateState == LocateState.FAILED) {
                        onCityClickListener.onLocateClick();
                    }
                }
            });
            return convertView;
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_item_city_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Minus one undoes the location-row offset.
        final City city = mCities.get(position - 1);
        String letter = getLetter(city);
        //每个字母的第一个城市显示字母
        boolean first = position == 1 || !getLetter(mCities.get(position - 2)).equals(letter);
        holder.tv_letter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tv_letter.setText(letter);
        holder.tv_name.setText(city.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getName(), city.getCode());
                }
            }
        });
        return convertView;
    }

    //按名称找城市代码（定位结果可能不带 "市"）
    private String getCode(String name) {
        if (name == null) {
            return null;
        }
        for (City city : mCities) {
            // Prefix matching in both directions lets a located name without the trailing 市 match
            // the full city name. The first city in list order that matches wins.
            if (name.equals(city.getName()) || name.startsWith(city.getName()) || city.getName().startsWith(name)) {
                return city.getCode();
            }
        }
        return null;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(String name, String code);

        void onLocateClick();
    }

    public static class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
    }
}
