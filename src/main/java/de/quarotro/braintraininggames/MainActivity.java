/*
 * Shows the start screen; its button plays a click, opens the Menu activity with
 * FLAG_ACTIVITY_CLEAR_TOP and then finishes this screen, so Back does not return to it.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener {

    Button btnStart;
    SoundClass soundClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(this);
        // A separate SoundClass from Menu's static one, used only for this screen's click sound.
        soundClass = new SoundClass(this);

    }

    @Override
    public void onClick(View v) {
        soundClass.playClick();
        Intent intent = new Intent(MainActivity.this, Menu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
