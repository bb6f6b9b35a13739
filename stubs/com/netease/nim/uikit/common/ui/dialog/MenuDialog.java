// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.common.ui.dialog.MenuDialog): the code only declares a field
// of this type, so this is a plain dialog.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class MenuDialog extends Dialog {

    public MenuDialog(Context context) {
        super(context);
    }
}
