/*
 * Shows one image of the welcome pager. A tap on that image leads to a login screen, but only when
 * the page position is 4. The three-argument constructor stores the image resource and position
 * both in fields and in the arguments bundle, and onCreateView reads them back from the arguments.
 * onClick reads the saved boolean preference "isGesture" to choose between gesture login and
 * ordinary login, then finishes the host activity.
 */
package dxg.dxg_company.dangwei_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.GestureLoginActivity;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.utils.SPUtils;

/**
 * Description: 欢迎页对应的fragment
 */

public class GuideFragment extends Fragment implements View.OnClickListener {


    /**
     * Starts at -1, which is also the fallback when the arguments lack "resID"; onCreateView
     * passes it to setImageResource unchanged.
     */
    private int resID = -1;
    private int position;
    private Context context;

    /**
     * With no arguments set, onCreateView skips the reload, so position stays 0 and context stays
     * null, and taps do nothing.
     */
    public GuideFragment(){

    }

    /**
     * The system recreates fragments through the no-argument constructor, so resID and position
     * are also kept in the arguments, and onCreateView takes them back with the new host as
     * context.
     */
    @SuppressLint("ValidFragment")
    public GuideFragment(int resID, int position, Context context) {
        this.resID = resID;
        this.position = position;
        this.context = context;
        Bundle args = new Bundle();
        args.putInt("resID", resID);
        args.putInt("position", position);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The values come from the arguments rather than the fields, and context is rebound to the
        // current host activity.
        if (getArguments() != null) {
            resID = getArguments().getInt("resID", -1);
            position = getArguments().getInt("position");
            context = getActivity();
        }
        View v = inflater.inflate(R.layout.fragment_guide, null);
        ImageView iv_show = (ImageView) v.findViewById(R.id.iv_show);
        iv_show.setImageResource(resID);
        iv_show.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Any position other than 4 ignores the tap.
        if (position == 4) {
            // 最后一个页面才能点击
            // 判断用户是否以前用手势密码登录过
            boolean isGesture = SPUtils.getBoolean(context, "isGesture");
            Log.e("isGesture",""+isGesture);
            if (isGesture) {
                // 用手势密码登录
                startActivity(new Intent(context, GestureLoginActivity.class));
                // Finishing the host activity means Back from the login screen does not return to
                // the guide.
                getActivity().finish();
            } else {
                // 用普通登录方式登录
                startActivity(new Intent(context, LoginActivity.class));
                getActivity().finish();
            }
        }
    }
}
