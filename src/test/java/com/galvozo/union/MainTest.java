/*
 * Starts Main from the launch intent and checks the start screen. It covers the headline, the
 * version line with the player name, the series text, and the dialogs Main queues at start. Each
 * test first writes the private files it needs, such as username.txt, TUC.txt, battlexy.txt and
 * loadgameinprogress.txt. The other tests take the demo notice off first, then check the intent
 * that a button or image starts.
 */
package com.galvozo.union;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends RunsApp {

    private static String dialogText(Main main) {
        // Each call takes one started intent, newest first, so the calls follow the dialogs from
        // top to bottom.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Anyview.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("iiString");
    }

    @Test
    public void startScreenShowsHeadlineNameSeriesAndDialogs() throws Exception {
        // An empty loadgameinprogress.txt is enough for Main to add the load warning.
        writeFile("loadgameinprogress.txt", "");
        Main main = startMain().get();

        assertEquals("U  N  I  O  N\nAmerican Civil War\n1861-1865", text(main, R.id.main_headline));
        // With no username.txt the name is NoName followed by digits, and the label invites a tap.
        assertTrue(text(main, R.id.main_version).matches("v1\\.2\\.4\\.0 +@NoName\\d+ +\\(tap to change\\)"));
        assertTrue(text(main, R.id.main_series).startsWith("This campaign is part of"));
        // The demo notice is on top; the load warning lies under it.
        assertTrue(dialogText(main).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        assertTrue(dialogText(main).startsWith("WARNING"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startReadsNameTurnCountAndSavedStats() throws Exception {
        writeFile("username.txt", "Grant\nSherman");
        // With this TUC.txt the series text takes its Four latest games form.
        writeFile("TUC.txt", "19|");
        // The third field is blank, so secondNumber stays 0 while the others take 12 and abc.
        writeFile("battlexy.txt", "4470|12||abc|");
        Main main = startMain().get();

        // Only the first line of username.txt becomes the name.
        assertEquals("v1.2.4.0           @Grant", text(main, R.id.main_version));
        assertTrue(text(main, R.id.main_series).startsWith("Four latest games"));
        assertEquals(12, SavedStats.firstNumber);
        assertEquals(0, SavedStats.secondNumber);
        assertEquals("abc", SavedStats.savedText);
        assertTrue(dialogText(main).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        // Without loadgameinprogress.txt only the demo notice opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void savedStatsReadFormat3333AndRejectOtherLines() throws Exception {
        // A 3333 line is read like a 4470 one, giving 7, 8 and txt.
        writeFile("battlexy.txt", "3333|7|8|txt|");
        startMain();
        assertEquals(7, SavedStats.firstNumber);
        assertEquals(8, SavedStats.secondNumber);
        assertEquals("txt", SavedStats.savedText);

        // None of the next three lines replaces 7 and txt: angle brackets in the text, leading
        // number 5000, and a non-numeric field. The bad TUC.txt must not stop the start either.
        writeFile("battlexy.txt", "4470|1|2|<b>|");
        startMain();
        writeFile("battlexy.txt", "5000|1|2|new|");
        startMain();
        writeFile("battlexy.txt", "4470|1x|2|new|");
        writeFile("TUC.txt", "1x|");
        startMain();
        assertEquals(7, SavedStats.firstNumber);
        assertEquals("txt", SavedStats.savedText);
    }

    @Test
    public void playOpensTheGame() throws Exception {
        writeFile("username.txt", "Grant");
        Main main = startMain().get();
        // Takes the demo notice so that only the Play intent remains.
        dialogText(main);

        // With a name from username.txt, Play opens Game; UsernameTest covers the one-letter name.
        Intent game = tap(main, R.id.main_play);
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        open(game);
    }

    @Test
    public void recentChangesShowsTheChangeLog() {
        Main main = startMain().get();
        dialogText(main);
        main.findViewById(R.id.main_recentchanges).performClick();
        // The change log opens with the current version.
        assertTrue(dialogText(main).startsWith("CHANGE LOG\n\nv1.2.4"));
    }

    @Test
    public void developerImageSendsAnEmailOrSaysThereIsNoEmailApp() {
        Main main = startMain().get();
        dialogText(main);

        Intent email = tap(main, R.id.main_developer);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"feedback@strategy-games.example"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Union 1861", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body ends with the version number written without dots.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("v1240"));

        // With no email app able to take the intent, Main opens a dialog that says so instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.main_developer).performClick();
        assertTrue(dialogText(main).startsWith("EMAIL\n\nThere are no email clients"));
    }

    @Test
    public void logoOpensSettings() throws Exception {
        Main main = startMain().get();
        dialogText(main);
        Intent settings = tap(main, R.id.main_logo);
        assertEquals(SettingsView2.class.getName(), settings.getComponent().getClassName());
        open(settings);
    }

    @Test
    public void hallOfFameGoesToABrowserOrNowhere() {
        Main main = startMain().get();
        dialogText(main);
        Intent hof = tap(main, R.id.main_hof);
        assertEquals(Intent.ACTION_VIEW, hof.getAction());
        assertEquals("https://www.strategy-games.example/HOF/hof.php?GI=YOUR_GAME_ID", hof.getDataString());

        // With no browser, the tap starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(main, R.id.main_hof));
    }

    @Test
    public void guideButtonOpensTheGuideMenu() throws Exception {
        Main main = startMain().get();
        dialogText(main);
        Intent guide = tap(main, R.id.main_guide);
        assertEquals(Guidemenu.class.getName(), guide.getComponent().getClassName());
        open(guide);
    }

}
