/*
 * Stand-in for the game itself, which is not in this source: Main's PLAY button opens it, and it
 * shows one word saying that it stands in for the game.
 */
package com.galvozo.union;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Game extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("STAND-IN");
        setContentView(text);
    }

}
