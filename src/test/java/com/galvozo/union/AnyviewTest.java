/*
 * Checks that Anyview ignores taps on its text until the minimum dialog time has passed, plus any
 * extraTime extra.
 */
package com.galvozo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvozo.union_demo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AnyviewTest extends RunsApp {

    @Test
    public void tapClosesTheDialogOnlyAfterTheMinimumTimePlusExtraTime() throws Exception {
        Main main = startMain().get();
        Anyview notice = open(shadowOf(main).getNextStartedActivity());
        assertTrue(text(notice, R.id.anyview_text).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        // The demo notice uses only the default minimum of 600 ms.
        assertTapClosesOnlyAfter(notice, 600);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anyview.class)
                .putExtra("iiString", "Hello").putExtra("extraTime", "500");
        Anyview dialog = open(intent);
        assertEquals("Hello", text(dialog, R.id.anyview_text));
        // The 600 ms default plus an extraTime of 500 gives 1100 ms.
        assertTapClosesOnlyAfter(dialog, 1100);
    }

}
