/*
 * Entry menu of the game demo: it builds a full-screen menu, routes every tap through one onClick
 * dispatcher and shows notices by handing text to Anyview. onCreate loads settings first, then
 * reads the player name and saved stats from private files, refreshes the version label, and
 * starts the background score sync. It also starts a pending upload when GameConfig.pendingUploads
 * is positive. PLAY sets launchPending; when the window regains focus afterwards,
 * onWindowFocusChanged clears it and retries pending uploads. Every focus gain reloads the name,
 * so edits made elsewhere show up, and onDestroy cancels any task still running.
 */
package com.galvozo.union;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvozo.union_demo.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main extends Activity implements View.OnClickListener {

    /**
     * Held only to register listeners. onClick matches taps by view id.
     */
    private Button playButton, recentChangesButton,
            hofButton, guideButton, headlineButton;

    /**
     * seriesTextView and msgTextView are registered as click listeners, but onClick has no branch
     * for their ids, so taps on them do nothing.
     */
    private TextView msgTextView, versionTextView, seriesTextView;

    private ImageView logoImage, developerImage;

    /**
     * Holds the most recently started upload task. onDestroy cancels it if it has not finished.
     */
    private PendingUploadTask pendingUploadTask;

    /**
     * Started once per onCreate and cancelled in onDestroy if still running.
     */
    private ScoreSyncTask scoreSyncTask;

    /**
     * Read and reset to 0 in onWindowFocusChanged, so the upload retry runs once per PLAY.
     */
    private int launchPending = 0; // set to 1 when the game is launched from the PLAY button

    /**
     * Default name built from the clock: millis ending in 123456 give clockMillis() 123456 and
     * "NoName1234". loadUsername replaces it when username.txt has a first line.
     */
    String username = "NoName" + clockMillis() / 100;

    /**
     * Used once in onCreate to test for the loadgameinprogress.txt marker.
     */
    private FileChecker fileChecker = new FileChecker();

    /**
     * Keeps the last nine decimal digits of the wall-clock millis by subtracting a billion until
     * the value is at most 999,999,999, so the cast to int cannot overflow. For example,
     * 5,000,000,123 loops five times and returns 123.
     */
    private int clockMillis() {
        long millis = System.currentTimeMillis();
        while (millis > 999999999) {
            millis -= 1000000000;
        }
        return (int) millis;
    }

    /**
     * Null and empty messages are dropped before any screen opens. An "extraTime" of "0" means
     * Anyview adds no delay beyond its base minimum.
     */
    private void showMessage(String message) {
        if (message == null) {
            return;
        }
        if (message.length() < 1) {
            return;
        }
        Intent intent = new Intent(this, Anyview.class);
        intent.putExtra("iiString", message);
        intent.putExtra("extraTime", "0");
        this.startActivity(intent);
    }

    /**
     * Any name containing "NoName", including the generated default, gets a "(tap to change)"
     * hint. Tapping this label calls openUsername.
     */
    private void refreshVersionLabel() {
        if (this.username.contains("NoName")) {
            this.versionTextView.setText("v1.2.4.0    @" + this.username + "   (tap to change)");
        } else {
            this.versionTextView.setText("v1.2.4.0           @" + this.username);
        }
    }

    /**
     * Names of two or more characters start the game. A one-character or empty name opens the
     * Username screen prefilled with it, and a null name opens it with "username".
     */
    private void onPlay() {

        if (this.username != null) {
            if (this.username.length() > 1) {

                this.launchPending = 1;
                startActivity(new Intent(this, Game.class));

            } else {
                openUsername(this.username);
            }
        } else {
            openUsername("username");
        }

    }

    /**
     * Reads one line of battlexy.txt shaped like "4470|12|0|abc|" into SavedStats: firstNumber 12,
     * secondNumber 0, savedText "abc". A missing file raises FileNotFoundException, an
     * IOException, so the fields keep their values; a field that is no number ends the reading.
     */
    private void loadSavedStats() {

        FileInputStream inputStream = null;

        try {

            inputStream = openFileInput("battlexy.txt");

            if (inputStream != null) {

                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr, 40000);
                String line;
                line = reader.readLine(); // Reads only (!) the first line.

                if (line != null) {

                    // Fills empty fields before parsing: "4470|12||abc|" becomes "4470|12|0|abc|".
                    // Matches don't overlap, so "|||" becomes "|0||" and the second empty field
                    // stays empty; as a number field it makes parseInt throw, which ends the
                    // reading.
                    line = line.replace("||", "|0|");

                    // Lines containing "<" or the two-character sequence below are rejected whole,
                    // leaving every SavedStats field unchanged.
                    if (line.contains("<")) {
                        return;
                    }

                    if (line.contains("\u00c2\u00bd")) {
                        return;
                    }

                    // start is the index of the first bar, so the header is the text before it. A
                    // line with no bar reads nothing.
                    int start = line.indexOf("|", 0);

                    if (start > -1) {

                        // Only the known file format versions are read
                        switch (Integer.parseInt(line.substring(0, start))) {

                            // Listed first, but still taken only for headers other than 3333 and
                            // 4470. Unknown versions return without touching SavedStats.
                            default: {
                                return;
                            }

                            // Falls through to 4470. start/1000000 is 0 unless the header is a
                            // million characters long, so both versions parse alike.
                            case 3333:
                                start += start / 1000000;
                            case 4470:
                                break;

                        }

                        // Skips the header's closing bar so that start points at the first field.
                        start++;
                        int end = line.indexOf("|", start);
                        // A field is stored only when a closing "|" follows it; after a missing
                        // one, no later field is read.
                        if (end > 0) {
                            SavedStats.firstNumber = Integer.parseInt(line.substring(start, end));
                        }
                        // Moves past the closing bar, or to the end of the line when there was
                        // none, so later indexOf calls return -1. Traced on "4470|12|0|abc|":
                        // start 5, end 7, firstNumber 12; then start 8, end 9, secondNumber 0;
                        // then start 10, end 13, savedText "abc".
                        start = end < 0 ? line.length() : end + 1;
                        end = line.indexOf("|", start);
                        if (end > 0) {
                            SavedStats.secondNumber = Integer.parseInt(line.substring(start, end));
                        }
                        start = end < 0 ? line.length() : end + 1;
                        end = line.indexOf("|", start);
                        if (end > 0) {
                            SavedStats.savedText = line.substring(start, end);
                        }

                    }
                }
            }

        } catch (IOException | NumberFormatException ex) {

        } finally {

            // Runs on every exit, including the early returns above, so the file is closed
            // whenever it was opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }
            }
        }

    }

    /**
     * Replaces username with the first line of username.txt, even an empty one, which onPlay then
     * treats as too short. A missing file keeps the current name, including the generated default.
     */
    private void loadUsername() {

        FileInputStream inputStream = null;

        try {

            inputStream = openFileInput("username.txt");

            if (inputStream != null) {

                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr, 4000);
                String line;
                line = reader.readLine(); // Reads only (!) the first line.

                if (line != null) {
                    this.username = line;

                }
            }

        } catch (IOException ex) {

        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }
            }
        }

    }

    /**
     * Only forwards to refreshVersionLabel. onCreate and onWindowFocusChanged call it after
     * loadUsername so the label shows the name just read.
     */
    private void refreshVersion() {

        refreshVersionLabel();

    }

    /**
     * Builds a plain-text send intent with address, subject and a body tagged with the version,
     * and adds FLAG_ACTIVITY_NEW_TASK before starting it. When no app handles ACTION_SEND, the
     * catch shows a notice instead.
     */
    private void sendFeedback() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@strategy-games.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "Feedback: Union 1861");
            i.putExtra(Intent.EXTRA_TEXT,
                    "Hi,\n\n" +
                            "Write your comments here.\n\n\n\n" +
                            "Thank you for taking the time to help to improve this strategy game series! If you're new to the series please consider taking a look at the FAQ and GUIDE, I receive hundreds of messages each day so there is a decent chance that most common topics have already been covered over the years.\n\n" +
                            "v1240");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        } catch (android.content.ActivityNotFoundException ex) {
            // No email client is installed

            showMessage("EMAIL\n\nThere are no email clients installed on your device.");

        }
    }

    /**
     * Opens SettingsView2. The tap target for it is the logo image.
     */
    private void openSettings() {

        Intent intent = new Intent(this, SettingsView2.class);
        startActivity(intent);

    }

    /**
     * Returns the number before the first "|" in the first line of TUC.txt. Returns 0 when the
     * file is missing or empty, the line starts with "|" or the number doesn't parse. onCreate
     * switches the series text above 18.
     */
    int readTurnCount() {

        int turnCount = 0;
        FileInputStream inputStream = null;

        try {

            inputStream = openFileInput("TUC.txt");

            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr, 99);
                String line;

                // Only the first line matters; anything after it is ignored.
                line = reader.readLine();

                if (line != null) {

                    int end = line.indexOf("|", 0);
                    // end > 0 needs at least one character before the bar. So "25|" yields 25,
                    // while "|25|" and a line with no bar, such as "25", keep 0.
                    if (end > 0) {
                        turnCount = Integer.parseInt(line.substring(0, end));
                    }

                }

            }// if (inputStream != null)

        } catch (IOException | NumberFormatException ex) {

        } finally {

            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }

        } // try

        return turnCount;

    } // readTurnCount

    /**
     * The current name travels as the "iUN" extra. This screen rereads username.txt whenever its
     * window regains focus.
     */
    void openUsername(String name) {
        Intent in = new Intent(this, Username.class);
        in.putExtra("iUN", name);
        startActivity(in);
    }

    /**
     * Each branch tests one view id, so a tap runs at most the branch for that view. Ids without a
     * branch, such as main_headline, do nothing.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.main_recentchanges) {
            // The change log is a literal. The version also appears in refreshVersionLabel and
            // sendFeedback, and these are kept in step by hand.
            showMessage("CHANGE LOG\n\nv1.2.4\n+ Railways can be now build over hospitals (removes the hospital)\n+ Militia will receive less extra MPs in the quiet rear area\n+ New Orleans now also takes in gold, however, Cleveland no longer doesn't\n+ War Status: Shows how many hexagons the player gained/lost during the previous turn\n+ Setting: Store a failsafe copy of the current game (disable for low-storage devices)\n+ Fix: Movement arrows drawn at wrong size with certain displays-zooms\n+ HOF wiped out the oldest scores\n\nv1.2.2\n+ Revamped movement arrow drawing mechanism\n+ Setting: Alter how strongly hexagon grid is drawn on the map\n+ Setting: Scattered Units marked with symbols instead of icons (various options)\n+ Rear area units with multiple MPs might not leave movement arrows to avoid filling the entire map with them\n+ Setting: Rounded Display: If turned ON, the game tries to pad the status line text to prevent info being covered by the rounded corner\n\nv1.2\n+ Setting: MAP button can either show full screen map with default city icons or VP is drawn over the city in a circle (covers units in city)\n+ Setting: Make support units to be at higher or lower initial selection priority when using NEXT button\n+ Setting: Automove (moving several hexagons at once) can focus the map into direction of travel (less need to move map around)\n+ Slightly bigger Status Line at the bottom of the screen (useful on tablets/horizontal-use)\n+ Only one Disband action (via long press of REL button) allowed per turn\n+ Building hospital requires at least 87% of the province to be under your control\n+ AI: Less excessive tactical-task-switching (take II)\n+ Fix: Transporting General could reset its massive negative MPs\n+ A bit more effective Union bombardment\n+ Reserving more memory for resources\n\nv1.0.6\n+ Units that will get a combat bonus from the selected General marked with black-and-white edges instead of the previous solid color\n\n+ Setting: Turn AutoMove ON/OFF or alter its effective range (moving the selected unit multiple hexagons after one faraway tap) (UNIT SELECTION segment of Settings)\n+ Minor bug fixes: east-west unit name flip, unit list not continuing to page 2, taking cargo now loops through all units at the same hexagon\n\nv1.0.4\n+ Dugout can be placed on a border hexagon of a province if enemy control at most around 10% of it\n+ AI: Tweaking attacking priorities (the large scale of the map causing some imbalances)\n+ Simplified Shield-styled city icons\n\nv1.0.2\n+ General Actions: Request Sabotage alters with Summon New General action (sabotage when near the front-line)\n+ Tweaking the order of battle and reducing issues caused by out-of-control variation\n+ Number of UNDO-actions increased to 40\n\n\nCAMPAIGN NOTES\n\n+ Tips from players: You have to discipline yourself to build rail every turn. It's a critical advantage over the Rebels.\n\n+ Since the army/corps names were constantly changing and the initial unit sizes were smaller, the naming and unit sizes stuck to the First Corps of Army Z model from the start to maintain at least some coherence. Similarly, the generals with the most famous, shortest, not-duplicated names are preferred.\n\n+ Supply exception: Union units located in a land hexagon that is adjacent to ocean hexagon are considered to be in-supply thanks to Union naval superiority. This allows landing Union units in Confederate rear area with riverboats. See the note below for clarifications.\n\n+ Gunboats and Riverboats can move to EITHER on a hexagon that is adjacent to a river or to a coastal water hexagon. Please note that this allows you to slowly transport infantry via coastal hexagons, but this units can only move back to land when that land hexagon is free of all units.\n\n+ Union cavalry units have 3 HPs in 1861, 4 HPs in 1862, 5 HPs in 1863, and finally 6 HPs in 1864 and later to reflect the increasing size of the cavalry units as the war progressed. \n\n+ The Confederate raiders unit type (used for various purposes like riots, etc.) and indians do not need to have a land route to an own supply city. However, these two unit types rarely receive replacements.\n\n+ Anchor icon (ship units): All units (except gold and balloon) can be shipped between New Orleans and Philadelphia by moving them into the hexagon with the anchor symbol. Condition: Both cities must be under your control. Please note that the automated landing in New Orleans can be altered via the switch in the Options View (accessible via the dice icon on the lower right corner of the PLAY-HOF-GUIDE screen).\n\n+ As you call upon a greater number of generals to serve in the conflict, the probability of a tragic outcome becomes increasingly likely, as it only takes one of them being struck down by Confederate sharpshooters to suffer a critical injury that impedes their ability to move and fight effectively, or even worse, to lose their life on the front lines.\n\n+ To somewhat counter the superiority of the Northern resources, the size of the Confederate raids, riots, uprisings, etc has been inflated to provide more random elements and challenge to the scenario.\n\n+ In an effort to improve the practicality of riverboats as a means of transportation for troops, various rivers have undergone a process of simplification, while others have been deliberately expanded to accommodate larger vessels, resulting in a more viable and effective option for military deployment.\n\n+ There is an option to enable physical gold units, that need to be slowly transported to the few main cities that take in gold, before the gold income from tax locations is available for purchases. Cities accepting physical transportable gold: Washington, New York, Pittsburgh, Chicago, New Orleans.\n\n+ Hustle and Negotiate action by generals is only available on the Ammo Depot OFF mode, as it replaces the 'purchase ammo depot' option in the menu.\n\n+ Some slightly incorrect military-history terms (like Fort for minor dugouts) are used simply because they are short (map won't be flooded with long text tags) and these terms are known to even non-native English speakers.\n\n+ For more generic answers about this strategy game series please check out FAQ (Frequently Asked Questions) from the Guide menu (FAQ opens up a website link, which includes a ton of answers and questions I have received over the years - like 100,000 characters worth).\n\nPlease keep the games updated! New versions add features, fix issues, optimize the game engine, balance out campaigns, and clear the Hall of Fame from the ancient scores reached under totally different settings and environments. We developers do not work hard to push out updates to annoy people. And since I actually know what I'm doing, my games are tiny, only 1 MB in size (that includes all graphics, etc.). In addition, it helps me a lot if we're all talking about the same version; it's not the best use of my time to react to remarks about a version that was out two years ago. Do yourself a favor and switch on Auto-update apps' from the settings of the Play Store app.\n\n\nBUG REPORTS\n\nSince this strategy game series is supporting closer to 20,000 different Android devices and there are plenty of settings and countless different strategies to play this campaign, it is impossible for me to spend 99 years before every update playing through every single possible combination of style, event, tactic, setting, variation, and device to test them, so don't hesitate to send me a to-the-point email if you spot something that is off—just punch my face to send a message. ;-)\n\nThank you for your support. :-)");
        }

        // onPlay may open the Username screen instead of the game when the name is too short.
        if (v.getId() == R.id.main_play) {
            onPlay();
        }

        if (v.getId() == R.id.main_developer) {
            sendFeedback();
        }

        if (v.getId() == R.id.main_logo) {
            openSettings();
        }

        if (v.getId() == R.id.main_version) {
            openUsername(this.username);
        }

        // Opens the Hall of Fame web page. Without a browser the exception is swallowed and the
        // tap does nothing.
        if (v.getId() == R.id.main_hof) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.strategy-games.example/HOF/hof.php?GI=YOUR_GAME_ID")));
            } catch (ActivityNotFoundException ex) {
                // Evidently, Android/current device can't open web pages
            }
        }

        if (v.getId() == R.id.main_guide) {
            startActivity(new Intent(this, Guidemenu.class));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The window feature and fullscreen flags are set before setContentView, which Android
        // requires for requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        this.recentChangesButton = findViewById(R.id.main_recentchanges);
        this.recentChangesButton.setOnClickListener(this);

        this.playButton = findViewById(R.id.main_play);
        this.playButton.setOnClickListener(this);

        this.headlineButton = findViewById(R.id.main_headline);
        this.headlineButton.setOnClickListener(this);
        this.headlineButton.setText("U  N  I  O  N\n"
                + "American Civil War\n"
                + "1861-1865");

        this.hofButton = findViewById(R.id.main_hof);
        this.hofButton.setOnClickListener(this);


        this.developerImage = findViewById(R.id.main_developer);
        this.developerImage.setOnClickListener(this);

        this.logoImage = findViewById(R.id.main_logo);
        this.logoImage.setOnClickListener(this);


        this.guideButton = findViewById(R.id.main_guide);
        this.guideButton.setOnClickListener(this);


        this.seriesTextView = findViewById(R.id.main_series);
        this.seriesTextView.setOnClickListener(this);


        this.msgTextView = findViewById(R.id.main_msg);
        this.msgTextView.setOnClickListener(this);
        this.msgTextView.setVerticalScrollBarEnabled(false);
        this.msgTextView.setHorizontalScrollBarEnabled(false);

        this.versionTextView = findViewById(R.id.main_version);
        this.versionTextView.setOnClickListener(this);

        // load stored settings only while nothing has been changed yet
        if (AppGlobals.settingsChangeCount<1) AppGlobals.settingsData=AppGlobals.settingsStore.load(this);

        // The username must be loaded before refreshVersion so the label shows the stored name
        // rather than the generated default.
        loadUsername();

        // Fills SavedStats from battlexy.txt. Nothing in this class reads those fields afterwards.
        loadSavedStats();

        refreshVersion();

        // The sync task gets this activity as its parameter and runs on every onCreate. The upload
        // task starts only when GameConfig.pendingUploads is positive.
        this.scoreSyncTask = new ScoreSyncTask();
        this.scoreSyncTask.execute(this);
        if (GameConfig.pendingUploads > 0) {
            this.pendingUploadTask = new PendingUploadTask();
            this.pendingUploadTask.execute(this);
        }

        // The mere presence of loadgameinprogress.txt triggers the warning; its content is not
        // read here.
        if (this.fileChecker.fileExists(this, "loadgameinprogress.txt")) {

            showMessage("WARNING\n\n" +
                    "There seems to have been an issue loading the saved game data.\n\n" +
                    "You can try again by hitting the PLAY button, or you can change the " +
                    "username to 'forcenewgame' to bypass loading the current ongoing saved game " +
                    "and force the app to start a new game (the current ongoing saved game will "+
                    "be permanently lost). If you force a new game, remember to change the "+
                    "username back to normal or you'll just keep bypassing the saved game.\n\n" +
                    "If there is a clear obvious issue with the app I will see the flood of crash "+
                    "report and roll out an fix within 24 hours. But if the issue only affects one " +
                    "device and the data is messed up for one reason of another (bad storage, apps " +
                    "running on the background stealing too much of the processing power at the " +
                    "crucial moment, etc), there really isn't much I can do.");

        }

        // Above 18 turns the series text lists other games. With 18 or fewer, or when TUC.txt
        // can't be read and 0 comes back, it shows the series blurb.
        if (readTurnCount() > 18) {
            this.seriesTextView.setText("Four latest games by Alex Marlow\n:: Defending Spanish Republic 1936 ::\n:: Battle of Tinian 1944 ::\n:: Panzers to Baku 1942 ::\n:: The Union 1861 (American Civil War) ::");
        } else {
            this.seriesTextView.setText("This campaign is part of the strategy game series developed by Alex Marlow since 2011 :: For the wargamers by a wargamer :: strategy-games.example");
        }

        // The demo notice is started on every onCreate, after the possible warning, so it opens on
        // top of it.
        showMessage("FREE TURN-LIMITED DEMO VERSION\n\nThis is a free turn-limited no-ads no-tracking no-in-app-purchases demo version of the game THE UNION 1861 by Alex Marlow.\n\nThe full game, that is a separate app, can be purchased in most countries via either the Google Play Store or the Amazon App Store. The easiest way to relocate the app in your preferred store is to go the website strategy-games.example\n\nYour skill and wits, not the amount of money you pump into the in-app purchases, decides your rank and score in the Hall of Fame.\n\n");

    }

    /**
     * Cancels each task that exists and has not finished, allowing interruption, before the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {

        if (this.scoreSyncTask != null) {
            if (this.scoreSyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.scoreSyncTask.cancel(true);
            }
        }

        if (this.pendingUploadTask != null) {
            if (this.pendingUploadTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.pendingUploadTask.cancel(true);
            }
        }

        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Losing focus does nothing; only a gain of focus reloads state.
        if (hasFocus) {

            // launchPending is 1 only after PLAY, so returning from the game retries uploads once
            // and then clears the flag.
            if (this.launchPending == 1) {
                this.launchPending = 0;

                if (GameConfig.pendingUploads > 0) {
                    this.pendingUploadTask = new PendingUploadTask();
                    this.pendingUploadTask.execute(this);
                }
            }

            // Rereads the name on every focus gain, including returns from the Username screen,
            // and redraws the label.
            loadUsername();
            refreshVersion();

        }

        super.onWindowFocusChanged(hasFocus);
    }

}
