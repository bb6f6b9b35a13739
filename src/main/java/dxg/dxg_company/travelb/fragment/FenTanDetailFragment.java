/*
 * Shows a half-height bottom dialog for choosing how a group's cost is split: "AA制", a male/female
 * percentage or a leader/member percentage. Two seekbars turn progress into percentage text in
 * ten-percent steps. Three static flags record which option is ticked and are cleared each time
 * the dialog is built. On confirm, if the stored "type_bang" preference is true, the chosen text
 * is written into the static tv_fentan_type of the domestic or international fragment, chosen by
 * World.guonei_huoji_zutuan. Otherwise it is passed to BuildActivity.onChoose, and if nothing is
 * ticked a toast is shown instead.
 */
package dxg.dxg_company.travelb.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.travelb.act.BuildActivity;
import dxg.dxg_company.utils.SPUtils;

public class FenTanDetailFragment extends DialogFragment implements View.OnClickListener {
    private ImageView iv_AA_zhi;

    private Button queding_btn;
    protected SeekBar seekbarMan;
    protected SeekBar seekbarGroup;

    protected TextView tvPercent;
    protected TextView tvAazhi;
    private ImageView iv_nan_nv_percent;

    private TextView tvPercent2;


    private ImageView iv_tuan_yuan_percent;
    /**
     * Read from the SPUtils key "type_bang" each time the dialog views are set up. On confirm it
     * decides whether the result goes to the group fragments or to BuildActivity.
     */
    private boolean flag;

    /**
     * 男女百分比
     */
    private static boolean nan_nv = false;
    /**
     * 分摊百分比
     */
    private static boolean tuanzhang_yuan = false;


    /**
     * AA值
     */
    private static boolean AA = false;
    /**
     * The dialog built in onCreateDialog. Confirm dismisses it directly once a choice has been
     * applied.
     */
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The flags are static and outlive a dismissed dialog. Clearing them here means each new
        // dialog starts with no option chosen, so confirming at once only shows the toast.
        nan_nv = false;
        tuanzhang_yuan = false;
        AA = false;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_fentan_type);
        // A touch outside the window cancels the dialog without applying any choice.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the window to the bottom edge, and the AnimBottom style set above animates it.
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is half the default display height in pixels, for example 960 on a display 1920
        // pixels tall. Width fills the screen.
        lp.height = this.getActivity().getWindowManager().getDefaultDisplay().getHeight() / 2;
        window.setAttributes(lp);

        // Must follow setContentView, because initViewdialog finds every view by id inside this
        // content.
        initViewdialog(dialog);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Both branches return false, so no key is consumed and back keeps its default
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                        return false;
                    }
                    return false;
                }
            });
        }


        return dialog;
    }


    /**
     * Looks up the option icons, text views, seekbars and button in the dialog's content and
     * routes their clicks to onClick. It also reads the flag that sets where the result goes.
     */
    private void initViewdialog(Dialog dialog) {
        iv_AA_zhi = (ImageView) dialog.findViewById(R.id.iv_AA_zhi);

        iv_AA_zhi.setOnClickListener(this);

        queding_btn = (Button) dialog.findViewById(R.id.queding_btn);
        queding_btn.setOnClickListener(this);

        // The value is fixed for this dialog, so the destination cannot change until the dialog is
        // built again.
        flag = SPUtils.getBoolean(dialog.getContext(), "type_bang");

        tvAazhi = (TextView) dialog.findViewById(R.id.tv_aazhi);
        tvPercent = (TextView) dialog.findViewById(R.id.tv_percent);
        tvPercent2 = (TextView) dialog.findViewById(R.id.tv_percent2);


        iv_nan_nv_percent = (ImageView) dialog.findViewById(R.id.iv_nan_nv_percent);
        iv_tuan_yuan_percent = (ImageView) dialog.findViewById(R.id.iv_tuan_yuan_percent);
        iv_tuan_yuan_percent.setOnClickListener(this);
        iv_nan_nv_percent.setOnClickListener(this);
        tvAazhi.setOnClickListener(this);

        seekbarMan = (SeekBar) dialog.findViewById(R.id.seekbar_man);
        seekbarGroup = (SeekBar) dialog.findViewById(R.id.seekbar_group);
        // Only tvPercent2 changes here. The leader/member option later copies this text as it
        // stands.
        seekbarGroup.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to ten-percent steps. Values up to 4 give 0%, 5 to 15 exclusive
                // give 10%, and so on, so 37 gives "团长40% 团员60%". 95 and above give 100%.
                if (progress < 5) {
                    tvPercent2.setText("团长0% " + " 团员100%");
                } else if (progress >= 5 && progress < 15) {
                    tvPercent2.setText("团长10% " + " 团员90%");
                } else if (progress >= 15 && progress < 25) {
                    tvPercent2.setText("团长20% " + " 团员80%");
                } else if (progress >= 25 && progress < 35) {
                    tvPercent2.setText("团长30% " + " 团员70%");
                } else if (progress >= 35 && progress < 45) {
                    tvPercent2.setText("团长40% " + " 团员60%");
                } else if (progress >= 45 && progress < 55) {
                    tvPercent2.setText("团长50% " + " 团员50%");
                } else if (progress >= 55 && progress < 65) {
                    tvPercent2.setText("团长60% " + " 团员40%");
                } else if (progress >= 65 && progress < 75) {
                    tvPercent2.setText("团长70% " + " 团员30%");
                } else if (progress >= 75 && progress < 85) {
                    tvPercent2.setText("团长80% " + " 团员20%");
                } else if (progress >= 85 && progress < 95) {
                    tvPercent2.setText("团长90% " + " 团员10%");
                } else if (progress >= 95) {
                    tvPercent2.setText("团长100% " + " 团员0%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Uses the same ten-percent rounding as the leader bar, writing to tvPercent, which the
        // male/female option copies. For example, 64 falls in 55 to 65 exclusive and gives "男60%
        // 女40%", and 4 gives "男0%  女100%".
        seekbarMan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 5) {
                    tvPercent.setText("男0% " + " 女100%");
                } else if (progress >= 5 && progress < 15) {
                    tvPercent.setText("男10% " + " 女90%");
                } else if (progress >= 15 && progress < 25) {
                    tvPercent.setText("男20% " + " 女80%");
                } else if (progress >= 25 && progress < 35) {
                    tvPercent.setText("男30% " + " 女70%");
                } else if (progress >= 35 && progress < 45) {
                    tvPercent.setText("男40% " + " 女60%");
                } else if (progress >= 45 && progress < 55) {
                    tvPercent.setText("男50% " + " 女50%");
                } else if (progress >= 55 && progress < 65) {
                    tvPercent.setText("男60% " + " 女40%");
                } else if (progress >= 65 && progress < 75) {
                    tvPercent.setText("男70% " + " 女30%");
                } else if (progress >= 75 && progress < 85) {
                    tvPercent.setText("男80% " + " 女20%");
                } else if (progress >= 85 && progress < 95) {
                    tvPercent.setText("男90% " + " 女10%");
                } else if (progress >= 95) {
                    tvPercent.setText("男100% " + " 女0%");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Each option icon ticks itself, resets the other two icons to the oval image and sets exactly
     * one of the three flags true. The options therefore act like radio buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //AA制
            case R.id.iv_AA_zhi:
                // Picking AA ignores both seekbars, since confirm then sends the fixed text "AA制".
                iv_AA_zhi.setImageResource(R.drawable.icon_gou_edit);
                nan_nv = false;
                AA = true;
                tuanzhang_yuan = false;
                iv_nan_nv_percent.setImageResource(R.drawable.oval);
                iv_tuan_yuan_percent.setImageResource(R.drawable.oval);
                break;
            //男女百分比
            case R.id.iv_nan_nv_percent:
                iv_nan_nv_percent.setImageResource(R.drawable.icon_gou_edit);
                nan_nv = true;
                AA = false;
                tuanzhang_yuan = false;
                iv_tuan_yuan_percent.setImageResource(R.drawable.oval);
                iv_AA_zhi.setImageResource(R.drawable.oval);
                break;

            case R.id.iv_tuan_yuan_percent:
                iv_tuan_yuan_percent.setImageResource(R.drawable.icon_gou_edit);
                nan_nv = false;
                AA = false;
                tuanzhang_yuan = true;
                iv_nan_nv_percent.setImageResource(R.drawable.oval);
                iv_AA_zhi.setImageResource(R.drawable.oval);

                break;


            // Checks AA first, then nan_nv, then tuanzhang_yuan. The option handlers leave at most
            // one of them true, so only one branch can apply.
            case R.id.queding_btn:
                if (AA) {
                    // With the flag true, the text goes straight into the static tv_fentan_type of
                    // the fragment for the tab last chosen in ZuTuanInfoAct, where
                    // World.guonei_huoji_zutuan being true means domestic.
                    if (flag) {
                        if (World.guonei_huoji_zutuan) {
                            Zujian_guoneiFrgament.tv_fentan_type.setText("AA制");
                        } else {
                            Zujian_guojiFrgament.tv_fentan_type.setText("AA制");
                        }
                    } else {
                        // With the flag false, the choice is handed to BuildActivity.onChoose
                        // instead of a fragment.
                        new BuildActivity().onChoose("AA制");
                    }

                    dialog.dismiss();
                } else {
                    if (nan_nv == true) {
                        if (flag) {
                            if (World.guonei_huoji_zutuan) {
                                // The male/female choice sends tvPercent's current text, so it
                                // reflects the last seekbar position.
                                Zujian_guoneiFrgament.tv_fentan_type.setText(tvPercent.getText().toString());
                            } else {
                                Zujian_guojiFrgament.tv_fentan_type.setText(tvPercent.getText().toString());
                            }
                        } else {
                            // Only this path trims the text, so extra surrounding whitespace
                            // reaches the fragment but not onChoose.
                            new BuildActivity().onChoose(tvPercent.getText().toString().trim());
                        }

                        dialog.dismiss();

                    } else {
                        if (tuanzhang_yuan == true) {
                            if (flag) {
                                if (World.guonei_huoji_zutuan) {
                                    // The leader/member choice sends tvPercent2 in the same way,
                                    // picking the fragment by the same shared flag.
                                    Zujian_guoneiFrgament.tv_fentan_type.setText(tvPercent2.getText().toString());
                                } else {
                                    Zujian_guojiFrgament.tv_fentan_type.setText(tvPercent2.getText().toString());
                                }
                            } else {
                                new BuildActivity().onChoose(tvPercent2.getText().toString().trim());
                            }

                            dialog.dismiss();
                        } else {
                            // With no option ticked the dialog stays open and only a short toast
                            // is shown, using the context from DemoCache.
                            Toast.makeText(DemoCache.getContext(), "您还未选择分摊方式", Toast.LENGTH_SHORT).show();

                        }
                    }
                }


                break;
            default:
                break;
        }
    }
}
