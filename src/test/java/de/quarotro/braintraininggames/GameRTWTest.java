/*
 * Plays the word memory game. Twenty words are shown, the test records them, waits for the recall
 * screen and types some of them back. The typing includes a repeat, an unshown word and an empty
 * entry. The words are kept in a LinkedHashSet, so their display order, left column then right, is
 * the order that the list of remaining words must follow. The intent for the evaluation must count
 * three words and list the rest.
 */
package de.quarotro.braintraininggames;

import static de.quarotro.braintraininggames.AppDriver.await;
import static de.quarotro.braintraininggames.AppDriver.next;
import static de.quarotro.braintraininggames.AppDriver.open;
import static de.quarotro.braintraininggames.AppDriver.shown;
import static de.quarotro.braintraininggames.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameRTWTest {

    /**
     * Left column first, then right, which is the order the remaining words are expected in.
     */
    private static final int[] WORDS = {R.id.tvRTWL1, R.id.tvRTWL2, R.id.tvRTWL3, R.id.tvRTWL4,
            R.id.tvRTWL5, R.id.tvRTWL6, R.id.tvRTWL7, R.id.tvRTWL8, R.id.tvRTWL9, R.id.tvRTWL10,
            R.id.tvRTWR1, R.id.tvRTWR2, R.id.tvRTWR3, R.id.tvRTWR4, R.id.tvRTWR5, R.id.tvRTWR6,
            R.id.tvRTWR7, R.id.tvRTWR8, R.id.tvRTWR9, R.id.tvRTWR10};

    @Test
    public void shownWordsTypedBackScoreOnceEachThenEvaluation() {
        Activity game = open(R.id.buttonRTW);
        assertTrue(game instanceof GameRTW);
        tap(game, R.id.btnRTWStart);
        TextView start = game.findViewById(R.id.btnRTWStart);
        // The start button changes to the resolve button once the words are laid out.
        await(() -> start.getText().toString().equals("Ready to resolve") && start.isClickable(), 5000);

        LinkedHashSet<String> shownWords = new LinkedHashSet<>();
        for (int id : WORDS) {
            shownWords.add(((TextView) game.findViewById(id)).getText().toString());
        }
        assertEquals("twenty distinct words", 20, shownWords.size());
        // Every shown word must come from the Dictionary word list.
        assertTrue(new Dictionary().getAllWords().containsAll(shownWords));
        // Shortly after the words appear, the countdown shows a value in the 170s.
        await(() -> ((TextView) game.findViewById(R.id.tvRTWTimeLeft)).getText().toString()
                .matches("17[0-9] Seconds left"), 3000);

        tap(game, R.id.btnRTWStart);
        await(() -> shown(game, R.id.etRTWWord), 2000);
        // Once recall starts, the shown words are hidden.
        assertFalse(shown(game, R.id.tvRTWL1));
        List<String> words = new ArrayList<>(shownWords);
        EditText field = game.findViewById(R.id.etRTWWord);

        // A leading space and a trailing symbol must be dropped, leaving only the word.
        type(field, " " + words.get(0) + "!");
        assertEquals("lone symbols are filtered out", words.get(0), field.getText().toString());
        tap(game, R.id.btnRTWNextWord);
        // Upper case still counts, and the word is passed on as typed.
        type(field, words.get(1).toUpperCase());
        tap(game, R.id.btnRTWNextWord);
        type(field, words.get(0));
        tap(game, R.id.btnRTWNextWord);
        // A repeated word is refused with a toast and is not counted again.
        assertEquals(words.get(0) + " already entered ", ShadowToast.getTextOfLatestToast());
        // A word that was not shown scores nothing, as the final count of 3 shows.
        type(field, "notshown");
        tap(game, R.id.btnRTWNextWord);
        // The second tap meets an empty field, because the first tap cleared it.
        tap(game, R.id.btnRTWNextWord);
        assertEquals("Please enter a word", ShadowToast.getTextOfLatestToast());
        type(field, words.get(2));
        // The finish tap counts the typed third word without another next tap.
        tap(game, R.id.btnRTWFinishGame);

        Intent evaluation = next(game);
        assertEquals("rtw", evaluation.getStringExtra("evaluationOf"));
        assertEquals(3, evaluation.getIntExtra("pointsRTW", -1));
        assertEquals(words.get(0) + ", " + words.get(1).toUpperCase() + ", " + words.get(2),
                evaluation.getStringExtra("rtwRightWordsEntered"));
        // The remaining words are the seventeen that were not entered, in display order.
        assertEquals(String.join(", ", words.subList(3, 20)), evaluation.getStringExtra("rtwListRemaining"));
    }

    /** Types the text key by key. */
    private static void type(EditText field, String text) {
        // Appends to the Editable instead of calling setText, so each key passes through the
        // field's input filters on its own.
        for (char key : text.toCharArray()) {
            field.getText().append(key);
        }
    }
}
