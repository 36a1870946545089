/*
 * Robolectric tests that build MainActivity and Tutorial, click Tutorial's two buttons and check
 * the page label, the button texts, the vibrator shadow and the web view's last loaded URL.
 * MainActivity's static flags are read by both activities and persist across tests in the same
 * process, so each test may change them and the After method puts them back. Pages are counted
 * from 1 to 7, and the forward button becomes Finish on page 7.
 */
package com.evdevo.roulette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Resets both flags to their declared defaults so that changes made by start, leaving or
     * vibration do not leak into the next test.
     */
    @After
    public void resetFlags() {
        MainActivity.isKellTutorial = true;
        MainActivity.cBVibraTarolt = true;
    }

    private Tutorial tutorial() {
        // setup() runs create, start and resume, so the views exist and page 1 is already shown
        // when the test begins.
        return Robolectric.buildActivity(Tutorial.class).setup().get();
    }

    private static String label(Tutorial t) {
        return t.tvOldalMutato.getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The README's start: the launcher's intent runs MainActivity, which goes on into Tutorial. */
    @Test
    public void start() {
        // The manifest's launcher intent resolves to MainActivity, and the intent it then starts
        // is handed to Tutorial unchanged.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evdevo.roulette2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), started.getComponent().getClassName());
        Tutorial t = Robolectric.buildActivity(Tutorial.class, started).setup().get();
        System.out.println("Started " + started.getComponent().getShortClassName() + ": " + label(t));
        assertEquals(string(R.string.oldal1), label(t));

        // With the flag cleared, onCreate starts nothing, so the shadow records no started
        // activity.
        MainActivity.isKellTutorial = false;
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stepping() {
        Tutorial t = tutorial();
        assertEquals(string(R.string.oldal1), label(t));
        assertEquals(View.INVISIBLE, t.bt_vissza.getVisibility());
        // On page 1 the back button is hidden, and the unchanged label shows that a click there
        // does not step below page 1.
        t.bt_vissza.performClick();
        assertEquals(string(R.string.oldal1), label(t));

        // Six forward clicks from page 1 reach pages 2 to 7, and the forward button reads Next
        // before each of those clicks.
        int[] pages = {R.string.oldal2, R.string.oldal3, R.string.oldal4, R.string.oldal5,
                R.string.oldal6, R.string.oldal7};
        for (int page : pages) {
            assertEquals(string(R.string.btNext), t.bt_elore.getText().toString());
            t.bt_elore.performClick();
            assertEquals(string(page), label(t));
            assertEquals(View.VISIBLE, t.bt_vissza.getVisibility());
        }
        assertEquals(string(R.string.btFinish), t.bt_elore.getText().toString());
        // Stepping back from page 7 lands on page 6 and turns Finish back into Next.
        t.bt_vissza.performClick();
        assertEquals(string(R.string.oldal6), label(t));
        assertEquals(string(R.string.btNext), t.bt_elore.getText().toString());
    }

    @Test
    public void leaving() {
        Tutorial t = tutorial();
        // A full back-key press, down then up, leaves Tutorial running, so back does not close the
        // tutorial.
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(t.isFinishing());

        // i runs from 1 to 6, which is six clicks to page 7, so the seventh click presses Finish.
        for (int i = 1; i < 7; i++) t.bt_elore.performClick();
        assertTrue(MainActivity.isKellTutorial);
        assertFalse(t.isFinishing());
        t.bt_elore.performClick();
        assertTrue(t.isFinishing());
        assertFalse(MainActivity.isKellTutorial);
    }

    @Test
    public void vibration() {
        Tutorial t = tutorial();
        ShadowVibrator vibrator = shadowOf(t.vibra);
        for (View button : new View[] {t.bt_elore, t.bt_vissza}) {
            // Cancelling first clears the shadow's state, so each button's own click has to start
            // the 100 ms vibration.
            t.vibra.cancel();
            button.performClick();
            assertTrue(vibrator.isVibrating());
            assertEquals(100, vibrator.getMilliseconds());
        }
        // With vibration switched off, the same click must leave the vibrator idle.
        MainActivity.cBVibraTarolt = false;
        t.vibra.cancel();
        t.bt_elore.performClick();
        assertFalse(vibrator.isVibrating());
    }

    /** Each language branch of refresh() loads its own letter's pages, and every one is an asset. */
    @Test
    public void pagesPerLanguage() throws Exception {
        // Each pair maps a locale language to the letter that Tutorial puts into its asset file
        // names.
        String[][] letters = {{"pt", "p"}, {"tr", "t"}, {"es", "s"}, {"ru", "o"}, {"hu", "m"},
                {"de", "a"}};
        // The default locale is global to the test process, so it is saved here and restored in
        // finally.
        Locale before = Locale.getDefault();
        try {
            for (String[] language : letters) {
                Locale.setDefault(new Locale(language[0]));
                Tutorial t = tutorial();
                for (int page = 1; page <= 7; page++) {
                    String url = shadowOf(t.webViewTutorial).getLastLoadedUrl();
                    assertEquals("file:///android_asset/Tutorial_" + language[1] + page + ".html", url);
                    // Removing the prefix leaves a path such as Tutorial_p1.html, and open throws
                    // if that asset is missing, which fails the test.
                    t.getAssets().open(url.substring("file:///android_asset/".length())).close();
                    t.bt_elore.performClick();
                }
            }
        } finally {
            Locale.setDefault(before);
        }
    }
}
