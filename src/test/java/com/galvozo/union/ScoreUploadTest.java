/*
 * Runs the score sends against the local server. Each start of Main sends once, and each failure
 * raises GameConfig.pendingUploads by one. A waiting score is retried after returning from Play
 * and on the next start; a success clears the count.
 */
package com.galvozo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ScoreUploadTest extends RunsApp {

    @Test
    public void startSendsTheSavedScoreAndCountsAFailedSend() throws Exception {
        writeFile("username.txt", "Grant");
        writeFile("battlexy.txt", "4470|12|3|abc|");
        startMain();
        runTasks();
        // The body is the name, the first and second numbers and the text, each followed by a bar.
        assertEquals(List.of("Grant|12|3|abc|"), received);
        assertEquals(0, GameConfig.pendingUploads);

        // A 500 answer and then a stopped server each add one waiting upload, giving 1 and then 2.
        status = 500;
        startMain();
        runTasks();
        assertEquals(1, GameConfig.pendingUploads);
        stopServer();
        startMain();
        runTasks();
        assertEquals(2, GameConfig.pendingUploads);
    }

    @Test
    public void waitingScoreIsSentAfterPlayAndAtStart() throws Exception {
        writeFile("username.txt", "Grant");
        status = 500;
        ActivityController<Main> controller = startMain();
        runTasks();
        assertEquals(1, GameConfig.pendingUploads);

        // A failed retry keeps the count; one that succeeds clears it.
        controller.get().findViewById(R.id.main_play).performClick();
        // Pause, resume and regained focus after Play make Main start the retry.
        controller.pause().resume().windowFocusChanged(true);
        runTasks();
        assertEquals(1, GameConfig.pendingUploads);
        status = 200;
        received.clear();
        controller.get().findViewById(R.id.main_play).performClick();
        controller.pause().resume().windowFocusChanged(true);
        runTasks();
        // Without battlexy.txt the numbers stay 0 and the text empty.
        assertEquals(List.of("Grant|0|0||"), received);
        assertEquals(0, GameConfig.pendingUploads);

        GameConfig.pendingUploads = 1;
        received.clear();
        startMain();
        runTasks();
        // Two bodies arrive, the normal send and the retry, and the success clears the count.
        assertEquals(2, received.size());
        assertEquals(0, GameConfig.pendingUploads);
    }

    @Test
    public void destroyCancelsTasksStillRunning() {
        GameConfig.pendingUploads = 1;
        ActivityController<Main> controller = startMain();
        // Destroying Main before runTasks leaves the queued sends unsent and the count unchanged.
        controller.pause().stop().destroy();
        runTasks();
        assertTrue(received.isEmpty());
        assertEquals(1, GameConfig.pendingUploads);
    }

}
