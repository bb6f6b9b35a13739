/*
 * Builds and publishes a journey post made of ordered text and image entries, plus a cover picture
 * and five form fields. Text entries come from another screen and edit, delete and replace
 * requests arrive through static flags on World, which onResume checks with values read from
 * SPUtils. Each picked image is uploaded first, and the address the server returns is stored in
 * place of the file. The entries list and the content list are kept index-aligned, because edits
 * locate an entry by one shared position. Publishing sends the form fields, the content strings
 * and the uploaded cover address in one POST.
 */
package dxg.dxg_company.dangwei_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.BaseActivity_haolong;
import dxg.dxg_company.arsenal.Hide;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.FaBiaoYinJi_adapter;
import dxg.dxg_company.dangwei_entity.FaBiaoYinJi_entity;
import dxg.dxg_company.utils.SPUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**印迹发布页
 */

public class FaBiaoYinJi_activity extends BaseActivity_haolong implements View.OnClickListener {

    /*
    * 发布印迹页面*/
    public static Activity activity;

    private ImageView iv_back;

    /**
     * The text row opens the text-entry screen, and the image row opens a one-photo picker with
     * request code 123.
     */
    private LinearLayout lly__wenzi, lly_tupian;

    /**
     * Shows the cropped cover and is also the click target that starts the cover flow with request
     * code 1234.
     */
    private ImageView iv_fengmian;

    private ListView lv_listview;

    /**
     * Entries the adapter shows, in display order; each holds either an image address or a text
     * string, never both, judging by the shown constructor calls.
     */
    private ArrayList<FaBiaoYinJi_entity> list = new ArrayList<FaBiaoYinJi_entity>();


    /**
     * Entry type codes passed to FaBiaoYinJi_entity; the text add in onResume passes the literal
     * 0, which equals TYPE_WEMZI.
     */
    private static final int TYPE_WEMZI = 0;     //经验文字
    private static final int TYPE_TUPIAN = 1;     //处理图片

    /**
     * Holds the address returned by qingqiubeijing after a successful upload; it stays null until
     * then.
     */
    private String yinjibeijing;

    /**
     * Being static final, this path is computed once when the class is initialised, from the time
     * at that moment, so every crop in the same process writes to the same file under the external
     * storage root.
     */
    private static final String IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory() + "/IMG_" + new SimpleDateFormat("yyyyMMdd_hhmmss").format(new Date()) + ".jpg";//temp file
    /**
     * Crop output target, built from IMAGE_FILE_LOCATION in ninView; request 1111 reads the
     * cropped picture back from here.
     */
    private Uri imageUri;//The Uri to store the big bitmap

    /**
     * Set to true only by qingqiu_tupian01 just before it calls qingqiu_show02, so that call
     * replaces the image instead of removing it; qingqiu_show02 resets it to false after the
     * replacement.
     */
    private static boolean lujing = false;   //判断是路径还是文字

    /**
     * qingqiu_fabiao trims these five inputs and sends them as title, time, address, person and
     * pay.
     */
    private EditText et_et01; //标题
    private EditText et_et02; //时间
    private EditText et_et03; //地点
    private EditText et_et04; //人数
    private EditText et_et05; //费用

    private Button bt_fabiao;  //发表


    /**
     * PNG copy of the cropped cover written by saveImg; it is null when the write failed, and
     * request 1111 uploads it only when it is not null.
     */
    private File file00;
    /**
     * Cover address from the server, set by qingqiu_tupian02 on success and sent as bg_photo when
     * publishing; before any successful cover upload it is null.
     */
    private String data00;

    /**
     * Shared by every request, so each new request overwrites it, and a close call closes
     * whichever dialog was stored last.
     */
    private ProgressAlertDialog progressDiaglog;
    /**
     * Strings sent as content when publishing, one per entry in list at the same index: text for
     * text entries and the returned address for image entries.
     */
    private ArrayList<String> content = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_biao_yin_ji_activity);
        // Views must be bound here, before onResume runs, because onResume uses lv_listview.
        ninView();
    }

    private void ninView() {
        // Set before any click, so the crop intent always has a target when crop runs.
        imageUri = Uri.fromFile(new File(IMAGE_FILE_LOCATION));
        bt_fabiao = findViewById(R.id.bt_fabiao);
        iv_back = findViewById(R.id.iv_back);
        lly__wenzi = findViewById(R.id.lly__wenzi);
        lly_tupian = findViewById(R.id.lly_tupian);
        iv_fengmian = findViewById(R.id.iv_fengmian);
        lv_listview = findViewById(R.id.lv_listview);

        et_et01 = findViewById(R.id.et_et01);
        et_et02 = findViewById(R.id.et_et02);
        et_et03 = findViewById(R.id.et_et03);
        et_et04 = findViewById(R.id.et_et04);
        et_et05 = findViewById(R.id.et_et05);


        iv_fengmian.setOnClickListener(this);
        lly__wenzi.setOnClickListener(this);
        lly_tupian.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        bt_fabiao.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each flag is cleared before its work is done, so the same result is handled once even if
        // onResume runs again.
        if (World.bianjineirong) {
            //判断编辑内容是否成功
            String bianjineirong = SPUtils.getString(this, "bianjineirong");
            Log.e("bianjineirong",""+bianjineirong);
           // Index of the text entry being edited; qingqiu_show02 calls content.get with it, so it
           // must be a valid index into content.
           int position= SPUtils.getInt(this,"position");

           World.bianjineirong=false;

           qingqiu_show02(bianjineirong,position);

        }

        // Delete passes an empty string, so qingqiu_show02 removes the entry when its content is
        // an address and lujing is false; if the entry is text, it is set to empty text instead.
        if (World.shanchu) {
            //是否执行删除操作
            World.shanchu = false;
            int position= SPUtils.getInt(this,"positiontupian");

            qingqiu_show02("",position);
        }
        //点击图箭头是否换图片
        if (World.tihuantupian){
            // Replacing an image opens a one-photo picker with request code 321; the result goes
            // to qingqiu_tupian01, which writes into the slot stored under positiontupian.
            World.tihuantupian=false;
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true); // 是否显示拍照
            intent.setMaxTotal(1); // 最多选择照片数量
            startActivityForResult(intent, 321);


        }

        if (World.neirong) {
            //添加文字内容
            String neirong = SPUtils.getString(this, "neirong");
            Log.e("neirong", "" + neirong);

            // The same text goes to both list and content so that their indices stay aligned; for
            // example, after two images and one text, index 2 holds that text in both.
            list.add(new FaBiaoYinJi_entity("", neirong, 0));
            Log.e("listlist_size_wenzi", "" + list.size());

            content.add(neirong);

            // A new adapter is built each time instead of notifying the old one, so the list view
            // always shows the current entries.
            FaBiaoYinJi_adapter adapter = new FaBiaoYinJi_adapter(FaBiaoYinJi_activity.this, list);
            lv_listview.setAdapter(adapter);


            World.neirong = false;

        }


    }

    private void qingqiu_show02(String bianjineirong,int position) {
        Log.e("content",""+content);

        // Throws IndexOutOfBoundsException when position is outside content, so the index kept in
        // SPUtils must match the current lists.
        String content1 = content.get(position);
        Log.e("content1", "" + content1);

        boolean check = check(content1);
        Log.e("checkcheck", "" + check);
        //判断是否是路径
        if (check) {
            if (lujing){
                //替换路径
                Log.e("bianjineirong",""+bianjineirong);
                list.set(position, new FaBiaoYinJi_entity(bianjineirong, "", TYPE_TUPIAN));
                content.set(position, bianjineirong);
                lujing=false;

            }else {
                // Removing at the same index from both lists keeps them aligned, and every later
                // entry moves down by one.
                list.remove(position);
                content.remove(position);
            }
        } else {
            list.set(position, new FaBiaoYinJi_entity("", bianjineirong, TYPE_WEMZI));
            content.set(position, bianjineirong);
        }
        Log.e("contentcontent",""+content);
        //重新设置数据源
        FaBiaoYinJi_adapter adapter = new FaBiaoYinJi_adapter(FaBiaoYinJi_activity.this, list);
        // The adapter is rebuilt after the change so the list view shows the edited entries.
        lv_listview.setAdapter(adapter);

    }

    //判断是不是路径的方法，true是路径，false是文字
    public static boolean check(String fstrData) {
        // A path is a whole web address with no spaces, as the upload returns it: a letter-led
        // scheme, then "://". For example, "https://x/a.jpg" gives true, while "Day 1" and "3
        // people" give false, and so does an empty string.
        if (fstrData.matches("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+")) {
            //字母
            return true;

        } else {
            //数字或者部位
            return false;

        }
    }


    @Override
    public void onClick(View v) {
        // Request codes used by the pickers started here: 1234 for the cover and 123 for a new
        // image entry; results arrive in onActivityResult.
        switch (v.getId()) {

            case R.id.iv_back:
                //返回按钮
                this.finish();
                break;

            // The cover goes pick (1234), crop (1111), save, then upload through qingqiu_tupian02.
            case R.id.iv_fengmian:
                //封面
                PhotoPickerIntent intent02 = new PhotoPickerIntent(FaBiaoYinJi_activity.this);
                intent02.setSelectModel(SelectModel.MULTI);
                intent02.setShowCarema(true); // 是否显示拍照
                intent02.setMaxTotal(1); // 最多选择照片数量
                startActivityForResult(intent02, 1234);

                break;


            case R.id.lly__wenzi:
                //经验文字按钮
                startActivity(new Intent(FaBiaoYinJi_activity.this, TianjiaWenZi_activity.class));
                break;

            case R.id.lly_tupian:
                //经验图片按钮
                PhotoPickerIntent intent = new PhotoPickerIntent(FaBiaoYinJi_activity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(1); // 最多选择照片数量
                startActivityForResult(intent, 123);


                break;

            // Publishing does not wait for pending uploads, so it sends whatever content and
            // data00 hold at the moment of the click.
            case R.id.bt_fabiao:
                //发表按钮
                qingqiu_fabiao();
                break;
        }
    }

    @Override
    //Activity之间传递相册地址
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //点击图片处理图片
        if (resultCode == RESULT_OK && requestCode == 123) {
            // This local list shadows the entries field, so the field is not touched in this
            // block; only the first selected path is used, and setMaxTotal(1) caps the picker at
            // one photo.
            List<String> list = data.getStringArrayListExtra("select_result");
            String filePath = list.get(0);
            if (filePath.equals("") || filePath == null) {

            } else {
                Log.e("1212121", "" + Uri.fromFile(new File(filePath)));
                File file=new File(filePath);

                qingqiu_tupian(file);
            }
        }

        //换照片
        if (resultCode == RESULT_OK && requestCode == 1234) {
            List<String> list = data.getStringArrayListExtra("select_result");
            String filePath = list.get(0);
            if (filePath.equals("") || filePath == null) {

            } else {
                Log.e("1212121", "" + Uri.fromFile(new File(filePath)));
                // The picked file is wrapped as a file Uri so the crop intent can read it.
                Uri tmpUri = Uri.fromFile(new File(filePath));


                crop(tmpUri);
            }
        }

        //加载剪切图片
        if (resultCode == RESULT_OK && requestCode == 1111) {
            // The cropper wrote its output to imageUri rather than returning data, so the image is
            // read back from that file.
            Bitmap bitmap = decodeUriBitmap(imageUri);//decode bitmap
            if (bitmap != null) {
                iv_fengmian.setImageBitmap(bitmap);
                //保存到手机
                saveImg("saveImg",bitmap);
                if (file00 != null) {
                    qingqiu_tupian02(file00);
                }
            }
        }

        //换照片
        if (resultCode == RESULT_OK && requestCode == 321){
            // Same handling as request 123, except the result replaces an existing entry through
            // qingqiu_tupian01 instead of adding a new one.
            List<String> list = data.getStringArrayListExtra("select_result");
            String filePath = list.get(0);
                if (filePath.equals("") || filePath == null) {
                    Log.e("0000","00000");
                } else {
                    Log.e("1212121", "" + Uri.fromFile(new File(filePath)));
                    File file=new File(filePath);

                    qingqiu_tupian01(file);
                }

        }



    }

    //Decode the Uri to the bitmap
    private Bitmap decodeUriBitmap(Uri uri) {
        // Returns null when the Uri cannot be opened or the stream is not a decodable image, and
        // callers must check for null.
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            //decode the Uri to bitmap
            in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released whether decoding succeeded or the
            // open failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    //Crop the image
    private void crop(Uri uri) {
        // A null Uri starts no crop, and onActivityResult then never sees request 1111.
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            //do crop
            intent.putExtra("crop", "true");
            //aspect_x aspect_y is the cropped ratio
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 1);
            //outputX outputY is the size of the cropped image
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 200);

            // With return-data false and EXTRA_OUTPUT set, the cropped image goes to imageUri
            // instead of into the result intent.
            intent.putExtra("return-data", false);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 1111);
        }
    }


    //处理经验图片接口封装发表
    private void qingqiu_tupian01(File filePath) {
        // Uploads a replacement image, then writes the returned address over the entry at the
        // position stored under positiontupian. On code 1 the data field is the address; any other
        // code shows the server's msg and changes nothing.
        try {
            String token=SPUtils.getString(this,"token");
            int user_id=SPUtils.getInt(this,"user_id");

            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params=new RequestParams();
            params.put("token",token);
            params.put("user_id",user_id);
            // RequestParams.put with a File declares FileNotFoundException, which is why these
            // upload methods wrap the request in try/catch.
            params.put("photo",filePath);

            progressDiaglog = showLoadingDialog("给力加载中。。。");
            String url = "https://uapi.example/android/api/journey/uploadImg";
            // The handler's callbacks run after the request completes, so the entry lists change
            // only then, not when this method returns.
            client.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String body = new String(bytes);
                    Log.e("body_beijingtu","body = " + body);
                    JSONObject object= JSON.parseObject(body);
                    int code=object.getIntValue("code");
                    Log.e("code","code = " + code);

                    if (code==1){
                        String data=object.getString("data");
                        // Must be set before qingqiu_show02 so the old address is replaced rather
                        // than removed.
                        lujing=true;

                        int position= SPUtils.getInt(FaBiaoYinJi_activity.this,"positiontupian");
                        qingqiu_show02(data,position);

                        closeLoadingDialog(progressDiaglog);
                    }
                    else {
                        String msg=object.getString("msg");
                        Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                        closeLoadingDialog(progressDiaglog);
                    }



                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // On network failure the exception text is shown and the entries stay as they
                    // were.
                    Toast.makeText(FaBiaoYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                }
            });


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }



    //处理经验图片接口封装发表
    private void qingqiu_tupian(File filePath) {
        // Uploads a newly picked image and, on success, appends its returned address to both
        // content and list at the same time, so their indices stay aligned.
        try {
            String token=SPUtils.getString(this,"token");
            int user_id=SPUtils.getInt(this,"user_id");

            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params=new RequestParams();
            params.put("token",token);
            params.put("user_id",user_id);
            params.put("photo",filePath);

            progressDiaglog = showLoadingDialog("给力加载中。。。");
            String url = "https://uapi.example/android/api/journey/uploadImg";
            client.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String body = new String(bytes);
                    Log.e("body_beijingtu","body = " + body);
                    JSONObject object= JSON.parseObject(body);
                    int code=object.getIntValue("code");
                    Log.e("code","code = " + code);

                    if (code==1){
                        String data=object.getString("data");
                        content.add(data);
                        Log.e("datadata",""+data);

                        list.add(new FaBiaoYinJi_entity(data, "", TYPE_TUPIAN));
                        Log.e("listlist_size",""+list.size());
                        // The list view is refreshed through uiHandle one second later, where
                        // message 1 rebuilds the adapter.
                        uiHandle.sendEmptyMessageDelayed(1, 1000);
                        closeLoadingDialog(progressDiaglog);
                    }
                    else {
                        String msg=object.getString("msg");
                        Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                        closeLoadingDialog(progressDiaglog);
                    }



                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(FaBiaoYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                }
            });


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads the saved cover PNG; on success the returned address is kept in data00 for
     * publishing. On failure data00 keeps its previous value.
     */
    private void qingqiu_tupian02(File filePath) {

        try {
            String token=SPUtils.getString(this,"token");
            int user_id=SPUtils.getInt(this,"user_id");

            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params=new RequestParams();
            params.put("token",token);
            params.put("user_id",user_id);
            params.put("photo",filePath);

            progressDiaglog = showLoadingDialog("给力加载中。。。");
            String url = "https://uapi.example/android/api/journey/uploadImg";
            client.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String body = new String(bytes);
                    Log.e("body_fenghmiaqna","body = " + body);
                    JSONObject object= JSON.parseObject(body);
                    int code=object.getIntValue("code");
                    Log.e("code","code = " + code);

                    if (code==1){
                         data00=object.getString("data");

                        closeLoadingDialog(progressDiaglog);
                    }
                    else {
                        String msg=object.getString("msg");
                        Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                        closeLoadingDialog(progressDiaglog);
                    }



                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(FaBiaoYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                }
            });


    }  catch (FileNotFoundException e) {
        e.printStackTrace();
    }

    }

    /**
     * Same upload as the others, but the returned address is stored in yinjibeijing and the
     * entries are not touched.
     */
    private void qingqiubeijing(File filePath) {
        try {
            String token=SPUtils.getString(this,"token");
            int user_id=SPUtils.getInt(this,"user_id");

            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params=new RequestParams();
            params.put("token",token);
            params.put("user_id",user_id);
            params.put("photo",filePath);

            progressDiaglog = showLoadingDialog("给力加载中。。。");
            String url = "https://uapi.example/android/api/journey/uploadImg";
            client.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String body = new String(bytes);
                    Log.e("body_beijingtu","body = " + body);
                    JSONObject object= JSON.parseObject(body);
                    int code=object.getIntValue("code");
                    Log.e("code","code = " + code);

                    if (code==1){
                        yinjibeijing=object.getString("data");

                        closeLoadingDialog(progressDiaglog);
                        Log.e("yinjibeijing",""+yinjibeijing);

                    }
                    else {
                        String msg=object.getString("msg");
                        Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                        closeLoadingDialog(progressDiaglog);
                    }



                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(FaBiaoYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                }
            });


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Gathers the two type values from SPUtils, the five trimmed form fields, the content list and
     * the cover address, then posts them all in one request. Empty fields are sent as they are,
     * since nothing here checks them first.
     */
    private void qingqiu_fabiao() {

        String xiaoleixing=SPUtils.getString(FaBiaoYinJi_activity.this,"xiaoleixing");
        String yinjileixing=SPUtils.getString(FaBiaoYinJi_activity.this,"yinjileixing");
        String et01=et_et01.getText().toString().trim();
        String et02=et_et02.getText().toString().trim();
        String et03=et_et03.getText().toString().trim();
        String et04=et_et04.getText().toString().trim();
        String et05=et_et05.getText().toString().trim();

        String token = SPUtils.getString(FaBiaoYinJi_activity.this, "token");
        int user_id = SPUtils.getInt(FaBiaoYinJi_activity.this, "user_id");

        Log.e("xiaoleixing",""+xiaoleixing);
        Log.e("yinjileixing",""+yinjileixing);
        Log.e("content",""+content);

        Log.e("yinjibeijing",""+yinjibeijing);
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("token",token);
        params.put("user_id",user_id);
        params.put("title",et01);
        // Sends content in the same order as the entries on screen, so the order of text and
        // images is kept.
        params.put("content",content);
        params.put("bg_photo",data00);
        params.put("address",et03);
        params.put("pay",et05);
        params.put("person",et04);
        params.put("time",et02);
        params.put("jouy_type",yinjileixing);
        params.put("country",xiaoleixing);
        // The publish city is a fixed value, not taken from any input.
        params.put("publish_city","武汉");

        progressDiaglog = showLoadingDialog("给力加载中。。。");
        String url = "https://uapi.example/android/api/journey/publishJourney";
        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_beijingtu","body = " + body);
                JSONObject object= JSON.parseObject(body);
                int code=object.getIntValue("code");
                Log.e("code","code = " + code);

                // Only code 1 counts as success; the screen then closes, and any other code shows
                // the server's msg while the screen stays open.
                if (code==1){
                    Toast.makeText(FaBiaoYinJi_activity.this,"印记发布成功",Toast.LENGTH_SHORT).show();
                    finish();
                    closeLoadingDialog(progressDiaglog);
                }
                else {
                    String msg=object.getString("msg");
                    Toast.makeText(FaBiaoYinJi_activity.this,msg,Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                }



            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(FaBiaoYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable",""+throwable);
                closeLoadingDialog(progressDiaglog);
            }
        });

    }

    /**
     * Message 1 rebuilds the adapter from the current entries and closes the loading dialog; all
     * other message codes are ignored.
     */
    private Handler uiHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    FaBiaoYinJi_adapter adapter = new FaBiaoYinJi_adapter(FaBiaoYinJi_activity.this, list);
                    lv_listview.setAdapter(adapter);
                    closeLoadingDialog(progressDiaglog);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event is checked, so moves and lifts always go to the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Hide.isShouldHideInput(v, ev)) {
                if (Hide.hideInputMethod(this, v)) {
                    return true; // 隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Writes the bitmap as PNG to a fixed path built from imgName, so each call with the same name
     * overwrites the previous file. file00 points to the file only when compression and writing
     * succeed.
     */
    public void saveImg(String imgName,Bitmap bitmap){
        file00=new File("/sdcard/", imgName + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file00);
            // A false return means the bitmap was not written; for PNG, the quality value 100 is
            // ignored because the format is lossless.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                file00 = null;
            }
            // The stream is flushed and closed even when compress returned false; file00 was
            // already cleared in that case.
            out.flush();
            out.close();
            Log.i("", "\ufffd\u0279\ufffd");
        } catch (FileNotFoundException e) {
            // file00 is cleared when the write fails, so request 1111 does not upload a file
            // that may be missing or incomplete.
            file00 = null;
            e.printStackTrace();
        } catch (IOException e) {
            file00 = null;
            e.printStackTrace();
        }
    }
}
