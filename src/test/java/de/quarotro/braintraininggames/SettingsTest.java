/*
 * Drives the app from the start screen into settings and checks that switching sound off stores
 * false under "prefSound" and silences the button sound on the settings screen and in a game. It
 * also checks that each delete button resets one stored high score and shows one toast. Sound is
 * observed through the Robolectric shadow of the SoundPool held by Menu.soundClass, fetched once
 * so that later screens are checked against the same pool.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.follow;
import static de.quarotro.braintraininggames.AppDriver.launch;
import static de.quarotro.braintraininggames.AppDriver.prefs;
import static de.quarotro.braintraininggames.AppDriver.sleep;
import static de.quarotro.braintraininggames.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void soundOffSilencesTheGamesAndDeleteButtonsResetHighScores() throws Exception {
        // Each name serves as both the preferences file and the key inside it; seeding 5 makes a
        // reset to 0 visible.
        String[] keys = {"speicherPreferencesCTB", "speicherpreferencesRTW", "speicherpreferencesCT"};
        for (String key : keys) {
            prefs(key).edit().putInt(key, 5).commit();
        }
        Activity menu = follow(launch(), R.id.btnStart);
        Activity settings = follow(menu, R.id.buttonS);
        ShadowSoundPool sounds = sounds();
        assertTrue("sound is on by default", sounds.wasResourcePlayed(R.raw.but1));

        Switch sound = settings.findViewById(R.id.switchSound);
        assertTrue(sound.isChecked());
        tap(settings, R.id.switchSound);
        // The switch starts checked, so one tap turns it off; with true as the default, only a
        // stored false passes.
        assertFalse(prefs("prefSound").getBoolean("prefSound", true));

        int[] buttons = {R.id.buttonCTBDelete, R.id.buttonRTWDelete, R.id.buttonCTDelete};
        String[] toasts = {"Catch the Button high score deleted", "Remember the words high score deleted",
                "Mental aritmetic high score deleted"};
        // Forgets the plays recorded while sound was on, so the checks below see only plays made
        // after the switch.
        sounds.clearPlayed();
        for (int i = 0; i < 3; i++) {
            tap(settings, buttons[i]);
            // Each button is tapped twice. The toast count rising by one per button (1, 2, 3)
            // shows the second tap adds no toast, and the -1 default tells a missing key apart
            // from one reset to 0.
            tap(settings, buttons[i]);
            assertEquals(0, prefs(keys[i]).getInt(keys[i], -1));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals("one toast for repeated taps", i + 1, ShadowToast.shownToastCount());
        }
        assertFalse("off mutes the settings screen", sounds.wasResourcePlayed(R.raw.but1));

        settings.finish();
        // Closes settings and pauses before the menu is tapped again.
        sleep(600);
        Activity game = follow(menu, R.id.buttonAB);
        tap(game, R.id.btnABStart);
        assertFalse("the games are silent", sounds.wasResourcePlayed(R.raw.but1));
    }

    /**
     * The pool field is private, so it is read by reflection from the static Menu.soundClass
     * instance.
     */
    private static ShadowSoundPool sounds() throws ReflectiveOperationException {
        java.lang.reflect.Field pool = SoundClass.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(Menu.soundClass));
    }
}
