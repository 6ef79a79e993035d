package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A color-counting game. Lamps flash random colors, and the user counts the flashes of one or two
 * focus colors over ALL_ROUNDS rounds, split into three levels of ROUNDS_IN_LEVEL rounds each.
 */
public class GameCC extends Activity implements View.OnClickListener {

    Button lamp, lamp2, lamp3, lamp4, lamp5, lamp6, lamp7, lamp8, lamp9, lamp10;
    Button btnCCStart;

    TextView tvFocusOn, tvCCRound;
    TextView tvColor1, tvColor2;
    TextView tvDescription;
    TextView tvGivenColor1, tvGivenColor2;

    EditText etColor1, etColor2;
    TextView tvRoundEvalDescription;

    int round;

    final int COUNTDOWN = 3;

    final int ROUNDS_IN_LEVEL = 3;
    /**
     * 3 levels of 3 rounds make 9 rounds.
     */
    final int ALL_ROUNDS = ROUNDS_IN_LEVEL * 3;

    final int SWITCHES_IN_LEVEL1 = 22;  // in level1 these number of focus-light-changes should be repeated
    final int SWITCHES_IN_LEVEL2 = 20; // in level2 these number of focus-2-lights-changes should be repeated
    final int SWITCHES_IN_LEVEL3 = 18; // in level3 these number of focus-2lights-changes should be repeated

    // points that given by the correctness of the color1- und color2-counting of the user
    int points = 0;

    // current light-color-counters
    int counterColor1; // counts the flashes of the first focus-on color
    int counterColor2; // counts the flashes of the second focus-on color

    // variables holding the current level on which the game is played
    int currentLevel;

    // colorInt/colorInt2 are the focus-on colors of the round; col1/col2 are the colors of the currently flashing lights
    int colorInt, col1;
    int colorInt2, col2;
    int lastSingleCol; // used by manageLightsFocusOnAndLevel to make sure colorInt != lastSingleCol

    private int timeCount = COUNTDOWN; // controlls and count down the time on the start-button
    int switchCounter1, switchCounter2, switchCounter3=0; // counter for the for the determine how often the lights switch on and off

    // colors the user has to focus on and count
    int globalLightColorFocusOn; // first focus-on color
    int globalLightColorFocusOn2; // second focus-on color (level3)

    //handler that allows to publish runnables
    private Handler handler = new Handler();

    //flag if the use is in countdown before game
    boolean inGame = false;

    //flag if the activity screen was left entirely
    private boolean finished = false;

    // flag that tell us that the evaluation screen was reached
    private boolean goToEval = false;

    // flags that shows that the screen wents for background
    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_c_c);

        //we lock the screen into portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        Menu.soundClass.unMuteSound();

        registerElements();


        // controlls the level we are and the focus-on-colors of each of the lights we get next
        manageLightsFocusOnAndLevel();

    }

    public void onStop() {
        super.onStop(); // needs to be first = nearer at top

        Menu.soundClass.muteSound();

        // The running flash timer reads this flag and then ends the round.
        paused = true;
    }

    protected void onResume() {
        super.onResume();
        Menu.soundClass.unMuteSound();

        paused = false;
    }

    /**
     * Setting finished makes a running flash timer cancel itself on its next tick.
     */
    public void onBackPressed() {

        Menu.soundClass.muteSound();

        // sets the handler(timer) to stop
        finished = true;

        // remove this activity from the stack
        finish();

        super.onBackPressed();
    }

    private void manageLightsFocusOnAndLevel() {

        // round counts the rounds already set up. It is shown one-based and incremented at the
        // end, so round 0-2 plays level 1, 3-5 level 2 and 6-8 level 3, out of ALL_ROUNDS = 9.
        tvCCRound.setText("Round " + (round + 1) + " of " + ALL_ROUNDS);

        // new color set: Don't do the same twice in a row. Last color is this color - check again
        lastSingleCol = colorInt;
        // On the first call colorInt is still 0, which no color equals, so any pick is accepted.
        colorInt = getRandomColor();
        while (lastSingleCol == colorInt) {
            colorInt = getRandomColor();
        }

        // creates the second color
        colorInt2 = getRandomColor();
        // The second focus color must differ from the first, or the level 3 counters would count
        // the same flashes.
        while (colorInt == colorInt2) {
            colorInt2 = getRandomColor();
        }

        // controlls when level2 starts and level3 will start followed by the setting of the focus-on-colors
        if (round >= ROUNDS_IN_LEVEL * 2) {
            // übermittle zur auswertung welche farben zu berücksichtigen sind
            tvFocusOn.setText(focuOnContentWriter(colorInt, colorInt2));
            currentLevel = 3;
            showExplanation2colors();
        } else if (round >= ROUNDS_IN_LEVEL) {
            currentLevel = 2;
            tvFocusOn.setText(focuOnContentWriter(colorInt, 0));
            showExplanation1Color();
        } else {
            currentLevel = 1;
            tvFocusOn.setText(focuOnContentWriter(colorInt, 0));
            showExplanation1Color();
        }

        // After this, round equals the number of rounds started; wasItLastRound compares it with
        // ALL_ROUNDS.
        round = round + 1;
    }


    // returns a sentence displayed on screen
    private String focuOnContentWriter(int col1c, int col2c) {
        String fullPrintString;
        // Zero means "no second color". Every Color constant that getRandomColor returns has a
        // full alpha byte, so it is never 0 and cannot be mistaken for this marker.
        if (col2c == 0) {
            // sets the global color to be focused on
            globalLightColorFocusOn = col1c;
            fullPrintString = "Focus on " + englishColorDecoder(col1c);
        } else {
            // setting both colors that we will count the flashes for.
            globalLightColorFocusOn = col1c;
            globalLightColorFocusOn2 = col2c;
            fullPrintString = "Focus on " + englishColorDecoder(col1c) + " and " + englishColorDecoder(col2c);
        }
        return fullPrintString;
    }

    // hides the button and then makes the small calculator and the flashes appear
    public void levelStarter() {

        // Posted because countDown calls this from its Timer thread.
        handler.post(new Runnable() {
            public void run() {

                btnCCStart.setVisibility(View.INVISIBLE); // make the button disappear

                // starts the level that was reached; every level above 2 runs level3
                if (currentLevel == 1) {
                    level1();
                } else if (currentLevel == 2) {
                    level2();
                } else {
                    level3();
                }
            }
        });
    }


    /**
     * Passes the points of all rounds to Evaluation under the tag "cc", then closes this screen.
     */
    private void goToEvalActivity() {

        Intent goToEvavluation = new Intent(this, Evaluation.class);

        goToEvavluation.putExtra("evaluationOf", "cc");
        goToEvavluation.putExtra("pointsCC", points);

        startActivity(goToEvavluation);

        // timer sollte zurückgesetzt bzw. auf finish gesetzt werden
        finished = true;

        // dereferenziere die Activity vom Stack
        finish();

    }

    // flashes as many as given focus-on-lights one at a time
    private void level1() {

        switchCounter1 = SWITCHES_IN_LEVEL1;

        final Timer timer = new Timer();
        int speed = 250;

        // Runs on the Timer's own thread every 250 ms. The 22 switches take ticks 0 to 21, and the
        // closing tick comes at 5.5 s.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Leaving the screen zeroes the counter. The next tick then ends the round at once
                // and shows the Enter step, so no flashes run unseen.
                if (paused) {
                    switchCounter1 = 0;
                }

                if (finished) {
                    timer.cancel();
                }

                //runnable switches between light on and light off
                if (switchCounter1 > 0 && switchCounter1 % 2 == 1) {

                    switchCounter1--;

                    Menu.soundClass.playLightOFF();
                    turnAllLightsOff();

                } else if (switchCounter1 > 0 && switchCounter1 % 2 == 0) {

                    switchCounter1--;

                    Menu.soundClass.playLightOn();
                    oneRandomLightWithRandomColor();

                } else {

                    // The round ends here: the lamps go off, the button becomes Enter and the
                    // first count field appears.
                    turnAllLightsOff();
                    showStartButtonAndMakeTextConfirm();
                    tvAndETColor1Visble();
                    timer.cancel();
                }
            }

        }, 0, speed);
    }

    private void level2() {

        switchCounter2 = SWITCHES_IN_LEVEL2;

        final Timer timer = new Timer();
        int speed = 300;

        // 300 ms per tick and 20 switches give 10 two-lamp flashes. The closing tick comes at 6 s.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (paused) {
                    switchCounter2 = 0;
                }

                if (finished) {
                    timer.cancel();
                }
                //runnable switches between light on and light off
                if (switchCounter2 > 0 && switchCounter2 % 2 == 1) {

                    switchCounter2--;

                    Menu.soundClass.playLightOFF();
                    turnAllLightsOff();

                } else if (switchCounter2 > 0 && switchCounter2 % 2 == 0) {

                    switchCounter2--;

                    Menu.soundClass.playLightOn();

                    twoRandomLightWithRandomColors();

                } else {

                    turnAllLightsOff();
                    showStartButtonAndMakeTextConfirm();
                    tvAndETColor1Visble();
                    timer.cancel();
                }
            }

        }, 0, speed);
    }

    // flashes two lights at a time and asks for two focus-on colors
    private void level3() {

        switchCounter3 = SWITCHES_IN_LEVEL3;

        final Timer timer = new Timer();
        int speed = 450;

        // 450 ms per tick and 18 switches give 9 two-lamp flashes. The closing tick comes at 8.1
        // s.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                if (paused) {
                    switchCounter3 = 0;
                }

                if (finished) {
                    timer.cancel();
                }
                //runnable switches between light on and light off
                if (switchCounter3 > 0 && switchCounter3 % 2 == 1) {

                    switchCounter3--;

                    Menu.soundClass.playLightOFF();
                    turnAllLightsOff();

                } else if (switchCounter3 > 0 && switchCounter3 % 2 == 0) {

                    switchCounter3--;

                    Menu.soundClass.playLightOn();

                    twoRandomLightWithRandomColors();

                } else {

                    turnAllLightsOff();
                    showStartButtonAndMakeTextConfirm();
                    tvAndETColor1Visble();
                    // Only level 3 shows the second count field.
                    tvAndETColor2Visible();
                    timer.cancel();
                }
            }

        }, 0, speed);
    }

    // hides the text explaining the focus-on-lights colors
    // count down begins on the start button for the user to prepare for the counting
    public void countDown() {

        hideExplanation();

        // Every countdown restarts from COUNTDOWN.
        timeCount = COUNTDOWN;

        final Timer timer = new Timer();
        int speed = 1000;

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                startButtonCountdown();

                if (timeCount > 0) {
                    timeCount--;
                }

                // With COUNTDOWN 3 this is reached on the third tick, about two seconds after the
                // click, since the first tick runs at delay 0.
                if (timeCount == 0) {
                    hideStartButton();
                    startButtonClickable();
                    // The timer thread must not touch views, so levelStarter and the helpers post
                    // their work to the main thread.
                    levelStarter();
                    timer.cancel();

                }
            }
        }, 0, speed);
    }


    // override onClick that enables clicks for every object that has this class as listener.
    @Override
    public void onClick(View v) {


        Menu.soundClass.playClick();

        tvCCRoundVisible();

        // true if the user wants to enter/submit and false if he wants to start the game
        if (inGame) {

            // With an empty field the click only plays the sound, and the game stays in the entry
            // step.
            if (etNotNUll()) {
                // now the user is not in game anymore
                inGame = false;
                tvAndETColor1Invisble();
                tvAndETColor2Invisible();
                btnCCStart.setText("Start");

                // evaluation of the round is stored
                evaluationRound();

                // go to evaluation if the last round was reached
                if (wasItLastRound()) {
                    goToEvalActivity();
                    return;
                }

                manageLightsFocusOnAndLevel();

                // Counts are cleared after scoring and before the next countdown starts new
                // flashes.
                counterColor1 = 0;
                counterColor2 = 0;

                // cleaning the edittext for next use
                etColor1.setText("");
                etColor2.setText("");
            }
        } else {

            tvFocusOn.setVisibility(View.VISIBLE);
            // Blocks a second click during the countdown. startButtonClickable turns it back on
            // when the countdown ends.
            btnCCStart.setClickable(false);
            countDown();
            inGame = true;
        }
    }

    private boolean wasItLastRound() {
        // Checked after scoring. round reaches 9 once the ninth round has been set up and entered.
        return round >= ALL_ROUNDS;
    }

    // checks that the needed edittext fields are not empty depending on the level (1 or 2 colors)
    private boolean etNotNUll() {

        // Levels 1 and 2 ask only for the first count. Level 3 needs both fields filled.
        if ("".equals(etColor1.getText().toString())) {
            return false;
        } else if (currentLevel == 3) {
            if ("".equals(etColor2.getText().toString())) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    // enters the correction of the given color guesses to the global points
    private void evaluationRound() {

        // A round earns one point only if every requested count is exact, so points ends between 0
        // and ALL_ROUNDS.
        int color1TextInput = Integer.valueOf(etColor1.getText().toString());

        if (currentLevel == 3) {
            int color2TextInput = Integer.valueOf(etColor2.getText().toString());
            if (color2TextInput == counterColor2 && color1TextInput == counterColor1) {
                points = points + 1;
            }
        } else {
            if (color1TextInput == counterColor1) {
                points = points + 1;
            }
        }
    }

    // increments the focus-on-color counters depending on the current level
    private void counterRefresh() {

        // Level 1 lights a single lamp, so only col1 is checked.
        if (currentLevel == 1) {
            if (col1 == globalLightColorFocusOn) {
                counterColor1 = counterColor1 + 1;
            }
        } else if (currentLevel == 2) {
            if (globalLightColorFocusOn == col1 || globalLightColorFocusOn == col2) {
                counterColor1 = counterColor1 + 1;
            }
        } else {
            if (globalLightColorFocusOn == col1 || globalLightColorFocusOn == col2) {
                counterColor1 = counterColor1 + 1;
            }
            // In level 3 one flash can raise both counters, because the two lamps always differ in
            // color.
            if (globalLightColorFocusOn2 == col1 || globalLightColorFocusOn2 == col2) {
                counterColor2 = counterColor2 + 1;
            }
        }
    }

    private void hideExplanation() {

        tvDescription.setText("Focus on:");
        tvDescription.setVisibility(View.INVISIBLE);

        tvGivenColor1.setVisibility(View.INVISIBLE);
        tvGivenColor2.setVisibility(View.INVISIBLE);

    }

    private void showExplanation1Color() {
        tvDescription.setVisibility(View.VISIBLE);
        tvGivenColor2.setVisibility(View.INVISIBLE);
        tvGivenColor1.setVisibility(View.VISIBLE);
        tvGivenColor1.setTextColor(colorInt);
        tvGivenColor1.setText(englishColorDecoder(colorInt));
        tvGivenColor1.setVisibility(View.VISIBLE);
    }

    private void showExplanation2colors() {
        tvDescription.setVisibility(View.VISIBLE);

        tvGivenColor1.setTextColor(colorInt);
        tvGivenColor1.setText(englishColorDecoder(colorInt));
        tvGivenColor1.setVisibility(View.VISIBLE);

        tvGivenColor2.setTextColor(colorInt2);
        tvGivenColor2.setText(englishColorDecoder(colorInt2));
        tvGivenColor2.setVisibility(View.VISIBLE);

    }

    public void startButtonCountdown() {

        // Read on the timer thread, before its tick counts down.
        final String timeCounter = "" + timeCount;
        handler.post(new Runnable() {
            public void run() {

                btnCCStart.setText(timeCounter);
            }
        });
    }

    // ensures that all buttons with the background color are invisible
    private void turnAllLightsOff() {
        handler.post(new Runnable() {
            public void run() {
                lamp.setVisibility(View.INVISIBLE);
                lamp2.setVisibility(View.INVISIBLE);
                lamp3.setVisibility(View.INVISIBLE);
                lamp4.setVisibility(View.INVISIBLE);
                lamp5.setVisibility(View.INVISIBLE);
                lamp6.setVisibility(View.INVISIBLE);
                lamp7.setVisibility(View.INVISIBLE);
                lamp8.setVisibility(View.INVISIBLE);
                lamp9.setVisibility(View.INVISIBLE);
                lamp10.setVisibility(View.INVISIBLE);
            }
        });
    }

    // Ensures that 1 single random buttons with a random background color become visible
    // increments focus-on-color counter if one of these focus-on-colors was flashing
    // level1
    private void oneRandomLightWithRandomColor() {

        handler.post(new Runnable() {
            public void run() {

                // Set before counterRefresh, which compares it with the focus color.
                col1 = getRandomColor();
                int lightNR1 = getRandomLightNR();

                turnOnLight(lightNR1, col1);

                counterRefresh();
            }
        });

    }

    // Ensures that 2 different random buttons that are different and flash also different colors become visible at the same time
    // increments focus-on-color counters if one of these focus-on-colors was flashing
    // level2 and level3
    private void twoRandomLightWithRandomColors() {

        handler.post(new Runnable() {
            public void run() {

                // col1 and col2 are fields that counterRefresh reads at the end of this runnable,
                // so they must be set before the count. The runnable runs on the main thread,
                // after the timer thread has moved on.
                col1 = getRandomColor();
                col2 = getRandomColor();

                //random-chosen-selected lights for later change their color
                int lightNR1 = getRandomLightNR();

                int lightNR2 = getRandomLightNR();

                // color of both lights turns visible are not allowed to be the same
                while (col1 == col2) {
                    // Distinct colors mean one focus color can match at most one lamp, so
                    // counterColor1 rises by at most one per flash. Each retry succeeds with a
                    // chance of 5 in 6.
                    col2 = getRandomColor();
                }

                //if the both random selected lights are the same; change it so that def not the same
                while (lightNR1 == lightNR2) {
                    // Equal numbers would paint one lamp twice. Only one color would show, yet
                    // both would be counted.
                    lightNR2 = getRandomLightNR();
                }

                // turns both selected lights visible
                turnOnLight(lightNR1, col1);
                turnOnLight(lightNR2, col2);

                // updates the focus-on-color counters for the current level
                counterRefresh();

            }
        });
    }

    public void tvCCRoundVisible() {
        handler.post(new Runnable() {
            public void run() {
                tvCCRound.setVisibility(View.VISIBLE);
            }
        });
    }

    public void startButtonClickable() {
        handler.post(new Runnable() {
            public void run() {
                btnCCStart.setClickable(true);
            }
        });
    }

    public void startButtonUnlickable() {
        handler.post(new Runnable() {
            public void run() {
                btnCCStart.setClickable(false);
            }
        });
    }

    public void hideStartButton() {
        handler.post(new Runnable() {
            public void run() {

                btnCCStart.setVisibility(View.INVISIBLE); // make button invisible
            }
        });
    }

    public void tvAndETColor1Invisble() {
        handler.post(new Runnable() {
            public void run() {

                tvColor1.setVisibility(View.INVISIBLE);
                etColor1.setVisibility(View.INVISIBLE);

                tvRoundEvalDescription.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void tvAndETColor1Visble() {
        handler.post(new Runnable() {
            public void run() {

                // The focus text stays hidden while the user enters counts. onClick shows it again
                // at the next start.
                tvFocusOn.setVisibility(View.INVISIBLE);

                tvColor1.setTextColor(colorInt);
                tvColor1.setText(englishColorDecoder(colorInt));
                tvColor1.setVisibility(View.VISIBLE);
                etColor1.setVisibility(View.VISIBLE);

                tvRoundEvalDescription.setVisibility(View.VISIBLE);
            }
        });
    }


    public void tvAndETColor2Invisible() {
        handler.post(new Runnable() {
            public void run() {

                // This runnable runs only after onClick returns. By then
                // manageLightsFocusOnAndLevel has already picked the next round's colorInt2, so
                // the hidden label holds the color that tvAndETColor2Visible will show in level 3.
                tvColor2.setTextColor(colorInt2);
                tvColor2.setText(englishColorDecoder(colorInt2));
                tvColor2.setVisibility(View.INVISIBLE);

                etColor2.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void tvAndETColor2Visible() {
        handler.post(new Runnable() {
            public void run() {
                tvColor2.setVisibility(View.VISIBLE);
                etColor2.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showStartButtonAndMakeTextConfirm() {
        handler.post(new Runnable() {
            public void run() {

                btnCCStart.setText("Enter"); // set start-button visible and with "Enter" for submitting the counts
                btnCCStart.setVisibility(View.VISIBLE);
            }
        });
    }

    // return int-Nr 0..9
    private int getRandomLightNR() {
        // A double in [0, 1000) taken modulo 10 lies in [0, 10), so the cast gives 0..9. For
        // example, 0.4567 gives 456.7 % 10 = 6.7, which is lamp number 6, shown by lamp7.
        return (int) (Math.random() * 1000 % 10);
    }

    // turns on the light with the given number (0..9) in the given color and returns its position 1..10
    private int turnOnLight(int lightNr, int colorCurrent) {
        // Any number outside 0..9 lights no lamp and returns 0.
        switch (lightNr) {
            case 0:
                lamp.setVisibility(View.VISIBLE); // makes him visible
                lamp.setBackgroundColor(colorCurrent); // sets his background to colorCurrent
                return 1;
            case 1:
                lamp2.setVisibility(View.VISIBLE);
                lamp2.setBackgroundColor(colorCurrent);
                return 2;
            case 2:
                lamp3.setVisibility(View.VISIBLE);
                lamp3.setBackgroundColor(colorCurrent);
                return 3;
            case 3:
                lamp4.setVisibility(View.VISIBLE);
                lamp4.setBackgroundColor(colorCurrent);
                return 4;
            case 4:
                lamp5.setVisibility(View.VISIBLE);
                lamp5.setBackgroundColor(colorCurrent);
                return 5;
            case 5:
                lamp6.setVisibility(View.VISIBLE);
                lamp6.setBackgroundColor(colorCurrent);
                return 6;
            case 6:
                lamp7.setVisibility(View.VISIBLE);
                lamp7.setBackgroundColor(colorCurrent);
                return 7;
            case 7:
                lamp8.setVisibility(View.VISIBLE);
                lamp8.setBackgroundColor(colorCurrent);
                return 8;
            case 8:
                lamp9.setVisibility(View.VISIBLE);
                lamp9.setBackgroundColor(colorCurrent);
                return 9;
            case 9:
                lamp10.setVisibility(View.VISIBLE);
                lamp10.setBackgroundColor(colorCurrent);
                return 10;
            default:
                return 0;
        }
    }

    // for each flash we need a different color generated and returned
    private int getRandomColor() {

        // Same scheme with 6: 0.4567 gives 456.7 % 6 = 0.7, so index 0, which is BLUE. Every index
        // from 0 to 5 maps to a color.
        int colorGenerator = (int) (Math.random() * 1000 % 6);
        int selectCol;

        switch (colorGenerator) {
            case (0):
                selectCol = Color.BLUE;
                break;
            case (1):
                selectCol = Color.CYAN;
                break;
            case (2):
                selectCol = Color.GREEN;
                break;
            case (3):
                selectCol = Color.YELLOW;
                break;
            case (4):
                selectCol = Color.RED;
                break;
            case (5):
                selectCol = Color.MAGENTA;
                break;
            default:
                selectCol = colorGenerator;
                break;
        }
        return selectCol;
    }

    private void registerElements() {

        tvFocusOn = findViewById(R.id.tvFocusOn);
        tvCCRound = findViewById(R.id.tvCCRound);

        tvColor1 = findViewById(R.id.tvColor1);
        tvColor2 = findViewById(R.id.tvColor2);

        tvDescription = findViewById(R.id.tvDescription);
        tvGivenColor1 = findViewById(R.id.tvGivenColor1);
        tvGivenColor2 = findViewById(R.id.tvGivenColor2);

        etColor1 = findViewById(R.id.etColor1);
        // Long-press does nothing on these fields, so no text selection menu opens there.
        etColor1.setLongClickable(false);

        etColor2 = findViewById(R.id.etColor2);
        etColor2.setLongClickable(false);

        tvRoundEvalDescription = findViewById(R.id.tvRoundEvalDescription);

        btnCCStart = findViewById(R.id.btnABStart);

        //lights that will turn on and turn off again
        lamp = findViewById(R.id.btnLightOnly);
        lamp2 = findViewById(R.id.btnLightOnly2);
        lamp3 = findViewById(R.id.btnLightOnly3);
        lamp4 = findViewById(R.id.btnLightOnly4);
        lamp5 = findViewById(R.id.btnLightOnly5);
        lamp6 = findViewById(R.id.btnLightOnly6);
        lamp7 = findViewById(R.id.btnLightOnly7);
        lamp8 = findViewById(R.id.btnLightOnly8);
        lamp9 = findViewById(R.id.btnLightOnly9);
        lamp10 = findViewById(R.id.btnLightOnly10);

        btnCCStart.setOnClickListener(this);

    }

    // get the right English name of a color stored in int
    private String englishColorDecoder(int colorNumber) {

        String colorEng;

        // Color constants are compile-time ints, so they can serve as case labels. Any other
        // value, such as 0, yields "no known color".
        switch (colorNumber) {
            case Color.BLUE:
                colorEng = "blue";
                break;
            case Color.RED:
                colorEng = "red";
                break;
            case Color.YELLOW:
                colorEng = "yellow";
                break;
            case Color.GREEN:
                colorEng = "green";
                break;
            case Color.CYAN:
                colorEng = "cyan";
                break;
            case Color.MAGENTA:
                colorEng = "magenta";
                break;
            default:
                colorEng = "no known color";
                break;
        }
        return colorEng;
    }
}
