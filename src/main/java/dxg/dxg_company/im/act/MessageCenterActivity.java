/*
 * Shows the signed-in user's message list and lets them act on the entries. A load posts user_id
 * and token to "getMyMsg". It flattens the reply's four arrays (join requests, group transfers,
 * sign-ins, system messages) into one list of entities, each tagged with a kind code. The inner
 * adapter picks one of five row layouts from that code. Join-request, sign-in and transfer rows
 * have agree and reject buttons that post to the server and call initData again on success. The
 * clear button, after a confirmation dialog, asks the server to delete all messages and then
 * reloads.
 */
package dxg.dxg_company.im.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.MessTypeAdapter;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.XiTongWeb_activity;
import dxg.dxg_company.dangwei_entity.XiTongXiaoXi_entity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * The adapter is a non-static inner class, so its button handlers call this activity's initData
 * and use its adapter field directly.
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_qingkong;
    private ListView lv_listview;
    private XiTongXiaoXi_adapter adapter;
    /**
     * Kind codes stored in each entity. The adapter's getItemViewType returns them unchanged, so
     * they also serve as ListView view types and must stay within 0..4 to match getViewTypeCount
     * of 5.
     */
    private static final int TYPE_XITONG = 0;
    private static final int TYPE_SHENQINGRUTUAN = 1;
    private static final int TYPE_QIANDAO = 2;
    private static final int TYPE_XITONG02 = 3;
    private static final int ZHUANGRANG = 4;
    /**
     * Replaced by a new list on each successful load. Its order is join requests, then transfers,
     * then sign-ins, then system messages, because the four arrays are read in that order.
     */
    private ArrayList<XiTongXiaoXi_entity> list;
    private RecyclerView rv;
    private TwinklingRefreshLayout trl;
    private MessTypeAdapter adapter2;
    @Override
    public int getLayoutRes() {
        // iniView looks up iv_back, tv_qingkong and lv_listview in this layout, so it must define
        // all three ids.
        return R.layout.activity_message_center;
    }

    @Override
    public void setTitle() {
        // View lookup, click wiring and the first load all start from this override.
        iniView();

    }

    /**
     * Wires the back and clear buttons to onClick and starts the first load. lv_listview is
     * assigned before initData runs because the load's callback sets the adapter on it.
     */
    private void iniView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);

        tv_qingkong = (TextView) findViewById(R.id.tv_qingkong);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        tv_qingkong.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        initData();
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the back and clear buttons are registered with
        // this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //清空系统消息
            case R.id.tv_qingkong:
                // Only the positive button sends the delete request; the negative button's handler
                // does nothing.
                new AlertDialog(this).builder().setMsg("您确定要删除所有的系统消息吗？").setCancelable(false).setTitle("温馨提示")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("清空", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qingqiu_qingkong();
                            }
                        }).show();
                break;
        }
    }

    //清空系统消息
    private void qingqiu_qingkong() {
        // Builds its own client with a full URL instead of going through HttpUtils. The literal
        // "all" as msg_id covers every message rather than a single id.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // user_id and token are read from SPUtils at request time, so the request uses whatever
        // session values are stored at that moment.
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("msg_id", "all");
        client.post("https://api.app.example/android/api/delUserMsg", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] bodyByte) {
                        // The body is decoded with the platform default charset before fastjson
                        // parses it.
                        String body = new String(bodyByte);
                        Log.e("body_qingkong_xitong", "body = " + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = jsonObject.getIntValue("code");
                        Log.e("code", "code = " + code);
                        // Code 1 means the delete succeeded. Reloading then rebuilds the list from
                        // the server, which shows the emptied state.
                        if (code == 1) {
                            initData();
                            Toast.makeText(DemoCache.getContext(), "清除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any other code shows the server's msg text and leaves the current
                            // list on screen.
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(MessageCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A transport failure shows nothing and leaves the list as it was.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] bodyByte,
                            Throwable error) {

                    }
                });
    }

    /**
     * 获取自己的系统消息
     */
    private void initData() {
        // Goes through HttpUtils with the endpoint name only. The list is rebuilt only inside the
        // success callback, so the previous list stays visible until the reply arrives.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getString(this, "token"));
        params.put("user_id", SPUtils.getInt(this, "user_id"));
        HttpUtils.post("getMyMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e("q", "s_body= " + s);
                JSONObject object = JSONObject.parseObject(s);
                int code = object.getIntValue("code");
                // Only code 1 rebuilds the list. With any other code the existing list and adapter
                // stay in place.
                if (code == 1) {
                    list = new ArrayList<>();
                    JSONObject dataobject = object.getJSONObject("data");
                    // The data object must contain all four arrays, even when they are empty,
                    // because each loop below calls size() on them directly.
                    JSONArray group_check = dataobject.getJSONArray("group_check");
                    JSONArray come_record = dataobject.getJSONArray("come_record");
                    JSONArray group_transfer = dataobject.getJSONArray("group_transfer");
                    JSONArray sys_msg = dataobject.getJSONArray("sys_msg");
                    Log.e("00000", "0000");
                    int j;
                    // Each join request becomes a TYPE_SHENQINGRUTUAN row. Its group_apply_id is
                    // what the agree and reject buttons later send.
                    for (j = 0; j < group_check.size(); j++) {
                        JSONObject jsonObject1 = group_check.getJSONObject(j);
                        String nick_name = jsonObject1.getString("nick_name");
                        String cover = jsonObject1.getString("cover");
                        String des = jsonObject1.getString("des");
                        String group_apply_id = jsonObject1.getString("group_apply_id");
                        XiTongXiaoXi_entity entity = new XiTongXiaoXi_entity(TYPE_SHENQINGRUTUAN, cover, nick_name, des, group_apply_id);
                        list.add(entity);
                    }
                    // Transfers use the same four-argument constructor as sign-ins. The transfer
                    // id therefore sits in the same field, and the transfer buttons read it back
                    // with getCome_id.
                    for (j = 0; j < group_transfer.size(); j++) {
                        JSONObject jsonObject1 = group_transfer.getJSONObject(j);
                        String nick_name = jsonObject1.getString("nick_name");
                        String cover = jsonObject1.getString("cover");
                        String transfer_group_id = jsonObject1.getString("transfer_group_id");
                        XiTongXiaoXi_entity entity = new XiTongXiaoXi_entity(ZHUANGRANG, cover, nick_name, transfer_group_id);
                        list.add(entity);
                    }
                    // Each sign-in becomes a TYPE_QIANDAO row carrying come_id for the sign-in
                    // buttons.
                    for (j = 0; j < come_record.size(); j++) {
                        JSONObject jsonObject1 = come_record.getJSONObject(j);
                        String nick_name = jsonObject1.getString("nick_name");
                        String cover = jsonObject1.getString("cover");
                        String come_id = jsonObject1.getString("come_id");
                        XiTongXiaoXi_entity entity = new XiTongXiaoXi_entity(TYPE_QIANDAO, cover, nick_name, come_id);
                        list.add(entity);
                    }
                    // System messages are split by their type field into two kinds of row.
                    for (j = 0; j < sys_msg.size(); j++) {
                        JSONObject jsonObject = sys_msg.getJSONObject(j);
                        String title = jsonObject.getString("title");// 标题
                        String cover = jsonObject.getString("cover");// 图标
                        String create_time = jsonObject.getString("create_time");//时间
                        int type = jsonObject.getIntValue("type");
                        //分为文字和带链接的图片
                        if (type == 1) {
                            XiTongXiaoXi_entity entity2 = new XiTongXiaoXi_entity(cover, title, create_time, TYPE_XITONG, "");
                            list.add(entity2);
                        } else if (type == 2) {
                            String content = jsonObject.getString("content");//内容
                            String bg_photo = jsonObject.getString("bg_photo");// 图片地址
                            String h5_url = jsonObject.getString("h5_url");//h5地址
                            XiTongXiaoXi_entity entity2 = new XiTongXiaoXi_entity(bg_photo, title, content, TYPE_XITONG02, h5_url);
                            list.add(entity2);
                        }
                    }
                    // A fresh adapter replaces the old one on every load. The adapter field is
                    // updated here, so later notifyDataSetChanged calls from row buttons reach the
                    // adapter currently shown.
                    adapter = new XiTongXiaoXi_adapter(MessageCenterActivity.this, list);
                    lv_listview.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Serves the flattened message list with one layout and one holder class per kind code. The
     * buttons in each row post decisions back to the server.
     */
    public class XiTongXiaoXi_adapter extends BaseAdapter {
        /**
         * Copies of the activity's kind codes with the same values; both sets must change together
         * or rows will get the wrong layout.
         */
        private static final int TYPE_XITONG = 0;
        private static final int TYPE_SHENQINGRUTUAN = 1;
        private static final int TYPE_QIANDAO = 2;
        private static final int TYPE_XITONG02 = 3;
        private static final int ZHUANGRANG = 4;
        private Context context;
        private List<XiTongXiaoXi_entity> list;
        /**
         * Reassigned from the context's LAYOUT_INFLATER_SERVICE on every getView call.
         */
        LayoutInflater inflater;

        /**
         * Returns the entity's kind code when it is 1 to 4 and 0 otherwise. For example, kind 2
         * returns 2 (sign-in layout), and kind 7 returns 0 (plain system-message layout).
         */
        public int getItemViewType(int position) {
            XiTongXiaoXi_entity date = list.get(position);
            int i = 0;
            if (date.getAnInt() != 0) {
                if (date.getAnInt() == 1) {
                    i = 1;
                } else if (date.getAnInt() == 2) {
                    i = 2;
                } else if (date.getAnInt() == 3) {
                    i = 3;
                } else if (date.getAnInt() == 4) {
                    i = 4;
                }

            }
            return i;
        }

        @Override
        public int getViewTypeCount() {
            return 5;
        }

        public XiTongXiaoXi_adapter(Context context, List<XiTongXiaoXi_entity> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * The image click handler uses this context to start the web activity.
         */
        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public List<XiTongXiaoXi_entity> getList() {
            return list;
        }

        /**
         * Replaces the backing list without notifying the ListView; callers must call
         * notifyDataSetChanged afterwards.
         */
        public void setList(List<XiTongXiaoXi_entity> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Row count is the size of the list given at construction or by setList.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids do not stay with a message after a reload
            // reorders or removes rows.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only the holder matching this row's type is assigned; the other four stay null. The
            // binding switch below reads only the matching one.
            ViewHolder viewHolder = null;
            ViewHolder01 viewHolder01 = null;
            ViewHolder02 viewHolder02 = null;
            ViewHolder03 viewHolder03 = null;
            ViewHolder04 viewHolder04 = null;
            int type = getItemViewType(position);
            final XiTongXiaoXi_entity date = list.get(position);
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // New view: inflate the layout for this type, build its holder and attach the button
            // listeners. A view is reused for other rows, so each button answers the row in its
            // tag, set below when the row is bound.
            if (convertView == null) {
                switch (type) {
                    // Plain system message: image, title and time, with no buttons and no click
                    // handling.
                    case TYPE_XITONG:
                        convertView = inflater.inflate(R.layout.message_xitongshenqing_item, parent, false);
                        viewHolder = new ViewHolder();
                        viewHolder.iv_tou = (ImageView) convertView.findViewById(R.id.iv_tou);
                        viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        convertView.setTag(viewHolder);
                        break;
                    // Join-request row with reject and agree buttons. Both buttons post to
                    // checkGroupApply and differ only in the audit value.
                    case TYPE_SHENQINGRUTUAN:
                        convertView = inflater.inflate(R.layout.message01_item, parent, false);
                        viewHolder01 = new ViewHolder01();
                        viewHolder01.iv_tou01 = (ImageView) convertView.findViewById(R.id.iv_tou01);
                        viewHolder01.tv_title01 = (TextView) convertView.findViewById(R.id.tv_title01);
                        viewHolder01.tv_time01 = (TextView) convertView.findViewById(R.id.tv_time01);
                        viewHolder01.tv_reject = (TextView) convertView.findViewById(R.id.tv_reject);
                        viewHolder01.tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
                        //拒绝申请入团
                        viewHolder01.tv_reject.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The entity comes from the button's tag, set during binding, not
                                // from the position captured when the view was created.
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag();
                                AsyncHttpClient client = new AsyncHttpClient();
                                RequestParams params = new RequestParams();
                                int user_id = SPUtils.getInt(context, "user_id");
                                String token = SPUtils.getString(context, "token");
                                params.put("user_id", user_id);
                                params.put("token", token);
                                params.put("group_apply_id", date.getGroup_apply_id());
                                // audit 2 rejects and audit 1 agrees for join requests.
                                params.put("audit", 2);
                                Log.e("date.getGroup_apply_id", "" + date.getGroup_apply_id());
                                client.post("https://api.app.example/android/api/checkGroupApply", params,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers,
                                                    byte[] bodyByte) {
                                                String body = new String(bodyByte);
                                                Log.e("body_all_weishiyong", "body = " + body);
                                                JSONObject jsonObject = JSON.parseObject(body);
                                                int code = jsonObject.getIntValue("code");
                                                Log.e("code", "code = " + code);
                                                // initData only starts a new request and returns.
                                                // The notify call refreshes the current adapter
                                                // right away, and the reloaded list arrives later
                                                // with a new adapter.
                                                if (code == 1) {
                                                    Toast.makeText(context, "已经拒绝", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    String msg = jsonObject.getString("msg");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            // A failed request shows nothing, and the row stays as
                                            // it was.
                                            @Override
                                            public void onFailure(int statusCode, Header[] headers,
                                                    byte[] bodyByte, Throwable error) {

                                            }
                                        });
                            }
                        });
                        //同意入团
                        viewHolder01.tv_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag();
                                AsyncHttpClient client = new AsyncHttpClient();
                                RequestParams params = new RequestParams();
                                int user_id = SPUtils.getInt(context, "user_id");
                                String token = SPUtils.getString(context, "token");
                                params.put("user_id", user_id);
                                params.put("token", token);
                                params.put("group_apply_id", date.getGroup_apply_id());
                                // audit 1 approves the join request referenced by group_apply_id.
                                params.put("audit", 1);
                                Log.e("date.getGroup_apply_id", "" + date.getGroup_apply_id());
                                client.post("https://api.app.example/android/api/checkGroupApply", params,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers,
                                                    byte[] bodyByte) {
                                                String body = new String(bodyByte);
                                                Log.e("body_all_weishiyong", "body = " + body);
                                                JSONObject jsonObject = JSON.parseObject(body);
                                                int code = jsonObject.getIntValue("code");
                                                Log.e("code", "code = " + code);
                                                if (code == 1) {
                                                    Toast.makeText(context, "已经同意", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    String msg = jsonObject.getString("msg");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers,
                                                    byte[] bodyByte, Throwable error) {

                                            }
                                        });
                            }
                        });
                        convertView.setTag(viewHolder01);
                        break;
                    // Sign-in row with agree and reject buttons. Both post come_id to
                    // confirmGroupSign.
                    case TYPE_QIANDAO:
                        convertView = inflater.inflate(R.layout.message_item2, parent, false);
                        viewHolder02 = new ViewHolder02();
                        viewHolder02.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                        viewHolder02.iv_tou2 = (ImageView) convertView.findViewById(R.id.iv_tou2);
                        viewHolder02.tv_come_id = (TextView) convertView.findViewById(R.id.tv_come_id);
                        viewHolder02.tv_agree2 = (TextView) convertView.findViewById(R.id.tv_agree2);
                        viewHolder02.tv_reject2 = (TextView) convertView.findViewById(R.id.tv_reject2);
                        //签到的同意
                        viewHolder02.tv_agree2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag();
                                AsyncHttpClient client = new AsyncHttpClient();
                                RequestParams params = new RequestParams();
                                int user_id = SPUtils.getInt(context, "user_id");
                                String token = SPUtils.getString(context, "token");
                                params.put("user_id", user_id);
                                params.put("token", token);
                                params.put("come_id", date.getCome_id());
                                // audit 1 confirms the sign-in.
                                params.put("audit", 1);
                                Log.e("date.getGroup_apply_id", "" + date.getGroup_apply_id());
                                client.post("https://api.app.example/android/api/confirmGroupSign", params,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers,
                                                    byte[] bodyByte) {
                                                String body = new String(bodyByte);
                                                Log.e("body_all_weishiyong", "body = " + body);
                                                JSONObject jsonObject = JSON.parseObject(body);
                                                int code = jsonObject.getIntValue("code");
                                                Log.e("code", "code = " + code);
                                                if (code == 1) {
                                                    Toast.makeText(context, "已同意签到", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    String msg = jsonObject.getString("msg");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers,
                                                    byte[] bodyByte, Throwable error) {

                                            }
                                        });
                            }
                        });
                        //签到的拒绝
                        viewHolder02.tv_reject2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag();
                                AsyncHttpClient client = new AsyncHttpClient();
                                RequestParams params = new RequestParams();
                                int user_id = SPUtils.getInt(context, "user_id");
                                String token = SPUtils.getString(context, "token");
                                params.put("user_id", user_id);
                                params.put("token", token);
                                params.put("come_id", date.getCome_id());
                                // Sign-in rejection sends audit -1, unlike join-request rejection,
                                // which sends 2.
                                params.put("audit", -1);
                                Log.e("date.getCome_id()", "" + date.getCome_id());
                                client.post("https://api.app.example/android/api/confirmGroupSign", params,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers,
                                                    byte[] bodyByte) {
                                                String body = new String(bodyByte);
                                                Log.e("body_all_weishiyong", "body = " + body);
                                                JSONObject jsonObject = JSON.parseObject(body);
                                                int code = jsonObject.getIntValue("code");
                                                Log.e("code", "code = " + code);
                                                if (code == 1) {
                                                    Toast.makeText(context, "已拒绝签到", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    String msg = jsonObject.getString("msg");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers,
                                                    byte[] bodyByte, Throwable error) {

                                            }
                                        });
                            }
                        });
                        convertView.setTag(viewHolder02);
                        break;
                    // Image-with-link system message. Tapping the image opens the message's link
                    // in XiTongWeb_activity.
                    case TYPE_XITONG02:
                        convertView = inflater.inflate(R.layout.message_item4, parent, false);
                        viewHolder03 = new ViewHolder03();
                        viewHolder03.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
                        viewHolder03.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                        viewHolder03.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                        viewHolder03.wangzi = (TextView) convertView.findViewById(R.id.wangzi);

                        viewHolder03.iv_imageview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the entity stored under the R.id.iv_imageview key,
                                // matching the keyed setTag made during binding.
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag(R.id.iv_imageview);
                                String wangzhi = date.getWangzhi();
                                Log.e("wangzhiwangzhi", "" + wangzhi);
                                Intent intent = new Intent(context, XiTongWeb_activity.class);
                                // Passes the type-2 message's h5_url under the extra key
                                // "wangzhi".
                                intent.putExtra("wangzhi", wangzhi);
                                getContext().startActivity(intent);
                            }
                        });
                        convertView.setTag(viewHolder03);
                        break;
                    // Group-transfer row with agree and reject buttons. Both post to
                    // transferGroup_1 and differ only in is_agree.
                    case ZHUANGRANG:

                        convertView = inflater.inflate(R.layout.message_item5, parent, false);
                        viewHolder04 = new ViewHolder04();
                        viewHolder04.iv_tou_zhuanrang = (ImageView) convertView.findViewById(R.id.iv_tou_zhuanrang);
                        viewHolder04.tv_name_zhuanrang = (TextView) convertView.findViewById(R.id.tv_name_zhuanrang);
                        viewHolder04.tv_reject_zhuanrang = (TextView) convertView.findViewById(R.id.tv_reject_zhuanrang);
                        viewHolder04.tv_agree_zhuanrang = (TextView) convertView.findViewById(R.id.tv_agree_zhuanrang);
                        //转让同意
                        viewHolder04.tv_agree_zhuanrang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag();
                                AsyncHttpClient client = new AsyncHttpClient();
                                RequestParams params = new RequestParams();
                                int user_id = SPUtils.getInt(context, "user_id");
                                String token = SPUtils.getString(context, "token");
                                params.put("user_id", user_id);
                                params.put("token", token);
                                // The transfer id was stored through the same constructor slot as
                                // a sign-in's come_id, so getCome_id returns the
                                // transfer_group_id.
                                params.put("transfer_group_id", date.getCome_id());
                                // is_agree 1 accepts the transfer, and -1 (in the reject handler)
                                // declines it.
                                params.put("is_agree", 1);
                                Log.e("date.getCome_id()", "" + date.getCome_id());
                                client.post("https://api.app.example/android/api/transferGroup_1", params,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers,
                                                    byte[] bodyByte) {
                                                String body = new String(bodyByte);
                                                Log.e("body_all_weishiyong", "body = " + body);
                                                JSONObject jsonObject = JSON.parseObject(body);
                                                int code = jsonObject.getIntValue("code");
                                                Log.e("code", "code = " + code);
                                                if (code == 1) {
                                                    Toast.makeText(context, "已同意为团长", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    String msg = jsonObject.getString("msg");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers,
                                                    byte[] bodyByte, Throwable error) {

                                            }
                                        });
                            }
                        });
                        //转让拒绝
                        viewHolder04.tv_reject_zhuanrang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XiTongXiaoXi_entity date = (XiTongXiaoXi_entity) v.getTag();
                                AsyncHttpClient client = new AsyncHttpClient();
                                RequestParams params = new RequestParams();
                                int user_id = SPUtils.getInt(context, "user_id");
                                String token = SPUtils.getString(context, "token");
                                params.put("user_id", user_id);
                                params.put("token", token);
                                params.put("transfer_group_id", date.getCome_id());
                                // -1 declines the transfer.
                                params.put("is_agree", -1);
                                Log.e("date.getCome_id()", "" + date.getCome_id());
                                client.post("https://api.app.example/android/api/transferGroup_1", params,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers,
                                                    byte[] bodyByte) {
                                                String body = new String(bodyByte);
                                                Log.e("body_all_weishiyong", "body = " + body);
                                                JSONObject jsonObject = JSON.parseObject(body);
                                                int code = jsonObject.getIntValue("code");
                                                Log.e("code", "code = " + code);
                                                if (code == 1) {
                                                    Toast.makeText(context, "已拒绝加入", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    String msg = jsonObject.getString("msg");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers,
                                                    byte[] bodyByte, Throwable error) {

                                            }
                                        });
                            }
                        });
                        convertView.setTag(viewHolder04);
                        break;
                }
            } else {
                // Reused view: the tag holds the holder built when it was inflated, and ListView
                // only passes a view of the same type.
                switch (type) {
                    case TYPE_XITONG:
                        viewHolder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_SHENQINGRUTUAN:
                        viewHolder01 = (ViewHolder01) convertView.getTag();
                        break;
                    case TYPE_QIANDAO:
                        viewHolder02 = (ViewHolder02) convertView.getTag();
                        break;
                    case TYPE_XITONG02:
                        viewHolder03 = (ViewHolder03) convertView.getTag();
                        break;
                    case ZHUANGRANG:
                        viewHolder04 = (ViewHolder04) convertView.getTag();
                        break;
                }
            }
            // Runs for both new and reused views. Every row's text, image and button tags are
            // refreshed here, so a recycled view never keeps the previous row's entity.
            switch (type) {
                case TYPE_XITONG:
                    Glide.with(context).load(date.getIv_tou()).asBitmap()
                            .into(viewHolder.iv_tou);
                    viewHolder.tv_title.setText(date.getTv_title());
                    viewHolder.tv_time.setText(date.getTv_time());
                    break;
                case TYPE_SHENQINGRUTUAN:
                    Glide.with(context).load(date.getIv_tou01()).asBitmap()
                            .into(viewHolder01.iv_tou01);
                    viewHolder01.tv_title01.setText(date.getTv_title01());
                    viewHolder01.tv_time01.setText(date.getTv_time01());
                    // Both buttons get this row's entity, which their click handlers read back
                    // with getTag.
                    viewHolder01.tv_reject.setTag(date);
                    viewHolder01.tv_agree.setTag(date);
                    break;
                case TYPE_QIANDAO:
                    Glide.with(context).load(date.getIv_tou2()).asBitmap()
                            .into(viewHolder02.iv_tou2);
                    viewHolder02.tv_name2.setText(date.getTv_name2());
                    viewHolder02.tv_agree2.setTag(date);
                    viewHolder02.tv_reject2.setTag(date);
                    break;
                case TYPE_XITONG02:
                    Glide.with(context).load(date.getIv_tou()).asBitmap()
                            .into(viewHolder03.iv_imageview);
                    viewHolder03.tv_title.setText(date.getTv_title());
                    // Shows the type-2 content, which was passed in the slot read by getTv_time.
                    viewHolder03.tv_content.setText(date.getTv_time());
                    // Glide keeps its own request in the image's plain tag.
                    viewHolder03.iv_imageview.setTag(R.id.iv_imageview, date);
                    break;
                case ZHUANGRANG:
                    // Transfer rows share the sign-in getters for image and name because both were
                    // built with the same four-argument constructor.
                    Glide.with(context).load(date.getIv_tou2()).asBitmap()
                            .into(viewHolder04.iv_tou_zhuanrang);
                    viewHolder04.tv_name_zhuanrang.setText(date.getTv_name2());
                    viewHolder04.tv_reject_zhuanrang.setTag(date);
                    viewHolder04.tv_agree_zhuanrang.setTag(date);
                default:
                    break;
            }

            return convertView;
        }

        /**
         * Holder for message_xitongshenqing_item, the plain system-message row.
         */
        public class ViewHolder {
            public ImageView iv_tou;
            public TextView tv_title;
            public TextView tv_time;
        }

        /**
         * Holder for message01_item, the join-request row; the button tags carry the entity.
         */
        public class ViewHolder01 {
            public ImageView iv_tou01;
            public TextView tv_title01;
            public TextView tv_time01;
            public TextView tv_agree;
            public TextView tv_reject;
        }

        /**
         * Holder for message_item2, the sign-in row.
         */
        public class ViewHolder02 {
            public TextView tv_name2;
            public ImageView iv_tou2;
            public TextView tv_agree2;
            public TextView tv_reject2;
            public TextView tv_come_id;
        }

        /**
         * Holder for message_item4, the image-with-link row. The image's keyed tag carries the
         * entity.
         */
        public class ViewHolder03 {
            public ImageView iv_imageview;
            public TextView tv_title;
            public TextView tv_content;
            public TextView wangzi;
        }

        /**
         * Holder for message_item5, the group-transfer row.
         */
        public class ViewHolder04 {
            public ImageView iv_tou_zhuanrang;
            public TextView tv_name_zhuanrang;
            public TextView tv_reject_zhuanrang;
            public TextView tv_agree_zhuanrang;
        }
    }

}
