/*
 * Shows a paged list of groups fetched from a remote getGroups endpoint, with pull-to-refresh and
 * load-more. initEvents finds the views and requests page 1. Pulling down resets the page counter
 * to 1 and reloads. Pulling up raises the counter and appends the next page. Both loaders turn
 * each JSON item into a ShouYeLuXing_entity row with a level icon, a type label and a corner mark,
 * all kept in the one list field that every adapter is built over. The num and search_neirong
 * fields carry the current page and search text between calls, and tapping a row opens
 * TuanDetailInfoActivity for that row's group.
 */
package dxg.dxg_company.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouYeTongCheng_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * All state lives in instance fields shared by the view setup, the two loaders and their network
 * callbacks. Replies arrive asynchronously, so a field such as num may change between a request
 * being sent and its reply being handled; the load-more failure handler checks for this before it
 * touches num.
 */
public class TongChengFragment02 extends BaseFragment{
	/**
	 * Rows behind every adapter set on lv_listview. qingqiu_show clears and refills it,
	 * qingqiu_show01 appends to it, and the item click indexes into it by position. Every adapter
	 * is built over this same list, so a row's position on screen equals its index here.
	 */
	private ArrayList<ShouYeLuXing_entity> list=new ArrayList<ShouYeLuXing_entity>();
	/**
	 * Empty-state view. It is shown only when the first-page loader gets a code other than 1, and
	 * hidden again on start and on any reply with code 1.
	 */
	private LinearLayout lly_hide;
	/**
	 * Rebuilt for each request, so the field only ever holds the parameters of the most recent
	 * call from either loader.
	 */
	private RequestParams params;
	private ListView lv_listview;
	/**
	 * user_id and token are read from SPUtils just before each request and sent with it, so a
	 * change stored there applies to the next call.
	 */
	private int user_id;
	private String token;
	/**
	 * A new client is made for every request and replaces this reference; earlier requests still
	 * deliver their replies to their own handlers.
	 */
	private AsyncHttpClient client;
	/**
	 * Page number of the last page requested. It starts at 1, a refresh sets it back to 1,
	 * load-more raises it by one, and a failed load-more may step it back.
	 */
	private int num=1;
	// The search text of the list shown, which load-more sends again.
	private String search_neirong = "";
	/**
	 * Holds both the pull-down header and the pull-up load-more gestures. Its listener is set in
	 * intiView.
	 */
	private TwinklingRefreshLayout refreshLayout;

	@Override
	protected void initEvents() {
		// The views must be found before the first request is sent, because the reply handler
		// writes to lly_hide and lv_listview.
		intiView();
		// Starts on page 1 with an empty search text. qingqiu_show stores both values in the
		// fields, which later load-more calls read.
		qingqiu_show(num,"");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Relies on intiView having already assigned lly_hide. The empty-state view is hidden each
		// time the fragment starts, whatever the last reply was; a new first-page reply decides
		// again whether to show it.
		lly_hide.setVisibility(View.GONE);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When this page becomes visible it sets its own World flag, Tongcheng_chengxin02. When it
		// is hidden it clears the flags numbered 01, 03, 04 and 05 and leaves 02 as it is.
		if (isVisibleToUser) {
			World.Tongcheng_chengxin02=true;
		} else {
			World.Tongcheng_chengxin01=false;
			World.Tongcheng_chengxin03=false;
			World.Tongcheng_chengxin04=false;
			World.Tongcheng_chengxin05=false;
		}
	}

	@Override
	public int getLayoutId() {
		// The layout must contain views with the ids lly_hide, lv_listview and refreshLayout,
		// which intiView looks up; a missing id leaves the matching field null.
		return R.layout.fragment_internal_group;
	}
	private void intiView() {
		lly_hide=(LinearLayout)mRootView.findViewById(R.id.lly_hide);
		lv_listview=(ListView)mRootView.findViewById(R.id.lv_listview);
		refreshLayout=(TwinklingRefreshLayout)mRootView.findViewById(R.id.refreshLayout);
		// Starts the refresh state straight away, before the header view and the listener below
		// are set up.
		refreshLayout.startRefresh();

		// The header is built with the app context from DemoCache rather than the fragment's own
		// context. The arrow drawable and text color only change how the header looks.
		SinaRefreshView sinaRefreshView=new SinaRefreshView(DemoCache.getContext());
		sinaRefreshView.setArrowResource(R.drawable.arrow);
		sinaRefreshView.setTextColor(0xff745D5C);
		refreshLayout.setHeaderView(sinaRefreshView);
		refreshLayout.setOverScrollBottomShow(false);

		//设置下拉刷新和上拉刷新监听
		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				// new Handler() binds to the looper of the thread that calls onRefresh. The reload
				// runs 2000 ms later on that same thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Resetting the field first means the next load-more raises it to 2 and
						// continues from page 2.
						num=1;
						// Passing an empty string clears any stored search text, so a load-more
						// after a refresh also sends an empty search_text.
						qingqiu_show(num,"");
						// This is called right after the request is sent, not when the reply
						// arrives, so the spinner can stop before the list changes.
						refreshLayout.finishRefreshing();
					}
				},2000);
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				// Load-more uses the same 2000 ms delay on the calling thread's looper before
				// asking for the next page.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The page number is raised before the request is sent. It stays raised
						// whatever the reply is; only a failed request steps it back.
						num=num+1;
						// qingqiu_show01 receives the raised value. Its failure handler compares
						// that value with the field to decide whether to step the field back.
						qingqiu_show01(num);
						// As with refreshing, the load-more indicator is closed as soon as the
						// request is sent, before any reply.
						refreshLayout.finishLoadmore();
					}
				},2000);
			}
		});
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent=new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
				intent.putExtra("group_id",list.get(i).getGroup_id());
				// group_type arrives as a string and is parsed to an int here, so it must be
				// numeric text or parseInt throws NumberFormatException.
				intent.putExtra("group_type",Integer.parseInt(list.get(i).getGroup_type()));
				// The title extra is the same fixed text for every row, whatever the row's own
				// group_type or type_title.
				intent.putExtra("type_title","同城基本团");
				startActivity(intent);
			}
		});

	}
	/**
	 * Loads page num with the given search text and replaces the whole list with the reply. It
	 * stores num and search_neirong in the fields before sending, so load-more continues from this
	 * page with the same search. Unlike qingqiu_show01 it also sends lat and lan.
	 */
	public void qingqiu_show(int num, String search_neirong) {
		this.num = num;
		this.search_neirong = search_neirong;
		// City, latitude and longitude are read from SPUtils on every call, so values stored there
		// since the last call apply to this request.
		String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
		String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
		String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
		client = new AsyncHttpClient();
		params = new RequestParams();
		user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
		token = SPUtils.getString(DemoCache.getContext(), "token");
		params.put("user_id", user_id);
		params.put("token", token);
		params.put("place", chengshi);
		params.put("lat", Latitude);
		params.put("lan", Longitude);
		// search_type and group_type are fixed for this page. The group_type sent here does not
		// pick the row label; that comes from each returned item's own group_type.
		params.put("search_type", "cate");
		params.put("group_type", 5);
		// page carries num as passed in, which is 1 for the initial load and for every refresh.
		params.put("page", num);
		params.put("search_text", search_neirong);
		client.post("https://uapi.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				// new String(bytes) decodes the body with the platform default charset.
				String body = new String(bytes);
				Log.e("body_remenluxingtuan", "body = " + body);
				// fastjson parses the body into an object. getIntValue gives 0 when code is
				// missing, so such a reply takes the empty-list branch below.
				JSONObject jsonObject= JSON.parseObject(body);
				int code = jsonObject.getIntValue("code");
				Log.e("code", "code = " + code);
				if(code==1) {
					lly_hide.setVisibility(View.GONE);
					// Clearing before the loop makes this a replacement: after a refresh the list
					// holds only the items of page num, not earlier pages.
					list.clear();
					JSONArray js=jsonObject.getJSONArray("data");
					// Items are handled in the order the server sends them, and each one adds
					// exactly one row.
					for(int j=0;j<js.size();j++){
						JSONObject object=js.getJSONObject(j);
						String place_start=object.getString("place_start");
						String[] get_place_start=place_start.split( " ");
						String group_cover=object.getString("cover");
						String payment_mode=object.getString("payment_mode");
						String group_name=object.getString("group_name");
						String look_over=object.getString("look_over");
						String limit_man=object.getString("limit_man");
						String limit_woman=object.getString("limit_woman");
						String lack_man=object.getString("lack_man");
						String lack_woman=object.getString("lack_woman");
						String cost=object.getString("mean_spend");
						// substring(0,10) keeps the first ten characters, so a 13-digit value such
						// as 1500000000123 becomes 1500000000 seconds. The string must have at
						// least ten characters.
						String start_time=object.getString("start_time").substring(0,10);
						String return_time=object.getString("return_time").substring(0,10);
						// times turns each ten-digit seconds value into the month-and-day text
						// passed to the row.
						String start_time1=times(start_time);
						String return_time1=times(return_time);
						// The same seconds are formatted again with a full year, month and day
						// pattern. l * 1000 is long arithmetic, so the product to milliseconds
						// does not overflow.
						SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
						long l = Long.valueOf(start_time);
						long l2 = Long.valueOf(return_time);
						String time_start = format.format(new Date(l * 1000));
						String time_last = format.format(new Date(l2 * 1000));
						String start_year = time_start.substring(6, 10);
						String last_year = time_last.substring(6, 10);
						// getIntValue gives 0 when group_id is missing. This is the id a row click
						// later sends to the detail screen.
						final int group_id=object.getIntValue("group_id");
						// group_type, seed and agang are read as strings and then compared with
						// equals called on them below, so each item must carry all three fields.
						final String group_type=object.getString("group_type");
						int score=object.getIntValue("score");

						String status_title=object.getString("status_title");
						String type_title=object.getString("type_title");
						Log.e("group_name",""+group_name);
						Log.e("look_over",""+look_over);
						String seed=object.getString("seed");
						String agang=object.getString("agang");
						// Score picks the level icon passed second to the entity. The bands are
						// upper-inclusive: up to 5000 gives s1, 5001 to 20000 s2, 20001 to 40000
						// s3, 40001 to 70000 s4, 70001 to 120000 s5, 120001 to 200000 s6, and
						// above 200000 s7. A score of 0 or less takes the first branch, so the item
						// gets s1. getIntValue gives 0 when score is missing, so such items get s1
						// too.
						if(score<=5000){
							// Types "1", "3" and "5" get the txt_cheng label; any other group_type
							// string gets txt_jiben in the else branch.
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								// The last constructor argument is the corner mark. seed "1" gives
								// gold. seed "0" together with agang "1" gives
								// bangyouhui_jiaobiao. Anything else passes the plain number 1
								// instead of a drawable id.
								if(seed.equals("1")){
									// group_name fills two argument slots and an empty string
									// fills another; what each slot shows is decided by
									// ShouYeLuXing_entity.
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									// Example: seed "0" with agang "1" gives bangyouhui_jiaobiao,
									// but seed "2" with agang "1" falls to the last case, because
									// seed must be exactly "0".
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(5000<score && score<=20000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(20000<score && score<=40000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(40000<score && score<=70000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(70000<score && score<=120000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}

							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(120000<score && score<=200000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}

							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(200000<score){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}

							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}
					}
					// A new adapter over the same list replaces the old one. Unlike the load-more
					// path, this setAdapter call does not try to keep the current scroll position.
					ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
					lv_listview.setAdapter(adapter);
				}else{
					// On any code other than 1 the list is emptied and an empty adapter is set, so
					// old rows disappear, and lly_hide is shown in their place.
					list.clear();
					ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
					lv_listview.setAdapter(adapter);
					lly_hide.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

			}
		});
	}
	/**
	 * Loads page num and appends its items to the existing list. Unlike qingqiu_show, it sends no
	 * lat or lan; search_text is the one kept by qingqiu_show. A non-1 code changes nothing, so the end of the pages leaves the
	 * list as it is. A failed request steps num back, so the next load-more asks for that page again.
	 */
	private void qingqiu_show01(final int num) {
		// City is read fresh on each call, as in qingqiu_show, while lat and lan are not sent at
		// all.
		String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
		client = new AsyncHttpClient();
		params = new RequestParams();
		user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
		token = SPUtils.getString(DemoCache.getContext(), "token");
		params.put("user_id", user_id);
		params.put("token", token);
		params.put("place", chengshi);
		params.put("search_type", "cate");
		params.put("group_type", 5);
		params.put("page", num);
		params.put("search_text", search_neirong);
		client.post("https://uapi.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				String body = new String(bytes);
				Log.e("body_remenluxingtuan", "body = " + body);
				JSONObject jsonObject= JSON.parseObject(body);
				int code = jsonObject.getIntValue("code");
				Log.e("code", "code = " + code);
				// Example: the list holds pages 1 and 2, num is 3, and the reply code is 0. The
				// list still holds two pages, and the next load-more asks for page 4.
				if(code==1) {
					// Hiding lly_hide here clears an empty-state view left by an earlier
					// first-page reply, once a later page does return items.
					lly_hide.setVisibility(View.GONE);
					// There is no clear here, so the loop appends after the rows already in list,
					// keeping the earlier pages above the new ones.
					JSONArray js=jsonObject.getJSONArray("data");
					for(int j=0;j<js.size();j++){
						JSONObject object=js.getJSONObject(j);
						String place_start=object.getString("place_start");
						String[] get_place_start=place_start.split( " ");
						String group_cover=object.getString("cover");
						String payment_mode=object.getString("payment_mode");
						String group_name=object.getString("group_name");
						String look_over=object.getString("look_over");
						String limit_man=object.getString("limit_man");
						String limit_woman=object.getString("limit_woman");
						String lack_man=object.getString("lack_man");
						String lack_woman=object.getString("lack_woman");
						String cost=object.getString("mean_spend");
						// The same ten-character cut and seconds-based timestamps are used as in
						// the first-page loader, with the same length requirement.
						String start_time=object.getString("start_time").substring(0,10);
						String return_time=object.getString("return_time").substring(0,10);
						String start_time1=times(start_time);
						String return_time1=times(return_time);
						SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
						long l = Long.valueOf(start_time);
						long l2 = Long.valueOf(return_time);
						String time_start = format.format(new Date(l * 1000));
						String time_last = format.format(new Date(l2 * 1000));
						String start_year = time_start.substring(6, 10);
						String last_year = time_last.substring(6, 10);
						final int group_id=object.getIntValue("group_id");
						final String group_type=object.getString("group_type");
						// Rows are built by the same band, type and seed rules as in qingqiu_show.
						// A change to one copy must be made in the other too, or first pages and
						// later pages will show the same item differently.
						int score=object.getIntValue("score");

						String status_title=object.getString("status_title");
						String type_title=object.getString("type_title");
						Log.e("group_name",""+group_name);
						Log.e("look_over",""+look_over);
						String seed=object.getString("seed");
						String agang=object.getString("agang");
						// Same score bands as the first-page loader. Items with a score of 0 or
						// less, or no score, get s1.
						if(score<=5000){
							// As on the first page, types "1", "3" and "5" get txt_cheng and all
							// other types get txt_jiben.
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(5000<score && score<=20000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(20000<score && score<=40000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(40000<score && score<=70000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(70000<score && score<=120000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}

							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(120000<score && score<=200000){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}

							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}else if(200000<score){
							if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}

							}else{
								if(seed.equals("1")){
									list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
								}else{
									if(seed.equals("0") && agang.equals("1")){
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
									}else {
										list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,group_name,"",start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
									}
								}
							}
						}
					}
					// The adapter is rebuilt over the grown list, so the new rows appear after the
					// earlier pages. The scroll position is kept so the list does not jump back to
					// the top.
					ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
					Utils.setAdapterKeepingPlace(lv_listview, adapter);
				}

			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				// The field is compared with the page this request asked for, so a refresh that
				// reset num to 1 in the meantime is not undone. Example: num is raised from 2 to 3
				// and page 3 fails, so num goes back to 2 and the next load-more asks for page 3
				// again. If a refresh had already set num to 1, then 1 is not 3 and num stays 1.
				if (TongChengFragment02.this.num == num) {
					TongChengFragment02.this.num = num - 1;
				}
			}
		});
	}
	// Formats a Unix timestamp in seconds as month and day
	public String times(String time){
		// Formats in the device's default time zone and locale, since no zone or locale is given
		// to SimpleDateFormat.
		SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
		Long l = Long.valueOf(time);
		// Integer.parseInt accepts values only up to 2147483647; a larger string throws
		// NumberFormatException. Multiplying by 1000L does the product in long, so 2147483647
		// seconds becomes 2147483647000 ms with no int overflow.
		String d = sdr.format(new Date(Integer.parseInt(time) * 1000L));
		return d;
	}

}
