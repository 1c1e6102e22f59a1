/*
 * Holds process-wide statics that every screen shares: a click counter, one SettingsStore, and the
 * SharedPreferences that the store's load returned.
 */
package com.galvozo.union;

import android.content.SharedPreferences;

/**
 * State shared by the screens for as long as the process lives.
 */
public class AppGlobals {

    /**
     * Clicks on the settings screen in this process; above 0 the stored settings are not loaded
     * again over the values changed here.
     */
    public static int settingsChangeCount = 0;

    /**
     * One shared store; pass the result of its load back to its save.
     */
    public static SettingsStore settingsStore = new SettingsStore();

    /**
     * Where the settings are stored, as settingsStore.load returned it.
     */
    public static SharedPreferences settingsData;

}
