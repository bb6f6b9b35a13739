/*
 * Lets the user look up another account by user name and send it a friend request through the NIM
 * friend service. Tapping search posts the typed name to getAccidByName; the returned accid goes
 * into data, is checked against the logged-in account and the friend list, and is then passed to
 * query. query repeats the name lookup, copies the accid into accid, confirms the user through
 * NimUserInfoCache, and fetches the nickname and cover from getUserDataIM to fill the result row.
 * Tapping add opens a verification dialog whose text reaches doAddFriend, which sends the request
 * to whatever accid query last stored.
 */
package dxg.dxg_company.im.act;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import org.apache.http.Header;

/**
 * 添加朋友页面(已经使用的是验证消息方式添加)
 */
public class AddFriendActivity extends UI implements View.OnClickListener {
    /**
     * 请求添加好友可以不需要申请直接添加，或者需要申请
     */

    private final boolean FLAG_ADD_FRIEND_DIRECTLY = true;

    /**
     * Holds the searched user name; onClick sends it unchanged, while query sends a lowercased
     * copy.
     */
    private EditText searchEdit;
    private TextView tv_addFriend, tv_lable;//添加按钮
    /**
     * Made visible only after getUserDataIM returns a userInfo object; nothing here hides it
     * again.
     */
    private RelativeLayout rl_add;//显示添加好友详细布局
    private CircleImageView cir_tou;//头像
    /**
     * Written only by save.
     */
    private String dataSelf;
    /**
     * Accid returned by the search lookup in onClick; used for the self and already-a-friend
     * checks, then handed to query(), which copies it into accid for doAddFriend.
     */
    private String data;
    /**
     * Target of the friend request, assigned only in query's success path, so it stays null until
     * a lookup completes and then keeps the last looked-up user even if the search text changes.
     */
    private String accid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriend);
        initView();
    }

    private void initView() {
        // The back icon uses this activity as its listener, which is why onClick handles
        // title_leftIco.
        new TitleBuilder(this).setTitleText("添加朋友")
                .setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        rl_add = (RelativeLayout) findViewById(R.id.rl_add);
        cir_tou = (CircleImageView) findViewById(R.id.cir_tou);
        tv_lable = (TextView) findViewById(R.id.tv_lable);
        tv_addFriend = (TextView) findViewById(R.id.tv_add_friend);
        tv_addFriend.setOnClickListener(this);
        searchEdit = (EditText) findView(R.id.search_friend_edit);
        // Taps on the ll container go to clickListener, which only dismisses the keyboard.
        findViewById(R.id.ll).setOnClickListener(clickListener);
    }

    /**
     * 隐藏键盘的方法
     */
    protected void hideKeyBoard() {
        // isActive only tells whether an input method is attached; hiding needs the focused view's
        // window token, so with no focused view nothing is hidden.
        InputMethodManager inputMsg = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {//软键盘还在显示的话
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Shared listener whose only job is to close the soft keyboard when the surrounding layout is
     * tapped.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyBoard();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search://搜索

                Log.e("保存的democache_account", "account=" + DemoCache.getAccount());
                //根据用户名查询对应的accid
                RequestParams params = new RequestParams();
                // Sent exactly as typed, so for example "Alice" is looked up as "Alice" here but
                // as "alice" in query.
                params.put("user_name", searchEdit.getText().toString());
                // Code 1 means the name was found and "data" holds its accid; any other code shows
                // the server's "msg". Failures show the failure status code.
                HttpUtils.post("getAccidByName", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Toast.makeText(AddFriendActivity.this, "on failed:" + statusCode, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Log.e("返回的accid_response", "body=" + responseString);

                        JSONObject object = JSONObject.parseObject(responseString);
                        int code = object.getIntValue("code");
                        String msg = object.getString("msg");
                        if (code == 1) {
                            data = object.getString("data");

                            Log.e("打印一下data", "data_accid=" + data);

                            // The empty-text check runs only after a successful lookup and reads
                            // the field as it is when the response arrives.
                            if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                                Toast.makeText(AddFriendActivity.this, R.string.not_allow_empty, Toast.LENGTH_SHORT).show();
                            } else if (data.equals(DemoCache.getAccount())) {
                                Toast.makeText(AddFriendActivity.this, R.string.add_friend_self_tip, Toast.LENGTH_SHORT).show();
                            } else{
                                // Checks the friend list held by the NIM friend service, so known
                                // friends never reach query.
                                if (NIMClient.getService(FriendService.class).isMyFriend(data)) {
                                    Toast.makeText(AddFriendActivity.this, "该用户已经是你的好友", Toast.LENGTH_SHORT).show();
                                } else {
                                    // query starts a second chain of requests; the keyboard is
                                    // hidden at once, without waiting for it.
                                    query(data);
                                    hideKeyBoard();
                                }
                            }
                        } else {
                            ToastUtil.showToast(AddFriendActivity.this, msg);
                        }
                    }
                });
                break;
            case R.id.tv_add_friend://添加好友
                // Opens the dialog whether or not query has set accid yet.
                onAddFriendByVerify();
                break;
            case R.id.title_leftIco://返回
                finish();

                break;
            default:
                break;
        }
    }

    private void onAddFriendByVerify() {
        // Verification dialog: the message is capped at 32 characters, cancel just dismisses, and
        // send dismisses before reading the text.
        final EasyEditDialog dialog = new EasyEditDialog(this);
        dialog.setEditTextMaxLength(32);
        dialog.setTitle("好友验证请求");
        dialog.addNegativeButtonListener(R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.addPositiveButtonListener(R.string.send, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String msg = dialog.getEditMessage();
                // Always passes false, so requests from this screen use VERIFY_REQUEST and never
                // DIRECT_ADD.
                doAddFriend(msg, false);
            }
        });
        // Cancelling the dialog, for example with the back key, does nothing beyond closing it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        dialog.show();
    }

    private void save(String data) {
        this.dataSelf = data;
    }

    /**
     * 添加好友或者申请添加好友
     *
     * @param msg          好友验证信息
     * @param addDirectly 是否直接添加好友
     */
    private void doAddFriend(String msg, boolean addDirectly) {
        // Checks the network before contacting the friend service; when offline only a toast is
        // shown and nothing is sent.
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(AddFriendActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        } else {
            // true gives DIRECT_ADD and false gives VERIFY_REQUEST; the callback compares against
            // this value to choose its success message.
            final VerifyType verifyType = addDirectly ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;

            // accid is set only by query; if no lookup has finished it is null here.
            Log.e("doAddFriend", "accid= " + accid);

            //根据对方账号添加好友

            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accid, verifyType, msg)).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // A direct add closes the screen at once; a verification request instead
                    // reports the target to the backend first.
                    if (VerifyType.DIRECT_ADD == verifyType) { // 直接加为好友成功
                        Toast.makeText(AddFriendActivity.this, "添加好友成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else { // 请求已发送成功，等待对方验证
                        Toast.makeText(AddFriendActivity.this, "添加好友请求发送成功", Toast.LENGTH_SHORT).show();

                        //调用接口把对方的accid传给服务器
                        RequestParams params = new RequestParams();
                        // The backend receives the target accid together with user_id and token
                        // read from SPUtils.
                        params.put("to_accid", accid);
                        params.put("user_id", SPUtils.getInt(AddFriendActivity.this, "user_id"));
                        params.put("token", SPUtils.getString(AddFriendActivity.this, "token"));
                        HttpUtils.post("AddFriendSendIM", params, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                JSONObject object1 = JSONObject.parseObject(responseString);
                                int code = object1.getIntValue("code");
                                // This endpoint treats code 200 as success, unlike getAccidByName,
                                // which uses 1; either way the code is shown in a toast.
                                if (code == 200) {
                                    ToastUtil.showToast(AddFriendActivity.this, "发送成功" + code);
                                } else {
                                    ToastUtil.showToast(AddFriendActivity.this, code + "");
                                }
                            }
                        });
                        hideKeyBoard();
                        // The activity finishes without waiting for AddFriendSendIM, so its
                        // response toast is raised after this screen has begun closing.
                        finish();
                    }
                }

                @Override
                public void onFailed(int code) {
                    // 408 is treated as a timeout and shown as the no-network message; any other
                    // code is shown raw, for example "on failed:500".
                    if (code == 408) {//请求超时
                        Toast.makeText(AddFriendActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddFriendActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    ToastUtil.showToast(AddFriendActivity.this, throwable.toString());
                }
            });
        }
    }

    /**
     * 查询
     *
     * @param data
     */
    private void query(final String data) {
        final String account = searchEdit.getText().toString().toLowerCase();
        Log.e("输入的添加好友的名字", "account=" + account);

        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("user_name", account);

        client.post("https://api.example/android/api/getAccidByName", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String s = new String(bytes);
                JSONObject object = JSON.parseObject(s);
                int code_1 = object.getIntValue("code");
                // Any code other than 1 ends the chain with no message.
                if (code_1 == 1) {
                    // accid is set before the remote user check, so it keeps this value even when
                    // that check finds no user.
                    accid = data;

                    // Fetches from the server rather than the local cache; a null user means the
                    // account does not exist.
                    NimUserInfoCache.getInstance().getUserInfoFromRemote(accid, new RequestCallback<NimUserInfo>() {
                        @Override
                        public void onSuccess(NimUserInfo user) {
                            if (user == null) {
                                ToastUtil.showToast(AddFriendActivity.this, "该用户不存在");
                            } else {
                                RequestParams params = new RequestParams();
                                params.put("accid", accid);

                                // Reuses the same AsyncHttpClient for the profile request.
                                client.post("https://api.example/android/api/getUserDataIM", params, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                        ToastUtil.showToast(AddFriendActivity.this, throwable.toString());
                                    }

                                    @Override
                                    public void onSuccess(int i, Header[] headers, String s) {
                                        JSONObject jsonObject = JSON.parseObject(s);
                                        // A missing body, data object or userInfo object all fall
                                        // through to the failure toast with the HTTP status, for
                                        // example "on failed:200".
                                        JSONObject object = jsonObject == null ? null : jsonObject.getJSONObject("data");
                                        JSONObject userInfo = object == null ? null : object.getJSONObject("userInfo");
                                        if (userInfo == null) {
                                            Toast.makeText(AddFriendActivity.this, "on failed:" + i, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String cover_url = userInfo.getString("cover");
                                        String nick_name = userInfo.getString("nick_name");
                                        Log.e("e", "cover_url= " + cover_url);

                                        rl_add.setVisibility(View.VISIBLE);
                                        tv_lable.setText(nick_name);
                                        // The application context ties the image load to the app
                                        // rather than to this activity.
                                        Glide.with(getApplicationContext()).load(cover_url).into(cir_tou);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailed(int i) {
                            // Same handling as doAddFriend: 408 shows the no-network message,
                            // other codes the raw value.
                            if (i == 408) {//请求超时
                                Toast.makeText(AddFriendActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AddFriendActivity.this, "on failed:" + i, Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Toast.makeText(AddFriendActivity.this, "on exception:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failed lookup shows a fixed message, with no status code.
                ToastUtil.showToast(AddFriendActivity.this, "响应李明那边失败");
            }
        });
    }
}
