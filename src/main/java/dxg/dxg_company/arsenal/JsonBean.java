/*
 * Gson model of one province read from the assets JSON. It holds a name and its cities, each with
 * a name and an area list. The province name is what the picker displays.
 */
package dxg.dxg_company.arsenal;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * assets/province.json里的一个省：{"name":"浙江省","city":[{"name":"杭州市","area":["西湖区",...]},...]}（用Gson解析）。
 * 选择器显示省名。
 */
public class JsonBean implements IPickerViewData {

    /**
     * Private with no setters; Gson fills these fields by reflection.
     */
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
