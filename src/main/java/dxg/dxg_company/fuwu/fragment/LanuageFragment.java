/*
 * Shows a bottom-anchored list of nine fixed language names and reports the tapped one as a
 * string, then closes. The receiver is chosen at tap time: the listener from setSendInfo first,
 * else the parent fragment, else the host activity, if either implements SendInfo; with none, the
 * tap only closes the dialog. The listener is a plain field, so it is not kept when the fragment
 * is re-created.
 */
package dxg.dxg_company.fuwu.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dxg.dxg_company.R;

/**
 * 导游语言选择弹窗，选中的语言通过 SendInfo 传回
 */
public class LanuageFragment extends DialogFragment {
    /**
     * The list position indexes this array directly, so reordering it changes which string a given
     * row sends; these strings are exactly what receivers get.
     */
    private static final String[] LANUAGES = {"中文", "英语", "日语", "韩语", "法语", "德语", "俄语", "西班牙语", "泰语"};
    private SendInfo sendInfo;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_lanuage);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ListView lv = (ListView) dialog.findViewById(R.id.lv_lanuage);
        lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, LANUAGES));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent fragment or host activity stands in for sendInfo when it is unset,
                // e.g. after the dialog was re-created.
                SendInfo target = sendInfo;
                if (target == null && getParentFragment() instanceof SendInfo) {
                    target = (SendInfo) getParentFragment();
                } else if (target == null && getActivity() instanceof SendInfo) {
                    target = (SendInfo) getActivity();
                }
                if (target != null) {
                    target.onSend(LANUAGES[position]);
                }
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * Takes priority over the parent fragment and activity fallbacks and may be set any time
     * before the tap.
     */
    public void setSendInfo(SendInfo sendInfo) {
        this.sendInfo = sendInfo;
    }

    public interface SendInfo {
        void onSend(String s);
    }
}
