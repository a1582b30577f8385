/*
 * A tap-timing game: it shows a fixed target number from 1 to 10 and a second random number that
 * changes about every 570 ms, and each touch-down compares the two, adding or removing one
 * crystal. The crystal count is read from the "pref" shared preferences at start and written back
 * after every tap. onCreate starts the Handler loop that changes the number, and onDestroy stops
 * it.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class TapScreen extends Activity {
    TextView ourNumber;
    TextView whichNumber;
    /**
     * Stays 0 until the first update 600 ms after creation, so an early tap never matches the
     * target, which is at least 1.
     */
    int ourNum;
    int numberToKill;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    LevelActivity levelActivity;
    TextView levelsTitle;
    TextView crystalsTv;
    ImageView crystalImg;
    int myCrystals;
    Handler h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Used only to fill the title, crystal count and crystal image of the top bar.
        levelActivity = new LevelActivity();
        levelsTitle = (TextView) findViewById(R.id.levelsTitle);
        crystalsTv = (TextView) findViewById(R.id.crystals);
        crystalImg = (ImageView) findViewById(R.id.crystalImage);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/VarelaRound-Regular.ttf");
        levelActivity.fillTopBar(levelsTitle, crystalsTv, crystalImg, tf);

        myCrystals = preferences.getInt("crystals", 0);
        crystalsTv.setText(String.valueOf(myCrystals));

        preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        editor = preferences.edit();

        whichNumber = (TextView) findViewById(R.id.whichNumber);
        ourNumber = (TextView) findViewById(R.id.ourNumber);

        final Random rand = new Random();
        // nextInt(10) + 1 gives 1..10, and the target keeps this value for the life of the screen.
        numberToKill = rand.nextInt(10) + 1;
        whichNumber.setText("Tap if you can on " + numberToKill);
        h = new Handler();
        // Keep showing a new random number, rescheduling itself each time
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ourNum = rand.nextInt(10)+1;
                ourNumber.setText(String.valueOf(ourNum));
                // Reposting the same Runnable keeps the number changing every 570 ms after the
                // first 600 ms delay.
                h.postDelayed(this, 570);
            }
        }, 600);

    }

    @Override
    protected void onDestroy() {
        // Stops the self-rescheduling number loop once the screen is gone.
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With a target of 7, a shown 7 gives +1 crystal and a shown 3 gives −1. No floor is
            // applied, so the count can go below zero.
            if (ourNum == numberToKill) {
                Toast.makeText(this, "Correct", Toast.LENGTH_SHORT).show();
                myCrystals++;
                crystalsTv.setText(String.valueOf(myCrystals));
                editor.putInt("crystals", myCrystals);
                editor.commit();
            } else {
                Toast.makeText(this, "Oopsie! You missed it!", Toast.LENGTH_SHORT).show();
                myCrystals--;
                crystalsTv.setText(String.valueOf(myCrystals));
                editor.putInt("crystals", myCrystals);
                editor.commit();
            }
        }
        // Only ACTION_DOWN changes the score, so the move and up events of the same tap leave it
        // alone.
        return super.onTouchEvent(event);
    }
}
