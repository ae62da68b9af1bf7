package com.altarex.develoer.postermaker.text.editor;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentActivity;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.text.EditorState;
import com.google.android.material.tabs.TabLayout;

/**
 * Connects the text tab strip to the pager and records whether the 3D tab is selected.
 */
public class TextTabController implements TabLayout.OnTabSelectedListener {

    TabLayout tabLayout;

    public static ViewPager viewPager;

    Context context;
    public TextTabController(Context context){
        this.context=context;
    }
    public void setupTabs(){

        // The context must be an Activity that contains these view ids, or the casts fail.
        tabLayout = (TabLayout) ((Activity) context).findViewById(R.id.textTabs);
        viewPager = (ViewPager) ((Activity) context).findViewById(R.id.textViewPager);
        tabLayout.setOnTabSelectedListener(this);
        // The context is also cast to FragmentActivity to obtain the manager passed to the adapter.
        TextPagerAdapter adapter = new TextPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position 4 switches to threeDTabShown. Every other position restores threeDTabHidden.
        if (tab.getPosition() == 4) {
            EditorState.threeDTab = EditorState.threeDTabShown;
        } else EditorState.threeDTab = EditorState.threeDTabHidden;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
