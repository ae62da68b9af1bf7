package com.altarex.develoer.postermaker;

import android.graphics.Bitmap;
import android.view.View;

import com.aligencedeveloperx.postermaker.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): MainActivity under Robolectric, on as a user would to the template grid and
 * the editor, with the catalogue stand-in running; writes what the editor shows to a PNG.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
public class StartApp extends Driver {
    @Test
    public void start() throws Exception {
        CreateCrad editor = openEditor(0);
        waitUntil(() -> !CreateCrad.itemList.isEmpty());
        editor.findViewById(R.id.backgroundColor).performClick();
        waitUntil(() -> !com.altarex.develoer.postermaker.background.image.BackgroundImageFragment.images.isEmpty());
        idle();
        View screen = editor.getWindow().getDecorView();
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
