/*
 * Runs one logo-guessing screen. It shows an app icon, one answer box per character of the answer
 * and fourteen lettered option tiles, and the player moves letters between them by tapping.
 * Tapping an option pushes that tile's view id onto currentOptionPos and advances mPointer;
 * tapping any box pops the last move back, and filling the last box compares the typed word with
 * the answer. Crystals, solved flags and per-level progress live in the "pref" SharedPreferences;
 * hint buttons spend crystals and correct answers add them. A horizontal fling changes counter and
 * rebuilds the boxes and options from the level arrays for the neighbouring logo.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Box views get ids 0 to length-1 and option tiles get ids 100 to 113, and almost every method
 * finds them again through findViewById with those plain numbers. The two ranges stay apart only
 * while every answer is shorter than 100 characters.
 */
public class AnswerLevelOne extends Activity
{
    ImageView iconImageView;
    /**
     * The first box row and the first option row each take up to seven views; the second rows take
     * the rest.
     */
    LinearLayout boxContainer1,boxContainer2,optionContainer1,optionContainer2;
    TextView levelsTitle,crystalsTv;
    ImageView fbAsk,oneWord,removeWrongsImg,showFull,crystalImg;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * The ten level objects are read here only for their array fields myTags, myIcons and
     * optionsAlphabetsLevel1, indexed by counter, to find the current logo's answer, icon and
     * option letters.
     */
    LevelOne levelOne;
    LevelTwo levelTwo;
    LevelThree levelThree;
    LevelFour levelFour;
    LevelFive levelFive;
    LevelSix levelSix;
    LevelSeven levelSeven;
    LevelEight levelEight;
    LevelNine levelNine;
    LevelTen levelTen;
    /**
     * Used here only to style the top bar through fillTopBar.
     */
    LevelActivity levelActivity;
    MediaPlayer correct;
    private AdView mAdView;

    /**
     * whichLevel (1 to 10) picks which level object the switches read. counter is the logo's index
     * within that level's arrays and changes on every successful fling.
     */
    int whichLevel,counter;             //Level Number
    /**
     * Per-level solved counts. They are loaded in onCreate so that whichLevelAnswered increments
     * the stored value rather than starting from zero.
     */
    int level1Answered,level2Answered,level3Answered,level4Answered,level5Answered,level6Answered,level7Answered,level8Answered,level9Answered,level10Answered;

    int deviceWidth,deviceHeight;
    /**
     * Stack of option tile ids in the order their letters were moved into boxes. Entry k normally
     * belongs to box k, so the top entry tells a box tap which tile the last letter goes back to.
     */
    ArrayList<Integer> currentOptionPos;
    /**
     * Number of filled boxes, and also the id of the next box to fill: after three letters it is
     * 3, and the fourth option tap writes into box 3.
     */
    int mPointer=0;
    /**
     * Built only when the last box fills and reset to "" after every check, so each check starts
     * from an empty string.
     */
    String answer="";
    MediaPlayer mp;
    /**
     * While true, option and box taps do nothing. It is set once the logo is solved or shown in
     * full, and recomputed from preferences after every fling.
     */
    boolean alreadyAnswered=false;
    /**
     * Receives events from onTouchEvent; its listener turns horizontal flings into logo changes.
     */
    GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_level_one);

        // Both sound players are created once and reused: mp for every tap and correct for a
        // solved logo. Both are released in onDestroy.
        mp=MediaPlayer.create(this,R.raw.blop);
        correct=MediaPlayer.create(this,R.raw.correct);
        gestureObject=new GestureDetectorCompat(this,new MyGestureListener());
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        levelOne=new LevelOne();
        levelTwo=new LevelTwo();
        levelThree=new LevelThree();
        levelFour=new LevelFour();
        levelFive=new LevelFive();
        levelSix=new LevelSix();
        levelSeven=new LevelSeven();
        levelEight=new LevelEight();
        levelNine=new LevelNine();
        levelTen=new LevelTen();

        levelActivity=new LevelActivity();
        currentOptionPos=new ArrayList<>();

        // initializeViews must run before anything touches the view fields.
        // calculateDeviceResolution must run before createBoxes and createOptions, because their
        // view sizes are tenths of deviceWidth.
        initializeViews();
        calculateDeviceResolution();

        mAdView=(AdView)findViewById(R.id.adView);
        // A default ad request loaded into the banner from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every crystal count, solved flag and progress counter in this class is read from this
        // one preferences file and written through this single shared editor.
        preferences=getSharedPreferences("pref",MODE_PRIVATE);
        editor=preferences.edit();

        // The font from assets is passed to fillTopBar together with the top bar views.
        Typeface tf= Typeface.createFromAsset(getAssets(),"fonts/VarelaRound-Regular.ttf");
        levelActivity.fillTopBar(levelsTitle,crystalsTv,crystalImg,tf);
        // The count defaults to 0 when the key was never written, so a new player starts with no
        // crystals and every paid hint is refused until a logo is solved.
        int myCrystals = preferences.getInt("crystals", 0);
        crystalsTv.setText(String.valueOf(myCrystals));
        levelsTitle.setText("Level 1");

        setHintImages();

        // Keys run "level1answered" to "level10answered"; whichLevelAnswered writes them back
        // under the same names.
        level1Answered = preferences.getInt("level1answered", 0);
        level2Answered = preferences.getInt("level2answered", 0);
        level3Answered = preferences.getInt("level3answered", 0);
        level4Answered = preferences.getInt("level4answered", 0);
        level5Answered = preferences.getInt("level5answered", 0);
        level6Answered = preferences.getInt("level6answered", 0);
        level7Answered = preferences.getInt("level7answered", 0);
        level8Answered = preferences.getInt("level8answered", 0);
        level9Answered = preferences.getInt("level9answered", 0);
        level10Answered = preferences.getInt("level10answered", 0);

        // The launching intent must carry the bundle. getExtras returns null when there are no
        // extras, and the next line would then throw inside onCreate.
        Bundle extras=getIntent().getExtras();
        Bitmap bm= extras.getParcelable("icon");                    // Getting icon bitmap
        whichLevel=extras.getInt("whichLevel");
        String answerString=extras.getString("answerStringLevel1");       // Getting answer
        String[] optionsAlphabets= extras.getStringArray("optionsAlphabetsLevel1");      // Getting options
        // This starting index must match the icon and answer passed with it, because the hint
        // buttons and flings later read the level arrays at this index rather than the extras.
        counter= extras.getInt("counter");                          // to know which position is currently

        iconImageView.setImageBitmap(bm);                                        // setting icons
        // The boxes must exist before showAnswerIfAlreadyAnswered writes into them by id.
        // createOptions needs at least 14 option letters, otherwise it throws here.
        createBoxes(answerString);        // Answer is Send in Form of String 'answer'
        // Each tile created here calls optionsOnClick with this same answer string, which it uses
        // for the length and the final comparison.
        createOptions(optionsAlphabets,answerString);

        prepareHintListeners();
        // This runs last. For a logo that is already solved, it greys out the hint buttons
        // prepareHintListeners just wired and fills every box.
        showAnswerIfAlreadyAnswered(answerString);
    }
    /**
     * Reads the screen size in pixels once. Only deviceWidth is used, to size boxes and option
     * tiles.
     */
    public void calculateDeviceResolution()
    {
        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceWidth=displayMetrics.widthPixels;
        deviceHeight=displayMetrics.heightPixels;

    }
    /**
     * Starting images for the four hint buttons; enableHintButtons restores the same ones.
     */
    public void setHintImages()
    {
        fbAsk.setImageResource(R.drawable.greenfb);
        oneWord.setImageResource(R.drawable.oneletter);
        removeWrongsImg.setImageResource(R.drawable.remove);
        showFull.setImageResource(R.drawable.next);
    }
    public void prepareHintListeners()
    {
        // HINT BUTTONS
        showFull.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each hint button opens a confirm dialog. On OK, the answer of the logo now on
                // screen is taken from the current level's myTags[counter] rather than the intent
                // extra, so it stays right after flings. Any exception, such as an index past the
                // array, is printed and the hint is skipped.
                new AlertDialog.Builder(AnswerLevelOne.this)
                        .setMessage("Hint: Show Full Answer\n\nCost: 7 Hints")
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                // A whichLevel outside 1 to 10 matches no case, so OK does
                                // nothing. The 7-crystal cost in the message is only text;
                                // showFullAnswer checks and charges it.
                                switch (whichLevel) {
                                    case 1:
                                        try {
                                            showFullAnswer(levelOne.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 2:
                                        try {
                                            showFullAnswer(levelTwo.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 3:
                                        try {
                                            showFullAnswer(levelThree.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 4:
                                        try {
                                            showFullAnswer(levelFour.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 5:
                                        try {
                                            showFullAnswer(levelFive.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 6:
                                        try {
                                            showFullAnswer(levelSix.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 7:
                                        try {
                                            showFullAnswer(levelSeven.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 8:
                                        try {
                                            showFullAnswer(levelEight.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 9:
                                        try {
                                            showFullAnswer(levelNine.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 10:
                                        try {
                                            showFullAnswer(levelTen.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .show();
            }
        });
        // Reveals the answer's first letter through showFirstLetter.
        oneWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                new AlertDialog.Builder(AnswerLevelOne.this)
                        .setMessage("Hint: Show First Letter\n\nCost: 1 Hint")
                        .setCancelable(true)

                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                // Same level lookup as the show-full dialog. If the player has no
                                // crystal, showFirstLetter returns without any message.
                                switch (whichLevel) {
                                    case 1:
                                        try {
                                            showFirstLetter(levelOne.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 2:
                                        try {
                                            showFirstLetter(levelTwo.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 3:
                                        try {
                                            showFirstLetter(levelThree.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 4:
                                        try {
                                            showFirstLetter(levelFour.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 5:
                                        try {
                                            showFirstLetter(levelFive.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 6:
                                        try {
                                            showFirstLetter(levelSix.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 7:
                                        try {
                                            showFirstLetter(levelSeven.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 8:
                                        try {
                                            showFirstLetter(levelEight.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 9:
                                        try {
                                            showFirstLetter(levelNine.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 10:
                                        try {
                                            showFirstLetter(levelTen.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .show();
            }

        });
        // Blanks every option letter that does not occur in the answer, through removeWrongs.
        removeWrongsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                new AlertDialog.Builder(AnswerLevelOne.this)
                        .setMessage("Hint: Remove all the Wrong Letters\n\nCost: 3 Hints")
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                // Same level switch again. A whichLevel outside 1 to 10 leaves the
                                // options unchanged.
                                switch (whichLevel) {
                                    case 1:
                                        try {
                                            removeWrongs(levelOne.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 2:
                                        try {
                                            removeWrongs(levelTwo.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 3:
                                        try {
                                            removeWrongs(levelThree.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 4:
                                        try {
                                            removeWrongs(levelFour.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 5:
                                        try {
                                            removeWrongs(levelFive.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 6:
                                        try {
                                            removeWrongs(levelSix.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 7:
                                        try {
                                            removeWrongs(levelSeven.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 8:
                                        try {
                                            removeWrongs(levelEight.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 9:
                                        try {
                                            removeWrongs(levelNine.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 10:
                                        try {
                                            removeWrongs(levelTen.myTags[counter]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .show();
            }
        });
    }
    /**
     * The solved flag is stored with the answer string itself as the key and set to 1 by
     * showFullAnswer or optionsOnClick; 0 or a missing key means unsolved. When it is set, input
     * is locked, every hint is greyed out and every box is filled.
     */
    public void showAnswerIfAlreadyAnswered(String answerString)
    {
        if(preferences.getInt(answerString,0) !=0)
        {
            alreadyAnswered=true;
            disableHintButtons();
            // split("") gives one letter per element: "SLACK" gives ["S", "L", "A", "C", "K"], and
            // the five letters go into boxes 0 to 4.
            String[] answerArray=answerString.split("");
            for(int i=0;i<answerArray.length;i++)
            {
                // Box ids start at 0, so element i of the split answer goes into the box
                // createBoxes made at position i.
                TextView tv= (TextView) findViewById(i);
                tv.setText(answerArray[i]);
            }
        }
    }
    // Initializing Main Layout, Also where Icon is to be displayed and Where Answer Box is made and Where Options are created
    public void initializeViews()
    {
        // Caches the fixed layout views. Boxes and option tiles are added into the four containers
        // later, and removed again on each fling.
        iconImageView=(ImageView)findViewById(R.id.icon);
        boxContainer1=(LinearLayout)findViewById(R.id.boxContainer1);
        boxContainer2=(LinearLayout)findViewById(R.id.boxContainer2);
        optionContainer1=(LinearLayout)findViewById(R.id.optionContainer1);
        optionContainer2=(LinearLayout)findViewById(R.id.optionContainer2);
        levelsTitle=(TextView)findViewById(R.id.levelsTitle);
        crystalsTv=(TextView)findViewById(R.id.crystals);
        crystalImg=(ImageView)findViewById(R.id.crystalImage);

        fbAsk=(ImageView)findViewById(R.id.fbAsk);
        oneWord=(ImageView)findViewById(R.id.oneWord);
        removeWrongsImg=(ImageView)findViewById(R.id.removeWrongs);
        showFull=(ImageView)findViewById(R.id.showFull);
    }
    // This Function Creates Boxes a/c to the Answer of the Logo
    public void createBoxes(String answerString)
    {
        // Makes one box per character, so a dot in an answer gets its own box too. Example: a
        // ten-character answer puts boxes 0 to 6 in the first row and boxes 7 to 9 in the second.
        for(int i=0;i<answerString.length();i++)
        {
            if(i<7)
            {
                final TextView ll=createBoxesTextView(i);
                boxContainer1.addView(ll);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // Whichever box is tapped, the last filled box gives its letter back to
                        // the option slot on top of the stack, that box is cleared, and mPointer
                        // steps back by one.
                        if(alreadyAnswered==false) {
                            // The tap sound plays on every box tap, even when there is nothing to
                            // undo.
                            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            mp.start();
                            try {
                                // The top of the stack is the tile the last letter came from; it
                                // gets back the text of box mPointer-1, the last filled box. With
                                // no letter placed the stack is empty, get(-1) throws, and the
                                // empty catch leaves everything unchanged.
                                TextView textView = (TextView) findViewById(currentOptionPos.get(currentOptionPos.size() - 1));
                                TextView lastBox = (TextView) findViewById(mPointer - 1);
                                textView.setText(lastBox.getText().toString());
                                lastBox.setText("");
                                // The pop and the decrement happen together so stack size and
                                // mPointer stay in step, and the next option tap fills the box
                                // just cleared.
                                currentOptionPos.remove(currentOptionPos.size() - 1);
                                mPointer--;
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            }
            else
            {
                // Boxes from index 7 on go into the second row and get the same undo handler.
                final TextView ll=createBoxesTextView(i);
                boxContainer2.addView(ll);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        if(alreadyAnswered==false) {
                            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            mp.start();
                            try {
                                TextView textView = (TextView) findViewById(currentOptionPos.get(currentOptionPos.size() - 1));
                                TextView lastBox = (TextView) findViewById(mPointer - 1);
                                textView.setText(lastBox.getText().toString());
                                lastBox.setText("");
                                currentOptionPos.remove(currentOptionPos.size() - 1);
                                mPointer--;

                            } catch (Exception e)
                            {

                            }
                        }
                    }
                });
            }
        }
    }
    // This Function Creates the 14 option TextViews (ids 100-113) from the given alphabets array
    public void createOptions(String[] optionsAlphabets,final String answerString)
    {
        // Letters 0 to 6 of the array fill tiles 100 to 106 in the first row. An array with fewer
        // than 14 entries throws ArrayIndexOutOfBoundsException out of this method.
        int c=0;
        for(int p=100;p<107;p++)
        {
            // Copied into a final local so each listener keeps its own tile id to push onto
            // currentOptionPos.
            final int optionCounter=p;
            final TextView ll=createOptionsTextView(optionCounter);
            ll.setText(optionsAlphabets[c++]);
            optionContainer1.addView(ll);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // Any exception while handling a tap is ignored, and the steps already done
                    // stay on screen.
                    try{
                    optionsOnClick(ll,view,answerString,optionCounter);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
        }
        // The second row continues reading the array at index 7, filling tiles 107 to 113.
        int ck=7;
        for(int p=107;p<114;p++)
        {
            final int optionCounter=p;
            final TextView ll=createOptionsTextView(optionCounter);
            ll.setText(optionsAlphabets[ck++]);
            optionContainer2.addView(ll);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    try{
                    optionsOnClick(ll,view,answerString,optionCounter);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
        }
    }
    /**
     * Charges 1 crystal and puts the answer's first character into box 0. With zero crystals it
     * returns without changing anything or showing a message.
     */
    public void showFirstLetter(String answerString)
    {
        // Crystals are re-read from preferences, not from crystalsTv, so the stored count decides
        // whether the hint is allowed.
        int crystals=preferences.getInt("crystals",0);
        if(crystals>=1) {
            int ans = 0;
            String[] answerArray = answerString.split("");
            // Letters already placed go back to their options first. Box 0 then gets the first
            // letter, and mPointer becomes 1, so the next option tapped fills box 1.
            for (int j = 0; j < currentOptionPos.size(); j++) {
                // Entry j of the stack is the tile whose letter sits in box j. Example: after B
                // goes into box 0 from tile 104 and C into box 1 from tile 110, B returns to 104
                // and C to 110.
                TextView box = (TextView) findViewById(j);
                ((TextView) findViewById(currentOptionPos.get(j))).setText(box.getText().toString());
                box.setText("");
            }
            // The stack is emptied because no placed letter remains in a box. The first letter in
            // box 0 came from no tile, so a box tap finds nothing to pop and cannot return it.
            currentOptionPos.clear();
            TextView tv = (TextView) findViewById(ans);
            tv.setText(answerArray[ans]);
            mPointer = 1;                                    // show first letter on answer Box1
            // The new count is committed at once and shown from the same value, so screen and
            // storage agree.
            editor.putInt("crystals", crystals - 1);
            editor.commit();
            crystalsTv.setText(String.valueOf(crystals - 1));
            // Only this hint is greyed out; the other hint buttons stay usable.
            oneWord.setEnabled(false);                       // Disabling the HintButton and changing its Picture
            oneWord.setImageResource(R.drawable.greyletter);
        }
    }
    /**
     * Charges 7 crystals to solve the logo outright: it stores the solved flag, raises the level's
     * solved count and writes every character into its box. Unlike a typed answer, it gives no
     * 2-crystal reward and does not call specialLevel.
     */
    public void showFullAnswer(String answerString)
    {
        int crystals=preferences.getInt("crystals",0);
        // Example: with 10 crystals the check passes and 3 remain; with 6, only the toast below
        // appears.
        if(crystals>=7)
        {
            correct.start();
            Toast.makeText(AnswerLevelOne.this, "Correct Answer!", Toast.LENGTH_SHORT).show();
            editor.putInt(answerString, 1);
            // whichLevelAnswered only puts the new count into the editor; the commit two lines
            // down saves it together with the solved flag and the crystals.
            whichLevelAnswered();
            editor.putInt("crystals", crystals - 7);
            editor.commit();
            crystalsTv.setText(String.valueOf(crystals - 7));
            String[] answerArray = answerString.split("");
            // Same split("") indexing as in showAnswerIfAlreadyAnswered: element i goes into box i.
            for (int i = 0; i < answerArray.length; i++)                       //show full answer
            {
                TextView tv = (TextView) findViewById(i);
                tv.setText(answerArray[i]);
            }
            showFull.setEnabled(false);                                     // Disabling the Hint Button and Changing its Picture
            showFull.setImageResource(R.drawable.greynext);
            // Blocks box and option taps for this logo; disableHintButtons then greys out all four
            // buttons.
            alreadyAnswered=true;
            disableHintButtons();
        }
        else
        {
            Toast.makeText(AnswerLevelOne.this,"You do not have enough crystals!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Charges 3 crystals and blanks each option tile whose text equals no character of the answer.
     * Tiles holding answer letters keep them, duplicates included, and tiles emptied by earlier
     * moves stay empty.
     */
    public void removeWrongs(String answerString)
    {
        int crystals=preferences.getInt("crystals",0);
        // With fewer than 3 crystals a toast is shown and nothing is charged.
        if(crystals>=3)
        {
            System.out.println("Answer is => "+answerString);
            String[] answerArray = answerString.split("");
            // Walks all fourteen tile ids, 100 to 113, that createOptions made.
            for(int j=100;j<114;j++)
            {
                boolean isMatched = false;
                TextView tv2 = (TextView) findViewById(j);
                String optionText = tv2.getText().toString();
                // Example: for answer "CAB", tile "Z" equals no element and is emptied, while tile
                // "A" equals one element and is kept.
                for (int i = 0; i < answerArray.length; i++) {       // if that option is not in answer set it to "" else do nothing
                    String answerText = answerArray[i];
                    System.out.println("OptionText => " + optionText + ", answerText=> " + answerText);
                    if (optionText.equals(answerText)) {
                        isMatched = true;
                    }
                }
                    // An empty tile never equals a single-letter element, so it is set to ""
                    // again, which changes nothing.
                    if (isMatched != true) {
                        tv2.setText("");
                    }
            }
            // The 3 crystals are taken even when no tile was blanked.
            crystalsTv.setText(String.valueOf(crystals-3));
            editor.putInt("crystals", crystals-3);
            editor.commit();
            // Only this hint is disabled; the others stay available.
            removeWrongsImg.setEnabled(false);
            removeWrongsImg.setImageResource(R.drawable.greyboom);
        }
        else
        {
            Toast.makeText(AnswerLevelOne.this,"You do not have enough crystals!",Toast.LENGTH_SHORT).show();
        }

    }
    //  The Function of Options onClick method
    public void optionsOnClick(final TextView ll, View view, final String answerString, final int optionCounter)
    {
        // Moves the tapped tile's letter into the next empty box and checks the word when the last
        // box fills. Nothing happens once the logo is solved or shown in full.
        if(alreadyAnswered==false) {
            mp.start();
            String mChar = ll.getText().toString();
            // The box is looked up before the range check. When mPointer already equals the
            // length, this may not be a box, but the check below then keeps it from being used.
            TextView tv = (TextView) findViewById(mPointer);
            // Empty tiles (already moved, or blanked by removeWrongs) are ignored, and so is every
            // tap once all boxes are full.
            if (!mChar.equals("") && mPointer < answerString.length()) {
                mPointer++;
                tv.setText(mChar);
                ll.setText("");
                // Records the source tile so a later box tap can send the letter back there.
                currentOptionPos.add(optionCounter);
                // Example: for answer "CAB" of length 3, the third letter makes mPointer 3, and
                // the word is then read from boxes 0, 1 and 2.
                if(mPointer==answerString.length())
                {
                    for(int j=0;j<answerString.length();j++)
                    {
                        TextView tvm=(TextView) findViewById(j);
                        answer+=tvm.getText().toString();
                    }
                    System.out.println("You typed => "+answer);
                    // The match is exact and case-sensitive, so the letters must be placed in the
                    // answer's order.
                    if(answer.equals(answerString))
                    {
                        correct.start();
                        Toast.makeText(AnswerLevelOne.this, "Correct Answer!", Toast.LENGTH_SHORT).show();
                        editor.putInt(answerString, 1);               // if answer is correct put Answer Boolean value 1
                        whichLevelAnswered();
                        specialLevel(answerString);
                        // Crystals are read after whichLevelAnswered and specialLevel have run.
                        // When specialLevel commits, it also saves the pending solved flag and
                        // level count through the shared editor.
                        int crystals=preferences.getInt("crystals",0);
                        // A correct typed answer earns 2 crystals: 5 stored becomes 7.
                        crystalsTv.setText(String.valueOf(crystals+2));
                        editor.putInt("crystals",crystals+2);
                        editor.commit();
                        // Cleared so the next check, on another logo, starts from an empty string.
                        answer="";
                        alreadyAnswered=true;
                        disableHintButtons();
                        // The swipe tutorial dialog appears only once: after the first correct
                        // typed answer, its flag is set to 1 and committed.
                        if(preferences.getInt("swipeTutorial",0)==0)
                        {
                            showSwipeTutorial();
                            editor.putInt("swipeTutorial",1);
                            editor.commit();
                        }
                    }
                    else
                    {
                        // A wrong word leaves every letter in its box. The player taps boxes to
                        // send letters back one at a time, starting from the last.
                        Toast.makeText(AnswerLevelOne.this, "Wrong Answer!", Toast.LENGTH_SHORT).show();
                        answer="";
                    }
                }
            }
        }

    }
    /**
     * A plain information dialog; OK only closes it.
     */
    public void showSwipeTutorial()
    {
        new AlertDialog.Builder(AnswerLevelOne.this)
                .setMessage("Swipe Left to Go to Next Logo.\n\nYou can also come back to previous logo by swiping right.")
                .setPositiveButton("OK",new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                    }
                })
                .show();
    }
    /**
     * Adds 1 to the stored "specialApps" counter when the solved answer exactly equals one of a
     * fixed set of answer strings; any other answer changes nothing. Each matching branch commits
     * at once.
     */
    public void specialLevel(String answerString)
    {
        // Read once before the comparisons, so a single call adds at most 1.
        int specialApps=preferences.getInt("specialApps",0);
        if(answerString.equals("PLAYSTORE"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("SHOPCLUES"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("SLACK"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("OBV"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("POCKET"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("SEABATTLE"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("FREELANCER"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("SPOTIFY"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("ZENMATE"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("IFUNNY"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("BOBBLE"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("FREECHARGE"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("PRISMA"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("MUSICAL.LY"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("NAUKRI.COM"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("APUSBROWSER"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("DUOLINGO"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("SURFEASY"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("YEPME"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("KMPLAYERVR"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("ESPN"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("STACKOVERFLOW"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("VSCO"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("JIOMUSIC"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
        else if(answerString.equals("FACEAPP"))
        {
            ++specialApps;
            editor.putInt("specialApps",specialApps);
            editor.commit();
        }
    }
    /**
     * Adds 1 to the current level's solved counter and puts it into the editor without committing;
     * both callers commit afterwards. A whichLevel outside 1 to 10 changes nothing.
     */
    public void whichLevelAnswered()
    {
        switch(whichLevel)
        {
            case 1 : ++level1Answered;
                editor.putInt("level1answered", level1Answered);
                break;
            case 2 : ++level2Answered;
                editor.putInt("level2answered", level2Answered);
                break;
            case 3 : ++level3Answered;
                editor.putInt("level3answered", level3Answered);
                break;
            case 4 : ++level4Answered;
                editor.putInt("level4answered", level4Answered);
                break;
            case 5 : ++level5Answered;
                editor.putInt("level5answered", level5Answered);
                break;
            case 6 : ++level6Answered;
                editor.putInt("level6answered", level6Answered);
                break;
            case 7 : ++level7Answered;
                editor.putInt("level7answered", level7Answered);
                break;
            case 8 : ++level8Answered;
                editor.putInt("level8answered", level8Answered);
                break;
            case 9 : ++level9Answered;
                editor.putInt("level9answered", level9Answered);
                break;
            case 10 : ++level10Answered;
                editor.putInt("level10answered", level10Answered);
                break;

        }
    }
    /**
     * Builds one option tile with the given id, sized a tenth of the screen width plus 10 px.
     * Example: a 1080 px wide screen gives 118 px square tiles with a 10 px end margin.
     */
    public TextView createOptionsTextView(int optionCounter)
    {
        TextView ll = new TextView(this);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(deviceWidth / 10 + 10, deviceWidth / 10 + 10);
        llp.setMarginEnd(10);
        ll.setId(optionCounter);
        ll.setLayoutParams(llp);
        // getDrawable with a theme exists only from API 21 on, so older devices use the
        // one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            ll.setBackground(getResources().getDrawable(R.drawable.option_border,getTheme()));
        }
        else
            ll.setBackground(getResources().getDrawable(R.drawable.option_border));
        ll.setGravity(Gravity.CENTER);
        ll.setTextSize(20);
        ll.setTextColor(Color.BLACK);
        ll.setTypeface(null,Typeface.BOLD);
        return ll;
    }
    /**
     * Builds one answer box, a tenth of the screen width square. Example: on 1080 px, boxes are
     * 108 px, and a full row of seven with 10 px margins takes 826 px.
     */
    public TextView createBoxesTextView(int i)
    {
        TextView ll = new TextView(this);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(deviceWidth / 10, deviceWidth / 10);
        llp.setMarginEnd(10);
        ll.setLayoutParams(llp);
        // The id must equal the character index, because showAnswerIfAlreadyAnswered,
        // optionsOnClick, showFirstLetter and the box taps all find boxes by findViewById(index).
        ll.setId(i);                                              // setting an id
        ll.setTextColor(Color.WHITE);
        // The padding puts the letter inside the box's drawn border.
        ll.setPadding(12, 0, 10, 3);
        ll.setTextSize(20);
        ll.setTypeface(null, Typeface.BOLD);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            ll.setBackground(getResources().getDrawable(R.drawable.answer_border,getTheme()));

        }
        else
            ll.setBackground(getResources().getDrawable(R.drawable.answer_border));
        return ll;
    }

    @Override
    protected void onDestroy()
    {
        // Frees both players created in onCreate; a tap arriving after this point would use a
        // released player.
        mp.release();
        correct.release();
        super.onDestroy();
    }

    // Function for back Button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens the current level's list activity with NEW_TASK and CLEAR_TASK, which clears
        // the existing task. super then handles the key as usual. Any other key goes straight to
        // super.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            switch(whichLevel)
            {
                case 1 :
                    Intent intent=new Intent(this, LevelOne.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 2:
                    intent=new Intent(this, LevelTwo.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 3:
                    intent=new Intent(this, LevelThree.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 4:
                    intent=new Intent(this, LevelFour.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 5:
                    intent=new Intent(this, LevelFive.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 6:
                    intent=new Intent(this, LevelSix.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 7:
                    intent=new Intent(this, LevelSeven.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 8:
                    intent=new Intent(this, LevelEight.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 9:
                    intent=new Intent(this, LevelNine.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case 10:
                    intent=new Intent(this, LevelTen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Touches that no child view consumes reach this method, and each is handed to the gesture
     * detector so that flings are recognized.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)         // passes touches to the gesture detector
    {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * The direction depends only on the x positions of the start and end events; velocity is
         * ignored, and a fling with equal x changes nothing.
         */
        @Override
        public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velx, float vely)
        {
            // A finger moving right goes to the previous logo.
            if(motionEvent2.getX()>motionEvent1.getX())
            {
                try {
                    // The new logo is looked up before anything is cleared. An index past either
                    // end of the level's arrays throws, and the catch puts counter back, so the
                    // logo on screen stays as it was.
                    counter--;
                    String answerString = answerOnSwipe();
                    String[] optionsAlphabets = optionsOnSwipe();
                    // The next letter must go into box 0 of the new logo, so the pointer and the
                    // stack are reset before anything is rebuilt.
                    mPointer=0;
                    currentOptionPos.clear();
                    boxContainer1.removeAllViews();
                    boxContainer2.removeAllViews();
                    optionContainer1.removeAllViews();
                    optionContainer2.removeAllViews();
                    bringIconOnSwipe();

                    createBoxes(answerString);
                    createOptions(optionsAlphabets,answerString);



                    alreadyAnswered=true;
                    // Same solved check as showAnswerIfAlreadyAnswered: a nonzero value locks
                    // input and fills the boxes. Otherwise input and all four hint buttons are
                    // switched back on for the new logo.
                    if(preferences.getInt(answerString,0) !=0)
                    {
                        alreadyAnswered=true;
                        disableHintButtons();
                        String[] answerArray=answerString.split("");
                        for(int i=0;i<answerArray.length;i++)
                        {
                            TextView tv= (TextView) findViewById(i);
                            tv.setText(answerArray[i]);
                        }
                    }
                    else
                    {
                        alreadyAnswered=false;
                        enableHintButtons();
                    }
                }
                catch (Exception e)
                {
                    // Undoes the decrement so counter still points at the logo that is on screen.
                    counter++;
                }
            }
            else if(motionEvent2.getX()<motionEvent1.getX())
            {
                try {
                    // A finger moving left goes to the next logo. Past the last logo,
                    // answerOnSwipe throws before any view is removed, and the catch restores
                    // counter.
                    counter++;
                    String answerString = answerOnSwipe();
                    String[] optionsAlphabets = optionsOnSwipe();
                    mPointer=0;
                    currentOptionPos.clear();
                    boxContainer1.removeAllViews();
                    boxContainer2.removeAllViews();
                    optionContainer1.removeAllViews();
                    optionContainer2.removeAllViews();
                    bringIconOnSwipe();
                    createBoxes(answerString);
                    createOptions(optionsAlphabets,answerString);
                    if(preferences.getInt(answerString,0) !=0)
                    {
                        alreadyAnswered=true;
                        disableHintButtons();
                        String[] answerArray=answerString.split("");
                        for(int i=0;i<answerArray.length;i++)
                        {
                            TextView tv= (TextView) findViewById(i);
                            tv.setText(answerArray[i]);
                        }
                    }
                    else
                    {
                        alreadyAnswered=false;
                        enableHintButtons();
                    }
                }
                catch (Exception e)
                {
                    // Restores counter after a failed move forward.
                    counter--;
                }
            }
            // The fling is always reported as handled, even when the index ran out of range.
            return true;
        }
    }
    /**
     * Re-enables the four hint buttons and restores their normal images; called when a fling lands
     * on an unsolved logo.
     */
    public void enableHintButtons()
    {
        showFull.setEnabled(true);
        oneWord.setEnabled(true);
        removeWrongsImg.setEnabled(true);
        fbAsk.setEnabled(true);
        showFull.setImageResource(R.drawable.next);
        oneWord.setImageResource(R.drawable.oneletter);
        removeWrongsImg.setImageResource(R.drawable.remove);
        fbAsk.setImageResource(R.drawable.greenfb);
    }
    /**
     * Disables and greys out all four hint buttons; called whenever a logo is solved, shown in
     * full or reached already solved.
     */
    public void disableHintButtons()
    {
        showFull.setEnabled(false);
        oneWord.setEnabled(false);
        removeWrongsImg.setEnabled(false);
        fbAsk.setEnabled(false);
        showFull.setImageResource(R.drawable.greynext);
        oneWord.setImageResource(R.drawable.greyletter);
        removeWrongsImg.setImageResource(R.drawable.greyboom);
        fbAsk.setImageResource(R.drawable.greyfb);
    }
    /**
     * Sets the icon from the current level's resource id array at counter. onCreate shows the
     * bitmap from the intent instead. A whichLevel outside 1 to 10 leaves the old icon.
     */
    public void bringIconOnSwipe()
    {
        switch (whichLevel) {
            case 1:
                iconImageView.setImageResource(levelOne.myIcons[counter]);
                break;
            case 2:
                iconImageView.setImageResource(levelTwo.myIcons[counter]);
                break;
            case 3:
                iconImageView.setImageResource(levelThree.myIcons[counter]);
                break;
            case 4:
                iconImageView.setImageResource(levelFour.myIcons[counter]);
                break;
            case 5:
                iconImageView.setImageResource(levelFive.myIcons[counter]);
                break;
            case 6:
                iconImageView.setImageResource(levelSix.myIcons[counter]);
                break;
            case 7:
                iconImageView.setImageResource(levelSeven.myIcons[counter]);
                break;
            case 8:
                iconImageView.setImageResource(levelEight.myIcons[counter]);
                break;
            case 9:
                iconImageView.setImageResource(levelNine.myIcons[counter]);
                break;
            case 10:
                iconImageView.setImageResource(levelTen.myIcons[counter]);
                break;
        }
    }
    /**
     * Returns the answer at counter in the current level. An index outside the array throws
     * ArrayIndexOutOfBoundsException, and the fling handler relies on that throw to stop at either
     * end.
     */
    public String answerOnSwipe()
    {
        String answerString;
        if(whichLevel==1)
        {
            answerString=levelOne.myTags[counter];
        }
        else if(whichLevel==2)
        {
            answerString=levelTwo.myTags[counter];
        }
        else if(whichLevel==3)
        {
            answerString=levelThree.myTags[counter];
        }
        else if(whichLevel==4)
        {
            answerString=levelFour.myTags[counter];
        }
        else if(whichLevel==5)
        {
            answerString=levelFive.myTags[counter];
        }
        else if(whichLevel==6)
        {
            answerString=levelSix.myTags[counter];
        }
        else if(whichLevel==7)
        {
            answerString=levelSeven.myTags[counter];
        }
        else if(whichLevel==8)
        {
            answerString=levelEight.myTags[counter];
        }
        else if(whichLevel==9)
        {
            answerString=levelNine.myTags[counter];
        }
        else if(whichLevel==10)
        {
            answerString=levelTen.myTags[counter];
        }
        else
        {
            // Any whichLevel outside 1 to 10 falls back to level ten's answers.
            answerString=levelTen.myTags[counter];
        }
        return answerString;
    }
    /**
     * The same lookup for option letters; every level object keeps them in a field named
     * optionsAlphabetsLevel1.
     */
    public String[] optionsOnSwipe()
    {
        String[] optionsAlphabets;
        if(whichLevel==1)
        {
            optionsAlphabets=levelOne.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==2)
        {
            optionsAlphabets=levelTwo.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==3)
        {
            optionsAlphabets=levelThree.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==4)
        {
            optionsAlphabets=levelFour.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==5)
        {
            optionsAlphabets=levelFive.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==6)
        {
            optionsAlphabets=levelSix.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==7)
        {
            optionsAlphabets=levelSeven.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==8)
        {
            optionsAlphabets=levelEight.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==9)
        {
            optionsAlphabets=levelNine.optionsAlphabetsLevel1[counter];
        }
        else if(whichLevel==10)
        {
            optionsAlphabets=levelTen.optionsAlphabetsLevel1[counter];
        }
        else
        {
            // Level ten is the fallback here as well, so answers and options always come from the
            // same level.
            optionsAlphabets=levelTen.optionsAlphabetsLevel1[counter];
        }
        return optionsAlphabets;
    }
}
