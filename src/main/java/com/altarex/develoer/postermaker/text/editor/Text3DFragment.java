/*
 * Provides the 3D page of the text editor. Each onCreateView inflates the page, stores its three
 * sliders in public static fields and passes them to RotationSeekBars for binding, so the statics
 * point at the most recently inflated bars.
 */
package com.altarex.develoer.postermaker.text.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.rotation.RotationSeekBars;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class Text3DFragment extends Fragment {
    public static DiscreteSeekBar upSeekBar,rightSeekBar,roundSeekBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text3_d, container, false);
        upSeekBar=(DiscreteSeekBar) view.findViewById(R.id.text3Dup);
        rightSeekBar=(DiscreteSeekBar)view.findViewById(R.id.text3DRight);
        roundSeekBar=(DiscreteSeekBar)view.findViewById(R.id.text3DRound);
        // Binding runs on every inflation, and the detach and attach in setUserVisibleHint cause a
        // new inflation whenever the page is shown, so the new bars are handed over each time.
        new RotationSeekBars().bindSeekBars(upSeekBar,rightSeekBar,roundSeekBar);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, one transaction runs detach(this) and then attach(this) on
        // this fragment before commit() finishes it, so the view is rebuilt for the current layer.
        if(isVisibleToUser)
        {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this);
            ft.attach(this);
            ft.commit();
        }

    }


}
