/*
 * Stand-in for the citypickerview library's CityPicker (com.lljjcoder.citypickerview.widget), which
 * no registry serves: a province / city / district picker dialog (an OptionsPickerView). Its data
 * is the app's own assets/province.json ([{name, city:[{name, area:[...]}]}]); the wheels start on
 * the Builder's province/city/district. onSelected gets {province, city, district, zip code}: the
 * district is "" when only province and city are shown, and the zip code is "" since the data has
 * none. Closing without 确定 calls onCancel.
 */
package com.lljjcoder.citypickerview.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private int textSize;
        private int textColor;
        private boolean onlyProvinceAndCity;
        private String province;
        private String city;
        private String district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyProvinceAndCity = only;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        // 以下只管外观（颜色、循环滚动、可见行数、间距）；这里的滚轮用系统样式
        public Builder backgroundPop(int color) {
            // Returns the builder without keeping the color, so the popup background stays the
            // default, whereas the library's CityPicker applies it.
            return this;
        }

        /**
         * This string is dropped, as in the other color setters below, so the title bar and
         * buttons keep their default colors; the library's builder parses and applies them.
         */
        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        /**
         * No wheel is made cyclic here, whatever the flag; the library's builder passes it to the
         * province wheel, as cityCyclic and districtCyclic do for theirs.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        /**
         * The count, and the padding in the next setter, are dropped, so the wheels keep the
         * picker's default row count and spacing; the library's builder applies both.
         */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> districts = new ArrayList<>();
    private final OptionsPickerView<String> picker;
    private final boolean onlyProvinceAndCity;
    private OnCityItemClickListener listener;
    private boolean selected;

    private CityPicker(Builder b) {
        onlyProvinceAndCity = b.onlyProvinceAndCity;
        load(b.context);
        picker = new OptionsPickerView.Builder(b.context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int p, int c, int d, View v) {
                if (p >= provinces.size()) {
                    return; // 没有数据：按取消处理
                }
                selected = true;
                if (listener != null) {
                    List<String> areas = districts.get(p).get(c);
                    listener.onSelected(provinces.get(p), cities.get(p).get(c),
                            onlyProvinceAndCity || areas.isEmpty() ? "" : areas.get(d), "");
                }
            }
        }).setTitleText(b.title).setContentTextSize(b.textSize).setTextColorCenter(b.textColor).build();
        picker.setPicker(provinces, cities, onlyProvinceAndCity ? null : districts);
        int p = Math.max(0, provinces.indexOf(b.province));
        int c = p < cities.size() ? Math.max(0, cities.get(p).indexOf(b.city)) : 0;
        int d = p < cities.size() ? Math.max(0, districts.get(p).get(c).indexOf(b.district)) : 0;
        picker.setSelectOptions(p, c, d);
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (!selected && listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        selected = false;
        picker.show();
    }

    /** 读取 assets/province.json 的省、市、区 */
    private void load(Context context) {
        try {
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                JSONArray cityArray = province.optJSONArray("city");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityNames.add(city.optString("name"));
                    JSONArray areaArray = city.optJSONArray("area");
                    List<String> areas = new ArrayList<>();
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        areas.add(areaArray.getString(k));
                    }
                    cityAreas.add(areas);
                }
                if (cityNames.isEmpty()) {
                    continue;
                }
                provinces.add(province.optString("name"));
                cities.add(cityNames);
                districts.add(cityAreas);
            }
        } catch (Exception e) {
            android.util.Log.e("CityPicker", "province.json: " + e);
        }
    }
}
