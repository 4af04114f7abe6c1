/*
 * Robolectric tests of the PIN screen Passwordchange. They press its key views and then read back
 * its four slot views, the prompt, the latest toast, the saved password and the next activity it
 * started. setUp resets AppConfig's two flags and MainActivity.isActive before each test, because
 * static fields outlive a single test. The tests cover choosing a first PIN, unlocking with a
 * saved one, changing it from Setting, the delete and hint keys, and what back does.
 */
package com.example.a01.socialmediafinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordchangeTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppConfig.passwordChangeRequested = false;
        AppConfig.passwordVerified = false;
        // Starting from false means the main screen does not exist, which is the first case
        // checked by backFinishesOnlyWhenMainScreenIsActive.
        MainActivity.isActive = false;
    }

    // Opens the launcher activity as a tap on the icon does.
    private Passwordchange launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent is handed to Passwordchange directly, so these tests build that
        // class whichever activity the manifest names.
        return Robolectric.buildActivity(Passwordchange.class, intent).setup().get();
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            // performClick runs each view's click listener at once, so the screen has handled
            // every key, in the order given, by the time press returns.
            activity.findViewById(id).performClick();
        }
    }

    // The four slots, "-" for an empty one.
    private static String slots(Activity activity) {
        String shown = "";
        for (int id : new int[] {R.id.btn_num1, R.id.btn_num2, R.id.btn_num3, R.id.btn_num4}) {
            String text = ((TextView) activity.findViewById(id)).getText().toString();
            // An empty slot reads "-" and a filled slot reads its text, so three keys give "***-"
            // when the screen masks the entry.
            shown += text.isEmpty() ? "-" : text;
        }
        return shown;
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textview)).getText().toString();
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the call before, and null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String savedPassword() {
        return new AppPreferences(context).getPassword();
    }

    private static final int[] KEYS_1234 = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    @Test
    public void firstStartChoosesPinTwiceThenOpensMainScreen() {
        Passwordchange screen = launch();
        assertEquals(context.getString(R.string.new_password), prompt(screen));

        press(screen, KEYS_1234);
        assertEquals(context.getString(R.string.confirm_password), prompt(screen));
        assertEquals(context.getString(R.string.enter_confirm_password), ShadowToast.getTextOfLatestToast());

        press(screen, R.id.button1, R.id.button2, R.id.button3, R.id.button5);
        assertEquals(context.getString(R.string.password_not_match_any), ShadowToast.getTextOfLatestToast());
        assertEquals("----", slots(screen));
        assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // After the mismatch nothing has been saved, and the password still reads "00000", the
        // value it has before any PIN is chosen.
        assertEquals("00000", savedPassword());
        assertNull(nextStarted(screen));

        // Entering the first PIN again after the mismatch counts as the confirmation, so 1234 is
        // saved and the screen does not go back to new_password.
        press(screen, KEYS_1234);
        assertEquals("1234", savedPassword());
        // The three flags live in a separate SharedPreferences file named STARTAPP, opened with
        // mode 0, which is MODE_PRIVATE.
        SharedPreferences flags = context.getSharedPreferences("STARTAPP", 0);
        assertTrue(flags.getBoolean("PasswordActivation", false));
        assertTrue(flags.getBoolean("PassEnable", false));
        assertTrue(flags.getBoolean("PassEnableToggle", false));
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void savedPinUnlocksAndWrongPinIsRefused() {
        new AppPreferences(context).setPassword("1234");
        Passwordchange screen = launch();
        assertEquals(context.getString(R.string.enter_password), prompt(screen));

        // 4321 is the saved 1234 reversed, so this takes the wrong-entry path: the slots empty and
        // nothing is started.
        press(screen, R.id.button4, R.id.button3, R.id.button2, R.id.button1);
        assertEquals(context.getString(R.string.correct_password), ShadowToast.getTextOfLatestToast());
        assertEquals("----", slots(screen));
        assertFalse(AppConfig.passwordVerified);
        assertNull(nextStarted(screen));
        // The blink on the slots ends on the main thread.
        final Thread[] endedOn = new Thread[1];
        screen.findViewById(R.id.btn_num4).getAnimation().setAnimationListener(
                new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {}
                    public void onAnimationRepeat(Animation animation) {}
                    public void onAnimationEnd(Animation animation) {
                        endedOn[0] = Thread.currentThread();
                    }
                });
        // Steps the main looper 10 ms at a time until the blink ends or 3000 ms of wall-clock time
        // pass, so a blink that never ends fails the assertion below instead of hanging the test.
        for (long end = System.currentTimeMillis() + 3000;
                endedOn[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(Looper.getMainLooper().getThread(), endedOn[0]);

        press(screen, KEYS_1234);
        // Only the correct entry sets passwordVerified, while the wrong one above left it false.
        assertTrue(AppConfig.passwordVerified);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void settingsChangePinAfterOldPin() {
        new AppPreferences(context).setPassword("1234");
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // Setting sets AppConfig.passwordChangeRequested before it starts the screen, and the
        // intent it started is then used to build Passwordchange as Setting would open it.
        press(setting, R.id.btn_change_password);
        Passwordchange screen =
                Robolectric.buildActivity(Passwordchange.class, nextStarted(setting)).setup().get();
        assertEquals(context.getString(R.string.old_password), prompt(screen));
        // The screen has already cleared the flag by the time it shows old_password.
        assertFalse(AppConfig.passwordChangeRequested);

        // 9999 does not match the old PIN 1234, and the next entry is then checked against the old
        // PIN again.
        press(screen, R.id.button9, R.id.button9, R.id.button9, R.id.button9);
        assertEquals(context.getString(R.string.correct_password), ShadowToast.getTextOfLatestToast());

        press(screen, KEYS_1234);
        assertEquals(context.getString(R.string.new_password), prompt(screen));
        // The symbol keys enter their labels like digits.
        int[] newPin = {R.id.btn_num0, R.id.btn_hax, R.id.btn_doller, R.id.btn_star};
        press(screen, newPin);
        assertEquals(context.getString(R.string.confirm_password), prompt(screen));
        press(screen, newPin);
        // Each key adds its own label in press order, so 0, #, $ and * give the four-character PIN
        // "0#$*".
        assertEquals("0#$*", savedPassword());
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void delBlanksLastSlotAndHintClearsAll() {
        Passwordchange screen = launch();
        press(screen, R.id.button1, R.id.button2, R.id.button3);
        assertEquals("***-", slots(screen));
        press(screen, R.id.btn_del);
        // Delete blanks only the last filled slot, so three filled slots drop to two.
        assertEquals("**--", slots(screen));
        // The next key replaces the deleted one: the entry is 1, 2, 5, 4.
        press(screen, R.id.button5, R.id.button4);
        // The first full entry, 1254, moved the screen to confirmation, so this second 1254
        // confirms it and saves it.
        press(screen, R.id.button1, R.id.button2, R.id.button5, R.id.button4);
        assertEquals("1254", savedPassword());

        // 1254 is saved by now, so this second screen checks its entries against it, and the hint
        // key is tried on a two-key partial entry.
        Passwordchange again = launch();
        press(again, R.id.button1, R.id.button2);
        press(again, R.id.btn_hint);
        assertEquals("----", slots(again));
    }

    @Test
    public void backFinishesOnlyWhenMainScreenIsActive() {
        Passwordchange screen = launch();
        // Since setUp left isActive false, back does not finish the screen and starts MainActivity
        // instead.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Building MainActivity runs its onCreate, which sets isActive to true, and it is never
        // destroyed, so the flag stays set for the rest of the test.
        Robolectric.buildActivity(MainActivity.class).setup();
        Passwordchange fromSettings = launch();
        fromSettings.onBackPressed();
        assertTrue(fromSettings.isFinishing());
        assertNull(nextStarted(fromSettings));
    }
}
