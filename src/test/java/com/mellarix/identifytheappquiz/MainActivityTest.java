/*
 * Robolectric tests that start MainActivity through the package's launcher intent and check its
 * start screen: custom fonts, images, the timed slide of the install bar, where each menu button
 * leads, closing the bar, and the more-games link with and without a store app. Every test builds
 * a fresh activity through startFromLauncher. The main looper's clock is advanced by hand with
 * idleFor, so the delayed slide can be checked at chosen moments.
 */
package com.mellarix.identifytheappquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Resolves the launcher intent the package manager reports and asserts it names MainActivity,
     * so a manifest that launches another screen fails here; setup() then runs the activity
     * through create, start and resume.
     */
    private MainActivity startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startShowsTitleFontsImagesAndSlidesTheInstallBarUpAfterTwoSeconds() {
        MainActivity main = startFromLauncher();
        TextView title = main.findViewById(R.id.title);
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        assertNotNull(((TextView) main.findViewById(R.id.byBackspace)).getTypeface());
        assertNotNull(((ImageView) main.findViewById(R.id.footbar)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.gg)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.cancel)).getDrawable());
        View bar = main.findViewById(R.id.awsmInstallBar);

        // idleFor moves the main looper's clock and runs only what falls due, so at 1.9 s the bar
        // must still be at 0; after 2 s more (3.9 s in all) it must rest at -150, which leaves
        // room for the slide to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(0f, bar.getTranslationY(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-150f, bar.getTranslationY(), 0f);
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = startFromLauncher();
        main.findViewById(R.id.play).performClick();
        // getNextStartedActivity takes the intent off the queue, so each assertion sees only the
        // intent started by the click just before it.
        assertEquals(LevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.getHints).performClick();
        assertEquals(HintActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());

        // The started intent is replayed to build AboutUs, whose first content child is cast to
        // TextView and must show some text.
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) aboutUs.findViewById(android.R.id.content)).getChildAt(0);
        assertNotEquals("", text.getText().toString());
    }

    @Test
    public void closingTheInstallBarHidesIt() {
        MainActivity main = startFromLauncher();
        main.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.awsmInstallBar).getVisibility());
    }

    @Test
    public void moreGamesOpensTheStoreListingOrTheWebPageWithoutAStoreApp() {
        MainActivity main = startFromLauncher();
        main.findViewById(R.id.gg).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Before any handler is registered, the click starts the market listing intent unchecked.
        assertEquals("market://details?id=com.mellarix.guessinggames", store.getDataString());

        // No store app: only a browser handles the listing's web page.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.mellarix.guessinggames");
        AppTest.install(new Intent(Intent.ACTION_VIEW, web));
        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // second click must fall back to the web page, the only one now handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.gg).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }
}
