/*
 * Builds the home screen: a banner carousel, three hot-destination tiles, a rotating slogan, and a
 * container that switches between two child fragments, under a title bar that fades in as the page
 * scrolls. Server replies sent through CustomHttpClient come back to onHttpFinishSuccess tagged by
 * the number given to doPost: 123 for the tiles and 333 for the banners. The one-shot location
 * callback and the city picker result both set the city text and start a hot-shop request. A
 * background thread posts every three seconds to a handler that advances the slogan, until
 * onDestroy clears isRunning. Calls depend on lifecycle order: onCreateView binds views and
 * creates httpClient, onActivityCreated uses httpClient and runs initView, and onStart uses a view
 * that initView found. Login state lives in shared preferences; it is refreshed by a re-login in
 * onResume and watched by an online-status observer that can send the user to the login screen.
 */
package dxg.dxg_company.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.googleorc.idnumberorc.World;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.activity.login.IdCardAct;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.bean.PicTvInfo;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.entities.Banner;
import dxg.dxg_company.fragment.act.TravelsActivity;
import dxg.dxg_company.fuwu.bean.HotShopBean;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.im.act.MessageCenterActivity;
import dxg.dxg_company.letu.LetuBangActivity;
import dxg.dxg_company.loopviewpager.AutoLoopViewPager;
import dxg.dxg_company.travelb.TravelBangActivity;
import dxg.dxg_company.travelb.act.WebActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.StringUtils;
import dxg.dxg_company.view.AutoVerticalScrollTextView;
import dxg.dxg_company.view.widget.GradationScrollView;
import dxg.dxg_company.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * Acts as its own listener for plain clicks, CustomHttpClient results, touches on the scroll view
 * and scroll-offset changes. Each role is registered in onCreateView, initView or initListeners.
 */
public class MainPagerFragment extends Fragment implements View.OnClickListener, BaseHttpClient.HttpFinishListener, View.OnTouchListener, GradationScrollView.ScrollViewListener {
    /**
     * Static, so every instance shares the value and it outlives a single fragment. It is true
     * while the shop tab is shown, and it decides whether the "more" row opens TongchengActivity
     * or TravelBangActivity. initView resets it to false to match the destination tab it shows
     * first.
     */
    private static boolean tongcheng = false;
    @Bind(R.id.iv_scann)
    ImageButton scannBtn;
    @Bind(R.id.Main_Titles)
    TextView Main_Titles;
    @Bind(R.id.rl_box)
    RelativeLayout rl_box;
    @Bind(R.id.rl_locate)
    public RelativeLayout reLayoutLocate;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.iv_fuwu)
    ImageView iv_fuwu;
    /**
     * Not bound by ButterKnife; it is found in initView, so it stays null until onActivityCreated
     * has run.
     */
    private TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.pager)
    AutoLoopViewPager pager;
    CirclePageIndicator indicator;
    @Bind(R.id.scrollView)
    GradationScrollView GScrollView;
    /**
     * Pager height in pixels, stored on the first global layout. onScrollChanged divides the
     * scroll offset by it to scale the title bar's alpha.
     */
    private int imageHeight;
    @Bind(R.id.ll_weather)
    LinearLayout ll_weather;
    @Bind(R.id.ll_moregroup)
    LinearLayout ll_moregroup;
    TextView tv_destination, tv_shop;
    ImageView iv_travel, iv_letu, iv_tongc, iv_locate;
    protected TextView mTvRemenDestination2;
    protected TextView mTvRemenShop2;
    protected TextView mTvMore2;
    protected ImageView mIvMore2;
    /**
     * Looked up with the same ID as GScrollView, but as a plain ScrollView, so the touch listener
     * can read its first child and its scroll position.
     */
    private ScrollView scrollView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setStatusBar runs first because it changes the host window. ButterKnife.bind must
        // precede initListeners, which reads the bound pager and GScrollView. httpClient is
        // created here because onActivityCreated sends the carousel request through it.
        Log.e("main_onCreateView", "ee");
        setStatusBar();
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, mView);
        httpClient = new CustomHttpClient(getActivity(), this);
        HashMap<String, String> params = new HashMap<String, String>();
        // Request number 123 tags the reply, which onHttpFinishSuccess turns into the three
        // destination tiles.
        httpClient.doPost("https://uapi.service.example/android/api/getHotWhither", null, 123, false);
        initListeners();
        initLocation();
        iv_locate = (ImageView) mView.findViewById(R.id.iv_locate);
        iv_locate.setOnClickListener(this);
        verticalScrollTV = (AutoVerticalScrollTextView) mView.findViewById(R.id.textview_auto_roll);

        // The first slogan is shown at once; the handler's first tick moves on to index 1.
        verticalScrollTV.setText(strings[0]);
        // The null check keeps a rebuilt view of the same instance from starting a second loop.
        // Each pass sleeps 3000 ms off the main thread and then sends message 199, so the text
        // view is touched only in the handler's handleMessage.
        if (rollThread == null) {
            rollThread = new Thread() {
                @Override
                public void run() {
                    while (isRunning) {
                        SystemClock.sleep(3000L);
                        handler.sendEmptyMessage(199);
                    }
                }
            };
            rollThread.start();
        }
        return mView;
    }
    /**
     * Requests a single high-accuracy fix in once-location mode; the result arrives asynchronously
     * in the listener. The listener stores latitude, longitude and city name in preferences, shows
     * the city and starts getShop. A null result is ignored, and a non-zero error code only logs
     * and shows a toast, leaving the city text unchanged.
     */
    private void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity());

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        option.setOnceLocation(true);


        //设置定位参数
        mLocationClient.setLocationOption(option);
        // 设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        city1 = amapLocation.getCity();
                        // Takes the last character, with Math.max keeping the start index at zero
                        // for an empty name. For a three-character name ending in 市, the branch
                        // below stores and shows only the first two characters. Any other name is
                        // stored and shown whole.
                        String substring = city1.substring(Math.max(0, city1.length() - 1), city1.length());
                        if (substring.equals("市")){
                            String str2 = city1.substring(0, city1.length() - 1);
                            Log.e("str2str2", ""+ str2);
                            double Latitude = amapLocation.getLatitude();//获取纬度
                            double Longitude = amapLocation.getLongitude();//获取经度
                            SPUtils.put(DemoCache.getContext(), "Latitude",""+Latitude);
                            SPUtils.put(DemoCache.getContext(), "Longitude",""+Longitude);
                            SPUtils.put(getContext(),"chengshi",str2);
                            tv_city.setText(str2);
                        }else {
                            double Latitude = amapLocation.getLatitude();//获取纬度
                            double Longitude = amapLocation.getLongitude();//获取经度
                            SPUtils.put(DemoCache.getContext(), "Latitude",""+Latitude);
                            SPUtils.put(DemoCache.getContext(), "Longitude",""+Longitude);
                            SPUtils.put(getContext(),"chengshi",city1);
                            tv_city.setText(city1);
                        }
                        String district = amapLocation.getDistrict();
                        StringUtils.extractLocation(city1, district);
                        Log.e("city1",city1);
                        // Uses the first two characters of the raw name. A three-character name
                        // ending in 市 yields the same two characters as str2, while a
                        // one-character name is passed whole because Math.min caps the end index
                        // at its length.
                        String str1 = city1.substring(0, Math.min(2, city1.length()));
                        getShop(str1);

                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        Toast.makeText(DemoCache.getContext(), "定位失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //启动定位,这个方法是非阻塞方法，定位成功后会回调定位监听的方法
        mLocationClient.startLocation();
    }
    /**
     * The observer registered here with true is removed with false in onDestroy. The two calls
     * stay paired so the observer does not outlive the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("main_oncreate", "onCreate");
        //observeOnlineStatus这个方法定义observer接口
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
    }

    /**
     * While the static World.shenfenzhengzhen flag is true, each resume sends a login request. A
     * successful reply clears the flag so later resumes skip the request; a failed reply leaves it
     * set for the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (World.shenfenzhengzhen){
           qingqiu_denglu();
        }
    }
    /**
     * volatile so the roll thread sees the write made in onDestroy. The loop rechecks it only
     * after sleeping and sending, so one more message 199 can arrive after onDestroy.
     */
    private volatile boolean isRunning = true;
    private Thread rollThread;
    /**
     * Ticks handled so far. The slogan shown is number modulo the array length, so with three
     * slogans the sequence after the initial strings[0] is 1, 2, 0, 1 and so on.
     */
    private int number = 0;
    private AutoVerticalScrollTextView verticalScrollTV;
    private String[] strings = {"找一帮靠谱的人，做想做的事", "实名认证更安全，诚信组团不爽约", "诚信无价，请珍惜你的信用"};
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 199, sent by the roll thread, advances the slogan; any other message
            // code is ignored.
            if (msg.what == 199) {
                verticalScrollTV.next();
                number++;
                verticalScrollTV.setText(strings[number%strings.length]);
            }
        }

    };
    private void qingqiu() {
        strings = new String[3];
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post("https://uapi.service.example/android/api/getRollText", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_body", "body = " + body);
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    JSONArray data = object.getJSONArray("data");
                    for (int k = 0; k < data.size(); k++) {
                        String data1 = (String) data.get(k);
                        if (k == 0) {
                            strings[0] = (data1);
                        } else if (k == 1) {
                            strings[1] = (data1);
                        } else if (k == 2) {
                            strings[2] = (data1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }
    /**
     * Replays the login with the user name and the value stored under dengleMD5 from preferences.
     * On code 1, the reply's token, user id, profile fields, accid and acctoken are copied into
     * preferences, islogin becomes true and travellogin false. Any other code, or a failed
     * request, changes nothing.
     */
    private void qingqiu_denglu() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String dengleMD5 = SPUtils.getString(DemoCache.getContext(), "dengleMD5");
        String user_name = SPUtils.getString(DemoCache.getContext(), "user_name");
        params.put( "username" ,user_name  ) ;
        params.put( "password" ,dengleMD5  ) ;
        client.post("https://uapi.service.example/android/api/login" , params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Cleared before the reply's fields are read, so the flag is already false
                    // even if a later line of this handler throws.
                    World.shenfenzhengzhen = false;
                    com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                    String token = data.getString("token");
                    int user_id = data.getIntValue("user_id");
                    String check_identity = data.getString("check_identity"); //根据实名 更改用户信息
                    String accid = data.getString("accid");
                    String acctoken = data.getString("acctoken");

                    String cover = data.getString("cover");
                    String sincerity = data.getString("sincerity");
                    String user_name = data.getString("user_name");
                    String mail = data.getString("mail");
                    String phone = data.getString("phone");
                    int gender = data.getIntValue("gender");
                    String des = data.getString("des");
                    String face_id = data.getString("face_id");
                    SPUtils.put(DemoCache.getContext(), "token", token);
                    SPUtils.put(DemoCache.getContext(), "user_id", user_id);
                    SPUtils.put(DemoCache.getContext(), "sincerity", sincerity);
                    SPUtils.put(DemoCache.getContext(), "score", data.getIntValue("score"));
                    SPUtils.put(DemoCache.getContext(), "islogin", true);
                    SPUtils.put(DemoCache.getContext(), "user_name", user_name);
                    SPUtils.put(DemoCache.getContext(), "phone", phone);
                    SPUtils.put(DemoCache.getContext(), "mail", mail);
                    SPUtils.put(DemoCache.getContext(), "des", des);
                    SPUtils.put(DemoCache.getContext(), "check_identity", check_identity);
                    SPUtils.put(DemoCache.getContext(), "face_id", face_id);
                    SPUtils.put(DemoCache.getContext(), "diyichidenglu", "diyichidenglu");
                    SPUtils.put(DemoCache.getContext(), "accid", accid);
                    SPUtils.put(DemoCache.getContext(), "acctoken", acctoken);
                    SPUtils.put(DemoCache.getContext(), "cover_url", cover);
                    SPUtils.put(DemoCache.getContext(), "gender", gender);
                    // travellogin false marks an account login. The offline observer reads this
                    // key through SPUtils, and the scan button reads a key of the same name from
                    // the spname preferences to choose its path.
                    SPUtils.put(DemoCache.getContext(), "travellogin", false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            }

        });
    }
    /**
     * Relies on initView having found iv_wei02 in onActivityCreated, which runs before onStart.
     * Each start hides the shop tab's marker.
     */
    @Override
    public void onStart() {
        super.onStart();
        iv_wei02.setVisibility(View.GONE);
    }

    /**
     * Removes the online-status observer and ends the slogan loop. The location client is released
     * earlier, in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        isRunning = false;
    }

    /**
     * Releases the location client tied to this view. onCreateView creates a new one through
     * initLocation if the view is built again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Runs on every online-status change. When the status says the SDK will not log in again by
     * itself, this logs out. Unless travellogin is set, it then shows a dialog whose button opens
     * LoginActivity and finishes the host activity.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            Log.e("tag", "User status changed to: " + code);
            if (code.wontAutoLogin()) {
                NIMClient.getService(AuthService.class).logout();
                boolean travellogin =  SPUtils.getBoolean(getActivity(), "travellogin");
                if (!travellogin){
                    new AlertDialog(getActivity()).builder()
                            .setMsg("您的账号已下线")
                            .setPositiveButton("前去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                    }).show();
                }
            }
        }
    };

    /**
     * httpClient is the one created in onCreateView, which runs before this method; reply 333
     * fills the banner list and sets up the pager. initView must run before the refresh setup
     * because it is what finds refreshLayout.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("onActivityCreated", "ee");
        httpClient.doPost ("https://uapi.service.example/android/api/getCarousel",null,333,false);
        initView(mView);
        ProgressLayout header=new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);


        // Pull-to-refresh and load-more behave alike. After 1500 ms both child fragments have
        // onResume called directly so they reload, and then the matching header or footer
        // animation is ended.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hotDestinationFragment2.onResume();
                        hotShopFragment2.onResume();
                        refreshLayout.finishRefreshing();
                    }
                }, 1500);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hotDestinationFragment2.onResume();
                        hotShopFragment2.onResume();
                        refreshLayout.finishLoadmore();

                    }
                }, 1500);
            }
        });


    }

    private HotDestinationFragment2 hotDestinationFragment2;
    private HotShopFragment2 hotShopFragment2;


    private CustomHttpClient httpClient;

    private View mView;


    private ImageView iv_1,iv_2,iv_3;
    /**
     * Markers for the destination and shop tabs; each tab click shows its own marker and hides the
     * other.
     */
    private ImageView iv_wei01,iv_wei02;

    private TextView tv_1, tv_2, tv_3;

    /**
     * Both child fragments are added here, shop first and destination second, so the destination
     * fragment ends up as the visible one. The listeners set on iv_fuwu and ll_moregroup depend on
     * the ButterKnife binding done in onCreateView.
     */
    private void initView(View view) {
        iv_wei01 = (ImageView) mView.findViewById(R.id.iv_wei01);
        iv_wei02 = (ImageView) mView.findViewById(R.id.iv_wei02);

        initFragment4();
        initFragment3();
        tongcheng = false;
        pager = (AutoLoopViewPager) mView.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) mView.findViewById(R.id.indicator);
        refreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        iv_letu = (ImageView) mView.findViewById(R.id.iv_letu_bang);
        iv_travel = (ImageView) mView.findViewById(R.id.iv_travel_bang);
        iv_tongc = (ImageView) mView.findViewById(R.id.iv_tongcheng);
        tv_destination = (TextView) mView.findViewById(R.id.tv_remen_destination);
        mTvRemenDestination2 = (TextView) mView.findViewById(R.id.tv_remen_destination2);
        mTvRemenShop2 = (TextView) mView.findViewById(R.id.tv_remen_shop2);
        mTvMore2 = (TextView) mView.findViewById(R.id.tv_more2);
        mIvMore2 = (ImageView) mView.findViewById(R.id.iv_more2);
        scrollView = (ScrollView) mView.findViewById(R.id.scrollView);
        tv_destination.setOnClickListener(this);
        mTvRemenDestination2.setOnClickListener(this);
        mTvRemenShop2.setOnClickListener(this);
        iv_tongc.setOnClickListener(this);
        iv_travel.setOnClickListener(this);
        iv_letu.setOnClickListener(this);
        iv_fuwu.setOnClickListener(this);
        ll_moregroup.setOnClickListener(this);
        scrollView.setOnTouchListener(this);
        iv_1 = (ImageView) view.findViewById(R.id.iv_1);
        iv_2 = (ImageView) view.findViewById(R.id.iv_2);
        iv_3 = (ImageView) view.findViewById(R.id.iv_3);
        tv_1 = (TextView) view.findViewById(R.id.tv_lable);
        tv_2 = (TextView) view.findViewById(R.id.tv_lable2);
        tv_3 = (TextView) view.findViewById(R.id.tv_lable3);
    }

    /**
     * Handles clicks on the views registered in initView and on iv_locate; IDs not listed fall
     * through with no action.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Shows the destination tab and clears tongcheng, so the "more" row then opens
            // TravelBangActivity.
            case R.id.tv_remen_destination2:
                tongcheng = false;
                iv_wei01.setVisibility(View.VISIBLE);
                iv_wei02.setVisibility(View.GONE);
                initFragment3();
                break;
            case R.id.ll_moregroup:
                //如果Tongcheng是true，则点击是tongcheng.
                if (tongcheng){
                    startActivity(new Intent(DemoCache.getContext(), TongchengActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), TravelBangActivity.class));
                }
                break;
            // type_bang records which list was opened last: true for the travel list here, false
            // for the tongcheng list below. The flag field holds the same value.
            case R.id.iv_travel_bang:
                startActivity(new Intent(getActivity(), TravelBangActivity.class));
                flag = true;
                SPUtils.put(v.getContext(), "type_bang", flag);
                break;
            case R.id.iv_tongcheng:
                startActivity(new Intent(getActivity(), TongchengActivity.class));
                flag = false;
                SPUtils.put(v.getContext(), "type_bang", flag);
                break;
            case R.id.iv_fuwu:
                Log.e("e", "AlertDialog");
                new AlertDialog(getContext()).builder()
                        .setTitle("温馨提示")
                        .setMsg("此功能正在加紧完善，敬请期待.")
                        .setNegativeButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
            case R.id.iv_letu_bang:
                startActivity(new Intent(getActivity(), LetuBangActivity.class));
                break;
            case R.id.tv_remen_destination:
                tv_destination.setBackgroundResource(R.drawable.btn_remenmudidi_pressed);
                break;
            // Mirrors the destination case: shows the shop tab and sets tongcheng, so the "more"
            // row then opens TongchengActivity.
            case R.id.tv_remen_shop2:
                iv_wei01.setVisibility(View.GONE);
                iv_wei02.setVisibility(View.VISIBLE);
                tongcheng = true;
                initFragment4();
                break;
            // Same request as the rl_locate click, so both paths end in onActivityResult.
            case R.id.iv_locate:
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
        }

    }

    /**
     * Adds the destination fragment to the shared container only on first use. It then hides every
     * existing child and shows this one in the same transaction, so both are never shown together.
     * The activity's fragment manager is used, so the container ID must be in the activity's view
     * hierarchy when the transaction runs.
     */
    private void initFragment3() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (hotDestinationFragment2 == null) {
            hotDestinationFragment2 = new HotDestinationFragment2();
            transaction.add(R.id.fl_hot_shop_container2, hotDestinationFragment2);
        }
        hideFragment2(transaction);
        transaction.show(hotDestinationFragment2);
        transaction.commit();
    }

    /**
     * Same pattern as initFragment3, applied to the shop fragment.
     */
    private void initFragment4() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (hotShopFragment2 == null) {
            hotShopFragment2 = new HotShopFragment2();
            transaction.add(R.id.fl_hot_shop_container2, hotShopFragment2);
        }

        hideFragment2(transaction);
        transaction.show(hotShopFragment2);
        transaction.commit();
    }

    /**
     * The null checks cover the first call, when one or both children have not been created yet.
     */
    private void hideFragment2(FragmentTransaction transaction) {
        if (hotDestinationFragment2 != null) {
            transaction.hide(hotDestinationFragment2);
        }
        if (hotShopFragment2 != null) {
            transaction.hide(hotShopFragment2);
        }
    }

    /**
     * Request code shared by both picker launches and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * Called through the ViewBinder's debouncing listeners for the location row, scan button and
     * weather row. The weather row has no case here, so its click does nothing.
     */
    @OnClick({R.id.rl_locate, R.id.iv_scann, R.id.ll_weather})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rl_locate:
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            // Three outcomes. Without travel login and with check_identity "1",
            // MessageCenterActivity opens. Without travel login otherwise, a dialog leads to
            // IdCardAct. With travel login, a dialog leads to LoginActivity. Both dialogs are
            // non-cancelable, and each positive button finishes the host activity after starting
            // the next screen.
            case R.id.iv_scann:
                SharedPreferences preferences = getActivity().getSharedPreferences("spname", Context.MODE_PRIVATE);
                boolean travellogin =   preferences.getBoolean("travellogin",false);
                if (!travellogin) {
                    String check_identity = SPUtils.getString(DemoCache.getContext(), "check_identity");
                    if (check_identity.equals("1")||check_identity=="1"){
                        startActivity(new Intent(getActivity(), MessageCenterActivity.class));

                    }else {
                        new AlertDialog(getContext()).builder()
                                .setMsg("此功能只对实名认证用户开放,是否前去实名认证并填写资料")
                                .setCancelable(false)
                                .setTitle("温馨提示")
                                .setNegativeButton("随便逛逛", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setPositiveButton("去实名", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(v.getContext(), IdCardAct.class));
                                getActivity().finish();
                            }
                        }).show();
                    }

                } else {
                    new AlertDialog(getContext()).builder()
                            .setMsg("此功能只对登录用户开放,请您完成登录")
                            .setCancelable(false)
                            .setTitle("温馨提示")
                            .setNegativeButton("继续浏览", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(DemoCache.getContext(), LoginActivity.class));
                            getActivity().finish();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Last city chosen in the picker; city1 holds the name from the location fix instead.
     */
    String city;
    private String city1;
    /**
     * Only an OK result with data is used. The picked name is shown and sent to getShop whole,
     * whereas the location path sends only its first two characters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                city = data.getStringExtra("picked_city");
                tv_city.setText(city);
                getWeatherData();
                getShop(city);
            }
        }
    }

    private void getWeatherData() {
        String cityname = tv_city.getText().toString();
    }

    private ArrayList<Banner> banlist;

    /**
     * Runs only after banlist is filled, because the adapter's getCount reads it. The indicator is
     * then tied to the pager.
     */
    private void initViewpager() {
        pager.setAdapter(mAdapter);
        indicator.setViewPager(pager);
    }
    /**
     * Recycles page ImageViews: destroyItem returns a removed view to cache, and instantiateItem
     * takes cache[0] before building anything. A new view is created only when the cache is empty.
     */
    private PagerAdapter mAdapter = new PagerAdapter() {
        List<ImageView> cache = new ArrayList<>();

        @Override
        public int getCount() {
            return banlist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            ImageView imageView;
            if (cache.isEmpty()) {
                imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView = cache.remove(0);
            }
            // Glide shows the lunbotu image while loading and on failure, then fades in the banner
            // picture.
            Glide
                    .with(container.getContext())
                    .load(banlist.get(position).getPic_url())
                    .placeholder(R.mipmap.lunbotu)
                    .error(R.mipmap.lunbotu)
                    .crossFade()
                    .into(imageView);

            container.addView(imageView);

            // The listener captures this page's position, and a reused ImageView gets a fresh
            // listener each time it is bound. It passes the banner's jump_url under the key
            // "cover". On API 21 and up, it starts WebActivity with a shared-element transition
            // named "shareView".
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i;
                    i = new Intent(v.getContext(), WebActivity.class);
                    i.putExtra("cover", banlist.get(position).getJump_url());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, "shareView");
                        startActivity(i, options.toBundle());
                    } else {
                        startActivity(i);
                    }
                }
            });


            return imageView;
        }

        // The removed view goes back into cache for the next instantiateItem.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            cache.add((ImageView) object);
        }

    };

    /**
     * Each reply 123 appends to it and nothing here clears it; setPicText reads only its first
     * three entries.
     */
    private List<PicTvInfo> mList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    /**
     * flag is the request number passed to doPost: 123 carries the destination tiles, 333 the
     * banners, and any other number is ignored.
     */
    @Override
    public void onHttpFinishSuccess(int flag, org.json.JSONObject jsonObject) {
        switch (flag) {
            case 123:
                //获取国家地区图片，和旅游城市.
                Log.e("获取图文", ""+jsonObject);
                // Items that cannot be read as objects are logged and skipped, so they never reach
                // mList.
                if (jsonObject.optInt("code")==1) {
                    org.json.JSONArray data = jsonObject.optJSONArray("data");
                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            try {
                                org.json.JSONObject jasonOBJ = data.getJSONObject(i);
                                String pic_url = jasonOBJ.optString("pic_url");
                                String title = jasonOBJ.optString("title");
                                String subtitle = jasonOBJ.optString("subtitle");
                                PicTvInfo PicTvInfo = new PicTvInfo ( pic_url, title ,subtitle );
                                mList.add( PicTvInfo );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("size", "个数"+mList.size());
                        setPicText(mList);
                    }
                }
                break;
                // Each reply replaces the banner list with a new one. The pager is set up only
                // when "data" is an array; otherwise the adapter is never attached.
                case 333:
                //获取轮播图
                    banlist = new ArrayList<Banner>();
                Log.e("JSONArray.length()", "" +jsonObject);
                    org.json.JSONArray js = jsonObject.optJSONArray("data");
                if (js != null) {
                    for (int i = 0; i < js.length(); i++) {
                        try {
                            Banner banner = new Banner( js.getJSONObject(i).optString ( "pic_url")  ,js.getJSONObject(i).optString ( "jump_url") ) ;
                            banlist.add(banner) ;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    initViewpager();
                }
                break;
            default:
                break;
        }

    }
    private void setPicText(final List<PicTvInfo> mList) {
        // Indices 0 to 2 are read here and by the click listener below, so fewer than three items
        // show nothing and attach no click action.
        if (mList != null &&mList.size()>=3){
           //图片
            Glide.with(getActivity()).load(mList.get(0).getPic_url()).into(iv_1);
            Glide.with(getActivity()).load(mList.get(1).getPic_url()).into(iv_2);
            Glide.with(getActivity()).load(mList.get(2).getPic_url()).into(iv_3);

            //文字
            tv_1.setText(mList.get(0).getSubtitle()) ;
            tv_2.setText(mList.get(1).getSubtitle()) ;
            tv_3.setText(mList.get(2).getSubtitle()) ;

        } else {
            return;
        }
        // One listener serves all three tiles. It maps iv_1, iv_2 and iv_3 to indices 0, 1 and 2,
        // and passes that entry's subtitle as "title" together with its pic_url to
        // TravelsActivity.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击旅游图片，跳转到相关旅游网页
                Intent intent = new Intent(v.getContext(), TravelsActivity.class);
                int id = v.getId();
                switch (id) {
                        case  R.id.iv_1:
                             String title = mList.get(0).getSubtitle();
                             String pic_url = mList.get(0).getPic_url();
                             intent.putExtra("title",title);
                             intent.putExtra("pic_url",pic_url);
                             startActivity(intent);
                            break;
                    case  R.id.iv_2:
                         String title2 = mList.get(1).getSubtitle();
                         String pic_url2 = mList.get(1).getPic_url();
                        intent.putExtra("title",title2);
                        intent.putExtra("pic_url",pic_url2);
                        startActivity(intent);
                    break;
                    case  R.id.iv_3:
                        String title3 = mList.get(2).getSubtitle();
                        String pic_url3 = mList.get(2).getPic_url();
                        intent.putExtra("title",title3);
                        intent.putExtra("pic_url",pic_url3);
                        startActivity(intent);
                        break;

                }
            }
        };
        iv_1.setOnClickListener(clickListener);
        iv_2.setOnClickListener(clickListener);
        iv_3.setOnClickListener(clickListener);

    }




    private void setShopData(final List<HotShopBean> shopBeanList) {


        if (shopBeanList != null && shopBeanList.size()>0){
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };

    }




    @Override
    public void onHttpFinishFailure(int flag, String errorMsg) {
    }

    @Override
    public void onDrawableSucess(int flag, Drawable drawable) {
    }
    /**
     * Number of ACTION_MOVE events in the current gesture; it resets to 0 on the ACTION_UP that
     * ends a dragged gesture.
     */
    private int index = 0;

    /**
     * A lift that ends a gesture with at least one move counts as a drag. The page is at the
     * bottom when the content height is no more than the scroll offset plus the visible height.
     * Example: content 2000 px, view 800 px and scrollY 1200 give 2000 <= 2000, so it is at the
     * bottom. Returning false leaves the event to the ScrollView's own scrolling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:

                index++;
                break;

            default:
                break;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
            index = 0;
            ScrollView ss = (ScrollView) v;
            View child = ss.getChildAt(0);
            // 滑到底部
            if (child.getMeasuredHeight() <= ss.getScrollY() + ss.getHeight()) {
                TextView textView = new TextView(getActivity());
                textView.setText("加载数据");
                Log.e("tag", "加载数据");
            }
        }
        return false;
    }

    /**
     * Posts the city to the hot-shop path through HttpUtils. On code 1, each data item becomes a
     * HotShopBean built from photo, shop_name and shop_id, and the list goes to setShopData. A
     * failure or any other code does nothing.
     */
    private void getShop(String city){
        RequestParams params = new RequestParams ();
        params.put("city",city);
        HttpUtils.post("hot/getHotShopIndex", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSON.parseObject(responseString);
                Log.e("获取商家", ""+object);
                List<HotShopBean> shopBeanList = new ArrayList<HotShopBean>();
                int code = object.getIntValue("code");
                if (code==1){
                    JSONArray data = object.getJSONArray("data");
                    for (int i = 0; i <data.size() ; i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        String shop_name = jsonObject.getString("shop_name");
                        String photo = jsonObject.getString("photo");
                        int shop_id = jsonObject.getIntValue("shop_id");

                        HotShopBean hotShopBean = new HotShopBean(photo, shop_name, shop_id);
                        shopBeanList.add(hotShopBean);
                    }
                    Log.e("size_shopBeanList", "个数"+shopBeanList.size());
                    setShopData(shopBeanList);
                }

            }
        });
    }
    //滑动相关↓
    private void initListeners() {
        // The pager's height is unknown until layout, so the listener waits for the first global
        // layout. It removes itself so later layouts do not repeat the work, then stores the
        // height. The scroll listener is attached only after imageHeight is set, so
        // onScrollChanged never runs before the height is known.
        ViewTreeObserver vto = pager.getViewTreeObserver();
        // 这个回调会调用多次，获取完View的高度之后要及时remove掉
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 这里获取到高度之后要及时remove掉
                pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 图片控件的高度
                imageHeight = pager.getHeight();
                GScrollView.setScrollViewListener(MainPagerFragment.this);
            }

        });

    }

    /**
     * ScrollView 滑动的监听器
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Maps scroll offset to title-bar opacity. At or above the top, the bar and title are
        // transparent. Within the pager's height, alpha is 255·y/imageHeight; for example,
        // imageHeight 400 and y 100 give 63.75, cast to 63. Past the pager, the bar, title, city
        // text, locate icon and scan button are fully opaque.
        if (y <= 0) {
            rl_box.setBackgroundColor(Color.argb(0, 255, 255, 255));
            Main_Titles.setTextColor(Color.argb(0, 255, 255, 255));

        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            rl_box.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            Main_Titles.setTextColor(Color.argb((int) alpha, 68, 68, 68));

        } else {
            rl_box.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_locate.setAlpha(255);
            tv_city.setTextColor(Color.argb(255, 68, 68, 68));
            Main_Titles.setTextColor(Color.argb(255, 68, 68, 68));
            scannBtn.setAlpha(255);
        }
    }
    //    api>=21 调用setStatusBarColor设置透明，api>=19 使用半透明状态栏
    protected void setStatusBar() {
        // Lays the content out behind the status bar; the host activity must be attached, which
        // holds when this is called from onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 23以上的系统使用深色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set. On API 23 and up, this call keeps
            // fullscreen layout, adds the light status-bar flag for dark icons, and no longer
            // carries LAYOUT_STABLE from the first branch.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }
    //滑动相关↑
    private AMapLocationClient mLocationClient;
    /**
     * Mirrors the last value written to type_bang by the travel or tongcheng click.
     */
    boolean flag;
}
