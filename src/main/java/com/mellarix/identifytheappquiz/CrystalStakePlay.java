/*
 * Runs the crystal betting game with nine number images, 1 to 5 in the first bar and 6 to 9 in the
 * second. Tapping one opens a confirm dialog for a 2-crystal bet. Confirming checks the "crystals"
 * balance in the "pref" store and calls startBet, which rolls a random number on screen for about
 * four seconds. On a match it adds 15 crystals, otherwise it takes 2. The bet writes its result to
 * crystalsTv, which createTopBar looks up, so onCreate must build the top bar before any bet can
 * run.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class CrystalStakePlay extends Activity {


    TextView levelsTitle,crystalsTv,numberGenerated,numberPicked;

    ImageView crystalImg,fbAsk,oneWord,removeWrongsImg,showFull;
    LinearLayout numbersBar1,numbersBar2;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    LevelActivity levelActivity;

    /**
     * Index i shows the number i+1, which is why the loops set numChosen to i+1.
     */
    int[] numbersImages={R.drawable.one,R.drawable.two,R.drawable.three,R.drawable.four,
            R.drawable.five,R.drawable.six,R.drawable.seven,R.drawable.eight,R.drawable.nine};

    int[] borderedNumbersImages={R.drawable.bone,R.drawable.btwo,R.drawable.bthree,R.drawable.bfour,
            R.drawable.bfive,R.drawable.bsix,R.drawable.bseven,R.drawable.beight,R.drawable.bnine};

    TextView ourNumber,yourNumber;

    /**
     * Screen width in pixels, read in onCreate and used to size each number image as a square of
     * width/7.
     */
    int deviceWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystal_stake_play);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ourNumber=(TextView)findViewById(R.id.ourNumber);
        numberGenerated=(TextView)findViewById(R.id.numberGenerated);
        yourNumber=(TextView)findViewById(R.id.yourNumber);
        numberPicked=(TextView)findViewById(R.id.numberPicked);

        numbersBar1=(LinearLayout)findViewById(R.id.numbersBar1);
        numbersBar2=(LinearLayout)findViewById(R.id.numbersBar2);

        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceWidth=displayMetrics.widthPixels;

        preferences=getSharedPreferences("pref",MODE_PRIVATE);
        editor=preferences.edit();

        createTopBar();

        // Together the two bars hold all nine images, indexes 0 to 4 and 5 to 8 of numbersImages.
        createImageView1();
        createImageView2();


    }

    /**
     * Adds the numbers 1 to 5 to numbersBar1. Each image is a square of deviceWidth/7 with a
     * 1-pixel right margin; on a 1080-pixel-wide screen that is 154 pixels, since integer division
     * drops the remainder.
     */
    public void createImageView1(){
        for (int i=0;i<5;i++){

            // Copied to a final local so each click listener keeps its own number while the loop
            // index moves on.
            final int numChosen=i+1;

            final ImageView iv=new ImageView(this);
            LinearLayout.LayoutParams llp=new LinearLayout.LayoutParams(deviceWidth/7,deviceWidth/7);
            llp.rightMargin=1;
            llp.gravity=Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(llp);
            iv.setImageResource(numbersImages[i]);
            numbersBar1.addView(iv);

            //on click listener for this image
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder alert=new AlertDialog.Builder(CrystalStakePlay.this);
                    alert.setMessage("You are about to bet 2 crystals on "+numChosen).setCancelable(true).setPositiveButton("Bet", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The balance is read when Bet is pressed. With fewer than 2 crystals
                            // only a toast is shown and no bet starts.
                            int myCrystals=preferences.getInt("crystals",0);
                            if (myCrystals>=2) {
                                startBet(numChosen);
                            }
                            else{
                                Toast.makeText(CrystalStakePlay.this,"You do not have enough crystals!",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Works like createImageView1 but for indexes 5 to 8, so the images show 6 to 9 and go into
     * numbersBar2.
     */
    public void createImageView2(){
        for (int i=5;i<9;i++){
            final int numChosen=i+1;

            final ImageView iv=new ImageView(this);
            LinearLayout.LayoutParams llp=new LinearLayout.LayoutParams(deviceWidth/7,deviceWidth/7);
            llp.rightMargin=1;
            llp.gravity=Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(llp);
            iv.setImageResource(numbersImages[i]);
            numbersBar2.addView(iv);

            //on Click listener for this view
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder alert=new AlertDialog.Builder(CrystalStakePlay.this);
                    alert.setMessage("You are about to bet 2 crystals on "+numChosen).setCancelable(true).setPositiveButton("Bet", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int myCrystals=preferences.getInt("crystals",0);
                            if (myCrystals>=2){
                                startBet(numChosen);
                            }
                            else{
                                Toast.makeText(CrystalStakePlay.this,"You do not have enough crystals!",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
                }
            });
        }
    }

    //startBet
    public void startBet(final int numChosen){
        //4 seconds of time
        final long futureTime=System.currentTimeMillis()+4000;
        // Both label pairs become visible: numberGenerated shows the rolling number and
        // numberPicked the player's choice.
        ourNumber.setVisibility(View.VISIBLE);
        numberGenerated.setVisibility(View.VISIBLE);

        yourNumber.setVisibility(View.VISIBLE);
        numberPicked.setVisibility(View.VISIBLE);
        numberPicked.setText(String.valueOf(numChosen));

        //handler
        final Handler h=new Handler();

        // The runnable reposts itself every 50 ms until futureTime has passed, giving about 80
        // ticks. Each tick shows a fresh number from 1 to 9 (nextInt(9) gives 0 to 8, plus 1), and
        // only the number drawn on the last tick decides the bet.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                //random number generator
                int num=new Random().nextInt(9)+1;
                //set the num to the winner num
                numberGenerated.setText(String.valueOf(num));

                //check for condition
                if(System.currentTimeMillis()<futureTime){
                    // Reposting this keeps the same runnable and its futureTime. Once the time is
                    // up nothing is posted, which ends the loop.
                    h.postDelayed(this,50);
                }
                else{
                    //calculate the crystals
                    int crystals=preferences.getInt("crystals",0);

                    System.out.println("our num(rand)=> "+num+",your num=> "+numChosen );
                    //check which one is winner
                    if(num==numChosen){
                        //you won
                        Toast.makeText(CrystalStakePlay.this,"Bravo! You get 15 crystals!",Toast.LENGTH_SHORT).show();
                        // A match, with 1 chance in 9, adds 15 to the balance read just above, so
                        // 10 becomes 25. The view and the stored value get the same sum.
                        crystalsTv.setText(String.valueOf(crystals+15));
                        editor.putInt("crystals",crystals+15);
                        editor.commit();
                    }
                    else{
                        Toast.makeText(CrystalStakePlay.this,"Oops! Better luck next time!",Toast.LENGTH_SHORT).show();
                        //you loss
                        crystalsTv.setText(String.valueOf(crystals-2));
                        // A miss takes the 2-crystal stake, so 10 becomes 8. The 2-crystal minimum
                        // was checked before the bet started.
                        editor.putInt("crystals",crystals-2);
                        editor.commit();
                    }
                }
            }
        },50);

    }

    /**
     * Looks up the top-bar views and passes them, with a font loaded from assets, to fillTopBar on
     * a LevelActivity made with new. The balance text and the title are set after that call, so
     * the values given here are the ones shown.
     */
    public void createTopBar(){
        levelActivity=new LevelActivity();

        levelsTitle=(TextView)findViewById(R.id.levelsTitle);
        crystalsTv=(TextView)findViewById(R.id.crystals);
        crystalImg=(ImageView)findViewById(R.id.crystalImage);


        //more imageviews
        fbAsk=(ImageView)findViewById(R.id.fbAsk);
        oneWord=(ImageView)findViewById(R.id.oneWord);
        removeWrongsImg=(ImageView)findViewById(R.id.removeWrongs);
        showFull=(ImageView)findViewById(R.id.showFull);

        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/VarelaRound-Regular.ttf");

        //call method from Levels Page
        levelActivity.fillTopBar(levelsTitle,crystalsTv,crystalImg,tf);

        //extra modifications
        int myCrystals=preferences.getInt("crystals",0);
        crystalsTv.setText(String.valueOf(myCrystals));
        levelsTitle.setText("CrystalStake");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity, then super applies the default handling for the key.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent(CrystalStakePlay.this,MainActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }


}
