// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.FileAttachment): a file carried by a message.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class FileAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    /** @param send true when the local path is not to be included */
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        if (!send && path != null) {
            data.put("path", path);
        }
        data.put("md5", md5);
        data.put("url", url);
        data.put("size", size);
        return data.toJSONString();
    }
}
