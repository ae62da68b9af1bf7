/*
 * Checks the editor's catalogue grids end to end against the server that Driver starts. Each test
 * opens the editor on template 0, waits for the fetched lists, opens a tab and taps the first
 * cell. It then polls until the loaded image reaches its target, compared by centre pixel. The
 * last test stops the server first and checks the network toast instead.
 */
package com.altarex.develoer.postermaker;

import static org.junit.Assert.*;

import android.graphics.BitmapShader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;
import com.altarex.develoer.postermaker.layers.LayerStore;
import com.altarex.develoer.postermaker.layers.logo.shape.LogoShapeFragment;
import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;
import com.altarex.develoer.postermaker.logo.thumbnail.LogoThumbsFragment;
import com.altarex.develoer.postermaker.text.EditorState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CatalogueTest extends Driver {

    private CreateCrad editor;

    /** The editor, once the lists it fetches on opening have arrived. */
    private void open() throws Exception {
        editor = openEditor(0);
        // The editor fetches these three lists when it opens; tapping earlier would find empty
        // grids.
        waitUntil(() -> !CreateCrad.itemList.isEmpty() && !LogoTabsController.logoItems.isEmpty() && !LogoTabsController.shapeItems.isEmpty());
    }

    /** The cell of a grid in the editor, or in the page of the given fragment type, once the grid holds the list. */
    private View filledCell(int grid, Class<?> page, int position) throws Exception {
        waitUntil(() -> {
            RecyclerView list = list(grid, page);
            // Only a grid holding exactly two entries counts as filled, so a partly filled grid is
            // never tapped.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        return cell(list(grid, page), position);
    }

    private RecyclerView list(int grid, Class<?> page) {
        // Pager pages can share a grid id: the item and shape pages both use logoRecylerView. The
        // page type picks which fragment's copy is searched.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(grid);
            }
        }
        // A class that is not a fragment, such as CreateCrad, never matches, so the editor's own
        // views are searched.
        return editor.findViewById(grid);
    }

    private int maskColour() {
        BitmapDrawable shown = (BitmapDrawable) BackgroundHelper.maskView.getDrawable();
        // Returning 0 while nothing is shown lets waitUntil keep polling instead of failing on a
        // null bitmap.
        return shown == null || shown.getBitmap() == null ? 0 : centre(shown.getBitmap());
    }

    @Test
    public void backgroundTabLoadsTheTappedImageIntoTheBackground() throws Exception {
        open();
        editor.findViewById(R.id.backgroundColor).performClick();
        filledCell(R.id.backBackgroundRecylerView, CreateCrad.class, 0).performClick();
        // The list comes newest last, so the grid shows it backwards.
        waitUntil(() -> maskColour() == 0xFF8D6E63);
        // The loading spinner must be hidden once the image is in.
        assertEquals(View.GONE, editor.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void gradientTabLoadsTheTappedImageIntoTheBackground() throws Exception {
        open();
        editor.findViewById(R.id.backgroundColor).performClick();
        // Tab 1 of the background tabs is the gradient grid.
        tab(editor.findViewById(R.id.backTabs), 1);
        filledCell(R.id.backShapesRecylerView, CreateCrad.class, 0).performClick();
        waitUntil(() -> maskColour() == 0xFF5C6BC0);
    }

    @Test
    public void maskTabPaintsTheTextWithTheTappedImage() throws Exception {
        open();
        addText(editor, "Mask");
        tab(editor.findViewById(R.id.textTabs), 2);
        filledCell(R.id.textGradianrMaskRecylerView, CreateCrad.class, 0).performClick();
        // A collection while the image loads must not lose the load.
        System.gc();
        waitUntil(() -> EditorState.gradientFlags.get(0));
        // The spinner must be hidden, and the text paint must draw through a BitmapShader that is
        // the same object stored for text 0.
        assertEquals(View.GONE, CreateCrad.holderProgressBar.getVisibility());
        assertTrue(EditorState.textViews.get(0).getPaint().getShader() instanceof BitmapShader);
        assertSame(EditorState.shader, EditorState.shaders.get(0));
    }

    @Test
    public void itemTabPutsTheTappedImageOnTheLogoLayer() throws Exception {
        open();
        editor.findViewById(R.id.logos).performClick();
        filledCell(R.id.logoRecylerView, LogoThumbsFragment.class, 0).performClick();
        // As with the mask, a collection during the load must not drop the pending image.
        System.gc();
        waitUntil(() -> centre(LayerStore.bitmaps.get(0)) == 0xFFFFCA28);
        // The stored bitmap is the very one the layer's ImageView draws.
        assertSame(LayerStore.bitmaps.get(0), ((BitmapDrawable) LayerStore.imageViews.get(0).getDrawable()).getBitmap());
    }

    @Test
    public void shapeTabPutsTheTappedShapeOnTheLogoLayer() throws Exception {
        open();
        editor.findViewById(R.id.logos).performClick();
        tab(editor.findViewById(R.id.logoTabs), 1);
        // This is the same grid id as the item page; the page class selects the shape fragment's
        // grid.
        filledCell(R.id.logoRecylerView, LogoShapeFragment.class, 0).performClick();
        waitUntil(() -> centre(LayerStore.bitmaps.get(0)) == 0xFFEC407A);
    }

    @Test
    public void aServerThatIsDownGivesTheNetworkToast() throws Exception {
        server.stop();
        editor = openEditor(0);
        // With the server down, the editor's opening fetches are expected to raise three toasts;
        // opening the background tab adds a fourth.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        editor.findViewById(R.id.backgroundColor).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("please  check your network connection and try again", ShadowToast.getTextOfLatestToast());
        // A failed fetch leaves the background grid without an adapter.
        assertNull(((RecyclerView) editor.findViewById(R.id.backBackgroundRecylerView)).getAdapter());
    }
}
