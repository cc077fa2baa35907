/*
 * Holds the player's game state in one object: sound, music, vibration, vote, ads and tutorial
 * flags, selected gun, magic, character and pet, upgrade levels, map progress, gold and diamonds,
 * Save Me costs, mission counters and Facebook cache fields. Most numeric progress sits in
 * JEncryptedInteger wrappers and is reached only through get, set, increase or decrease calls made
 * by these accessors. The constructor runs init, which fills every wrapper array with starting
 * values and builds the 17 DataMission records. It extends JLocalSaving and overrides its loaded
 * hook only to defer to the superclass.
 */
package com.altero.group.common;

import com.altero.group.angrydragon.DataMission;
import com.s.m.future.crypto.JEncryptedInteger;
import com.s.m.future.localsaving.model.JLocalSaving;

import java.util.ArrayList;

public class Config extends JLocalSaving

{
	//settings game
	private boolean musicEnable = true;
	private boolean enableTouch = true;
	private boolean enableVote = true;

	private boolean soundEnable = true;
	private boolean isFirstGame = true;
	private boolean isTutorialComplete = false;
	private boolean isShowAds = true;
	private boolean isVote = true;
	private boolean isVoteInGame = true;
	private boolean isFinishMenuTutorial = false;
	
	private boolean isFinishMapTutorial = false;
	private boolean isFinishInGameTutorial = false;
	private boolean isFinishUpgrade1Tutorial = false;
	private boolean isFinishUpgrade2Tutorial = false;
	private boolean vibrateEnable = true;
	private int numberOpenGame = 0;
	
	private int selectedIDTabGun = 0;
	private int selectedIDTabMagicLava = 0;
	/**
	 * Default tab ids 3 and 6 match the first thunder and kame slots in
	 * level_special_skill_player, whose groups start at 0, 3 and 6.
	 */
	private int selectedIDTabMagicThunder = 3;
	private int selectedIDTabMagicKame = 6;
	private int selectedIDMC = 0;
	/**
	 * Starts at -1. getLevelPowerPets answers any negative id with 0 rather than indexing the
	 * array.
	 */
	private int selectedIDPet = -1;
	//endless
	private long timeEndless = 0;
	
	/**
	 * Nine slots in three groups of three: lava at 0 to 2, thunder at 3 to 5 and kame at 6 to 8,
	 * as read by getLevelLava, getLevelThunder and getLevelKame.
	 */
	private JEncryptedInteger[] level_special_skill_player = new JEncryptedInteger[9];
	private JEncryptedInteger[] level_weapon_player = new JEncryptedInteger[8];
	private JEncryptedInteger level_player = new JEncryptedInteger(0);
	private JEncryptedInteger exp_current_player = new JEncryptedInteger(0);
	private JEncryptedInteger[] level_power_mcs = new JEncryptedInteger[3];
	private JEncryptedInteger[] level_power_pets = new JEncryptedInteger[3];
	
	//start map level
	private JEncryptedInteger level_map = new JEncryptedInteger(0);
	/**
	 * One entry per map level, indices 0 to 24, all starting at 0. An index outside that range
	 * throws ArrayIndexOutOfBoundsException in the accessors.
	 */
	private JEncryptedInteger[] start_level_map = new JEncryptedInteger[25];
	
	/**
	 * Save Me cost pair. getDiamonSaveMe returns current, and preview keeps the value before it so
	 * increaseDiamonSaveMe can step the sequence.
	 */
	private JEncryptedInteger diamonSaveMeCurrent = new JEncryptedInteger(1);
	private JEncryptedInteger diamonSaveMePreview = new JEncryptedInteger(1);
	
	private JEncryptedInteger timesSaveMeInTheDay = new JEncryptedInteger(1);
	private JEncryptedInteger timesCompleteLevel = new JEncryptedInteger(0);
	private JEncryptedInteger timesPlayEndlessMission = new JEncryptedInteger(0);

	//facebook
	public boolean  loggedInFacebook = false;
	public String   userFacebookUid = "";
	public JEncryptedInteger shareFacebook = new JEncryptedInteger(0);

	//Save friends info cache.
	public long lastFriendsCheck = 0;
	public long lastGetFriends = 0;
	public ArrayList<MyFb.FriendInfo> allFriends = new ArrayList<MyFb.FriendInfo>(); // All friends.
	public ArrayList<MyFb.FriendInfo> friendsPlayed = new ArrayList<MyFb.FriendInfo>(); // Friends played.
	public int divUid = 0; // Div friend for upload.

	// Last submit.
	public long  lastSubmitConfig = 0;
	

	public int numStartGame = 0;
	public int indexSelectLava = 0;
	/**
	 * These start at -1 and change only through their selectors, which store the tab id minus 6 or
	 * minus 3.
	 */
	public int indexSelectKame = -1;
	public int indexSelectThunder = -1;
	
	public JEncryptedInteger diamon = new JEncryptedInteger(2);
	public JEncryptedInteger gold = new JEncryptedInteger(0);
	
	public String strIconImage = "default";
	public String strNameUser = "Guest";
	public String strRank = "0";
	
	public Config()
	{
		// Field initializers, including the mission arrays declared further down, run before this
		// body, so init finds every array allocated.
		init();
	}
	
	private void init()
	{
		// Every skill slot starts at -1, and only slot 0, the first lava style, is then set to 1.
		for (int index = 0; index < 3; index++)
		{
			this.level_special_skill_player[index] = new JEncryptedInteger(-1);
			this.level_special_skill_player[index + 3] = new JEncryptedInteger(-1);
			this.level_special_skill_player[index + 6] = new JEncryptedInteger(-1);
		}
		this.level_special_skill_player[0].set(1);
		
		for (int index = 0; index < 3; index++)
		{
			this.level_power_mcs[index] = new JEncryptedInteger(-1);
		}
		// The first MC starts at level 0 and the other two at -1. Every pet stays at -1.
		this.level_power_mcs[0].set(0);
		for (int index = 0; index < 3; index++)
		{
			this.level_power_pets[index] = new JEncryptedInteger(-1);
		}
		
		for (int index = 0; index < 8; index++)
		{
			this.level_weapon_player[index] = new JEncryptedInteger(-1);
		}
		// Weapon slot 0 starts at 0 and the other seven at -1.
		this.level_weapon_player[0].set(0);
		
		for(int index = 0; index < 25; index++)
		{
			this.start_level_map[index] = new JEncryptedInteger(0);
		}
		// Missions get ids 1 to 17 for array slots 0 to 16, and each loads its own data through
		// loadMision during construction.
		for (int index = 0; index < 17; index++)
		{
			this.dataMission[index] = new DataMission(index + 1);
			this.dataMission[index].loadMision();
		}
		for (int index = 0; index < 5; index++)
		{
			this.mission_kill_boss_chapter[index] = new JEncryptedInteger(0);
		}
		// Chapter counters start at 0 and pet-unlock flags at false.
		for (int index = 0; index < this.mission_complet_chapter.length; index++)
		{
			this.mission_complet_chapter[index] = new JEncryptedInteger(0);
		}
		for (int index = 0; index < this.mission_unlock_pet.length; index++)
		{
			this.mission_unlock_pet[index] = false;
		}
	}
	
	//Gold
	public void increaseGold(int amout_)
	{
		this.gold.increase(amout_);
	}
	public void decreaseGold(int amout_)
	{
		this.gold.decrease(amout_);
	}
	public int getGold()
	{
		return this.gold.get();
	}
	
	//Diamon
	public void increaseDiamon(int amout_)
	{
		this.diamon.increase(amout_);
	}
	public void decreaseDiamon(int amout_)
	{
		this.diamon.decrease(amout_);
	}
	public int getDiamon()
	{
		return this.diamon.get();
	}
	
	//Level Power MC
	public int getLevelPowerMC(int idMC_)
	{
		return this.level_power_mcs[idMC_].get();
	}
	public void setLevelPowerMC(int idMC_, int level_)
	{
		this.level_power_mcs[idMC_].set(level_);
	}
	public void increaseLevelPowerMC(int idMC_, int amout_) {
		this.level_power_mcs[idMC_].increase(amout_);
	}

	//Level Pet of MC
	public int getLevelPowerPets(int idPets_)
	{
		// A negative id, such as the -1 default of selectedIDPet, gives 0. Ids of 3 and above
		// still throw.
		if(idPets_ < 0) return 0;
		return this.level_power_pets[idPets_].get();
	}
	public void setLevelPowerPets(int idPet_, int level_)
	{
		this.level_power_pets[idPet_].set(level_);
	}
	public void increaseLevelPowerPets(int idPet_, int amout_)
	{
		this.level_power_pets[idPet_].increase(amout_);
	}
	
	//sound
	public boolean isSoundEnable()
	{
		return this.soundEnable;
	}
	
	public void setSoundEnable(boolean pEnable)
	{
		this.soundEnable = pEnable;
	}
	
	public boolean isMusicEnable()
	{
		return this.musicEnable;
	}
	
	public void setMusicEnable(boolean pEnable)
	{
		this.musicEnable = pEnable;
		// Besides storing the flag, this pushes the change to AudioManager at once, which the
		// other setters do not do.
		AudioManager.toogleMusic(pEnable);
	}
	public boolean isVibrateEnable()
	{
		return this.vibrateEnable;
	}
	
	public void setVibrateEnable(boolean pEnable)
	{
		this.vibrateEnable = pEnable;
	}
	
	public void setNumberOpenGame()
	{
		// Takes no value. Each call adds one to the open count.
		this.numberOpenGame++;
	}
	
	public int getNumberOpenGame()
	{
		return this.numberOpenGame;
	}
	
	public boolean isFirstPlayGame()
	{
		return this.isFirstGame;
	}
	
	public void setFirstGame(boolean isFirstGame_)
	{
		this.isFirstGame = isFirstGame_;
	}
	public boolean isTutorialComplete()
	{
		return this.isTutorialComplete;
	}
	
	public void setTutorialComplete(boolean isTutorial_)
	{
		this.isTutorialComplete = isTutorial_;
	}
	
	public boolean isFinishMapTutorial()
	{
		return this.isFinishMapTutorial;
	}
	
	public void setFinishMapTutorial(boolean isTutorial_)
	{
		this.isFinishMapTutorial = isTutorial_;
	}
	
	public boolean isFinishInGameTutorial()
	{
		return this.isFinishInGameTutorial;
	}
	
	public void setFinishInGameTutorial(boolean isTutorial_)
	{
		this.isFinishInGameTutorial = isTutorial_;
	}
	
	public boolean isFinishUpgrade1Tutorial()
	{
		return this.isFinishUpgrade1Tutorial;
	}
	
	public void setFinishUpgrade1Tutorial(boolean isTutorial_)
	{
		this.isFinishUpgrade1Tutorial = isTutorial_;
	}
	
	public boolean isFinishUpgrade2Tutorial()
	{
		return this.isFinishUpgrade2Tutorial;
	}
	
	public void setFinishUpgrade2Tutorial(boolean isTutorial_)
	{
		this.isFinishUpgrade2Tutorial = isTutorial_;
	}
	
	public boolean isFinishMenuTutorial()
	{
		return this.isFinishMenuTutorial;
	}
	
	public void setFinishMenuTutorial(boolean isTutorial_)
	{
		this.isFinishMenuTutorial = isTutorial_;
	}
	
	public void setEnableVote(boolean enable_) {
		this.enableVote = enable_;
	}

	public boolean isEnableVote() {
		return enableVote;
	}

	public void setEnableTouch(boolean enable_) {
		this.enableTouch = enable_;
	}

	public boolean isEnableTouch() {
		return enableTouch;
	}
		
	@Override
	public void loaded()
	{
		super.loaded();
	}

	public int getLastCompletedLevelIndex() {
		return 0;
	}
	
	public int getStarLevel(int indexLevelLast_)
	{
	return 0;
	}
	//Thunder
	public int getLevelThunder(int style) {
		// style is 0 to 2 within the thunder group, so style 1 reads slot 4.
		return this.level_special_skill_player[style + 3].get();
	}
	public void setLevelThnder(int style, int level_) {
		this.level_special_skill_player[style + 3].set(level_);
	}
	
	//Lava
	public int getLevelLava(int style) {
		// Lava styles use slots 0 to 2 directly, with no offset.
		return this.level_special_skill_player[style].get();
	}
	public void setLevelLava(int style, int level_) {
		this.level_special_skill_player[style].set(level_);
	}
	
	//kame
	public int getLevelKame(int style) {
		// style is 0 to 2 within the kame group, so style 2 reads slot 8.
		return this.level_special_skill_player[style + 6].get();
	}
	public void setLevelKame(int style, int level_) {
		this.level_special_skill_player[style + 6].set(level_);
	}
	
	public int getLevelSpecialSkillPLayer(int id)
	{
		return this.level_special_skill_player[id].get();
	}
	public void setLevelSpecialSkillPLayer(int id, int level_)
	{
		this.level_special_skill_player[id].set(level_);
	}
	public void increaseLevelSpecialSkillPLayer(int id)
	{
		this.level_special_skill_player[id].increase(1);
	}
	public int getLevelMC()
	{
		return this.level_player.get();
	}
	public void setLevelMC(int level_)
	{
		this.level_player.set(level_);
	}
	public void setIncreaseLevelMC(int amout_)
	{
		// Adds to the level. The new value that increaseAndGet returns is discarded here.
		this.level_player.increaseAndGet(amout_);
	}
	public int getLevelExp()
	{
		return this.exp_current_player.get();
	}
	public void setLevelExp(int level_)
	{
		this.exp_current_player.set(level_);
	}
	public int setIncreaseLevelExp(int amout_)
	{
		// Returns the experience after the addition, so callers can check it against a threshold
		// without a second read.
		return this.exp_current_player.increaseAndGet(amout_);
	}
	public int setDecreaseLevelExp(int amout_)
	{
		return this.exp_current_player.decreaseAndGet(amout_);
	}
	public void setSkill(int idSkill_, int level_)
	{
		this.level_weapon_player[idSkill_].set(level_);
	}
	public void increaseSkill(int idSkill_)
	{
		this.level_weapon_player[idSkill_].increase(1);
	}
	public int getlevelSkill(int idSkill_)
	{
		return this.level_weapon_player[idSkill_].get();
	}
	
	public void setSelectedGunID(int id_) {
		this.selectedIDTabGun = id_;
	}
	public int isSelectedGunID() {
		return this.selectedIDTabGun;
	}
	public void setSelectedMagicLavaID(int id_) {
		this.selectedIDTabMagicLava = id_;
		// Lava ids start at 0, so the index equals the id.
		this.indexSelectLava = id_;
	}
	public int isSelectedMagicLavaID() {
		return this.selectedIDTabMagicLava;
	}
	
	public void setSelectedMagicThunderID(int id_) {
		this.selectedIDTabMagicThunder = id_;
		// Thunder ids start at 3, so id 4 gives index 1.
		this.indexSelectThunder = id_ - 3;
	}
	public int isSelectedMagicThunderID() {
		return this.selectedIDTabMagicThunder;
	}
	
	public void setSelectedMagicKameID(int id_) {
		this.selectedIDTabMagicKame = id_;
		// Kame ids start at 6, so id 7 gives index 1.
		this.indexSelectKame = id_ - 6;
	}
	public int isSelectedMagicKameID() {
		return this.selectedIDTabMagicKame;
	}
	
	public void setSelectedMcID(int id_) {
		this.selectedIDMC = id_;
	}
	public int isSelectedMCID() {
		return this.selectedIDMC;
	}
	public void setSelectedPetID(int id_) {
		this.selectedIDPet = id_;
	}
	public int isSelectedPetID() {
		return this.selectedIDPet;
	}
	public void setLevelMap(int level_)
	{
		this.level_map.set(level_);
	}
	public void increaseLevelMap()
	{
		this.level_map.increase(1);
	}
	public int getLevelMap()
	{
		return this.level_map.get();
	}
	public void setStartLevelMap(int level_, int start_)
	{
		this.start_level_map[level_].set(start_);
	}
	public int getStartLevelMap(int level_)
	{
		return this.start_level_map[level_].get();
	}
	
	
	// Save Me
	public void increaseDiamonSaveMe()
	{
		// Fibonacci step. Starting from current 1 and preview 1, the pair goes to 2/1, then 3/2,
		// 5/3 and 8/5, so getDiamonSaveMe yields 1, 2, 3, 5, 8 across calls until
		// resetDiamonSaveMe sets both back to 1.
		int iValue = this.diamonSaveMeCurrent.get();
		this.diamonSaveMeCurrent.increase(this.diamonSaveMePreview.get());
		this.diamonSaveMePreview.set(iValue);
	}
	public int getDiamonSaveMe()
	{
		return this.diamonSaveMeCurrent.get();
	}
	public void resetDiamonSaveMe()
	{
		this.diamonSaveMeCurrent.set(1);
		this.diamonSaveMePreview.set(1);
	}
	public void decreaseTimesSaveMeVideo()
	{
		// No lower limit is applied, so calls after the count reaches 0 take it negative.
		this.timesSaveMeInTheDay.decrease(1);
	}
	public int getTimeSSaveMeVideo()
	{
		return this.timesSaveMeInTheDay.get();
	}
	public void resetTimesSaveMeVideo()
	{
		this.timesSaveMeInTheDay.set(1);
	}
	public void increaseTimesCompleteLevel()
	{
		this.timesCompleteLevel.increase(1);
	}
	public int getTimesCompleteLevel()
	{
		return this.timesCompleteLevel.get();
	}
	
	public void resetTimesCompleteLevel()
	{
		this.timesCompleteLevel.set(0);
	}
	
	//Save mission
	private DataMission[] dataMission = new DataMission[17];
	private JEncryptedInteger mission_kill_enemy = new JEncryptedInteger(0);
	private JEncryptedInteger[] mission_kill_boss_chapter = new JEncryptedInteger[5];
	private JEncryptedInteger mission_upgrade_magic_level = new JEncryptedInteger(0);
	private JEncryptedInteger mission_upgrade_skill_gun_level = new JEncryptedInteger(0);
	private JEncryptedInteger[] mission_complet_chapter = new JEncryptedInteger[5];
	private boolean[] mission_unlock_pet = new boolean[3];
	public boolean mission_purchase = false;
	public boolean mission_skill_all_enemy_in_stage_1 = false;
	public boolean mission_unlock_magic = false;
	
	public DataMission[] getDataMission()
	{
		return this.dataMission;
	}
	public void increaseKillEnemy(int amout_)
	{
		this.mission_kill_enemy.increase(amout_);
	}
	public int getKillEnemy()
	{
		return this.mission_kill_enemy.get();
	}
	public void increaseKillBoss(int idBoss_, int amout_)
	{
		this.mission_kill_boss_chapter[idBoss_].increase(amout_);
	}
	public int getTimesKillBoss(int idBoss_)
	{
		return this.mission_kill_boss_chapter[idBoss_].get();
	}
	public void increaseUpgradeMagic(int amout_)
	{
		this.mission_upgrade_magic_level.increase(amout_);
	}
	public int getTimesUpgradeMagic()
	{
		return this.mission_upgrade_magic_level.get();
	}
	public void setUpgradeMagic(int amout_)
	{
		// Keeps the highest value seen. A lower or equal amount leaves the counter unchanged,
		// unlike increaseUpgradeMagic, which adds.
		if (amout_ > this.mission_upgrade_magic_level.get())
		{
			this.mission_upgrade_magic_level.set(amout_);
		}
	}
	public void setUpgradeSkill(int amout_)
	{
		// Same rule as setUpgradeMagic: only a larger amount replaces the stored one.
		if (amout_ > this.mission_upgrade_skill_gun_level.get())
		{
			this.mission_upgrade_skill_gun_level.set(amout_);
		}
	}
	
	public void increaseUpgradeSkill(int amout_)
	{
		this.mission_upgrade_skill_gun_level.increase(amout_);
	}
	
	public int getTimesUpgradeSkill()
	{
		return this.mission_upgrade_skill_gun_level.get();
	}
	
	public void increateTimesConpleteChapter(int indexChapter_, int amout_)
	{
		// Indices at or past the array length are ignored here and read as 0 in
		// getTimesCompleteChapter. Only the upper bound is checked.
		if (this.mission_complet_chapter.length > indexChapter_)
			this.mission_complet_chapter[indexChapter_].increase(amout_);
	}
	public int getTimesCompleteChapter(int indexChapter_)
	{
		if (indexChapter_ >= this.mission_complet_chapter.length)
			return 0;
		return this.mission_complet_chapter[indexChapter_].get();
	}
	public void setUnlockPet(int idPet_, boolean unlockPet_)
	{
		this.mission_unlock_pet[idPet_] = unlockPet_;
	}
	public boolean isUnlockPet(int idPet_)
	{
		return this.mission_unlock_pet[idPet_];
	}
	
	public boolean isShowAds() 
	{
		return isShowAds;
	}

	public void setShowAds(boolean isShowAds_) {
		this.isShowAds = isShowAds_;
	}
	
	public void setVote(boolean isVote_)
	{
		this.isVote = isVote_;
	}
	public boolean isVoteGame()
	{
		return this.isVote;
	}
	
	public void setVoteInGame(boolean isVoteInGame_)
	{
		this.isVoteInGame = isVoteInGame_;
	}
	public boolean isVoteInGame()
	{
		return this.isVoteInGame;
	}
	
	//Endless

	public long getTimeEndless()
	{
		return this.timeEndless;
	}
	
	public void setTimeEndless(long timeEndless_)
	{
		// Only a larger time replaces the stored one, so this keeps the largest endless time
		// reported.
		if(timeEndless_ > this.timeEndless)
			this.timeEndless = timeEndless_;
	}
	
	public void increaseTimePLayEndLess(int pAmout)
	{
		this.timesPlayEndlessMission.increase(pAmout);
	}
	public int getTimePlayEndless()
	{
		return this.timesPlayEndlessMission.get();
	}
}
