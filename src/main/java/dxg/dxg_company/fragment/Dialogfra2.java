/*
 * Bottom menu dialog with two entries: one opens PayManageActivity and the other only closes the
 * menu. onCreateDialog builds and positions the window and registers this fragment as the click
 * listener for both entries. onClick then dismisses after whichever entry was tapped.
 */
package dxg.dxg_company.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import dxg.dxg_company.R;
import dxg.dxg_company.mine.PayManageActivity;

/**
 * 钱包右上角的底部菜单：支付管理 / 取消
 */
public class Dialogfra2 extends DialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialogfra2);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // Window attributes are changed after setContentView so the dialog sits on the bottom edge
        // and spans the full screen width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.findViewById(R.id.tv_paymanage).setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_paymanage://支付管理
                startActivity(new Intent(getActivity(), PayManageActivity.class));
                break;
            case R.id.tv_cancel:
                break;
        }
        // Outside the switch, so every tap closes the menu; for pay management the new activity is
        // started first.
        dismiss();
    }
}
