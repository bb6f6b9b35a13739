/*
 * Base activity with short and long toast helpers, a typed findViewById, and a loading dialog.
 * showLoadingDialog returns the dialog, which the caller later passes to closeLoadingDialog.
 */
package dxg.dxg_company.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import dxg.dxg_company.arsenal.ProgressAlertDialog;

public class BaseActivity_haolong extends AppCompatActivity {
    // 返回码
    private static int SUCCESS = 10;
    private static int ERROR = 0;


    public void msgShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void msgLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The cast is unchecked: if T does not match the view, the error appears at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int resid) {
        return (T) findViewById(resid);
    }

    public ProgressAlertDialog showLoadingDialog(String text) {
        final ProgressAlertDialog dialog = new ProgressAlertDialog(this);
        dialog.setText(text);
        dialog.show();
        return dialog;
    }
    public static void closeLoadingDialog(ProgressAlertDialog dialog) {
        // The null and isShowing checks let this be called with no dialog or with one already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
