package com.altarex.develoer.postermaker.background;

import c.i.a.c_2;
import c.i.a.h;
import c.i.a.m;

import com.altarex.develoer.postermaker.background.color.BackgroundColorFragment;
import com.altarex.develoer.postermaker.shapes.ShapesFragment;
import com.altarex.develoer.postermaker.background.image.BackgroundImageFragment;

/**
 * Supplies the three background pages; the order in titles must match the positions in the switch
 * below.
 */
public class BackgroundPagerAdapter extends m {
    String titles[] = new String[]{"Background", "Gradient", "Color"};
    public BackgroundPagerAdapter(h supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public CharSequence a(int position){
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position];

    }

    @Override
    public c_2 c(int position) {
        // Each call builds a new fragment instance for the position.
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
    public int a() {
        // The page count follows the titles array, so adding a title needs a matching case above.
        return titles.length;
    }
}
