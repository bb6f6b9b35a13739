/*
 * Lets the user choose between founding an honest group and a basic group, and routes to the next
 * screen using two values read from preferences: the boolean type_bang and the text level held in
 * sincerity. onCreate binds the buttons, sets the title bar with this activity as the back-icon
 * listener, and loads both values. onClick sets World.jiebn_chengxin_zutuan (false for honest,
 * true for basic), then either starts ZuTuanInfoAct or BuildActivity directly or shows an
 * AlertDialog whose buttons do so. Paths that open a group screen finish this chooser, while
 * dialog paths to MainActivity or ChengxinUserNoteAct leave it on the back stack.
 */
package dxg.dxg_company.travelb.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;
import dxg.dxg_company.utils.SPUtils;

/**
 * 选择群
 **/

public class ChooseTuanActivityNote extends SwipeBackActivity implements View.OnClickListener {

    //选择组基本团
    @Bind(R.id.btn_do_base_group)
    Button btn_base_group;
    //选择组诚信团
    @Bind(R.id.btn_do_honest_group)
    Button btn_honest_group;
    boolean baseflag;
    boolean chengxinflag;
    /**
     * Loaded once in onCreate: true selects the ZuTuanInfoAct paths, or the upgrade dialog for a
     * C-level honest request, and false selects BuildActivity.
     */
    private boolean type_bang;
    /**
     * Level label from preferences, matched by exact equals against 非诚信用户 and C级诚信用户; any other
     * label is treated as above C level. It is not refreshed after onCreate.
     */
    private String sincerity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tuan_note);
        // Must run before initView, because initView dereferences the bound buttons.
        ButterKnife.bind(this);
        new TitleBuilder(this).setTitleText("选择类型").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        type_bang = SPUtils.getBoolean(this, "type_bang");
        initView();
        // Read after initView but still set before any click, since click events arrive only after
        // onCreate returns.
        sincerity= SPUtils.getString(this,"sincerity");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        btn_honest_group.setOnClickListener(this);
        btn_base_group.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            //点击成为诚信团
            case R.id.btn_do_honest_group:
                //1.判断用户诚信等级
                //2.非诚信用户，或已创帮的C级用户，需要去缴纳诚信金
                //3.其他用户直接去创建诚信团
                World.jiebn_chengxin_zutuan = false;

                // Worked case: sincerity C级诚信用户 with type_bang false skips the C-level check and
                // reaches the BuildActivity dialog, so the C-level deposit prompt applies only
                // when type_bang is true. The World flag above is set before any dialog, so it
                // stays false even if the dialog is dismissed.
                if (!sincerity.equals("非诚信用户")) {//C级以上的用户
                    if (type_bang) {//判断用户是否创过帮
                        if (sincerity.equals("C级诚信用户")) {
                            new AlertDialog(v.getContext()).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您当前是" + sincerity + "\n需要缴纳一定的诚信金去完成诚信组团或者您可以直接选择组建基本团哦")
                                    .setNegativeButton("继续逛逛", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens MainActivity without finishing this screen, so
                                            // pressing back returns to the chooser.
                                            startActivity(new Intent(DemoCache.getContext(), MainActivity.class));
                                        }
                                    })
                                    .setPositiveButton("前去升级", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the honest-deposit screen; this chooser stays
                                            // open underneath it.
                                            startActivity(new Intent(ChooseTuanActivityNote.this, ChengxinUserNoteAct.class));
                                        }
                                    }).show();
                        } else {//其他级
                            new AlertDialog(v.getContext()).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您当前是" + sincerity + "\n可以直接去完成诚信组团或者您可以直接选择组建基本团哦")
                                    .setPositiveButton("我知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ChooseTuanActivityNote.this, ZuTuanInfoAct.class);
                                            // ZuTuanInfoAct receives tuan_type as a String here,
                                            // while BuildActivity below receives an int (5 honest,
                                            // 6 basic), so each receiver must read the extra with
                                            // the matching type.
                                            intent.putExtra("tuan_type", "诚信团");
                                            startActivity(intent);
                                            // Calling finish after startActivity removes the
                                            // chooser, so back from the group screen skips it.
                                            finish();
                                        }
                                    }).show();
                        }
                    } else {
                        new AlertDialog(v.getContext()).builder()
                                .setTitle("温馨提示")
                                .setMsg("您当前是" + sincerity + "\n可以直接去完成诚信组团或者您可以直接选择组建基本团哦")
                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ChooseTuanActivityNote.this, BuildActivity.class);
                                        // 5 marks the honest group for BuildActivity, as against 6
                                        // on the basic path.
                                        intent.putExtra("tuan_type", 5);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                    }

                } else {
                    //非诚信用户
                    new AlertDialog(v.getContext()).builder()
                            .setTitle("温馨提示")
                            .setMsg("您当前是" + sincerity + "\n需要缴纳一定的诚信金去完成诚信组团或者您可以直接选择组建基本团哦")
                            .setNegativeButton("继续逛逛", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(DemoCache.getContext(), MainActivity.class));
                                }
                            })
                            .setPositiveButton("前去升级", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(ChooseTuanActivityNote.this, ChengxinUserNoteAct.class));
                                }
                            }).show();
                }
                break;
            //点击成为基本团
            case R.id.btn_do_base_group:
                //1.判断用户是否创建帮／团
                //2.没有  跳转到BuildActivity
                //3.有  跳转到ZuTuanInfoAct创建基本团
                World.jiebn_chengxin_zutuan = true;
                // No dialog on this path: type_bang alone picks the target, and the sincerity
                // level is not checked.
                if (type_bang) {
                    Intent intent = new Intent(this, ZuTuanInfoAct.class);
                    intent.putExtra("tuan_type", "基本团");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, BuildActivity.class);
                    intent.putExtra("tuan_type", 6);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
