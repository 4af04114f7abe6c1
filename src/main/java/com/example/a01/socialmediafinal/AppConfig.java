/*
 * Holds static settings and flags shared across screens. Passwordchange reads the vibration and
 * animation delays and uses the two password flags to pass state between activities.
 */
package com.example.a01.socialmediafinal;

class AppConfig {

    public static boolean defaultFlagA = true;

    // Vibration duration in milliseconds
    public static int vibrateDurationMs = 500;

    // Delay before clearing each slot animation, in milliseconds
    public static int animationDelayMs = 100;

    public static String defaultTextA = "";
    public static String defaultTextB = "";
    public static boolean defaultFlagB = false;
    public static boolean defaultFlagC = true;
    public static boolean defaultFlagD = false;

    public static String vibratorServiceName = "vibrate";

    /**
     * Passwordchange.onCreate reads this flag and resets it to false, so a single request opens
     * one change-password session.
     */
    public static boolean passwordChangeRequested = false;
    public static boolean passwordVerified = false;
}
