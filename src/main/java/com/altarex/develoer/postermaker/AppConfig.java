package com.altarex.develoer.postermaker;

import com.aligencedeveloperx.postermaker.R;

public class AppConfig {
    /** Drawables shown in the template grid. */
    public static int[] templateIds = {R.drawable.template_1, R.drawable.template_2, R.drawable.template_3};
    /** Asset paths of the font grid. */
    public static String[] fonts = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};

    /**
     * Starts as na, which matches neither logoEditMode nor textEditMode, so no mode is active
     * until one is set.
     */
    public static String editMode = "na";
    public static String logoEditMode = "logo";
    public static String textEditMode = "text";

    /** Base address of the catalogue server; every list's address is built from it. */
    public static String catalogueUrl = "http://posters.example/LogoMakerData/LogoMakerPhpFiles/";
}
