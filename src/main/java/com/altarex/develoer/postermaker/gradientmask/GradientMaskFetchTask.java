/*
 * Downloads the gradient mask catalogue and refills a list supplied by the caller. doInBackground
 * reads the whole response off the main thread and returns it as one string, or null on a URL or
 * I/O error. onPostExecute then runs on the main thread: it clears the list and adds one
 * GradientMaskItem per entry of the JSON "data" array when "success" is 1. A null result shows a
 * network toast and leaves the list untouched.
 */
package com.altarex.develoer.postermaker.gradientmask;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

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

public class GradientMaskFetchTask extends AsyncTask<String,String,String> {

    Context context ;
    List<GradientMaskItem> items ;

    public GradientMaskFetchTask(Context context ,List<GradientMaskItem> items ){
        this.context = context ;
        this.items = items ;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The base URL is joined directly to the script name, with no separator added.
            URL url = new URL(AppConfig.catalogueUrl + "GradientMask.php");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            InputStream inputStream = urlConnection.getInputStream();
            // The bytes are decoded as ISO-8859-1, one byte per character.
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
            StringBuilder total = new StringBuilder();
            String line = "" ;
            // readLine drops line ends, so the lines are joined with nothing between them; JSON
            // still parses because newlines between tokens are only whitespace.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            r.close();
            inputStream.close();
            urlConnection.disconnect();
            return total.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s != null){
            // The list is emptied before parsing, so a reply whose success is not 1 leaves it
            // empty, and a JSON error partway leaves it partly filled.
            items.clear();
            try {
                JSONObject jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                if (success ==1){
                    JSONArray jsonArray =jsonObject.getJSONArray("data");
                    for ( int i =0 ; i<jsonArray.length() ; i++){
                        JSONObject object =jsonArray.getJSONObject(i);
                        String item = object.getString("item");
                        // Each entry must carry both the "item" and "thumnail" keys; a missing key
                        // throws JSONException, which stops the loop and keeps the items already
                        // added.
                        String thumbnail =object.getString("thumnail");

                        GradientMaskItem maskItem = new GradientMaskItem(item,thumbnail);
                        items.add(maskItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(context,"please "+" check your network connection and try again", Toast.LENGTH_SHORT).show();
        }
    }
}
