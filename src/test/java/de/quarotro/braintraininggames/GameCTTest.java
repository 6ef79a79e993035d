/*
 * Plays the mental arithmetic game for twelve answers, with one answer in four wrong, and then
 * waits out the game's timer. Each shown task is worked out with solve, and the answer button
 * closest to that result is taken as the correct one. The test checks the red warning near the
 * end. It also checks that the intent for the evaluation carries the count of right answers and
 * twice the count of wrong ones.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCTTest {

    @Test
    public void sixtySecondsOfTasksCountRightAndWrongAnswers() {
        Activity game = open(R.id.buttonCT);
        assertTrue(game instanceof GameCT);
        tap(game, R.id.btnCTStart);
        await(() -> shown(game, R.id.tvCTCalc), 5000);

        int right = 0;
        int wrong = 0;
        for (int task = 0; task < 12; task++) {
            double result = solve(text(game, R.id.tvCTCalc));
            // Shown answers may be cut short, so the side nearer to the computed result is taken
            // as correct instead of looking for an exact match.
            boolean leftIsRight = Math.abs(shownValue(text(game, R.id.btnCTAnswerL)) - result)
                    < Math.abs(shownValue(text(game, R.id.btnCTAnswerR)) - result);
            // Tasks 3, 7 and 11 are answered wrong, which gives 9 right and 3 wrong.
            boolean answerRight = task % 4 != 3;
            tap(game, leftIsRight == answerRight ? R.id.btnCTAnswerL : R.id.btnCTAnswerR);
            if (answerRight) {
                right++;
            } else {
                wrong++;
            }
            // sleep lets the game post the next task before its text is read.
            sleep(400);
        }

        TextView timeLeft = game.findViewById(R.id.tvCTTimeLeft);
        // The time label only gets a background near the end, and 65 seconds covers the whole
        // game.
        await(() -> timeLeft.getBackground() != null, 65000);
        assertEquals(Color.parseColor("#E13232"), ((ColorDrawable) timeLeft.getBackground()).getColor());
        assertEquals("5 Seconds left", timeLeft.getText().toString());

        Intent evaluation = awaitNext(game, 10000);
        assertEquals("ct", evaluation.getStringExtra("evaluationOf"));
        assertEquals(right, evaluation.getIntExtra("pointsCT", -1));
        // Each wrong answer costs two minus points, so 3 wrong answers give 6.
        assertEquals(2 * wrong, evaluation.getIntExtra("minusPointsCT", -1));
    }

    /** Works out a task such as "12 * 7 =". */
    static double solve(String task) {
        // Expects operand, operator and operand separated by single spaces; a trailing "=" is a
        // fourth part and is ignored.
        String[] parts = task.split(" ");
        double a = Double.parseDouble(parts[0]);
        double b = Double.parseDouble(parts[2]);
        switch (parts[1]) {
            case "+":
                return a + b;
            case "-":
                return a - b;
            case "*":
                return a * b;
            default:
                // Any other operator is taken as division.
                return a / b;
        }
    }

    /** An answer as shown, long ones cut and ending in "...". */
    private static double shownValue(String answer) {
        // Removing the ellipsis leaves the digits that were kept, which is close enough for the
        // nearest-side comparison.
        return Double.parseDouble(answer.replace("...", ""));
    }

    private static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }
}
