/*
 * Contacts screen: onCreate sets the layout, then init wires the title bar back icon and the
 * search icon to onClick and logs each friend account from the NIM friend service. Back finishes
 * the activity; the search icon opens GlobalSearchAct.
 */
package dxg.dxg_company.im.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import dxg.dxg_company.R;
import dxg.dxg_company.ui.TitleBuilder;

import java.util.List;

public class ContactActivity extends ActionBarActivity implements View.OnClickListener {

    private ImageView click_search;
    private SearchView searchView;
    private ImageView iv_clear;
    private EditText et_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        init();
    }

    private void init() {
        // The title bar routes its back icon to this activity's onClick, matching the
        // title_leftIco case.
        new TitleBuilder(this).setTitleText("通讯录").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
        initView();
        getData();
    }

    private void initView() {
        click_search = (ImageView) findViewById(R.id.click_search);
        click_search.setOnClickListener(this);
    }


    /**
     * Reads the friend accounts from the NIM friend service and only logs them; nothing is put on
     * screen.
     */
    private void getData() {
        List<String> friendAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        for (String accont : friendAccounts) {
            Log.e("好友账号", "accont=" + accont);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.click_search:
                GlobalSearchAct.start(this);
                break;
            default:
                break;
        }
    }
}
