/*
 * Shows the end-of-game result for one of six mini-games, chosen by the "evaluationOf" string
 * extra in the launching intent. onCreate wires the views, then selectEval passes the extras
 * bundle to one evaluate method, which reads that game's points and writes the result text into
 * tvResult. CTB, RTW and CT compare the score with a high score kept in SharedPreferences and
 * overwrite it when beaten, while CC, AB and FTN get a fixed rating label for 0 to 9 points. A
 * timer shows the text and buttons after a short delay, and retry restarts the same game using the
 * stored key.
 */
package de.quarotro.braintraininggames;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Evaluation extends Activity implements View.OnClickListener {

	// final variables for sharedPreferences
	final String KEYCTB = "speicherPreferencesCTB";
	final String KEYRTW = "speicherpreferencesRTW";
	final String KEYCT = "speicherpreferencesCT";

	TextView tvResult;
	Button btnBackToMenu;
	Button btnRetry;

	/**
	 * Set by selectEval and later read by retryGame, so selectEval must run before any retry click
	 * is handled.
	 */
	String currentGame;

	/**
	 * Reassigned by whichever evaluate method runs, so it points at that game's own preferences
	 * file.
	 */
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	
	
	/**
	 * Created during activity construction on the main thread, so posted runnables run on the UI
	 * thread, as the view changes from the timer need.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
		tvResult = findViewById(R.id.tvResult);
		btnBackToMenu = findViewById(R.id.btnBackToMenu);
		btnBackToMenu.setOnClickListener(this);
		btnRetry = findViewById(R.id.btnRetry);
		btnRetry.setOnClickListener(this);
		// Runs before the reveal is scheduled, so the result text is already set when the views
		// become visible.
		selectEval();
		
		makeBtnsAndTVVisble();
	}

	public void makeBtnsAndTVVisble(){
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			// With a period of 500 ms and no initial delay, the first run only lowers countdown
			// from 1 to 0; the second run, about 500 ms later, reveals the views and cancels the
			// timer.
			int countdown = 1;
			@Override
			public void run() {
				if(this.countdown == 0){
					// Timer tasks run on a background thread, so the visibility changes go through
					// the main-thread handler instead of touching the views here.
					makeBtnsAndTVVisbleViaHandler();
					timer.cancel();
				}
				this.countdown--;
				
			}
		}, 0, 500);
	}
	
	public void makeBtnsAndTVVisbleViaHandler(){
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				tvResult.setVisibility(View.VISIBLE);
				btnBackToMenu.setVisibility(View.VISIBLE);
				btnRetry.setVisibility(View.VISIBLE);
			}
		});
	}
	
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * @return name of activity were the player was
	 */
	private String fromWhichActivity() {
		return getIntent().getExtras().getString("evaluationOf");
	}

	private void selectEval() {
		Bundle evalBundle = this.getIntent().getExtras();

		currentGame = fromWhichActivity();

		// Only "ctb" skips the interstitial ad call. A key matching no case leaves tvResult
		// unchanged.
		switch (currentGame) {
		case "ctb":
			evaluateCTB(evalBundle);
			break;
		case "cc":
			// ad
			Menu.adclass.doInterstitialAD();
			evaluateCC(evalBundle);
			break;
		case "ab":
			// ad
			Menu.adclass.doInterstitialAD();
			evaluateAB(evalBundle);
			break;
		case "rtw":
			// ad
			Menu.adclass.doInterstitialAD();
			evaluateRTW(evalBundle);
			break;
		case "ftn":
			// ad
			Menu.adclass.doInterstitialAD();
			evaluateFTN(evalBundle);
			break;
		case "ct":
			// ad
			Menu.adclass.doInterstitialAD();
			evaluateCT(evalBundle);
			break;
		}
	}

	/**
	 * starts the game the player came from again and closes the evaluation
	 */
	private void retryGame(){
		// Each intent carries no extras, so the game starts fresh. finish() closes this result
		// screen after the game starts.
		switch (currentGame) {
		case "ctb":
			startActivity(new Intent(this, GameCTB.class));
			finish();
			break;
		case "cc":
			startActivity(new Intent(this, GameCC.class));
			finish();
			break;
		case "ab":
			startActivity(new Intent(this, GameAB.class));
			finish();
			break;
		case "rtw":
			startActivity(new Intent(this, GameRTW.class));
			finish();
			break;
		case "ftn":
			startActivity(new Intent(this, GameFTN.class));
			finish();
			break;
		case "ct":
			startActivity(new Intent(this, GameCT.class));
			finish();
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Sound is unmuted before the click plays, so the click is heard even if sound was muted
		// during the game.
		Menu.soundClass.unMuteSound();
		Menu.soundClass.playClick();
		// Any view other than btnRetry, which here means the menu button, only finishes this
		// activity and does not reload the ad.
		if (v.getId() == R.id.btnRetry) {
			Menu.adclass.reloadINterstatialAd();
			retryGame();
		} else {
			finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Reloads the ad before leaving, as a retry click does.
		Menu.adclass.reloadINterstatialAd();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Result of the CC game
	 * 
	 * @param evalBundle
	 */
	private void evaluateCC(Bundle evalBundle) {
		// string for rating
		String evalRating;

		// A missing key gives 0 points, which rating turns into the lowest label. For example, 7
		// points yields "Rating: Good".
		int pointsCC = evalBundle.getInt("pointsCC", 0);
		evalRating = rating(pointsCC);

		tvResult.setText("Game over! You finished with " + pointsCC
				+ " of 9 correct rounds." + evalRating);
	}

	/**
	 * Result of the AB game
	 * 
	 * @param evalBundle
	 */
	private void evaluateAB(Bundle evalBundle) {
		int pointsAB = evalBundle.getInt("pointsAB", 0);

		// string for rating
		String evalRating;
		evalRating = rating(pointsAB);
		tvResult.setText("Game over! You finished with " + pointsAB
				+ " of 9 correct rounds." + evalRating);
	}

	/**
	 * Result of the FTN game
	 * 
	 * @param evalBundle
	 */
	private void evaluateFTN(Bundle evalBundle) {
		int pointsFTN = evalBundle.getInt("pointsFTN", 0);

		// string for rating
		String evalRating;

		evalRating = rating(pointsFTN);
		tvResult.setText("Game over! You finished with " + pointsFTN
				+ " of 9 correct rounds." + evalRating);

	}

	/**
	 * Result of the RTW game
	 * 
	 * @param evalBundle
	 */
	private void evaluateRTW(Bundle evalBundle) {
		int pointsRTW = evalBundle.getInt("pointsRTW", 0);
		// These defaults are shown in place of the word lists when the game did not send them.
		String rtwListRemaining = evalBundle.getString("rtwListRemaining",
				"nothing");
		String rtwRightWordsEntered = evalBundle.getString(
				"rtwRightWordsEntered", "No correct word entered");

		// string (s) for better output
		String sAddPointsRTW;
		String sAddlastScoreHighRTW;

		// Any count except 1 takes the plural, so 0 shows "0 correct words" and 1 shows "1 correct
		// word".
		if (pointsRTW != 1) {
			sAddPointsRTW = "s";
		} else {
			sAddPointsRTW = "";
		}

		preferences = getSharedPreferences(KEYRTW, MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// An empty store gives 0, so any first score above zero becomes the new high score.
		int lastHighscoreRTW = preferences.getInt(KEYRTW, 0);

		if (lastHighscoreRTW != 1) {
			sAddlastScoreHighRTW = "s";
		} else {
			sAddlastScoreHighRTW = "";
		}

		// The test is strictly greater, so matching the stored score falls to the else branch and
		// writes nothing.
		if (pointsRTW > lastHighscoreRTW) {

			// Überprüfung ob neuer Highscore
			tvResult.setText("New high score! You finished with " + pointsRTW
					+ " correct word" + sAddPointsRTW + ".\n"
					+ "Correct words: " + rtwRightWordsEntered
					+ "\nRemaining words: " + rtwListRemaining);

			// This reads the same bundle key again, so it stores the value already held in
			// pointsRTW. commit writes synchronously before the method returns.
			preferencesEditor.putInt(KEYRTW, evalBundle.getInt("pointsRTW", 0));
			preferencesEditor.commit();

		} else{
			tvResult.setText("You finished with " + pointsRTW + " correct word"
					+ sAddPointsRTW + ".\n" + "The high score is "
					+ lastHighscoreRTW + " correct word" + sAddlastScoreHighRTW
					+ ".\n" + "Your correct words: " + rtwRightWordsEntered
					+ "\nRemaining words: " + rtwListRemaining);
		}
	}

	/**
	 * Result of the CTB game
	 * 
	 * @param evalBundle
	 */
	private void evaluateCTB(Bundle evalBundle) {
		// string (s) for inflection
		String sAddPoints;
		String sAddLastScoreHigh;

		int pointsCTB = evalBundle.getInt("pointsCTB", 0);

		if (pointsCTB != 1) {
			sAddPoints = "s";
		} else {
			sAddPoints = "";
		}

		// Each key names both the preferences file and the int entry inside it.
		preferences = getSharedPreferences(KEYCTB, MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		int lastHighscore = preferences.getInt(KEYCTB, 0);

		if (lastHighscore != 1) {
			sAddLastScoreHigh = "s";
		} else {
			sAddLastScoreHigh = "";
		}

		// Unlike RTW and CT, an equal score gets its own message here instead of the plain
		// game-over text.
		if (pointsCTB > lastHighscore) {

			// Überprüfung ob neuer Highscore
			tvResult.setText("New high score!\n" + "Congratulation, you collected "
					+ pointsCTB + " button" + sAddPoints
					+ ". So you beat the last high score of " + lastHighscore
					+ " collected button" + sAddLastScoreHigh + "!");

			preferencesEditor.putInt(KEYCTB, evalBundle.getInt("pointsCTB", 0));
			preferencesEditor.commit();

		} else if (pointsCTB == lastHighscore) {
			// sAddPoints serves both counts because in this branch the score equals the high
			// score.
			tvResult.setText("Game over! \n" + "You have collected exactly as many button"
					+ sAddPoints + " as in the high score.\n" + "You finished the game with "
					+ pointsCTB + " collected button" + sAddPoints + ".");
		} else {
			tvResult.setText("Game over! You have collected " + pointsCTB
					+ " button" + sAddPoints + ".\n"
					+ "The high score is " + lastHighscore + " collected button"
					+ sAddLastScoreHigh + ".");
		}
	}

	/**
	 * Result of the CT game
	 * 
	 * @param evalBundle
	 */
	private void evaluateCT(Bundle evalBundle) {

		// string (s) for inflection
		String sAddPoints = "";
		String sAddLastScoreHigh = "";

		int pointsCT = evalBundle.getInt("pointsCT", 0);
		int minusPointsCT = evalBundle.getInt("minusPointsCT", 0);
		// The net score is correct answers minus penalty points. For example, 5 correct with 4
		// minus points gives 1.
		int pointsWithoutDec = pointsCT - minusPointsCT;
		int wrongAnswers;

		// Both 1 and -1 stay singular. For example, 3 correct with 4 minus points gives "-1
		// point".
		if (pointsWithoutDec != 1 && pointsWithoutDec != -1) {
			sAddPoints = "s";
		}

		// Each wrong answer is counted as 2 minus points, and integer division drops any
		// remainder. For example, 6 gives 3 wrong answers and 5 gives 2.
		wrongAnswers = minusPointsCT / 2;

		String sAddWrongAnswers = "";
		if (wrongAnswers != 1) {
			sAddWrongAnswers = "s";
		}

		preferences = getSharedPreferences(KEYCT, MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		// With the default of 0, a zero or negative net score never beats an empty store.
		int lastHighscore = preferences.getInt(KEYCT, 0);

		if (lastHighscore != 1) {
			sAddLastScoreHigh = "s";
		}

		if (pointsWithoutDec > lastHighscore) {

			// Überprüfung ob neuer Highscore
			tvResult.setText("New high score!\n"
							+ "You finished the game with " + pointsWithoutDec + " point"
							+ sAddPoints + "\n" + "You have " + pointsCT
							+ " correct and " + wrongAnswers + " wrong answer" + sAddWrongAnswers
							+ ". So you beat the last high score of "
							+ lastHighscore + " point" + sAddLastScoreHigh
							+ "!");

			// The net score is stored, not pointsCT, so later runs compare net against net.
			preferencesEditor
					.putInt(KEYCT, pointsWithoutDec);
			preferencesEditor.commit();

		} else {

			tvResult.setText("Game over!\n" + "You finished the game with " + pointsWithoutDec
							+ " point" + sAddPoints + "\n" + "You have "
							+ pointsCT + " correct and " + wrongAnswers + " wrong answer"
							+ sAddWrongAnswers + ". The high score is " + lastHighscore
							+ " point" + sAddLastScoreHigh + "!");
		}
	}

	/**
	 * Rating for methods CC, AB, FTN
	 * 
	 * @param points
	 * @return string with rating
	 */

	private String rating(int points) {
		String evalRating;
		// Only exact values from 0 to 9 match. Any other value gets "no rating" without the
		// leading blank lines, so it is joined straight onto the sentence, giving for example
		// "...rounds.no rating".
		switch (points) {
		case 9:
			evalRating = "\n\nRating: Perfect\n";
			break;
		case 8:
			evalRating = "\n\nRating: Very good\n";
			break;
		case 7:
			evalRating = "\n\nRating: Good\n";
			break;
		case 6:
			evalRating = "\n\nRating: Okay\n";
			break;
		case 5:
			evalRating = "\n\nRating: Average\n";
			break;
		case 4:
			evalRating = "\n\nRating: Could be better\n";
			break;
		case 3:
			evalRating = "\n\nRating: Not good\n";
			break;
		case 2:
			evalRating = "\n\nRating: Bad\n";
			break;
		case 1:
			evalRating = "\n\nRating: Very bad\n";
			break;
		case 0:
			evalRating = "\n\nRating: Absolutely bad\n";
			break;
		default:
			evalRating = "no rating";
		}
		return evalRating;
	}
}
