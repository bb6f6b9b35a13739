/*
 * Hosts a two-tab screen that shows a domestic form or an international form, each a fragment in
 * the same container. onCreate binds the views, reads "tuan_type" from the intent, looks up any
 * fragments restored by tag and then shows the domestic tab. A tab click moves the cursor image,
 * sets the shared World.guonei_huoji_zutuan flag and swaps the visible fragment.
 * FenTanDetailFragment reads that flag to decide which tab's form receives the chosen split.
 */
package dxg.dxg_company.travelb.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.travelb.fragment.Zujian_guojiFrgament;
import dxg.dxg_company.travelb.fragment.Zujian_guoneiFrgament;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;

public class ZuTuanInfoAct extends SwipeBackActivity implements View.OnClickListener {


    /**
     * Filled in by the generated ViewBinder during ButterKnife.bind. cusor1 is shown under the
     * domestic tab and cusor2 under the international tab.
     */
    @Bind(R.id.cursor)
    ImageView cusor1;
    @Bind(R.id.cursor2)
    ImageView cusor2;
    @Bind(R.id.tv_guonei_zutuan)
    TextView guonei_tuan;
    @Bind(R.id.tv_guoji_tuan)
    TextView guoji_tuan;

    /**
     * Null until its tab is first shown, or recovered by the tag "guonei" when the activity is
     * recreated.
     */
    private Zujian_guoneiFrgament guoneiFragment;

    private Zujian_guojiFrgament guojiFragment;

    /**
     * Passed to each fragment's constructor, and null if the intent has no "tuan_type" extra.
     */
    private String tuan_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zutuan_info);
        // Has to run before initView, which sets listeners on the bound TextViews and would meet
        // null fields otherwise.
        ButterKnife.bind(this);
        initView();



            tuan_type = getIntent().getStringExtra("tuan_type");
        Log.e("tuan_type", "type");

        // The domestic tab is shown first, so the split dialog writes to the domestic form.
        World.guonei_huoji_zutuan = true;
        // After recreation the fragment manager has already restored the fragments. Looking them
        // up by the tags used in add keeps the init methods from adding a second copy to the
        // container.
        if (savedInstanceState != null) {
            guoneiFragment = (Zujian_guoneiFrgament) getSupportFragmentManager().findFragmentByTag("guonei");
            guojiFragment = (Zujian_guojiFrgament) getSupportFragmentManager().findFragmentByTag("guoji");
        }
        // Shows the domestic tab first, to match the flag set above.
        initFragment1(tuan_type);
        new TitleBuilder(this).setTitleText("我要组团").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("e", "AlertDialog");
                        // The back icon asks for confirmation. Only the positive button finishes
                        // the activity, and the negative button's handler does nothing.
                        new AlertDialog(ZuTuanInfoAct.this).builder().setMsg("您的组团信息暂未完成，建议继续")
                                .setPositiveButton("中途放弃", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).setNegativeButton("继续完善", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                    }
                });
    }


    /**
     * Hides only the fragments that exist, so a tab that was never opened is skipped. Callers then
     * show the wanted fragment in the same transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (guoneiFragment != null) {
            transaction.hide(guoneiFragment);
        }
        if (guojiFragment != null) {
            transaction.hide(guojiFragment);
        }

    }

    private void initView() {
        guonei_tuan.setOnClickListener(this);
        guoji_tuan.setOnClickListener(this);

    }

    /**
     * Each tab click updates three things together: the cursor images, the shared flag and the
     * visible fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guonei_zutuan:

                cusor1.setVisibility(View.VISIBLE);
                cusor2.setVisibility(View.GONE);
                World.guonei_huoji_zutuan = true;
                initFragment1(tuan_type);
                break;
            case R.id.tv_guoji_tuan:

                cusor1.setVisibility(View.GONE);
                cusor2.setVisibility(View.VISIBLE);
                World.guonei_huoji_zutuan = false;
                initFragment2(tuan_type);
                break;
            default:
                break;
        }
    }
    /**
     * While any view has focus, a touch that reaches the activity only closes the soft keyboard
     * and returns the result of hideSoftInputFromWindow. In that case super is not called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(getCurrentFocus() != null){
            InputMethodManager mInputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    protected void hideKeyBoard(View view){
        InputMethodManager imm =(InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }


    /**
     * Adds the domestic fragment under the tag "guonei" the first time. Both fragments are then
     * hidden and this one is shown in one commit, and because steps run in order, the final show
     * leaves it visible.
     */
    private void initFragment1(String tuan_type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (guoneiFragment == null) {
            guoneiFragment = new Zujian_guoneiFrgament(tuan_type);
            transaction.add(R.id.fl_tuan_container, guoneiFragment, "guonei");
        }

        Bundle bundle = new Bundle();
        bundle.putString("str", "诚信团");
        hideFragment(transaction);
        transaction.show(guoneiFragment);
        transaction.commit();
    }


    /**
     * Mirrors initFragment1 for the international fragment under the tag "guoji", so repeated
     * clicks reuse the same instance.
     */
    private void initFragment2(String tuan_type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (guojiFragment == null) {
            guojiFragment = new Zujian_guojiFrgament(tuan_type);
            transaction.add(R.id.fl_tuan_container, guojiFragment, "guoji");
        }
        Bundle bundle = new Bundle();
        bundle.putString("str", "诚信团");
        hideFragment(transaction);
        transaction.show(guojiFragment);
        transaction.commit();
    }
}
