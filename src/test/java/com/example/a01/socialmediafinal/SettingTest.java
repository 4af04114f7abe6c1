/*
 * Robolectric tests of MainActivity's two buttons and the isActive flag across its lifecycle, and
 * of Setting's service switch. Clicking the switch colours the status text and stores
 * service_enabled in the default SharedPreferences. A newly built Setting then restores the switch
 * and the colour from that stored value.
 */
package com.example.a01.socialmediafinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void mainScreenOpensListAndSettingsWhileActive() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(MainActivity.isActive);
        main.findViewById(R.id.btn_sites).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the settings intent.
        assertEquals(Custom.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_settings).performClick();
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // destroy runs onDestroy, which clears the static flag.
        controller.destroy();
        assertFalse(MainActivity.isActive);
    }

    @Test
    public void switchColoursStatusSavesAndIsRestored() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        int green = setting.getResources().getColor(R.color.greencolor);
        int transparent = setting.getResources().getColor(R.color.transparent);
        // Nothing is stored yet, so the switch starts off and the status text keeps its
        // transparent colour.
        assertEquals(transparent, setting.statusText.getCurrentTextColor());

        // performClick toggles the Switch, which fires its checked-change listener, and the two
        // assertions below check the colour and the saved value that result.
        setting.findViewById(R.id.switch_service).performClick();
        assertEquals(green, setting.statusText.getCurrentTextColor());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("service_enabled", false));

        // The preferences written above persist within this test, so the new Setting reads the
        // stored true and restores the switch to on.
        Setting reopened = Robolectric.buildActivity(Setting.class).setup().get();
        assertTrue(((Switch) reopened.findViewById(R.id.switch_service)).isChecked());
        assertEquals(green, reopened.statusText.getCurrentTextColor());

        reopened.findViewById(R.id.switch_service).performClick();
        assertEquals(transparent, reopened.statusText.getCurrentTextColor());
        // The first activity's context is used to read, and it reaches the same default
        // preferences file as the reopened screen.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("service_enabled", true));
    }
}
