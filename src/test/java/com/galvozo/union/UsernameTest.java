/*
 * Checks the two ways from the start screen into Username and what each leaves in username.txt.
 * The version label shows the current name, and SAVE writes a new one that Main shows once it has
 * focus again. Play with a one-letter name also opens Username, and Back keeps the file as it was.
 */
package com.galvozo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;

public class UsernameTest extends RunsApp {

    @Test
    public void versionLabelOpensUsernameAndTheSavedNameIsShown() throws Exception {
        ActivityController<Main> controller = startMain();
        Main main = controller.get();
        // Takes the demo notice so that the next intent comes from the tap.
        shadowOf(main).getNextStartedActivity();

        Intent intent = tap(main, R.id.main_version);
        assertEquals(Username.class.getName(), intent.getComponent().getClassName());
        Username username = open(intent);
        EditText name = username.findViewById(R.id.username_name);
        assertTrue(name.getText().toString().matches("NoName\\d+"));
        // The field starts with the same generated name that Main holds.
        assertEquals(main.username, name.getText().toString());

        name.setText("Sherman");
        username.findViewById(R.id.username_save).performClick();
        assertTrue(username.isFinishing());
        // Line one of the file holds the saved name.
        assertEquals("Sherman", Files.readAllLines(
                RuntimeEnvironment.getApplication().getFileStreamPath("username.txt").toPath()).get(0));

        // Regaining focus makes Main read username.txt again.
        controller.pause().resume().windowFocusChanged(true);
        assertEquals("v1.2.4.0           @Sherman", text(main, R.id.main_version));
    }

    @Test
    public void playWithAShortNameOpensUsernameAndBackSavesNothing() throws Exception {
        // A one-letter name makes Play open Username instead of Game.
        writeFile("username.txt", "A");
        Main main = startMain().get();
        shadowOf(main).getNextStartedActivity();

        Intent intent = tap(main, R.id.main_play);
        assertEquals(Username.class.getName(), intent.getComponent().getClassName());
        Username username = open(intent);
        EditText name = username.findViewById(R.id.username_name);
        assertEquals("A", name.getText().toString());

        name.setText("Sherman");
        // Back finishes the screen without writing, so the file still holds A.
        username.onBackPressed();
        assertTrue(username.isFinishing());
        assertEquals("A", Files.readAllLines(
                RuntimeEnvironment.getApplication().getFileStreamPath("username.txt").toPath()).get(0));
    }

}
