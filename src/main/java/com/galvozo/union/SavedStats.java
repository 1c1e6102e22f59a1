/*
 * Static score values that ScoreSyncTask joins into its request body; they start as 0, 0 and
 * empty.
 */
package com.galvozo.union;

/**
 * The saved score, filled from battlexy.txt by Main.loadSavedStats and sent by the upload tasks.
 */
public class SavedStats {

    public static int firstNumber = 0;

    public static int secondNumber = 0;

    public static String savedText = "";

}
