/*
 * Runs a memory game of nine rounds: each round shows distinct numbers from 1 to 9 on randomly
 * chosen buttons, hides them after a few seconds, and awards a point only if the player then taps
 * the buttons in ascending order of their numbers. The start button triggers countDown, whose
 * timer ends in levelStarter, which calls level1, level2 or level3 according to currentLevel;
 * these fill the shared lists and start the timer that whitens the numbers and enables taps. Each
 * tap passes through onClick to stepForward, which ends a round on the first wrong tap or the last
 * right one, advances round via roundAndLevelManager and restarts countDown. Timer callbacks run
 * off the UI thread, so view changes are posted through handler, and the finished flag lets the
 * repeating timers cancel themselves once the activity ends.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameAB extends Activity implements View.OnClickListener {
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private Button btn5;
	private Button btn6;
	private Button btn7;
	private Button btn8;
	private Button btn9;

	private Button btnStart;

	private TextView tvABDescription;
	private TextView tvABRound;

	/**
	 * Rounds per level; roundAndLevelManager sums them, so rounds 1–3 use level 1, rounds 4–6
	 * level 2, rounds 7–9 level 3, and round 10 ends the game.
	 */
	private final int RNDS_IN_L1 = 3;
	private final int RNDS_IN_L2 = 3;
	private final int RNDS_IN_L3 = 3;

	private final int TIME_TO_SHOW_NR_IN_ZERO_DOT_ONE_SEC = 30;

	private final int COUNTDOWN = 3;
	/**
	 * Numbers shown per round at each level; none may exceed 9, because generateListForLevel draws
	 * distinct values from 1 to 9 only and would keep looping if asked for more.
	 */
	private final int AMOUNT_BUTTONS_IN_L1 = 5;
	private final int AMOUNT_BUTTONS_IN_L2 = 7;
	private final int AMOUNT_BUTTONS_IN_L3 = 9;
	/**
	 * Start values for how long numbers stay visible; the first timer tick fires at once and
	 * already decrements, so 3 leaves them up about 2 seconds (ticks at 0, 1000 and 2000 ms take
	 * it to 2, 1, 0).
	 */
	private final int NRS_VISIBLE_IN_SEC_L1 = 3;
	private final int NRS_VISIBLE_IN_SEC_L2 = 4;
	private final int NRS_VISIBLE_IN_SEC_L3 = 5;

	/**
	 * Seconds left on the start-button countdown, decremented on the countDown timer thread and
	 * read by startButtonCountdown.
	 */
	private int timeCount = 0;
	private int whitinningBlocksCountdown = 0;
	private int zeroDotOneSecCounter = 0;

	/**
	 * Index into ascendentNrs of the number the next tap must match; reset to 0 whenever a round
	 * ends.
	 */
	private int currentPositionInTODONrsArray = 0;
	/**
	 * Scratch values written by the posted runnables while they walk the position and number
	 * lists.
	 */
	private int currentBlockNr;
	private int currentNr = 0;
	/**
	 * Set when the activity is destroyed, left with Back or left for evaluation; the countDown and
	 * number-hiding timers check it on each tick and cancel.
	 */
	private boolean finished = false;

	/**
	 * Created while the activity is constructed on the main thread, so runnables posted here run
	 * on the UI thread, where timer callbacks must send all view changes.
	 */
	private Handler handler = new Handler();
	/**
	 * One point per round solved without a wrong tap; handed to Evaluation as pointsAB.
	 */
	private int points = 0;
	/**
	 * 1-based round counter; when stepForward raises it to 10, roundAndLevelManager sends the game
	 * to evaluation.
	 */
	private int round = 1;
	private int currentLevel = 1;

	/**
	 * Numbers for the current round, sorted ascending right after drawing.
	 */
	private List<Integer> listOfTODONr = new LinkedList<Integer>();
	/**
	 * Button positions 1–9 for the current round, paired by index with listOfTODONr, so the
	 * smallest number lands on the first position drawn.
	 */
	private List<Integer> listButtonsToPrint = new LinkedList<Integer>();
	/**
	 * Always assigned the same list object as listOfTODONr, so it reflects the sort and gives the
	 * order taps must follow.
	 */
	private List<Integer> ascendentNrs = new LinkedList<Integer>();

	private boolean goToEval = false;
	/**
	 * Set in onStop and cleared in onResume; only the number-hiding timer reads it, holding its
	 * count while paused.
	 */
	private boolean paused = false;
	/**
	 * Gate against rapid taps: onClick clears it and clickabilityOnTrueDelay restores it about 100
	 * ms later.
	 */
	private boolean clickability = true;

	private MediaPlayer beepMP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_a_b);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
		Menu.soundClass.unMuteSound();
		registerElements();
		makeAllBlocksInvisible();

	}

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

	@Override
	public void onBackPressed() {
		// Makes the countdown timers cancel at their next tick, since they keep running after the
		// activity closes.
		finished = true;
		Menu.soundClass.muteSound();
		finish();
		// return to Menu
		super.onBackPressed();
	}

	// Help and TimeCount

	private void makeAllBlocksInvisible() {
		btn1.setVisibility(Button.INVISIBLE);
		btn2.setVisibility(Button.INVISIBLE);
		btn3.setVisibility(Button.INVISIBLE);
		btn4.setVisibility(Button.INVISIBLE);
		btn5.setVisibility(Button.INVISIBLE);
		btn6.setVisibility(Button.INVISIBLE);
		btn7.setVisibility(Button.INVISIBLE);
		btn8.setVisibility(Button.INVISIBLE);
		btn9.setVisibility(Button.INVISIBLE);
	}

	public void onClick(View v) {

		// Taps that arrive while the gate is closed are dropped, the start button included.
		if (clickability) {
			clickability = false;
			clickabilityOnTrueDelay();
			Menu.soundClass.playClick();
			tvABRound.setVisibility(TextView.VISIBLE);

			switch (v.getId()) {
			case R.id.btnABStart:
				// The start button is never made clickable again; later countdowns only show
				// digits on it.
				btnStart.setClickable(false);
				countDown();
				break;
			case R.id.btnBlock1:
				// Passes the button's position and its label; the label still holds the number,
				// because hiding only changes the text colour.
				stepForward(1, btn1.getText().toString());
				break;
			case R.id.btnBlock2:
				stepForward(2, btn2.getText().toString());
				break;
			case R.id.btnBlock3:
				stepForward(3, btn3.getText().toString());
				break;
			case R.id.btnBlock4:
				stepForward(4, btn4.getText().toString());
				break;
			case R.id.btnBlock5:
				stepForward(5, btn5.getText().toString());
				break;
			case R.id.btnBlock6:
				stepForward(6, btn6.getText().toString());
				break;
			case R.id.btnBlock7:
				stepForward(7, btn7.getText().toString());
				break;
			case R.id.btnBlock8:
				stepForward(8, btn8.getText().toString());
				break;
			case R.id.btnBlock9:
				stepForward(9, btn9.getText().toString());
				break;
			}
		}
	}

	public void clickabilityOnTrueDelay() {
		final Timer timer = new Timer();
		TimerTask doAsynchronousTask = new TimerTask() {
			int ticks = 1;

			@Override
			public void run() {
				// The first run fires at once and only drops ticks to 0; the run 100 ms later
				// reopens the gate and cancels, giving about a 100 ms lockout.
				if (ticks == 0) {
					clickability = true;
					timer.cancel();
				}
				ticks--;
			}
		};
		timer.schedule(doAsynchronousTask, 0, 100);
	}

	public void countDownForWhitenningBlocks() {
		if (currentLevel == 1)
			whitinningBlocksCountdown = NRS_VISIBLE_IN_SEC_L1;
		else if (currentLevel == 2)
			whitinningBlocksCountdown = NRS_VISIBLE_IN_SEC_L2;
		else
			whitinningBlocksCountdown = NRS_VISIBLE_IN_SEC_L3;
		final Timer timer = new Timer();
		TimerTask doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				if (finished) {
					timer.cancel();
					return;
				}
				// Adding one before the decrement leaves the count unchanged for every paused
				// second, so the numbers stay shown until the activity resumes.
				if (paused)
					whitinningBlocksCountdown++;
				if (whitinningBlocksCountdown > 0)
					whitinningBlocksCountdown--;
				// once the countdown is over, hide the numbers
				if (whitinningBlocksCountdown == 0) {
					// Called on the timer thread; the method posts its view changes through
					// handler.
					ListShowWhiteBlocksOnly();
					timer.cancel();
				}
			}
		};
		timer.schedule(doAsynchronousTask, 0, 1000);

	}

	public void countDown() {
		// Called on the UI thread from onClick, so the label is set directly; for later rounds
		// stepForward has already advanced round.
		tvABRound.setText("Round " + round + " of 9");
		showStartButton();
		this.timeCount = COUNTDOWN;
		final Timer timer = new Timer();
		TimerTask doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				if(finished) {
					timer.cancel();
					return;
				}
				// Shows the value before decrementing, so the button reads 3, 2, 1 at 0, 1000 and
				// 2000 ms, and the third tick reaches 0 and starts the level.
				startButtonCountdown();
				if (timeCount > 0)
					timeCount--;
				if (timeCount == 0){
					hideDescription();
					levelStarter();
					timer.cancel();
				}
			}
		};
		timer.schedule(doAsynchronousTask, 0, 1000);

	}

	// **********************************************************************
	// LOGIC

	private void registerElements() {
		tvABRound = findViewById(R.id.tvABRound);
		btnStart = findViewById(R.id.btnABStart);
		tvABDescription = findViewById(R.id.tvABDescription);

		btn1 = findViewById(R.id.btnBlock1);
		btn2 = findViewById(R.id.btnBlock2);
		btn3 = findViewById(R.id.btnBlock3);
		btn4 = findViewById(R.id.btnBlock4);
		btn5 = findViewById(R.id.btnBlock5);
		btn6 = findViewById(R.id.btnBlock6);
		btn7 = findViewById(R.id.btnBlock7);
		btn8 = findViewById(R.id.btnBlock8);
		btn9 = findViewById(R.id.btnBlock9);

		btnStart.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);

	}

	// creates a steigende liste with values for the rounds on this level
	private void level3() {
		listOfTODONr = generateListForLevel(AMOUNT_BUTTONS_IN_L3);
		// Shares the list object rather than copying it, so the sort two lines down orders both
		// fields.
		ascendentNrs = listOfTODONr;
		listButtonsToPrint = generateListForLevel(AMOUNT_BUTTONS_IN_L3);
		Collections.sort(listOfTODONr);
		// Numbers are shown first, then the timer starts that later whitens them and enables taps.
		ListshowBlocksWithNumbers();
		countDownForWhitenningBlocks();
	}

	private void level2() {
		// Same steps as level3, with 7 numbers.
		listOfTODONr = generateListForLevel(AMOUNT_BUTTONS_IN_L2);
		ascendentNrs = listOfTODONr;
		listButtonsToPrint = generateListForLevel(AMOUNT_BUTTONS_IN_L2);
		Collections.sort(listOfTODONr);
		ListshowBlocksWithNumbers();
		countDownForWhitenningBlocks();
	}

	private void level1() {
		// Same steps as level3, with 5 numbers.
		listOfTODONr = generateListForLevel(AMOUNT_BUTTONS_IN_L1);
		ascendentNrs = listOfTODONr;
		listButtonsToPrint = generateListForLevel(AMOUNT_BUTTONS_IN_L1);
		Collections.sort(listOfTODONr);
		ListshowBlocksWithNumbers();
		countDownForWhitenningBlocks();
	}

	// Vergleich, ob richtig und Button nach Click nicht mehr klickbar
	private void stepForward(int btnNr, String strBtnTXT) {
		// Both sides are Integer objects; values 1–9 fall in the range that boxing maps to shared
		// cached instances, so == holds exactly when the numbers are equal.
		if (ascendentNrs.get(currentPositionInTODONrsArray) == (Integer
				.valueOf(strBtnTXT))) {
			makeUnclickableAndshowValueOfVisbleBlock(btnNr);
			currentPositionInTODONrsArray++;
			// Last number found in order: the round is won.
			if (ascendentNrs.size() == currentPositionInTODONrsArray) {
				currentPositionInTODONrsArray = 0;
				points++;
				round++;
				makeAllBlocksInvisible();
				// Picks the level for the new round before countDown starts it; after round 9 it
				// starts the 400 ms evaluation delay instead, and the countDown begun here is
				// cancelled at its 1000 ms tick because goToEvalActivity has set finished.
				roundAndLevelManager();
				countDown();
			}
		} else {
			// A wrong tap ends the round at once with no point, and the round still advances.
			currentPositionInTODONrsArray = 0;
			round++;
			makeAllBlocksInvisible();
			roundAndLevelManager();
			countDown();
		}
	}

	private void roundAndLevelManager() {
		// level you play now
		if (RNDS_IN_L1 >= round) {
			currentLevel = 1;
			// level you play now
		} else if (RNDS_IN_L1 + RNDS_IN_L2 >= round) {
			currentLevel = 2;
			// level you play now
		} else if (RNDS_IN_L1 + RNDS_IN_L2 + RNDS_IN_L3 >= round) {
			currentLevel = 3;
			// level you play no long
		} else {
			// round is now 10: hide the round label and leave for evaluation after a short delay.
			hideRoundTV();
			lagBeforeEval();

		}
	}

	private List<Integer> generateListForLevel(int anzahlZahlen) {
		List<Integer> myList = new LinkedList<Integer>();
		// Draws until the list holds the requested count of distinct values; repeats are rejected,
		// so a request for 9 needs every value from 1 to 9.
		while (myList.size() < anzahlZahlen) {
			int rdmNr = getRandomNR();
			if (myList.indexOf(rdmNr) == -1) {
				myList.add(rdmNr);
			}
		}
		return myList;
	}

	private int getRandomNR() {
		// Math.random() * 1000 lies in [0, 1000); % 9 gives [0, 9), +1 gives [1, 10), and the cast
		// truncates to 1–9. Example: 0.4567 gives 456.7, % 9 is 6.7, +1 is 7.7, so 7.
		return (int) (Math.random() * 1000 % AMOUNT_BUTTONS_IN_L3 + 1);

	}

	// Turns blocks on and shows right descriptions
	private void ListshowBlocksWithNumbers() {
		handler.post(new Runnable() {
			public void run() {
				Iterator<Integer> zahlenIterator = listOfTODONr.iterator();
				Iterator<Integer> blockNrIterator = listButtonsToPrint
						.iterator();

				// Both lists have the same length, so the number iterator runs out together with
				// the position iterator; positions come in random order, numbers in ascending
				// order.
				while (blockNrIterator.hasNext()) {
					currentBlockNr = blockNrIterator.next();
					currentNr = zahlenIterator.next();
					switch (currentBlockNr) {
					case 1:
						btn1.setTextColor(Color.BLACK);
						btn1.setText(currentNr + "");
						// Not clickable while numbers show, so no tap can count before they are
						// hidden.
						btn1.setClickable(false);
						btn1.setVisibility(Button.VISIBLE);
						break;
					case 2:
						btn2.setTextColor(Color.BLACK);
						btn2.setText(currentNr + "");
						btn2.setClickable(false);
						btn2.setVisibility(Button.VISIBLE);
					    break;
					case 3:
						btn3.setTextColor(Color.BLACK);
						btn3.setText(currentNr + "");
						btn3.setClickable(false);
						btn3.setVisibility(Button.VISIBLE);
					    break;
					case 4:
						btn4.setTextColor(Color.BLACK);
						btn4.setText(currentNr + "");
						btn4.setClickable(false);
						btn4.setVisibility(Button.VISIBLE);
					    break;
					case 5:
						btn5.setTextColor(Color.BLACK);
						btn5.setText(currentNr + "");
						btn5.setClickable(false);
						btn5.setVisibility(Button.VISIBLE);
					    break;
					case 6:
						btn6.setTextColor(Color.BLACK);
						btn6.setText(currentNr + "");
						btn6.setClickable(false);
						btn6.setVisibility(Button.VISIBLE);
						break;
					case 7:
						btn7.setTextColor(Color.BLACK);
						btn7.setText(currentNr + "");
						btn7.setClickable(false);
						btn7.setVisibility(Button.VISIBLE);
					    break;
					case 8:
						btn8.setTextColor(Color.BLACK);
						btn8.setText(currentNr + "");
						btn8.setClickable(false);
						btn8.setVisibility(Button.VISIBLE);
					    break;
					case 9:
						btn9.setTextColor(Color.BLACK);
						btn9.setText(currentNr + "");
						btn9.setClickable(false);
						btn9.setVisibility(Button.VISIBLE);
					    break;
					}
				}
			}
		});
	}

	private void makeUnclickableAndshowValueOfVisbleBlock(int btnNr) {
		// Black text shows the tapped number again, and making the button unclickable stops the
		// same block from being counted twice.
		switch (btnNr) {
		case 1:
			btn1.setTextColor(Color.BLACK);
			btn1.setClickable(false);
			break;
		case 2:
			btn2.setTextColor(Color.BLACK);
			btn2.setClickable(false);
			break;
		case 3:
			btn3.setTextColor(Color.BLACK);
			btn3.setClickable(false);
			break;
		case 4:
			btn4.setTextColor(Color.BLACK);
			btn4.setClickable(false);
			break;
		case 5:
			btn5.setTextColor(Color.BLACK);
			btn5.setClickable(false);
			break;
		case 6:
			btn6.setTextColor(Color.BLACK);
			btn6.setClickable(false);
			break;
		case 7:
			btn7.setTextColor(Color.BLACK);
			btn7.setClickable(false);
			break;
		case 8:
			btn8.setTextColor(Color.BLACK);
			btn8.setClickable(false);
			break;
		case 9:
			btn9.setTextColor(Color.BLACK);
			btn9.setClickable(false);
			btn9.setVisibility(Button.VISIBLE);
			break;
		default:
			break;
		}
		return;
	}

	// no animation function
	@SuppressWarnings("unused")
	private void showBlockWithANumber() {
		handler.post(new Runnable() {
			public void run() {
				// Shows only the single block held in currentBlockNr and currentNr, without
				// changing its text colour.
				switch (currentBlockNr) {
				case 1:
					btn1.setText(currentNr + "");
					btn1.setClickable(false);
					btn1.setVisibility(Button.VISIBLE);
					break;
				case 2:
					btn2.setText(currentNr + "");
					btn2.setClickable(false);
					btn2.setVisibility(Button.VISIBLE);
					break;
				case 3:
					btn3.setText(currentNr + "");
					btn3.setClickable(false);
					btn3.setVisibility(Button.VISIBLE);
					break;
				case 4:
					btn4.setText(currentNr + "");
					btn4.setClickable(false);
					btn4.setVisibility(Button.VISIBLE);
					break;
				case 5:
					btn5.setText(currentNr + "");
					btn5.setClickable(false);
					btn5.setVisibility(Button.VISIBLE);
					break;
				case 6:
					btn6.setText(currentNr + "");
					btn6.setClickable(false);
					btn6.setVisibility(Button.VISIBLE);
					break;
				case 7:
					btn7.setText(currentNr + "");
					btn7.setClickable(false);
					btn7.setVisibility(Button.VISIBLE);
					break;
				case 8:
					btn8.setText(currentNr + "");
					btn8.setClickable(false);
					btn8.setVisibility(Button.VISIBLE);
					break;
				case 9:
					btn9.setText(currentNr + "");
					btn9.setClickable(false);
					btn9.setVisibility(Button.VISIBLE);
					break;
				}
			}
		});

	}

	private void ListShowWhiteBlocksOnly() {
		handler.post(new Runnable() {
			public void run() {
				Iterator<Integer> blockNrIterator = listButtonsToPrint
						.iterator();

				while (blockNrIterator.hasNext()) {
					currentBlockNr = blockNrIterator.next();
					switch (currentBlockNr) {
					case 1:
						// The labels keep their numbers, which stepForward later reads, while only
						// the colour turns white and the buttons become tappable.
						btn1.setTextColor(Color.WHITE);
						btn1.setClickable(true);
						btn1.setVisibility(Button.VISIBLE);
						break;
					case 2:
						btn2.setTextColor(Color.WHITE);
						btn2.setClickable(true);
						btn2.setVisibility(Button.VISIBLE);					
						break;
					case 3:
						btn3.setTextColor(Color.WHITE);
						btn3.setClickable(true);
						btn3.setVisibility(Button.VISIBLE);
						break;
					case 4:
						btn4.setTextColor(Color.WHITE);
						btn4.setClickable(true);
						btn4.setVisibility(Button.VISIBLE);
						break;
					case 5:
						btn5.setTextColor(Color.WHITE);
						btn5.setClickable(true);
						btn5.setVisibility(Button.VISIBLE);
						break;
					case 6:
						btn6.setTextColor(Color.WHITE);
						btn6.setClickable(true);
						btn6.setVisibility(Button.VISIBLE);
						break;
					case 7:
						btn7.setTextColor(Color.WHITE);
						btn7.setClickable(true);
						btn7.setVisibility(Button.VISIBLE);
						break;
					case 8:
						btn8.setTextColor(Color.WHITE);
						btn8.setClickable(true);
						btn8.setVisibility(Button.VISIBLE);
						break;
					case 9:
						btn9.setTextColor(Color.WHITE);
						btn9.setClickable(true);
						btn9.setVisibility(Button.VISIBLE);
						break;
					}
				}
			}
		});

	}

	public void hideDescription() {
		handler.post(new Runnable() {
			public void run() {
				tvABDescription.setVisibility(TextView.INVISIBLE);

			}
		});

	}

	public void hideRoundTV() {
		handler.post(new Runnable() {
			public void run() {
				tvABRound.setVisibility(TextView.INVISIBLE);
			}
		});
	}

	public void startButtonCountdown() {
		// Copies timeCount before posting, because the timer thread decrements it right after this
		// call and the UI thread would otherwise read the lower value.
		final int count = timeCount;
		handler.post(new Runnable() {
			public void run() {
				btnStart.setText(count + "");
			}
		});
	}

	public void hideStartButton() {
		handler.post(new Runnable() {
			public void run() {
				btnStart.setVisibility(Button.INVISIBLE);
			}
		});
	}

	public void showStartButton() {
		handler.post(new Runnable() {
			public void run() {
				btnStart.setVisibility(Button.VISIBLE);
			}
		});
	}

	public void lagBeforeEval() {
		final Timer timer = new Timer();
		TimerTask doAsynchronousTask = new TimerTask() {
			int ticks = 1;

			@Override
			public void run() {
				// The first run only drops ticks to 0; the run 400 ms later opens evaluation and
				// cancels.
				if (ticks == 0) {
					goToEvalActivity();
					timer.cancel();
				}
				ticks--;
			}
		};
		timer.schedule(doAsynchronousTask, 0, 400);

	}

	private void goToEvalActivity() {
		Intent intent = new Intent(this, Evaluation.class);
		// Evaluation receives which game was played and the points scored.
		intent.putExtra("evaluationOf", "ab");
		intent.putExtra("pointsAB", points);
		startActivity(intent);
		// Lets the running timers cancel at their next tick before the activity finishes.
		finished = true;
		finish();
	}

	public void levelStarter() {
		handler.post(new Runnable() {
			public void run() {
				btnStart.setVisibility(Button.INVISIBLE);
				// currentLevel is only ever set to 1, 2 or 3, by roundAndLevelManager before this
				// countdown started.
				if (currentLevel == 1) {
					level1();
				} else if (currentLevel == 2) {
					level2();
				} else if (currentLevel == 3) {
					level3();
				} else {
					lagBeforeEval();
				}
			}

		});
	}
}
