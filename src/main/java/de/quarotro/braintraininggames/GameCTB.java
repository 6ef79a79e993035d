/*
 * Runs a reaction game in which one button jumps to a random place, size and colour every 800 ms
 * and must be touched once in each interval. The first touch starts a Timer whose ticks post step
 * to the UI thread; step ends the run as soon as an interval passes without a touch, otherwise the
 * run ends after a thousand steps. Touches set the shared flag clicked and raise points, which are
 * compared with a stored high score. Evaluation opens after a short delay, or once an opened
 * banner ad is closed again.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class GameCTB extends Activity implements View.OnClickListener {
    /**
     * Number of jump steps in a full run; counter and timeCount both start from it.
     */
    final int COUNTS = 1000;
    boolean startClock = false;
    /**
     * True once the current interval has been touched; only the first touch per interval scores,
     * and step clears it after checking.
     */
    boolean clicked = false;
    int counter = COUNTS;
    int points = 0;
    int timeCount = COUNTS;
    boolean finished = false;
    /**
     * Marks a run ended by a missed interval, so the timer's end-of-run path does not schedule a
     * second evaluation.
     */
    boolean prematurly = false;
    /**
     * Set once evaluation starts or the screen is left, so at most one of goToEval and
     * goToEvalAfterAdClicked opens Evaluation.
     */
    boolean leave = false;
    boolean newHSSoundplayes = false;

    Button btnJumper;
    TextView tvCTBDescription;
    TextView tvTouchesLeft;
    TextView tvnewHighScore;
    TextView tvMissed;
    DisplayMetrics displaymetrics;
    Date startTimestamp;

    SharedPreferences preferences;
    final String KEYCTB = "speicherPreferencesCTB";
    int lastHighScore;

    Drawable drawable;
    Drawable blueB;
    Drawable cyanB;
    Drawable greenB;
    Drawable yellowB;
    Drawable redB;
    Drawable magentaB;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_c_t_b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        adCode();

        Menu.soundClass.unMuteSound();
        registerElements();
        // registerElements must run first, because it creates the DisplayMetrics object that this
        // call fills with the screen size used by move.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        tvTouchesLeft.setText("Left:" + counter);
        btnJumper.setText("1");

        preferences = getSharedPreferences(KEYCTB, MODE_PRIVATE);
        // The stored high score is only read here; file and key both use KEYCTB, and 0 is used
        // when nothing is stored.
        lastHighScore = preferences.getInt(KEYCTB, 0);
    }


    private AdView adView;
    private void adCode () {

        //define & set testdevices
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adView = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Opening or clicking the banner sets adClicked, which blocks goToEval; closing it then
        // opens evaluation through goToEvalAfterAdClicked.
        AdListener adListener = new AdListener(){

            @Override
            public void onAdClosed() {
                goToEvalAfterAdClicked();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                Menu.soundClass.playClick();
                adClicked=true;
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                Menu.soundClass.playClick();
                adClicked=true;
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        };
        adView.setAdListener(adListener);
    }

    private void registerElements() {
        tvCTBDescription = findViewById(R.id.tvCTBDescription);
        btnJumper = findViewById(R.id.btnJumper);
        tvTouchesLeft = findViewById(R.id.tvTouchesLeft);
        tvnewHighScore = findViewById(R.id.tvnewHighScore);
        displaymetrics = new DisplayMetrics();
        tvMissed = findViewById(R.id.tvMissed);


        drawable = getResources().getDrawable(R.drawable.round_corner_button);
        blueB = getResources().getDrawable((R.drawable.round_corner_button_blue));
        cyanB = getResources().getDrawable((R.drawable.round_corner_button_cyan));
        greenB = getResources().getDrawable((R.drawable.round_corner_button_green));
        yellowB = getResources().getDrawable((R.drawable.round_corner_button_yellow));
        redB = getResources().getDrawable((R.drawable.round_corner_button_red));
        magentaB = getResources().getDrawable((R.drawable.round_corner_button_magenta));


        // The first ACTION_DOWN starts the clock and, through the second block, also counts as the
        // first point. Returning false leaves the event to the button's default handling.
        btnJumper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!startClock) {
                        Menu.soundClass.unMuteSound();
                        Menu.soundClass.playBeep();
                        countDown();
                        startClock= true;
                        startTimestamp = new Date();
                        tvCTBDescription.setVisibility(View.INVISIBLE);
                    }
                    if (!clicked) {
                        Menu.soundClass.playBeep();
                        clicked = true;
                        points++;
                        // The high-score label appears once points passes the stored value;
                        // newHSSoundplayes limits the tick sound to the first such touch.
                        if (lastHighScore < points) {
                            tvnewHighScore.setVisibility(View.VISIBLE);
                            if (!newHSSoundplayes) {
                                Menu.soundClass.playTick();
                            }
                            newHSSoundplayes = true;

                        }
                        btnJumper.setClickable(false);

                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Shows the missed message, then opens evaluation about 800 ms later: the first run at 0 ms
     * only lowers ticks, the second calls goToEval.
     */
    public void lagBeforeEval() {
        btnJumper.setClickable(false);
        showYouMissed();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            int ticks=1;
            @Override
            public void run() {
                if (ticks==0){
                    goToEval();
                    timer.cancel();
                }
                ticks--;
            }
        }, 0, 800);
    }




    @Override
    public void onStop() {
        super.onStop();
        Menu.soundClass.muteSound();
        // Stopping ends the run: the countdown timer cancels on its next tick and the activity
        // closes.
        finished = true;
        finish();
    }

    @Override
    public void onBackPressed() {
        Menu.soundClass.muteSound();
        // leave keeps any evaluation scheduled by a still running timer from opening.
        leave = true;
        finished = true;
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Runs on the UI thread once per tick. A missing touch ends the run, though the button still
     * moves this tick. After the first step counter is 999 and the label reads -999+1000+1 = 2,
     * the number of the touch now expected.
     */
    private void step() {
        counter--;
        if (!clicked) {
            Menu.soundClass.muteSound();
            finished = true;
            prematurly = true;
            lagBeforeEval();
        }
        if (counter > 0) {
            Menu.soundClass.playZisch();
            int color = getRandomColor();
            handleBackground(color);
            // White text on the blue and red backgrounds, black on the other four.
            if (color == Color.BLUE || color == Color.RED){
                btnJumper.setTextColor(Color.WHITE);
            }else {
                btnJumper.setTextColor(Color.BLACK);
            }
            move();
            tvTouchesLeft.setText("Left: " + counter);
            btnJumper.setText("" + (-counter + COUNTS + 1));
        }
        // Cleared after the check, so the next tick sees whether a touch came in the interval
        // between.
        clicked = false;
    }

    /**
     * Each of the six colours from getRandomColor has its own rounded drawable; any other value
     * leaves the background unchanged.
     */
    private void handleBackground(int color){
        switch (color){
            case Color.BLUE: btnJumper.setBackground(blueB);
                break;
            case Color.CYAN: btnJumper.setBackground(cyanB);
                break;
            case Color.GREEN: btnJumper.setBackground(greenB);
                break;
            case Color.MAGENTA: btnJumper.setBackground(magentaB);
                break;
            case Color.RED: btnJumper.setBackground(redB);
                break;
            case Color.YELLOW: btnJumper.setBackground(yellowB);
                break;
        }
    }

    /**
     * Skipped while an opened ad is pending, since onAdClosed then takes over.
     */
    private void goToEval() {
        if (!leave && !adClicked) {
            leave = true;
            Intent intent = new Intent(this, Evaluation.class);
            intent.putExtra("evaluationOf", "ctb");
            intent.putExtra("pointsCTB", points);
            startActivity(intent);
            finish();
        }
    }

    public void showYouMissed(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                tvMissed.setVisibility(View.VISIBLE);
            }
        });

    }

    public void finishedTheGame(){
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                tvMissed.setText("Congratulation!");
            }
        });

    }
    private boolean adClicked=false;
    private void goToEvalAfterAdClicked(){
        if (!leave) {
            leave = true;
            Intent intent = new Intent(this, Evaluation.class);
            intent.putExtra("evaluationOf", "ctb");
            intent.putExtra("pointsCTB", points);
            startActivity(intent);
            finish();
        }
    }

    public void stepViaHandler(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                step();
            }
        });
    }

    /**
     * x lies in [0, 0.79 × width); y is redrawn until it is at least a quarter of the height, so
     * with a height of 1920 it falls between 480 and about 1555. Each axis gets its own scale from
     * 0.75 up to 1.75, animated over 80 ms.
     */
    private void move() {
        int newX =(int)(Math.random() * 0.79 * displaymetrics.widthPixels);
        int newY = -1;
        do {
            newY = (int) (Math.random() * 0.81 * displaymetrics.heightPixels);
        }while  (newY < displaymetrics.heightPixels/4);
        float scaleX=(float) (Math.random() + 0.75);
        float scaleY=(float) (Math.random() + 0.75);
        btnJumper.animate()
                .x(newX)
                .y(newY)
                .setDuration(80)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .start();
    }

    /**
     * Ticks with timeCount from 1000 down to 1 post one step each, taking counter from 999 to 0,
     * so the last step no longer moves the button. The next tick, at 0, shows the congratulation
     * text, evaluates unless a miss already did, and cancels. Every tick also schedules the button
     * to become clickable again.
     */
    public void countDown() {
        timeCount = COUNTS;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finished) {
                    timer.cancel();
                    return;
                }
                if (timeCount == 0) {
                    finishedTheGame();
                    if (!prematurly){
                        lagBeforeEval();
                    }
                    timer.cancel();
                }
                if (timeCount > 0) {
                    stepViaHandler();
                }
                makeButtonClickable();
                timeCount--;
            }
        }, 0, 800);
    }

    /**
     * Same two-run pattern as lagBeforeEval: the second run, about 80 ms later, posts
     * setClickable(true).
     */
    public void makeButtonClickable(){
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            int ticks=1;
            @Override
            public void run() {
                if (ticks==0){
                    makeButtonClickableHelper();
                    timer.cancel();
                }
                ticks--;
            }
        }, 0, 80);
    }

    public void makeButtonClickableHelper(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                btnJumper.setClickable(true);
            }
        });
    }


    /**
     * Absolute difference of two pixel values, e.g. (3, 10) gives 7.
     */
    private int pixelDistance(int a, int b){
            if (a>=b) {
                return a-b;
            }else{
                return b-a;
            }
    }

    //get Random color from a set of colors
    private int getRandomColor(){
        int colorRandomizer=-1;
        // The value taken modulo 6 is an index from 0 to 5, which the switch maps to one of six
        // colours.
        colorRandomizer = (int) ((Math.random()*1000)% 6);
        switch (colorRandomizer){
            case 0: colorRandomizer = Color.BLUE;
                break;
            case 1: colorRandomizer = Color.CYAN;
                break;
            case 2: colorRandomizer = Color.GREEN;
                break;
            case 3: colorRandomizer = Color.YELLOW;
                break;
            case 4: colorRandomizer = Color.RED;
                break;
            case 5: colorRandomizer = Color.MAGENTA;
                break;

        }
        return colorRandomizer;
    }

}
