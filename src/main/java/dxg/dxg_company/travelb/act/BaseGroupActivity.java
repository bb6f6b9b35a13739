/*
 * Builds a trip-group form screen by stacking four separately inflated layouts into a scrolling
 * container, then records the text chosen in five spinners into string fields. onCreate calls
 * initView, which inflates and attaches the sections and then calls initView2 to find the spinners
 * inside one of them. The title bar's back icon opens a confirmation dialog instead of leaving at
 * once. Touches that no view consumes hide the soft keyboard while any view holds focus.
 */
package dxg.dxg_company.travelb.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.ui.TitleBuilder;

public class BaseGroupActivity extends BaseActivity {

    private Spinner spnner_chufa_today;
    private Spinner spnner_back;

    private Spinner spnner_traffic_type_back;
    private Spinner spnner_traffic_type;

    /**
     * The five spinners all live in the layout held by layout_mid2, so they can only be looked up
     * after initView has inflated it.
     */
    private Spinner spnner_live_type;

    private LinearLayout ll_container;
    private View layout_mid2;
    private LinearLayout ll_box;
    private View header;
    private View layout_mid3;
    private View layout_mid;
    private ScrollView mScrollView ;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zutuan_base;
    }

    @Override
    public void setTitle() {

        new TitleBuilder(this).setTitleText("基本团").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(BaseGroupActivity.this).builder().setMsg("您的组团信息暂未完成，建议继续")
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


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // initView looks up scro_View and ll_box_container in the activity's own views, so it
          // must run after super.onCreate, not before.
          initView();
    }

    private void initView() {
        mScrollView = (ScrollView) findViewById(R.id.scro_View);
        ll_box = (LinearLayout) findViewById(R.id.ll_box_container);
        // Field names and resources are offset: layout_mid holds layout_mid1, layout_mid2 holds
        // layout_mid, and layout_mid3 holds layout_footer.
        header = View.inflate(this, R.layout.layout_header, null);
        layout_mid = View.inflate(this,R.layout.layout_mid1,null);
        layout_mid2 = View.inflate(this, R.layout.layout_mid, null);
        layout_mid3 = View.inflate(this, R.layout.layout_footer, null);
        // Searched inside layout_mid rather than through the activity, because the inflated view
        // has no parent yet and the activity's lookup would not reach it.
        ll_container = (LinearLayout) layout_mid.findViewById(R.id.ll_container);
        // The order of these addView calls is the top-to-bottom order on screen: header, mid1,
        // mid, footer.
        ll_box.addView(header);
        ll_box.addView(layout_mid);
        ll_box.addView(layout_mid2);
        ll_box.addView(layout_mid3);
        // Must come after the inflates above, since every spinner is found through layout_mid2.
        initView2();


    }
    /**
     * Each of these holds the latest text chosen in its spinner and stays null until that spinner
     * reports a selection.
     */
    private String item1;
    private String item11;
    private String trafficbackItem;
    private String trafficItem;
    private String liveItem;
    private void initView2() {
        spnner_chufa_today = (Spinner) layout_mid2.findViewById(R.id.spnner_chufa_today);
        spnner_chufa_today.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the spinner's adapter supplies plain TextView item views; any other view
                // type would throw a ClassCastException here.
                TextView tv = (TextView) view;
                tv.setTextSize(13.0f);
                tv.setTextColor(getResources().getColor(R.color.Spinneryanse)); // 设置颜色
                // getSelectedItem is cast to String, so the adapter's items must be strings.
                item1 = (String) spnner_chufa_today.getSelectedItem();
                Log.e("当日、左右", "item="+item1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnner_back = (Spinner) layout_mid2.findViewById(R.id.spnner_back);
        spnner_back.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextSize(13.0f);
                tv.setTextColor(getResources().getColor(R.color.Spinneryanse)); // 设置颜色
                item11 = (String) spnner_back.getSelectedItem();
                Log.e("e", "item1= " + item11);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spnner_traffic_type = (Spinner) layout_mid2.findViewById(R.id.spnner_traffic_type);
        spnner_traffic_type_back = (Spinner) layout_mid2.findViewById(R.id.spnner_traffic_type_back);
        spnner_traffic_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextSize(13.0f);
                // Unlike the other four listeners, this one changes only the text size, leaving
                // the default text color.
                trafficItem = (String) spnner_traffic_type.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnner_traffic_type_back.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextSize(13.0f);
                tv.setTextColor(getResources().getColor(R.color.Spinneryanse)); // 设置颜色
                trafficbackItem = (String) spnner_traffic_type_back.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spnner_live_type = (Spinner) layout_mid2.findViewById(R.id.spnner_live_type);
        spnner_live_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextSize(13.0f);
                tv.setTextColor(getResources().getColor(R.color.Spinneryanse)); // 设置颜色
                liveItem = (String) spnner_live_type.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    //在某控件上，收软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so this reacts to
        // taps on empty areas of the screen.
        boolean b ;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            // Returns hideSoftInputFromWindow's result in place of the default handling, which is
            // true only if the keyboard was actually showing and got hidden.
            b = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }else {
             b = super.onTouchEvent(event);
        }
        return b;
    }

    /**
     * Hides the keyboard using the given view's window token without checking focus, so any view
     * attached to this window works.
     */
    protected void hideKeyBoard(View view){
        /**收软键盘**/
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

}
