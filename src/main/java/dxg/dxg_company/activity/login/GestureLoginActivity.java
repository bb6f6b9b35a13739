/*
 * Unlocks the app with a drawn pattern instead of a password. init loads the stored pattern bytes
 * from ACache under GESTURE_PASSWORD and registers the listener. Each finished drawing is compared
 * with those bytes, and updateStatus shows the matching message, colour and display mode. A match
 * leads, after a short delay, to an IM login with the accid and acctoken that LoginActivity saved,
 * then to MainActivity; the login-type text opens the password screen instead.
 */
package dxg.dxg_company.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.cache.ACache;

import java.util.List;

public class GestureLoginActivity extends BaseActivity  {
    public static final String GESTURE_PASSWORD="GesturePassword";
    /**
     * Each status pairs a message string resource with a text colour resource; updateStatus
     * applies both to messageTv.
     */
    private enum  Status{
        //默认的状态
        DEFAULT(R.string.gesture_default,R.color.grey_a5a5a5),
        //密码输入错误
        ERROR(R.string.gesture_error,R.color.red_f4333c),
        //密码输入正确
        CORRECT(R.string.gesture_correct,R.color.grey_a5a5a5);

        private Status(int strId,int colorId){
            this.strId=strId;
            this.colorId=colorId;
        }
        private int strId;
        private int colorId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gesture_login;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("A帮");
    }

    @Bind(R.id.lockPatternView)
    LockPatternView lockPatternView;
    @Bind(R.id.messageTv)
    TextView messageTv;
    @Bind(R.id.tv_login_type)
    TextView tv_login_type;
    private ACache aCache;
    private View loading;
    private static final long DELAYTIME=600L;
    //最初密码设置的byte[]
    private byte[] gesturePassword;
    /**
     * 手势监听器。
     */
    private LockPatternView.OnPatternListener patternListener=new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            //当手指在LockPatternView上按下时会触发该方法
            lockPatternView.removePostClearPatternRunnable();

        }
        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            //当手指在LockPatternView上抬起，表示完成手势
            //参数pattern,手势初始化，所有选中的点都传递进来
            if (pattern!=null){
               if (LockPatternUtil.checkPattern(pattern,gesturePassword)){
                   updateStatus(GestureLoginActivity.Status.CORRECT);
               }else {
                   updateStatus(Status.ERROR);
               }
            }
        }
    };
    /**
     * 根据当前输入手势更新状态。
     *
     * @param status
     */
    private void updateStatus(Status status){
        // The text and colour always follow the status; only the pattern display mode and the
        // follow-up action differ per case.
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status){
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The wrong pattern stays visible in error mode for 600 ms and is then cleared, so
                // the user can draw again.
                lockPatternView.postClearPatternRunnable(600L);
                break;
            case CORRECT:
                // On a match the pattern goes back to the default look and the login sequence
                // starts.
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                loginGestureSuccess();
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = findViewById(R.id.loading);
        init();
    }
    private  void init(){
        aCache=ACache.get(this);
        // The bytes are read once here; every completed pattern is checked against this same
        // array.
        gesturePassword=aCache.getAsBinary(GESTURE_PASSWORD);
        lockPatternView.setOnPatternListener(patternListener);
        // Starts in the DEFAULT state so the prompt text and colour are set before the first
        // touch.
        updateStatus(Status.DEFAULT);
    }
    //登录成功
    private void loginGestureSuccess(){
        // new Handler() attaches to the calling thread's looper, here the main thread. The 500 ms
        // delay lets the "correct" message show before the screen changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //云信登录，用上次登录保存的 accid/acctoken
                NimUIKit.doLogin(new LoginInfo(SPUtils.getString(GestureLoginActivity.this, "accid"), SPUtils.getString(GestureLoginActivity.this, "acctoken")), null);
                Intent intent=new Intent(GestureLoginActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        },500L);
    }

    @OnClick(R.id.tv_login_type)
    void goLogin(){
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
        //不删除保留的话，就会残留很多类型密码的登录界面
        finish();
    }
}
