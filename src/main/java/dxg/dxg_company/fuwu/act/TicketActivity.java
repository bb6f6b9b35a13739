/*
 * Drives a ticket search form. On creation a single high-accuracy location fix pre-fills the
 * departure field with the first two characters of the current city. Tapping either city field
 * opens CityPickerActivity for a result, and onActivityResult writes the picked name back. The
 * date defaults to tomorrow, and the swap icon exchanges the two city texts. A plane/train toggle
 * records the mode in shared flags. The search button reads those flags and either opens
 * TicketQuery with the from, to and date texts, or shows a not-yet-available toast in plane mode.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.loopj.android.http.AsyncHttpClient;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.StringUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.Calendar;

public class TicketActivity extends BaseActivity implements View.OnClickListener{
    TextView tv_plane;
    TextView tv_ticket;
    ImageView iv_plane;
    ImageView iv_train;
    /**
     * Set only by the two mode icons and read only by the search button; it starts false, so
     * search takes the train path until the plane icon is tapped.
     */
    private boolean flagPlane;
    private boolean flagTrain;
    private TextView et_train_start;
    private TextView et_train_end;
    private TextView tv_shijian;
    /**
     * These distinct request codes tell onActivityResult whether a picker result belongs to the
     * departure field or the destination field.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0x00E9;
    private static final int REQUEST_CODE_PICK_CITY2 = 0x00EA;
    /**
     * city and code hold the last departure pick, and city2 and code2 the last destination pick;
     * each new pick overwrites them.
     */
    private String city;
    private String city2;
    private String code;
    private String code2;
    private String start;
    private String end;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private Calendar calendar;
    private AsyncHttpClient client;
    private AMapLocationClient locationClient;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener writes into et_train_start, which is assigned in setTitle, so that view
        // must be bound before the first fix is delivered.
        initLocation();
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation !=null){
                    //可在其中解析aMapLocation获取相应内容。

                    if (aMapLocation.getErrorCode()==0){
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();
                        StringUtils.extractLocation(city,district);
                        ToastUtil.showToast(TicketActivity.this,"定位成功");
                        // Keeps at most the first two characters; Math.min stops substring from
                        // throwing when the city name is shorter than two characters.
                        String substring = city.substring(0, Math.min(2, city.length()));
                        Log.e("e","e="+substring);
                        et_train_start.setText(substring);
                    }else {
                        ToastUtil.showToast(TicketActivity.this,"定位失败");
                    }

                }
            }
        });

        locationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and then releases the client created in initLocation, so no further location
        // callbacks reach this finished activity.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("票务").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_search_ticket).setOnClickListener(this);
        findViewById(R.id.iv_transform).setOnClickListener(this);
        et_train_start = (TextView) findViewById(R.id.et_train_start);
        et_train_end = (TextView) findViewById(R.id.et_train_end);
        tv_shijian = (TextView) findViewById(R.id.tv_shijian);
        // initTime writes into tv_shijian, so it must run after that view is looked up.
        initTime();
        et_train_start.setOnClickListener(this);
        et_train_end.setOnClickListener(this);
        tv_plane = (TextView) findViewById(R.id.tv_plane);
        tv_ticket = (TextView) findViewById(R.id.tv_ticket);
        iv_plane = (ImageView) findViewById(R.id.iv_plane);
        iv_train = (ImageView) findViewById(R.id.iv_train);
        iv_train.setOnClickListener(this);
        iv_plane.setOnClickListener(this);
        client = new AsyncHttpClient();


    }

    private void initTime() {
        calendar = Calendar.getInstance();
        // Moves to tomorrow; Calendar rolls over the month and year, so the last day of a month
        // becomes day 1 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH)+1;    //月从零开始
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        Log.e("e", "currentYear="+currentYear+"currentMonth="+currentMonth+"currentDay="+currentDay);
        // Zero-pads month and day to two digits so the text is always year-MM-dd. For example,
        // month 3 and day 7 give "-03-07", and month 11 and day 7 give "-11-07".
        if (currentMonth<10&&currentDay<10)
            tv_shijian.setText(currentYear+"-0"+currentMonth+"-0"+currentDay);
        else if (currentMonth<10)
            tv_shijian.setText(currentYear+"-0"+currentMonth+"-"+currentDay);
        else if (currentDay<10)
            tv_shijian.setText(currentYear+"-"+currentMonth+"-0"+currentDay);
        else
            tv_shijian.setText(currentYear+"-"+currentMonth+"-"+currentDay);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_plane:
                // Plane and train are exclusive: each branch sets one flag true and the other
                // false, then restyles both icons and both labels.
                flagPlane = true;
                flagTrain = false;
                iv_plane.setImageResource(R.drawable.icon_plabe_default);
                iv_train.setImageResource(R.drawable.icon_train_default);
                tv_plane.setTextColor(getResources().getColor(R.color.gold3));
                tv_ticket.setTextColor(getResources().getColor(R.color.tv_size));
                break;
            case R.id.iv_train:
                flagTrain = true;
                flagPlane = false;
                iv_plane.setImageResource(R.drawable.icon_plabe_defaulttttt);
                iv_train.setImageResource(R.drawable.icon_train_selected);
                tv_ticket.setTextColor(getResources().getColor(R.color.gold3));
                tv_plane.setTextColor(getResources().getColor(R.color.tv_size));
                break;
            case R.id.et_train_start:
                Intent from = new Intent(this,CityPickerActivity.class);
                startActivityForResult(from,REQUEST_CODE_PICK_CITY);
                break;
            case R.id.iv_transform:
               // start and end capture the texts before the swap, then each field receives the
               // other's old text.
               start = et_train_start.getText().toString().trim();
               end = et_train_end.getText().toString().trim();
               et_train_start.setText(end);
               et_train_end.setText(start);
                break;
            case R.id.et_train_end:
                Intent to = new Intent(this,CityPickerActivity.class);
                startActivityForResult(to,REQUEST_CODE_PICK_CITY2);
                break;
            case R.id.btn_search_ticket:    //搜索
                // Only plane mode blocks the search; train mode and the initial no-selection state
                // both open TicketQuery.
                if (!flagPlane){
                    Intent train = new Intent(this,TicketQuery.class);
                    train.putExtra("from",et_train_start.getText().toString().trim());
                    train.putExtra("to",et_train_end.getText().toString().trim());
                    train.putExtra("date",tv_shijian.getText().toString().trim());
                    startActivity(train);

                }else {
                    ToastUtil.showToast(this,"暂未开放，敬请期待");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_CITY:
                // A cancelled pick or a null Intent leaves both the field text and the stored city
                // and code unchanged.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        city = data.getStringExtra("picked_city");
                        code = data.getStringExtra("code");
                        Log.e("code", "code= "+code+" city= " + city);
                        et_train_start.setText(city);
                    }
                }
                break;
            case REQUEST_CODE_PICK_CITY2:
                if (resultCode==RESULT_OK){
                    if (data!=null){
                        city2 = data.getStringExtra("picked_city");
                        code2 = data.getStringExtra("code");
                        Log.e("code2","code2= "+code2+" city="+city2);
                        et_train_end.setText(city2);
                    }
                }
                break;
        }

    }
}
