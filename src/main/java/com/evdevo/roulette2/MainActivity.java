package com.evdevo.roulette2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start. The roulette game itself is not part of this code: here it only holds the
 * flags that Tutorial reads and starts Tutorial while isKellTutorial is set.
 */
public class MainActivity extends Activity {

    /** This is the free build. */
    static final boolean APP_PRO_VERSION = false;
    /** Vibrate on page change. */
    static boolean cBVibraTarolt = true;
    /** Show the tutorial; cleared when it is left through Finish. */
    static boolean isKellTutorial = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isKellTutorial) startActivity(new Intent(this, Tutorial.class));
    }
}
