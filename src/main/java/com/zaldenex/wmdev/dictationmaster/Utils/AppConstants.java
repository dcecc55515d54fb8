package com.zaldenex.wmdev.dictationmaster.Utils;

// PITCH and SPEED in tenths (10 is normal); the writing counter in ms.
public class AppConstants {
    /**
     * These are defaults that MainActivity overwrites whenever a settings row exists.
     */
    public static int PITCH = 10;
    public static int SPEED = 10;
    public static int TIME_MILLISECONDS = 5000;
}
