package com.altarex.develoer.postermaker.layers.logo.shape;

import android.content.Context;

import com.altarex.develoer.postermaker.AppConfig;
import com.altarex.develoer.postermaker.logo.thumbnail.LogoListLoader;

import java.util.List;

/**
 * Fetches the logo shape list into the given list, as LogoListLoader does for logo items.
 */
public class LogoShapeLoader extends LogoListLoader {
    public LogoShapeLoader(Context context, List<String> shapeNames) {
        super(context, shapeNames);
        // Set after super(), so it replaces whatever address the base constructor assigned.
        listUrl = AppConfig.catalogueUrl + "GetShapes.php";
    }
}
