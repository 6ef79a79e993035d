/*
 * Shows the game menu over an animated background and starts the chosen game or the settings
 * screen. It creates the SoundClass held in the static soundClass field that the games use, and an
 * AdClass in adclass only while that field is still null. Each accepted tap applies the stored
 * sound setting, plays a click and launches an activity, and a short timer then blocks further
 * taps for about half a second.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Timer;
import java.util.TimerTask;

public class Menu extends Activity implements View.OnClickListener {
    Button btnAB;
    Button btnFTN;
    Button btnRTW;
    Button btnCTB;
    Button btnCT;
    Button btnS;
    Button btnCC;
    /**
     * Replaced by a new instance on each onCreate; games read it statically, so the menu must have
     * been created first.
     */
    public static SoundClass soundClass;
    public static AdClass adclass;

    SharedPreferences preferences;
    final String SOUND = "prefSound";

    boolean clickability = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Setting up Background animation
        ConstraintLayout cl = findViewById(R.id.layoutMenu);
        // The cast needs the layout background to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) cl.getBackground();
        animationDrawable.setEnterFadeDuration(10);
        animationDrawable.setExitFadeDuration(1500);
        animationDrawable.start();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        soundClass = new SoundClass(this);
        // Created only on the first menu creation, unlike soundClass.
        if (adclass == null) {
            adclass = new AdClass(this);
        }

        soundClass.unMuteSound();
        // The preference file name and the key read in onClick are both SOUND.
        preferences = getSharedPreferences(SOUND, MODE_PRIVATE);

        // references to buttons
        btnAB = findViewById(R.id.buttonAB);
        btnCC = findViewById(R.id.buttonCC);
        btnFTN = findViewById(R.id.buttonFTN);
        btnRTW = findViewById(R.id.buttonRTW);
        btnCTB = findViewById(R.id.buttonCTB);
        btnCT = findViewById(R.id.buttonCT);
        btnS = findViewById(R.id.buttonS);

        // On-Click-Listeners
        btnAB.setOnClickListener(this);
        btnCC.setOnClickListener(this);
        btnFTN.setOnClickListener(this);
        btnRTW.setOnClickListener(this);
        btnCTB.setOnClickListener(this);
        btnCT.setOnClickListener(this);
        btnS.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        adclass.reloadINterstatialAd();
        soundClass.unMuteSound();
        super.onResume();
    }

    /**
     * Restart safety-switch
     */
    public void setClickabilityOnTrue() {
        // Ticks at 0 and 500 ms: the first tick only lowers i from 1 to 0, the second sees 0,
        // allows taps again and cancels, so the lock lasts about 500 ms.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            int i = 1;

            @Override
            public void run() {
                if (i == 0) {
                    clickability = true;
                    timer.cancel();
                }
                i--;
            }
        }, 0, 500);
    }

    @Override
    public void onClick(View v) {
        if (clickability) {
            // Cleared before launching, so a quick second tap cannot start another activity before
            // the timer restores it.
            clickability = false;
            setClickabilityOnTrue();
            // The stored sound setting is applied on every tap and defaults to on when it was
            // never saved.
            soundClass.setSoundONWhileRuntime(preferences.getBoolean(SOUND, true));

            soundClass.unMuteSound();
            soundClass.playClick();


            switch (v.getId()) {
                case R.id.buttonAB:
                    startActivity(new Intent(this, GameAB.class));
                    break;

                case R.id.buttonCC:
                    startActivity(new Intent(this, GameCC.class));
                    break;

                case R.id.buttonFTN:
                    startActivity(new Intent(this, GameFTN.class));
                    break;

                case R.id.buttonRTW:
                    startActivity(new Intent(this, GameRTW.class));
                    break;

                case R.id.buttonCTB:
                    startActivity(new Intent(this, GameCTB.class));
                    break;

                case R.id.buttonCT:
                    startActivity(new Intent(this, GameCT.class));
                    break;
                case R.id.buttonS:
                    startActivity(new Intent(this, Settings.class));
                    break;
                default:
                    break;
            }
        }
    }
}
