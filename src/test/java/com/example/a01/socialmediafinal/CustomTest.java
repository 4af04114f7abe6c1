/*
 * Robolectric tests of the site list screen Custom. The first turns ads off through the static
 * Global.isAdVisible, builds the screen and compares every row the ListView's adapter produces
 * against the activity's web and imageId arrays. The second turns ads on, runs the main looper so
 * the queued ad arrival is delivered, and then checks the interstitial log entry and state.
 */
package com.example.a01.socialmediafinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomTest {

    @Test
    public void listShowsEverySiteWithItsIconInArrayOrder() {
        // Global.isAdVisible is static, so each test sets it before building the activity instead
        // of relying on what another test left behind.
        Global.isAdVisible = false;
        Custom custom = Robolectric.buildActivity(Custom.class).setup().get();
        ListView lv = (ListView) custom.findViewById(R.id.lv);
        assertEquals(57, lv.getAdapter().getCount());
        for (int i = 0; i < 57; i++) {
            // Passing null as convertView makes the adapter inflate a fresh row every time, so no
            // row keeps values from an earlier position.
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(custom.web[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
            // getCreatedFromResId reports which drawable resource the ImageView was given, so
            // icons are compared by resource id and not by pixels.
            assertEquals(custom.imageId[i],
                    shadowOf(((ImageView) row.findViewById(R.id.imgView)).getDrawable()).getCreatedFromResId());
        }
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("GOOGLE", ((TextView) first.findViewById(R.id.textView)).getText().toString());
        assertEquals(R.drawable.google,
                shadowOf(((ImageView) first.findViewById(R.id.imgView)).getDrawable()).getCreatedFromResId());
        View last = lv.getAdapter().getView(56, null, lv);
        assertEquals("ZORPIA", ((TextView) last.findViewById(R.id.textView)).getText().toString());
        assertEquals(R.drawable.zorpia,
                shadowOf(((ImageView) last.findViewById(R.id.imgView)).getDrawable()).getCreatedFromResId());
        assertNull(custom.interstitial);
    }

    @Test
    public void interstitialIsShownWhenItArrives() {
        Global.isAdVisible = true;
        Custom custom = Robolectric.buildActivity(Custom.class).setup().get();
        // The ad arrives through a Runnable that loadAd posts to the main looper, so nothing is
        // delivered until the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals("Interstitial shown: " + custom.getString(R.string.adUnitId_intersitial),
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        // show() clears the loaded flag, so false here means show ran after the ad had arrived.
        assertFalse(custom.interstitial.isLoaded());
    }
}
