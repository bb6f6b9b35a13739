/*
 * Shows a list of tour places for one area, loaded from a remote service, with keyword search and
 * a city picker to switch areas. setTitle wires everything once: it creates the shared HTTP
 * client, starts a single location fix, attaches the search watcher, builds the picker and binds
 * the views. The located city, the picker choice or the text in tv_city each become the area
 * parameter of a post request, and every successful response is passed to initRecyclerview, which
 * replaces the adapter. Search results use the same path but are dropped when the search box has
 * changed since the request was sent.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.fuwu.act.bean.StringBean;
import dxg.dxg_company.fuwu.adapter.EnjoyAdapter;
import dxg.dxg_company.fuwu.bean.EnjoyBean;
import dxg.dxg_company.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as the click handler for the back button, the clear icon, the update label and the ll
 * container, and also receives item clicks from an ItemDialog.
 */
public class EnjoyplacesActivity extends BaseActivity  implements View.OnClickListener, ItemDialog.OnDialogItemClickListener {

    private RecyclerView recyclerview;
    /**
     * Shared by the search request and getData; the picker's area request creates its own client
     * instead.
     */
    private AsyncHttpClient client;
    private EnjoyAdapter adapter;
    private TextView tv_update,tv_city,tv_content;
    /**
     * Built once in initCustomOptionPicker; the null checks before show() guard against the picker
     * not being built yet.
     */
    private OptionsPickerView pvCustomOptions;
    private ImageView iv_clear;
    /**
     * Kept as a field so onDestroy can stop and release the location client started in
     * initLocation.
     */
    private   AMapLocationClient mLocationClient;
    private ViewGroup emptyView;
    private EditText searchBox;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_enjoys;
    }

    @Override
    public void setTitle() {
        findViewById(R.id.back).setOnClickListener(this);
        client=new AsyncHttpClient();
        initLocation();
        initSearch();
        initCustomOptionPicker();
        initView();
    }

    private void initSearch() {
        searchBox = (EditText) findViewById(R.id.et_search);
        iv_clear= (ImageView) findViewById(R.id.iv_search_clear);
        emptyView = (ViewGroup)findViewById(R.id.empty_view);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty keyword hides the clear icon and the empty view and sends no request;
                // any other text sends one request per edit, for example typing three characters
                // sends three posts.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)){
                    iv_clear.setVisibility(View.GONE);
                   emptyView.setVisibility(View.GONE);
                }else {
                    iv_clear.setVisibility(View.VISIBLE);
                    Log.e("搜索text",keyword);
                    getSearchData(keyword);
                }
            }
        });
        iv_clear.setOnClickListener(this);
    }

    private void getSearchData(final String keyword) {
        RequestParams params=new RequestParams();
        params.put("searchText",keyword);
        // Results go into the same RecyclerView as the area list, replacing whatever was shown.
        client.post("https://api.example/app/public/android/Serve/searchTourList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Requests can finish out of order while the user is typing. A response is
                // therefore used only if its keyword still equals the box text: if "ab" was sent
                // and the box now holds "abc", that response is ignored.
                if (!keyword.equals(searchBox.getText().toString())) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(responseString);
                int code = object.getIntValue("code");
                // Only code 1 counts as success; any other code leaves the current list unchanged.
                if (code==1){
                    JSONArray data = object.getJSONArray("data");
                    List< EnjoyBean> list = JSONObject.parseArray(data.toString(),  EnjoyBean.class);
                    initRecyclerview(list);
                    hideKeyBoard();
                }
            }
        });

    }

    /**
     * Requests a single high-accuracy fix; the listener then fills tv_city and offers to keep or
     * change that city.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option=new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        ToastUtil.showToast(EnjoyplacesActivity.this,"定位成功");
                        String city = aMapLocation.getCity();
                        // The city name is shortened to its first two characters for display, so a
                        // four-character name becomes two characters, while a name of two
                        // characters or fewer, or null, is kept as it is. The full name is still
                        // passed to show().
                        String s = city != null && city.length() > 2 ? city.substring(0, 2) : city;
                        tv_city.setText(s);
                        show(city);
                    } else {
                        ToastUtil.showToast(EnjoyplacesActivity.this,"定位失败");
                    }
                }
            }
        });
        mLocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, for example when coming back from the detail screen, using
        // whatever area tv_city shows at that moment.
        getData();
        Log.e("resume","走几次");
    }

    /**
     * "去切换" opens the city picker, and "确定" keeps the located city and reloads with the shortened
     * name now in tv_city.
     */
    private void show(final String city) {
        new AlertDialog(this).builder().setTitle("选择城市").setMsg("当前定位到城市："+city).setPositiveButton("去切换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
            }
        }).setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();

            }
        } ).show();
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // The selection index options1 is used to look up the list field, which getItems filled in
        // the same order as the data given to setPicker, so the position maps to the same city.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1).getPickerViewText();
                Log.e("text","pickerViewText="+tx);
                tv_city.setText(tx);
                RequestParams requestParams=new RequestParams();
                requestParams.put("area",tx);
                Log.e("空?",""+tv_city.getText().toString().trim());
                        AsyncHttpClient client=new AsyncHttpClient();

                        // Sent through a new client rather than the shared one; a response without
                        // a data array leaves the list unchanged.
                        client.post("https://api.example/app/public/android/Serve/getTourListByArea", requestParams,new TextHttpResponseHandler() {

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                JSONObject object = JSONObject.parseObject(s);
                                JSONArray data = object.getJSONArray("data");
                                if (data == null) {
                                    return;
                                }
                                List<EnjoyBean> list = JSONObject.parseArray(data.toString(), EnjoyBean.class);
                                initRecyclerview(list);
                                // initRecyclerview has just installed a new adapter built from
                                // this list, so this refreshes that new adapter.
                                adapter.notifyDataSetChanged();
                            }
                        });

            }
        })

                .setLayoutRes(R.layout.activity_city, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position to the select
                                // listener above, which updates tv_city and loads that area before
                                // the picker closes.
                                pvCustomOptions.returnData();//调用 setPicker（）返回Data
                                pvCustomOptions.dismiss();

                            }
                        });

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling still reloads, using the area currently shown in
                                // tv_city.
                                pvCustomOptions.dismiss();
                                getData();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();

        // items.get(0) requires at least one entry, which the non-empty strings array ensures.
        List<StringBean> items = getItems();
        StringBean pickerViewText = items.get(0);
        Log.e("e","text="+pickerViewText.getPickerViewText());
        pvCustomOptions.setPicker(items);//条件选择器初始化,传递数据
    }

    /**
     * Picker entries in display order; each entry's index becomes its StringBean id and its picker
     * position.
     */
    private static final String[] strings = new String[]{ "阿拉善","阿拉尔","澳门","阿克苏","鞍山","安庆","安康","安顺","阿勒泰","安阳","蚌埠",
            "北京","北海","包头","保山","宝鸡","保定","白沙","亳州","巴音郭楞","百色","毕节","滨州","白银","白城","白山","本溪","保亭","巴彦淖尔",
            "昌吉","承德","长沙","长治","滁州","崇左","常州","池州","澄迈","朝阳","潮州","昌江","常德","郴州","成都","沧州","长春","重庆","赤峰","大连",
            "德宏傣族景颇族自治州","大理白族自治州","东营","定安","丹东","大庆","德州","东莞","大同","定西","恩施","鄂尔多斯","鄂州","抚顺",
            "防城港","阜阳","佛山","福州","阜新","广安","贵港","广州","贵阳","赣州","甘孜","广元","高雄","甘南藏族自治州","固原",
            "桂林","海口","黄冈","黄石","黄山","红河","淮安","鹤壁","淮南","惠州","黑河","合肥","呼伦贝尔","黄南","哈尔滨","湖州",
            "呼和浩特","衡水","海南","淮北","鹤岗","怀化","葫芦岛","邯郸","和田","海南州","菏泽","杭州","贺州",
            "衡阳","哈密","汉中","海北","河源","河池","吉安","荆州","吉林","嘉峪关","酒泉","江苏","金华","金昌","晋中",
            "江门","九江","景德镇","荆门","济宁","嘉兴","济南","晋城","鸡西","锦州","焦作","揭阳","基隆","佳木斯","克拉玛依",
            "开封","喀什","昆明","林芝","连云港","丽江","柳州","吕梁","博乐","六安","辽阳","拉萨","陵水","临高","莱芜",
            "来宾","临汾","娄底","乐东","兰州","凉山","陵水黎族自治县","龙岩","临沂","洛阳","陇南","聊城","乐山",
            "廊坊","绵阳","眉山","牡丹江","马鞍山","梅州","茂名","南通","南京","怒江","南平","南阳","宁德","南充","南投",
            "宁波","南宁","内江","南昌","莆田","萍乡","攀枝花","平顶山","普洱","盘锦","屏东县","平凉","齐齐哈尔","庆阳",
            "琼中","迁安","黔南布依族苗族自治州","清远","曲靖","琼海","泉州","秦皇岛","青岛","日喀则","日照","上海","四平","沈阳",
            "商洛","神农架","三门峡","遂宁","宿迁","上饶","商丘","韶关","深圳","朔州","三明","绍兴","松原","苏州","汕头","十堰",
            "石嘴山","宿州","邵阳","随州","石家庄","三亚","通辽","铁岭","天水",
            "台州","台北","台中","吐鲁番","泰州","通化","屯昌","台南","太原","唐山","铜仁","天津","铜川","渭南","武汉",
            "万宁","乌鲁木齐","威海","乌兰察布","五指山","吴忠","武威","潍坊","无锡","梧州","温州","芜湖",
            "文昌","兴安盟","湘潭","忻州","锡林郭勒","徐州","香港","西安",
            "新余","厦门","信阳","咸宁","许昌","咸阳","新乡","西宁","新北","邢台","西双版纳傣族自治州",
            "宣城","湘西","孝感","襄阳","扬州","伊犁","鹰潭","玉树","云浮",
            "伊春","盐城","玉林","延边","阳江","宜宾","益阳","宜春","榆林","烟台","阳泉","营口","银川","雅安","岳阳",
            "宜昌","延安","永州","运城","漳州","周口","中卫","张家口","枣庄","肇庆","珠海","衢州","淄博","镇江","舟山","郑州","漯河","株洲",
            "泸州","张家界","自贡","中山","张掖","湛江","驻马店","遵义","儋州","濮阳"};

    /**
     * Appends one StringBean per name to the shared list and returns that same list, so calling it
     * a second time would add every name again.
     */
    private List<StringBean> getItems(){

        for (int i=0;i<strings.length;i++){
            StringBean stringBean=new StringBean(i,strings[i]);
            list.add(stringBean);
        }
        return list;
    }
    /**
     * Initialised as a field, so it exists before setTitle runs; it holds the picker's city data
     * and is read by the select listener.
     */
    List<StringBean> list=new ArrayList<>();


    private void getData() {
        RequestParams params=new RequestParams();
        // The area is whatever text tv_city shows, trimmed; it can be the two-character located
        // name, a picker entry or an ItemDialog item.
        params.put("area",tv_city.getText().toString().trim());
        client.post("https://api.example/app/public/android/Serve/getTourListByArea", params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only this request shows a failure toast; the search and picker requests ignore
                // failures.
                ToastUtil.showToast(EnjoyplacesActivity.this,"加载失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                JSONArray data = object.getJSONArray("data");
                if (data == null) {
                    return;
                }
                List< EnjoyBean> list = JSONObject.parseArray(data.toString(),  EnjoyBean.class);
                initRecyclerview(list);
            }
        });
    }

    private void initRecyclerview(final List<EnjoyBean> list) {
        // Each call installs a new layout manager and a new adapter instead of updating the old
        // one, so the previous list and its click listener are discarded.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
         adapter = new EnjoyAdapter(this,list,R.layout.item_enjoy);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EnjoyplacesActivity.this, EnjoyPlaceActivity.class);
                // The position indexes the list passed in for this adapter, so a click always
                // refers to the list currently shown.
                int lj_id = list.get(position).getLj_id();
                intent.putExtra("id",lj_id);
                Log.e("id","lj_id="+lj_id);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        recyclerview= (RecyclerView) findViewById(R.id.recyclerview);
        tv_update= (TextView) findViewById(R.id.tv_update);
        tv_city= (TextView) findViewById(R.id.tv_city);
        tv_content= (TextView) findViewById(R.id.tv_content);
        tv_update.setOnClickListener(this);
        // A tap on the ll container only hides the keyboard.
        findViewById(R.id.ll).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id. ll:

                hideKeyBoard();
                break;
            case R.id.iv_search_clear:
                // Clearing the text also triggers afterTextChanged with an empty keyword, which
                // hides the same two views and sends no request.
                searchBox.setText("");
                emptyView.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
                break;
            case  R.id.back:
                finish();
                break;
            case R.id.tv_update:
                if (pvCustomOptions!=null){
                    pvCustomOptions.show();
                }
                break;
        }

    }

    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The token of the focused view is needed to hide the keyboard; when nothing has focus,
        // nothing is hidden.
        if (inputMsg.isActive()) {
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView
                        .getWindowToken(), 0); // 隐藏键盘
            }
        }
    }

    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        switch (requestCode){
            case 1:
                Log.e("e","item="+item);
                tv_city.setText(item);
                break;
        }
    }
}
