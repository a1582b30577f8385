package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Only shows its layout, a short text about the game.
 */
public class AboutUs extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
