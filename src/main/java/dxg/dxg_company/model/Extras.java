/*
 * String keys for Intent extras, defined once so the sending and receiving screens use identical
 * names.
 */
package dxg.dxg_company.model;

/**
 * Intent中的extra标识
 */
public interface Extras {
    String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";
    String EXTRA_DATA = "data";
    String EXTRA_ACCOUNT = "account";
    String EXTRA_FROM = "from";
    String EXTRA_FROM_NOTIFICATION = "from_notification";
}
