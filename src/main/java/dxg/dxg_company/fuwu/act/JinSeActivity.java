/*
 * Shows one scenic spot chosen by the "id" extra and plays its audio guide. request posts lj_id to
 * getTourInfoMp3, and doData fills the name, address, introduction and two images and stores
 * Mp3Url. The tv_play button toggles playback through mp, and flag records whether the next tap
 * starts or pauses. The favourite FAB only toggles its own selected state. onDestroy sets
 * destroyed and releases the player, so HTTP callbacks that arrive later return without touching
 * views.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.view.CircleImageView;

import java.io.IOException;

import org.apache.http.Header;

public class JinSeActivity extends BaseActivity implements View.OnClickListener {


    private CollapsingToolbarLayout mCollToolbar;
    private Toolbar mToolBar;
    private int id;
    private View loading;
    private View ll_white;
    private CircleImageView iv;
    private TextView tv_address;
    private AsyncHttpClient client;
    private ImageView iv_bg;
    private TextView tv_content;
    private TextView tv_name;
    private FloatingActionButton mFab;
    private MediaPlayer mp;
    /**
     * true means the next tv_play tap starts playback. onPrepared sets it to false, and a pause or
     * the end of the track sets it back to true.
     */
    boolean flag = true;
    /**
     * Stays null until doData runs, so play taps made before the reply arrives are ignored.
     */
    private String mp3Url;
    /**
     * Set in onDestroy and checked first in both HTTP callbacks.
     */
    private boolean destroyed;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_jinse;
    }

    @Override
    public void setTitle() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        Log.e("tag", "id=" + id);
        // The request is sent before the views are bound. The callbacks run on the main thread
        // after setTitle returns, by which point initToolbar and initView have bound them.
        request(id);
        initToolbar();
        initView();
        initData();
    }

    private void request(int id) {
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("lj_id", id);
        client.post("https://uapi.travel.example/app/public/android/Serve/getTourInfoMp3", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("tag", "request failed, status=" + i, throwable);
                if (destroyed) {
                    return;
                }
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                Toast.makeText(JinSeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (destroyed) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(s);
                Log.e("tag", "object=" + object);
                JSONObject data = object.getJSONObject("data");
                // With no data, the overlays are hidden and the server's msg is shown. The FAB
                // stays hidden and mp3Url stays null, so play does nothing.
                if (data == null) {
                    loading.setVisibility(View.GONE);
                    ll_white.setVisibility(View.GONE);
                    Toast.makeText(JinSeActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                doData(data);
            }
        });
    }

    private void doData(JSONObject data) {
        String address = data.getString("Address");
        String bigImg = data.getString("BigImg");
        String Introduce = data.getString("Introduce");
       mp3Url = data.getString("Mp3Url");
        String Name = data.getString("Name");
        mCollToolbar.setTitle(Name);
        String PicImg = data.getString("PicImg");
        int lj_id = data.getIntValue("lj_id");
        tv_address.setText(address);
        tv_name.setText(Name);
        tv_content.setText(Introduce);
        Glide.with(this).load(bigImg).into(iv_bg);
        Glide.with(this).load(PicImg).into(iv);
        // As on the hotel screen, the overlays are removed and the FAB shown a fixed second after
        // the views are filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                mFab.setVisibility(View.VISIBLE);
            }
        }, 1000);

    }

    private void initData() {

    }

    private void initView() {

        loading = findViewById(R.id.loading);
        ll_white = (LinearLayout) findViewById(R.id.ll_white);
        findViewById(R.id.tv_play).setOnClickListener(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv = (CircleImageView) findViewById(R.id.iv);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        tv_address.setOnClickListener(this);
        mFab = (FloatingActionButton) findViewById(R.id.fab_like);
        // The FAB starts selected here, and toggling it only changes the icon state; no request is
        // sent.
        mFab.setSelected(true);
        mFab.setOnClickListener(this);

    }

    private void initToolbar() {
        mCollToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mCollToolbar.setExpandedTitleColor(0xFFFFFFFF);
        mCollToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.red));
        setToolbar(mToolBar, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_like:
                if (mFab.isSelected()) {
                    mFab.setSelected(false);
                } else {
                    mFab.setSelected(true);
                }
                break;
            case R.id.tv_play:
                if(flag){
                    // Breaking here leaves the whole switch, so the completion listener below is
                    // not installed when there is no URL.
                    if (mp3Url == null) {
                        break;
                    }
                    // Each start creates a new MediaPlayer, so playback begins from the start of
                    // the track rather than resuming. The source is prepared asynchronously and
                    // playback starts once it is ready.
                    if (mp != null) {
                        mp.release();
                    }
                    mp = new MediaPlayer();
                    Log.e("tag", "mp3="+mp3Url);
                    try {
                        mp.setDataSource(mp3Url);
                        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                player.start();
                                flag = false;
                            }
                        });
                        mp.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else {
                    // Pausing resets flag, so the next tap goes through the start branch and
                    // builds a new player.
                    if(mp!=null){
                        mp.pause();
                        flag = true;
                    }
                }
                // The listener is set on mp after either branch. When the track ends it releases
                // that player and resets flag, so the next tap starts playback again.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                        flag = true;
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before the player is released so that any HTTP callback still pending
        // returns early.
        destroyed = true;
        if(mp!=null){
            mp.release();
        }
        super.onDestroy();

    }


}
