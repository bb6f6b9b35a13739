/*
 * Resets a password with a phone verification code. The user enters a phone number and requests a
 * code, then types the new password twice and submits it with the code. All button clicks go
 * through onClick, which validates input and posts requests through a CustomHttpClient. Replies
 * come back to onHttpFinishSuccess or onHttpFinishFailure under the request flag: 2002 for the
 * code, 2003 for the reset. A background thread counts the code button down from 60 and shares the
 * counter i with the phone field's text watcher; a separate button opens ShenShuZhaoHui_activity.
 */
package dxg.dxg_company.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.dangwei_activity.ShenShuZhaoHui_activity;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description:忘记密码
 */
public class SmsbackFragment extends BaseFragment implements View.OnClickListener,
        BaseHttpClient.HttpFinishListener {
    private LinearLayout ll;
    protected EditText mPhonenumEdit;
    protected EditText mEditYanzma;
    protected EditText mEditSetpassword;
    protected EditText mEditPasswordagain;
    /**
     * Assigned by SmsbackFragment$$ViewBinder, not by initView. It must be bound before initEvents
     * runs, because initView attaches a click listener to it.
     */
    @Bind(R.id.btn_shensu_find_password)
    Button btn_findPassword;//申诉找回
    /**
     * Guards the countdown loop in changeBtnGetCode; each run sets it false after the loop and
     * back to true right after.
     */
    private boolean tag = true;
    /**
     * Seconds left on the code button. 60 means no countdown is running, which the phone field's
     * watcher checks before relabelling the button.
     */
    private int i = 60;
    /**
     * Set true once the server accepts a code request (reply code 1).
     */
    private boolean codeflag = false;
    protected Button mGoUser;
    private Button get_code, btn_ok;
    private String phone, code;
    private int et_start, et_end;
    private boolean isChange;
    private CustomHttpClient httpClient;
    private HashMap<String, String> codeMap;
    private View loading;
    private HashMap<String, String> submitMap;

    @Override
    protected void initEvents() {
        // Created before initView and initListener so the client exists before any button can fire
        // a request; this fragment receives its callbacks.
        httpClient = new CustomHttpClient(getActivity(), this);
        initView();
        initListener();
    }

    private void initListener() {
        get_code.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }     //注册监听

    private void initView() {
        // Tapping this root layout hides the soft keyboard through hideKeyBoard.
        ll = (LinearLayout) mRootView.findViewById(R.id.ll);
        ll.setOnClickListener(this);

        mPhonenumEdit = (EditText) mRootView.findViewById(R.id.phonenum_edit);
        mEditYanzma = (EditText) mRootView.findViewById(R.id.edit_yanzma);
        mEditSetpassword = (EditText) mRootView.findViewById(R.id.edit_setpassword);
        mEditPasswordagain = (EditText) mRootView.findViewById(R.id.edit_passwordagain);
        mGoUser = (Button) mRootView.findViewById(R.id.goUser);
        loading = mRootView.findViewById(R.id.loading);
        get_code = (Button) mRootView.findViewById(R.id.btn_get_yanzhengma);
        btn_ok = (Button) mRootView.findViewById(R.id.do_ok);
        btn_findPassword.setOnClickListener(this);
        mPhonenumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_start = mPhonenumEdit.getSelectionStart();
                et_end = mPhonenumEdit.getSelectionEnd();
                // An 11-character number with no countdown running (i still 60) restores the
                // button label; during a countdown the thread owns the label.
                if (s.length() == 11 && i == 60) {
                    get_code.setText("获取");
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smsback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll:
                hideKeyBoard();
                break;
            case R.id.btn_get_yanzhengma:
                // Trimmed, so a number typed with surrounding spaces still passes the emptiness
                // and format checks.
                phone = mPhonenumEdit.getText().toString().trim();
                if (phone.equals("")) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (isMobileNO(phone)) {
                    get_code.setClickable(true);
                    codeMap = new HashMap<>();
                    codeMap.put("phone", phone);
                    //调用接口发起获取验证码的请求
                    httpClient.doPost("https://uapi.backend.example/android/api/CheckPhone", codeMap, 2002, false);
                    loading.setVisibility(View.VISIBLE);
                    changeBtnGetCode();
                } else {
                    Toast.makeText(getActivity(), "手机号格式错误，请检查", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_shensu_find_password://申诉找回
                Intent intent_shenshubazhao = new Intent(getActivity(), ShenShuZhaoHui_activity.class);
                startActivity(intent_shenshubazhao);
                break;
            case R.id.do_ok:
                // pwd shows its own toast on failure; focus then moves to the confirmation field.
                if (pwd()) {
                    loading.setVisibility(View.VISIBLE);
                    submit();
                } else {//密码不符合要求
                    mEditPasswordagain.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 找回密码请求
     */
    private void submit() {
        submitMap = new HashMap<>();
        // Only the password passes through MD5Utils.encode; phone and code go as trimmed text. The
        // phone is read afresh from the field, not from the phone captured when the code was
        // requested.
        submitMap.put("password", MD5Utils.encode(mEditSetpassword.getText().toString().trim()));
        submitMap.put("phone", mPhonenumEdit.getText().toString().trim());
        submitMap.put("code", mEditYanzma.getText().toString().trim());
        //提交密码，和填写的电话号码
        httpClient.doPost("https://uapi.backend.example/android/api/resetPassWord", submitMap, 2003, false);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty, length
     * outside 6 to 20, then a mismatch with the confirmation. Lengths count the untrimmed text;
     * for example 5 characters fails, 6 and 20 pass, 21 fails.
     */
    private boolean pwd() {
        boolean flag;
        if (mEditSetpassword.getText().toString().equals("")) {
            ToastUtil.showToast(getActivity(), "请输入密码");
            flag = false;
        } else if (mEditSetpassword.getText().toString().length() < 6 || mEditSetpassword.getText().toString().length() > 20) {
            ToastUtil.showToast(getActivity(), "请设置密码在6-20位之间！");
            flag = false;
        } else if (!mEditSetpassword.getText().toString()
                .equals(mEditPasswordagain.getText().toString())) {
            ToastUtil.showToast(getActivity(), "两次输入的密码不一样!");
            flag = false;
            mEditPasswordagain.requestFocus();
        } else {
            flag = true;
        }
        return flag;
    }

    private void changeBtnGetCode() {
        // Runs on its own thread so the one-second sleeps don't block the UI; every view change is
        // posted back with runOnUiThread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (tag) {
                    // Decrements before posting, so the first label shown is (59) and the last
                    // (0): 60 ticks about one second apart.
                    while (i > 0) {
                        i--;
                        // Stops early once the fragment is detached, since getActivity() then
                        // returns null and nothing can be posted to the UI.
                        if (getActivity() == null) {
                            break;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                get_code.setText("(" + i + ")");
                                get_code.setClickable(false);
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
                // The reset runs whether or not the loop ended early, so the next request starts
                // again from 60 and the text watcher sees an idle button.
                i = 60;
                tag = true;

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        get_code.setText("获取");
                        get_code.setClickable(true);
                    }
                });
            }
        };
        thread.start();
    }

    private boolean isMobileNO(String phone) {
        // Matches the whole string: 11 digits, the first 1 and the second 3 to 9. For example
        // 13912345678 passes, while 12912345678 and any 10-digit number fail.
        String telRegex = "[1][3-9]\\d{9}";
        if (TextUtils.isEmpty(phone))
            return false;
        else return phone.matches(telRegex);
    }

    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when an input method is active and some view has focus, because that view's
        // window token is needed to close it.
        if (inputMsg.isActive()) {
            View curView = getActivity().getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onHttpFinishSuccess(int flag, JSONObject jsonObject) {
        switch (flag) {
            case 2002:   // 获取验证码回调
                loading.setVisibility(View.GONE);
                // Success only when code is 1; either way the server's msg is shown.
                if (jsonObject.optInt("code") == 1) {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showToast(getActivity(), msg);
                    codeflag = true;
                } else {
                    String s = jsonObject.optString("msg");
                    ToastUtil.showToast(getActivity(), s);
                }
                break;
            case 2003:    // 找回密码提交事件
                loading.setVisibility(View.GONE);
                String msg = jsonObject.optString("msg");
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    ToastUtil.showToast(getActivity(), msg);
                    // finish() only schedules the host's closing, so the fragment is still
                    // attached and startActivity can open the login screen next.
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                } else {
                    ToastUtil.showToast(getActivity(), msg);
                }
                break;
        }
    }

    @Override
    public void onHttpFinishFailure(int flag, String errorMsg) {
        // Hides the spinner for either request tag, since both requests show it before posting.
        loading.setVisibility(View.GONE);
        ToastUtil.showToast(getActivity(), errorMsg);
    }

    @Override
    public void onDrawableSucess(int flag, Drawable drawable) {

    }
}
