/*
 * Lets the user edit a friend's alias. The trimmed text from the input field is checked for
 * emptiness, then sent as the ALIAS field through the NIM FriendService for the account read from
 * SPUtils under the "account" key, and the screen closes once the update succeeds. The clear
 * button only empties the field, and the back image closes the screen without saving.
 */
package com.netease.nim.uikit.arsenal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class XiuGaiBeiZhu_activity extends AppCompatActivity {
    private ImageView iv_WDZH;
    private TextView iv_baocun,iv_shanchu;
    private EditText et_nicheng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_bei_zhu_activity);
        iv_baocun= (TextView) findViewById(R.id.iv_baocun);
        et_nicheng=(EditText)findViewById(R.id.et_nicheng);
        iv_shanchu=(TextView) findViewById(R.id.iv_shanchu);
        iv_WDZH= (ImageView) findViewById(R.id.iv_WDZH);
        iv_WDZH.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns a whitespace-only entry such as "  " into "", which is rejected
                // with a toast, so no update call is made.
                String nicheng2 = et_nicheng.getText().toString().trim();
                if(nicheng2.equals("")){
                    Toast.makeText(XiuGaiBeiZhu_activity.this, "备注不能空", Toast.LENGTH_SHORT).show();
                }else {
                    // The friend to update is identified by the string SPUtils returns for the
                    // "account" key; this screen reads nothing from its starting intent.
                    String account = SPUtils.getString(XiuGaiBeiZhu_activity.this, "account");
                    Map<FriendFieldEnum, Object> fields = new HashMap<>();
                    fields.put(FriendFieldEnum.ALIAS, nicheng2);
                    // The update is asynchronous and the callbacks run later. Only onSuccess
                    // closes the screen, so after a failure or exception the typed text stays for
                    // another try.
                    NIMClient.getService(FriendService.class).updateFriendFields(account, fields).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(XiuGaiBeiZhu_activity.this, "修改备注成功", Toast.LENGTH_SHORT).show();
                            Log.e("修改备注成功", "修改备注成功");
                            Log.e("aVoid", aVoid + "");
                            finish();
                        }

                        @Override
                        public void onFailed(int i) {
                            // Every failure code gets the same not-friends toast, because the code
                            // i is not inspected.
                            Toast.makeText(XiuGaiBeiZhu_activity.this, "您们还不是好友，不能修改", Toast.LENGTH_SHORT).show();
                            Log.e("修改备注失败", "修改备注失败");
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Toast.makeText(XiuGaiBeiZhu_activity.this, "修改备注失败", Toast.LENGTH_SHORT).show();
                            Log.e("修改备注失败", "修改备注失败", throwable);
                        }
                    });
                }
            }
        });

        //删除按键
        iv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the input; the stored alias stays unchanged unless save is pressed.
                et_nicheng.setText("");
            }
        });
    }
}
