/*
 * Builds the JSON text {"type":type,"data":data}; a null data leaves the key out, so packData(3,
 * null) gives {"type":3}.
 */
package dxg.dxg_company.action;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义消息的封装：{"type":类型, "data":内容}，类型见CustomAttachmentType。
 */
public class CustomAttachParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
