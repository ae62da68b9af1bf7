/*
 * Hosts the three sliders for the top logo layer's 3D rotation and passes them to a new
 * Logo3DApplier whenever its view is created. The sliders sit in static fields so
 * LogoTabsController can hand them to Logo3DApplier again when the 3D tab is picked; each new view
 * overwrites them.
 */
package com.altarex.develoer.postermaker.logo.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.layers.effects.Logo3DApplier;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LogoPositionFragment extends Fragment {

    public static DiscreteSeekBar xSeekBar, ySeekBar, zSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_logo_frag3_d, container, false);

        xSeekBar = (DiscreteSeekBar) view.findViewById(R.id.logo3dx);
        ySeekBar = (DiscreteSeekBar) view.findViewById(R.id.logo3dy);
        zSeekBar = (DiscreteSeekBar) view.findViewById(R.id.logo3dz);

        new Logo3DApplier().setupSeekBars(xSeekBar, ySeekBar, zSeekBar);

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Detaching and reattaching rebuilds the view on each show, so onCreateView runs again
            // with fresh sliders.
            FragmentTransaction ft = getFragmentManager().beginTransaction();

            ft.detach(this);

            ft.attach(this);

            ft.commit();
        }
    }

}
