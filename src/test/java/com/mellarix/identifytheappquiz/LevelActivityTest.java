/*
 * Tests the level menu. A daily reward is timed by the "futureTime" stamp in "pref". Each level
 * unlocks when the answered counts summed over all levels reach its threshold. The buttons open
 * the level grids, and back returns to the main menu.
 */
package com.mellarix.identifytheappquiz;

import static com.mellarix.identifytheappquiz.AppTest.pref;
import static com.mellarix.identifytheappquiz.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void dailyRewardIsScheduledOnTheFirstVisitAndGivenOnceWhenDue() {
        long before = System.currentTimeMillis();
        start(LevelActivity.class);
        long due = pref().getLong("futureTime", 0);
        // The first visit stores a due time one day after a moment taken between the two clock
        // reads, and pays nothing.
        assertTrue(due >= before + DAY && due <= System.currentTimeMillis() + DAY);
        assertEquals(0, pref().getInt("crystals", 0));

        // Not yet due: nothing changes.
        start(LevelActivity.class);
        // A visit before the due time leaves the stamp and the balance alone.
        assertEquals(due, pref().getLong("futureTime", 0));
        assertEquals(0, pref().getInt("crystals", 0));

        pref().edit().putLong("futureTime", System.currentTimeMillis() - 1).putInt("crystals", 3).commit();
        LevelActivity levels = start(LevelActivity.class);
        // A reward already due adds 5, taking 3 to 8, and the menu shows the new count.
        assertEquals(8, pref().getInt("crystals", 0));
        assertEquals("8", ((TextView) levels.findViewById(R.id.crystals)).getText().toString());
        // The next reward is due about a day later, with a minute of slack for the test's run
        // time.
        assertTrue(pref().getLong("futureTime", 0) > System.currentTimeMillis() + DAY - 60000);
        start(LevelActivity.class);
        // A visit right after does not pay again.
        assertEquals(8, pref().getInt("crystals", 0));
    }

    @Test
    public void levelsUnlockAtTheirTotalsOfAnsweredApps() {
        // Thresholds for levels 2 to 10, in order.
        int[] totals = {12, 30, 50, 80, 100, 130, 150, 180, 200};
        int[] texts = {R.id.identifyLevel2, R.id.identifyLevel3, R.id.identifyLevel4, R.id.identifyLevel5,
                R.id.identifyLevel6, R.id.identifyLevel7, R.id.identifyLevel8, R.id.identifyLevel9, R.id.identifyLevel10};
        int[] buttons = {R.id.level2Btn, R.id.level3Btn, R.id.level4Btn, R.id.level5Btn, R.id.level6Btn,
                R.id.level7Btn, R.id.level8Btn, R.id.level9Btn, R.id.level10Btn};
        for (int n = 0; n < totals.length; n++) {
            // The total is summed over all levels: all but one answer in level 1, the last in level n+2.
            pref().edit().putInt("level1answered", totals[n] - 2).putInt("level" + (n + 2) + "answered", 1).commit();
            LevelActivity levels = start(LevelActivity.class);
            // For n = 0: 10 in level 1 plus 1 in level 2 is 11, one short of 12, so the text asks
            // for one more and the button is hidden.
            assertEquals("Identify 1 more apps to unlock", ((TextView) levels.findViewById(texts[n])).getText().toString());
            assertEquals(View.GONE, levels.findViewById(buttons[n]).getVisibility());

            pref().edit().putInt("level" + (n + 2) + "answered", 2).commit();
            levels = start(LevelActivity.class);
            // Raising level n+2 to 2 reaches the threshold. The text then shows that level's own
            // count out of 30.
            assertEquals("2/30", ((TextView) levels.findViewById(texts[n])).getText().toString());
            assertEquals(View.VISIBLE, levels.findViewById(buttons[n]).getVisibility());
            // Cleared so that counts from one round do not reach the next.
            pref().edit().clear().commit();
        }
    }

    @Test
    public void levelButtonsOpenTheirLevelsAndSpecialOpensSpecialLevels() throws Exception {
        // 200 answers in level 1 reaches every threshold.
        pref().edit().putInt("level1answered", 200).commit();
        LevelActivity levels = start(LevelActivity.class);
        // Running the looper lets the interstitial ad load.
        AppTest.idle(100);
        int[] buttons = {R.id.level2Btn, R.id.level3Btn, R.id.level4Btn, R.id.level5Btn, R.id.level6Btn,
                R.id.level7Btn, R.id.level8Btn, R.id.level9Btn, R.id.level10Btn};
        Class<?>[] screens = {LevelTwo.class, LevelThree.class, LevelFour.class, LevelFive.class, LevelSix.class,
                LevelSeven.class, LevelEight.class, LevelNine.class, LevelTen.class};
        ((android.view.ViewGroup) levels.findViewById(R.id.level1Text).getParent()).getChildAt(2).performClick();
        assertEquals(LevelOne.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        // The interstitial that loaded while the menu was open is shown on the tap.
        assertFalse(((com.google.android.gms.ads.InterstitialAd) LevelGridTest.field(levels, "ad")).isLoaded());
        for (int n = 0; n < buttons.length; n++) {
            levels.findViewById(buttons[n]).performClick();
            assertEquals(screens[n].getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        }
        // The special image opens SpecialLevels.
        levels.findViewById(R.id.specialImage).performClick();
        assertEquals(SpecialLevels.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesToTheMainMenuAsTheOnlyScreen() {
        LevelActivity levels = start(LevelActivity.class);
        levels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent main = shadowOf(levels).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main menu opens as a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }
}
