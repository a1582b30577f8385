/*
 * Shows the special levels screen. It reads the shared "pref" store, finds its views, reveals
 * level buttons based on the stored "specialApps" count, styles the top bar and shows the crystal
 * count. onCreate must call initializeViews before unlockLevels and fillTopBar, since both use the
 * fields it sets.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class SpecialLevels extends Activity {

    TextView levelsTitle;
    TextView crystals;
    ImageView crystalImg;

    TextView identifyLevel1, identifyLevel2;
    Button level1Btn, level2Btn;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_levels);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferences = getSharedPreferences("pref", MODE_PRIVATE);
        editor = preferences.edit();

        initializeViews();
        unlockLevels();

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/VarelaRound-Regular.ttf");
        fillTopBar(levelsTitle, crystals, crystalImg, tf);

        // A missing "crystals" key reads as 0.
        int myCrystals = preferences.getInt("crystals",0);
        crystals.setText(String.valueOf(myCrystals));
    }

    /**
     * Applies one font to the title and the count and sets the jewels image; all three views must
     * already be found.
     */
    public void fillTopBar(TextView lTitle, TextView cryst, ImageView crystImage, Typeface tf)
    {
        lTitle.setTypeface(tf);
        cryst.setTypeface(tf);

        crystImage.setImageResource(R.drawable.jewels);
    }

    public void initializeViews()
    {
        levelsTitle = (TextView)findViewById(R.id.levelsTitle);
        crystals = (TextView)findViewById(R.id.crystals);
        crystalImg = (ImageView)findViewById(R.id.crystalImage);

        level1Btn = (Button)findViewById(R.id.level1Btn);
        level2Btn = (Button)findViewById(R.id.level2Btn);

        identifyLevel1 = (TextView) findViewById(R.id.identifyLevel1);
        identifyLevel2 = (TextView) findViewById(R.id.identifyLevel2);

    }

    /**
     * Buttons are only ever made visible here, never hidden. With 5 special apps the texts ask for
     * 7 and 13 more. The first button appears at 12 apps and the second at 18.
     */
    public void unlockLevels()
    {
        // A missing "specialApps" key counts as 0, so a fresh install asks for 12 and 18. This
        // runs only from onCreate, so a count that changes while the screen is open shows only
        // after the activity is created again.
        int totalSapps1 = preferences.getInt("specialApps",0);
        int toAnswer1 = 12;
        int toAnswer2 = 18;
        int level1Number = toAnswer1 - totalSapps1;
        int level2Number = toAnswer2 - totalSapps1;
        identifyLevel1.setText("Identify "+level1Number+ " more special apps to unlock");
        identifyLevel2.setText("Identify "+level2Number+ " more special apps to unlock");
        // Each button is checked on its own, so a count from 12 to 17 shows only the first button,
        // and 18 or more shows both.
        if (totalSapps1 >= toAnswer1){
            level1Btn.setVisibility(View.VISIBLE);
        }
        if (totalSapps1 >= toAnswer2){
            level2Btn.setVisibility(View.VISIBLE);
        }
    }
}
