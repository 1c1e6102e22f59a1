/*
 * Holds each game option as a public static int with its new-install default. SettingsStore finds
 * these fields by reflection, so each field name is its storage key: renaming a field leaves its
 * stored value unread. A public field of another type would make the store's getInt and setInt
 * throw IllegalArgumentException.
 */
package com.galvozo.union;

/**
 * The values that SettingsView2 cycles, at their starting values for a new install.
 * SettingsStore stores and loads every public static int field here by its name.
 */
public class GameSettings {

    public static int failsafeCopy = 1;
    public static int roundedDisplay = 0;
    public static int victoryVps = 210;
    public static int transportGold = 0;
    public static int newOrleansLandingTurn = 0;
    public static int heroCowardUnits = 0;
    /**
     * ScoreSyncTask skips the send when this is below 1.
     */
    public static int sendScores = 1;
    /**
     * SettingsTest expects one click from 1 to leave -123, shown as OFF.
     */
    public static int entrench = 1;
    public static int firstAid = 1;
    public static int callForSupport = 1;
    public static int unitHistory = 1;
    /**
     * In milliseconds; AnyviewTest expects the start dialog to ignore taps for the first 600 ms.
     */
    public static int dialogMinTime = 600;
    public static int allowMovingUnselectedUnit = 0;
    public static int storms = 0;
    public static int historyNotes = 0;
    public static int quotations = 0;
    public static int ammoDepots = 1;
    public static int difficulty = 0;
    public static int screenType = 1;
    public static int immersiveMode = 0;
    public static int vibrateMove = 0;
    public static int hardwareAcceleration = 0;
    public static int skills = 0;
    public static int misclick = 0;
    public static int volumeButtonMode = 0;
    public static int vibrateCombat = 0;

}
