/*
 * Collects a text entry for the post-publishing screen. The finish label checks that the trimmed
 * input is non-empty, then saves the text through SPUtils under the key "neirong", sets the static
 * flag World.neirong, and closes.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.utils.SPUtils;

/**
 * 发布动态页面-添加文字 界面
 */
public class TianjiaWenZi_activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_tianjia;
    private EditText et_neirong;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianjia_wen_zi_activity);
        // Views are bound only after the layout is inflated, because findViewById searches it.
        ninView();
    }

    private void ninView() {

        tv_tianjia = (TextView) findViewById(R.id.tv_tianjia);
        et_neirong = (EditText) findViewById(R.id.et_neirong);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_tianjia.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:  //返回上一个界面
                finish();
                break;
            case R.id.tv_tianjia:  //点击完成返回到 发布动态界面，并将输入框的内容放回到  发布动态界面
                // The text is trimmed, so input made only of spaces becomes empty and is refused
                // below.
                String neirong = et_neirong.getText().toString().trim();
                // Empty input shows a toast and keeps the screen open, with nothing saved and the
                // flag left unchanged.
                if (neirong==""||neirong.equals("")){
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // 以后只要 发布动态界面  进行更新UI 输入的值
                    World.neirong=true;
                    //存值到本地
                    SPUtils.put(this, "neirong", neirong);
                    //返回界面
                    finish();
                }

                break;
        }
    }
}
