/*
 * Declares a public class that holds no fields and defines no methods.
 */
package dxg.dxg_company.bean;

public class ChargeBean {
}
