/*
 * Fetches the shape catalogue over HTTP off the main thread and shows it in the given
 * RecyclerView. doInBackground reads the whole response into one string, or returns null after a
 * bad URL or an I/O error. onPostExecute runs on the main thread and either sets
 * ShapesFragment.loadFailed or rebuilds the item list from the JSON. It then hides
 * ShapesFragment.loadingIndicator and attaches a new ShapeAdapter. The items list passed in is
 * cleared and refilled in place, so the caller's list shows the result.
 */
package com.altarex.develoer.postermaker.shapes;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altarex.develoer.postermaker.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadShapesTask extends AsyncTask<String,String,String> {

    Context context;
    List<ShapeItem> items;
    RecyclerView recyclerView;
    ShapeAdapter adapter;

    public LoadShapesTask(Context context, List<ShapeItem> items, RecyclerView recyclerView, ShapeAdapter adapter){

        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }
    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... strings) {

        // The string arguments are never read; the address always comes from
        // AppConfig.catalogueUrl.
        String url = AppConfig.catalogueUrl + "GetGradient.php";
        try {
            HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
            httpConnection.setDoOutput(true);
            httpConnection.setDoInput(true);
            InputStream is = httpConnection.getInputStream();

            // ISO-8859-1 turns each byte into one char, so multi-byte characters in the reply
            // arrive as several chars. Lines are joined without separators, which drops line
            // breaks; that is harmless for JSON whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"));
            String line = null;
            String result = "";

            while ((line=reader.readLine()) != null){
                result += line;

            }

            reader.close();
            is.close();
            httpConnection.disconnect();
            return result;


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }



        // Reached only after an exception is caught; null is the failure signal that onPostExecute
        // checks.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s == null){
            ShapesFragment.loadFailed = true;

        }else {
            // Because the list is cleared before parsing, a malformed reply or a success value
            // other than 1 leaves it empty, and a bad element partway through leaves it partly
            // filled.
            items.clear();

            try {
                JSONObject responObj = new JSONObject(s);

                // The reply must be an object with success set to 1 and a data array of objects,
                // each holding the strings item and thum, which are passed to ShapeItem in that
                // order.
                int success = responObj.getInt("success");

                if (success == 1){
                    JSONArray jsonArray = responObj.getJSONArray("data");


                    for (int index = 0;index < jsonArray.length();index++){

                        JSONObject object = jsonArray.getJSONObject(index);

                        ShapeItem item = new ShapeItem(object.getString("item"),object.getString("thum"));
                        items.add(item);


                    }



                }



            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        ShapesFragment.loadingIndicator.setVisibility(View.GONE);
         // This replaces only the task's own field; the static ShapesFragment.adapter is left
         // unchanged.
         adapter = new ShapeAdapter(items,context);

        recyclerView.setAdapter(adapter);



    }
}
