/*
 * Retries a waiting score send off the main thread, using the first Main that was passed to
 * execute. A success resets the count to 0, and a failure leaves it unchanged.
 */
package com.galvozo.union;

import android.os.AsyncTask;

/**
 * Sends the score that waits in GameConfig.pendingUploads; a send that succeeds clears the count.
 */
public class PendingUploadTask extends AsyncTask<Main, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Main... mains) {
        return ScoreSyncTask.sendScore(mains[0]);
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        if (sent) {
            GameConfig.pendingUploads = 0;
        }
    }

}
