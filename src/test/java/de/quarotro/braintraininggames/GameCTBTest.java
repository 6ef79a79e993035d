package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.await;
import static de.quarotro.braintraininggames.AppDriver.awaitNext;
import static de.quarotro.braintraininggames.AppDriver.open;
import static de.quarotro.braintraininggames.AppDriver.prefs;
import static de.quarotro.braintraininggames.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCTBTest {

    @Test
    public void touchesBeforeEachJumpScoreAndTheFirstMissEndsTheGame() {
        prefs("speicherPreferencesCTB").edit().putInt("speicherPreferencesCTB", 2).commit();
        Activity game = open(R.id.buttonCTB);
        assertTrue(game instanceof GameCTB);
        assertTrue(game.findViewById(R.id.adViewBanner) instanceof AdView);
        Button jumper = game.findViewById(R.id.btnJumper);

        for (int touch = 1; touch <= 4; touch++) {
            touch(jumper);
            assertEquals("New high score! once 2 is passed", touch > 2, shown(game, R.id.tvnewHighScore));
            String number = String.valueOf(touch + 1);
            await(() -> jumper.getText().toString().equals(number), 2000);
        }
        assertFalse(shown(game, R.id.tvMissed));
        await(() -> shown(game, R.id.tvMissed), 2000);

        Intent evaluation = awaitNext(game, 3000);
        assertEquals("ctb", evaluation.getStringExtra("evaluationOf"));
        assertEquals(4, evaluation.getIntExtra("pointsCTB", -1));
    }

    private static void touch(Button button) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
            button.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
