/*
 * Checks the jumping button game. Each touch before the button moves scores a point, and the first
 * jump without a touch shows the miss and ends the game. Pausing and stopping the activity halts
 * the button without reaching the evaluation. Touches are sent to the button as a down and an up
 * motion event, not as a click.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.await;
import static de.quarotro.braintraininggames.AppDriver.awaitNext;
import static de.quarotro.braintraininggames.AppDriver.follow;
import static de.quarotro.braintraininggames.AppDriver.launch;
import static de.quarotro.braintraininggames.AppDriver.next;
import static de.quarotro.braintraininggames.AppDriver.open;
import static de.quarotro.braintraininggames.AppDriver.prefs;
import static de.quarotro.braintraininggames.AppDriver.shown;
import static de.quarotro.braintraininggames.AppDriver.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameCTBTest {

    @Test
    public void touchesBeforeEachJumpScoreAndTheFirstMissEndsTheGame() {
        // A stored high score of 2 makes the new high score note appear from the third touch on.
        prefs("speicherPreferencesCTB").edit().putInt("speicherPreferencesCTB", 2).commit();
        Activity game = open(R.id.buttonCTB);
        assertTrue(game instanceof GameCTB);
        assertTrue(game.findViewById(R.id.adViewBanner) instanceof AdView);
        Button jumper = game.findViewById(R.id.btnJumper);

        for (int touch = 1; touch <= 4; touch++) {
            // After touch n the button shows n + 1, so it shows 2 after the first touch.
            touch(jumper);
            assertEquals("New high score! once 2 is passed", touch > 2, shown(game, R.id.tvnewHighScore));
            String number = String.valueOf(touch + 1);
            await(() -> jumper.getText().toString().equals(number), 2000);
        }
        // After four touches the miss is not shown at once; it appears within two seconds, once
        // the button jumps without being touched.
        assertFalse(shown(game, R.id.tvMissed));
        await(() -> shown(game, R.id.tvMissed), 2000);

        Intent evaluation = awaitNext(game, 3000);
        assertEquals("ctb", evaluation.getStringExtra("evaluationOf"));
        // Four touches score 4 points.
        assertEquals(4, evaluation.getIntExtra("pointsCTB", -1));
    }

    @Test
    public void homePressedMidGameStopsTheButtonAndOpensNoEvaluation() {
        Activity menu = follow(launch(), R.id.btnStart);
        menu.findViewById(R.id.buttonCTB).performClick();
        // Built by hand rather than through open, so the controller can later pause and stop the
        // activity.
        ActivityController<GameCTB> controller = Robolectric.buildActivity(GameCTB.class, next(menu)).setup();
        GameCTB game = controller.get();
        Button jumper = game.findViewById(R.id.btnJumper);
        touch(jumper);
        await(() -> jumper.getText().toString().equals("2"), 2000);

        // The game is paused and stopped as a home press would do. The 2.5 seconds that follow are
        // longer than the 2 seconds the first test allows for a jump.
        controller.pause().stop();
        sleep(2500);
        // The button kept its number, so no jump and no miss happened while the game was stopped.
        assertEquals("2", jumper.getText().toString());
        assertFalse(shown(game, R.id.tvMissed));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    private static void touch(Button button) {
        // Both events share one time stamp, so together they form a single short touch at the
        // point 10, 10.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
            button.dispatchTouchEvent(event);
            // recycle returns each event to the pool once it has been dispatched.
            event.recycle();
        }
    }
}
