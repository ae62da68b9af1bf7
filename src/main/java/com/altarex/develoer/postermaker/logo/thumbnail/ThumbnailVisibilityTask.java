/*
 * Checks off the main thread whether logoItems has any entries and, if so, hides the loading image
 * of the most recently created LogoThumbsFragment; an empty list leaves the image showing.
 */
package com.altarex.develoer.postermaker.logo.thumbnail;

import android.os.AsyncTask;
import android.view.View;

import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;

public class ThumbnailVisibilityTask extends AsyncTask<Boolean, Boolean, Boolean> {

    @Override
    protected Boolean doInBackground(Boolean... params) {

        if (LogoTabsController.logoItems.size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean isLoaded) {

        if (isLoaded) {
            LogoThumbsFragment.loadingImage.setVisibility(View.GONE);
        }
    }

}
