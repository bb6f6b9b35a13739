/*
 * Holds one filter group's description text and the list of its option labels.
 */
package dxg.dxg_company.entities;

import java.util.List;

/**
 * Description: 筛选过滤器的数据model
 */
public class FilterType {
    public List<String> child;
    public String desc;
}
