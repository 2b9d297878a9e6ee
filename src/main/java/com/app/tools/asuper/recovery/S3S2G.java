/*
 * Lists thirteen tappable cards in a two-column grid and opens activityFinal with the link string
 * matching the tapped position. Each card is made from a title, a second text line, a running
 * number and a drawable. Before building the grid, onCreate checks connectivity: offline it shows
 * a dialog whose Ok button closes the screen, and online it styles the action bar. An interstitial
 * ad is loaded, reloaded whenever a shown ad is closed, and shown after each tap starts the next
 * screen. moduleTitles, artists, thumbnails and driveLink1 to driveLink13 are read by the same
 * index, so their order must agree.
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

/**
 * Grid order, the Song numbers and the switch in onItemClick share one zero-based index. Adding a
 * card therefore means changing the titles, artists, thumbnails, a link field and a case together.
 */
public class S3S2G extends AppCompatActivity {

    /**
     * Thirteen titles, so the loop in onCreate makes thirteen rows and reads indices 0 to 12 of
     * artists and thumbnails.
     */
    String[] moduleTitles = new String[]{
            "حل تقويم الوحدة 7",
            "حل الوحدة 7 ",
            "حل تقويم الوحدة 8",
            "حل الوحدة 8 ",
            "حل تقويم الوحدة 9",
            "حل الوحدة 9 ",
            "حل تقويم الوحدة 10",
            "حل الوحدة 10 ",
            "حل تقويم الوحدة 11",
            "حل الوحدة 11 ",
            "حل تقويم الوحدة 12",
            "حل الوحدة 12 ",
            "حل كتاب النشاط"



    };

    /**
     * driveLinkN goes to activityFinal as the "message" extra when position N - 1 is tapped, for
     * example driveLink13 for position 12.
     */
    String driveLink1= "https://drive.google.com/open?id=112G3rvKQkHJLD2Bn8L1R8lNZhMiugxny";
    String driveLink2= "https://drive.google.com/open?id=1-VqEMFRuMu4qcSAnl-P3PB6rV1ZIqViI";
    String driveLink3= "https://drive.google.com/open?id=1reVvdtqIQg5U7S44Wc8MnfcNTfYPPyIc";
    String driveLink4= "https://drive.google.com/open?id=1A1Tat3JKgxM0Xo6YJ32XPMwsT69_rE6q";
    String driveLink5= "https://drive.google.com/open?id=1tSjdBR1Q_aYAWLw-3i2qAbuIOKpwe1MR";
    String driveLink6= "https://drive.google.com/open?id=1HsDkow_VGImqEpTQJ_EIKa4zg6MoKRN2";
    String driveLink7= "https://drive.google.com/open?id=12X-Qid2AzrFhp4Q8SsPD5Fnf20upE8jM";
    String driveLink8= "https://drive.google.com/open?id=1bfrXczYI1L5qdBYAkkTXPO-3h9iUcz3c";
    String driveLink9= "https://drive.google.com/open?id=1MRHHPMA3IBYVtdpir3wcpnKOqjf0SHC6";
    String driveLink10= "https://drive.google.com/open?id=1ECXSQFYIMV0X37Ebt2n7FSttftVNn4WF";
    String driveLink11= "https://drive.google.com/open?id=15F-G-dBavfSfxul2mcL2-lRFm9H97im4";
    String driveLink12= "https://drive.google.com/open?id=1qfI9JoOTMe-AyNKSQOB4Y_WMrpJFaCGn";
    String driveLink13= "https://drive.google.com/open?id=1ilfbyXFW-iA0deIorMFZvH00GZn1IfEb";

    /**
     * Supplies the second text of each Song. It has fifteen entries, and only the first thirteen
     * are read, one per title.
     */
    String[] artists = new String[]{
            "Mike Posner",
            "Lukas Graham",
            "Zayn",
            "Fifth Harmony",
            "Zara Larsson & MNEK",
            "The Chainsmokers",
            "Justin Bieber",
            "G-Eazy x Bebe Rexha",
            "DNCE",
            "Ariana Grande",
            "Flo Rida",
            "Twenty one Pilots",
            "Drake",
            "DJ Snake",
            "Meghan Trainer"

    };

    /**
     * Thirteen drawables, one per title in the same order; a shorter array would throw
     * ArrayIndexOutOfBoundsException in the loop in onCreate.
     */
    int[] thumbnails = {R.drawable.s3s2gt7,R.drawable.s3s2g7,R.drawable.s3s2gt8,R.drawable.s3s2g8,R.drawable.s3s2gt9,R.drawable.s3s2g9,
            R.drawable.s3s2gt10,R.drawable.s3s2g10,R.drawable.s3s2gt11,R.drawable.s3s2g11,R.drawable.s3s2gt12,R.drawable.s3s2g12,R.drawable.s3s2g1};
    private RecyclerView mRecyclerView;
    private SongAdapter songAdapter;
    private List<Song> songList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the Intent built by the most recent tap and is replaced on each tap.
     */
    Intent currentIntent;
    private ActionBar actionBar;
    RelativeLayout adContainer;
    /**
     * Built in onCreate. requestNewInterstitial and every tap case dereference it, so it must
     * exist before either runs.
     */
    InterstitialAd interstitialAd;
    /**
     * Loads a new ad with a default request, once during onCreate and again from the close
     * listener.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Returns the builder without showing it. Its single Ok button finishes this activity,
     * whichever Context was passed for building.
     */
    public AlertDialog.Builder buildDialog(Context c){
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                finish();
            }
        });

        return builder;
    }

    /**
     * Colours the action bar with colorAccent, removes its elevation and uses the s3s2 string as
     * title, the same resource S3S2FullBlast uses. It runs only when isConnected returned true.
     */
    public void getControls(){

        actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(this.getResources().getColor(R.color.colorAccent));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setElevation(0);
        actionBar.setTitle(getString(R.string.s3s2));

    }

    /**
     * True only if the active network is connected or connecting and, in addition, the wifi or the
     * mobile network is connected or connecting. For example, an active network with wifi null and
     * mobile connected gives true, while no active network gives false without checking either
     * type.
     */
    public boolean isConnected(Context c){

        ConnectivityManager connectivityManager =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected){
            NetworkInfo wifiInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as (mobile usable) or (wifi usable).
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting() ||
                    wifiInfo != null && wifiInfo.isConnectedOrConnecting())
                return true;
            else return false;
        }
        else
            return false;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s3_s2_geo);
        // The offline branch only adds the dialog. Execution continues, so the ad and grid are
        // still set up while the dialog waits for Ok.
        if (!isConnected(this)){
            buildDialog(this).show();
        }
        else {
            getControls();
        }
        adContainer = findViewById(R.id.admobb);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_pub_id_interstitial));
        // Each dismissed ad starts a new load, so the next tap has a fresh ad to show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // The unit id and close listener are set first, so this initial load uses them.
        requestNewInterstitial();

        mRecyclerView = findViewById(R.id.recycler_view);
        if (mRecyclerView!=null){
            mRecyclerView.setHasFixedSize(true);
        }
        // With two columns, thirteen cards fill seven grid rows, and the last row holds one card.
        mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        songList = new ArrayList<>();
        for (int i = 0 ; i<moduleTitles.length ; i++){
            // i + 1 gives one-based numbers: i = 0 pairs the first title with artists[0],
            // thumbnails[0] and number 1, and i = 12 gives the last title number 13.
            Song song = new Song(moduleTitles[i],artists[i],i+1,thumbnails[i]);
            songList.add(song);
        }
        songAdapter =new SongAdapter(songList);
        mRecyclerView.setAdapter(songAdapter);
        // Requests a redraw of all rows once the adapter holding the full list is attached.
        songAdapter.notifyDataSetChanged();
        // Turns a touch on a grid cell into its position, and the switch below picks the link with
        // that index. Positions with no case, such as any beyond 12, do nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    case 0: {

                        // Every case builds a new Intent to activityFinal, adds the link as
                        // "message", starts it and then shows the ad; only the link field differs.
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink1);
                        startActivity(currentIntent);
                        // Shown after startActivity, so the ad is displayed as the next screen
                        // opens.
                        interstitialAd.show();
                        break;
                    }
                    case 1: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink2);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 2: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink3);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 3: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink4);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 4: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink5);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 5: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink6);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 6: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink7);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 7: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink8);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 8: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink9);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 9: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink10);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 10: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink11);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 11: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink12);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    // Last card: position 12 is the final title and sends driveLink13.
                    case 12: {
                        currentIntent = new Intent(S3S2G.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink13);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }

                }
            }
        }));

    }
    /**
     * Adds the items of menu_bar to the action bar; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bar, menu);
        return true;
    }
}
