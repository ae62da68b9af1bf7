/*
 * Holds the thumbnail URL of one gradient mask entry, which the adapter and the click handler
 * read.
 */
package com.altarex.develoer.postermaker.gradientmask;

public class GradientMaskItem {

    String thumbnailUrl ;

    public GradientMaskItem(String item , String thumbnailUrl){
        this.thumbnailUrl = thumbnailUrl ;

    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
