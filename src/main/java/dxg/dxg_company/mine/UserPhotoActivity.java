/*
 * Shows the signed-in user's photo album in a grid and lets the user add photos through a picker
 * or delete checked ones. zhaopian fetches the photo URLs from getUserPhoto into imagePaths and
 * list00 and rebuilds the grid adapter. onClick switches between browse and edit mode through the
 * shared static World.zhaopian flag, which both the item click listener and PicAdapter read. In
 * browse mode a tap opens a preview. In edit mode a tap toggles a checkbox and collects URLs in
 * list03, which qingqiu_zhaopian posts for deletion. Picker and preview results arrive in
 * onActivityResult and pass to loadAdapter, which refills imagePaths and calls shangchuan_zhaopian
 * to upload each entry as a file.
 */
package dxg.dxg_company.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_entity.ZhaoPian_entity;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class UserPhotoActivity extends BaseActivity implements View.OnClickListener {
    private GridView gridView;
    private PicAdapter gridAdapter;
    /**
     * The two request codes let onActivityResult tell a picker result from a preview result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ProgressAlertDialog progressDiaglog;
    private String token;
    private int user_id;
    /**
     * The photo URLs as plain strings, kept in the same order as imagePaths. They are handed to
     * the preview as its paths and to the picker as already-selected paths.
     */
    private ArrayList<String> list00 = new ArrayList<>();
    /**
     * Starts at 1 and goes up on each check and down on each uncheck in edit mode. It is not read
     * anywhere else in this class.
     */
    int num = 1;
    private Handler handler = new Handler();
    @Override
    public int getLayoutRes() {
        return R.layout.activity_xiangce;
    }
    @Override
    public void setTitle() {
        // zhaopian and shangchuan_zhaopian send these token and user_id fields with their
        // requests.
        token = SPUtils.getString(this,"token");
        user_id = SPUtils.getInt(this, "user_id");
    }
    private TextView tv_edit_wancheng, tv_edit;
    private Button btn_uploadPic,tv_delete;
    /**
     * URLs of the photos checked in edit mode. The list is cleared when edit mode ends and posted
     * as photo_id by qingqiu_zhaopian.
     */
    List<String> list03 = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_edit_wancheng = (TextView) findViewById(R.id.tv_edit_wancheng);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);
        tv_edit_wancheng.setOnClickListener(this);
        btn_uploadPic = (Button) findViewById(R.id.btn_uploadPic);
        tv_delete = (Button) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        btn_uploadPic.setOnClickListener(this);

        // The screen starts in browse mode, where only the edit button and the upload button are
        // visible.
        tv_edit_wancheng.setVisibility(View.GONE);
        tv_edit.setVisibility(View.VISIBLE);
        tv_delete.setVisibility(View.GONE);
        zhaopian();
    }

    /**
     * Backs the grid. The click listener indexes it by grid position, so its order must match the
     * copy held by the current adapter.
     */
    private ArrayList<ZhaoPian_entity> imagePaths = new ArrayList<>();

    private void zhaopian() {
        gridView = (GridView) findViewById(R.id.gridView);
        // This is the screen width in inches, floored to at least three columns. For example, 1080
        // px at 480 dpi gives 2, which is raised to 3.
        int cols = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (cols < 3) {
            cols = 3;
        }
        gridView.setNumColumns(cols);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // An entry whose path equals "000000" is drawn with the add image, and tapping it
                // does nothing in either mode.
                if (!"000000".equals(((ZhaoPian_entity)parent.getItemAtPosition(position)).getImageView())) {
                    if (!World.zhaopian) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(UserPhotoActivity.this);
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(list00);
                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }else{
                        // The holder was stored as the view's tag in PicAdapter.getView, so the
                        // checkbox toggled here is the one on screen.
                        PicAdapter.ViewHolder holder = (PicAdapter.ViewHolder) view.getTag();
                        holder.checkbox.toggle();
                        // The checked state is also written to the entity, so getView shows it
                        // again when this cell's view is recycled.
                        imagePaths.get(position).setCheckbox(holder.checkbox.isChecked());
                        if (holder.checkbox.isChecked() == true) {
                            num++;
                            list03.add(imagePaths.get(position).getImageView());
                        } else {
                            list03.remove(imagePaths.get(position).getImageView());
                            num--;
                        }
                    }
                }
            }
        });

        RequestParams params = new RequestParams();

        params.put("user_id",user_id);
        Log.e("id","user_id="+user_id);
        params.put("token",token);
        // Called on create and after every mode switch. Each call replaces imagePaths, so any
        // check marks from before are dropped.
        HttpUtils.post("getUserPhoto", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the dialog is closed, and the grid keeps whatever it showed
                // before.
                closeLoadingDialog(progressDiaglog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSONObject.parseObject(responseString);
                Log.e("tag","object="+object);
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                // A code of 1 means success. In that case data is an array of URL strings, and
                // each one is wrapped as an unchecked entity.
                if (code==1){
                    imagePaths.clear();
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i=0;i<jsonArray.size();i++){
                        String stringUrl = jsonArray.getString(i);
                        imagePaths.add(new ZhaoPian_entity(stringUrl,false));
                    }
                    list00.clear();
                    for (int h = 0; h < imagePaths.size(); h++) {
                        String Sre = imagePaths.get(h).getImageView();
                        list00.add(Sre);
                    }
                    closeLoadingDialog(progressDiaglog);
                    // A new adapter is needed here because PicAdapter copies the list it is given,
                    // so refilling imagePaths alone would not change the grid.
                    gridAdapter  = new PicAdapter(DemoCache.getContext(),imagePaths);
                    gridView.setAdapter(gridAdapter);
                }else{
                    ToastUtil.showToast(UserPhotoActivity.this,msg);
                    closeLoadingDialog(progressDiaglog);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or preview screens return no data and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns the full selection. That includes any paths preselected
                    // from list00, which are server URLs rather than local files.
                    List<String> list = data.getStringArrayListExtra("select_result");
                    Log.e("listlistlist", "" + list);
                    Log.e("listlistlist1111", "" + list.size());
                    List<ZhaoPian_entity> list0011 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list0011.add(new ZhaoPian_entity(list.get(i), false));
                    }
                        // This dialog is closed by the upload callbacks, or directly by
                        // shangchuan_zhaopian when nothing gets sent. The preview branch opens no
                        // dialog.
                        progressDiaglog = showLoadingDialog("给力加载中。。。");
                        loadAdapter(list0011);
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview hands back its own path list, which loadAdapter also tries to
                    // upload.
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    List<ZhaoPian_entity> list002 = new ArrayList<>();
                    for (int i = 0; i < ListExtra.size(); i++) {
                        list002.add(new ZhaoPian_entity(ListExtra.get(i), false));
                    }
                    loadAdapter(list002);
                    break;
            }
        }
    }

    /**
     * Replaces imagePaths in place rather than swapping the list, because the click listener
     * reads that same list.
     */
    private void loadAdapter(List<ZhaoPian_entity> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // After the refill, imagePaths holds only the returned paths, all unchecked.
        imagePaths.addAll(paths);
        gridAdapter = new PicAdapter(DemoCache.getContext(), imagePaths);
        gridView.setAdapter(gridAdapter);
            // Every result path is passed to the uploader, not only the newly picked ones.
            shangchuan_zhaopian();

        try {
            // Logs the list as JSON for debugging. Any exception is only printed and does not stop
            // the flow.
            Log.e("--",new org.json.JSONArray(imagePaths).toString ());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws each entity as an image cell with a checkbox. Its list is a copy, so changes to
     * imagePaths show up only through a new adapter.
     */
    private class PicAdapter extends BaseAdapter {
        private ArrayList<ZhaoPian_entity> listUrls;
        private LayoutInflater inflater;
        public PicAdapter(Context c, ArrayList<ZhaoPian_entity> listUrls) {
            this.listUrls = new ArrayList<>(listUrls);
            inflater = LayoutInflater.from(UserPhotoActivity.this);
        }

        public int getCount() {
            return listUrls.size();
        }

        public ZhaoPian_entity getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A checkbox's visibility is set only when its view is first inflated, from
            // World.zhaopian at that moment. A recycled view keeps the visibility it was given.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
                if (World.zhaopian == true) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkbox.setVisibility(View.GONE);
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            ZhaoPian_entity entity = listUrls.get(position);
            // The "000000" entry gets the add drawable, and its checkbox state is left untouched.
            if (entity.getImageView().equals("000000")) {
                holder.image.setImageResource(R.drawable.add);
            } else {
                Glide.with(UserPhotoActivity.this)
                        .load(entity.getImageView())
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
                // Sets the checkbox from the entity flag each time, so a recycled view does not
                // carry over another cell's check.
                holder.checkbox.setChecked(listUrls.get(position).isCheckbox());
            }


            return convertView;
        }

        /**
         * Caches a cell's child views as the view's tag, which saves further lookups and lets the
         * click listener reach the checkbox.
         */
        class ViewHolder{
            public  CheckBox checkbox;
            ImageView image;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The flag is set before zhaopian runs so that views inflated for the new adapter
                // show their checkboxes.
                World.zhaopian = true;
                zhaopian();
                tv_edit.setVisibility(View.GONE);
                tv_edit_wancheng.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                btn_uploadPic.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                Log.e("list03list03",""+list03);
                // Posts whatever list03 holds at this moment, even if it is empty.
                qingqiu_zhaopian();
                break;
            case R.id.tv_edit_wancheng:
                // Leaving edit mode clears the flag and the checked URLs, then refetches so the
                // new cells hide their checkboxes.
                World.zhaopian = false;
                list03.clear();
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit_wancheng.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                btn_uploadPic.setVisibility(View.VISIBLE);
                zhaopian();
                break;
            case R.id.btn_uploadPic:
                Log.e("list00list00list00",""+list00);
                // Multi-select picker with a camera option and at most 8 photos in total.
                PhotoPickerIntent intent = new PhotoPickerIntent(UserPhotoActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(8); // 最多选择照片数量

                // Preselects the current album URLs so the picker shows them as already chosen.
                intent.setSelectedPaths(list00); // 已选中的照片地址， 用于回显选中状态
                World.zhaopianxuanzhe = true;
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
                break;
        }

    }
    private void qingqiu_zhaopian() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // These locals shadow the fields and re-read the stored values at request time.
        int user_id = SPUtils.getInt(UserPhotoActivity.this, "user_id");
        String token = SPUtils.getString(UserPhotoActivity.this, "token");
        params.put("user_id",user_id);
        params.put("token",token);
        // The checked URLs go to the same setUserPhoto endpoint that uploads use, under the
        // photo_id key.
        params.put("photo_id",list03);
        progressDiaglog = showLoadingDialog("给力加载中。。。");
        client.post("https://api.photo-app.example/android/api/setUserPhoto", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_delete_zhaopian", "body = " + body);
                JSONObject data = JSON.parseObject(body);
                int code = data.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {

                    // On success the activity is finished first, and then the buttons are reset
                    // and the album is refetched.
                    finish();
                    Toast.makeText(DemoCache.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    tv_delete.setVisibility(View.GONE);
                    btn_uploadPic.setVisibility(View.VISIBLE);
                    tv_edit_wancheng.setVisibility(View.GONE);
                    tv_edit.setVisibility(View.VISIBLE);
                    World.zhaopian = false;
                   zhaopian();
                    closeLoadingDialog(progressDiaglog);
                }else{
                    // On any code other than 1, the server's msg is shown and the dialog is
                    // closed.
                    String msg = data.getString("msg");
                    Toast.makeText(DemoCache.getContext(),msg, Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network failure closes the dialog and shows nothing else.
                closeLoadingDialog(progressDiaglog);
            }
        });
    }
    /**
     * Uploads every entry of imagePaths. With an empty list, or one with no local file (the
     * preview hands back server URLs), it closes the dialog, shows a toast and sends nothing.
     */
    private void shangchuan_zhaopian() {
        Log.e("22222","22222");
        if (imagePaths.size() > 0) {
            Log.e("1111","1111");
            RequestParams params = new RequestParams();
            AsyncHttpClient client = new AsyncHttpClient();
            params.put("user_id",user_id);
            params.put("token",token);
            boolean sent = false;
            // Each entry is added as the photo file on the same params object and posted with its
            // own callback. All requests go out concurrently.
            for (int i = 0; i < imagePaths.size(); i++) {
                try {
                    // A path with no local file makes this put throw before the post, so that
                    // entry is skipped and sent stays false for it.
                    params.put("photo",new File(imagePaths.get(i).getImageView()));
                    client.post("https://api.photo-app.example/android/api/setUserPhoto", params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String body = new String(responseBody);
                            Log.e("body_shangcn_zhaopian", "body = " + body);
                            JSONObject data = JSON.parseObject(body);
                            int code = data.getIntValue("code");
                            Log.e("code", "code = " + code);
                            // The first response with code 1 closes the dialog and finishes the
                            // activity. Responses from the other requests still run these
                            // callbacks.
                            if (code == 1) {
                                closeLoadingDialog(progressDiaglog);
                                finish();
                                Toast.makeText(UserPhotoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            }else{
                                closeLoadingDialog(progressDiaglog);
                                String msg = data.getString("msg");
                                Toast.makeText(DemoCache.getContext(),msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // A connection failure shows a network toast, and the activity stays
                            // open.
                            Toast.makeText(UserPhotoActivity.this,"连接失败，请检查网络", Toast.LENGTH_SHORT).show();
                            closeLoadingDialog(progressDiaglog);
                        }
                    });
                    // sent is set only once a request has actually been queued.
                    sent = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
            if (!sent) {
                closeLoadingDialog(progressDiaglog);
                ToastUtil.showToast(UserPhotoActivity.this, "请选择照片");
            }
        } else {
            Log.e("5555555","555555555");
            closeLoadingDialog(progressDiaglog);
            ToastUtil.showToast(UserPhotoActivity.this, "请选择照片");
        }
    }

}
