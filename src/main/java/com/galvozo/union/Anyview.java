/*
 * Full-screen, title-less screen that shows the text passed in the "iiString" extra and closes
 * when that text is tapped. It closes only once GameSettings.dialogMinTime plus the "extraTime"
 * extra, in milliseconds, has passed since the activity object was created. onCreate reads both
 * extras, and onClick compares the elapsed time against their sum.
 */
package com.galvozo.union;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvozo.union_demo.R;

public class Anyview extends Activity implements View.OnClickListener {

    /**
     * Milliseconds added to GameSettings.dialogMinTime, parsed from the "extraTime" extra.
     */
    int extraDelay = 0;
    /**
     * Taken on the uptime clock when the object is constructed, before onCreate runs, so a change
     * to the wall clock does not shift it.
     */
    private final long startTime = SystemClock.uptimeMillis();

    @Override
    public void onClick(View v) {

        // Tapping closes the view only after the minimum display time has passed
        if (SystemClock.uptimeMillis() - this.startTime > GameSettings.dialogMinTime + this.extraDelay) {
            // Earlier taps are ignored. With a sum of 500, a tap at 400 ms does nothing and a tap
            // at 600 ms closes the screen.
            finish();
        }

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.anyview);

        Intent intent = this.getIntent();

        TextView textView = findViewById(R.id.anyview_text);
        textView.setOnClickListener(this);

        if (intent != null) {

            try {
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString("iiString") != null) {
                        textView.setText(intent.getExtras().getString("iiString"));
                    }
                }
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString("extraTime") != null) {
                        this.extraDelay = Integer.parseInt(intent.getExtras().getString("extraTime"));
                    }
                }
            } catch (NullPointerException ex) {
                finish();
            }


        }

    }

}
