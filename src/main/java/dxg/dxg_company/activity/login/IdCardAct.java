/*
 * Collects a real name and an 18-character ID number, prefilled from the "realname" and "idcard"
 * keys of "spname". The scan button starts CameraActivity for a result that fills the ID field.
 * The next button validates both fields, saves them, and replaces this screen with VideoRenzheng.
 */
package dxg.dxg_company.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.idcardocr.CameraActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;

/**
 * 实名认证第一步: 填写真实姓名和身份证号（可扫描身份证），
 * 存入 "spname" 的 realname / idcard，再到 VideoRenzheng 提交 checkCardId。
 */
public class IdCardAct extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to accept a scan result.
     */
    private static final int REQUEST_SCAN = 100;
    private EditText et_realname, et_idcard;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_id_card;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("实名认证")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        et_realname = (EditText) findViewById(R.id.et_realname);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        findViewById(R.id.iv_scan_idcard).setOnClickListener(this);
        findViewById(R.id.btn_idcard_next).setOnClickListener(this);
        SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
        // Restoring the saved values keeps earlier input when the user comes back to this step.
        et_realname.setText(sp.getString("realname", ""));
        et_idcard.setText(sp.getString("idcard", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.iv_scan_idcard:
                startActivityForResult(new Intent(this, CameraActivity.class), REQUEST_SCAN);
                break;
            case R.id.btn_idcard_next:
                String realname = et_realname.getText().toString().trim();
                // Uppercased so that a trailing lowercase x passes the check below, which wants 17
                // digits and then a digit or X. For example, 12345678901234567x becomes ...567X
                // and passes, while a 15-digit number fails.
                String idcard = et_idcard.getText().toString().trim().toUpperCase();
                if (realname.equals("")) {
                    ToastUtil.showToast(this, "请输入真实姓名");
                } else if (!idcard.matches("\\d{17}[\\dX]")) {
                    ToastUtil.showToast(this, "请输入18位身份证号");
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("spname", MODE_PRIVATE).edit();
                    editor.putString("realname", realname);
                    editor.putString("idcard", idcard);
                    // commit writes synchronously, so VideoRenzheng reads the new values.
                    editor.commit();
                    startActivity(new Intent(this, VideoRenzheng.class));
                    // Finishing takes this step off the back stack.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            // A scan result is used only when it has exactly 18 characters; otherwise the field
            // keeps its current text.
            if (id != null && id.length() == 18) {
                et_idcard.setText(id);
            }
        }
    }
}
