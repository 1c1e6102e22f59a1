package com.galvozo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AnyviewTest extends RunsApp {

    private static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tapClosesTheDialogOnlyAfterTheMinimumTime() throws Exception {
        Main main = startMain().get();
        Anyview notice = open(shadowOf(main).getNextStartedActivity());
        assertTrue(text(notice, R.id.anyview_text).startsWith("FREE TURN-LIMITED DEMO VERSION"));

        waitMs(500);
        notice.findViewById(R.id.anyview_text).performClick();
        assertFalse(notice.isFinishing());
        waitMs(200);
        notice.findViewById(R.id.anyview_text).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void extraTimeLengthensTheWait() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anyview.class)
                .putExtra("iiString", "Hello").putExtra("extraTime", "500");
        Anyview dialog = open(intent);
        assertEquals("Hello", text(dialog, R.id.anyview_text));

        waitMs(1000);
        dialog.findViewById(R.id.anyview_text).performClick();
        assertFalse(dialog.isFinishing());
        waitMs(200);
        dialog.findViewById(R.id.anyview_text).performClick();
        assertTrue(dialog.isFinishing());
    }

}
