/*
 * Shows a level-four grid of app icons and sends a tap on any icon to the answer screen.
 * `onCreate` loads the icon and answer lists, fills the top bar with the saved crystal count and
 * measures the screen. It then calls `calculateRowsLevel1`, which adds rows of icons to the root
 * layout, advancing the shared `appNumber` index for each icon placed. Each icon carries its
 * answer word and option letters as view tags, and shows a tick when the preference keyed by that
 * word is nonzero. Pressing back opens `LevelActivity`.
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
 * Activity whose per-icon data lives in parallel structures: `icons`, `tags` and the rows of
 * `optionsAlphabetsLevel1` are all read at the same index.
 */
public class LevelFour extends Activity {

    ArrayList<Integer> icons,iconsLevel2;
    /**
     * Index of the next icon to place, shared by every recursive call of `calculateRowsLevel1`. It
     * starts at 0 and grows by one per icon, so one layout pass per instance walks the lists from
     * 0 to `icons.size() - 1`.
     */
    int appNumber;
    int appNumberLevel2;
    ArrayList<String> tags,tagsLevel2;
    SharedPreferences preferences;
    LevelActivity levelActivity;
    TextView levelsTitle;
    TextView crystals;
    ImageView crystalImg;
    LinearLayout activityLevelFour;
    public  int deviceHeight;
    public  int deviceWidth;
    /**
     * One row of letters per icon, in the same order as `tags`. The row at `appNumber` is attached
     * to that icon and passed to `AnswerLevelOne` as its letter options, so adding or reordering
     * an icon needs a matching row here.
     */
    String[][] optionsAlphabetsLevel1={
            {"H","T","U","N","P","S","A","T","A","U","H","R","P","C"},
            {"P","M","K","T","L","T","L","E","E","A","I","E","I","R",},
            {"W","M","R","Y","A","H","O","N","T","L","A","E","K","M"},
            {"T","J","L","N","P","N","F","A","A","Y","R","C","Z","S"},
            {"R","E","S","E","T","A","H","Y","W","R","E","M","'","W"},
            {"P","I","I","L","C","D","R","M","G","L","O","N","A","S"},
            {"H","T","R","I","C","R","F","D","A","I","E","R","F","O"},
            {"S","T","Y","R","C","P","G","K","A","E","P","A","L","E"},
            {"T","A","R","E","G","F","S","R","E","P","D","S","T","E"},
            {"H","F","H","E","C","D","N","T","U","N","A","K","M","S"},
            {"H","P","R","G","C","R","R","E","F","U","A","E","N","E"},
            {"A","B","O","J","T","H","R","N","P","Z","Q","H","P","L"},
            {"T","Y","R","C","I","P","L","A","S","O","R","M","O","G"},
            {"2","B","P","R","A","T","E","P","Y","S","0","9","V","T"},
            {"L","I","R","S","I","A","A","J","U","P","F","N","T","N"},
            {"D","D","Q","E","R","A","S","Y","I","O","J","E","U","R"},
            {"Q","A","G","U","O","P","D","P","Z","L","I","N","A","O"},
            {"R","N","L","G","B","K","E","A","B","O","I","I","H","B"},
            {"B","R","B","O","F","H","Z","N","E","Y","O","B","B","R"},
            {"U","S","T","U","A","P","G","O","D","V","N","L","H","J"},
            {"K","R","I","R","U","F","M","A","K","N","R","Y","N","E"},
            {"L","R","O","I","H","A","B","K","L","D","P","C","F","E"},
            {"T","I","M","E","A","B","K","R","B","O","F","H","O","C"},
            {"P","P","A","S","R","Y","F","A","I","N","T","R","V","L"},
            {"T","K","A","E","L","B","S","B","K","R","I","G","R","B"},
            {"R","B","S","D","A","E","G","I","P","R","I","G","S","H"},
            {"F","E","I","G","R","S","S","E","C","L","N","V","B","E"},
            {"U","J","I","E","D","P","C","S","T","2","S","A","4","I"},
            {"M","E","A","L","M","A","M","K","J","I","Y","H","R","E"},
            {"O","X","T","U","Z","N","E","T","H","N","R","O","O","I"}
    };

    String[] myTags ={"TUTUAPP","LITTLEEMPIRE","MEKORAMA","FANCYPANTS","WHERE'SMYWATER","MAGICPIN","TRAFFICRIDER",
            "APPYGEEK","SPEEDTEST","SKETCHMAN","FREECHARGE","TAPZO","PRISMA","9APPS","FRUITNINJA","SQUAREDROID",
            "APPLOGOQUIZ","BOBBLE","ROBBERYBOB","HANGOUTS","IFUNNY","FLIPBOARD","BOOMBEACH","TVFPLAY","BIGBASKET",
            "BADPIGGIES","VIBER","JUST2PICS","MAJERMAHYEM","HOTORNOT"};

    int[] myIcons = {R.drawable.tutuapp,R.drawable.littleempire,R.drawable.mekorama,R.drawable.fancypants,
            R.drawable.wheresmywater,R.drawable.magicpin,R.drawable.trafficrider,R.drawable.appygeek,R.drawable.speedtest,
            R.drawable.sketchman,R.drawable.freecharge,R.drawable.tapzo,R.drawable.prisma,R.drawable.nineapps,
            R.drawable.fruitninja,R.drawable.squaredroid,R.drawable.applogoquiz,R.drawable.bobble,R.drawable.robberybob,
            R.drawable.hangouts,R.drawable.ifunny,R.drawable.flipboard,R.drawable.boombeach,R.drawable.tvfplay,R.drawable.bigbasket,
            R.drawable.badpiggies,R.drawable.viber,R.drawable.justtwopics,R.drawable.majormahyem,R.drawable.hotornot
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The level-two layout is reused, so the container this screen fills is looked up by the
        // `activity_level_two` id.
        setContentView(R.layout.activity_level_two);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityLevelFour = findViewById(R.id.activity_level_two);
        // Holds the crystal total under "crystals" and, under each answer word, a nonzero int once
        // that icon counts as solved.
        preferences = getSharedPreferences("pref",MODE_PRIVATE);
        // Both lists must be filled before `calculateRowsLevel1` runs, because it indexes them by
        // `appNumber`.
        fillIcons();
        fillITags();
        levelActivity = new LevelActivity();
        levelsTitle = findViewById(R.id.levelsTitle);
        crystals = findViewById(R.id.crystals);
        crystalImg = findViewById(R.id.crystalImage);
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/VarelaRound-Regular.ttf");
        // A fresh `LevelActivity` object is used only for its `fillTopBar` helper, which is given
        // this screen's title, crystal views and the loaded font.
        levelActivity.fillTopBar(levelsTitle,crystals,crystalImg,tf);
        // Falls back to 0 crystals when nothing has been stored yet.
        int myCrystals = preferences.getInt("crystals",0);
        crystals.setText(String.valueOf(myCrystals));
        levelsTitle.setText("Level 4");

        // The pixel width measured here sizes every icon, row and margin built below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // `icons` has 30 entries, so the layout pass starts with rows = 30 and counter = 0.
        calculateRowsLevel1(icons.size(),0);

    }

    // Lays out icons in full rows of four, recursing until the remainder fits in a last, narrower row.
    public void calculateRowsLevel1(int rows,int counter){

        // Full rows span the screen width and are one icon tall. For example, on a 1080-pixel-wide
        // screen each row is 180 px high with a 108 px top margin.
        final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,deviceWidth/6);
        llp.topMargin = deviceWidth/10;
        // The last row is only half the screen wide (540 px at a width of 1080), which keeps its
        // few icons grouped toward the start.
        final LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(deviceWidth/2,deviceWidth/6);
        llp2.topMargin = deviceWidth/10;

        // Only a count strictly above four gets a full row. Tracing 30 icons: 30, 26, 22, 18, 14,
        // 10 and 6 each produce a row of four, then 2 falls through to the final row. A remainder
        // of exactly four would also land in the half-width row.
        if(rows>4){
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);
            for(int i=0;i<4;i++){
                final ImageView tick = new ImageView(this);
                // The 40×40 px tick gets a negative left margin of a twentieth of the width (−54
                // px at 1080), so it is pulled back over the corner of the icon beside it.
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);
                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // `appNumber` picks the icon, its answer word and its letter row together, so all
                // three stay aligned.
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1,tags.get(appNumber));
                // The tags are read back from the clicked view in `onClick`, so each listener gets
                // its own icon's data without holding the index.
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);
                final LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                // An answer word that has never been stored reads as 0 and leaves the tick hidden.
                if(preferences.getInt(tags.get(appNumber),0)!=0){
                    tick.setVisibility(View.VISIBLE);
                }
                // `counter` keeps changing in the loop, so its current value is copied into `c`
                // for the listener to capture. Because both start at 0, `c` matches the icon's
                // `appNumber`.
                int c = counter;
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The drawing cache turns the icon as currently drawn into a `Bitmap`,
                        // which is sent to the answer screen under "icon".
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();
                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String optionsAlphabetsLevel1[] = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras = new Bundle();
                        extras.putParcelable("icon",image);
                        Intent intent = new Intent(LevelFour.this,AnswerLevelOne.class);
                        intent.putExtras(extras);
                        // Along with the position, the answer screen receives level 4, the answer
                        // word and the letter options.
                        intent.putExtra("counter",c);
                        intent.putExtra("whichLevel",4);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(intent);

                    }
                });
                // Advancing here, after the tags and listener are set, means the next loop pass or
                // recursive call reads the following icon.
                appNumber++;
            }


            // Rows are appended in order, so the root container lists them top to bottom in the
            // same order as the lists.
            activityLevelFour.addView(ll);

            // `counter` is passed on so positions keep counting across rows instead of restarting
            // at 0 in each row.
            calculateRowsLevel1(rows-4,counter);
        }else{
            // This branch handles the last 1 to 4 icons, or the whole set if there are four or
            // fewer. It does not recurse, so it ends the layout pass.
            LinearLayout ll2 = new LinearLayout(this);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setLayoutParams(llp2);
            // Unlike full rows, these icon views set no gravity, and this row gets no white
            // background.
            for(int i=0;i<rows;i++){
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin = -deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);
                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1,tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1,optionsAlphabetsLevel1[appNumber]);
                System.out.println("29 tag =>"+tags.get(appNumber));
                final LinearLayout myLayout = new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth/6, deviceWidth/6);
                myViewParams.weight = 0.25f;
                myLayout.setLayoutParams(myViewParams);
                ll2.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                if(preferences.getInt(tags.get(appNumber),0)!=0){
                    tick.setVisibility(View.VISIBLE);
                }
                // The same capture as in full rows applies, so for 30 icons the two icons in this
                // row get positions 28 and 29.
                int c = counter;
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();
                        String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
                        String optionsAlphabetsLevel1[] = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras = new Bundle();
                        extras.putParcelable("icon",image);
                        Intent intent = new Intent(LevelFour.this,AnswerLevelOne.class);
                        intent.putExtras(extras);
                        intent.putExtra("counter",c);
                        intent.putExtra("whichLevel",4);
                        intent.putExtra("answerStringLevel1",answerStringLevel1);
                        intent.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(intent);
                    }
                });
                appNumber++;
            }

            // Nothing is added after this row, so with 30 icons the screen holds eight rows: seven
            // with four icons and one with two.
            activityLevelFour.addView(ll2);

        }



    }

    /**
     * Builds the drawable ids in display order. Position i must match `tags` at i and
     * `optionsAlphabetsLevel1[i]`.
     */
    public void fillIcons(){
        icons = new ArrayList<Integer>();
        icons.add(R.drawable.tutuapp);
        icons.add(R.drawable.littleempire);
        icons.add(R.drawable.mekorama);
        icons.add(R.drawable.fancypants);
        icons.add(R.drawable.wheresmywater);
        icons.add(R.drawable.magicpin);
        icons.add(R.drawable.trafficrider);
        icons.add(R.drawable.appygeek);
        icons.add(R.drawable.speedtest);
        icons.add(R.drawable.sketchman);
        icons.add(R.drawable.freecharge);
        icons.add(R.drawable.tapzo);
        icons.add(R.drawable.prisma);
        icons.add(R.drawable.nineapps);
        icons.add(R.drawable.fruitninja);
        icons.add(R.drawable.squaredroid);
        icons.add(R.drawable.applogoquiz);
        icons.add(R.drawable.bobble);
        icons.add(R.drawable.robberybob);
        icons.add(R.drawable.hangouts);
        icons.add(R.drawable.ifunny);
        icons.add(R.drawable.flipboard);
        icons.add(R.drawable.boombeach);
        icons.add(R.drawable.tvfplay);
        icons.add(R.drawable.bigbasket);
        icons.add(R.drawable.badpiggies);
        icons.add(R.drawable.viber);
        icons.add(R.drawable.justtwopics);
        icons.add(R.drawable.majormahyem);
        icons.add(R.drawable.hotornot);
    }

    /**
     * Each answer word serves two purposes: it is the text sent to the answer screen, and it is
     * the preference key checked for the solved tick. Renaming a word therefore drops its saved
     * tick.
     */
    public void fillITags(){
        tags = new ArrayList<String>();
        tags.add("TUTUAPP");
        tags.add("LITTLEEMPIRE");
        tags.add("MEKORAMA");
        tags.add("FANCYPANTS");
        tags.add("WHERE'SMYWATER");
        tags.add("MAGICPIN");
        tags.add("TRAFFICRIDER");
        tags.add("APPYGEEK");
        tags.add("SPEEDTEST");
        tags.add("SKETCHMAN");
        tags.add("FREECHARGE");
        tags.add("TAPZO");
        tags.add("PRISMA");
        tags.add("9APPS");
        tags.add("FRUITNINJA");
        tags.add("SQUAREDROID");
        tags.add("APPLOGOQUIZ");
        tags.add("BOBBLE");
        tags.add("ROBBERYBOB");
        tags.add("HANGOUTS");
        tags.add("IFUNNY");
        tags.add("FLIPBOARD");
        tags.add("BOOMBEACH");
        tags.add("TVFPLAY");
        tags.add("BIGBASKET");
        tags.add("BADPIGGIES");
        tags.add("VIBER");
        tags.add("JUST2PICS");
        tags.add("MAJERMAHYEM");
        tags.add("HOTORNOT");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the level list as a new activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LevelFour.this,LevelActivity.class);
            startActivity(intent);
        }
        // The event still goes to the default handling, so the key is processed normally after the
        // level list is started.
        return super.onKeyDown(keyCode, event);
    }
}
