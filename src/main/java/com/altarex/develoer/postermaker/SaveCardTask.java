package com.altarex.develoer.postermaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the poster as a PNG file in the pictures folder of external storage and tells the user
 * where.
 */
public class SaveCardTask extends AsyncTask<Void, Void, File> {
    private final Bitmap poster;
    private final Context context;

    /**
     * The layout is drawn here, before execute() returns, because the editor clears its layers and
     * finishes right after. The two ints are passed as 0 by the editor and are not used.
     */
    public SaveCardTask(RelativeLayout layout, Context context, int unusedX, int unusedY) {
        this.context = context;
        // ARGB_8888 keeps the layout's transparent areas, which the PNG then stores as they are.
        poster = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(poster));
    }

    @Override
    protected File doInBackground(Void... params) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PosterMaker");
        // The result is not checked; when the folder cannot be made, opening the stream fails and
        // the task returns null.
        folder.mkdirs();
        // poster_ plus the current milliseconds, so two saves in a row get different names.
        File file = new File(folder, "poster_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Null makes onPostExecute report the failure instead of a path.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Runs on the main thread, where a Toast has to be shown.
        String message = file == null ? "Could not save the poster" : "Poster saved to " + file.getPath();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
