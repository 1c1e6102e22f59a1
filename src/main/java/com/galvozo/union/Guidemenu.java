/*
 * Guide menu screen with seven buttons, all handled by one onClick dispatcher. Text buttons pass a
 * string resource, or the inline privacy text, to showGuideText, which opens it in Anyview with no
 * extra display time. The other buttons open web content through ACTION_VIEW intents, and a device
 * with no app to handle them does nothing. The button fields are set only in onCreate and are read
 * nowhere else.
 */
package com.galvozo.union;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvozo.union_demo.R;

public class Guidemenu extends Activity implements View.OnClickListener {

    /**
     * Kept only to register the listener in onCreate. onClick identifies buttons by view id, not
     * by these fields.
     */
    private Button textButton, termsButton, battletextButton, battlesupportButton, faqButton, logButton, privacyButton;

    /**
     * Opens an image on the web rather than a page. ACTION_VIEW leaves the choice of viewer to the
     * system.
     */
    private void openBattlesupportPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://strategy-games.example/battlesupport.png")));

        } catch (ActivityNotFoundException ex) {
            // Evidently, Android/current device can't open web pages
        }
    }

    /**
     * Null or empty text opens nothing. "extraTime" is "0", so Anyview waits only its base minimum
     * time before a tap closes it.
     */
    private void showGuideText(String text) {
        if (text != null) {
            if (text.length() > 0) {
                // Anyview reads both extras as strings and parses the delay itself with
                // Integer.parseInt.
                Intent intent = new Intent(this, Anyview.class);
                intent.putExtra("iiString", text);
                intent.putExtra("extraTime", "0");
                this.startActivity(intent);
            }
        }
    }

    /**
     * Compares the id against each button in turn. Since view ids differ, at most one branch runs
     * per click.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.guide_text_button) {
            showGuideText(getResources().getString(R.string.guide_text));
        }
        if (v.getId() == R.id.guide_terms_button) {
            showGuideText(getResources().getString(R.string.guide_terms));
        }
        if (v.getId() == R.id.guide_battletext_button) {
            // The battle-text button shows the guide_battlesupport string. The battle-support
            // button below opens the image instead.
            showGuideText(getResources().getString(R.string.guide_battlesupport));
        }
        if (v.getId() == R.id.guide_battlesupport_button) {
            openBattlesupportPage();
        }

        if (v.getId() == R.id.guide_log) {

            try {
                // Uses the same catch-and-ignore pattern as openBattlesupportPage, so with no
                // browser the tap has no visible effect.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.strategy-games.example/devlog.html")));
            } catch (ActivityNotFoundException ex) {
                // Evidently, Android/current device can't open web pages
            }

        }

        if (v.getId() == R.id.guide_faq) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://strategy-games.example/faq.html")));
            } catch (ActivityNotFoundException ex) {
                // Evidently, Android/current device can't open web pages
            }

        }

        // The privacy text is built inline rather than read from resources, so editing it means
        // changing this string.
        if (v.getId() == R.id.privacypolicy) {
            showGuideText("PRIVACY POLICY\n\n" +
                    "This privacy policy governs your use of the software application American Civil War by Alex Marlow. The App is turn based strategy game.\n\n" +
                    "No information or account creation is required from the user to be able to fully use this application. ONLY the player's scores and possible bare-bone crash logs are ever sent to the server.\n\n" +
                    "Player can change his username freely (not an account, only a text string) and this made-up username is not associated to any other account and does not require password and is used only for the Hall of Fame listings (which in addition of the made-up username includes Turn Count, Victory Points, Encirclement-score, and Year and Month when the score was achieved).\n\n" +
                    "This Application does not collect information about the location of your mobile device or about the type of the device or use any personal or device identifier (other than the non-unique text string username). And as a result there is no data or information to sell to third parties. No ads are used or shown. No in-apps purchases are available. In the unfortunate case the app crashes, only the following non-personal data is sent to me (via web-form using ACRA library) to help me quickly fix the issue: (1) Stack trace (code which failed), (2) Name of the App, (3) Version number of the App, and (4) Version number of the Android OS.\n\n" +
                    "The application only requests the permissions it absolutely needs to function: (1) VIBRATE, (2) INTERNET (3) ACCESS_NETWORK_STATE . Your personal account, contact list, or device identifiers are not even read as they are not needed in any shape or form.\n\n" +
                    "What very little data (scores or crash logs) are sent to the server use HTTPS and are therefore encrypted. Even the publicly available high scores are scrambled to prevent them from ending up in the server logs.\n\n" +
                    "By using the Application, you are consenting to the processing of your scores as set forth in this Privacy Policy now and as amended by me. Processing means using using or touching scores in the Hall of Fame in any way, including, but not limited to, collecting, storing, deleting, using, combining and disclosing scores in the Hall of Fame.\n\n" +
                    "If you have any questions regarding privacy while using the Application, or have questions about the practices, please contact me via email at feedback@strategy-games.example\n\n");
        }


    }

    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests once content has been added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.guidemenu);

        super.onCreate(savedInstanceState);

        // Each findViewById result is used at once, so a layout lacking one of these ids would
        // throw NullPointerException here.
        this.textButton = findViewById(R.id.guide_text_button);
        this.textButton.setOnClickListener(this);

        this.termsButton = findViewById(R.id.guide_terms_button);
        this.termsButton.setOnClickListener(this);

        this.battletextButton = findViewById(R.id.guide_battletext_button);
        this.battletextButton.setOnClickListener(this);

        this.battlesupportButton = findViewById(R.id.guide_battlesupport_button);
        this.battlesupportButton.setOnClickListener(this);

        this.faqButton = findViewById(R.id.guide_faq);
        this.faqButton.setOnClickListener(this);

        this.logButton = findViewById(R.id.guide_log);
        this.logButton.setOnClickListener(this);

        this.privacyButton = findViewById(R.id.privacypolicy);
        this.privacyButton.setOnClickListener(this);

    }


}
