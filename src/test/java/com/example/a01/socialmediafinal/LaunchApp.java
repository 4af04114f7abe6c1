/*
 * Finds the launcher activity through the package manager, builds it with Robolectric, makes it
 * visible and prints its view tree depth first. Each line holds the view's class and resource
 * entry name, plus the text when the view is a TextView, and every level down adds two spaces of
 * indent.
 */
package com.example.a01.socialmediafinal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as a tap on its icon does and prints the screen: mvn -q test -Dtest=LaunchApp
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent's component, so whichever activity the
        // manifest marks as launcher is the one built.
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views without an id report View.NO_ID, which is -1, so only positive ids are looked up
        // as resource names.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Buttons and Switches are TextView subclasses, so their labels print as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
