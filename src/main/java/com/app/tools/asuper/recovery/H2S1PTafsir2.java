/*
 * Shows a two-column grid of nine lesson tiles and opens the link for a tapped tile in
 * activityFinal, passing it as the "message" extra. onCreate checks connectivity first and styles
 * the action bar only when online. It then sets up an interstitial ad that starts loading again
 * each time one is closed. Finally it builds one Song per title and adds a touch listener that
 * maps the tapped position to the matching lessonUrl field. The intent field is shared by all taps
 * and overwritten on each one.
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

public class H2S1PTafsir2 extends AppCompatActivity {
    private ActionBar actionBar;

    RelativeLayout adContainer;
    /**
     * Created once in onCreate and reused for every tap; its ad unit id is set before the first
     * load request, and its close listener queues the next load.
     */
    InterstitialAd interstitialAd;

    /**
     * Starts loading a fresh ad into the shared interstitialAd with a default request; it runs
     * once at startup and again from onAdClosed, so a new ad is requested after each one is
     * dismissed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Returns the offline prompt unshown; its only button calls finish, so tapping Ok closes this
     * whole screen, not just the dialog.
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
     * Gives the support action bar the accent colour, no shadow and the h2s1 title. onCreate calls
     * it only when isConnected is true, so offline the bar keeps its theme defaults.
     */
    public void getControls() {
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
        actionBar.setElevation(0);
        actionBar.setTitle(getString(R.string.h2s1));
    }

    /**
     * Returns true only when the active network is connected or connecting and the wifi or mobile
     * network is as well. For example, an active network where neither of those two types is up
     * gives false.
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
     * Link for grid position 0; lessonUrl2 to lessonUrl9 serve positions 1 to 8 in onItemClick.
     */
    String lessonUrl1 = "https://drive.google.com/open?id=EXAMPLE_FILE_ID_01";
    String lessonUrl2 = "https://drive.google.com/open?id=EXAMPLE_FILE_ID_02";
    String lessonUrl3 = "https://drive.google.com/open?id=EXAMPLE_FILE_ID_03";
    String lessonUrl4 = "https://drive.google.com/open?id=EXAMPLE_FILE_ID_04";
    String lessonUrl5 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_05";
    String lessonUrl6 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_06";
    String lessonUrl7 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_07";
    String lessonUrl8 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_08";
    String lessonUrl9 =  "https://drive.google.com/open?id=EXAMPLE_FILE_ID_09";

    Intent intent;

    private RecyclerView mRecyclerView;
    private List<Song> songList;
    private SongAdapter songAdapter;
    private RecyclerView.LayoutManager mLayoutManager;


    /**
     * Nine titles; their count sets how many tiles are built, and index i is tile position i, so
     * the title at index 0 opens lessonUrl1.
     */
    String[] lessonTitles = {"الدرس 8-12", "الدرس 1-7", "الدرس 19-23", "الدرس 13-18", "الدرس 29-32", "الدرس 24-28", "الدرس 37-40", "الدرس 33-36", "الدرس 41-48"};

    /**
     * Only the first lessonTitles.length entries are read, one per tile.
     */
    String[] artistNames = {"Mike Posner", "Lukas Graham", "Zayn", "Fifth Harmony", "Zara Larsson & MNEK",
            "The Chainsmokers", "Justin Bieber", "G-Eazy x Bebe Rexha", "DNCE", "Ariana Grande", "Flo Rida",
            "Twenty one Pilots", "Drake", "DJ Snake", "Meghan Trainer"};

    /**
     * One drawable per tile, the same count as lessonTitles; the trailing comma adds no element.
     */
    int[] imageIds = {R.drawable.h2ptfsir2, R.drawable.h2ptfsir2, R.drawable.h2ptfsir2, R.drawable.h2ptfsir2,
            R.drawable.h2ptfsir2, R.drawable.h2ptfsir2, R.drawable.h2ptfsir2, R.drawable.h2ptfsir2, R.drawable.h2ptfsir2,};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h2_s1_p_tafsir4);

        // When offline the dialog is shown, but onCreate carries on, so the grid and ad are still
        // set up behind it until Ok finishes the activity.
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

        // Two columns, so the nine tiles fill four full rows and one half row.
        mLayoutManager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        songList = new ArrayList<>();

        // Builds tile i from index i of each array and passes i + 1 as its 1-based number.
        for (int i = 0; i < lessonTitles.length; i++) {
            Song song = new Song(lessonTitles[i], artistNames[i], (i + 1), imageIds[i]);

            songList.add(song);

        }

        songAdapter = new SongAdapter(songList);

        mRecyclerView.setAdapter(songAdapter);

        songAdapter.notifyDataSetChanged();


        // Positions run from 0 to 8 for the nine tiles; a position outside that range matches no
        // case and does nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    // Even positions 0, 2, 4, 6 and 8 show the interstitial right after starting
                    // activityFinal; odd positions start it with no ad.
                    case 0:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl1);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                    case 1:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl2);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl3);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                    case 3:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl4);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl5);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                    case 5:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl6);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl7);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                    case 7:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl8);
                        startActivity(intent);
                            break;
                    case 8:
                        intent = new Intent(H2S1PTafsir2.this,activityFinal.class);
                        intent.putExtra("message",lessonUrl9);
                        startActivity(intent);
                        interstitialAd.show();
                        break;
                }
            }
        }));


    }




    /**
     * Returning true makes the inflated menu_bar items appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bar, menu);
        return true;
    }

}
