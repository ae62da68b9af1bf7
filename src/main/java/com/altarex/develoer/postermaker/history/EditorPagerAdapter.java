/*
 * Supplies two pages to a fragment pager, a logo history grid and a text history grid, titled from
 * the titles array in the same order.
 */
package com.altarex.develoer.postermaker.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.altarex.develoer.postermaker.history.logo.EditLogoFragment;
import com.altarex.develoer.postermaker.history.text.EditTextFragment;

public class EditorPagerAdapter extends FragmentPagerAdapter {
    String[]titles = { "Item History","Text History"};
    /**
     * count is taken from titles, so a new page needs both a title and a matching case in getItem.
     */
    Integer count = titles.length;
    public EditorPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:

                return new EditLogoFragment();
            case 1:

                return new EditTextFragment();
        }
        // Reached only for positions other than 0 and 1, which getCount does not produce.
        return null;
    }


    @Override
    public int getCount() {
        return count;
    }
}
