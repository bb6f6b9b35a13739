/*
 * Hosts JibenFragment01 and ChengxinFragment01 in one container and switches between them by
 * hiding one and showing the other; chengxin_tongcheng records which one is showing. A search
 * field puts a search button in place of tv_woyao_zutuan whenever it holds text, and pressing
 * search hands that text to the visible fragment. tv_woyao_zutuan is gated first by a login flag
 * in SharedPreferences, then by a stored identity value, before it opens ChooseTuanActivityNote. A
 * location bar opens a city picker and shows the city it returns.
 */
package dxg.dxg_company.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.activity.login.IdCardAct;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.fragment.act.ZuTongchengActivity;
import dxg.dxg_company.travelb.act.ChooseTuanActivityNote;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;

public class TongchengActivity extends FragmentActivity implements View.OnClickListener {
    private TextView tv_chengxin, tv_jiben;
    private JibenFragment01 jibenFragment;
    private ChengxinFragment01 chengxinFragment;//fragment
    private boolean chengxin_tongcheng = false;//执行程信同城 fragment的标志  false显示基本fragment  ，true 显示诚信fragment
    //地方选择
    private TextView tv_cityname;
    private LinearLayout ll_location;
    private static final int REQUEST_CODE_PICK_CITY = 233;//地区选择请求码
    private TextView tv_sousuo;
    private EditText et_search;//搜索  和  我要组团
    private TextView tv_woyao_zutuan;
    private String city;//城市
    String search_neirong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongcheng);
        // After recreation the fragment manager restores both fragments itself, so they are found
        // again by the tags used when adding them. Without this, initJibenFragment would add a
        // second JibenFragment01 over the restored one.
        if (savedInstanceState != null) {
            chengxinFragment = (ChengxinFragment01) getSupportFragmentManager().findFragmentByTag("chengxin");
            jibenFragment = (JibenFragment01) getSupportFragmentManager().findFragmentByTag("jiben");
        }
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("同城帮").setLeftIco(R.drawable.nav_icon_back_default).
                setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_woyao_zutuan = (TextView) findViewById(R.id.tv_woyao_zutuan);
        tv_woyao_zutuan.setOnClickListener(this);
        tv_chengxin = (TextView) findViewById(R.id.tv_chengxin);
        tv_jiben = (TextView) findViewById(R.id.tv_jiben);
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        tv_cityname = (TextView) findViewById(R.id.tv_cityname);
        ll_location.setOnClickListener(this);
        tv_chengxin.setOnClickListener(this);
        tv_jiben.setOnClickListener(this);
        tv_sousuo.setOnClickListener(this);
        // Shows JibenFragment01 first, matching the initial false of chengxin_tongcheng.
        initJibenFragment();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String neirong = s.toString();

                // Any non-empty text, even spaces, shows the search button in place of
                // tv_woyao_zutuan.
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
        // Reapplies the watcher's rule from the field's current text each time the activity
        // returns to the foreground.
        search_neirong = et_search.getText().toString();

        if (search_neirong.length() > 0) {
            tv_sousuo.setVisibility(View.VISIBLE);
            tv_woyao_zutuan.setVisibility(View.GONE);
        } else {

            tv_sousuo.setVisibility(View.GONE);
            tv_woyao_zutuan.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(TongchengActivity.this, ZuTongchengActivity.class);

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_location:
                Intent intent01 = new Intent(this, CityPickerActivity.class);
                // The result comes back to onActivityResult under this request code.
                startActivityForResult(intent01, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tv_woyao_zutuan:
                SharedPreferences share = getSharedPreferences("spname", Context.MODE_PRIVATE);
                // Defaults to false when never stored. When true, the login dialog is shown and
                // the flow stops there; the identity check runs only when it is false.
                boolean islogin = share.getBoolean("travellogin", false);
                if (islogin) {
                    //提示登陆
                    new AlertDialog(this).builder().
                            setMsg("此功能只对登录用户开放,请您完成登录").setCancelable(false)
                            .setTitle("温馨提示")
                            .setNegativeButton("继续浏览", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TongchengActivity.this, LoginActivity.class));
                            // finish() removes this screen, so backing out of the login screen
                            // does not return here.
                            finish();
                        }
                    }).show();
                } else {
                    //需要判断用户是否已经实名认证
                    String yes_no = SPUtils.getString(DemoCache.getContext(), "check_identity");
                    if (!(yes_no.equals("1")) && !(yes_no == "1")) {
                        //给提示 去实名认证,
                        new AlertDialog(this).builder().setMsg("此功能只对实名认证用户开放,是否前去实名认证并填写资料").setCancelable(false).setTitle("温馨提示")
                                .setNegativeButton("随便逛逛", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens MainActivity without finishing, so this screen
                                        // stays beneath it.
                                        startActivity(new Intent(TongchengActivity.this, MainActivity.class));

                                    }
                                }).setPositiveButton("去实名", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去实名认证

                                startActivity(new Intent(v.getContext(), IdCardAct.class));
                                finish();
                            }
                        }).show();
                    } else {
                        //去组团
                        Intent intent02 = new Intent(this, ChooseTuanActivityNote.class);
                        startActivity(intent02);
                    }
                }


                break;
            case R.id.tv_sousuo: //搜索按钮被点击

                // Read at click time, not taken from the watcher.
                search_neirong = et_search.getText().toString();
                //搜索内容
                if (!chengxin_tongcheng) {//现在显示基本
                    jibenFragment.onResume(search_neirong);
                } else {//显示诚信同城
                    chengxinFragment.onResume(search_neirong);
                }

                break;
            case R.id.tv_chengxin:
                // Flag, tab colours and visible fragment change together, so search always targets
                // the fragment on screen.
                chengxin_tongcheng = true;//当前不是显示基本
                tv_chengxin.setBackgroundColor(getResources().getColor(R.color.gold));
                tv_jiben.setBackgroundColor(getResources().getColor(R.color.white));
                initChengxinFragment();//显示诚信同城列表
                break;
            case R.id.tv_jiben:
                chengxin_tongcheng = false;//当前显示基本
                tv_chengxin.setBackgroundColor(getResources().getColor(R.color.white));
                tv_jiben.setBackgroundColor(getResources().getColor(R.color.gold));
                initJibenFragment();//显示基本listview
                break;
        }
    }

    //初始化chengxinfragment
    private void initChengxinFragment() {

        // Created lazily on first selection and added under tag chengxin, the tag onCreate uses to
        // find it after recreation.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (chengxinFragment == null) {
            chengxinFragment = new ChengxinFragment01();
            transaction.add(R.id.fl_chengxin_jiben_container, chengxinFragment, "chengxin");
        }
        // hideFragment also hides the fragment just added, so show must come after it. On the
        // first switch from the basic tab: add chengxin, hide both, show chengxin, leaving only
        // chengxin visible.
        hideFragment(transaction);//隐藏旧的
        transaction.show(chengxinFragment);
        transaction.commit();

    }

    /**
     * The null checks cover a fragment that hasn't been created yet, which is always the case for
     * ChengxinFragment01 until its tab is first chosen.
     */
    private void hideFragment(FragmentTransaction transaction) {
        //隐藏
        if (chengxinFragment != null) {
            transaction.hide(chengxinFragment);
        }
        if (jibenFragment != null) {
            transaction.hide(jibenFragment);
        }
    }

    //初始化 jibenfragment
    private void initJibenFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Same lazy add as initChengxinFragment, under tag jiben.
        if (jibenFragment == null) {
            jibenFragment = new JibenFragment01();
            transaction.add(R.id.fl_chengxin_jiben_container, jibenFragment, "jiben");
        }
        hideFragment(transaction);//隐藏旧的
        transaction.show(jibenFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_CITY:
                //地区选择页面返回
                if (resultCode == RESULT_OK && data != null) {
                    ll_location.setBackgroundResource(R.color.white);
                    // picked_city is the extra key this screen reads from the CityPickerActivity
                    // result.
                    city = data.getStringExtra("picked_city");
                    tv_cityname.setText(city);//显示地名
                }
                break;


        }
    }
}
