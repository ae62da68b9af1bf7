package com.altarex.develoer.postermaker.MainCatagries;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AdInitializer;
import com.altarex.develoer.postermaker.Templete.Templete;
import com.facebook.ads.InterstitialAd;

/**
 * The launcher: starts the ads, loads the interstitial that the other screens show, asks for the
 * storage permissions that the editor's save and gallery buttons check, and opens the template
 * grid.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static so other screens can show it; it stays null until this activity's onCreate has run.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new AdInitializer().initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.fbInterstiitalAd));
        // Loaded here so it has time to finish before another screen asks whether it is ready.
        interstitialAd.loadAd();
        // The grant is not handled here; screens that save or pick images check it again through
        // PermissionHelper.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Templete.class));
            }
        });
    }
}
