/*
 * Order voucher screen. The order number, token and user id from the launching intent are posted
 * to the coupon-info endpoint, and the JSON reply fills the shop, price and order views and is
 * encoded into a QR bitmap. initView must run before the request so the views exist when the reply
 * arrives. Tapping the location row opens a map screen with the coordinates from the reply, and
 * tapping the QR image passes the bitmap as JPEG bytes to a detail screen.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.http.Header;

/**
 * 二维码
 */
public class QrcCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the last QR code built by setQRCode; it stays null until a reply is encoded, and the
     * QR click handler checks for that.
     */
    private Bitmap bitmap;
    private ImageView iv_qrccode;
    protected CircleImageView ivCircle;
    protected TextView tvName;
    protected TextView tvAddress;
    protected LinearLayout llLocate;
    protected TextView tvSale;
    protected TextView tvDate;
    protected TextView tvRefund;
    protected TextView tvNumber;
    protected TextView tvPayTime;
    protected TextView tvOrderNumber;
    protected TextView tvMsPrice;
    protected TextView tvTotalPrice;
    private String order_no;
    /**
     * Decimal copies of the coordinates, used here only for logging; the double copies lat3 and
     * lon3 are what the map screen receives.
     */
    private BigDecimal lat;
    private BigDecimal lon;
    private BigInteger lat2;
    private BigInteger lon2;
    private AsyncHttpClient client;
    private String token;
    private int user_id;
    /**
     * Both stay 0.0 until a reply with coordinates is parsed, so tapping the location row earlier
     * sends 0.0, 0.0.
     */
    private double lat3;
    private double lon3;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qrccode;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this)
                .setTitleText("订单")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        Intent intent = getIntent();
        order_no = intent.getStringExtra("order_no");
        token = intent.getStringExtra("token");
        // A missing user id extra becomes 0 and is still sent.
        user_id = intent.getIntExtra("user_id", 0);
        Log.e("tag", "order_no=" + order_no);
        iv_qrccode = (ImageView) findViewById(R.id.iv_qrccode);
        iv_qrccode.setOnClickListener(this);
        // Views are looked up before the request is sent, so setQRCode can fill them when the
        // reply comes.
        initView();
        getData(order_no);
    }


    /**
     * 传递参数参数order_no
     *
     * @param order_no
     */
    private void getData(String order_no) {
        RequestParams params = new RequestParams();
        client = new AsyncHttpClient();
        params.put("order_no", order_no);
        params.put("user_id", user_id);
        params.put("token", token);
        client.post("https://api.example/app/public/android/Serve/getChargeCouponInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only a toast is shown; the views keep their layout defaults and
                // bitmap stays null.
                ToastUtil.showToast(QrcCodeActivity.this, "加载失败");

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSONObject.parseObject(responseString);
                Log.e("qrc", "object=" + object);
                setQRCode(object);
            }
        });
    }

    /**
     * 设置二维码等布局数据
     *
     * @param jsonObject
     */
    private void setQRCode(JSONObject jsonObject) {
        JSONObject jsonData = jsonObject.getJSONObject("data");
        // A reply without a data object is treated as an error, and its msg text is shown instead.
        if (jsonData == null) {
            ToastUtil.showToast(this, jsonObject.getString("msg"));
            return;
        }
        String qr_code = jsonData.getString("qr_code");
        String address = jsonData.getString("address");
        String com_name = jsonData.getString("com_name");
        String com_syxz = jsonData.getString("com_syxz");
        String cover = jsonData.getString("cover");
        String create_time = jsonData.getString("create_time");
        String ms_price = jsonData.getString("ms_price");
        String pay_price = jsonData.getString("pay_price");
        String shop_name = jsonData.getString("shop_name");
        String secret_key = jsonData.getString("secret_key");
        String order_no = jsonData.getString("order_no");
        int num = jsonData.getIntValue("num");

        // getDoubleValue yields 0 when a key is missing, so a reply without coordinates makes the
        // map button send 0.0.
        lat3 = jsonData.getDoubleValue("lat");
        lon3 = jsonData.getDoubleValue("lon");

        lat = jsonData.getBigDecimal("lat");
        lon = jsonData.getBigDecimal("lon");
        Log.e("经纬度", lat + "--" + lon);
        Log.e("经纬度3", lat3 + "--lon3=" + lon3);
        Glide.with(getApplicationContext()).load(cover).into(ivCircle);
        tvName.setText(shop_name + " " + com_name);
        tvAddress.setText(address);
        tvSale.setText(secret_key);
        tvDate.setText(com_syxz);
        // The refund listener is attached only once a reply has data, so the refund text does
        // nothing before that.
        tvRefund.setOnClickListener(this);
        tvNumber.setText("数量    " + num);
        tvPayTime.setText("付款时间：" + create_time);
        tvOrderNumber.setText("订单号：" + order_no);
        tvMsPrice.setText("门市价￥：" + ms_price);
        tvTotalPrice.setText("订单总价：" + pay_price);
        Log.e("e","qr_code="+qr_code);
        try {
            // getDimension returns pixels as a float, which is doubled and truncated for the
            // square size: a 150.5 px dimension gives (int) 301.0 = 301 px.
            bitmap = EncodingHandler.createQRCode(qr_code, (int) (getResources().getDimension(R.dimen.qrcode_size) * 2));
        } catch (WriterException e) {
            e.printStackTrace();
            Log.e("tag", "initData  try {Bitmap qrcode = EncodingHandler.createQRCode(contactJson, ivQRCodeCode.getWidth()); >> } catch (WriterException e) {" + e.getMessage());
        }

        // If encoding failed, bitmap keeps its earlier value, null on a first load, which leaves
        // the image empty.
        iv_qrccode.setImageBitmap(bitmap);
    }

    private void initView() {
        ivCircle = (CircleImageView) findViewById(R.id.iv_circle);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llLocate = (LinearLayout) findViewById(R.id.ll_locate);
        tvSale = (TextView) findViewById(R.id.tv_sale);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvRefund = (TextView) findViewById(R.id.tv_refund);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvMsPrice = (TextView) findViewById(R.id.tv_ms_price);
        tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);

        llLocate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_locate://定位
                Intent intent = new Intent(this, MarkerActivity.class);
                Log.e("e", "lat=" + lat + "--" + lon);
                // The double coordinates are sent, not the decimal ones logged just above.
                intent.putExtra("lat", lat3);
                intent.putExtra("lon", lon3);
                startActivity(intent);
                break;
            case R.id.tv_refund://退款
                ToastUtil.showToast(this, "申请退款");
                break;
            case R.id.iv_qrccode:
                // There is nothing to show until a QR bitmap exists.
                if (bitmap == null) {
                    break;
                }
                Intent intent2 = new Intent(this, QrcDetailActivity.class);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 80 so the bitmap can travel as a byte-array extra
                // under the key imag, which QrcDetailActivity reads back.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos );
                byte[] bs = baos.toByteArray();
                String result = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                intent2.putExtra("imag", bs);
                startActivity(intent2);
                break;
        }
    }
}
