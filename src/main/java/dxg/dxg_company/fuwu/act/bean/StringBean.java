/*
 * Picker entry pairing an id with a name; getPickerViewText supplies the name as the text the
 * picker shows.
 */
package dxg.dxg_company.fuwu.act.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 城市选择器的一项：序号和名称，选择器显示名称
 */
public class StringBean implements IPickerViewData {
    private int id;
    private String name;

    public StringBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
