/*
 * Collects an 18-character id returned by CameraActivity and stores it in the "spname"
 * preferences. The register button posts the stored idcard, realname and phone values to the
 * server. The request and both HTTP callbacks are tied together by the flag 123. A loading view is
 * shown before the post and hidden in either callback. On a response code of 1, the activity opens
 * RenzhengDoneActivity with the password taken from the launching intent, then finishes.
 */
package dxg.dxg_company.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.idcardocr.CameraActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoRenzheng extends BaseActivity implements View.OnClickListener, BaseHttpClient.HttpFinishListener {
    /**
     * Request code that onActivityResult matches to recognise the result coming back from
     * CameraActivity.
     */
    private int MY_SCAN_REQUEST_CODE = 100;

    private ImageView mFaceRenzheng;
    private TextView tv_id;
    private TextView tv_idcard;

    private Button go_register;
    private Context mContext;
    private String password;

    private static final int GETPERMISSION_SUCCESS = 1;// 权限申请成功
    private static final int GETPERMISSION_FAILER = 2;// 权限申请失败


    CustomHttpClient customHttpClient;
    Map<String, String> mMap;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_video_renzheng;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("实名认证");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView comes after super.onCreate because it calls findViewById, which needs the
        // content view already set.
        super.onCreate(savedInstanceState);
        initView();

        customHttpClient = new CustomHttpClient(this, this);
    }


    private void initView() {

        tv_idcard = (TextView) findViewById(R.id.tv_idcard_num);
        mFaceRenzheng = (ImageView) findViewById(R.id.iv_upload_face);
        mFaceRenzheng.setOnClickListener(this);
        go_register = (Button) findViewById(R.id.goRegister);
        go_register.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.iv_upload_face:
                Intent scanIntent = new Intent(this, CameraActivity.class);
                startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
                break;
            case R.id.goRegister:
                findViewById(R.id.loading).setVisibility(View.VISIBLE);
                mMap = new HashMap<>();
                // The password is read from the launching intent at click time and kept in the
                // field so the success callback can forward it.
                password = getIntent().getStringExtra("password");
                SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                // Keys missing from the preferences are sent as empty strings rather than left out
                // of the map.
                mMap.put("idcard", sp.getString("idcard", ""));
                mMap.put("realname", sp.getString("realname", ""));
                mMap.put("phone", sp.getString("phone", ""));
                customHttpClient.doPost("https://api.service.example/android/api/checkCardId", mMap, 123, false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_SCAN_REQUEST_CODE) {
            // A cancelled scan, or a result without data, is ignored.
            if (resultCode == RESULT_OK && data != null) {
                String id = data.getStringExtra("id");
                Toast.makeText(this, id, Toast.LENGTH_LONG).show();
                //处理扫描结果（在界面上显示）
                if (id != null && id.length() == 18) {
                    tv_idcard.setText(id);
                    getSharedPreferences("spname", MODE_PRIVATE).edit().putString("idcard", id).commit();//提交的就是显示的号码
                }
            }
        }
    }


    @Override
    public void onHttpFinishSuccess(int flag, JSONObject jsonObject) {
        switch (flag){
            case 123:
                // optInt yields 0 when code is absent or not numeric, so such a response falls to
                // the toast branch. optString gives an empty message in that case.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                findViewById(R.id.loading).setVisibility(View.GONE);
                if (code == 1) {
                    Intent intent = new Intent(this, RenzhengDoneActivity.class);
                    intent.putExtra("password",password);
                    startActivity(intent);
                    finish();
                }else{
                    ToastUtil.showToast(this,msg);
                }
                break;
        }
    }

    @Override
    public void onHttpFinishFailure(int flag, String errorMsg) {
        if (flag == 123) {
            findViewById(R.id.loading).setVisibility(View.GONE);
            ToastUtil.showToast(this, errorMsg);
        }
    }

    @Override
    public void onDrawableSucess(int flag, Drawable drawable) {

    }
}
