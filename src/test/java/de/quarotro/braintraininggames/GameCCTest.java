/*
 * Plays the colour counting game for nine rounds through the menu. It counts the lamp flashes of
 * each colour as they appear and enters those counts. The Start button also serves as Enter:
 * tapped once it runs the flashes, and afterwards it submits the typed counts. Round 2 enters one
 * too many for the first colour and round 8 one too many for the second, so 7 of 9 rounds are
 * right at the end.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.await;
import static de.quarotro.braintraininggames.AppDriver.awaitNext;
import static de.quarotro.braintraininggames.AppDriver.open;
import static de.quarotro.braintraininggames.AppDriver.shown;
import static de.quarotro.braintraininggames.AppDriver.sleep;
import static de.quarotro.braintraininggames.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCCTest {

    /**
     * The ten lamp views; each flash shows one or two of them, in the colours to be counted.
     */
    private static final int[] LAMPS = {R.id.btnLightOnly, R.id.btnLightOnly2, R.id.btnLightOnly3,
            R.id.btnLightOnly4, R.id.btnLightOnly5, R.id.btnLightOnly6, R.id.btnLightOnly7,
            R.id.btnLightOnly8, R.id.btnLightOnly9, R.id.btnLightOnly10};

    @Test
    public void nineRoundsOfCountedFlashesThenEvaluation() {
        Activity game = open(R.id.buttonCC);
        assertTrue(game instanceof GameCC);
        Button button = game.findViewById(R.id.btnABStart);
        EditText count1 = game.findViewById(R.id.etColor1);
        EditText count2 = game.findViewById(R.id.etColor2);

        for (int round = 1; round <= 9; round++) {
            // Rounds 1 to 3 flash one lamp at a time; later rounds flash two.
            int lamps = round <= 3 ? 1 : 2;
            // Rounds 7 to 9 ask for a second colour and show its label and field.
            boolean twoColours = round > 6;
            assertEquals(twoColours, shown(game, R.id.tvGivenColor2));
            // The text colour of each label is the colour to count. It is compared as an int
            // against each lamp's background colour.
            int colour1 = ((TextView) game.findViewById(R.id.tvGivenColor1)).getCurrentTextColor();
            int colour2 = ((TextView) game.findViewById(R.id.tvGivenColor2)).getCurrentTextColor();
            assertEquals("Start", button.getText().toString());
            tap(game, R.id.btnABStart);

            // counts each flash of the lamps as it shows
            int[] counted = new int[2];
            // Holds the lamp count from the previous check, so a flash is counted only on the step
            // where the lamps go from none lit to some lit.
            int[] litBefore = {0};
            // await runs one posted task per check, so no flash can appear and vanish between two
            // checks.
            await(() -> {
                int lit = 0;
                int match1 = 0;
                int match2 = 0;
                for (int id : LAMPS) {
                    if (shown(game, id)) {
                        lit++;
                        int colour = ((ColorDrawable) game.findViewById(id).getBackground()).getColor();
                        match1 += colour == colour1 ? 1 : 0;
                        match2 += colour == colour2 ? 1 : 0;
                    }
                }
                if (lit > 0 && litBefore[0] == 0) {
                    assertEquals(lamps, lit);
                    counted[0] += match1;
                    counted[1] += match2;
                }
                litBefore[0] = lit;
                // The round's flashing is over once the first count field and the button show
                // again.
                return shown(game, R.id.etColor1) && button.isShown();
            }, 20000);
            // Lets the remaining posted tasks run, so that the button text has switched to Enter.
            sleep(50);
            assertEquals("Enter", button.getText().toString());
            assertEquals(twoColours, shown(game, R.id.etColor2));

            if (round == 1) {
                // Submitting with nothing typed must keep the entry field up.
                tap(game, R.id.btnABStart);
                assertTrue("an empty field is ignored", shown(game, R.id.etColor1));
            }
            // Round 2 adds one to the first count, which makes that round wrong.
            count1.setText(String.valueOf(counted[0] + (round == 2 ? 1 : 0)));
            if (twoColours) {
                // Round 8 adds one to the second count; rounds 7 and 9 enter both counts exactly.
                count2.setText(String.valueOf(counted[1] + (round == 8 ? 1 : 0)));
            }
            tap(game, R.id.btnABStart);
            // The field hides once the answer is taken and the next round begins.
            await(() -> !shown(game, R.id.etColor1), 2000);
        }

        Intent evaluation = awaitNext(game, 2000);
        assertEquals("cc", evaluation.getStringExtra("evaluationOf"));
        // Nine rounds minus the wrong rounds 2 and 8 gives 7.
        assertEquals(7, evaluation.getIntExtra("pointsCC", -1));
    }
}
