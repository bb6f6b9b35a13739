/*
 * Defines six distinct integer codes, 1025 through 1030, for face-capture events: open mouth, head
 * shake, distance, picture taken and registration.
 */
package com.torvonia.facerecognization.db;

public class StaticArguments {

    public final static int FACE_OPEN_MOUTH = 1025;
    public final static int FACE_SHAKE_HEAD = 1026;
    public final static int FACE_LENGTH_LONG=1027;
    public final static int FACE_LENGTH_NEAR=1028;
    public final static int FACE_HAS_TAKE_PPICTURE=1029;
    public final static int REG_FACE = 1030;

}
