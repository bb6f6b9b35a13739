/*
 * Lists the user's chat groups and opens a group's chat when a row is tapped. onCreate binds the
 * views, then asks the NIM TeamService for the team list; the request returns later through a
 * callback. In that callback each team's icon and name become a row for QunZuadapter, and each
 * team id is saved through MySimpleRecorder under the row's index. The click listener reads the id
 * back by row position, so row order and saved keys must stay in step.
 */
package dxg.dxg_company.a_liao;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.MySimpleRecorder;
import dxg.dxg_company.dangwei_adapter.QunZuadapter;
import dxg.dxg_company.dangwei_entity.XinPengYou_entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QunZu_activity extends AppCompatActivity {
    private ListView lv_listviewqun;//群组的listView
    private List<Map<String, Object>> list;
    /**
     * imview and name hold the icon and name of the team being read in the loop; after the loop
     * they keep the last team's values.
     */
    private String imview;
    private String name;
    private List<XinPengYou_entity> data;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qun_zu_activity);
        ninView();
        // The query is asynchronous, so the adapter is set only inside onResult; until then the
        // list shows no rows.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {

            public List<XinPengYou_entity> getdata() {
                data = new ArrayList<XinPengYou_entity>();
                data.add(new XinPengYou_entity(imview, name));
                return data;
            }

            @Override
            public void onResult(int rCode, List<Team> result, Throwable exception) {
                // A null result returns before any adapter is set, so the list stays empty and no
                // row can be tapped.
                if (result == null) {
                    return;
                }
                list = new ArrayList<Map<String, Object>>();
                // data is replaced rather than appended to, so each result shows only the current
                // team list.
                data = new ArrayList<XinPengYou_entity>();
                for (int i = 0; i < result.size(); i++)
                //接收数据
                {
                    Log.e("getName", "" + result.get(i).getName());
                    Log.e("getCreator", "" + result.get(i).getCreator());
                    Log.e("getId", "" + result.get(i).getId());
                    // Saves the team id under "getId" plus the index, e.g. the third team goes
                    // under "getId2"; the click handler reads the same key by row position.
                    MySimpleRecorder.writeRecord(QunZu_activity.this,"selectCommunity","getId" + i,result.get(i).getId());
                    Log.e("getIcon", "" + result.get(i).getIcon());
                    imview = result.get(i).getIcon();
                    name = result.get(i).getName();
                    // Rows are added in result order, so row i matches the id saved under "getId"
                    // + i.
                    data.add(new XinPengYou_entity(imview, name));
                    Log.e("getCreator", "" + result.get(i).getExtServer());
                }

                /*获取到数据后，设置适配器加载到listview*/
                QunZuadapter eqAdapter = new QunZuadapter(QunZu_activity.this,data);
                lv_listviewqun.setAdapter(eqAdapter);
            }
        });
        //注册点击事件
        lv_listviewqun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position p reads "getId" + p, e.g. tapping the first row reads "getId0" and
                // opens that team's session.
                String getId=MySimpleRecorder.readRecord(QunZu_activity.this,"selectCommunity","getId" + position);
                NimUIKit.startTeamSession(QunZu_activity.this, getId);
                //跳转到群组的聊天界面
            }
        });
    }

    /**
     * 绑定控件
     */
    private void ninView() {
        // ninView must run before the query and the listener setup, since both use lv_listviewqun.
        lv_listviewqun = (ListView) findViewById(R.id.lv_listviewqun);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
