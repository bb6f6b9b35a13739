/*
 * Edits one of the user's own journey entries: it loads the entry from the server, shows its
 * header in editable fields and its body as a list of text and image items, and posts the edited
 * entry back. The body is held twice, as adapter entities in list and as raw strings in list03,
 * and each edit changes both at the same index so that what is shown matches what qingqiu_queding
 * sends. Edits arrive in two ways: other screens set static World flags plus SPUtils values that
 * onResume reads, and image pickers return through onActivityResult, which uploads the file and
 * puts the returned address into the lists or the cover. The tv_shoucang and lly_dianzan clicks
 * change their icons before the request and put them back if it fails.
 */
package dxg.dxg_company.dangwei_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.BaseActivity_haolong;
import dxg.dxg_company.arsenal.MyTools;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.dangwei_adapter.YinJiXiangQing_bianji_adapter;
import dxg.dxg_company.dangwei_entity.YinJiXiangQing_tupian_entity;
import dxg.dxg_company.utils.SPUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 音集详情（编辑自己的）
 */
public class YinJi_dange_bianji_activity extends BaseActivity_haolong implements View.OnClickListener {
    private ListView lv_listview;
    private ImageView iv_back;
    private LinearLayout lly_fenxiang;
    private LinearLayout lly_dianzan;
    private ImageView iv_ivdianzhan01,iv_ivdianzhan02;
    private ProgressAlertDialog progressDiaglog;
    YinJiXiangQing_bianji_adapter adapter;
    /**
     * Adapter entities for the body, one per content item: images are built as (address, "", 1)
     * and text as ("", text, 0), always at the same index as the matching string in list03.
     */
    private ArrayList<YinJiXiangQing_tupian_entity> list=new ArrayList<>();
    /**
     * Raw content strings in display order; this list is what qingqiu_queding sends as content,
     * and check on an element decides whether that item is treated as an image or as text.
     */
    ArrayList<String> list03 = new ArrayList<>();
    private ImageView iv_iv01,iv_iv02;
    private EditText tv_tv001,tv_tv002,tv_tv003,tv_tv004,tv_tv005,tv_tv006,tv_tv007,tv_tv008,tv_tv009;
    private TextView tv_tv10,tv_tv11,tv_tv12;
    /**
     * Read from the launching Intent's Journey_id extra in qingqiu_show and again in
     * qingqiu_queding, and passed on to JuBao_activity.
     */
    String Journey_id;
    /**
     * 1 or 0 from the server; a tv_shoucang click only sends a request while it is 0, and it
     * becomes 1 after a successful one.
     */
    int collection;
    /**
     * 1 or 0 from the server; lly_dianzan only sends a request while it is 0, and qingqiu_dianzhan
     * sets it to 1 on success.
     */
    int is_laud;
    private ScrollView mScrollView;
    private ImageView tv_shoucang,tv_shoucang01;
    private LinearLayout lly_jubao;
    private LinearLayout lly_tupian;
    private LinearLayout lly__wenzi;
    private Button bt_queding;
    /**
     * Static, so every instance shares it: qingqiu_tupian01 sets it just before calling
     * qingqiu_show02, which reads it to replace an image item instead of removing it and then
     * clears it.
     */
    private static boolean lujing=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound by ninView before qingqiu_show starts, because its response handler
        // writes straight into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_ji_dange_bianji_activity);
        ninView();
        qingqiu_show();
    }

    /**
     * Binds every view and sends all clicks to onClick; the list's item listener has an empty
     * body, so tapping a row does nothing here.
     */
    private void ninView() {
        lly_fenxiang= (LinearLayout) findViewById(R.id.lly_fenxiang);
        lv_listview= (ListView) findViewById(R.id.lv_listview);
        iv_ivdianzhan01= (ImageView) findViewById(R.id.iv_ivdianzhan01);
        iv_ivdianzhan02= (ImageView) findViewById(R.id.iv_ivdianzhan02);
        iv_back= (ImageView) findViewById(R.id.iv_back);

        iv_iv01= (ImageView) findViewById(R.id.iv_iv01);
        iv_iv02= (ImageView) findViewById(R.id.iv_iv02);
        tv_tv001= (EditText) findViewById(R.id.tv_tv001);
        tv_tv002=(EditText) findViewById(R.id.tv_tv002);
        tv_tv003=(EditText) findViewById(R.id.tv_tv003);
        tv_tv004= (EditText) findViewById(R.id.tv_tv004);
        tv_tv005=(EditText) findViewById(R.id.tv_tv005);
        tv_tv006=(EditText) findViewById(R.id.tv_tv006);
        tv_tv007=(EditText) findViewById(R.id.tv_tv007);
        tv_tv008= (EditText) findViewById(R.id.tv_tv008);
        tv_tv009=(EditText) findViewById(R.id.tv_tv009);
        tv_tv10=(TextView) findViewById(R.id.tv_tv10);
        tv_tv11=(TextView) findViewById(R.id.tv_tv11);
        tv_tv12=(TextView) findViewById(R.id.tv_tv12);
        lly_dianzan=(LinearLayout) findViewById(R.id.lly_dianzan);
        mScrollView= (ScrollView) findViewById(R.id.mScrollView);
        tv_shoucang= (ImageView) findViewById(R.id.tv_shoucang);
        tv_shoucang01=(ImageView) findViewById(R.id.tv_shoucang01);
        lly_jubao= (LinearLayout) findViewById(R.id.lly_jubao);
        lly_tupian= (LinearLayout) findViewById(R.id.lly_tupian);
        lly__wenzi= (LinearLayout) findViewById(R.id.lly__wenzi);
        bt_queding= (Button) findViewById(R.id.bt_queding);
        lly__wenzi.setOnClickListener(this);
        lly_tupian.setOnClickListener(this);
        bt_queding.setOnClickListener(this);
        iv_iv01.setOnClickListener(this);

        // Starts the outer ScrollView near its top; with setFocusable(false) the ListView inside
        // it does not take focus and pull the scroll position down.
        mScrollView.smoothScrollTo(0, 20);
        lv_listview.setFocusable(false);
        iv_back.setOnClickListener(this);
        lly_fenxiang.setOnClickListener(this);
        lly_dianzan.setOnClickListener(this);

        tv_shoucang.setOnClickListener(this);
        tv_shoucang01.setOnClickListener(this);
        lly_jubao.setOnClickListener(this);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Each World flag is cleared before its work is done, so one return to this screen handles
        // each pending edit once; several flags can be handled in one pass, in the order below.
        super.onResume();
        // Text edit: the saved text replaces the item at position through qingqiu_show02; for a
        // text item at position 2 holding "old" and saved text "new", list gets ("", "new", 0) and
        // list03 gets "new".
        if(World.bianjineirong)
        {
            String bianjineirong= SPUtils.getString(this,"bianjineirong");
            Log.e("bianjineirong",""+bianjineirong);
            int position=SPUtils.getInt(this,"position");
            World.bianjineirong=false;
            qingqiu_show02(bianjineirong,position);
        }
        // Appends one new text item to the end of both lists; this relies on adapter having been
        // set by a successful qingqiu_show.
        if (World.neirong)
        {
            World.neirong=false;
            String neirong= SPUtils.getString(this,"neirong");
            list03.add(neirong);
            list.add(new YinJiXiangQing_tupian_entity("",neirong,0));
            adapter.notifyDataSetChanged();
        }
        // Delete: qingqiu_show02 gets an empty string for positiontupian, and with lujing false an
        // image item there is taken out of both lists.
        if (World.shanchu)
        {
            World.shanchu=false;
            int position=SPUtils.getInt(this,"positiontupian");
            qingqiu_show02("",position);
        }
        // Replace image: opens the picker for a single photo under request 321; the upload later
        // reads positiontupian again, so that value must still name the item to replace.
        if(World.tihuantupian)
        {
            World.tihuantupian=false;
            PhotoPickerIntent intent = new PhotoPickerIntent(YinJi_dange_bianji_activity.this);
            intent.setSelectModel(SelectModel.MULTI);  //可两种模式，为单选模式，一个参数是多选模式 需要传int型限制最大数量
            intent.setShowCarema(true);
            intent.setMaxTotal(1);
            startActivityForResult(intent, 321);
        }
    }
    //图片是true，文字是false
    //删除和更换
    private void qingqiu_show02(String bianjineirong,int position) {
        // The branch is chosen by the string now in list03, not by the new value: an image item is
        // replaced when lujing is set and removed otherwise, and a text item always gets the new
        // text. position must lie in 0..size-1 or get throws IndexOutOfBoundsException; after a
        // removal the items behind it move down one index.
        Log.e("content1",""+list03.get(position));
        String content1=list03.get(position);
        boolean check = check(content1);
        Log.e("checkcheck",""+check);
        if (check){
            if (lujing)
            {
                Log.e("bianjineirong",""+bianjineirong);
                list.set(position,new YinJiXiangQing_tupian_entity(bianjineirong,"",1));
                list03.set(position, bianjineirong);
                // Cleared here so the next image delete is not taken as a replacement.
                lujing=false;
            }else
            {
                // Both lists lose the same index, keeping them aligned; e.g. removing index 1 of
                // three items leaves two, with the old index 2 now at 1.
                list.remove(position);
                list03.remove(position);
            }
        }else {
                list.set(position,new YinJiXiangQing_tupian_entity("",bianjineirong,0));
            list03.set(position, bianjineirong);
        }
        // One notify covers all three branches, since the adapter holds the same list object that
        // was changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the entry and, only on code 1, fills the header and rebuilds both body lists; any
     * other code shows the server's msg. On a network failure only the dialog is closed, and the
     * lists and adapter stay as they were.
     */
    private void qingqiu_show() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id= SPUtils.getInt(this,"user_id");
        Journey_id=getIntent().getStringExtra("Journey_id");
        params.put("journey_id",Journey_id);
        params.put("user_id",user_id);
        progressDiaglog = showLoadingDialog("给力加载中。。。");
        //post方式提交
        client.post("https://api.app.example/android/api/journey/showJourney", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String body = new String(responseBody);
                Log.e("body_yinjishow_bianji", "body = " + body);
                //得到根节点
                JSONObject root = JSON.parseObject(body);
                int code = root.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {

                    // Cleared before refilling so a second load does not duplicate the body items.
                    list03.clear();
                    list.clear();

                    JSONObject data = root.getJSONObject("data");
                    String title = data.getString("title");
                    String look_over = data.getString("look_over");
                    String nick_name = data.getString("nick_name");
                    String time = data.getString("time");
                    String address = data.getString("address");
                    String pay = data.getString("pay");
                    String person = data.getString("person");
                    String city = data.getString("city");
                    String create_time = data.getString("create_time");
                    String bg_photo = data.getString("bg_photo");
                    // The cover address is kept in SPUtils rather than a field; qingqiu_queding
                    // reads it back and qingqiu_tupian02 overwrites it after a new cover upload,
                    // so the latest value is the one sent.
                    SPUtils.put(YinJi_dange_bianji_activity.this,"bg_photo",bg_photo);
                    String cover = data.getString("cover");
                    String laud_num = data.getString("laud_num");
                    String share_num = data.getString("share_num");
                     is_laud = data.getIntValue("is_laud");
                    collection = data.getIntValue("collection");

                    // Must run before tv_tv005.setText(times), because it stores its formatted
                    // date in the times field that line reads.
                    times(create_time);

                    Glide.with(YinJi_dange_bianji_activity.this).load(bg_photo).asBitmap().into(iv_iv01);
                    Glide.with(YinJi_dange_bianji_activity.this).load(cover).asBitmap().into(iv_iv02);
                    Log.e("personperson",person+"");
                    Log.e("paypay",pay+"");
                    Log.e("addressaddress",address+"");

                    tv_tv11.setText(share_num);
                    tv_tv10.setText(laud_num);
                    tv_tv009.setText(person);
                    tv_tv008.setText(pay);
                    tv_tv007.setText(address);
                    tv_tv006.setText(time);
                    tv_tv005.setText(times);
                    tv_tv004.setText(city);
                    tv_tv003.setText(nick_name);
                    tv_tv002.setText(look_over);
                    tv_tv001.setText(title);
                    // A value other than 0 or 1 leaves both icons as the layout set them; the same
                    // holds for collection below.
                    if (is_laud==1)
                    {
                        iv_ivdianzhan02.setVisibility(View.VISIBLE);
                        iv_ivdianzhan01.setVisibility(View.GONE);
                    }else if (is_laud==0){

                        iv_ivdianzhan02.setVisibility(View.GONE);
                        iv_ivdianzhan01.setVisibility(View.VISIBLE);
                    }

                    if (collection==1)
                    {
                        tv_shoucang01.setVisibility(View.VISIBLE);
                        tv_shoucang.setVisibility(View.GONE);
                    }else if (collection==0)
                    {
                        tv_shoucang01.setVisibility(View.GONE);
                        tv_shoucang.setVisibility(View.VISIBLE);
                    }


                    // Each element is cast to String, so a non-string element throws
                    // ClassCastException; every string goes into list03 unchanged and into list as
                    // an image or text entity according to check.
                    JSONArray content= data.getJSONArray("content");
                    for (int j = 0;j<content.size();j++)
                    {
                        String content1= (String) content.get(j);

                        list03.add(content1);
                        boolean check = check(content1);
                        Log.e("checkcheck",""+check);
                        if (check){
                            list.add(new YinJiXiangQing_tupian_entity(content1,"",1));
                        }else {

                            list.add(new YinJiXiangQing_tupian_entity("",content1,0));
                        }


                    }
                    Log.e("listlist",""+list);
                   // A fresh adapter is made on each load, after list is fully built.
                   adapter = new YinJiXiangQing_bianji_adapter(YinJi_dange_bianji_activity.this,list);
                    lv_listview.setAdapter(adapter);
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);
                } else {
                    // The dialog is closed in both branches; the server text goes out as a short
                    // Toast.
                    String msg = root.getString("msg");
                    Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //关闭对话框
                closeLoadingDialog(progressDiaglog);
            }
        });
    }
    /**
     * Returns true only for a whole web address with no spaces (a letter-led scheme, then "://"),
     * which the callers treat as an image path: "https://x/a.jpg" gives true, "Day 1", "你好" and
     * "" give false.
     */
    public static  boolean check(String fstrData) {
        if (fstrData.matches("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+"))
            return true;//如果是字母验证为true
        else
            return false;//不是字母验证为false
    }
    /**
     * Created with the activity on the main thread, so handleMessage runs there; message 2 sets a
     * fresh adapter over list and closes the loading dialog, and any other what value is ignored.
     */
    private Handler uiHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2:
                    adapter = new YinJiXiangQing_bianji_adapter(YinJi_dange_bianji_activity.this,list);
                    lv_listview.setAdapter(adapter);
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);
                    break;
            }
        }
    };
    private List<String> list02 = new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lly__wenzi:
               // Opens TianjiaWenZi_activity with no extras; the text comes back through onResume
               // only if that screen sets World.neirong and the neirong value.
               startActivity(new Intent(this,TianjiaWenZi_activity.class));
                break;
            case R.id.lly_tupian:

                PhotoPickerIntent intent01 = new PhotoPickerIntent(YinJi_dange_bianji_activity.this);
                intent01.setSelectModel(SelectModel.MULTI);  //可两种模式，为单选模式，一个参数是多选模式 需要传int型限制最大数量
                intent01.setShowCarema(true);
                intent01.setMaxTotal(1);
                startActivityForResult(intent01, 123);

                break;
            case R.id.iv_iv01:
                PhotoPickerIntent intent2 = new PhotoPickerIntent(YinJi_dange_bianji_activity.this);
                intent2.setSelectModel(SelectModel.MULTI);  //可两种模式，为单选模式，一个参数是多选模式 需要传int型限制最大数量
                intent2.setShowCarema(true);
                intent2.setMaxTotal(1);
                startActivityForResult(intent2, 99);
                break;
            // The icons swap before the request so tv_shoucang cannot be clicked again while
            // collection is still 0; qingqiu_shoucang shows it again if the request fails.
            case R.id.tv_shoucang:
                if (collection==0)
                {
                    tv_shoucang01.setVisibility(View.VISIBLE);
                    tv_shoucang.setVisibility(View.GONE);
                    qingqiu_shoucang();
                }else
                {
                    Toast.makeText(this,"您已经收藏过",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_shoucang01:
                // tv_shoucang01 is only visible once collected or while a request runs, so it only
                // answers with a message.
                Toast.makeText(this,"您已经收藏了",Toast.LENGTH_SHORT).show();
                break;

            // Same pattern as tv_shoucang: the icons change first, is_laud stays 0 until success,
            // and qingqiu_dianzhan restores the icons on failure.
            case R.id.lly_dianzan:
                if (is_laud==0)
                {
                    iv_ivdianzhan02.setVisibility(View.VISIBLE);
                    iv_ivdianzhan01.setVisibility(View.GONE);
                    qingqiu_dianzhan();
                }else {
                    Toast.makeText(this,"您已经赞过",Toast.LENGTH_SHORT).show();
                }

                break;
            case  R.id.lly_fenxiang:
                showShare();
                break;
            case R.id.lly_jubao:
                //跳转举报页面
               Intent intent =new Intent(this,JuBao_activity.class);
                intent.putExtra("Journey_id",Journey_id);
                startActivity(intent);
                break;

            case R.id.bt_queding:
                // list03 is sent as it stands, so any upload still in flight is not included.
                Log.e("list03list03",""+list03);
                qingqiu_queding();
                break;
        }
    }

    /**
     * Sends the edited entry: header text from the EditTexts, the cover address under bg_photo
     * from SPUtils, and list03 as content, so the body order sent is the list order. tv_tv002,
     * tv_tv003 and tv_tv005 are shown but not sent. The screen closes only on code 1; otherwise
     * the msg is shown and editing can go on.
     */
    private void qingqiu_queding() {
        String title = tv_tv001.getText().toString().trim();
        String bg_photo = SPUtils.getString(this,"bg_photo");
        String address = tv_tv007.getText().toString().trim();
        String pay = tv_tv008.getText().toString().trim();
        String person = tv_tv009.getText().toString().trim();
        String time = tv_tv006.getText().toString().trim();
        String publish_city = tv_tv004.getText().toString().trim();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this,"user_id");
        String token = SPUtils.getString(this,"token");
        Journey_id=getIntent().getStringExtra("Journey_id");
        params.put("journey_id",Journey_id);
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("title",title);
        // list03 is passed as a List object, so RequestParams encodes each element as its own
        // value rather than as one joined string.
        params.put("content",list03);

        params.put("bg_photo",bg_photo);
        params.put("address",address);
        params.put("pay",pay);
        params.put("person",person);
        params.put("time",time);
        params.put("publish_city",publish_city);

        progressDiaglog = showLoadingDialog("给力加载中。。。");
        client.post("https://api.app.example/android/api/journey/updateJourney", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_yinjishow_bianji", "body = " + body);
                //得到根节点
                JSONObject root = JSON.parseObject(body);
                int code = root.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    Toast.makeText(YinJi_dange_bianji_activity.this,"修改成功",Toast.LENGTH_SHORT).show();
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);

                    // Closing the screen is the only success path; the edited lists are not kept
                    // anywhere else.
                    finish();
                } else {
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);
                    String msg = root.getString("msg");
                    Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //关闭对话框
                closeLoadingDialog(progressDiaglog);
            }
        });

    }

/**
 * Equal to the third argument used in this class for text entities (0); image entities use 1.
 */
private static final int TYPE_WEMZI=0;
    private static final int TYPE_TUPIAN=1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123: the new body image is uploaded and appended to both lists by qingqiu_tupian.
        if (resultCode == RESULT_OK && requestCode == 123) {
            // 获取返回的图片列表
            List<String> paths = data.getStringArrayListExtra("select_result");
            String filePath = paths.get(0);
            if(filePath.equals("")||filePath==null){

            }else{

                Log.e("1212121", "" + Uri.fromFile(new File(filePath)));

                File file = new File(filePath);
                qingqiu_tupian(file);
            }
        }
        // 321: the replacement image is uploaded by qingqiu_tupian01, which then overwrites the
        // item at positiontupian.
        if (resultCode == RESULT_OK && requestCode == 321)
        {
            List<String> paths = data.getStringArrayListExtra("select_result");
            String filePath = paths.get(0);
            if(filePath.equals("")||filePath==null){
                Log.e("0000","00000");
            }else{
                Log.e("1212121", "" + Uri.fromFile(new File(filePath)));
                File file = new File(filePath);
                qingqiu_tupian01(file);
            }
        }
        // 1111: the cropped bitmap comes back in the data extra because crop asked for
        // return-data; it goes through MyTools.compress with 10, is written by saveImg, and is
        // uploaded as the cover only if file00 is not null.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            //压缩图片
            Bitmap photo = MyTools.compress((Bitmap) data.getParcelableExtra("data"), 10);
            //更换图片路径
            saveImg("zhaopian",photo);
            if (file00 != null) {
                qingqiu_tupian02(file00);
            }
        }
        // 99: the chosen cover image is cropped first, and its upload happens later under 1111.
        if (resultCode == RESULT_OK && requestCode == 99) {
            List<String> path = data.getStringArrayListExtra("select_result");
            String filePath = path.get(0);
            if(filePath.equals("")||filePath==null){

            }else {

                Log.e("1212121", "" + Uri.fromFile(new File(filePath)));
                Uri tmpUri = Uri.fromFile(new File(filePath));

                crop(tmpUri);
            }
        }
    }
    /**
     * Set by saveImg and read right after in the 1111 branch; null means the last save failed.
     */
    private File file00;
    /**
     * Asks a crop activity for a 2:1 frame scaled to 500 by 250, which keeps that same 2:1 ratio;
     * a null Uri starts nothing.
     */
    private void crop(Uri tmpUri) {
        if (tmpUri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(tmpUri, "image/*");
            intent.putExtra("crop", "true");
            // 裁剪框比例
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 1);
            // 输出图片大小
            intent.putExtra("outputX", 500);
            intent.putExtra("outputY", 250);
            // return-data makes the crop result a bitmap in the data extra instead of a file,
            // which the 1111 branch depends on.
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 1111);
        }

    }
//上传替换的内容图片
    private void qingqiu_tupian01(File file) {
        // Uploads the replacement image; on code 1 the returned address replaces the item at
        // positiontupian through qingqiu_show02. params.put with a File throws
        // FileNotFoundException before the dialog opens, so a missing file only prints the trace.
        try {
            String token = SPUtils.getString(this,"token");
            int user_id = SPUtils.getInt(this,"user_id");
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            params.put("token",token);
            params.put("user_id",user_id);
            params.put("photo",file);
            progressDiaglog = showLoadingDialog("给力加载中。。。");

            client.post("https://api.app.example/android/api/journey/uploadImg", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String body = new String(responseBody);
                    Log.e("body_beijingtu", "body = " + body);
                    //得到根节点
                    JSONObject root = JSON.parseObject(body);
                    int code = root.getIntValue("code");
                    Log.e("code", "code = " + code);
                    if (code == 1) {
                       String data=root.getString("data");
                        // Must be set before qingqiu_show02, which reads it to replace rather than
                        // remove and then clears it.
                        lujing=true;
                        int position= SPUtils.getInt(YinJi_dange_bianji_activity.this,"positiontupian");
                        qingqiu_show02(data,position);
                        //关闭对话框
                        closeLoadingDialog(progressDiaglog);
                    } else {
                        closeLoadingDialog(progressDiaglog);
                        String msg = root.getString("msg");
                        Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // On a network failure the error text is shown and the lists stay unchanged.
                    Toast.makeText(YinJi_dange_bianji_activity.this,error.toString(),Toast.LENGTH_SHORT).show();
                    //关闭对话框
                    Log.e("throwablethrowable",""+error);
                    closeLoadingDialog(progressDiaglog);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
//点击完图片的上传封面图片
    private void qingqiu_tupian02(File file) {
        // Same upload for the cover: on code 1 the returned address is shown in iv_iv01 and stored
        // under bg_photo in SPUtils, where qingqiu_queding picks it up; the body lists are not
        // touched.
        try {
            String token = SPUtils.getString(this,"token");
            int user_id = SPUtils.getInt(this,"user_id");
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            params.put("token",token);
            params.put("user_id",user_id);
            params.put("photo",file);
            progressDiaglog = showLoadingDialog("给力加载中。。。");

            client.post("https://api.app.example/android/api/journey/uploadImg", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String body = new String(responseBody);
                    Log.e("body_beijingtu", "body = " + body);
                    //得到根节点
                    JSONObject root = JSON.parseObject(body);
                    int code = root.getIntValue("code");
                    Log.e("code", "code = " + code);
                    if (code == 1) {
                        String bg_photo=root.getString("data");
                        Glide.with(YinJi_dange_bianji_activity.this).load(bg_photo).asBitmap().into(iv_iv01);
                        SPUtils.put(YinJi_dange_bianji_activity.this,"bg_photo",bg_photo);
                        //关闭对话框
                        closeLoadingDialog(progressDiaglog);
                    } else {
                        closeLoadingDialog(progressDiaglog);
                        String msg = root.getString("msg");
                        Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(YinJi_dange_bianji_activity.this,error.toString(),Toast.LENGTH_SHORT).show();
                    //关闭对话框
                    Log.e("throwablethrowable",""+error);
                    closeLoadingDialog(progressDiaglog);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //点击完图片的上传内容图片
    private void qingqiu_tupian(File file) {
        // Appends an uploaded image to the body; on code 1 the dialog stays open and is closed
        // about 1000 ms later by uiHandle message 2, which also sets a fresh adapter so the new
        // row shows.
        try {
            String token = SPUtils.getString(this,"token");
            int user_id = SPUtils.getInt(this,"user_id");
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            params.put("token",token);
            params.put("user_id",user_id);
            params.put("photo",file);
            progressDiaglog = showLoadingDialog("给力加载中。。。");

            client.post("https://api.app.example/android/api/journey/uploadImg", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String body = new String(responseBody);
                    Log.e("body_beijingtu", "body = " + body);
                    //得到根节点
                    JSONObject root = JSON.parseObject(body);
                    int code = root.getIntValue("code");
                    Log.e("code", "code = " + code);
                    if (code == 1) {
                        String data=root.getString("data");
                        // Added at the end of both lists in the same step, keeping their indices
                        // aligned.
                        list03.add(data);
                        Log.e("datadata",""+data);
                        list.add(new YinJiXiangQing_tupian_entity(data,"",1));
                        //发送更新界面
                        uiHandle.sendEmptyMessageDelayed(2,1000);
                    } else {
                        closeLoadingDialog(progressDiaglog);
                        String msg = root.getString("msg");
                        Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(YinJi_dange_bianji_activity.this,error.toString(),Toast.LENGTH_SHORT).show();
                    //关闭对话框
                    Log.e("throwablethrowable",""+error);
                    closeLoadingDialog(progressDiaglog);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts ShareSDK, then opens OnekeyShare in dialog mode with the fixed strings set below;
     * none of the loaded journey fields are passed to it.
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setSilent(false);
        oks.setDialogMode();
        oks.setTitle(getString(R.string.share));
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我是分享文本，啦啦啦~");
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Posts the entry id as col_id with type JOURNEY; code 1 sets collection to 1, and any other
     * code or a network failure shows tv_shoucang again so the user can retry.
     */
    private void qingqiu_shoucang() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id= SPUtils.getInt(this,"user_id");
        String token= SPUtils.getString(this,"token");
        String Journey_id=getIntent().getStringExtra("Journey_id");
        params.put("col_id",Journey_id);
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("type","JOURNEY");
        progressDiaglog = showLoadingDialog("给力加载中。。。");
        //post方式提交
        client.post("https://api.app.example/android/api/pushCollection", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_yinjishow_bianji", "body = " + body);
                //得到根节点
                JSONObject root = JSON.parseObject(body);
                int code = root.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // collection only changes here after the server accepts, so a failed request
                    // leaves the next click able to send again.
                    collection =1;
                    Toast.makeText(YinJi_dange_bianji_activity.this,"收藏成功",Toast.LENGTH_SHORT).show();
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);
                } else {
                    String msg = root.getString("msg");
                    Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();
                    Toast.makeText(YinJi_dange_bianji_activity.this,"收藏不成功",Toast.LENGTH_SHORT).show();
                    tv_shoucang01.setVisibility(View.GONE);
                    tv_shoucang.setVisibility(View.VISIBLE);
                    //关闭对话框
                    closeLoadingDialog(progressDiaglog);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                tv_shoucang01.setVisibility(View.GONE);
                tv_shoucang.setVisibility(View.VISIBLE);
                //关闭对话框
                closeLoadingDialog(progressDiaglog);
            }
        });
    }

    /**
     * Posts the like without a loading dialog; on code 1 is_laud becomes 1 and the count in
     * tv_tv10 rises by one, e.g. "12" becomes "13". That field must hold plain integer text, since
     * Integer.parseInt throws on anything else.
     */
    private void qingqiu_dianzhan() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id= SPUtils.getInt(this,"user_id");
        String token= SPUtils.getString(this,"token");
        String Journey_id=getIntent().getStringExtra("Journey_id");
        params.put("journey_id",Journey_id);
        params.put("user_id",user_id);
        params.put("token",token);

        //post方式提交
        client.post("https://api.app.example/android/api/postLaudJourney", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_yinjishow", "body = " + body);
                //得到根节点
                JSONObject root = JSON.parseObject(body);
                int code = root.getIntValue("code");
                Log.e("code", "code = " + code );
                if (code == 1) {
                    is_laud = 1;
                   String laud_num= tv_tv10.getText().toString().trim();
                    int aaa= Integer.parseInt(laud_num);
                    Log.e("bbbbb",""+aaa);
                    tv_tv10.setText((aaa+1)+"");
                    Toast.makeText(YinJi_dange_bianji_activity.this,"点赞成功",Toast.LENGTH_SHORT).show();
                } else {
                    // Puts the icons back as they were before the click, so a retry is possible.
                    iv_ivdianzhan02.setVisibility(View.GONE);
                    iv_ivdianzhan01.setVisibility(View.VISIBLE);
                    String msg = root.getString("msg");
                    Toast.makeText(YinJi_dange_bianji_activity.this, msg, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                iv_ivdianzhan02.setVisibility(View.GONE);
                iv_ivdianzhan01.setVisibility(View.VISIBLE);
            }
        });
         }
    /**
     * Last result of times(); qingqiu_show reads it right after calling times to fill tv_tv005.
     */
    private String times;
    /**
     * Takes seconds since the epoch and formats them as yyyy.MM.dd in the default time zone;
     * "1000" becomes new Date(1000000). Integer.parseInt limits the input to 2147483647, and a
     * larger value throws.
     */
    public String times(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        int i = Integer.parseInt(timestamp);
        // Multiplying by 1000L makes the product a long, so even 2147483647 seconds turns into
        // milliseconds without int overflow; e.g. 1500000000 becomes 1500000000000.
        times = sdr.format(new Date(i * 1000L));
        return times;

    }
    /**
     * Writes bmp as PNG to /sdcard/ under filename plus .png and leaves file00 pointing at it, so
     * each call with the same name overwrites the last file. The quality of 100 has no effect for
     * the lossless PNG format. On an open or write error file00 becomes null, so the caller skips
     * the upload.
     */
    public void saveImg(String filename, Bitmap bmp) {
        file00 = new File("/sdcard/", filename + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file00);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.i("", "\ufffd\u0279\ufffd");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file00 = null;
        } catch (IOException e) {
            e.printStackTrace();
            file00 = null;
        }
    }
}
