/*
 * Wires up the logo editor's TabLayout and ViewPager found in the hosting activity. It then starts
 * two background loaders that fill the static logoItems and shapeItems lists, which the tab
 * fragments read. Tab selection records in LayerStore.threeDTab whether the 3D tab is showing, and
 * for that tab it rebinds the static 3D sliders. setupTabs must be called after the activity's
 * layout containing logoTabs and logoViewPager is in place.
 */
package com.altarex.develoer.postermaker.logo.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.layers.LayerStore;
import com.altarex.develoer.postermaker.layers.effects.Logo3DApplier;
import com.altarex.develoer.postermaker.layers.logo.shape.LogoShapeLoader;
import com.altarex.develoer.postermaker.logo.thumbnail.LogoListLoader;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LogoTabsController implements TabLayout.OnTabSelectedListener {
    Context context;

    TabLayout tabLayout;

    public static ViewPager pager;


    public static List<String> logoItems = new ArrayList<String>();


    public static List<String> shapeItems = new ArrayList<String>();


    public LogoTabsController(Context context) {
        this.context = context;
    }


    // load the tabs for the logo
    public void setupTabs() {
        tabLayout = (TabLayout) ((Activity)context).findViewById(R.id.logoTabs);

        pager = (ViewPager) ((Activity)context).findViewById(R.id.logoViewPager);

        // The context must be the hosting activity; its fragment manager is obtained through getSupportFragmentManager()
        // and backs the pager adapter.
        LogoPagerAdapter adapter = new LogoPagerAdapter(((androidx.fragment.app.FragmentActivity)context).getSupportFragmentManager());

        pager.setAdapter(adapter);

        tabLayout.setupWithViewPager(pager);

        tabLayout.setOnTabSelectedListener(this);

        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        pager.setOffscreenPageLimit(0);

        // LogoListLoader clears and refills logoItems only when its request finishes, so the list
        // can still be empty when LogoThumbsFragment first reads it.
        new LogoListLoader (context,logoItems).execute();

        new LogoShapeLoader (context,shapeItems).execute();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Position 3 is the 3D tab, matching the page order in LogoPagerAdapter.
        if (tab.getPosition() == 3) {
            pager.setCurrentItem(3);

            new Logo3DApplier().setupSeekBars(LogoPositionFragment.xSeekBar, LogoPositionFragment.ySeekBar, LogoPositionFragment.zSeekBar);

            LayerStore.threeDTab = LayerStore.threeDTabShown;
        } else {
            LayerStore.threeDTab = LayerStore.threeDTabHidden;
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
