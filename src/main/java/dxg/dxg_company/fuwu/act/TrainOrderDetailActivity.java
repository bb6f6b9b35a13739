/*
 * Shows an order confirmation screen for one train trip and builds its passenger list and running
 * total. onCreate reads the trip and up to four seat tiers from the launching Intent and fills the
 * rows. It hides every tier row from the first missing tier onward and flags tier 1 as selected,
 * showing its price as the total. Tier-row clicks move the selection, and the add-passenger row
 * opens AddPeopleActivity and waits for a result under REQUEST_ET. Each returned passenger is
 * appended to the on-screen container and to passengerList, and its price is added to the total
 * text, which doubles as the stored sum.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.bean.Passenger;
import dxg.dxg_company.fuwu.adapter.TicketAdapter;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the four tier rows, the add-passenger row and the commit
 * button, all told apart by view id in onClick.
 */
public class TrainOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private String date;
    private String trainNumber;
    private String start;
    private String end;
    private String startTime;
    /**
     * Tier prices and names as strings from the Intent; tier 1 is always read, while tiers 2 to 4
     * are read only when their remaining-ticket extra is present and otherwise stay null.
     */
    private String price, price2, price3, price4;
    private String seatName, seatName2, seatName3, seatName4;
    protected TextView tvGo;
    protected TextView tvNumber;
    protected TextView tvEnd;
    protected TextView tvTimeGo;
    protected TextView tvTimeAccount;
    protected TextView tvTimeEnd;
    protected ImageView titleLeftIco;
    protected TextView tvZuoweiType, tvZuoweiType2, tvZuoweiType3, tvZuoweiType4;
    protected TextView tvPrice, tvPrice2, tvPrice3, tvPrice4;
    protected TextView tvRestZuowei, tvRestZuowei2, tvRestZuowei3, tvRestZuowei4;
    private RelativeLayout rl1;
    protected RelativeLayout rl2;
    protected RelativeLayout rl3;
    protected RelativeLayout rl4;
    /**
     * One marker view per tier row; the number suffix matches that row's seat, price and
     * remaining-ticket views.
     */
    protected TextView tvBg, tvBg2, tvBg3, tvBg4;
    private AsyncHttpClient client = new AsyncHttpClient();
    String[] str = {"张三", "李四", "王五"};
    private TextView tv_ticket_price;
    private List<Map<String, String>> strings = new ArrayList<>();
    HashMap<String, String> map = new HashMap<>();
    /**
     * Selection state for the four tiers, set to tier 1 by onCreate and moved by onClick.
     */
    boolean flag_price, flag_price2, flag_price3, flag_price4;
    /**
     * Request code for AddPeopleActivity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_ET = 11;
    private LinearLayout ll_container;
    private View view;
    private EditText et_chengcheren, et_chengcheren_id;
    private EditText et_contact_name;
    private EditText et_contact_phone;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_train_order_detail;
    }

    /**
     * Passengers added so far, in the order their results arrived; its size picks how
     * onActivityResult updates the total, and whether it is empty decides whether a tier click may
     * rewrite the total.
     */
    private List<Passenger> passengerList = new ArrayList<>();
    /**
     * Text of the total as it stood just before the latest passenger's price was added.
     */
    private String accunt_price;

    /**
     * Sets the title text and a back icon whose click finishes the activity without setting any
     * result.
     */
    @Override
    public void setTitle() {
        TitleBuilder b = new TitleBuilder(this);
        b.setTitleText("确认订单").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Wires the views, then copies the trip from the Intent into fields and views. A tier counts
     * as present only when its remainderTrainTickets extra is non-null, and only then are its name
     * and price read.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any setText below, since it assigns every view field those calls use.
        initView();

        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        Log.e("date", "date= " + date);
        trainNumber = intent.getStringExtra("trainNumber");
        start = intent.getStringExtra("start");
        end = intent.getStringExtra("end");
        startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");
        String runTime = intent.getStringExtra("runTime");
        price = intent.getStringExtra("price");
        seatName = intent.getStringExtra("seatName");
        String remainderTrainTickets = intent.getStringExtra("remainderTrainTickets");
        String remainderTrainTickets2 = intent.getStringExtra("remainderTrainTickets2");
        String remainderTrainTickets3 = intent.getStringExtra("remainderTrainTickets3");
        String remainderTrainTickets4 = intent.getStringExtra("remainderTrainTickets4");

        //判断不同的座位种类 如果有就填充数据，如果没有就隐藏起来
        if (remainderTrainTickets2 != null) {
            seatName2 = intent.getStringExtra("seatName2");
            price2 = intent.getStringExtra("price2");
            tvZuoweiType2.setText(seatName2);
            tvPrice2.setText("￥" + price2);
            tvRestZuowei2.setText(remainderTrainTickets2 + "张");
        } else {
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
        }
        if (remainderTrainTickets3 != null) {
            seatName3 = intent.getStringExtra("seatName3");
            price3 = intent.getStringExtra("price3");
            tvZuoweiType3.setText(seatName3);
            tvPrice3.setText("￥" + price3);
            tvRestZuowei3.setText(remainderTrainTickets3 + "张");
        } else {
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
        }
        if (remainderTrainTickets4 != null) {
            seatName4 = intent.getStringExtra("seatName4");
            price4 = intent.getStringExtra("price4");
            tvZuoweiType4.setText(seatName4);
            tvPrice4.setText("￥" + price4);
            tvRestZuowei4.setText(remainderTrainTickets4 + "张");
        } else {
            rl4.setVisibility(View.GONE);
        }


        tvGo.setText(start);
        tvEnd.setText(end);
        tvNumber.setText(trainNumber);
        tvTimeGo.setText(startTime);
        tvTimeEnd.setText(endTime);
        // runTime must be an integer string; a null or non-numeric extra makes parseInt throw
        // NumberFormatException and onCreate stops here.
        int time = Integer.parseInt(runTime);
        String s = TicketAdapter.secToTime(time);
        Log.e("e", "s2= " + s);
        // The secToTime result is split on ':' and its first two parts are shown as hours and
        // minutes; a result without a colon would make ss[1] throw ArrayIndexOutOfBoundsException.
        String[] ss = s.split(":");
        String hour = ss[0];
        String minu = ss[1];
        tvTimeAccount.setText(hour + "时" + ss[1] + "分钟");
        tvZuoweiType.setText(seatName);
        tvPrice.setText("￥" + price);
        tvRestZuowei.setText(remainderTrainTickets + "张");

        // Tier 1 starts as the selection, so the total first shows its unit price with the same ￥
        // prefix the rows use.
        flag_price = true;
        tv_ticket_price.setText("￥" + price);

        // The commit button is wired here rather than in initView, but onClick handles it by id
        // like the other views.
        findViewById(R.id.tv_commit_order).setOnClickListener(this);

    }

    /**
     * Dispatches on the clicked view's id; an id that matches no case does nothing.
     */
    @Override
    public void onClick(View v) {
        // Each row case keeps one selection state: exactly one flag_price* is true, only that
        // row's tvBg is visible, and only that row's texts are gold2. Until a passenger is added,
        // the total shows that tier's unit price with a "￥" prefix; after that it keeps the
        // passengers' sum. Hidden rows cannot be clicked, so the price2 to price4 values shown
        // here are always ones that were filled in.
        switch (v.getId()) {
            case R.id.rl_1:
                ToastUtil.showToast(this, "选择1");
                flag_price = true;
                flag_price2 = false;
                flag_price3 = false;
                flag_price4 = false;
                if (passengerList.isEmpty()) tv_ticket_price.setText("￥" + price);

                tvBg2.setVisibility(View.GONE);
                tvBg3.setVisibility(View.GONE);
                tvBg4.setVisibility(View.GONE);
                tvBg.setVisibility(View.VISIBLE);

                // Every row is recoloured, not only the one selected before, so the result never
                // depends on the earlier selection.
                tvZuoweiType.setTextColor(getResources().getColor(R.color.gold2));
                tvRestZuowei.setTextColor(getResources().getColor(R.color.gold2));
                tvZuoweiType4.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei4.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType3.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei3.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType2.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei2.setTextColor(getResources().getColor(R.color.cp_gray_deep));

                break;
            case R.id.rl_2:
                ToastUtil.showToast(this, "选择2");
                flag_price2 = true;
                flag_price3 = false;
                flag_price4 = false;
                flag_price = false;
                if (passengerList.isEmpty()) tv_ticket_price.setText("￥" + price2);

                tvBg2.setVisibility(View.VISIBLE);
                tvBg3.setVisibility(View.GONE);
                tvBg4.setVisibility(View.GONE);
                tvBg.setVisibility(View.GONE);

                tvZuoweiType2.setTextColor(getResources().getColor(R.color.gold2));
                tvRestZuowei2.setTextColor(getResources().getColor(R.color.gold2));
                tvZuoweiType.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType3.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei3.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType4.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei4.setTextColor(getResources().getColor(R.color.cp_gray_deep));

                break;
            case R.id.rl_3:
                ToastUtil.showToast(this, "选择3");
                flag_price2 = false;
                flag_price3 = true;
                flag_price4 = false;
                flag_price = false;
                if (passengerList.isEmpty()) tv_ticket_price.setText("￥" + price3);

                tvBg3.setVisibility(View.VISIBLE);
                tvBg2.setVisibility(View.GONE);
                tvBg4.setVisibility(View.GONE);
                tvBg.setVisibility(View.GONE);

                tvZuoweiType3.setTextColor(getResources().getColor(R.color.gold2));
                tvRestZuowei3.setTextColor(getResources().getColor(R.color.gold2));
                tvZuoweiType2.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei2.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType4.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei4.setTextColor(getResources().getColor(R.color.cp_gray_deep));

                break;
            case R.id.rl_4:
                ToastUtil.showToast(this, "选择4");

                flag_price2 = false;
                flag_price3 = false;
                flag_price4 = true;
                flag_price = false;
                if (passengerList.isEmpty()) tv_ticket_price.setText("￥" + price4);

                tvBg4.setVisibility(View.VISIBLE);
                tvBg2.setVisibility(View.GONE);
                tvBg3.setVisibility(View.GONE);
                tvBg.setVisibility(View.GONE);

                tvZuoweiType4.setTextColor(getResources().getColor(R.color.gold2));
                tvRestZuowei4.setTextColor(getResources().getColor(R.color.gold2));

                tvZuoweiType3.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei3.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType2.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei2.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvZuoweiType.setTextColor(getResources().getColor(R.color.cp_gray_deep));
                tvRestZuowei.setTextColor(getResources().getColor(R.color.cp_gray_deep));

                break;
            case R.id.rl_add_people:
                //跳转到添加乘车人页面
                Intent intent3 = new Intent(this, AddPeopleActivity.class);
                // Passes only the tiers that exist, under the same keys this activity received
                // them with, so AddPeopleActivity can offer the same seat choices; seatName2 to
                // seatName4 are null when their tier was absent from the launching Intent.
                intent3.putExtra("seatName", seatName);
                intent3.putExtra("price", price);
                if (seatName2 != null) {
                    intent3.putExtra("seatName2", seatName2);
                    intent3.putExtra("price2", price2);
                }
                if (seatName3 != null) {
                    intent3.putExtra("seatName3", seatName3);
                    intent3.putExtra("price3", price3);
                }
                if (seatName4 != null) {
                    intent3.putExtra("seatName4", seatName4);
                    intent3.putExtra("price4", price4);
                }
                // The chosen passenger comes back through onActivityResult under REQUEST_ET.
                startActivityForResult(intent3, REQUEST_ET);
                break;
            case R.id.tv_commit_order:
                // Only a toast is shown; the passenger list, the contact fields and the total are
                // not read or changed here.
                ToastUtil.showToast(this, "提交订单");
                break;
        }

    }

    /**
     * Handles the AddPeopleActivity reply; a cancelled result or missing data leaves the list, the
     * container and the total untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ET:
                if (resultCode == RESULT_OK && data != null) {
                    // The reply must carry name, id, seat and price extras; price is parsed below
                    // as a double, and if it is null or non-numeric parseDouble throws after the
                    // row and list entry were already added.
                    String name = data.getStringExtra("name");
                    String id = data.getStringExtra("id");
                    String seat = data.getStringExtra("seat");
                    String jiage = data.getStringExtra("price");
                    Log.e("e", "name=" + name + " id=" + id + " seat=" + seat + " jiage=" + jiage);
                    // Inflated without a parent and then added to ll_container, so each accepted
                    // reply appends one more row below the earlier ones; the code here never
                    // removes rows.
                    View view = LayoutInflater.from(this).inflate(R.layout.addpeople_simple, null, false);
                    ll_container.addView(view);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    tv_name.setText(name);
                    TextView tv_idnum = (TextView) view.findViewById(R.id.tv_num);
                    tv_idnum.setText(id);
                    TextView tv_type = (TextView) view.findViewById(R.id.tv_zuotype);
                    tv_type.setText(seat);
                    // Added before the total is updated, because the size checks below rely on the
                    // new count.
                    Passenger p = new Passenger(name, id, seat);
                    passengerList.add(p);

                    // The previous total is captured before the display is overwritten below. The
                    // first passenger replaces the "￥"-prefixed tier price with a bare number, which
                    // the rows then leave alone, so from the second passenger on it parses.
                    accunt_price = tv_ticket_price.getText().toString().trim();

                    //累加总价
                    double v2 = Double.parseDouble(jiage);
                    // The first passenger replaces the shown tier price with their own price.
                    // Each later passenger adds to the displayed total, for example 120 then 80
                    // shows "120.0" and then "200.0".
                    if (passengerList.size() == 1) {
                        // Uses the price returned with the passenger, not the selected tier's, so
                        // the tier chosen on this screen does not enter the sum.
                        tv_ticket_price.setText("" + v2);
                    }
                    // The branches for two, three and four or more passengers compute the same
                    // thing; a third passenger at 50 after 120 and 80 turns the shown 200.0 into
                    // 250.0.
                    if (passengerList.size() == 2) {
                        double v1 = Double.parseDouble(accunt_price);
                        tv_ticket_price.setText("" + (v1 + v2));
                    }
                    if (passengerList.size() == 3) {
                        double v1 = Double.parseDouble(accunt_price);
                        tv_ticket_price.setText("" + (v1 + v2));
                    }
                    if (passengerList.size() >= 4) {
                        double v1 = Double.parseDouble(accunt_price);
                        tv_ticket_price.setText("" + (v1 + v2));
                    }
                }
                break;
        }
    }

    /**
     * Looks up every view field by id and registers this activity as click listener for the tier
     * rows and the add-passenger row.
     */
    private void initView() {
        tvGo = (TextView) findViewById(R.id.tv_go);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        tvTimeGo = (TextView) findViewById(R.id.tv_time_go);
        tvTimeAccount = (TextView) findViewById(R.id.tv_time_account);
        tvTimeEnd = (TextView) findViewById(R.id.tv_time_end);
        titleLeftIco = (ImageView) findViewById(R.id.title_leftIco);
        tvZuoweiType = (TextView) findViewById(R.id.tv_zuowei_type);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvRestZuowei = (TextView) findViewById(R.id.tv_rest_zuowei);

        // Rows are found and wired even when onCreate later hides them; a row set to GONE receives
        // no clicks.
        rl1 = (RelativeLayout) findViewById(R.id.rl_1);
        rl2 = (RelativeLayout) findViewById(R.id.rl_2);
        rl3 = (RelativeLayout) findViewById(R.id.rl_3);
        rl4 = (RelativeLayout) findViewById(R.id.rl_4);
        tvZuoweiType2 = (TextView) findViewById(R.id.tv_zuowei_type2);
        tvPrice2 = (TextView) findViewById(R.id.tv_price2);
        tvRestZuowei2 = (TextView) findViewById(R.id.tv_rest_zuowei2);
        tvZuoweiType3 = (TextView) findViewById(R.id.tv_zuowei_type3);
        tvPrice3 = (TextView) findViewById(R.id.tv_price3);
        tvRestZuowei3 = (TextView) findViewById(R.id.tv_rest_zuowei3);
        tvZuoweiType4 = (TextView) findViewById(R.id.tv_zuowei_type4);
        tvPrice4 = (TextView) findViewById(R.id.tv_price4);
        tvRestZuowei4 = (TextView) findViewById(R.id.tv_rest_zuowei4);

        //标记背景
        tvBg = (TextView) findViewById(R.id.tv_bg);
        tvBg2 = (TextView) findViewById(R.id.tv_bg2);
        tvBg3 = (TextView) findViewById(R.id.tv_bg3);
        tvBg4 = (TextView) findViewById(R.id.tv_bg4);

        //价格
        tv_ticket_price = (TextView) findViewById(R.id.tv_ticket_price);

        //添加乘车人按钮及其容器
        findViewById(R.id.rl_add_people).setOnClickListener(this);
        // Passenger rows built in onActivityResult are appended to this container.
        ll_container = (LinearLayout) findViewById(R.id.fl_container);

        //联系人
        et_contact_name = (EditText) findViewById(R.id.et_contact_name);
        et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        //乘车人
        et_chengcheren = (EditText) findViewById(R.id.et_chengcheren);
        et_chengcheren_id = (EditText) findViewById(R.id.et_chengcheren_id);

        // Each row's click goes to onClick, which tells the rows apart by id.
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
    }
}
