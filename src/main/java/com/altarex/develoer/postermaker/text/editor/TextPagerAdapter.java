package com.altarex.develoer.postermaker.text.editor;

import c.i.a.c_2;
import c.i.a.h;
import c.i.a.m;

import com.altarex.develoer.postermaker.font.FontFragment;
import com.altarex.develoer.postermaker.gradientmask.GradientMaskFragment;
import com.altarex.develoer.postermaker.textcolor.TextColorFragment;

public class TextPagerAdapter extends m {
    /**
     * Each title's position matches the fragment case with the same number below. Position 4 is
     * "3D", the tab the controller checks.
     */
    String[] titles = {"Font","Color","Gradient/Mask","Shadow","3D","Size"};
    public TextPagerAdapter(h fm) {
        super(fm);
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    @Override
    public c_2 c(int position) {
        // A position outside 0 to 5 returns null. The count below keeps the pager within range.
        c_2 fragment = null;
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
    public int a() {
        return titles.length;
    }
}
