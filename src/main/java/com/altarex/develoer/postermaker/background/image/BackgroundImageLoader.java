/*
 * Downloads the background catalogue as JSON off the main thread, then back on the main thread
 * rebuilds the shared item list and gives the grid a new adapter over it. The list passed in is
 * shared with the fragment and the view holders, so clearing and refilling it here also changes
 * what a click resolves to. The fragment's static loadingView must already be set when the result
 * arrives.
 */
package com.altarex.develoer.postermaker.background.image;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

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

public class BackgroundImageLoader extends AsyncTask<String,String,String> {
    List<BackgroundItem> items;
    Context context;
    RecyclerView recyclerView;
    BackgroundImageAdapter adapter;
    ProgressDialog progressDialog;

    public  BackgroundImageLoader(Context context,List<BackgroundItem> imageUrls,RecyclerView recyclerView,BackgroundImageAdapter adapter){

        this.context=context;
        items=imageUrls;
        this.recyclerView=recyclerView;
        this.adapter=adapter;
        progressDialog=new ProgressDialog(context);

    }


    @Override
    protected String doInBackground(String... params)  {
        URL url;
        // The endpoint name is appended to the configured catalogue base URL.
        String JSON_URL = AppConfig.catalogueUrl + "GetBackgrouns.php";
        HttpURLConnection urlConnection;
        InputStream inputStream;
        BufferedReader bufferedReader;
        String data="";

        try {
            url=new URL(JSON_URL);
            urlConnection= (HttpURLConnection) url.openConnection();

            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            inputStream=urlConnection.getInputStream();
            // The body is decoded as ISO-8859-1, and lines are joined without separators, which
            // does not change the JSON because newlines there are only whitespace between tokens.
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
            String line;
            while ((line=bufferedReader.readLine())!=null)
            {
                data+=line;
            }
            bufferedReader.close();
            inputStream.close();
            urlConnection.disconnect();
            return data;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null signals a failed download; onPostExecute then hides the loading view, shows a network
        // toast and keeps the existing items.
        return null;
    }


    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Loading...");
    }

    @Override
    protected void onPostExecute(String result) {

        // The loading view is hidden whether the list arrived or not.
        BackgroundImageFragment.loadingView.setVisibility(View.GONE);
        if(result!=null) {

            // The list is cleared before parsing, so a JSON error or a success value other than 1
            // leaves it empty or partly filled, and the adapter below is still replaced.
            items.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int success=jsonObject.getInt("success");
                if(success==1){
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // newest entries come last in the response, so walk it backwards
                    for(int i=jsonArray.length()-1;i>=0;--i){
                        // With three entries the loop reads indexes 2, 1, 0, so the last entry of
                        // the response becomes item 0, the first cell in the grid.
                        JSONObject j=jsonArray.getJSONObject(i);
                        // Each entry needs both keys, back for the full image and thumnails for
                        // the thumbnail; a missing key throws and ends the loop at that point.
                        BackgroundItem s=new BackgroundItem(j.getString("back"),j.getString("thumnails"));
                        items.add(s);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A new adapter over the refilled list replaces whatever adapter the grid had before.
            adapter=new BackgroundImageAdapter(items,context);
            recyclerView.setAdapter(adapter);
        }else {
            Toast.makeText(context, "please  check your network connection and try again", Toast.LENGTH_SHORT).show();

        }

    }
}
