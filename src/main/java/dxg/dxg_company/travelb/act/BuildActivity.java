/*
 * Collects the details of a new group from a form, posts them to a server endpoint, and opens a
 * success screen with the returned group id. setTitle does the setup in order: it reads the group
 * kind from the launching Intent, builds two pickers, binds the views, and makes this activity the
 * click listener for the arrows and the submit button. The date picker stores the chosen start and
 * return days as epoch milliseconds in l1 and l2. The time picker only fills text views, and
 * onChoose fills the cost-sharing text. onClick reads all of these on submit, and onDestroy clears
 * the two static view fields.
 */
package dxg.dxg_company.travelb.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.ZuTuanChengGong_chuangjian_activity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.travelb.fragment.FenTanDetailFragment;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as the single click handler for its own form views. onClick dispatches on the view id, so
 * each arrow opens the picker that matches it.
 */
public class BuildActivity extends BaseActivity implements View.OnClickListener {
    protected TextView tvSubmitBuildTuan;

    /**
     * Year-month-day picker shared by the start and return date arrows; the view passed to show()
     * tells its callback which field to fill.
     */
    private TimePickerView pvTime;
    /**
     * Hour-minute picker shared by the two time arrows; its result is sent only as display text,
     * never as a timestamp.
     */
    private TimePickerView pvTime2;

    private TextView tv_jihe;
    private TextView tv_jiesan;
    private TextView tv_jihe2;
    private TextView tv_jiesan2;

    protected TextView tvBuildTypeText;
    protected EditText etTuanName;
    protected ImageView ivXialaBuildType;
    protected EditText etMale;
    protected EditText etFemale;
    protected EditText etJiheplaceText;
    protected EditText etShop;
    protected TextView tvJiheTimeText;
    protected ImageView ivXialaJiheTime;
    protected TextView tvJiheTimeText2;
    protected ImageView ivXialaJiheTime2;
    protected TextView tvJiesanText;
    protected ImageView ivXialaJiesan;
    protected TextView tvJiesanText2;
    protected ImageView ivXialaJiesan2;
    protected EditText editTextCostText;
    /**
     * Static, so it outlives the activity instance; onDestroy releases it only if it still points
     * at this instance's view.
     */
    private static TextView tv_fentan;
    /**
     * Start date as epoch milliseconds at local midnight; stays 0 until a date is picked, and
     * submit treats 0 as "not chosen".
     */
    private long l1;
    /**
     * Return date in the same form as l1; submit requires it to be non-zero and not earlier than
     * l1.
     */
    private long l2;
    private ScrollView scrollview;
    protected EditText etContent1;
    protected EditText etContent2;
    protected AppCompatCheckBox checkbox;

    protected TextView tvGoWeb;
    /**
     * Public and static so it can be reached without an instance; onChoose blanks it once a
     * cost-sharing mode is chosen.
     */
    public static TextView tvFentanContent;

    protected ImageView ivFentanXiala;
    private Spinner spinner_build_type;
    /**
     * Group kind from the launching Intent, defaulting to 0; only the value 5 changes the
     * group_type sent on submit.
     */
    private int tuan_type;


    /**
     * 设置标题栏
     */
    @Override
    public void setTitle() {
        // The back icon does not leave directly; it asks for confirmation first.
        new TitleBuilder(this).
                setTitleText("我要组团").
                setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button ends the activity; the negative one has an
                        // empty handler, so the form stays as it is.
                        new AlertDialog(v.getContext())
                                .builder()
                                .setMsg("您的组团信息暂未完成，建议继续")
                                .setPositiveButton("中途放弃", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .setNegativeButton("继续完善", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                })
        ;

        // Read here rather than at submit time, so the value is fixed for the life of this screen.
        tuan_type = getIntent().getIntExtra("tuan_type", 0);

        // Builds both pickers before the views are bound; their callbacks only touch views once
        // the user picks a value, and by then initView has run.
        initTimePicker();
        initView();
        // Keeps the soft keyboard closed on entry even though the form opens with edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must come after initView, because it attaches listeners to views that initView looks up
        // and would otherwise still be null.
        setClickListener();
    }

    boolean first = true;

    /**
     * Spinner labels; the submit code maps each one to the type string the server expects.
     */
    private String[] city = {"美食", "娱乐", "运动", "其他"};
    private List<String> listsp = null; // 存放数据
    private ArrayAdapter adapter = null;

    /*时间选择器*/
    private void initTimePicker() {

        // Both pickers open on the current moment and allow from today up to 2530 days ahead, so
        // past dates cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();//today, for 2530 days
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 2530);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same callback serves two arrows; the id of the view given to show() picks
                // the field. Any other view id leaves everything unchanged.
                if (v.getId() == R.id.iv_xiala_jihe_time) {
                    tv_jihe.setText(getTime(date));
                    // The timestamp is taken by parsing the text just written instead of using
                    // date directly, which truncates it to midnight of that day.
                    l1 = shijianChuo(tv_jihe.getText().toString().trim());
                    Log.e("时间戳1", l1 / 1000 + "");

                    // Clears the placeholder text next to the arrow so only the picked value
                    // shows.
                    tvJiheTimeText.setText("");
                } else if (v.getId() == R.id.iv_xiala_jiesan) {
                    tv_jiesan.setText(getTime(date));

                    l2 = shijianChuo(tv_jiesan.getText().toString().trim());
                    Log.e("时间戳2", l2 / 1000 + "");

                    tvJiesanText.setText("");
                }

            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();


        //时间选择器
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Mirrors the date callback for the two time fields, but stores no timestamp, so
                // chosen times play no part in the date-order check.
                if (v.getId() == R.id.iv_xiala_jihe_time2) {
                    tv_jihe2.setText(getTime2(date));
                    tvJiheTimeText2.setText("");

                } else if (v.getId() == R.id.iv_xiala_jiesan2) {
                    tv_jiesan2.setText(getTime2(date));
                    tvJiesanText2.setText("");

                }

            }

        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

    }

    /**
     * 时间选择器结果处理
     */
    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Keeps the last parsed result between calls; if a parse fails, shijianChuo returns this stale
     * value, or 0 before any successful parse.
     */
    long time1;

    /**
     * 日期转时间戳
     */
    private long shijianChuo(String time) {
        // Uses the same pattern as getTime, so text produced by that method always parses back;
        // any other format falls through to the catch block.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date myTime = dateFormat.parse(time);
            time1 = myTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns milliseconds; submit divides by 1000, so 1,500,000,000,000 ms is sent as
        // 1,500,000,000 seconds.
        return time1;
    }

    /**
     * The spinner, checkbox and text fields are not registered here; the spinner has its own
     * listener and the rest are only read at submit time.
     */
    private void setClickListener() {
        tvSubmitBuildTuan.setOnClickListener(this);
        ivXialaBuildType.setOnClickListener(this);
        ivXialaJiheTime.setOnClickListener(this);
        ivXialaJiheTime2.setOnClickListener(this);
        ivXialaJiesan.setOnClickListener(this);
        ivXialaJiesan2.setOnClickListener(this);

        ivFentanXiala.setOnClickListener(this);
        tvGoWeb.setOnClickListener(this);
    }

    private void initView() {
        // The list must exist before setData fills it and before the adapter below is built on it.
        listsp = new ArrayList<String>();
        scrollview = (ScrollView) findViewById(R.id.scrollivew);
        // Hides the keyboard whenever the form is touched; returning false leaves the event
        // unconsumed, so scrolling still works.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBoard();
                return false;
            }
        });


        tv_jihe = (TextView) findViewById(R.id.tv_jihe);
        tv_jihe2 = (TextView) findViewById(R.id.tv_jihe2);
        tv_jiesan = (TextView) findViewById(R.id.tv_jiesan);
        tv_jiesan2 = (TextView) findViewById(R.id.tv_jiesan2);
        tv_fentan = (TextView) findViewById(R.id.tv_fentan);

        etTuanName = (EditText) findViewById(R.id.et_tuan_name);
        tvBuildTypeText = (TextView) findViewById(R.id.tv_build_type_text);
        ivXialaBuildType = (ImageView) findViewById(R.id.iv_xiala_build_type);
        etMale = (EditText) findViewById(R.id.et_male);
        // Limits each headcount field to two characters, so at most 99 if digits are typed.
        etMale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        etFemale = (EditText) findViewById(R.id.et_female);
        etFemale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        etJiheplaceText = (EditText) findViewById(R.id.et_jiheplace_text);
        etShop = (EditText) findViewById(R.id.et_shop);
        tvJiheTimeText = (TextView) findViewById(R.id.tv_jihe_time_text);
        ivXialaJiheTime = (ImageView) findViewById(R.id.iv_xiala_jihe_time);

        tvJiheTimeText2 = (TextView) findViewById(R.id.tv_jihe_time_text2);
        ivXialaJiheTime2 = (ImageView) findViewById(R.id.iv_xiala_jihe_time2);

        tvJiesanText = (TextView) findViewById(R.id.tv_jiesan_text);
        ivXialaJiesan = (ImageView) findViewById(R.id.iv_xiala_jiesan);

        tvJiesanText2 = (TextView) findViewById(R.id.tv_jiesan_text2);
        ivXialaJiesan2 = (ImageView) findViewById(R.id.iv_xiala_jiesan2);

        editTextCostText = (EditText) findViewById(R.id.editText_cost_text);
        tvFentanContent = (TextView) findViewById(R.id.tv_fentan_content);
        ivFentanXiala = (ImageView) findViewById(R.id.iv_fentan_xiala);

        etContent1 = (EditText) findViewById(R.id.et_content1);
        etContent2 = (EditText) findViewById(R.id.et_content2);
        checkbox = (AppCompatCheckBox) findViewById(R.id.checkbox);
        tvGoWeb = (TextView) findViewById(R.id.tv_go_web);
        tvSubmitBuildTuan = (TextView) findViewById(R.id.tv_submit_build_tuan);

        spinner_build_type = (Spinner) findViewById(R.id.spinner_type);
        // Fills listsp from the label array before the adapter wraps it.
        setData();
        //为下拉列表定义一个适配器
        adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, listsp);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_build_type.setAdapter(adapter);
        //响应菜单被选中
        spinner_build_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.Spinneryanse));
                // Keeps the chosen label for submit; the adapter returns the string at the chosen
                // position.
                selectedItem = (String) adapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view has focus; with no
        // focused view there is no window token to pass.
        if (inputMsg.isActive()) {
            //如果开启
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0); //关闭软键盘
            }
        }
    }

    /**
     * Label last chosen in the spinner, compared against the four labels at submit time.
     */
    private String selectedItem;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_build_group;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_xiala_jihe_time:
                // Only the start-date arrow hides the keyboard before opening its picker; the
                // other three arrows leave it as it is.
                hideKeyBoard();
                pvTime.show(v);

                break;
            case R.id.iv_xiala_jihe_time2:
                // Passing v is what lets the shared picker callback tell start time from end time.
                pvTime2.show(v);
                break;
            case R.id.iv_xiala_jiesan:
                pvTime.show(v);

                break;
            case R.id.iv_xiala_jiesan2:
                pvTime2.show(v);

                break;

            case R.id.iv_fentan_xiala:
                // Opens the cost-sharing chooser as a dialog fragment; the chosen text comes back
                // into this screen through onChoose.
                FenTanDetailFragment fenTanDetailFragment = new FenTanDetailFragment();
                fenTanDetailFragment.show(getSupportFragmentManager(), "fenTanDetailFragment");

                break;
            case R.id.tv_go_web:
                startActivity(new Intent(BuildActivity.this, WebActivity04.class));

                break;

            case R.id.tv_submit_build_tuan:
                // All fields are read and trimmed up front; only the agreement checkbox and the
                // two dates are checked, and empty text fields are sent as they are.
                String etInfo1 = etContent1.getText().toString().trim();
                final String etInfo2 = etContent2.getText().toString().trim();
                final String tuan_name = etTuanName.getText().toString().trim();
                final String male = etMale.getText().toString().trim();
                final String feMale = etFemale.getText().toString().trim();
                final String jiheDian = etJiheplaceText.getText().toString().trim();
                final String shop = etShop.getText().toString().trim();
                final String cost = editTextCostText.getText().toString().trim();
                String fentan = tv_fentan.getText().toString().trim();
                // Start and end times are sent as the HH:mm display text, separate from the day
                // timestamps.
                final String shijian = tv_jihe2.getText().toString().trim();
                final String jiesan = tv_jiesan2.getText().toString().trim();
                final String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");  // 获取精纬度
                final String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");  // 获取精纬度
                final String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");  // 城市
                // Checks run in order and stop at the first failure: first the agreement checkbox,
                // then that both dates are set, then their order.
                if (!checkbox.isChecked()) {
                    ToastUtil.showToast(this, "请查看组团详细规则");
                } else if (l1 == 0 || l2 == 0) {
                    ToastUtil.showToast(this, "请选择出发和返程日期");
                } else if (l1 <= l2) {
                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    params.put("group_name", tuan_name);
                    params.put("create_user_id", SPUtils.getInt(v.getContext(), "user_id"));
                    params.put("token", SPUtils.getString(v.getContext(), "token"));
                    // Maps the launch value to the server's group_type: 5 stays 5, and every other
                    // value, including the default 0, becomes 6.
                    if (tuan_type == 5) {
                        params.put("group_type", 5);
                    } else {
                        params.put("group_type", 6);
                    }
                    params.put("lat", Latitude);
                    params.put("lan", Longitude);
                    params.put("create_city", chengshi);

                    params.put("place_start", jiheDian);

                    params.put("create_city", SPUtils.getString(v.getContext(), "chengshi"));

                    params.put("limit_man", male);
                    params.put("limit_woman", feMale);

                    // Dates go out in whole seconds, converted from the milliseconds kept in l1
                    // and l2.
                    params.put("start_time", l1 / 1000);
                    params.put("return_time", l2 / 1000);
                    params.put("mean_spend", cost);
                    params.put("payment_mode", fentan);

                    Log.e("fentan", fentan);
                    params.put("merchant", shop);   //商家
                    params.put("start_time_info", shijian);
                    params.put("return_time_info", jiesan);

                    // Turns the Chinese label into the server's type key: 娱乐 to game, 美食 to cate,
                    // 运动 to motion, 其他 to other.
                    if (selectedItem.equals("组团类型")) {
                        params.put("type", "other");
                    } else if (selectedItem.equals("娱乐")) {
                        params.put("type", "game");
                    } else if (selectedItem.equals("美食")) {
                        params.put("type", "cate");
                    } else if (selectedItem.equals("运动")) {
                        params.put("type", "motion");
                    } else if (selectedItem.equals("其他")) {
                        params.put("type", "other");
                    }

                    params.put("content", etInfo1);
                    params.put("condition", etInfo2);
                    // The request is asynchronous; the handlers below run later, and nothing here
                    // blocks a second tap on submit.
                    client.post("https://uapi.tuanapp.example/android/api/createCityGroup", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ToastUtil.showToast(BuildActivity.this, "创建失败，请稍后重试");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            JSONObject object = JSONObject.parseObject(responseString);
                            Log.e("同城组团", object + "");
                            int code = object.getIntValue("code");
                            String msg = object.getString("msg");
                            // A code of 1 means success, with the new group's id and type under
                            // "data"; any other code shows the server's msg.
                            if (code == 1) {
                                JSONObject data = object.getJSONObject("data");
                                int group_id = data.getIntValue("group_id");
                                int group_type = data.getIntValue("group_type");

                                // Passes the returned id and type on to the success screen.
                                Intent intent = new Intent(DemoCache.getContext(), ZuTuanChengGong_chuangjian_activity.class);
                                intent.putExtra("group_id", group_id);
                                intent.putExtra("group_type", group_type);
                                intent.putExtra("type_title", "同城基本团");
                                startActivity(intent);
                                // Ends this form so going back from the success screen does not
                                // return to it.
                                finish();
                            } else {
                                ToastUtil.showToast(BuildActivity.this, msg);
                            }
                        }
                    });
                } else {
                    // Reached when the return day is earlier than the start day.
                    ToastUtil.showToast(this, "返程时间不能早于出发时间");
                }
                break;
        }
    }

    /**
     * 设置选中的分摊方式
     */
    public void onChoose(String s) {
        // Clears the placeholder and shows the chosen mode, which submit then sends as
        // payment_mode.
        tvFentanContent.setText("");
        tv_fentan.setText(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have stored its own view in the static field, so it is
        // cleared only when it still belongs to this instance.
        if (tv_fentan != null && tv_fentan.getContext() == this) {
            tv_fentan = null;
        }
        if (tvFentanContent != null && tvFentanContent.getContext() == this) {
            tvFentanContent = null;
        }
    }

    private void setData() {
        // Copies the labels in array order, which sets the spinner order and makes 美食 the first
        // entry.
        for (int i = 0; i < city.length; i++) {
            listsp.add(city[i]);
        }
    }

}
