/*
 * Declares an empty class with no members, base type or behaviour.
 */
package dxg.dxg_company.fragment;

public class HomeFragment
{
}
