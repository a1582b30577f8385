/*
 * Tests the special-levels screen against stored preferences: the crystal count shown, the
 * messages giving how many special apps remain, and which level buttons appear for given counts.
 * withSpecialApps writes the count with commit(), which stores it before returning, and then
 * starts the screen.
 */
package com.mellarix.identifytheappquiz;

import static com.mellarix.identifytheappquiz.AppTest.pref;
import static com.mellarix.identifytheappquiz.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialLevelsTest {

    private static SpecialLevels withSpecialApps(int apps) {
        pref().edit().putInt("specialApps", apps).commit();
        return start(SpecialLevels.class);
    }

    @Test
    public void specialLevelsShowCrystalsAndUnlockAtTwelveAndEighteenApps() {
        pref().edit().putInt("crystals", 9).commit();
        SpecialLevels special = withSpecialApps(5);
        assertEquals("9", ((TextView) special.findViewById(R.id.crystals)).getText().toString());
        // With 5 apps stored, 12 - 5 = 7 remain for level 1 and 18 - 5 = 13 for level 2.
        assertEquals("Identify 7 more special apps to unlock",
                ((TextView) special.findViewById(R.id.identifyLevel1)).getText().toString());
        assertEquals("Identify 13 more special apps to unlock",
                ((TextView) special.findViewById(R.id.identifyLevel2)).getText().toString());

        // Each row holds an app count, then the expected visibility of level 1 and level 2; 11/12
        // and 17/18 sit on either side of each threshold.
        int[][] visible = {{11, View.GONE, View.GONE}, {12, View.VISIBLE, View.GONE}, {17, View.VISIBLE, View.GONE},
                {18, View.VISIBLE, View.VISIBLE}};
        for (int[] row : visible) {
            // A new screen is started for each row, so each check sees only that row's stored
            // count.
            special = withSpecialApps(row[0]);
            assertEquals(row[1], special.findViewById(R.id.level1Btn).getVisibility());
            assertEquals(row[2], special.findViewById(R.id.level2Btn).getVisibility());
        }
    }

    @Test
    public void specialAnswerScreenShowsItsLayout() {
        SpecialAnswerLevel answer = start(SpecialAnswerLevel.class);
        View shown = ((ViewGroup) answer.findViewById(android.R.id.content)).getChildAt(0);
        // The cast fails if the layout's first content child is not a TextView; the text must be
        // non-empty.
        assertTrue(((TextView) shown).getText().length() > 0);
    }
}
