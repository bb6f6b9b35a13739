/*
 * Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener), which no
 * registry serves: called with the picker's own top layout (Builder.setLayoutRes) once it is
 * inflated, so the caller can wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
