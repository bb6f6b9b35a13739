/*
 * Shows a two-tab pager of group lists beneath a row of four dropdown filters. At creation it
 * stores the default filters "全部", "", "", "" under the SPUtils keys sp01 to sp04 and asks
 * fragment1 to load with them. Tapping a filter header highlights its arrow and label and opens a
 * popup of options below the filter row. Choosing an option sets the header text, reloads one
 * fragment with the new value in that filter's slot and the other three read from SPUtils, stores
 * the value and closes the popup. The static flag World.luxingtuan picks which fragment reloads,
 * and the adapter keeps fragment1 and fragment2 pointing at the instances the FragmentManager
 * actually attaches.
 */
package dxg.dxg_company.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.BaseFragmentActivity;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.mine.fragment.MyGroupFragment1;
import dxg.dxg_company.mine.fragment.MyGroupFragment2;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener serves the back button and the four filter headers, and onClick tells them apart by
 * view id.
 */
public class MyGroupActivity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * The array length sets the page count, so it has two pages: index 0 is paired with fragment1
     * and index 1 with fragment2.
     */
    private static String[] TITLES = { "旅行团","同城团"};
    private ImageView iv_group_back;
    /**
     * Each header rlly_popu_NN belongs with the arrow lv_imageviewNN, the label tv_yanse_zhitiNN
     * and the stored key spNN that share its number.
     */
    private RelativeLayout rlly_popu_01,rlly_popu_02,rlly_popu_03,rlly_popu_04;
    private TextView tv_yanse_zhiti01, tv_yanse_zhiti02, tv_yanse_zhiti03, tv_yanse_zhiti04;
    /**
     * Every popup is anchored to this row, not to the tapped header, so all four dropdowns open at
     * the same place.
     */
    private LinearLayout lly_xiafang;
    private ViewPager   pager;
    private List<Fragment>   fragments = new ArrayList<>();
    private PagerSlidingTabStrip tabs;
    private ImageButton lv_imageview01, lv_imageview02, lv_imageview03, lv_imageview04;
    /**
     * These are built in the constructor, so they exist before onCreate, where ninView already
     * calls fragment1.qingqiu_show before the pager has attached anything.
     */
    MyGroupFragment1 fragment1;
    MyGroupFragment2 fragment2;
    /**
     * The first time the pager asks for a page, getItem hands back these same objects.
     */
    public MyGroupActivity() {
        fragment1= new MyGroupFragment1();
        fragment2  = new MyGroupFragment2();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygroup);
        // This must run before the two lines below, because it assigns pager and tabs, and both
        // are still null until then.
        ninView();
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // This binds the tab strip to the pager, which now holds the two pages described by
        // TITLES.
        tabs.setViewPager(pager);
    }

    /**
     * Looks up every view, wires the five click targets and resets the stored filter state. The
     * state is reset before any popup can open, because each option handler reads all four keys.
     */
    private void ninView() {
        rlly_popu_04 = (RelativeLayout)findViewById(R.id.rlly_popu_04);
        lv_imageview04 = (ImageButton)findViewById(R.id.lv_imageview04);
        tv_yanse_zhiti04 = (TextView)findViewById(R.id.tv_yanse_zhiti04);
        rlly_popu_03 = (RelativeLayout) findViewById(R.id.rlly_popu_03);
        lv_imageview03 = (ImageButton)findViewById(R.id.lv_imageview03);
        tv_yanse_zhiti03 = (TextView)findViewById(R.id.tv_yanse_zhiti03);
        lv_imageview02 = (ImageButton)findViewById(R.id.lv_imageview02);
        tv_yanse_zhiti02 = (TextView)findViewById(R.id.tv_yanse_zhiti02);
        rlly_popu_02 = (RelativeLayout)findViewById(R.id.rlly_popu_02);
        tv_yanse_zhiti01 = (TextView)findViewById(R.id.tv_yanse_zhiti01);
        rlly_popu_01 = (RelativeLayout)findViewById(R.id.rlly_popu_01);
        lly_xiafang = (LinearLayout)findViewById(R.id.lly_xiafang);
        lv_imageview01 = (ImageButton)findViewById(R.id.lv_imageview01);
        tabs= (PagerSlidingTabStrip) findViewById(R.id.tabs_mygroup);
        pager = (ViewPager) findViewById(R.id.pager_mygroup);
        iv_group_back = (ImageView) findViewById(R.id.iv_mygroup_back);
        iv_group_back.setOnClickListener(this);
        rlly_popu_01.setOnClickListener(this);
        rlly_popu_02.setOnClickListener(this);
        rlly_popu_03.setOnClickListener(this);
        rlly_popu_04.setOnClickListener(this);
        // Overwriting the keys here means each new instance of this screen starts from "全部" and
        // three empty filters, whatever an earlier visit stored.
        SPUtils.put(DemoCache.getContext(), "sp01", "全部");
        SPUtils.put(DemoCache.getContext(), "sp02", "");
        SPUtils.put(DemoCache.getContext(), "sp03", "");
        SPUtils.put(DemoCache.getContext(), "sp04", "");
        // The first request uses the same four values that were just stored, so later handlers add
        // to the state the list was loaded with. It always goes to fragment1, whatever
        // World.luxingtuan holds.
        fragment1.qingqiu_show("全部","","","");
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Each header case switches its arrow to the selected icon and its label to indicator_color
     * before opening the popup. The popup's dismiss listener switches both back, so the highlight
     * lasts only while that popup is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_mygroup_back:
                // The back arrow closes the activity without touching the stored filters.
                finish();
                break;
            case R.id.rlly_popu_01:
                lv_imageview01.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse_zhiti01.setTextColor(getResources().getColor(R.color.indicator_color));
               showPopUp01(lly_xiafang);
                break;
            case R.id.rlly_popu_02:
                lv_imageview02.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse_zhiti02.setTextColor(getResources().getColor(R.color.indicator_color));
                showPopUp02(lly_xiafang);
                break;
            case R.id.rlly_popu_03:
                lv_imageview03.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse_zhiti03.setTextColor(getResources().getColor(R.color.indicator_color));
                showPopUp03(lly_xiafang);
                break;
            case R.id.rlly_popu_04:
                lv_imageview04.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse_zhiti04.setTextColor(getResources().getColor(R.color.indicator_color));
                showPopUp04(lly_xiafang);
                break;
            // Only the five views wired in ninView use this listener, so other ids do not arrive
            // here.
            default:
                break;
        }
    }
    /**
     * This is an inner class, not a static one, so getItem can return and reassign the activity's
     * fragment fields.
     */
    class  AdapterFragment extends FragmentPagerAdapter{

        public AdapterFragment(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // The null branch is never used by the pager, because getCount returns 2 and only
            // positions 0 and 1 are requested.
            return position == 0 ? fragment1 : position == 1 ? fragment2 : null;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment already registered with the FragmentManager for
            // this position and calls getItem only when none exists. After the activity is
            // recreated, the result can be a restored instance rather than the one built in the
            // constructor.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            // Writing the attached instance back keeps the qingqiu_show calls from the popups
            // aimed at the fragment that is actually on screen.
            if (position == 0) {
                fragment1 = (MyGroupFragment1) f;
            } else if (position == 1) {
                fragment2 = (MyGroupFragment2) f;
            }
            return f;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any index inside TITLES. For the two real positions it returns the
            // same index; for example, 1 % 2 = 1 gives the second title.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            // The page count follows the length of TITLES, which is currently 2.
            return TITLES.length;
        }
    }

    // Each filter popup stores its choice under sp01..sp04 and reloads the current tab with all four filters.
    private void showPopUp01(View v) {
        // The layout must contain tv_textview01 to tv_textview03, which are looked up below. It is
        // inflated without a parent because the popup window hosts it.
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item07, null, false);
        // The popup is full width and only as tall as its options. Passing focusable true lets it
        // take input from the activity while it is open.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // As an ARGB value, 0x11000000 is black with alpha 0x11, which is 17 of 255, giving a
        // faint dark tint behind the options.
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));
        // Because outside touches are allowed, a tap outside the popup closes it and fires the
        // dismiss listener, the same as choosing an option does through pop.dismiss().
        pop.setOutsideTouchable(true);
        // Restoring the default arrow and the bank_bg01 color here, and not in each option
        // handler, covers both ways the popup can close.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lv_imageview01.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse_zhiti01.setTextColor(getResources().getColor(R.color.bank_bg01));
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location); // 获取控件的起始位置坐标
        // The popup is shown below the view passed in from onClick, which is always lly_xiafang.
        pop.showAsDropDown(v);//跟控件头对其
        // The option views are wired after the popup is shown. Each handler captures the final pop
        // so it can close its own window.
        TextView textView01 = (TextView)view. findViewById(R.id.tv_textview01);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four stored filters are read before sp01 is written. This handler sends the
                // stored sp02 to sp04 with "全部" in the first slot.
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "全部";
                // The header takes the chosen option as its text, so the row shows the current
                // value of each filter.
                tv_yanse_zhiti01.setText(s);
                // The flag sends the reload to fragment1 when true and to fragment2 when false,
                // whichever tab the pager is showing.
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(s, sp02, sp03, sp04);
                } else {
                    fragment2.qingqiu_show(s, sp02, sp03, sp04);
                }
                // The value is stored only after the request, so the next popup's reads see it.
                // For example, after "诚信团" is chosen below, picking "最新发布" in the third popup
                // sends ("诚信团", stored sp02, "最新发布", stored sp04).
                SPUtils.put(DemoCache.getContext(), "sp01",s);
                pop.dismiss();
            }
        });
        // The second option works the same way as the first, but sends "诚信团" in the first slot.
        TextView tv_textview02 = (TextView)view. findViewById(R.id.tv_textview02);
        tv_textview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                // Like "全部", this option keeps the other three stored filters and only replaces
                // the first one.
                String s = "诚信团";
                tv_yanse_zhiti01.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(s, sp02, sp03, sp04);
                } else {
                    fragment2.qingqiu_show(s, sp02, sp03, sp04);
                }
                SPUtils.put(DemoCache.getContext(), "sp01",s);
                pop.dismiss();
            }
        });
        // The third option sends "基本团" in the first slot, by the same steps.
        TextView tv_textview03 = (TextView)view. findViewById(R.id.tv_textview03);
        tv_textview03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "基本团";
                tv_yanse_zhiti01.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(s, sp02, sp03, sp04);
                } else {
                    fragment2.qingqiu_show(s, sp02, sp03, sp04);
                }
                SPUtils.put(DemoCache.getContext(), "sp01",s);
                pop.dismiss();
            }
        });
    }
    /**
     * This has the same structure as showPopUp01, but uses popu_item08 with two options, the
     * second header's arrow and label, and key sp02.
     */
    private void showPopUp02(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item08, null, false);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lv_imageview02.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse_zhiti02.setTextColor(getResources().getColor(R.color.bank_bg01));
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location); // 获取控件的起始位置坐标
        pop.showAsDropDown(v);//跟控件头对其
        TextView textView01 = (TextView)view. findViewById(R.id.tv_textview01);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                // This is the first option of the second filter.
                String s = "组建的团";
                tv_yanse_zhiti02.setText(s);
                if (World.luxingtuan) {
                    // The choice goes in the second position. From the starting state, picking
                    // this sends ("全部", "组建的团", "", "").
                    fragment1.qingqiu_show(sp01, s, sp03, sp04);
                } else {
                    fragment2.qingqiu_show(sp01, s, sp03, sp04);
                }
                // Storing under sp02 makes later choices in the other popups keep this filter.
                SPUtils.put(DemoCache.getContext(), "sp02",s);
                pop.dismiss();
            }
        });
        // The second option sends "参加的团" in the second slot and stores it the same way.
        TextView tv_textview02 = (TextView)view. findViewById(R.id.tv_textview02);
        tv_textview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "参加的团";
                tv_yanse_zhiti02.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(sp01, s, sp03, sp04);
                } else {
                    fragment2.qingqiu_show(sp01, s, sp03, sp04);
                }
                SPUtils.put(DemoCache.getContext(), "sp02",s);
                pop.dismiss();
            }
        });
    }
    /**
     * This has the same structure, using popu_item09 with two options for the third filter, the
     * third header's arrow and label, and key sp03.
     */
    private void showPopUp03(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item09, null, false);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lv_imageview03.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse_zhiti03.setTextColor(getResources().getColor(R.color.bank_bg01));
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location); // 获取控件的起始位置坐标
        pop.showAsDropDown(v);//跟控件头对其
        TextView textView01 = (TextView)view. findViewById(R.id.tv_textview01);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "最早发布";
                tv_yanse_zhiti03.setText(s);
                if (World.luxingtuan) {
                    // The choice goes in the third position, while the stored first, second and
                    // fourth filters are sent unchanged.
                    fragment1.qingqiu_show(sp01, sp02, s, sp04);
                } else {
                    fragment2.qingqiu_show(sp01, sp02, s, sp04);
                }
                // This stores the third filter so that later choices in the other popups include
                // it.
                SPUtils.put(DemoCache.getContext(), "sp03",s);
                pop.dismiss();
            }
        });

        // The second option sends "最新发布" in the third slot.
        TextView tv_textview02 = (TextView)view. findViewById(R.id.tv_textview02);
        tv_textview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "最新发布";
                tv_yanse_zhiti03.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(sp01, sp02, s, sp04);
                } else {
                    fragment2.qingqiu_show(sp01, sp02, s, sp04);
                }
                SPUtils.put(DemoCache.getContext(), "sp03",s);
                pop.dismiss();
            }
        });
    }
    /**
     * This has the same structure, using popu_item10 for the fourth filter. Its layout must hold
     * tv_textview01 to tv_textview04, because all four are looked up and wired.
     */
    private void showPopUp04(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item10, null, false);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lv_imageview04.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse_zhiti04.setTextColor(getResources().getColor(R.color.bank_bg01));
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location); // 获取控件的起始位置坐标
        pop.showAsDropDown(v);//跟控件头对其
        TextView textView01 = (TextView)view. findViewById(R.id.tv_textview01);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "正在组团";
                tv_yanse_zhiti04.setText(s);
                if (World.luxingtuan) {
                    // The choice goes in the fourth position. From the starting state, picking
                    // this sends ("全部", "", "", "正在组团").
                    fragment1.qingqiu_show(sp01, sp02, sp03, s);
                } else {
                    fragment2.qingqiu_show(sp01, sp02, sp03, s);
                }
                SPUtils.put(DemoCache.getContext(), "sp04",s);
                pop.dismiss();
            }
        });
        // The second option sends "已完成" in the fourth slot.
        TextView tv_textview02 = (TextView)view. findViewById(R.id.tv_textview02);
        tv_textview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "已完成";
                tv_yanse_zhiti04.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(sp01, sp02, sp03, s);
                } else {
                    fragment2.qingqiu_show(sp01, sp02, sp03, s);
                }
                SPUtils.put(DemoCache.getContext(), "sp04",s);
                pop.dismiss();
            }
        });
        // The third option sends "待出发" in the fourth slot.
        TextView tv_textview03 = (TextView)view. findViewById(R.id.tv_textview03);
        tv_textview03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "待出发";
                tv_yanse_zhiti04.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(sp01, sp02, sp03, s);
                } else {
                    fragment2.qingqiu_show(sp01, sp02, sp03, s);
                }
                SPUtils.put(DemoCache.getContext(), "sp04",s);
                pop.dismiss();
            }
        });
        // The fourth option sends "正在进行" in the fourth slot, following the same read, reload,
        // store and dismiss order.
        TextView tv_textview04 = (TextView)view. findViewById(R.id.tv_textview04);
        tv_textview04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp01 = SPUtils.getString(DemoCache.getContext(), "sp01");
                String sp02 = SPUtils.getString(DemoCache.getContext(), "sp02");
                String sp03 = SPUtils.getString(DemoCache.getContext(), "sp03");
                String sp04 = SPUtils.getString(DemoCache.getContext(), "sp04");
                String s = "正在进行";
                tv_yanse_zhiti04.setText(s);
                if (World.luxingtuan) {
                    fragment1.qingqiu_show(sp01, sp02, sp03, s);
                } else {
                    fragment2.qingqiu_show(sp01, sp02, sp03, s);
                }
                // As in every handler, the fourth key is written after the reload and before the
                // popup is dismissed, so the dismiss listener sees the header with its new text.
                SPUtils.put(DemoCache.getContext(), "sp04",s);
                pop.dismiss();
            }
        });
    }

}
