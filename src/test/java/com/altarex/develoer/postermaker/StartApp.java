package com.altarex.develoer.postermaker;

import android.graphics.Bitmap;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (see the README): MainActivity under Robolectric with the catalogue stand-in running,
 * then as a user would on to the template grid and the editor, where it adds a text; writes what
 * the screen shows to target/screen.png. Not a test: surefire runs it only when asked by name.
 */
public class StartApp extends Driver {
    @Test
    public void start() throws Exception {
        CreateCrad editor = openEditor(0);
        // The catalogue lists load in the background; render only once the text and logo lists are
        // filled.
        waitUntil(() -> !CreateCrad.itemList.isEmpty() && !LogoTabsController.logoItems.isEmpty());
        addText(editor, "Grand Opening");
        editor.findViewById(R.id.textDone).performClick();
        idle();
        // Absolute so the printed path works from any directory.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw(editor.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The editor's screen is in " + png);
    }
}
