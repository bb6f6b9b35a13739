/*
 * Declares an empty adapter class with no members or behavior.
 */
package dxg.dxg_company.adapter;

public class Xadapter  {
}
