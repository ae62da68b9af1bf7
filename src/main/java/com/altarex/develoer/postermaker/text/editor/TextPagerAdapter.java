/*
 * Supplies the six text editor pages to a ViewPager, pairing each title with the fragment built
 * for the same position.
 */
package com.altarex.develoer.postermaker.text.editor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.altarex.develoer.postermaker.font.FontFragment;
import com.altarex.develoer.postermaker.gradientmask.GradientMaskFragment;
import com.altarex.develoer.postermaker.textcolor.TextColorFragment;

public class TextPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order must match the switch in getItem, and getCount is the length of this array, so a
     * new title needs a matching case or getItem returns null for it.
     */
    String[] titles = {"Font","Color","Gradient/Mask","Shadow","3D","Size"};
    public TextPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A fresh fragment is made on each call, and FragmentPagerAdapter asks for one only when
        // no fragment for that position exists yet in the manager.
        switch (position){
            case 0:
                fragment =new FontFragment();
                break;
            case 1:
                fragment =new TextColorFragment();
                break;
            case 2:
                fragment =new GradientMaskFragment();
                break;
            case 3:
                fragment =new TextShadowFragment();
                break;
            case 4:
                fragment =new Text3DFragment();
                break;
            case 5:
                fragment =new TextSizeFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
