package com.example.a01.socialmediafinal;

import android.content.Context;
import android.widget.Toast;

/**
 * Simple wrapper class to display toasts that have standard duration.
 */
class Toaster {

    /**
     * Every message uses LENGTH_SHORT; callers pass an activity or application context.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
