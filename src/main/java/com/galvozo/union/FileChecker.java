/*
 * Checks whether a named file exists in the app's private files directory, the same place that
 * openFileOutput writes.
 */
package com.galvozo.union;

import android.content.Context;

/**
 * Looks for files in the app's own storage.
 */
public class FileChecker {

    /**
     * True when the app's own file of this name exists.
     */
    public boolean fileExists(Context context, String name) {
        return context.getFileStreamPath(name).exists();
    }

}
