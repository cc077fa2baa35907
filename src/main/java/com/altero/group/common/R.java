package com.altero.group.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.resources.JResourcePointerQuickCreator;

import java.lang.reflect.Array;

public class R extends JResourcePointerQuickCreator {

	public static class CommonAtlas {
		public TextureRegion black, white;
		public TextureRegion diamond,egg;
		public TextureRegion[] button;
		public TextureRegion board,hand;
		public TextureRegion[] mpc;

		public CommonAtlas(TextureAtlas atlas) {
			super();
			black = atlas.findRegion("black");
			white = atlas.findRegion("white");
			diamond=atlas.findRegion("diamond");
			egg=atlas.findRegion("egg");
			button = R.splitA(atlas.findRegion("button"), 2, 1,2);
			board=atlas.findRegion("white");
			hand=atlas.findRegion("hand");
			mpc=R.splitA(atlas.findRegion("mpc"), 1, 1,1);
		}
	}
	
	public static class ButtonAtlas {
		public TextureRegion cashClick;
		public TextureRegion saveMeTitle,saveMeBy,saveMeX;
		public TextureRegion diamon,lock,iconUserTemp,boardUser,iconRankUser,equipted;
		public TextureRegion arrow;
		public TextureRegion titilePause,barInDialog;
		public TextureRegion boardGameOver,titleGameOver;
		public TextureRegion titleGameWin;
		public TextureRegion[] buttonResume;
		public TextureRegion[] buttonHome;
		public TextureRegion[] buttonNextStage;
		public TextureRegion[] buttonRelay;
		public TextureRegion[] buttonShare;
		public TextureRegion[] buttonUpGrade;
		public TextureRegion[] buttonSaveMe;
		public TextureRegion[] buttonSaveMeVideo;
		public TextureRegion[] barExp;
		public TextureRegion boardCashShop,boardCashShopBottom;
		public TextureRegion boardEgg,boardDiamon;
		public TextureRegion[] boardPackage;
		public TextureRegion[] buttonBuy,buttonX;
		public TextureRegion[] buttonTabDiamond,buttonTabEgg;
		public TextureRegion[] buttonSelectSkill,buttonSelectCharacter,buttonSelectMagic,buttonSelectPets,buttonSelectReward;
		public TextureRegion[] iconSkill,iconSpecialSkill;
		public TextureRegion lockSpecialSkill,lockSkill;
		public TextureRegion[] borderSkill;
		public TextureRegion[] buttonUseUpgrade,buttonUnLock;
		public TextureRegion[] buttonEquip,buttonStart,buttonBack;
		public TextureRegion[] buttonAddCashShop;
		public TextureRegion[] buttonMusic,buttonSound;
		public TextureRegion boardUpgrade;
		public TextureRegion infoBarUpgrade,infoBarDiamon,infoBarEgg;
		public TextureRegion next,preview;
		public TextureRegion[] watchingSaveMe;
		public TextureRegion[] buttonCheckNo,buttonCheckYes;
		public TextureRegion[] buttonRate;

		public ButtonAtlas(TextureAtlas atlas) {
			super();
			cashClick= atlas.findRegion("cash_click");
			saveMeTitle=atlas.findRegion("saveme_title");
			saveMeBy=atlas.findRegion("saveme_by");
			saveMeX=atlas.findRegion("saveme_x");
			diamon=atlas.findRegion("diamond");
			lock=atlas.findRegion("lock");
			iconUserTemp=atlas.findRegion("no_avatar");
			boardUser=atlas.findRegion("frame_name");
			iconRankUser=atlas.findRegion("rank");
			equipted=atlas.findRegion("equipted");
			arrow=atlas.findRegion("arrow");
			titilePause=atlas.findRegion("title_pause");
			barInDialog=atlas.findRegion("bar_in_dialog");
			boardGameOver=atlas.findRegion("board game over");
			titleGameOver=atlas.findRegion("game over");
			titleGameWin=atlas.findRegion("titlecomplete");
			buttonResume=R.splitA(atlas.findRegion("resume_button"), 1, 2,2);
			buttonHome=R.splitA(atlas.findRegion("home_button"),1,2,2);
			buttonNextStage=R.splitA(atlas.findRegion("next_stage_button"), 1, 2,2);
			buttonRelay=R.splitA(atlas.findRegion("replay_button"),1,2,2);
			buttonShare=R.splitA(atlas.findRegion("share_button"),1,2,2);
			buttonUpGrade=R.splitA(atlas.findRegion("upgrade_button"),1,2,2);
			buttonSaveMe=R.sequence(atlas, 2, "buttonsaveme");
			buttonSaveMeVideo=R.sequence(atlas, 3, "saveme_video");
			barExp=R.splitA(atlas.findRegion("expBar"),2,1,2);
			boardCashShop=atlas.findRegion("board_shop");
			boardCashShopBottom=atlas.findRegion("boardbottom");
			boardEgg=atlas.findRegion("bar_egg_cashshop");
			boardDiamon=atlas.findRegion("bar_diamon_cashshop");
			boardPackage=R.sequence(atlas, 9, "cash");
			buttonBuy=R.splitA(atlas.findRegion("button_buy"), 2, 1, 2);
			buttonX=R.sequence(atlas, 2, "button_exit");
			buttonTabDiamond=R.sequence(atlas, 2, "button_diamond");
			buttonTabEgg=R.sequence(atlas, 2, "button_egg");
			buttonSelectSkill=R.splitA(atlas.findRegion("buttonskill"),2,1,2);
			buttonSelectCharacter=R.splitA(atlas.findRegion("buttoncharacter"),2,1,2);
			buttonSelectMagic=R.splitA(atlas.findRegion("buttonmagic"),2,1,2);
			buttonSelectPets=R.splitA(atlas.findRegion("buttonpets"),2,1,2);
			buttonSelectReward=R.sequence(atlas, 2, "button_tab_mission");
			iconSkill=R.sequence(atlas, 8, "skill");
			iconSpecialSkill=R.sequence(atlas, 11, "skill_specle");
			lockSpecialSkill=atlas.findRegion("lockspecialskill");
			lockSkill=atlas.findRegion("lockskill");
			borderSkill=R.sequence(atlas, 3, "border");
			buttonUseUpgrade=R.splitA(atlas.findRegion("buttonuseupgrade"), 2, 1, 2);
			buttonUnLock=R.splitA(atlas.findRegion("button_unlock"), 2, 1, 2);
			buttonEquip=R.splitA(atlas.findRegion("buttonequip"), 2, 1, 2);
			buttonStart=R.splitA(atlas.findRegion("buttonstart"), 2, 1, 2);
			buttonBack=R.splitA(atlas.findRegion("buttonback"), 2, 1, 2);
			buttonAddCashShop=R.splitA(atlas.findRegion("buttonaddcashshop"), 2, 1, 2);
			buttonMusic=R.sequence(atlas, 2, "button_music");
			buttonSound=R.sequence(atlas, 2, "button_sound");
			boardUpgrade=atlas.findRegion("boardupgrade");
			infoBarUpgrade=atlas.findRegion("info_bar_upgrade");
			infoBarDiamon=atlas.findRegion("bard_info_diamond");
			infoBarEgg=atlas.findRegion("bard_info_egg");
			next=atlas.findRegion("next");
			preview=atlas.findRegion("preview");
			watchingSaveMe=R.splitA(atlas.findRegion("watch_saveme"), 2, 2,4);
			buttonCheckNo=R.sequence(atlas, 2, "button_check_no");
			buttonCheckYes=R.sequence(atlas, 2, "button_check_yes");
			buttonRate=R.sequence(atlas, 2, "button_rate");
		}

	}
	public static class ClaimAtlas{
		public TextureRegion buttonClaim[];
		public TextureRegion board;
		public ClaimAtlas(TextureAtlas atlas) {
			super();
			buttonClaim=R.sequence(atlas, 2, "buttonClaim");
			board=atlas.findRegion("board_claim");
		}
		
	}
	public static class EventAtlas{
		public TextureRegion buttonAnouncement[];
		public TextureRegion buttonEvent[];
		public TextureRegion buttonDetail[];
		public TextureRegion board;
		public EventAtlas(TextureAtlas atlas) {
			super();
			buttonAnouncement=R.splitA(atlas.findRegion("button_announcement"), 2, 1,2);
			buttonEvent=R.splitA(atlas.findRegion("button_event"), 2, 1,2);
			buttonDetail=R.splitA(atlas.findRegion("button_detail"), 2, 1,2);
			board=atlas.findRegion("announcement_board");
		}
		
	}
	public static class BossAtlas1 {
		private int[] frames = { 6, 6, 6, 9, 7 };
		private String[] prefixs = { "idle", "die", "skill1", "skill2","skill3" };
		public  TextureRegion[] idle;

		public BossAtlas1(TextureAtlas atlas) {
			super();
			int totalFrame = 0;
			for (int i = 0; i < frames.length; i++) {
				totalFrame += frames[i];
			}
			idle=R.sequence(atlas, totalFrame, frames, prefixs);
		}
	}
	public static class BossAtlas2 {
		private int[] frames = {8, 9, 7, 8, 8 };
		private String[] prefixs = { "idle", "die", "skill1", "skill2","skill3" };
		public  TextureRegion[] idle;

		public BossAtlas2(TextureAtlas atlas) {
			super();
			int totalFrame = 0;
			for (int i = 0; i < frames.length; i++) {
				totalFrame += frames[i];
			}
			idle=R.sequence(atlas, totalFrame, frames, prefixs);
		}
	}
	public static class BossAtlas3 {
		private int[] frames = {8, 9, 9, 7, 8 };
		private String[] prefixs = { "idle", "die", "skill1", "skill2","skill3" };
		public  TextureRegion[] idle;

		public BossAtlas3(TextureAtlas atlas) {
			super();
			int totalFrame = 0;
			for (int i = 0; i < frames.length; i++) {
				totalFrame += frames[i];
			}
			idle=R.sequence(atlas, totalFrame, frames, prefixs);
		}
	}
	public static class BossAtlas4 {
		private int[] frames = {5, 6, 5, 5, 5 };
		private String[] prefixs = { "idle", "die", "skill1", "skill2","skill3" };
		public  TextureRegion[] idle;

		public BossAtlas4(TextureAtlas atlas) {
			super();
			int totalFrame = 0;
			for (int i = 0; i < frames.length; i++) {
				totalFrame += frames[i];
			}
			idle=R.sequence(atlas, totalFrame, frames, prefixs);
		}
	}
	public static class BossAtlas5 {
		private int[] frames = {9, 9, 10, 8, 8 };
		private String[] prefixs = { "idle", "die", "skill1", "skill2","skill3" };
		public  TextureRegion[] idle;

		public BossAtlas5(TextureAtlas atlas) {
			super();
			int totalFrame = 0;
			for (int i = 0; i < frames.length; i++) {
				totalFrame += frames[i];
			}
			idle=R.sequence(atlas, totalFrame, frames, prefixs);
		}
	}
	public static class PlayerAtlas {
		public TextureRegion[][] player = new TextureRegion[3][];
		public TextureRegion[][] charactor_pet=new TextureRegion[3][];
		public int[][] frame = { { 5, 3 }, { 5, 3 }, { 5,3 } };
		public int[][] frameRow = { { 1, 2 }, { 1, 2 }, { 1, 2 } };

		public PlayerAtlas(TextureAtlas atlas) {
			super();
			int index = 0;
			for (int i = 0; i < 3; i++) {
				player[i] = new TextureRegion[frame[i][0] * frameRow[i][0]
						+ frameRow[i][1] * frame[i][1]];

				for (int j = 0; j < frame[i].length; j++) {
					TextureRegion[] textureFrame = R.splitA(
							atlas.findRegion("p" + i + j), frameRow[i][j],
							frame[i][j], frame[i][j] * frameRow[i][j]);
					for (int k = 0; k < textureFrame.length; k++) {
						player[i][index] = textureFrame[k];
						index++;
					}
				}
				index = 0;
			}
			charactor_pet[0]=R.splitA(atlas.findRegion("pet0"), 1, 5,5);
			charactor_pet[1]=R.splitA(atlas.findRegion("pet1"), 1, 5,5);
			charactor_pet[2]=R.splitA(atlas.findRegion("pet2"), 1, 7,7);
		}
	}
	public static class MenuAtlas{
		public TextureRegion boardMenu;
		public TextureRegion[] point_mission;
		public TextureRegion[] buttonInfo,buttonMusic,buttonSound;
		public TextureRegion[] buttonEnless,buttonHighScore,buttonMoreGame,buttonStory;
		public TextureRegion[] buttonSetting,buttonEvent,buttonHelp,buttonMission,buttonShop,buttonAbout,buttonFaceBook;
		public MenuAtlas(TextureAtlas atlas) {
			super();
			boardMenu=atlas.findRegion("boarmenu");
			point_mission=R.sequence(atlas, 2, "point_mision");
			buttonInfo=R.splitA(atlas.findRegion("button_infor"), 2, 1,2);
			buttonMusic=R.splitA(atlas.findRegion("button_music"), 2, 1,2);
			buttonSound=R.splitA(atlas.findRegion("button_sound"), 2, 1,2);
			buttonEnless=R.splitA(atlas.findRegion("button_endless"),2,1,2);
			buttonHighScore=R.splitA(atlas.findRegion("button_highscore"),2,1,2);
			buttonMoreGame=R.splitA(atlas.findRegion("button_moregame"),2,1,2);
			buttonStory=R.splitA(atlas.findRegion("button_story"),2,1,2);
			buttonSetting=R.splitA(atlas.findRegion("button_setting"),2,1,2);
			buttonEvent=R.splitA(atlas.findRegion("button_event"),2,1,2);
			buttonHelp=R.sequence(atlas, 2, "button_help");
			buttonMission=R.splitA(atlas.findRegion("button_mission"),2,1,2);
			buttonShop=R.splitA(atlas.findRegion("button_shop"),2,1,2);
			buttonAbout=R.splitA(atlas.findRegion("button_about"),2,1,2);
			buttonFaceBook=R.splitA(atlas.findRegion("button_facebook"),2,1,2);
		}
		
	}
	public static class MissinAtlas{
		public TextureRegion board,boardDetail;
		public TextureRegion titleIvent;
		public TextureRegion[] buttonClaim;
		public TextureRegion[] barMission;
		public MissinAtlas(TextureAtlas atlas) {
			super();
			board=atlas.findRegion("board");
			boardDetail=atlas.findRegion("board_detail");
			titleIvent=atlas.findRegion("title_mission");
			buttonClaim=R.splitA(atlas.findRegion("button_claim"), 2, 1,2);
			barMission=R.splitA(atlas.findRegion("bar_mission"), 2, 1,2);
		}
		
	}
	public static class MapAtlas {
		public TextureRegion[][] bossUnLock;
		private String[] nameboss = new String[] { "tree", "village",
				"lava", "griffin", "ice" };
		private int[] frameBoss = new int[] { 6, 8, 8, 5, 8 };
		public TextureRegion[] wing, bossLock, point, starInMap, light;
		public TextureRegion starBlack;
		public TextureRegion[] starYellow, waterfall;
		public TextureRegion fan_map, shadow_map;

		public MapAtlas(TextureAtlas atlas) {
			super();
			bossUnLock=new TextureRegion[5][];
			for (int i = 0; i < nameboss.length; i++)
				bossUnLock[i] = R.sequence(atlas, frameBoss[i], nameboss[i]);
			wing = R.sequence(atlas, 6, "wing");
			bossLock = R.sequence(atlas, 5, "b");
			point = R.sequence(atlas, 6, "point");
			starInMap = R.sequence(atlas, 2, "star0");
			light = R.sequence(atlas, 2, "light0");
			starBlack = atlas.findRegion("star_black");
			starYellow = R.sequence(atlas, 8, "start_win");
			waterfall = R.sequence(atlas, 5, "water_map");
			fan_map = atlas.findRegion("fan_map");
			shadow_map = atlas.findRegion("shadow_ball");
		}
	}
	public static class GameAtlas {
		public TextureRegion touchPadBackground,touchPadKnod;
		public TextureRegion diamon,egg,archor;
		public TextureRegion watchX2X3,watchX2X3Disable;
		public TextureRegion[] manaButton,buttonPause;
		public TextureRegion[] buttonSkillLava, buttonSkillKame, buttonSkillThunder;
		public TextureRegion[] alertBoss;
		public TextureRegion[] bloodBar,manaBar,distanceBar,healthBossBar;
		public TextureRegion iconHealthBossBar;
		public TextureRegion[][] crater,bullet_fire,bullet_pet,bullet_ice, bullet_kame,bulletLava,bulletThunder;
		public TextureRegion[] bulletmisle,weapon_pet2,bullet_firework,bullet_normal_ball,bullet_tentacle,bullet_sincos,bullet_firedestroy;
		public TextureRegion[] destroy_firework,bullet_normal;
		public TextureRegion[] effect_weapon_electric,effect_weapon_fire,effect_weapon_bristle,effect_weapon_ice,effect_weapon_firework;
		public TextureRegion[] effect_weapon_misle,effect_weapon_sincos,effect_weapon_swet;
		public TextureRegion bloodPoint,manaPoint;
		public TextureRegion[] bullet_electric;
		public TextureRegion[] iconItem,affectItem,shild_proteced;
		public TextureRegion[][] enemy_one_eye,enemy_one_bite,enemy_one_ghost,enemy_one_darts,enemyThuongLuong;
		public TextureRegion[] bulletBiteNormal,bulletGhostMisle,eff_weapoin_Enemy1;
		public TextureRegion bodyDarts;
		public TextureRegion[] bulletEnemy1,enemyTranformItem,bulletEnemy2,bulletEnemy3,enemy4,bulletEnemy5;
		public TextureRegion [] enemyGriffin,bulletEnemyGriffin,enemyThieuThan;
		public TextureRegion[][] bulletThuongLuong;
		public TextureRegion[] enemyElephenFly;
		public TextureRegion effect_ice;
		public TextureRegion[] bullet_boss_tree,effLavaDestroy,effLavaDestroy2,effDestroyEnemy;
		public TextureRegion bullet_boss_tree_plan;
		public TextureRegion[] bullet_boss_tree_fruit;
		public TextureRegion[] effEnemyDestroyBB;
		public TextureRegion bullet_elephenFy;
		public TextureRegion[] effectThunderOnTheGround,b_boss_village_skill3,w_boss_village_skill2;
		public TextureRegion b_boss_village_skill1;
		public TextureRegion[] b_boss_lava_skill1,b_boss_lava_skill2,b_boss_lava_skill3;
		public TextureRegion[] b_boss_griffin_skill1,e_boss_griffin_skill2,e_boss_griffin_skill3;
		public TextureRegion[] b_boss_ice_skill1,b_boss_ice_skill2,b_boss_ice_skil2_1,e_boss_ice_skill2,b_boss_ice_skill3;

		public GameAtlas(TextureAtlas atlas) {
			super();
			touchPadBackground=atlas.findRegion("touchbackground");
			touchPadKnod=atlas.findRegion("touchknob");
			diamon=atlas.findRegion("diamond");
			egg=atlas.findRegion("egg");
			archor=atlas.findRegion("distanceArchor");
			watchX2X3=atlas.findRegion("watch_x2x3");
			watchX2X3Disable=atlas.findRegion("watch_x2x3_diable");
			manaButton=R.splitA(atlas.findRegion("manaButton"), 2, 1, 2);
			buttonPause=R.splitA(atlas.findRegion("buttonPause"), 2, 1, 2);
			buttonSkillLava=R.sequence(atlas, 3, "larva");
			buttonSkillKame=R.sequence(atlas, 3, "kame");
			buttonSkillThunder=R.sequence(atlas, 3, "lightning");
			alertBoss=R.sequence(atlas, 2, "alert");
			bloodBar=R.splitA(atlas.findRegion("bloodbar"), 3,1, 3);
			bloodPoint=atlas.findRegion("blood_point");
			manaBar=R.splitA(atlas.findRegion("manabar"), 3,1, 3);
			manaPoint=atlas.findRegion("mana_point");
			distanceBar=R.sequence(atlas, 2, "distanceBar");
			healthBossBar=R.sequence(atlas, 3, "health_boss");
			iconHealthBossBar=atlas.findRegion("icon_health_boss_bar");
			
			crater=new TextureRegion[1][];
			crater[0]=R.splitA(atlas.findRegion("crater0"), 1, 4, 4);
			bullet_fire=new TextureRegion[1][];
			for(int i=0;i<bullet_fire.length;i++)
				bullet_fire[i]=R.splitA(atlas.findRegion("fire"+i), 1, 3, 3);
			bullet_ice=new TextureRegion[1][];
			for(int i=0;i<bullet_ice.length;i++)
				bullet_ice[i]=R.splitA(atlas.findRegion("bullet_ice"+i), 1, 3, 3);
			bulletmisle=R.splitA(atlas.findRegion("bullet_missle"), 1, 3, 3);
			weapon_pet2=R.splitA(atlas.findRegion("weapon_pet2"), 1, 5, 5);
			bullet_pet=new TextureRegion[3][];
			bullet_pet[0]=R.splitA(atlas.findRegion("bullet_pet0"), 3, 1, 3);
			bullet_pet[1]=R.splitA(atlas.findRegion("bullet_pet1"), 3, 1, 3);
			bullet_pet[2]=R.splitA(atlas.findRegion("bullet_pet2"), 1, 1, 1);
			bullet_firework=R.splitA(atlas.findRegion("bullet_firework"), 3, 1, 3);
			bullet_normal_ball=R.splitA(atlas.findRegion("bullet_normal_ball"), 1, 1, 1);
			bullet_tentacle=R.splitA(atlas.findRegion("bullet_tentacle"), 1, 3, 3);
			bullet_sincos=R.splitA(atlas.findRegion("bullet_sincos"), 3, 1, 3);
			bullet_firedestroy=R.splitA(atlas.findRegion("bullet_firedestroy"), 1, 3, 3);
			
			bullet_kame=new TextureRegion[3][];
			bullet_kame[0]=R.splitA(atlas.findRegion("kame_normal"), 3, 1, 3);
			bullet_kame[1]=R.splitA(atlas.findRegion("kame_medium"), 3, 1, 3);
			bullet_kame[2]=R.splitA(atlas.findRegion("kame_supper"), 3, 1, 3);
			bulletLava=new TextureRegion[3][];
			bulletLava[0]=R.splitA(atlas.findRegion("bullet_lava_normal"), 3, 1, 3);
			bulletLava[1]=R.splitA(atlas.findRegion("bullet_lava_normal"), 3, 1, 3);
			bulletLava[2]=R.splitA(atlas.findRegion("bullet_lava_normal"), 3, 1, 3);
			bulletThunder=new TextureRegion[3][];
			bulletThunder[0]=R.splitA(atlas.findRegion("bullet_thunder_normal"), 1, 3, 3);
			bulletThunder[1]=R.splitA(atlas.findRegion("bullet_thunder_normal"), 1, 3, 3);
			bulletThunder[2]=R.splitA(atlas.findRegion("bullet_thunder_normal"), 1, 3, 3);
			
			destroy_firework=R.splitA(atlas.findRegion("destroy_firework"), 1, 4, 4);
			bullet_normal=R.splitA(atlas.findRegion("bullet_normal"), 3, 1, 3);
			
			effect_weapon_electric=R.splitA(atlas.findRegion("effect_w_electric"), 1, 4, 4);
			effect_weapon_fire=R.splitA(atlas.findRegion("effect_w_fire"), 1, 4, 4);
			effect_weapon_bristle=R.splitA(atlas.findRegion("effect_w_bristle"), 1, 4, 4);
			effect_weapon_ice=R.splitA(atlas.findRegion("effect_w_ice"), 1, 4, 4);
			effect_weapon_firework=R.splitA(atlas.findRegion("effect_w_firework"), 1, 4, 4);
			effect_weapon_misle=R.splitA(atlas.findRegion("effect_w_misle"), 1, 4, 4);
			effect_weapon_sincos=R.splitA(atlas.findRegion("effect_w_sincos"), 1, 4, 4);
			effect_weapon_swet=R.splitA(atlas.findRegion("effect_w_swet"), 1, 4, 4);
			
			bullet_electric=R.sequence(atlas, 3, "electric");
			
			iconItem=R.sequence(atlas, 25, "item");
			affectItem=R.splitA(atlas.findRegion("affectitem"),2,2,4);
			shild_proteced=R.splitA(atlas.findRegion("shiled_protected"),1,2,2);
			
			enemy_one_eye=new TextureRegion[3][];
			enemy_one_eye[0]=R.splitA(atlas.findRegion("one_eye_a"), 1, 5, 5);
			enemy_one_eye[1]=R.splitA(atlas.findRegion("one_eye_b"), 1, 5, 5);
			enemy_one_eye[2]=R.splitA(atlas.findRegion("one_eye_c"), 1, 5, 5);
			
			enemy_one_bite=new TextureRegion[3][];
			enemy_one_bite[0]=R.splitA(atlas.findRegion("bite0"), 2, 5, 10);
			enemy_one_bite[1]=R.splitA(atlas.findRegion("bite1"), 2, 5, 10);
			enemy_one_bite[2]=R.splitA(atlas.findRegion("bite2"), 2, 5, 10);
			
			bulletBiteNormal=R.splitA(atlas.findRegion("bullet_bite_normal"), 1, 1, 1);
			bulletGhostMisle=R.splitA(atlas.findRegion("bullet_misle_ghost"), 1, 3, 3);
			
			enemy_one_ghost=new TextureRegion[3][];
			enemy_one_ghost[0]=R.splitA(atlas.findRegion("ghosts0"), 1, 5, 5);
			enemy_one_ghost[1]=R.splitA(atlas.findRegion("ghosts1"), 1, 5, 5);
			enemy_one_ghost[2]=R.splitA(atlas.findRegion("ghosts2"), 1, 5, 5);
			
			enemy_one_darts=new TextureRegion[1][];
			enemy_one_darts[0]=R.splitA(atlas.findRegion("eye_darts"), 1, 5, 5);
			bodyDarts=atlas.findRegion("bodydart");	
			
			eff_weapoin_Enemy1=R.splitA(atlas.findRegion("eff_weapon_eye"), 1, 4, 4);
			
			bulletEnemy1=R.splitA(atlas.findRegion("bullet_enemy1"), 1, 3, 3);
			
			enemyTranformItem=R.splitA(atlas.findRegion("enemytransformitem"), 2, 2, 4);
			
			bulletEnemy2=R.splitA(atlas.findRegion("bullet_enemy2"), 1, 2, 2);
			
			bulletEnemy3=R.splitA(atlas.findRegion("bullet_enemy3"), 1, 2, 2);
			
			enemy4=R.splitA(atlas.findRegion("enemy_fog"), 1, 5, 5);
			bulletEnemy5=R.splitA(atlas.findRegion("bullet_enemy5"), 1, 2, 2);
			
			enemyGriffin=R.splitA(atlas.findRegion("griffin_idle"), 1, 5, 5);
			bulletEnemyGriffin=R.splitA(atlas.findRegion("bullet_griffin"), 1, 3, 3);
			
			enemyThuongLuong=new TextureRegion[2][];
			enemyThuongLuong[0]=R.splitA(atlas.findRegion("thuongluong0"), 1, 5, 5);
			enemyThuongLuong[1]=R.splitA(atlas.findRegion("thuongluong1"), 1, 5, 5);
			
			bulletThuongLuong=new TextureRegion[2][];
			bulletThuongLuong[0]=R.splitA(atlas.findRegion("bullet_thuongluong0"), 1, 3, 3);
			bulletThuongLuong[1]=R.splitA(atlas.findRegion("bullet_thuongluong1"), 1, 5, 5);
			
			enemyThieuThan=R.splitA(atlas.findRegion("thieuthan"), 2, 2, 4);
			
			enemyElephenFly=R.splitA(atlas.findRegion("elephenfly"), 2, 4, 8);
			effect_ice=atlas.findRegion("eff_ice");
			
			bullet_boss_tree=R.sequence(atlas, 6, "bullet_boss_tree");
			bullet_boss_tree_fruit=R.splitA(atlas.findRegion("bullet_tree_fruit"), 1, 1, 1);
			bullet_boss_tree_plan=atlas.findRegion("bullet_plan_boss_tree");
			effLavaDestroy=R.splitA(atlas.findRegion("lavar_destroy"), 1, 7, 7);
			effLavaDestroy2=R.sequence(atlas, 5, "lava_destroy2");
			effDestroyEnemy=R.sequence(atlas, 5, "destroy_enemy");
			effEnemyDestroyBB=R.splitA(atlas.findRegion("eff_destroy_enemy_bb"), 4, 1, 4);
			bullet_elephenFy=atlas.findRegion("bullet_elephenfy");
			effectThunderOnTheGround=R.sequence(atlas, 5,"eff_thunder");
			b_boss_village_skill1=atlas.findRegion("b_skill1bossvillage");
			b_boss_village_skill3=R.sequence(atlas, 5, "b_skill3");
			w_boss_village_skill2=R.sequence(atlas, 3, "w_skill2");
			b_boss_lava_skill1=R.sequence(atlas, 5, "b_lava_skill1");
			b_boss_lava_skill2=R.sequence(atlas, 5, "b_lava_skill2");
			b_boss_lava_skill3=R.sequence(atlas,9,"b_lava_skill3");
			b_boss_griffin_skill1=R.sequence(atlas, 3,"b_griffin_skill1");
			e_boss_griffin_skill2=R.sequence(atlas, 3,"e_boss_griffin_skill2");
			e_boss_griffin_skill3=R.sequence(atlas, 4,"e_boss_skill3");
			b_boss_ice_skill1=R.sequence(atlas, 8,"b_ice_skil0");
			b_boss_ice_skill2=R.sequence(atlas,4, "b_ice_skill1");
			b_boss_ice_skil2_1=R.sequence(atlas, 3,"b_ice_skil12");
			e_boss_ice_skill2=R.sequence(atlas, 4,"e_ice_skill2");
			b_boss_ice_skill3=R.sequence(atlas, 3, "b_ice_skill2");
		}
	}
	public final Sound soundClick=Gdx.audio.newSound(Gdx.files.internal("sfx/button_all.wav")),
			soundRewardMission=Gdx.audio.newSound(Gdx.files.internal("sfx/show_mission_complete_dialog.wav")),
			soundAddExpBonus=Gdx.audio.newSound(Gdx.files.internal("sfx/add_exp_bonus.ogg")),
			soundLevelUp=Gdx.audio.newSound(Gdx.files.internal("sfx/Levelup.ogg")),
			soundMissionComplete=Gdx.audio.newSound(Gdx.files.internal("sfx/mission_complete.ogg")),
			soundNotUpgrade=Gdx.audio.newSound(Gdx.files.internal("sfx/not_the_upgrade.ogg")),
			soundUpgradeSucess=Gdx.audio.newSound(Gdx.files.internal("sfx/upgrade_success.ogg")),	
			soundGameOver=Gdx.audio.newSound(Gdx.files.internal("sfx/gameover.ogg")),
			soundWin=Gdx.audio.newSound(Gdx.files.internal("sfx/wingame.ogg")),
			soundElectricBall=Gdx.audio.newSound(Gdx.files.internal("sfx/electric_ball.wav")),
			soundCanwet=Gdx.audio.newSound(Gdx.files.internal("sfx/sweeping_fire.wav")),
			soundFireBall=Gdx.audio.newSound(Gdx.files.internal("sfx/fireball.ogg")),
			soundFireWork=Gdx.audio.newSound(Gdx.files.internal("sfx/fireball_fireworks.ogg")),
			soundFireWorkDestroy=Gdx.audio.newSound(Gdx.files.internal("sfx/firework_trung_enemy.wav")),
			soundIceBall=Gdx.audio.newSound(Gdx.files.internal("sfx/iceball.ogg")),
			soundKame=Gdx.audio.newSound(Gdx.files.internal("sfx/kame.ogg")),
			soundLavaDestroyEnemy=Gdx.audio.newSound(Gdx.files.internal("sfx/lava_chamquai_noduoidat.ogg")),
			soundLavaDestroyLand=Gdx.audio.newSound(Gdx.files.internal("sfx/lava_roi.ogg")),
			soundMisle=Gdx.audio.newSound(Gdx.files.internal("sfx/misle.ogg")),
			soundThunder=Gdx.audio.newSound(Gdx.files.internal("sfx/thunder.ogg")),
			soundComet=Gdx.audio.newSound(Gdx.files.internal("sfx/comet.wav")),
			soundEnemyDie=Gdx.audio.newSound(Gdx.files.internal("sfx/enemydie.ogg")),
			soundIceCollistionEnemy=Gdx.audio.newSound(Gdx.files.internal("sfx/iceball_trung_enemy.wav")),
			soundTwister=Gdx.audio.newSound(Gdx.files.internal("sfx/twisted.wav")),
			soundUnlock=Gdx.audio.newSound(Gdx.files.internal("sfx/unlock.ogg")),
			soundClaim=Gdx.audio.newSound(Gdx.files.internal("sfx/claim.ogg")),
			soundBuySucess=Gdx.audio.newSound(Gdx.files.internal("sfx/buy_successful.ogg")),
			soundChoiseLevel=Gdx.audio.newSound(Gdx.files.internal("sfx/choose_level.ogg"));
			
	
	public final Music musicMenu=Gdx.audio.newMusic(Gdx.files.internal("sfx/m_menu.mp3")),
			musicBossPlaying=Gdx.audio.newMusic(Gdx.files.internal("sfx/m_b_music.mp3")),
			musicPlaying0=Gdx.audio.newMusic(Gdx.files.internal("sfx/gameplay0.ogg")),
			musicPlaying1=Gdx.audio.newMusic(Gdx.files.internal("sfx/gameplay1.ogg")),
			musicPlaying2=Gdx.audio.newMusic(Gdx.files.internal("sfx/gameplay2.ogg")),
			musicPlaying3=Gdx.audio.newMusic(Gdx.files.internal("sfx/gameplay3.ogg")),
			musicPlaying4=Gdx.audio.newMusic(Gdx.files.internal("sfx/gameplay4.ogg"));
	
	private static String fontCharset = null;

	public final JResourcePointer fontBigNumber = fontBitmap("fn/font_big_number.fnt", true);
	public final JResourcePointer font32 = fontBitmap("fn/font_16.fnt", true);
	public final JResourcePointer font44 = fontBitmap("fn/font_22.fnt", true);
	public final JResourcePointer fontButton = fontBitmap("fn/font_button.fnt", true);
	
	public final JResourcePointer commonAtlas = textureAtlas("data/common.atlas", true, CommonAtlas.class);
	public final JResourcePointer claimAtlas = textureAtlas("data/reward_mission.atlas", true, ClaimAtlas.class);
	public final JResourcePointer buttonAtlas = textureAtlas("data/button.atlas", true, ButtonAtlas.class);
	public final JResourcePointer gameAtlas = textureAtlas("data/atlas.atlas",true, GameAtlas.class);
	public final JResourcePointer menuAtlas=textureAtlas("data/packmenu.atlas", true, MenuAtlas.class);
	public final JResourcePointer mapAtlas=textureAtlas("data/m_pack.atlas", false, MapAtlas.class);
	public final JResourcePointer missionAtlas=textureAtlas("data/miss_pack.atlas", false, MissinAtlas.class);
	public final JResourcePointer playerAtlas=textureAtlas("data/atlasplayer.atlas", true, PlayerAtlas.class);
	public final JResourcePointer eventAtlas=textureAtlas("data/event.atlas", false, EventAtlas.class);
	
	public final JResourcePointer[] bgStoryBoard=sequence(4, "data/intro/s%d.png");
	public final JResourcePointer bgMenu0 = texture("data/common/bgmenu0.jpg", false);
	public final JResourcePointer bgMenu1 = texture("data/common/bgmenu1.png", false);
	public final JResourcePointer[][] backgrounds=sequence(10, 3, "data/common_bg/bg%d%d.png");
	public final JResourcePointer bg4=texture("data/common_bg/bg33.png",false);	
	public final JResourcePointer boardShop=texture("data/common/bgui.jpg",true);
	
	public final JResourcePointer[] bgMap=sequence(3, "data/common/map%d.jpg");
	public final JResourcePointer titleConGratulations=texture("data/common/congratulationstext.png",false);
	public final JResourcePointer boardConGratulations=texture("data/common/boardcongratulations.png",false);
	public final JResourcePointer titleAbout=texture("data/common/title_about.png",false);
	public final JResourcePointer titleHelp=texture("data/common/title_help.png",false);
	public final JResourcePointer[][] tContentHelp=sequence(1, 7, "data/common/help%d%d.png");
	public final JResourcePointer tTitleHighscore=texture("data/common/title_highscore.png",false);
	public final JResourcePointer tBoardInfoHighscore=texture("data/common/board_info_highscore.png",false);
	

	
	public final JResourcePointer boss1=textureAtlas("data/boss/boss1.boss", false, BossAtlas1.class);
	public final JResourcePointer boss2=textureAtlas("data/boss/boss2.boss", false, BossAtlas2.class);
	public final JResourcePointer boss3=textureAtlas("data/boss/boss3.boss", false, BossAtlas3.class);
	public final JResourcePointer boss4=textureAtlas("data/boss/boss4.boss", false, BossAtlas4.class);
	public final JResourcePointer boss5=textureAtlas("data/boss/boss5.boss", false, BossAtlas5.class);
	
	public final JResourcePointer txmMap=MapTMX("data/common/map.tmx", false);
	
	public final JResourcePointer effectTest = particle("data/eff/eff_menu");
	public final JResourcePointer e_destroy = particle("data/eff/e_destroy");
	public final JResourcePointer cloud_left = particle("data/eff/cloudleft");
	public final JResourcePointer menu_light = particle("data/eff/eff_menu_ligh");
	public final JResourcePointer eff_boilt=particle("data/eff/eff_boilt");
	public final JResourcePointer eff_weapon_fire_boss_tree=particle("data/eff/eff_boilt");
	public final JResourcePointer eff_button_tentacle = particle("data/eff/tentacle");
	public final JResourcePointer eff_snow_in_map = particle("data/eff/snow");
	public final JResourcePointer eff_point_in_map = particle("data/eff/map_select");
	public final JResourcePointer eff_e_start_win = particle("data/eff/start_win",true);
	public final JResourcePointer eff_e_destroy_point = particle("data/eff/destroy_point");
	public final JResourcePointer eff_e_circle = particle("data/eff/e_circle");
	public final JResourcePointer eff_e_leaves = particle("data/eff/e_leaves");
	
	private R() {}

	public static R create(String charset) {
		fontCharset = charset;
		return new R();
	}

	public void dispose(){
		try {
			soundClick.dispose();
			soundAddExpBonus.dispose();
			soundLevelUp.dispose();		
			soundMissionComplete.dispose();
			soundNotUpgrade.dispose();
			soundUpgradeSucess.dispose();
			soundGameOver.dispose();
			soundWin.dispose();
			soundElectricBall.dispose();
			soundCanwet.dispose();
			soundFireBall.dispose();
			soundFireWork.dispose();
			soundFireWorkDestroy.dispose();
			soundKame.dispose();
			soundIceBall.dispose();
			soundLavaDestroyEnemy.dispose();
			soundLavaDestroyLand.dispose();
			soundMisle.dispose();
			soundThunder.dispose();
			soundComet.dispose();
			soundEnemyDie.dispose();
			soundIceCollistionEnemy.dispose();
			soundTwister.dispose();
			soundUnlock.dispose();
			soundClaim.dispose();
			soundBuySucess.dispose();
			soundChoiseLevel.dispose();
			musicMenu.dispose();
			musicBossPlaying.dispose();
			musicPlaying0.dispose();
			musicPlaying1.dispose();
			musicPlaying2.dispose();
			musicPlaying3.dispose();
			musicPlaying4.dispose();
			soundRewardMission.dispose();
		} catch (Exception e) {
		}
	}

	public static void sequence(TextureAtlas atlas, TextureRegion[] list, String prefix) {
		for(int i=0;i<list.length;i++)
			list[i]=atlas.findRegion(prefix+i);
	}

	public static TextureRegion[] sequence(TextureAtlas atlas, int size, String prefix) {
		TextureRegion[] list = new TextureRegion[size];
		for(int i=0;i<list.length;i++)
			list[i]=atlas.findRegion(prefix+i);
		return list;
	}

	public static TextureRegion[] sequence(TextureAtlas atlas, int size, int[] frames, String[] prefix) {
		TextureRegion[] list = new TextureRegion[size];
		int index = 0;
		for (int i = 0; i < frames.length; i++) {
			for (int j = 0; j < frames[i]; j++) {
				list[index] = atlas.findRegion(prefix[i] + j);
				index++;
			}
		}
		return list;
	}

	public static TextureRegion[] splitA(TextureRegion region, int row, int col,
			int size) {
		TextureRegion[][] tmp = region.split(region.getRegionWidth() / col,
				region.getRegionHeight() / row);
		int row1 = tmp.length;
		int col1 = tmp[0].length;

		TextureRegion[] result = new TextureRegion[size];
		int i = 0;
		for (int r1 = 0; r1 < row1; r1++) {
			for (int c = 0; c < col1; c++) {
				result[i++] = tmp[r1][c];
				if (i == size) {
					return result;
				}
			}
		}
		return result;
	}

	public JResourcePointer[][] sequence(int row, int col,
			String pathFormat) {
		int[] dim={row,col};
		JResourcePointer[][] result =(JResourcePointer[][])Array.newInstance(JResourcePointer.class,dim);
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				result[i][j] = texture(String.format(pathFormat, i, j), false);
			}
		}
		return result;
	}

	public JResourcePointer[] sequence(int count, String path) {
		JResourcePointer[] result = new JResourcePointer[count];
		for (int i = 0; i < count; i++) {
			result[i] = texture(String.format(path, i), false);
		}
		return result;
	}

	public static TextureRegion[] findUpDown(TextureAtlas atlas, String name) {
		TextureRegion[] result = new TextureRegion[] {
				atlas.findRegion(name + "Up"), atlas.findRegion(name + "Down"), };
		return result;
	}
	public static TextureRegion[] createTextureRegion(String path,int size){
		TextureRegion[] region=new TextureRegion[size];
		for(int i=0;i<size;i++){
			Texture texture=new Texture(Gdx.files.internal(path+i+".png"));
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			region[i]=new TextureRegion(texture);
			
		}
		return region;
	}
	
}
