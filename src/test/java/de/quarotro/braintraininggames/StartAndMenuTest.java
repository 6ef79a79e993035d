/*
 * Checks the path from the start screen into the menu, and from each menu button into its screen,
 * using the activity starts Robolectric records rather than real screen changes. The second test
 * clicks every button twice in a row and expects exactly one started screen per button.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.follow;
import static de.quarotro.braintraininggames.AppDriver.launch;
import static de.quarotro.braintraininggames.AppDriver.next;
import static de.quarotro.braintraininggames.AppDriver.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void startOpensTheMenuAndClosesItself() {
        Activity start = launch();
        assertTrue(start instanceof MainActivity);
        assertEquals("Start", ((Button) start.findViewById(R.id.btnStart)).getText().toString());

        Activity menu = follow(start, R.id.btnStart);
        assertTrue(menu instanceof Menu);
        // Opening the menu also finishes the start screen.
        assertTrue(start.isFinishing());
        // The menu background is an animation that is already running once the menu is shown.
        assertTrue(((AnimationDrawable) menu.findViewById(R.id.layoutMenu).getBackground()).isRunning());
    }

    @Test
    public void eachMenuButtonOpensItsScreenAndADoubleTapOpensOneOnly() {
        Activity menu = follow(launch(), R.id.btnStart);
        int[] buttons = {R.id.buttonAB, R.id.buttonCC, R.id.buttonFTN, R.id.buttonRTW,
                R.id.buttonCTB, R.id.buttonCT, R.id.buttonS};
        // Screens pair with buttons by index, so both arrays must keep the same order and length.
        Class<?>[] screens = {GameAB.class, GameCC.class, GameFTN.class, GameRTW.class,
                GameCTB.class, GameCT.class, Settings.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            menu.findViewById(buttons[i]).performClick();
            // next yields the first recorded start, which must name this button's screen; after
            // that nothing may remain recorded, so the second click started nothing.
            assertEquals(screens[i].getName(), next(menu).getComponent().getClassName());
            assertNull("the second tap opened nothing", shadowOf(menu).getNextStartedActivity());
            // Pauses between buttons before the next double click.
            sleep(600);
        }
    }
}
