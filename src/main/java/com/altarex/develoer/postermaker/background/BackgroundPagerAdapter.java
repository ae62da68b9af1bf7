/*
 * Supplies the pages of the background pager and their tab titles; the page count comes from the
 * title array, so the titles and the cases in getItem must stay the same length.
 */
package com.altarex.develoer.postermaker.background;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.altarex.develoer.postermaker.background.color.BackgroundColorFragment;
import com.altarex.develoer.postermaker.shapes.ShapesFragment;
import com.altarex.develoer.postermaker.background.image.BackgroundImageFragment;

public class BackgroundPagerAdapter extends FragmentPagerAdapter {
    String titles[] = new String[]{"Background", "Gradient", "Color"};
    public BackgroundPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int position){
        return titles[position];

    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and FragmentPagerAdapter calls this only when no
        // fragment exists yet for that position. Positions outside 0 to 2 fall through to null.
        switch (position) {
            case 0:

                return new BackgroundImageFragment();
            case 1:

                return new ShapesFragment();

            case 2:
                return new BackgroundColorFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
