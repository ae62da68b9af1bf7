package com.altarex.develoer.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.MainCatagries.MainActivity;
import com.altarex.develoer.postermaker.Templete.Templete;
import com.altarex.develoer.postermaker.background.BackgroundHelper;
import com.altarex.develoer.postermaker.background.image.BackgroundImageFragment;
import com.altarex.develoer.postermaker.layers.LayerStore;
import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;
import com.altarex.develoer.postermaker.shapes.ShapesFragment;
import com.altarex.develoer.postermaker.text.EditorState;

import catalogue.CatalogueServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: each starts from a cleared editor state with the catalogue stand-in running,
 * drives the app as a user would, and plays the parts that the host plays on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Driver {
    /**
     * Public and static so a test can stop it before the editor opens.
     */
    public static CatalogueServer server;

    /** A fresh process has empty editor lists; the tests share one, so each starts by clearing them. */
    @Before
    public void reset() throws Exception {
        // Only public static List fields are cleared; counters, flags and other fields keep their
        // values between tests and are reset one by one below.
        for (Class<?> c : new Class<?>[]{EditorState.class, LayerStore.class, CreateCrad.class, LogoTabsController.class,
                BackgroundImageFragment.class, ShapesFragment.class}) {
            for (Field f : c.getFields()) {
                // The static check comes first because get(null) on an instance field throws.
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof List) {
                    ((List<?>) f.get(null)).clear();
                }
            }
        }
        // These are not lists, so each is set back to its starting value by hand.
        EditorState.currentIndex = 0;
        EditorState.pageIndex = 0;
        EditorState.threeDTab = EditorState.threeDTabHidden;
        LayerStore.layerCount = 0;
        LayerStore.nextId = 0;
        LayerStore.threeDTab = LayerStore.threeDTabHidden;
        BackgroundHelper.alpha = 255;
        Templete.templateSelected = false;
        server = new CatalogueServer(new File("stubs/catalogue"), 0);
        // Must be set before any activity starts, since the editor fetches its lists as it opens.
        AppConfig.catalogueUrl = server.baseUrl();
    }

    @After
    public void stopCatalogue() {
        server.stop();
    }

    /** MainActivity, its start button, then the done button of the template cell at position. */
    public static CreateCrad openEditor(int position) {
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        // The intent the start button sent is replayed by hand, because Robolectric records
        // started activities but does not launch them.
        Templete grid = Robolectric.buildActivity(Templete.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the template grid lay out its cells before one is looked up.
        idle();
        cell(grid.findViewById(R.id.recylerView), position).findViewById(R.id.done).performClick();
        CreateCrad editor = Robolectric.buildActivity(CreateCrad.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        idle();
        return editor;
    }

    public static View cell(View recycler, int position) {
        idle();
        // Throws a NullPointerException when no cell is laid out at that position.
        return ((RecyclerView) recycler).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void idle() {
        // Runs the tasks already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks and image loads finish, then checks the condition; fails after about five seconds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 50 ms looper time and 20 ms real sleep, about 5 s of wall time in
        // all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives worker threads, such as background tasks and image loads, time
            // to run.
            Thread.sleep(20);
        }
        // Checked once more, so a condition met during the last round still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A finger put down on the bar at the given share of its width and lifted there. */
    public static void drag(SeekBar bar, float share) {
        idle();
        // Share 0 is the left end of the track and 1 the right, padding excluded; width 200 with
        // paddings of 10 and share 0.5 gives x = 100.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        // Lifted at the same point 50 ms later, with no move in between, so the bar jumps to that
        // point.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tab(View tabs, int position) {
        ((com.google.android.material.tabs.TabLayout) tabs).getTabAt(position).select();
        idle();
    }

    /** The Text button, the text typed into the dialog, and its done button. */
    public static void addText(CreateCrad editor, String text) {
        editor.findViewById(R.id.text).performClick();
        ((EditText) dialog().findViewById(R.id.editText)).setText(text);
        // Looked up again, since the latest dialog is the one the Text button just opened.
        dialog().findViewById(R.id.done).performClick();
        idle();
    }

    public static int centre(Bitmap bitmap) {
        // The middle pixel, as an ARGB int.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Whether the view draws anything at all. */
    public static boolean showsSomething(View view) {
        Bitmap shown = draw(view);
        // Compared with a fully transparent bitmap of the same size, so any drawn pixel counts.
        return !shown.sameAs(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888));
    }

    /** What the view shows, drawn into a bitmap. */
    public static Bitmap draw(View view) {
        // The view must be laid out, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
