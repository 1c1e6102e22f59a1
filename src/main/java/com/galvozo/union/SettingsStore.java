/*
 * Copies the GameSettings fields to and from the private preferences named settings, using each
 * field name as an int key. save writes through the SharedPreferences object that load returned.
 * With this pairing, a value saved and then loaded again in a new process comes back unchanged.
 */
package com.galvozo.union;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

/**
 * Stores the GameSettings values in the app's SharedPreferences, each under its field name.
 */
public class SettingsStore {

    /**
     * Puts the stored values into GameSettings; a value never stored keeps the one it has.
     */
    public SharedPreferences load(Context context) {
        SharedPreferences data = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        try {
            for (Field field : GameSettings.class.getFields()) {
                // The current field value serves as the default, so a key that was never stored
                // keeps the install value.
                field.setInt(null, data.getInt(field.getName(), field.getInt(null)));
            }
        } catch (IllegalAccessException ex) {
            // The fields are public
        }
        return data;
    }

    /**
     * Stores every current GameSettings value.
     */
    public void save(Context context, SharedPreferences data) {
        SharedPreferences.Editor editor = data.edit();
        try {
            for (Field field : GameSettings.class.getFields()) {
                editor.putInt(field.getName(), field.getInt(null));
            }
        } catch (IllegalAccessException ex) {
            // The fields are public
        }
        // apply returns at once and writes the file in the background. The in-memory preferences
        // show the new values immediately, so a later load in this process reads them.
        editor.apply();
    }

}
