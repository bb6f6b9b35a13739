/*
 * Loads groups from a getGroups endpoint and shows them in a pull-to-refresh list, using
 * search_type game and group_type 5; tapping a row opens TuanDetailInfoActivity. initEvents wires
 * the views and asks for page 1. A pull-down refresh reloads page 1 through qingqiu_show, which
 * clears list and rebuilds the adapter. Load-more advances num and calls qingqiu_show01, which
 * appends the next page to the same list. Both request methods turn each JSON group into a
 * ShouYeLuXing_entity, choosing a level icon from score, a type badge from group_type and a corner
 * mark from user_mark. The fields list, num and search_neirong are shared by the refresh
 * callbacks, both request methods and the click listener, and setUserVisibleHint sets or clears
 * static flags on World.
 */
package dxg.dxg_company.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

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
 * Each request builds its parameters from SPUtils values read at call time. A change of login,
 * city or coordinates therefore takes effect at the next refresh or load-more, and nothing in this
 * class needs resetting.
 */
public class TongChengFragment03 extends BaseFragment {
	private int page = 1;
	private TwinklingRefreshLayout twRefresh;
	private ListView lv_listview;
	/**
	 * One list object backs both the adapter and the click listener. qingqiu_show clears and
	 * refills it, and qingqiu_show01 appends to it. A row position in the ListView is therefore
	 * also an index into this list.
	 */
	private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
	/**
	 * Shown only when there are no rows: after a reply whose code is not 1, or after a failed
	 * first-page request while list is empty. It is hidden again by a successful first-page load
	 * and on every onStart.
	 */
	private LinearLayout lly_hide;
	/**
	 * client and params are replaced by a new instance at the start of each request method.
	 * Nothing cancels an earlier request, so a reply that is still pending keeps its own handler
	 * and can still change list.
	 */
	private AsyncHttpClient client;
	private RequestParams params;
	/**
	 * user_id and token are reread from SPUtils before every request rather than cached once. They
	 * are sent with each page.
	 */
	private int user_id;
	private String token;
	/**
	 * This is the page number last asked for. qingqiu_show sets it, onRefresh resets it to 1,
	 * onLoadMore adds 1 before sending, and a failed load-more takes 1 off, but never below 1.
	 */
	private int num=1;
	// The search text of the list shown, which load-more sends again.
	private String search_neirong = "";
	@Override
	protected void initEvents() {
		// initView must run first. It assigns lly_hide, lv_listview and twRefresh, which the
		// response handlers of qingqiu_show dereference.
		initView();
		// The first load asks for page 1 with an empty search text. This also stores "" as the
		// search text that later load-more calls send.
		qingqiu_show(num, "");

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_internaltional_group;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each time the fragment starts, the empty-state view is hidden, even if the last reply
		// had no rows. A later empty or failed reply can show it again. This line dereferences
		// lly_hide, so initView must already have run.
		lly_hide.setVisibility(View.GONE);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
			// Only the visibility flags on World change here. No data is reloaded when the tab
			// becomes visible or hidden.
			if (isVisibleToUser) {

				// Becoming visible sets only the 03 flag. The other four flags are left as they
				// are.
				World.Tongcheng_chengxin03 = true;
				
			} else {
				// Becoming hidden clears the 01, 02, 04 and 05 flags. It does not touch the 03
				// flag.
				World.Tongcheng_chengxin02 = false;
				World.Tongcheng_chengxin01 = false;
				World.Tongcheng_chengxin04 = false;
				World.Tongcheng_chengxin05 = false;
				
				// fragment不再用户可见，用户不能与fragment进行交互的时候调用
			}
	}

	private void initView() {
		// All three views come from mRootView, so the root layout must be inflated before
		// initEvents runs.
		lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
		lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
		twRefresh = (TwinklingRefreshLayout) mRootView
				.findViewById(R.id.refresh);
		// The layout is put into its refreshing state before the refresh listener below is
		// attached.
		twRefresh.startRefresh();
		// The header is built with the context from DemoCache, not with the fragment's activity.
		SinaRefreshView headerView = new SinaRefreshView(
				DemoCache.getContext());
		headerView.setArrowResource(R.drawable.arrow);
		// The color is ARGB, so the 0xff alpha byte makes the header text fully opaque.
		headerView.setTextColor(0xff745d5c);

		twRefresh.setHeaderView(headerView);
		twRefresh.setOverScrollBottomShow(false);
		// Both callbacks wait 1000 ms before sending the request. Each creates a Handler without a
		// Looper argument, so it is bound to the looper of the thread that calls the listener.
		twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// Refresh always returns to page 1 and passes "" as the search text. A
						// search that was active before is dropped, and later load-more pages are
						// unfiltered.
						num = 1;
						qingqiu_show(num,"");
						// finishRefreshing runs right after the request is queued, not when the
						// reply arrives. The header closes before the new rows are shown.
						twRefresh.finishRefreshing();
					}
				}, 1000);
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				// Load-more uses the same 1000 ms delay as refresh and runs on the same looper.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// num is advanced before the request is sent. An empty load still moves on,
						// while a failed one steps num back so the same page is asked for again.
						num++;
						qingqiu_show01(num);
						// As with refresh, the footer closes once the request is sent. A slow or
						// failing reply no longer has a visible indicator.
						twRefresh.finishLoadmore();
					}
				}, 1000);

			}
		});

		// Clicks read straight from list, so they see whatever the last successful reply put
		// there.
		lv_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent intent_detail = new Intent(
								DemoCache.getContext(),
								TuanDetailInfoActivity.class);
						// position indexes list directly. This works because the adapter was built
						// on this same list object and no header rows are added.
						intent_detail.putExtra("group_id",
								list.get(position).getGroup_id());
						// group_type arrives as a string and is parsed here. A value that is not a
						// whole number throws NumberFormatException when the row is tapped.
						intent_detail.putExtra("group_type", Integer.parseInt(list
								.get(position).getGroup_type()));
						// Every row from this fragment opens the detail screen with the same fixed
						// type_title, whatever the group's own type_title from the server is.
						intent_detail.putExtra("type_title","同城基本团");
						startActivity(intent_detail);
					}
				});

	}



	/**
	 * Sends page num with the given search text and, on code 1, replaces the whole list with the
	 * reply's groups. Callers are initEvents and onRefresh, both with "" as the text. It also
	 * sends the stored city, latitude and longitude, which qingqiu_show01 does not. The fields are
	 * updated first, so a load-more after this call continues from this page and search text.
	 */
	public void qingqiu_show(int num,String search_neirong){
		// The parameter has the same name as the field, so this.num is needed to update the shared
		// page counter.
		this.num = num;
		this.search_neirong = search_neirong;
		//从sp里面找到本地城市名称和经度纬度
		String chengshi = SPUtils.getString(DemoCache.getContext(),"chengshi" );
		String Latitude = SPUtils.getString(DemoCache.getContext(),"Latitude" );
		String Longitude = SPUtils.getString(DemoCache.getContext(),"Longitude" );
		// A fresh client is made for each call, and the previous one is not cancelled.
		client = new AsyncHttpClient();
		params = new RequestParams();
		//从sp里面读出登陆返回的参数
		user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
		token = SPUtils.getString(DemoCache.getContext(), "token");
		//添加网络请求需要的参数
		params.put("user_id", user_id);
		params.put("token", token);
		params.put("place", chengshi);
		// search_type and group_type are fixed for this fragment. Only page, search_text and the
		// location values change between calls.
		params.put("search_type", "game");
		params.put("group_type", 5);
		params.put("page",num);
		params.put("search_text",search_neirong);
		params.put("lat",Latitude);//发送纬度
		params.put("lan",Longitude);//发送经度
		// The post is asynchronous. The method returns at once, and list and the views change only
		// later, inside onSuccess or onFailure.
		client.post("https://api.service.example/android/api/getGroups", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						// The body is decoded with the platform default charset.
						String body_remenluxingtuan = new String(responseBody);
						Log.e("body_remenluxingtuan", "body = "
								+ body_remenluxingtuan);
						com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body_remenluxingtuan);
						// getIntValue gives 0 when code is missing. Such a reply goes to the else
						// branch below, the same as any code other than 1.
						int code = jsonObject.getIntValue("code");
						Log.e("code", "code = " + code);
						if (code == 1) {
							// Clearing first makes a first-page load replace all rows, so earlier
							// pages do not stay below the new ones.
							list.clear();
							lly_hide.setVisibility(View.GONE);
							JSONArray js = jsonObject.getJSONArray("data");

							// Rows are added in the order of the data array. An empty array leaves
							// list empty, but lly_hide stays hidden here.
							for (int i = 0; i < js.size(); i++) {
								JSONObject groups_jb = js.getJSONObject(i);

								String place_start = groups_jb
										.getString("place_start");
								String place_start_s[] = place_start.split(" ");


								String group_cover = groups_jb.getString("cover");
								String payment_mode = groups_jb.getString("payment_mode");
								String group_name = groups_jb.getString("group_name");
								String look_over = groups_jb.getString("look_over");
								String limit_man = groups_jb.getString("limit_man");
								String limit_woman = groups_jb.getString("limit_woman");
								String lack_man = groups_jb.getString("lack_man");
								String lack_woman = groups_jb.getString("lack_woman");
								String cost = groups_jb.getString("mean_spend");

								// Only the first 10 characters of each time are kept, read as
								// whole seconds. A 13-character value keeps its first 10, and a
								// 10-character value is unchanged. A value shorter than 10
								// characters throws StringIndexOutOfBoundsException.
								String start_time = groups_jb.getString(
										"start_time").substring(0, 10);
								String return_time = groups_jb.getString(
										"return_time").substring(0, 10);
								// times runs before the Long parsing below. A 10-digit value above
								// 2147483647 throws NumberFormatException inside times, before the
								// row is built.
								String start_time1 = times(start_time);
								String return_time1 = times(return_time);

								// A new formatter is made for every group. Its output uses the
								// device's default locale and time zone.
								@SuppressLint("SimpleDateFormat") SimpleDateFormat ee = new SimpleDateFormat(
										"yyyy年MM月dd日");
								// The 10-digit strings are seconds. They are multiplied by 1000L
								// to get the milliseconds that Date expects.
								long lcc_start = Long.valueOf(start_time);
								long lcc_end = Long.valueOf(return_time);
								String time_start = ee.format(new Date(
										lcc_start * 1000L));
								String time_last = ee.format(new Date(
										lcc_end * 1000L));

								// In the yyyy年MM月dd日 output, index 4 is 年 and index 7 is 月.
								// substring(6, 10) therefore takes the second month digit, 月 and
								// both day digits, four characters in all, provided the year has
								// four digits.
								String group_start_time = time_start.substring(6,
										10);
								String group_return_time = time_last.substring(6,
										10);
								// group_id is read as an int and becomes 0 when missing. The click
								// listener later sends it as the group_id extra.
								int group_id = groups_jb.getIntValue("group_id");
								// group_type stays a string because both the badge choice below
								// and the click listener work on its text. equals is called on it,
								// so the field must be present.
								String group_type = groups_jb.getString("group_type");
								int score = groups_jb.getIntValue("score");
								String status_title = groups_jb
										.getString("status_title");
								String type_title = groups_jb
										.getString("type_title");

								Log.e("group_name", "" + group_name);
								Log.e("look_over", "" + look_over);

								// seed and agang come from the nested user_mark object and are
								// compared with equals below. user_mark and both of its keys must
								// therefore be present for the row to be built.
								com.alibaba.fastjson.JSONObject obj = groups_jb.getJSONObject("user_mark");
								String seed = obj.getString("seed");
								String agang = obj.getString("agang");
								// Score picks the level icon by ranges that include their upper
								// bound: up to 5000 gives s1, (5000,20000] s2, (20000,40000] s3,
								// (40000,70000] s4, (70000,120000] s5, (120000,200000] s6, and
								// anything above 200000 gives s7. So a score of 5000 gets s1 and
								// 5001 gets s2. A score of 0 or below takes the first branch, and
								// the group then gets s1. This includes a missing score, which
								// getIntValue reads as 0.
								if (score <= 5000) {
									// Group types "1", "3" and "5" get the txt_cheng badge, and
									// any other value gets txt_jiben. The test is on exact
									// strings, so " 1" or "01" counts as another type.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										// seed "1" always gives the gold corner, whatever agang
										// is.
										if (seed.equals("1")) {
											// Every list.add in this chain passes the same fields
											// in the same order. Only the level icon (second
											// argument), the type badge (third) and the last
											// argument change from branch to branch.
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s1,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											// This corner needs seed exactly "0" together with
											// agang exactly "1". For example, seed "0" with agang
											// "0" falls through to the next branch.
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												// This branch takes every remaining case, such as
												// seed "2", or seed "0" with agang other than "1".
												// It passes the plain int 1 as the last argument
												// instead of a drawable id.
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: a group of type "2" with score 3000 and seed
										// "1" gets s1, txt_jiben and gold.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s1,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (5000 < score && score <= 20000) {

									// Example: score 12000 with group_type "3" and seed "1" lands
									// here and gets s2, txt_cheng and gold.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s2,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											// Example: score 5001, seed "0" and agang "1" gives s2
											// with the bangyouhui_jiaobiao corner.
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: score 20000 is still inside this range, so a
										// type "4" group with seed "1" gets s2, txt_jiben and
										// gold.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s2,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (20000 < score && score <= 40000) {
									// Example: score 30000 with group_type "5" lands here and gets
									// s3 with txt_cheng. The corner depends on seed and agang as
									// in the s1 range.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s3,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: score 40000 is the top of the s3 range. A type
										// "2" group there with seed "1" gets s3, txt_jiben and
										// gold.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s3,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (40000 < score && score <= 70000) {
									// Example: score 50000 with group_type "1" and seed "0" gets
									// s4 with txt_cheng. If agang is "1" the corner is
									// bangyouhui_jiaobiao; otherwise the last argument is 1.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s4,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
													R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: score 70000 is still s4. A type "2" group there
										// with seed "1" gets txt_jiben and gold.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s4,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (70000 < score && score <= 120000) {
									// Example: score 100000 with group_type "3" lands here and
									// gets s5 with txt_cheng.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s5,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: score 120000 is the top of the s5 range. A type
										// "4" group there with seed "1" gets s5, txt_jiben and
										// gold.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s5,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									}
								} else if (120000 < score && score <= 200000) {
									// Example: score 150000 with group_type "5" lands here and
									// gets s6 with txt_cheng.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s6,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: score 200000 is still s6, because only scores
										// strictly above it reach the s7 branch.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s6,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									}

								} else if (200000 < score) {
									// This range has no upper bound. Score 200001, and any larger
									// score up to the int maximum, gets s7 here.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s7,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										// Example: score 250000, group_type "2", seed "0" and
										// agang "0" gives s7, txt_jiben and the plain 1 as the
										// last argument.
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s7,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,
														lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								}
							}
							// A new adapter is made on each successful first-page load, using the
							// same list object the click listener reads.
							ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(
									DemoCache.getContext(), list);
							// Setting a new adapter takes the ListView back to its first row.
							// After a refresh, the list starts from the top.
							lv_listview.setAdapter(adapter);
						}else{
							// Any reply whose code is not 1 empties the list, puts an empty
							// adapter in place and shows lly_hide. Earlier rows disappear even if
							// they came from a good load before.
							list.clear();
							ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(
									DemoCache.getContext(), list);
							lv_listview.setAdapter(adapter);
							lly_hide.setVisibility(View.VISIBLE);
						}
					}

					// Network and HTTP errors keep the list and the adapter as they are. A short
					// message is shown, and lly_hide too when no rows are loaded. The delayed
					// runnable has already closed the refresh or load-more indicator.
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
										  Throwable error) {
						Toast.makeText(DemoCache.getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
						if (list.isEmpty()) {
							lly_hide.setVisibility(View.VISIBLE);
						}
					}
				});

	}

	/**
	 * Loads page num and appends its rows to list without clearing it. Unlike qingqiu_show, it
	 * sends no lat or lan; search_text is the one kept by qingqiu_show.
	 */
	private void qingqiu_show01(int num) {
		// The city is reread from SPUtils here too, so a city change made between pages applies to
		// the next page.
		String chengshi = SPUtils.getString(DemoCache.getContext(),"chengshi" );

		// As in qingqiu_show, a fresh client and params object replace the fields, and any pending
		// request is left running.
		client = new AsyncHttpClient();
		params = new RequestParams();
		//从sp里面读出登陆返回的参数
		user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
		token = SPUtils.getString(DemoCache.getContext(), "token");
		//添加网络请求需要的参数
		params.put("user_id", user_id);
		params.put("token", token);
		params.put("place", chengshi);
		params.put("search_type", "game");
		params.put("group_type", 5);
		// The page sent is the num passed in, which onLoadMore has already advanced. After page 1,
		// the first load-more asks for page 2.
		params.put("page",num);
		params.put("search_text",search_neirong);

		client.post("https://api.service.example/android/api/getGroups", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String body_remenluxingtuan = new String(responseBody);
						Log.e("body_remenluxingtuan", "body = "
								+ body_remenluxingtuan);
						com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body_remenluxingtuan);
						int code = jsonObject.getIntValue("code");
						Log.e("code", "code = " + code);
						// A reply whose code is not 1 has no else branch. list and the adapter
						// stay as they are, no message is shown, and num keeps its advanced value.
						if (code == 1) {
							// list is not cleared, so the new groups go after the rows from
							// earlier pages.
							JSONArray js = jsonObject.getJSONArray("data");

							// An empty data array adds nothing. The adapter is still rebuilt
							// below, with the same rows.
							for (int i = 0; i < js.size(); i++) {

								JSONObject groups_jb = js.getJSONObject(i);

								String place_start = groups_jb
										.getString("place_start");
								String place_start_s[] = place_start.split(" ");

								String group_cover = groups_jb.getString("cover");
								String payment_mode = groups_jb.getString("payment_mode");
								String group_name = groups_jb.getString("group_name");
								String look_over = groups_jb.getString("look_over");
								String limit_man = groups_jb.getString("limit_man");
								String limit_woman = groups_jb.getString("limit_woman");
								String lack_man = groups_jb.getString("lack_man");
								String lack_woman = groups_jb.getString("lack_woman");
								String cost = groups_jb.getString("mean_spend");


								// The same 10-character truncation and second-based parsing as in
								// qingqiu_show apply. The length and int-range limits described
								// there hold here too.
								String start_time = groups_jb.getString(
										"start_time").substring(0, 10);
								String return_time = groups_jb.getString(
										"return_time").substring(0, 10);
								String start_time1 = times(start_time);
								String return_time1 = times(return_time);

								@SuppressLint("SimpleDateFormat") SimpleDateFormat ee = new SimpleDateFormat(
										"yyyy年MM月dd日");
								long lcc_start = Long.valueOf(start_time);
								long lcc_end = Long.valueOf(return_time);
								String time_start = ee.format(new Date(
										lcc_start * 1000L));
								String time_last = ee.format(new Date(
										lcc_end * 1000L));

								String group_start_time = time_start.substring(6,
										10);
								String group_return_time = time_last.substring(6,
										10);
								int group_id = groups_jb.getIntValue("group_id");
								String group_type = groups_jb.getString("group_type");
								// score becomes 0 when missing, so such a group gets the s1 icon
								// on appended pages as well.
								int score = groups_jb.getIntValue("score");
								String status_title = groups_jb
										.getString("status_title");
								String type_title = groups_jb
										.getString("type_title");

								Log.e("group_name", "" + group_name);
								Log.e("look_over", "" + look_over);

								com.alibaba.fastjson.JSONObject obj = groups_jb.getJSONObject("user_mark");
								String seed = obj.getString("seed");
								String agang = obj.getString("agang");
								// The score ranges match qingqiu_show, from up to 5000 for s1 to
								// above 200000 for s7. A score of 0 or less gets s1.
								if (score <= 5000) {
									// The badge and corner rules are the same as in qingqiu_show:
									// types "1", "3" and "5" get txt_cheng, and seed and agang
									// choose the corner.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s1,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s1,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s1,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (5000 < score && score <= 20000) {

									// Example: score 20000 lands here as the top of the range, and
									// 20001 goes to the s3 branch.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s2,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s2,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s2,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (20000 < score && score <= 40000) {
									// Example: score 35000 with group_type "1" and seed "1" is
									// appended with s3, txt_cheng and gold.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s3,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s3,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s3,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (40000 < score && score <= 70000) {
									// Example: score 40001 is the lowest score that reaches s4.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s4,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s4,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s4,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (70000 < score && score <= 120000) {
									// Example: score 70001 is the lowest score that reaches s5.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s5,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s5,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s5,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														1));
											}
										}
									}
								} else if (120000 < score && score <= 200000) {
									// Example: score 120001 is the lowest score that reaches s6.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s6,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s6,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s6,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									}

								} else if (200000 < score) {
									// Example: score 300000 with group_type "5" and seed "1" is
									// appended with s7, txt_cheng and gold.
									if ((group_type.equals("1"))
											|| (group_type.equals("3"))
											|| (group_type.equals("5"))) {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s7,
													R.drawable.txt_cheng,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_cheng,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									} else {
										if (seed.equals("1")) {
											list.add(new ShouYeLuXing_entity(
													group_cover,
													R.drawable.s7,
													R.drawable.txt_jiben,
													group_name,
													"",
													start_time1,
													return_time1,
													limit_man,
													limit_woman,
													cost,lack_man,
													lack_woman,
													payment_mode,
													group_name,
													look_over,
													group_id,
													group_type,
													R.drawable.gold));
										}else{
											if(seed.equals("0")&&agang.equals("1")){
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,
														R.drawable.bangyouhui_jiaobiao));
											}else{
												list.add(new ShouYeLuXing_entity(
														group_cover,
														R.drawable.s7,
														R.drawable.txt_jiben,
														group_name,
														"",
														start_time1,
														return_time1,
														limit_man,
														limit_woman,
														cost,lack_man,
														lack_woman,
														payment_mode,
														group_name,
														look_over,
														group_id,
														group_type,1));
											}
										}
									}
								}
							}
							// This is the same adapter rebuild as on the first page. list now
							// holds every loaded page, so the new adapter shows all of them. The
							// scroll position is kept so the list does not jump back to the top.
							ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(
									DemoCache.getContext(), list);
							Utils.setAdapterKeepingPlace(lv_listview, adapter);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
										  Throwable error) {
						// The field is named through the outer class because the parameter num
						// hides it. Example: a failed request for page 3 sets num back to 2, so
						// the next load-more asks for page 3 again. A failure at num 1 leaves it
						// at 1.
						if (TongChengFragment03.this.num > 1) {
							TongChengFragment03.this.num--;
						}
						// Unlike qingqiu_show, a failed load-more never shows lly_hide, because
						// rows from earlier pages are still listed.
						Toast.makeText(DemoCache.getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * Turns a seconds string into month and day text with no year, for the start and return times
	 * stored in each row. The string is parsed twice: first by Long.valueOf, whose result is not
	 * used for formatting, then by Integer.parseInt, whose result is.
	 */
	public String times(String time) {
		// The pattern holds only month and day. Two times a whole year apart give the same text.
		SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
		long lt = Long.valueOf(time);
		// Integer.parseInt only accepts values up to 2147483647. A larger 10-digit seconds value
		// throws NumberFormatException here, even though Long.valueOf on the line before accepts
		// it.
		int i_time = Integer.parseInt(time);
		// Multiplying the int by 1000L turns the product into a long. The millisecond value
		// therefore does not overflow even at the int maximum.
		String times = sdr.format(new Date(i_time * 1000L));

		return times;

	}
}
