/*
 * Builds and submits a form for creating a domestic tour group. onCreateView asks mHandler to
 * parse a bundled province/city/area JSON file on a worker thread, and it requests the traffic
 * types; when that request succeeds it requests the dwell types. Each reply fills spinners, and
 * the chosen positions are kept in fields. onActivityCreated stacks four inflated sections into
 * one container, then looks up their views and wires clicks, and onStart rebuilds the date picker.
 * Pickers write places and dates into the form, and the submit click gathers every field into one
 * createTourGroup post; on success it opens the group-created screen.
 */
package dxg.dxg_company.travelb.fragment;

import android.annotation.SuppressLint;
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
 * The second constructor takes the group type directly instead of through arguments, and this
 * annotation silences the lint check that flags such constructors. When the system recreates the
 * fragment it uses the no-argument constructor, which leaves type null.
 */
@SuppressLint("ValidFragment")
public class Zujian_guoneiFrgament extends Fragment implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{
    /**
     * Last full address text built by the options picker, province plus city plus area, shown in
     * the start or end place field.
     */
    private  String tx;
    private String city;
    LinearLayout ll_box;
    private LinearLayout ll_container;
    /***当日、前一天*/
    private Spinner spnner_chufa_today,spnner_back;
    private TextView ettodayTime, etBack_today_Time;
    /**
     * Current text of the departure-day and return-day spinners, sent as start_time_info and
     * return_time_info; they stay null until a selection is reported.
     */
    private String item1,item11;
    private ImageView iv_traffic_type;// 交通方式
    private SharedPreferences sp;
    private ImageView iv_destination_xiala, iv_startplace_xiala;
    /**
     * 滑动条
     */
    private SeekBar seekbarMan, seekbarGroup,seekbar;
    private TextView tvAazhi;
    private TextView tvPercent, tvPercent2;
    private ImageView iv_nan_nv_percent, iv_tuan_yuan_percent;
    private Dialog dialog;
    protected EditText etCost, etCostType, etNofoundPlace, etStopPlace,stopDayNum, etAddInfo, etBeizhuInfo,etManNum,
            etWomanNum,etInsurance,etJiheplace,etEnjoyPlace,etGroupName;
    protected TextView etStartPlace, etEndPlace,etGoTrafficType,etBackTrafficType,etStartTime,etBackTime,etLiveType;
    protected View rootView;
    View layout_mid;
    private TimePickerView pvTime;
    private ImageView iv_chufa_time, iv_back_time,iv_fentan_type;
    private TimePickerDialog timePickerDialog;
    /**
     * time1 is where shijianChuo keeps its result. On a parse failure it keeps its previous value,
     * which is 0 before any successful parse.
     */
    private long time1,time2;
    /**
     * Static, so one view reference is shared by every instance; its text is sent as payment_mode
     * and set by the split-mode choices in onClick.
     */
    public static TextView tv_fentan_type;
    private String item;
    private int mYear, mMonth, mDay;
    private AppCompatCheckBox checkBox;
    private Button btn_submit;
    private String liveItem;
    private String item2;// 交通方式
    private View header, layout_mid2, layout_mid3;
    private String trafficItem;
    private String trafficbackItem;
    /**
     * Set only by the constructors and only logged on submit; it does not decide group_type.
     */
    private final String type;
    /**
     * These hold spinner positions. Position 0 is the "请选择" placeholder, so the first real server
     * type is position 1. They become 0 if the traffic types fail to load.
     */
    private int guonei_star = 1 ;
    private int guonei_end = 1 ;
    private int guonei_zhusu = 1 ;
    private TextView tv_progress;
    private ListView lv_result;
    private EditText et_stop2,et_text;
    private ImageView iv_xial_test;
    private CustomHttpClient customHttpClient;
    private String str;
    /**
     * Cities chosen for the stop field in chooseCity are appended here, duplicates included.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Used by the system when it recreates the fragment; type is null in that case.
     */
    public Zujian_guoneiFrgament() {
        this.type = null;
    }
    public Zujian_guoneiFrgament(String tuan_type) {
        this.type = tuan_type;
    }

    /**
     * Three parallel picker levels: options1Items[i] is a province, options2Items[i][j] a city
     * name and options3Items[i][j][k] an area. initJsonData keeps their lengths aligned, so any
     * index triple the picker reports is valid.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Static, so they are shared across instances. A place-icon click sets exactly one of them,
     * and the picker callback clears it after filling the matching field.
     */
    private static boolean chufa_boolean = false;
    private static boolean mudi_boolean=false;
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * City-only names sent as place_start and place_last; they stay empty strings until a place is
     * picked.
     */
    private String chufadi="";
    private String mudidi="";
    /**
     * Gates ShowPickerView. It is set on the main thread through mHandler only after the worker
     * has finished filling the three option lists.
     */
    private boolean isLoaded = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zujian_internal,null,false );
        mScrollView = (ScrollView)view.findViewById(R.id.scro_View);
        ll_box=(LinearLayout)view.findViewById(R.id.ll_box_container);
        /***加载省市区Json文件*/
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The spinners this request fills are looked up later in initView, so its reply relies on
        // arriving after onActivityCreated has run.
        qingqiu();
        return view;
    }

    /**
     * Assigned in onCreateView; initView attaches the drag listener to it.
     */
    ScrollView mScrollView;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /***第一个顶部布局*/
        header = View.inflate(getActivity(), R.layout.layout_header01, null);
        ll_box.addView(header);
        /***第二个*/
        layout_mid = View.inflate(getActivity(), R.layout.layout_mid1, null);
        ll_box.addView(layout_mid);
        ll_container = (LinearLayout) layout_mid.findViewById(R.id.ll_container);

        layout_mid2 = View.inflate(getActivity(), R.layout.layout_mid, null);
        ll_box.addView(layout_mid2);

        /***第三个*/
        layout_mid3 = View.inflate(getActivity(), R.layout.layout_footer, null);
        checkBox = (AppCompatCheckBox)layout_mid3.findViewById(R.id.checkBox);
        ll_box.addView(layout_mid3);
        // Tapping the footer link opens WebActivity04.
        layout_mid3.findViewById(R.id.tv_goweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), WebActivity04.class));
            }
        });

        btn_submit = (Button)layout_mid3.findViewById(R.id.btn_submit_groupinfo);
        btn_submit.setOnClickListener(this);
        // initView must run after all four sections are inflated because it finds views inside
        // them, and initListener must run after initView because it uses the icons initView looks
        // up.
        initView();
        initListener();
    }

    private void initView() {
        /***容器滑动时收起下拉状态和键盘*/
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_MOVE) {
                    Log.e("关闭","点击空白关闭");
                    iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                    iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);
                    iv_chufa_time.setImageResource(R.drawable.icon_xiala_default);
                    iv_back_time.setImageResource(R.drawable.icon_xiala_default);
                    hideKeyBoard();
                }
                return false;
            }
        });

        etGroupName = (EditText)header.findViewById(R.id.et_groupName);
        etStartPlace = (TextView) header.findViewById(R.id.et_startPlace);
        iv_startplace_xiala = (ImageView) header.findViewById(R.id.iv_xiala_start_place);
        iv_destination_xiala = (ImageView) header.findViewById(R.id.iv_xiala_destination_place);
        etJiheplace = (EditText)header.findViewById(R.id.et_jiheplace);
        etEndPlace = (TextView) header.findViewById(R.id.et_end_place);
        etEnjoyPlace = (EditText)header.findViewById(R.id.et_enjoy_place);
        etStopPlace = (EditText) layout_mid.findViewById(R.id.et_stop_place);
        stopDayNum = (EditText)layout_mid.findViewById(R.id.stop_dayNum);
        etNofoundPlace = (EditText) layout_mid.findViewById(R.id.et_nofound_place);
        etStartTime = (TextView)layout_mid2.findViewById(R.id.et_start_time);
        iv_chufa_time = (ImageView)layout_mid2.findViewById(R.id.iv_chufa_time);
        ettodayTime = (TextView)layout_mid2.findViewById(R.id.et_chufa_today);
        spnner_chufa_today=(Spinner) layout_mid2.findViewById(R.id.spnner_chufa_today);
        /***当日、前一日*/
        spnner_chufa_today.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item view is cast to TextView. This holds for the simple_spinner_item layout
                // that the adapters in this class use. It is null when a restored selection is
                // reported before layout.
                TextView tv = (TextView) view;
                if (tv != null) tv.setTextSize(13);
                item1 = (String) spnner_chufa_today.getSelectedItem();
                Log.e("当日、左右","item=" + item1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        etBackTime = (TextView)layout_mid2.findViewById(R.id.et_back_time);
        iv_back_time = (ImageView)layout_mid2.findViewById(R.id.iv_back_time);
        etBack_today_Time = (TextView)layout_mid2.findViewById(R.id.et_backtoday_time);
        spnner_back=(Spinner) layout_mid2.findViewById(R.id.spnner_back);
        spnner_back.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                TextView tv = (TextView) view;
                if (tv != null) tv.setTextSize(13);
                // Same handling as the departure-day spinner, but it keeps the return-day text in
                // item11.
                item11 = (String) spnner_back.getSelectedItem();
                Log.e("e","item1= " + item11);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        etGoTrafficType = (TextView)layout_mid2.findViewById(R.id.et_go_traffic_type);
        etBackTrafficType = (TextView)layout_mid2.findViewById(R.id.et_back_traffic_type);
        spnner_traffic_type=(Spinner) layout_mid2.findViewById(R.id.spnner_traffic_type); // 交通方式去程
        spnner_traffic_type_back=(Spinner) layout_mid2.findViewById(R.id.spnner_traffic_type_back); // 交通方式返程
        spnner_live_type=(Spinner) layout_mid2.findViewById(R.id.spnner_live_type); // 驻宿方式
        etLiveType = (TextView)layout_mid2.findViewById(R.id.et_live_type);//驻宿方式
        tv_fentan_type = (TextView)layout_mid2.findViewById(R.id.tv_fenfan_type);
        etCost = (EditText)layout_mid2.findViewById(R.id.et_cost);
        // Caps the cost at 5 characters; the man and woman counts below are capped at 2
        // characters, so at most 99 each.
        etCost.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        etManNum = (EditText)layout_mid2.findViewById(R.id.et_man_num);
        etManNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        etWomanNum = (EditText)layout_mid2.findViewById(R.id.et_woman_num);
        etWomanNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        iv_fentan_type = (ImageView)layout_mid2.findViewById(R.id.iv_fentan_type);

        etAddInfo = (EditText)layout_mid3.findViewById(R.id.et_add_info);
        etBeizhuInfo = (EditText)layout_mid3.findViewById(R.id.et_beizhu_info);
    }

    private void initListener() {
        // All five icons route to this fragment's onClick, which branches on the view id.
        iv_startplace_xiala.setOnClickListener(this);
        iv_destination_xiala.setOnClickListener(this);
        iv_chufa_time.setOnClickListener(this);
        iv_back_time.setOnClickListener(this);
        iv_fentan_type.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getArguments();
        // Rebuilt on every onStart, so the earliest selectable date is always the current day.
        initTimePicker();
    }

    /**
     * 行程开始时间、行程结束时间
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // 可选范围的开始时间: today
        Calendar startDate = Calendar.getInstance();
        // 可选范围的截至时间: the range is 2530 days long
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 2530);
        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker is opened with pvTime.show(v), so v is the icon that was clicked, and
                // its id chooses which date field receives the yyyy-MM-dd text. The text is parsed
                // back only to log its millisecond timestamp.
                if (v.getId() == R.id.iv_chufa_time) {
                    etStartTime.setText(getTime(date));
                    long l = shijianChuo(etStartTime.getText().toString().trim());
                    Log.e("时间戳", "1=" + l);
                    iv_chufa_time.setImageResource(R.drawable.icon_xiala_default);

                } else if (v.getId() == R.id.iv_back_time) {
                    etBackTime.setText(getTime(date));
                    long l2 = shijianChuo(etBackTime.getText().toString().trim());
                    Log.e("时间戳", "2=" + l2);
                    iv_back_time.setImageResource(R.drawable.icon_xiala_default);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//设置Picker中的标签属性（是否显示年，月，日时分秒）
                .setLabel("年", "月", "日", "", "", "") //设置Picker单位，如年月日时分秒等
                .isCenterLabel(false) //设置是否显示Picker单位，如为true，则所有标签都会显示，否则只显示选中项的标签
                .setDividerColor(Color.DKGRAY) //设置分隔线的颜色
                .setContentSize(21)//设置Picker文字的大小
                .setDate(selectedDate)//设置默认显示当期时间
                .setRangDate(startDate, endDate)//设置显示的时间范围，开始时间和结束时间
                .setBackgroundId(0xffffff).setDecorView(null).build();//设置背景
    }

    @Override
    public void onClick(View v) {
        // One listener for the submit button, the two place icons, the two date icons, the
        // split-mode icon and the three split choices, dispatched by view id.
        switch (v.getId()) {
            case R.id.btn_submit_groupinfo:
                // Stored coordinates are sent as lat and lan.
                String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
                String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");

                RequestParams params = new RequestParams();
                // The creator id and token come from stored preferences and go with every create
                // request.
                int user_id = SPUtils.getInt(v.getContext(), "user_id");
                Log.e("user_id","user_id= " + user_id);
                String token = SPUtils.getString(v.getContext(), "token");
                params.put("create_user_id",user_id);
                params.put("token",token );

                Log.e("type","type= " + type);
                // The static World flag alone decides the group type, 2 when set and 1 otherwise.
                if(World.jiebn_chengxin_zutuan){
                    params.put("group_type",2 ); //1:基本团，2:诚心团
                }
                else{
                    params.put("group_type",1 ); //1:基本团，2:诚心团
                }
                //一般需求
                params.put("pass_by_a", etStopPlace.getText().toString().trim()); //途经地a
                params.put("lat",Latitude );//纬度
                params.put("lan",Longitude ); //经度
                params.put("group_name",etGroupName.getText().toString().trim() ); //组团名称
                // These are the city names kept by the picker callback, not the full
                // province-city-area text shown in the fields.
                params.put("place_start",chufadi); //去程起点
                params.put("place_last",mudidi); //去程终点
                params.put("limit_man",etManNum.getText().toString().trim() ); //男人成员
                params.put("limit_woman",etWomanNum.getText().toString().trim() ); //女人成员

                //时间选择器
                String timeStart = etStartTime.getText().toString().trim();
                String timeBack = etBackTime.getText().toString().trim();

                long start = shijianChuo(timeStart);
                long end = shijianChuo(timeBack);
                Log.e("e","time= " + start);
                Log.e("e","time2= " + end);
                // Millisecond timestamps are turned into whole seconds by integer division; for
                // example, 86,400,000 ms is sent as 86,400.
                params.put("start_time",start/1000 );
                params.put("return_time",end/1000 );

                // These are null if the day spinners never reported a selection.
                params.put("start_time_info",item1 );
                params.put("return_time_info",item11 );

                params.put("mean_spend",etCost.getText().toString().trim() ); //人均消费
                params.put("payment_mode",tv_fentan_type.getText().toString().trim()); //付款方式
                // Spinner positions are sent, not labels. With server types A and B the list is
                // placeholder, A, B, so choosing B sends 2 and the placeholder sends 0.
                params.put("start_traffic_type",guonei_star); //去程交通

                Log.e("trafficItemtrafficItem",""+trafficItem);
                Log.e("trafficbackItem",""+trafficbackItem);
                params.put("return_traffic_type",guonei_end ); //返程交通

                Log.e("guonei_zhussu",""+guonei_zhusu);
                params.put("dwell_type",guonei_zhusu ); //住宿方式
                params.put("content",etAddInfo.getText().toString().trim()); //行程内容
                params.put("condition",etBeizhuInfo.getText().toString().trim() ); //备注条件
                // The request is only sent when the rules checkbox is ticked and both dates are
                // filled in, the start date not after the return date. The two toasts below are
                // checked separately from the send.
                if (checkBox.isChecked()) {
                    if(!timeStart.equals("") && !timeBack.equals("") && start <= end){
                        // The post is asynchronous; its callbacks arrive later on the main thread.
                        HttpUtils.post("createTourGroup", params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                // A reply that comes after the user has left the form is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                String response = new String(bytes);
                                Log.e("组团响应","response= " + response);
                                // The reply is expected to hold code, msg and data, and code 1
                                // means the group was created.
                                JSONObject object = JSONObject.parseObject(response);
                                int code = object.getIntValue("code");
                                String msg = object.getString("msg");
                                if (code == 1) {
                                    JSONObject data = object.getJSONObject("data");
                                    int group_type1 = data.getIntValue("group_type");
                                    int group_id1 = data.getIntValue("group_id");
                                    // The success screen gets the group_type and group_id from the
                                    // server reply rather than the values that were sent.
                                    // Finishing the host activity then takes the form off the back
                                    // stack.
                                    Intent intent = new Intent(DemoCache.getContext(), ZuTuanChengGong_chuangjian_activity.class);
                                    intent.putExtra("group_type",group_type1);
                                    intent.putExtra("group_id",group_id1);
                                    intent.putExtra("type_title","国内旅行基本团");
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    ToastUtil.showToast(getActivity(), msg);

                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                String string = throwable.toString();
                            }
                        });
                    }
                    if(timeStart.equals("") || timeBack.equals("")){
                        ToastUtil.showToast(getActivity(),"请先完善资料");
                    }


                    // Both dates are parsed to midnight, so a return on the same day as departure
                    // passes this check.
                    if(start > end){
                        ToastUtil.showToast(getActivity(),"返程时间不能早于出发时间");
                    }


                } else {
                    ToastUtil.showToast(getActivity(), "请阅读Demo旅行规则");
                }


                break;

            case R.id.iv_xiala_start_place:
                // The flags are set before the picker opens so that its callback knows which field
                // to fill. Before the place data is loaded, the click only highlights the arrow
                // and no picker appears.
                hideKeyBoard();
                iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_seceled);
                chufa_boolean=true;
                mudi_boolean=false;
                if(isLoaded){
                    ShowPickerView();
                }
                break;
            case R.id.iv_xiala_destination_place:
                chufa_boolean=false;
                mudi_boolean=true;
                // Hides the keyboard through the clicked icon's window token instead of the
                // focused view that hideKeyBoard uses.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                iv_destination_xiala.setImageResource(R.drawable.icon_xiala_seceled);
                if(isLoaded){
                    ShowPickerView();
                }
                break;
            case R.id.iv_chufa_time:
                // Passing the icon lets onTimeSelect tell the start date from the return date.
                pvTime.show(v);
                break;
            case R.id.iv_back_time:
                iv_back_time.setImageResource(R.drawable.icon_xiala_seceled);
                pvTime.show(v);
                break;
            case R.id.iv_fentan_type:
                // Opens a dialog fragment for choosing how costs are split.
                FenTanDetailFragment fenTanDetailFragment = new FenTanDetailFragment();
                fenTanDetailFragment.show(getActivity().getSupportFragmentManager(),"fenTanDetailFragment" );
                break;
            // Each split choice closes the dialog, copies its label into tv_fentan_type, which is
            // what submit sends as payment_mode, and hides the split icon.
            case R.id.tv_aazhi:
                dialog.dismiss();
                tv_fentan_type.setText("AA制");
                iv_fentan_type.setVisibility(View.GONE);
                break;
            case R.id.iv_nan_nv_percent:
                Log.e("有没有点到","eee");
                iv_nan_nv_percent.setImageResource(R.drawable.icon_gou_edit);
                dialog.dismiss();
                tv_fentan_type.setText(tvPercent.getText().toString());
                iv_fentan_type.setVisibility(View.GONE);
                break;
            case R.id.iv_tuan_yuan_percent:
                iv_tuan_yuan_percent.setImageResource(R.drawable.icon_gou_edit);
                dialog.dismiss();
                tv_fentan_type.setText(tvPercent2.getText().toString());
                iv_fentan_type.setVisibility(View.GONE);
                break;

        }
    }
    /**
     * 时间戳、毫秒
     * @param str
     * @return
     */
    private long shijianChuo(String str){

        // Parses yyyy-MM-dd in the default time zone to milliseconds at midnight. On a parse
        // failure, including an empty string, it returns time1 as it was, so the result is the
        // last successful parse or 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(str);
            time1= d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time1;
    }
    // 选择时间
    private String getTime(Date date) {

        // Uses the same pattern as shijianChuo so that the text written into the date fields can
        // be parsed back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //-------------------------------------------省市区-----------------------------------------------
    private void chooseCity(final View v) {
        // Builds a province-and-city picker with a preset initial selection; the result goes to a
        // field chosen by the id of the view passed in.
        final CityPicker cityPicker = new CityPicker.Builder(v.getContext())
                .textSize(13)
                .title("地址选择")
                .backgroundPop(0)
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
                String province = citySelected[0];
                //城市
                city = citySelected[1];

                if (v.getId() == R.id.iv_xiala_start_place) {
                    etStartPlace.setText(city);
                    iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                } else if (v.getId() == R.id.iv_xiala_destination_place) {

                    etEndPlace.setText(city);
                    iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);
                } else if(v.getId() == R.id.iv_xiala_stop){
                    et_stop2.setText(city);
                    list.add(city);
                }
                //区县
                String district = citySelected[2];
                //邮证编码
                String code = citySelected[3];
            }

            @Override
            public void onCancel() {
                // Cancelling resets both place arrows whichever icon opened the picker.
                iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);
            }
        });
    }
    protected void hideKeyBoard() {
        // Hides the keyboard only when the input method is active and some view in the activity
        // holds focus.
        InputMethodManager inputMsg = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = inputMsg.isActive();
        if(isOpen) {
            View curView = getActivity().getCurrentFocus();
            if(curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    /**
     *滑动条
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 男人占比，女人占比
        tv_progress.setText("男" + progress + "%女" + (100 - progress) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    //-------------------------------------交通去程、返程交通，驻宿方式-----------------------------
    private ArrayAdapter<String> adapter01; // 交通去程
    private ArrayAdapter<String> adapter02; // 住宿方式
    private Spinner spnner_traffic_type, spnner_traffic_type_back, spnner_live_type;
    /**
     * list01 and list03 hold the same entries in the same order, one for each traffic spinner;
     * list02 holds the dwell types.
     */
    ArrayList<String> list01, list02, list03;
    /**
     *
     *  交通去程
     */
    private void qingqiu(){
        // Uses a new client for each call and posts with no parameters; the reply's data array
        // holds objects with a traffic_type string.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post("https://api.travel-app.example/android/api/getTrafficType",params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // A reply that comes after the user has left the form is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        String body = new String(responseBody);
                        Log.e("body", "" + body);
                        JSONObject object = JSON.parseObject(body);
                        JSONArray data = object.getJSONArray("data");
                        Log.e("dataarr", "data= " + data);

                        // The placeholder is added first, so the server's first type lands at
                        // position 1.
                        list01 = new ArrayList<>();
                        list03 = new ArrayList<>();
                        list01.add("请选择"); //新增一个默认值
                        list03.add("请选择"); //新增一个默认值

                        for(int i = 0; i< data.size(); i++){
                            JSONObject jsonObject = data.getJSONObject(i);
                            String trafficType = jsonObject.getString("traffic_type");
                            Log.e("traffic_type","traffic_type= " +trafficType);
                            list01.add(trafficType);
                            list03.add(trafficType);
                        }
                        // The dwell request is started only from here, so it runs only after the
                        // traffic types have loaded; if they fail, the dwell spinner never gets an
                        // adapter.
                        qingqiu_zhusu();
                        //适配器，装载数据源，创建ArrayAdapter，
                        adapter01 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list01);
                        //设置绑定 数据源
                        spnner_traffic_type.setAdapter(adapter01);

                        // 交通去程
                        spnner_traffic_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                TextView tv = (TextView) view;
                                if (tv != null) tv.setTextSize(13);
                                // The raw position is kept as the value sent as
                                // start_traffic_type.
                                guonei_star = position;
                                trafficItem = adapter01.getItem(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // 交通返程
                        //适配器
                        adapter01 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list03);
                        //设置绑定 数据源
                        spnner_traffic_type_back.setAdapter(adapter01);
                        spnner_traffic_type_back.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                guonei_end = position;
                                TextView tv = (TextView) view;
                                if (tv != null) tv.setTextSize(13);
                               trafficbackItem = adapter01.getItem(position);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    // On failure the spinners keep no adapter, and the submitted positions become 0,
                    // nothing chosen.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        guonei_star = 0;
                        guonei_end = 0;
                        guonei_zhusu = 0;
                        ToastUtil.showToast(getActivity(), "获取交通方式失败");
                    }
                });
    }
    /**
     *
     * 住宿方式
     */
    private void qingqiu_zhusu(){
        // Same pattern as qingqiu, but it reads dwell_type strings and fills only the dwell
        // spinner.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post("https://api.travel-app.example/android/api/getDwellType",params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (getActivity() == null) {
                            return;
                        }
                        String body = new String(responseBody);
                        Log.e("body", "" + body);
                        JSONObject object = JSON.parseObject(body);
                        JSONArray data = object.getJSONArray("data");
                        Log.e("dataarr001", "data= " + data);

                        list02 = new ArrayList<>();
                        list02.add("请选择"); //新增一个默认值
                        for(int i = 0; i< data.size(); i++){
                            JSONObject jsonObject = data.getJSONObject(i);
                            String dwellType = jsonObject.getString("dwell_type");
                            Log.e("dwell_type","dwell_type= " + dwellType);
                            list02.add(dwellType);
                        }
                        //适配器
                        adapter02 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list02);
                        //设置绑定 数据源
                        spnner_live_type.setAdapter(adapter02); // 驻宿方式
                        spnner_live_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position is sent as dwell_type on submit, with 0 for the
                                // placeholder.
                                guonei_zhusu = position;
                                Log.e("guonei_zhusu",""+guonei_zhusu);
                                TextView tv = (TextView) view;
                                if (tv != null) tv.setTextSize(13);
                                liveItem = adapter02.getItem(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
    }
//--------------------------------------------------------

    private void ShowPickerView() {// 弹出选择器

        // Builds a new three-level picker on every call. For indexes (0, 1, 2), tx becomes the
        // province text of entry 0, then city 1 of that province, then area 2 of that city; an
        // area may be empty text when the city had no areas.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                iv_startplace_xiala.setImageResource(R.drawable.icon_xiala_default);
                iv_destination_xiala.setImageResource(R.drawable.icon_xiala_default);

                //返回的分别是三个级别的选中位置
                //设置完全地址包括省市区
                 tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                // Only the flag set by the last place click is true; the full text is shown, the
                // city alone is kept for submit, and the flag is cleared.
                if(chufa_boolean){
                    etStartPlace.setText(tx);//显示完整地址包括省市区，下面只保存市级名称
                    chufadi=options2Items.get(options1).get(option2);
                    chufa_boolean=false;
                }
                if(mudi_boolean){
                    etEndPlace.setText(tx);
                    mudidi=options2Items.get(options1).get(option2);
                    mudi_boolean=false;
                }

                Toast.makeText(getContext(), tx, Toast.LENGTH_SHORT).show();
            }
        }).setTitleText("城市选择")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        // The lists are read here only after isLoaded is set, which happens once the worker has
        // finished filling them.
        pvOptions.setPicker(options1Items, options2Items,options3Items);//三级选择器
        pvOptions.show();
    }
    private void initJsonData() {//解析数据
        // Runs on the worker thread started by MSG_LOAD_DATA, reading province.json from assets.
        String JsonData = new GetJsonDataUtil().getJson(DemoCache.getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        Log.e("jsonBeanjsonBean", "" + jsonBean);
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted even when parseData stopped early, in which case the picker shows whatever
        // provinces were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Parses the top-level JSON array and converts each element with Gson. If any step throws,
        // it sends MSG_LOAD_FAILED and returns the entries read so far, which may be none.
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
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
