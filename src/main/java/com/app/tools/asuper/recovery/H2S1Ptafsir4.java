/*
 * Shows a two-column grid of six lesson tiles and opens the link for a tapped tile in
 * activityFinal, passing it as the "message" extra. onCreate first checks connectivity, styling
 * the action bar only when online. Next it prepares an interstitial ad that loads again after each
 * close. Then it builds one Song per title and maps each tapped position to the lessonUrl field
 * with the same index plus one.
 */
package com.app.tools.asuper.recovery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import com.Holool.Manahij.RecyclerItemClickListener;
import com.Holool.Manahij.adapters.SongAdapter;
import com.Holool.Manahij.models.Song;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class H2S1Ptafsir4 extends AppCompatActivity {
    private ActionBar actionBar;

    RelativeLayout adContainer;
    /**
     * Shared by the click listener and the close listener; it is given its unit id before its
     * first load request.
     */
    InterstitialAd interstitialAd;

    /**
     * Starts loading a new ad with a default request, at startup and again whenever a shown ad is
     * closed, so a fresh ad is requested for the next tap.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Builds but does not show the offline prompt; Ok calls finish and so leaves this screen.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

    /**
     * Sets the accent colour, zero elevation and the h2s1 title on the support action bar; it runs
     * only on the online branch of onCreate.
     */
    public void getControls() {
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
        actionBar.setElevation(0);
        actionBar.setTitle(getString(R.string.h2s1));
    }

    /**
     * True only if the active network is connected or connecting and wifi or mobile is too; no
     * active network gives false before the per-type checks.
     */
    public boolean isConnected ( Context c){
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobInfo != null && mobInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Opened by tile 0; lessonUrl2 to lessonUrl6 belong to tiles 1 to 5.
     */
    String lessonUrl1 = "https://drive.google.com/open?id=EXAMPLE_FILE_ID_10";
    String lessonUrl2 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_11";
    String lessonUrl3 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_12";
    String lessonUrl4 = "https://drive.google.com/open?id=EXAMPLE_FILE_ID_13";
    String lessonUrl5 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_14";
    String lessonUrl6 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_15";

    Intent intent;

    private RecyclerView mRecyclerView;
    private List<Song> songList;
    private SongAdapter songAdapter;
    private RecyclerView.LayoutManager mLayoutManager;


    /**
     * Six titles; their length decides the tile count, and tile i uses the title at index i and
     * lessonUrl(i + 1).
     */
    String[] lessonTitles = {"الدرس 7-10", "الدرس 1-6", "الوحدة 4-5-6", "الوحدة 2-3", "الوحدة 10-11-12-13", "الوحدة 7-8-9"};

    String[] artistNames = {"Mike Posner", "Lukas Graham", "Zayn", "Fifth Harmony", "Zara Larsson & MNEK",
            "The Chainsmokers", "Justin Bieber", "G-Eazy x Bebe Rexha", "DNCE", "Ariana Grande", "Flo Rida",
            "Twenty one Pilots", "Drake", "DJ Snake", "Meghan Trainer"};

    /**
     * Six drawables, one for each title, read by the same index.
     */
    int[] imageIds = {R.drawable.h2ptfsir4, R.drawable.h2ptfsir4, R.drawable.h2ptfsir4, R.drawable.h2ptfsir4,
            R.drawable.h2ptfsir4, R.drawable.h2ptfsir4};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h2_s1_p_tafsir4);

        // Offline, the prompt appears but setup below still runs until the user taps Ok.
        if(!isConnected(this)){
            buildDialog(this).show();
        }else{
            getControls();
        }

        adContainer = findViewById(R.id.admobb);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_pub_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();


        mRecyclerView = findViewById(R.id.recycler_view);

        if (mRecyclerView != null) {

            mRecyclerView.setHasFixedSize(true);
        }

        // Two columns, so six tiles make three full rows.
        mLayoutManager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        songList = new ArrayList<>();

        // Index i reads the same slot in each array; i + 1 gives the Song a 1-based number, e.g.
        // tile 0 gets 1.
        for (int i = 0; i < lessonTitles.length; i++) {
            Song song = new Song(lessonTitles[i], artistNames[i], (i + 1), imageIds[i]);

            songList.add(song);

        }

        songAdapter = new SongAdapter(songList);

        mRecyclerView.setAdapter(songAdapter);

        songAdapter.notifyDataSetChanged();


        // Tapped positions run from 0 to 5; anything else matches no case and is ignored.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    case 0:
                        intent = new Intent(H2S1Ptafsir4.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl1);
                        startActivity(intent);
                        break;
                    // Odd positions 1, 3 and 5 show the interstitial right after starting
                    // activityFinal; even positions open it with no ad.
                    case 1:
                        intent = new Intent(H2S1Ptafsir4.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl2);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                    case 2:
                        intent = new Intent(H2S1Ptafsir4.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl3);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(H2S1Ptafsir4.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl4);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                    case 4:
                        intent = new Intent(H2S1Ptafsir4.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl5);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(H2S1Ptafsir4.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl6);
                        startActivity(intent);
                        interstitialAd.show();
                        break;

                }
            }
        }));


    }




    /**
     * Returning true lets the inflated menu_bar items be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bar, menu);
        return true;
    }

}
