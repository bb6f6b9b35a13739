/*
 * City picker page: it copies and opens a city database, shows all cities in a list indexed by a
 * side letter bar, filters them through a search box, and runs a one-shot AMap location to fill
 * the adapter's located-city entry. Choosing a city from the adapter's city entries or from the
 * search results returns name and code to the host activity as RESULT_OK and finishes it.
 * initEvents fixes the order: initData builds the database manager and both adapters, initView
 * attaches them and the listeners, and initLocation creates the client that the locate button and
 * onDestroy later use.
 */
package dxg.dxg_company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.CityListAdapter;
import dxg.dxg_company.adapter.ResultListAdapter;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.db.DBManager;
import dxg.dxg_company.model.City;
import dxg.dxg_company.model.LocateState;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.StringUtils;
import dxg.dxg_company.view.SideLetterBar;

import java.util.List;

public class InternalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are filled by the generated binder, which is why they have package access
     * rather than private.
     */
    @Bind(R.id.listview_all_city)
    ListView mListView;
    @Bind(R.id.listview_search_result)
    ListView mResultListView;
    @Bind(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @Bind(R.id.et_search)
    EditText searchBox;
    @Bind(R.id.iv_search_clear)
    ImageView clearBtn;
    @Bind(R.id.empty_view)
    ViewGroup emptyView;
    @Bind(R.id.tv_letter_overlay)
    TextView overlay;

    /**
     * Created in initData and used by the search watcher to query cities by keyword.
     */
    private DBManager dbManager;

    private CityListAdapter mCityAdapter;

    private ResultListAdapter mResultAdapter;

    /**
     * Loaded once from the database and shared with mCityAdapter; the main list's click handler
     * indexes into it by position.
     */
    private List<City> mAllCities;


    public static final String KEY_PICKED_CITY = "picked_city";
    private static final String KEY_PICKED_CODE= "picked_code";
    /**
     * Created in initLocation and reused by the locate button and onDestroy, so both depend on
     * initEvents having run.
     */
    private AMapLocationClient mLocationClient;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_internal;
    }

    @Override
    protected void initEvents() {
        initData();
        initView();
        initLocation();
    }
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored, leaving the adapter in whatever locate state it had.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();//城区信息
                        double Latitude=aMapLocation.getLatitude();//精确纬度
                        double Longitude= aMapLocation.getLongitude();//精确经度
                        // Coordinates are saved as strings under Latitude and Longitude, and only
                        // on a successful fix.
                        SPUtils.put(DemoCache.getContext(),"Latitude", ""+Latitude);
                        SPUtils.put(DemoCache.getContext(),"Longitude", ""+Longitude);
                        Log.e("LatitudeLatitude",""+Latitude);
                        Log.e("LongitudeLongitude",""+Longitude);
                        Log.e("citycitycitycity",""+city);
                        Log.e("districtdistrictdist",""+district);
                        // The adapter receives one display string built from city and district
                        // rather than the raw fields.
                        String location = StringUtils.extractLocation(city,district);
                        mCityAdapter.updateLocateState(LocateState.SUCCESS, location);
                    } else {
                        mCityAdapter.updateLocateState(LocateState.FAILED, null);
                    }
                }
            }
        });
        mLocationClient.startLocation();
    }

    private void initView() {
        mListView.setAdapter(mCityAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("item","click" +
                        ""+position+"city= "+mAllCities.get(position).getName()+"code= "+mAllCities.get(position).getCode()
                       );

            }
        });
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Scrolls the main list so the first city under the touched letter is at the top;
                // the overlay set above shows the letter while touching.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty box hides the clear button, empty view and result list, revealing the
                // full list again.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    List<City> result = dbManager.searchCity(keyword);
                    // Null and empty results are treated alike and show the empty view; otherwise
                    // the results adapter is given the new list.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("name","name= "+mResultAdapter.getItem(position).getName());
                Log.e("l","c= "+mResultAdapter.getItem(position).getCode());
                // A result tap returns the chosen city's name and code through back, ending the
                // picker.
                back(mResultAdapter.getItem(position).getName(),mResultAdapter.getItem(position).getCode());
            }
        });
        clearBtn.setOnClickListener(this);
    }

    private void initData() {
        // copyDBFile runs before getAllCities so the database file is in place before the first
        // query.
        dbManager = new DBManager(getActivity());
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(getActivity(), mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name,String code) {
                Log.e("l2","c2= "+code+" name="+name);
                back(name,code);
            }

            @Override
            public void onLocateClick() {
                // Switching to LOCATING first gives the adapter a pending state until the listener
                // sets SUCCESS or FAILED.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                mLocationClient.startLocation();
            }
        });
        // Starts without data; the search watcher supplies a list on the first non-empty match.
        mResultAdapter = new ResultListAdapter(getActivity(), null);
    }

    /**
     * Sends the city under KEY_PICKED_CITY and the code under the literal key code, also saves the
     * city under chengshi in shared preferences, then finishes the host; the host must have been
     * started for a result to receive them.
     */
    private void back(String city,String code) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        Log.i("i","code= "+code);
        data.putExtra("code", code);
        SPUtils.put(DemoCache.getContext(),"chengshi", city);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text also fires afterTextChanged, which applies the same hiding as
                // the calls that follow.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
            // Finishing here sets no result of its own.
            case R.id.back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending request, then releases the client; both rely on initLocation having
        // run.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
