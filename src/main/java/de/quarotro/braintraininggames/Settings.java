package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Settings screen: a sound switch and three buttons that reset the stored high scores of the three
 * games.
 */
public class Settings extends Activity implements View.OnClickListener {

    // Definition der Button
    Button ctbDel, rtwDel, ctDel;

    // Definition der Switch
    Switch switchSound;

    // Objekte und Konstanten fuer Speicherung von SharedPreferences
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Each high score lives in its own preferences file, named the same as its key. These strings,
     * including their case, must match the ones the game screens use.
     */
    final String KEYCTB = "speicherPreferencesCTB";
    final String KEYRTW = "speicherpreferencesRTW";
    final String KEYCT = "speicherpreferencesCT";
    final String SOUND = "prefSound";

    // Schutzvaribablen falls Nutzer mehrmals Buttons betaetigt
    boolean CTBDeleted = false;
    boolean RTWDeleted = false;
    boolean CTDeleted = false;

    // OnCreate Methode
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Schaltet Menuesounds wieder, falls stumm wg. vorherigen Bildschirm
        Menu.soundClass.unMuteSound();
        setContentView(R.layout.activity_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        // Buttons wird verbunden mit ButtonKlick-Methode
        ctbDel = findViewById(R.id.buttonCTBDelete);
        rtwDel = findViewById(R.id.buttonRTWDelete);
        ctDel = findViewById(R.id.buttonCTDelete);

        ctbDel.setOnClickListener(this);
        rtwDel.setOnClickListener(this);
        ctDel.setOnClickListener(this);

        // Gespeicherte preferences werden geladen
        preferences = getSharedPreferences(SOUND, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // Switch wird gesetzt mit richtiger Position und wird ueberwacht
        switchSound = findViewById(R.id.switchSound);

        // The position is set before the listener is attached, so restoring it does not fire the
        // listener or rewrite the preference.
        switchSound.setChecked(preferences.getBoolean(SOUND,true));
        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning sound off also mutes this screen at once. Turning it back on unmutes it,
                // since onCreate has already unmuted.
                if(isChecked) {
                    // Schaltet den Sound in diesem Bildschirm wieder ein
                    Menu.soundClass.unMuteSound();
                    // Le sound preference se déclare
                    Menu.soundClass.setSoundPreference(true);

                } else {
                    // Schaltet den Sound in diesem Bildschirm aus
                    // - es klickt sonst bei jeder Bildschirmberuhrung
                    //   aber seine Einstellung wird trotzdem gespeichert
                    Menu.soundClass.muteSound();
                    // Le sound preference se déclare
                    Menu.soundClass.setSoundPreference(false);
                }
            }
        });
    }// Ende OnCreate Methode

    @Override
    public void onClick(View v) {
        // Klick-Sound
        Menu.soundClass.playClick();

        switch (v.getId()){
            case R.id.buttonCTBDelete:
                // Loescht den Ctb Score
                preferences = getSharedPreferences(KEYCTB, Context.MODE_PRIVATE);
                preferencesEditor = preferences.edit();

                preferencesEditor.putInt(KEYCTB, 0);
                // The score is reset to 0 with a synchronous commit on every click, even while the
                // guard below is set.
                preferencesEditor.commit();
                // The guard only limits the toast and timer to one per roughly one-second window
                // when the button is tapped repeatedly.
                if(!CTBDeleted) {
                    Toast.makeText(getBaseContext(), "Catch the Button high score deleted", Toast.LENGTH_SHORT).show();
                    ctbTimer();
                }
                CTBDeleted = true;
                break;
            case R.id.buttonRTWDelete:
                // Loescht den RTW Score
                preferences = getSharedPreferences(KEYRTW, Context.MODE_PRIVATE);
                preferencesEditor = preferences.edit();

                preferencesEditor.putInt(KEYRTW, 0);
                preferencesEditor.commit();
                if(!RTWDeleted) {
                    Toast.makeText(getBaseContext(), "Remember the words high score deleted", Toast.LENGTH_SHORT).show();
                    rtwTimer();
                }
                RTWDeleted = true;
                break;
            case R.id.buttonCTDelete:
                // Loescht den CT Score
                preferences = getSharedPreferences(KEYCT, Context.MODE_PRIVATE);
                preferencesEditor = preferences.edit();

                preferencesEditor.putInt(KEYCT, 0);
                preferencesEditor.commit();
                if(!CTDeleted) {
                    Toast.makeText(getBaseContext(), "Mental aritmetic high score deleted", Toast.LENGTH_SHORT).show();
                    ctTimer();
                }
                CTDeleted = true;
                break;
        }
    }

    // 1-Sekunden Timer - schaltet die boolean true wieder zurueck
    private void ctbTimer() {
        // The first run comes at 0 ms and takes i from 1 to 0. The second run at 1000 ms clears
        // the flag and cancels the timer. It runs on the Timer's own thread, not the UI thread.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            int i = 1;
            // Beschränkung auf eine Sekunde
            @Override
            public void run() {
                if(i==0) {
                    CTBDeleted = false;
                    timer.cancel();
                }
                i--;
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Same one-second reset as ctbTimer, for RTWDeleted.
     */
    private void rtwTimer() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            int i = 1;
            // Beschränkung auf eine Sekunde
            @Override
            public void run() {
                if(i==0) {
                    RTWDeleted = false;
                    timer.cancel();
                }
                i--;
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Same one-second reset as ctbTimer, for CTDeleted.
     */
    private void ctTimer() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            int i = 1;
            // Beschränkung auf eine Sekunde
            @Override
            public void run() {
                if(i==0) {
                    CTDeleted = false;
                    timer.cancel();
                }
                i--;
            }
        };
        timer.schedule(task, 0, 1000);
    }// Ende Timer
}// ENde Klasse Settings
