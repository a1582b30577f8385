/*
 * Checks the Hints screen's rewards. With checkActivities on, Robolectric refuses startActivity
 * for an Intent that no registered app resolves, and install registers one, so the tests can
 * compare what happens with and without WhatsApp or the market. A reward adds to "crystals" in
 * "pref", and once-only flags such as sharedWp and rated keep later screens' buttons disabled.
 */
package com.mellarix.identifytheappquiz;

import static com.mellarix.identifytheappquiz.AppTest.install;
import static com.mellarix.identifytheappquiz.AppTest.pref;
import static com.mellarix.identifytheappquiz.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HintActivityTest {

    @Before
    public void onlyInstalledAppsOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Opens the Hints screen and lets its rewarded video load. */
    private HintActivity open() {
        HintActivity hints = start(HintActivity.class);
        // Running the looper lets the rewarded video finish loading before the tests tap.
        AppTest.idle(0);
        return hints;
    }

    private static void share(HintActivity hints) {
        hints.findViewById(R.id.wpShareBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.idle(0);
    }

    @Test
    public void theRewardedVideoPaysTenCrystalsOnlyWhenItsButtonIsTapped() {
        HintActivity hints = open();
        assertEquals(0, pref().getInt("crystals", 0));
        hints.findViewById(R.id.videoBtn).performClick();
        // One video pays 10 crystals.
        assertEquals(10, pref().getInt("crystals", 0));
        // The next video is still loading: it plays once it has loaded.
        hints.findViewById(R.id.videoBtn).performClick();
        assertEquals("Ad is loading, Please wait...It may take a while", ShadowToast.getTextOfLatestToast());
        assertEquals(10, pref().getInt("crystals", 0));
        // Once the next video loads, the earlier tap plays it and pays another 10, for 20.
        AppTest.idle(0);
        assertEquals(20, pref().getInt("crystals", 0));
    }

    @Test
    public void whatsAppSharingPaysThirtyOnceAndNothingWithoutWhatsApp() {
        HintActivity hints = open();
        share(hints);
        // Without WhatsApp, sharing pays nothing and sets no flag.
        assertEquals(0, pref().getInt("crystals", 0));
        assertEquals(0, pref().getInt("sharedWp", 0));

        Intent whatsApp = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp");
        install(whatsApp);
        share(hints);
        assertEquals("com.whatsapp", shadowOf(hints).getNextStartedActivity().getPackage());
        // With WhatsApp present, the share opens it, pays 30 and sets sharedWp to 1.
        assertEquals(30, pref().getInt("crystals", 0));
        assertEquals(1, pref().getInt("sharedWp", 0));
        assertFalse(hints.findViewById(R.id.wpShareBtn).isEnabled());
        // A freshly opened screen reads sharedWp and disables the share button too.
        assertFalse(open().findViewById(R.id.wpShareBtn).isEnabled());
    }

    @Test
    public void installingTheOtherGamePaysThirtyOnceAndRatingPaysTwentyOnce() {
        // Both market pages are registered, so either one can be opened.
        install(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.mellarix.identifytheappquiz")));
        install(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.mellarix.guessinggames")));
        HintActivity hints = open();
        hints.findViewById(R.id.installBtn).performClick();
        assertEquals("market://details?id=com.mellarix.guessinggames",
                shadowOf(hints).getNextStartedActivity().getDataString());
        // Installing the other game pays 30, and a new screen disables its button.
        assertEquals(30, pref().getInt("crystals", 0));
        assertFalse(open().findViewById(R.id.installBtn).isEnabled());
        assertTrue(hints.findViewById(R.id.rateBtn).isEnabled());

        hints.findViewById(R.id.rateBtn).performClick();
        // Rating adds 20, so 30 + 20 = 50, and the rated flag disables the button on a new screen.
        assertEquals(50, pref().getInt("crystals", 0));
        assertEquals(1, pref().getInt("rated", 0));
        assertFalse(open().findViewById(R.id.rateBtn).isEnabled());
    }

    @Test
    public void crystalStakeButtonOpensCrystalStake() {
        HintActivity hints = open();
        hints.findViewById(R.id.crystalStakeBtn).performClick();
        assertEquals(CrystalStake.class.getName(), shadowOf(hints).getNextStartedActivity().getComponent().getClassName());
        // The tap starts one screen only.
        assertNull(shadowOf(hints).getNextStartedActivity());
    }
}
