/*
 * Runs the start screen: it finds its views, switches to full screen, styles the title and credit
 * text with fonts from assets and sets the footer images. Two seconds after creation, the install
 * bar slides up 150 pixels over 900 milliseconds. The play area opens LevelActivity through a
 * listener set in code. Hints, about, closing the bar and the store link are public methods taking
 * a View, the form that layout onClick attributes call.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity {

    LinearLayout play;
    LinearLayout about;
    LinearLayout hints;
    TextView title,byBackspace;
    ImageView footbar,gg,cancel;
    LinearLayout awsmInstallBar;
    ImageView logo;
    ImageView newImgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs after setContentView, since findViewById only finds views in the inflated layout.
        initializeViews();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The Handler is created on the main thread, so the delayed animation runs there.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                awsmInstallBar.animate().translationY(-150).setDuration(900);
            }
        },2000);
        final Typeface tp1 = Typeface.createFromAsset(getAssets(),"fonts/PT_Sans.ttf");
        final Typeface tp2 = Typeface.createFromAsset(getAssets(),"fonts/Comfortaa-Regular.ttf");

        title.setTypeface(tp1);
        byBackspace.setTypeface(tp2);
        footbar.setImageResource(R.drawable.footbar);
        gg.setImageResource(R.drawable.gg);
        cancel.setImageResource(R.drawable.cancel);


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LevelActivity.class);
                startActivity(intent);
            }
        });

    }
    public void initializeViews()
    {
        play = (LinearLayout)findViewById(R.id.play);
        about = (LinearLayout)findViewById(R.id.about);
        hints = (LinearLayout)findViewById(R.id.getHints);
        title = (TextView)findViewById(R.id.title);
        footbar = (ImageView)findViewById(R.id.footbar);
        gg = (ImageView)findViewById(R.id.gg);
        cancel = (ImageView)findViewById(R.id.cancel);
        byBackspace = (TextView)findViewById(R.id.byBackspace);
        awsmInstallBar = (LinearLayout) findViewById(R.id.awsmInstallBar);
    }

    public void getHints(View view) {
        Intent intent = new Intent(this, HintActivity.class);
        startActivity(intent);
    }

    public void aboutUs(View view) {
        Intent intent = new Intent(this, AboutUs.class);
        startActivity(intent);
    }

    /**
     * GONE also frees the bar's space in the layout, unlike INVISIBLE.
     */
    public void closeAwsmInstallBar(View view) {
        awsmInstallBar.setVisibility(View.GONE);
    }

    /**
     * Tries the store app's market URI first. If no activity can handle it, the
     * ActivityNotFoundException leads to the same app page opened as a web address.
     */
    public void moreGames(View view){
        Uri uri = Uri.parse("market://details?id=" + "com.mellarix.guessinggames" );
        Intent goToMarket = new Intent( Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and the
        // other two flags open it as a separate task document.
        goToMarket.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY | Intent. FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +
                            "com.mellarix.guessinggames")));
        }
    }


}
