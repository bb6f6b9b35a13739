/*
 * Empty class with no fields or methods, so it carries no search data.
 */
package dxg.dxg_company.model;

public class SearchParam {
}
