/*
 * Shows the third quiz level as a grid of app icons and opens the letter-guessing screen for
 * whichever icon is tapped. onCreate loads the icon and answer lists, sets up the shared top bar
 * with the saved crystal count, measures the screen, and then calls calculateRowsLevel1. That
 * method recurses, adding full rows of four icons until four or fewer remain. The icons list, the
 * tags list and optionsAlphabetsLevel1 are parallel, and the field appNumber indexes all three as
 * each icon is built. Each icon carries its answer and letter tiles as view tags, and a tick marks
 * any app whose tag has a non-zero value in the "pref" preferences.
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

public class LevelThree extends Activity {
    LinearLayout activityLevelThree;
    SharedPreferences preferences;
    ArrayList<String> tagsLevel2, tags;
    ArrayList<Integer> iconsLevel2, icons;
    TextView levelsTitle;
    TextView crystals;
    ImageView crystalImg;
    LevelActivity levelActivity;
    /**
     * appNumber is the index of the next app to place; it starts at 0 and is only advanced by
     * calculateRowsLevel1, never reset here, so it stays in step with the icons already added.
     */
    int appNumberLevel2, appNumber;
    /**
     * Screen size in pixels, filled in onCreate; only deviceWidth is used to size rows, icons and
     * margins.
     */
    public int deviceHeight, deviceWidth;

    /**
     * Row i holds the letter tiles for the app at index i of icons and tags, and the trailing
     * comment names that answer; the row is sent to AnswerLevelOne as a String[] extra.
     */
    String[][] optionsAlphabetsLevel1 = {
            {"H", "T", "Y", "N", "J", "S", "A", "T", "A", "E", "H", "R", "L", "C"},//SHARECHAT
            {"U", "G", "K", "T", "P", "R", "H", "E", "E", "A", "I", "V", "H", "Q"},//HAPTIK
            {"B", "R", "T", "Y", "C", "H", "B", "N", "T", "L", "A", "U", "W", "I"},//AIRBNB
            {"T", "D", "L", "D", "K", "N", "F", "A", "A", "W", "R", "B", "Z", "B"},//BADLAND
            {"R", "T", "B", "N", "T", "L", "J", "Q", "Z", "R", "E", "M", "E", "A"},//ZENMATE
            {"W", "E", "J", "L", "C", "D", "R", "U", "G", "L", "O", "R", "A", "S"},//CAROUSELL
            {"F", "H", "T", "P", "Y", "G", "J", "M", "S", "I", "K", "N", "F", "O"},//SPOTIFY
            {"S", "T", "L", "R", "C", "P", "L", "A", "A", "E", "P", "A", "L", "E"}, // PARALLEL SPACE
            {"T", "A", "R", "E", "G", "F", "K", "R", "E", "C", "N", "O", "L", "E"}, // FREELANCER
            {"H", "F", "R", "H", "C", "D", "N", "J", "U", "F", "A", "O", "M", "R"}, // ADM
            {"W", "P", "X", "T", "C", "Q", "R", "H", "O", "U", "A", "D", "N", "E"},    //QUORA
            {"A", "B", "C", "J", "R", "H", "R", "N", "P", "E", "Q", "H", "P", "L"},    //HAPPN
            {"T", "Y", "R", "C", "J", "T", "L", "A", "C", "O", "R", "W", "O", "G"},    //OLA
            {"G", "B", "N", "R", "U", "T", "E", "A", "Y", "I", "L", "C", "V", "T"},// AIRTEL TV
            {"L", "I", "R", "S", "Q", "A", "O", "K", "W", "P", "V", "C", "P", "X"}, // APPLOCK
            {"I", "C", "T", "E", "W", "N", "S", "Y", "I", "O", "J", "E", "U", "R"}, // CURIOSITY
            {"Q", "A", "B", "U", "O", "A", "D", "R", "S", "K", "L", "N", "N", "O"},//LADOO
            {"R", "N", "F", "G", "C", "D", "E", "A", "D", "O", "I", "I", "H", "Y"},//ANDROIDIFY
            {"L", "R", "W", "E", "F", "H", "Z", "N", "G", "A", "O", "S", "W", "R"},//GROFERS
            {"U", "K", "T", "D", "A", "P", "M", "O", "D", "V", "O", "L", "E", "J"},//DOODLEJUMP
            {"K", "A", "S", "R", "A", "T", "M", "A", "K", "N", "R", "Y", "P", "E"}, // ASANA
            {"L", "R", "O", "I", "H", "E", "G", "K", "L", "W", "Y", "C", "O", "E"}, // GLOWHOCKEY
            {"T", "I", "M", "E", "A", "S", "K", "R", "B", "I", "F", "K", "O", "T"}, // ASTRO
            {"P", "P", "A", "S", "R", "Y", "K", "A", "I", "N", "E", "R", "E", "H"},// HIKE
            {"T", "R", "A", "E", "L", "B", "G", "B", "K", "R", "I", "S", "R", "F"},// BIGBASKET
            {"R", "L", "S", "K", "H", "E", "W", "I", "P", "R", "T", "O", "N", "H"},// TOWNSHIP
            {"F", "E", "I", "E", "R", "S", "S", "E", "C", "L", "N", "W", "T", "E"}, // SWEETSELFIE
            {"F", "R", "I", "E", "D", "P", "A", "S", "T", "A", "N", "A", "S", "Y"}, // FYND
            {"B", "T", "K", "L", "T", "L", "F", "K", "K", "I", "L", "T", "R", "E"}, // LITTLE
            {"A", "X", "Y", "U", "Z", "N", "E", "T", "H", "N", "R", "O", "O", "I"},//NEUTRINO
    };

    String[] myTags = {"SHARECHAT", "HAPTIK", "AIRBNB", "BADLAND", "ZENMATE", "CAROUSELL", "SPOTIFY", "PARALLELSPACE", "FREELANCER",
            "ADM", "QUORA", "HAPPN", "OLA", "AIRTELTV", "APPLOCK", "CURIOSITY", "LADOO", "ANDROIDIFY", "GROFERS", "DOODLEJUMP", "ASANA",
            "GLOWHOCKEY", "ASTRO", "HIKE", "BIGBASKET", "TOWNSHIP", "SWEETSELFIE", "FYND", "LITTLE", "NEUTRINO"};

    int[] myIcons = {R.drawable.sharechat, R.drawable.haptik, R.drawable.airbnb, R.drawable.badland,
            R.drawable.zenmate, R.drawable.carousell, R.drawable.spotify, R.drawable.parallelspace, R.drawable.freelancer,
            R.drawable.adm, R.drawable.quora, R.drawable.happn, R.drawable.ola, R.drawable.airteltv, R.drawable.applock,
            R.drawable.curiosity, R.drawable.ladoo, R.drawable.androidify, R.drawable.grofers, R.drawable.doodlejump,
            R.drawable.asana, R.drawable.glowhockey, R.drawable.astro, R.drawable.hike, R.drawable.bigbasket,
            R.drawable.township, R.drawable.sweetselfie, R.drawable.fynd, R.drawable.little, R.drawable.neutrino};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The level two layout is reused, so the container that receives the rows is looked up by
        // the activity_level_two id.
        setContentView(R.layout.activity_level_two);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityLevelThree = (LinearLayout) findViewById(R.id.activity_level_two);
        // The "pref" file holds the crystal count and one int per app, keyed by that app's tag
        // string.
        preferences = getSharedPreferences("pref", MODE_PRIVATE);
        // Both lists must be filled before calculateRowsLevel1 runs, because it reads icons.size()
        // and indexes icons and tags directly.
        fillIcons();
        fillITags();
        // LevelActivity is constructed directly rather than started, and here it serves only to
        // style the top bar through fillTopBar.
        levelActivity = new LevelActivity();
        //Sets the top crystal number
        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystals = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        levelActivity.fillTopBar(levelsTitle, crystals, crystalImg, tf);
        // Shows 0 when no crystal count has been saved yet.
        int myCrystals = preferences.getInt("crystals", 0);
        crystals.setText(String.valueOf(myCrystals));
        levelsTitle.setText("Level 3");
        // deviceWidth must be set before the rows are built, since every size below is a fraction
        // of it; a width of 0 would give zero-sized icons.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // With 30 icons the recursion goes 30, 26, 22, 18, 14, 10 and 6, placing seven full rows
        // of four (28 icons), and then places a last row of 2.
        calculateRowsLevel1(icons.size(), 0);
    }

    /**
     * Takes the number of icons still to place and the running index. It builds one row of four
     * and recurses on the rest, or builds a final row of everything left. Each icon cell is a
     * small LinearLayout holding the icon and an overlaid tick.
     */
    public void calculateRowsLevel1(int rows, int counter) {
        // Full rows span the parent width and are one icon tall; with deviceWidth 1080 that is 180
        // px high with a 108 px top margin.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                (deviceWidth/6));
        llp.topMargin = deviceWidth/10;
        // The last row uses half the screen width instead, 540 px for a 1080 px screen.
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(
                (deviceWidth/2),
                (deviceWidth / 6));
        llp2.topMargin = deviceWidth/10;
        // A count of exactly 4 goes to the else branch, so a final group of four is laid out with
        // the half-width params, not the full-width ones.
        if (rows > 4) {
            final LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);
            for (int i = 0; i < 4; i++) {
                final ImageView tick = new ImageView(this);
                // The tick size is 40 raw pixels, not scaled with the screen.
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams((40), (40));
                // The negative left margin pulls the tick back over the icon's right edge; for a
                // width of 1080 the margin is -54 px.
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);
                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                        (deviceWidth / 6),
                        (deviceWidth / 6)
                );
                imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // appNumber picks the icon, tag and letter row together, so the three sources must
                // share one order and have at least icons.size() entries.
                imageView.setImageResource(icons.get(appNumber));
                // The answer and tiles are stored on the view so the click listener can read them
                // back from v.
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);

                LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(
                        (deviceWidth/6),
                        (deviceWidth / 6)
                );

                // Equal weights of 0.25 share a row's spare width among its four cells.
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                // A non-zero value stored under the app's tag shows the tick; a missing key reads
                // as 0 and leaves it hidden.
                if ((preferences.getInt(tags.get(appNumber), 0)) != 0) {
                    tick.setVisibility(View.VISIBLE);
                }
                // The listener needs a final copy, because counter itself keeps rising for the
                // next cell; from onCreate's start of 0, c equals this icon's appNumber.
                final int c = counter;
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a snapshot of the icon as currently drawn, rather than a resource
                        // id, under the "icon" key.
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();
                        final String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        final String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        // AnswerLevelOne receives the icon bitmap, the index, the level number 3,
                        // the answer string and the letter tiles.
                        Intent intent = new Intent(LevelThree.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        intent.putExtra("whichLevel", 3);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);
                        startActivity(intent);
                    }
                });

                appNumber++;
            }
            activityLevelThree.addView(ll);
            // Recurses with the four placed icons removed and counter already advanced by four.
            calculateRowsLevel1(rows - 4, counter);
        } else {
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(llp2);
            // Places the remaining 1 to 4 icons, or none if the method is called with 0.
            for (int i = 0; i < rows; i++) {
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams((40), (40));
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);
                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                        (deviceWidth / 6),
                        (deviceWidth / 6)
                );
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
                // Logs each last-row tag to standard output.
                System.out.println("29 tag =>" + tags.get(appNumber));
                LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(
                        (deviceWidth / 6),
                        (deviceWidth / 6)
                );
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                if ((preferences.getInt(tags.get(appNumber), 0)) != 0) {
                    tick.setVisibility(View.VISIBLE);
                }
                // Same capture as in full rows, so the index is unbroken across the last row.
                final int c = counter;
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();
                        final String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        final String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        Intent intent = new Intent(LevelThree.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        intent.putExtra("whichLevel", 3);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);
                        startActivity(intent);
                    }
                });
                appNumber++;

            }
            activityLevelThree.addView(ll);

        }
    }

    /**
     * Order here fixes each app's index, which must match fillITags and optionsAlphabetsLevel1
     * entry for entry.
     */
    public void fillIcons() {
        icons = new ArrayList<Integer>();
        icons.add(R.drawable.sharechat);
        icons.add(R.drawable.haptik);
        icons.add(R.drawable.airbnb);
        icons.add(R.drawable.badland);
        icons.add(R.drawable.zenmate);
        icons.add(R.drawable.carousell);
        icons.add(R.drawable.spotify);
        icons.add(R.drawable.parallelspace);
        icons.add(R.drawable.freelancer);
        icons.add(R.drawable.adm);
        icons.add(R.drawable.quora);
        icons.add(R.drawable.happn);
        icons.add(R.drawable.ola);
        icons.add(R.drawable.airteltv);
        icons.add(R.drawable.applock);
        icons.add(R.drawable.curiosity);
        icons.add(R.drawable.ladoo);
        icons.add(R.drawable.androidify);
        icons.add(R.drawable.grofers);
        icons.add(R.drawable.doodlejump);
        icons.add(R.drawable.asana);
        icons.add(R.drawable.glowhockey);
        icons.add(R.drawable.astro);
        icons.add(R.drawable.hike);
        icons.add(R.drawable.bigbasket);
        icons.add(R.drawable.township);
        icons.add(R.drawable.sweetselfie);
        icons.add(R.drawable.fynd);
        icons.add(R.drawable.little);
        icons.add(R.drawable.neutrino);
    }

    /**
     * Each string is both the expected answer passed to AnswerLevelOne and the preferences key
     * checked for the tick.
     */
    public void fillITags() {
        tags = new ArrayList<String>();
        tags.add("SHARECHAT");
        tags.add("HAPTIK");
        tags.add("AIRBNB");
        tags.add("BADLAND");
        tags.add("ZENMATE");
        tags.add("CAROUSELL");
        tags.add("SPOTIFY");
        tags.add("PARALLELSPACE");
        tags.add("FREELANCER");
        tags.add("ADM");
        tags.add("QUORA");
        tags.add("HAPPN");
        tags.add("OLA");
        tags.add("AIRTELTV");
        tags.add("APPLOCK");
        tags.add("CURIOSITY");
        tags.add("LADOO");
        tags.add("ANDROIDIFY");
        tags.add("GROFERS");
        tags.add("DOODLEJUMP");
        tags.add("ASANA");
        tags.add("GLOWHOCKEY");
        tags.add("ASTRO");
        tags.add("HIKE");
        tags.add("BIGBASKET");
        tags.add("TOWNSHIP");
        tags.add("SWEETSELFIE");
        tags.add("FYND");
        tags.add("LITTLE");
        tags.add("NEUTRINO");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts LevelActivity, then the key still passes to the default Activity handling
        // below.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(this, LevelActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
