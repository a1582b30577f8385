/*
 * Covers the screens that win or lose crystals. CrystalStake's intro waits for its continue tap
 * unless "notShow" is 1, in which case it forwards straight to CrystalStakePlay. CrystalStakePlay
 * takes a confirmed bet of 2 crystals on a digit and then draws a number. TapScreen cycles through
 * numbers and rewards a tap only while the shown number equals its target. Every balance is read
 * from "crystals" in the "pref" store.
 */
package com.mellarix.identifytheappquiz;

import static com.mellarix.identifytheappquiz.AppTest.pref;
import static com.mellarix.identifytheappquiz.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrystalGamesTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void crystalStakeIntroIsSkippedOnceDontShowAgainIsTicked() {
        // Unless "notShow" is set, the intro starts nothing by itself.
        CrystalStake intro = start(CrystalStake.class);
        assertNull(shadowOf(intro).getNextStartedActivity());
        ((ViewGroup) intro.findViewById(R.id.checkBox).getParent()).getChildAt(2).performClick();
        // With the box unticked, continuing still opens the game but leaves notShow at 0, so a
        // later intro waits again.
        assertEquals(CrystalStakePlay.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pref().getInt("notShow", 0));
        assertNull(shadowOf(start(CrystalStake.class)).getNextStartedActivity());

        ((CheckBox) intro.findViewById(R.id.checkBox)).setChecked(true);
        ((ViewGroup) intro.findViewById(R.id.checkBox).getParent()).getChildAt(2).performClick();
        // Ticking the box before continuing stores 1, and the next intro forwards at once.
        assertEquals(1, pref().getInt("notShow", 0));
        assertEquals(CrystalStakePlay.class.getName(),
                shadowOf(start(CrystalStake.class)).getNextStartedActivity().getComponent().getClassName());
    }

    private static void bet(CrystalStakePlay play, int digit) {
        // Digits 1 to 5 are in numbersBar1. Digits from 6 upward are in numbersBar2, where digit 6
        // is child 0.
        ViewGroup bar = play.findViewById(digit <= 5 ? R.id.numbersBar1 : R.id.numbersBar2);
        bar.getChildAt(digit <= 5 ? digit - 1 : digit - 6).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are about to bet 2 crystals on " + digit,
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.idle(0);
    }

    @Test
    public void aBetDrawsForFourSecondsThenPaysFifteenOnAMatchOrTakesTwo() throws Exception {
        // With 10 crystals, a match gives 10 + 15 = 25 and a miss gives 10 − 2 = 8.
        pref().edit().putInt("crystals", 10).commit();
        CrystalStakePlay play = start(CrystalStakePlay.class);
        bet(play, 7);
        assertEquals(View.VISIBLE, play.findViewById(R.id.numberGenerated).getVisibility());
        assertEquals("7", text(play, R.id.numberPicked));
        AppTest.idle(1000);
        // One second after the bet, the balance has not changed yet.
        assertEquals(10, pref().getInt("crystals", 0));

        // Waits in real time as well as running the looper before reading the drawn number.
        Thread.sleep(4000);
        AppTest.idle(100);
        int expected = text(play, R.id.numberGenerated).equals("7") ? 25 : 8;
        assertEquals(expected, pref().getInt("crystals", 0));
        assertEquals(String.valueOf(expected), text(play, R.id.crystals));
        AppTest.idle(1000);
        // Another second changes nothing, so the bet is settled only once.
        assertEquals(expected, pref().getInt("crystals", 0));
    }

    @Test
    public void aBetNeedsTwoCrystalsAndBackGoesToTheMainMenu() {
        // 1 crystal is below the 2 a bet needs, so the draw view stays GONE and the balance stays
        // 1.
        pref().edit().putInt("crystals", 1).commit();
        CrystalStakePlay play = start(CrystalStakePlay.class);
        bet(play, 3);
        assertEquals("You do not have enough crystals!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, play.findViewById(R.id.numberGenerated).getVisibility());
        assertEquals(1, pref().getInt("crystals", 0));

        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back from the bet screen leads to the main menu.
        assertEquals(MainActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A down and an up at (100, 300), 10 ms apart, count as one tap.
     */
    private static void tap(TapScreen game) {
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void theTapGameEarnsACrystalOnTheTargetAndCostsOneOtherwise() {
        pref().edit().putInt("crystals", 5).commit();
        ActivityController<TapScreen> screen = Robolectric.buildActivity(TapScreen.class).setup();
        TapScreen game = screen.get();
        // The target is taken from the prompt text, so it works for whatever number the screen
        // picks.
        String target = text(game, R.id.whichNumber).replace("Tap if you can on ", "");
        // Before the first number shows, a tap is a miss.
        tap(game);
        // A miss costs 1, taking 5 down to 4.
        assertEquals(4, pref().getInt("crystals", 0));
        assertEquals("Oopsie! You missed it!", ShadowToast.getTextOfLatestToast());

        AppTest.idle(600);
        // Steps the looper 570 ms at a time until the target shows, for at most 1000 steps.
        for (int i = 0; i < 1000 && !text(game, R.id.ourNumber).equals(target); i++) {
            AppTest.idle(570);
        }
        tap(game);
        // A hit adds 1, back to 5, and the on-screen count follows.
        assertEquals(5, pref().getInt("crystals", 0));
        assertEquals("5", text(game, R.id.crystals));

        // Waits for the number to move off the target, then misses, back to 4.
        for (int i = 0; i < 1000 && text(game, R.id.ourNumber).equals(target); i++) {
            AppTest.idle(570);
        }
        tap(game);
        assertEquals(4, pref().getInt("crystals", 0));

        // Leaving the screen stops its numbers.
        screen.destroy();
        AppTest.idle(5000);
        // With no task left on the looper, nothing keeps running after the screen is destroyed.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
