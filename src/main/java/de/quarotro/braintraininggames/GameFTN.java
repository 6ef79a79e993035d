/*
 * Runs a memory game: eight digits slide down a column of buttons, the bottom ones are shown
 * blank, and the player must type the digit hidden behind a highlighted bottom slot. A start click
 * runs a three-step countdown, and then levelStarter picks level1, level2 or level3 from
 * currentLevel. Each level's Timer shifts the numbers array a random 4 to 8 times, reveals one
 * background button and shows the input field. Each Enter click scores the answer, moves round and
 * currentLevel on through roundAndLevelManager, and starts the next level after a short delay;
 * after nine rounds the score goes to the Evaluation activity. Timer threads change the shared
 * fields, while view changes are posted through handler, and finished and paused are the flags
 * those timers poll.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class GameFTN extends Activity implements View.OnClickListener {

    //Layout Elements
    Button btnF1, btnF2, btnF3, btnF4, btnF5, btnF6, btnF7, btnF8, //8 front buttons
            btnB1, btnB2, btnB3, btnB4, btnB5, btnB6, btnB7, btnB8, //8 background buttons
            btnStart; //start / Enter Button
    TextView tvDescription, tvDescription2, tvFTNRound; //3 Textviews
    EditText etFTNWhatsBehind; //EditText

    //Constants and vars
    private int VARIETY = 5, OFFSET = 4; // RND_STEP
    /**
     * Three rounds per level make nine in total, the figure hard-coded in the round label;
     * roundAndLevelManager compares round against running sums of these.
     */
    private int RNDS_IN_L1 = 3, RNDS_IN_L2 = 3, RNDS_IN_L3 = 3; //ROUNDS
    /**
     * Created while the activity is constructed, so it posts to the UI thread; timer callbacks use
     * it for their view changes.
     */
    private Handler handler = new Handler();
    private final int COUNTDOWN = 3;
    /**
     * timeCount is the countdown value shown on the start button; switchCounter1 holds the steps
     * still to run in the current level.
     */
    private int timeCount = 0, switchCounter1 = 0;
    /**
     * inGame turns true when the first level starts and is never reset, so later clicks are
     * treated as answers; finished makes running timers cancel themselves.
     */
    private boolean inGame = false, finished = false, goToEval = false;
    /**
     * While set, level timers hold their remaining step count instead of stepping.
     */
    private boolean paused = false; //to work when pausing the app
    /**
     * blockToMark is 6, 7 or 8 during play and names the background button to reveal; points
     * counts correct answers from the field default of zero.
     */
    int markedField = 1, currentLevel = 1, round = 1, blockToMark = 1, searchedInt = 0, points;
    /**
     * Index 0 feeds the top button btnF1 and index 7 the bottom button btnF8; each entry is a
     * digit from 0 to 9.
     */
    int[] numbers = new int[8]; //1 at top, 8 at bottom


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_f_t_n);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        // Sound is unmuted here and in onResume, and muted again in onStop, on back and before
        // leaving for evaluation.
        Menu.soundClass.unMuteSound();

        // registerElements also seeds the eight digits, and it must run after setContentView has
        // inflated the views it looks up.
        registerElements();
    }

    /**
     * onStop() and onResume()-Method
     */
    @Override
    public void onStop() {
        super.onStop();
        Menu.soundClass.muteSound();
        // Level timers keep ticking in the background; this flag makes them wait without using up
        // steps until onResume clears it.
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
     * onBackPressed()-Method
     */

    @Override
    public void onBackPressed() {
        Menu.soundClass.muteSound();
        // Set before finishing so any countdown or level timer still scheduled cancels on its next
        // tick.
        finished = true;
        finish();
        super.onBackPressed();
    }


    /**
     * onClick()-Method
     */
    @Override
    public void onClick(View v) {
        Menu.soundClass.playClick();
        // The label text is read when the posted runnable runs, after this handler returns, so it
        // already shows the round incremented below; for example, after answering round 1 it reads
        // "Round 2 of 9".
        showTVRound();
        // Before the first level a click begins the countdown; afterwards it counts as an answer,
        // and with an empty field only the sound and the label refresh happen.
        if (inGame) {
            if (etNotNUll()) {
                // Scoring must come before round++ and roundAndLevelManager, because
                // giveSearchedInt reads the blockToMark and numbers of the round just played.
                roundEval();
                round++;
                clearAllBackgrounds();
                hideETAndEnter();
                //increase level and round
                roundAndLevelManager();

                // The next level reads currentLevel, so roundAndLevelManager has to set it first.
                laggingLevelStarter();
            }
        } else {
            // Blocks further clicks during the countdown; showETAndEnter makes the button
            // clickable again once a round waits for input.
            btnStart.setClickable(false);
            countDown();
        }
    }

    /**
     * methods for Leves
     */
    public void countDown() { //count down and invoke Level 1
        // Ticks come at 0, 1 and 2 seconds, and each shows the current value and then decrements
        // it, so the button reads 3, 2, 1 and the level starts on the third tick, when timeCount
        // reaches 0.
        timeCount = COUNTDOWN;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finished) {
                    timer.cancel(); //when finished then cancel timer
                    return;
                }
                startButtonCountdown();
                if (timeCount > 0)
                    timeCount--;

                if (timeCount == 0) {
                    showTVRound();
                    showAllFrontButtons();
                    hideDescription();
                    showRoundTV();
                    levelStarter();
                    timer.cancel();
                }
            }
        }, 0, 1000);

    }

    /**
     * Runs one round at level 1: each one-second tick shifts the column once and redraws it, and
     * when the random step count is used up it marks block 8 and asks for the digit behind it.
     */
    private void level1() {

        // switchCounter1 is shared with the timer below and must be set before scheduling, since
        // the first tick fires at once.
        switchCounter1 = getRandomStepAmount();
        blockToMark = giveRandomBlockToMark();


        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finished)
                    timer.cancel();
                if (switchCounter1 > 0) {
                    // While paused, the increment cancels the decrement below, so the step is
                    // retried on the next tick instead of being lost.
                    if (paused) {
                        switchCounter1++;
                    } else {
                        step();
                        projectNrs();
                    }
                    switchCounter1--;
                } else {
                    showETAndEnter();
                    showOneBackground(); //needs blockToMark attribute !!!
                    timer.cancel();
                }
            }
        }, 0, 1000);

    }

    /**
     * Same round flow as level1, but at 1.5 second intervals, and blockToMark here is 7 or 8.
     */
    private void level2() {
        switchCounter1 = getRandomStepAmount();
        blockToMark = giveRandomBlockToMark();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finished)
                    timer.cancel();
                if (switchCounter1 > 0) {
                    if (paused) {
                        switchCounter1++;
                    } else {
                        step();
                        projectNrs();
                    }
                    switchCounter1--;
                } else {
                    showETAndEnter();
                    showOneBackground();
                    timer.cancel();
                }
            }
        }, 0, 1500);

    }

    /**
     * Same round flow at 2 second intervals; blockToMark can be 6, 7 or 8.
     */
    private void level3() {
        switchCounter1 = getRandomStepAmount();
        blockToMark = giveRandomBlockToMark();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finished)
                    timer.cancel();
                if (switchCounter1 > 0) {
                    if (paused) {
                        switchCounter1++;
                    } else {
                        step();
                        projectNrs();
                    }
                    switchCounter1--;
                } else {
                    showETAndEnter();
                    showOneBackground();
                    timer.cancel();
                }
            }
        }, 0, 2000);

    }

    /**
     * Methods related to GUI Handling
     */
    public void showOneBackground() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Values outside 1 to 8 reveal nothing; giveRandomBlockToMark only yields 6 to 8.
                switch (blockToMark) {
                    case 1:
                        btnB1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        btnB2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        btnB3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        btnB4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        btnB5.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        btnB6.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        btnB7.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        btnB8.setVisibility(View.VISIBLE);
                        break;
                }


            }
        });
    }

    /**
     * Maps the marked block to the digit in that slot: block 8 to numbers[7], block 7 to
     * numbers[6], and any other value to numbers[5], which covers block 6.
     */
    private int giveSearchedInt() {
        if (blockToMark == 8)
            return numbers[7];
        if (blockToMark == 7)
            return numbers[6];
        return numbers[5];
    }

    public void clearAllBackgrounds() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Hides whichever block was revealed, so the next round starts with no highlight.
                btnB1.setVisibility(View.INVISIBLE);
                btnB2.setVisibility(View.INVISIBLE);
                btnB3.setVisibility(View.INVISIBLE);
                btnB4.setVisibility(View.INVISIBLE);
                btnB5.setVisibility(View.INVISIBLE);
                btnB6.setVisibility(View.INVISIBLE);
                btnB7.setVisibility(View.INVISIBLE);
                btnB8.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void showAllFrontButtons() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Front buttons appear when the countdown ends; their text stays as laid out until
                // the first projectNrs.
                btnF1.setVisibility(View.VISIBLE);
                btnF2.setVisibility(View.VISIBLE);
                btnF3.setVisibility(View.VISIBLE);
                btnF4.setVisibility(View.VISIBLE);
                btnF5.setVisibility(View.VISIBLE);
                btnF6.setVisibility(View.VISIBLE);
                btnF7.setVisibility(View.VISIBLE);
                btnF8.setVisibility(View.VISIBLE);
            }
        });
    }

    public void eightRandomNumbers() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Because this is posted, the initial digits are written after onCreate returns,
                // before any step can read them.
                numbers[0] = getRandomNR();
                numbers[1] = getRandomNR();
                numbers[2] = getRandomNR();
                numbers[3] = getRandomNR();
                numbers[4] = getRandomNR();
                numbers[5] = getRandomNR();
                numbers[6] = getRandomNR();
                numbers[7] = getRandomNR();
            }
        });
    }

    public void showRoundTV() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvFTNRound.setVisibility(View.VISIBLE);
            }
        });
    }

    public void startButtonCountdown() {
        // The value is copied before posting because the timer decrements timeCount right after
        // this call, and the runnable runs later on the UI thread.
        final int count = timeCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                btnStart.setText("" + count);
            }
        });
    }

    public void hideDescription() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvDescription.setVisibility(View.INVISIBLE);
            }
        });

    }

    public void showTVRound() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvFTNRound.setVisibility(View.VISIBLE);
                tvFTNRound.setText("Round " + round + " of 9");
            }
        });
    }

    private int giveRandomBlockToMark() {
        // Level 2 gives 7 plus a value in [0, 2); for example, 0.6115 becomes 611.5 % 2 = 1.5 and
        // the cast yields 8. Level 3 gives 6, 7 or 8 in the same way.
        if (currentLevel == 1)
            return 8; //marks the bottom block
        if (currentLevel == 2) //marks the bottoN TWO blocks
            return (int) (7 + (Math.random() * 1000 % 2));
        return (int) (6 + (Math.random() * 1000 % 3));
    }

    private boolean etNotNUll() { //checks if user has entered something in the edit text
        // Only an empty field counts as missing input; any other text goes on to roundEval.
        if ("".equals(etFTNWhatsBehind.getText().toString()))
            return false;
        return true;
    }

    private void showETAndEnter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvDescription2.setVisibility(View.VISIBLE);
                etFTNWhatsBehind.setVisibility(View.VISIBLE);
                // Re-enables the button that the countdown disabled and relabels it Enter for the
                // answer.
                btnStart.setClickable(true);
                btnStart.setText("Enter");
                btnStart.setVisibility(View.VISIBLE);

            }
        });
    }

    private void hideETAndEnter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvDescription2.setVisibility(View.INVISIBLE);
                etFTNWhatsBehind.setVisibility(View.INVISIBLE);
                btnStart.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void roundAndLevelManager() {
        // round has already been incremented: rounds 1 to 3 are level 1, 4 to 6 level 2 and 7 to 9
        // level 3, and reaching 10 after the ninth answer sends the score to evaluation.
        if (RNDS_IN_L1 < round) {
            currentLevel = 2;
            if (RNDS_IN_L1 + RNDS_IN_L2 < round) {
                currentLevel = 3;
                if (RNDS_IN_L1 + RNDS_IN_L2 + RNDS_IN_L3 < round) {
                    goToEvalActivity();
                }
            }
        } else {
            currentLevel = 1;
        }

    }

    /**
     * methods for logic and arithmetic
     */
    private void step() {
        // Shifts from the bottom up, so each slot is copied before it is overwritten; the old
        // numbers[7] drops out and a fresh digit enters at the top.
        numbers[7] = numbers[6];
        numbers[6] = numbers[5];
        numbers[5] = numbers[4];
        numbers[4] = numbers[3];
        numbers[3] = numbers[2];
        numbers[2] = numbers[1];
        numbers[1] = numbers[0];

        numbers[0] = getRandomNR();

    }

    private void projectNrs() {
        // One tick sound per step; this runs on the timer thread, and only the text updates are
        // posted.
        Menu.soundClass.playTick();
        handler.post(new Runnable() {
            @Override
            public void run() {
                btnF1.setText("" + numbers[0]);
                btnF2.setText("" + numbers[1]);
                btnF3.setText("" + numbers[2]);
                btnF4.setText("" + numbers[3]);
                btnF5.setText("" + numbers[4]);
                // Blank bottom buttons hide the digits to remember: one at level 1, two at level 2
                // and three at level 3, matching the blocks giveRandomBlockToMark can choose.
                if (currentLevel == 1) {
                    btnF6.setText("" + numbers[5]);
                    btnF7.setText("" + numbers[6]);
                    btnF8.setText("");
                } else if (currentLevel == 2) {
                    btnF6.setText("" + numbers[5]);
                    btnF7.setText("");
                    btnF8.setText("");
                } else {
                    btnF6.setText("");
                    btnF7.setText("");
                    btnF8.setText("");
                }
            }
        });
    }

    private int getRandomNR() {
        // Scales to [0, 1000), keeps the remainder below 10 and truncates, giving 0 to 9; for
        // example, 0.4567 gives 456.7 % 10 = 6.7 and thus 6.
        return (int) (Math.random() * 1000 % 10);
    }

    private int getRandomStepAmount() {
        // With OFFSET 4 and VARIETY 5 this yields 4 to 8; for example, 0.1234 gives 123.4 % 5 =
        // 3.4, then 4 + 3.4 = 7.4, cast to 7.
        return (int) (OFFSET + (Math.random() * 1000 % VARIETY));
    }

    private void registerElements() {
        btnStart = findViewById(R.id.btnFTNStart);
        // Only the start button gets this listener, so onClick always concerns it.
        btnStart.setOnClickListener(this);
        tvDescription = findViewById(R.id.tvFTNDescription);
        tvDescription2 = findViewById(R.id.tvFTNDescription2);
        tvFTNRound = findViewById(R.id.tvFTNRound);
        etFTNWhatsBehind = findViewById(R.id.etFTNWhatsBehind);
        btnF1 = findViewById(R.id.btnFTNfront1);
        btnF2 = findViewById(R.id.btnFTNfront2);
        btnF3 = findViewById(R.id.btnFTNfront3);
        btnF4 = findViewById(R.id.btnFTNfront4);
        btnF5 = findViewById(R.id.btnFTNfront5);
        btnF6 = findViewById(R.id.btnFTNfront6);
        btnF7 = findViewById(R.id.btnFTNfront7);
        btnF8 = findViewById(R.id.btnFTNfront8);
        btnB1 = findViewById(R.id.btnFTNBack1);
        btnB2 = findViewById(R.id.btnFTNBack2);
        btnB3 = findViewById(R.id.btnFTNBack3);
        btnB4 = findViewById(R.id.btnFTNBack4);
        btnB5 = findViewById(R.id.btnFTNBack5);
        btnB6 = findViewById(R.id.btnFTNBack6);
        btnB7 = findViewById(R.id.btnFTNBack7);
        btnB8 = findViewById(R.id.btnFTNBack8);

        eightRandomNumbers();
    }

    private void roundEval() {
        // Parses the typed text and compares it with the hidden digit, which is also stored in
        // searchedInt; the Integer is unboxed for the comparison.
        if ((Integer.valueOf(etFTNWhatsBehind.getText().toString())) == (searchedInt = giveSearchedInt()))
            points++;
        // Clears the field so the next round's empty-input check starts fresh.
        etFTNWhatsBehind.setText("");

    }

    /**
     * Methods for level transitions
     */

    public void laggingLevelStarter() { //makes sure that level starts with slight lagging
        // The first tick at 0 ms only decrements ticksLeft to 0; the second, at 650 ms, starts the
        // level and cancels the timer, giving a short pause between rounds.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            int ticksLeft = 1;

            @Override
            public void run() {
                if (ticksLeft == 0) {
                    levelStarter();
                    timer.cancel();
                }
                ticksLeft--;
            }
        }, 0, 650);
    }

    public void levelStarter() { //invokes appropriate level, attribute "currentLevel" must be updated before!
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Set on the UI thread, where onClick reads it.
                inGame = true;
                // Hidden until the round waits for input again.
                btnStart.setVisibility(View.INVISIBLE);
                if (currentLevel == 1)
                    level1();
                else if (currentLevel == 2)
                    level2();
                else
                    level3();
            }
        });
    }

    /**
     * Method to change Activity
     */
    private void goToEvalActivity() {
        Menu.soundClass.muteSound();
        Intent intent = new Intent(this, Evaluation.class);
        // Evaluation receives the game key and the score through these extras.
        intent.putExtra("evaluationOf", "ftn");
        intent.putExtra("pointsFTN", points);
        startActivity(intent);
        // Set so any timer still scheduled cancels itself; finish then closes this game screen.
        finished = true;
        finish();
    }
}
