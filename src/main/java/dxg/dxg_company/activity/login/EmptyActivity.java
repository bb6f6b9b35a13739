/*
 * Routes the app to a login screen: it reads the "isGesture" flag through SPUtils and starts
 * either the gesture unlock screen or the password login screen. It does this when the base
 * activity calls setTitle.
 */
package dxg.dxg_company.activity.login;

import android.content.Intent;
import android.util.Log;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.utils.SPUtils;

public class EmptyActivity extends BaseActivity{

    @Override
    public int getLayoutRes() {
        return R.layout.activity_empty;
    }

    @Override
    public void setTitle() {
        initView();
    }

    private void initView(){
        boolean isgesture= SPUtils.getBoolean(this,"isGesture");//判断密码是否预先设置过
        Log.e("isGesture",""+isgesture);
        if(isgesture){
            Intent intent=new Intent(this,GestureLoginActivity.class);//手势登录
            startActivity(intent);
            // Calling finish() right after startActivity removes this routing screen, so pressing
            // Back from either login screen does not return here.
            finish();
        }else {
            Intent intent2=new Intent(this,LoginActivity.class);//正常登陆
            startActivity(intent2);
            finish();
        }
    }

}
