/*
 * Supplies the four logo editing tabs to a ViewPager. Titles come from a fixed array whose length
 * is the page count, and getItem maps positions 0 to 3 to new LogoThumbsFragment,
 * LogoShapeFragment, LogoColorFragment and LogoPositionFragment instances.
 */
package com.altarex.develoer.postermaker.logo.tabs;

import com.altarex.develoer.postermaker.logo.color.LogoColorFragment;
import com.altarex.develoer.postermaker.layers.logo.shape.LogoShapeFragment;
import com.altarex.develoer.postermaker.logo.thumbnail.LogoThumbsFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class LogoPagerAdapter extends FragmentPagerAdapter {

    String[] titles = new String[]{"Item", "Shape", "Color", "3D"};

    public LogoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists yet for a position. The
        // pager asks only for 0 to getCount() - 1, which the four cases cover.
        switch (position) {
            case 0:
                return new LogoThumbsFragment();
            case 1:
                return new LogoShapeFragment();
            case 2:
                return new LogoColorFragment();
            case 3:
                return new LogoPositionFragment();

            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
