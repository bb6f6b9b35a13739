/*
 * Hosts the chat tab: it inflates a layout with a tab strip and pager, fills the pager with the
 * recent-contacts list, and opens other screens from two header icons. While the fragment exists
 * it listens for incoming NIM messages, and any message whose session type is neither P2P nor Team
 * raises a system notification that opens MessageCenterActivity. The observer is registered in
 * onCreateView and removed in onDestroy with the same instance, so the field must keep that object
 * between those two calls.
 */
package dxg.dxg_company.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import dxg.dxg_company.R;
import dxg.dxg_company.im.act.ContactActivity;
import dxg.dxg_company.im.act.MessageCenterActivity;
import dxg.dxg_company.im.act.WindowActivity;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;
import dxg.dxg_company.utils.SPUtils;

import java.util.List;

public class ImFragment extends Fragment implements View.OnClickListener {

    /**
     * Drives the pager: getCount returns its length, so with one title only page 0 exists, and
     * getPageTitle wraps any position onto it with a modulo.
     */
    private static String[] TITLES = new String[] { "A聊"};
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_aliao, container,false);
        tabs = (PagerSlidingTabStrip)v. findViewById(R.id.tabs_aliao);
        pager = (ViewPager) v.findViewById(R.id.pager_aliao);
        ImageView tv_contacts=(ImageView)v.findViewById(R.id.tv_contacts);
        ImageView tv_add=(ImageView)v.findViewById(R.id.tv_add);
        tv_contacts.setOnClickListener(ImFragment.this);
        tv_add.setOnClickListener(ImFragment.this);

        StatusCode status=NIMClient.getStatus();
        Log.e("在线状态",""+status);
        if (status==StatusCode.UNLOGIN){
        }

        // initView must run after tabs and pager are found above, since it attaches the adapter to
        // them.
        initData();
        initView();
        // Passing true registers the observer; onDestroy passes false with the same object to
        // unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        return v;
    }




    @Override
    public void onResume() {
        super.onResume();
        Log.e("ImFragment","onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("ImFragment","onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("ImFragment","onStop");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("真正的resume","ee++");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    /**
     * 收到消息
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> imMessages) {

                    // Every message of each delivered batch is read.
                    for (IMMessage imMessage : imMessages) {
                    String content=imMessage.getContent();
                    SessionTypeEnum sessionType=imMessage.getSessionType();
                    int clientType=imMessage.getFromClientType();

                    Log.e("好友发送来的请求",""+content);
                    Log.e("好友发送来的请求SessionTypeEnum",""+sessionType);
                    Log.e("好友发送来的请求SessionTypeEnum",""+sessionType);
                    Log.e("好友发送来的请求getFromCl",""+clientType);
                    sessionType.toString();

                    // Only session types other than person-to-person and team chats reach this
                    // branch; ordinary chat messages are only logged.
                    if ((sessionType!=SessionTypeEnum.P2P)&&(sessionType!=SessionTypeEnum.Team)) {

                        NotificationManager mNotifyManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                        Notification.Builder builder = new Notification.Builder(getActivity().getApplicationContext());
                        builder.setSmallIcon(R.mipmap.abang);
                        builder.setTicker("好友通知");
                        builder.setContentText(content);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setDefaults(Notification.DEFAULT_ALL);
                        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                        // Request code 0 and flags 0: the PendingIntent starts
                        // MessageCenterActivity when the notification is tapped.
                        PendingIntent pendingIntent= PendingIntent.getActivity(getContext(), 0, intent, 0);
                        builder.setContentIntent(pendingIntent);
                        Notification notification = builder.build();
                        // The fixed id 123 makes each new notification replace the previous one
                        // instead of stacking, so a batch of several qualifying messages leaves
                        // only the last content shown.
                        mNotifyManager.notify(123, notification);
                    }
                    }
                }
            };

    private void initData() {
        String accid=SPUtils.getString(getActivity(),"accid");
        String token=SPUtils.getString(getActivity(),"acctoken");
        SPUtils.getString(getActivity(),"cover_url");
        Log.e("imaccid","accid= "+accid);
        // The token is masked: a stored value prints as three asterisks, a missing one as null.
        Log.e("imtoken","token= "+(token == null ? null : "***"));

    }
    private void initView() {
        ChatFragment adapter = new ChatFragment(getChildFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    /**
     * A pager adapter, not a fragment; FragmentPagerAdapter calls getItem only for pages it has
     * not already added, and each call builds a fresh fragment.
     */
    class ChatFragment extends FragmentPagerAdapter {

        public ChatFragment(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 would give SysMessageFragment, but getCount limits positions to
            // TITLES.length, which is 1, so only position 0 is requested.
            if (position == 0) {
                return new RecentContactsFragment();
            }
            else  if (position == 1) {
                return new SysMessageFragment();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

    }

    @Override
    public void onClick(View v) {
        // Each registered icon sets a target class in the switch, and the single startActivity
        // call below launches whichever was chosen.
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.tv_contacts:
                intent.setClass(getActivity(),ContactActivity.class);
                break;
            case R.id.tv_add:
                intent.setClass(getActivity(),WindowActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
