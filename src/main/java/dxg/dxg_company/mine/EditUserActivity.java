/*
 * Lets the user edit their profile. setTitle wires the views, fills description and gender from
 * SPUtils, then loadUserInfo fetches nickname and cover from getUserInfo. Tapping the avatar opens
 * the system image picker. The picked Uri goes to ClipImageActivity, and the cropped result
 * returns to onActivityResult, which previews it and passes its path to upLoadCover for setCover.
 * The save button posts nickname, gender and description to setUserInfo; only a code 1 answer
 * writes them back to SPUtils and closes the page. Each request carries the stored user_id and
 * token.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.photo.ClipImageActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;
import dxg.dxg_company.view.ClipViewLayout;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

/**
 * 编辑资料: 头像(相册选图 -> ClipImageActivity 裁剪 -> setCover 上传)、昵称、性别、个人描述(setUserInfo)。
 */
public class EditUserActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes tell onActivityResult which step returned: 103 for the picker, 104 for the
     * crop page. They must stay distinct.
     */
    private static final int REQUEST_PICK = 103;
    private static final int REQUEST_CROP_PHOTO = 104;
    private CircleImageView iv_cover;
    private EditText et_nickname, et_des;
    private RadioButton rb_man, rb_woman;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_user;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("编辑资料")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        // Views are looked up here, so the click handlers and network callbacks below depend on
        // setTitle having run first.
        iv_cover = (CircleImageView) findViewById(R.id.iv_edit_cover);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        et_des = (EditText) findViewById(R.id.et_des);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        iv_cover.setOnClickListener(this);
        findViewById(R.id.btn_save_user).setOnClickListener(this);

        et_des.setText(SPUtils.getString(this, "des"));
        // 性别: 1 男, 2 女
        int gender = SPUtils.getInt(this, "gender");
        // A stored value other than 1 or 2 leaves both buttons unchecked. That includes the 0 that
        // save writes when neither was chosen.
        rb_man.setChecked(gender == 1);
        rb_woman.setChecked(gender == 2);
        // Runs asynchronously; the nickname field and avatar stay as the layout left them until
        // the response arrives.
        loadUserInfo();
    }

    //昵称和头像以服务器为准
    private void loadUserInfo() {
        RequestParams params = new RequestParams();
        params.put("user_id", SPUtils.getInt(this, "user_id"));
        params.put("token", SPUtils.getString(this, "token"));
        new AsyncHttpClient().post("https://uapi.example/android/api/getUserInfo", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset. Views change only when
                // code is 1 and a data object is present.
                JSONObject object = JSON.parseObject(new String(bytes));
                JSONObject data = object.getJSONObject("data");
                if (object.getIntValue("code") != 1 || data == null) {
                    return;
                }
                et_nickname.setText(data.getString("nick_name"));
                String cover = data.getString("cover");
                // An empty or missing cover keeps the layout's avatar. The isDestroyed check skips
                // Glide when the page was destroyed before the response came back.
                if (cover != null && cover.length() > 0 && !isDestroyed()) {
                    Glide.with(EditUserActivity.this).load(cover).into(iv_cover);
                }
            }

            // Failure is silent: fields keep the local or layout values.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.iv_edit_cover:
                // ACTION_PICK over external images, wrapped in a chooser. The chosen item's Uri
                // comes back under REQUEST_PICK.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
                break;
            case R.id.btn_save_user:
                save();
                break;
        }
    }

    private void save() {
        // Both values are trimmed, so a nickname of only spaces counts as empty below.
        final String nick_name = et_nickname.getText().toString().trim();
        final String des = et_des.getText().toString().trim();
        // Gender is encoded as 1 for man, 2 for woman, and 0 when neither is checked. These are
        // the same values setTitle reads back.
        final int gender = rb_man.isChecked() ? 1 : (rb_woman.isChecked() ? 2 : 0);
        if (nick_name.equals("")) {
            ToastUtil.showToast(this, "昵称不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("user_id", SPUtils.getInt(this, "user_id"));
        params.put("token", SPUtils.getString(this, "token"));
        params.put("nick_name", nick_name);
        params.put("gender", gender);
        params.put("des", des);
        new AsyncHttpClient().post("https://uapi.example/android/api/setUserInfo", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                JSONObject object = JSON.parseObject(new String(bytes));
                if (object.getIntValue("code") == 1) {
                    // Local copies change only after the server accepts. A rejected save leaves
                    // SPUtils as it was and keeps the page open.
                    SPUtils.put(DemoCache.getContext(), "nick_name", nick_name);
                    SPUtils.put(DemoCache.getContext(), "gender", gender);
                    SPUtils.put(DemoCache.getContext(), "des", des);
                    ToastUtil.showToast(EditUserActivity.this, "保存成功");
                    finish();
                } else {
                    // Non-1 codes show the server's msg text as is.
                    ToastUtil.showToast(EditUserActivity.this, object.getString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtil.showToast(EditUserActivity.this, "请求服务器失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result without a Uri, ends here, so the avatar and stored
        // cover stay unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            //进入到剪切界面
            Intent intent = new Intent(this, ClipImageActivity.class);
            // The picked Uri is forwarded as the crop intent's data. The crop page's result comes
            // back here under REQUEST_CROP_PHOTO.
            intent.setData(data.getData());
            startActivityForResult(intent, REQUEST_CROP_PHOTO);
        } else if (requestCode == REQUEST_CROP_PHOTO) {
            // The cropped image's Uri is turned into a file path that feeds both the preview and
            // the upload.
            String path = ClipViewLayout.getRealFilePathFromUri(this, data.getData());
            // The preview is shown before the upload finishes and is not reverted if the upload
            // fails.
            iv_cover.setImageBitmap(BitmapFactory.decodeFile(path));
            upLoadCover(path);
        }
    }

    //上传头像，同"我的"页
    private void upLoadCover(String path) {
        File file = new File(path);
        // A missing or zero-length file is rejected before any request is built.
        if (!file.exists() || file.length() == 0) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        try {
            // Adding a File can throw FileNotFoundException. The method then returns without a
            // toast or a request.
            params.put("cover", file);
        } catch (FileNotFoundException e) {
            return;
        }
        params.put("token", SPUtils.getString(this, "token"));
        params.put("user_id", SPUtils.getInt(this, "user_id"));
        new AsyncHttpClient().post("https://uapi.example/android/api/setCover", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                JSONObject object = JSON.parseObject(new String(bytes));
                if (object.getIntValue("code") == 1) {
                    JSONObject data = object.getJSONObject("data");
                    if (data != null && data.getString("cover") != null) {
                        // Only the returned cover URL is stored, under cover_url. If data or cover
                        // is absent, the success toast still shows and nothing is stored.
                        SPUtils.put(DemoCache.getContext(), "cover_url", data.getString("cover"));
                    }
                    ToastUtil.showToast(EditUserActivity.this, "上传成功");
                } else {
                    ToastUtil.showToast(EditUserActivity.this, object.getString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(EditUserActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
