/*
 * Shows the game's options as a list of buttons, where each button's label gives the option's
 * current value and each tap moves that option to its next value. onCreate may first load stored
 * settings into AppGlobals.settingsData, then inflates settingsview2, binds each button, makes
 * this activity its click listener, and paints its text and colour from the static GameSettings
 * fields. onClick adds one to AppGlobals.settingsChangeCount, steps the tapped option, repaints
 * only that button, and then passes AppGlobals.settingsData to AppGlobals.settingsStore.save. The
 * label text and colour rule for each option are written twice, once in onCreate and once in
 * onClick, so a change to one copy must be made in the other. White text marks an option as on or
 * away from its default, and grey (150,150,150) marks it as off.
 */
package com.galvozo.union;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvozo.union_demo.R;

/**
 * Acts as its own click listener, so one onClick serves every button and tells them apart only by
 * view id.
 */
public class SettingsView2 extends Activity implements
                View.OnClickListener{

        /**
         * Assigned only in onCreate, so each stays null until onCreate has run; onClick uses them
         * without a null check and depends on onCreate having bound all of them.
         */
        private Button
                failsafeCopyButton,
                hardwareAccelButton,
                misclickButton,
                vibrateCombatButton,
                volumeButton,
                vibrateMoveButton,
                immersiveModeButton,
                amoledButton,
                difficultyButton,
                gameModeButton,
                stormsButton,
                skillsButton,
                quotationsButton,
                historyNotesButton,
                minTimeButton,
                allowMoveButton,
                unitHistoryButton,
                firstAidButton,
                callSupportButton,
                entrenchButton,
                sendScoresButton,
                heroCowardButton,
                newOrleansButton,
                moveGoldButton,
                allVpsButton,
                roundedDisplayButton
                ;

        /**
         * Maps the seven difficulty steps -30..30 to names. Each test is separate and at most one
         * can match; any value not on the grid falls back to NORMAL, so a stored 15 shows as
         * NORMAL, the same as 0.
         */
        private String difficultyName(int difficulty){
                String level = "NORMAL";
                if (difficulty==30)level = "ULTRA HARD";
                if (difficulty==20)level = "VERY HARD";
                if (difficulty==10)level = "HARD";
                if (difficulty==-30)level = "ULTRA EASY";
                if (difficulty==-20)level = "VERY EASY";
                if (difficulty==-10)level = "EASY";
                return level;
        }
        /**
         * Any value below 2 reads as LCD and 2 or more as AMOLED; onClick only stores 1 or 2, but
         * a loaded 0 would show as LCD and a 3 as AMOLED.
         */
        private String screenTypeName(int scrType){
                String scrName = "AMOLED";
                if (scrType < 2) scrName = "LCD";
                return scrName;
        }
        /**
         * Turns 1..5 into strength names; 0, negatives and anything above 5 all give OFF. The
         * misclick option reuses it, so its five levels also read Weakest to Strongest.
         */
        private String vibrateStrengthName(int strength){
                String name = "OFF";
                if (strength==1) name = "Weakest";
                if (strength==2) name = "Weak";
                if (strength==3) name = "Medium";
                if (strength==4) name = "Strong";
                if (strength==5) name = "Strongest";
                return name;
        }
        /**
         * Only 0..3 have names; any other value gives ERROR. The leading space is needed because
         * the caller's prefix ends in a colon with no space, and modes 1..3 add a second indented
         * line describing what sets the vibration length.
         */
        private String combatVibrateName(int mode){
                String name = "ERROR";
                if (mode==0) name = " OFF";
                if (mode==1) name = " Strength\n   (Length: Strength of combatants)";
                if (mode==2) name = " HPs\n   (Length: HPs your unit has left)";
                if (mode==3) name = " Result\n   (Length: Battle result, long=loss)";
                return name;
        }
        /**
         * Mode 1 zooms and mode 2 selects the next unit; 0 and every other value read as OFF. The
         * leading space is there because the caller's prefix has none after the colon.
         */
        private String volumeModeName(int mode){
                if (mode==1) return " Zoom in/out";
                if (mode==2) return " Select next unit";
                return " OFF";
        }
        /**
         * Anything below 1 is OFF, so both 0 and the -123 marker used by the entrench, first aid,
         * support and unit history options read as OFF, while 1 or more reads as ON.
         */
        private String spacedOnOffName(int mode){
                if (mode<1) return " OFF";
                return " ON";
        }
        /**
         * Uses a threshold of 2 because the ammo depot option toggles between 1 and 2: 1 gives OFF
         * and 2 gives ON.
         */
        private String onOffName(int mode){
                if (mode<2) return "OFF";
                return "ON";
        }
        /**
         * Every branch compares the id on its own; since the ids differ, at most one branch runs
         * per tap. The counter increment and the final save run on every call, even for an id that
         * no branch matches.
         */
        @Override public void onClick(View v) {
                // Once this is above zero, a later onCreate skips reloading stored settings, so
                // the values changed here are not overwritten by the stored copy.
                AppGlobals.settingsChangeCount++;
                if(v.getId() == R.id.no_save_backup) {
                        // Toggles between 0 and 1; any value other than 0, for example a stored 5,
                        // becomes 0 rather than 1.
                        if (GameSettings.failsafeCopy == 0) GameSettings.failsafeCopy = 1;
                        else GameSettings.failsafeCopy = 0;
                        // Sets white first and then greys the button only when off, so the button
                        // never keeps the colour from its previous state.
                        failsafeCopyButton.setTextColor(Color.WHITE);
                        if (GameSettings.failsafeCopy == 0) failsafeCopyButton.setTextColor(Color.argb(255,150,150,150));
                        failsafeCopyButton.setText("+ Make a failsafe copy: " + spacedOnOffName(GameSettings.failsafeCopy) +
                                "\n   (of the current ongoing game)" +
                                "\n   (turn OFF for decade old devices)" +
                                "\n   (that are completely out of storage)");
                }
                // Same 0/1 toggle and colour rule as the failsafe copy option, with any nonzero
                // value going to 0.
                if(v.getId() == R.id.rounded_display) {
                        if (GameSettings.roundedDisplay == 0) GameSettings.roundedDisplay = 1;
                        else GameSettings.roundedDisplay = 0;
                        roundedDisplayButton.setTextColor(Color.WHITE);
                        if (GameSettings.roundedDisplay == 0) roundedDisplayButton.setTextColor(Color.argb(255,150,150,150));
                        roundedDisplayButton.setText("+ Rounded Display: " + spacedOnOffName(GameSettings.roundedDisplay) +
                                "\n   (ON=pad status line text to prevent)" +
                                "\n   (it from being covered by a round corner)");
                }
                if(v.getId() == R.id.all_vps) {
                        // Toggles between 200 and 210; any other value becomes 200. The label's
                        // denominator stays 210 whichever value is set, and this button is never
                        // greyed.
                        if (GameSettings.victoryVps == 200) GameSettings.victoryVps = 210;
                        else GameSettings.victoryVps = 200;
                        allVpsButton.setText("+ Victory after controlling " +
                                GameSettings.victoryVps  + "/210 VPs");
                }
                // Same 0/1 toggle as the options above, with any nonzero value going to 0.
                if(v.getId() == R.id.move_gold) {
                        if (GameSettings.transportGold == 0) GameSettings.transportGold = 1;
                        else GameSettings.transportGold = 0;
                        moveGoldButton.setTextColor(Color.WHITE);
                        // Greys on any value below 1, so a negative stored value would also show
                        // grey with the OFF label.
                        if (GameSettings.transportGold<1) moveGoldButton.setTextColor(Color.argb(255,150,150,150));
                        moveGoldButton.setText("+ Transport Gold: " + spacedOnOffName(GameSettings.transportGold) +
                                "\n   (OFF: automatically get gold from tax locations)" +
                                "\n   (ON:  transport gold to key cities, that will)" +
                                "\n   (show multiple yellow circles when gold selected)" +
                                "\n   (applies immediately but existing gold must be moved)" +
                                "\n   (Washington, New York, Pittsburgh, Chicago, New Orleans)");
                }
                // Steps through 0, 10, 20 and so on up to 60, then wraps to 0, giving seven
                // values. A stored 55 goes to 65, passes 60, and becomes 0.
                if(v.getId() == R.id.timing_new_orleans_landing) {
                        GameSettings.newOrleansLandingTurn+=10;
                        if (GameSettings.newOrleansLandingTurn>60) GameSettings.newOrleansLandingTurn=0;
                        // The label keeps white text even at turn 0, because this branch never
                        // sets a colour.
                        newOrleansButton.setText("+ New Orleans landing: Turn="+GameSettings.newOrleansLandingTurn +
                                "\n   (alter the timing of the New Orleans landing)" +
                                "\n   (there is some variation in the timing)" +
                                "\n   (Choosing turn=0 turns the landing OFF)"
                                );
                }
                // Cycles 0, 1, 2, 3 and then back to 0: from 3 the increment gives 4, which passes
                // 3 and resets to 0.
                if(v.getId() == R.id.herocowardunits) {
                        GameSettings.heroCowardUnits++;
                        if (GameSettings.heroCowardUnits>3) GameSettings.heroCowardUnits=0;
                        heroCowardButton.setTextColor(Color.WHITE);
                        // Greyed only when no units are designated, that is at 0.
                        if (GameSettings.heroCowardUnits<1) heroCowardButton.setTextColor(Color.argb(255,150,150,150));
                        heroCowardButton.setText("+ Designate "+GameSettings.heroCowardUnits+" Hero & Coward Unit" +
                                "\n   (Hero=0-50% combat bonus, coward= penalty)" +
                                "\n   (Randomly chosen, ID secret, both sides)"
                                );
                }
                // Same 0/1 toggle; any nonzero value becomes 0 and the button turns grey.
                if(v.getId() == R.id.sendhof) {
                        if (GameSettings.sendScores == 0) GameSettings.sendScores = 1;
                        else GameSettings.sendScores = 0;
                        sendScoresButton.setTextColor(Color.WHITE);
                        if (GameSettings.sendScores == 0) sendScoresButton.setTextColor(Color.argb(255,150,150,150));
                        sendScoresButton.setText("+ Send scores to online database: " + spacedOnOffName(GameSettings.sendScores) +
                                "\n   (OFF: your future scores won't be sent)" +
                                "\n   (or included in the listing of high scores)");
                }
                // -123 marks these options as switched off
                if(v.getId() == R.id.entrench) {
                        // Toggles between the -123 marker and 1; any value other than -123,
                        // including 0 or 2, becomes -123.
                        if (GameSettings.entrench == -123) GameSettings.entrench = 1;
                        else GameSettings.entrench = -123;
                        entrenchButton.setTextColor(Color.WHITE);
                        // The test uses below 1 rather than the marker, so both -123 and 0 show
                        // grey, matching the OFF label that spacedOnOffName gives them.
                        if (GameSettings.entrench<1) entrenchButton.setTextColor(Color.argb(255,150,150,150));
                        entrenchButton.setText("+ Entrench: " + spacedOnOffName(GameSettings.entrench));
                }
                // Same -123/1 toggle and colour rule as entrench.
                if(v.getId() == R.id.firstaid) {
                        if (GameSettings.firstAid == -123) GameSettings.firstAid = 1;
                        else GameSettings.firstAid = -123;
                        firstAidButton.setTextColor(Color.WHITE);
                        if (GameSettings.firstAid<1) firstAidButton.setTextColor(Color.argb(255,150,150,150));
                        firstAidButton.setText("+ First Aid: " + spacedOnOffName(GameSettings.firstAid));
                }
                // Same -123/1 toggle and colour rule as entrench.
                if(v.getId() == R.id.callforsupport) {
                        if (GameSettings.callForSupport == -123) GameSettings.callForSupport = 1;
                        else GameSettings.callForSupport = -123;
                        callSupportButton.setTextColor(Color.WHITE);
                        if (GameSettings.callForSupport<1) callSupportButton.setTextColor(Color.argb(255,150,150,150));
                        callSupportButton.setText("+ Call for Support: " + spacedOnOffName(GameSettings.callForSupport));
                }
                // Same -123/1 toggle as entrench.
                if(v.getId() == R.id.unithistory) {
                        if (GameSettings.unitHistory == -123) GameSettings.unitHistory = 1;
                        else GameSettings.unitHistory = -123;
                        unitHistoryButton.setTextColor(Color.WHITE);
                        // Greys only on the exact marker; spacedOnOffName still labels every value
                        // below 1 as OFF.
                        if (GameSettings.unitHistory==-123) unitHistoryButton.setTextColor(Color.argb(255,150,150,150));
                        unitHistoryButton.setText("+ Unit History: " + spacedOnOffName(GameSettings.unitHistory) +
                                "\n   (OFF disables saving text history per unit)" +
                                "\n   (if low on storage space turn OFF)");
                }
                // Steps by 100 ms and wraps from above 1400 back to 600, so the cycle is 600, 700
                // … 1400, 600. A stored 1400 goes to 1500 and resets to 600; a stored value below
                // 600 climbs by 100 per tap until it reaches the cycle.
                if(v.getId() == R.id.anyviewmintime) {
                        GameSettings.dialogMinTime+=100;
                        if (GameSettings.dialogMinTime>1400) GameSettings.dialogMinTime=600;
                        // This button is never greyed, so the label is the only thing that shows
                        // the current time.
                        minTimeButton.setText("+ Minimum time to show dialogs: " + GameSettings.dialogMinTime+ "ms" +
                                "\n   (increase if you accidentally discard)" +
                                "\n   (messages too quickly once they pop up)");
                }
                // Same 0/1 toggle; any nonzero value becomes 0 and shows grey.
                if(v.getId() == R.id.allowmovingunselectedunit) {
                        if (GameSettings.allowMovingUnselectedUnit == 0) GameSettings.allowMovingUnselectedUnit = 1;
                        else GameSettings.allowMovingUnselectedUnit = 0;
                        allowMoveButton.setTextColor(Color.WHITE);
                        if (GameSettings.allowMovingUnselectedUnit==0) allowMoveButton.setTextColor(Color.argb(255,150,150,150));
                        allowMoveButton.setText("+ Allow moving of NON-selected unit: " +
                                spacedOnOffName(GameSettings.allowMovingUnselectedUnit) +
                                "\n   (swipe starting from over)" +
                                "\n   (a non-selected unit moves it)");
                }
                // Same 0/1 toggle, with any nonzero value going to 0.
                if(v.getId() == R.id.storms) {
                        if (GameSettings.storms == 0) GameSettings.storms = 1;
                        else GameSettings.storms = 0;
                        stormsButton.setTextColor(Color.WHITE);
                        if (GameSettings.storms<1) stormsButton.setTextColor(Color.argb(255,150,150,150));
                        stormsButton.setText("+ Storms: " + spacedOnOffName(GameSettings.storms) +
                                "\n   (Move Into: 66% chance of losing 1 MP)" +
                                "\n   (Turn begins, in storm: varied MP loss)");
                }
                // The increment with a reset above 1 acts as a 0/1 toggle: 0 goes to 1, 1 goes to
                // 2 and resets to 0, and a negative value such as -1 steps to 0.
                if(v.getId() == R.id.historynotes) {
                        GameSettings.historyNotes++;
                        if (GameSettings.historyNotes>1) GameSettings.historyNotes=0;
                        historyNotesButton.setTextColor(Color.WHITE);
                        if (GameSettings.historyNotes<1) historyNotesButton.setTextColor(Color.argb(255,150,150,150));
                        historyNotesButton.setText("+ Historical Notes: " + spacedOnOffName(GameSettings.historyNotes) +
                                "\n   (added at the end of War Status)" +
                                "\n   (related to the current campaign)");
                }
                // Same increment-and-reset toggle as historical notes. onCreate sets this button
                // to GONE right after building it, but this branch still handles its id.
                if(v.getId() == R.id.quotations) {
                        GameSettings.quotations++;
                        if (GameSettings.quotations>1) GameSettings.quotations=0;
                        quotationsButton.setTextColor(Color.WHITE);
                        if (GameSettings.quotations<1) quotationsButton.setTextColor(Color.argb(255,150,150,150));
                        quotationsButton.setText("+ Quotations: " + spacedOnOffName(GameSettings.quotations) +
                                "\n   (added at the end of various dialogs)" +
                                "\n   (in total 1400 military-history quotes)");
                }
                // Toggles between 1 (off) and 2 (on); any value other than 1, including 0, becomes
                // 1.
                if(v.getId() == R.id.game_mode) {
                        if (GameSettings.ammoDepots == 1) GameSettings.ammoDepots = 2;
                        else GameSettings.ammoDepots = 1;
                        gameModeButton.setTextColor(Color.WHITE);
                        // Greys below 2 to match onOffName's threshold, so 1 and 0 both show grey
                        // and read as OFF.
                        if (GameSettings.ammoDepots<2) gameModeButton.setTextColor(Color.argb(255,150,150,150));
                        gameModeButton.setText("+ AMMO Depots: "+ onOffName(GameSettings.ammoDepots) +
                                "\n   (ON = Ammo Depots included in game play)" +
                                "\n   (Units must have an Ammo Depot nearby to)" +
                                "\n   (be able to attack or effectively defend)" +
                                "\n   (Change only applies to games started AFTER the change)");
                }
                if(v.getId() == R.id.difficulty_level) {
                        // Takes a copy before the check so the grid test reads the stored value
                        // and not a partly updated one.
                        int dif = GameSettings.difficulty;
                        // Snaps any value off the -30..30 grid of tens to 0 before stepping, so a
                        // stored 15 becomes 0 and then 10 (HARD) on this tap.
                        if (dif != -30 && dif != -20 && dif != -10 && dif != 0 && dif != 10 && dif != 20 && dif != 30)
                                GameSettings.difficulty = 0;
                        GameSettings.difficulty+=10;
                        // Wraps past the top: 30 goes to 40 and becomes -30 (ULTRA EASY), so the
                        // full cycle is -30, -20, -10, 0, 10, 20, 30, -30.
                        if (GameSettings.difficulty>30) GameSettings.difficulty=-30;
                        difficultyButton.setTextColor(Color.WHITE);
                        // Only NORMAL, that is 0, is greyed; every other level shows white.
                        if (GameSettings.difficulty==0) difficultyButton.setTextColor(Color.argb(255,150,150,150));
                        difficultyButton.setText("+ Difficulty Level: " + difficultyName(GameSettings.difficulty) +
                                "\n   (only applies to new games)" +
                                "\n   (started after any changes made)" +
                                "\n   (level on War Status is real if mismatch)");
                }
                // Any value below 2 becomes 2 and anything else becomes 1, so a stored 0 goes to 2
                // (AMOLED) and a stored 3 goes to 1 (LCD).
                if(v.getId() == R.id.amoled) {
                        if (GameSettings.screenType<2) GameSettings.screenType=2;
                        else GameSettings.screenType=1;
                        // No colour is set for this button, so it keeps the white given in
                        // onCreate.
                        amoledButton.setText(
                        "+ My Screen Is: " + screenTypeName(GameSettings.screenType)
                        +"\n   (cannot be detected, set manually)");
                }
                // Same 0/1 toggle, with any nonzero value going to 0.
                if(v.getId() == R.id.immersivemode) {
                        if (GameSettings.immersiveMode==0) GameSettings.immersiveMode=1;
                        else GameSettings.immersiveMode=0;
                        immersiveModeButton.setTextColor(Color.WHITE);
                        if (GameSettings.immersiveMode<1) immersiveModeButton.setTextColor(Color.argb(255,150,150,150));
                        immersiveModeButton.setText(
                        "+ Immersive Mode: " + spacedOnOffName(GameSettings.immersiveMode)
                        +"\n   (hides back, home, etc buttons)");
                }
                // Cycles 0..5 and wraps to 0 after 5; a stored negative value steps up by one per
                // tap, showing OFF until it reaches 1.
                if(v.getId() == R.id.vibratemove) {
                        GameSettings.vibrateMove++;
                        if (GameSettings.vibrateMove>5) GameSettings.vibrateMove=0;
                        vibrateMoveButton.setTextColor(Color.WHITE);
                        if (GameSettings.vibrateMove<1) vibrateMoveButton.setTextColor(Color.argb(255,150,150,150));
                        vibrateMoveButton.setText(
                        "+ Vibrate when moving unit: " + vibrateStrengthName(GameSettings.vibrateMove));
                }
                // Same 0/1 toggle, with any nonzero value going to 0.
                if(v.getId()==R.id.hwacc){
                        if(GameSettings.hardwareAcceleration==0) GameSettings.hardwareAcceleration=1;
                        else GameSettings.hardwareAcceleration=0;
                        hardwareAccelButton.setTextColor(Color.WHITE);
                        if(GameSettings.hardwareAcceleration<1) hardwareAccelButton.setTextColor(Color.argb(255,150,150,150));
                        hardwareAccelButton.setText(
                        "+ Hardware Acceleration: " + spacedOnOffName(GameSettings.hardwareAcceleration) +
                                "\n   (faster, but can cause issues)");
                }
                // The test is on 1 rather than 0, so here any value other than 1, such as 0 or 2,
                // becomes 1 and only an exact 1 turns the option off.
                if(v.getId()==R.id.skillsonoff){
                        if(GameSettings.skills==1) GameSettings.skills=0;
                        else GameSettings.skills=1;
                        skillsButton.setTextColor(Color.WHITE);
                        if(GameSettings.skills<1) skillsButton.setTextColor(Color.argb(255,150,150,150));
                        skillsButton.setText(
                        "+ Skills: " + spacedOnOffName(GameSettings.skills) +
                                "\n   (turn on/off unit based skills)" +
                                "\n   (attack bonus, stiff defence, etc)");
                }
                // Cycles 0..5 like the vibrate-on-move option and uses the same names for its
                // levels; 0 shows grey and reads OFF.
                if(v.getId()==R.id.misclick){
                        GameSettings.misclick++;
                        if(GameSettings.misclick>5) GameSettings.misclick=0;
                        misclickButton.setTextColor(Color.WHITE);
                        if(GameSettings.misclick<1) misclickButton.setTextColor(Color.argb(255,150,150,150));
                        misclickButton.setText(
                        "+ Ignore tap between hexagons: " + vibrateStrengthName(GameSettings.misclick) +
                                "\n   (also ignore tap near next-rel buttons)" +
                                "\n   (prevents accidental mistouches)");
                }
                // Cycles 0, 1, 2, then back to 0; 0 is OFF and is the only grey state.
                if(v.getId()==R.id.volumebutton){
                        GameSettings.volumeButtonMode++;
                        if(GameSettings.volumeButtonMode>2) GameSettings.volumeButtonMode=0;
                        volumeButton.setTextColor(Color.WHITE);
                        if(GameSettings.volumeButtonMode<1) volumeButton.setTextColor(Color.argb(255,150,150,150));
                        volumeButton.setText(
                        "+ Volume buttons:" + volumeModeName(GameSettings.volumeButtonMode) +
                                "\n   (options: zoom, select next unit, off)");
                }
                // Cycles 0..3 and wraps to 0; all four values have labels in combatVibrateName.
                if (v.getId()==R.id.vibratecombat){
                        GameSettings.vibrateCombat++;
                        if(GameSettings.vibrateCombat>3) GameSettings.vibrateCombat=0;
                        vibrateCombatButton.setTextColor(Color.WHITE);
                        if(GameSettings.vibrateCombat<1) vibrateCombatButton.setTextColor(Color.argb(255,150,150,150));
                        vibrateCombatButton.setText(
                        "+ Vibrate during combat:" + combatVibrateName(GameSettings.vibrateCombat));
                }
                // Runs after every tap, whether or not a branch matched, passing this activity as
                // the context for the store.
                AppGlobals.settingsStore.save(this, AppGlobals.settingsData);
        }

        /**
         * Sets up the window, loads settings if needed, builds the layout and then binds and
         * paints every option button in turn.
         */
        @Override public void onCreate(Bundle savedInstanceState) {
                // Must come before setContentView, because Android refuses window features once
                // content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
                // load stored settings only while nothing has been changed yet
                if (AppGlobals.settingsChangeCount<1) AppGlobals.settingsData=AppGlobals.settingsStore.load(this);
                // Runs after the settings load, so every GameSettings value read below already
                // reflects whatever the load produced.
                super.onCreate(savedInstanceState);
                // The layout must be inflated before any findViewById below, or those lookups
                // return null and the listener calls fail.
                setContentView(R.layout.settingsview2);

                // Each field requires the view with this id in settingsview2 to be a Button. Every
                // button gets this activity as its click listener, so the ids here must match the
                // ones tested in onClick.
                failsafeCopyButton = findViewById(R.id.no_save_backup);failsafeCopyButton.setOnClickListener(this);
                // Uses the same white-then-grey rule as the matching onClick branch, so a button
                // looks the same on first show as after a tap.
                failsafeCopyButton.setTextColor(Color.WHITE);
                if (GameSettings.failsafeCopy == 0) failsafeCopyButton.setTextColor(Color.argb(255,150,150,150));
                failsafeCopyButton.setText("+ Make a failsafe copy: " + spacedOnOffName(GameSettings.failsafeCopy) +
                        "\n   (of the current ongoing game)" +
                        "\n   (turn OFF for decade old devices)" +
                        "\n   (that are completely out of storage)");

                // Grey only at exactly 0, the same test onClick uses for this option.
                roundedDisplayButton = findViewById(R.id.rounded_display);roundedDisplayButton.setOnClickListener(this);
                roundedDisplayButton.setTextColor(Color.WHITE);
                if (GameSettings.roundedDisplay == 0) roundedDisplayButton.setTextColor(Color.argb(255,150,150,150));
                roundedDisplayButton.setText("+ Rounded Display: " + spacedOnOffName(GameSettings.roundedDisplay) +
                                "\n   (ON=pad status line text to prevent)" +
                                "\n   (it from being covered by a round corner)");
            
                // Always white, because onClick never greys this option whichever target is set.
                allVpsButton = findViewById(R.id.all_vps);allVpsButton.setOnClickListener(this);
                allVpsButton.setTextColor(Color.WHITE);
                allVpsButton.setText("+ Victory after controlling " +
                        GameSettings.victoryVps  + "/210 VPs");
                
                // Greys below 2 to agree with onOffName, so the depot option shows grey whenever
                // it reads OFF.
                gameModeButton = findViewById(R.id.game_mode);gameModeButton.setOnClickListener(this);
                gameModeButton.setTextColor(Color.WHITE);
                if(GameSettings.ammoDepots<2) gameModeButton.setTextColor(Color.argb(255,150,150,150));
                gameModeButton.setText("+ AMMO Depots: "+ onOffName(GameSettings.ammoDepots) +
                                "\n   (ON = Ammo Depots included in game play)" +
                                "\n   (Units must have an Ammo Depot nearby to)" +
                                "\n   (be able to attack or effectively defend)" +
                                "\n   (Change only applies to games started AFTER the change)");

                // Stays white even at turn 0, when the label states that the landing is off.
                newOrleansButton = findViewById(R.id.timing_new_orleans_landing);newOrleansButton.setOnClickListener(this);
                newOrleansButton.setTextColor(Color.WHITE);
                newOrleansButton.setText("+ New Orleans landing: Turn="+GameSettings.newOrleansLandingTurn +
                                "\n   (alter the timing of the New Orleans landing)" +
                                "\n   (there is some variation in the timing)" +
                                "\n   (Choosing turn=0 turns the landing OFF)"
                                );

                // Greys at 0 designated units, the same as the onClick branch.
                heroCowardButton = findViewById(R.id.herocowardunits);heroCowardButton.setOnClickListener(this);
                heroCowardButton.setTextColor(Color.WHITE);
                if(GameSettings.heroCowardUnits<1) heroCowardButton.setTextColor(Color.argb(255,150,150,150));
                heroCowardButton.setText("+ Designate "+GameSettings.heroCowardUnits+" Hero & Coward Unit" +
                                "\n   (Hero=0-50% combat bonus, coward= penalty)" +
                                "\n   (Randomly chosen, ID secret, both sides)"
                                );

                // Greys below 1, the same as onClick.
                moveGoldButton = findViewById(R.id.move_gold);moveGoldButton.setOnClickListener(this);
                moveGoldButton.setTextColor(Color.WHITE);
                if(GameSettings.transportGold<1) moveGoldButton.setTextColor(Color.argb(255,150,150,150));
                moveGoldButton.setText("+ Transport Gold: " + spacedOnOffName(GameSettings.transportGold) +
                                "\n   (OFF: automatically get gold from tax locations)" +
                                "\n   (ON:  transport gold to key cities, that will)" +
                                "\n   (show multiple yellow circles when gold selected)" +
                                "\n   (applies immediately but existing gold must be moved)" +
                                "\n   (Washington, New York, Pittsburgh, Chicago, New Orleans)");

                // Greys only at exactly 0, the same as onClick.
                sendScoresButton = findViewById(R.id.sendhof);sendScoresButton.setOnClickListener(this);
                sendScoresButton.setTextColor(Color.WHITE);
                if(GameSettings.sendScores==0) sendScoresButton.setTextColor(Color.argb(255,150,150,150));
                sendScoresButton.setText("+ Send scores to online database: " + spacedOnOffName(GameSettings.sendScores) +
                                "\n   (OFF: your future scores won't be sent)" +
                                "\n   (or included in the listing of high scores)");

                // Greys only on the exact -123 marker, matching the onClick branch for this
                // option.
                unitHistoryButton = findViewById(R.id.unithistory);unitHistoryButton.setOnClickListener(this);
                unitHistoryButton.setTextColor(Color.WHITE);
                if(GameSettings.unitHistory==-123) unitHistoryButton.setTextColor(Color.argb(255,150,150,150));
                unitHistoryButton.setText("+ Unit History: " + spacedOnOffName(GameSettings.unitHistory) +
                                "\n   (OFF disables saving text history per unit)" +
                                "\n   (if low on storage space turn OFF)");

                // Never greyed, matching onClick; the label alone shows the time in ms.
                minTimeButton = findViewById(R.id.anyviewmintime);minTimeButton.setOnClickListener(this);
                minTimeButton.setTextColor(Color.WHITE);
                minTimeButton.setText("+ Minimum time to show dialogs: " + GameSettings.dialogMinTime+ "ms" +
                                "\n   (increase if you accidentally discard)" +
                                "\n   (messages too quickly once they pop up)");

                // Greys only at exactly 0, the same as onClick.
                allowMoveButton = findViewById(R.id.allowmovingunselectedunit);allowMoveButton.setOnClickListener(this);
                allowMoveButton.setTextColor(Color.WHITE);
                if(GameSettings.allowMovingUnselectedUnit==0) allowMoveButton.setTextColor(Color.argb(255,150,150,150));
                allowMoveButton.setText("+ Allow moving of NON-selected unit: " +
                                spacedOnOffName(GameSettings.allowMovingUnselectedUnit) +
                                "\n   (swipe starting from over)" +
                                "\n   (a non-selected unit moves it)");

                // Greys below 1, so the -123 marker shows grey, as it does after a tap.
                entrenchButton = findViewById(R.id.entrench);entrenchButton.setOnClickListener(this);
                entrenchButton.setTextColor(Color.WHITE);
                if(GameSettings.entrench<1) entrenchButton.setTextColor(Color.argb(255,150,150,150));
                entrenchButton.setText("+ Entrench: " + spacedOnOffName(GameSettings.entrench));

                // Same colour rule as entrench.
                firstAidButton = findViewById(R.id.firstaid);firstAidButton.setOnClickListener(this);
                firstAidButton.setTextColor(Color.WHITE);
                if(GameSettings.firstAid<1) firstAidButton.setTextColor(Color.argb(255,150,150,150));
                firstAidButton.setText("+ First Aid: " + spacedOnOffName(GameSettings.firstAid));

                // Same colour rule as entrench.
                callSupportButton = findViewById(R.id.callforsupport);callSupportButton.setOnClickListener(this);
                callSupportButton.setTextColor(Color.WHITE);
                if(GameSettings.callForSupport<1) callSupportButton.setTextColor(Color.argb(255,150,150,150));
                callSupportButton.setText("+ Call for Support: " + spacedOnOffName(GameSettings.callForSupport));

                // Greys below 1, the same as onClick.
                stormsButton = findViewById(R.id.storms);stormsButton.setOnClickListener(this);
                stormsButton.setTextColor(Color.WHITE);
                if(GameSettings.storms<1) stormsButton.setTextColor(Color.argb(255,150,150,150));
                stormsButton.setText("+ Storms: " + spacedOnOffName(GameSettings.storms) +
                                "\n   (Move Into: 66% chance of losing 1 MP)" +
                                "\n   (Turn begins, in storm: varied MP loss)");

                // Grey only at exactly 0, so an off-grid stored value such as 15 shows the NORMAL
                // label in white until the first tap snaps it onto the grid.
                difficultyButton = findViewById(R.id.difficulty_level);difficultyButton.setOnClickListener(this);
                difficultyButton.setTextColor(Color.WHITE);
                if(GameSettings.difficulty==0) difficultyButton.setTextColor(Color.argb(255,150,150,150));
                difficultyButton.setText("+ Difficulty Level: " + difficultyName(GameSettings.difficulty)+
                        "\n   (only applies to new games)" +
                        "\n   (started after any changes made)" +
                        "\n   (level on War Status is real if mismatch)");


                // Never greyed, because neither this code nor onClick sets a grey colour for the
                // screen type option.
                amoledButton = findViewById(R.id.amoled);amoledButton.setOnClickListener(this);
                amoledButton.setTextColor(Color.WHITE);
                amoledButton.setText(
                "+ My Screen Is: " +
                        screenTypeName(GameSettings.screenType)+
                        "\n   (cannot be detected, set manually)");

                // Greys below 1, the same as onClick.
                immersiveModeButton = findViewById(R.id.immersivemode);immersiveModeButton.setOnClickListener(this);
                immersiveModeButton.setTextColor(Color.WHITE);
                if(GameSettings.immersiveMode<1) immersiveModeButton.setTextColor(Color.argb(255,150,150,150));
                immersiveModeButton.setText(
                        "+ Immersive Mode: " + spacedOnOffName(GameSettings.immersiveMode)
                        +"\n   (hides back, home, etc buttons)");

                // Greys below 1; a value above 5 would read OFF but still show white.
                vibrateMoveButton = findViewById(R.id.vibratemove);vibrateMoveButton.setOnClickListener(this);
                vibrateMoveButton.setTextColor(Color.WHITE);
                if(GameSettings.vibrateMove<1) vibrateMoveButton.setTextColor(Color.argb(255,150,150,150));
                vibrateMoveButton.setText("+ Vibrate when moving unit: " +
                                vibrateStrengthName(GameSettings.vibrateMove));

                // Greys below 1, the same as onClick.
                historyNotesButton = findViewById(R.id.historynotes);historyNotesButton.setOnClickListener(this);
                historyNotesButton.setTextColor(Color.WHITE);
                if(GameSettings.historyNotes<1) historyNotesButton.setTextColor(Color.argb(255,150,150,150));
                historyNotesButton.setText("+ Historical Notes: " + spacedOnOffName(GameSettings.historyNotes) +
                                "\n   (added at the end of War Status)" +
                                "\n   (related to the current campaign)");

                // The label and listener are still set even though the next step hides the button.
                quotationsButton = findViewById(R.id.quotations);quotationsButton.setOnClickListener(this);
                quotationsButton.setTextColor(Color.WHITE);
                if(GameSettings.quotations<1) quotationsButton.setTextColor(Color.argb(255,150,150,150));
                quotationsButton.setText("+ Quotations: " + spacedOnOffName(GameSettings.quotations) +
                                "\n   (added at the end of various dialogs)" +
                                "\n   (in total 1400 military-history quotes)");
                // GONE removes the button from view and from the layout, so it cannot be tapped
                // here, yet its setting is still shown in GameSettings and saved like the rest.
                quotationsButton.setVisibility(View.GONE);

                // Greys below 1, the same as onClick.
                hardwareAccelButton = findViewById(R.id.hwacc);hardwareAccelButton.setOnClickListener(this);
                hardwareAccelButton.setTextColor(Color.WHITE);
                if(GameSettings.hardwareAcceleration<1) hardwareAccelButton.setTextColor(Color.argb(255,150,150,150));
                hardwareAccelButton.setText("+ Hardware Acceleration: " + spacedOnOffName(GameSettings.hardwareAcceleration) +
                                "\n   (faster, but can cause issues)");

                // Greys below 1; the level names come from the vibration strength helper.
                misclickButton = findViewById(R.id.misclick);misclickButton.setOnClickListener(this);
                misclickButton.setTextColor(Color.WHITE);
                if(GameSettings.misclick<1) misclickButton.setTextColor(Color.argb(255,150,150,150));
                misclickButton.setText("+ Ignore tap between hexagons: " + vibrateStrengthName(GameSettings.misclick) +
                                "\n   (also ignore tap near next-rel buttons)" +
                                "\n   (prevents accidental mistouches)");

                // Greys only for mode 0; modes 1 and 2 show white.
                volumeButton = findViewById(R.id.volumebutton);volumeButton.setOnClickListener(this);
                volumeButton.setTextColor(Color.WHITE);
                if(GameSettings.volumeButtonMode<1) volumeButton.setTextColor(Color.argb(255,150,150,150));
                volumeButton.setText("+ Volume buttons:" + volumeModeName(GameSettings.volumeButtonMode) +
                                "\n   (options: zoom, select next unit, off)");

                // Greys below 1; a loaded value above 3 shows the ERROR label in white until a tap
                // wraps it back to 0.
                vibrateCombatButton = findViewById(R.id.vibratecombat);vibrateCombatButton.setOnClickListener(this);
                vibrateCombatButton.setTextColor(Color.WHITE);
                if(GameSettings.vibrateCombat<1) vibrateCombatButton.setTextColor(Color.argb(255,150,150,150));
                vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateName(GameSettings.vibrateCombat));

                // Bound last; greys below 1, while the onClick toggle treats every value other
                // than 1 as off and switches it on.
                skillsButton = findViewById(R.id.skillsonoff);skillsButton.setOnClickListener(this);
                skillsButton.setTextColor(Color.WHITE);
                if(GameSettings.skills<1) skillsButton.setTextColor(Color.argb(255,150,150,150));
                skillsButton.setText("+ Skills: " + spacedOnOffName(GameSettings.skills) +
                                "\n   (turn on/off unit based skills)" +
                                "\n   (attack bonus, stiff defence, etc)");

        }
}
