/*
 * Builds the second level's screen: a grid of app icons, and tapping one opens AnswerLevelOne for
 * that app. onCreate loads the "pref" store, fills the icons and tags lists, styles the top bar,
 * shows the crystal count and measures the screen. Only then does it call calculateRowsLevel1,
 * which needs all of these. That method adds rows to the root layout by recursion and uses the
 * appNumber field to fetch each app's icon, tag and letter set at one index. A tick sits over each
 * icon whose tag has a nonzero value in the store, and the back key reopens LevelActivity.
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

public class LevelTwo extends Activity {


    /**
     * Screen size in pixels, set in onCreate. Every icon, row and margin size in
     * calculateRowsLevel1 is a fraction of deviceWidth, so it must be set before the grid is
     * built.
     */
    public int deviceWidth;
    public int deviceHeight;
    LinearLayout activityLevelTwo;



    /**
     * Drawable ids filled by fillIcons. Position i must match position i of tags and row i of
     * optionsAlphabetsLevel1, because all three are read with the same index.
     */
    ArrayList<Integer> icons;
    ArrayList<Integer> iconsLevel2;
    ArrayList<String> tags;
    ArrayList<String> tagsLevel2;


   //Crystals and Level Title

    TextView levelsTitle;
    TextView crystals;
    ImageView crystalImg;

    String[] myTags = {"CHEETAH","LUDOKING","FLAPPYBIRD",
            "BOOKMYSHOW","SLACK","DUBSMASH", "HUNGAMA",
            "GOIBIBO","GIPHY","WORDPRESS", "TUMBLR",
            "FIREFOX","SNAPSEED","REDDIT", "SMASHHIT",
            "MXPLAYER", "EROSNOW", "SEABATTLE","MCENTBROWSER","SNAKEOFF",
            "TALKINGTOM","OYO","WPSOFFICE","POCKET","OBV","MINIMILITIA","SAMOSA","FACEBOOK",
            "SOUNDHOUND","MUSIXMATCH"};

    LevelActivity levelActivity;

    /**
     * Row i holds the letters sent to the answer screen for app i. The row is stored on the icon
     * view as a tag and read back in the click handler.
     */
    String[][] optionsAlphabetsLevel1 = new String[][]{{"Y","K","H","T","Y","A","C","E","U","E","P","H","M","R"},{"G","E","R","K","U","D","P","Y","L","O","A","N","Z","I"},{"T","H","R","T","F","P","Y","A","K","P","L","I","D","B"},{"M","B","K","O","S","K","F","H","H","O","Y","W","J","O"},{"Y","U","J","C","T","K","S","U","Q","K","L","Y","X","A"},{"H","B","S","T","A","M","G","O","S","B","J","I","D","U"},{"R","A","S","U","W","K","N","H","O","S","M","G","R","A"},{"I","B","R","B","R","K","U","G","H","O","K","O","I","S"},{"P","G","F","K","X","T","H","I","Y","A","O","Y","F","K"},{"S","T","D","D","W","N","G","P","R","O","E","S","E","R"},{"T","Y","G","R","T","U","N","B","D","M","V","C","R","L"},{"X","O","T","B","H","R","I","S","M","F","E","E","K","F"},{"A","A","N","H","S","W","E","E","C","M","S","D","U","P"},{"K","R","O","K","P","T","I","D","U","Z","E","D","I","E"},{"S","S","R","N","E","A","X","I","R","T","M","H","H","T"},{"Y","N","T","E","P","X","C","I","M","I","L","N","R","A"},{"K","E","T","R","O","N","H","S","E","O","Z","W","N","P"},{"T","B","K","E","E","Y","A","Z","T","S","C","T","A","L"},{"S","O","R","B","T","E","A","C","E","N","R","M","W","S"},{"M","F","F","S","T","T","K","O","A","N","D","S","I","E"},{"M","G","U","K","A","O","F","T","N","L","E","G","T","I"},{"S","B","R","O","K","Y","W","I","E","O","G","U","G","Y"},{"G","P","C","F","I","A","U","H","E","O","F","S","T","W"},{"S","P","I","T","H","O","G","U","L","S","F","C","K","E"},{"D","U","A","B","G","Y","V","X","U","A","C","O","F","I"},{"E","L","T","I","A","S","K","M","M","I","I","N","I","I"},{"W","S","A","T","F","R","E","K","O","P","M","A","Z","S"},{"R","P","K","E","W","C","E","W","Q","B","F","A","O","O"},{"T","K","A","U","H","O","O","U","D","S","D","N","N","D"},{"W","D","X","M","H","C","R","A","U","I","S","G","T","M"}};
    int [] myIcons = {R.drawable.cheetah,R.drawable.ludoking,R.drawable.flappybird,R.drawable.bookmyshow,R.drawable.slack,R.drawable.dubsmash,
            R.drawable.hungama,R.drawable.goibibo,R.drawable.teaser,R.drawable.wordpress,R.drawable.tumblr,R.drawable.firefox,
            R.drawable.snapseed,R.drawable.reddit,R.drawable.smashhit,R.drawable.mxplayer,R.drawable.erosnow,R.drawable.seabattle,
            R.drawable.mcent,R.drawable.snakeoff,R.drawable.talkingtom,R.drawable.oyo,R.drawable.wpsoffice,R.drawable.pocket,
            R.drawable.orangebookvalue,R.drawable.minimilitia,R.drawable.samosa,R.drawable.fb,R.drawable.soundhound,R.drawable.musixmatch};



    /**
     * Index of the next app to place. calculateRowsLevel1 adds one per icon and nothing resets it,
     * so the grid is built once per activity instance, starting from 0.
     */
    int appNumber = 0;
    int appNumberLevel2 = 0;

    SharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_two);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityLevelTwo = (LinearLayout) findViewById(R.id.activity_level_two);

        // The same "pref" file holds the crystal count and, under each
        // app's tag, whether that app has been answered.
        preferences = getSharedPreferences("pref", MODE_PRIVATE);
        // Both lists must exist before calculateRowsLevel1 reads them by index at the end of
        // onCreate.
        fillIcons();
        fillITags();
        levelActivity = new LevelActivity();

        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystals = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/VarelaRound-Regular.ttf");
        // Passes the three top-bar views found just above, together with the font, to
        // LevelActivity's fillTopBar.
        levelActivity.fillTopBar(levelsTitle,crystals,crystalImg,tf);

        // A missing "crystals" key reads as 0, so a first run shows 0.
        int myCrystals = preferences.getInt("crystals",0);
        crystals.setText(String.valueOf(myCrystals));

        //Device Height and Width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Full-screen pixel metrics. For example, a screen 1080 pixels wide gives icons of 180 by
        // 180 pixels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // Starts with the full icon count as the number left to place, and with 0 as the counter
        // sent to the answer screen.
        calculateRowsLevel1(icons.size(),0);

    }


    // Lays out the icons in rows of four, recursing for the remaining ones
    public void calculateRowsLevel1(final int rows, int counter){
        int c = counter;

        // Row sizes scale with the width. At deviceWidth 1080, rows are 180 high with a top margin
        // of 108, and the last-row params llp2 are 540 wide.
        final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,deviceWidth/6);
        llp.topMargin = deviceWidth/10;
        final LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(deviceWidth/2,deviceWidth/6);
        llp2.topMargin = deviceWidth/10;
        // If more than four icons are left, this builds a row of four and recurses with four
        // fewer; otherwise the last row takes all that remain, and exactly four also lands in the
        // else branch. With 30 icons, the counts 30, 26, 22, 18, 14, 10 and 6 each give a row of
        // four, then 2 goes to the else branch, for seven rows of four and one of two.
        if(rows>4)
        {
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);


            for (int i =0;i<4;i++) {
                final ImageView tick = new ImageView(this);
                // The tick is a fixed 40 by 40 pixels, not scaled by screen width, and it starts
                // hidden.
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                // The negative left margin pulls the tick back over the right edge of the icon
                // before it; at width 1080 the margin is -54 pixels.
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth/6,deviceWidth/6);
                imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                // The answer tag and letter row travel on the view itself. The click handler reads
                // them from v rather than from appNumber, which has moved on by the time of the
                // tap.
                imageView.setTag(R.id.answerStringLevel1,tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);


                // The store value under this app's tag decides the tick; 0, which includes a
                // missing key, leaves it hidden.
                final int answerValueLevel1 = preferences.getInt(tags.get(appNumber),0);
                final LinearLayout myLayout = new LinearLayout(this);

                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                // A weight of .25 spreads the row's spare width evenly over up to four cells.
                myViewParams.weight=.25f;
                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                if (answerValueLevel1 != 0) {
                    tick.setVisibility(View.VISIBLE);
                }
                // Copies the loop's running counter into a final local, because the anonymous
                // listener can capture only final values and c keeps changing.
                final int finalCounter = c;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon's drawn pixels are taken from its drawing cache and sent as the
                        // "icon" Parcelable, so the answer screen receives a bitmap rather than a
                        // resource id.
                        imageView.buildDrawingCache();
                        Bitmap image= imageView.getDrawingCache();
                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 =  (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon",image);
                        Intent intent = new Intent(LevelTwo.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter",finalCounter);
                        // The intent carries whichLevel 2 along with the grid position in counter
                        // and the answer and letters read from the view tags.
                        intent.putExtra("whichLevel",2);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(intent);

                    }
                });
                // Both counters advance together, so appNumber and c stay equal when the grid
                // starts at 0.
                appNumber++;
                c++;
            }
            activityLevelTwo.addView(ll);
            // The row is attached before the recursive call, so rows appear top to bottom in icon
            // order.
            calculateRowsLevel1(rows - 4,c);

        }
        else{
            // The last row has no white background and uses llp2, half the screen wide, unlike the
            // full rows.
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(llp2);

            // Places the one to four remaining icons; a count of 0, as with an empty icon list,
            // adds an empty row.
            for (int i =0;i<rows;i++) {
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth/6,deviceWidth/6);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1,tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);

                System.out.println("29 tag =>"+tags.get(appNumber));

                final int answerValueLevel1 = preferences.getInt(tags.get(appNumber),0);
                final LinearLayout myLayout = new LinearLayout(this);

                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                myViewParams.weight=.25f;
                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                if (answerValueLevel1 != 0) {
                    tick.setVisibility(View.VISIBLE);
                }
                final int finalCounter1 = c;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.buildDrawingCache();
                        Bitmap image= imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1 =  (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon",image);
                        Intent intent = new Intent(LevelTwo.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter",finalCounter1);
                        intent.putExtra("whichLevel",2);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(intent);


                    }
                });

                appNumber++;
                c++;
            }
            // No recursive call follows, so the layout ends with this row.
            activityLevelTwo.addView(ll);
        }
    }

    /**
     * The order here sets every index: entry i is the icon shown at grid position i and must line
     * up with entry i of tags.
     */
    public void fillIcons(){
        icons = new ArrayList<Integer>();
        icons.add(R.drawable.cheetah);
        icons.add(R.drawable.ludoking);
        icons.add(R.drawable.flappybird);
        icons.add(R.drawable.bookmyshow);
        icons.add(R.drawable.slack);
        icons.add(R.drawable.dubsmash);
        icons.add(R.drawable.hungama);
        icons.add(R.drawable.goibibo);
        icons.add(R.drawable.teaser);
        icons.add(R.drawable.wordpress);
        icons.add(R.drawable.tumblr);
        icons.add(R.drawable.firefox);
        icons.add(R.drawable.snapseed);
        icons.add(R.drawable.reddit);
        icons.add(R.drawable.smashhit);
        icons.add(R.drawable.mxplayer);
        icons.add(R.drawable.erosnow);
        icons.add(R.drawable.seabattle);
        icons.add(R.drawable.mcent);
        icons.add(R.drawable.snakeoff);
        icons.add(R.drawable.talkingtom);
        icons.add(R.drawable.oyo);
        icons.add(R.drawable.wpsoffice);
        icons.add(R.drawable.pocket);
        icons.add(R.drawable.orangebookvalue);
        icons.add(R.drawable.minimilitia);
        icons.add(R.drawable.samosa);
        icons.add(R.drawable.fb);
        icons.add(R.drawable.soundhound);
        icons.add(R.drawable.musixmatch);
    }
    /**
     * Each tag is both the answer string sent on a tap and the preferences key checked for the
     * tick, so renaming one changes which stored answer that icon reads.
     */
    public void fillITags(){
        tags = new ArrayList<String>();
        tags.add("CHEETAH");
        tags.add("LUDOKING");
        tags.add("FLAPPYBIRD");
        tags.add("BOOKMYSHOW");
        tags.add("SLACK");
        tags.add("DUBSMASH");
        tags.add("HUNGAMA");
        tags.add("GOIBIBO");
        tags.add("GIPHY");
        tags.add("WORDPRESS");
        tags.add("TUMBLR");
        tags.add("FIREFOX");
        tags.add("SNAPSEED");
        tags.add("REDDIT");
        tags.add("SMASHHIT");
        tags.add("MXPLAYER");
        tags.add("EROSNOW");
        tags.add("SEABATTLE");
        tags.add("MCENTBROWSER");
        tags.add("SNAKEOFF");
        tags.add("TALKINGTOM");
        tags.add("OYO");
        tags.add("WPSOFFICE");
        tags.add("POCKET");
        tags.add("OBV");
        tags.add("MINIMILITIA");
        tags.add("SAMOSA");
        tags.add("FACEBOOK");
        tags.add("SOUNDHOUND");
        tags.add("MUSIXMATCH");
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back starts LevelActivity as a new activity, and the key still goes on to the default
        // handling through super.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            Intent intent=new Intent(this,LevelActivity.class);
            startActivity(intent);
        }

        return super.onKeyDown(keyCode, event);
    }


}
