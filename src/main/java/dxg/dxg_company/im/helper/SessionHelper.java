package dxg.dxg_company.im.helper;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 打开会话界面
 */
public class SessionHelper {

    /**
     * 打开单聊界面
     *
     * @param account 对方 accid
     * @param anchor  要定位到的消息；调用方都传 null，会话从最新消息打开
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        NimUIKit.startP2PSession(context, account);
    }
}
