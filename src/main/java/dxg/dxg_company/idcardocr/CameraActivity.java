/*
 * Prefills the field from the "spname" preferences, checks the format on confirm and finishes with
 * the number as result; back finishes with RESULT_CANCELED. A failed check keeps the screen open
 * with a toast.
 */
package dxg.dxg_company.idcardocr;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;

/**
 * 身份证号识别。这里没有相机和识别引擎：号码由用户输入或确认（预填已保存的 idcard），
 * 确认后以 RESULT_OK 返回 extra "id"（18 位身份证号）。
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_id_number;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_idcard_camera;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("身份证识别")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        et_id_number = (EditText) findViewById(R.id.et_id_number);
        et_id_number.setText(getSharedPreferences("spname", MODE_PRIVATE).getString("idcard", ""));
        findViewById(R.id.btn_id_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_id_ok:
                // Trimming and upper-casing first means seventeen digits followed by a lowercase
                // x, with stray spaces around them, still pass.
                String id = et_id_number.getText().toString().trim().toUpperCase();
                // Only the shape is checked, seventeen digits and then a digit or X; checksum and
                // birth date are not verified.
                if (!id.matches("\\d{17}[\\dX]")) {
                    ToastUtil.showToast(this, "请输入18位身份证号");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("id", id);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
