/*
 * Shows the face-recognition fragment inside the shared parent layout, under a title bar whose
 * back icon finishes the activity. onCreate creates the fragment and adds it to the
 * layout_parent_fragmenthost container.
 */
package dxg.dxg_company.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvonia.facerecognization.fragmnet.FaceFragment;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

public class FaceActivity extends BaseActivity {
    private FaceFragment mFaceFragment;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_parent;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("人脸识别")
                .setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceFragment = new FaceFragment(this);
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, accepting that this transaction may be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_parent_fragmenthost, mFaceFragment).commitAllowingStateLoss();
    }
}
