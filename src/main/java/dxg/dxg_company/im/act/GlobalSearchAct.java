/*
 * Searches the user's contacts while they type: loadData fills an accid-to-name map from the
 * friend list and a team list from the team service, and search rebuilds the results from both on
 * every text change and whenever more data arrives. Results are kept in three index-aligned lists,
 * names for display plus resultIds and resultIsTeam for the tap handler, so a tapped row opens the
 * matching chat and closes the screen. Friends are listed before groups, in friend-list order.
 */
package dxg.dxg_company.im.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import dxg.dxg_company.R;
import dxg.dxg_company.im.helper.SessionHelper;
import dxg.dxg_company.ui.TitleBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 通讯录里的搜索：按昵称或帐号搜好友，按名称搜群组。点好友打开单聊，点群打开群聊。
 */
public class GlobalSearchAct extends AppCompatActivity implements View.OnClickListener {
    private EditText et_search;
    private ListView lv_result;
    /** 好友 accid -> 昵称（昵称取自 getUserDataIM，取到前显示 accid） */
    private Map<String, String> friends = new LinkedHashMap<>();
    /**
     * Replaced as a whole when the team query returns; empty until then, so early searches show
     * only friends.
     */
    private List<Team> teams = new ArrayList<>();
    /** 当前结果：好友 accid 或群 id */
    private List<String> resultIds = new ArrayList<>();
    /**
     * Parallel to resultIds: entry i says whether result i is a team. search clears and refills
     * both in the same pass that builds the shown names.
     */
    private List<Boolean> resultIsTeam = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, GlobalSearchAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        new TitleBuilder(this).setTitleText("搜索").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
        et_search = (EditText) findViewById(R.id.et_search);
        lv_result = (ListView) findViewById(R.id.lv_result);
        // The empty view shows whenever search produced no rows, including for a blank query.
        lv_result.setEmptyView(findViewById(R.id.tv_empty));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes resultIsTeam and resultIds directly, which holds because
                // each search sets a new adapter built in the same pass that filled them.
                if (resultIsTeam.get(position)) {
                    NimUIKit.startTeamSession(GlobalSearchAct.this, resultIds.get(position));
                } else {
                    SessionHelper.startP2PSession(GlobalSearchAct.this, resultIds.get(position), null);
                }
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Each friend is first stored with their accid as the name, so they can be found by
        // account at once; one request per friend then replaces it with the nickname.
        for (final String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            friends.put(account, account);
            RequestParams params = new RequestParams();
            params.put("accid", account);
            client.post("https://api.example/android/api/getUserDataIM", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    JSONObject object = JSON.parseObject(s);
                    // Only a reply with code 1 and a non-null nick_name changes the map; failures
                    // and other codes leave the accid as the shown name.
                    if (object.getIntValue("code") == 1) {
                        String nick_name = object.getJSONObject("data").getJSONObject("userInfo").getString("nick_name");
                        if (nick_name != null) {
                            friends.put(account, nick_name);
                            // Running search again after each name arrives updates the results
                            // while the typed text stays the same.
                            search();
                        }
                    }
                }
            });
        }
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> result, Throwable exception) {
                // A null result leaves teams as it was, so groups stay missing from the results.
                if (result != null) {
                    teams = result;
                    search();
                }
            }
        });
    }

    private void search() {
        // Both key and candidates are lower-cased, so matching ignores case: key "ann" finds
        // nickname "Anna" and an accid containing "ANN".
        String key = et_search.getText().toString().trim().toLowerCase();
        List<String> names = new ArrayList<>();
        resultIds.clear();
        resultIsTeam.clear();
        if (key.length() > 0) {
            for (Map.Entry<String, String> e : friends.entrySet()) {
                // A friend matches on nickname or accid; key "12" matches a friend whose accid is
                // "u123" even if the nickname lacks it.
                if (e.getValue().toLowerCase().contains(key) || e.getKey().toLowerCase().contains(key)) {
                    names.add("好友：" + e.getValue());
                    resultIds.add(e.getKey());
                    resultIsTeam.add(false);
                }
            }
            for (Team team : teams) {
                // Teams without a name are skipped and cannot be found by id.
                if (team.getName() != null && team.getName().toLowerCase().contains(key)) {
                    names.add("群组：" + team.getName());
                    resultIds.add(team.getId());
                    resultIsTeam.add(true);
                }
            }
        }
        // A fresh adapter each time keeps the shown rows and the two result lists in step.
        lv_result.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_leftIco) {
            finish();
        }
    }
}
