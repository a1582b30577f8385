/*
 * Builds one quiz level's grid of thirty app icons, four per row, and opens AnswerLevelOne when an
 * icon is tapped. An icon gets a tick when the saved preference under its answer tag is nonzero.
 * onCreate fills the parallel icons and tags lists and reads the screen width. It then calls
 * calculateRowsLevel1, which places one row per call and recurses, moving the shared appNumber
 * cursor forward by one per icon. Index n in icons, tags and optionsAlphabetsLevel1 must describe
 * the same app, so all three need the same order and length. The back key starts LevelActivity.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.Context;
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

public class LevelSix extends Activity {

    /**
     * Root container of the inflated layout; every row built by calculateRowsLevel1 is appended
     * here in creation order.
     */
    LinearLayout activityLevelSix;
    TextView levelsTitle;
    TextView crystals;
    ImageView crystalImg;
    SharedPreferences preferences;
    /**
     * Both are set from the display metrics in onCreate; all row, cell and margin sizes are
     * fractions of deviceWidth.
     */
    public int deviceWidth, deviceHeight;
    /**
     * Created with new and used here only for its fillTopBar helper, which styles the top-bar
     * views with the loaded font.
     */
    LevelActivity levelActivity;
    ArrayList<Integer> icons, iconsLevel2;
    ArrayList<String> tags, tagsLevel2;
    /**
     * appNumber is the running index into icons, tags and optionsAlphabetsLevel1; it starts at 0
     * and is never reset, so the grid must be built only once per activity instance.
     */
    int appNumber, appNumberLevel2;

    /**
     * Thirty rows of fourteen letters each; row n is the letter pool sent to the answer screen for
     * the app at index n, so rows must follow the order of the tags.
     */
    String optionsAlphabetsLevel1[][] = {

            {"G","T","R","W","O","F","T","U","B","S","K","V","A","P"},
            {"L","H","M","L","W","S","V","R","E","B","B","U","A","Y"},
            {"K","E","A","I","N","E","M","N","L","C","O","O","R","E"},
            {"G","C","S","L","A","O","B","C","N","S","U","C","E","I"},
            {"Y","T","B","R","D","L","P","R","G","H","O","I","X","O"},

            {"H","P","O","I","R","Z","K","M","C","A","E","U","A","V"},
            {"S","K","L","D","A","P","G","A","E","I","I","W","I","Q"},
            {"D","A","E","T","U","T","O","L","A","N","S","V","E","R"},
            {"T","G","F","2","S","K","H","H","P","D","W","O","A","I"},
            {"L","A","I","D","R","O","U","F","R","G","O","N","T","V"},

            {"P","R","W","E","F","T","E","G","E","C","M","D","K","O"},
            {"G","Y","R","S","P","A","U","S","R","W","F","O","E","N"},
            {"L","O","E","A","N","Z","M","I","E","A","N","D","P","K"},
            {"P","R","K","F","D","A","D","K","C","I","A","O","O","C"},
            {"M","T","R","7","I","N","O","U","E","K","W","T","O","U"},

            {"K","R","H","T","K","P","A","O","E","J","Z","E","O","D"},
            {"W","G","T","Y","H","F","H","G","S","A","R","I","N","A"},
            {"K","E","F","T","Y","P","N","T","E","M","E","R","L","Z"},
            {"T","H","I","T","R","F","E","L","O","K","G","O","U","G"},
            {"R","D","E","L","F","E","A","M","A","S","U","X","D","R"},

            {"G","K","T","V","N","E","S","T","B","V","T","B","I","I"},
            {"D","M","2","T","E","I","S","R","S","L","A","O","E","L"},
            {"T","A","B","R","P","Q","S","W","R","U","O","S","E","W"},
            {"P","R","F","G","A","S","M","R","E","L","O","A","I","U"},
            {"2","5","D","P","F","G","U","T","D","R","E","E","C","E"},

            {"G","R","T","A","O","B","P","I","O","Y","N","C","N","I"},
            {"K","T","A","V","B","C","S","N","S","E","K","L","W","O"},
            {"P","Z","I","K","Y","E","V","C","O","P","O","S","N","A"},
            {"H","C","N","A","E","R","P","N","U","E","B","L","W","S"},
            {"B","T","Y","A","S","T","V","E","L","F","I","N","O","M"}

    };

    /**
     * Holds the same thirty drawables, in the same order, that fillIcons adds to the icons list.
     */
    int myIcons[]={

            R.drawable.turbofasts,
            R.drawable.smule,
            R.drawable.onemoreline,
            R.drawable.bounceclassic,
            R.drawable.photogrid,
            R.drawable.zivame,
            R.drawable.wikipedia,
            R.drawable.altosadventure,
            R.drawable.shadowfight,
            R.drawable.duolingo,
            R.drawable.pedometer,
            R.drawable.surfeasy,
            R.drawable.amazonkindle,
            R.drawable.cookpad,
            R.drawable.minuteworkout,
            R.drawable.hooked,
            R.drawable.swing,
            R.drawable.yepme,
            R.drawable.googlefit,
            R.drawable.maddex,
            R.drawable.bbkivines,
            R.drawable.metalsoldiers,
            R.drawable.apusbrowser,
            R.drawable.groupme,
            R.drawable.dudeperfect,
            R.drawable.brainiton,
            R.drawable.snakevsblock,
            R.drawable.voonik,
            R.drawable.nlauncher,
            R.drawable.vimeo
    };

    /**
     * Holds the same thirty answer strings, in the same order, that fillITags adds to the tags
     * list.
     */
    String myTags[]={
            "TURBOFAST",
            "SMULE",
            "ONEMORELINE",
            "BOUNCECLASSIC",
            "PHOTOGRID",
            "ZIVAME",
            "WIKIPEDIA",
            "ALTOSADVENTURE",
            "SHADOWFIGHT2",
            "DUOLINGO",
            "PEDOMETER",
            "SURFEASY",
            "AMAZONKINDLE",
            "COOKPAD",
            "7MINUTEWORKOUT",
            "HOOKED",
            "SWING",
            "YEPME",
            "GOOGLEFIT",
            "MADDEX",
            "BBKIVINES",
            "METALSOLDIERS2",
            "APUSBROWSER",
            "GROUPME",
            "DUDEPERFECT2",
            "BRAINITON",
            "SNAKEVSBLOCK",
            "VOONIK",
            "NLAUNCHER",
            "VIMEO"
    };

    /**
     * The order inside onCreate matters: the lists must be filled and deviceWidth read before
     * calculateRowsLevel1 runs, because it indexes the lists and sizes every view from the width.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_level_two layout, so the root view is looked up by that id below.
        setContentView(R.layout.activity_level_two);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityLevelSix = (LinearLayout) findViewById(R.id.activity_level_two);


        // The "pref" store holds the crystal count and one int per answer tag that marks the app
        // as solved.
        preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);

        fillIcons();
        fillITags();

        levelActivity = new LevelActivity();
        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystals = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        levelActivity.fillTopBar(levelsTitle, crystals, crystalImg, tf);

        // Shows 0 crystals when nothing has been saved yet.
        int myCrystals = preferences.getInt("crystals", 0);
        crystals.setText(String.valueOf(myCrystals));
        levelsTitle.setText("Level 6");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // Starts the recursion with all thirty icons remaining and the first icon index 0.
        calculateRowsLevel1(icons.size(), 0);

    }

    /**
     * rows is the number of icons still to place, and counter is the index of the first icon in
     * this call's row. With 30 icons, the calls see 30, 26, 22, 18, 14, 10 and 6 and each builds a
     * full row of four. A final call with 2 builds the short last row, giving eight rows in all.
     */
    public void calculateRowsLevel1(int rows, int counter){


        // Full-width row as tall as one icon. For example, with deviceWidth 1080 the row is 180 px
        // tall with a 108 px top margin.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth / 6);
        llp.topMargin = deviceWidth / 10;

        // The last row is only half the screen width; at 1080 px it is 540 px wide and 180 px
        // tall.
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(deviceWidth / 2, deviceWidth / 6);
        llp2.topMargin = deviceWidth / 10;

        // The test is strictly greater than 4, so a remainder of exactly 4 also goes to the
        // half-width else branch.
        if (rows > 4) {

            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);

            for (int i = 0; i < 4; i++) {

                // Copies counter into a final local so the click listener captures this icon's
                // index rather than the loop variable.
                final int c = counter;
                //get the answer name tag and display its alphabets

                final ImageView tick = new ImageView(this);
                // The tick is a fixed 40x40 px. Its negative left margin of deviceWidth/20 (54 px
                // at 1080) shifts it left so it overlaps the icon beside it.
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
                imageViewParams2.leftMargin = -deviceWidth / 20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams( deviceWidth / 6, deviceWidth / 6);
                imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                // The answer and its letter pool are stored as view tags, and the listener reads
                // them back from the clicked view.
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);

                final LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                // Each of the four cells takes an equal 0.25 weight share of the horizontal row.
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);

                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);

                // A missing key reads as 0, so the tick only appears once a nonzero value has been
                // stored under this app's tag.
                if(preferences.getInt(tags.get(appNumber),0)!=0){
                    tick.setVisibility(View.VISIBLE);
                }

                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The icon's rendered drawing cache is sent to the answer screen as the
                        // "icon" parcelable, so the screen shows the same image.
                        imageView.buildDrawingCache();
                        Bitmap image= imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);

                        Intent intent = new Intent(LevelSix.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        // counter identifies the app's position and whichLevel 6 identifies this
                        // level to AnswerLevelOne.
                        intent.putExtra("counter", c);
                        intent.putExtra("whichLevel", 6);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);
                        startActivity(intent);

                    }
                });
                // appNumber lives in a field and counter travels as an argument; both start at 0
                // and rise together, so each icon's index matches its counter.
                appNumber++;
                counter++;

            }

            // The row is added before recursing, so rows appear top to bottom in icon order.
            activityLevelSix.addView(ll);
            // The recursion depth is roughly rows/4, which is seven calls before the final row for
            // thirty icons.
            calculateRowsLevel1(rows - 4, counter);

        } else {

            // The final row has no white background and uses the half-width llp2 params.
            LinearLayout ll2 = new LinearLayout(this);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setLayoutParams(llp2);

            // Places every remaining icon (one to four); if rows were 0, an empty row would still
            // be added.
            for (int i = 0; i < rows; i++) {

                final int c = counter;
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                // Unlike the full rows, this cell sets no center gravity on the icon.
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams( deviceWidth/6, deviceWidth/6);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
                // Writes each last-row tag to standard output.
                System.out.println("29 tag =>"+ tags.get(appNumber));

                final LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);

                ll2.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);

                // Uses the same solved-tick rule as the full rows.
                if (preferences.getInt(tags.get(appNumber), 0) != 0) {
                    tick.setVisibility(View.VISIBLE);
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);

                        Intent intent = new Intent(LevelSix.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        // Sends the same extras as in the full rows, so AnswerLevelOne gets
                        // identical data whichever row the icon is in.
                        intent.putExtra("whichLevel", 6);
                        intent.putExtra("answerStringLevel1", answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);
                        startActivity(intent);

                    }
                });
                appNumber++;
                counter++;
            }
            // Adding this row ends the recursion because the else branch makes no further call.
            activityLevelSix.addView(ll2);
        }

    }

    /**
     * Each call builds a new list. The add order defines index n, which calculateRowsLevel1 pairs
     * with tags.get(n) and optionsAlphabetsLevel1[n].
     */
    public void fillIcons() {


        icons = new ArrayList<Integer>();
        icons.add(R.drawable.turbofasts);
        icons.add(R.drawable.smule);
        icons.add(R.drawable.onemoreline);
        icons.add(R.drawable.bounceclassic);
        icons.add(R.drawable.photogrid);
        icons.add(R.drawable.zivame);
        icons.add(R.drawable.wikipedia);
        icons.add(R.drawable.altosadventure);
        icons.add(R.drawable.shadowfight);
        icons.add(R.drawable.duolingo);
        icons.add(R.drawable.pedometer);
        icons.add(R.drawable.surfeasy);
        icons.add(R.drawable.amazonkindle);
        icons.add(R.drawable.cookpad);
        icons.add(R.drawable.minuteworkout);
        icons.add(R.drawable.hooked);
        icons.add(R.drawable.swing);
        icons.add(R.drawable.yepme);
        icons.add(R.drawable.googlefit);
        icons.add(R.drawable.maddex);
        icons.add(R.drawable.bbkivines);
        icons.add(R.drawable.metalsoldiers);
        icons.add(R.drawable.apusbrowser);
        icons.add(R.drawable.groupme);
        icons.add(R.drawable.dudeperfect);
        icons.add(R.drawable.brainiton);
        icons.add(R.drawable.snakevsblock);
        icons.add(R.drawable.voonik);
        icons.add(R.drawable.nlauncher);
        icons.add(R.drawable.vimeo);
    }

    /**
     * Each string serves both as the expected answer sent to AnswerLevelOne and as the preference
     * key checked for the solved tick, so renaming one changes which saved value is read.
     */
    public void fillITags(){


        tags = new ArrayList<String>();
        tags.add("TURBOFAST");
        tags.add("SMULE");
        tags.add("ONEMORELINE");
        tags.add("BOUNCECLASSIC");
        tags.add("PHOTOGRID");
        tags.add("ZIVAME");
        tags.add("WIKIPEDIA");
        tags.add("ALTOSADVENTURE");
        tags.add("SHADOWFIGHT2");
        tags.add("DUOLINGO");
        tags.add("PEDOMETER");
        tags.add("SURFEASY");
        tags.add("AMAZONKINDLE");
        tags.add("COOKPAD");
        tags.add("7MINUTEWORKOUT");
        tags.add("HOOKED");
        tags.add("SWING");
        tags.add("YEPME");
        tags.add("GOOGLEFIT");
        tags.add("MADDEX");
        tags.add("BBKIVINES");
        tags.add("METALSOLDIERS2");
        tags.add("APUSBROWSER");
        tags.add("GROUPME");
        tags.add("DUDEPERFECT2");
        tags.add("BRAINITON");
        tags.add("SNAKEVSBLOCK");
        tags.add("VOONIK");
        tags.add("NLAUNCHER");
        tags.add("VIMEO");

    }


    /**
     * Back starts LevelActivity, then the event still goes to super, so the default back handling
     * runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(LevelSix.this, LevelActivity.class);
            startActivity(intent);

        }
        return super.onKeyDown(keyCode, event);
    }
}
