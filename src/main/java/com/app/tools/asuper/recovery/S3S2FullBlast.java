/*
 * Shows a two-column grid of five tappable cards and opens activityFinal with the link string that
 * matches the tapped position. Each card is built from a title, an optional subtitle, a running
 * number and a drawable. onCreate first checks connectivity: offline it shows a dialog whose Ok
 * button closes the screen, and online it styles the action bar. It then creates an interstitial
 * ad, loads one, and loads another whenever a shown ad is closed. moduleTitles, thumbnails and the
 * five link fields are read by the same index, so they must stay in step.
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
 * Row order in the grid, the Song numbers and the switch cases in onItemClick all use the same
 * zero-based index.
 */
public class S3S2FullBlast extends AppCompatActivity {

    /**
     * Sets the row count, because the loop in onCreate makes one Song per title, so thumbnails
     * needs at least as many entries.
     */
    String[] moduleTitles = new String[]{
            "Module 1",
            "Module 2",
            "Module 3",
            "Module 4",
            "work book"

    };
    /**
     * Empty, so every row gets an empty subtitle through the bounds check in onCreate.
     */
    String[] subtitles = new String[]{

    };
    /**
     * driveLink1 to driveLink5 are sent as the "message" extra to activityFinal when positions 0
     * to 4 are tapped.
     */
    String driveLink1 = "https://drive.google.com/open?id=1dQH2r3JJdtWNWbqBhdsubLHWbzNxo6K5";
    String driveLink2 = "https://drive.google.com/open?id=1sqUYsK418V1qmBcaagEwhIbiVclKTScy";
    String driveLink3 = "https://drive.google.com/open?id=1JhrJGQSPbrj9NN6gGJlkFht805Cp5027";
    String driveLink4 = "https://drive.google.com/open?id=18flJk3uwYItdg7nD7F5ta4Y1w_o6WsTZ";
    String driveLink5 = "https://drive.google.com/open?id=1FGFZ6RfOMBDhxegO2r-vG8-ycWg1eiio";

    /**
     * Index i gives the image for moduleTitles[i], so five titles need five drawables here.
     */
    int[] thumbnails = {R.drawable.fb1s3, R.drawable.fb2s3, R.drawable.fb3s3, R.drawable.fb4s3, R.drawable.fullblastws3s2};
    private RecyclerView mRecyclerView;
    private SongAdapter songAdapter;
    private List<Song> songList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Reassigned on every tap; only the last Intent built is kept.
     */
    Intent currentIntent;
    private ActionBar actionBar;
    RelativeLayout adContainer;
    /**
     * Created in onCreate before the first load, and requestNewInterstitial dereferences it, so it
     * must not run earlier.
     */
    InterstitialAd interstitialAd;
    /**
     * Starts loading a fresh ad with a default request; called once in onCreate and again from
     * onAdClosed.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }



    /**
     * Returns the builder without showing it, and the caller calls show(). Its only button calls
     * finish() on this activity, whatever Context was passed in.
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
     * Sets an accent-colour background, a flat bar and the s3s2 title, and runs only on the online
     * path of onCreate.
     */
    public void getControls(){

        actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(this.getResources().getColor(R.color.colorAccent));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setElevation(0);
        actionBar.setTitle(getString(R.string.s3s2));

    }

    /**
     * Two-step check: an active network must be connected or connecting, and then the wifi or
     * mobile NetworkInfo must itself be connected or connecting. For example, an active connection
     * of another type with wifi and mobile both down returns false.
     */
    public boolean isConnected(Context c){

        ConnectivityManager connectivityManager =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected){
            // getNetworkInfo can return null for a network type the device lacks, hence the null
            // checks below.
            NetworkInfo wifiInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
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
        setContentView(R.layout.activity_s3_s2_full_blast);
        // Offline, only the dialog is added. The rest of onCreate still runs, so the grid and ad
        // setup happen behind the dialog.
        if (!isConnected(this)){
            buildDialog(this).show();
        }
        else {
            getControls();
        }
        adContainer = findViewById(R.id.admobb);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_pub_id_interstitial));
        // Each dismissed ad triggers a new load, so the next tap has a fresh ad to show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        mRecyclerView = findViewById(R.id.recycler_view);
        if (mRecyclerView!=null){
            mRecyclerView.setHasFixedSize(true);
        }
        // With two columns, the five cards lay out as rows of 2, 2 and 1.
        mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        songList = new ArrayList<>();
        for (int i = 0 ; i<moduleTitles.length ; i++){
            // subtitles may be shorter than the titles
            String subtitle = i < subtitles.length ? subtitles[i] : "";
            // Numbers start at 1: i = 0 gives "Module 1" the number 1, and i = 4 gives "work book"
            // the number 5.
            Song song = new Song(moduleTitles[i],subtitle,i+1,thumbnails[i]);
            songList.add(song);
        }
        songAdapter =new SongAdapter(songList);
        mRecyclerView.setAdapter(songAdapter);
        songAdapter.notifyDataSetChanged();
        // Maps a touch at a grid position to the link with the same index, so position 2 sends
        // driveLink3. Positions without a case do nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    case 0: {
                        currentIntent = new Intent(S3S2FullBlast.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink1);
                        startActivity(currentIntent);
                        // Called after startActivity, so the ad appears as the newly started
                        // screen opens.
                        interstitialAd.show();
                        break;
                    }
                    case 1: {
                        currentIntent = new Intent(S3S2FullBlast.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink2);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 2: {
                        currentIntent = new Intent(S3S2FullBlast.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink3);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 3: {
                        currentIntent = new Intent(S3S2FullBlast.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink4);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }
                    case 4: {
                        currentIntent = new Intent(S3S2FullBlast.this, activityFinal.class);
                        currentIntent.putExtra("message", driveLink5);
                        startActivity(currentIntent);
                        interstitialAd.show();

                        break;
                    }

                }
            }
        }));

    }
    /**
     * Inflates menu_bar into the action bar; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bar, menu);
        return true;
    }
}
