/*
 * Plain list of search results that shows only each city's name. changeData swaps in a new list by
 * reference and redraws. A null list shows as empty.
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

import java.util.List;

/**
 * 城市搜索结果列表
 */
public class ResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mCities;

    public ResultListAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
    }

    public void changeData(List<City> list) {
        mCities = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
            // The letter header is hidden only when a row is first inflated. Recycled rows come
            // from this same adapter, so they stay hidden.
            convertView.findViewById(R.id.tv_item_city_letter).setVisibility(View.GONE);
        }
        // There is no holder, so the name view is looked up again on every bind.
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_item_city_name);
        tv_name.setText(mCities.get(position).getName());
        return convertView;
    }
}
