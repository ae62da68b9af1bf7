package com.altarex.develoer.postermaker.background.image;

/**
 * One catalogue entry: a full image and its thumbnail, both addresses.
 */
public class BackgroundItem {
    /**
     * Package-private, so code outside this package reads them only through the getters.
     */
    String imageUrl;
    String thumbnailUrl;

    public BackgroundItem(String image, String thumbnail) {
        this.imageUrl = image;
        this.thumbnailUrl = thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
