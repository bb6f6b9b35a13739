/*
 * Pulls resultStatus and result out of a raw payment result string made of key={value} fields;
 * both stay null when the input is null or a key is not found.
 */
package dxg.dxg_company.entities;

/**
 * 支付宝 PayTask.pay 返回的结果串：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    //取 key={值} 中的值，值里可以含有分号
    private static String getValue(String raw, String key) {
        // The prefix includes "={", so searching for "result" does not match inside
        // "resultStatus={". In "a={1};result={x;y}" there is no "};" after the value, so end falls
        // back to the last "}" and the value is "x;y".
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        // end is before start when the only closing brace comes before the value, and null is
        // returned instead of a substring.
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
