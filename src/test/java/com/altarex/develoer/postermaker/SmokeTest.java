package com.altarex.develoer.postermaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.MainCatagries.MainActivity;
import com.altarex.develoer.postermaker.Templete.Templete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void startsEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Templete grid = Robolectric.buildActivity(Templete.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View cell = ((androidx.recyclerview.widget.RecyclerView) grid.findViewById(R.id.recylerView)).findViewHolderForAdapterPosition(1).itemView;
        cell.findViewById(R.id.done).performClick();
        Intent editor = shadowOf(grid).getNextStartedActivity();
        CreateCrad crad = Robolectric.buildActivity(CreateCrad.class, editor).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(crad);
    }
}
