/*
 * Shows another user's profile for the account passed in the intent, and lets the viewer chat
 * with, add or remove that user as an instant-messaging friend. onCreate reads the extras, then
 * initView wires the views and sets button visibility from FriendService. Next, initData posts the
 * account to a profile endpoint and fills the page from the JSON reply. Several fields (cover,
 * user_id, nick_name1, listUrl and the tag lists) are set only by that reply, so the avatar and
 * "more" handlers read whatever the last successful response stored. Friend changes go through
 * NIMClient callbacks that toast the outcome and, when a friend is removed, close the activity.
 */
package com.netease.nim.uikit.contact.act;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.arsenal.GengDuoYinJi_activity;
import com.netease.nim.uikit.arsenal.ReMenYinJi_adapter;
import com.netease.nim.uikit.arsenal.ReMenYinJi_entity;
import com.netease.nim.uikit.arsenal.SPUtils;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.netease.nim.uikit.common.ui.dialog.MenuDialog;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Acts as its own click listener for the back, edit and "more" views, matched by id; the three
 * friend buttons go to the separate onClickListener field instead.
 */
public class NewActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * When equal to "1" the user number is masked as *** in the profile. onCreate overwrites this
     * default with the "banghaohide" extra, which may be null; the later check is written as
     * "1".equals, so null just shows the number.
     */
    private  String banghaohide = "2";
    /**
     * Avatar URL from userInfo, read by clickListener when the avatar is tapped; it stays null
     * until initData gets a successful reply.
     */
    private String cover;
    /**
     * user_id and nick_name1 are filled from the profile reply and handed to the "more" screen in
     * onClick.
     */
    private String user_id;
    private String nick_name1;
    private Button add_buddy;
    private LinearLayout lly_gengduoyinji;
    /**
     * Holds the last date string written by times(); it is read right after that call when the
     * list entry is built.
     */
    private String times;
    /**
     * Id of the journey from journeyInfo; it is stored in the list entry and later read back by
     * position in the item click.
     */
    private int journey_id;
    private String nick_name;
    /**
     * Entries backing lv_listview. The item click reads getJourney_id at the clicked position, so
     * this list must stay in the adapter's order.
     */
    private ArrayList<ReMenYinJi_entity> list = new ArrayList<ReMenYinJi_entity>();
    private ListView lv_listview;

    // data
    private String account;

    // view
    private Button chatBtn;
    private Button remove_buddy;
    private MenuDialog dialog;
    private GridView gv_gridview01;
    private GridView gv_gridview;

    /**
     * Matches the clicked view by reference, not by id, against the three button fields, so
     * initView must assign those fields before this listener is attached.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == chatBtn) {
                onChat();
            } else if (v == remove_buddy) {
                onRemoveFriend(v);
            } else if (v == add_buddy) {
                onAddFriendByVerify();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Account id of the profile owner. It is used by the profile request and by every friend
        // and chat call.
        account = getIntent().getStringExtra("account");
        banghaohide = getIntent().getStringExtra("banghaohide");
        Log.e("打印当前用户accid", "accid=" + account);
        // The empty-string prefix turns the value into text, so a missing extra is saved as the
        // string "null".
        SPUtils.put(this, "account", "" +account);


        // initView runs first so that every view field exists before the asynchronous reply from
        // initData writes into them.
        initView();
        initData(account);
    }

    private void initView() {
        lly_gengduoyinji = (LinearLayout) findViewById(R.id.lly_gengduoyinji);
        lly_gengduoyinji.setOnClickListener(this);

        lv_listview = (ListView) findViewById(R.id.lv_listview);

        gv_gridview01 = (GridView) findViewById(R.id.gv_gridview01);

        gv_gridview = (GridView) findViewById(R.id.gv_gridview);

        findViewById(R.id.tv_edit).setOnClickListener(this);

        chatBtn = (Button) findViewById(R.id.begin_chat);

        add_buddy = (Button) findViewById(R.id.add_buddy);

        remove_buddy = (Button) findViewById(R.id.remove_buddy);

        // 初始化好友按钮
        if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
            remove_buddy.setVisibility(View.VISIBLE);
            add_buddy.setVisibility(View.GONE);
        } else {
            add_buddy.setVisibility(View.VISIBLE);
            remove_buddy.setVisibility(View.GONE);
        }

        boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(account);
        if (isMyFriend) {// 我的好友
            chatBtn.setVisibility(View.VISIBLE);
            remove_buddy.setVisibility(View.GONE);
            add_buddy.setVisibility(View.GONE);
        } else {// 非好友
            chatBtn.setVisibility(View.GONE);
            remove_buddy.setVisibility(View.GONE);
            add_buddy.setVisibility(View.VISIBLE);
        }

        chatBtn.setOnClickListener(onClickListener);
        remove_buddy.setOnClickListener(onClickListener);
        add_buddy.setOnClickListener(onClickListener);

        lv_listview.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ComponentName is built from this context plus a class-name string, so the
                // target is looked up by name when the activity starts. The journey id is passed
                // as a string under "Journey_id".
                ComponentName comp = new ComponentName(NewActivity.this, "dxg.dxg_company.dangwei_activity.YinJi_dange_activity");
                Intent intent = new Intent();
                intent.putExtra("Journey_id", "" + list.get(position).getJourney_id());
                intent.setComponent(comp);
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        });
    }

    // 以验证方式发送添加好友请求
    private void onAddFriendByVerify() {
        final EasyEditDialog requestDialog = new EasyEditDialog(this);
        // Caps the verification message at 32 characters before it is sent with the friend
        // request.
        requestDialog.setEditTextMaxLength(32);
        requestDialog.setTitle("好友验证请求");
        requestDialog.addNegativeButtonListener(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });

        requestDialog.addPositiveButtonListener(R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, but its text is still read afterwards and sent as
                // a verification request (addDirectly false).
                requestDialog.dismiss();
                String msg = requestDialog.getEditMessage();
                doAddFriend(msg, false);
            }
        });

        requestDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        requestDialog.show();
    }

    /**
     * Sends a friend request for account, either as a direct add or as a request awaiting
     * approval. Here it is only called with addDirectly false, so a success toasts "request sent"
     * and hides the keyboard instead of finishing.
     */
    private void doAddFriend(String msg, boolean addDirectly) {
        // Checks the network before calling the SDK; when offline it only shows a toast and no
        // request is made.
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        VerifyType verifyType;
        if (addDirectly) {
            verifyType = VerifyType.DIRECT_ADD;
        } else {
            verifyType = VerifyType.VERIFY_REQUEST;
        }
        Log.e("doAddFriend", "accid= " + account);
        // Copied into a final local so the anonymous callback can choose the success message by
        // type.
        final VerifyType finalVerifyType = verifyType;
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (VerifyType.DIRECT_ADD == finalVerifyType) {
                            Toast.makeText(NewActivity.this, "添加好友成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(NewActivity.this, "添加好友请求发送成功", Toast.LENGTH_SHORT).show();
                            hideKeyBoard();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 408 shows the network-unavailable message; any other code is shown
                        // to the user as a number.
                        if (code == 408) {
                            Toast.makeText(NewActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NewActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(NewActivity.this, exception.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Hides the soft keyboard left open by the request dialog. It needs the focused view's window
     * token, so nothing happens when no view has focus.
     */
    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    /**
     * 删除好友
     */
    private void onRemoveFriend(View view) {
        // The network check comes before the confirmation dialog, so nothing is shown when
        // offline.
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(NewActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        EasyAlertDialogHelper.createOkCancelDiolag(view.getContext(), null,
                "删除好友后，将同时解除双方的好友关系", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Runs only after the user confirms. On success it toasts and finishes,
                        // returning to the previous screen.
                        NIMClient.getService(FriendService.class).deleteFriend(account)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        Toast.makeText(NewActivity.this, R.string.remove_friend_success, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        if (code == 408) {
                                            Toast.makeText(NewActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(NewActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        Toast.makeText(NewActivity.this, "on failed:" + exception.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                }).show();
    }

    private void onChat() {
        // Opens a one-to-one chat session with the profile owner through the UI kit.
        NimUIKit.startP2PSession(this, account);
    }

    /**
     * Posts the account as "accid". When the reply's code is 1 it fills the journey list, group
     * counts, photo URLs, tag grids, name, number, real-name label, age, city, gender icon and
     * avatar; any other code toasts the server's "msg".
     */
    private void initData(String account) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("accid", account);
        client.post("https://service.example/android/api/getUserDataIM", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset before fastjson parses it.
                JSONObject object = JSON.parseObject(new String(bytes));
                int code = object.getIntValue("code");
                if (code == 1) {
                    Log.e("个人资料", "" + object);

                    JSONObject data = object.getJSONObject("data");

                    Log.e("data", "个人资料= " + data);

                    JSONObject userInfo = data.getJSONObject("userInfo");
                    JSONObject photoInfo = data.getJSONObject("photoInfo");
                    JSONObject groupInfo = data.getJSONObject("GroupInfo");
                    JSONObject object1 = data.getJSONObject("journeyInfo");

                    // journeyInfo is optional; if it is missing or empty, no entry is added and
                    // lv_listview gets no adapter.
                    if (object1 != null && !object1.isEmpty()) {
                        String bg_photo = object1.getString("bg_photo");
                        String cover = object1.getString("cover");
                        String title = object1.getString("title");
                        String address = object1.getString("address");
                        String time = object1.getString("time");
                        nick_name = object1.getString("nick_name");
                        String look_over = object1.getString("look_over");
                        String laud_num = object1.getString("laud_num");
                        int score = object1.getIntValue("score");
                         journey_id = object1.getIntValue("journey_id");
                        // times() stores its result in the times field, and the entry constructors
                        // below read that field.
                        times(time);
                        // 按积分区间选择等级图标
                        if (score <= 5000) {


                            // Each upper bound is inclusive. A score of 5000 gives s1 and 5001
                            // gives s2; 25000 falls in (20000, 40000] and gives s3. Anything above
                            // 200000 gives s7, and zero or negative scores give s1.
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s1, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        else if (5000 < score && score <= 20000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s2, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        else if (20000 < score && score <= 40000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s3, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        else if (40000 < score && score <= 70000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s4, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        else if (70000 < score && score <= 120000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s5, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        else if (120000 < score && score <= 200000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s6, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        else if (200000 < score) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s7, title, address, times, nick_name, look_over, laud_num, journey_id));
                        }
                        // A new adapter is built over the same field list, so entries added by
                        // earlier replies stay in it.
                        ReMenYinJi_adapter adapter = new ReMenYinJi_adapter(NewActivity.this, list);
                        lv_listview.setAdapter(adapter);
                    }


                    // fastjson's getIntValue yields 0 for an absent key, so missing counts show as
                    // "0次".
                    int cx = groupInfo.getIntValue("cx");
                    int jb = groupInfo.getIntValue("jb");
                    int all = groupInfo.getIntValue("all");

                    ((TextView) findViewById(R.id.tv_all)).setText(all + "次");
                    ((TextView) findViewById(R.id.tv_cx)).setText(cx + "次");
                    ((TextView) findViewById(R.id.tv_jb)).setText(jb + "次");

                    if (photoInfo != null) {
                        // Re-parses photoInfo as a map and collects its values, in the map's
                        // iteration order, into listUrl. clickItem later passes that list to
                        // PicDetailActivity as the images.
                        Map<String, String> photos = JSON.parseObject(photoInfo.toString(), Map.class);
                        for (String valueUrl : photos.values()) {

                            Log.e("valueUrl", "valueUrl= " + valueUrl);

                            listUrl.add(valueUrl);
                        }
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                    nick_name1 = userInfo.getString("nick_name");
                    // The nickname is also saved through SPUtils under the key "nick_name1".
                    SPUtils.put(NewActivity.this, "nick_name1", nick_name1);


                    String user_name = userInfo.getString("user_name");
                    user_id = userInfo.getString("user_id");
                    int gender = userInfo.getIntValue("gender");
                    String sincerity = userInfo.getString("sincerity");
                    String age = userInfo.getString("age");
                    cover = userInfo.getString("cover");
                    JSONObject object2 = userInfo.getJSONObject("user_mark");
                    String agang = object2.getString("agang");
                    String seed = object2.getString("seed");
                    // A badge is set only when its mark is the string "1"; otherwise the layout's
                    // default image stays.
                    if (agang.equals("1")) {
                        ((ImageView) findViewById(R.id.iv_bangyouhui)).setImageResource(R.drawable.bangyouhui);
                    }
                    if (seed.equals("1")) {
                        ((ImageView) findViewById(R.id.iv_seed)).setImageResource(R.drawable.seed);

                    }
                    String city = userInfo.getString("city");
                    JSONObject des = userInfo.getJSONObject("des");

                    // Entries under "xq" go into listzp and entries under "zp" go into listXq.
                    // With the calls below, gv_gridview shows the "zp" tags and gv_gridview01
                    // shows the "xq" tags.
                    JSONArray xq = des.getJSONArray("xq");
                    if (xq != null) {
                        for (int i1 = 0; i1 < xq.size(); i1++) {
                            String xqString = xq.getString(i1);

                            listzp.add(xqString);

                        }
                    }

                    JSONArray zp = des.getJSONArray("zp");
                    if (zp != null) {
                        for (int i1 = 0; i1 < zp.size(); i1++) {
                            String zpString = zp.getString(i1);
                            listXq.add(zpString);
                        }
                    }
                    initGridView(listXq);
                    initGridView01(listzp);

                    ((TextView) findViewById(R.id.tv_name)).setText(nick_name1);

                    // Only the exact string "1" masks the number; null or any other value shows
                    // user_name.
                    if ("1".equals(banghaohide)) {
                        ((TextView) findViewById(R.id.tv_abangnum)).setText("帮号：***");
                    } else {

                        ((TextView) findViewById(R.id.tv_abangnum)).setText("帮号：" + user_name);
                    }
                    // Any non-empty sincerity value shows the real-name label; an empty one leaves
                    // the layout's text.
                    if (!sincerity.equals("")) {
                        ((TextView) findViewById(R.id.tv_renzheng)).setText("已实名");
                    }
                    ((TextView) findViewById(R.id.tv_nianling)).setText(age);
                    ImageView iv_male = (ImageView) findViewById(R.id.iv_male);
                    TextView tv_place = (TextView) findViewById(R.id.tv_place);
                    tv_place.setText(city);
                    // Gender 1 shows the man icon. Any other value, including 0 when the key is
                    // absent, shows the woman icon.
                    if (gender == 1) {
                        iv_male.setImageResource(R.drawable.icon_man);
                    } else {
                        iv_male.setImageResource(R.drawable.icon_women);
                    }
                    CircleImageView view = (CircleImageView) findViewById(R.id.iv_tou);
                    ImageLoader.getInstance().displayImage(cover, view);
                    // The avatar click is attached only here, so the avatar does nothing until a
                    // successful reply has set cover.
                    view.setOnClickListener(clickListener);
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Transport-level failures only show a generic toast; the page keeps its layout
                // defaults.
                Toast.makeText(NewActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Photo URLs gathered from photoInfo. It is created as an ArrayList, which lets clickItem cast
     * it for putStringArrayListExtra.
     */
    private List<String> listUrl = new ArrayList<>();

    /**
     * Callback type for a tap on a photo item: the view and its index in listUrl.
     */
    public interface OnItemClickListener {
        void clickItem(View v, int pos);
    }

    /**
     * Opens PicDetailActivity with every collected photo URL plus the tapped index under
     * "position", so the viewer can start at that picture.
     */
    OnItemClickListener clickItem = new OnItemClickListener() {
        @Override
        public void clickItem(View v, int pos) {
            Intent intent = new Intent(NewActivity.this, PicDetailActivity.class);
            intent.putStringArrayListExtra("images", (ArrayList<String>) listUrl);
            intent.putExtra("position", pos);
            startActivity(intent);
        }
    };
    /**
     * Tag lists filled from des.zp and des.xq; they are fields, so tags from earlier replies
     * remain.
     */
    private List<String> listXq = new ArrayList<>();
    private List<String> listzp = new ArrayList<>();

    /**
     * 设置 GridView 要显示的条目
     */
    private void initGridView(List<String> list) {
        // Binds the given tags to gv_gridview. The adapter keeps this list reference rather than a
        // copy.
        Log.e("多少个标签", "" + list.size());
        gv_gridview.setAdapter(new MyAdapter(list));
    }
    /**
     * Same as initGridView but for gv_gridview01.
     */
    private void initGridView01(List<String> list) {
        Log.e("多少个标签", "" + list.size());
        gv_gridview01.setAdapter(new MyAdapter(list));
    }

    /**
     * GridView 适配器，在条目里面显示文本
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * The list passed by the caller. Item count and texts are read from it on each redraw.
         */
        private List<String> list;

        public MyAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates gv_main_item only when there is no recycled view; a reused view just gets
            // its text replaced below.
            if (convertView == null) {
                // 通过 View.inflate 把布局文件转成一个View对象
                // 参1 - 上下文，参2 - 要转成View的布局文件，参3 - 父容器
                convertView = View.inflate(parent.getContext(), R.layout.gv_main_item,
                        null);
            }

            // 找相应的控件
            TextView tv_xq = (TextView) convertView.findViewById(R.id.tv_xq);

            // position is always below getCount(), so the get stays within the list.
            String s = list.get(position);

            tv_xq.setText(s);

            return convertView;
        }
    }

    @Override
    public void onClick(View v) {

        // Separate ifs are used rather than else-if; the ids are distinct, so at most one branch
        // runs per click.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
        if (i == R.id.tv_edit) {
            showRegularTeamMenu();
        }

        // user_id and nick_name1 come from the profile reply, so both are null if this is tapped
        // before the reply arrives.
        if (i == R.id.lly_gengduoyinji) {
            Intent intent = new Intent(NewActivity.this, GengDuoYinJi_activity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("nick_name", nick_name1);
            startActivity(intent);

        }

    }


    private void showRegularTeamMenu() {

        // Shows an InfoDialog for this account as a support fragment tagged "infoDialog".
        InfoDialog dialog = new InfoDialog(account);
        dialog.show(getSupportFragmentManager(),"infoDialog");
    }

    private void doJuBao() {
        Toast.makeText(NewActivity.this, "进行举报", Toast.LENGTH_SHORT).show();
    }

    private void doBlackList() {
        Toast.makeText(NewActivity.this, "拉入黑名单", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the full-size avatar screen with the cover URL stored by the profile reply.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("头像", "" + cover);
            Intent intent = new Intent(NewActivity.this, TouDetailActivity.class);
            intent.putExtra("cover", cover);
            // Shared-element transitions need API 21, so older devices start the screen without
            // animation. The tapped avatar is shared under the name "shareView", which the
            // target's view must also carry for the two to link.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(NewActivity.this, v, "shareView");
                NewActivity.this.startActivity(intent, options.toBundle());
            } else {
                NewActivity.this.startActivity(intent);
            }

        }
    };

    /**
     * Converts a Unix time in seconds, given as a decimal string, into a yyyy.MM.dd string in the
     * device's default time zone. It stores the result in the times field and also returns it.
     */
    public String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        Long lcc_time = Long.valueOf(time);
        int i = Integer.parseInt(time);
        // Multiplying by 1000L makes the product a long, so 1500000000 seconds becomes
        // 1500000000000 ms instead of overflowing an int.
        times = sdr.format(new Date(i * 1000L));
        return times;
    }

}
