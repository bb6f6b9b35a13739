/*
 * Shows the three sincerity-deposit levels and sends the user to ChengxinPayAct with a flag of
 * flagA, flagB or flagC, unless the stored level already equals or outranks the chosen one. The
 * level string is read once from SPUtils in onCreate. Each level click first sets
 * World.chengxinyonghu to true, which ChengxinPayAct checks on confirm to decide whether its order
 * request carries a payment channel.
 */
package dxg.dxg_company.travelb.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;
import dxg.dxg_company.utils.SPUtils;

/**
 * 诚信用户说明
 */

public class ChengxinUserNoteAct extends SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.btn_A)
    Button btn_A;
    @Bind(R.id.btn_b)
    Button btn_b;
    @Bind(R.id.btn_c)
    Button btn_c;
    private String sincerity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengxin_user);
        ButterKnife.bind(this);
        new TitleBuilder(this).setTitleText("诚信用户").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        initView();

        // The stored level is read after the listeners are set, but clicks are only delivered once
        // onCreate has returned, so onClick sees it.
        sincerity = SPUtils.getString(ChengxinUserNoteAct.this, "sincerity");

        Log.e("tag", "级别: " + sincerity);
    }

    private void initView() {
        btn_A.setOnClickListener(this);
        btn_b.setOnClickListener(this);
        btn_c.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent is built per click but only the level branches start it; the back icon just
        // closes the screen.
        Intent intent = new Intent(this,ChengxinPayAct.class);
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.btn_A:
                // The flag is set before the level check, so it stays true even when the click
                // ends in a toast.
                World.chengxinyonghu = true;
                if(sincerity.equals("A级诚信用户")){
                    Toast.makeText(DemoCache.getContext(),"你已经是A级诚信用户",Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("flag", "flagA");
                    startActivity(intent);
                }

                break;
            case R.id.btn_b:
                World.chengxinyonghu = true;
                if(sincerity.equals("A级诚信用户")){
                    Toast.makeText(DemoCache.getContext(),"你已经是A级诚信用户",Toast.LENGTH_SHORT).show();
                } else   if(sincerity.equals("B级诚信用户")){
                    Toast.makeText(DemoCache.getContext(),"你已经是B级诚信用户",Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("flag", "flagB");
                    startActivity(intent);
                }

                break;
            // Levels rank A over B over C: with a stored B level, btn_A still opens payment with
            // flagA, while btn_b and btn_c only show a toast.
            case R.id.btn_c:
                World.chengxinyonghu = true;
                if(sincerity.equals("A级诚信用户")){
                    Toast.makeText(DemoCache.getContext(),"你已经是A级诚信用户",Toast.LENGTH_SHORT).show();
                } else   if(sincerity.equals("B级诚信用户")){
                    Toast.makeText(DemoCache.getContext(),"你已经是B级诚信用户",Toast.LENGTH_SHORT).show();
                } else   if(sincerity.equals("C级诚信用户")){
                    Toast.makeText(DemoCache.getContext(),"你已经是C级诚信用户",Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("flag", "flagC");
                    startActivity(intent);
                }

                break;
        }


    }
}
