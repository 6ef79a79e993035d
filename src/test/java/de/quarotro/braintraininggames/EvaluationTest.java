/*
 * Checks the evaluation screen's result texts, its high score storage and its two buttons by
 * starting Evaluation with hand-built intents that carry the extras a game would send. Before each
 * test, menuIsUp brings up the menu. Then result starts the screen, waits up to two seconds for
 * the result text and returns it. Scores are seeded and read back through store and stored, which
 * use the same string both as the shared preferences file name and as the key inside it.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.await;
import static de.quarotro.braintraininggames.AppDriver.follow;
import static de.quarotro.braintraininggames.AppDriver.launch;
import static de.quarotro.braintraininggames.AppDriver.next;
import static de.quarotro.braintraininggames.AppDriver.prefs;
import static de.quarotro.braintraininggames.AppDriver.shown;
import static de.quarotro.braintraininggames.AppDriver.start;
import static de.quarotro.braintraininggames.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the evaluation screen, opened as a game opens it once the menu is up. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * The tests expect Evaluation to keep its high scores under exactly these names, with the
     * differing case between them as it stands.
     */
    private static final String CTB = "speicherPreferencesCTB";
    private static final String CT = "speicherpreferencesCT";
    private static final String RTW = "speicherpreferencesRTW";

    /**
     * Holds the screen that result started last, so a test can tap its buttons afterwards.
     */
    private Activity evaluation;

    @Before
    public void menuIsUp() {
        // Only the start screen is tapped, so the menu activity exists before any evaluation
        // opens; nothing is opened from the menu itself.
        follow(launch(), R.id.btnStart);
    }

    @Test
    public void aHighScoreIsStoredOnlyWhenBeaten() {
        // A stored 4 lets a score of 5 beat it. The second ctb(5) then meets the new 5 as a tie,
        // which gets its own text, and a score of 1 falls below it.
        store(CTB, 4);
        assertEquals("New high score!\nCongratulation, you collected 5 buttons. So you beat the last"
                + " high score of 4 collected buttons!", result(ctb(5)));
        assertEquals(5, stored(CTB));
        assertEquals("Game over! \nYou have collected exactly as many buttons as in the high score.\n"
                + "You finished the game with 5 collected buttons.", result(ctb(5)));
        assertEquals("Game over! You have collected 1 button.\nThe high score is 5 collected buttons.",
                result(ctb(1)));
        // Neither the tie nor the lower score changes the stored 5.
        assertEquals(5, stored(CTB));

        store(RTW, 1);
        // The word lists arrive as strings that are already joined, and they are shown as given.
        assertEquals("New high score! You finished with 2 correct words.\nCorrect words: able, about\n"
                + "Remaining words: above", result(game("rtw").putExtra("pointsRTW", 2)
                .putExtra("rtwRightWordsEntered", "able, about").putExtra("rtwListRemaining", "above")));
        assertEquals(2, stored(RTW));
    }

    @Test
    public void aNegativeMentalArithmeticScoreIsShownAndNotStored() {
        store(CT, 3);
        // Points shown are pointsCT minus minusPointsCT, here 2 - 6 = -4, and the wrong answer
        // count is half of minusPointsCT, here 6 / 2 = 3.
        assertEquals("Game over!\nYou finished the game with -4 points\nYou have 2 correct and 3 wrong"
                + " answers. The high score is 3 points!", result(game("ct").putExtra("pointsCT", 2)
                .putExtra("minusPointsCT", 6)));
        // The negative result leaves the stored 3 in place.
        assertEquals(3, stored(CT));
        // Here 6 - 2 = 4 beats 3 and is stored, which shows that the stored value is the
        // difference and not pointsCT.
        result(game("ct").putExtra("pointsCT", 6).putExtra("minusPointsCT", 2));
        assertEquals(4, stored(CT));
    }

    @Test
    public void roundsAreRatedFromNoneToAllNine() {
        // These are the two ends of the rating scale, checked on two different games that both
        // report rounds out of nine.
        assertEquals("Game over! You finished with 0 of 9 correct rounds.\n\nRating: Absolutely bad\n",
                result(game("cc").putExtra("pointsCC", 0)));
        assertEquals("Game over! You finished with 9 of 9 correct rounds.\n\nRating: Perfect\n",
                result(game("ftn").putExtra("pointsFTN", 9)));
    }

    @Test
    public void retryStartsTheSameGameAndMenuGoesBack() {
        // Retry must start the game named by evaluationOf, here ftn, and close the evaluation
        // screen.
        result(game("ftn").putExtra("pointsFTN", 3));
        tap(evaluation, R.id.btnRetry);
        assertEquals(GameFTN.class.getName(), next(evaluation).getComponent().getClassName());
        assertTrue(evaluation.isFinishing());

        result(game("ctb").putExtra("pointsCTB", 0));
        // Back to menu opens no new screen; it only finishes this one, so the menu below it shows
        // again.
        tap(evaluation, R.id.btnBackToMenu);
        assertNull(shadowOf(evaluation).getNextStartedActivity());
        assertTrue(evaluation.isFinishing());
    }

    /**
     * Also checks that both buttons become visible along with the result before the text is
     * returned.
     */
    private String result(Intent intent) {
        evaluation = start(intent);
        await(() -> shown(evaluation, R.id.tvResult), 2000);
        assertTrue(shown(evaluation, R.id.btnRetry) && shown(evaluation, R.id.btnBackToMenu));
        return ((TextView) evaluation.findViewById(R.id.tvResult)).getText().toString();
    }

    private static Intent ctb(int points) {
        return game("ctb").putExtra("pointsCTB", points);
    }

    private static Intent game(String name) {
        // evaluationOf selects which game's extras and texts the screen uses.
        return new Intent(RuntimeEnvironment.getApplication(), Evaluation.class).putExtra("evaluationOf", name);
    }

    private static void store(String key, int score) {
        // commit writes at once, so the value is in place before Evaluation starts.
        prefs(key).edit().putInt(key, score).commit();
    }

    private static int stored(String key) {
        // A return of -1 marks a missing value.
        return prefs(key).getInt(key, -1);
    }
}
