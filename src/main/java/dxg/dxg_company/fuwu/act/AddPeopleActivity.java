/*
 * Collects one passenger's name, ID number and seat class, and hands them back to the starting
 * activity as a result. setTitle reads up to four seat names and four prices from the intent
 * extras and sets up the seat field. If seatName2 is absent, the single seat name is filled in and
 * the drop arrow is hidden. Otherwise, tapping the seat row builds a popup through initView, and
 * tapping a popup row copies that seat name into the seat field. On the done tap, onClick checks
 * the name and ID, finds the price whose seat name equals the seat field, and finishes with
 * RESULT_OK. Both click paths read the views and extras that setTitle stored.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.utils.ToastUtil;

/**
 * 乘机人 添加页面
 */

public class AddPeopleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The title bar's right view, relabelled as the done button.
     */
    private TextView tv_done;
    private EditText et_name, et_idnumber, et_zuoweitype;
    private String ET_PEOPLE_NAME;
    private ImageView iv_drop;
    private RelativeLayout rl_zuoweitype;
    /**
     * Parallel values: seatNameN pairs with priceN. Any of them is null when the caller did not
     * send that extra.
     */
    private String seatName, seatName2, seatName3, seatName4, price, price2, price3, price4;
    private LinearLayout popupLayout;
    private TextView tv_zuowei, tv_zuowei2, tv_zuowei3, tv_zuowei4;
    /**
     * Replaced each time the seat row is tapped. The row listener dismisses whichever popup was
     * built last.
     */
    private PopupWindow mPopupWindow;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addpeople;
    }

    /**
     * Does all screen setup apart from onCreate: it looks up the views, reads the extras and wires
     * the listeners.
     */
    @Override
    public void setTitle() {
        TextView title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("添加乘机人");
        tv_done = (TextView) findViewById(R.id.title_rightIco);
        et_name = (EditText) findViewById(R.id.et_name);
        et_idnumber = (EditText) findViewById(R.id.et_idnumber);

        iv_drop = (ImageView) findViewById(R.id.iv_drop);
        Intent intent = getIntent();
        seatName = intent.getStringExtra("seatName");
        seatName2 = intent.getStringExtra("seatName2");
        seatName3 = intent.getStringExtra("seatName3");
        seatName4 = intent.getStringExtra("seatName4");

        price = intent.getStringExtra("price");
        price2 = intent.getStringExtra("price2");
        price3 = intent.getStringExtra("price3");
        price4 = intent.getStringExtra("price4");
        Log.e("seat", "seatName=" + seatName + " seatName2=" + seatName2 + " seatName3=" + seatName3 + " seatName4=" + seatName4);
        Log.e("price", "price=" + price + " price2=" + price2 + " price3=" + price3 + " price4=" + price4);
        rl_zuoweitype = (RelativeLayout) findViewById(R.id.rl_zuowei_type);
        et_zuoweitype = (EditText) findViewById(R.id.et_zuowei_type);
        // A null seatName2 is taken to mean there is only one seat class. For example, with only
        // seatName "A" passed, the field shows "A" and the arrow is hidden.
        if (seatName2 == null) {
            et_zuoweitype.setText(seatName);
            rl_zuoweitype.setClickable(false);
            iv_drop.setVisibility(View.GONE);
        } else {
            //clickable 和  focusable的区别
            et_zuoweitype.setFocusable(false);
            // With focus turned off, the field cannot be typed into, so the seat can only change
            // through the popup.
            et_zuoweitype.setClickable(false);
            rl_zuoweitype.setClickable(true);
        }
        rl_zuoweitype.setOnClickListener(this);

        tv_done.setText("完成");
        tv_done.setOnClickListener(this);
        ImageView ir = (ImageView) findViewById(R.id.title_leftIco);
        ir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_rightIco:
                String name = et_name.getText().toString().trim();
                String id_number = et_idnumber.getText().toString().trim();
                String zuo_type = et_zuoweitype.getText().toString().trim();
                // Text made only of spaces counts as empty after trim. The seat field is not
                // checked here.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id_number)) {
                    ToastUtil.showToast(this, "姓名或证件号码不能为空");
                } else {

                    Intent intent = new Intent();
                    String zuowei = et_zuoweitype.getText().toString().trim();
                    // The first seat name that matches decides the price. For example, a field of
                    // "B" with seatName2 "B" and price2 "300" puts price "300". If no name
                    // matches, no price extra is added.
                    if (zuowei.equals(seatName)) {
                        intent.putExtra("price", price);
                    } else if (zuowei.equals(seatName2)) {
                        intent.putExtra("price", price2);
                    } else if (zuowei.equals(seatName3)) {
                        intent.putExtra("price", price3);
                    } else if (zuowei.equals(seatName4)) {
                        intent.putExtra("price", price4);
                    }
                    intent.putExtra("name", name);
                    intent.putExtra("id", id_number);
                    intent.putExtra("seat", zuo_type);
                    // The caller receives the extras name, id, seat and,
                    // when matched, price.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.rl_zuowei_type:
                // The popup layout is inflated afresh on every tap. With a null root, the XML
                // root's layout params are not applied.
                popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_zuowei, null, false);
                initView(popupLayout);
                // Passing true makes the popup focusable, so a back press dismisses it. The
                // background drawable lets touches outside close it.
                mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Anchored under the tapped row, shifted 5 px left and 5 px down.
                mPopupWindow.showAsDropDown(v, -5, 5);
                mPopupWindow.update();
                break;
            default:
                break;
        }
    }

    /**
     * Rows one and two always get seatName and seatName2, even if null. Rows three and four are
     * made visible and filled only when those names were passed.
     */
    private void initView(LinearLayout popupLayout) {
        tv_zuowei = (TextView) popupLayout.findViewById(R.id.tv_zuowei);
        tv_zuowei2 = (TextView) popupLayout.findViewById(R.id.tv_zuowei2);
        tv_zuowei3 = (TextView) popupLayout.findViewById(R.id.tv_zuowei3);
        tv_zuowei4 = (TextView) popupLayout.findViewById(R.id.tv_zuowei4);
        tv_zuowei.setText(seatName);
        tv_zuowei2.setText(seatName2);
        if (seatName3 != null) {
            tv_zuowei3.setVisibility(View.VISIBLE);
            tv_zuowei3.setText(seatName3);
        }
        if (seatName4 != null) {
            tv_zuowei4.setVisibility(View.VISIBLE);
            tv_zuowei4.setText(seatName4);
        }
        // One listener serves all four rows. It copies the tapped row's trimmed text into the seat
        // field.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_zuowei:
                        et_zuoweitype.setText(tv_zuowei.getText().toString().trim());
                        break;
                    case R.id.tv_zuowei2:
                        et_zuoweitype.setText(tv_zuowei2.getText().toString().trim());
                        break;
                    case R.id.tv_zuowei3:
                        et_zuoweitype.setText(tv_zuowei3.getText().toString().trim());
                        break;
                    case R.id.tv_zuowei4:
                        et_zuoweitype.setText(tv_zuowei4.getText().toString().trim());
                        break;
                    default:
                        break;
                }
                // Runs after any click, so every row tap closes the popup.
                mPopupWindow.dismiss();
            }
        };

        tv_zuowei.setOnClickListener(clickListener);
        tv_zuowei2.setOnClickListener(clickListener);
        tv_zuowei3.setOnClickListener(clickListener);
        tv_zuowei4.setOnClickListener(clickListener);
    }
}
