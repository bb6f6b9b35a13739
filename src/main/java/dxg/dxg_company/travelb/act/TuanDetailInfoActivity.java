/*
 * Shows the detail screen of one group trip and lets the user apply to join it. onCreate binds
 * views, and for a same-city basic group it hides the route and lodging rows. Each onResume posts
 * "getOneGroup" with the intent's group_id and group_type, then fills the views, stores several
 * values in shared prefs and picks the visible buttons from the leader check and the "travellogin"
 * flag. Fields such as accid, str, type_title, im_group_id, bundle, group_id01 and group_type01
 * are set only inside that reply, so the click handlers that read them depend on a finished load.
 * The apply button passes through login, identity, checkbox, group-type and sincerity checks
 * before qingqiu_shengqing posts "postGroupApply".
 */
package dxg.dxg_company.travelb.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.netease.nim.uikit.arsenal.World;
import com.netease.nim.uikit.contact.act.NewActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.activity.login.IdCardAct;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.arsenal.WindowActivity;
import dxg.dxg_company.arsenal.composerLayout;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.ZuTuanChengGong_activity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.im.helper.SessionHelper;
import dxg.dxg_company.mine.fragment.Dialogfra;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;

/**
 * 团队活动详情
 */
public class TuanDetailInfoActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Dialog shown by qingqiu_shengqing; it is kept in a field so that the success and failure
     * handlers of the apply request can both close it.
     */
    private ProgressAlertDialog progressDiaglog;
    private CircleImageView iv_tuan_toux;
    private TextView tvname;
    private TextView tvtuan_name;
    private TextView tv_chufa;
    private TextView tv_destination;
    private TextView tv_trafiictype;
    private TextView tv_return;
    private TextView tv_condition;
    private TextView tv_beizhu;
    private AppCompatCheckBox cb;
    private EditText et_des;
    /**
     * Rebuilt by save() on every successful load, holding the leader's user id under "tzhang"; the
     * edit click adds "id" and "type" and hands it to Dialogfra as its arguments.
     */
    private Bundle bundle;
    /**
     * Leader's account from the getOneGroup reply; it is the "account" extra for NewActivity and
     * the peer for the P2P chat opened by bt_askgroup.
     */
    private String accid;
    private TextView tv_chufatime;
    private TextView tv_backtime;
    private TextView tv_mean_spend;
    private TextView tv_renshu;
    private TextView tv_fentan;
    private TextView tv_zhushu;
    /**
     * Read from the intent extras in initData with a default of 0, so a missing extra sends 0 to
     * the server; group_type1 follows the same rule.
     */
    private int group_id;
    private int group_type1;
    private Button bt_askgroup, bt_zengjiarenshu;
    private ImageView tv_edit;
    private TextView btn_shenqing;
    private int user_id;
    private LinearLayout ll_big;
    /**
     * IM group id from the reply, sent as "im_tid" when applying.
     */
    private int im_group_id;
    private RelativeLayout rl_istravel;
    /**
     * Integer form of the reply's group_id, passed to Dialogfra under "id".
     */
    private int group_id1;
    private String group_type;
    private int code;
    private TextView tv_cantuanguize;
    private ImageView iv_zutuan_type;
    private ImageView iv_bangyouhui;
    private ImageView iv_zhongzhi;
    private ImageView iv_gender;
    private TextView tv_status;
    /**
     * Last three characters of type_title, used to choose the type badge and to short-cut the
     * apply checks for basic groups; it stays null until the first load succeeds.
     */
    String str;
    private TextView tv_stop_place;
    /**
     * Full group type title from the reply, compared whole when deciding whether a B or C
     * sincerity level may apply.
     */
    String type_title;

    //同城基本团
    private LinearLayout lly_zhusu_hide;//住宿隐藏
    private LinearLayout lly_mudidi;//同城基本团----目的地
    private LinearLayout lly_tingludi;//同城基本团----停留地
    private LinearLayout lly_jiaotongfangshi;//同城基本团---交通方式
    TextView tv_jihedidian;//集合地点
    private View lly_mudidi_xian;//同城基本团----目的地下得线
    private View view_tingludi_xian;//同城基本团----停留地下得线
    private View view_jiaotong_xian;//同城基本团--交通方式下面线
    /**
     * Type title from the launching intent rather than from the reply; it decides the same-city
     * layout and is forwarded to the success screen.
     */
    private String type_title01;
    /**
     * String forms of the reply's group_id and group_type, forwarded as extras to WindowActivity
     * by the bt_zengjiarenshu click.
     */
    private String group_id01;
    private String group_type01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run before the same-city branch below, because that branch calls
        // setVisibility on views that initView binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuan_detail_info);
        initView();
        // Registered here and unregistered in onDestroy, so the observer is attached for exactly
        // the activity's lifetime.
        registerSystemObserver(true);
        type_title01 = getIntent().getStringExtra("type_title");
        // For a same-city basic group the lodging, destination, stop and transport rows and their
        // divider lines are hidden, and the meeting-place label is retitled; this runs once, and
        // initData never makes those rows visible again.
        if (type_title01.equals("同城基本团")) {
            lly_zhusu_hide.setVisibility(View.GONE);
            tv_jihedidian.setText("集  合  地");
            lly_mudidi.setVisibility(View.GONE);
            lly_tingludi.setVisibility(View.GONE);
            lly_mudidi_xian.setVisibility(View.GONE);
            view_tingludi_xian.setVisibility(View.GONE);
            lly_jiaotongfangshi.setVisibility(View.GONE);
            view_jiaotong_xian.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the radial menu on R.id.test with four item icons, a main button drawable and a plus
     * icon, anchored at composerLayout.RIGHTCENTER, then attaches one listener shared by all
     * items.
     */
    private void InitPathButton() {
        composerLayout clayout = (composerLayout) findViewById(R.id.test);
        clayout.init(new int[]{R.drawable.composer_camera, R.drawable.composer_music, R.drawable.composer_place, R.drawable.composer_sleep},
                R.drawable.composer_button, R.drawable.composer_icn_plus, composerLayout.RIGHTCENTER, 300, 300);
        // 为每个按钮设置事件监听
        View.OnClickListener clickit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child ids 100 to 103 each produce a short toast naming the first to fourth
                // button; any other id does nothing.
                if (v.getId() == 100) {
                    Toast.makeText(TuanDetailInfoActivity.this.getApplication(), "第一个按钮", Toast.LENGTH_SHORT).show();
                } else if (v.getId() == 101) {
                    Toast.makeText(TuanDetailInfoActivity.this.getApplication(), "第二个按钮", Toast.LENGTH_SHORT).show();
                } else if (v.getId() == 102) {
                    Toast.makeText(TuanDetailInfoActivity.this.getApplication(), "第三个按钮", Toast.LENGTH_SHORT).show();
                } else if (v.getId() == 103) {
                    Toast.makeText(TuanDetailInfoActivity.this.getApplication(), "第四个按钮", Toast.LENGTH_SHORT).show();
                }
            }
        };
        clayout.setButtonsOnClickListener(clickit);
    }

    @Override
    protected void onResume() {
        // initData runs on every resume, so the group is fetched again whenever the screen returns
        // to the foreground, for example after WindowActivity or the login screen closes.
        super.onResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the message service stops holding the observer
        // field, which as an inner class references this activity.
        registerSystemObserver(false);
        super.onDestroy();
    }

    private void registerSystemObserver(boolean register) {
        // The same observer field instance is passed for both true and false, which is what lets
        // the false call remove the observer the true call added.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        // Logs the content of every received system message; for add-friend messages it casts the
        // attachment and checks for the direct-add event.
        @Override
        public void onEvent(SystemMessage systemMessage) {
            String content = systemMessage.getContent();
            Log.e("systemMessage_content", "content= " + content);
            if (systemMessage.getType() == SystemMessageType.AddFriend) {
                AddFriendNotify attachData = (AddFriendNotify) systemMessage.getAttachObject();
                if (attachData != null && attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {

                }
            }
        }
    };

    /**
     * Binds the views whose references later methods use and routes back, avatar, ask, add-people
     * and rules taps to onClick; btn_shenqing and tv_edit are bound in initData instead, so they
     * exist only after the first onResume.
     */
    private void initView() {
        rl_istravel = (RelativeLayout) findViewById(R.id.rl_istravel);
        tv_cantuanguize = (TextView) findViewById(R.id.tv_cantuanguize);

        iv_zutuan_type = (ImageView) findViewById(R.id.iv_zutuan_type);
        iv_bangyouhui = (ImageView) findViewById(R.id.iv_bangyouhui);
        iv_zhongzhi = (ImageView) findViewById(R.id.iv_zhongzhi);
        bt_zengjiarenshu = (Button) findViewById(R.id.bt_zengjiarenshu);
        iv_gender = (ImageView) findViewById(R.id.iv_gender);
        tv_mean_spend = (TextView) findViewById(R.id.tv_mean_spend);
        tv_renshu = (TextView) findViewById(R.id.tv_renshu);
        tv_fentan = (TextView) findViewById(R.id.tv_fentan);
        tv_zhushu = (TextView) findViewById(R.id.tv_zhushu);
        lly_zhusu_hide = (LinearLayout) findViewById(R.id.lly_zhusu_hide);//住宿隐藏

        tv_jihedidian = (TextView) findViewById(R.id.tv_jihedidian);//集合地点
        lly_mudidi = (LinearLayout) findViewById(R.id.lly_mudidi);//同城基本团----目的地
        lly_tingludi = (LinearLayout) findViewById(R.id.lly_tingludi);//同城基本团----停留地
        lly_mudidi_xian = findViewById(R.id.lly_mudidi_xian);//同城基本团----目的地下得线
        view_tingludi_xian = findViewById(R.id.view_tingludi_xian);//同城基本团----停留地下得线
        lly_jiaotongfangshi = (LinearLayout) findViewById(R.id.lly_jiaotongfangshi);//同城基本团---交通方式
        view_jiaotong_xian = findViewById(R.id.view_jiaotong_xian);//同城基本团-- 交通方式下得线
        tv_status = (TextView) findViewById(R.id.tv_group_status);

        tv_return = (TextView) findViewById(R.id.tv_return);
        findViewById(R.id.iv_back).setOnClickListener(this);


        iv_tuan_toux = (CircleImageView) findViewById(R.id.iv_tuan_toux);
        iv_tuan_toux.setOnClickListener(this);
        tvname = (TextView) findViewById(R.id.tv_name);
        tvtuan_name = (TextView) findViewById(R.id.tv_tuanname);
        tv_chufa = (TextView) findViewById(R.id.tv_chufa);
        tv_destination = (TextView) findViewById(R.id.tv_destination);
        cb = (AppCompatCheckBox) findViewById(R.id.cb);
        et_des = (EditText) findViewById(R.id.et_des);
        tv_stop_place = (TextView) findViewById(R.id.tv_stop_place);
        tv_chufatime = (TextView) findViewById(R.id.tv_chufatime);
        tv_backtime = (TextView) findViewById(R.id.tv_backtime);
        tv_trafiictype = (TextView) findViewById(R.id.tv_traffic_type);
        tv_condition = (TextView) findViewById(R.id.tv_condition);
        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);

        bt_askgroup = (Button) findViewById(R.id.bt_askgroup);
        bt_askgroup.setOnClickListener(this);

        bt_zengjiarenshu.setOnClickListener(this);

        tv_cantuanguize.setOnClickListener(this);

        // Tapping the outer container hides the soft keyboard that the et_des note field may have
        // opened.
        findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
            }
        });

    }

    //隐藏软键盘
    protected void hideKeyBoard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can return null when nothing holds focus, and there is then no window
        // token to pass, so the hide call is skipped.
        if (imm.isActive()) {
            View curView = getCurrentFocus();
            // 如果window上有获取焦点的view
            if (curView != null) {
                imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Rebinds the apply and edit views on every call, then posts the group query; the response
     * handler fills the screen and closes the dialog opened for this request.
     */
    private void initData() {
        ll_big = (LinearLayout) findViewById(R.id.ll_big);

        btn_shenqing = (TextView) findViewById(R.id.btn_shenqing);
        btn_shenqing.setOnClickListener(this);
        tv_edit = (ImageView) findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);
        // Both ids come from the intent each time, so reloading always queries the group this
        // activity was started for.
        group_id = getIntent().getIntExtra("group_id", 0);
        group_type1 = getIntent().getIntExtra("group_type", 0);
        SPUtils.getInt(this, "user_id");
        Log.e("e", "group_id= " + group_id + " group_type= " + group_type1);
        RequestParams requestParams = new RequestParams();
        requestParams.put("group_id", group_id);
        requestParams.put("group_type", group_type1);
        // Each load has its own dialog, so the handler closes the one shown for its request.
        final ProgressAlertDialog loadingDialog = showLoadingDialog("给力加载中。。。");
        HttpUtils.post("getOneGroup", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is parsed as a JSON object with "code", "data" and "msg"; only code 1
                // fills the screen, and any other code shows "msg" in a toast.
                String response = new String(bytes);
                Log.e("e", "response= " + response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                JSONObject jsonObjectdata = jsonObject.getJSONObject("data");
                int code = jsonObject.getIntValue("code");
                if (code == 1) {
                    accid = jsonObjectdata.getString("accid");
                    String cover = jsonObjectdata.getString("cover");
                    String group_name = jsonObjectdata.getString("group_name");
                    String nick_name = jsonObjectdata.getString("nick_name");
                    // The leader's nickname is stored globally under "nick_name01", where other
                    // screens can read it after this load.
                    SPUtils.put(DemoCache.getContext(), "nick_name01", nick_name);
                    String condition = jsonObjectdata.getString("condition");//团队要求
                    String content = jsonObjectdata.getString("content");//备注
                    String place_last = jsonObjectdata.getString("place_last");
                    String place_start = jsonObjectdata.getString("place_start");
                    group_id01 = jsonObjectdata.getString("group_id");
                    group_type01 = jsonObjectdata.getString("group_type");
                    // Leader id from the reply, compared below with the logged-in user id kept in
                    // prefs to decide which buttons show.
                    int user_tuanzhang_id = jsonObjectdata.getIntValue("user_id");
                    String mean_spend = jsonObjectdata.getString("mean_spend");//平均费用
                    String limit_man = jsonObjectdata.getString("limit_man");//男性人数
                    String limit_woman = jsonObjectdata.getString("limit_woman");//女性人数
                    String payment_mode = jsonObjectdata.getString("payment_mode");
                    String dwell_type = jsonObjectdata.getString("dwell_type");//相拼住宿
                    String gender = jsonObjectdata.getString("gender");//相拼性别
                    JSONObject jsonObjectuser_mark = jsonObjectdata.getJSONObject("user_mark");
                    String agang = jsonObjectuser_mark.getString("agang");
                    String seed = jsonObjectuser_mark.getString("seed");

                    // A "1" gender shows the male icon; any other string, including "2", shows the
                    // female icon.
                    if (gender.equals("1")) {
                        iv_gender.setImageResource(R.drawable.icon_man);
                    } else {
                        iv_gender.setImageResource(R.drawable.icon_women);
                    }
                    // Recreated on each load, so the edit dialog's arguments never keep an id or
                    // type from an earlier reply.
                    save(user_tuanzhang_id);
                    int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
                    // Visibility table: with travellogin true all four controls are hidden
                    // whatever the role; with it false the leader sees rl_istravel, tv_edit and
                    // bt_zengjiarenshu but not bt_askgroup, and anyone else sees rl_istravel,
                    // tv_edit and bt_askgroup but not bt_zengjiarenshu.
                    if (user_tuanzhang_id == user_id) {
                        SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                        boolean travellogin = sp.getBoolean("travellogin", false);
                        if (travellogin) {
                            rl_istravel.setVisibility(View.GONE);
                            tv_edit.setVisibility(View.GONE);
                            bt_askgroup.setVisibility(View.GONE);
                            bt_zengjiarenshu.setVisibility(View.GONE);
                        } else {
                            rl_istravel.setVisibility(View.VISIBLE);
                            tv_edit.setVisibility(View.VISIBLE);
                            bt_askgroup.setVisibility(View.GONE);
                            bt_zengjiarenshu.setVisibility(View.VISIBLE);
                        }

                    } else {
                        SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                        boolean travellogin = sp.getBoolean("travellogin", false);
                        if (travellogin) {
                            rl_istravel.setVisibility(View.GONE);
                            tv_edit.setVisibility(View.GONE);
                            bt_askgroup.setVisibility(View.GONE);
                            bt_zengjiarenshu.setVisibility(View.GONE);
                        } else {
                            rl_istravel.setVisibility(View.VISIBLE);
                            tv_edit.setVisibility(View.VISIBLE);
                            bt_askgroup.setVisibility(View.VISIBLE);
                            bt_zengjiarenshu.setVisibility(View.GONE);
                        }
                    }
                    // The returned value is whatever the previous checkUserInGroup reply left in
                    // the field. On the first load of this instance it is false. The
                    // checkUserInGroup reply then stores the current value in prefs.
                    boolean isMember = isMember(group_id, group_type1, user_id);
                    SPUtils.put(TuanDetailInfoActivity.this, "isMember", isMember);
                    // Stored as an int for the edit dialog, next to the IM group id that
                    // qingqiu_shengqing sends as im_tid.
                    group_id1 = jsonObjectdata.getIntValue("group_id");
                    im_group_id = jsonObjectdata.getIntValue("im_group_id");
                    String status_title = jsonObjectdata.getString("status_title");

                    // The badge depends on the title's last three characters: for "国际旅行诚信团", seven
                    // characters long, substring(4, 7) gives "诚信团" and the txt_cheng image; a
                    // title ending in neither suffix leaves the badge as it was.
                    type_title = jsonObjectdata.getString("type_title");
                    int length = type_title.length();
                    str = type_title.substring(length - 3, length);
                    Log.e("strstrstr", "" + str);
                    if (str.equals("基本团")) {
                        iv_zutuan_type.setImageResource(R.drawable.txt_jiben);
                    } else if (str.equals("诚信团")) {
                        iv_zutuan_type.setImageResource(R.drawable.txt_cheng);
                    }
                    // Each badge is set only when its flag is "1"; any other value leaves the
                    // ImageView as the layout or an earlier load left it.
                    if (agang.equals("1")) {
                        iv_bangyouhui.setImageResource(R.drawable.bangyouhui);
                    }
                    if (seed.equals("1")) {
                        iv_zhongzhi.setImageResource(R.drawable.seed);
                    }

                    tv_status.setText(status_title);

                    String pass_by_a = jsonObjectdata.getString("pass_by_a");
                    String pass_by_b = jsonObjectdata.getString("pass_by_b");
                    String pass_by_c = jsonObjectdata.getString("pass_by_c");
                    String pass_by_d = jsonObjectdata.getString("pass_by_d");
                    String pass_by_e = jsonObjectdata.getString("pass_by_e");
                    // Stop places are joined with "、" up to the first null: with a and b set and c
                    // null the text is "a、b", and later entries are ignored even when they are
                    // present.
                    if (pass_by_a == null) {
                        tv_stop_place.setText("");
                    } else {
                        if (pass_by_b == null) {
                            tv_stop_place.setText(pass_by_a);
                        } else {
                            if (pass_by_c == null) {
                                tv_stop_place.setText(pass_by_a + "、" + pass_by_b);
                            } else {
                                if (pass_by_d == null) {
                                    tv_stop_place.setText(pass_by_a + "、" + pass_by_b + "、" + pass_by_c);
                                } else {
                                    if (pass_by_e == null) {
                                        tv_stop_place.setText(pass_by_a + "、" + pass_by_b + "、" + pass_by_c + "、" + pass_by_d);
                                    } else {
                                        tv_stop_place.setText(pass_by_a + "、" + pass_by_b + "、" + pass_by_c + "、" + pass_by_d + "、" + pass_by_e);
                                    }
                                }
                            }
                        }
                    }
                    String start_traffic_type = jsonObjectdata.getString("start_traffic_type");//出发交通方式
                    String return_traffic_type = jsonObjectdata.getString("return_traffic_type");//返回交通方式
                    String start_time = jsonObjectdata.getString("start_time");//出发时间
                    // Each time string is expected to start with a 10-digit seconds timestamp
                    // followed by "|" and a suffix; the 10 digits become the formatted date, and
                    // split[1], the part after the first "|", is appended to it.
                    String[] split = start_time.split("\\|");
                    Log.e("stringstring", "" + split[1]);
                    String chufatime = start_time.substring(0, 10);
                    String return_time = jsonObjectdata.getString("return_time");//返回时间
                    String[] split1 = return_time.split("\\|");
                    Log.e("stringsstrings", "" + split1[1]);
                    String returntime = return_time.substring(0, 10);
                    // The cover URL is kept under "fenxiangtouxaing" in shared prefs, separate
                    // from the Glide load into the avatar, with the group's id and type for the
                    // invite (MyShare01).
                    SPUtils.put(DemoCache.getContext(), "fenxiangtouxaing", cover);
                    // These are the intent's id and type, not the values from the reply, stored so
                    // a share screen can read the same group.
                    SPUtils.put(DemoCache.getContext(), "group_id", group_id);
                    SPUtils.put(DemoCache.getContext(), "group_type", group_type1);
                    // The reply can arrive after the activity has been destroyed, and Glide
                    // rejects loads for a destroyed activity, so the avatar load is skipped in
                    // that case.
                    if (!isDestroyed()) {
                        Glide.with(TuanDetailInfoActivity.this).load(cover).asBitmap().into(iv_tuan_toux);
                    }
                    tvname.setText("团长：" + nick_name);
                    tvtuan_name.setText(group_name);
                    tv_chufa.setText(place_start);
                    tv_destination.setText(place_last);
                    tv_trafiictype.setText(start_traffic_type);
                    tv_return.setText(return_traffic_type);
                    tv_condition.setText(condition);
                    tv_beizhu.setText(content);
                    String s3 = timesTranfer(chufatime);
                    String s21 = timesTranfer01(returntime);
                    Log.e("ssssss", s3 + "");
                    Log.e("s2s2s2s2", s21 + "");
                    // The formatted date ends with a space, so the time suffix from the split
                    // follows it directly.
                    tv_chufatime.setText(s3 + split[1]);
                    tv_backtime.setText(s21 + split1[1]);
                    // The cost gets a "¥" prefix, and the headcount reads "男", the male limit,
                    // "女", the female limit, for example "男2女3".
                    tv_mean_spend.setText("¥" + mean_spend);
                    tv_renshu.setText("男" + limit_man + "女" + limit_woman);
                    tv_fentan.setText(payment_mode);
                    tv_zhushu.setText(dwell_type);
                    // The loading dialog is closed on success, on a non-1 code and in onFailure,
                    // so it never stays open after a reply.
                    closeLoadingDialog(loadingDialog);
                } else {
                    closeLoadingDialog(loadingDialog);
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(TuanDetailInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On a transport failure the screen keeps whatever it showed before, and only a
                // toast and the dialog close happen.
                ToastUtil.showToast(TuanDetailInfoActivity.this, "响应服务器失败");
                closeLoadingDialog(loadingDialog);
            }
        });
    }

    // 秒级时间戳转为日期
    private String timesTranfer(String s) {
        // Multiplies seconds by 1000 to get milliseconds for Date and formats in the device's
        // default time zone; a non-numeric input makes Long.valueOf throw NumberFormatException,
        // which is not handled here.
        String time_start;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 ");
        long lcc = Long.valueOf(s);
        time_start = formatter.format(new Date(lcc * 1000L));
        return time_start;
    }

    private String timesTranfer01(String s) {
        // Same conversion as timesTranfer, used for the return date.
        String time_start;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 ");
        long lcc = Long.valueOf(s);
        time_start = formatter.format(new Date(lcc * 1000L));
        return time_start;
    }

    /**
     * Written only by the checkUserInGroup reply and read synchronously by isMember(), so its
     * value always lags one request behind.
     */
    boolean isMember;

    // 请求是异步的，返回的是上一次请求得到的结果
    private boolean isMember(int group_id, int group_type, int user_id) {
        // Posts checkUserInGroup for the current user; code 1 hides R.id.ll_gone and sets the
        // field true, any other code sets it false, and both cases write it to prefs under
        // "isMember".
        RequestParams requestParams = new RequestParams();
        requestParams.put("group_id", group_id);
        requestParams.put("group_type", group_type1);
        requestParams.put("user_id", user_id);
        Log.e("是否在团里", group_id + "---" + group_type1 + "---" + user_id);
        HttpUtils.post("checkUserInGroup", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                Log.e("是否在团里响应", "object=" + jsonObject);
                jsonObject.getString("data");
                int code = jsonObject.getIntValue("code");
                if (code == 1) {
                    findViewById(R.id.ll_gone).setVisibility(View.GONE);
                    isMember = true;
                } else {
                    isMember = false;
                }
                SPUtils.put(TuanDetailInfoActivity.this, "isMember", isMember);
            }
        });
        return isMember;
    }

    private void save(int user_tuanzhang_id) {
        // A new Bundle per load carries only the leader id until the edit click adds the group id
        // and type.
        bundle = new Bundle();
        bundle.putInt("tzhang", user_tuanzhang_id);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any id not listed falls through and does nothing.
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // Uses the bundle and ids from the last successful load; the DialogFragment is
                // shown under the tag "dialogfra".
                Log.e("tag", "group_id1=" + group_id1 + "type=" + group_type1);
                bundle.putInt("id", group_id1);
                bundle.putInt("type", group_type1);
                Dialogfra dialogfra = new Dialogfra();
                dialogfra.setArguments(bundle);
                dialogfra.show(getSupportFragmentManager(), "dialogfra");
                break;
            case R.id.iv_tuan_toux:
                // A true travellogin flag in the "spname" prefs gets the login prompt; "随便逛逛"
                // opens MainActivity and keeps this screen, while "去完成登录" opens LoginActivity and
                // finishes this one.
                SharedPreferences sp1 = getSharedPreferences("spname", MODE_PRIVATE);
                boolean travellogin1 = sp1.getBoolean("travellogin", false);
                if (travellogin1) {
                    new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("此功能只对登录用户开放,请您完成登录").setCancelable(false).setTitle("温馨提示")
                            .setNegativeButton("随便逛逛", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(TuanDetailInfoActivity.this, MainActivity.class));
                                }
                            }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TuanDetailInfoActivity.this, LoginActivity.class));
                            finish();
                        }
                    }).show();
                } else {
                    // Otherwise opens the leader's profile with the leader's accid and
                    // "banghaohide" set to "1".
                    Intent intent = new Intent(DemoCache.getContext(), NewActivity.class);
                    intent.putExtra("account", accid);
                    intent.putExtra("banghaohide", "1");
                    startActivity(intent);
                }
                break;
            case R.id.bt_askgroup:
                // Same login gate as the avatar, but its negative button only closes the dialog;
                // past the gate, a check_identity of "1" opens a P2P chat with the leader.
                SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                boolean travellogin = sp.getBoolean("travellogin", false);
                if (travellogin) {
                    new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("此功能只对登录用户开放,请您完成登录").setCancelable(false).setTitle("温馨提示")
                            .setNegativeButton("继续浏览", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TuanDetailInfoActivity.this, LoginActivity.class));
                            finish();
                        }
                    }).show();
                } else {
                    String check_identity = SPUtils.getString(DemoCache.getContext(), "check_identity");
                    if (check_identity.equals("1") || check_identity == "1") {
                        SPUtils.getString(TuanDetailInfoActivity.this, "user_name");
                        SessionHelper.startP2PSession(v.getContext(), accid, null);
                        // Set after starting the chat session, so that code reading World.pandaun
                        // sees the flag once the session opens.
                        World.pandaun = true;

                    } else {
                        // Users without check_identity "1" are offered the identity screen, which
                        // finishes this activity, or MainActivity.
                        new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("此功能只对实名认证用户开放,是否前去实名认证并填写资料").setCancelable(false).setTitle("温馨提示")
                                .setNegativeButton("随便逛逛", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(TuanDetailInfoActivity.this, MainActivity.class));
                                    }
                                }).setPositiveButton("去实名", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(v.getContext(), IdCardAct.class));
                                finish();
                            }
                        }).show();
                    }
                }
                break;
            case R.id.bt_zengjiarenshu:
                // Passes the reply's string id and type, so tapping before a load completes sends
                // null extras.
                Intent intent1 = new Intent(TuanDetailInfoActivity.this, WindowActivity.class);
                intent1.putExtra("group_id01", group_id01);
                intent1.putExtra("group_type01", group_type01);
                startActivity(intent1);
                break;
            case R.id.tv_cantuanguize:
                // Opens the group rules page.
                startActivity(new Intent(DemoCache.getContext(), WebActivity04.class));
                break;
            case R.id.btn_shenqing:
                // Apply chain: login gate, then identity check, then the rules checkbox, then the
                // group-type and sincerity checks below; an unchecked box only shows a toast.
                SharedPreferences sp2 = getSharedPreferences("spname", MODE_PRIVATE);
                boolean travellogin01 = sp2.getBoolean("travellogin", false);
                if (travellogin01) {
                    new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("此功能只对登录用户开放,请您完成登录").setCancelable(false).setTitle("温馨提示")
                            .setNegativeButton("继续浏览", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TuanDetailInfoActivity.this, LoginActivity.class));
                            finish();
                        }
                    }).show();
                } else {
                    String check_identity = SPUtils.getString(DemoCache.getContext(), "check_identity");
                    if (check_identity.equals("1") || check_identity == "1") {
                        if (cb.isChecked()) {
                            String sincerity = SPUtils.getString(DemoCache.getContext(), "sincerity");
                            // str is null until a load succeeds, so a tap before then silently
                            // does nothing.
                            if (str == null) {
                                return;
                            }
                            // Any basic group, same-city or travel, applies at once whatever the
                            // user's sincerity level.
                            if (str.equals("基本团")) {
                                qingqiu_shengqing();
                                return;
                            }
                            // The sincerity checks are separate ifs, but a single string can equal
                            // only one of them, so at most one branch runs; a value matching none
                            // of the four levels does nothing.
                            if (sincerity.equals("A级诚信用户")) {
                                qingqiu_shengqing();
                            }
                            if (sincerity.equals("B级诚信用户")) {
                                //B级用户
                                if (type_title.equals("国际旅行诚信团")) {
                                    new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("您还不是对应等级诚信用户，参加诚信团需缴纳诚信保证金，如果没有爽约行为，保障金在活动结束后可随时退还，是否去缴纳诚意金参加本团？").setCancelable(false).setTitle("温馨提示")
                                            .setNegativeButton("再逛逛", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).setPositiveButton("去缴纳", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The deposit screen replaces this activity, so
                                            // returning does not come back to this group.
                                            startActivity(new Intent(v.getContext(), ChengxinUserNoteAct.class));
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    qingqiu_shengqing();

                                }
                            }
                            if (sincerity.equals("C级诚信用户")) {
                                // A C-level user is blocked from both the international and the
                                // domestic honesty group; other titles apply directly.
                                if (type_title.equals("国际旅行诚信团") || type_title.equals("国内旅行诚信团")) {
                                    new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("您还不是对应等级诚信用户，参加诚信团需缴纳诚信保证金，如果没有爽约行为，保障金在活动结束后可随时退还，是否去缴纳诚意金参加本团？").setCancelable(false).setTitle("温馨提示")
                                            .setNegativeButton("再逛逛", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).setPositiveButton("去缴纳", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(v.getContext(), ChengxinUserNoteAct.class));
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    qingqiu_shengqing();

                                }
                            }
                            // A user with no sincerity level is always sent toward the deposit
                            // dialog for non-basic groups.
                            if (sincerity.equals("非诚信用户")) {
                                new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("您还不是对应等级诚信用户，参加诚信团需缴纳诚信保证金，如果没有爽约行为，保障金在活动结束后可随时退还，是否去缴纳诚意金参加本团？").setCancelable(false).setTitle("温馨提示")
                                        .setNegativeButton("再逛逛", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).setPositiveButton("去缴纳", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(v.getContext(), ChengxinUserNoteAct.class));
                                        finish();
                                    }
                                }).show();
                            }
                        } else {
                            ToastUtil.showToast(TuanDetailInfoActivity.this, "请阅读A帮旅行规则哦，亲");
                        }
                    } else {
                        new AlertDialog(TuanDetailInfoActivity.this).builder().setMsg("此功能只对实名认证用户开放,是否前去实名认证并填写资料").setCancelable(false).setTitle("温馨提示")
                                .setNegativeButton("随便逛逛", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(TuanDetailInfoActivity.this, MainActivity.class));
                                    }
                                }).setPositiveButton("去实名", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(v.getContext(), IdCardAct.class));
                                finish();
                            }
                        }).show();
                    }
                }

                break;
        }
    }

    private void qingqiu_shengqing() {
        // Token, user id and gender come from prefs, and the group id and type come from the
        // intent; "des" is the trimmed note text, possibly empty.
        String token = SPUtils.getString(this, "token");
        int user_id = SPUtils.getInt(this, "user_id");
        int gender = SPUtils.getInt(this, "gender");
        RequestParams requestParams1 = new RequestParams();
        requestParams1.put("group_id", group_id);
        requestParams1.put("group_type", group_type1);
        requestParams1.put("user_id", user_id);
        requestParams1.put("user_gender", gender);
        requestParams1.put("token", token);
        requestParams1.put("des", et_des.getText().toString().trim());
        requestParams1.put("im_tid", im_group_id);
        Log.e("tag", group_id + "---" + group_type1 + "---" + user_id + "---" + gender + "---" + et_des.getText().toString().trim() + "---" + im_group_id);
        // Assigned to the field so the response callbacks below close this dialog.
        progressDiaglog = showLoadingDialog("给力加载中。。。");
        HttpUtils.post("postGroupApply", requestParams1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String s1 = new String(bytes);
                Log.e("postGroupApply", "body= " + s1);
                JSONObject jsonObject = JSONObject.parseObject(s1);
                int code = jsonObject.getIntValue("code");
                String msg = jsonObject.getString("msg");

                if (code == 1) {
                    // On code 1 the success screen receives the intent's type title, and this
                    // activity finishes so back does not return to the apply form.
                    Intent intent = new Intent(DemoCache.getContext(), ZuTuanChengGong_activity.class);
                    intent.putExtra("type_title01", type_title01);
                    startActivity(intent);
                    finish();
                    closeLoadingDialog(progressDiaglog);
                } else {
                    // For any other code the server's "msg" is shown and the user stays on the
                    // form to retry.
                    closeLoadingDialog(progressDiaglog);
                    ToastUtil.showToast(TuanDetailInfoActivity.this, msg);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                closeLoadingDialog(progressDiaglog);
                ToastUtil.showToast(TuanDetailInfoActivity.this, "响应失败");
            }
        });

    }
}
