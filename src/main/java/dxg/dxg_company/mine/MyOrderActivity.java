/*
 * Shows the user's orders in five tabs (all, awaiting payment, awaiting use, awaiting review,
 * refund), each a fragment in a ViewPager tied to a tab strip, with a dropdown that filters by
 * category. Choosing a category in the popup stores its label under "txtx" through SPUtils and
 * calls dingdan with it on the fragment of the first World.dingdan01 to dingdan05 flag that is
 * set, checked in that order. onStart writes "全部" under the same key each time the activity is
 * started. While the popup is open the window is dimmed, and its dismiss listener restores the
 * arrow icon, the text colour and the alpha.
 */
package dxg.dxg_company.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.BaseFragmentActivity;
import dxg.dxg_company.arsenal.CardBean;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.mine.fragment.ReturnGoodsFragment;
import dxg.dxg_company.mine.fragment.WaitCommentFragment;
import dxg.dxg_company.mine.fragment.WaitUseFragment;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;

/*
我的订单
 */
public class MyOrderActivity extends BaseFragmentActivity implements View.OnClickListener {
    private PagerSlidingTabStrip tabs_myorder;
    private ViewPager pager_myorder;
    private LinearLayout iv_back;
    private LinearLayout lly_wodedingdan;
    private ImageView iv_imageview;
    private LinearLayout lly_popu;
    private OptionsPickerView pvCustomOptions;
    private TextView tv_yanse01;

    private ArrayList<CardBean> cardItem = new ArrayList<CardBean>();
    /**
     * Tab titles; their count also fixes the number of pages in OrderTypeAdapter.
     */
    private static String[] TITLES = {"全部", "待付款", "待使用", "待评价", "退款/售后"};//页卡标题
    /**
     * The five page fragments are created here and handed out by OrderTypeAdapter; instantiateItem
     * may swap them for the instances the fragment manager restores.
     */
    AllOrderFragment allOrderFragment = new AllOrderFragment();
    WaitPayFragment waitPayFragment = new WaitPayFragment();
    WaitUseFragment waitUseFragment = new WaitUseFragment();
    WaitCommentFragment waitCommentFragment = new WaitCommentFragment();
    ReturnGoodsFragment returnGoodsFragment = new ReturnGoodsFragment();
    /**
     * Not changed in this class: the popup handlers declare their own local tx, so onStart stores
     * "全部".
     */
    String tx = "全部";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initView();
    }

    private void initView() {
        tabs_myorder = (PagerSlidingTabStrip) findViewById(R.id.myorder_tabs);//页卡标签
        pager_myorder = (ViewPager) findViewById(R.id.myorder_pager);//页卡内容
        iv_imageview = (ImageView) findViewById(R.id.iv_imageview);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lly_popu = (LinearLayout) findViewById(R.id.lly_popu);
        lly_wodedingdan = (LinearLayout) findViewById(R.id.lly_wodedingdan);
        lly_wodedingdan.setOnClickListener(this);
        tv_yanse01 = (TextView) findViewById(R.id.tv_yanse01);
        iv_back.setOnClickListener(this);
        iv_imageview.setOnClickListener(this);
        //适配器
        OrderTypeAdapter adapter = new OrderTypeAdapter(getSupportFragmentManager());
        pager_myorder.setAdapter(adapter);
        //适配器绑定（tab标签与内容绑定适配器）
        tabs_myorder.setViewPager(pager_myorder);
    }

    @Override
    public void onClick(View v) {
        // title_leftIco and iv_back both close the screen; the order row opens the category
        // dropdown under lly_popu and highlights its arrow and text until the popup closes.
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lly_wodedingdan:
                iv_imageview.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse01.setTextColor(getResources().getColor(R.color.indicator_color));
                showPopUp(lly_popu);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The stored category is reset on every start, so a filter picked during an earlier visit
        // does not carry over.
        SPUtils.put(this, "txtx", tx);
    }

    /**
     * PopupWindow显示(弹出)
     */
    private void showPopUp(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item_dingdan01, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        //初始化构造器
        final PopupWindow pop = new PopupWindow(view, width, height, focusable);
        // With a background set and outside touches allowed, a tap outside dismisses the popup,
        // which runs the listener below.
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));
        pop.setOutsideTouchable(true);
        // Window alpha is 0.9 while the popup is open, and onDismiss returns it to 1.
        darkenBackground(0.9f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_imageview.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse01.setTextColor(getResources().getColor(R.color.bank_bg01));
                //Activity阴影
                darkenBackground(1f);
                Log.e("1111", "1111");
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        //设置PopupWindow 位置
        pop.showAsDropDown(v);
        //获取pop中按钮，并做处理
        final TextView bt_button01 = (TextView) view.findViewById(R.id.bt_button01);
        bt_button01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six buttons follow this pattern with their own label: store it, pass it to
                // the fragment of the first World.dingdan flag that is true, then close the popup.
                // If none of the five flags is set, only the stored value changes.
                String tx = "全部";
                SPUtils.put(MyOrderActivity.this, "txtx", tx);
                if (World.dingdan01) {
                    allOrderFragment.dingdan(tx);
                } else if (World.dingdan02) {
                    waitPayFragment.dingdan(tx);
                } else if (World.dingdan03) {
                    waitUseFragment.dingdan(tx);
                } else if (World.dingdan04) {
                    waitCommentFragment.dingdan(tx);
                } else if (World.dingdan05) {
                    returnGoodsFragment.dingdan(tx);
                }
                pop.dismiss();
            }
        });

        final TextView bt_button02 = (TextView) view.findViewById(R.id.bt_button02);
        bt_button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the first button, with the label 最近使用.
                String tx = "最近使用";
                SPUtils.put(MyOrderActivity.this, "txtx", tx);
                if (World.dingdan01) {
                    allOrderFragment.dingdan(tx);
                } else if (World.dingdan02) {
                    waitPayFragment.dingdan(tx);
                } else if (World.dingdan03) {
                    waitUseFragment.dingdan(tx);
                } else if (World.dingdan04) {
                    waitCommentFragment.dingdan(tx);
                } else if (World.dingdan05) {
                    returnGoodsFragment.dingdan(tx);
                }
                pop.dismiss();
            }
        });

        final TextView bt_button03 = (TextView) view.findViewById(R.id.bt_button03);
        bt_button03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tx = "火车票";
                SPUtils.put(MyOrderActivity.this, "txtx", tx);
                if (World.dingdan01) {
                    allOrderFragment.dingdan(tx);
                } else if (World.dingdan02) {
                    waitPayFragment.dingdan(tx);
                } else if (World.dingdan03) {
                    waitUseFragment.dingdan(tx);
                } else if (World.dingdan04) {
                    waitCommentFragment.dingdan(tx);
                } else if (World.dingdan05) {
                    returnGoodsFragment.dingdan(tx);
                }
                pop.dismiss();
            }
        });

        final TextView bt_button04 = (TextView) view.findViewById(R.id.bt_button04);
        bt_button04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tx = "酒店";
                SPUtils.put(MyOrderActivity.this, "txtx", tx);
                if (World.dingdan01) {
                    allOrderFragment.dingdan(tx);
                } else if (World.dingdan02) {
                    waitPayFragment.dingdan(tx);
                } else if (World.dingdan03) {
                    waitUseFragment.dingdan(tx);
                } else if (World.dingdan04) {
                    waitCommentFragment.dingdan(tx);
                } else if (World.dingdan05) {
                    returnGoodsFragment.dingdan(tx);
                }
                pop.dismiss();
            }
        });

        final TextView bt_button05 = (TextView) view.findViewById(R.id.bt_button05);
        bt_button05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tx = "导游";
                SPUtils.put(MyOrderActivity.this, "txtx", tx);
                if (World.dingdan01) {
                    allOrderFragment.dingdan(tx);
                } else if (World.dingdan02) {
                    waitPayFragment.dingdan(tx);
                } else if (World.dingdan03) {
                    waitUseFragment.dingdan(tx);
                } else if (World.dingdan04) {
                    waitCommentFragment.dingdan(tx);
                } else if (World.dingdan05) {
                    returnGoodsFragment.dingdan(tx);
                }
                pop.dismiss();
            }
        });

        final TextView bt_button06 = (TextView) view.findViewById(R.id.bt_button06);
        bt_button06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tx = "商品";
                SPUtils.put(MyOrderActivity.this, "txtx", tx);
                if (World.dingdan01) {
                    allOrderFragment.dingdan(tx);
                } else if (World.dingdan02) {
                    waitPayFragment.dingdan(tx);
                } else if (World.dingdan03) {
                    waitUseFragment.dingdan(tx);
                } else if (World.dingdan04) {
                    waitCommentFragment.dingdan(tx);
                } else if (World.dingdan05) {
                    returnGoodsFragment.dingdan(tx);
                }
                pop.dismiss();
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on every call and
     * not cleared here. The Float is unboxed into lp.alpha, so it must not be null.
     */
    private void darkenBackground(Float bgcolor) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 适配器
     */
    class OrderTypeAdapter extends FragmentPagerAdapter {
        public OrderTypeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 map to the five fields in TITLES order; the null branch lies
            // outside getCount, so the pager does not reach it.
            return position == 0 ? allOrderFragment
                    : position == 1 ? waitPayFragment
                    : position == 2 ? waitUseFragment
                    : position == 3 ? waitCommentFragment
                    : position == 4 ? returnGoodsFragment
                    : null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager hands back the restored fragment, so keep the fields on it.
            Object item = super.instantiateItem(container, position);
            // Example: after a rotation, position 2 yields the WaitUseFragment the manager
            // restored, and waitUseFragment then points at it, so popup choices reach the fragment
            // on screen, not the one built with the field.
            if (position == 0) {
                allOrderFragment = (AllOrderFragment) item;
            } else if (position == 1) {
                waitPayFragment = (WaitPayFragment) item;
            } else if (position == 2) {
                waitUseFragment = (WaitUseFragment) item;
            } else if (position == 3) {
                waitCommentFragment = (WaitCommentFragment) item;
            } else if (position == 4) {
                returnGoodsFragment = (ReturnGoodsFragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position inside the five titles, e.g. 6 maps to index 1.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            // Five pages, one per title.
            return TITLES.length;
        }
    }
}
