/*
 * Shows a full-width menu for another user's profile, anchored to the bottom of the screen, with
 * three entries. The remark entry saves the account under "account" in the shared preferences and
 * then opens the remark editor. The report entry opens the report screen. Every tap closes the
 * dialog.
 */
package com.netease.nim.uikit.contact.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.arsenal.SPUtils;
import com.netease.nim.uikit.arsenal.TouShuJuBao_activity;
import com.netease.nim.uikit.arsenal.XiuGaiBeiZhu_activity;

/**
 * 个人资料页右上角的底部菜单：修改备注 / 投诉举报 / 取消。
 * 修改备注页从 SP "account" 读对方帐号，这里先写入。
 */
public class InfoDialog extends DialogFragment implements View.OnClickListener {
    private String account;

    public InfoDialog() {
    }

    /**
     * The account goes into the arguments, not a field, because the framework recreates the
     * fragment through the empty constructor and restores only its arguments.
     */
    public InfoDialog(String account) {
        Bundle args = new Bundle();
        args.putString("account", account);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read each time the dialog is built; without arguments, account stays null.
        account = getArguments() == null ? null : getArguments().getString("account");
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.findViewById(R.id.tv_beizhu).setOnClickListener(this);
        dialog.findViewById(R.id.tv_jubao).setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_beizhu) {
            // "" + account turns a null account into the text "null" instead of passing null on.
            SPUtils.put(getActivity(), "account", "" + account);
            startActivity(new Intent(getActivity(), XiuGaiBeiZhu_activity.class));
        } else if (i == R.id.tv_jubao) {
            startActivity(new Intent(getActivity(), TouShuJuBao_activity.class));
        }
        // Runs after the cancel entry and after both actions, so any choice closes the menu.
        dismiss();
    }
}
