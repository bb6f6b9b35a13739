/*
 * Screen with a search box, a city selector, and two tabs that swap ChengxinFragment and
 * JibenFragment inside one container. Tapping a tab sets chengxin_tongcheng, recolours the tabs,
 * and shows that fragment while hiding the other. The search button sends the typed text to
 * whichever fragment the flag selects. Typing switches between the search button and the
 * join-group button. The join button checks stored preference values and then opens the group
 * flow, an identity dialog, or a login dialog. Picking a city goes through CityPickerActivity for
 * a result.
 */
package dxg.dxg_company.travelb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.activity.login.IdCardAct;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.adapter.ResultListAdapter;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.db.DBManager;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.fragment.ChengxinFragment;
import dxg.dxg_company.fragment.JibenFragment;
import dxg.dxg_company.travelb.act.ChooseTuanActivityNote;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;
import dxg.dxg_company.utils.SPUtils;

/**
 * Acts as the click listener for every clickable view, including the title bar's left icon.
 */
public class TravelBangActivity extends SwipeBackActivity implements View.OnClickListener {


    /**
     * Null until tv_chengxin is first tapped, or recovered by the "chengxin" tag after recreation.
     */
    private ChengxinFragment chengxinFragment;


    @Bind(R.id.tv_chengxin)
    TextView tv_chengxin;

    @Bind(R.id.tv_jiben)
    TextView tv_jiben;

    /**
     * Always set once onCreate finishes, because initView calls initJibenFragment; its tag is
     * "jiben".
     */
    private JibenFragment jibenFragment;

    @Bind(R.id.listview_search_result)
    ListView mResultListView;

    @Bind(R.id.iv_search_clear)
    ImageView clearBtn;

    @Bind(R.id.empty_view)
    ViewGroup emptyView;

    @Bind(R.id.tv_cityname)
    TextView tv_cityName;

    @Bind(R.id.ll_location)
    LinearLayout llocation;

    /**
     * Created in initData, which asks it to copy its database file before the adapter is built.
     */
    private DBManager dbManager;

    /**
     * Extra key read from the result Intent returned by CityPickerActivity.
     */
    public static final String KEY_PICKED_CITY = "picked_city";

    /**
     * Pairs the picker launch in onClick with the check in onActivityResult; results with other
     * request codes are ignored there.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;

    /**
     * Holds the name returned by the last successful city pick.
     */
    private String city;

    private ResultListAdapter mResultListAdapter;

    /**
     * tv_sousuo reads it to choose which fragment gets the search.
     */
    private boolean chengxin_tongcheng = false;
    /**
     * Latest text read from et_search, refreshed in onResume and again on each search tap.
     */
    private String search_neirong;
    /**
     * Looked up with findViewById in initView instead of being bound by ButterKnife.
     */
    private EditText et_search;
    private TextView tv_sousuo;

    @Bind(R.id.tv_woyao_zutuan)
    TextView tv_woyao_zutuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_bang);
        // Must follow setContentView so the ids exist; this fills the @Bind fields through the
        // binder.
        ButterKnife.bind(this);
        // After recreation the FragmentManager already holds both fragments. Fetching them by tag
        // stops the init methods from adding second copies to the container.
        if (savedInstanceState != null) {
            chengxinFragment = (ChengxinFragment) getSupportFragmentManager().findFragmentByTag("chengxin");
            jibenFragment = (JibenFragment) getSupportFragmentManager().findFragmentByTag("jiben");
        }
        // initData must run first so that mResultListAdapter exists when initView attaches it to
        // the list.
        initData();
        initView();
    }

    private void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
        tv_sousuo.setOnClickListener(this);
        // The left icon's clicks arrive in onClick as title_leftIco, which finishes the activity.
        new TitleBuilder(this).setTitleText("旅行帮").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
        tv_chengxin.setOnClickListener(this);
        llocation.setOnClickListener(this);
        tv_jiben.setOnClickListener(this);
        tv_woyao_zutuan.setOnClickListener(this);
        // Shows the Jiben tab at start, matching the false default of chengxin_tongcheng.
        initJibenFragment();
        mResultListView.setAdapter(mResultListAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击后显示已保存的城市并隐藏搜索结果
                back(mResultListAdapter.getItem(position).getName());
            }

        });
        clearBtn.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Non-empty text swaps the join button for the search button. For example, typing one
            // character shows tv_sousuo, and deleting it brings back tv_woyao_zutuan.
            @Override
            public void afterTextChanged(Editable s) {
                String neirong = s.toString();

                if (neirong.length() > 0) {
                    tv_woyao_zutuan.setVisibility(View.GONE);
                    tv_sousuo.setVisibility(View.VISIBLE);
                } else {
                    tv_woyao_zutuan.setVisibility(View.VISIBLE);
                    tv_sousuo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the same visibility rule as the TextWatcher, so the buttons match whatever text
        // is present each time the screen returns.
        search_neirong = et_search.getText().toString();

        if (search_neirong.length() > 0) {
            tv_sousuo.setVisibility(View.VISIBLE);
            tv_woyao_zutuan.setVisibility(View.GONE);
        } else {
            tv_sousuo.setVisibility(View.GONE);
            tv_woyao_zutuan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Only hides the result area; the text in et_search is left as it is.
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;

            case R.id.title_leftIco:
                finish();
                break;

            case R.id.ll_location:
                //跳入选择城市
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tv_woyao_zutuan:
                // Reads the boolean "travellogin" from the private "spname" preferences, which is
                // false when the key is absent.
                SharedPreferences spname = getSharedPreferences("spname", Context.MODE_PRIVATE);
                boolean travellogin = spname.getBoolean("travellogin", false);
                Log.e("e", "travellogin= " + travellogin);
                // A false flag leads to the identity check below; a true flag shows the login
                // dialog in the else branch.
                if (!travellogin) {
                    //登录用户进入
                    String check_identity = SPUtils.getString(DemoCache.getContext(), "check_identity");
                    // A stored "check_identity" of "1" opens ChooseTuanActivityNote directly; any
                    // other value shows a dialog offering identity verification.
                    if (check_identity.equals("1") || check_identity == "1") {
                        //实名认证用户进入
                        Intent intent = new Intent(this, ChooseTuanActivityNote.class);
                        startActivity(intent);
                    } else {
                        //stop,非实名用户请先实名认证再去资料填写
                        new AlertDialog(this).builder().setMsg("此功能只对实名认证用户开放,是否前去实名认证并填写资料").setCancelable(false).setTitle("温馨提示")
                                .setNegativeButton("随便逛逛", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens MainActivity without finishing, so this screen
                                        // stays on the back stack.
                                        startActivity(new Intent(TravelBangActivity.this, MainActivity.class));
                                    }
                                })
                                .setPositiveButton("去实名", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(v.getContext(), IdCardAct.class));
                                        // Finishing after the launch means that pressing back from
                                        // IdCardAct does not return here.
                                        finish();
                                    }
                                }).show();
                    }

                } else {
                    new AlertDialog(this).builder().setMsg("此功能只对登录用户开放,请您完成登录").setCancelable(false)
                            .setTitle("温馨提示").setNegativeButton("继续浏览", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TravelBangActivity.this, LoginActivity.class));
                            // As with identity verification, this screen is finished once
                            // LoginActivity is started.
                            finish();
                        }
                    }).show();
                }
                break;
            case R.id.tv_sousuo:

                // Reads the text at tap time rather than relying on the value captured in
                // onResume.
                search_neirong = et_search.getText().toString();
                // chengxinFragment is non-null on the else path, because the flag only becomes
                // true in the tv_chengxin case, which also creates that fragment.
                if (!chengxin_tongcheng) {

                    jibenFragment.onResume01(search_neirong);
                } else {

                    chengxinFragment.onResume01(search_neirong);
                }
                break;
            case R.id.tv_chengxin:
                // Set before the fragment is shown so the next search goes to ChengxinFragment;
                // gold marks the active tab and white the other.
                chengxin_tongcheng = true;
                tv_chengxin.setBackgroundColor(getResources().getColor(R.color.gold));
                tv_jiben.setBackgroundColor(getResources().getColor(R.color.white));
                //诚信的fragment
                initChengxinFragment();
                break;
            case R.id.tv_jiben:
                chengxin_tongcheng = false;
                tv_chengxin.setBackgroundColor(getResources().getColor(R.color.white));
                tv_jiben.setBackgroundColor(getResources().getColor(R.color.gold));
                //基本的fragment
                initJibenFragment();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Runs on every onCreate, so the database copy is requested again after each recreation.
        dbManager = new DBManager(this);
        dbManager.copyDBFile();
        // The adapter starts with null data, and the list shows whatever the adapter later holds.
        mResultListAdapter = new ResultListAdapter(this, null);
    }

    private void back(String city) {
        // Sets the label from the stored "chengshi" preference and then hides the result list.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        tv_cityName.setText(chengshi);
        mResultListView.setVisibility(View.GONE);
    }

    /**
     * 初始化诚信Fragment
     */
    private void initChengxinFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only once, under the tag that onCreate looks up; later calls reuse
        // the same instance.
        if (null == chengxinFragment) {
            chengxinFragment = new ChengxinFragment();
            transaction.add(R.id.fl_chengxin_jiben_container, chengxinFragment, "chengxin");
        }
        // Hiding both before showing leaves only the chosen fragment visible, even when it was
        // just added. Hiding instead of replacing keeps the other fragment's state.
        hideFragment(transaction);
        transaction.show(chengxinFragment);
        transaction.commit();
    }

    /**
     * Hides whichever of the two fragments exist and skips null ones, such as chengxinFragment
     * before its first tap.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (null != chengxinFragment) {
            transaction.hide(chengxinFragment);
        }
        if (null != jibenFragment) {
            transaction.hide(jibenFragment);
        }
    }

    /**
     * 初始化基本Fragment
     */
    private void initJibenFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null == jibenFragment) {
            jibenFragment = new JibenFragment();
            transaction.add(R.id.fl_chengxin_jiben_container, jibenFragment, "jiben");
        }
        hideFragment(transaction);
        transaction.show(jibenFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on the city-picker request with RESULT_OK and a non-null Intent; a cancelled
        // pick leaves the label unchanged.
        if (REQUEST_CODE_PICK_CITY == requestCode &&
                Activity.RESULT_OK == resultCode && null != data) {
            // Marks the location row with a white background once a pick succeeds.
            llocation.setBackgroundResource(R.color.white);
            city = data.getStringExtra(KEY_PICKED_CITY);
            String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
            SPUtils.put(DemoCache.getContext(), "chengshi", chengshi);
            Log.e("chengshichengshi", chengshi + "");
            Log.e("citycity", city + "");
            // The label shows the stored "chengshi" value read just above, while the returned
            // extra stays in city and is logged.
            tv_cityName.setText(chengshi);
        }
    }
}
