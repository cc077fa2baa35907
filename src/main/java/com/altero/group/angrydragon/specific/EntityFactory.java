package com.altero.group.angrydragon.specific;

import com.artemis.World;
import com.altero.group.common.R;

/**
 * framePlayer is static and built once at class load, so every factory instance shares these
 * per-character frame tables.
 */
public class EntityFactory {
	// Animation frame indices for each player character, grouped by animation name
	public static int[][][] framePlayer = {
			whatTree("mc1",what("idle", 4, 3, 2, 1, 0, 4), what("die", 5),
					what("animdie", 5, 6, 7, 8, 9)),
			whatTree("mc2", what("idle", 0, 1, 2, 3, 4, 0), what("die", 5),
					what("animdie", 5, 6, 7, 8, 9, 10)),
			whatTree("mc3", what("idle", 0, 1, 2, 3, 4, 0), what("die", 5),
					what("animdie", 5, 6, 7, 8, 9, 10)) };
	/**
	 * Null until assigned; any use before then throws NullPointerException.
	 */
	private World world = null;

	private R.GameAtlas atlas = null;

	// ------------------------------player rendering
	private R.PlayerAtlas atlasPlayer = null;

	// ------------------------------bullet rendering
    private float fTimeApplyDamge = 0.2f;
	/**
	 * Public and mutable, so any caller can change these for later uses of this instance.
	 */
	public int xBullet = 120;
	public int yBullet = -10;
	private int[] frameBulletEletric;

	int defaulSpecialSkill;
	float TIME_PENDING_TO_MAX;
	float TIMES;

	private int[] alignMC;
	private int[] frameWeaponMC;

    int[][] frameBite;
    float[] xyBite;
    int[][] frameLavaDestroy;
    int[][] frameBossTree;
    int[] levelBullet;
    int[][] frameBossVillage;
    int[][] frameBossLava;
    public float timeBulletSill3;
    int[][] frameBossGriffin;
    int[][] frameBossTape;
    private LevelShare levelShared;

}
