package com.altero.group.angrydragon.desktop;

import com.altero.group.angrydragon.scene.JGUIHighScoreScene;
import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Stand-in for the phone platform (store, leaderboard, dialogs, exit) on the desktop. The store
 * answers every purchase unpaid; the leaderboard is the scores submitted on this machine, kept in
 * the local file "leaderboard", one per line; the yes/no dialog prints its question and answers
 * no; the interstitial ad shows nothing and goes on at once; a web or store page is not opened,
 * its address is printed. Other ads, analytics and Facebook keep NativeFlatform's no-op defaults.
 */
public class DesktopFlatform extends NativeFlatform {
	public DesktopFlatform() {
		super(RunSpecific.Platform.Desktop);
	}

	@Override
	public void onExit() {
		Gdx.app.exit();
	}

	@Override
	public void runUIThread(Runnable pRun) {
		Gdx.app.postRunnable(pRun);
	}

	/**
	 * There is no ad to show: goes straight on with what follows it.
	 */
	@Override
	public void showAdcolonyInteritial(Runnable pRun) {
		pRun.run();
	}

	@Override
	public void openWeb(String URL_) {
		System.out.println("open " + URL_);
	}

	@Override
	public void showMessage(String mess) {
		System.out.println(mess);
	}

	@Override
	public void showDialogYesNo(String pTitle, String pMessage, String pYes, String pNo, String redmine, Runnable pOk,
			Runnable pCancel) {
		System.out.println(pTitle + ": " + pMessage + " -> " + pNo);
		pCancel.run();
	}

	/**
	 * True when any network interface of this machine other than loopback is up.
	 */
	@Override
	public boolean isInternetConnected() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();
				if (networkInterface.isUp() && !networkInterface.isLoopback()) {
					return true;
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void purchase(String pakage_, InputResultPurchase inputResultPurchase_) {
		inputResultPurchase_.purchase("no store on the desktop");
	}

	@Override
	public void submitScore(long pScore) {
		Gdx.files.local("leaderboard").writeString(pScore + "\n", true);
	}

	@Override
	public void getScoreS(JGUIHighScoreScene.HighScoreCallBack iHighscoreCallBack, String id, int span, int collection,
			int maxResults) {
		ArrayList<Long> scores = scores();
		for (int i = 0; i < scores.size() && i < maxResults; i++) {
			iHighscoreCallBack.result("" + (i + 1), G.config.strNameUser, clock(scores.get(i)));
		}
		iHighscoreCallBack.complete();
	}

	@Override
	public void getScoreSPlayerCurrent(final JGUIHighScoreScene.HighScoreCallBack iHighscoreCallBack, String id, int span,
			int collection) {
		final ArrayList<Long> scores = scores();
		// Answered on the next frame, as a phone answers later: the high score scene asks from
		// create() and shows the player's card only once it is in the scene manager.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Every score here is this player's, so the best one ranks first.
				if (!scores.isEmpty()) {
					iHighscoreCallBack.result("1", G.config.strNameUser, clock(scores.get(0)), "");
				}
				iHighscoreCallBack.complete();
			}
		});
	}

	/** The submitted scores, best first. */
	private ArrayList<Long> scores() {
		ArrayList<Long> scores = new ArrayList<Long>();
		FileHandle leaderboard = Gdx.files.local("leaderboard");
		if (leaderboard.exists()) {
			for (String line : leaderboard.readString().split("\n")) {
				if (!line.isEmpty()) {
					scores.add(Long.parseLong(line));
				}
			}
		}
		Collections.sort(scores, Collections.reverseOrder());
		return scores;
	}

	/** A score in milliseconds as minutes:seconds, the form the high score table shows. */
	private static String clock(long score) {
		long seconds = score / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
