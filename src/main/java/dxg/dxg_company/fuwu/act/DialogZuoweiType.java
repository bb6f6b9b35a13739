/*
 * A dialog fragment that slides up from the bottom and shows rows for seat classes. onCreateDialog
 * builds a titleless dialog with the bottom style and animation, sets it to full width and three
 * tenths of the display height, then calls initView. initView makes this fragment the click
 * listener for three rows, so every row tap goes through onClick.
 */
package dxg.dxg_company.fuwu.act;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import dxg.dxg_company.R;

/**
 * Bottom dialog with rows for the second to fourth seat classes. The names it receives come only
 * through these constructors; the framework re-creates it through the empty one.
 */
public class DialogZuoweiType extends DialogFragment implements View.OnClickListener {
    /**
     * Each name is null unless a constructor with that many arguments set it.
     */
    private String seatName2, seatName3, seatName4;
    private LinearLayout ll_addview2, ll_addview3,ll_addview4;
    private Dialog dialog;

    public DialogZuoweiType() {
    }

    public DialogZuoweiType(String seatName2) {
        this.seatName2 = seatName2;

    }
    public DialogZuoweiType(String seatName2,String seatName3) {
        this.seatName2 = seatName2;
        this.seatName3= seatName3;
    }

    public DialogZuoweiType(String seatName2,String seatName3,String seatName4) {
        this.seatName2 = seatName2;
        this.seatName3= seatName3;
        this.seatName4= seatName4;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // getActivity must be non-null, which holds while the fragment is attached and creating
        // its dialog.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_choose_zuowei_type);
        // A touch outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The multiplication happens before the integer division. For example, a 1920 px display
        // gives 1920 * 3 / 10 = 576 px.
        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 10;
        window.setAttributes(lp);
        // Must follow setContentView, because dialog.findViewById searches the content set there.
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        ll_addview2 = (LinearLayout) dialog.findViewById(R.id.ll_addview2);
        ll_addview3 = (LinearLayout) dialog.findViewById(R.id.ll_addview3);
        ll_addview4 = (LinearLayout) dialog.findViewById(R.id.ll_addview4);
        // All three rows share this fragment's onClick.
        ll_addview2.setOnClickListener(this);
        ll_addview3.setOnClickListener(this);
        ll_addview4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
