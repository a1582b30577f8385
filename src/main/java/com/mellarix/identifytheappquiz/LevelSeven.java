/*
 * Shows the seventh quiz level as a grid of app icons and opens the answer screen for whichever
 * icon is tapped. onCreate loads the icon resources and answer strings into two parallel lists. It
 * fills the top bar with the saved crystal count, reads the screen size, and calls
 * calculateRowsLevel1, which adds rows of up to four icons to the layout's container one row per
 * recursive call. The shared appNumber field walks the icon list, the answer list and the letter
 * grid in step, so all three must keep the same order. A tap sends the icon's picture, position,
 * answer and letters to AnswerLevelOne, and the back key starts LevelActivity.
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

public class LevelSeven extends Activity{

    /**
     * Screen width in pixels, set in onCreate before any row is built; every row height, margin
     * and icon size in calculateRowsLevel1 is a fraction of it.
     */
    public int deviceWidth;
    public int deviceHeight;
    /**
     * Index of the next icon to place, shared by every recursive call of calculateRowsLevel1 and
     * read at the same position in icons, tags and optionsAlphabetsLevel1; nothing resets it
     * there, so it must be 0 when the first call starts.
     */
    int appNumber = 0;
    int appNumberLevel2 = 0;
    /**
     * Drawable ids filled by fillIcons; entry i is the picture whose answer is tags entry i.
     */
    ArrayList<Integer> icons;
    /**
     * Answer strings filled by fillITags; each one is also the preferences key whose non-zero
     * value shows the tick on its icon.
     */
    ArrayList<String> tags;

    TextView levelsTitle,crystals;
    ImageView crystalImg;

    ArrayList<Integer> iconsLevel2;
    ArrayList<String> tagsLevel2;

    /**
     * Created with new rather than started as an activity, and used here only to style the top
     * bar.
     */
    LevelActivity levelActivity;
    LinearLayout activityLevelSeven ;

    /**
     * Private preferences file "pref", read for the crystal count and for one entry per answer
     * string.
     */
    SharedPreferences preferences;

    /**
     * Letter choices per icon, one row of 14 strings each, indexed by appNumber like icons and
     * tags; it needs at least as many rows as there are icons, here 30.
     */
    String optionsAlphabetsLevel1[][]={
            {"L","2","A","C","Y","M","T","L","E","H","T","I","E","L"},
            {"L","G","S","N","R","I","A","H","E","P","I","Y","L","B"},
            {"G","G","H","J","W","S","A","P","B","L","I","W","E","L"},
            {"T","J","A","Y","A","K","O","R","E","W","I","M","O","N"},
            {"P","L","H","K","V","K","R","L","M","A","Y","Q","R","E"},
            {"L","H","O","S","W","T","A","V","O","K","F","C","E","R"},
            {"P","J","A","N","V","U","T","Y","L","S","W","Z","A","R"},
            {"T",".","O","F","H","C","M","H","O","S","G","U","N","I"},
            {"T","S","R","L","F",".","Q","E","J","M","T","U","A","R"},
            {"P","R","C","U","B","U","R","Z","R","I","Z","B","Z","C"},
            {"E","B","D","L","I","L","O","B","H","Y","R","E","V","P"},
            {"E","R","W","I","P","E","C","T","P","S","A","O","T","Z"},
            {"G","F","L","S","L","E","K","F","L","I","I","U","N","R"},
            {"Y","A","F","A","I","A","D","W","D","H","E","D","S","T"},
            {"K","4","G","R","B","E","A","D","L","A","P","Q","L","S"},
            {"G","K","N","P","I","I","N","D","T","E","F","E","S","R"},
            {"L","C","T","Y","M","A","W","S","W","H","Y","A","E","C"},
            {"L","E","R","A","P","T","I","N","I","K","S","O","2","R"},
            {"K","U","S","O","T","H","U","D","Y","K","A","B","E","I"},
            {"F","D","E","R","W","A","E","A","L","D","P","R","A","W"},
            {"P","4","T","Y","H","N","E","L","G","B","Z","E","S","W"},
            {"L","B","G","L","E","K","O","G","O","T","C","A","A","K"},
            {"O","L","S","D","T","I","J","A","O","U","D","R","U","N"},
            {"P","L","E","S","V","E","G","L","H","O","N","H","I","L"},
            {"T","Y","A","S","N","R","A","O","K","L","A","T","P","M"},
            {"N","T","R","Y","L","A","I","N","P","D","P","R","V","Q"},
            {"D","R","L","A","T","Y","C","A","H","J","O","K","B","O"},
            {"T","A","F","E","K","R","C","B","R","E","C","E","I","E"},
            {"F","R","L","T","A","J","P","E","R","P","E","Y","P","D"},
            {"X","T","U","K","S","N","H","N","L","P","R","E","U","C"}

    };

    /**
     * The same 30 drawables, in the same order, that fillIcons adds to icons.
     */
    int myIcons[] = {R.drawable.littlealchemy, R.drawable.spinrilla, R.drawable.walli,
            R.drawable.akinator, R.drawable.kmplayervr, R.drawable.stackoverflow, R.drawable.yarn,
            R.drawable.housingdotcom, R.drawable.mrsquare, R.drawable.cricbuzz, R.drawable.delhivery,
            R.drawable.periscope, R.drawable.skillfulfinger, R.drawable.daddywasathief,R.drawable.redball,
            R.drawable.fidgetspinner,R.drawable.wechat,R.drawable.pianotiles,R.drawable.youtubekids,
            R.drawable.deadwarfare,R.drawable.espn,R.drawable.googletalkback,R.drawable.justdial,
            R.drawable.helloenglish,R.drawable.naaptol,R.drawable.lynda,R.drawable.badoo,
            R.drawable.freebikerace,R.drawable.pepperfry,R.drawable.tunnelrush};

    /**
     * The same 30 answers, in the same order, that fillITags adds to tags, so myTags[i] answers
     * myIcons[i].
     */
    String[] myTags = {"LITTLEALCHEMY2","SPINRILLA","WALLI","AKINATOR","KMPLAYERVR",
            "STACKOVERFLOW","YARN","HOUSING.COM","MR.SQUARE","CRICBUZZ","DELHIVERY",
            "PERISCOPE","SKILLFULFINGER","DADDYWASATHIEF","REDBALL4","FIDGETSPINNER"
            ,"WECHAT","PIANOTILES2","YOUTUBEKIDS","DEADWARFARE","ESPN","GOOGLETALKBACK","JUSTDIAL",
            "HELLOENGLISH","NAAPTOL","LYNDA","BADOO","FREEBIKERACE","PEPPERFRY","TUNNELRUSH"};

    /****************************************************************************************
     * Method Name : onCreate()
     *
     * Purpose : It is used to initialize the activity when it is instantiated like creating
     *           the objects and setting the fonts.
     *******************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The level-two layout is reused, and its activity_level_two container is where the icon
        // rows are appended.
        setContentView(R.layout.activity_level_two);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityLevelSeven = (LinearLayout) findViewById(R.id.activity_level_two);

        preferences = getSharedPreferences("pref",MODE_PRIVATE);




        // Both lists must exist before calculateRowsLevel1 runs, because it indexes them by
        // appNumber.
        fillIcons();
        fillITags();
        levelActivity = new LevelActivity();
        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystals = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        // The shared helper styles the title, crystal count and crystal image with the loaded
        // font.
        levelActivity.fillTopBar(levelsTitle,crystals,crystalImg,tf); // To fill the top bar.

        // Falls back to 0 when no crystal count has been saved yet.
        int myCrystals = preferences.getInt("crystals",0);
        crystals.setText(String.valueOf(myCrystals));
        levelsTitle.setText("Level 7");

        // The metrics must be read before the grid is built, because deviceWidth is still 0 until
        // then and every size derived from it would be 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // Starts with all 30 icons and position 0. Example: 30, 26, 22, 18, 14, 10 and 6 are each
        // above 4, giving 7 full rows of 4 (28 icons), and the call with 2 left builds the closing
        // row.
        calculateRowsLevel1(icons.size(),0);

    }
    /*************************************************************************************************
     * Method Name : calculateRowsLevel1()
     * Parameters  : rows - takes the number of icons still to be laid out.
     *               counter - takes the count so that it can be used for finding which icon is clicked.
     *
     * Purpose     : To dynamically calculate the rows and columns in the linearlayout.
     ***************************************************************************************************/
    public void calculateRowsLevel1(int rows,int counter)
    {




        // A full row spans the width and is one icon high; at a deviceWidth of 1080 that is 180
        // pixels tall with a 108-pixel top margin.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(deviceWidth/6));
        llp.topMargin = (deviceWidth/10);

        // The closing row is half the screen wide, 540 pixels at a width of 1080, with the same
        // height and top margin as a full row.
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams((deviceWidth/2),(deviceWidth/6));
        llp2.topMargin = (deviceWidth/10);

        // More than four icons left builds a row of four and recurses on the rest; four or fewer
        // go into one closing row, so exactly 4 ends the recursion, and 0 would still add an empty
        // row.
        if (rows>4) {
            final LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);
            for(int i=0;i<4;i++)
            {


                // Copy of the position for the listener, because counter keeps changing after this
                // iteration.
                final int c = counter;


                // Tick marker of 40 by 40 pixels whose negative left margin, -54 at a width of
                // 1080, pulls it back over the icon's right side; it starts hidden.
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin=-(deviceWidth/20);
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((deviceWidth/6),
                        (deviceWidth/6));
                imageViewParams.gravity=Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                // The answer and letter row are stored on the view itself so the listener can read
                // them back from the clicked view.
                imageView.setTag(R.id.answerStringLevel1,tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);


                LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams((deviceWidth/6),
                        (deviceWidth/6));
                // Weight .25 lets four cells share a full row's width evenly.
                myViewParams.weight=.25f;
                myLayout.setLayoutParams(myViewParams);

                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);

                // A non-zero value saved under this icon's answer string shows its tick; a missing
                // key reads as 0 and leaves it hidden.
                if (preferences.getInt(tags.get(appNumber),0)!=0)
                {
                    tick.setVisibility(View.VISIBLE);
                }

                // counter and appNumber both rise by one per icon from 0, so c equals the icon's
                // index in the lists.
                counter = counter + 1;

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The icon's drawing cache becomes the bitmap passed to the answer screen
                        // as the "icon" extra.
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);

                        String optionsAlphabetsLevel1[] = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        Intent intent = new Intent(LevelSeven.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        // whichLevel 7 together with counter tells AnswerLevelOne which level and
                        // which icon it is answering.
                        intent.putExtra("whichLevel", 7);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(intent);

                    }
                });

                appNumber = appNumber+1;
            }
            activityLevelSeven.addView(ll);
            // Each full row adds one call, so 30 icons take eight calls in total: seven full rows
            // and the closing one.
            calculateRowsLevel1((rows-4), counter);
        }

        else{
            // Unlike full rows, the closing row sets no white background, and its icons get no
            // horizontal gravity.
            LinearLayout ll2 = new LinearLayout(this);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setLayoutParams(llp2);
            // Loops over exactly the icons left, so once this row is done appNumber equals the
            // number of icons laid out.
            for(int i=0;i<rows;i++)
            {


                final int c = counter;
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin=-(deviceWidth/20);
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);

                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((deviceWidth/6),
                        (deviceWidth/6));
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1,tags.get(appNumber));
                // The same appNumber index selects the drawable, the answer and the letter row,
                // which keeps the three arrays aligned.
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);
                System.out.println("29 tag =>"+tags.get(appNumber));

                LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams((deviceWidth/6),
                        (deviceWidth/6));
                myViewParams.weight=.25f;
                myLayout.setLayoutParams(myViewParams);

                ll2.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);

                // Same tick rule as in full rows: shown only when the stored value for this answer
                // string is non-zero.
                if (preferences.getInt(tags.get(appNumber),0)!=0)
                {
                    tick.setVisibility(View.VISIBLE);
                }

                counter = counter + 1;

                // The listener is built the same way as in full rows and sends the same extras to
                // AnswerLevelOne.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();

                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);


                        String optionsAlphabetsLevel1[] = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);

                        Bundle extras = new Bundle();
                        extras.putParcelable("icon", image);
                        Intent intent = new Intent(LevelSeven.this, AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter", c);
                        intent.putExtra("whichLevel", 7);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(intent);

                    }
                });

                appNumber = appNumber+1;


            }
            // Added after all full rows, so the closing row always appears last in the container.
            activityLevelSeven.addView(ll2);
        }
    }


    /**************************************************************************************************
     * Method Name : fillIcons()
     *
     * Purpose     : To fill the Arraylist of icons with the icon resources of this level.
     ***************************************************************************************************/
    public void fillIcons()
    {
        // A new list on every call, so calling it again replaces the icons instead of appending to
        // them.
        icons = new ArrayList<>();

        icons.add(R.drawable.littlealchemy);
        icons.add(R.drawable.spinrilla);
        icons.add(R.drawable.walli);
        icons.add(R.drawable.akinator);
        icons.add(R.drawable.kmplayervr);
        icons.add(R.drawable.stackoverflow);
        icons.add(R.drawable.yarn);
        icons.add(R.drawable.housingdotcom);
        icons.add(R.drawable.mrsquare);
        icons.add(R.drawable.cricbuzz);
        icons.add(R.drawable.delhivery);
        icons.add(R.drawable.periscope);
        icons.add(R.drawable.skillfulfinger);
        icons.add(R.drawable.daddywasathief);
        icons.add(R.drawable.redball);
        icons.add(R.drawable.fidgetspinner);
        icons.add(R.drawable.wechat);
        icons.add(R.drawable.pianotiles);
        icons.add(R.drawable.youtubekids);
        icons.add(R.drawable.deadwarfare);
        icons.add(R.drawable.espn);
        icons.add(R.drawable.googletalkback);
        icons.add(R.drawable.justdial);
        icons.add(R.drawable.helloenglish);
        icons.add(R.drawable.naaptol);
        icons.add(R.drawable.lynda);
        icons.add(R.drawable.badoo);
        icons.add(R.drawable.freebikerace);
        icons.add(R.drawable.pepperfry);
        icons.add(R.drawable.tunnelrush);


    }




    /*************************************************************************************************
     * Method Name : fillITags()
     *
     * Purpose     : To fill the tags in form of array to be supplied to levelOne answer class.
     ************************************************************************************************/
    public void fillITags()
    {
        // A new list on every call; its order must match fillIcons, because both are read at the
        // same appNumber.
        tags = new ArrayList<>();
        tags.add("LITTLEALCHEMY2");
        tags.add("SPINRILLA");
        tags.add("WALLI");
        tags.add("AKINATOR");
        tags.add("KMPLAYERVR");
        tags.add("STACKOVERFLOW");
        tags.add("YARN");
        tags.add("HOUSING.COM");
        tags.add("MR.SQUARE");
        tags.add("CRICBUZZ");
        tags.add("DELHIVERY");
        tags.add("PERISCOPE");
        tags.add("SKILLFULFINGER");
        tags.add("DADDYWASATHIEF");
        tags.add("REDBALL4");
        tags.add("FIDGETSPINNER");
        tags.add("WECHAT");
        tags.add("PIANOTILES2");
        tags.add("YOUTUBEKIDS");
        tags.add("DEADWARFARE");
        tags.add("ESPN");
        tags.add("GOOGLETALKBACK");
        tags.add("JUSTDIAL");
        tags.add("HELLOENGLISH");
        tags.add("NAAPTOL");
        tags.add("LYNDA");
        tags.add("BADOO");
        tags.add("FREEBIKERACE");
        tags.add("PEPPERFRY");
        tags.add("TUNNELRUSH");


    }

    /*********************************************************************************************
     * Method Name: onKeyDown(int keyCode,KeyEvent event)
     * Purpose: used to send the activity to levels activity when back button is pressed.
     **********************************************************************************************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the back key starts the level list; other keys go straight to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent(LevelSeven.this,LevelActivity.class);
            startActivity(intent);
        }
        // The key is still passed on, so the default back handling also runs after LevelActivity
        // is started.
        return super.onKeyDown(keyCode, event);
    }

}
