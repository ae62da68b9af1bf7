package com.altarex.develoer.postermaker.shapes;

import com.altarex.develoer.postermaker.background.image.BackgroundItem;

/**
 * A gradient entry: the same image and thumbnail pair as a background.
 */
public class ShapeItem extends BackgroundItem {
    /**
     * No fields of its own; both addresses are kept in BackgroundItem.
     */
    public ShapeItem(String item, String thum) {
        super(item, thum);
    }
}
