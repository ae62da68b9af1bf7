/*
 * Fetches the logo catalogue from the GetThumbnails.php endpoint under AppConfig.catalogueUrl on a
 * background thread. The response body is read into one string. On the main thread that string is
 * parsed, and the passed-in list is replaced with each data entry's item field. When the request
 * failed, a toast is shown instead and the list keeps its old contents.
 */
package com.altarex.develoer.postermaker.logo.thumbnail;

import android.app.ProgressDialog;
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
import java.net.URLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogoListLoader extends AsyncTask<String, String, String> {

    Context context;

    ProgressDialog progressDialog;

    List<String> logoNames;

    protected String listUrl = AppConfig.catalogueUrl + "GetThumbnails.php";

    public LogoListLoader(Context context, List<String> logoNames) {
        this.context = context;
        this.logoNames = logoNames;
        progressDialog = new ProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... params) {

        try {
            URL url = new URL(listUrl);
            URLConnection conn = url.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);
            InputStream inputStream = httpConn.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));

            String result = "";
            String line = null;
            // readLine drops line breaks, so a multi-line body is joined into one line; JSON
            // parsing is unaffected because newlines between tokens are only whitespace.
            while ((line = bufferedReader.readLine()) != null) {
                result += line;
            }
            bufferedReader.close();
            inputStream.close();
            httpConn.disconnect();

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception; the null tells onPostExecute to show the network
        // toast.
        return null;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Loading...");
    }

    @Override
    protected void onPostExecute(String s) {

        if (s != null) {
            // The list is cleared before parsing. A response whose success is not 1 leaves it
            // empty, and a parse error partway leaves only the entries read before the error.
            logoNames.clear();

            try {
                JSONObject allKeys = new JSONObject(s);
                int success = allKeys.getInt("success");
                // For example, {"success":1,"data":[{"item":"a.png"},{"item":"b.png"}]} leaves the
                // list holding a.png then b.png.
                if (success == 1) {

                    JSONArray data = allKeys.getJSONArray("data");

                    for (int i = 0; i < data.length(); i++) {

                        JSONObject obj = data.getJSONObject(i);

                        logoNames.add(obj.getString("item"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(context, "please  check your network connection and try again", Toast.LENGTH_SHORT).show();
        }

    }

}
