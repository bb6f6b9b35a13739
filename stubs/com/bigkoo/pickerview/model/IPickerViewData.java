/*
 * Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model), which no
 * registry serves: an item of an OptionsPickerView that gives its own display text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
