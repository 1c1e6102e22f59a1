/*
 * Launches Main under Robolectric with the real AsyncTask executor. It waits for the score send
 * and prints the start screen texts, the waiting upload count and each dialog Main started.
 */
package com.galvozo.union;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;

/**
 * The host's part: launches Main under Robolectric as the launcher would, lets the score sync
 * finish, and prints what the start screen shows and each dialog that Main opened, top first.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Main main = RunsApp.startMain().get();
        // The serial executor runs one task at a time in order, so once this empty task finishes,
        // Main's earlier tasks have finished too.
        FutureTask<Void> tasksDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(tasksDone);
        tasksDone.get();
        // Runs the onPostExecute calls posted to the main thread, so the count printed below is
        // final.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(main.<android.widget.TextView>findViewById(R.id.main_headline).getText());
        System.out.println(main.<android.widget.TextView>findViewById(R.id.main_version).getText());
        System.out.println(main.<android.widget.TextView>findViewById(R.id.main_series).getText());
        System.out.println("Scores waiting for upload: " + GameConfig.pendingUploads);
        // Takes the intents newest first until none remain.
        for (Intent dialog; (dialog = shadowOf(main).getNextStartedActivity()) != null; ) {
            System.out.println("\n[" + dialog.getComponent().getClassName() + "]\n"
                    + dialog.getStringExtra("iiString"));
        }
    }

}
