// Part of the NetEase NIM SDK stand-in (no such class in the real SDK): the IM server, kept in memory in the app's
// process. It holds the login, friends (with aliases and pending requests), teams, recent contacts and observers.
// Pushes from the other side (a message, a system message, a team, a kick) come in through receiveMessage,
// receiveSystemMessage, addTeam and kickOut. Callbacks and events are posted to the main looper.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Friends, aliases, pending requests, teams and recent contacts live only in static fields of this
 * process and are lost when it ends, whereas the real NIM service keeps them on its servers.
 */
public final class LocalImServer {

    public static final int CODE_OK = 200;
    public static final int CODE_PWD_ERROR = 302;
    public static final int CODE_FORBIDDEN = 403; // 未登录
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_BAD_PARAM = 414;
    public static final int CODE_EXCEPTION = 1000;

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static int kickedClientType;
    static boolean notificationOn;
    static StatusBarNotificationConfig notificationConfig;

    /** account -> (friend account -> alias, null if none) */
    private static final Map<String, Map<String, String>> friends = new HashMap<String, Map<String, String>>();
    /** account -> accounts it asked to be friends with */
    private static final Map<String, Set<String>> pending = new HashMap<String, Set<String>>();
    private static final Map<String, Team> teams = new LinkedHashMap<String, Team>();
    /** account -> its recent sessions, newest first */
    private static final Map<String, List<RecentContact>> recents = new HashMap<String, List<RecentContact>>();

    public static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<Observer<StatusCode>>();
    public static final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<Observer<List<IMMessage>>>();
    public static final List<Observer<SystemMessage>> systemMessageObservers = new CopyOnWriteArrayList<Observer<SystemMessage>>();

    private LocalImServer() {
    }

    // ---------- pushes from the other side ----------

    /** A message reaches the logged-in user: recent contacts are updated and the observers called. */
    public static synchronized boolean receiveMessage(IMMessage message) {
        if (account == null) {
            return false;
        }
        RecentContact contact = touchRecent(message.getSessionId(), message.getSessionType());
        contact.update(message.getContent(), contact.getUnreadCount() + 1);
        List<IMMessage> list = new ArrayList<IMMessage>();
        list.add(message);
        deliver(messageObservers, list);
        return true;
    }

    /** A system message reaches the logged-in user; friend notices change the friend list first. */
    public static synchronized boolean receiveSystemMessage(SystemMessage message) {
        if (account == null) {
            return false;
        }
        if (message.getType() == SystemMessageType.AddFriend && message.getAttachObject() instanceof AddFriendNotify) {
            AddFriendNotify notify = (AddFriendNotify) message.getAttachObject();
            String other = notify.getAccount();
            Set<String> asked = pendingOf(account);
            switch (notify.getEvent()) {
                case RECV_ADD_FRIEND_DIRECT:
                    makeFriends(account, other);
                    break;
                case RECV_AGREE_ADD_FRIEND:
                    if (asked.remove(other)) {
                        makeFriends(account, other);
                    }
                    break;
                case RECV_REJECT_ADD_FRIEND:
                    asked.remove(other);
                    break;
                default:
                    break;
            }
        }
        deliver(systemMessageObservers, message);
        return true;
    }

    /** A team made on the server side; it is listed for each of its members. */
    public static synchronized void addTeam(Team team) {
        teams.put(team.getId(), team);
    }

    /** The server kicks the current login (another client logged in, type as in getKickedClientType). */
    public static synchronized void kickOut(int clientType) {
        if (account == null) {
            return;
        }
        account = null;
        kickedClientType = clientType;
        setStatus(StatusCode.KICKOUT);
    }

    // ---------- used by the stand-in services ----------

    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized StatusCode getStatus() {
        return status;
    }

    public static synchronized int getKickedClientType() {
        return kickedClientType;
    }

    /**
     * Any non-empty account and token logs in, unlike the real SDK, whose server checks the token
     * and fails the login with 302 when it does not match.
     */
    public static synchronized int login(String acc, String token) {
        if (TextUtils.isEmpty(acc) || TextUtils.isEmpty(token)) {
            return CODE_PWD_ERROR;
        }
        account = acc;
        kickedClientType = 0;
        setStatus(StatusCode.LOGINING);
        setStatus(StatusCode.LOGINED);
        return CODE_OK;
    }

    public static synchronized void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public static synchronized boolean isFriend(String other) {
        return account != null && other != null && friendsOf(account).containsKey(other);
    }

    public static synchronized List<String> friendAccounts() {
        return account == null ? new ArrayList<String>() : new ArrayList<String>(friendsOf(account).keySet());
    }

    public static synchronized String alias(String other) {
        return account == null ? null : friendsOf(account).get(other);
    }

    /** @return result code */
    public static synchronized int addFriend(String other, boolean direct) {
        if (account == null) {
            return CODE_FORBIDDEN;
        }
        if (TextUtils.isEmpty(other) || other.equals(account)) {
            return CODE_BAD_PARAM;
        }
        if (direct) {
            makeFriends(account, other);
        } else if (!isFriend(other)) {
            pendingOf(account).add(other);
        }
        return CODE_OK;
    }

    public static synchronized int deleteFriend(String other) {
        if (account == null) {
            return CODE_FORBIDDEN;
        }
        if (!isFriend(other)) {
            return CODE_NOT_FOUND;
        }
        friendsOf(account).remove(other);
        friendsOf(other).remove(account);
        return CODE_OK;
    }

    public static synchronized int setAlias(String other, String alias) {
        if (account == null) {
            return CODE_FORBIDDEN;
        }
        if (!isFriend(other)) {
            return CODE_NOT_FOUND;
        }
        friendsOf(account).put(other, alias);
        return CODE_OK;
    }

    public static synchronized List<Team> myTeams() {
        List<Team> list = new ArrayList<Team>();
        if (account != null) {
            for (Team team : teams.values()) {
                if (team.getMembers().contains(account)) {
                    list.add(team);
                }
            }
        }
        return list;
    }

    public static synchronized Team team(String id) {
        return teams.get(id);
    }

    /** A session opened by the user: it goes to the top of the recent contacts, read. */
    public static synchronized void openSession(String sessionId, SessionTypeEnum type) {
        if (account == null || TextUtils.isEmpty(sessionId)) {
            return;
        }
        RecentContact contact = touchRecent(sessionId, type);
        contact.update(contact.getContent(), 0);
    }

    public static synchronized List<RecentContact> recentContacts() {
        return account == null ? new ArrayList<RecentContact>() : new ArrayList<RecentContact>(recentsOf(account));
    }

    public static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> Call<T> done(int code, T value) {
        return new Call<T>(code, value);
    }

    /** A call whose outcome is already known; the callback gets it on the main looper. */
    public static final class Call<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;
        private volatile boolean aborted;

        Call(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (aborted) {
                        return;
                    }
                    if (code == CODE_OK) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    // ---------- internals ----------

    private static void setStatus(StatusCode code) {
        status = code;
        deliver(statusObservers, code);
    }

    private static <T> void deliver(List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : observers) {
            post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }

    private static void makeFriends(String a, String b) {
        if (!friendsOf(a).containsKey(b)) {
            friendsOf(a).put(b, null);
        }
        if (!friendsOf(b).containsKey(a)) {
            friendsOf(b).put(a, null);
        }
        pendingOf(a).remove(b);
        pendingOf(b).remove(a);
    }

    private static Map<String, String> friendsOf(String acc) {
        Map<String, String> map = friends.get(acc);
        if (map == null) {
            map = new LinkedHashMap<String, String>();
            friends.put(acc, map);
        }
        return map;
    }

    private static Set<String> pendingOf(String acc) {
        Set<String> set = pending.get(acc);
        if (set == null) {
            set = new HashSet<String>();
            pending.put(acc, set);
        }
        return set;
    }

    private static List<RecentContact> recentsOf(String acc) {
        List<RecentContact> list = recents.get(acc);
        if (list == null) {
            list = new ArrayList<RecentContact>();
            recents.put(acc, list);
        }
        return list;
    }

    private static RecentContact touchRecent(String sessionId, SessionTypeEnum type) {
        List<RecentContact> list = recentsOf(account);
        RecentContact found = null;
        for (RecentContact contact : list) {
            if (contact.getContactId().equals(sessionId) && contact.getSessionType() == type) {
                found = contact;
                break;
            }
        }
        if (found == null) {
            found = new RecentContact(sessionId, type);
        } else {
            list.remove(found);
        }
        list.add(0, found);
        return found;
    }
}
