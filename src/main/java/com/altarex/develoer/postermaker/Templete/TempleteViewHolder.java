/*
 * Holds one template cell and handles its done button. A click records the cell's adapter position
 * in Templete's static fields, opens CreateCrad, finishes the current activity and then calls
 * PosterHelper.showAd with the same context.
 */
package com.altarex.develoer.postermaker.Templete;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.PosterHelper;

public class TempleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    Button doneButton;


    public TempleteViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.templete);
        doneButton = (Button) itemView.findViewById(R.id.done);
        doneButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if(view==doneButton){
            Templete.templateSelected = true;
            // getAdapterPosition gives the index TempleteAdapter used into AppConfig.templateIds.
            // Both fields are set before startActivity. The finish call casts the view's context
            // to Activity, so these cells need an activity context.
            Templete.selectedPosition= getAdapterPosition();

            Intent intent = new Intent(view.getContext(), CreateCrad.class);
            view.getContext().startActivity(intent);
            ((Activity) view.getContext()).finish();

            PosterHelper posterHelper = new PosterHelper();
            posterHelper.showAd(view.getContext());
        }
    }
}
