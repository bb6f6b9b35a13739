package dxg.dxg_company.activity;

import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;

/**
 * 房源详情页
 */

public class HouseDetailActivity extends SwipeBackActivity {
}
