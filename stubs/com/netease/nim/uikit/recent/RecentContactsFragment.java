// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.recent.RecentContactsFragment): the logged-in user's recent
// sessions (newest first, with last message and unread count) in a ListView built in code; a tap opens the session.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {

    private final List<RecentContact> items = new ArrayList<RecentContact>();
    private ArrayAdapter<String> adapter;

    private final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView listView = new ListView(getActivity());
        TextView empty = new TextView(getActivity());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact contact = items.get(position);
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), contact.getContactId());
                } else {
                    NimUIKit.startP2PSession(getActivity(), contact.getContactId());
                }
                refresh();
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        items.clear();
        items.addAll(LocalImServer.recentContacts());
        adapter.clear();
        for (RecentContact contact : items) {
            String line = nameOf(contact);
            if (contact.getContent() != null) {
                line += "：" + contact.getContent();
            }
            if (contact.getUnreadCount() > 0) {
                line += " (" + contact.getUnreadCount() + ")";
            }
            adapter.add(line);
        }
    }

    /** 好友备注、群名，没有就用账号 */
    private String nameOf(RecentContact contact) {
        String id = contact.getContactId();
        if (contact.getSessionType() == SessionTypeEnum.Team) {
            Team team = LocalImServer.team(id);
            return team != null && team.getName() != null ? team.getName() : id;
        }
        String alias = LocalImServer.alias(id);
        return alias != null && alias.length() > 0 ? alias : id;
    }
}
