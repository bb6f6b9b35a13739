/*
 * Shows each pending group-join application as a row with its nickname and description, plus
 * reject and agree buttons. Both buttons post a checkGroupApply request that carries the stored
 * user id and token, the application id and an audit code: 2 for reject, 1 for agree. Only a
 * successful response removes the application from the adapter's list and refreshes the rows. A
 * failed request does nothing, so the row stays and can be tapped again.
 */
package dxg.dxg_company.im.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.im.act.DataBean;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.List;

import org.apache.http.Header;

public class MessageListAdapter extends BaseAdapter<DataBean.GroupCheckBean> {
    /**
     * The list passed to the constructor, kept so the click callbacks can drop an application once
     * the server has accepted the audit.
     */
    private final List<DataBean.GroupCheckBean> datas;

    public MessageListAdapter(final Context mContext, final List<DataBean.GroupCheckBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.datas = mDatas;
    }

    //    holder是BaseViewHolder的对象
    @Override
    protected void convert(final Context mContext, BaseViewHolder holder, final DataBean.GroupCheckBean dataBean) {

        holder.setText(R.id.tv_name, dataBean.getNick_name())
                .setText(R.id.tv_desc, dataBean.getDes());
        // Listeners are set again on every bind, so a recycled row's buttons always act on the
        // application it currently shows.
        final TextView tv_reject = holder.getView(R.id.tv_reject);
        TextView tv_agree = holder.getView(R.id.tv_agree);
        tv_reject.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("message", "onClick");
                RequestParams params = new RequestParams();
                // The user id and token are read from SPUtils under the keys "user_id" and "token"
                // when the button is tapped, not when the row is bound.
                params.put("user_id", SPUtils.getInt(mContext, "user_id"));
                params.put("token", SPUtils.getString(mContext, "token"));
                params.put("group_apply_id", dataBean.getGroup_apply_id());
                params.put("audit", 2);
                // onFailure is empty, so a network or server error gives the user no feedback and
                // leaves the list unchanged.
                HttpUtils.post("checkGroupApply", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Log.e("m1", "s= " + s);
                        // List.remove(Object) drops the first element equal to dataBean, and
                        // notifyDataSetChanged then redraws every row.
                        datas.remove(dataBean);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        tv_agree.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("message", "onClick_tv_agree");
                RequestParams requestParams = new RequestParams();
                requestParams.put("user_id", SPUtils.getInt(mContext, "user_id"));
                requestParams.put("token", SPUtils.getString(mContext, "token"));
                requestParams.put("group_apply_id", dataBean.getGroup_apply_id());
                requestParams.put("audit", 1);
                HttpUtils.post("checkGroupApply", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Log.e("m2", "s= " + s);
                        datas.remove(dataBean);
                        notifyDataSetChanged();
                        // The context is cast to Activity for the toast, so this adapter must be
                        // built with an Activity context or a ClassCastException is thrown here.
                        ToastUtil.showToast((Activity) mContext, "同意加入");
                    }
                });

            }
        });
    }

}
