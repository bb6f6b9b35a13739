/*
 * Keeps a lazily created single instance that holds the chosen position of each filter widget as
 * strings, plus which type is active. toString joins the non-empty selections with "-", and clear
 * drops the instance so the next instance() call starts with all fields null.
 */
package dxg.dxg_company.entities;

import android.text.TextUtils;

/**
 * Description: 筛选过滤器的url
 */
public class FilterUrl {

    /**
     * volatile makes a fully built instance visible to other threads in the double-checked
     * creation below.
     */
    private static volatile FilterUrl filterUrl; // 只有一个实例

    /**
     * 单项列表默认选中位置 (单选)
     */
    public String singleListPosition;

    /**
     * 双列表默认选中位置
     */
    public String doubleListLeft;
    public String doubleListRight;

    /**
     * 单GridView默认选中的位置 (单选)
     */
    public String singleGridPosition;

    /**
     * 双GridView默认选中的位置 (单选)
     */
    public String doubleGridTop;
    public String doubleGridBottom;

    /**
     * Set by callers; toString does not include it.
     */
    public int position;  // 关于哪个type
    public String positionTitle;

    /**
     * The outer null check skips locking once the instance exists; the inner check under the lock
     * keeps two racing threads from creating two instances.
     */
    public static FilterUrl instance() {
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }

    private FilterUrl() {

    }

    @Override
    public String toString() {
        // Each non-empty value after the first is prefixed with "-"; for example,
        // singleListPosition "2", an empty doubleListLeft and doubleListRight "5" give "2-5",
        // while an empty singleListPosition with doubleListLeft "1" gives "-1".
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(singleListPosition)) {
            buffer.append("");
            buffer.append(singleListPosition);
        }

        if (!TextUtils.isEmpty(doubleListLeft)) {
            buffer.append("-");
            buffer.append(doubleListLeft);
        }

        if (!TextUtils.isEmpty(doubleListRight)) {
            buffer.append("-");
            buffer.append(doubleListRight);
        }

        if (!TextUtils.isEmpty(singleGridPosition)) {
            buffer.append("-");
            buffer.append(singleGridPosition);
        }

        if (!TextUtils.isEmpty(doubleGridTop)) {
            buffer.append("-");
            buffer.append(doubleGridTop);
        }

        if (!TextUtils.isEmpty(doubleGridBottom)) {
            buffer.append("-");
            buffer.append(doubleGridBottom);
        }
        return buffer.toString();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Only the static reference is cleared, so any caller still holding the old object keeps
        // seeing its values.
        filterUrl = null;
    }

    public String getSingleListPosition() {
        return singleListPosition;
    }

    public String getDoubleListLeft() {
        return doubleListLeft;
    }

    public String getDoubleListRight() {
        return doubleListRight;
    }

    public String getSingleGridPosition() {
        return singleGridPosition;
    }

    public String getDoubleGridTop() {
        return doubleGridTop;
    }

    public String getDoubleGridBottom() {
        return doubleGridBottom;
    }
}
