/*
 * Holds integer codes 0 through 9, one per Roboto or Ubuntu face and style, for use as attribute
 * values in view classes.
 */
package com.minoza.base.views;

/**
 * Common constants class for view classes.
 */
public class WidgetConstants {

    //ATTRIBUTE CONSTANTS
    public static final int ROBOTO_REGULAR = 0;
    public static final int ROBOTO_ITALIC = 1;
    public static final int ROBOTO_MEDIUM = 2;
    public static final int ROBOTO_MEDIUM_ITALIC = 3;
    public static final int ROBOTO_BOLD = 4;
    public static final int ROBOTO_BOLD_ITALIC = 5;
    /**
     * The Ubuntu codes continue from 6, so regular Ubuntu comes last at 9 instead of first.
     */
    public static final int UBUNTU_BOLD = 6;
    public static final int UBUNTU_BOLD_ITALIC = 7;
    public static final int UBUNTU_ITALIC = 8;
    public static final int UBUNTU_REGULAR = 9;
}
