/*
 * Wires the background editor panel into the host activity: it looks up the mask image, progress
 * bar, tab strip and pager, then attaches a three-page adapter to the pager. The mask view,
 * progress bar and alpha are static so the panel's fragments and list view holders can reach them
 * without references, and initViews must run before any of them touch those fields.
 */
package com.altarex.develoer.postermaker.background;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentActivity;

import com.aligencedeveloperx.postermaker.R;
import com.google.android.material.tabs.TabLayout;

public class BackgroundHelper {
    Context context;
    public static   ImageView maskView;
    public static int alpha=255;
    public static ProgressBar progressBar;
    TabLayout tabLayout;
    ViewPager viewPager;


    public BackgroundHelper(Context context) {
        this.context = context;
    }

    public void initViews() {
        maskView = (ImageView) ((Activity)context).findViewById(R.id.mask);
        progressBar= (ProgressBar)((Activity)context).findViewById(R.id.progressBar);
        tabLayout= (TabLayout)((Activity)context).findViewById(R.id.backTabs);
        viewPager=(ViewPager) ((Activity)context).findViewById(R.id.backViewPager);
        // The context is cast to both Activity and FragmentActivity, so it has to be a
        // FragmentActivity.
        BackgroundPagerAdapter backgroundPagerAdapter=new BackgroundPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(backgroundPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }
}
