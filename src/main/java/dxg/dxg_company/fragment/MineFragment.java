/*
 * Drives the profile tab. On every resume it posts the stored user_id and token to getUserInfo and
 * fills in the nickname, account number, badge images, score-tier image and avatar. A change of
 * avatar starts in show(): the camera (request 102) writes into tempFile, or the gallery (103)
 * returns a URI. Either result goes to ClipImageActivity (REQUEST_CROP_PHOTO), and the cropped
 * file is decoded, shown and posted to setCover. The other clicks open their activities, and some
 * of them first reset World flags or preference keys. The rl_yaoqing row repeats KefuFragment's
 * chat launch.
 */
package dxg.dxg_company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiyukf.unicorn.api.UICustomization;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.photo.ClipImageActivity;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.WoDeChengYiJin_activity;
import dxg.dxg_company.dangwei_activity.YouHui_activity;
import dxg.dxg_company.dialog.ActionSheetDialog;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.mine.EditUserActivity;
import dxg.dxg_company.mine.MyCreditActivity;
import dxg.dxg_company.mine.MyGroupActivity;
import dxg.dxg_company.mine.MyLikeActivity;
import dxg.dxg_company.mine.MyMarkActivity;
import dxg.dxg_company.mine.SettingActivity;
import dxg.dxg_company.mine.UserPhotoActivity;
import dxg.dxg_company.travelb.act.WebActivity02;
import dxg.dxg_company.travelb.act.WebActivity05;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.view.CircleImageView;
import dxg.dxg_company.view.ClipViewLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * 我的tab界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout lly_lly_bianji;
    /**
     * iv_bangyouhui and iv_zhongzhi start with whatever the layout sets and are switched to their
     * badge drawables only when the server flags them with "1".
     */
    private ImageView iv_bangyouhui, iv_zhongzhi, iv_xiangce;
    private static final String TAG = "initview real_name";
    private String real_name, user_name, cover_url, cover;
    /**
     * Server score that selects one of seven tier images, s1 to s7.
     */
    private int score;
    private ImageView iv_jifen;
    private CircleImageView iv_circletou;
    /**
     * Replaced with a new client on every resume.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    /**
     * Camera output target. It is created in onCreate before any capture, and onActivityResult
     * reads it back for request 102, because the camera reply carries no URI of its own.
     */
    private File tempFile;
    /**
     * Last cropped avatar, decoded from the file that ClipImageActivity returns.
     */
    private Bitmap bitMap;

    private CustomHttpClient customHttpClient;

    /**
     * Request code for the crop step; it must stay distinct from 102 (camera) and 103 (gallery),
     * which onActivityResult uses to choose a branch.
     */
    private static final int REQUEST_CROP_PHOTO = 104;
    private RelativeLayout rl_Earnest_Money;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MineFragment", "onResume++");
        final RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", SPUtils.getInt(getActivity(), "user_id"));
        requestParams.put("token", SPUtils.getString(getActivity(), "token"));
        Log.e("昵称", SPUtils.getString(getActivity(), "nick_name"));
        client = new AsyncHttpClient();
        // onFailure is empty, so a failed request leaves the views showing whatever they showed
        // before.
        client.post("https://uapi.example/android/api/getUserInfo", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A reply that comes after the user has left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }
                // Parsed twice: fastjson for the log, org.json for the fields read below. A body
                // that is empty or not JSON lands in the catch below.
                try {
                    JSONObject json = JSON.parseObject(responseString);
                    Log.e("选择完以后", "" + json);
                    String message = "" + json.get("msg");
                    org.json.JSONObject jsonObject1 = new org.json.JSONObject(responseString);
                    // optInt yields 0 when code is missing, which takes the else branch. There,
                    // getString throws if msg is also missing, and the catch below takes it.
                    int code = jsonObject1.optInt("code");
                    if (code == 1) {
                        String msg = jsonObject1.optString("msg");
                        // getJSONObject throws when data or user_mark is absent, so the catch
                        // skips every view update after that point.
                        org.json.JSONObject data = jsonObject1.getJSONObject("data");
                        real_name = data.optString("real_name");
                        String nick_name = data.optString("nick_name");
                        cover_url = data.optString("cover");
                        user_name = data.optString("user_name");
                        org.json.JSONObject jsonObject = data.getJSONObject("user_mark");
                        // getString needs both keys to be present. Neither image has an else
                        // branch, so a badge that was switched on earlier stays on if a later
                        // reply reports anything other than "1".
                        String agang = jsonObject.getString("agang");
                        String seed = jsonObject.getString("seed");
                        if (agang.equals("1")) {
                            iv_bangyouhui.setImageResource(R.drawable.bangyouhui);
                        }
                        if (seed.equals("1")) {
                            iv_zhongzhi.setImageResource(R.drawable.seed);
                        }
                        Log.e("user_name", "user_name= " + user_name);
                        // optInt defaults to 0 when score is missing, which selects tier s1.
                        score = data.optInt("score");
                        if (nick_name != null) {
                            ((TextView) mRootView.findViewById(R.id.tv_name)).setText(nick_name);
                        }
                        ((TextView) mRootView.findViewById(R.id.tv_abnum)).setText("示例号: " + user_name);

                        iv_jifen = (ImageView) mRootView.findViewById(R.id.iv_jifen);
                        // Bounds are inclusive at the top. For example, 5000 gives s1, 20000 gives
                        // s2, 20001 gives s3, 200000 gives s6, and anything above 200000 gives s7.
                        if (score <= 5000) {
                            iv_jifen.setImageResource(R.drawable.s1);
                        } else if (5000 < score && score <= 20000) {
                            iv_jifen.setImageResource(R.drawable.s2);
                        } else if (20000 < score && score <= 40000) {
                            iv_jifen.setImageResource(R.drawable.s3);
                        } else if (40000 < score && score <= 70000) {
                            iv_jifen.setImageResource(R.drawable.s4);
                        } else if (70000 < score && score <= 120000) {
                            iv_jifen.setImageResource(R.drawable.s5);
                        } else if (120000 < score && score <= 200000) {
                            iv_jifen.setImageResource(R.drawable.s6);
                        } else {
                            iv_jifen.setImageResource(R.drawable.s7);
                        }
                        Log.e("url", "cover_url= " + cover_url);
                        // optString returns the empty string for a missing key, which is passed on
                        // to Glide. This branch also assigns iv_circletou, which initView does not
                        // set, so the crop result path depends on a successful getUserInfo reply
                        // having run first.
                        if (cover_url==null){
                            iv_circletou.setImageResource(R.drawable.tou);
                        }else {
                            // Looked up in the activity's view tree rather than in mRootView.
                            iv_circletou = (CircleImageView) getActivity().findViewById(R.id.iv_circletou);
                            iv_circletou.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), EditUserActivity.class));
                                }
                            });
                            Glide.with(getActivity()).load(cover_url).into(iv_circletou);

                        }
                    } else {
                        String msg = jsonObject1.getString("msg");
                        // The toast uses the app-wide context, so it does not depend on the
                        // fragment's activity.
                        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | com.alibaba.fastjson.JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用户头像照片选择
     */
    private void show(View view) {
        // The sheet cannot be dismissed by back or by an outside touch; the user must pick one of
        // the two items or the sheet's own cancel.
        new ActionSheetDialog(view.getContext())
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                //指定调用相机拍照后照片的储存路径
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                startActivityForResult(intent, 102);
                            }
                        }).addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Wrapped in a chooser so the user picks the gallery app; the reply comes
                        // back as request 103 with the image URI in data.
                        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 103);
                    }
                })
                .show();
    }

    private void createCameraTempFile(Bundle savedInstanceState) {
        // A tempFile saved in the state bundle is reused, so a capture started before the fragment
        // was recreated still finds its output. Otherwise a new name is made from the current
        // time, for example <external storage>/image/<millis>.jpg.
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * Returns the path unchanged after making sure the directory exists. An empty or null path
     * yields "", and the mkdirs result is not checked.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 102:
                // Cancelled camera, pick or crop results fall through without action.
                if (resultCode == Activity.RESULT_OK) {
                    //进入到剪切界面
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    // For the gallery, the picked image's URI comes from the result intent;
                    // gotoClipActivity ignores a null URI.
                    Uri uri = data.getData();
                    Log.e("tag", "从系统界面进入截图界面");
                    //进入到剪切界面
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    //返回裁剪以后的图片路径
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The crop result is a URI, so it is resolved to a file path first. The
                        // same path is then decoded for display and uploaded as a file.
                        String path = ClipViewLayout.getRealFilePathFromUri(getActivity(), uri);
                        bitMap = BitmapFactory.decodeFile(path);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Compresses into an in-memory stream at quality 50.
                        bitMap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        iv_circletou.setImageBitmap(bitMap);
                        upLoadFile(path, "https://uapi.example/android/api/setCover");
                    }
                }
                break;
        }
    }

    /**
     * Posts a multipart form with the file under cover, plus token and user_id read from
     * preferences. A missing or zero-length file stops the upload with a toast before any request
     * is made.
     */
    private void upLoadFile(final String filepath, final String url) {
        final int user_id = SPUtils.getInt(getActivity(), "user_id");
        final String token = SPUtils.getString(getActivity(), "token");
        File file = new File(filepath);
        Log.e("tag", "file= " + file);
        if (file.exists() && file.length() > 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            try {
                // Adding a File to RequestParams can throw FileNotFoundException, which is why the
                // post sits inside this try.
                params.put("cover", file);
                params.put("token", token);
                params.put("user_id", user_id);
                client.post(url, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
                        // The reply body is only logged and not parsed, so any reply that reaches
                        // onSuccess counts as done. The callback then sleeps for 2000 ms.
                        String body = new String(responseBody);
                        Log.e("hehe", "body= " + body);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable error) {
                        Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the chosen image to ClipImageActivity; its result arrives in onActivityResult under
     * REQUEST_CROP_PHOTO.
     */
    private void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    @Override
    protected void initEvents() {
        initView();
    }

    /**
     * Wires click handling for every row and icon except the avatar, which gets its listener in
     * the getUserInfo success handler.
     */
    private void initView() {
        lly_lly_bianji = (LinearLayout) mRootView.findViewById(R.id.lly_lly_bianji);
        iv_bangyouhui = (ImageView) mRootView.findViewById(R.id.iv_bangyouhui);
        iv_zhongzhi = (ImageView) mRootView.findViewById(R.id.iv_zhongzhi);
        iv_xiangce = (ImageView) mRootView.findViewById(R.id.iv_xiangce);
        iv_xiangce.setOnClickListener(this);
        mRootView.findViewById(R.id.rl_mygroup).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_myorder).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_yinji).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_money).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_setting).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_like).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_credit).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_shiming).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_isshop).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_yaoqing).setOnClickListener(this);
        rl_Earnest_Money = (RelativeLayout)mRootView.findViewById(R.id.rl_Earnest_Money);
        rl_Earnest_Money.setOnClickListener(this);
        lly_lly_bianji.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so tempFile is in place by the time the camera can be
        // launched.
        createCameraTempFile(savedInstanceState);
    }

    /**
     * 设置透明状态
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_myorder:
                Toast.makeText(DemoCache.getContext(), "暂未开通敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lly_lly_bianji:
                startActivity(new Intent(getActivity(), EditUserActivity.class));
                break;
            case R.id.iv_xiangce:
                // Both World flags are cleared before UserPhotoActivity starts, so that activity
                // sees them as false.
                World.zhaopian = false;
                World.zhaopianxuanzhe = false;
                startActivity(new Intent(getActivity(), UserPhotoActivity.class));
                break;
            case R.id.iv_yinji:
                World.quanju = false;
                startActivity(new Intent(getActivity(), MyMarkActivity.class));
                break;
            case R.id.iv_money:
                startActivity(new Intent(getActivity(), YouHui_activity.class));
                break;
            //我的爱聊-群组
            case R.id.rl_mygroup:
                // Writes the four preference keys, sp01 as "全部" and the rest as empty, before
                // MyGroupActivity starts, so anything that reads them there sees these values.
                SPUtils.put(DemoCache.getContext(), "sp01", "全部");
                SPUtils.put(DemoCache.getContext(), "sp02", "");
                SPUtils.put(DemoCache.getContext(), "sp03", "");
                SPUtils.put(DemoCache.getContext(), "sp04", "");
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
                break;
            //我的诚意金
            case R.id.rl_Earnest_Money:
                startActivity(new Intent(getActivity(), WoDeChengYiJin_activity.class));
                break;
            case R.id.rl_like:
                World.shoucang = false;
                startActivity(new Intent(getActivity(), MyLikeActivity.class));
                break;
            case R.id.rl_credit:
                startActivity(new Intent(getActivity(), MyCreditActivity.class));
                break;
            case R.id.rl_shiming:
                Intent i = new Intent(DemoCache.getContext(), WebActivity05.class);
                startActivity(i);
                break;
            case R.id.rl_isshop:
                Intent intent1 = new Intent(DemoCache.getContext(), WebActivity02.class);
                startActivity(intent1);
                break;
            case R.id.rl_yaoqing:
                // Same steps as KefuFragment's ask button: it reads the stored avatar URL,
                // installs the customization on the shared options, then opens the chat through
                // KefuFragment.consultService.
                cover = SPUtils.getString(getContext(), "cover_url");
                Log.e("h", "kefu_avatar= " + cover);
                DemoCache.ysfOptions.uiCustomization = uiCustomization(cover); //cover_url为头像url
                KefuFragment.consultService(getActivity(), "https://8.163.com/", "示例", null);
                break;
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Same fields and fixed URIs as KefuFragment.uiCustomization. Both write into the shared
     * DemoCache.ysfOptions, so whichever ran last decides the chat's look.
     */
    private UICustomization uiCustomization(String url) {
        UICustomization uiCustomization = new UICustomization();
        uiCustomization.msgBackgroundUri = "drawable://" + "2130837603";
        uiCustomization.rightAvatar = url; //头像
        uiCustomization.leftAvatar = "drawable://" + "2130838017";
        return uiCustomization;
    }
}
