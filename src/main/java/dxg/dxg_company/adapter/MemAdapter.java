/*
 * Binds each MemberBean of a group's member list into a row with avatar and nickname, and lets the
 * user act on other members. When flag is true, an edit icon on every row but the user's own opens
 * a popup with kick, transfer and add-friend entries; when false, the row shows a friend label
 * instead. Kick and transfer post to the app server and, on code 1, drop the member from the list
 * and refresh. Add-friend opens a verification dialog, posts a push request and sends a NIM friend
 * request. The popup callbacks read out_id and mPopupWindow, which only the edit icon's click
 * sets, so that click must come first.
 */
package dxg.dxg_company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.MemberBean;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.util.List;

import org.apache.http.Header;

/**
 * Fields from iv_edit down are rewritten on each convert call or popup click, so they hold the row
 * bound most recently or the popup opened most recently, not state for each row.
 */
public class MemAdapter extends BaseAdapter<MemberBean> {

    /**
     * Chooses for every row between the management layout with the edit icon (true) and the
     * add-friend label layout (false).
     */
    private final boolean flag;
    private final Context context;
    /**
     * Same reference given to super; the kick and transfer callbacks remove members from it before
     * calling notifyDataSetChanged.
     */
    private final List<MemberBean> list;
    /**
     * user_id and token are read once from SPUtils at construction and sent with every kick and
     * transfer request.
     */
    private final int user_id;
    private final String token;
    /**
     * id and type are sent as group_id and group_type with the kick and transfer requests.
     */
    private final int id;
    private final int type;
    private ImageView iv_edit;
    /**
     * user_id of the member whose edit icon was clicked last; both the kick and the transfer
     * request send it.
     */
    private int out_id;
    private LinearLayout popupLayout;
    /**
     * Created by the edit icon's click and dismissed by the kick and transfer callbacks on
     * success.
     */
    private PopupWindow mPopupWindow;
    private TextView tv_isfriend;
    /**
     * myFriend and accid describe the row bound most recently; requestIsFriend reads them right
     * after convert sets them for the same member.
     */
    private boolean myFriend;
    private String accid;
    private String accidSelf;
    private TextView tv_addfriend;

    /**
     * flagtz becomes flag, and id and type identify the group in server requests. SPUtils must
     * already hold user_id and token here, since kick and transfer use these copies and never read
     * them again.
     */
    public MemAdapter(Context mContext, List<MemberBean> mDatas, int mLayoutId, boolean flagtz,int id,int type) {
        super(mContext, mDatas, mLayoutId);
        this.flag = flagtz;
        this.context = mContext;
        this.list =mDatas ;
        this.id = id;
        this.type = type;
        this.user_id = SPUtils.getInt(mContext,"user_id");
        this.token = SPUtils.getString(mContext,"token");

    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, final MemberBean memberBean) {
        // Fills one row: avatar through Glide, nickname, then either the edit icon or the friend
        // label, depending on flag.
        CircleImageView view = (CircleImageView) holder.getView(R.id.iv_member_tou);
        Glide.with(mContext).load(memberBean.getCover()).into(view);
        holder.setText(R.id.tv_nickname, memberBean.getNick_name());
        iv_edit = (ImageView) holder.getView(R.id.iv_edit);
        tv_isfriend = (TextView) holder.getView(R.id.tv_isfriend);

        accid = memberBean.getAccid();
        accidSelf = SPUtils.getString(context,"accid");

        // Friend status comes from the NIM FriendService for this member's accid; requestIsFriend
        // uses it through myFriend.
        myFriend = NIMClient.getService(FriendService.class).isMyFriend(accid);
        Log.e("myFriend","myFriend="+myFriend+"--accid="+accid);
        if(flag){
            // The current user's own row hides the edit icon, so only other members can be kicked
            // or chosen for a transfer.
            if(accid.equals(accidSelf)){
                iv_edit.setVisibility(View.GONE);
            }else{
                iv_edit.setVisibility(View.VISIBLE);
            }
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captured at click time so the popup's kick and transfer requests target this
                    // row's member.
                    out_id = memberBean.getUser_id();
                    Log.e("点击的id", out_id + "");
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // A fresh popup layout is inflated on each click and wired by findView before
                    // the window shows, so its listeners hold this row's memberBean.
                    popupLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_layout2,null, false);
                    findView(popupLayout, memberBean);
                    // WRAP_CONTENT both ways sizes the window to its menu; the last argument makes
                    // it focusable.
                    mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    //弹出popupWindow
                    mPopupWindow.showAsDropDown(v, -5, 5);
                    //强制更新pop
                    mPopupWindow.update();

                }
            });

        }else{
            // Without management rights the edit icon is hidden, and the friend label is shown and
            // set up by requestIsFriend.
            iv_edit.setVisibility(View.GONE);
            tv_isfriend.setVisibility(View.VISIBLE);
            requestIsFriend(memberBean);
        }

    }

    /**
     * Wires the popup's three entries to one shared listener that switches on the clicked view's
     * id; memberBean is the row whose icon opened this popup.
     */
    private void findView(LinearLayout popupLayout, final MemberBean memberBean) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_kick:
                        // The kick request sends the current user, the chosen member as out_id,
                        // and the group id, token and group type.
                        RequestParams params = new RequestParams();
                        params.put("user_id", user_id);
                        params.put("out_id", out_id);
                        params.put("group_id", id);
                        params.put("token", token);
                        params.put("group_type", type);

                        Log.e("out_idout_id", out_id + "");
                        // Code 1 removes the member locally, closes the popup and redraws; any
                        // other code shows the server's msg. A transport failure shows a fixed
                        // failure toast.
                        HttpUtils.post("goOutOneMember", params, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                Toast.makeText(DemoCache.getContext(),"操作失败",Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Log.e("onSuccess", "goOutOneMember_s=" + s);
                                JSONObject object = JSONObject.parseObject(s);
                                int code = object.getIntValue("code");
                                if (code == 1) {
                                    //更新页面
                                    Log.e("tag", "memberBean=" + memberBean.getNick_name());
                                    // remove(Object) drops the first element equal to memberBean,
                                    // so the refreshed list no longer shows this member.
                                    list.remove(memberBean);
                                    mPopupWindow.dismiss();
                                    notifyDataSetChanged();
                                }else{
                                    String msg = object.getString("msg");
                                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;

                    case R.id.tv_zhuanrang_tuan:
                        // Transfer sends the chosen member as to_id instead of out_id, with the
                        // same group fields as the kick.
                        RequestParams params01 = new RequestParams();
                        params01.put("user_id", user_id);
                        params01.put("to_id", out_id);
                        params01.put("group_id",id);
                        params01.put("token",token);
                        params01.put("group_type",type);
                        // Code 1 means the transfer succeeded: the member's row is removed, the
                        // popup closes and the toast shows. Any other code shows the server's msg.
                        HttpUtils.post("transferGroup_0", params01, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                Toast.makeText(DemoCache.getContext(),"转让失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Log.e("onSuccess", "transferGroup_0=" + s);
                                JSONObject object = JSONObject.parseObject(s);
                                int code = object.getIntValue("code");
                                if (code == 1) {
                                    Toast.makeText(DemoCache.getContext(),"转让成功",Toast.LENGTH_SHORT).show();
                                    Log.e("tag", "transferGroup_0=" + memberBean.getNick_name());
                                    list.remove(memberBean);
                                    mPopupWindow.dismiss();
                                    notifyDataSetChanged();
                                }else{
                                    String msg = object.getString("msg");
                                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                    // Reuses the verification dialog flow for the member whose popup is open.
                    case R.id.tv_add_friend:
                        onAddFriendByVerify(v,memberBean,memberBean.getAccid());

                        break;
                }
            }
        };
        popupLayout.findViewById(R.id.tv_kick).setOnClickListener(listener);
        popupLayout.findViewById(R.id.tv_zhuanrang_tuan).setOnClickListener(listener);
        tv_addfriend = (TextView) popupLayout.findViewById(R.id.tv_add_friend);
        tv_addfriend.setOnClickListener(listener);
        // The add-friend entry is hidden when the member is already a friend, so the popup then
        // offers only kick and transfer.
        if(NIMClient.getService(FriendService.class).isMyFriend(memberBean.getAccid())){
            tv_addfriend.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label from myFriend, which convert computed for this same member just before; a
     * friend gets an inert label, and anyone else a label that opens the verification dialog.
     */
    private void requestIsFriend(final MemberBean memberBean) {
        if(myFriend){
            tv_isfriend.setText("已添加");
            // Clearing the listener makes the label do nothing when tapped for a friend.
            tv_isfriend.setOnClickListener(null);
        }else{
            tv_isfriend.setText("添加好友");
            tv_isfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("全部成员",""+list.size());
                    Log.e("acid", "accid= " + memberBean.getAccid());

                    String accid = memberBean.getAccid();
                    onAddFriendByVerify(v,memberBean,accid);
                }
            });
        }

        // The user's own row hides the label whatever myFriend says.
        if(accid.equals(accidSelf)){
            tv_isfriend.setVisibility(View.GONE);
        }
    }
    /**
     * Shows an edit dialog for a verification message of at most 32 characters. Send closes it,
     * posts the push request for accid, then sends the NIM friend request with the typed text;
     * Cancel and the cancel listener only close it.
     */
    private void onAddFriendByVerify(View v, final MemberBean memberBean, final String accid) {
        final EasyEditDialog requestDialog = new EasyEditDialog(v.getContext());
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
                requestDialog.dismiss();

                // 发消息
                qingqiu_tuisong(accid);
                String msg = requestDialog.getEditMessage();
                // addDirectly is false here, so this flow always sends a verification request
                // rather than adding the friend directly.
                doAddFriend(msg, false,memberBean);
            }
        });

        requestDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        requestDialog.show();
    }

    private void doAddFriend(String msg, boolean addDirectly, final MemberBean memberBean) {
        // Without a network the method shows a toast and returns, so no request is sent.
        if (!NetworkUtil.isNetAvailable(context)) {
            Toast.makeText(context, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only addDirectly true gives DIRECT_ADD; the success toast below picks its wording from
        // this choice.
        final VerifyType verifyType = addDirectly ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;

        Log.e("doAddFriend","accid= "+accid);

        // The request targets memberBean's accid, not the accid field, so it addresses the member
        // passed in.
        NIMClient.getService(FriendService.class)
                .addFriend(new AddFriendData(memberBean.getAccid(), verifyType, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (VerifyType.DIRECT_ADD == verifyType) {
                            Toast.makeText(context, "添加好友成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "添加好友请求发送成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 408 shows the network-unavailable string; any other code is shown
                        // as a number in the toast.
                        if (code == 408) {
                            Toast.makeText(context, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "on failed:" + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Casts context to Activity, so this path needs the adapter to be built
                        // with an Activity context.
                        ToastUtil.showToast((Activity) context,exception.toString());
                    }
                });
    }
    /*申请好友时，发送推送*/
    private void qingqiu_tuisong(String accid) {
        // Builds a new client on each call and reads user_id and token from SPUtils again, then
        // posts to_accid to the AddFriendSendIM endpoint. Only code 1 gives a toast, and a
        // transport failure shows nothing.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("to_accid", accid);
        client.post("https://uapi.app.example/android" + "/api/AddFriendSendIM", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // new String(bytes) decodes the body with the platform's default charset.
                String body = new String(bytes);
                Log.e("body_fasong_succ", "body = " + body);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    Toast.makeText(DemoCache.getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

}
