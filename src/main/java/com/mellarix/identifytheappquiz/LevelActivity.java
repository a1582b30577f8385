/*
 * Shows the level selection screen. It reads saved progress from the private "pref" preferences
 * store, adds up the answered counts of all ten levels, and unlocks each of levels 2 to 10 once
 * that sum reaches the level's fixed threshold. An unlocked level gets its play button and a
 * taller row. Before that, onCreate grants a once-a-day reward of 5 crystals and starts loading a
 * single interstitial ad, which the back key and every level handler try to show before starting
 * the next screen. The preferences object and editor made in onCreate are shared with
 * giveDailyReward, so they and the crystal counter view must exist before that call.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class LevelActivity extends Activity {
    /**
     * Opened in onCreate on the "pref" file; it holds the crystal count, the futureTime reward
     * deadline and the levelNanswered counts read here.
     */
    public SharedPreferences preferences;
    SharedPreferences.Editor editor;
    ImageView crystalImg,specialImg;
    TextView levelsTitle,crystals;
    TextView identifyLevel2Text,identifyLevel3Text,identifyLevel4Text,identifyLevel5Text,identifyLevel6Text,identifyLevel7Text,
            identifyLevel8Text,identifyLevel9Text,identifyLevel10Text;
    Button level2Btn,level3Btn,level4Btn,level5Btn,level6Btn,level7Btn,level8Btn,level9Btn,level10Btn;
    TextView level1Answered,level2Answered,level3Answered;
    boolean locked2,locked3,locked4,locked5,locked6,locked7,locked8,locked9,locked10;
    /**
     * Cumulative answered counts needed to unlock levels 2 to 10; totalAnswers, the sum of all ten
     * levels' saved counts, is compared against each of them.
     */
    int toAnswer2,toAnswer3,toAnswer4,toAnswer5,toAnswer6,toAnswer7,toAnswer8,toAnswer9,toAnswer10,totalAnswers;
    LinearLayout level2Bar,level3Bar,level4Bar,level5Bar,level6Bar,level7Bar,level8Bar,level9Bar,level10Bar;
    /**
     * Screen size in pixels, filled in onCreate; only the height is used, to size the rows of
     * unlocked levels.
     */
    int deviceHeight,deviceWidth;
    /**
     * One interstitial, loaded once in onCreate and then shown by the back key and by every level
     * handler.
     */
    private InterstitialAd ad;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        deviceHeight = metrics.heightPixels;
        deviceWidth = metrics.widthPixels;

        preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Kept in a field so giveDailyReward can write through it; staged changes reach storage
        // only when the editor is committed.
        editor = preferences.edit();

        // Sets up the mobile ads SDK before the first request, and starts loading now so the ad
        // may be ready by the time a level is chosen.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        ad = new InterstitialAd(LevelActivity.this);
        ad.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        ad.loadAd(adRequest);


        level1Answered=(TextView)findViewById(R.id.level1Text);
        level2Answered=(TextView)findViewById(R.id.level2Text);
        level3Answered=(TextView)findViewById(R.id.level3Text);
        identifyLevel2Text=(TextView)findViewById(R.id.identifyLevel2);
        identifyLevel3Text=(TextView)findViewById(R.id.identifyLevel3);
        identifyLevel4Text=(TextView)findViewById(R.id.identifyLevel4);
        identifyLevel5Text=(TextView)findViewById(R.id.identifyLevel5);
        identifyLevel6Text=(TextView)findViewById(R.id.identifyLevel6);
        identifyLevel7Text=(TextView)findViewById(R.id.identifyLevel7);
        identifyLevel8Text=(TextView)findViewById(R.id.identifyLevel8);
        identifyLevel9Text=(TextView)findViewById(R.id.identifyLevel9);
        identifyLevel10Text=(TextView)findViewById(R.id.identifyLevel10);

        level2Btn=(Button)findViewById(R.id.level2Btn);
        level3Btn=(Button)findViewById(R.id.level3Btn);
        level4Btn=(Button)findViewById(R.id.level4Btn);
        level5Btn=(Button)findViewById(R.id.level5Btn);
        level6Btn=(Button)findViewById(R.id.level6Btn);
        level7Btn=(Button)findViewById(R.id.level7Btn);
        level8Btn=(Button)findViewById(R.id.level8Btn);
        level9Btn=(Button)findViewById(R.id.level9Btn);
        level10Btn=(Button)findViewById(R.id.level10Btn);

        crystalImg=(ImageView)findViewById(R.id.crystalImage);
        specialImg=(ImageView)findViewById(R.id.specialImage);

        level2Bar=(LinearLayout)findViewById(R.id.level2Bar);
        level3Bar=(LinearLayout)findViewById(R.id.level3Bar);
        level4Bar=(LinearLayout)findViewById(R.id.level4Bar);
        level5Bar=(LinearLayout)findViewById(R.id.level5Bar);
        level6Bar=(LinearLayout)findViewById(R.id.level6Bar);
        level7Bar=(LinearLayout)findViewById(R.id.level7Bar);
        level8Bar=(LinearLayout)findViewById(R.id.level8Bar);
        level9Bar=(LinearLayout)findViewById(R.id.level9Bar);
        level10Bar=(LinearLayout)findViewById(R.id.level10Bar);

        levelsTitle=(TextView)findViewById(R.id.levelsTitle);
        crystals=(TextView)findViewById(R.id.crystals);

        // Must come after crystals is looked up, because the reward path writes the new count into
        // that view; it also commits before the count is read back below, so the number shown
        // already includes any reward.
        giveDailyReward();//giving daily reward
        specialImg.setImageResource(R.drawable.special);// setting special level image

        // createFromAsset throws if the font file is absent, so this path must exist under the
        // app's assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        fillTopBar(levelsTitle,crystals,crystalImg,tf);



        // Defaults to 0 on a first run, when no crystals key has been saved yet.
        int myCrystals=preferences.getInt("crystals",0);
        crystals.setText(String.valueOf(myCrystals));

        locked2=true;locked3=true;locked4=true;locked5=true;locked6=true;locked7=true;locked8=true;locked9=true;locked10=true;
        // Thresholds rise from 12 to 200 answers in total; level 1 has none and is always
        // playable.
        toAnswer2=12;toAnswer3=30;toAnswer4=50;toAnswer5=80;toAnswer6=100;toAnswer7=130;toAnswer8=150;toAnswer9=180;toAnswer10=200;
        // Level 1 progress is shown out of 30, the same denominator used for every unlocked level
        // below.
        level1Answered.setText(preferences.getInt("level1answered",0)+"/30");
        // Missing keys count as 0, so a new player sums to 0; for example 30 answers in level 1
        // and 10 in level 2 give 40.
        totalAnswers=preferences.getInt("level1answered",0)+preferences.getInt("level2answered",0)+
                preferences.getInt("level3answered",0)+preferences.getInt("level4answered",0)+
                preferences.getInt("level5answered",0)+preferences.getInt("level6answered",0)+
                preferences.getInt("level7answered",0)+preferences.getInt("level8answered",0)+
                preferences.getInt("level9answered",0)+preferences.getInt("level10answered",0);

        // Only staged in the editor; nothing reaches storage until that editor is committed.
        editor.putInt("totalAnswers",0);

        // Answers still needed per level; zero or negative means unlocked. With totalAnswers 40,
        // level 2 gives 12-40=-28 and level 3 gives 30-40=-10, both open, while level 4 gives
        // 50-40=10.
        int level2Number=toAnswer2-totalAnswers;
        int level3Number=toAnswer3-totalAnswers;
        int level4Number=toAnswer4-totalAnswers;
        int level5Number=toAnswer5-totalAnswers;
        int level6Number=toAnswer6-totalAnswers;
        int level7Number=toAnswer7-totalAnswers;
        int level8Number=toAnswer8-totalAnswers;
        int level9Number=toAnswer9-totalAnswers;
        int level10Number=toAnswer10-totalAnswers;

        // The locked message is set for every level first, and each unlock check below overwrites
        // it, so a negative count is never left on screen.
        identifyLevel2Text.setText("Identify "+level2Number+" more apps to unlock");
        identifyLevel3Text.setText("Identify "+level3Number+" more apps to unlock");
        identifyLevel4Text.setText("Identify "+level4Number+" more apps to unlock");
        identifyLevel5Text.setText("Identify "+level5Number+" more apps to unlock");
        identifyLevel6Text.setText("Identify "+level6Number+" more apps to unlock");
        identifyLevel7Text.setText("Identify "+level7Number+" more apps to unlock");
        identifyLevel8Text.setText("Identify "+level8Number+" more apps to unlock");
        identifyLevel9Text.setText("Identify "+level9Number+" more apps to unlock");
        identifyLevel10Text.setText("Identify "+level10Number+" more apps to unlock");

        // Each level is tested on its own threshold. When unlocked, the row shows progress out of
        // 30, its button becomes visible and the row is resized. The height divides before it
        // multiplies, so a 1925-pixel screen gives 192*2+20 = 404 pixels.
        if(level2Number<=0){
            identifyLevel2Text.setText(preferences.getInt("level2answered", 0)+"/30");
            level2Btn.setVisibility(View.VISIBLE);
            level2Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        // Same steps as level 2, opening once 30 answers in total are reached.
        if(level3Number<=0){
            identifyLevel3Text.setText(preferences.getInt("level3answered", 0)+"/30");
            level3Btn.setVisibility(View.VISIBLE);
            level3Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        if(level4Number<=0){
            identifyLevel4Text.setText(preferences.getInt("level4answered", 0)+"/30");
            level4Btn.setVisibility(View.VISIBLE);
            level4Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        if(level5Number<=0){
            identifyLevel5Text.setText(preferences.getInt("level5answered", 0)+"/30");
            level5Btn.setVisibility(View.VISIBLE);
            level5Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        if(level6Number<=0){
            identifyLevel6Text.setText(preferences.getInt("level6answered", 0)+"/30");
            level6Btn.setVisibility(View.VISIBLE);
            level6Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        if(level7Number<=0){
            identifyLevel7Text.setText(preferences.getInt("level7answered", 0)+"/30");
            level7Btn.setVisibility(View.VISIBLE);
            level7Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        if(level8Number<=0){
            identifyLevel8Text.setText(preferences.getInt("level8answered", 0)+"/30");
            level8Btn.setVisibility(View.VISIBLE);
            level8Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        if(level9Number<=0){
            identifyLevel9Text.setText(preferences.getInt("level9answered", 0)+"/30");
            level9Btn.setVisibility(View.VISIBLE);
            level9Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }
        // The last threshold is 200; once all nine checks pass, every level from 2 to 10 shows its
        // button.
        if(level10Number<=0){
            identifyLevel10Text.setText(preferences.getInt("level10answered", 0)+"/30");
            level10Btn.setVisibility(View.VISIBLE);
            level10Bar.getLayoutParams().height=deviceHeight/10*2+20;
        }

    }
    /**
     * Grants 5 crystals at most once per stored deadline. A futureTime of 0, the first run, only
     * sets the deadline to one day from now and gives no reward. After that, each opening past the
     * deadline adds 5 crystals and moves the deadline a day ahead, and openings before it change
     * nothing.
     */
    public void giveDailyReward(){

        // 86,400,000 milliseconds, computed in int, where it fits, before widening to long.
        long aDay=1000*60*60*24;
        long futuretime;
        futuretime=preferences.getLong("futureTime", 0);


        if (futuretime == 0) {

            futuretime = System.currentTimeMillis() + aDay;
            editor.putLong("futureTime",futuretime);
            editor.commit();

        }else if(System.currentTimeMillis() > futuretime) {

            // Adds 5 to the stored count and shows it at once; for example 12 becomes 17.
            int crystalsNumber = preferences.getInt("crystals", 0);
            editor.putInt("crystals", crystalsNumber + 5);
            crystals.setText(String.valueOf(crystalsNumber+5));

            Toast.makeText(this, "Welceome back, 5 Crystals has been added in your treasure!", Toast.LENGTH_SHORT).show();

            // The new deadline counts from the claim time, not the old deadline, so a reward
            // claimed three days late opens the next one only a day later.
            long ftime = System.currentTimeMillis() + aDay;
            editor.putLong("futureTime", ftime);
            editor.commit();
        }

    }

    /**
     * Applies the shared font to the title and crystal counter and sets the crystal icon; the
     * caller supplies the views and typeface.
     */
    public void fillTopBar(TextView lTitle,TextView cryst,ImageView crystImage,Typeface tf){
        lTitle.setTypeface(tf);
        cryst.setTypeface(tf);
        crystImage.setImageResource(R.drawable.jewels);
    }

    /////// Add  an Interstitial Ad when user click on back button app

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only the back key is handled here; it tries the ad and then goes to the main screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Show an add when user click on back button
            ad.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded(){
                    ad.show();
                }

            });
            // If the ad is already loaded it shows at once; otherwise the listener above shows it
            // when loading completes, which may be over the main screen.
            if(ad.isLoaded()) ad.show();

            // CLEAR_TASK together with NEW_TASK removes this activity and the rest of the task
            // before MainActivity starts, so back from there does not return here.
            Intent intent=new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        // Returned for every key, so other keys keep their default handling and the back key is
        // still passed on to the framework.
        return super.onKeyDown(keyCode, event);

    }

        /**
         * Public with a single View parameter, the shape Android needs for android:onClick
         * handlers. The level screen starts at once, and the ad, already loaded or once it loads,
         * appears over it.
         */
        public void levelone(View view) {
        // Show an add when user want to play one level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        // setAdListener replaces any listener set by an earlier handler, so only the latest one
        // reacts when loading completes.
        if(ad.isLoaded()) ad.show();

        // This activity is not finished, so it stays on the back stack beneath the level.
        Intent intent=new Intent(this, LevelOne.class);
        startActivity(intent);

    }
    /**
     * Same ad-then-start steps as levelone; there is no lock check here, and in this class only
     * the unlock branch in onCreate makes its button visible.
     */
    public void leveltwo(View view) {

        // Show an add when user want to play two level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelTwo.class);
        startActivity(intent);
    }
    public void levelthree(View view) {

        // Show an add when user want to play three level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelThree.class);
        startActivity(intent);
    }
    /**
     * Level 4 handler, identical in form; its button is shown once 50 answers in total are
     * reached.
     */
    public void levelfour(View view) {

        // Show an add when user want to play four level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelFour.class);
        startActivity(intent);
    }
    public void levelfive(View view) {

        // Show an add when user want to play five level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelFive.class);
        startActivity(intent);
    }
    public void levelsix(View view) {

        // Show an add when user want to play six level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelSix.class);
        startActivity(intent);
    }
    /**
     * Level 7 handler; its button is shown once 130 answers in total are reached.
     */
    public void levelseven(View view) {

        // Show an add when user want to play seven level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelSeven.class);
        startActivity(intent);
    }
    public void leveleight(View view) {

        // Show an add when user want to play eight level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelEight.class);
        startActivity(intent);
    }
    public void levelnine(View view) {

        // Show an add when user want to play nine level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelNine.class);
        startActivity(intent);
    }
    /**
     * Level 10 handler; its button is shown only after all 200 answers in total are reached.
     */
    public void levelten(View view) {

        // Show an add when user want to play ten level if adds is available
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });
        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, LevelTen.class);
        startActivity(intent);
    }

    /**
     * Opens SpecialLevels with the same ad steps; this class sets no unlock threshold for it.
     */
    public void specialLevel(View view) {

        ad.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                ad.show();
            }
        });

        if(ad.isLoaded()) ad.show();

        Intent intent=new Intent(this, SpecialLevels.class);
        startActivity(intent);
    }
}
