package com.altarex.develoer.postermaker;

/**
 * Editor modes, compared with matches() like the other mode strings.
 */
public class EditorMode {
    public static String backgroundMode = "image";
    public static String backgroundColorMode = "color";

    /** Where the next gallery pick goes: targetBackground or targetLogo. */
    public static String pickTarget = "na";
    public static String targetBackground = "background";
    public static String targetLogo = "logo";

    /**
     * Starts as na, which matches neither stateStarted nor stateLogoPicked.
     */
    public static String state = "na";
    public static String stateStarted = "started";
    public static String stateLogoPicked = "logoPicked";
}
