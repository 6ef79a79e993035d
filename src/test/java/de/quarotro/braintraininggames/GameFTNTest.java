/*
 * Plays nine rounds of the memory game in which digits pass through eight slots and the player
 * names the digit behind a marked blank slot. While the digits move, every new screen state is
 * read, and the last digit seen for each slot is kept in known; a blank slot takes the value from
 * the slot to its left. Round five answers a wrong digit, so eight rounds score.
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
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameFTNTest {

    /**
     * The eight slot faces that show the digits; BACK holds the matching marks, one of which is
     * shown per round.
     */
    private static final int[] FRONT = {R.id.btnFTNfront1, R.id.btnFTNfront2, R.id.btnFTNfront3,
            R.id.btnFTNfront4, R.id.btnFTNfront5, R.id.btnFTNfront6, R.id.btnFTNfront7,
            R.id.btnFTNfront8};
    private static final int[] BACK = {R.id.btnFTNBack1, R.id.btnFTNBack2, R.id.btnFTNBack3,
            R.id.btnFTNBack4, R.id.btnFTNBack5, R.id.btnFTNBack6, R.id.btnFTNBack7,
            R.id.btnFTNBack8};

    @Test
    public void digitsRememberedBehindTheMarkedSlotScoreNineRoundsThenEvaluation() {
        Activity game = open(R.id.buttonFTN);
        assertTrue(game instanceof GameFTN);
        EditText answer = game.findViewById(R.id.etFTNWhatsBehind);
        tap(game, R.id.btnFTNStart);

        // what each slot holds, as far as the player has seen it; -1 is not seen
        int[] known = new int[8];
        Arrays.fill(known, -1);
        // Holds the text of all slots from the previous step, so each new layout is counted only
        // once.
        String[] lastShown = new String[1];
        for (int round = 1; round <= 9; round++) {
            // Blank slots are the right-most ones: one in rounds 1 to 3, two in rounds 4 to 6 and
            // three in rounds 7 to 9. For round 5, (5 + 2) / 3 = 2.
            int blanks = (round + 2) / 3;
            int[] steps = {0};
            await(() -> {
                String now = texts(game);
                // A text that starts with a bar means slot 1 is empty, and that state is skipped.
                if (shown(game, R.id.btnFTNfront1) && !now.startsWith("|") && !now.equals(lastShown[0])) {
                    lastShown[0] = now;
                    steps[0]++;
                    // Walking right to left reads known[slot - 1] before that slot is updated, so
                    // a blank slot takes the digit its left neighbour showed one step earlier.
                    // Blanks only fall on slots 5 to 7, so slot - 1 never goes below 0.
                    for (int slot = 7; slot >= 0; slot--) {
                        String digit = ((TextView) game.findViewById(FRONT[slot])).getText().toString();
                        assertEquals("slot " + (slot + 1), slot >= 8 - blanks, digit.isEmpty());
                        known[slot] = digit.isEmpty() ? known[slot - 1] : Integer.parseInt(digit);
                    }
                }
                return shown(game, R.id.etFTNWhatsBehind);
            }, 25000);
            sleep(50);
            // Each round is expected to show between four and eight distinct steps.
            assertTrue(steps[0] >= 4 && steps[0] <= 8);
            int marked = -1;
            for (int slot = 0; slot < 8; slot++) {
                if (shown(game, BACK[slot])) {
                    assertEquals("only one slot is marked", -1, marked);
                    marked = slot;
                }
            }
            // Only a blank slot may be marked, so its digit comes from known and not from the
            // screen.
            assertTrue("a blank slot is marked", marked >= 8 - blanks);
            assertEquals("Round " + round + " of 9",
                    ((TextView) game.findViewById(R.id.tvFTNRound)).getText().toString());

            if (round == 1) {
                tap(game, R.id.btnFTNStart);
                assertTrue("an empty field is ignored", shown(game, R.id.etFTNWhatsBehind));
            }
            int digit = known[marked];
            // Round five adds one modulo 10, so the answer is a different digit, with 9 becoming
            // 0.
            answer.setText(String.valueOf(round == 5 ? (digit + 1) % 10 : digit));
            tap(game, R.id.btnFTNStart);
            await(() -> !shown(game, R.id.etFTNWhatsBehind), 2000);
        }

        Intent evaluation = awaitNext(game, 2000);
        assertEquals("ftn", evaluation.getStringExtra("evaluationOf"));
        // Nine rounds minus the wrong round five gives 8.
        assertEquals(8, evaluation.getIntExtra("pointsFTN", -1));
    }

    /**
     * Appends a bar after each slot's text, so an empty first slot yields a string that starts
     * with a bar.
     */
    private static String texts(Activity game) {
        StringBuilder all = new StringBuilder();
        for (int id : FRONT) {
            all.append(((TextView) game.findViewById(id)).getText()).append('|');
        }
        return all.toString();
    }
}
