/*
 * Loads six short sounds into a SoundPool once, at construction, and plays each one on request
 * only while the instance is not muted and soundON is true. soundON starts from the stored
 * "prefSound" setting and can be changed either persistently through setSoundPreference or for the
 * running app only through setSoundONWhileRuntime. mute is a separate in-memory flag, so a screen
 * can silence sounds without touching the stored setting. finish releases the pool and should be
 * the last call.
 */
package de.quarotro.braintraininggames;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundClass {

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    Context context;
    final String SOUND = "prefSound";
    // pour déclarer le son désiré
    public boolean soundON;

    // Variable mute
    private boolean mute = false;

    // Klasse die alle Sounds speichert
    private SoundPool soundPool;
    private int clickSound;
    private int beepSound;
    private int tickSound;
    private int lightOnSound;
    private int lightOffSound;
    private int zischSound;

    // Constructor
    public SoundClass(Context context) {

        this.context = context;

        // The file name and the key are both "prefSound", so Settings reads its switch position
        // from the same stored value.
        preferences = context.getSharedPreferences(SOUND, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // récupérer le réglage
        soundON = preferences.getBoolean(SOUND, true);



        // On API 21 and later up to three sounds can overlap. The older constructor allows one
        // stream, so a new sound may cut off the one playing.
        if (Build.VERSION.SDK_INT >= 21) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(3)
                    .setAudioAttributes(audioAttributes)
                    .build();

        } else {

            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Ladet die Sounds
        // Start und generelle Klickgeräusch
        clickSound = soundPool.load(this.context, R.raw.but1, 1);
        // load returns an ID at once but decodes asynchronously, so a play call made before
        // decoding finishes stays silent.
        beepSound = soundPool.load(this.context, R.raw.b3, 1);
        // Tick
        tickSound = soundPool.load(this.context, R.raw.tick1, 1);
        // Ampel
        lightOnSound = soundPool.load(this.context, R.raw.lighton, 1);
        lightOffSound = soundPool.load(this.context, R.raw.lightof, 1);
        zischSound = soundPool.load(this.context, R.raw.z1, 1);
    }

    // Spielt die Sounds ab
    public void playClick() {
        if (!mute & soundON) {
            // The arguments are left and right volume 0.6, priority 1, loop 0 (play once) and rate
            // 1.0 (normal speed).
            soundPool.play(clickSound, 0.6f, 0.6f, 1, 0, 1.0f);
        }
    }

    public void playBeep() {
        if (!mute & soundON) {
            soundPool.play(beepSound, 0.5f, 0.5f, 1, 0, 1.0f);
        }
    }

    public void playTick() {
        if (!mute & soundON) {
            soundPool.play(tickSound, 0.8f, 0.8f, 1, 0, 1.0f);
        }
    }

    public void playLightOn() {
        if (!mute & soundON) {
            soundPool.play(lightOnSound, 0.8f, 0.8f, 1, 0, 1.0f);
        }
    }

    public void playLightOFF() {
        if (!mute & soundON) {
            soundPool.play(lightOffSound, 0.8f, 0.8f, 1, 0, 1.0f);
        }
    }

    public void playZisch() {
        if (!mute & soundON) {
            soundPool.play(zischSound, 0.2f, 0.2f, 1, 0, 1.0f);
        }
    }

    // Sauvegarde de la preference de son
    public void setSoundPreference(boolean soundON) {

        preferencesEditor.putBoolean(SOUND, soundON);
        preferencesEditor.commit();

        // soundON is read back from the preferences, so the field matches what was just committed.
        this.soundON = preferences.getBoolean(SOUND, true);

    }

    // Schaltet den Menu Sound aus
    public void muteSound() {
        // Nothing is saved here, so a new instance always starts unmuted.
        mute = true;
    }

    // Schaltet den Menu Sound wieder ein
    public void unMuteSound() {
        mute = false;
    }

    // Setzt soundON nur zur Laufzeit, ohne die Einstellung zu speichern
    public void setSoundONWhileRuntime(boolean soundON) {
        // A later instance reloads the stored value in its constructor.
        this.soundON = soundON;
    }

    public void finish() {
        soundPool.release();
    }
}
