/*
 * Holds the platform value and default hooks for native services: social requests, ads, purchases,
 * dialogs, web views and leaderboards. Most methods here have empty bodies. isInternetConnected
 * and hasVideoReward return false, and fbRequest and fbPublish never call their handler.
 */
package com.altero.group.common;

import com.divmob.jarvis.android.shared.JAFbRequestHandler;
import com.altero.group.angrydragon.scene.JGUIHighScoreScene;

import java.util.HashMap;

public class NativeFlatform {
	public final RunSpecific.Platform platform;

	public NativeFlatform(RunSpecific.Platform platform_) {
		this.platform = platform_;
	}

	public RunSpecific.Platform getPlatform() {
		return platform;
	}

	public void faceBookPublic(String urlImage_, String title_, String comment_) {

	}

	public void moreGame(String url_) {
		
	}
	public void vibrate() {

	}
	public void showMessage(String mess) {
		
	}
	public void vibrate(long time) {

	}

	public void onExit() {

	}

	public interface InputResultPurchase {
		void purchase(String result);
	}

	public void purchase(String pakage_, InputResultPurchase inputResultPurchase_) {

	}

	public void inventoryPurchase() {

	}

	public void showDialogYesNo(String pTitle, String pMessage, String pYes, String pNo, String redmine,
			Runnable pOk, Runnable pCancel) {

	}

	
	/**
	 * Defaults to false, so callers that check the connection treat this platform as offline.
	 */
	public boolean isInternetConnected() {
		return false;
	}

	public void fbRequest(String fql, JAFbRequestHandler handler) {

	}

	public void fbPublish(String name, String caption, String description, String link, String picture,
			JAFbRequestHandler handler) {
	}

	public void analytic(String eventName, HashMap<String, String> paramsMap, Object... params) {
		
	}

	/**
	 * Turns alternating key and value arguments into a string map and passes it, together with the
	 * raw params, to the overridable analytic. A trailing key without a value is left out of the
	 * map. For example, ("level", 3, "mode") gives {level=3}.
	 */
	public final void analytic(String eventName, Object... params) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		for (int i = 0; i < params.length; i += 2) {
			if (i + 1 < params.length) {
				paramsMap.put(params[i].toString(), params[i + 1].toString());
			}
		}
		analytic(eventName, paramsMap, params);
	}
	

	public void runUIThread(Runnable pRun) {

	}
	 public void hideFloatingAds() {

	}

	 public void showAdsFloatingAds() {
		
		}

	 public void showPopupAds() {

	
	}

	public void showrewardVideo(String cbLocation, Runnable pRunOK, Runnable pRunFailt, Runnable pRunClose) {
		
	}
	public void showFullScreen() {
		
	
	}
	public void showAdcolonyInteritial(Runnable pRun) {
		
	}
	public void showBanner() {
		
	}
	public void hideBanner() {

	}
	public void showOffer() {

	}
	public void runAffterCreate() {
		
	}
	public void loadWebBrown(String fileUrl_, boolean isOnline) {
		
	}
	public void openWeb(String URL_) {
		

	}
	 public boolean hasVideoReward(String cbLocation) {
		return false;

	}
	 public void showLeaderBoard() {
		
	}
	 public void getScoreS(JGUIHighScoreScene.HighScoreCallBack iHighscoreCallBack, String id, int span, int collection, int maxResults) {
		
	}
	 public void getScoreSPlayerCurrent(JGUIHighScoreScene.HighScoreCallBack iHighscoreCallBack, String id, int span, int collection) {
		
	}
	 public void submitScore(long pScore) {
		
	}
	
	
}
