/*
 * Base class for the Robolectric tests. Before each test it resets the process-wide statics and
 * queues AsyncTask work instead of running it. It also starts a local HTTP server and sets
 * GameConfig.scoreServerAddress to that server. Tests call runTasks to let the queued sends reach
 * the server; they read received and set status to shape its answers. The helpers start Main, open
 * the activity an intent names, tap a view and return what it started, read text, and write
 * private files.
 */
package com.galvozo.union;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvozo.union_demo.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the app under Robolectric as a fresh install: the process-wide values at their start, the
 * score server a local one that records each body, and the upload tasks held until runTasks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunsApp {

    private static final List<Object> START_SETTINGS = new ArrayList<>();

    static {
        // Captures each GameSettings value once, when this class loads, before any test changes
        // it. newProcess copies the values back by index, so it relies on getFields listing the
        // fields in the same order on each call.
        for (Field field : GameSettings.class.getFields()) {
            try {
                START_SETTINGS.add(field.get(null));
            } catch (IllegalAccessException ex) {
                throw new AssertionError(ex);
            }
        }
    }

    /**
     * Request bodies in arrival order; a copy-on-write list, because the server thread adds while
     * the test thread reads.
     */
    protected final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that the server thread sees a status a test has just set.
     */
    protected volatile int status = 200;
    /**
     * Runnables handed to the AsyncTask executor; only runTasks runs them.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    private HttpServer server;

    @Before
    public void freshInstall() throws IOException {
        newProcess();
        // These statics can outlive a test in the same JVM, so each test sets them back.
        GameConfig.pendingUploads = 0;
        SavedStats.firstNumber = 0;
        SavedStats.secondNumber = 0;
        SavedStats.savedText = "";
        // Every AsyncTask executed from now on lands in tasks, so each test decides when the sends
        // happen.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        // Port 0 lets the system pick a free port. The handler records the body and answers with
        // the current status and no body.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // Any path reaches the handler because its context is the root.
        GameConfig.scoreServerAddress = "http://127.0.0.1:" + server.getAddress().getPort() + "/score";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** What a new process has: the settings at their start values, nothing changed yet. */
    protected static void newProcess() {
        // Resets only the settings and the click counter, not the files or stored preferences, so
        // the next Main start sees only what was stored.
        Field[] fields = GameSettings.class.getFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                fields[i].set(null, START_SETTINGS.get(i));
            }
        } catch (IllegalAccessException ex) {
            throw new AssertionError(ex);
        }
        AppGlobals.settingsChangeCount = 0;
    }

    /** Runs the upload tasks started so far, then what they post to the main thread. */
    protected void runTasks() {
        // Runs the queued tasks in the order they were executed. Their onPostExecute calls are
        // posted to the main looper and run only at the idle that follows.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ActivityController<Main> startMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galvozo.union_demo");
        // setup moves Main through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(Main.class, launch).setup();
    }

    /** Opens the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, whose class name picks the activity type.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap on the dialog's text just before this many ms keeps it open; one just after closes it. */
    protected static void assertTapClosesOnlyAfter(Anyview dialog, long ms) {
        // For ms 600 the taps fall at 500 ms, where the dialog must stay open, and at 700 ms,
        // where it must close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 100));
        dialog.findViewById(R.id.anyview_text).performClick();
        assertFalse(dialog.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        dialog.findViewById(R.id.anyview_text).performClick();
        assertTrue(dialog.isFinishing());
    }

    protected static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the newest started intent not yet taken, or null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void writeFile(String name, String text) throws IOException {
        // Mode 0 is MODE_PRIVATE, which replaces the earlier contents.
        try (FileOutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput(name, 0)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

}
