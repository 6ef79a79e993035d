/*
 * Plays one full game of the block order game through the menu and checks the evaluation it opens.
 * In each of nine rounds the test waits for numbered blocks to appear and reads their numbers into
 * a sorted map. It then waits until the blocks take taps and taps them in ascending order. In
 * round five it taps the largest number first, which ends that round as a miss. The intent sent at
 * the end must carry 8 points, and the evaluation screen opened from it must rate that as very
 * good.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.await;
import static de.quarotro.braintraininggames.AppDriver.awaitNext;
import static de.quarotro.braintraininggames.AppDriver.open;
import static de.quarotro.braintraininggames.AppDriver.shown;
import static de.quarotro.braintraininggames.AppDriver.sleep;
import static de.quarotro.braintraininggames.AppDriver.start;
import static de.quarotro.braintraininggames.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class GameABTest {

    /**
     * All nine block buttons; a round shows only some of them.
     */
    private static final int[] BLOCKS = {R.id.btnBlock1, R.id.btnBlock2, R.id.btnBlock3,
            R.id.btnBlock4, R.id.btnBlock5, R.id.btnBlock6, R.id.btnBlock7, R.id.btnBlock8,
            R.id.btnBlock9};

    @Test
    public void nineRoundsInAscendingOrderWithOneWrongTapThenEvaluation() {
        Activity game = open(R.id.buttonAB);
        assertTrue(game instanceof GameAB);
        tap(game, R.id.btnABStart);

        for (int round = 1; round <= 9; round++) {
            // the numbers show in black on blocks that take no tap
            TreeMap<Integer, Integer> blockOfNumber = new TreeMap<>();
            // The previous round's blocks are all hidden by now, so any shown block means the next
            // round has been laid out.
            await(() -> shownBlocks(game) > 0, 10000);
            for (int id : BLOCKS) {
                Button block = game.findViewById(id);
                if (shown(game, id)) {
                    assertEquals(Color.BLACK, block.getCurrentTextColor());
                    assertFalse(block.isClickable());
                    // Keys are the shown numbers, so the map orders the block ids from the
                    // smallest number to the largest. Duplicate numbers would collapse into one
                    // entry and fail the size check below.
                    blockOfNumber.put(Integer.valueOf(block.getText().toString()), id);
                }
            }
            assertEquals("Round " + round + " of 9",
                    ((TextView) game.findViewById(R.id.tvABRound)).getText().toString());
            // Rounds 1 to 3 show five blocks, rounds 4 to 6 show seven, and rounds 7 to 9 show
            // nine; for round 5 this gives 7.
            int expected = round <= 3 ? 5 : round <= 6 ? 7 : 9;
            assertEquals(expected, blockOfNumber.size());
            assertEquals(expected, shownBlocks(game));

            // a few seconds later the numbers turn white and the blocks take taps
            int first = blockOfNumber.firstEntry().getValue();
            // Only the first block is watched here; the loop below then checks that every shown
            // block turned white as well.
            await(() -> game.findViewById(first).isClickable(), 10000);
            for (int id : blockOfNumber.values()) {
                assertEquals(Color.WHITE, ((Button) game.findViewById(id)).getCurrentTextColor());
            }
            if (round == 5) {
                // With at least five blocks shown in each round, tapping the largest number first
                // is always out of order.
                tap(game, blockOfNumber.lastEntry().getValue());
                assertEquals("a wrong tap ends the round", 0, shownBlocks(game));
                continue;
            }
            for (int id : blockOfNumber.values()) {
                // sleep runs whatever the game posted meanwhile, so each tap meets the state that
                // the previous tap left behind.
                sleep(250);
                tap(game, id);
            }
            assertEquals(0, shownBlocks(game));
        }

        // Eight of nine rounds were tapped correctly, and round five was the miss, hence 8 points.
        Intent evaluation = awaitNext(game, 5000);
        assertEquals("ab", evaluation.getStringExtra("evaluationOf"));
        assertEquals(8, evaluation.getIntExtra("pointsAB", -1));

        Activity result = start(evaluation);
        await(() -> shown(result, R.id.tvResult), 2000);
        assertEquals("Game over! You finished with 8 of 9 correct rounds.\n\nRating: Very good\n",
                ((TextView) result.findViewById(R.id.tvResult)).getText().toString());
        assertTrue(shown(result, R.id.btnRetry) && shown(result, R.id.btnBackToMenu));
    }

    /**
     * Counts the visible blocks; a count of 0 after the taps means the round has ended.
     */
    private static int shownBlocks(Activity game) {
        int count = 0;
        for (int id : BLOCKS) {
            if (shown(game, id)) {
                count++;
            }
        }
        return count;
    }
}
