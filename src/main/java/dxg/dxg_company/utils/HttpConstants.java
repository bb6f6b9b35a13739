/*
 * Holds the server base URL, the update-info XML URL under it, and an HTTP timeout value.
 */
package dxg.dxg_company.utils;

public class HttpConstants {
	public static final String HOST_SERVER = "http://192.168.16.96:8080/MobileSafeServer";
	public static final String HOST_UPDATE = "http://192.168.16.96:8080/MobileSafeServer/updateinfo.xml";
	public static final int HTTP_TIMEOUT = 500;
}
