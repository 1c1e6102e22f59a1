/*
 * Posts the score as one UTF-8 line and reports the outcome back on the main thread.
 * PendingUploadTask shares sendScore. This task adds the sendScores check, and onPostExecute
 * raises GameConfig.pendingUploads by one for each failed send.
 */
package com.galvozo.union;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the saved score to the score server while "Send scores" is on; a failed send is counted
 * in GameConfig.pendingUploads for PendingUploadTask.
 */
public class ScoreSyncTask extends AsyncTask<Main, Void, Boolean> {

    /**
     * POSTs "name|first|second|text|" and returns true on status 200.
     */
    static boolean sendScore(Main main) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(GameConfig.scoreServerAddress).openConnection();
            // Five-second connect and read limits stop a dead server from holding the background
            // thread; a timeout arrives as an IOException and so returns false.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The body is written and closed before getResponseCode sends the request. For
            // example, name Grant with 12, 3 and abc gives Grant|12|3|abc|.
            try (OutputStream out = connection.getOutputStream()) {
                out.write((main.username + "|" + SavedStats.firstNumber + "|" + SavedStats.secondNumber
                        + "|" + SavedStats.savedText + "|").getBytes(StandardCharsets.UTF_8));
            }
            // Any other status, such as 500, counts as a failure.
            return connection.getResponseCode() == 200;
        } catch (IOException ex) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected Boolean doInBackground(Main... mains) {
        // With sends off, the task reports success so that nothing is counted as waiting.
        if (GameSettings.sendScores < 1) {
            return true;
        }
        return sendScore(mains[0]);
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        if (!sent) {
            GameConfig.pendingUploads++;
        }
    }

}
