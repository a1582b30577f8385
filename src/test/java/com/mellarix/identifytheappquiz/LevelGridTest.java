/*
 * For each of the ten levels, reads the grid screen's private tag and option arrays by reflection,
 * marks the fourth tag solved and starts the screen again. It then checks 30 cells, laid out as
 * seven rows of four and one row of two. Only cell 3 shows its tick. Each icon tap starts
 * AnswerLevelOne with that cell's tag, its 14 options, its index as "counter" and its level
 * number. Back from each grid opens LevelActivity.
 */
package com.mellarix.identifytheappquiz;

import static com.mellarix.identifytheappquiz.AppTest.pref;
import static com.mellarix.identifytheappquiz.AppTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelGridTest {

    @Test
    public void everyLevelShowsThirtyIconsInRowsOfFourAndOpensTheTappedAnswer() throws Exception {
        Class<?>[] levels = {LevelOne.class, LevelTwo.class, LevelThree.class, LevelFour.class, LevelFive.class,
                LevelSix.class, LevelSeven.class, LevelEight.class, LevelNine.class, LevelTen.class};
        // Level 1 has its own layout id, and levels 2 to 10 share one.
        int[] grids = {R.id.activity_level_one, R.id.activity_level_two, R.id.activity_level_two,
                R.id.activity_level_two, R.id.activity_level_two, R.id.activity_level_two, R.id.activity_level_two,
                R.id.activity_level_two, R.id.activity_level_two, R.id.activity_level_two};
        for (int level = 1; level <= 10; level++) {
            Activity screen = start(levels[level - 1].asSubclass(Activity.class));
            String[] tags = (String[]) field(screen, "myTags");
            String[][] options = (String[][]) field(screen, "optionsAlphabetsLevel1");
            // Solving the fourth app shows its tick on the next visit.
            pref().edit().putInt(tags[3], 1).commit();
            // Started again after the flag is set, so the tick check sees it.
            screen = start(levels[level - 1].asSubclass(Activity.class));

            LinearLayout grid = screen.findViewById(grids[level - 1]);
            assertEquals(8, grid.getChildCount());
            int index = 0;
            for (int row = 0; row < 8; row++) {
                ViewGroup cells = (ViewGroup) grid.getChildAt(row);
                // 7 × 4 + 2 = 30 cells.
                assertEquals(row < 7 ? 4 : 2, cells.getChildCount());
                for (int cell = 0; cell < cells.getChildCount(); cell++, index++) {
                    ViewGroup pair = (ViewGroup) cells.getChildAt(cell);
                    // Child 1 of each cell is the tick, and only the solved index 3 shows it.
                    assertEquals(index == 3 ? View.VISIBLE : View.INVISIBLE, pair.getChildAt(1).getVisibility());
                    ((ImageView) pair.getChildAt(0)).performClick();
                    Intent answer = shadowOf(screen).getNextStartedActivity();
                    assertEquals(AnswerLevelOne.class.getName(), answer.getComponent().getClassName());
                    assertEquals(tags[index], answer.getStringExtra("answerStringLevel1"));
                    assertEquals(14, answer.getStringArrayExtra("optionsAlphabetsLevel1").length);
                    assertArrayEquals(options[index], answer.getStringArrayExtra("optionsAlphabetsLevel1"));
                    // "counter" carries the cell's index, 0 to 29, across the rows.
                    assertEquals(index, answer.getIntExtra("counter", -1));
                    assertEquals(level, answer.getIntExtra("whichLevel", 0));
                }
            }
            assertEquals(30, index);

            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(LevelActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses.
     * LevelActivityTest also uses this method to read the "ad" field.
     */
    static Object field(Object screen, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }
}
