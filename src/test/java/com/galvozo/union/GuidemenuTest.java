/*
 * Opens the guide menu from the start screen and checks the intent that each entry starts. Text
 * entries start Anyview with their text in iiString, and web entries start a view intent for their
 * address. Once Robolectric checks that activities resolve, no browser exists, and the web entries
 * start nothing without the tap throwing.
 */
package com.galvozo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GuidemenuTest extends RunsApp {

    private static Guidemenu openGuide() throws Exception {
        Main main = startMain().get();
        // Takes the demo notice that Main opened at start, so the next started intent is the
        // guide.
        shadowOf(main).getNextStartedActivity();
        return open(tap(main, R.id.main_guide));
    }

    private static String dialogText(Guidemenu guide, int id) {
        Intent intent = tap(guide, id);
        // Fails unless the entry opened Anyview, then returns the text the entry passed to it.
        assertEquals(Anyview.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("iiString");
    }

    @Test
    public void textEntriesOpenTheirTextsInAnyview() throws Exception {
        Guidemenu guide = openGuide();
        assertEquals(guide.getString(R.string.guide_text), dialogText(guide, R.id.guide_text_button));
        assertEquals(guide.getString(R.string.guide_terms), dialogText(guide, R.id.guide_terms_button));
        assertEquals(guide.getString(R.string.guide_battlesupport),
                dialogText(guide, R.id.guide_battletext_button));
        assertTrue(dialogText(guide, R.id.privacypolicy).startsWith("PRIVACY POLICY\n\n"));
    }

    @Test
    public void webEntriesGoToABrowserOrNowhere() throws Exception {
        Guidemenu guide = openGuide();
        assertEquals("https://strategy-games.example/battlesupport.png",
                tap(guide, R.id.guide_battlesupport_button).getDataString());
        assertEquals("https://www.strategy-games.example/devlog.html", tap(guide, R.id.guide_log).getDataString());
        Intent faq = tap(guide, R.id.guide_faq);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://strategy-games.example/faq.html", faq.getDataString());

        // From here an intent that no app handles cannot start, as on a device without a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(guide, R.id.guide_battlesupport_button));
        assertNull(tap(guide, R.id.guide_log));
        assertNull(tap(guide, R.id.guide_faq));
    }

}
