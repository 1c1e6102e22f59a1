/*
 * Full-screen editor for the player name. It opens with the text of the iUN extra, and SAVE
 * replaces username.txt with the edited text plus a newline before closing.
 */
package com.galvozo.union;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.galvozo.union_demo.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Username screen: starts with the "iUN" name; SAVE writes the typed name as the first line of
 * username.txt, which Main reads when it has focus again. Back saves nothing.
 */
public class Username extends Activity implements View.OnClickListener {

    private EditText nameEdit;

    private Button saveButton;

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.username_save) {
            // MODE_PRIVATE replaces the earlier contents, so a second line stored before is
            // dropped.
            try (FileOutputStream outputStream = openFileOutput("username.txt", MODE_PRIVATE)) {
                outputStream.write((this.nameEdit.getText() + "\n").getBytes());
            } catch (IOException ex) {
            }
            // The screen closes whether or not the write succeeded.
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView adds content; otherwise the
        // call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.username);

        this.nameEdit = findViewById(R.id.username_name);
        // A missing extra gives null, and the field then shows empty.
        this.nameEdit.setText(getIntent().getStringExtra("iUN"));

        this.saveButton = findViewById(R.id.username_save);
        this.saveButton.setOnClickListener(this);
    }

}
