/*
 * Holds a fixed set of integer keys: fourteen literal constants valued 0 to 13, and a long run of
 * keys drawn one after another from a private counter while the class initialises. The counter
 * first gives PLAYER, PLAYER_SECOND, ENEMY and DECORATION the values 1 to 4. Field initialisers
 * then allocate zero-filled arrays, and the static block fills every slot of them with the next
 * value. As a result all counter keys are distinct and run without gaps from 1 to 7087, and each
 * key's number depends only on the order in which the assignments run.
 */
package com.altero.group.angrydragon.specific;

/**
 * Declares only static members and no methods; callers read the keys directly, and Java runs the
 * field initialisers and the static block once, in textual order, when the class is first
 * initialised.
 */
public class U {
	/**
	 * These fourteen values are literals outside the counter, so A_WALK to A_JUMP_UP (1 to 4)
	 * carry the same numbers as PLAYER to DECORATION; the two sets are separate numberings and a
	 * bare value does not tell which set it came from.
	 */
	public static final int A_IDLE = 0;
	public static final int A_WALK = 1;
	public static final int A_ATTACK = 2;
	public static final int A_MANUAL_AIM = 3;
	public static final int A_JUMP_UP = 4;
	public static final int A_JUMP_DOWN = 5;
	public static final int A_MANUAL_SKILL_1 = 6;
	public static final int A_MANUAL_SKILL_2 = 7;
	public static final int A_MANUAL_SKILL_3 = 8;
	public static final int A_MANUAL_FIRE_SKILL_IDLE = 9;
	public static final int A_MANUAL_FIRE_DIE = 10;
	public static final int A_MANUAL_FINAL_SKILL_1 = 11;
	public static final int A_MANUAL_FINAL_SKILL_2 = 12;
	public static final int A_MANUAL_FINAL_SKILL_3 = 13;
	
	// Running counter handing out a unique id to every key below
	private static int next = 1;
	
	/**
	 * Relies on next already being 1 here: field initialisers run top to bottom, so the counter's
	 * declaration must stay above this line; PLAYER gets 1 and next becomes 2.
	 */
	public static final int PLAYER = next++;
	
	public static final int PLAYER_SECOND = next++;
	
	public static final int ENEMY = next++;
	
	/**
	 * DECORATION takes 4, leaving next at 5, which is the first value the static block hands out.
	 */
	public static final int DECORATION = next++;
	
	/**
	 * Each skill table is indexed [row 0 to 2][column 0 to 20] and the static block fills all 63
	 * slots; the dimensions must match the loop bounds there, since a larger loop bound throws
	 * during class initialisation and a larger array leaves slots at 0, a value no counter key
	 * uses.
	 */
	public static final int[][] KI_SKILL_LAVA_PREQUIRE_LEVEL_MC = new int[3][21];
	
	public static final int[][] KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER = new int[3][21];
		
	public static final int[][] KI_SKILL_LAVA_DANGE = new int[3][21];
	
	public static final int[][] KF_SKILL_LAVA_TIME_OUT = new int[3][21];
	
	public static final int[][] KF_SKILL_LAVA_TIME_PENDING = new int[3][21];
	
	public static final int[][] KI_SKILL_LAVA_QUANTITY = new int[3][21];
	
	public static final int[][] KI_SKILL_LAVA_MANA = new int[3][21];
	
	public static final int[][] KI_SKILL_LAVA_PRICE = new int[3][21];
	
	public static final int[][] KTR_SKILL_LAVA_DESCRIPTION = new int[3][21];
	
	/**
	 * THUNDER tables have the same shape and nine keys per row and column as LAVA, and are filled
	 * in the same pass right after them.
	 */
	public static final int[][] KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC = new int[3][21];
	
	public static final int[][] KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER = new int[3][21];
		
	public static final int[][] KI_SKILL_THUNDER_DANGE = new int[3][21];
	
	public static final int[][] KF_SKILL_THUNDER_TIME_OUT = new int[3][21];

	public static final int[][] KF_SKILL_THUNDER_TIME_PENDING = new int[3][21];
	
	public static final int[][] KI_SKILL_THUNDER_QUANTITY = new int[3][21];
	
	public static final int[][] KI_SKILL_THUNDER_MANA = new int[3][21];
	
	public static final int[][] KI_SKILL_THUNDER_PRICE = new int[3][21];
	
	public static final int[][] KTR_SKILL_THUNDER_DESCRIPTION = new int[3][21];	
	
	/**
	 * KAME has no quantity or time-pending tables, so each KAME row takes seven counter values per
	 * column against nine for LAVA and THUNDER.
	 */
	public static final int[][] KI_SKILL_KAME_PREQUIRE_LEVEL_MC = new int[3][21];
	
	public static final int[][] KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER = new int[3][21];
	
	public static final int[][] KI_SKILL_KAME_DANGE = new int[3][21];
	
	public static final int[][] KF_SKILL_KAME_TIME_OUT = new int[3][21];
	
	public static final int[][] KI_SKILL_KAME_MANA = new int[3][21];
	
	public static final int[][] KI_SKILL_KAME_PRICE = new int[3][21];
	
	public static final int[][] KTR_SKILL_KAME_DESCRIPTION = new int[3][21];	

	/**
	 * Both tables have 99 slots filled by one loop in alternation, so KI_EXP_LEVEL_MC[i] is 1580 +
	 * 2i and KI_EXP_DIAMON_REWARD[i] is one more.
	 */
	public static final int[] KI_EXP_LEVEL_MC = new int[99];
	
	public static final int[] KI_EXP_DIAMON_REWARD = new int[99];
	
	/**
	 * Indexed [0 to 2][0 to 30]; the five KI_MC and KTR_MC tables share one nested loop, so within
	 * a row the keys of consecutive columns are five apart.
	 */
	public static final int[][] KI_MC_HP = new int[3][31];
	
	public static final int[][] KI_MC_MONEY_UP = new int[3][31];

	public static final int[][] KI_MC_MANA = new int[3][31];
	
	public static final int[][] KI_MC_UNIT = new int[3][31];
	
	public static final int[][] KTR_MC_DESCRIPTION = new int[3][31];	
	
	
	/**
	 * Fifteen rows of forty columns; all six enemy tables are filled together, six values per row
	 * and column pair, 3600 keys in all.
	 */
	public static final int[][] KI_ENEMY_DAMGE = new int[15][40];
	
	public static final int[][] KI_ENEMY_HP = new int[15][40];
	
	public static final int[][] KI_ENEMY_EGG = new int[15][40];
	
	public static final int[][] KI_ENEMY_EXP = new int[15][40];
	
	public static final int[][] KF_ENEMY_TIME_PENDING = new int[15][40];
	
	public static final int[][] KF_ENEMY_PERCENT_SPEED = new int[15][40];
	
	/**
	 * Every gun table has twenty slots; one loop fills all eight guns' tables for a given index
	 * before moving to the next index, so each index spans 48 values.
	 */
	public static final int[] KI_GUN_FIREBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_FIREBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_FIREBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_FIREBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_FIREBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_FIREBALL_DESCRIPTION = new int[20];
	
	public static final int[] KI_GUN_ICEBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_ICEBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_ICEBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_ICEBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_ICEBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_ICEBALL_DESCRIPTION = new int[20];
	
	public static final int[] KI_GUN_ELECTRICBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_ELECTRICBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_ELECTRICBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_ELECTRICBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_ELECTRICBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_ELECTRIC_DESCRIPTION = new int[20];

	public static final int[] KI_GUN_TWISTEDBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_TWISTEDBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_TWISTEDBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_TWISTEDBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_TWISTEDBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_TWISTEDBALL_DESCRIPTION = new int[20];

	public static final int[] KI_GUN_FOLLOWBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_FOLLOWBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_FOLLOWBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_FOLLOWBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_FOLLOWBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_FOLLOWBALL_DESCRIPTION = new int[20];		
	
	
	public static final int[] KI_GUN_COMETBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_COMETBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_COMETBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_COMETBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_COMETBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_COMETBALL_DESCRIPTION = new int[20];		
	
	public static final int[] KI_GUN_FIREWORKBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_FIREWORKBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_FIREWORKBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_FIREWORKBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_FIREWORKBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_FIREWORKBALL_DESCRIPTION = new int[20];		

	public static final int[] KI_GUN_SWEEPBALL_DAMGE = new int[20];
	
	public static final int[] KF_GUN_SWEEPBALL_SPEED = new int[20];
	
	public static final int[] KF_GUN_SWEEPBALL_TIME_PENDING = new int[20];
	
	public static final int[] KI_GUN_SWEEPBALL_PRICE = new int[20];
	
	public static final int[] KI_GUN_SWEEPBALL_UNIT_PRICE = new int[20];
	
	public static final int[] KTR_GUN_SWEEPBALL_DESCRIPTION = new int[20];		
	
	/**
	 * Each pet table has ten slots, filled seven keys per pet and 21 per index, starting at 6803.
	 */
	public static final int[] KI_PET_RUPY_DAMGE = new int[10];
	
	public static final int[] KI_PET_RUPY_PRIQUIRED_LEVEL_MC = new int[10];
	
	public static final int[] KI_PET_RUPY_PRICE = new int[10];
	
	public static final int[] KI_PET_RUPY_UNIT_PRICE = new int[10];
	
	public static final int[] KF_PET_RUPY_TIME_PENDING = new int[10];
	
	public static final int[] KI_PET_RUPY_SPEED = new int[10];

	public static final int[] KTR_PET_RUPY_DESCRIPTION = new int[10];	
	
	public static final int[] KI_PET_DAKOTA_DAMGE = new int[10];
	
	public static final int[] KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC = new int[10];
	
	public static final int[] KI_PET_DAKOTA_PRICE = new int[10];
	
	public static final int[] KI_PET_DAKOTA_UNIT_PRICE = new int[10];
	
	public static final int[] KF_PET_DAKOTA_TIME_PENDING = new int[10];
	
	public static final int[] KI_PET_DAKOTA_SPEED = new int[10];

	public static final int[] KTR_PET_DAKOTA_DESCRIPTION = new int[10];
	
	public static final int[] KI_PET_LOKI_DAMGE = new int[10];
	
	public static final int[] KI_PET_LOKI_PRIQUIRED_LEVEL_MC = new int[10];
	
	public static final int[] KI_PET_LOKI_PRICE = new int[10];
	
	public static final int[] KI_PET_LOKI_UNIT_PRICE = new int[10];
	
	public static final int[] KF_PET_LOKI_TIME_PENDING = new int[10];
	
	public static final int[] KI_PET_LOKI_SPEED = new int[10];

	public static final int[] KTR_PET_LOKI_DESCRIPTION = new int[10];
	
	/**
	 * Boss tables have five rows; the per-boss single keys and the per-boss [0 to 2] keys are
	 * interleaved in the static block rather than grouped by table.
	 */
	public static final int[] KI_BOSS_HP = new int[5];
	
	public static final int[] KI_BOSS_EGG = new int[5];
	
	public static final int[] KI_BOSS_EXP = new int[5];
	
	/**
	 * The second index runs 0 to 2, matching the inner loop over h in the static block.
	 */
	public static final int[][] KI_BOSS_DAMAGE = new int[5][3];
	
	public static final int[][] KI_BOSS_SPEED = new int[5][3];

	public static final int[][] KF_BOSS_TIME_PENDING = new int[5][3];
	
	public static final int[][] KI_BOSS_QUALITY = new int[5][3];

	static {
		// i and j are shared by every loop below except the boss loop, which declares its own k
		// and h.
		int i, j;
		
		// One pass per column i fills that column of all three rows of every LAVA, THUNDER and
		// KAME table, 75 values per pass; for example KI_SKILL_LAVA_DANGE[0][0] is 5,
		// KI_SKILL_LAVA_DANGE[0][1] is 80, and the loop leaves next at 1580.
		for(i = 0; i < 21; i++) {
			// Within a pass the order of these lines, not the order of the field declarations,
			// fixes each value: DANGE comes first and DESCRIPTION ninth, so
			// KTR_SKILL_LAVA_DESCRIPTION[0][0] is 13 and KI_SKILL_LAVA_DANGE[1][0] is 14.
			// Inserting, removing or reordering any assignment shifts the number of every key
			// assigned after it.
			KI_SKILL_LAVA_DANGE[0][i] = next++;
			KI_SKILL_LAVA_MANA[0][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i] = next++;
			KI_SKILL_LAVA_PRICE[0][i] = next++;
			KI_SKILL_LAVA_QUANTITY[0][i] = next++;
			KF_SKILL_LAVA_TIME_OUT[0][i] = next++;
			KF_SKILL_LAVA_TIME_PENDING[0][i] = next++;
			KTR_SKILL_LAVA_DESCRIPTION[0][i] = next++;

			KI_SKILL_LAVA_DANGE[1][i] = next++;
			KI_SKILL_LAVA_MANA[1][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i] = next++;
			KI_SKILL_LAVA_PRICE[1][i] = next++;
			KI_SKILL_LAVA_QUANTITY[1][i] = next++;
			KF_SKILL_LAVA_TIME_OUT[1][i] = next++;
			KF_SKILL_LAVA_TIME_PENDING[1][i] = next++;
			KTR_SKILL_LAVA_DESCRIPTION[1][i] = next++;

			KI_SKILL_LAVA_DANGE[2][i] = next++;
			KI_SKILL_LAVA_MANA[2][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i] = next++;
			KI_SKILL_LAVA_PRICE[2][i] = next++;
			KI_SKILL_LAVA_QUANTITY[2][i] = next++;
			KF_SKILL_LAVA_TIME_OUT[2][i] = next++;
			KF_SKILL_LAVA_TIME_PENDING[2][i] = next++;
			KTR_SKILL_LAVA_DESCRIPTION[2][i] = next++;

			// THUNDER row 0 starts 27 values into the pass, so KI_SKILL_THUNDER_DANGE[0][0] is 32.
			KI_SKILL_THUNDER_DANGE[0][i] = next++;
			KI_SKILL_THUNDER_MANA[0][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i] = next++;
			KI_SKILL_THUNDER_PRICE[0][i] = next++;
			KI_SKILL_THUNDER_QUANTITY[0][i] = next++;
			KF_SKILL_THUNDER_TIME_OUT[0][i] = next++;
			KF_SKILL_THUNDER_TIME_PENDING[0][i] = next++;
			KTR_SKILL_THUNDER_DESCRIPTION[0][i] = next++;

			KI_SKILL_THUNDER_DANGE[1][i] = next++;
			KI_SKILL_THUNDER_MANA[1][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i] = next++;
			KI_SKILL_THUNDER_PRICE[1][i] = next++;
			KI_SKILL_THUNDER_QUANTITY[1][i] = next++;
			KF_SKILL_THUNDER_TIME_OUT[1][i] = next++;
			KF_SKILL_THUNDER_TIME_PENDING[1][i] = next++;
			KTR_SKILL_THUNDER_DESCRIPTION[1][i] = next++;

			KI_SKILL_THUNDER_DANGE[2][i] = next++;
			KI_SKILL_THUNDER_MANA[2][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i] = next++;
			KI_SKILL_THUNDER_PRICE[2][i] = next++;
			KI_SKILL_THUNDER_QUANTITY[2][i] = next++;
			KF_SKILL_THUNDER_TIME_OUT[2][i] = next++;
			KF_SKILL_THUNDER_TIME_PENDING[2][i] = next++;
			KTR_SKILL_THUNDER_DESCRIPTION[2][i] = next++;

			// KAME row 0 starts 54 values into the pass: KI_SKILL_KAME_DANGE[0][0] is 59, and
			// KTR_SKILL_KAME_DESCRIPTION[2][0], the last key of the first pass, is 79.
			KI_SKILL_KAME_DANGE[0][i] = next++;
			KI_SKILL_KAME_MANA[0][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i] = next++;
			KI_SKILL_KAME_PRICE[0][i] = next++;
			KF_SKILL_KAME_TIME_OUT[0][i] = next++;
			KTR_SKILL_KAME_DESCRIPTION[0][i] = next++;

			KI_SKILL_KAME_DANGE[1][i] = next++;
			KI_SKILL_KAME_MANA[1][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i] = next++;
			KI_SKILL_KAME_PRICE[1][i] = next++;
			KF_SKILL_KAME_TIME_OUT[1][i] = next++;
			KTR_SKILL_KAME_DESCRIPTION[1][i] = next++;

			KI_SKILL_KAME_DANGE[2][i] = next++;
			KI_SKILL_KAME_MANA[2][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i] = next++;
			KI_SKILL_KAME_PRICE[2][i] = next++;
			KF_SKILL_KAME_TIME_OUT[2][i] = next++;
			KTR_SKILL_KAME_DESCRIPTION[2][i] = next++;
						
		}
		
		// Starts at 1580 and uses 198 values, ending with KI_EXP_DIAMON_REWARD[98] at 1777.
		for(i = 0; i < 99; i++) {
			KI_EXP_LEVEL_MC[i] = next++;
			KI_EXP_DIAMON_REWARD[i] = next++;
		}
		
		// Row-major order: KI_MC_HP[i][j] is 1778 + 5 * (31i + j), so KI_MC_HP[1][0] is 1933; the
		// 465 values end at 2242.
		for(i = 0; i < 3; i++) {
			for(j = 0; j < 31; j++) {
				KI_MC_HP[i][j] = next++;
				KI_MC_MONEY_UP[i][j] = next++;
				KI_MC_MANA[i][j] = next++;
				KI_MC_UNIT[i][j] = next++;
				KTR_MC_DESCRIPTION[i][j] = next++;

			}
		}

		// Row-major again with six keys per slot: KI_ENEMY_DAMGE[i][j] is 2243 + 6 * (40i + j), so
		// KI_ENEMY_DAMGE[1][0] is 2483, and next ends at 5843.
		for(i = 0; i < 15; i++) {
			for(j = 0; j < 40; j++) {
				KI_ENEMY_DAMGE[i][j] = next++;			
				KI_ENEMY_HP[i][j] = next++;
				KI_ENEMY_EGG[i][j] = next++;
				KI_ENEMY_EXP[i][j] = next++;
				KF_ENEMY_TIME_PENDING[i][j] = next++;
				KF_ENEMY_PERCENT_SPEED[i][j] = next++;
			}
		}
		
		// Each pass uses 48 values, six per gun in the listed order, so KI_GUN_FIREBALL_DAMGE[i]
		// is 5843 + 48i and KI_GUN_ICEBALL_DAMGE[0] is 5849; next ends at 6803.
		for(i = 0; i < 20; i++) {
			KI_GUN_FIREBALL_DAMGE[i] = next++;			
			KF_GUN_FIREBALL_SPEED[i] = next++;
			KF_GUN_FIREBALL_TIME_PENDING[i] = next++;
			KI_GUN_FIREBALL_PRICE[i] = next++;
			KI_GUN_FIREBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_FIREBALL_DESCRIPTION[i] = next++;

			KI_GUN_ICEBALL_DAMGE[i] = next++;			
			KF_GUN_ICEBALL_SPEED[i] = next++;
			KF_GUN_ICEBALL_TIME_PENDING[i] = next++;
			KI_GUN_ICEBALL_PRICE[i] = next++;
			KI_GUN_ICEBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_ICEBALL_DESCRIPTION[i] = next++;

			KI_GUN_ELECTRICBALL_DAMGE[i] = next++;			
			KF_GUN_ELECTRICBALL_SPEED[i] = next++;
			KF_GUN_ELECTRICBALL_TIME_PENDING[i] = next++;
			KI_GUN_ELECTRICBALL_PRICE[i] = next++;
			KI_GUN_ELECTRICBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_ELECTRIC_DESCRIPTION[i] = next++;

			KI_GUN_TWISTEDBALL_DAMGE[i] = next++;			
			KF_GUN_TWISTEDBALL_SPEED[i] = next++;
			KF_GUN_TWISTEDBALL_TIME_PENDING[i] = next++;
			KI_GUN_TWISTEDBALL_PRICE[i] = next++;
			KI_GUN_TWISTEDBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_TWISTEDBALL_DESCRIPTION[i] = next++;

			KI_GUN_FOLLOWBALL_DAMGE[i] = next++;			
			KF_GUN_FOLLOWBALL_SPEED[i] = next++;
			KF_GUN_FOLLOWBALL_TIME_PENDING[i] = next++;
			KI_GUN_FOLLOWBALL_PRICE[i] = next++;
			KI_GUN_FOLLOWBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_FOLLOWBALL_DESCRIPTION[i] = next++;

			KI_GUN_COMETBALL_DAMGE[i] = next++;			
			KF_GUN_COMETBALL_SPEED[i] = next++;
			KF_GUN_COMETBALL_TIME_PENDING[i] = next++;
			KI_GUN_COMETBALL_PRICE[i] = next++;
			KI_GUN_COMETBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_COMETBALL_DESCRIPTION[i] = next++;

			KI_GUN_FIREWORKBALL_DAMGE[i] = next++;			
			KF_GUN_FIREWORKBALL_SPEED[i] = next++;
			KF_GUN_FIREWORKBALL_TIME_PENDING[i] = next++;
			KI_GUN_FIREWORKBALL_PRICE[i] = next++;
			KI_GUN_FIREWORKBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_FIREWORKBALL_DESCRIPTION[i] = next++;

			KI_GUN_SWEEPBALL_DAMGE[i] = next++;			
			KF_GUN_SWEEPBALL_SPEED[i] = next++;
			KF_GUN_SWEEPBALL_TIME_PENDING[i] = next++;
			KI_GUN_SWEEPBALL_PRICE[i] = next++;
			KI_GUN_SWEEPBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_SWEEPBALL_DESCRIPTION[i] = next++;			
		}						

		// Each pass uses 21 values, seven per pet, so KI_PET_RUPY_DAMGE[i] is 6803 + 21i,
		// KI_PET_DAKOTA_DAMGE[0] is 6810 and KI_PET_LOKI_DAMGE[0] is 6817.
		for(i = 0; i < 10; i++) {
			KI_PET_RUPY_DAMGE[i] = next++;				
			KI_PET_RUPY_PRIQUIRED_LEVEL_MC[i] = next++;				
			KI_PET_RUPY_PRICE[i] = next++;				
			KI_PET_RUPY_UNIT_PRICE[i] = next++;				
			KF_PET_RUPY_TIME_PENDING[i] = next++;				
			KI_PET_RUPY_SPEED[i] = next++;				
			KTR_PET_RUPY_DESCRIPTION[i] = next++;	

			KI_PET_DAKOTA_DAMGE[i] = next++;				
			KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[i] = next++;				
			KI_PET_DAKOTA_PRICE[i] = next++;				
			KI_PET_DAKOTA_UNIT_PRICE[i] = next++;				
			KF_PET_DAKOTA_TIME_PENDING[i] = next++;				
			KI_PET_DAKOTA_SPEED[i] = next++;				
			KTR_PET_DAKOTA_DESCRIPTION[i] = next++;			
		
			KI_PET_LOKI_DAMGE[i] = next++;				
			KI_PET_LOKI_PRIQUIRED_LEVEL_MC[i] = next++;				
			KI_PET_LOKI_PRICE[i] = next++;				
			KI_PET_LOKI_UNIT_PRICE[i] = next++;				
			KF_PET_LOKI_TIME_PENDING[i] = next++;				
			KI_PET_LOKI_SPEED[i] = next++;				
			KTR_PET_LOKI_DESCRIPTION[i] = next++;	
		}
		
		// Each boss k takes fifteen values starting at 7013 + 15k: three for the single tables,
		// then four for each h from 0 to 2.
		for(int k = 0; k < 5; k++) {
			// EXP is assigned before EGG here, the reverse of their declarations, so
			// KI_BOSS_EXP[0] is 7014 and KI_BOSS_EGG[0] is 7015.
			KI_BOSS_HP[k] = next++;				
			KI_BOSS_EXP[k] = next++;				
			KI_BOSS_EGG[k] = next++;			
			// KI_BOSS_DAMAGE[k][h] is 7016 + 15k + 4h; the last key, KI_BOSS_QUALITY[4][2], is
			// 7087, leaving next at 7088.
			for(int h = 0; h < 3; h++) {
				KI_BOSS_DAMAGE[k][h] = next++;				
				KI_BOSS_SPEED[k][h] = next++;				
				KF_BOSS_TIME_PENDING[k][h] = next++;				
				KI_BOSS_QUALITY[k][h] = next++;		
			}
		}
	}
}
