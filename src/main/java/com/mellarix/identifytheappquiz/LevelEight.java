/*
 * Shows the eighth quiz level as a grid of app icons, four per row, and sends a tapped icon to the
 * answer screen. onCreate loads the parallel icon and tag lists, reads the saved crystal count and
 * the screen size, then calls calculateRowsLevel1, which builds one row per call and recurses on
 * the rest. The field appNumber is shared by every call and indexes icons, tags and
 * optionsAlphabetsLevel1 together, so the three must keep the same length and order. Each icon
 * carries its answer tag and letter row as view tags, and a tick marks icons whose tag has a
 * nonzero saved value.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class LevelEight extends Activity {

    LinearLayout activityLevelEight;
    LevelActivity levelActivity;
    TextView levelsTitle, crystals;
    ImageView crystalImg;
    /**
     * appNumber is the next index into icons, tags and optionsAlphabetsLevel1; it only grows, so
     * the grid can be built once per activity instance, since a second pass would start at 30 and
     * index past the end.
     */
    int appNumber = 0, appNumberLevel2 = 0;
    ArrayList<Integer> icons, iconsLevel2;
    ArrayList<String> tags, tagsLevel2;
    SharedPreferences preferences;

    int[] myIcons = {R.drawable.caloriecounter, R.drawable.sixletters, R.drawable.mmmfingers, R.drawable.airdroid, R.drawable.savepads, R.drawable.vsco, R.drawable.jalebi,
            R.drawable.avast, R.drawable.jotterpad, R.drawable.ajio, R.drawable.lordsmobile, R.drawable.arcagon, R.drawable.bouncybit, R.drawable.bestie, R.drawable.peak, R.drawable.wishbone,
            R.drawable.rider, R.drawable.potionpunch, R.drawable.basketbolltoss, R.drawable.compasslevel, R.drawable.beachbuggy, R.drawable.flash, R.drawable.bewakoof, R.drawable.durecroder,
            R.drawable.bhim, R.drawable.irctc, R.drawable.acecamera, R.drawable.fitbit, R.drawable.jellyjump, R.drawable.paktor};

    /**
     * Row i holds the 14 letters offered for the app at index i of tags and icons; there are 30
     * rows, one per app, and the whole row is handed to the answer screen.
     */
    String[][] optionsAlphabetsLevel1 = {
            {"L","R","A","C","C","N","T","U","O","O","E","I","E","R"},
            {"L","T","S","N","6","I","A","T","E","R","I","E","S","B"},
            {"F","M","H","G","M","S","N","M","B","2","I","R","E","S"},
            {"T","D","A","I","A","K","O","R","E","R","I","M","O","D"},
            {"P","S","H","K","V","P","S","A","D","A","Y","Q","R","E"},
            {"L","H","O","S","W","T","A","V","O","K","F","C","E","R"},
            {"B","I","A","J","V","U","E","Y","L","S","W","Z","A","R"},
            {"T","A","O","F","H","A","M","V","O","S","G","U","N","I"},
            {"T","S","R","L","E","O","Q","E","J","P","T","D","A","R"},
            {"P","R","C","O","J","U","R","Z","A","I","Z","B","Z","C"},
            {"E","O","D","L","I","L","O","B","S","M","R","E","V","P"},
            {"E","A","R","I","N","E","C","G","P","S","A","O","T","Z"},
            {"T","O","L","S","B","Y","B","C","L","I","I","U","N","R"},
            {"E","A","F","A","I","A","B","W","D","H","E","D","S","T"},
            {"K","U","G","R","B","E","A","D","L","A","P","Q","L","S"},
            {"G","O","W","P","I","I","N","B","H","E","F","E","S","N"},
            {"L","C","T","D","M","A","R","S","I","H","R","A","E","C"},
            {"U","N","R","O","P","T","I","N","I","O","C","O","P","H"},
            {"O","T","S","L","T","S","A","E","B","K","A","B","L","S"},
            {"V","L","E","G","M","A","E","O","L","S","P","C","E","S"},
            {"P","A","T","Y","H","C","U","B","G","B","G","E","S","Y"},
            {"L","B","G","L","E","S","O","H","O","T","C","A","A","F"},
            {"O","L","F","D","K","I","J","A","O","B","D","R","E","W"},
            {"P","U","E","D","E","R","C","E","H","O","R","D","I","R"},
            {"H","Y","A","I","N","R","A","O","K","L","B","T","P","M"},
            {"N","T","R","C","L","A","I","C","P","D","P","R","V","Q"},
            {"D","R","E","A","T","Y","C","A","A","R","C","K","M","E"},
            {"T","A","F","E","K","I","C","B","T","E","C","E","I","E"},
            {"M","L","L","J","A","J","P","E","R","P","J","Y","P","U"},
            {"X","T","A","K","S","N","H","O","L","P","R","E","U","C"}
    };

    String [] myTags = {"CALORIECOUNTER", "6LETTERS", "MMMFINGERS2", "AIRDROID", "SAVEPADS", "VSCO", "JALEBI", "AVAST", "JOTTERPAD",
            "AJIO", "LORDSMOBILE", "ARCAGON", "BOUNCYBIT", "BESTIE", "PEAK", "WISHBONE", "RIDER", "POTIONPUNCH", "BASKETBALLTOSS",
            "COMPASSLEVEL", "BEACHBUGGY", "FLASH", "BEWAKOOF", "DURECORDER", "BHIM", "IRCTC", "ACECAMERA", "FITBIT", "JELLYJUMP", "PAKTOR"};

    /**
     * Screen size in pixels, set in onCreate; every icon size, row height and margin is a fraction
     * of deviceWidth.
     */
    public int deviceHeight, deviceWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The container and top bar views below are looked up by ids from this layout.
        setContentView(R.layout.activity_level_two);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityLevelEight = (LinearLayout)findViewById(R.id.activity_level_two);

        // This file holds the crystal count and, keyed by each tag, a
        // nonzero value once that app is solved.
        preferences = getSharedPreferences("pref", MODE_PRIVATE);

        // Both lists must be filled before calculateRowsLevel1 runs, since it reads them by
        // appNumber.
        fillIcons();
        fillITags();

        levelActivity = new LevelActivity();
        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystals = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");

        // A LevelActivity instance is made here only to apply the shared top bar styling and font
        // to these three views.
        levelActivity.fillTopBar(levelsTitle, crystals, crystalImg, tf);

        // Zero is shown when no crystal count has been saved yet.
        int myCrystals = preferences.getInt("crystals", 0);
        crystals.setText(String.valueOf(myCrystals));

        levelsTitle.setText("Level 8");

        // The metrics must be read before the grid is built; with deviceWidth still zero every
        // icon and margin would be sized zero.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // The first argument is the number of icons left to place and the second the index sent as
        // the counter extra; with 30 icons the calls receive 30, 26, 22, 18, 14, 10, 6 and 2,
        // giving seven full rows and a last row of two.
        calculateRowsLevel1(icons.size(), 0);
    }

    // Lays out the remaining icons four per row, recursing until fewer than five are left
    public void calculateRowsLevel1(int rows, int counter){

        // Full-width row one icon tall; on a 1080 px wide screen that is 180 px high with a 108 px
        // top margin.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                deviceWidth/6);
        llp.topMargin = deviceWidth/10;

        // Used only for the final row of four or fewer icons, which takes half the screen width,
        // 540 px on a 1080 px screen.
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(deviceWidth/2,
                deviceWidth/6);
        llp2.topMargin = deviceWidth/10;

        // Exactly four remaining icons go to the else branch, so a trailing group of four still
        // gets the half-width row.
        if(rows > 4){
            final LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);
            for(int i = 0; i < 4; i++){
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(
                        40,
                        40
                );
                // The negative margin, -54 px on a 1080 px screen, pulls the fixed 40 px tick back
                // over the right edge of the icon placed before it.
                imageViewParams2.leftMargin = -deviceWidth/20;

                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);

                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                        deviceWidth / 6,
                        deviceWidth / 6
                );

                imageViewParams.gravity=Gravity.CENTER_HORIZONTAL;

                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                imageView.setImageResource(icons.get(appNumber));

                // The answer and its letter row travel on the view itself, so the click handler
                // reads them from v rather than from appNumber, which has moved on by the time of
                // the click.
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
                LinearLayout myLayout = new LinearLayout(this);

                final LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(
                        deviceWidth/6,
                        deviceWidth/6
                );
                // Each cell takes a quarter of the row's spare width, so four cells spread evenly
                // across a full row.
                myViewParams.weight=0.25f;

                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);

                myLayout.addView(imageView);
                myLayout.addView(tick);

                // A tag missing from preferences reads as 0 and leaves the tick hidden.
                if(preferences.getInt(tags.get(appNumber), 0) != 0){
                    tick.setVisibility(View.VISIBLE);
                }

                // c freezes this icon's index for the click handler; counter and appNumber both
                // start at 0 in onCreate and rise together, so c equals the icon's list index.
                final int c = counter;
                counter++;

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The drawing cache gives the icon's bitmap as drawn on screen, which is
                        // sent as the icon extra.
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        Intent intent = new Intent(LevelEight.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        // whichLevel 8 tells the answer screen which level sent it; the other
                        // extras carry the correct tag and the letters to choose from.
                        intent.putExtra("whichLevel",8);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);

                        startActivity(intent);
                    }
                });

                appNumber++;

            }
            activityLevelEight.addView(ll);

            // Recurses with the four placed icons removed; counter carries on from where this row
            // stopped.
            calculateRowsLevel1(rows - 4, counter);

        }

        else{
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(llp2);
            // Places every remaining icon; rows is at most four here and, with 30 icons, is 2.
            for(int i = 0; i < rows; i++){
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(
                        40,
                        40
                );
                imageViewParams2.leftMargin = -deviceWidth/20;

                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);

                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                        deviceWidth / 6,
                        deviceWidth / 6
                );

                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
                System.out.println("29 tag =>" + tags.get(appNumber));
                LinearLayout myLayout = new LinearLayout(this);

                final LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(
                        deviceWidth/6,
                        deviceWidth/6
                );
                myViewParams.weight=0.25f;

                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);

                myLayout.addView(imageView);
                myLayout.addView(tick);

                if(preferences.getInt(tags.get(appNumber), 0) != 0){
                    tick.setVisibility(View.VISIBLE);
                }

                final int c = counter;
                counter++;

                // Same launch as in the full rows, so icons in the last row open the answer screen
                // with identical extras.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        Intent intent = new Intent(LevelEight.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        intent.putExtra("whichLevel",8);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);

                        startActivity(intent);
                    }
                });
                appNumber++;

            }
            activityLevelEight.addView(ll);
        }
    }

    /**
     * Icon resources in the same order as fillITags and optionsAlphabetsLevel1; index i of each
     * list describes the same app.
     */
    public void fillIcons(){

        icons = new ArrayList<Integer>();

        icons.add(R.drawable.caloriecounter);
        icons.add(R.drawable.sixletters);
        icons.add(R.drawable.mmmfingers);
        icons.add(R.drawable.airdroid);
        icons.add(R.drawable.savepads);
        icons.add(R.drawable.vsco);
        icons.add(R.drawable.jalebi);
        icons.add(R.drawable.avast);
        icons.add(R.drawable.jotterpad);
        icons.add(R.drawable.ajio);
        icons.add(R.drawable.lordsmobile);
        icons.add(R.drawable.arcagon);
        icons.add(R.drawable.bouncybit);
        icons.add(R.drawable.bestie);
        icons.add(R.drawable.peak);
        icons.add(R.drawable.wishbone);
        icons.add(R.drawable.rider);
        icons.add(R.drawable.potionpunch);
        icons.add(R.drawable.basketbolltoss);
        icons.add(R.drawable.compasslevel);
        icons.add(R.drawable.beachbuggy);
        icons.add(R.drawable.flash);
        icons.add(R.drawable.bewakoof);
        icons.add(R.drawable.durecroder);
        icons.add(R.drawable.bhim);
        icons.add(R.drawable.irctc);
        icons.add(R.drawable.acecamera);
        icons.add(R.drawable.fitbit);
        icons.add(R.drawable.jellyjump);
        icons.add(R.drawable.paktor);
    }

    /**
     * Each tag is both the expected answer and the preferences key whose nonzero value marks the
     * app as solved.
     */
    public void fillITags(){
        tags = new ArrayList<String>();
        tags.add("CALORIECOUNTER");
        tags.add("6LETTERS");
        tags.add("MMMFINGERS2");
        tags.add("AIRDROID");
        tags.add("SAVEPADS");
        tags.add("VSCO");
        tags.add("JALEBI");
        tags.add("AVAST");
        tags.add("JOTTERPAD");
        tags.add("AJIO");
        tags.add("LORDSMOBILE");
        tags.add("ARCAGON");
        tags.add("BOUNCYBIT");
        tags.add("BESTIE");
        tags.add("PEAK");
        tags.add("WISHBONE");
        tags.add("RIDER");
        tags.add("POTIONPUNCH");
        tags.add("BASKETBALLTOSS");
        tags.add("COMPASSLEVEL");
        tags.add("BEACHBUGGY");
        tags.add("FLASH");
        tags.add("BEWAKOOF");
        tags.add("DURECORDER");
        tags.add("BHIM");
        tags.add("IRCTC");
        tags.add("ACECAMERA");
        tags.add("FITBIT");
        tags.add("JELLYJUMP");
        tags.add("PAKTOR");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens LevelActivity, and the key still goes on to the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(this, LevelActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
