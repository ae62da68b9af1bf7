/*
 * Keeps the editor's shared state in static fields that live for the whole process, with no
 * synchronization. LayerCreator and LayerRestorer extend the per-layer lists together, and
 * LayerRemover flags entries instead of deleting them. Every list that LayerRestorer reads must
 * grow along with the others, or a later index read would miss or mismatch. The single fields hold
 * the current text, selection offsets, colour, font and mode strings.
 */
package com.altarex.develoer.postermaker.layers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class LayerStore {


    // per-layer values, kept in parallel lists indexed by layer position
    public static ArrayList<Paint> paints = new ArrayList<Paint>();
    public static ArrayList<Integer> layerIds = new ArrayList<Integer>();


    public static ArrayList<Integer> offsetsX = new ArrayList<Integer>();

    public static ArrayList<Integer> offsetsY = new ArrayList<Integer>();

    public static ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    public static ArrayList<Integer> alphas = new ArrayList<Integer>();
    public static ArrayList<RelativeLayout> layouts = new ArrayList<RelativeLayout>();
    public static ArrayList<RelativeLayout> placeholderLayouts = new ArrayList<RelativeLayout>();
    /**
     * Set to true by LayerRemover; new layers start false, and restored layers copy the stored
     * value.
     */
    public static ArrayList<Boolean> hiddenFlags = new ArrayList<Boolean>();
    /**
     * One packed colour int per layer, which LayerRestorer splits into red, green and blue when
     * the grayscale flag is set.
     */
    public static ArrayList<Integer> colorFilters = new ArrayList<Integer>();
    public static ArrayList<Boolean> grayscaleFlags = new ArrayList<Boolean>();

    public static ArrayList<Boolean> lockedFlags = new ArrayList<Boolean>();

    public static ArrayList<Integer> rotationXs = new ArrayList<Integer>();
    public static ArrayList<Integer> rotationYs = new ArrayList<Integer>();
    public static ArrayList<Integer> rotationZs = new ArrayList<Integer>();
    public static ArrayList<ImageView> imageViews = new ArrayList<ImageView>();


    public static String currentText;
    public static int selectedOffsetY,selectedOffsetX;
    /**
     * Written by LayerCreator and LayerRestorer as the given layerId plus one.
     */
    public static int layerCount = 0;

    public static int nextId = 0;


    public static String selectedColorHex;
    public static String fontName;

    public static String threeDTab = "na";
    public static String threeDTabShown = "han";
    public static String threeDTabHidden = "na";





    public static String threeDLogoType = "threeD4logos";

    /**
     * 255 is the fully opaque end of the 0 to 255 alpha range.
     */
    public static int lastAlpha = 255;

    public static int defaultColor = Color.BLACK;

    public static String addAction = "add";
    public static String editAction = "edit";


    public static String logoMode = "logoLogo";

    public static String layerType;
    public static String logoLayerType = "logo";



}
