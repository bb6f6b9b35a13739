/*
 * Shows train search results for a departure, destination and date passed in the launching Intent,
 * and lets the user shift the date by one day or pick one from a calendar dialog. setTitle binds
 * the views and then runs initTime and initData; these fill currentYear, currentMonth and
 * currentDay, which setNext, setPreVious and SendMessageValue keep updating and setTvTime
 * displays. Each search posts from, to and a yyyy-MM-dd date, parses the returned train array into
 * TicketBean rows for a RecyclerView, and a tapped row passes the train and up to four seat
 * classes to TrainOrderDetailActivity. When flag is false the first list's taps instead run commit
 * and then wxPay, which create an order and hand it to the WeChat SDK, and Myrecever reacts to
 * pay-result broadcasts through handler.
 */
package dxg.dxg_company.fuwu.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.act.bean.TicketBean;
import dxg.dxg_company.fuwu.adapter.TicketAdapter;
import dxg.dxg_company.fuwu.fragment.CalendarFragment;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;

/**
 * Implementing CalendarFragment.CallBackValue is how the calendar dialog opened from ll_rili hands
 * its picked day back, through SendMessageValue.
 */
public class TicketQuery extends BaseActivity implements View.OnClickListener,CalendarFragment.CallBackValue {
    private TwinklingRefreshLayout twRefresh;
    private View loading;
    private TextView tv_time_min, tv_time_sort, tv_shaixuan;
    private RecyclerView rcy;
    private String date,from,to;
    private TicketAdapter adapter;
    private TextView tv_date,tv_start,tv_end;
    private LinearLayout ll_type;
    /**
     * Month is kept 1-based (1 to 12) in these fields; it is turned into the 0-based month of
     * CalendarDay only when a CalendarDay is built, and back again in SendMessageValue.
     */
    private int currentYear,currentMonth,currentDay;
    private Calendar calendar;
    /**
     * Holds the rows of the first search only; initData appends to it and the first item-click
     * listener indexes into it by adapter position.
     */
    private List<TicketBean> datas = new ArrayList<>();
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * Never assigned in this class, so it stays 0 and any nonzero vertical scroll counts as
     * significant in onScrolled.
     */
    private int mScrollThreshold;
    /**
     * Created in initData and reused by SendMessageValue, so a day change or calendar pick needs
     * initData to have run first.
     */
    private AsyncHttpClient client;
    /**
     * Set in the item-click listener just before commit, and wxPay calls sendReq on it, so wxPay
     * only works after that click path has run.
     */
    private IWXAPI wxapi;
    /**
     * Only the listener installed by addListener reads this; the listener that SendMessageValue
     * installs after a new search always opens the order detail screen.
     */
    boolean flag = true;// 为false时点击条目走微信支付
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 5 is the payment-success signal that Myrecever posts after its short pause.
            if (msg.what == 5) {
                Intent intent = new Intent(TicketQuery.this, PaySuccessActivity.class);
            }
        }
    };
    @Override
    public int getLayoutRes() {
        return R.layout.activity_ticket_query;
    }

    @Override
    public void setTitle() {
        ((ImageView) findViewById(R.id.title_leftIco)).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("火车票查询");
        // The spinner is shown for a fixed 2000 ms here regardless of when the first search
        // answers; SendMessageValue instead hides it from the request callbacks.
        loading = findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
            }
        }, 2000);
        findViewById(R.id.ll_rili).setOnClickListener(this);
        findViewById(R.id.ll_before).setOnClickListener(this);
        findViewById(R.id.ll_after).setOnClickListener(this);

        ll_type = (LinearLayout) findViewById(R.id.ll_choose_type);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_start = (TextView) findViewById(R.id.tv_start);
        findViewById(R.id.ll_1).setOnClickListener(this);
        findViewById(R.id.ll_2).setOnClickListener(this);
        findViewById(R.id.ll_3).setOnClickListener(this);
        tv_time_min = (TextView) findViewById(R.id.tv_time_min);
        tv_time_sort = (TextView) findViewById(R.id.tv_time_sort);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        rcy = (RecyclerView) findViewById(R.id.rcy_ticket);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // initTime first sets the fields to tomorrow, but initData runs next and overwrites them
        // with the Intent's date, so the passed date wins; tv_date ends up in initData's "MM-dd"
        // form until setTvTime runs again.
        initTime();//把当前的时间设置给选中的日期

        initData();
    }

    /**
     * 读取传入的出发地、目的地和日期，查询车次列表
     */
    private void initData() {
        // This client is kept in the field because SendMessageValue posts its later searches
        // through it.
        client = new AsyncHttpClient();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        to = intent.getStringExtra("to");
        // The "date" extra must be non-null and in yyyy-MM-dd form, because substring(5) and
        // split("-") below rely on that layout.
        date = intent.getStringExtra("date");
        tv_end.setText(to);
        tv_start.setText(from);
        // substring(5) drops the four-digit year and its dash, so a date with month 05 and day 09
        // is shown as "05-09".
        String date_sub = date.substring(5);
        tv_date.setText(date_sub);
        // Integer.parseInt strips leading zeros, so "05" and "09" become 5 and 9, matching the
        // unpadded 1-based fields that setNext and setPreVious step.
        String[] ymd = date.split("-");
        currentYear = Integer.parseInt(ymd[0]);
        currentMonth = Integer.parseInt(ymd[1]);
        currentDay = Integer.parseInt(ymd[2]);
        RequestParams params = new RequestParams();
        Log.e("e","from= "+from);
        params.put("from",from);
        Log.e("e","to= "+to);
        params.put("to",to);
        Log.e("e","date_sub= "+date_sub);
        Log.e("e","date= "+date);
        params.put("date",date);
        // The callback of a TextHttpResponseHandler created on the main thread runs on that
        // thread, which is why onSuccess can build the adapter and touch views directly.
        client.post("https://uapi.example/app/public/android/Serve/searchTrainList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(TicketQuery.this, "响应失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The reply is expected as an object with code, msg and data, where data holds a
                // train array; a reply that is not JSON would make parseObject throw here.
                com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(responseString);
                Log.e("t","object= "+object);
                // getIntValue yields 0 when code is absent, so such a reply falls through to the
                // msg toast below.
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                if (code == 1) {// 1表示成功
                    com.alibaba.fastjson.JSONObject data_object = object.getJSONObject("data");
                    JSONArray dataArr = data_object.getJSONArray("train");
                    Log.e("d","dataArr= "+dataArr.toString());
                    List<TicketBean> ticketBeanList = JSONObject.parseArray(dataArr.toString(),TicketBean.class);
                    // datas starts empty, so after this first search it holds exactly the returned
                    // trains, and the adapter is built on that same list.
                    datas.addAll(ticketBeanList);
                    initView(datas);
                } else {

                    ToastUtil.showToast(TicketQuery.this, msg);
                }
            }
        });
    }

    /**
     * Builds a new adapter over the given list, attaches the item-click listener through
     * addListener and installs a scroll listener that shows or hides the sort and filter bar.
     */
    private void initView(List<TicketBean> datas) {
        Log.e("datas111","datas="+datas);
        adapter = new TicketAdapter(datas);
        rcy.setAdapter(adapter);
        addListener();
        // The header view is created and styled here but not attached to twRefresh or any other
        // view in this class.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        // 设置滑动监听器
        rcy.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // scrollFlag records whether the list is moving (dragging or settling) or idle;
                // nothing else in this class reads it.
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;

                    // 拖动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollFlag = true;
                        break;

                    // 惯性滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollFlag = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is the pixel change since the last callback; with the threshold at 0 every
                // move with dy not equal to 0 toggles the bar.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    // A positive dy means the list moved toward its end, so the sort and filter
                    // bar is hidden to free space; a negative dy brings it back.
                    if (dy > 0) {
                        Log.e("e", "上滑动");
                        ll_type.setVisibility(View.GONE);
                    } else {
                        Log.e("e", "下滑动");
                        ll_type.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 设置监听事件
     */
    private void addListener() {
        // The listener chooses between WeChat payment and opening the order detail screen based on
        // flag at the moment of the click.
        adapter.setmItemClickListener(new TicketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!flag) {
                    wxapi = WXAPIFactory.createWXAPI(TicketQuery.this, "YOUR_WECHAT_APP_ID");
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    // Payment stops here with a toast when WeChat is not installed, so commit and
                    // wxPay never run without the client app.
                    boolean b = wxapi.isWXAppInstalled();// 判断是否安装微信
                    if (!b) {
                        ToastUtil.showToast(TicketQuery.this, "您还没有安装微信客户端");
                        return;
                    }

                    // commit posts the order asynchronously, and wxPay runs from its success
                    // callback using the wxapi registered just above.
                    commit();// 下单并调用微信支付
                } else {

                // position indexes datas, the same list the adapter was built on, so the row and
                // the tapped item match.
                TicketBean ticketBean = datas.get(position);
                String currentStartStationName = ticketBean.getCurrentStartStationName();//始发地
                String currentEndStationName = ticketBean.getCurrentEndStationName();//目的地
                String trainNumber = ticketBean.getTrainNumber();//车次
                String startTime = ticketBean.getStartTime();//出发时间
                String endTime = ticketBean.getEndTime();//到达时间
                String runTime = ticketBean.getRunTime();//历时多久
                List<TicketBean.TrainSeatsBean.TrainSeatBean> trainSeat = ticketBean.getTrainSeats().getTrainSeat();

                Intent intent = new Intent(TicketQuery.this, TrainOrderDetailActivity.class);
                // date is read at click time, so it is the Intent's date here; SendMessageValue
                // replaces this listener after a successful new search.
                intent.putExtra("date", date);
                intent.putExtra("trainNumber", trainNumber);//车次
                intent.putExtra("start", currentStartStationName);//当前的始发地名称
                intent.putExtra("end", currentEndStationName);//当前的目的地名称
                intent.putExtra("startTime", startTime);//当前的出发时间
                intent.putExtra("endTime", endTime);//当前的到达时间
                intent.putExtra("runTime", runTime);//历时
                // A train with no seat list shows a "no tickets" toast and returns before
                // startActivity, so the detail screen never opens for it.
                if(trainSeat == null){
                    ToastUtil.showToast(TicketQuery.this,"当前车次无票");
                    return;
                }
                // Seat classes are flattened into numbered extras: the first uses price, seatName
                // and remainderTrainTickets, later ones add the suffix 2, 3 or 4; for example two
                // seats give price, seatName, remainderTrainTickets, price2, seatName2 and
                // remainderTrainTickets2. An empty list or one with more than four entries adds no
                // seat extras, but the screen still opens.
                if (trainSeat.size() == 1) {//一种席别
                    String seatPrice = trainSeat.get(0).getSeatPrice();
                    String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                    String seatName = trainSeat.get(0).getSeatName();
                    intent.putExtra("price", seatPrice);
                    intent.putExtra("seatName", seatName);
                    intent.putExtra("remainderTrainTickets", remainderTrainTickets);
                } else if (trainSeat.size() == 2) {//两种席别
                    String seatPrice = trainSeat.get(0).getSeatPrice();
                    String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                    String seatName = trainSeat.get(0).getSeatName();

                    String seatPrice2 = trainSeat.get(1).getSeatPrice();
                    String remainderTrainTickets2 = trainSeat.get(1).getRemainderTrainTickets();
                    String seatName2 = trainSeat.get(1).getSeatName();
                    intent.putExtra("price", seatPrice);
                    intent.putExtra("seatName", seatName);
                    intent.putExtra("remainderTrainTickets", remainderTrainTickets);

                    intent.putExtra("price2", seatPrice2);
                    intent.putExtra("seatName2", seatName2);
                    intent.putExtra("remainderTrainTickets2", remainderTrainTickets2);
                } else if (trainSeat.size() == 3) {//三种席别
                    String seatPrice = trainSeat.get(0).getSeatPrice();
                    String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                    String seatName = trainSeat.get(0).getSeatName();

                    String seatPrice2 = trainSeat.get(1).getSeatPrice();
                    String remainderTrainTickets2 = trainSeat.get(1).getRemainderTrainTickets();
                    String seatName2 = trainSeat.get(1).getSeatName();

                    String seatPrice3 = trainSeat.get(2).getSeatPrice();
                    String remainderTrainTickets3 = trainSeat.get(2).getRemainderTrainTickets();
                    String seatName3 = trainSeat.get(2).getSeatName();
                    intent.putExtra("price", seatPrice);
                    intent.putExtra("seatName", seatName);
                    intent.putExtra("remainderTrainTickets", remainderTrainTickets);

                    intent.putExtra("price2", seatPrice2);
                    intent.putExtra("seatName2", seatName2);
                    intent.putExtra("remainderTrainTickets2", remainderTrainTickets2);

                    intent.putExtra("price3", seatPrice3);
                    intent.putExtra("seatName3", seatName3);
                    intent.putExtra("remainderTrainTickets3", remainderTrainTickets3);
                }
                else if (trainSeat.size() == 4) {//四种席别
                    String seatPrice = trainSeat.get(0).getSeatPrice();
                    String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                    String seatName = trainSeat.get(0).getSeatName();

                    String seatPrice2 = trainSeat.get(1).getSeatPrice();
                    String remainderTrainTickets2 = trainSeat.get(1).getRemainderTrainTickets();
                    String seatName2 = trainSeat.get(1).getSeatName();

                    String seatPrice3 = trainSeat.get(2).getSeatPrice();
                    String remainderTrainTickets3 = trainSeat.get(2).getRemainderTrainTickets();
                    String seatName3 = trainSeat.get(2).getSeatName();

                    String seatPrice4 = trainSeat.get(3).getSeatPrice();
                    String remainderTrainTickets4 = trainSeat.get(3).getRemainderTrainTickets();
                    String seatName4 = trainSeat.get(3).getSeatName();
                    intent.putExtra("price", seatPrice);
                    intent.putExtra("seatName", seatName);
                    intent.putExtra("remainderTrainTickets", remainderTrainTickets);

                    intent.putExtra("price2", seatPrice2);
                    intent.putExtra("seatName2", seatName2);
                    intent.putExtra("remainderTrainTickets2", remainderTrainTickets2);

                    intent.putExtra("price3", seatPrice3);
                    intent.putExtra("seatName3", seatName3);
                    intent.putExtra("remainderTrainTickets3", remainderTrainTickets3);

                    intent.putExtra("price4", seatPrice4);
                    intent.putExtra("seatName4", seatName4);
                    intent.putExtra("remainderTrainTickets4", remainderTrainTickets4);
                }
                // Only reached for a non-null seat list; the train extras set above go along with
                // whatever seat extras the size branch added.
                startActivity(intent);
            }
        }});
    }
    /**
     * Creates an order on the server for the signed-in user and, if the reply carries a data
     * object, passes it to wxPay.
     */
    private void commit() {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // user_id and token come from the saved preferences through SPUtils, so they are whatever
        // the login flow stored there.
        params.put("user_id", SPUtils.getInt(TicketQuery.this, "user_id"));
        params.put("token", SPUtils.getString(TicketQuery.this, "token"));
        // The order amount and body are fixed values sent with every call, not taken from the
        // tapped train.
        params.put("amount", 1);
        params.put("body", "睡觉");
        client.post("https://uapi.example/android/api/createOrder", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(TicketQuery.this, throwable.toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(responseString);
                Log.e("e", "pay_object= " + object);
                com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                // A reply without data is shown to the user through its msg text and ends the
                // payment path there.
                if (data == null) {
                    ToastUtil.showToast(TicketQuery.this, object.getString("msg"));
                    return;
                }
                wxPay(data);
            }
        });
    }

    /**
     * Copies the server's prepay fields into a WeChat PayReq and sends it through wxapi; the field
     * names read from data must match what createOrder returns.
     */
    private void wxPay(com.alibaba.fastjson.JSONObject data) {
        String sign = data.getString("sign");
        String timestamp = data.getString("timestamp");
        String prepay_id = data.getString("prepay_id");
        String mch_id = data.getString("mch_id");
        String nonce_str = data.getString("nonce_str");
        String appid = data.getString("appid");
        String partnerid = data.getString("mch_id");
        PayReq request = new PayReq();
        request.appId = appid;
        request.prepayId = prepay_id;
        request.nonceStr = nonce_str;
        request.timeStamp = timestamp + "";
        request.sign = sign;
        // partnerId takes the mch_id value from the reply; the extra local partnerid read from the
        // same key is not used.
        request.partnerId = mch_id;
        // The WeChat app-pay SDK expects this fixed package value for prepay requests.
        request.packageValue = "Sign=WXPay";
        // sendReq only reports whether the request was handed to WeChat; the result is just
        // logged, and the payment outcome comes later as a broadcast handled by Myrecever.
        boolean b_boolean = wxapi.sendReq(request);
        Log.e("e", "b_boolean= " + b_boolean);
    }

    /**
     * Reacts to two pay-result actions: success shows a toast and, after a 300 ms pause, posts
     * message 5 to handler; failure only shows a toast.
     */
    class Myrecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.chargedot.lianzhuang.PAY_SUCCESS".equals(action)) {
                ToastUtil.showToast(TicketQuery.this, "支付成功");
                try {
                    // The pause happens on the thread running onReceive before message 5 is
                    // posted.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(5);

            } else if ("com.chargedot.lianzhuang.PAY_FAIL".equals(action)) {
                ToastUtil.showToast(TicketQuery.this, "支付失败");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the fields to tomorrow through Calendar and shows them in the label.
     */
    private void initTime() {
        calendar = Calendar.getInstance();
        // Adding one DATE lets Calendar roll over month and year ends, unlike the hand-written
        // stepping in setNext.
        calendar.add(Calendar.DATE, 1);
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to keep the field in the 1 to 12 range used by
        // the rest of this class.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        // This is tomorrow's day of the month; the add above rolls over into the next month and
        // year when needed.
        currentDay = calendar.get(Calendar.DATE);
        setTvTime();
    }

    @Override
    public void onClick(View v) {
        // The three sort and filter buttons only recolour their labels and show a toast; the list
        // order is not changed here.
        switch (v.getId()) {
            case R.id.title_leftIco://finish
                finish();
                break;
            case R.id.ll_1://耗时最短
                ToastUtil.showToast(TicketQuery.this, "耗时最短");
                tv_time_min.setTextColor(getResources().getColor(R.color.gold2));
                tv_time_sort.setTextColor(getResources().getColor(R.color.white));
                tv_shaixuan.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_2://由早到晚
                ToastUtil.showToast(TicketQuery.this, "由早到晚");
                tv_time_min.setTextColor(getResources().getColor(R.color.white));
                tv_time_sort.setTextColor(getResources().getColor(R.color.gold2));
                tv_shaixuan.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_3://筛选


                ToastUtil.showToast(TicketQuery.this, "筛选");
                tv_time_min.setTextColor(getResources().getColor(R.color.white));
                tv_time_sort.setTextColor(getResources().getColor(R.color.white));
                tv_shaixuan.setTextColor(getResources().getColor(R.color.gold2));
                break;
            case R.id.ll_before:// 上一天
                // This steps the shown day back, relabels it and searches that day.
                setPreVious();
                setTvTime();
                // The month is passed as currentMonth - 1 because CalendarDay months are 0-based;
                // SendMessageValue adds 1 back, then posts a new search for that day.
                SendMessageValue(CalendarDay.from(currentYear, currentMonth - 1, currentDay));
                break;
            case R.id.ll_rili:// 日历
                // The dialog reports the chosen day through SendMessageValue, which runs the
                // search.
                CalendarFragment calendarFragment = new CalendarFragment();
                calendarFragment.show(getSupportFragmentManager(), "calendarFragment");
                break;
            case R.id.ll_after:// 下一天
                // This steps the shown day forward, relabels it and searches that day.
                setNext();
                setTvTime();
                SendMessageValue(CalendarDay.from(currentYear, currentMonth - 1, currentDay));
                break;
        }
    }

    /**
     * 下一天
     */
    private void setNext() {
        // Each branch adds one day and wraps to day 1 of the next month once the day passes that
        // month's length; for example day 28 of February in a non-leap year becomes 29, which is
        // over 28, so it becomes day 1 of month 3.
        if (currentMonth == 2) {// 二月份闰年
            // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so a year
            // divisible by 100 but not 400 gets a 28-day February.
            if ((currentYear % 4 == 0) && (currentYear % 100 != 0) || (currentYear % 400 == 0)) {
                currentDay++;
                if (currentDay > 29) {
                    currentDay = 1;
                    currentMonth++;
                }
            } else {
                currentDay++;
                if (currentDay > 28) {
                    currentDay = 1;
                    currentMonth++;
                }
            }

        } else if ((currentMonth == 1) || (currentMonth == 3) || (currentMonth == 5) || (currentMonth == 7) || (currentMonth == 8) || (currentMonth == 10)) {// 31天的月份
            currentDay++;
            if (currentDay > 31) {
                currentDay = 1;
                currentMonth++;
            }
        } else if (currentMonth == 12) {

            // December 31 plus one gives 32, so the date becomes January 1 of the next year.
            currentDay++;
            if (currentDay > 31) {
                currentDay = 1;
                currentMonth = 1;
                currentYear++;
            }
        } else {
            currentDay++;
            if (currentDay > 30) {
                currentDay = 1;
                currentMonth++;
            }
        }

    }

    /**
     * Shows the unpadded 1-based fields, so month 5 and day 9 read "5月9日", unlike the "05-09" form
     * that initData writes.
     */
    private void setTvTime() {
        Log.e("q", "currentMonth= " + currentMonth + "currentDay= " + currentDay);
        tv_date.setText(currentMonth + "月" + currentDay + "日");// 设置内的日期

    }

    /**
     * 上一天设置
     */
    private void setPreVious() {
        // Going back from March 1 lands on the last day of February, 29 or 28 by the same leap
        // rule as setNext, applied to the current year.
        if (currentMonth == 3) {
            currentDay--;
            if (currentDay < 1) {

                if ((currentYear % 4 == 0) && (currentYear % 100 != 0) || (currentYear % 400 == 0)) {
                    currentDay = 29;
                    currentMonth--;
                } else {
                    currentDay = 28;
                    currentMonth--;
                }
            }
        } else if (currentMonth == 1) {
            currentDay--;
            if (currentDay < 1) {
                currentDay = 31;
                currentMonth = 12;
                currentYear--;
            }
        } else if (currentMonth == 2 || currentMonth == 4 || currentMonth == 6 || currentMonth == 8 || currentMonth == 9 || currentMonth == 11) {// 上个月为31天

            currentDay--;
            if (currentDay < 1) {
                currentDay = 31;
                currentMonth--;
            }
        } else {
            currentDay--;
            if (currentDay < 1) {
                currentDay = 30;
                currentMonth--;
            }
        }

    }
    /**
     * Runs for a calendar pick and for the previous and next day buttons; it sets the fields from
     * the CalendarDay, relabels the date and posts a new search for that day.
     */
    @Override
    public void SendMessageValue(Object strValue) {// 接收日历中传递过来的date
        Log.e("e","ticketquery= "+strValue.toString());
        CalendarDay calendarDay = (CalendarDay) strValue;
        currentYear = calendarDay.getYear();
        // CalendarDay months are 0-based, so 1 is added to return to the 1 to 12 range kept in
        // currentMonth.
        currentMonth = calendarDay.getMonth() + 1;
        currentDay = calendarDay.getDay();
        Calendar calendar = calendarDay.getCalendar();
        Log.e("calendarDay", "currentYear=" + currentYear + " currentMonth=" + currentMonth + " currentDay=" + currentDay);
        // The spinner stays visible until one of the request callbacks below hides it.
        loading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("from", from);
        params.put("to", to);
        // 月、日不足两位时补0
        params.put("date", currentYear + "-" + currentMonth + "-" + currentDay);
        if (currentDay < 10) {
            params.put("date", currentYear + "-" + currentMonth + "-0" + currentDay);
        }
        if (currentMonth < 10) {
            params.put("date", currentYear + "-0" + currentMonth + "-" + currentDay);
        }
        if (currentDay < 10 && currentMonth < 10) {
            params.put("date", currentYear + "-0" + currentMonth + "-0" + currentDay);
        }
        setTvTime();//设置内容
        Log.e("request", "from=" + from + " to=" + to + " date=" + date);
        // Builds the same zero-padded yyyy-MM-dd string with ternaries; it is final so the
        // callback can store it in date once the search succeeds.
        final String pickedDate = currentYear + "-" + (currentMonth < 10 ? "0" : "") + currentMonth + "-" + (currentDay < 10 ? "0" : "") + currentDay;
        // Reuses the client that initData created, so initData must have run before this method.
        client.post("https://uapi.example/app/public/android/Serve/searchTrainList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loading.setVisibility(View.GONE);
                ToastUtil.showToast(TicketQuery.this, "响应失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(responseString);
                Log.e("w", "object= " + object);
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                if (code == 1) {// 1表示成功
                    com.alibaba.fastjson.JSONObject data_object = object.getJSONObject("data");
                    JSONArray dataArr = data_object.getJSONArray("train");
                    Log.e("d","dataArr= "+dataArr.toString());
                    final List<TicketBean> ticketBeanList = JSONObject.parseArray(dataArr.toString(),TicketBean.class);
                    loading.setVisibility(View.GONE);
                    // date changes only on success, so after a failed search taps and the detail
                    // screen still use the previously shown date even though the label has moved.
                    date = pickedDate;
                    // A new adapter and listener replace the old ones; datas is left as it was,
                    // and this listener reads ticketBeanList instead so positions match the new
                    // rows.
                    adapter = new TicketAdapter(ticketBeanList);
                    rcy.setAdapter(adapter);
                    // Unlike addListener's version, this listener has no flag check and always
                    // leads to the order detail screen.
                    adapter.setmItemClickListener(new TicketAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {


                            TicketBean ticketBean = ticketBeanList.get(position);
                            String currentStartStationName = ticketBean.getCurrentStartStationName();//始发地
                            String currentEndStationName = ticketBean.getCurrentEndStationName();//目的地
                            String trainNumber = ticketBean.getTrainNumber();//车次
                            String startTime = ticketBean.getStartTime();//出发时间
                            String endTime = ticketBean.getEndTime();//到达时间
                            String runTime = ticketBean.getRunTime();//历时多久
                            final List<TicketBean.TrainSeatsBean.TrainSeatBean> trainSeat = ticketBean.getTrainSeats().getTrainSeat();

                            Intent intent = new Intent(TicketQuery.this, TrainOrderDetailActivity.class);
                            // date here already holds pickedDate for this search, since it was set
                            // before the adapter was attached.
                            intent.putExtra("date", date);
                            intent.putExtra("trainNumber", trainNumber);//车次
                            intent.putExtra("start", currentStartStationName);//当前的始发地名称
                            intent.putExtra("end", currentEndStationName);//当前的目的地名称
                            intent.putExtra("startTime", startTime);//当前的出发时间
                            intent.putExtra("endTime", endTime);//当前的到达时间
                            intent.putExtra("runTime", runTime);//历时
                            // A null seat list shows the "no tickets" toast instead of opening the
                            // screen; empty lists or lists of more than four entries still open it
                            // without seat extras.
                            if(trainSeat != null){
                            if (trainSeat.size() == 1) {//一种席别
                                String seatPrice = trainSeat.get(0).getSeatPrice();
                                String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                                String seatName = trainSeat.get(0).getSeatName();
                                intent.putExtra("price", seatPrice);
                                intent.putExtra("seatName", seatName);
                                intent.putExtra("remainderTrainTickets", remainderTrainTickets);
                            } else if (trainSeat.size() == 2) {//两种席别
                                String seatPrice = trainSeat.get(0).getSeatPrice();
                                String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                                String seatName = trainSeat.get(0).getSeatName();

                                String seatPrice2 = trainSeat.get(1).getSeatPrice();
                                String remainderTrainTickets2 = trainSeat.get(1).getRemainderTrainTickets();
                                String seatName2 = trainSeat.get(1).getSeatName();
                                intent.putExtra("price", seatPrice);
                                intent.putExtra("seatName", seatName);
                                intent.putExtra("remainderTrainTickets", remainderTrainTickets);

                                intent.putExtra("price2", seatPrice2);
                                intent.putExtra("seatName2", seatName2);
                                intent.putExtra("remainderTrainTickets2", remainderTrainTickets2);
                            } else if (trainSeat.size() == 3) {//三种席别
                                String seatPrice = trainSeat.get(0).getSeatPrice();
                                String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                                String seatName = trainSeat.get(0).getSeatName();

                                String seatPrice2 = trainSeat.get(1).getSeatPrice();
                                String remainderTrainTickets2 = trainSeat.get(1).getRemainderTrainTickets();
                                String seatName2 = trainSeat.get(1).getSeatName();

                                String seatPrice3 = trainSeat.get(2).getSeatPrice();
                                String remainderTrainTickets3 = trainSeat.get(2).getRemainderTrainTickets();
                                String seatName3 = trainSeat.get(2).getSeatName();
                                intent.putExtra("price", seatPrice);
                                intent.putExtra("seatName", seatName);
                                intent.putExtra("remainderTrainTickets", remainderTrainTickets);

                                intent.putExtra("price2", seatPrice2);
                                intent.putExtra("seatName2", seatName2);
                                intent.putExtra("remainderTrainTickets2", remainderTrainTickets2);

                                intent.putExtra("price3", seatPrice3);
                                intent.putExtra("seatName3", seatName3);
                                intent.putExtra("remainderTrainTickets3", remainderTrainTickets3);
                            }
                            else if (trainSeat.size() == 4) {//四种席别
                                String seatPrice = trainSeat.get(0).getSeatPrice();
                                String remainderTrainTickets = trainSeat.get(0).getRemainderTrainTickets();
                                String seatName = trainSeat.get(0).getSeatName();

                                String seatPrice2 = trainSeat.get(1).getSeatPrice();
                                String remainderTrainTickets2 = trainSeat.get(1).getRemainderTrainTickets();
                                String seatName2 = trainSeat.get(1).getSeatName();

                                String seatPrice3 = trainSeat.get(2).getSeatPrice();
                                String remainderTrainTickets3 = trainSeat.get(2).getRemainderTrainTickets();
                                String seatName3 = trainSeat.get(2).getSeatName();

                                String seatPrice4 = trainSeat.get(3).getSeatPrice();
                                String remainderTrainTickets4 = trainSeat.get(3).getRemainderTrainTickets();
                                String seatName4 = trainSeat.get(3).getSeatName();
                                intent.putExtra("price", seatPrice);
                                intent.putExtra("seatName", seatName);
                                intent.putExtra("remainderTrainTickets", remainderTrainTickets);

                                intent.putExtra("price2", seatPrice2);
                                intent.putExtra("seatName2", seatName2);
                                intent.putExtra("remainderTrainTickets2", remainderTrainTickets2);

                                intent.putExtra("price3", seatPrice3);
                                intent.putExtra("seatName3", seatName3);
                                intent.putExtra("remainderTrainTickets3", remainderTrainTickets3);

                                intent.putExtra("price4", seatPrice4);
                                intent.putExtra("seatName4", seatName4);
                                intent.putExtra("remainderTrainTickets4", remainderTrainTickets4);
                            }
                            startActivity(intent);
                            }else{
                                ToastUtil.showToast(TicketQuery.this,"当前车次无票");
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(TicketQuery.this, msg);
                    // The spinner is hidden on a non-success code as well, so it never stays up
                    // after the server answers with code other than 1.
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }
}
