/*
 * Drives SettingsView2, opened from the logo on the start screen. Each of its 26 buttons cycles
 * one GameSettings value and relabels itself, and each click is stored through SettingsStore. The
 * tests also check that multi-valued options wrap around and that options that are off show grey
 * text. They check too that stored values apply to Main in the next process.
 */
package com.galvozo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvozo.union_demo.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends RunsApp {

    /**
     * The text colour expected on an option that is off.
     */
    private static final int GREY = Color.argb(255, 150, 150, 150);

    /**
     * Takes the demo notice so that the next started intent is the settings screen.
     */
    private static SettingsView2 openSettings() throws Exception {
        Main main = startMain().get();
        shadowOf(main).getNextStartedActivity();
        return open(tap(main, R.id.main_logo));
    }

    private static List<String> labels(SettingsView2 settings) {
        // All the buttons share the parent of the entrench button, and every child is a Button.
        ViewGroup list = (ViewGroup) settings.findViewById(R.id.entrench).getParent();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((Button) list.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    @Test
    public void everyButtonCyclesItsValueAndTheClickIsStored() throws Exception {
        SettingsView2 settings = openSettings();
        List<String> before = labels(settings);
        ViewGroup list = (ViewGroup) settings.findViewById(R.id.entrench).getParent();
        // 26 buttons, as many as GameSettings has fields.
        assertEquals(26, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        List<String> after = labels(settings);
        for (int i = 0; i < before.size(); i++) {
            assertNotEquals(before.get(i), after.get(i));
        }
        // One click from the starting 1 leaves -123, shown as OFF in grey.
        assertEquals(-123, GameSettings.entrench);
        assertEquals("+ Entrench:  OFF", text(settings, R.id.entrench));
        assertEquals(GREY, ((Button) settings.findViewById(R.id.entrench)).getCurrentTextColor());

        // Reopened in this process, and then in a new one that has only what was stored.
        assertEquals(after, labels(openSettings()));
        newProcess();
        assertEquals(after, labels(openSettings()));
        assertEquals(-123, GameSettings.entrench);
    }

    @Test
    public void labelRulesWrapAroundAndKeepTheirMarkers() throws Exception {
        // Values at the top of their ranges, so one click wraps around: 1400 ms goes to 600, turn
        // 60 to 0, and difficulty 15 to HARD.
        GameSettings.dialogMinTime = 1400;
        GameSettings.newOrleansLandingTurn = 60;
        GameSettings.difficulty = 15;
        GameSettings.entrench = 0;
        GameSettings.unitHistory = 0;
        SettingsView2 settings = openSettings();
        Button entrench = settings.findViewById(R.id.entrench);
        Button unitHistory = settings.findViewById(R.id.unithistory);
        // A value of 0 shows entrench grey, but shows unitHistory as OFF in white.
        assertEquals(GREY, entrench.getCurrentTextColor());
        assertEquals(Color.WHITE, unitHistory.getCurrentTextColor());
        assertTrue(unitHistory.getText().toString().startsWith("+ Unit History:  OFF"));

        settings.findViewById(R.id.anyviewmintime).performClick();
        assertTrue(text(settings, R.id.anyviewmintime).startsWith("+ Minimum time to show dialogs: 600ms"));
        settings.findViewById(R.id.timing_new_orleans_landing).performClick();
        assertTrue(text(settings, R.id.timing_new_orleans_landing).startsWith("+ New Orleans landing: Turn=0"));
        settings.findViewById(R.id.difficulty_level).performClick();
        assertTrue(text(settings, R.id.difficulty_level).startsWith("+ Difficulty Level: HARD"));
        GameSettings.difficulty = 30;
        settings.findViewById(R.id.difficulty_level).performClick();
        assertTrue(text(settings, R.id.difficulty_level).startsWith("+ Difficulty Level: ULTRA EASY"));

        // From 0, one click gives -123 and a second gives ON in white.
        entrench.performClick();
        assertEquals(-123, GameSettings.entrench);
        entrench.performClick();
        assertEquals("+ Entrench:  ON", entrench.getText().toString());
        assertEquals(Color.WHITE, entrench.getCurrentTextColor());
        unitHistory.performClick();
        assertEquals(GREY, unitHistory.getCurrentTextColor());
    }

    @Test
    public void storedSettingsApplyFromTheStart() throws Exception {
        SettingsView2 settings = openSettings();
        // Turns sendScores off and steps the minimum dialog time four times from 600, which the
        // last line expects as 1000 ms.
        settings.findViewById(R.id.sendhof).performClick();
        for (int i = 0; i < 4; i++) {
            settings.findViewById(R.id.anyviewmintime).performClick();
        }
        // Discards the send made by the first start.
        runTasks();
        received.clear();

        newProcess();
        Main main = startMain().get();
        runTasks();
        // The loaded sendScores of 0 makes the new start send nothing and count nothing as
        // waiting.
        assertTrue(received.isEmpty());
        assertEquals(0, GameConfig.pendingUploads);

        // The demo notice now needs the stored 1000 ms.
        assertTapClosesOnlyAfter(open(shadowOf(main).getNextStartedActivity()), 1000);
    }

}
