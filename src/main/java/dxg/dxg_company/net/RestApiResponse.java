/*
 * Response envelope with a head holding an int status, a string body, and named success and
 * failure codes.
 */
package dxg.dxg_company.net;

public class RestApiResponse {

    public Head head;
    public String body;

    public static class Head {

        /**
         * 200成功  500失败
         */
        public int status;

    }

    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAILURE = 500;
}
