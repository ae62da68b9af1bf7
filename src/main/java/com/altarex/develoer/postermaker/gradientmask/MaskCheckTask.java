/*
 * Checks whether CreateCrad.itemList has any entries and, if it does, hides the gradient mask
 * loading image on the main thread. The check runs once per execution, so an empty list leaves the
 * image showing.
 */
package com.altarex.develoer.postermaker.gradientmask;

import android.os.AsyncTask;
import android.view.View;

import com.altarex.develoer.postermaker.CreateCrad;

// hides the loading image once mask items are available
public class MaskCheckTask extends AsyncTask<Boolean,Boolean,Boolean> {



    @Override
    protected Boolean doInBackground(Boolean... params) {
        if (CreateCrad.itemList.size()>0){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (aBoolean){
            GradientMaskFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
