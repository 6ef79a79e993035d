/*
 * Runs a word-memory game: after a short countdown the player sees twenty words for up to 180
 * seconds, then types them back one at a time and scores a point per case-insensitive match.
 * Background Timer threads drive both countdowns and hand every view change to the main thread
 * through the handler. The flags inGame, readyForDissolve, paused and finished are shared between
 * click handlers, lifecycle callbacks and timer ticks: finished stops the timers and paused holds
 * the learning clock. The result goes to the Evaluation activity when all twenty words are right
 * or when the player finishes.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameRTW extends Activity implements View.OnClickListener {
    /**
     * Length of the memorising phase, counted in timer ticks of one second each.
     */
    private final int LEARNING_TIME = 180;
    /**
     * Number of ticks shown on the start button before the words appear; countDown traces them.
     */
    private final int COUNTDOWN = 3;
    private int learningTimeCount;
    private int timeCount;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it from the
     * timer threads run where views may be touched.
     */
    private Handler handler = new Handler();
    TextView tvRTWDescription;
    TextView tvRTWTimeLeft;
    TextView tvRTWL1, tvRTWL2, tvRTWL3, tvRTWL4, tvRTWL5, tvRTWL6, tvRTWL7, tvRTWL8, tvRTWL9, tvRTWL10;
    TextView tvRTWR1, tvRTWR2, tvRTWR3, tvRTWR4, tvRTWR5, tvRTWR6, tvRTWR7, tvRTWR8, tvRTWR9, tvRTWR10;
    EditText etRTWWord;
    boolean inGame;
    Dictionary dict = new Dictionary();
    /**
     * Set when the player ends the memorising phase early, so the learning timer does not switch
     * the screen a second time when it reaches zero.
     */
    boolean readyForDissolve = false;
    /**
     * Checked by both timers and by the finish button; goToEvalActivity, onDestroy and
     * onBackPressed set it.
     */
    private boolean finished = false;
    private int points = 0;
    private Button btnStart, btnRTWFinishGame, btnRTWNextWord;
    /**
     * Lowered with each empty-field warning, so at most five such toasts appear in one game.
     */
    private int toastEnterWord = 5;                            // When Player just presses go without entering word

    /**
     * Characters the input filter rejects, including the trailing space and the double quote and
     * backslash escaped in the literal.
     */
    private String blockCharacterSet = "~#^|$%&*!+/@;(){}[]’¸-:.,´=?\"\\ ";
    /**
     * Filled by level with the twenty words to memorise.
     */
    private List<String> random20 = new ArrayList<>();
    private List<String> wordsEntered = new ArrayList<>();      // All Words the player has typed in
    private List<String> rightWordsEntered = new ArrayList<>(); // List with all the words correctly entered
    /**
     * level makes this the same list object as random20, so removals here also shrink random20.
     */
    private List<String> remainingWords = new ArrayList<>();    // All the words that were not entered
    private boolean goToEval = false;

    private boolean paused = false;

    /**
     * Rejects the inserted text when all of it occurs inside blockCharacterSet: typing '!' gives
     * source "!", which is found, so "" is returned and nothing is inserted, while typing 'a'
     * returns null and keeps it. Longer inserted text passes unless it is itself a contiguous run
     * of the set.
     */
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }
            return null;
        }
    };


    /**
     * Depends on Menu.onCreate having already set the static Menu.soundClass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_r_t_w);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        Menu.soundClass.unMuteSound();
        registerElements();
    }

    /**
     * paused is read by the learning timer to hold its count while the activity is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        Menu.soundClass.muteSound();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Menu.soundClass.unMuteSound();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer held while paused stops at its next tick.
        finished = true;
    }

    /**
     * Muting and setting finished here stop the sound and both timers when the player leaves with
     * Back.
     */
    @Override
    public void onBackPressed() {
        Menu.soundClass.muteSound();
        finished = true;
        finish();
        super.onBackPressed();
    }

    public void onClick(View v) {
        Menu.soundClass.playClick();
        switch (v.getId()) {
            // The same button first starts the countdown and, once inGame is set, ends the
            // memorising phase early.
            case R.id.btnRTWStart:
                if (inGame) {
                    readyForDissolve = true;
                    learningTimeFinished();
                } else {
                    // Made unclickable so repeated taps during the countdown cannot start a second
                    // timer; countDown makes it clickable again when the words appear.
                    startButtonUnclickable();
                    countDown();
                }
                break;
            case R.id.btnRTWNextWord:
                // Next word warns about an empty field; Finish scores any pending text without
                // that warning.
                dissolveWord(true);
                break;
            case R.id.btnRTWFinishGame:
                dissolveWord(false);
                // the last word may already have opened the evaluation
                if (!finished) {
                    goToEvalActivity();
                }
                break;


            default:
                break;
        }
    }

    /**
     * Lists travel as text: toString gives "[house, tree]" and the substring drops the brackets to
     * "house, tree", while an empty list "[]" becomes an empty string. Setting finished lets the
     * timers cancel themselves after this screen closes.
     */
    private void goToEvalActivity() {
        Intent intent = new Intent(GameRTW.this, Evaluation.class);
        intent.putExtra("evaluationOf", "rtw");
        intent.putExtra("pointsRTW", points);
        intent.putExtra("rtwListRemaining", remainingWords.toString().substring(1, remainingWords.toString().length() - 1));
        intent.putExtra("rtwRightWordsEntered", rightWordsEntered.toString().substring(1, rightWordsEntered.toString().length() - 1));
        startActivity(intent);
        finished = true;
        finish();
    }

    /**
     * Ticks every second, starting at once; each tick shows timeCount on the button before
     * lowering it. With COUNTDOWN 3 the button reads 3, 2 and 1 at 0, 1 and 2 seconds, and on that
     * third tick the count hits 0, the game starts and the timer is cancelled.
     */
    public void countDown() {
        timeCount = COUNTDOWN;
        final Timer timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (finished) {
                    timer.cancel();
                }
                startButtonCountdown();
                if (timeCount > 0) timeCount--;
                if (timeCount == 0) {
                    // starter, startButtonclickable and hideDescription each post to the handler,
                    // so the main thread runs them in this order.
                    starter();
                    timer.cancel();
                    startButtonclickable();
                    hideDescription();
                }
            }
        }, 0, 1000);
    }

    /**
     * inGame is set on the main thread together with the button text, so a tap handled after this
     * runnable ends memorising instead of restarting the countdown.
     */
    public void starter() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                btnStart.setText("Ready to resolve");
                inGame = true;
                level();
            }
        });
    }

    /**
     * Runs on the main thread, as starter ensures, because it writes the word views directly.
     */
    private void level() {
        random20 = dict.giveRandomTwenty();
        // Assigns the same list object, not a copy, so words removed from remainingWords also
        // leave random20.
        remainingWords = random20;
        spreadWordsOnDisplay(random20);
        learningCountDown();
    }

    /**
     * Fills the left column with the first ten words and the right column with the next ten; a
     * list shorter than twenty makes next throw NoSuchElementException.
     */
    private void spreadWordsOnDisplay(List<String> random20) {
        Iterator<String> iterator = random20.iterator();
        tvRTWL1.setText(iterator.next());
        tvRTWL2.setText(iterator.next());
        tvRTWL3.setText(iterator.next());
        tvRTWL4.setText(iterator.next());
        tvRTWL5.setText(iterator.next());
        tvRTWL6.setText(iterator.next());
        tvRTWL7.setText(iterator.next());
        tvRTWL8.setText(iterator.next());
        tvRTWL9.setText(iterator.next());
        tvRTWL10.setText(iterator.next());

        tvRTWR1.setText(iterator.next());
        tvRTWR2.setText(iterator.next());
        tvRTWR3.setText(iterator.next());
        tvRTWR4.setText(iterator.next());
        tvRTWR5.setText(iterator.next());
        tvRTWR6.setText(iterator.next());
        tvRTWR7.setText(iterator.next());
        tvRTWR8.setText(iterator.next());
        tvRTWR9.setText(iterator.next());
        tvRTWR10.setText(iterator.next());
    }

    /**
     * Ticks once a second like countDown; each tick posts the current count, then lowers it. From
     * 180 the label shows 180 down to 1 and the phase ends on the 180th tick, about 179 seconds
     * after the words appear, unless pauses hold the count.
     */
    public void learningCountDown() {
        learningTimeCount = LEARNING_TIME;
        final Timer timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (finished) {
                    timer.cancel();
                }
                timeLeftTVCountdown();

                // The red banner is posted after this tick's "6 Seconds left" text, so the label
                // already reads 5 during that second.
                if (learningTimeCount == 6) {
                    backgroundRed();
                }

                // When the game is paused the time is paused as well
                if (learningTimeCount > 0 && paused) learningTimeCount++;

                // While paused, the increment above cancels this decrement, so the count stays
                // put.
                learningTimeCount--;
                if (learningTimeCount == 0) {
                    // Skipped if the player already ended the phase with the start button, which
                    // called learningTimeFinished itself.
                    if (!readyForDissolve) {
                        learningTimeFinished();
                    }
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    public void backgroundRed() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                tvRTWTimeLeft.setText("5 Seconds left");
                tvRTWTimeLeft.setBackgroundColor(Color.parseColor("#E13232"));
            }
        });
    }

    /**
     * Switches from memorising to answering: words and clock are hidden, and the input field and
     * the two answer buttons replace the start button.
     */
    public void learningTimeFinished() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                hideAllWordsAndTimeLeft();
                tvRTWDescription.setText("Type in word for word");
                tvRTWDescription.setVisibility(View.VISIBLE);
                etRTWWord.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.INVISIBLE);
                btnRTWNextWord.setVisibility(View.VISIBLE);
                btnRTWFinishGame.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * when warnIfEmpty is true a warning is displayed for an empty field, when false not.
     */
    private void dissolveWord(boolean warnIfEmpty) {
        // Empty or repeated input scores nothing; repeats are matched case-insensitively against
        // every earlier entry, wrong ones included, so "Tree" after "tree" only shows a toast.
        String thisWordWasEntered = etRTWWord.getText().toString();
        boolean wordNotEnteredBefore = true;
        if (thisWordWasEntered != null && thisWordWasEntered.length() != 0) {
            if (wordsEntered.isEmpty()) {
                wordsEntered.add(thisWordWasEntered);
                dissolverHelper(thisWordWasEntered);
            } else {
                for (int i = wordsEntered.size() - 1; i >= 0; i--) {
                    if (thisWordWasEntered.toUpperCase().equals(wordsEntered.get(i).toUpperCase())) {
                        Toast.makeText(getBaseContext(), thisWordWasEntered + " already entered ", Toast.LENGTH_SHORT).show();
                        wordNotEnteredBefore = false;
                    }
                }
                if (wordNotEnteredBefore) {
                    wordsEntered.add(thisWordWasEntered);
                    dissolverHelper(thisWordWasEntered);
                }
            }
        } else if (warnIfEmpty) {
            // Limits the empty-field warning to the first five presses in a game.
            if (toastEnterWord > 0) {
                toastEnterWord--;
                Toast.makeText(getBaseContext(), "Please enter a word", Toast.LENGTH_SHORT).show();
            }
        }
        // The field is cleared in every case, even when the entry was rejected as a repeat.
        etRTWWord.setText("");
    }

    /**
     * Scores one point per case-insensitive match in random20 and records the player's own
     * spelling. Reaching twenty right words opens the evaluation at once, and the finished flag it
     * sets keeps the finish button from opening it again.
     */
    private void dissolverHelper(String thisWordWasEntered) {
        for (int i = random20.size() - 1; i >= 0; i--) {
            if (thisWordWasEntered.toUpperCase().equals(random20.get(i).toUpperCase())) {
                points++;
                rightWordsEntered.add(thisWordWasEntered);
                deleteWordOfRemainingList(thisWordWasEntered);
                if (rightWordsEntered.size() == 20) {
                    goToEvalActivity();
                }
            }
        }
    }

    /**
     * Walks backwards so removing at index i leaves the lower, unvisited indices in place; every
     * case-insensitive match is removed.
     */
    private void deleteWordOfRemainingList(String thisWordWasEntered) {
        for (int i = remainingWords.size() - 1; i >= 0; i--) {
            if (thisWordWasEntered.toUpperCase().equals(remainingWords.get(i).toUpperCase())) {
                remainingWords.remove(i);
            }
        }
    }

    public void timeLeftTVCountdown() {
        // Read on the timer thread, before its tick changes the counter.
        final int count = learningTimeCount;
        handler.post(new Runnable() {

            @Override
            public void run() {
                tvRTWTimeLeft.setText("" + count + " Seconds left");
            }
        });
    }

    public void startButtonCountdown() {
        // Captured before the tick lowers timeCount, because the posted runnable runs later on the
        // main thread.
        final int count = timeCount;
        handler.post(new Runnable() {

            @Override
            public void run() {
                btnStart.setText("" + count);
            }
        });
    }

    public void startButtonUnclickable() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                btnStart.setClickable(false);
            }
        });
    }

    public void startButtonclickable() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                btnStart.setClickable(true);
            }
        });
    }

    public void hideDescription() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                tvRTWDescription.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Called only from the runnable in learningTimeFinished, so it runs on the main thread.
     */
    private void hideAllWordsAndTimeLeft() {
        tvRTWTimeLeft.setVisibility(View.INVISIBLE);
        tvRTWL1.setVisibility(View.INVISIBLE);
        tvRTWL2.setVisibility(View.INVISIBLE);
        tvRTWL3.setVisibility(View.INVISIBLE);
        tvRTWL4.setVisibility(View.INVISIBLE);
        tvRTWL5.setVisibility(View.INVISIBLE);
        tvRTWL6.setVisibility(View.INVISIBLE);
        tvRTWL7.setVisibility(View.INVISIBLE);
        tvRTWL8.setVisibility(View.INVISIBLE);
        tvRTWL9.setVisibility(View.INVISIBLE);
        tvRTWL10.setVisibility(View.INVISIBLE);
        tvRTWR1.setVisibility(View.INVISIBLE);
        tvRTWR2.setVisibility(View.INVISIBLE);
        tvRTWR3.setVisibility(View.INVISIBLE);
        tvRTWR4.setVisibility(View.INVISIBLE);
        tvRTWR5.setVisibility(View.INVISIBLE);
        tvRTWR6.setVisibility(View.INVISIBLE);
        tvRTWR7.setVisibility(View.INVISIBLE);
        tvRTWR8.setVisibility(View.INVISIBLE);
        tvRTWR9.setVisibility(View.INVISIBLE);
        tvRTWR10.setVisibility(View.INVISIBLE);

    }

    /**
     * Binds the views, attaches the character filter, turns off long-press on the input field and
     * routes all three buttons to onClick.
     */
    private void registerElements() {
        tvRTWTimeLeft = findViewById(R.id.tvRTWTimeLeft);
        btnStart = findViewById(R.id.btnRTWStart);
        btnRTWFinishGame = findViewById(R.id.btnRTWFinishGame);
        btnRTWNextWord = findViewById(R.id.btnRTWNextWord);
        etRTWWord = findViewById(R.id.etRTWWord);
        etRTWWord.setFilters(new InputFilter[]{filter});
        etRTWWord.setLongClickable(false);
        btnStart.setOnClickListener(this);
        btnRTWFinishGame.setOnClickListener(this);
        btnRTWNextWord.setOnClickListener(this);
        tvRTWDescription = findViewById(R.id.tvRTWDescription);
        tvRTWL1 = findViewById(R.id.tvRTWL1);
        tvRTWL2 = findViewById(R.id.tvRTWL2);
        tvRTWL3 = findViewById(R.id.tvRTWL3);
        tvRTWL4 = findViewById(R.id.tvRTWL4);
        tvRTWL5 = findViewById(R.id.tvRTWL5);
        tvRTWL6 = findViewById(R.id.tvRTWL6);
        tvRTWL7 = findViewById(R.id.tvRTWL7);
        tvRTWL8 = findViewById(R.id.tvRTWL8);
        tvRTWL9 = findViewById(R.id.tvRTWL9);
        tvRTWL10 = findViewById(R.id.tvRTWL10);
        tvRTWR1 = findViewById(R.id.tvRTWR1);
        tvRTWR2 = findViewById(R.id.tvRTWR2);
        tvRTWR3 = findViewById(R.id.tvRTWR3);
        tvRTWR4 = findViewById(R.id.tvRTWR4);
        tvRTWR5 = findViewById(R.id.tvRTWR5);
        tvRTWR6 = findViewById(R.id.tvRTWR6);
        tvRTWR7 = findViewById(R.id.tvRTWR7);
        tvRTWR8 = findViewById(R.id.tvRTWR8);
        tvRTWR9 = findViewById(R.id.tvRTWR9);
        tvRTWR10 = findViewById(R.id.tvRTWR10);

    }

}
