/*
 * Lists the current user's orders with the fixed order_status filter sent as 待使用, optionally
 * narrowed by a category label, in a ListView inside a pull-to-refresh layout. Pull-down and tab
 * visibility call qingqiu_show, which fetches one page and replaces the shared list. Pull-up calls
 * qingqiu_show01, which fetches the next page and appends to the same list. Both requests read the
 * page index from num and the label from tx. Each response rebuilds the adapter from the whole
 * list.
 */
package dxg.dxg_company.mine.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.WoDeDingDan_adapter;
import dxg.dxg_company.dangwei_entity.WoDeDingDan_entity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;

import org.apache.http.Header;

@SuppressWarnings("all")
public class WaitUseFragment extends BaseFragment
{
	private ListView lv_listview;
	private RecyclerView rv_allorder;
	private TwinklingRefreshLayout trl_allorder;
	/**
	 * Holds every order loaded for the current category, so page 0 replaces it and later pages
	 * append to it.
	 */
	private ArrayList<WoDeDingDan_entity> list=new ArrayList<>();
	/**
	 * Page index sent as "page": 0 after a refresh, raised by one for each load-more.
	 */
	private int num=0;
	/**
	 * Category label chosen in the UI; it picks the order_type sent with each request.
	 */
	private String tx="";

	/**
	 * Setup only wires the refresh layout; the first data request comes from setUserVisibleHint or
	 * dingdan.
	 */
	@Override
	protected void initEvents()
	{
		ninVew();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_wait_use;
	}

	private void ninVew()
	{
		trl_allorder= (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh_allorder);
		SinaRefreshView headerView=new SinaRefreshView(getActivity());
		headerView.setArrowResource(R.drawable.arrow);
		headerView.setTextColor(getResources().getColor(R.color.gold));
		trl_allorder.setHeaderView(headerView);
		lv_listview= (ListView) mRootView.findViewById(R.id.lv_listview);
		LoadingView loadingview=new LoadingView(getActivity());
		trl_allorder.setBottomView(loadingview);
		trl_allorder.setOverScrollRefreshShow(false);
		// Refresh is started before the listener below is set.
		trl_allorder.startRefresh();
		trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				// After a 2000 ms delay the page resets to 0 and the list is re-requested;
				// finishRefreshing runs as soon as the request is sent, before its response
				// arrives.
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						num=0;
						qingqiu_show(num,tx);
						trl_allorder.finishRefreshing();
					}
				},2000);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						// The page is raised before the request so it names the next page; the
						// failure handler of qingqiu_show01 lowers it again.
						num++;
						qingqiu_show01(num,tx);
						trl_allorder.finishLoadmore();
					}
				},2000);
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			World.dingdan03=true;
			// The category label is read again from preferences each time the tab is shown, and
			// the list is requested again from page 0.
			tx= SPUtils.getString(DemoCache.getContext(),"txtx");
			num=0;
			qingqiu_show(num,tx);
		}
		else
		{
			World.dingdan03=false;
		}
	}

	/**
	 * Switches to another category label and reloads from page 0, replacing the current list.
	 */
	public void dingdan(String tx)
	{
		this.tx=tx;
		num=0;
		qingqiu_show(num,tx);
	}
	/**
	 * Fetches page num for label tx and replaces the list with the result.
	 */
	private void qingqiu_show(int num,String tx)
	{
		AsyncHttpClient client=new AsyncHttpClient();
		RequestParams params=new RequestParams();
		int user_id= SPUtils.getInt(DemoCache.getContext(),"user_id");
		String token= SPUtils.getString(DemoCache.getContext(),"token");
		params.put("user_id",user_id);
		params.put("token",token);
		// Labels are checked in order, and the first match sets order_type; an unmatched label
		// sends no order_type at all.
		if (tx=="酒店" || tx.equals("酒店"))
		{
			params.put("order_type","HOTEL");
		}
		else if (tx=="导游" || tx.equals("导游"))
		{
			params.put("order_type","GUIDE");
		}
		else if (tx=="火车票" ||tx.equals("火车票"))
		{
			params.put("order_type","TRAIN");
		}
		else if (tx=="最近使用" ||tx.equals("最近使用"))
		{
			params.put("order_type","LATELY");
		}
		else if (tx=="商品" ||tx.equals("商品"))
		{
			params.put("order_type","BUY");
		}

		params.put("order_status","待使用");
		params.put("page",num);
		client.post("https://uapi.example/android/api/getUserOrderLists",params,new AsyncHttpResponseHandler()
		{


			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				String body=new String(responseBody);
				Log.e("body_all_dingdan","body = "+body);
				// The body is parsed as a JSON object, and only a code of 1 counts as success.
				JSONObject jsonObject= JSON.parseObject(body);
				int code=jsonObject.getIntValue("code");
				Log.e("code","code = "+code);
				if (code==1)
				{
					// Clearing first makes this a replace, so rows from earlier pages or
					// categories never linger.
					list.clear();
					JSONArray data = jsonObject.getJSONArray("data");
					for (int i = 0; i <data.size() ; i++)
					{
						JSONObject jo= (JSONObject) data.get(i);
						String order_no = jo.getString("order_no");
						String subject = jo.getString("subject");
						String body01 = jo.getString("body");
						String price = jo.getString("price");
						int paid = jo.getIntValue("paid");
						int is_use = jo.getIntValue("is_use");
						int refunded = jo.getIntValue("refunded");
						Log.e("order_noorder_no",""+order_no );
						Log.e("subjectsubject",""+subject );
						Log.e("body01body01",""+body01 );
						Log.e("paidpaid",""+paid );
						Log.e("is_useis_use",""+is_use );
						Log.e("refundedrefunded",""+refunded );

						// Each order gets two display labels from paid, is_use and refunded. For
						// example, paid 1 with is_use 0, refunded 1 and price "5" gives the
						// refunded label, while the same order with price "0" gives 待使用. Orders
						// with paid other than 0 or 1, or with is_use outside 0–2, are left out.
						if (paid==1)
						{
							if (is_use==0)
							{
								if (refunded==1 && !"0".equals(price))
								{
									list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","已退款",paid,is_use,refunded));
								}
								else
								{
									list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","待使用",paid,is_use,refunded));
								}
							}
							else if (is_use==1)
							{
								list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","去评价",paid,is_use,refunded));
							}
							else if (is_use==2)
							{
								list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","已完成",paid,is_use,refunded));
							}
						}
						else if (paid==0)
						{
							list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"待支付","去支付",paid,is_use,refunded));
						}


					}
					Log.e("list0000",""+String.valueOf(list));
					// A new adapter is built over the shared list each time instead of updating
					// the old one.
					WoDeDingDan_adapter adapter=new WoDeDingDan_adapter(getActivity(),list);
					lv_listview.setAdapter(adapter);

				}
				else
				{

					// On a non-1 code the loaded rows are cleared and an empty adapter is set, so
					// stale orders do not stay on screen under the server's message.
					int size = list.size();
					if(size > 0 ){
						list.removeAll(list);
						WoDeDingDan_adapter madapter = new WoDeDingDan_adapter(DemoCache.getContext(), list);
						madapter.notifyDataSetChanged();
						lv_listview.setAdapter(madapter);
					}
					String msg = jsonObject.getString("msg");
					Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				// A network failure leaves the list and num unchanged and only shows a toast.
				Toast.makeText(DemoCache.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Fetches page num for label tx and appends the result to the list; it builds the same request
	 * as qingqiu_show.
	 */
	private void qingqiu_show01(int num,String tx)
	{
		AsyncHttpClient client=new AsyncHttpClient();
		RequestParams params=new RequestParams();
		int user_id= SPUtils.getInt(DemoCache.getContext(),"user_id");
		String token= SPUtils.getString(DemoCache.getContext(),"token");
		params.put("user_id",user_id);
		params.put("token",token);

		if (tx=="酒店" || tx.equals("酒店"))
		{
			params.put("order_type","HOTEL");
		}
		else if (tx=="导游" || tx.equals("导游"))
		{
			params.put("order_type","GUIDE");
		}
		else if (tx=="火车票" ||tx.equals("火车票"))
		{
			params.put("order_type","TRAIN");
		}
		else if (tx=="最近使用" ||tx.equals("最近使用"))
		{
			params.put("order_type","LATELY");
		}
		else if (tx=="商品" ||tx.equals("商品"))
		{
			params.put("order_type","BUY");
		}

		params.put("order_status","待使用");
		params.put("page",num);
		client.post("https://uapi.example/android/api/getUserOrderLists",params,new AsyncHttpResponseHandler()
		{


			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				String body=new String(responseBody);
				Log.e("body_all_dingdan","body = "+body);
				JSONObject jsonObject= JSON.parseObject(body);
				int code=jsonObject.getIntValue("code");
				Log.e("code","code = "+code);
				if (code==1)
				{
					// Unlike qingqiu_show, the list is not cleared, so new orders follow the ones
					// already shown.
					JSONArray data = jsonObject.getJSONArray("data");
					for (int i = 0; i <data.size() ; i++)
					{
						JSONObject jo= (JSONObject) data.get(i);
						String order_no = jo.getString("order_no");
						String subject = jo.getString("subject");
						String body01 = jo.getString("body");
						String price = jo.getString("price");
						int paid = jo.getIntValue("paid");
						int is_use = jo.getIntValue("is_use");
						int refunded = jo.getIntValue("refunded");
						Log.e("order_noorder_no",""+order_no );
						Log.e("subjectsubject",""+subject );
						Log.e("body01body01",""+body01 );
						Log.e("paidpaid",""+paid );
						Log.e("is_useis_use",""+is_use );
						Log.e("refundedrefunded",""+refunded );

						if (paid==1)
						{
							if (is_use==0)
							{
								if (refunded==1 && !"0".equals(price))
								{
									list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","已退款",paid,is_use,refunded));
								}
								else
								{
									list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","待使用",paid,is_use,refunded));
								}
							}
							else if (is_use==1)
							{
								list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","去评价",paid,is_use,refunded));
							}
							else if (is_use==2)
							{
								list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"支付成功","已完成",paid,is_use,refunded));
							}
						}
						else if (paid==0)
						{
							list.add(new WoDeDingDan_entity(order_no,subject,body01,price,"待支付","去支付",paid,is_use,refunded));
						}


					}
					Log.e("list0000",""+String.valueOf(list));
					// The first visible row is saved before the adapter is replaced and restored
					// afterwards; otherwise each load-more would jump the list back to the top.
					int pos=lv_listview.getFirstVisiblePosition();
					WoDeDingDan_adapter adapter=new WoDeDingDan_adapter(getActivity(),list);
					lv_listview.setAdapter(adapter);
					lv_listview.setSelection(pos);
				}
				else
				{

					// A non-1 code here keeps the pages loaded so far and shows the server's
					// msg as a toast.
					String msg = jsonObject.getString("msg");
					Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				// This rolls back the increment made before the request, so the next load-more
				// asks for the same page again. For example, num 2 becomes 3 for the request, and
				// on failure it returns to 2, so the retry asks for page 3 again.
				WaitUseFragment.this.num--;
				Toast.makeText(DemoCache.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
