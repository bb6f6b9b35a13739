/*
 * Shows short Android toasts and turns AMap service result codes into readable messages. showerror
 * maps a numeric code to a Chinese description by throwing and catching an AMapException. It then
 * shows that text in a long toast and passes it to logError, which writes a framed block to logcat
 * through print under the AMAP_ERROR tag.
 */
package dxg.dxg_company.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * 弹出提示信息的时候调用showToast来提示相关信息
 */

public class ToastUtil {

    static String LINE;
    /**
     * Logcat tag that print uses for every line of the error block.
     */
    public static final String TAG = "AMAP_ERROR";

    /**
     * Looks up the string resource resId and shows it briefly, using the Activity as the toast's
     * context.
     */
    public static void showToast(Activity context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Activity context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 根据错误码来定位哪里出错
     * @param context
     * @param rCode
     */
    public static void showerror(Context context, final int rCode) {
        // Each known rCode throws an AMapException holding its description, so one catch handler
        // does all the toasting and logging. For example, rCode 1002 leaves the switch at its
        // throw and ends as a long toast reading 用户key不正确或过期, plus a log block showing code 1002.
        try {
            switch (rCode) {
                // Codes 1001 to 1013 describe signature, key, quota, IP, domain and permission
                // failures.
                case 1001:
                    throw new AMapException("用户签名未通过");
                case 1002:
                    throw new AMapException("用户key不正确或过期");
                case 1003:
                    throw new AMapException("请求服务不存在");
                case 1004:
                    throw new AMapException("访问已超出日访问量");
                case 1005:
                    throw new AMapException("用户访问过于频繁");
                case 1006:
                    throw new AMapException("用户IP无效");
                case 1007:
                    throw new AMapException("用户域名无效");
                case 1008:
                    throw new AMapException("用户MD5安全码未通过");
                case 1009:
                    throw new AMapException("请求key与绑定平台不符");
                case 1010:
                    throw new AMapException("IP访问超限");
                case 1011:
                    throw new AMapException("服务不支持https请求");
                case 1012:
                    throw new AMapException("权限不足，服务请求被拒绝");
                case 1013:
                    throw new AMapException("开发者删除了key，key被删除后无法正常使用");
                // Codes 1100 to 1103 cover service response errors and timeouts.
                case 1100:
                    throw new AMapException("请求服务响应错误");
                case 1101:
                    throw new AMapException("引擎返回数据异常");
                case 1102:
                    throw new AMapException("服务端请求链接超时");
                case 1103:
                    throw new AMapException("读取服务结果超时");
                // Codes 1200 to 1203 cover illegal or missing request parameters and protocol
                // errors.
                case 1200:
                    throw new AMapException("请求参数非法");
                case 1201:
                    throw new AMapException("缺少必填参数");
                case 1202:
                    throw new AMapException("请求协议非法");
                case 1203:
                    throw new AMapException("其他未知错误");
                // Codes 1800 to 1806 mirror network exceptions; 1805 has no case and so reaches
                // default.
                case 1800:
                    throw new AMapException("没有对应的错误");
                case 1801:
                    throw new AMapException("协议解析错误 - ProtocolException");
                case 1802:
                    throw new AMapException("socket 连接超时 - SocketTimeoutException");
                case 1803:
                    throw new AMapException("url异常 - MalformedURLException");
                case 1804:
                    throw new AMapException("未知主机 - UnKnowHostException");
                case 1806:
                    throw new AMapException("http或socket连接失败 - ConnectionException");
                // Codes 1900 to 1903 mirror generic Java exceptions such as bad arguments, IO
                // errors and null pointers.
                case 1900:
                    throw new AMapException("未知错误");
                case 1901:
                    throw new AMapException("无效的参数 - IllegalArgumentException");
                case 1902:
                    throw new AMapException("IO 操作异常 - IOException");
                case 1903:
                    throw new AMapException("空指针异常 - NullPointException");
                // Codes 2000 to 2204 cover table IDs, server maintenance, user IDs and the
                // nearby-upload rules.
                case 2000:
                    throw new AMapException("tableID格式不正确不存在");
                case 2001:
                    throw new AMapException("ID不存在");
                case 2002:
                    throw new AMapException("服务器维护中");
                case 2003:
                    throw new AMapException("key对应的tableID不存在");
                case 2100:
                    throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
                case 2101:
                    throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
                case 2200:
                    throw new AMapException("已开启自动上传");
                case 2201:
                    throw new AMapException("USERID非法");
                case 2202:
                    throw new AMapException("NearbyInfo对象为空");
                case 2203:
                    throw new AMapException("两次单次上传的间隔低于7秒");
                case 2204:
                    throw new AMapException("Point为空，或与前次上传的相同");
                // Codes 3000 to 3003 are route-planning failures.
                case 3000:
                    throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
                case 3001:
                    throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                case 3002:
                    throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                case 3003:
                    throw new AMapException("起点终点距离过长");
                // Codes 4000 and 4001 are short-link sharing failures.
                case 4000:
                    throw new AMapException("短串分享认证失败");
                case 4001:
                    throw new AMapException("短串请求失败");
                // A code without a case, such as 9999, skips the throw. The toast then reads
                // 错误码：9999 and the log uses the fixed message 查询失败.
                default:
                    Toast.makeText(context, "错误码：" + rCode, Toast.LENGTH_LONG)
                            .show();
                    logError("查询失败", rCode);
                    break;
            }
        } catch (Exception e) {

            // Here getMessage() is the description from the matching case, and rCode is passed on
            // unchanged so the log shows both.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            logError(e.getMessage(), rCode);
        }
    }

    /**
     * Writes the error as a block of info lines: a header, the message, the code, then a pointer
     * to the map SDK's public error-code reference and a request to submit the full log.
     */
    private static void logError(String info, int errorCode) {
        print(LINE);
        print("                                   错误信息                                     ");
        print(LINE);
        // 错误信息
        print(info);
        // 错误码
        print("错误码: " + errorCode);
        print("                                                                               ");
        print("如果需要更多信息，请根据错误码到以下地址进行查询");
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        print(LINE);

    }

    private static void print(String info) {
        // Log.i rejects a null message
        if (info == null) {
            return;
        }
        Log.i(TAG, info);
    }
}
