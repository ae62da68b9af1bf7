/*
 * Runs the poster editing screen, where a background image, logo layers and text layers are edited
 * in a holder area and then flattened into stickers on a StickerView over mainLayout, which is
 * what gets saved. onCreate binds views into static fields, sets up the background helper and the
 * text and logo tab controllers, sizes the holder to half the screen height and loads ads. onClick
 * routes every registered button by view identity. The logo and text "done" branches turn the
 * current layer's drawing cache into a sticker, and the gallery buttons start an image pick that
 * onActivityResult places in the newest logo layer or the background. Layer data lives in the
 * static lists of EditorState (text layers, addressed by currentIndex) and LayerStore (logo
 * layers, newest at layerCount - 1), and both saving and confirming exit clear them before the
 * activity finishes.
 */
package com.altarex.develoer.postermaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.MainCatagries.MainActivity;
import com.altarex.develoer.postermaker.Templete.Templete;
import com.altarex.develoer.postermaker.background.BackgroundHelper;
import com.altarex.develoer.postermaker.layers.BitmapLayerView;
import com.altarex.develoer.postermaker.layers.LayerCreator;
import com.altarex.develoer.postermaker.layers.LayerRemover;
import com.altarex.develoer.postermaker.layers.LayerStore;
import com.altarex.develoer.postermaker.layers.effects.Logo3DApplier;
import com.altarex.develoer.postermaker.logo.tabs.LogoPositionFragment;
import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;
import com.altarex.develoer.postermaker.history.EditorPagerAdapter;
import com.altarex.develoer.postermaker.history.logo.EditLogoFragment;
import com.altarex.develoer.postermaker.history.text.EditTextFragment;
import com.altarex.develoer.postermaker.text.EditorState;
import com.altarex.develoer.postermaker.text.MultiLineTextView;
import com.altarex.develoer.postermaker.text.TextDialog;
import com.altarex.develoer.postermaker.text.editor.Text3DFragment;
import com.altarex.develoer.postermaker.text.editor.TextTabController;
import com.altarex.develoer.postermaker.gradientmask.GradientMaskFetchTask;
import com.altarex.develoer.postermaker.gradientmask.GradientMaskItem;
import com.altarex.develoer.postermaker.rotation.RotationSeekBars;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.Sticker;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The activity is its own click listener for the buttons wired in bindViews, so one onClick method
 * decides what each press does by comparing the clicked view against the stored fields.
 */
public class CreateCrad extends AppCompatActivity implements OnClickListener {
    /**
     * These fields are public and static, so code outside this activity can reach them without a
     * reference to it. Each is reassigned when an instance runs bindViews or onCreate, so they
     * always point at the views of the most recently created instance.
     */
    public static RecyclerView optionsRecycler;
    /**
     * A static list shared by every instance of the screen. onCreate hands it to
     * GradientMaskFetchTask, which receives this same list object.
     */
    public static List<GradientMaskItem> itemList = new ArrayList();
    public static Context appContext;
    public static LinearLayout backOptionLayout;
    public static LinearLayout logoOptionLayout;
    public static LinearLayout textOptionLayout;
    public static Button backDoneButton;
    public static Button backgroundColorButton;
    public static Button backgroundGalleryButton;
    public static Button textButton;
    public static Button logosButton;
    public static Button logoGalleryButton;
    public static Button saveButton;
    public static Button logoDoneButton;
    public static Button logoDeleteButton;
    public static Button logoColorRemoveButton;
    public static Button textDoneButton;
    public static Button textDeleteButton;
    public static Button textArcRemoveButton;
    public static Button editTextButton;
    public static TextView textLayerLabel;
    /**
     * Both values stay zero until onCreate reads the display metrics. The logo button uses them to
     * size a new logo layer.
     */
    public static int screenWidth;
    public static int halfScreenHeight;
    public static RelativeLayout mainOptionLayout;
    public static RelativeLayout holderLayout;
    public static ProgressBar holderProgressBar;
    public static RelativeLayout mainLayout;

    /**
     * Receives each finished logo or text layer as a DrawableSticker. Its lock state is toggled by
     * lockHolder, forced open by the done buttons and forced shut before saving.
     */
    StickerView stickerView;
    RelativeLayout lockHolder;
    ImageView lockChanger;
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView upDownImageView;
    LinearLayout layoutUpDown;
    InterstitialAd interstitialAd;
    /**
     * Tracks whether layoutUpDown is shown and starts as true. The up/down icon click flips it
     * together with the panel's visibility and the arrow drawable.
     */
    boolean panelVisible = true;

    /**
     * Asks before removing the text layer at EditorState.currentIndex. Only "yes" changes state;
     * "no" just dismisses the dialog.
     */
    private void showTextDeleteDialog(Context context) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        dialog.withTitle("Sure To Remove?");
        dialog.setCustomView(R.layout.del_dialog, context);
        dialog.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialog.withDuration(700);
        dialog.withEffect(Effectstype.Shake);
        ((TextView) dialog.findViewById(R.id.yes)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The text tab pager goes back to its first page and the history list is
                // refreshed, so the next text edit opens on the first tab.
                TextTabController.viewPager.setCurrentItem(0);
                EditTextFragment.adapter.notifyDataSetChanged();
                editTextButton.setVisibility(View.VISIBLE);
                // Hiding the 3D tab here keeps the next text layer from running the extra 3D
                // seek-bar pass that textArcRemoveButton otherwise applies.
                EditorState.threeDTab = EditorState.threeDTabHidden;
                // Constructing the text-package LayerRemover with currentIndex is the whole
                // removal step, and the instance is not kept. Logo layers use the different
                // LayerRemover from the layers package, which is given layerCount - 1 instead.
                new com.altarex.develoer.postermaker.text.LayerRemover(EditorState.currentIndex);
                // The text panel and the arc button are hidden and the main options come back,
                // returning the screen to its top-level state.
                textOptionLayout.setVisibility(View.GONE);
                textArcRemoveButton.setVisibility(View.GONE);
                mainOptionLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.no)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks before leaving the editor. Confirming wipes every text and logo layer list, because
     * those lists are static and would otherwise carry layers into the next editing session.
     */
    private void showExitDialog() {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(this);
        dialog.withTitle("Sure To Exit?");
        dialog.setCustomView(R.layout.del_dialog, this);
        dialog.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialog.withDuration(700);
        dialog.withEffect(Effectstype.Fadein);
        ((TextView) dialog.findViewById(R.id.yes)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Resets both text indices to zero and empties every parallel EditorState list.
                // The same reset runs in the save branch of onClick, so a list added to
                // EditorState has to be cleared in both places.
                EditorState.currentIndex = 0;
                EditorState.pageIndex = 0;
                EditorState.spareLayouts.clear();
                EditorState.layouts.clear();
                EditorState.isCurved.clear();
                EditorState.texts.clear();
                EditorState.curveYs.clear();
                EditorState.curveXs.clear();
                EditorState.paints.clear();
                EditorState.textSizes.clear();
                EditorState.gradientFlags.clear();
                EditorState.shaders.clear();
                EditorState.shadowRadii.clear();
                EditorState.shadowColors.clear();
                EditorState.shadowDxs.clear();
                EditorState.shadowDys.clear();
                EditorState.shadowAlphas.clear();
                EditorState.alphas.clear();
                EditorState.layoutVisible.clear();
                EditorState.typefaces.clear();
                EditorState.colors.clear();
                EditorState.animX.clear();
                EditorState.animY.clear();
                EditorState.animAngle.clear();
                EditorState.textViews.clear();

                // Empties the parallel LayerStore lists for logo layers. Setting nextId and
                // layerCount back to zero makes the next logo layer start again at id 0 and index
                // 0.
                LayerStore.paints.clear();
                LayerStore.offsetsX.clear();
                LayerStore.offsetsY.clear();
                LayerStore.layerIds.clear();
                LayerStore.bitmaps.clear();
                LayerStore.alphas.clear();
                LayerStore.layouts.clear();
                LayerStore.placeholderLayouts.clear();
                LayerStore.hiddenFlags.clear();
                LayerStore.colorFilters.clear();
                LayerStore.grayscaleFlags.clear();
                LayerStore.nextId = 0;
                LayerStore.layerCount = 0;
                LayerStore.currentText = LayerStore.threeDLogoType;
                LayerStore.lockedFlags.clear();
                LayerStore.rotationXs.clear();
                LayerStore.rotationYs.clear();
                LayerStore.rotationZs.clear();
                LayerStore.imageViews.clear();
                // Removes the flattened layers from the sticker view as well, so no sticker
                // survives once the layer lists are gone.
                stickerView.removeAllStickers();
                // finish() does not return from this handler. The interstitial is still shown
                // afterwards, but only if it has already loaded, and the dialog is dismissed last.
                finish();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.no)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated create_card layout. It
     * fills the static view fields and registers this activity as the click listener on each
     * button that onClick tests.
     */
    private void bindViews() {
        LinearLayout mColorsLayout = (LinearLayout) findViewById(R.id.colors);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        FloatingActionButton mDoneFab = (FloatingActionButton) findViewById(R.id.done);
        FloatingActionButton mCancelFab = (FloatingActionButton) findViewById(R.id.cancel);
        TextView mTaskIconTv = (TextView) findViewById(R.id.defineTask);
        RelativeLayout mTaskIconTvLayout = (RelativeLayout) findViewById(R.id.outerLayout);
        RelativeLayout mTaskOptionSecondLayout = (RelativeLayout) findViewById(R.id.taskOptionLayoutBack);
        RelativeLayout mTaskDoneORnotSecondLayout = (RelativeLayout) findViewById(R.id.taskDoneORnotLayoutBack);
        optionsRecycler = (RecyclerView) findViewById(R.id.recylerView);
        RelativeLayout mTaskDoneORnotThirdLayoutBack = (RelativeLayout) findViewById(R.id.bottomTaskDoneORnot);
        FloatingActionButton mCancelFabBottomOption = (FloatingActionButton) findViewById(R.id.bottomnCancel);
        FloatingActionButton mDoneFabBottomOption = (FloatingActionButton) findViewById(R.id.bottomDone);
        DiscreteSeekBar mSeekBarBottomOption = (DiscreteSeekBar) findViewById(R.id.bottomSeekbar);
        DiscreteSeekBar mSeekBarBottomOption1 = (DiscreteSeekBar) findViewById(R.id.bottomSeekbar1);
        DiscreteSeekBar mSeekBarBottomOption2 = (DiscreteSeekBar) findViewById(R.id.bottomSeekbar2);
        LinearLayout mImagesOrColorsBottomOption = (LinearLayout) findViewById(R.id.bottomImagesOrColors);
        RelativeLayout mImagesOrColorsBottomOptionLayout = (RelativeLayout) findViewById(R.id.bottomImagesOrColorsLayout);

        textLayerLabel = (TextView) findViewById(R.id.textLayerText);
        TextView imageLayer = (TextView) findViewById(R.id.imageLayerText);

        // mainLayout matches no branch in onClick, so clicking it falls through every test and
        // changes nothing.
        mainLayout.setOnClickListener(this);
        backOptionLayout = (LinearLayout) findViewById(R.id.backOptionLayoutVisible);
        LinearLayout layout = (LinearLayout) findViewById(R.id.backOptionsLayout);
        backDoneButton = (Button) findViewById(R.id.backWorkingDone);
        mainOptionLayout = (RelativeLayout) findViewById(R.id.mainOptionLayoutVisible);
        backgroundColorButton = (Button) findViewById(R.id.backgroundColor);
        backgroundGalleryButton = (Button) findViewById(R.id.backgroundGallery);
        textButton = (Button) findViewById(R.id.text);
        logosButton = (Button) findViewById(R.id.logos);
        logoGalleryButton = (Button) findViewById(R.id.logoGallery);
        saveButton = (Button) findViewById(R.id.save);
        logoOptionLayout = (LinearLayout) findViewById(R.id.logoOptionLayoutVisible);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.logoOptionLayout);
        logoDoneButton = (Button) findViewById(R.id.logoDone);
        logoDeleteButton = (Button) findViewById(R.id.logodel);
        logoColorRemoveButton = (Button) findViewById(R.id.logoColorRemove);
        textOptionLayout = (LinearLayout) findViewById(R.id.textOptionLayoutVisible);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.textOptionLayout);
        textDeleteButton = (Button) findViewById(R.id.textDel);
        textDoneButton = (Button) findViewById(R.id.textDone);
        textArcRemoveButton = (Button) findViewById(R.id.textArcRemove);
        editTextButton = (Button) findViewById(R.id.editText);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter's pages feed both viewPager and tabLayout. setupWithViewPager builds one tab
        // per adapter page and keeps the selected tab in step with the pager.
        EditorPagerAdapter adapter = new EditorPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        holderLayout = (RelativeLayout) findViewById(R.id.holderLayout);
        stickerView = (StickerView) findViewById(R.id.stickerView);
        stickerView.bringToFrontOnTouch = true;
        stickerView.constrained = true;
        // holderProgressBar is only looked up here and stored statically, so it can be reached
        // through this class from elsewhere.
        holderProgressBar = (ProgressBar) findViewById(R.id.holderProgressBar);
        lockHolder = (RelativeLayout) findViewById(R.id.lockHolder);
        lockChanger = (ImageView) findViewById(R.id.lockChanger);
        upDownImageView = (ImageView) findViewById(R.id.upDownImageView);
        layoutUpDown = (LinearLayout) findViewById(R.id.layoutUpDown);
        // The up/down icon registers before the remaining buttons. Its clicks toggle layoutUpDown
        // through panelVisible.
        upDownImageView.setOnClickListener(this);

        logosButton.setOnClickListener(this);
        logoColorRemoveButton.setOnClickListener(this);
        logoDoneButton.setOnClickListener(this);
        logoDeleteButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        textArcRemoveButton.setOnClickListener(this);
        editTextButton.setOnClickListener(this);
        textDoneButton.setOnClickListener(this);
        textDeleteButton.setOnClickListener(this);
        backgroundColorButton.setOnClickListener(this);
        backgroundGalleryButton.setOnClickListener(this);
        backDoneButton.setOnClickListener(this);
        logoGalleryButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        lockHolder.setOnClickListener(this);
        textLayerLabel.setOnClickListener(this);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }
        });
    }

    /**
     * A new interstitial is created and starts loading on every onCreate. Exit and save only check
     * isAdLoaded before showing it, so if loading has not finished by then, nothing is shown and
     * no retry follows.
     */
    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fbInterstiitalAd));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        this.interstitialAd.setAdListener(interstitialAdListener);
        this.interstitialAd.loadAd();
    }

    /**
     * Opens the picked content URI read-only through the content resolver and decodes the whole
     * image at full size. If the URI cannot be opened, the resulting IOException goes to the
     * caller.
     */
    public Bitmap loadBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        // BitmapFactory returns null rather than throwing when the data is not a decodable image,
        // so callers can receive a null bitmap.
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Handles only the gallery pick started with request code 1 and a result of
     * RESULT_OK; a cancelled pick or a null intent is ignored. Where the chosen image
     * goes depends on EditorMode.pickTarget, which the gallery button set just before starting the
     * picker.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {"_data"};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
            try {
                int rx;
                int ry;
                int rz;
                // The target flag picks between replacing the newest logo layer's image and
                // replacing the background. If pickTarget matches neither target, the picked image
                // is dropped.
                if (EditorMode.pickTarget.matches(EditorMode.targetLogo)) {
                    // Every value comes from the newest logo layer at index layerCount - 1, so
                    // this path needs at least one logo layer. With layerCount at zero the lookups
                    // use index -1.
                    rx = LayerStore.rotationXs.get(LayerStore.layerCount - 1).intValue();
                    ry = LayerStore.rotationYs.get(LayerStore.layerCount - 1).intValue();
                    rz = LayerStore.rotationZs.get(LayerStore.layerCount - 1).intValue();
                    RelativeLayout holderLayout2 = LayerStore.layouts.get(LayerStore.layerCount - 1);
                    // The holder is cleared first, and the new BitmapLayerView reuses the stored
                    // offsets, alpha and paint, so only the picture changes while the layer's
                    // placement and look stay the same.
                    holderLayout2.removeAllViews();
                    int newOffX = LayerStore.offsetsX.get(LayerStore.layerCount - 1).intValue();
                    int newOffY = LayerStore.offsetsY.get(LayerStore.layerCount - 1).intValue();
                    Paint newPaint = LayerStore.paints.get(LayerStore.layerCount - 1);
                    int newA = LayerStore.alphas.get(LayerStore.layerCount - 1).intValue();
                    TextAnimation animation;
                    BitmapLayerView bitmapLayerView = new BitmapLayerView(appContext, newOffX, newOffY, newA, loadBitmapFromUri(selectedImage), newPaint);
                    holderLayout2.addView(bitmapLayerView);
                    // The stored bitmap is replaced too, so later steps that read
                    // LayerStore.bitmaps, such as the color-remove branch, see the picked image
                    // rather than the starting drawable.
                    LayerStore.bitmaps.set(LayerStore.layerCount - 1, loadBitmapFromUri(selectedImage));
                    animation = new TextAnimation(rx, rx, ry, ry, rz, rz);
                    // With fillAfter on and a zero duration, the stored x, y and z rotation is
                    // applied at once and kept after the animation ends, so the new image appears
                    // already rotated like the old one.
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    bitmapLayerView.startAnimation(animation);

                    // The extra 3D pass from the position seek bars runs only while threeDTab
                    // matches threeDTabShown, which the text layer label sets.
                    if (LayerStore.threeDTab.matches(LayerStore.threeDTabShown)) {
                        new Logo3DApplier().applyRotation(LogoPositionFragment.xSeekBar, LogoPositionFragment.ySeekBar, LogoPositionFragment.zSeekBar);
                    }
                    // Records in EditorMode that a logo image has been picked.
                    EditorMode.state = EditorMode.stateLogoPicked;
                } else if (EditorMode.pickTarget.matches(EditorMode.targetBackground)) {
                    // For the background, only the image of BackgroundHelper.maskView is replaced;
                    // no layer list is touched.
                    BackgroundHelper.maskView.setImageBitmap(loadBitmapFromUri(selectedImage));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back never closes the screen directly; it always opens the exit confirmation, which does the
     * full reset before finishing.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    public void onClick(View v) {
        // Toggles the sticker lock and swaps the padlock icon to match. invalidate() redraws the
        // sticker view in its new state.
        if (v == lockHolder) {

            if (!stickerView.isLocked()) {
                stickerView.setLocked(true);
                lockChanger.setBackgroundResource(R.drawable.lock);

            } else {
                stickerView.setLocked(false);
                lockChanger.setBackgroundResource(R.drawable.lock_open);
            }
            stickerView.invalidate();
        } else if (v == upDownImageView) {

            // The icon shows where the panel will move next: layout_up while the panel is hidden,
            // layout_down while it is shown.
            if (panelVisible) {
                panelVisible = false;
                upDownImageView.setBackgroundResource(R.drawable.layout_up);
                layoutUpDown.setVisibility(View.GONE);
            } else {
                panelVisible = true;
                upDownImageView.setBackgroundResource(R.drawable.layout_down);
                layoutUpDown.setVisibility(View.VISIBLE);
            }
        } else if (v == logosButton) {
            // Starts a new logo layer. It switches the panels to logo options, sets LayerStore's
            // type, action and color-mode flags, and shows the holder where the layer is edited.
            LayerStore.layerType = LayerStore.logoLayerType;
            mainOptionLayout.setVisibility(View.GONE);
            logoOptionLayout.setVisibility(View.VISIBLE);
            LayerStore.currentText = LayerStore.addAction;
            LayerStore.selectedColorHex = LayerStore.logoMode;
            holderLayout.setVisibility(View.VISIBLE);
            Bitmap initialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.d194);
            // The layer is the smaller of screen width and half the screen height, less 150 px. On
            // a 1080×1920 display halfScreenHeight is 960, which is below 1080, so the layer is
            // 810×810.
            int size = screenWidth;
            if (size >= halfScreenHeight) {
                size = halfScreenHeight;
            }
            // nextId++ passes the current id and then increments it. With nextId at 0 the layer
            // gets id 0 and nextId becomes 1.
            LayerCreator creator = new LayerCreator(this, size - 150, size - 150, 255, initialBitmap, LayerStore.nextId++);
            LayerStore.threeDTab = LayerStore.threeDTabHidden;
            // A lock flag is appended for the new layer, and the 3D tab is marked hidden so that
            // no 3D pass runs until the text layer label is clicked.
            LayerStore.lockedFlags.add(false);
            EditLogoFragment.textView.setVisibility(View.GONE);
        } else if (v == textLayerLabel) {
            LayerStore.threeDTab = LayerStore.threeDTabShown;
        } else if (v == logoColorRemoveButton) {
            // Rebuilds the newest logo layer as a plain ImageView of its stored bitmap, without
            // the layer's Paint, so any color applied through that paint is dropped. Like the
            // gallery path, this needs layerCount of at least one.
            int rx = LayerStore.rotationXs.get(LayerStore.layerCount - 1).intValue();
            int ry = LayerStore.rotationYs.get(LayerStore.layerCount - 1).intValue();
            int rz = LayerStore.rotationZs.get(LayerStore.layerCount - 1).intValue();
            Paint paint = new Paint();
            int offsetX = LayerStore.offsetsX.get(LayerStore.layerCount - 1).intValue();
            int offsetY = LayerStore.offsetsY.get(LayerStore.layerCount - 1).intValue();
            int alpha = LayerStore.alphas.get(LayerStore.layerCount - 1).intValue();
            Bitmap bitmap = LayerStore.bitmaps.get(LayerStore.layerCount - 1);
            RelativeLayout holderLayout3 = LayerStore.layouts.get(LayerStore.layerCount - 1);
            holderLayout3.removeAllViews();
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageView.setPadding(10, 10, 10, 10);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(bitmap);
            // ImageView.setAlpha(int) takes 0 to 255, the same range as the stored layer alpha; a
            // new layer starts at 255 from the logo button.
            imageView.setAlpha(alpha);
            // Adding at index 0 makes the image the holder's first child, which is the child the
            // rotated branch of logoDoneButton reanimates.
            holderLayout3.addView(imageView, 0);
            // The stored image view is replaced too, so an unrotated layer is snapshotted from
            // this new ImageView when the logo is finished.
            LayerStore.imageViews.set(LayerStore.layerCount - 1, imageView);
            TextAnimation animation = new TextAnimation(rx, rx, ry, ry, rz, rz);
            animation.setFillAfter(true);
            animation.setDuration(0);
            imageView.startAnimation(animation);
            logoColorRemoveButton.setVisibility(View.GONE);
            // The layer is no longer tinted, so restoring it from the history must not tint it again.
            LayerStore.grayscaleFlags.set(LayerStore.layerCount - 1, false);
            if (LayerStore.threeDTab.matches(LayerStore.threeDTabShown)) {
                new Logo3DApplier().applyRotation(LogoPositionFragment.xSeekBar, LogoPositionFragment.ySeekBar, LogoPositionFragment.zSeekBar);
            }
        } else if (v == logoDoneButton) {
            // Finishes the newest logo layer. It restores the main panels, unlocks the sticker
            // view, refreshes the logo history, detaches the layer from the holder and adds a
            // snapshot of it as a sticker.
            mainOptionLayout.setVisibility(View.VISIBLE);
            logoOptionLayout.setVisibility(View.GONE);
            logoColorRemoveButton.setVisibility(View.GONE);
            holderLayout.setVisibility(View.GONE);
            stickerView.setLocked(false);
            lockChanger.setBackgroundResource(R.drawable.lock_open);
            EditLogoFragment.adapter.notifyDataSetChanged();
            LayerStore.threeDTab = LayerStore.threeDTabHidden;
            logoGalleryButton.setVisibility(View.VISIBLE);
            LogoTabsController.pager.setCurrentItem(0);
            RelativeLayout removalLayout = LayerStore.layouts.get(LayerStore.layerCount - 1);
            holderLayout.removeView(removalLayout);
            int rx = LayerStore.rotationXs.get(LayerStore.layerCount - 1).intValue();
            int ry = LayerStore.rotationYs.get(LayerStore.layerCount - 1).intValue();
            int rz = LayerStore.rotationZs.get(LayerStore.layerCount - 1).intValue();
            // The ImageView snapshot is used only when no rotation value is positive. For example,
            // rx = -20, ry = 0 and rz = 0 still take this branch, while rx = 15 takes the rotated
            // one.
            if (rx <= 0 && ry <= 0 && rz <= 0) {
                Bitmap bitmap;
                ImageView imageViewToUse = LayerStore.imageViews.get(LayerStore.layerCount - 1);
                // The drawing cache is built on demand and read as the bitmap behind the new
                // DrawableSticker.
                imageViewToUse.setDrawingCacheEnabled(true);
                imageViewToUse.buildDrawingCache();
                bitmap = imageViewToUse.getDrawingCache();
                this.stickerView.addSticker(new com.xiaopo.flying.logoSticker.DrawableSticker(new BitmapDrawable(bitmap)));
            } else {
                Bitmap bitmap;
                // The stored rotation is applied again to the layer's first child, over 100 ms,
                // and the whole layer layout's drawing cache then becomes the sticker bitmap.
                View view = removalLayout.getChildAt(0);
                TextAnimation rotateAnimation = new TextAnimation(rx, rx, ry, ry, rz, rz);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(100);
                view.startAnimation(rotateAnimation);
                removalLayout.setDrawingCacheEnabled(true);
                removalLayout.buildDrawingCache();
                bitmap = removalLayout.getDrawingCache();
                com.xiaopo.flying.logoSticker.DrawableSticker stickerDrawable = new com.xiaopo.flying.logoSticker.DrawableSticker(new BitmapDrawable(bitmap));
                this.stickerView.addSticker(stickerDrawable);
            }

        } else if (v == logoDeleteButton) {
            showLogoDeleteDialog(this);
        } else if (v == textButton) {
            // Text creation and editing use the same dialog. addTag tells it whether to add a new
            // text layer (addLabel) or edit the current one (editTag).
            EditorState.addTag = EditorState.addLabel;
            TextDialog dialog = new TextDialog();
            dialog.showTextDialog(appContext, optionsRecycler);
        } else if (v == editTextButton) {
            EditorState.addTag = EditorState.editTag;
            TextDialog dialog = new TextDialog();
            dialog.showTextDialog(appContext, optionsRecycler);
        } else if (v == textArcRemoveButton) {
            // Replaces the curved rendering of the current text layer with a straight
            // MultiLineTextView built from the stored text and size.
            EditorState.layouts.get(EditorState.currentIndex).removeAllViews();
            MultiLineTextView multiLineTextView = new MultiLineTextView(appContext, EditorState.texts.get(EditorState.currentIndex), EditorState.textSizes.get(EditorState.currentIndex).intValue());
            // The layer layout is resized to the measured text width and height, so it fits the
            // straight text rather than the former curve.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(multiLineTextView.getTxtWidth(), multiLineTextView.getTxtHeight());
            EditorState.layouts.get(EditorState.currentIndex).setLayoutParams(relativeParams);
            EditorState.layouts.get(EditorState.currentIndex).addView(multiLineTextView, 0);
            v.setVisibility(View.GONE);
            // Clearing the curve flag keeps the stored state in step with the straight rendering
            // that is now shown.
            EditorState.isCurved.set(EditorState.currentIndex, false);
            int index = EditorState.currentIndex;
            int aniX = EditorState.animX.get(index).intValue();
            int aniY = EditorState.animY.get(index).intValue();
            int aniA = EditorState.animAngle.get(index).intValue();
            // The stored x, y and angle values are applied again to the new view, so removing the
            // arc keeps the layer's rotation.
            TextAnimation textPopAnimation = new TextAnimation(aniX, aniX, aniY, aniY, aniA, aniA);
            textPopAnimation.setFillAfter(true);
            textPopAnimation.setDuration(100);
            multiLineTextView.startAnimation(textPopAnimation);
            // The extra 3D pass from the Text3D seek bars runs only while threeDTab matches
            // threeDTabShown.
            if (EditorState.threeDTab.matches(EditorState.threeDTabShown)) {
                new RotationSeekBars().bindSeekBars(Text3DFragment.upSeekBar, Text3DFragment.rightSeekBar, Text3DFragment.roundSeekBar);
            }
        } else if (v == textDoneButton) {
            // Finishes the current text layer. It resets the tab pager, restores the main panels,
            // unlocks the sticker view and refreshes the text history before turning the layer
            // into a sticker.
            TextTabController.viewPager.setCurrentItem(0);
            textOptionLayout.setVisibility(View.GONE);
            textArcRemoveButton.setVisibility(View.GONE);
            mainOptionLayout.setVisibility(View.VISIBLE);
            holderLayout.setVisibility(View.GONE);
            stickerView.setLocked(false);
            lockChanger.setBackgroundResource(R.drawable.lock_open);
            EditTextFragment.adapter.notifyDataSetChanged();
            // Marks the 3D tab as left on leaving text editing, so the next text layer starts without
            // the extra 3D pass.
            EditorState.threeDTab = EditorState.threeDTabHidden;
            int index = EditorState.currentIndex;
            // The layer at currentIndex is detached from the holder before its snapshot is taken,
            // and its first child is the view that is rotated again in the rotated case.
            RelativeLayout removalLayout = EditorState.layouts.get(index);
            TextView textView = EditorState.textViews.get(index);
            holderLayout.removeView(removalLayout);
            View rotatedView = removalLayout.getChildAt(0);
            int aniX = EditorState.animX.get(index).intValue();
            int aniY = EditorState.animY.get(index).intValue();
            int aniA = EditorState.animAngle.get(index).intValue();
            // As with logos, the plain TextView snapshot is used only when no animation value is
            // positive. Otherwise the rotation is applied at once (zero duration) and the whole
            // layer layout is captured.
            if (aniX <= 0 && aniY <= 0 && aniA <= 0) {
                Bitmap bitmap;
                textView.setDrawingCacheEnabled(true);
                textView.buildDrawingCache();
                bitmap = textView.getDrawingCache();
                stickerView.addSticker(new com.xiaopo.flying.logoSticker.DrawableSticker(new BitmapDrawable(bitmap)));
            } else {
                TextAnimation rotateAnimation = new TextAnimation(aniX, aniX, aniY, aniY, aniA, aniA);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(0);
                rotatedView.startAnimation(rotateAnimation);
                removalLayout.setDrawingCacheEnabled(true);
                removalLayout.buildDrawingCache();
                Bitmap bitmap = removalLayout.getDrawingCache();
                stickerView.addSticker(new com.xiaopo.flying.logoSticker.DrawableSticker(new BitmapDrawable(bitmap)));
            }
        } else if (v == textDeleteButton) {
            showTextDeleteDialog(this);
        } else if (v == backgroundColorButton) {
            // Only switches panels and sets the background mode in EditorMode; the color choice
            // itself is handled elsewhere.
            mainOptionLayout.setVisibility(View.GONE);
            backOptionLayout.setVisibility(View.VISIBLE);
            EditorMode.backgroundMode = EditorMode.backgroundColorMode;
        } else if (v == backgroundGalleryButton) {
            // Both storage permissions must already be granted; if either is missing, the click
            // does nothing here and no permission request is made.
            if (PermissionHelper.hasPermission(v.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") && PermissionHelper.hasPermission(v.getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
                EditorMode.pickTarget = EditorMode.targetBackground;
                Intent photoPickerIntent = new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.putExtra("return-data", true);
                // Both gallery buttons use request code 1, which is the only code onActivityResult
                // handles.
                startActivityForResult(photoPickerIntent, 1);
            }
        } else if (v == logoGalleryButton) {
            if (PermissionHelper.hasPermission(v.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") && PermissionHelper.hasPermission(v.getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
                EditorMode.pickTarget = EditorMode.targetLogo;
                Intent photoPickerIntent = new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.putExtra("return-data", true);
                startActivityForResult(photoPickerIntent, 1);
            }
        } else if (v == backDoneButton) {
            mainOptionLayout.setVisibility(View.VISIBLE);
            backOptionLayout.setVisibility(View.GONE);
        } else if (v == saveButton) {
            // Saving needs the same two storage permissions; without them the button does nothing.
            if (PermissionHelper.hasPermission(v.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") && PermissionHelper.hasPermission(v.getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {

                // The sticker view is locked and redrawn before SaveCardTask is given mainLayout.
                if (!stickerView.isLocked()) {
                    stickerView.setLocked(true);
                    stickerView.invalidate();
                }
                new SaveCardTask(mainLayout, appContext, 0, 0).execute();
                // After the save task starts, the editor state gets the same full reset as the
                // exit dialog, and the activity finishes. Any list added to EditorState or
                // LayerStore has to be cleared here as well.
                EditorState.currentIndex = 0;
                EditorState.pageIndex = 0;
                EditorState.spareLayouts.clear();
                EditorState.layouts.clear();
                EditorState.isCurved.clear();
                EditorState.texts.clear();
                EditorState.curveYs.clear();
                EditorState.curveXs.clear();
                EditorState.paints.clear();
                EditorState.textSizes.clear();
                EditorState.gradientFlags.clear();
                EditorState.shaders.clear();
                EditorState.shadowRadii.clear();
                EditorState.shadowColors.clear();
                EditorState.shadowDxs.clear();
                EditorState.shadowDys.clear();
                EditorState.textViews.clear();
                EditorState.colors.clear();
                EditorState.animX.clear();
                EditorState.animY.clear();
                EditorState.animAngle.clear();
                EditorState.shadowAlphas.clear();
                EditorState.alphas.clear();
                EditorState.layoutVisible.clear();
                EditorState.typefaces.clear();
                LayerStore.paints.clear();
                LayerStore.offsetsX.clear();
                LayerStore.offsetsY.clear();
                LayerStore.layerIds.clear();
                LayerStore.bitmaps.clear();
                LayerStore.alphas.clear();
                LayerStore.layouts.clear();
                LayerStore.placeholderLayouts.clear();
                LayerStore.hiddenFlags.clear();
                LayerStore.colorFilters.clear();
                LayerStore.grayscaleFlags.clear();
                LayerStore.nextId = 0;
                LayerStore.layerCount = 0;
                LayerStore.currentText = LayerStore.threeDLogoType;
                LayerStore.lockedFlags.clear();
                LayerStore.rotationXs.clear();
                LayerStore.rotationYs.clear();
                LayerStore.rotationZs.clear();
                LayerStore.imageViews.clear();
                stickerView.removeAllStickers();
                // As on exit, finish() comes before the interstitial, which is shown only if it
                // has already loaded.
                finish();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }

    /**
     * Only calls the superclass; this activity keeps no layout-specific handling for configuration
     * changes.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The setup order matters: the layout is inflated before bindViews looks up views, appContext
     * is set before any helper or dialog uses it, and BackgroundHelper.initViews runs before its
     * maskView is used for the template.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_card);
        new AdInitializer().initialize(this);
        appContext = this;
        bindViews();
        BackgroundHelper backgroundHelper = new BackgroundHelper(this);
        backgroundHelper.initViews();
        // The template picked in the grid is the starting background.
        if (Templete.templateSelected) {
            BackgroundHelper.maskView.setImageResource(AppConfig.templateIds[Templete.selectedPosition]);
        }
        TextTabController textTabController = new TextTabController(this);
        textTabController.setupTabs();
        LogoTabsController logoTabsController = new LogoTabsController(this);
        logoTabsController.setupTabs();
        // Receives the static itemList, so whatever the task puts in the list is visible through
        // CreateCrad.itemList.
        GradientMaskFetchTask fetchTask = new GradientMaskFetchTask(this, itemList);
        fetchTask.execute();
        // The display metrics give the layer size bound. On a 1080×1920 display, screenWidth is
        // 1080 and halfScreenHeight is 960.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        halfScreenHeight = heightPixels / 2;
        // The holder where layers are edited fills the width and takes exactly half the screen
        // height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, halfScreenHeight);
        holderLayout.setLayoutParams(params);
        // Marks in EditorMode that editing has started; a successful logo pick later moves it to
        // stateLogoPicked.
        EditorMode.state = EditorMode.stateStarted;
        AdView adView = new AdView(this, getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
        // Shows the interstitial held by MainActivity if it has loaded, then starts loading this
        // screen's own interstitial for exit and save.
        if (MainActivity.interstitialAd.isAdLoaded()) {
            MainActivity.interstitialAd.show();
        }
        loadInterstitialAd();
    }

    /**
     * Only calls the superclass; the layer data is not restored from the bundle, since it lives in
     * the static EditorState and LayerStore lists.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * On a fresh launch this runs after the calls in onCreate and onStart, so
     * AdInitializer.initialize is called three times on the way in.
     */
    protected void onResume() {
        super.onResume();
        new AdInitializer().initialize(this);
    }

    /**
     * Nothing is written to the bundle; the editor's layer state exists only in the static lists.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void onStart() {
        super.onStart();
        new AdInitializer().initialize(this);
    }

    /**
     * The immersive flags are set again each time the window gains focus, so after a dialog or
     * another app the screen goes back to full screen with the navigation hidden. Losing focus
     * leaves them unchanged.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Asks before removing the newest logo layer. "No" only dismisses the dialog.
     */
    private void showLogoDeleteDialog(Context context) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        dialog.withTitle("Sure To Remove?");
        dialog.setCustomView(R.layout.del_dialog, context);
        dialog.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialog.withDuration(700);
        dialog.withEffect(Effectstype.Shake);
        ((TextView) dialog.findViewById(R.id.yes)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // On confirmation the 3D tab is marked hidden and the gallery button is shown
                // again, before the layer at layerCount - 1 is removed.
                LayerStore.threeDTab = LayerStore.threeDTabHidden;
                logoGalleryButton.setVisibility(View.VISIBLE);
                // Constructing this LayerRemover with layerCount - 1 is the removal step, and the
                // instance is not kept. Afterwards currentText is reset to threeDLogoType, as in
                // the full reset.
                new LayerRemover(LayerStore.layerCount - 1);
                LayerStore.currentText = LayerStore.threeDLogoType;
                mainOptionLayout.setVisibility(View.VISIBLE);
                logoOptionLayout.setVisibility(View.GONE);
                logoColorRemoveButton.setVisibility(View.GONE);
                // The logo history is refreshed and its pager returned to the first page, matching
                // what logoDoneButton does when a layer is finished.
                EditLogoFragment.adapter.notifyDataSetChanged();
                LogoTabsController.pager.setCurrentItem(0);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.no)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
