/*
 * Shows an intro screen for the crystal betting game and opens CrystalStakePlay. It does so
 * straight away in onCreate when the stored "notShow" flag is 1, or from playGame, which first
 * saves that flag if the box is ticked.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

public class CrystalStake extends Activity{

    CheckBox checkBox;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    boolean notShow=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystal_stake);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        checkBox=(CheckBox)findViewById(R.id.checkBox);
        preferences=getSharedPreferences("pref",MODE_PRIVATE);
        editor=preferences.edit();

        // skip the intro screen if the user asked not to see it again
        int shouldntShow=preferences.getInt("notShow",0);

        // Only the value 1 skips the intro. The default 0 for a missing key keeps it visible.
        if (shouldntShow==1){
            Intent intent=new Intent(CrystalStake.this,CrystalStakePlay.class);
            startActivity(intent);
        }

    }

    public void playGame(View v){
        // commit writes synchronously, so the flag is stored before the next screen opens.
        if(checkBox.isChecked()){
            editor.putInt("notShow",1);
            editor.commit();
        }
        Intent i=new Intent(CrystalStake.this,CrystalStakePlay.class);
        startActivity(i);
    }
}
