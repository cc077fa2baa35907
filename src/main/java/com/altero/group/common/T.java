/*
 * Holds the game's UI text as final instance fields of a JTextHolder subclass. Nearly every string
 * is English; only two messages choose between two texts using en. create passes the language code
 * to setupLang and then constructs the instance, and en is read from the inherited lang field
 * during that construction. loading builds the progress label from a fixed prefix and the percent.
 */
package com.altero.group.common;

import com.s.m.future.text.JText;
import com.s.m.future.text.JTextHolder;

public class T extends JTextHolder {
	/** true khi dùng ngôn ngữ English */
	public final boolean en = lang.equals("en");

	public final String STR_NONAME = "[Unknown]";
	public final String STR_CASH_SHOP_TITLE = "Cash shop";
	public final String STRING_STYLE_ENDLESS = "Endless";
	public final String STRING_STYLE_ADS = "Free";
	public final String arlert_full_mana = "mana fulled";
	public final String str_level_info_upgrade = "Level : ";
	public final String str_stage_info_upgrade = "Stage : " ;
	public final String str_chapter_info_upgrade = "Chapter : " ;
	public final String str_confirm_buy_mana = "Do you want to buy mana potion ?";
	public final String str_confirm_exit_game = "Do you want to exit game?";
	public final String str_watching_video_ads_error = "Out off Service .Please try again later";
	public final String str_disconnected_recomment_connect = "No internet connection was found. Please try again later";
	public final String str_not_login_google_recomment_connect = "Please login google+ account.";
	/**
	 * Only this field and the next one depend on en. Every other string stays the same whatever
	 * the language.
	 */
	public final String message_cannot_readfile_excel = en ? "Cannot read excel file about level values": "L\u00e1\u00bb\u2014i \u00c4\u2018\u00e1\u00bb\ufffdc file excel";
	public final String message_cannot_found_key = en ? "The need key does not available": "M\u00c3\u00a3 kh\u00c3\u00b4ng t\u00e1\u00bb\u201cn t\u00e1\u00ba\u00a1i"; 
	public final String name_button_sound_setting = "Sound";
	public final String name_button_music_setting = "Music";
	public final String name_button_vibration_setting = "Vibration";
	public final String name_button_touchpad_setting = "Touch Pad";
	
	
	/**
	 * Four story passages, kept in the order they are meant to be shown.
	 */
	public final String[] stories = {"Far far away… there is a beautiful place called Dragon kingdom where dragons live in peace and happy together…",
							"Until one day… the peace of Dragon kingdom is broken by the attack of the Dark Legion…",
							"They ruined everything and enslaved the dragons… pushed the dragon race into perdition…",
							"Now the son of the Dragon king, Thorn who has survived in the attack of Dark Legion begins his revenge to free the Dragon race once again…"}; 
	public final String rate_dialog_yes_no_title = "Rate";
	public final String rate_dialog_yes_no_remind = "Not this time!";
	public final String rate_dialog_yes_no_yes = "Rate it now!";
	public final String rate_dialog_yes_no_No = "No,Thanks!";
	public final String rate_dialog_yes_no_message = "It's seem that you love our game. Could you please rate this game?";
	/**
	 * Begins with a newline, so it can be appended straight after another message and start on a
	 * new line.
	 */
	public final String rate_dialog_exit_message = "\nPlease review 5 stars to make the game more better!" ; 
	public final String MISSION_STR_REWARD= "Reward :";
	public final String[] SMS_STYLE_MONEY= new String[] { "Eggs","Diamonds",""};
	public final String str_save_me_video_sucess = "You are spawned";
	public static T create(String lang) {
		// setupLang runs before construction because en reads the inherited lang inside the
		// constructor.
		setupLang(lang);
		return new T();
	}

	public com.badlogic.gdx.utils.StringBuilder loading(int percent) {
		// The prefix and the percent go to JText.builderTmp, which returns a libGDX StringBuilder
		// instead of a new String.
		return JText.builderTmp("Loading ", percent);
	}
}
