/*
 * Stand-in for the AMap search SDK's AMapException (com.amap.api.services.core), which no registry
 * serves: an exception carrying an AMap error message.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
