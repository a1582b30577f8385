/*
 * onCreate wires one button per offer and reads the three once-only flags to grey out offers
 * already taken. A successful offer writes its reward and its flag in a single commit before
 * greying its own button. The video offer runs through the listener callbacks on one ad object:
 * loading begins on create, a tap shows the ad or waits for the load, and the reward is added in
 * onRewarded.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Screen offering ways to earn crystals: sharing, rating, installing another app, a rewarded
 * video, and the betting game. Rewards are added to "crystals" in "pref". The "sharedWp",
 * "rated" and "installed" flags mark the offers that can be taken only once.
 */
public class HintActivity extends Activity implements RewardedVideoAdListener {

    ImageView wpIconImg,crystalImg,rateImg,videoImg,installImg;
    LinearLayout wpShare,crystalStake;
    Button wpShareBtn,crystalStakeBtn,rateBtn,videoBtn,installBtn;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * A single rewarded-video object for the screen's whole life. It is loaded in onCreate and
     * after each close, and released in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set when the video button is tapped before the ad has loaded. onRewardedVideoAdLoaded checks
     * and clears it so the ad shows then.
     */
    private boolean videoRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);

        wpIconImg=(ImageView)findViewById(R.id.wpIconImg);
        crystalImg=(ImageView)findViewById(R.id.crystalStakeImg);
        rateImg=(ImageView)findViewById(R.id.rateImg);
        videoImg=(ImageView)findViewById(R.id.videoImg);
        installImg=(ImageView)findViewById(R.id.installImg);

        wpShare=(LinearLayout)findViewById(R.id.wpShare);
        crystalStake=(LinearLayout)findViewById(R.id.crystalStake);

        wpShareBtn=(Button)findViewById(R.id.wpShareBtn);
        crystalStakeBtn=(Button)findViewById(R.id.crystalStakeBtn);
        rateBtn=(Button)findViewById(R.id.rateBtn);
        installBtn=(Button)findViewById(R.id.installBtn);
        videoBtn=(Button)findViewById(R.id.videoBtn);

        wpIconImg.setImageResource(R.drawable.wpicon);
        crystalImg.setImageResource(R.drawable.jewels);
        rateImg.setImageResource(R.drawable.star);
        videoImg.setImageResource(R.drawable.adicon);
        installImg.setImageResource(R.drawable.installapp);

        preferences=getSharedPreferences("pref",MODE_PRIVATE);
        editor=preferences.edit();

        // The ad load starts as soon as the screen opens. The video plays only once the button is
        // tapped.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());

        //check for ratings and wpshare
        int isShared=preferences.getInt("sharedWp",0);
        int hasRated=preferences.getInt("rated",0);
        int hasInstalled=preferences.getInt("installed",0);

        // Each flag is 1 only after its offer was taken. The default 0 for a missing key leaves
        // the button enabled.
        if(isShared==1) {
            wpShareBtn.setEnabled(false);
            wpShareBtn.setBackgroundColor(Color.GRAY);
        }

        if(hasRated==1){
            rateBtn.setEnabled(false);
            rateBtn.setBackgroundColor(Color.GRAY);
        }

        if(hasInstalled==1){
            installBtn.setEnabled(false);
            installBtn.setBackgroundColor(Color.GRAY);
        }

        //onclick listeners
        wpShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWhatsappDialog();
            }
        });

        // Betting has no once-only flag, so this button is never disabled here.
        crystalStakeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HintActivity.this,CrystalStake.class);
                startActivity(intent);
            }
        });

        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRewardedVideo();
            }
        });

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme opens this app's own page in a store app on the device.
                Uri uri=Uri.parse("market://details?id="+getPackageName());
                Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_DOCUMENT|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try{
                    startActivity(goToMarket);
                    // These lines run only if startActivity did not throw, so the 20-crystal
                    // reward and the flag are written together; 5 crystals become 25.
                    int crystals=preferences.getInt("crystals",0);
                    editor.putInt("crystals",crystals+20);
                    editor.putInt("rated",1);
                    editor.commit();
                    rateBtn.setEnabled(false);
                    rateBtn.setBackgroundColor(Color.GRAY);
                }catch (ActivityNotFoundException e){
                    // With no app for market: links the same page opens as a web address. No
                    // reward or flag is written on this path, so the button stays enabled.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                }
            }
        });

        installBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the rate button, but it opens another package's store page and pays
                // a reward of 30.
                Uri uri=Uri.parse("market://details?id="+"com.mellarix.guessinggames");
                Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_DOCUMENT|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try{
                    startActivity(goToMarket);
                    int crystals=preferences.getInt("crystals",0);
                    // This adds 30 crystals once. The "installed" flag keeps the button disabled on
                    // later visits.
                    editor.putInt("crystals",crystals+30);
                    editor.putInt("installed",1);
                    editor.commit();
                    installBtn.setEnabled(false);
                    installBtn.setBackgroundColor(Color.GRAY);
                }catch (ActivityNotFoundException e){
                    // No crystals are added when the store link falls back to the web page.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+"com.mellarix.guessinggames")));
                }
            }
        });


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void startRewardedVideo() {
        // If the ad is not ready, the tap is remembered rather than lost, and the toast asks the
        // user to wait.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            videoRequested = true;

            Toast.makeText(this, "Ad is loading, Please wait...It may take a while", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation, then sends a plain-text share aimed at one package. Only after
     * startActivity succeeds are 30 crystals and the "sharedWp" flag written.
     */
    public void alertWhatsappDialog(){
        AlertDialog alert=new AlertDialog.Builder(this).setMessage("Share the app with atleast 5 friends on whatsapp and earn 50 crystals.\n\nNote : You can do this only once !").setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Hey, I am playing this awesome app called 'Identify The App',one of the best time killers. I am looking for crystals to help me proceed with the game. Download this app and we both can get free crystals. Download here - https://play.google.com/store/apps/details?id=com.mellarix.identifytheappquiz";
                    // setPackage limits the share to that one app. If it is not installed,
                    // startActivity throws ActivityNotFoundException, the catch below swallows it,
                    // and no reward is given.
                    sharingIntent.setPackage("com.whatsapp");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(sharingIntent);

                    //change preferences
                    int crystals=preferences.getInt("crystals",0);
                    // Adds 30 to the stored balance, so 12 becomes 42, and sets the flag in the
                    // same commit so the offer stays disabled on later visits.
                    editor.putInt("crystals",crystals+30);
                    editor.putInt("sharedWp",1);
                    editor.commit();
                    wpShareBtn.setEnabled(false);
                    wpShareBtn.setBackgroundColor(Color.GRAY);
                }
                catch (ActivityNotFoundException e){

                }catch (Exception e){

                }
            }
        }).setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // This shows the ad as soon as a load finishes, if the button was tapped while it loaded.
        if (videoRequested) {
            // Cleared before show, so a later load, such as the one after closing, does not show
            // an ad without a new tap.
            videoRequested = false;
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad is used up, so the next one starts loading for the next tap.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        //provide 10 crystals in preferences and crystals
        int crystals=preferences.getInt("crystals",0);
        // The reward is added here in this callback, not when the ad opens or closes; 40 crystals
        // become 50.
        editor.putInt("crystals",crystals+10);
        editor.commit();

        Toast.makeText(this,"Added 10 crystals in your treasure!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    protected void onDestroy() {
        // Releases the ad object tied to this activity before the activity goes away.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Only shows a toast; no retry load is started here.
        Toast.makeText(this,"Ad Not available Right Now! Come back later!",Toast.LENGTH_SHORT).show();
    }
}
