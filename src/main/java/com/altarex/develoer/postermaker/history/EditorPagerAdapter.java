package com.altarex.develoer.postermaker.history;

import c.i.a.c_2;
import c.i.a.h;
import c.i.a.m;

import com.altarex.develoer.postermaker.history.logo.EditLogoFragment;
import com.altarex.develoer.postermaker.history.text.EditTextFragment;

/**
 * Two pages, item history and text history; titles and count must stay the same length.
 */
public class EditorPagerAdapter extends m {
    String[]titles = { "Item History","Text History"};
    Integer count = titles.length;
    public EditorPagerAdapter(h fm) {
        super(fm);
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    @Override
    public c_2 c(int position) {

        switch (position) {
            case 0:

                return new EditLogoFragment();
            case 1:

                return new EditTextFragment();
        }
        return null;
    }


    @Override
    public int a() {
        return count;
    }
}
