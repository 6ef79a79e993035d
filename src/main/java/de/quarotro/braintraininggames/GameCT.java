/*
 * Runs a timed arithmetic quiz: a three-step countdown on the start button leads into sixty
 * seconds in which each task from MathHelper shows two candidate answers on the left and right
 * buttons. java.util.Timer threads count the seconds and set flags, and every view change is
 * posted through the handler to the UI thread. The shared flags finished, paused and clickability
 * tie the timers to lifecycle callbacks and taps. When time runs out, points and minusPoints are
 * passed to the Evaluation activity.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class GameCT extends Activity implements View.OnClickListener {
    /**
     * Length of the solving phase in seconds, counted down in solvingTimeCount once per timer
     * tick.
     */
    final int SOLVING_TIME = 60;
    int solvingTimeCount =0;
    /**
     * The start button shows 3, 2, 1 at one-second intervals, so the first task appears about two
     * seconds after the tap.
     */
    final private int COUNTDOWN = 3;

    private int points = 0;
    private int minusPoints=0;
    /**
     * Set when the screen is left or evaluation starts; each countdown timer cancels itself on its
     * next tick when it sees it.
     */
    private boolean finished = false;
    private int timeCount;

    /**
     * Runnables posted here from timer threads run on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler();

    TimerTask solvingTask;

    private MathElement currentME;
    private MathHelper mathHelper = new MathHelper();

    TextView tvDescription;
    TextView tvCalc;
    Button btnLeft;
    Button btnRight;
    Button btnStart;
    TextView tvCTTimeLeft;

    private boolean goToEval = false;
    /**
     * Set between onStop and onResume; the solving timer reads it to freeze the remaining time.
     */
    private boolean paused = false;
    /**
     * Cleared by each handled tap and set again about 200 ms later by clickabilityOnTrueDelay;
     * taps in between are ignored.
     */
    private boolean clickability = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_c_t);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        Menu.soundClass.unMuteSound();
        registerElements();
    }

    @Override
    public void onClick(View v) {
        // Closing the gate before dispatching keeps a double tap on an answer button from scoring
        // twice on one task.
        if (clickability) {
            clickability = false;
            clickabilityOnTrueDelay();
            Menu.soundClass.playClick();
            switch (v.getId()) {
                case R.id.btnCTStart:
                    countDown();
                    break;
                case R.id.btnCTAnswerL:
                    evalTaskAndStep(R.id.btnCTAnswerL);
                    break;
                case R.id.btnCTAnswerR:
                    evalTaskAndStep(R.id.btnCTAnswerR);
                    break;
            }
        }
    }

    /**
     * The first run at 0 ms only lowers ticks from 1 to 0; the second run at 200 ms reopens clicks
     * and cancels the timer.
     */
    public void clickabilityOnTrueDelay(){
        Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    int ticks = 1;
                    @Override
                    public void run() {
                        if (ticks == 0){
                            clickability = true;
                            timer.cancel();
                        }
                        ticks--;
                    }
                },0,200
        );
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer held while paused stops at its next tick.
        finished = true;
    }

    @Override
    public void onBackPressed() {
        finished = true;
        Menu.soundClass.muteSound();
        finish();
        super .onBackPressed();
    }

    @Override
    public void onStop() {
        super .onStop();
        Menu.soundClass.muteSound();
        paused = true;
    }

    @Override
    protected void onResume() {
        super .onResume();
        Menu.soundClass.unMuteSound();
        paused = false;
    }

    /**
     * Traced per tick: the run at 0 s shows 3 and lowers timeCount to 2, the next shows 2 and
     * lowers it to 1, the third shows 1 and reaches 0, which builds the first task, hides the
     * start button and starts solvingCountDown.
     */
    public void countDown(){
        startButtonUnclickable();
        timeCount = COUNTDOWN;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finished) {
                    timer.cancel();
                    return;
                }
                startButtonCountdown();
                if (timeCount > 0) {
                    timeCount--;
                }
                if (timeCount == 0 ) {
                    starter();
                    timer.cancel();
                    hideStartButton();
                    solvingCountDown();
                }

            }
        },0,1000);
    }


    public void solvingCountDown(){
        solvingTimeCount = SOLVING_TIME;
        Timer timer = new Timer();
        timer.schedule(solvingTask = new TimerTask() {
            @Override
            public void run() {
                // While paused the count is raised by one before the usual decrement, so the net
                // change per tick is zero and the remaining time stays frozen.
                if (paused) {
                    solvingTimeCount++;
                }
                if (finished) {
                    timer.cancel();
                    return;
                }
                timeLeftTVCountdown();
                // At 6 the label first gets "6 Seconds left", then backgroundRed overwrites it
                // with the 5-second text on red, matching the value after this tick's decrement.
                if (solvingTimeCount == 6){
                    backgroundRed();
                }
                if (solvingTimeCount > 0) {
                    solvingTimeCount--;
                }
                // Reaching 0 hides the answer buttons at once and opens evaluation about 300 ms
                // later through delayEval.
                if (solvingTimeCount == 0) {
                    delayEval();
                    hideButtonsAndTV();
                    timer.cancel();
                }
            }
        },0,1000);
    }

    /**
     * Same two-run pattern as clickabilityOnTrueDelay, with the second run at 300 ms starting
     * evaluation.
     */
    public void delayEval(){
        Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    int ticks = 1;
                    @Override
                    public void run() {
                        if (ticks == 0){
                            goToEvalActivity();
                            timer.cancel();
                        }
                        ticks--;
                    }
                },0,300
        );
    }

    public void hideButtonsAndTV(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvCalc.setVisibility(View.INVISIBLE);
                btnRight.setVisibility(View.INVISIBLE);
                btnLeft.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Called from the countdown timer thread, so showing the game views and building the first
     * task are posted together.
     */
    public void starter(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                makeReadyToPlay();
                buildTask();

            }
        });
    }

    public void backgroundRed(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvCTTimeLeft.setText("5 Seconds left");
                tvCTTimeLeft.setBackgroundColor(Color.parseColor("#E13232"));
            }
        });
    }


    /**
     * Text, both candidate values and which side is correct all come from the MathElement returned
     * by giveMathTask.
     */
    private void buildTask() {
        currentME = mathHelper.giveMathTask();
        tvCalc.setText(currentME.asString);
        btnLeft.setText(""+shorten(currentME.left));
        btnRight.setText(""+shorten(currentME.right));

    }

    /**
     * Whole numbers lose their ".0": for 4.0 the dot is at index 1, the next char is '0' and the
     * length 3 equals index+2, so "4" is returned. Longer text is cut to seven characters plus
     * "...", so 3.3333333333333335 becomes "3.33333...", while 12.5 stays unchanged.
     */
    private String shorten(double value){
        String text = Double.toString(value);
        int index = text.indexOf(".");
        if (text.charAt(index+1)=='0' && text.length()==index+2){
            return text.substring(0,index);
        } else if (text.length()>7) {
            return text.substring(0,7)+"...";
        }
        return text;
    }


    /**
     * A correct choice adds one to points, a wrong one adds two to minusPoints; either way the
     * next task is built at once. The right button is correct exactly when isLeftCorrect is false.
     */
    private void evalTaskAndStep(int whichOne){
        if (whichOne == R.id.btnCTAnswerL){
            if (currentME.isLeftCorrect){
                points++;
                buildTask();
            }else {
                minusPoints=minusPoints+2;
                buildTask();
            }
        }else{
            if (!currentME.isLeftCorrect){
                points++;
                buildTask();
            }else {
                minusPoints = minusPoints + 2;
                buildTask();
            }
        }
    }

    /**
     * Setting finished stops any timer still running on its next tick.
     */
    private void goToEvalActivity(){
        Intent intent = new Intent(this, Evaluation.class);
        intent.putExtra("evaluationOf","ct");
        intent.putExtra("pointsCT",points);
        intent.putExtra("minusPointsCT",minusPoints);
        startActivity(intent);
        finished = true;
        finish();

    }



    private void registerElements() {
        btnStart = findViewById(R.id.btnCTStart);
        btnLeft = findViewById(R.id.btnCTAnswerL);
        btnRight = findViewById(R.id.btnCTAnswerR);
        tvDescription = findViewById(R.id.tvCTDescription);
        tvCalc = findViewById(R.id.tvCTCalc);
        tvCTTimeLeft = findViewById(R.id.tvCTTimeLeft);

        btnStart.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }


    private void makeReadyToPlay(){
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        tvDescription.setVisibility(View.INVISIBLE);
        tvCalc.setVisibility(View.VISIBLE);
        tvCTTimeLeft.setVisibility(View.VISIBLE);
    }

    /**
     * The count is copied before posting, so the label shows the value of this tick even though
     * the timer decrements solvingTimeCount before the runnable runs.
     */
    public void timeLeftTVCountdown(){
        final int count = solvingTimeCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvCTTimeLeft.setText(count+" Seconds left");
            }
        });
    }

    public void startButtonCountdown(){
        final int count = timeCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                btnStart.setText(""+count);
            }
        });
    }

    /**
     * This and the following helpers post their view changes so they can be called from timer
     * threads.
     */
    public void startButtonUnclickable(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                btnStart.setClickable(false);
            }
        });
    }
    public void startButtonclickable(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                btnStart.setClickable(true);
            }
        });
    }


    public void hideStartButton(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                btnStart.setVisibility(View.INVISIBLE);
            }
        });
    }
    public void makeButtonsClickable(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                btnLeft.setClickable(true);
                btnRight.setClickable(true);
            }
        });

    }
    public void makeButtonsUnclickable(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                btnLeft.setClickable(false);
                btnRight.setClickable(false);
            }
        });

    }
}
