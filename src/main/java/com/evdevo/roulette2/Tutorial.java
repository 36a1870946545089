/*
 * A step-through tutorial screen that shows one bundled HTML page at a time in a WebView, with
 * Next and Back buttons moving a 1-based page position. onCreate looks up the views, reads the
 * device language once and calls refresh to show page 1, then attaches the button listeners. Each
 * click changes pozi and calls refresh again, which rebuilds the page label, the loaded asset, the
 * button texts and the Back button's visibility from pozi and languageCode. Pressing Next on the
 * last page clears the static flag MainActivity.isKellTutorial and finishes the activity.
 * Vibration feedback depends on the shared MainActivity.cBVibraTarolt setting.
 */
package com.evdevo.roulette2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class Tutorial extends Activity {

    WebView webViewTutorial;
    /**
     * Page count; pozi is kept within 1..OLDALDB, and refresh has one case for each page from 1 to
     * 7, so raising this also needs a new case and new assets, or refresh would match no case and
     * leave the previous page on screen.
     */
    final int OLDALDB= 7; // 7 // <<<<< változtatás helye, ha oldalból több van
    /**
     * Current page, 1-based; every refresh derives the whole screen from it.
     */
    int pozi=1;
    TextView tvOldalMutato;
    Button bt_elore, bt_vissza;
    Vibrator vibra;
    Locale locale;
    static final String LOG_TAG = "Roulett_Tutorial";
    /**
     * Uppercased language part of the default locale, taken once in onCreate; a device set to
     * Portuguese gives "pt", stored as "PT".
     */
    String languageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);

        bt_elore= findViewById(R.id.bt_elore);
        bt_vissza= findViewById(R.id.bt_vissza);
        webViewTutorial= findViewById(R.id.webViewTutorial);
        tvOldalMutato= findViewById(R.id.tvOldalMutato);

        boolean APP_PRO_VERSION;
        APP_PRO_VERSION= MainActivity.APP_PRO_VERSION;

        bt_elore.setText(this.getString(R.string.btNext));
        bt_vissza.setText(this.getString(R.string.btBack));

        // Used both by refresh and by the finishing branch of the Next listener.
        vibra=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        locale= Locale.getDefault();
        languageCode= Locale.getDefault().getLanguage().toUpperCase();

        webViewTutorial.setBackgroundColor(getResources().getColor(R.color.green01));

        // Called before the listeners exist so page 1 is on screen straight away; with vibration
        // enabled this also vibrates once on opening.
        refresh();

        bt_elore.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On page 7 Next does not advance; it ends the tutorial. refresh below still runs
                // after finish(), re-rendering page 7 while the activity closes, so with vibration
                // on a second 100 ms vibration is requested.
                if (pozi < OLDALDB) {
                    pozi++;
                } else {
                    // The only place in this class that clears the flag, reached solely through
                    // Next on the last page.
                    MainActivity.isKellTutorial=false;
                    if (MainActivity.cBVibraTarolt) vibra.vibrate(100);
                    finish();
                }
                refresh();
            }
        });

        bt_vissza.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On page 1 pozi stays at 1 and refresh reloads the same page; the Back button is
                // made invisible there, so this path is normally not reached.
                if (pozi>1) {
                    pozi--;
                }
                refresh();
            }
        });
    }

    public void refresh() {

        // Text zoom is set as a percentage, 105 meaning slightly enlarged, on every refresh; a
        // failure is only logged so the page still loads below.
        try {                   // próbáljuk beállítani a szöveg nagyítását
            webViewTutorial.getSettings ().setTextZoom (105);
        } catch (Exception e) {
            Log.d(LOG_TAG, "*** LOG: refresh() exception= " + e.getLocalizedMessage());
        }

        // Gives feedback on every page change, whichever button caused it.
        if (MainActivity.cBVibraTarolt) vibra.vibrate(100);
        // Both labels are reset first because page 7 replaces the Next text; going Back from 7 to
        // 6 would otherwise keep the finish label.
        bt_vissza.setText(this.getString(R.string.btBack));
        bt_elore.setText(this.getString(R.string.btNext));

        // Asset names follow Tutorial_<letter><page>.html, where the letter comes from
        // languageCode and the number from pozi; for example pozi 3 with "ES" loads
        // Tutorial_s3.html, and any unlisted code, including an empty one, falls to the default
        // letter.
        switch (pozi) {
            case 1:
                tvOldalMutato.setText(this.getString(R.string.oldal1));

                switch (languageCode) {
                    // "BR" and "PT" share the same assets; this inner switch is repeated unchanged
                    // in every page case apart from the page number.
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p1.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t1.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s1.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o1.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m1.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a1.html");
                }

                // Back is hidden only on page 1 and made visible again on page 2; pages 3 to 7 do
                // not touch it, which holds because pozi moves one step at a time and so always
                // passes through page 2.
                bt_vissza.setVisibility(View.INVISIBLE);
                break;

            case 2:
                tvOldalMutato.setText(this.getString(R.string.oldal2));

                switch (languageCode) {
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p2.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t2.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s2.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o2.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m2.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a2.html");
                }

                bt_vissza.setVisibility(View.VISIBLE);
                break;

            case 3:
                tvOldalMutato.setText(this.getString(R.string.oldal3));

                switch (languageCode) {
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p3.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t3.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s3.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o3.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m3.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a3.html");
                }
                break;

            case 4:
                tvOldalMutato.setText(this.getString(R.string.oldal4));

                switch (languageCode) {
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p4.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t4.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s4.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o4.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m4.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a4.html");
                }
                break;

            case 5:
                tvOldalMutato.setText(this.getString(R.string.oldal5));

                switch (languageCode) {
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p5.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t5.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s5.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o5.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m5.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a5.html");
                }

                break;

            case 6:
                tvOldalMutato.setText(this.getString(R.string.oldal6));

                switch (languageCode) {
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p6.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t6.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s6.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o6.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m6.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a6.html");
                }
                break;

            case 7:
                tvOldalMutato.setText(this.getString(R.string.oldal7));

                switch (languageCode) {
                    case "BR":
                    case "PT":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_p7.html");
                        break;
                    case "TR":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_t7.html");
                        break;
                    case "ES":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_s7.html");
                        break;
                    case "RU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_o7.html");
                        break;
                    case "HU":
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_m7.html");
                        break;
                    default:
                        webViewTutorial.loadUrl("file:///android_asset/Tutorial_a7.html");
                }

                // Relabels Next so the user sees that the following click takes the finishing
                // branch of the Next listener.
                bt_elore.setText(this.getString(R.string.btFinish));
                break;
        }
    }

    /**
     * The empty body keeps the system Back key from closing the screen, so the Next button on the
     * last page is the exit shown here, the one that also clears the tutorial flag.
     */
    @Override
    public void onBackPressed() {
        // a vissza gomb itt nem csinál semmit
    }
}
