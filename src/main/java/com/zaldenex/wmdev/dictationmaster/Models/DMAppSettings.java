/*
 * Immutable holder for the one row of stored speech settings: pitch and speed in tenths, and the
 * writing countdown in milliseconds.
 */
package com.zaldenex.wmdev.dictationmaster.Models;

public class DMAppSettings {
    private int pitch;
    private int speed;
    private int countDownTimeMiliseconds;

    public DMAppSettings(int pitch, int speed, int countDownTimeMiliseconds) {
        this.pitch = pitch;
        this.speed = speed;
        this.countDownTimeMiliseconds = countDownTimeMiliseconds;
    }

    public int getPitch() {
        return pitch;
    }

    public int getSpeed() {
        return speed;
    }

    public int getCountDownTimeMiliseconds() {
        return countDownTimeMiliseconds;
    }
}
