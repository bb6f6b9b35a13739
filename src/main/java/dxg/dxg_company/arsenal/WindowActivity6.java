/*
 * Runs a popup listing country names loaded from the InternationalCountries.json asset. Each
 * element's "zh_name" becomes a Guoji_entity shown through GuoJi_adapter. Tapping a row stores
 * that name through MySimpleRecorder under "selectCommunity"/"text01" and closes, so the caller
 * reads the choice from that record rather than from a result intent. A touch-down no view handles
 * also closes the popup.
 */
package dxg.dxg_company.arsenal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_adapter.GuoJi_adapter;
import dxg.dxg_company.entities.Guoji_entity;

import java.util.ArrayList;

public class WindowActivity6 extends AppCompatActivity implements View.OnClickListener {

    private ListView lv_listview;
    ArrayList<Guoji_entity> list01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_item06);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        String JsonData;
        // getJson reads the asset as text; parseArray needs a top-level array, and each element
        // must be an object for the cast below to work.
        JsonData = new GetJsonDataUtil().getJson(this, "InternationalCountries.json");//获取assets目录下的json文件数据
        Log.e("JsonDataJsonData", "" + JsonData);
        list01 = new ArrayList<Guoji_entity>();
        JSONArray object = JSON.parseArray(JsonData);
        for (int j = 0; j < object.size(); j++) {
            JSONObject member = (JSONObject) object.get(j);
            // An element with no zh_name gives an entity holding null.
            String zh_name = member.getString("zh_name");
            list01.add(new Guoji_entity(zh_name));
        }
        Log.e("list01", "" + list01);
        GuoJi_adapter guoJi_adapter = new GuoJi_adapter(this, list01);
        lv_listview.setAdapter(guoJi_adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list01 directly; this matches the rows because the same list
                // was handed to the adapter.
                String text01 = list01.get(position).getTv_textview01();
                MySimpleRecorder.writeRecord(WindowActivity6.this, "selectCommunity", "text01", text01);
                finish();
            }
        });
    }

    /**
     * Sets RESULT_OK with the launch intent and closes, whichever view was clicked.
     */
    public void onClick(View v) {
        Intent mIntent = getIntent();
        v.getId();
        this.setResult(RESULT_OK, mIntent);// 设置结果码和结果值
        finish();
    }

    //未被控件处理的按下事件关闭窗口
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no child view consumed reach here, so a tap outside the list closes the
        // popup without recording a choice.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("111111111", "22222222");
            finish();
        }
        return false;
    }
}
