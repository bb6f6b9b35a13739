/*
 * Shows a full-width dialog listing a group's members. onCreateDialog reads the leader's user_id,
 * the group id and the group type from the arguments, and sets isLeader by comparing the leader
 * with the stored user_id. It then hands the members list to MemAdapter and starts loadMembers.
 * loadMembers posts to getGroupMember, refills that same list in place and notifies the adapter.
 * tv_empty shows a message whenever the list ends up empty.
 */
package dxg.dxg_company.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.MemAdapter;
import dxg.dxg_company.bean.MemberBean;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 团详情右上角: 团成员列表。参数 tzhang(团长 user_id)、id(group_id)、type(group_type)。
 * 自己是团长时每行可踢人/转让团长/加好友，否则每行显示加好友（见 MemAdapter）。
 */
public class Dialogfra extends DialogFragment implements View.OnClickListener {
    /**
     * Final and shared with MemAdapter; loadMembers refills it in place, so assigning a new list
     * would leave the adapter showing the old one.
     */
    private final List<MemberBean> members = new ArrayList<>();
    private MemAdapter adapter;
    private TextView tv_empty;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments must have been set by the caller; a missing key reads as 0 from the Bundle.
        int tzhang = args.getInt("tzhang");
        int group_id = args.getInt("id");
        int group_type = args.getInt("type");
        // True only when the stored user_id equals the leader id from the arguments; it decides
        // which row actions MemAdapter offers.
        boolean isLeader = tzhang == SPUtils.getInt(DemoCache.getContext(), "user_id");

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogfra_members);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Widens the dialog to the screen width; the other window attributes are kept.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tv_empty = (TextView) dialog.findViewById(R.id.tv_members_empty);
        dialog.findViewById(R.id.tv_members_close).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_members);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MemAdapter(getActivity(), members, R.layout.item_dialogfra_member, isLeader, group_id, group_type);
        recyclerView.setAdapter(adapter);
        loadMembers(group_id, group_type);
        return dialog;
    }

    //获取团成员
    private void loadMembers(int group_id, int group_type) {
        RequestParams params = new RequestParams();
        params.put("user_id", SPUtils.getInt(DemoCache.getContext(), "user_id"));
        params.put("token", SPUtils.getString(DemoCache.getContext(), "token"));
        params.put("group_id", group_id);
        params.put("group_type", group_type);
        HttpUtils.post("getGroupMember", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSON.parseObject(responseString);
                // Cleared first, so a failed or rejected reload also removes stale rows.
                members.clear();
                if (object.getIntValue("code") == 1 && object.getJSONArray("data") != null) {
                    members.addAll(JSON.parseArray(object.getJSONArray("data").toJSONString(), MemberBean.class));
                } else {
                    // For a non-1 code or a missing data array, the server's msg becomes the empty
                    // text. A code 1 answer with an empty array shows the layout's own text.
                    tv_empty.setText(object.getString("msg"));
                }
                // The empty view is visible exactly when no members were parsed.
                tv_empty.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure leaves the list as it was and only shows the empty view with a
                // failure text.
                tv_empty.setText("请求服务器失败");
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close text is the only view registered with this listener, so any click here
        // dismisses the dialog.
        dismiss();
    }
}
