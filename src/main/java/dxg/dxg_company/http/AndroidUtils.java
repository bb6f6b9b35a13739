/*
 * Declares an empty class with no fields or methods.
 */
package dxg.dxg_company.http;

public class AndroidUtils {

}
