/*
 * Builds a grid of the first level's thirty app icons and opens a guessing screen when one is
 * tapped. onCreate fills parallel lists of drawable ids and answer strings, reads the stored
 * crystal count and the screen size, then calculateRowsLevel1 lays out rows of up to four icons
 * sized from the screen width. The field appNumber is a running index shared by icons, tags and
 * optionsAlphabetsLevel1, so the three must stay in the same order and length. Each icon carries
 * its answer and letter choices as view tags, shows a tick once preferences hold a nonzero value
 * under its answer, and on tap sends these with its bitmap to AnswerLevelOne.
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

/**
 * Screen for level one; all views below the top bar are created in code and appended to the
 * activity_level_one LinearLayout.
 */
public class LevelOne extends Activity {
    public ArrayList<Integer> icons;
    public ArrayList<String> tags;
    public ArrayList<Integer> iconsLevel2;
    public ArrayList<String> tagsLevel2;
    LinearLayout activityLevelOne;
    /**
     * appNumber is the index of the next icon to place; it starts at 0 and is only ever increased,
     * once per icon, during calculateRowsLevel1.
     */
    int appNumber,appNumberLevel2;
    /**
     * Screen size in pixels, filled in onCreate; every icon, row and margin size is a fraction of
     * deviceWidth.
     */
    public int deviceHeight,deviceWidth;
    TextView crystals, levelsTitle;
    ImageView crystalImg;
    LevelActivity levelActivity;
    SharedPreferences preferences;
    /**
     * Answer strings in the same order as the icon ids below and the entries added in fillITags.
     */
    public String[] myTags = {"BIGOLIVE","SARAHAH","GOOGLEDUO","WYNKMUSIC","TEZ","TELEGRAM","FLIPKART","TERRARIUMTV","SHOWBOX",
    "FOODPANDA","PLAYSTORE","TEMPLERUN","UCNEWS","QUIZUP","XENDER","RETRICA","2048","PICSART","EARNTALKTIME",
    "VIDMATE","NETFLIX","SWIGGY","LINKEDIN","SHOPCLUES","UDACITY","MOBIKWIK","PSIPHON","RACINGMOTO",
    "CAMSCANNER","SUBWAYSURFERS"};
    public int myIcons[] = {R.drawable.bigolive, R.drawable.sarahah, R.drawable.gduo,R.drawable.wynk, R.drawable.tez,
            R.drawable.telegram, R.drawable.flipkart,R.drawable.terrarium,R.drawable.showbox,R.drawable.foodpanda,
            R.drawable.playstore, R.drawable.temple, R.drawable.ucnews,R.drawable.quizup,R.drawable.xender,R.drawable.retrica,
            R.drawable.twozero, R.drawable.picsart, R.drawable.earntalktime,
            R.drawable.vidmate, R.drawable.netflix, R.drawable.swiggy, R.drawable.linkedin, R.drawable.shopclues,R.drawable.udacity,
            R.drawable.mobikwik,R.drawable.psiphon, R.drawable.racingmoto, R.drawable.camscanner, R.drawable.subwaysurfers};

    /**
     * Thirty rows of fourteen letter choices each; row i belongs to icon i and tag i and is handed
     * whole to AnswerLevelOne when that icon is tapped.
     */
    public String[][] optionsAlphabetsLevel1 = {
            {"H","I","L","K","P","V","T","E","B","G","I","R","W","O"},
            {"T","H","Y","A","Y","H","M","K","A","S","O","A","R","Z"},
            {"G","U","Y","O","B","G","L","E","O","D","F","J","O","U"},
            {"K","I","C","K","M","Y","W","P","O","N","W","U","S","P"},
            {"K","X","I","U","O","Z","W","F","O","F","E","R","T","R"},
            {"M","Y","T","G","E","W","O","L","A","A","E","E","R","L"},
            {"M","I","U","F","E","A","L","P","U","A","K","E","T","R"},
            {"T","M","R","U","R","R","I","T","E","A","V","I","U","T"},
            {"B","H","A","W","E","K","X","S","O","P","U","O","R","J"},
            {"D","O","F","R","G","O","X","A","D","P","G","N","W","A"},
            {"L","F","H","K","O","S","A","A","Y","P","R","P","T","E"},
            {"P","R","T","I","E","C","K","L","U","M","E","R","N","I"},
            {"A","A","N","H","I","W","A","E","C","M","S","P","U","K"},
            {"K","W","O","K","P","Q","I","T","U","Z","N","D","I","U"},
            {"E","A","R","N","E","A","X","I","R","T","C","D","O","P"},
            {"C","N","T","E","U","U","C","I","M","I","R","N","R","A"},
            {"5","0","6","A","4","N","H","8","E","O","Z","2","T","P"},
            {"T","R","K","P","O","Y","A","Z","W","S","C","O","K","I"},
            {"Y","K","R","I","T","E","A","A","E","N","K","M","T","L"},
            {"M","G","V","S","T","T","K","H","A","L","D","S","I","E"},
            {"Q","G","U","Z","X","O","F","L","N","P","E","P","T","I"},
            {"S","B","R","O","K","Y","W","I","E","O","G","U","G","Y"},
            {"D","U","K","L","I","A","U","N","E","V","N","S","I","R"},
            {"S","P","I","T","H","O","G","U","L","S","F","C","U","E"},
            {"D","U","A","T","G","Y","R","X","U","A","C","G","F","I"},
            {"P","M","K","Q","I","O","U","P","B","U","I","K","Z","W"},
            {"W","W","T","Y","P","I","P","H","T","O","N","R","I","S"},
            {"T","Y","M","E","T","O","O","H","C","G","R","A","I","N"},
            {"N","G","A","O","N","M","C","I","A","S","C","Y","R","E"},
            {"U","S","S","B","W","R","Y","S","U","A","R","A","F","E"}
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_one);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences must be loaded before the rows are built, because each icon's tick is
        // decided from them.
        activityLevelOne = (LinearLayout)findViewById(R.id.activity_level_one); preferences = getSharedPreferences("pref", MODE_PRIVATE);
        fillIcons();
        fillITags();
        // A LevelActivity object is created here only so its fillTopBar can style this screen's
        // title, crystal count and crystal image.
        levelActivity = new LevelActivity();
        levelsTitle = (TextView)findViewById(R.id.levelsTitle);
        crystals = (TextView)findViewById(R.id.crystals);
        crystalImg = (ImageView)findViewById(R.id.crystalImage);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        levelActivity.fillTopBar(levelsTitle, crystals, crystalImg, tf);
        // The crystal count defaults to 0 when nothing has been stored under "crystals".
        int myCrystals =  preferences.getInt("crystals", 0); crystals.setText(String.valueOf(myCrystals)); DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The metrics must be read before building rows; with deviceWidth still 0 every icon and
        // row would get zero size.
        deviceHeight = displayMetrics.heightPixels; deviceWidth = displayMetrics.widthPixels;
        // The argument is the number of icons, not rows: with 30 icons the recursion places rows
        // of four while more than four remain (30, 26, 22, 18, 14, 10, 6), using 28 icons, and the
        // last row gets the remaining 2.
        calculateRowsLevel1(icons.size(),0);
    }
    // Adds full rows of four icons recursively, then one last row with the remaining icons.
    public void calculateRowsLevel1(int rows, int counter)
    {
        // For a 1080 px wide screen, full rows are 180 px tall, the last row is 540 px wide, and
        // both get a 108 px top margin.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth/6);
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(
                deviceWidth/2, deviceWidth/6);
        llp2.topMargin =deviceWidth/10;
        llp.topMargin = deviceWidth/10;
        // Exactly four remaining icons do not take this branch; they go into the half-width final
        // row instead.
        if(rows >4) {
            final LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);
            // appNumber advances in the loop header here, so each of the four icons reads the next
            // entry of icons, tags and optionsAlphabetsLevel1.
            for (int i2 = 0; i2 < 4; i2++, appNumber++) {

                final ImageView tick = new ImageView(this);
                // The tick is 40 by 40 raw pixels, and its negative left margin (54 px at 1080 px
                // width) pulls it back over the edge of the icon beside it.
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
                imageViewParams2.leftMargin = -(deviceWidth/20);
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2); tick.setVisibility(View.INVISIBLE);
                ImageView imageView=   new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                // Answer and letters are stored on the view so the click handler can read them
                // back from the clicked view.
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);
                final LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                myViewParams.weight = 0.5f;
                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                // Any nonzero int stored under the app's answer string marks it as solved; a
                // missing key reads as 0 and leaves the tick hidden.
                if(preferences.getInt(tags.get(appNumber), 0) != 0)
                    tick.setVisibility(View.VISIBLE);
                // counter keeps changing, so its current value is copied into a final local that
                // the click listener can capture.
                final int c2 = counter;
                counter++;
                final ImageView finalImageView = imageView;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The drawing cache turns what the icon view currently shows into a Bitmap
                        // that can travel in the Intent extras.
                        finalImageView.buildDrawingCache();
                        Bitmap image = finalImageView.getDrawingCache();
                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1_2 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras = new Bundle();extras.putParcelable("icon", image);
                        Intent intent = new Intent(LevelOne.this,AnswerLevelOne.class);
                        intent.putExtras(extras);
                        // whichLevel is 1 and counter is this icon's position in the grid,
                        // starting from 0.
                        intent.putExtra("counter", c2);intent.putExtra("whichLevel", 1);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1_2);
                        startActivity(intent);
                    }
                });
            }
            // The row is added before recursing so rows appear top to bottom in icon order.
            activityLevelOne.addView(ll);
            calculateRowsLevel1(rows-4, counter);
        }else
        {
            // Final row: holds between one and four icons, or none if the method is entered with
            // zero.
            LinearLayout ll2 = new LinearLayout(this);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setLayoutParams(llp2);
            // The loop counts only with i2, so appNumber is advanced by hand at the end of each
            // pass.
            for(int i2 = 0;i2 < rows;i2++)
            {
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin = -(deviceWidth/20);
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2); tick.setVisibility(View.INVISIBLE);
                ImageView imageView=   new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);
                System.out.println("29 tag =>"+tags.get(appNumber));
                final LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                // Cells in the final row get weight 0.25 instead of the 0.5 used in full rows.
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);
                ll2.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                if(preferences.getInt(tags.get(appNumber), 0) != 0)
                    tick.setVisibility(View.VISIBLE);
                final int c2 = counter;
                counter++;
                final ImageView finalImageView = imageView;
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finalImageView.buildDrawingCache();
                        Bitmap image = finalImageView.getDrawingCache();String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1_2 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        Intent intent =  new Intent(LevelOne.this,AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c2);intent.putExtra("whichLevel", 1);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1_2);
                        startActivity(intent);
                    }
                });
                // Without this increment every icon in the final row would reuse the same icon,
                // answer and letter row.
                appNumber++;
            }
            activityLevelOne.addView(ll2);
        }
    }
    /**
     * Drawable ids in quiz order; index i must match index i of tags and optionsAlphabetsLevel1,
     * since calculateRowsLevel1 reads all three with the same appNumber.
     */
    public void fillIcons()
    {
        icons = new ArrayList<>();
        icons.add(R.drawable.bigolive);
        icons.add(R.drawable.sarahah);
        icons.add(R.drawable.gduo);
        icons.add(R.drawable.wynk);
        icons.add(R.drawable.tez);
        icons.add(R.drawable.telegram);
        icons.add(R.drawable.flipkart);
        icons.add(R.drawable.terrarium);
        icons.add(R.drawable.showbox);
        icons.add(R.drawable.foodpanda);
        icons.add(R.drawable.playstore);
        icons.add(R.drawable.temple);
        icons.add(R.drawable.ucnews);
        icons.add(R.drawable.quizup);
        icons.add(R.drawable.xender);
        icons.add(R.drawable.retrica);
        icons.add(R.drawable.twozero);
        icons.add(R.drawable.picsart);
        icons.add(R.drawable.earntalktime);
        icons.add(R.drawable.vidmate);
        icons.add(R.drawable.netflix);
        icons.add(R.drawable.swiggy);
        icons.add(R.drawable.linkedin);
        icons.add(R.drawable.shopclues);
        icons.add(R.drawable.udacity);
        icons.add(R.drawable.mobikwik);
        icons.add(R.drawable.psiphon);
        icons.add(R.drawable.racingmoto);
        icons.add(R.drawable.camscanner);
        icons.add(R.drawable.subwaysurfers);
    }
    /**
     * Answer strings in the same order as fillIcons; each also serves as the preferences key that
     * marks that app as solved.
     */
    public void fillITags()
    {
        tags = new ArrayList<>();
        tags.add("BIGOLIVE");
        tags.add("SARAHAH");
        tags.add("GOOGLEDUO");
        tags.add("WYNKMUSIC");
        tags.add("TEZ");
        tags.add("TELEGRAM");
        tags.add("FLIPKART");
        tags.add("TERRARIUMTV");
        tags.add("SHOWBOX");
        tags.add("FOODPANDA");
        tags.add("PLAYSTORE");
        tags.add("TEMPLERUN");
        tags.add("UCNEWS");
        tags.add("QUIZUP");
        tags.add("XENDER");
        tags.add("RETRICA");
        tags.add("2048");
        tags.add("PICSART");
        tags.add("EARNTALKTIME");
        tags.add("VIDMATE");
        tags.add("NETFLIX");
        tags.add("SWIGGY");
        tags.add("LINKEDIN");
        tags.add("SHOPCLUES");
        tags.add("UDACITY");
        tags.add("MOBIKWIK");
        tags.add("PSIPHON");
        tags.add("RACINGMOTO");
        tags.add("CAMSCANNER");
        tags.add("SUBWAYSURFERS");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts LevelActivity, then the key still goes to the default handling via super, so
        // back behaves as usual after that screen is launched.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LevelOne.this,LevelActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
