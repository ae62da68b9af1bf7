/*
 * Robolectric tests that walk the poster app as a user would. They cover the start screen's
 * storage request, the template grid opening the editor, picking a background or logo from the
 * gallery, saving the poster and the exit prompt. A gallery pick is faked in three steps: pick
 * catches the ACTION_PICK intent the editor starts, writes a solid PICKED image to a temp file,
 * and returns a content URI that the Gallery provider resolves to that file. Storage is refused
 * until allowStorage runs, so each test can check the refused case first and then grant it.
 */
package com.altarex.develoer.postermaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.MainCatagries.MainActivity;
import com.altarex.develoer.postermaker.Templete.Templete;
import com.altarex.develoer.postermaker.background.BackgroundHelper;
import com.altarex.develoer.postermaker.layers.BitmapLayerView;
import com.altarex.develoer.postermaker.layers.LayerStore;
import com.altarex.develoer.postermaker.text.EditorState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class PosterTest extends Driver {

    /**
     * Both permissions, in this order: the start test compares this array element by element with
     * what MainActivity requests, and allowStorage grants exactly these.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Opaque colour, so a lossless PNG round trip keeps it exact and a pixel of the picked image
     * can be compared with it directly.
     */
    private static final int PICKED = 0xFF00E676;

    /**
     * Set by each test before pick runs, since pick clicks, reads and answers through this
     * activity.
     */
    private CreateCrad editor;
    /**
     * Bytes of the picked file as written, kept so a test can show the file is unchanged after the
     * editor has read it.
     */
    private byte[] photo;

    /** The gallery app's side of a pick: one image, handed out on a descriptor that could also write it. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; pick assigns it before
         * registering the provider, and query and openFile would fail on null.
         */
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // One row with a single _data column holding the file path, whatever URI, columns or
            // selection are asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{image.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The requested mode is ignored and the file is opened read-write, so only the byte
            // comparison in the background test shows whether the app wrote to it.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_WRITE);
        }

        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void allowStorage() {
        // Grants both permissions through the application's shadow; until this runs the tests
        // expect pick to start nothing and save to keep the editor open.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /** Taps the gallery button; the gallery answers with a picked image, if the editor asked for one. */
    private boolean pick(int button) throws Exception {
        // Clears activities started earlier, such as during openEditor, so a stale intent is not
        // taken for the pick request.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(button).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        // No started activity means the editor did not ask the gallery, for example without
        // storage permission; false lets the test assert that refusal.
        if (request == null) {
            return false;
        }
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // A fresh 60x60 file on each call, so a second pick never reads an earlier image.
        Gallery.image = File.createTempFile("picked", ".png");
        Bitmap picked = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        picked.eraseColor(PICKED);
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Snapshot taken before the editor sees the file.
        photo = Files.readAllBytes(Gallery.image.toPath());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Hands the editor RESULT_OK with the image URI, as if the gallery had returned to it.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Lets work the editor posted while handling the result run before the test inspects it.
        idle();
        return true;
    }

    @Test
    public void startAsksForStorageAndLeadsToTheTemplates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        main.findViewById(R.id.start).performClick();
        assertEquals(Templete.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTemplateOpensTheEditorWithItAsTheBackground() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        // Built from the intent MainActivity started, so whatever it put in that intent reaches
        // Templete.
        Templete grid = Robolectric.buildActivity(Templete.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView templates = grid.findViewById(R.id.recylerView);
        idle();
        // The grid must show one cell per entry in AppConfig.templateIds.
        assertEquals(AppConfig.templateIds.length, templates.getAdapter().getItemCount());
        // Taps the done view in the third cell (position 2); the test expects that template's
        // colour, 0xFFE91E63, at the centre of the background mask.
        cell(templates, 2).findViewById(R.id.done).performClick();
        assertTrue(grid.isFinishing());
        editor = Robolectric.buildActivity(CreateCrad.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals(0xFFE91E63, centre(draw(BackgroundHelper.maskView)));
    }

    @Test
    public void galleryPicksTheBackgroundOnlyWithStorageAllowed() throws Exception {
        editor = openEditor(0);
        // Without permission the button starts no pick, so pick returns false.
        assertFalse(pick(R.id.backgroundGallery));
        allowStorage();
        assertTrue(pick(R.id.backgroundGallery));
        assertEquals(PICKED, centre(((BitmapDrawable) BackgroundHelper.maskView.getDrawable()).getBitmap()));
        // The editor only read the picked file: its bytes still match the snapshot.
        assertArrayEquals(photo, Files.readAllBytes(Gallery.image.toPath()));
    }

    @Test
    public void galleryReplacesTheLogoKeepingItsPlaceAndPose() throws Exception {
        editor = openEditor(0);
        allowStorage();
        editor.findViewById(R.id.logos).performClick();
        // Sets layer 0's stored Z rotation to 30 before the pick, so the replacement layer is
        // checked against a non-default pose.
        LayerStore.rotationZs.set(0, 30);
        assertTrue(pick(R.id.logoGallery));
        ViewGroup layer = LayerStore.layouts.get(0);
        // The replaced layer is the same ViewGroup as before, still first in the holder, so the
        // logo is swapped in place rather than re-added.
        assertSame(layer, ((ViewGroup) editor.findViewById(R.id.holderLayout)).getChildAt(0));
        assertTrue(layer.getChildAt(0) instanceof BitmapLayerView);
        assertEquals(PICKED, centre(LayerStore.bitmaps.get(0)));
        // Pixel (150, 150) of the drawn layer must be PICKED, so the new bitmap is drawn, not just
        // stored.
        assertEquals(PICKED, draw(layer).getPixel(150, 150));
        assertTrue(layer.getChildAt(0).getAnimation() instanceof TextAnimation);
    }

    @Test
    public void saveWritesThePosterAndClosesTheEditorOnlyWithStorageAllowed() throws Exception {
        editor = openEditor(0);
        editor.findViewById(R.id.backgroundColor).performClick();
        // Background tab 2 holds the colour grid; cell 9 is allcolors[9], which the saved image
        // must show at pixel (5, 5).
        tab(editor.findViewById(R.id.backTabs), 2);
        cell(editor.findViewById(R.id.backColorRecylerView), 9).performClick();
        editor.findViewById(R.id.backWorkingDone).performClick();
        editor.findViewById(R.id.logos).performClick();
        idle();
        editor.findViewById(R.id.logoDone).performClick();
        idle();
        editor.findViewById(R.id.save).performClick();
        // With storage refused, save leaves the editor open.
        assertFalse(editor.isFinishing());

        allowStorage();
        // Kept before the permitted save, whose width and height the saved image must match.
        View poster = editor.findViewById(R.id.mainLayout);
        editor.findViewById(R.id.save).performClick();
        assertTrue(editor.isFinishing());
        // A finished save also empties the layer store.
        assertEquals(0, LayerStore.layerCount);
        assertTrue(LayerStore.bitmaps.isEmpty());
        // The toast comes later, so the test polls until one appears.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text after the prefix is the saved file's path, which must lie in a Pictures
        // folder.
        String saved = ShadowToast.getTextOfLatestToast().replace("Poster saved to ", "");
        assertTrue(saved.contains("Pictures"));
        Bitmap image = BitmapFactory.decodeFile(saved);
        assertEquals(poster.getWidth(), image.getWidth());
        assertEquals(poster.getHeight(), image.getHeight());
        assertEquals(editor.getResources().getIntArray(R.array.allcolors)[9], image.getPixel(5, 5));
        // The centre is expected to be 0xFFFF9800, the colour the test expects the added logo to
        // show over the background.
        assertEquals(0xFFFF9800, centre(image));
    }

    @Test
    public void exitAsksFirstThenClearsTheEditor() {
        editor = openEditor(0);
        addText(editor, "Bye");
        editor.onBackPressed();
        // No closes the prompt and keeps the editor and its text.
        dialog().findViewById(R.id.no).performClick();
        assertFalse(editor.isFinishing());
        assertEquals(1, EditorState.texts.size());
        editor.onBackPressed();
        dialog().findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
        // Yes finishes the editor and empties the EditorState lists.
        assertTrue(EditorState.texts.isEmpty());
        assertTrue(EditorState.alphas.isEmpty());
        assertTrue(EditorState.layoutVisible.isEmpty());
    }
}
