/*
 * Builds and submits the form for creating an international tour group. When the view is created,
 * it starts three loads. A background thread parses a bundled province/city/area JSON file into
 * three nested option lists for the start-place picker. One HTTP call fetches traffic types, and
 * on success a second call fetches dwell types; together they fill three spinners. Once the host
 * activity exists, four inflated sections are stacked into a scroll container and their widgets
 * are wired to a shared click handler. On submit, the field values, spinner positions and picked
 * dates (converted to seconds) are posted to the server, and a success reply opens the
 * created-group screen.
 */
package dxg.dxg_company.travelb.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.GetJsonDataUtil;
import dxg.dxg_company.arsenal.JsonBean;
import dxg.dxg_company.arsenal.MySimpleRecorder;
import dxg.dxg_company.arsenal.WindowActivity6;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.ZuTuanChengGong_chuangjian_activity;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.travelb.act.WebActivity04;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Serves as the click listener for every arrow icon and for the submit button. The SeekBar
 * callbacks only reformat a percentage label.
 */
public class Zujian_guojiFrgament extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set only through the constructors; in this file it is only written to the log at submit
     * time.
     */
    private final String type;
    private String tx;
    private TimePickerView pvTime;
    /**
     * Static, so the field holds the label found by the most recent initView of any instance; its
     * text is sent as payment_mode.
     */
    public static TextView tv_fentan_type;
    private Dialog dialog;
    /**
     * Spinner positions for outbound traffic, return traffic and dwell type, sent as
     * start_traffic_type, return_traffic_type and dwell_type.
     */
    private int guonei_star = 1, guonei_end = 1, guonei_zhusu = 1;
    View layout_mid;
    private String str;
    private ImageView iv_startplace_xiala, iv_destination_xiala, iv_chufa_time,
            iv_back_time, iv_traffic_type, iv_back_type, iv_nan_nv_percent,
            iv_tuan_yuan_percent, iv_xial_test, iv_fentan_type;
    private Spinner spnner_chufa_today, spnner_back, spnner_traffic_type,
            spnner_live_type, spnner_traffic_type_back;
    protected EditText stopDayNum;
    private AppCompatCheckBox checkBox;
    private EditText ettodayTime;
    private CustomHttpClient customHttpClient;
    private String trafficItem, liveItem, trafficbackItem;
    private ArrayAdapter<String> adapter01, adapter02;
    ArrayList<String> list01, list02, list03;
    protected EditText etLiveType;
    protected TextView etEndPlace;
    protected EditText etEnjoyPlace;
    protected EditText etNofoundPlace;
    protected EditText etStopPlace;
    protected TextView etStartPlace;
    protected EditText etJiheplace;
    protected EditText etGoTrafficType;
    protected EditText etBackTrafficType;
    protected EditText etBeizhuInfo;
    protected EditText etAddInfo;
    protected EditText etCostType;
    protected EditText etInsurance;
    protected EditText etCost;
    protected EditText etWomanNum;
    protected EditText etManNum;
    protected TextView etBackTime;
    protected TextView etStartTime;
    protected EditText etGroupName;
    protected View rootView;
    private Button btn_submit;
    private EditText etBack_today_Time;
    private SharedPreferences sp;
    ScrollView mScrollView;
    private EditText et_stop2;
    private String item1, item11;
    private TextView tvPercent, tvAazhi, tvPercent2;
    LinearLayout ll_box;
    private View layout_mid2, layout_mid3;
    private EditText et_text;
    private LinearLayout ll_container;
    private ListView lv_result;
    private int mYear;
    private int mMonth;
    private int mDay;
    private String city;
    private TimePickerDialog timePickerDialog;
    private String item;
    private long time1, time2;
    private String item2;
    private SeekBar seekbar, seekbarGroup, seekbarMan;
    private TextView tv_progress;
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set to true on the main thread only when the handler receives MSG_LOAD_SUCCESS; the
     * start-place picker opens only after that.
     */
    private boolean isLoaded = false;
    private View header;
    /**
     * The three lists are parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The city-level name from the three-level picker, sent as place_start; the fuller
     * province+city+area text is only shown in etStartPlace.
     */
    private String chufadi = "";
    /**
     * Appended to only by the stop branch of chooseCity.
     */
    private List<String> list=new ArrayList<String>();
    public Zujian_guojiFrgament() {
        type = null;
    }
    /**
     * Stores the given tour type in the final type field; the no-argument constructor leaves it
     * null.
     */
    public Zujian_guojiFrgament(String tuan_type) {
        type = tuan_type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the scroll view and its inner container are taken from this layout; the form
        // sections are added later in onActivityCreated, once getActivity() can inflate them.
        View view = inflater.inflate(R.layout.fragment_zujian_internal, null, false);

        mScrollView = (ScrollView) view.findViewById(R.id.scro_View);
        ll_box = (LinearLayout) view.findViewById(R.id.ll_box_container);

        // The handler starts the province-parsing thread; until that thread reports success,
        // tapping the start-place arrow changes its icon but opens nothing.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Starts the traffic-type request, which in turn starts the dwell-type request; both fill
        // spinners that initView locates later, so a reply is expected after onActivityCreated.
        qingqiu();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The four sections go into ll_box in order: header, layout_mid1, layout_mid01 and
        // footer01. initView and initListener look up widgets inside these views, so they must run
        // after every addView.
        header = View.inflate(getActivity(), R.layout.layout_header, null);
        ll_box.addView(header);

        layout_mid = View.inflate(getActivity(), R.layout.layout_mid1, null);
        ll_box.addView(layout_mid);
        ll_container = (LinearLayout) layout_mid.findViewById(R.id.ll_container);

        layout_mid2 = View.inflate(getActivity(), R.layout.layout_mid01, null);
        ll_box.addView(layout_mid2);

        layout_mid3 = View.inflate(getActivity(), R.layout.layout_footer01, null);
        checkBox = (AppCompatCheckBox) layout_mid3.findViewById(R.id.checkBox);
        ll_box.addView(layout_mid3);
        // The link under the agreement checkbox opens WebActivity04; submission is refused unless
        // that checkbox is ticked.
        layout_mid3.findViewById(R.id.tv_goweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), WebActivity04.class));
            }
        });
        //提交按钮
        btn_submit = (Button) layout_mid3.findViewById(R.id.btn_submit_groupinfo);
        btn_submit.setOnClickListener(this);
        // Both initView and initListener must run after btn_submit is bound. initListener needs
        // the arrow icons that initView finds.
        initView();   //初始化控件
        initListener();  //监听

    }

    /**
     * Looks up the form widgets in their sections and attaches the two date-qualifier spinner
     * listeners. It also installs a scroll touch handler that resets the four arrow icons and
     * hides the keyboard.
     */
    private void initView() {
        //滑动时收起下拉图标并隐藏键盘
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only drag movement triggers the reset; returning false leaves the event to the
                // ScrollView, so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("关闭", "点击空白关闭");
                    iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                    iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);
                    iv_chufa_time.setImageResource(R.drawable.icon_xiala_default);
                    iv_back_time.setImageResource(R.drawable.icon_xiala_default);
                    hideKeyBoard();
                }

                return false;
            }
        });

        etGroupName = (EditText) header.findViewById(R.id.et_groupName);

        etStartPlace = (TextView) header.findViewById(R.id.et_startPlace);
        iv_startplace_xiala = (ImageView) header.findViewById(R.id.iv_xiala_start_place);
        iv_destination_xiala = (ImageView) header.findViewById(R.id.iv_xiala_destination_place);

        etJiheplace = (EditText) header.findViewById(R.id.et_jiheplace);

        etEndPlace = (TextView) header.findViewById(R.id.et_end_place);
        etEnjoyPlace = (EditText) header.findViewById(R.id.et_enjoy_place);
        etStopPlace = (EditText) layout_mid.findViewById(R.id.et_stop_place);
        stopDayNum = (EditText) layout_mid.findViewById(R.id.stop_dayNum);
        etNofoundPlace = (EditText) layout_mid.findViewById(R.id.et_nofound_place);

        etStartTime = (TextView) layout_mid2.findViewById(R.id.et_start_time);
        iv_chufa_time = (ImageView) layout_mid2.findViewById(R.id.iv_chufa_time);

        ettodayTime = (EditText) layout_mid2.findViewById(R.id.et_chufa_today);
        spnner_chufa_today = (Spinner) layout_mid2.findViewById(R.id.spnner_chufa_today);
        // Stores the chosen text of the departure-day qualifier spinner in item1, sent as
        // start_time_info; the returned view can be null, hence the check before resizing its
        // text.
        spnner_chufa_today.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                TextView tv = (TextView) view;
                if (tv != null) tv.setTextSize(13.0f);
                item1 = (String) spnner_chufa_today.getSelectedItem();
                Log.e("当日、左右", "item=" + item1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        etBackTime = (TextView) layout_mid2.findViewById(R.id.et_back_time);
        iv_back_time = (ImageView) layout_mid2.findViewById(R.id.iv_back_time);
        etBack_today_Time = (EditText) layout_mid2.findViewById(R.id.et_backtoday_time);
        spnner_back = (Spinner) layout_mid2.findViewById(R.id.spnner_back);
        // Same as the departure spinner, but item11 feeds return_time_info.
        spnner_back.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                TextView tv = (TextView) view;
                if (tv != null) tv.setTextSize(13.0f);
                item11 = (String) spnner_back.getSelectedItem();
                Log.e("e", "item1= " + item11);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //去程，返程
        etGoTrafficType = (EditText) layout_mid2.findViewById(R.id.et_go_traffic_type);
        etBackTrafficType = (EditText) layout_mid2.findViewById(R.id.et_back_traffic_type);
        spnner_traffic_type = (Spinner) layout_mid2.findViewById(R.id.spnner_traffic_type);
        spnner_traffic_type_back = (Spinner) layout_mid2.findViewById(R.id.spnner_traffic_type_back);
        spnner_live_type = (Spinner) layout_mid2.findViewById(R.id.spnner_live_type);
        etLiveType = (EditText) layout_mid2.findViewById(R.id.et_live_type);

        tv_fentan_type = (TextView) layout_mid2.findViewById(R.id.tv_fenfan_type);
        etCost = (EditText) layout_mid2.findViewById(R.id.et_cost);
        // Caps the per-person cost at five characters of input; the man and woman limits below are
        // capped at two characters, so at most 99 each.
        etCost.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        etManNum = (EditText) layout_mid2.findViewById(R.id.et_man_num);
        etWomanNum = (EditText) layout_mid2.findViewById(R.id.et_woman_num);
        etManNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        etWomanNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        iv_fentan_type = (ImageView) layout_mid2.findViewById(R.id.iv_fentan_type);

        etAddInfo = (EditText) layout_mid3.findViewById(R.id.et_add_info);
        etBeizhuInfo = (EditText) layout_mid3.findViewById(R.id.et_beizhu_info);
    }

    /**
     * Only the four arrow icons and the payment-mode icon are wired here; the submit button was
     * wired in onActivityCreated.
     */
    private void initListener() {
        iv_startplace_xiala.setOnClickListener(this);
        iv_destination_xiala.setOnClickListener(this);
        iv_chufa_time.setOnClickListener(this);
        iv_back_time.setOnClickListener(this);
        iv_fentan_type.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        // Rebuilt on each start, so pvTime never holds a picker from a stopped state; onClick
        // relies on it being non-null.
        initTimePicker();

    }
    /**
     * The range starts today and is 2530 days long.
     * Only the year, month and day columns are shown. A new picker is built on every onStart.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The end of the allowed range is computed from the current moment, so the window moves
        // forward on every rebuild.
        endDate.add(Calendar.DATE, 2530);
        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker is shared by both date fields; show(v) receives the tapped icon, and
                // its id decides whether the start or the return date is written.
                if (v.getId() == R.id.iv_chufa_time) {
                    etStartTime.setText(getTime(date));
                    long l = shijianChuo(etStartTime.getText().toString().trim());
                    Log.e("时间戳","1="+l);
                    iv_chufa_time.setImageResource(R.drawable.icon_xiala_default);
                } else if (v.getId() == R.id.iv_back_time) {
                    etBackTime.setText(getTime(date));
                    long l2 = shijianChuo(etBackTime.getText().toString().trim());
                    Log.e("时间戳", "2=" + l2);
                    iv_back_time.setImageResource(R.drawable.icon_xiala_default);
                }
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();    //获取选择目的地
        // The destination is refilled from the stored record on every resume, including the return
        // from WindowActivity6; if nothing is stored, the field shows whatever readRecord returns.
        String text01 = MySimpleRecorder.readRecord(getActivity(), "selectCommunity", "text01");
        etEndPlace.setText(text01);
        Log.e("00000", "0000");
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Each branch is chosen by the id of the clicked view, so the same listener can be
        // attached to any widget whose id appears here.
        switch (id) {
            // The three payment-mode choices each dismiss the dialog and write their label into
            // tv_fentan_type. They also hide the payment-mode arrow.
            case R.id.tv_aazhi:
                dialog.dismiss();
                tv_fentan_type.setText("AA制");
                iv_fentan_type.setVisibility(View.GONE);
                break;
            case R.id.iv_nan_nv_percent:   //男女
                Log.e("有没有点到", "eee");
                iv_nan_nv_percent.setImageResource(R.drawable.icon_gou_edit);
                dialog.dismiss();
                tv_fentan_type.setText(tvPercent.getText().toString());
                iv_fentan_type.setVisibility(View.GONE);
                break;
            case R.id.iv_tuan_yuan_percent:   //成员
                iv_tuan_yuan_percent.setImageResource(R.drawable.icon_gou_edit);
                dialog.dismiss();
                tv_fentan_type.setText(tvPercent2.getText().toString());
                iv_fentan_type.setVisibility(View.GONE);
                break;
            case R.id.btn_submit_groupinfo:
                // The coordinates are read from preferences, not from a location request, and are
                // sent as lat and lan.
                String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
                String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");

                //提交数据到服务器
                RequestParams params = new RequestParams();
                int user_id = SPUtils.getInt(v.getContext(), "user_id");
                Log.e("user_id", "user_id= " + user_id);
                String token = SPUtils.getString(v.getContext(), "token");
                params.put("create_user_id", user_id);  //创建者id
                params.put("token", token);
                Log.e("type", "type= " + type);

                // A global flag selects the group type; when set, the request carries 4, otherwise
                // 3.
                if (World.jiebn_chengxin_zutuan) {
                    params.put("group_type", 4);
                } else {
                    params.put("group_type", 3);
                }

                params.put("pass_by_a", etStopPlace.getText().toString().trim());    //经过
                params.put("lat", Latitude);
                params.put("lan", Longitude);
                params.put("group_name", etGroupName.getText().toString().trim());   //组团名

                // place_start comes from chufadi, so it stays empty until a city is chosen in the
                // three-level picker, even if etStartPlace shows text.
                params.put("place_start", chufadi);   //出发地
                params.put("place_last", etEndPlace.getText().toString().trim());  //目的地

                params.put("limit_man", etManNum.getText().toString().trim());  //限制男人数
                params.put("limit_woman", etWomanNum.getText().toString().trim());   //限制女人数
                String s = etStartTime.getText().toString().trim();
                String s2 = etBackTime.getText().toString().trim();
                // Each date string is turned into milliseconds at local midnight, and then divided
                // by 1000 for the server; 86400000 ms, for instance, is sent as 86400. The local
                // time2 hides the field of the same name, which stays unchanged.
                long time = shijianChuo(s);
                long time2 = shijianChuo(s2);

                Log.e("e", "time= " + time);
                Log.e("e", "time2= " + time2);
                params.put("start_time", time / 1000);  //出发时间
                params.put("return_time", time2 / 1000);   //返程时间
                params.put("start_time_info", item1);
                params.put("return_time_info", item11);
                params.put("mean_spend", etCost.getText().toString().trim());   //人均消费

                String p = tv_fentan_type.getText().toString().trim();
                params.put("payment_mode",p );
                // guonei_star, guonei_end and guonei_zhusu hold spinner positions, not server ids
                // or names. Index 0 is the "请选择" placeholder, so with items ["请选择", "A", "B"],
                // choosing "B" sends 2, and 0 means nothing chosen. Before any selection callback
                // these fields keep their initial value of 1, unless the traffic type request failed.
                params.put("start_traffic_type", guonei_star);
                Log.e("trafficItemtrafficItem", "" + trafficItem);
                Log.e("trafficbackItem", "" + trafficbackItem);

                params.put("return_traffic_type", guonei_end);
                params.put("dwell_type", guonei_zhusu);
                params.put("content", etAddInfo.getText().toString().trim());      //内容
                params.put("condition", etBeizhuInfo.getText().toString().trim());   //组团条件

                // Checks run in a fixed order: first the agreement checkbox, then the non-empty
                // dates and date order. The request is sent only if all of these pass.
                if (checkBox.isChecked()) {
                    // Equal dates pass, so a same-day return is allowed.
                    if (!s.equals("") && !s2.equals("") && time <= time2) {
                        HttpUtils.post("createGlobalGroup", params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                // A reply that comes after the user has left the form is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                // The body is decoded with the platform default charset and parsed
                                // as a JSON object with code, msg and data keys.
                                String response = new String(bytes);
                                Log.e("组团响应", "response= " + response);
                                JSONObject jsonObject = JSONObject.parseObject(response);
                                int code = jsonObject.getIntValue("code");
                                String msg = jsonObject.getString("msg");
                                // Only code 1 counts as success, and data must then contain
                                // group_type and group_id; any other code shows the server msg.
                                if (code == 1) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    int group_type = data.getIntValue("group_type");
                                    int group_id = data.getIntValue("group_id");
                                    // The success screen receives the server's group_type and
                                    // group_id with a fixed title. The host activity is then
                                    // finished, so back does not return to the filled form.
                                    Intent intent = new Intent(DemoCache.getContext(), ZuTuanChengGong_chuangjian_activity.class);
                                    intent.putExtra("group_type", group_type);
                                    intent.putExtra("group_id", group_id);
                                    intent.putExtra("type_title", "国际旅游团");
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                // The failure toast shows the throwable text; throwable is
                                // dereferenced without a null check.
                                String s1 = throwable.toString();
                                ToastUtil.showToast(getActivity(), "组团失败：" + s1);
                            }
                        });
                    }

                    // These two warnings are checked independently of the send branch above, so
                    // both can appear together. If both dates are empty, shijianChuo returns the
                    // same stored value twice, time equals time2, and only the first warning is
                    // shown.
                    if (s.equals("") || s2.equals("")) {
                        ToastUtil.showToast(getActivity(), "请先完善资料");
                    }
                    if (time > time2) {
                        ToastUtil.showToast(getActivity(), "返程时间不能早于出发时间");
                    }


                } else {
                    ToastUtil.showToast(getActivity(), "请阅读北辰出游规则");
                }
                break;
            case R.id.iv_xiala_start_place:
                hideKeyBoard();   //影藏软键盘
                iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_seceled);
                // The start-place icon is switched to its selected state, but the picker opens
                // only once the province data is loaded; before that, the tap has no further
                // effect.
                if (isLoaded) {
                    ShowPickerView();
                }
                break;
            case R.id.iv_xiala_destination_place:
                iv_destination_xiala.setImageResource(R.drawable.icon_xiala_seceled);
                // The destination is chosen in WindowActivity6 with extra can set to 4; the field
                // itself is refilled in onResume.
                Intent mIntent4 = new Intent(DemoCache.getContext(), WindowActivity6.class);
                mIntent4.putExtra("can", "4");
                startActivityForResult(mIntent4, 1);
                break;
            case R.id.iv_chufa_time:
                // The shown icon is passed to show so that onTimeSelect can tell which date field
                // to fill.
                pvTime.show(v);

                break;
            case R.id.iv_back_time:
                iv_back_time.setImageResource(R.drawable.icon_xiala_seceled);
                pvTime.show(v);

                break;
            case R.id.iv_fentan_type:
                // Opens the payment-mode detail dialog through the activity's fragment manager;
                // getActivity() must be non-null here.
                FenTanDetailFragment fenTanDetailFragment = new FenTanDetailFragment( );
                fenTanDetailFragment.show(getActivity().getSupportFragmentManager(), "fenTanDetailFragment");
                break;
        }

    }

    //日期（yyyy-MM-dd）转化为时间戳，解析失败时返回上一次的结果
    private long shijianChuo(String s1) {
        // A new formatter is made on every call, and it uses the device's default time zone and
        // locale.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = sf.parse(s1);
            time1 = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time1;

    }
    /**
     * Uses the same pattern as shijianChuo, so a date written by the picker parses back to local
     * midnight of that day.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shows a province/city wheel preset to fixed defaults. The chosen city (index 1 of the
     * result) goes into the field that matches the id of the view passed in.
     */
    private void chooseCity(final View v) {

        final CityPicker cityPicker = new CityPicker.Builder(v.getContext()).textSize(13)
                .title("地址选择")
                .backgroundPop(0x00)
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#000000")
                .backgroundPop(0)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .onlyShowProvinceAndCity(true)
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String s = citySelected[0];
                // Index 0 is the province and index 1 the city; indexes 2 and 3 are also read
                // below, so the result array must hold at least four entries.
                city = citySelected[1];
                // The view id decides the target: start place, destination, or stop, which also
                // appends the city to list.
                if (v.getId() == R.id.iv_xiala_start_place) {
                    etStartPlace.setText(city);
                    iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);

                } else if (v.getId() == R.id.iv_xiala_destination_place) {
                    etEndPlace.setText(city);
                    iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);

                } else if (v.getId() == R.id.iv_xiala_stop) {
                    et_stop2.setText(city);
                    list.add(city);
                }

                String s2 = citySelected[2];
                String s3 = citySelected[3];

            }

            @Override
            public void onCancel() {
                iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);
            }
        });
    }

    /**
     * Hides the keyboard only when the input method is active and some view in the activity has
     * focus; otherwise it does nothing.
     */
    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制隐藏键盘
        if (inputMsg.isActive()) {
            View curView = getActivity().getCurrentFocus();
            if (curView != null) {     //强制隐藏键盘
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the two shares summing to 100; progress 30 gives 男30%女70%.
        tv_progress.setText("男" + progress + "%" + "女" + (100 - progress) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Fetches traffic types and fills both traffic spinners with a placeholder followed by the
     * server list. After the list is built, it starts the dwell-type request.
     */
    private void qingqiu() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post("https://api.tourgroup.example/android/api/getTrafficType", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A reply that comes after the user has left the form is dropped.
                if (getActivity() == null) {
                    return;
                }
                String body = new String(bytes);
                Log.e("body", "" + body);
                JSONObject jsonObject = JSON.parseObject(body);
                JSONArray arr = jsonObject.getJSONArray("data");
                Log.e("dataarr", "data= " + arr);
                // Two separate lists with identical contents: the placeholder at index 0, then
                // each data entry's traffic_type in server order. A reply with no data array fails
                // at arr.size().
                list01 = new ArrayList<>();
                list03 = new ArrayList<>();
                list01.add("请选择");
                list03.add("请选择");
                for (int i1 = 0; i1 < arr.size(); i1++) {
                    JSONObject jsonObject1 = arr.getJSONObject(i1);
                    String traffic_type = jsonObject1.getString("traffic_type");
                    Log.e("traffic_type", "traffic_type= " + traffic_type);
                    list01.add(traffic_type);
                    list03.add(traffic_type);

                }
                // The dwell request starts only after a successful traffic reply, so a traffic
                // failure also leaves the dwell spinner empty.
                qingqiu_zhusu();
                adapter01 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list01);
                spnner_traffic_type.setAdapter(adapter01);
                //添加事件Spinner事件监听
                spnner_traffic_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        guonei_star = position;

                        TextView tv = (TextView) view;
                        if (tv != null) tv.setTextSize(13.0f);
                        trafficItem = adapter01.getItem(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


                // adapter01 is reassigned here, so both traffic listeners read from this second
                // adapter. The first spinner gets the right strings only because list01 and list03
                // hold the same entries.
                adapter01 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list03);
                spnner_traffic_type_back.setAdapter(adapter01);
                //添加事件Spinner事件监听
                spnner_traffic_type_back.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        guonei_end = position;
                        TextView tv = (TextView) view;
                        if (tv != null) tv.setTextSize(13.0f);
                        trafficbackItem = adapter01.getItem(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On failure, all three positions become 0, the placeholder index, so a later
                // submission sends 0 for traffic and dwell types.
                guonei_star = 0;
                guonei_end = 0;
                guonei_zhusu = 0;
                ToastUtil.showToast(getActivity(), "获取交通方式失败");
            }
        });
    }

    /**
     * Fetches dwell types into list02, with the placeholder first, and binds them to the lodging
     * spinner; a failed request leaves that spinner without an adapter.
     */
    private void qingqiu_zhusu() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post("https://api.tourgroup.example/android/api/getDwellType", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (getActivity() == null) {
                    return;
                }
                String body = new String(bytes);
                Log.e("body", "" + body);
                JSONObject jsonObject = JSON.parseObject(body);
                JSONArray arr = jsonObject.getJSONArray("data");
                Log.e("dataarr001", "data= " + arr);
                list02 = new ArrayList<>();
                list02.add("请选择");
                for (int i1 = 0; i1 < arr.size(); i1++) {
                    JSONObject jsonObject1 = arr.getJSONObject(i1);
                    String traffic_type = jsonObject1.getString("dwell_type");
                    Log.e("dwell_type", "dwell_type= " + traffic_type);
                    list02.add(traffic_type);

                }

                adapter02 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list02);
                spnner_live_type.setAdapter(adapter02);
                //添加事件Spinner事件监听
                spnner_live_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // Records the chosen dwell position; index 0 is the placeholder.
                        guonei_zhusu = position;
                        TextView tv = (TextView) view;
                        if (tv != null) tv.setTextSize(13.0f);
                        liveItem = adapter02.getItem(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

              /**
               * Opens the three-level province/city/area picker over the parsed lists. It is
               * reached only when isLoaded is true, so the lists are complete when it opens.
               */
              private void ShowPickerView() {// 弹出选择器
                  OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                      @Override
                      public void onOptionsSelect(int options1, int options2, int options3, View v) {
                          //返回的分别是三个级别的选中位置
                          iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                          // Indices (p, c, a) select the province name, city c of province p, and
                          // area a of that city; the three are joined with no separator. Because a
                          // city without areas gets one empty entry, a is always a valid index.
                          tx = options1Items.get(options1).getPickerViewText()
                                  + options2Items.get(options1).get(options2)
                                  + options3Items.get(options1).get(options2).get(options3);
                          etStartPlace.setText(tx);
                          // Only the city name is kept for submission.
                          chufadi = options2Items.get(options1).get(options2);
                          Toast.makeText(getContext(), tx, Toast.LENGTH_SHORT).show();
                      }
                  }).setTitleText("城市选择")
                          .setDividerColor(Color.BLACK)
                          .setTextColorCenter(Color.BLACK)
                          .setContentTextSize(20)
                          .setOutSideCancelable(false)
                          .build();
                  pvOptions.setPicker(options1Items, options2Items, options3Items);
                  pvOptions.show();
              }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment. Messages from the parsing thread are handled there, and isLoaded is only changed
     * on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means one parsing thread per fragment instance; a recreated
                    // view sends MSG_LOAD_DATA again but reuses the result.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Marks the option lists as ready, which enables ShowPickerView.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    /**
     * Runs on the background thread. It reads the province file, parses it, and builds the city
     * and area lists for each province, then reports MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(DemoCache.getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        Log.e("jsonBeanjsonBean", "" + jsonBean);

        // 添加省份数据
        options1Items = jsonBean;

        // One city list and one area list are appended per province, so index p of all three
        // option lists refers to the same province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // options2Items and options3Items are appended to, not replaced, and rely on the
            // single-thread guard to avoid doubled entries.
            options2Items.add(CityList);/**添加城市数据*/
            options3Items.add(Province_AreaList);/**添加地区数据*/
        }

        // Sent even after parseData reports a failure, so isLoaded ends up true, with whatever
        // provinces were parsed before the error (possibly none).
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts each element of a JSON array into a JsonBean with Gson, in array order.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            org.json.JSONArray data = new org.json.JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse error stops the loop, posts MSG_LOAD_FAILED, and returns the entries
            // parsed so far; a null or malformed input gives an empty list.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
