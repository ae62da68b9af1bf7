/*
 * Holds the text editor's shared state as public static fields. Most lists are parallel and
 * indexed by layer, with currentIndex choosing the layer that the editor fragments read and write,
 * so each list must hold an entry at currentIndex before those fragments build their views. The
 * single last* fields hold a slider value while it is dragged, and the matching list entry is only
 * written when the drag stops.
 */
package com.altarex.develoer.postermaker.text;

import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EditorState {

    public static boolean enabled;
    /**
     * Current mode. MultiLineTextView compares it with addLabel and the other tags to decide
     * between creating a new paint and reusing the current layer's one.
     */
    public static String addTag = "add";
    public static String addLabel = "add";
    public static String editTag = "edit";
    public static String sizeTag = "size";
    public static String gradientTag = "gradiantORmask";
    public static String curveTag = "CurveTOText";
    public static String fixTag = "fix";
    public static String fontTag = "font";
    public static int pageIndex;
    public static ArrayList<Boolean> layoutVisible = new ArrayList<Boolean>();
    public static ArrayList<RelativeLayout> layouts = new ArrayList<RelativeLayout>();
    public static ArrayList<RelativeLayout> spareLayouts = new ArrayList<RelativeLayout>();
    public static ArrayList<TextPaint> paints = new ArrayList<TextPaint>();
    public static ArrayList<String> texts = new ArrayList<String>();
    /**
     * Index of the layer being edited, used with get and set on every per-layer list.
     */
    public static int currentIndex;
    /**
     * Per-layer position and angle that the size slider passes to a zero-duration TextAnimation
     * after each resize.
     */
    public static ArrayList<Integer> animX = new ArrayList<Integer>();
    public static ArrayList<Integer> animY = new ArrayList<Integer>();
    public static ArrayList<Integer> animAngle = new ArrayList<Integer>();
    /**
     * Switched between threeDTabHidden and threeDTabShown by the tab controller when the 3D tab
     * is selected or left.
     */
    public static String threeDTab = "na";
    public static String threeDTabShown = "han";
    public static String threeDTabHidden = "na";

    public static Typeface typeface;
    public static int selectedColor;
    public static Shader shader;
    public static int alpha = 255;


    public static ArrayList<Integer> alphas = new ArrayList<Integer>();
    public static ArrayList<Boolean> isCurved = new ArrayList<Boolean>();
    /**
     * Curve values handed to CurvedTextView as its start angle and inset when the size slider
     * rebuilds a curved layer.
     */
    public static ArrayList<Integer> curveXs = new ArrayList<Integer>();
    public static ArrayList<Integer> curveYs = new ArrayList<Integer>();
    public static int lastSize = 50;
    public static ArrayList<Integer> textSizes = new ArrayList<Integer>();
    public static ArrayList<Shader> shaders = new ArrayList<Shader>();
    public static ArrayList<Boolean> gradientFlags = new ArrayList<Boolean>();
    public static int lastShadowRadius = 0;
    public static ArrayList<Integer> shadowRadii = new ArrayList<Integer>();
    public static int lastShadowDy = 0;
    public static ArrayList<Integer> shadowDys = new ArrayList<Integer>();
    public static int lastShadowDx = 0;
    public static ArrayList<Integer> shadowDxs = new ArrayList<Integer>();
    public static ArrayList<Integer> shadowColors = new ArrayList<Integer>();
    public static ArrayList<Integer> shadowAlphas = new ArrayList<Integer>();
    public static int defaultColor = Color.BLACK;
    public static ArrayList<Integer> colors = new ArrayList<Integer>();
    public static ArrayList<Typeface> typefaces= new ArrayList<Typeface>();

    public static List<TextView> textViews=new ArrayList<>();

}
