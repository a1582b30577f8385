/*
 * Builds the level-nine screen of the app-icon quiz. It loads thirty icon resources and their
 * answer tags into parallel lists, then lays the icons out in rows inside the activity's root
 * linear layout. Each icon carries its answer string and its row of letter options from
 * optionsAlphabetsLevel1 as view tags, and all three come from the same running index, appNumber.
 * A tick overlay shows on icons whose tag has a nonzero value in the "pref" preferences. Tapping
 * an icon sends its drawn bitmap, position, level number, answer and letter options to
 * AnswerLevelOne, while the back key opens LevelActivity.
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

public class LevelNine extends Activity {

    /**
     * Root layout from activity_level_two; every generated row is appended to it in order.
     */
    LinearLayout activityLevelNine;


    /**
     * appNumber indexes icons, tags and optionsAlphabetsLevel1 together and advances once per
     * placed icon across all recursive calls, so it has to stay below 30, the length of each of
     * those lists.
     */
    int appNumber, appNumberLevel2;

    // Level 1
    ArrayList<Integer> icons;
    ArrayList<String> tags;

    ArrayList<Integer> iconsLevel2;
    ArrayList<String> tagsLevel2;

    /**
     * Holds one row of single-character letter options per app, in the same order as icons and
     * tags. Row n is attached to icon n, so reordering one list without the others pairs an icon
     * with the wrong options.
     */
    String[][] optionsAlphabetsLevel1 = {
            {"L", "2", "A", "C", "Y", "S", "T", "K", "E", "H", "T", "I", "R", "L"},
            {"P", "M", "S", "A", "S", "I", "A", "H", "H", "P", "S", "C", "M", "B"},
            {"G", "U", "H", "J", "V", "S", "A", "P", "B", "L", "I", "W", "E", "L"},
            {"T", "B", "A", "Y", "T", "K", "O", "R", "E", "W", "I", "M", "O", "N"},
            {"C", "N", "H", "O", "V", "F", "R", "G", "M", "A", "N", "T", "R", "E"},
            {"L", "H", "O", "S", "W", "T", "A", "V", "O", "M", "F", "C", "E", "R"},
            {"P", "E", "A", "N", "C", "U", "T", "Y", "N", "S", "E", "Z", "A", "F"},
            {"T", "L", "O", "E", "V", "C", "M", "H", ".", "E", "G", "U", "N", "I"},
            {"E", "S", "F", "L", "F", "C", "I", "E", "N", "O", "L", "U", "A", "R"},
            {"P", "C", "S", "2", "A", "U", "R", "W", "R", "T", "Z", "B", "O", "C"},
            {"E", "3", "D", "L", "I", "L", "C", "L", "1", "Y", "R", "E", "V", "P"},
            {"E", "R", "S", "M", "P", "E", "N", "T", "D", "S", "A", "O", "T", "H"},
            {"G", "F", "L", "E", "L", "E", "W", "F", "L", "I", "I", "O", "N", "R"},
            {"O", "A", "E", "A", "I", "A", "P", "Z", "R", "V", "E", "N", "S", "T"},
            {"E", "C", "T", "R", "O", "E", "A", "I", "M", "A", "P", "N", "L", "S"},
            {"B", "K", "U", "P", "I", "S", "N", "A", "T", "E", "F", "E", "S", "R"},
            {"L", "C", "T", "R", "Z", "A", "O", "I", "W", "F", "R", "A", "E", "C"},
            {"E", "E", "R", "A", "C", "T", "I", "N", "F", "K", "S", "O", "P", "R"},
            {"T", "N", "S", "A", "T", "S", "U", "D", "S", "K", "A", "B", "E", "I"},
            {"F", "Y", "E", "H", "W", "A", "E", "A", "S", "D", "P", "R", "E", "T"},
            {"C", "A", "T", "Y", "R", "L", "E", "L", "K", "B", "P", "E", "A", "Y"},
            {"R", "P", "G", "L", "E", "R", "O", "G", "O", "T", "M", "I", "A", "E"},
            {"O", "L", "E", "P", "T", "L", "K", "A", "O", "Y", "R", "R", "C", "E"},
            {"P", "L", "E", "S", "V", "C", "M", "L", "M", "O", "N", "H", "A", "L"},
            {"T", "O", "A", "D", "N", "R", "A", "E", "K", "I", "A", "E", "P", "M"},
            {"N", "B", "R", "Y", "E", "A", "I", "Z", "P", "D", "P", "R", "V", "Q"},
            {"D", "R", "P", "A", "O", "S", "C", "A", "H", "J", "O", "K", "B", "O"},
            {"T", "A", "F", "E", "V", "R", "C", "U", "R", "L", "C", "E", "I", "E"},
            {"F", "R", "L", "T", "A", "J", "V", "I", "R", "C", "S", "Y", "L", "A"},
            {"O", "K", "C", "E", "S", "N", "T", "N", "L", "E", "R", "E", "X", "C"}
    };

    /**
     * Opened in onCreate before any row is built, because calculateRowsLevel1 reads the solved
     * flags from it.
     */
    SharedPreferences preferences;

    /**
     * Screen size in pixels, filled in onCreate. Icon, row and margin sizes are fractions of
     * deviceWidth, so it must be set before calculateRowsLevel1 runs or every size computes to 0.
     */
    public int deviceHeight, deviceWidth;
    TextView levelsTitle, crystals;
    ImageView crystalImg;
    /**
     * Created only to reuse its fillTopBar helper for styling the title, crystal count and crystal
     * image.
     */
    LevelActivity levelActivity;

    int[] myIcons = {R.drawable.tasker,
            R.drawable.smashchamps,
            R.drawable.viu,
            R.drawable.botim,
            R.drawable.fontchager,
            R.drawable.romwe,
            R.drawable.facetune,
            R.drawable.liveme,
            R.drawable.officelens,
            R.drawable.twocars,
            R.drawable.cellthirteen,
            R.drawable.monsterdash,
            R.drawable.flowfree,
            R.drawable.privatezone,
            R.drawable.coinmster,
            R.drawable.ubereats,
            R.drawable.forlazier,
            R.drawable.spacefrontier,
            R.drawable.assistant,
            R.drawable.hypstar,
            R.drawable.blackplayer,
            R.drawable.googleprimer,
            R.drawable.rocketplayer,
            R.drawable.lemocam,
            R.drawable.earntodie,
            R.drawable.zebpay,
            R.drawable.roposo,
            R.drawable.vault,
            R.drawable.craftsvilla,
            R.drawable.nextlockscreen};
    String[] myTags = {
            "TASKER",
            "SMASHCHAMPS",
            "VIU",
            "BOTIM",
            "FONTCHANGER",
            "ROMWE",
            "FACETUNE",
            "LIVE.ME",
            "OFFICELENS",
            "2CARS",
            "CELL13",
            "MONSTERDASH",
            "FLOWFREE",
            "PRIVATEZONE",
            "COINMASTER",
            "UBEREATS",
            "FORLAZIER",
            "SPACEFRONTIER",
            "ASSISTANT",
            "HYPSTAR",
            "BLACKPLAYER",
            "GOOGLEPRIMER",
            "ROCKETPLAYER",
            "LEMOCAM",
            "EARNTODIE",
            "ZEBPAY",
            "ROPOSO",
            "VAULT",
            "CRAFTSVILLA",
            "NEXTLOCKSCREEN"
    };

    /**
     * Order matters here: the icon and tag lists and the screen width must all be ready before the
     * rows are built at the end, because calculateRowsLevel1 reads every one of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the level-two layout, so the root and top-bar views below are looked up by that
        // layout's ids.
        setContentView(R.layout.activity_level_two);

        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityLevelNine = (LinearLayout) findViewById(R.id.activity_level_two);

        // The "crystals" count and the per-app solved flags are both read from this "pref" file.
        preferences = getSharedPreferences("pref", MODE_PRIVATE);

        fillIcons();
        fillITags();

        levelActivity = new LevelActivity();

        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystals = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);

        // font
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        // The font is applied through LevelActivity's shared top-bar styling before the text
        // values are set.
        levelActivity.fillTopBar(levelsTitle, crystals, crystalImg, tf);

        // Reads 0 when no crystal count has been saved yet.
        int myCrystals = preferences.getInt("crystals", 0);

        crystals.setText(String.valueOf(myCrystals));

        levelsTitle.setText("Level 9");

        // Gives pixel sizes for the layout. On a 1080-pixel-wide screen, icons become 180-pixel
        // squares and rows get a 108-pixel top margin.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // level 1
        calculateRowsLevel1(icons.size(), 0);


    }

    // level 1: lays out the icons in rows of four, recursing until fewer remain
    public void calculateRowsLevel1(int rows, int counter) {
        // Here rows is how many icons remain and counter is the zero-based position of the next
        // one. With 30 icons the calls run 30, 26, 22, 18, 14, 10, 6 and then 2, which gives seven
        // full rows of four and a last row of two. A count of exactly 4 also falls into the
        // last-row branch, and a count of 0 would add an empty row.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, deviceWidth / 6);
        rowParams.topMargin = deviceWidth / 10;

        // Last-row parameters: half the screen wide instead of full width, with the same height
        // and top margin.
        LinearLayout.LayoutParams rowParams2 = new LinearLayout.LayoutParams(deviceWidth / 2, deviceWidth / 6);
        rowParams2.topMargin = deviceWidth / 10;

        if (rows > 4) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setBackgroundColor(Color.WHITE);
            rowLayout.setLayoutParams(rowParams);

            for (int i = 0; i < 4; i++) {
                // Copied into a final local so each click listener keeps the position of its own
                // icon rather than a later value of counter.
                final int currentCounter = counter;

                // tick
                final ImageView tick = new ImageView(this);
                // The tick is a fixed 40 by 40 pixels, not scaled to the screen. The negative left
                // margin of a twentieth of the width pulls it back over the icon's right edge, by
                // 54 pixels on a 1080-pixel screen.
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
                imageViewParams2.leftMargin = -deviceWidth / 20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
                imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                // The answer and the letter options travel with the view as keyed tags, so the
                // click handler reads them from the tapped view.
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);

                LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
                // All four cells in a full-width row have equal weight, so any spare width is
                // split evenly among them.
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);

                rowLayout.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);

                // A nonzero int stored under the app's tag marks it as solved. A missing key reads
                // as 0 and leaves the tick hidden.
                if (preferences.getInt(tags.get(appNumber), 0) != 0) {
                    tick.setVisibility(View.VISIBLE);
                }
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Renders the icon into the view's drawing cache so that the same bitmap
                        // can be handed to the answer screen as the "icon" extra.
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);

                        Intent intent = new Intent(LevelNine.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        // counter is the icon's zero-based position within this level, and 9 is
                        // passed as whichLevel alongside it.
                        intent.putExtra("counter", currentCounter);
                        intent.putExtra("whichLevel", 9);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);

                        startActivity(intent);
                    }
                });

                // Advanced only after the listener is set. The listener takes its data from the
                // view's tags, not from appNumber, so later increments do not change what a tap
                // sends.
                appNumber++;
            }
            // Each row is attached before the recursive call, so rows appear top to bottom in icon
            // order.
            activityLevelNine.addView(rowLayout);
            // Recursion goes one call deeper per four icons, which makes eight calls for the
            // thirty icons here.
            calculateRowsLevel1(rows - 4, counter);
        } else {
            // Unlike the full rows, this row has no white background, and its icons have no
            // centered gravity.
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowParams2);

            // Loops only over the icons still remaining, between one and four of them.
            for (int i = 0; i < rows; i++) {
                final int currentCounter = counter;
                // tick
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
                imageViewParams2.leftMargin = -deviceWidth / 20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);

                System.out.println("29 tag =>" + tags.get(appNumber));

                LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);

                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);

                rowLayout.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);

                if (preferences.getInt(tags.get(appNumber), 0) != 0) {
                    tick.setVisibility(View.VISIBLE);
                }


                // Incremented before the listener is created, but the listener already captured
                // currentCounter, so it still sends this icon's own position.
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);

                        Intent intent = new Intent(LevelNine.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", currentCounter);
                        intent.putExtra("whichLevel", 9);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);

                        startActivity(intent);
                    }
                });

                appNumber++;
            }
            // No further call follows, so this row ends the grid.
            activityLevelNine.addView(rowLayout);
        }

    }

    /**
     * The order must match tags and optionsAlphabetsLevel1 entry for entry, since all three are
     * read with the same index.
     */
    public void fillIcons() {
        icons = new ArrayList<Integer>();
        icons.add(R.drawable.tasker);
        icons.add(R.drawable.smashchamps);
        icons.add(R.drawable.viu);
        icons.add(R.drawable.botim);
        icons.add(R.drawable.fontchager);
        icons.add(R.drawable.romwe);
        icons.add(R.drawable.facetune);
        icons.add(R.drawable.liveme);
        icons.add(R.drawable.officelens);
        icons.add(R.drawable.twocars);
        icons.add(R.drawable.cellthirteen);
        icons.add(R.drawable.monsterdash);
        icons.add(R.drawable.flowfree);
        icons.add(R.drawable.privatezone);
        icons.add(R.drawable.coinmster);
        icons.add(R.drawable.ubereats);
        icons.add(R.drawable.forlazier);
        icons.add(R.drawable.spacefrontier);
        icons.add(R.drawable.assistant);
        icons.add(R.drawable.hypstar);
        icons.add(R.drawable.blackplayer);
        icons.add(R.drawable.googleprimer);
        icons.add(R.drawable.rocketplayer);
        icons.add(R.drawable.lemocam);
        icons.add(R.drawable.earntodie);
        icons.add(R.drawable.zebpay);
        icons.add(R.drawable.roposo);
        icons.add(R.drawable.vault);
        icons.add(R.drawable.craftsvilla);
        icons.add(R.drawable.nextlockscreen);


    }

    /**
     * Each tag is both the expected answer passed to AnswerLevelOne and the preferences key for
     * the solved flag. Renaming a tag therefore hides that app's tick until a value is stored
     * under the new name.
     */
    public void fillITags() {
        tags = new ArrayList<String>();
        tags.add("TASKER");
        tags.add("SMASHCHAMPS");
        tags.add("VIU");
        tags.add("BOTIM");
        tags.add("FONTCHANGER");
        tags.add("ROMWE");
        tags.add("FACETUNE");
        tags.add("LIVE.ME");
        tags.add("OFFICELENS");
        tags.add("2CARS");
        tags.add("CELL13");
        tags.add("MONSTERDASH");
        tags.add("FLOWFREE");
        tags.add("PRIVATEZONE");
        tags.add("COINMASTER");
        tags.add("UBEREATS");
        tags.add("FORLAZIER");
        tags.add("SPACEFRONTIER");
        tags.add("ASSISTANT");
        tags.add("HYPSTAR");
        tags.add("BLACKPLAYER");
        tags.add("GOOGLEPRIMER");
        tags.add("ROCKETPLAYER");
        tags.add("LEMOCAM");
        tags.add("EARNTODIE");
        tags.add("ZEBPAY");
        tags.add("ROPOSO");
        tags.add("VAULT");
        tags.add("CRAFTSVILLA");
        tags.add("NEXTLOCKSCREEN");

    }

    /**
     * Back starts LevelActivity as a new screen and then still passes the key on to the default
     * handling instead of consuming it. Other keys go straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LevelNine.this, LevelActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }


}
