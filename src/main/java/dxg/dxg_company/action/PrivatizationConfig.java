package dxg.dxg_company.action;

import com.netease.nimlib.sdk.ServerAddresses;

/**
 * 网易云信私有化IM通信参数配置类。<br>
 * 该类用来配置私有化部署服务器的地址。
 */
public class PrivatizationConfig {

    /**
     * 私有化部署时使用的APP KEY
     *
     * @return APP KEY，默认为null
     */
    public static String getAppKey() {
        return null;
    }

    // 私有云地址
    /**
     * 连接服务器地址配置类，用于私有云
     *
     * @return 连接服务器地址配置类，默认为null
     */
    public static ServerAddresses getServerAddresses() {
        return null;
    }
}
