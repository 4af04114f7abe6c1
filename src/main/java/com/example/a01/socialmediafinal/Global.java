/*
 * Application subclass holding the global ad-visibility flag that Custom reads.
 */
package com.example.a01.socialmediafinal;

import android.app.Application;

public class Global extends Application {
    public static boolean isAdVisible = true;
}
