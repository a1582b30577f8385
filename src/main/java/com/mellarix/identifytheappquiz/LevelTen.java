/*
 * Shows level 10 of the app-icon quiz as a grid of thirty icons, and opens the answer screen for
 * whichever icon is tapped. onCreate fills the parallel icon and tag lists and sets up the top bar
 * from stored preferences. It then measures the screen and only after that calls
 * calculateRowsLevel1, which lays out rows of four by calling itself until four or fewer icons
 * remain. The running appNumber field indexes icons, tags and optionsAlphabetsLevel1 together, so
 * all three must keep the same length and order. Each tap sends the icon's bitmap, its grid
 * position, its answer and its letter options to AnswerLevelOne.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class LevelTen extends Activity {
    ArrayList<Integer> icons;
    ArrayList<Integer> iconsLevel2;
    ArrayList<String> tags;
    ArrayList<String> tagsLevel2;
    /**
     * Index of the next icon to place. It starts at zero, rises once per cell in
     * calculateRowsLevel1 and is never reset, so the grid can be laid out only once per instance;
     * a second pass would start at 30.
     */
    int appNumber;
    int appNumberLevel2;
    /*
     * Options Contains the default options as AlphabetButtons
     */
    String[][] optionsAlphabetsLevel1={{"L","2","A","C","Y","M","T","N","E","A","T","K","E","L"},
            {"L","G","S","N","R","I","A","F","E","P","G","Y","R","G"},
            {"G","G","H","N","W","S","A","P","B","O","I","W","R","L"},
            {"T","J","A","Y","A","D","O","R","E","W","I","M","O","N"},
            {"O","M","N","T","D","C","R","B","M","A","O","Q","R","E"},
            {"T","S","E","S","B","T","A","Q","O","U","H","C","E","R"},
            {"E","S","A","N","M","U","R","K","L","I","T","E","A","R"},
            {"E","L","O","F","E","C","M","D","O","A","M","R","N","I"},
            {"T","S","S","L","A","C","C","E","H","M","T","U","A","R"},
            {"N","N","1","U","B","D","R","Z","R","L","O","B","E","E"},
            {"E","B","P","N","I","A","T","S","H","Y","R","E","U","P"},
            {"L","R","W","L","P","E","C","W","P","D","N","O","T","Z"},
            {"G","F","P","S","A","E","K","F","L","I","C","U","A","P"},
            {"Y","A","F","A","I","M","Y","G","Y","H","E","L","X","T"},
            {"K","4","V","R","B","E","2","D","C","A","T","O","L","S"},
            {"O","M","N","B","I","I","X","S","T","E","A","E","L","R"},
            {"L","C","T","F","O","A","W","D","R","H","Y","H","E","C"},
            {"D","E","R","A","P","T","O","N","G","A","S","O","P","R"},
            {"F","U","R","O","R","H","N","N","Y","T","L","F","E","I"},
            {"Z","D","P","G","B","O","E","T","L","D","P","U","Z","W"},
            {"P","Q","O","Y","H","N","E","O","G","B","Z","E","S","W"},
            {"W","T","I","F","E","F","O","H","O","S","R","T","A","U"},
            {"O","L","E","D","T","I","J","A","O","U","K","R","U","N"},
            {"P","L","E","A","V","L","P","L","A","O","Y","H","I","L"},
            {"T","I","A","Z","N","P","A","O","D","L","A","T","P","M"},
            {"N","T","R","Y","L","A","I","S","P","D","P","C","V","Q"},
            {"H","R","L","A","T","Y","L","A","E","J","O","L","B","L"},
            {"S","A","F","M","U","O","C","B","R","J","C","E","I","I"},
            {"I","R","L","N","A","N","P","E","P","P","E","U","P","G"},
            {"A","D","L","B","S","N","T","M","L","O","R","E","U","S"}};
    int[] myIcons={R.drawable.nykaa,R.drawable.fragger,R.drawable.grabon,R.drawable.ada,R.drawable.moderncombat,R.drawable.beastquest,
            R.drawable.kinermaster,R.drawable.filecommander,R.drawable.castlecash,R.drawable.loadrunnerone,
            R.drawable.snaptube,R.drawable.downwell,R.drawable.faceapp,R.drawable.mygalaxy,R.drawable.vectortwo,
            R.drawable.axismobile,R.drawable.worldchef,R.drawable.agoda,R.drawable.frontlinefury,R.drawable.topbuzz,
            R.drawable.hooq,R.drawable.fishoutofwater,R.drawable.ike,R.drawable.appvalley,R.drawable.madlipz,
            R.drawable.cats,R.drawable.rolltheball,R.drawable.jiomusic,R.drawable.neelinguapp,R.drawable.stormblades};
    String[] myTags={"NYKAA","FRAGGER","GRABON","ADA","MODERNCOMBAT","BEASTQUEST","KINERMASTER","FILECOMMANDER","CASTLECASH",
            "LODERUNNER1","SNAPTUBE","DOWNWELL","FACEAPP","MYGALAXY","VECTOR2","AXISMOBILE","WORLDCHEF","AGODA","FRONTLINEFURY","TOPBUZZ",
            "HOOQ","FISHOUTOFWATER","IKE","APPVALLEY","MADLIPZ","CATS",
            "ROLLTHEBALL","JIOMUSIC","NEELINGUAPP","STORMBLADES"};

    /**
     * Created directly with new in onCreate, only so that fillTopBar can be called on this
     * screen's top-bar views and font.
     */
    LevelActivity levelActivity;            // TopBar
    /**
     * The private "pref" store. It is read for the crystal total and, under each app's tag string,
     * for whether that icon shows a tick.
     */
    SharedPreferences preferences;
    /**
     * Set in onCreate before any row is built. Every row, icon and margin size in
     * calculateRowsLevel1 is a fraction of deviceWidth.
     */
    public int deviceHeight,deviceWidth;
    TextView levelsTitle,crystals;
    ImageView crystalImg;
    /**
     * Root vertical container that receives each row in the order the rows are built.
     */
    LinearLayout activityLevelTen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_two);
        //hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityLevelTen=(LinearLayout)findViewById(R.id.activity_level_two);        //Layout

        preferences=getSharedPreferences("pref", Context.MODE_PRIVATE);

        //fill level with icons and answers
        fillIcons();
        // Both lists must be filled before calculateRowsLevel1 runs, since it takes icons.size()
        // as its starting count and reads tags at the same index.
        fillITags();

        // TopBar Start
        levelActivity=new LevelActivity();
        levelsTitle=(TextView)findViewById(R.id.levelsTitle);
        crystals=(TextView)findViewById(R.id.crystals);
        crystalImg=(ImageView)findViewById(R.id.crystalImage);
        //get font from assets
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        levelActivity.fillTopBar(levelsTitle,crystals,crystalImg,tf);
        // Falls back to 0 crystals when the key has never been written.
        int myCrystals=preferences.getInt("crystals", 0);
        crystals.setText(String.valueOf(myCrystals));
        levelsTitle.setText("Level 10");
        // TopBar End

        //Getting device height,width
        DisplayMetrics displayMetrics=new DisplayMetrics();
        // Gives the display size in pixels. These fields must be set before the layout call below,
        // or every size derived from deviceWidth would be zero.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight=displayMetrics.heightPixels;
        deviceWidth=displayMetrics.widthPixels;

        // Starts the recursive layout with all thirty icons and position 0. With 30 icons the
        // calls see 30, 26, 22, 18, 14, 10 and 6, each placing a full row of four, and then 2,
        // which becomes a last row of two: 7 × 4 + 2 = 30.
        calculateRowsLevel1(icons.size(),0);
    }

    /**
     * Adds one row for the next icons and recurses on the rest. rows is the number of icons still
     * to place, not a count of rows, and counter is the grid position of the first icon in this
     * call, kept in step with appNumber. With deviceWidth 1080, rows are 180 px high with a 108 px
     * top margin, the last row is 540 px wide, and each icon cell is 180 by 180.
     */
    public void calculateRowsLevel1(int rows,int counter){
        LinearLayout.LayoutParams llp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,deviceWidth/6);
        llp.topMargin=deviceWidth/10;
        LinearLayout.LayoutParams llp2=new LinearLayout.LayoutParams(deviceWidth/2,deviceWidth/6);
        llp2.topMargin=deviceWidth/10;
        // Only full rows get a white background and parent width. The last row, with four or fewer
        // icons, uses the half-width params from llp2 instead.
        if(rows>4){
            final LinearLayout ll=new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.WHITE);
            ll.setLayoutParams(llp);

            // Each pass builds one cell: a 40 by 40 px tick that starts invisible, the icon, and a
            // wrapper layout holding both side by side.
            for(int i=0;i<4;i++){
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2=new LinearLayout.LayoutParams(40,40);
                // A negative left margin of one twentieth of the width (54 px at 1080) pulls the
                // tick back over the icon's right edge. Without it the tick would sit outside the
                // cell, which is exactly one icon wide.
                imageViewParams2.leftMargin=-deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);
                final ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams=new LinearLayout.LayoutParams(deviceWidth/6,deviceWidth/6);
                imageViewParams.gravity=Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                // The answer and letter options are stored on the view as keyed tags, so the click
                // handler reads them from the tapped view. By the time of the click, appNumber has
                // already moved past this icon.
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
                final LinearLayout myLayout=new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams=new LinearLayout.LayoutParams(deviceWidth/6,deviceWidth/6);
                // Weight 0.25 lets the four cells share any spare width of the full-width row
                // evenly.
                myViewParams.weight=0.25f;

                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                // Any nonzero value stored under this app's tag shows the tick. A missing key
                // reads as 0 and keeps the tick hidden.
                if(preferences.getInt(tags.get(appNumber),0)!=0){
                    tick.setVisibility(View.VISIBLE);
                }
                // c freezes this icon's position for the listener, while counter keeps rising and
                // is passed on to the next recursive call.
                final int c=counter;
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The drawing cache gives a Bitmap of the icon as drawn on screen. That
                        // bitmap, not the resource id, is sent as the "icon" Parcelable extra.
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();
                        /*
                         * the clicked ImageView's tags hold its answer and options,
                         * which are passed to AnswerLevelOne
                         * to autofill and check
                         */
                        String answerStringLevel1=(String)v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1=(String[])v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras=new Bundle();
                        extras.putParcelable("icon", image);
                        Intent in=new Intent(LevelTen.this, AnswerLevelOne.class);
                        in.putExtras(extras);
                        in.putExtra("counter",c);
                        // The level number and grid position go along with the answer data, so the
                        // answer screen gets both where the icon sits and what it should accept.
                        in.putExtra("whichLevel",10);
                        in.putExtra("answerStringLevel1", answerStringLevel1);
                        in.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(in);
                    }
                });
                // Advanced after the listener is set, so the next cell reads the next icon, tag
                // and option row.
                appNumber++;
            }
            activityLevelTen.addView(ll);
            // Recurses with four fewer icons and the updated counter. This row was already added
            // above, so rows appear top to bottom in icon order.
            calculateRowsLevel1(rows-4,counter);
        }else {
            // Final row for the remaining zero to four icons. rows is zero only when icons is
            // empty; an empty half-width row is still added in that case.
            final LinearLayout ll=new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(llp2);

            for(int i=0;i<rows;i++){
                final ImageView tick = new ImageView(this);
                LinearLayout.LayoutParams imageViewParams2=new LinearLayout.LayoutParams(40,40);
                imageViewParams2.leftMargin=-deviceWidth/20;
                tick.setLayoutParams(imageViewParams2);
                tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tick.setImageResource(R.drawable.tick2);
                tick.setVisibility(View.INVISIBLE);
                final ImageView imageView = new ImageView(this);
                // Unlike the full-row cells, the icon here gets no horizontal centre gravity.
                // Otherwise each cell matches a full-row cell, with the same tags, tick rule and
                // click handler.
                LinearLayout.LayoutParams imageViewParams=new LinearLayout.LayoutParams(deviceWidth/6,deviceWidth/6);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(icons.get(appNumber));
                imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
                imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
                System.out.println("29 tag =>"+tags.get(appNumber));
                final LinearLayout myLayout=new LinearLayout(this);
                LinearLayout.LayoutParams myViewParams=new LinearLayout.LayoutParams(deviceWidth/6,deviceWidth/6);
                myViewParams.weight=0.25f;

                myLayout.setLayoutParams(myViewParams);
                ll.addView(myLayout);
                myLayout.addView(imageView);
                myLayout.addView(tick);
                if(preferences.getInt(tags.get(appNumber),0)!=0){
                    tick.setVisibility(View.VISIBLE);
                }

                final int c=counter;
                counter++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.buildDrawingCache();
                        Bitmap image = imageView.getDrawingCache();
                        /*
                         * the clicked ImageView's tags hold its answer and options,
                         * which are passed to AnswerLevelOne
                         * to autofill and check
                         */
                        String answerStringLevel1=(String)v.getTag(R.id.answerStringLevel1);
                        String[] optionsAlphabetsLevel1=(String[])v.getTag(R.id.optionsAlphabetsLevel1);
                        Bundle extras=new Bundle();
                        extras.putParcelable("icon", image);
                        Intent in=new Intent(LevelTen.this, AnswerLevelOne.class);
                        in.putExtras(extras);
                        in.putExtra("counter",c);
                        in.putExtra("whichLevel",10);
                        in.putExtra("answerStringLevel1", answerStringLevel1);
                        in.putExtra("optionsAlphabetsLevel1",optionsAlphabetsLevel1);
                        startActivity(in);
                    }
                });
                appNumber++;
            }
            activityLevelTen.addView(ll);
        }
    }

    /**
     * Builds the icon resources in grid order. Position i must match position i of tags and row i
     * of optionsAlphabetsLevel1, since all three are read with the same index.
     */
    public void fillIcons()   {
        icons = new ArrayList<Integer>();

        icons.add(R.drawable.nykaa);
        icons.add(R.drawable.fragger);
        icons.add(R.drawable.grabon);
        icons.add(R.drawable.ada);
        icons.add(R.drawable.moderncombat);
        icons.add(R.drawable.beastquest);
        icons.add(R.drawable.kinermaster);
        icons.add(R.drawable.filecommander);
        icons.add(R.drawable.castlecash);
        icons.add(R.drawable.loadrunnerone);
        icons.add(R.drawable.snaptube);
        icons.add(R.drawable.downwell);
        icons.add(R.drawable.faceapp);
        icons.add(R.drawable.mygalaxy);
        icons.add(R.drawable.vectortwo);
        icons.add(R.drawable.axismobile);
        icons.add(R.drawable.worldchef);
        icons.add(R.drawable.agoda);
        icons.add(R.drawable.frontlinefury);
        icons.add(R.drawable.topbuzz);
        icons.add(R.drawable.hooq);
        icons.add(R.drawable.fishoutofwater);
        icons.add(R.drawable.ike);
        icons.add(R.drawable.appvalley);
        icons.add(R.drawable.madlipz);
        icons.add(R.drawable.cats);
        icons.add(R.drawable.rolltheball);
        icons.add(R.drawable.jiomusic);
        icons.add(R.drawable.neelinguapp);
        icons.add(R.drawable.stormblades);


    }
    /**
     * Builds the answers in the same order as fillIcons. Each string is both the answer sent to
     * AnswerLevelOne and the preferences key checked for the tick.
     */
    public void fillITags()   {
        tags = new ArrayList<String>();

        tags.add("NYKAA");
        tags.add("FRAGGER");
        tags.add("GRABON");
        tags.add("ADA");
        tags.add("MODERNCOMBAT");
        tags.add("BEASTQUEST");
        tags.add("KINERMASTER");
        tags.add("FILECOMMANDER");
        tags.add("CASTLECASH");
        tags.add("LODERUNNER1");
        tags.add("SNAPTUBE");
        tags.add("DOWNWELL");
        tags.add("FACEAPP");
        tags.add("MYGALAXY");
        tags.add("VECTOR2");
        tags.add("AXISMOBILE");
        tags.add("WORLDCHEF");
        tags.add("AGODA");
        tags.add("FRONTLINEFURY");
        tags.add("TOPBUZZ");
        tags.add("HOOQ");
        tags.add("FISHOUTOFWATER");
        tags.add("IKE");
        tags.add("APPVALLEY");
        tags.add("MADLIPZ");
        tags.add("CATS");
        tags.add("ROLLTHEBALL");
        tags.add("JIOMUSIC");
        tags.add("NEELINGUAPP");
        tags.add("STORMBLADES");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On Back, opens LevelActivity and still passes the key on to the default handling,
        // returning whatever that handling returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, LevelActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
