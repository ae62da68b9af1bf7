/*
 * Shows every image id in AppConfig.templateIds as a two-column grid. Picking one records its
 * index in the static templateSelected and selectedPosition fields, which TempleteViewHolder sets.
 */
package com.altarex.develoer.postermaker.Templete;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AppConfig;

public class Templete extends AppCompatActivity {

    public static TempleteAdapter adapter;
    public static boolean templateSelected;
    /**
     * Set together with templateSelected by TempleteViewHolder. It is an index into
     * AppConfig.templateIds, and because it is static it outlives this activity, which the holder
     * finishes.
     */
    public static int selectedPosition;

    RecyclerView recyclerView;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.templete);

        recyclerView = (RecyclerView)findViewById(R.id.recylerView);



        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TempleteAdapter(this,AppConfig.templateIds);
        recyclerView.setAdapter(adapter);



    }
}
