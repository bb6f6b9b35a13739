/*
 * Resets an account password by email in two server steps. Pressing the code button checks the
 * typed address against a regex and posts it with flag 333; a successful reply starts a 60-second
 * countdown on that button. Pressing OK validates the new password locally, shows the loading view
 * and posts phone, email, code and the MD5 of the password with flag 222; both the success and
 * failure callbacks for 222 hide the loading view and toast the message. Replies are told apart
 * only by the flag passed to doPost.
 */
package dxg.dxg_company.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_activity.ShenShuZhaoHui_activity;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EmailFragment extends BaseFragment implements BaseHttpClient.HttpFinishListener, View.OnClickListener {
    protected Button btnGetCode;
    protected EditText editSetpassword;
    protected EditText editPasswordagain;
    protected EditText emailEdit;
    protected EditText editYanzma;
    /**
     * Created in initEvents with this fragment as listener, so every request's reply comes back to
     * onHttpFinishSuccess or onHttpFinishFailure.
     */
    private CustomHttpClient customHttpClient;
    protected Button doOk;
    private boolean isChange;
    protected View loading;
    protected TextView tip;
    private Button btn_shensu_find_password;
    /**
     * True while no countdown runs; written by the timer thread and read by whoever calls
     * changeBtnGetCode, hence volatile.
     */
    private volatile boolean tag = true;
    /**
     * Seconds left on the countdown, shared with the timer thread and reset to 60 when it ends.
     */
    private int i = 60;

    @Override
    protected void initEvents() {
        customHttpClient = new CustomHttpClient(getActivity(), this);
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Views are looked up before listeners are set, since doOk and btnGetCode are null until
        // initView runs.
        initView(mRootView);
        initDatas();
        doOk.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
    }

    private void initDatas() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emailback;
    }

    /**
     * 初始化视图
     */

    private void initView(View rootView) {
        btn_shensu_find_password = (Button) mRootView.findViewById(R.id.btn_shensu_find_password);
        btn_shensu_find_password.setOnClickListener(this);
        rootView.findViewById(R.id.ll).setOnClickListener(this);
        emailEdit = (EditText) rootView.findViewById(R.id.emailnum_edit);
        editYanzma = (EditText) rootView.findViewById(R.id.edit_yanzma);
        btnGetCode = (Button) rootView.findViewById(R.id.btn_get_code);
        editSetpassword = (EditText) rootView.findViewById(R.id.edit_setpassword);
        editPasswordagain = (EditText) rootView.findViewById(R.id.edit_passwordagain);
        doOk = (Button) rootView.findViewById(R.id.do_ok);
        loading = rootView.findViewById(R.id.loading);
        tip = (TextView) rootView.findViewById(R.id.tip);

    }


    @Override
    public void onHttpFinishSuccess(int flag, final JSONObject jsonObject) {
        jsonObject.optString("msg");
        switch (flag) {
            // 333 is the flag of the email check in onClick, 222 the reset from submit.
            case 333:
                //获取验证码需要60s
                changeBtnGetCode();
                break;
            case 222:
                loading.setVisibility(View.GONE);
                ToastUtil.showToast(getActivity(), jsonObject.optString("msg"));
                break;
            default:
                break;
        }
    }

    /**
     * Starts the countdown only if none is running; tag is cleared here, before the thread starts,
     * so another success reply during a countdown returns at once instead of starting a second
     * timer.
     */
    private void changeBtnGetCode() {
        if (!tag) {
            return;
        }
        tag = false;
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (!tag) {
                    // Counts down once a second; i drops before each UI post, so the labels run
                    // from about (59) down to (0).
                    while (i > 0) {
                        i--;
                        // If the fragment has left its activity the loop stops early, and the
                        // reset below still restores i and tag but skips the button update.
                        if (getActivity() == null) {
                            break;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnGetCode.setText("(" + i + ")");
                                btnGetCode.setClickable(false);
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    tag = false;
                }
                // Resetting i and tag lets the next successful code request start a fresh
                // 60-second countdown.
                i = 60;
                tag = true;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnGetCode.setText("获取");
                            btnGetCode.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    @Override
    public void onHttpFinishFailure(int flag, String errorMsg) {
        // Only the reset request reports failures; a failed address check leaves the button as it
        // is and shows nothing.
        if (flag == 222) {
            loading.setVisibility(View.GONE);
            ToastUtil.showToast(getActivity(), errorMsg);
        }
    }

    @Override
    public void onDrawableSucess(int flag, Drawable drawable) {

    }

    /**
     * 验证邮箱地址
     */
    public boolean emailValidation(String email) {
        // Matched against the whole string; for example a.b@c-d.com passes, while a@b fails
        // because the part after @ needs at least one dot.
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return email.matches(regex);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll:
                hideKeyBoard();
                break;
            case R.id.btn_shensu_find_password:
                startActivity(new Intent(getActivity(), ShenShuZhaoHui_activity.class));
                break;
            case R.id.btn_get_code:
                String emailStr = emailEdit.getText().toString().trim();

                // An empty address does nothing, with no toast.
                if (!TextUtils.isEmpty(emailStr)) {
                    if (emailValidation(emailStr)) {
                        //检查邮箱是否存在
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("mail", emailStr);
                        customHttpClient.doPost("https://api.example/android/api/checkMail", map, 333, false);
                    } else {
                        ToastUtil.showToast(getActivity(), "邮箱格式不正确");
                    }
                }

                break;
            case R.id.do_ok:
                Log.e("tag", "dook");
                if (pwd()) {
                    // The loading view stays visible until a 222 reply, success or failure, hides
                    // it.
                    loading.setVisibility(View.VISIBLE);
                    submit();
                } else {
                    editPasswordagain.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyBoard() {
        // Needs the fragment to be attached, since getActivity() is dereferenced directly.
        InputMethodManager inputMsg = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            View curView = getActivity().getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    private void submit() {
        Map<String, String> map = new HashMap<>();
        SharedPreferences sp = getActivity().getSharedPreferences("spname", Context.MODE_PRIVATE);
        // Falls back to "" if no phone was stored, and that value is sent as is, along with the
        // email that names the account.
        String phone = sp.getString("phone", "");
        map.put("phone", phone);
        map.put("mail", emailEdit.getText().toString().trim());
        map.put("code", editYanzma.getText().toString().trim());
        // Only the MD5 of the trimmed password is sent, while pwd() checks the untrimmed text.
        map.put("password", MD5Utils.encode(editSetpassword.getText().toString().trim()));
        customHttpClient.doPost("https://api.example/android/api/resetPassWord", map, 222, false);

    }

    // 验证输入密码
    private boolean pwd() {
        boolean flag;
        // Checks run in order and stop at the first failure, each with its own toast: empty, then
        // length outside 6 to 20 (so "12345" fails), then a mismatch with the repeat field.
        if (editSetpassword.getText().toString().equals("")) {
            ToastUtil.showToast(getActivity(), "请输入密码");
            flag = false;
        } else if (editSetpassword.getText().toString().length() < 6 || editSetpassword.getText().toString().length() > 20) {
            ToastUtil.showToast(getActivity(), "请设置密码在6-20位之间！");
            flag = false;
        } else if (!editSetpassword.getText().toString()
                .equals(editPasswordagain.getText().toString())) {
            ToastUtil.showToast(getActivity(), "两次输入的密码不一样!");
            editPasswordagain.requestFocus();
            flag = false;
        } else {
            flag = true;
        }

        return flag;
    }
}
