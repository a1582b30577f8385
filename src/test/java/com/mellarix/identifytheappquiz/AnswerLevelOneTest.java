/*
 * Drives the answer screen the way a player reaches it: start a level's grid, tap an icon, then
 * start the answer screen from the Intent the grid fired. Helpers type letters by clicking the
 * option views with ids 100 to 113, read the answer boxes back as one string with "_" for each
 * empty box, list the options still showing, buy hints through their confirm dialog, and fling
 * across the screen. Results are checked in the "pref" store: crystals, a solved flag keyed by the
 * answer tag, a per-level answered count and the specialApps count. Tests expect that store to
 * start empty, with zero crystals and no solved logos.
 */
package com.mellarix.identifytheappquiz;

import static com.mellarix.identifytheappquiz.AppTest.pref;
import static com.mellarix.identifytheappquiz.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnswerLevelOneTest {

    /**
     * Indexed by level minus one, so level 1 maps to LevelOne and level 10 to LevelTen.
     */
    private static final Class<?>[] LEVELS = {LevelOne.class, LevelTwo.class, LevelThree.class, LevelFour.class,
            LevelFive.class, LevelSix.class, LevelSeven.class, LevelEight.class, LevelNine.class, LevelTen.class};

    /** Opens the logo as a player does: by tapping its icon on the level's grid. */
    static AnswerLevelOne open(int level, int index) throws Exception {
        Activity grid = start(LEVELS[level - 1].asSubclass(Activity.class));
        // Level 1 has its own root layout id, and levels 2 to 10 share activity_level_two, which
        // LevelGridTest also relies on.
        LinearLayout rows = grid.findViewById(level == 1 ? R.id.activity_level_one : R.id.activity_level_two);
        // Cells sit in rows of four, so index 5 is row 1, cell 1. Child 0 of each cell is the
        // clickable icon.
        ViewGroup cell = (ViewGroup) ((ViewGroup) rows.getChildAt(index / 4)).getChildAt(index % 4);
        cell.getChildAt(0).performClick();
        // Starting from the very Intent the grid sent carries its extras, such as the answer tag,
        // options, counter and level, into the answer screen.
        return (AnswerLevelOne) AppTest.next(grid);
    }

    /**
     * Each letter clicks the first option whose text matches it. A placed option no longer counts
     * as showing, so it cannot be matched twice. A letter with no match, or one left over once the
     * boxes are full, changes nothing.
     */
    static void type(Activity answer, String letters) {
        for (String letter : letters.split("")) {
            // The option views take the fixed ids 100 to 113, which is 14 options, the count the
            // tests assert.
            for (int id = 100; id < 114; id++) {
                TextView option = answer.findViewById(id);
                if (option.getText().toString().equals(letter)) {
                    option.performClick();
                    break;
                }
            }
        }
    }

    /**
     * Both box rows are read in order, so "T__" means one letter placed in a three-letter answer.
     */
    static String boxes(Activity answer) {
        StringBuilder shown = new StringBuilder();
        for (ViewGroup row : new ViewGroup[]{answer.findViewById(R.id.boxContainer1), answer.findViewById(R.id.boxContainer2)}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                CharSequence text = ((TextView) row.getChildAt(i)).getText();
                shown.append(text.length() == 0 ? "_" : text);
            }
        }
        return shown.toString();
    }

    static List<String> options(Activity answer) {
        List<String> left = new ArrayList<>();
        for (int id = 100; id < 114; id++) {
            String text = ((TextView) answer.findViewById(id)).getText().toString();
            if (!text.isEmpty()) {
                left.add(text);
            }
        }
        // Sorted so that comparisons ignore where each option sits on screen.
        Collections.sort(left);
        return left;
    }

    static void hint(Activity answer, int image) {
        answer.findViewById(image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued tasks so the hint's effect is in place before the caller
        // asserts.
        AppTest.idle(0);
    }

    /**
     * Sends down, move and up 20 ms apart along y = 20. A fromX greater than toX is a swipe to the
     * left.
     */
    static void fling(Activity answer, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 20, 0));
    }

    @Test
    public void aRightAnswerEarnsTwoCrystalsMarksItSolvedAndShowsTheSwipeTutorialOnce() throws Exception {
        // Index 4 of level 1 opens the TEZ logo.
        AnswerLevelOne tez = open(1, 4);
        type(tez, "TEZ");
        assertEquals("TEZ", boxes(tez));
        assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());
        // Solving pays 2 crystals, sets the TEZ flag to 1 and counts one answer for level 1. TEZ
        // is not a special app, so specialApps stays 0.
        assertEquals(2, pref().getInt("crystals", 0));
        assertEquals(1, pref().getInt("TEZ", 0));
        assertEquals(1, pref().getInt("level1answered", 0));
        assertEquals(0, pref().getInt("specialApps", 0));
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        assertTrue(((TextView) tutorial.findViewById(android.R.id.message)).getText().toString().startsWith("Swipe Left"));
        // A solved logo takes no more letters and no hints, so it pays only once.
        ((ViewGroup) tez.findViewById(R.id.boxContainer1)).getChildAt(2).performClick();
        type(tez, "Z");
        // After the box tap and the extra "Z", the total is still 2, so a solved logo cannot be
        // paid twice.
        assertEquals(2, pref().getInt("crystals", 0));
        assertFalse(tez.findViewById(R.id.showFull).isEnabled());

        AnswerLevelOne telegram = open(1, 5);
        type(telegram, "TELEGRAM");
        // A second solve adds 2 more, for 4.
        assertEquals(4, pref().getInt("crystals", 0));
        assertEquals(2, pref().getInt("level1answered", 0));
        // The latest dialog is still the first tutorial, so the second solve showed no new one.
        assertSame(tutorial, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongAnswerIsRefusedAndABoxTapGivesTheLastLetterBack() throws Exception {
        AnswerLevelOne tez = open(1, 4);
        type(tez, "TE");
        List<String> withoutTE = options(tez);
        // Any box tap gives back the last letter placed.
        ((ViewGroup) tez.findViewById(R.id.boxContainer1)).getChildAt(0).performClick();
        assertEquals("T__", boxes(tez));
        // "E" refills the second box and "K" fills the third. "R" then finds no empty box. The
        // full wrong word "TEK" gets a toast and no crystals.
        type(tez, "EKR");
        assertEquals("TEK", boxes(tez));
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pref().getInt("TEZ", 0));
        assertEquals(0, pref().getInt("crystals", 0));

        ((ViewGroup) tez.findViewById(R.id.boxContainer1)).getChildAt(2).performClick();
        assertEquals("TE_", boxes(tez));
        // The returned "K" shows again among the options, so they match the set left after "TE"
        // was placed.
        assertEquals(withoutTE, options(tez));
        type(tez, "Z");
        assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialAppsAreCountedWhenSolved() throws Exception {
        // Level 1 index 10 and level 2 index 24 are both counted as special. The second also
        // raises level2answered, a separate count from level 1's.
        type(open(1, 10), "PLAYSTORE");
        assertEquals(1, pref().getInt("specialApps", 0));
        type(open(2, 24), "OBV");
        assertEquals(2, pref().getInt("specialApps", 0));
        assertEquals(1, pref().getInt("level2answered", 0));
    }

    @Test
    public void everyLogoCanBeTypedFromItsOwnLetters() throws Exception {
        // Each pair is {level, index}. The tag is read from the Intent, so no answer is written
        // into the test.
        int[][] logos = {{4, 28}, {8, 0}, {8, 11}, {8, 18}, {10, 7}, {10, 8}, {10, 18}};
        for (int[] logo : logos) {
            AnswerLevelOne answer = open(logo[0], logo[1]);
            String tag = answer.getIntent().getStringExtra("answerStringLevel1");
            type(answer, tag);
            assertEquals(tag, boxes(answer));
            assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void hintsCostOneThreeAndSevenCrystalsAndFillTheAnswerInOrder() throws Exception {
        // 11 crystals is exactly enough for all three hints: 1 + 3 + 7.
        pref().edit().putInt("crystals", 11).commit();
        AnswerLevelOne slack = open(2, 4);
        type(slack, "LA");
        hint(slack, R.id.oneWord);
        // The one-letter hint puts "S" first and clears the "LA" typed before, so all 14 options
        // show again. It costs 1, leaving 10.
        assertEquals("S____", boxes(slack));
        assertEquals(14, options(slack).size());
        assertEquals(10, pref().getInt("crystals", 0));
        assertFalse(slack.findViewById(R.id.oneWord).isEnabled());

        hint(slack, R.id.removeWrongs);
        // Removing wrong letters leaves these six options and costs 3, leaving 7.
        assertEquals(Arrays.asList("A", "C", "K", "K", "L", "S"), options(slack));
        assertEquals(7, pref().getInt("crystals", 0));
        type(slack, "LACK");
        assertEquals("SLACK", boxes(slack));
        assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());

        // 7 crystals is exactly the price of the full answer, so afterwards the balance is 0.
        pref().edit().putInt("crystals", 7).commit();
        AnswerLevelOne tez = open(1, 4);
        hint(tez, R.id.showFull);
        assertEquals("TEZ", boxes(tez));
        assertEquals(0, pref().getInt("crystals", 0));
        assertEquals(1, pref().getInt("TEZ", 0));
        assertEquals(1, pref().getInt("level1answered", 0));
        assertFalse(tez.findViewById(R.id.showFull).isEnabled());
        type(tez, "TEZ");
        // Typing over an answer the hint already filled does not count it a second time.
        assertEquals(1, pref().getInt("level1answered", 0));
    }

    @Test
    public void hintsWithTooFewCrystalsChangeNothing() throws Exception {
        // 6 crystals is one short of the full-answer hint's 7.
        pref().edit().putInt("crystals", 6).commit();
        AnswerLevelOne slack = open(2, 4);
        hint(slack, R.id.showFull);
        assertEquals("You do not have enough crystals!", ShadowToast.getTextOfLatestToast());
        assertEquals("_____", boxes(slack));

        pref().edit().putInt("crystals", 2).commit();
        hint(slack, R.id.removeWrongs);
        // The count of 2 shows that this refusal, with 2 crystals against a price of 3, also
        // showed a toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(14, options(slack).size());

        pref().edit().putInt("crystals", 0).commit();
        hint(slack, R.id.oneWord);
        // With no crystals, the one-letter hint shows no new toast and still changes nothing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("_____", boxes(slack));
        assertEquals(0, pref().getInt("crystals", 0));
    }

    @Test
    public void aSolvedLogoShowsItsAnswerWithHintsGreyedAndIgnoresLetters() throws Exception {
        // Setting the flag before opening makes the logo look solved when the screen starts.
        pref().edit().putInt("TEZ", 1).commit();
        AnswerLevelOne tez = open(1, 4);
        assertEquals("TEZ", boxes(tez));
        assertFalse(tez.findViewById(R.id.oneWord).isEnabled());
        assertFalse(tez.findViewById(R.id.removeWrongs).isEnabled());
        assertFalse(tez.findViewById(R.id.showFull).isEnabled());
        type(tez, "TEZ");
        assertEquals(14, options(tez).size());
        // No toast at all means the typed letters were never checked as an answer.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void swipesMoveBetweenLogosOfTheLevel() throws Exception {
        // TELEGRAM is index 5, the logo right after TEZ.
        pref().edit().putInt("TELEGRAM", 1).commit();
        AnswerLevelOne answer = open(1, 4);
        ImageView icon = answer.findViewById(R.id.icon);
        type(answer, "TE");
        // A left swipe moves from index 4 to index 5. That logo is solved, so it shows its answer,
        // its icon and greyed-out hints.
        fling(answer, 300, 50);
        assertEquals("TELEGRAM", boxes(answer));
        assertFalse(answer.findViewById(R.id.showFull).isEnabled());
        assertEquals(shadowOf(icon.getDrawable()).getCreatedFromResId(), R.drawable.telegram);

        fling(answer, 50, 300);
        fling(answer, 50, 300);
        // Two right swipes from index 5 land on index 3, which has nine empty boxes.
        assertEquals("_________", boxes(answer));
        assertTrue(answer.findViewById(R.id.showFull).isEnabled());
        // Letters placed on another logo are not given back here.
        ((ViewGroup) answer.findViewById(R.id.boxContainer1)).getChildAt(0).performClick();
        type(answer, "WYNKMUSIC");
        assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipesPastEitherEndKeepTheEndLogo() throws Exception {
        // Index 0 is the first logo of level 1, so a right swipe keeps it and the typed "BIG"
        // stays.
        AnswerLevelOne first = open(1, 0);
        type(first, "BIG");
        fling(first, 50, 300);
        assertEquals("BIG_____", boxes(first));
        type(first, "OLIVE");
        assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());

        // Index 29 is the last of level 10's 30 logos, so left swipes keep it.
        AnswerLevelOne last = open(10, 29);
        String tag = last.getIntent().getStringExtra("answerStringLevel1");
        fling(last, 300, 50);
        fling(last, 300, 50);
        type(last, tag);
        assertEquals(tag, boxes(last));
    }

    @Test
    public void backReturnsToTheLevelsGrid() throws Exception {
        AnswerLevelOne answer = open(2, 4);
        answer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent grid = shadowOf(answer).getNextStartedActivity();
        assertEquals(LevelTwo.class.getName(), grid.getComponent().getClassName());
        // The grid opens as a new task with the old one cleared, not by finishing back onto the
        // stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, grid.getFlags());
    }
}
