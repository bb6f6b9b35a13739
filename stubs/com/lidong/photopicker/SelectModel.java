/*
 * Stand-in for the photopicker library's SelectModel (com.lidong.photopicker), which no registry
 * serves: pick one image (returned at once) or several.
 */
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
