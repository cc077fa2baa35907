/*
 * Holds the game's numeric tuning values and text descriptions, keyed by integer ids, plus
 * per-stage boss action and delay tables. The constructor loads these from four JSON resources
 * into maps and keeps a copy of the numbers, so a later loadValue call can restore them. Callers
 * read entries through f, i and dtr, which throw an Error for an unknown id. A spreadsheet reader
 * fills the same maps and arrays from fixed sheet, column and row positions. Private helpers
 * scale, shift or overwrite numeric entries in place.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.s.m.future.file.JFileHandle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Lấy giá trị số của level
 * 
 */
public class LevelValues {
	/**
	 * Snapshot of the numeric map, taken right after the first JSON load. While it is non-null,
	 * loadValue copies it back into values instead of reading files, which drops any changes the
	 * scaling helpers made since then.
	 */
	private HashMap<Integer, Float> values_cash;
	/**
	 * Live numeric values keyed by integer id. f, i and every scaling helper read or write this
	 * map, and loadValue may swap in a new instance.
	 */
	private HashMap<Integer, Float> values = new HashMap<Integer, Float>();
	/**
	 * Text for each integer id, read by dtr. Its keys come from string keys parsed to integers
	 * during loading.
	 */
	private HashMap<Integer, String> description = new HashMap<Integer, String>();
	
	// 5, 3 ,7
	public float [][][] timeDelayAction = new float[5][3][7];
	
	//(One - Two - Three);(Big - medium - small);(Skill);
	public int [][][] action = new int[5][3][7];;
			
	/**
	 * Key đối với danh sách hơi lộn xộn, tìm trong lớp U
	 */

	public LevelValues() {
		// The Json instance must exist before loadValue runs, because every resource read goes
		// through it. Registering the tag "f" lets entries tagged that way deserialize as Float.
		json = new Json(JsonWriter.OutputType.json);
		json.addClassTag("f", Float.class);
		// On a new instance values_cash is still null, so this call takes the file-reading branch
		// and reads all four resources.
		loadValue();
	}

	/**
	 * Đọc giá trị từ file
	 */
	private void loadValue() {
		// The first branch reads the resources and takes the snapshot. Any later call finds the
		// snapshot and only restores values from it, leaving description, action and
		// timeDelayAction untouched.
		if (values_cash == null){
			// The map is read with String keys, and Integer.parseInt turns each key into an id. A
			// non-numeric key throws NumberFormatException and stops the load part way through.
			HashMap<String, Float> values_temp = json.fromJson(HashMap.class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE).readString());
			for (Map.Entry<String, Float> i : values_temp.entrySet())
				values.put(Integer.parseInt(i.getKey()), i.getValue());
			
			// Descriptions get the same string-to-integer key conversion as the numbers above.
			HashMap<String, String> values_des = json.fromJson(HashMap.class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE_DESCRIPTION).readString());
			for (Map.Entry<String, String> i : values_des.entrySet())
				description.put(Integer.parseInt(i.getKey()), i.getValue());
			
			// These reads replace the arrays created at field initialisation, so the dimensions
			// now come from the JSON content rather than from 5x3x7.
			action = json.fromJson(int[][][].class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE_ACTION).readString());
			timeDelayAction = json.fromJson(float[][][].class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE_TIME_ACTION).readString());
			// The copy is taken only after all four reads succeed. The scaling helpers later
			// change only values, so the snapshot keeps the numbers as loaded.
			values_cash = new HashMap<Integer, Float>(values);
			return;
		}
		
		// A fresh copy is made so that edits to values do not reach back into the snapshot.
		values = new HashMap<Integer, Float>(values_cash);
		return;

		
	}

	/**
	 * Đọc giá trị từ file excel
	 */
	private void readFromExcelFile() {
		// The workbook is read from local storage, not from the internal resources used by
		// loadValue.
		final String EXCEL_FILE = "level_values.xls";
		
		Workbook wb = null;
		
		try {
			// BiffException and IOException are swallowed here, leaving wb null. The check below
			// then turns every read failure into an Error.
			wb = Workbook.getWorkbook(Gdx.files.local(EXCEL_FILE).read());
		} catch (BiffException | IOException e) {
		}
		
		if (wb == null) throw new Error(G.t.message_cannot_readfile_excel);
		
		// Sheets are looked up by exact name. All the loops below read fixed cell positions in
		// them.
		Sheet dragon_level = wb.getSheet("MC level");
		
		Sheet dragon_mc = wb.getSheet("MC");
		Sheet skill = wb.getSheet("Skill");
		Sheet enemy = wb.getSheet("Enemy");
		Sheet gun = wb.getSheet("Upgrade Bullets");
		Sheet pet = wb.getSheet("Pet");
		Sheet boss = wb.getSheet("Boss");
		// i is reused as the loop counter by every section below. Skill sheet layout: each variant
		// fills 21 consecutive rows, with blocks starting at rows 3, 26 and 49, spaced 23 apart.
		// Column C holds text and columns D to K hold numbers. For example, lava variant 1 at
		// level 4 reads row 4+26 = 30, so its mana is cell J30.
		int i = 0;
		
		/*
		 * Lava Skill
		 */
		//Level can dat thu nhan lava[levelNext - levleCur][lavaLevel];
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][i], fast(skill, "D", i+3));
		
		//Level can dat thu nhan lava[skillLava after][lavaLevel]
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i], fast(skill, "E", i+3));
		
		//Mau can thu
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_DANGE[0][i], fast(skill, "F", i+3));
		
		//Thoi gian cua skill
		for (i = 0; i < 21; i++) 
			values.put(U.KF_SKILL_LAVA_TIME_OUT[0][i], fast(skill, "G", i+3));
		
		// Column H of rows 3 to 23 feeds the pending-time keys of the first lava variant.
		for (i = 0; i < 21; i++) 
			values.put(U.KF_SKILL_LAVA_TIME_PENDING[0][i], fast(skill, "H", i+3));
		
		//So luong dan
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_QUANTITY[0][i], fast(skill, "I", i+3));
		
		//mau tieu da phep
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_MANA[0][i], fast(skill, "J", i+3));
		
		//Gia tien
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PRICE[0][i], fast(skill, "K", i+3));
		
		/*
		 * noi dung skill
		 */
		for (i = 0; i < 21; i++) 
			description.put(U.KTR_SKILL_LAVA_DESCRIPTION[0][i], 
					fastString(skill, "C", i+3));
		
		/*
		 * Skill Lava Yang
		 */
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][i], fast(skill, "D", i+26));
		
		// The second lava variant uses the same columns starting at row 26, so level i reads row
		// i+26, covering rows 26 to 46.
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i], fast(skill, "E", i+26));
			
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_DANGE[1][i], fast(skill, "F", i+26));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_MANA[1][i], fast(skill, "J", i+26));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PRICE[1][i], fast(skill, "K", i+26));
				
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_QUANTITY[1][i], fast(skill, "I", i+26));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KF_SKILL_LAVA_TIME_OUT[1][i], fast(skill, "G", i+26));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KF_SKILL_LAVA_TIME_PENDING[1][i], fast(skill, "H", i+26));
		
		for (i = 0; i < 21; i++) 
			description.put(U.KTR_SKILL_LAVA_DESCRIPTION[1][i], 
					fastString(skill, "C", i+26));
		
		
		/**
		 * Be tren
		 */
		//Level can dat thu nhan lava[levelNext - levleCur][lavaLevel];
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][i], fast(skill, "D", i+49));
		
		//Level can dat thu nhan lava[skillLava after][lavaLevel]
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i], fast(skill, "E", i+49));
		
		//Mau can thu
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_DANGE[2][i], fast(skill, "F", i+49));
		
		// The third lava variant starts at row 49, covering rows 49 to 69.
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_MANA[2][i], fast(skill, "J", i+49));
				
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_PRICE[2][i], fast(skill, "K", i+49));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KI_SKILL_LAVA_QUANTITY[2][i], fast(skill, "I", i+49));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KF_SKILL_LAVA_TIME_OUT[2][i], fast(skill, "G", i+49));
		
		for (i = 0; i < 21; i++) 
			values.put(U.KF_SKILL_LAVA_TIME_PENDING[2][i], fast(skill, "H", i+49));
		
		for (i = 0; i < 21; i++) 
			description.put(U.KTR_SKILL_LAVA_DESCRIPTION[2][i], 
					fastString(skill, "C", i+49));
		
		
		/*
		 * Thunder Skill
		 */
		for (i = 0; i < 21; i++) {
			// Thunder fills all eight numbers and the text per row in a single loop. Its variants
			// occupy rows 72-92, 95-115 and 118-138.
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][i], fast(skill, "D", i+72));
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i], fast(skill, "E", i+72));
			values.put(U.KI_SKILL_THUNDER_DANGE[0][i], fast(skill, "F", i+72));
			values.put(U.KI_SKILL_THUNDER_MANA[0][i], fast(skill, "J", i+72));
			values.put(U.KI_SKILL_THUNDER_PRICE[0][i], fast(skill, "K", i+72));
			values.put(U.KI_SKILL_THUNDER_QUANTITY[0][i], fast(skill, "I", i+72));
			values.put(U.KF_SKILL_THUNDER_TIME_OUT[0][i], fast(skill, "G", i+72));
			values.put(U.KF_SKILL_THUNDER_TIME_PENDING[0][i], fast(skill, "H", i+72));
			description.put(U.KTR_SKILL_THUNDER_DESCRIPTION[0][i], fastString(skill, "C", i+72));
		}
		
		for (i = 0; i < 21; i++) {
			// The second thunder variant reads rows 95 to 115.
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][i], fast(skill, "D", i+95));
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i], fast(skill, "E", i+95));
			values.put(U.KI_SKILL_THUNDER_DANGE[1][i], fast(skill, "F", i+95));
			values.put(U.KI_SKILL_THUNDER_MANA[1][i], fast(skill, "J", i+95));
			values.put(U.KI_SKILL_THUNDER_PRICE[1][i], fast(skill, "K", i+95));
			values.put(U.KI_SKILL_THUNDER_QUANTITY[1][i], fast(skill, "I", i+95));
			values.put(U.KF_SKILL_THUNDER_TIME_OUT[1][i], fast(skill, "G", i+95));
			values.put(U.KF_SKILL_THUNDER_TIME_PENDING[1][i], fast(skill, "H", i+95));
			description.put(U.KTR_SKILL_THUNDER_DESCRIPTION[1][i], fastString(skill, "C", i+95));
		}
		
		for (i = 0; i < 21; i++) {
			// The third thunder variant reads rows 118 to 138.
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][i], fast(skill, "D", i+118));
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i], fast(skill, "E", i+118));
			values.put(U.KI_SKILL_THUNDER_DANGE[2][i], fast(skill, "F", i+118));
			values.put(U.KI_SKILL_THUNDER_MANA[2][i], fast(skill, "J", i+118));
			values.put(U.KI_SKILL_THUNDER_PRICE[2][i], fast(skill, "K", i+118));
			values.put(U.KI_SKILL_THUNDER_QUANTITY[2][i], fast(skill, "I", i+118));
			values.put(U.KF_SKILL_THUNDER_TIME_OUT[2][i], fast(skill, "G", i+118));
			values.put(U.KF_SKILL_THUNDER_TIME_PENDING[2][i], fast(skill, "H", i+118));
			description.put(U.KTR_SKILL_THUNDER_DESCRIPTION[2][i], fastString(skill, "C", i+118));
		}
		
		/*
		 * Kame Skill
		 */
		for (i = 0; i < 21; i++) {
			// Kame reads neither column H nor column I. Its variants occupy rows 141-161, 164-184
			// and 187-207.
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][i], fast(skill, "D", i+141));
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i], fast(skill, "E", i+141));
			values.put(U.KI_SKILL_KAME_DANGE[0][i], fast(skill, "F", i+141));
			values.put(U.KI_SKILL_KAME_MANA[0][i], fast(skill, "J", i+141));
			values.put(U.KI_SKILL_KAME_PRICE[0][i], fast(skill, "K", i+141));
			values.put(U.KF_SKILL_KAME_TIME_OUT[0][i], fast(skill, "G", i+141));
			description.put(U.KTR_SKILL_KAME_DESCRIPTION[0][i], fastString(skill, "C", i+141));
		}
		
		for (i = 0; i < 21; i++) {
			// The second kame variant reads rows 164 to 184.
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][i], fast(skill, "D", i+164));
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i], fast(skill, "E", i+164));
			values.put(U.KI_SKILL_KAME_DANGE[1][i], fast(skill, "F", i+164));
			values.put(U.KI_SKILL_KAME_MANA[1][i], fast(skill, "J", i+164));
			values.put(U.KI_SKILL_KAME_PRICE[1][i], fast(skill, "K", i+164));
			values.put(U.KF_SKILL_KAME_TIME_OUT[1][i], fast(skill, "G", i+164));
			description.put(U.KTR_SKILL_KAME_DESCRIPTION[1][i], fastString(skill, "C", i+164));
		}
		
		for (i = 0; i < 21; i++) {
			// The third kame variant reads rows 187 to 207.
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][i], fast(skill, "D", i+187));
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i], fast(skill, "E", i+187));
			values.put(U.KI_SKILL_KAME_DANGE[2][i], fast(skill, "F", i+187));
			values.put(U.KI_SKILL_KAME_MANA[2][i], fast(skill, "J", i+187));
			values.put(U.KI_SKILL_KAME_PRICE[2][i], fast(skill, "K", i+187));
			values.put(U.KF_SKILL_KAME_TIME_OUT[2][i], fast(skill, "G", i+187));
			description.put(U.KTR_SKILL_KAME_DESCRIPTION[2][i], fastString(skill, "C", i+187));
		}
		
		
		/**
		 * Rồng dinh dưỡng
		 * Cấp đội
		 */
		
		String colum = "B";
		// The MC level sheet is laid out horizontally: each level is one column starting at B,
		// with row 2 holding exp and row 3 the diamond reward. nextCol advances one column per
		// level, so the 99 levels span columns B through CV, with AA following Z.
		for (i = 0; i < 99; i++){
			values.put(U.KI_EXP_LEVEL_MC[i], fast(dragon_level, colum, 2));
			values.put(U.KI_EXP_DIAMON_REWARD[i], fast(dragon_level, colum, 3));
			colum = nextCol(colum);
		}
		
		/**
		 * Cập nhật HP, MANA
		 */
		for (i = 0; i < 31; i++) {
			// The MC sheet has three blocks of 31 rows starting at rows 3, 36 and 69, spaced 33
			// apart. Columns B to E hold numbers and column F holds text. For example, i=0 reads
			// row 3 for block 0 and row 36 for block 1.
			values.put(U.KI_MC_HP[0][i], fast(dragon_mc, "B", i+3));
			values.put(U.KI_MC_MANA[0][i], fast(dragon_mc, "C", i+3));
			values.put(U.KI_MC_MONEY_UP[0][i], fast(dragon_mc, "D", i+3));
			values.put(U.KI_MC_UNIT[0][i], fast(dragon_mc, "E", i+3));
			description.put(U.KTR_MC_DESCRIPTION[0][i], fastString(dragon_mc, "F", i+3));
		}
		
		for (i = 0; i < 31; i++) {
			values.put(U.KI_MC_HP[1][i], fast(dragon_mc, "B", i+36));
			values.put(U.KI_MC_MONEY_UP[1][i], fast(dragon_mc, "D", i+36));
			values.put(U.KI_MC_MANA[1][i], fast(dragon_mc, "C", i+36));
			values.put(U.KI_MC_UNIT[1][i], fast(dragon_mc, "E", i+36));
			description.put(U.KTR_MC_DESCRIPTION[1][i], fastString(dragon_mc, "F", i+36));
		}
		
		for (i = 0; i < 31; i++) {
			values.put(U.KI_MC_HP[2][i], fast(dragon_mc, "B", i+69));
			values.put(U.KI_MC_MONEY_UP[2][i], fast(dragon_mc, "D", i+69));
			values.put(U.KI_MC_MANA[2][i], fast(dragon_mc, "C", i+69));
			values.put(U.KI_MC_UNIT[2][i], fast(dragon_mc, "E", i+69));
			description.put(U.KTR_MC_DESCRIPTION[2][i], fastString(dragon_mc, "F", i+69));
		}
		
		
		/*
		 * Stats của quái
		 */
		for (i = 1; i < 40; i++) {
			// The enemy loop starts at i=1, so index 0 of each enemy key array gets no value here.
			// Row i+2 covers rows 3 to 41. Each of the 15 enemy kinds takes six adjacent columns,
			// in the order damage, HP, egg, pending time, exp and speed. Kind 0 uses columns B to
			// G and kind 14 uses CH to CM.
			values.put(U.KI_ENEMY_DAMGE[0][i], fast(enemy, "B", i+2));
			values.put(U.KI_ENEMY_HP[0][i], fast(enemy, "C", i+2));
			values.put(U.KI_ENEMY_EGG[0][i], fast(enemy, "D", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[0][i], fast(enemy, "E", i+2));
			values.put(U.KI_ENEMY_EXP[0][i], fast(enemy, "F", i+2));
			// The speed cell holds a percent reduction and is stored as a multiplier. For example,
			// a cell value of 25 gives 1 - 0.25 = 0.75.
			values.put(U.KF_ENEMY_PERCENT_SPEED[0][i], fastPercentReduce(enemy, "G", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[1][i], fast(enemy, "H", i+2));
			values.put(U.KI_ENEMY_HP[1][i], fast(enemy, "I", i+2));
			values.put(U.KI_ENEMY_EGG[1][i], fast(enemy, "J", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[1][i], fast(enemy, "K", i+2));
			values.put(U.KI_ENEMY_EXP[1][i], fast(enemy, "L", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[1][i], fastPercentReduce(enemy, "M", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[2][i], fast(enemy, "N", i+2));
			values.put(U.KI_ENEMY_HP[2][i], fast(enemy, "O", i+2));
			values.put(U.KI_ENEMY_EGG[2][i], fast(enemy, "P", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[2][i], fast(enemy, "Q", i+2));
			values.put(U.KI_ENEMY_EXP[2][i], fast(enemy, "R", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[2][i], fastPercentReduce(enemy, "S", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[3][i], fast(enemy, "T", i+2));
			values.put(U.KI_ENEMY_HP[3][i], fast(enemy, "U", i+2));
			values.put(U.KI_ENEMY_EGG[3][i], fast(enemy, "V", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[3][i], fast(enemy, "W", i+2));
			values.put(U.KI_ENEMY_EXP[3][i], fast(enemy, "X", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[3][i], fastPercentReduce(enemy, "Y", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[4][i], fast(enemy, "Z", i+2));
			values.put(U.KI_ENEMY_HP[4][i], fast(enemy, "AA", i+2));
			values.put(U.KI_ENEMY_EGG[4][i], fast(enemy, "AB", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[4][i], fast(enemy, "AC", i+2));
			values.put(U.KI_ENEMY_EXP[4][i], fast(enemy, "AD", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[4][i], fastPercentReduce(enemy, "AE", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[5][i], fast(enemy, "AF", i+2));
			values.put(U.KI_ENEMY_HP[5][i], fast(enemy, "AG", i+2));
			values.put(U.KI_ENEMY_EGG[5][i], fast(enemy, "AH", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[5][i], fast(enemy, "AI", i+2));
			values.put(U.KI_ENEMY_EXP[5][i], fast(enemy, "AJ", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[5][i], fastPercentReduce(enemy, "AK", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[6][i], fast(enemy, "AL", i+2));
			values.put(U.KI_ENEMY_HP[6][i], fast(enemy, "AM", i+2));
			values.put(U.KI_ENEMY_EGG[6][i], fast(enemy, "AN", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[6][i], fast(enemy, "AO", i+2));
			values.put(U.KI_ENEMY_EXP[6][i], fast(enemy, "AP", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[6][i], fastPercentReduce(enemy, "AQ", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[7][i], fast(enemy, "AR", i+2));
			values.put(U.KI_ENEMY_HP[7][i], fast(enemy, "AS", i+2));
			values.put(U.KI_ENEMY_EGG[7][i], fast(enemy, "AT", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[7][i], fast(enemy, "AU", i+2));
			values.put(U.KI_ENEMY_EXP[7][i], fast(enemy, "AV", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[7][i], fastPercentReduce(enemy, "AW", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[8][i], fast(enemy, "AX", i+2));
			values.put(U.KI_ENEMY_HP[8][i], fast(enemy, "AY", i+2));
			values.put(U.KI_ENEMY_EGG[8][i], fast(enemy, "AZ", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[8][i], fast(enemy, "BA", i+2));
			values.put(U.KI_ENEMY_EXP[8][i], fast(enemy, "BB", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[8][i], fastPercentReduce(enemy, "BC", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[9][i], fast(enemy, "BD", i+2));
			values.put(U.KI_ENEMY_HP[9][i], fast(enemy, "BE", i+2));
			values.put(U.KI_ENEMY_EGG[9][i], fast(enemy, "BF", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[9][i], fast(enemy, "BG", i+2));
			values.put(U.KI_ENEMY_EXP[9][i], fast(enemy, "BH", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[9][i], fastPercentReduce(enemy, "BI", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[10][i], fast(enemy, "BJ", i+2));
			values.put(U.KI_ENEMY_HP[10][i], fast(enemy, "BK", i+2));
			values.put(U.KI_ENEMY_EGG[10][i], fast(enemy, "BL", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[10][i], fast(enemy, "BM", i+2));
			values.put(U.KI_ENEMY_EXP[10][i], fast(enemy, "BN", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[10][i], fastPercentReduce(enemy, "BO", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[11][i], fast(enemy, "BP", i+2));
			values.put(U.KI_ENEMY_HP[11][i], fast(enemy, "BQ", i+2));
			values.put(U.KI_ENEMY_EGG[11][i], fast(enemy, "BR", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[11][i], fast(enemy, "BS", i+2));
			values.put(U.KI_ENEMY_EXP[11][i], fast(enemy, "BT", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[11][i], fastPercentReduce(enemy, "BU", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[12][i], fast(enemy, "BV", i+2));
			values.put(U.KI_ENEMY_HP[12][i], fast(enemy, "BW", i+2));
			values.put(U.KI_ENEMY_EGG[12][i], fast(enemy, "BX", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[12][i], fast(enemy, "BY", i+2));
			values.put(U.KI_ENEMY_EXP[12][i], fast(enemy, "BZ", i+2));
			// This is the same percent-to-multiplier conversion, routed through a local variable.
			float pecernt = fastPercentReduce(enemy, "CA", i+2);
			values.put(U.KF_ENEMY_PERCENT_SPEED[12][i], pecernt);
			
			values.put(U.KI_ENEMY_DAMGE[13][i], fast(enemy, "CB", i+2));
			values.put(U.KI_ENEMY_HP[13][i], fast(enemy, "CC", i+2));
			values.put(U.KI_ENEMY_EGG[13][i], fast(enemy, "CD", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[13][i], fast(enemy, "CE", i+2));
			values.put(U.KI_ENEMY_EXP[13][i], fast(enemy, "CF", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[13][i], fastPercentReduce(enemy, "CG", i+2));
			
			values.put(U.KI_ENEMY_DAMGE[14][i], fast(enemy, "CH", i+2));
			values.put(U.KI_ENEMY_HP[14][i], fast(enemy, "CI", i+2));
			values.put(U.KI_ENEMY_EGG[14][i], fast(enemy, "CJ", i+2));
			values.put(U.KF_ENEMY_TIME_PENDING[14][i], fast(enemy, "CK", i+2));
			values.put(U.KI_ENEMY_EXP[14][i], fast(enemy, "CL", i+2));
			values.put(U.KF_ENEMY_PERCENT_SPEED[14][i], fastPercentReduce(enemy, "CM", i+2));
		}
		
		/*
		 * Cập nhật stats của đạn
		 */
		for (i = 0; i < 20; i++) { //Idx là số dòng
			//Fire ball
			float dame = fast(gun, "D", i+3);
			// The bullet sheet has eight bullet types of 20 rows each, with blocks starting at
			// rows 3, 24, 45, 66, 87, 108, 129 and 150, spaced 21 apart. Columns D to H hold
			// numbers and column C holds text. The five locals are reassigned for each type in
			// turn.
			float speed = fast(gun, "E", i+3);
			float pending = fast(gun, "F", i+3);
			float price = fast(gun, "G", i+3);
			float unitPrice = fast(gun, "H", i+3);
			values.put(U.KI_GUN_FIREBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_FIREBALL_SPEED[i], speed);
			values.put(U.KF_GUN_FIREBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_FIREBALL_PRICE[i], price);
			values.put(U.KI_GUN_FIREBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_FIREBALL_DESCRIPTION[i], fastString(gun, "C", i+3));
			
			description.put(U.KTR_GUN_FIREBALL_DESCRIPTION[i], fastString(gun, "C", i+3));

			// The second bullet type reads row i+24, so level 0 reads D24 for damage.
			dame = fast(gun, "D", i+24);
			speed = fast(gun, "E", i+24);
			pending = fast(gun, "F", i+24);
			price = fast(gun, "G", i+24);
			unitPrice = fast(gun, "H", i+24);
			values.put(U.KI_GUN_ICEBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_ICEBALL_SPEED[i], speed);
			values.put(U.KF_GUN_ICEBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_ICEBALL_PRICE[i], price);
			values.put(U.KI_GUN_ICEBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_ICEBALL_DESCRIPTION[i], fastString(gun, "C", i+24));
			
		

			// The third bullet type reads rows 45 to 64.
			dame = fast(gun, "D", i+45);
			speed = fast(gun, "E", i+45);
			pending = fast(gun, "F", i+45);
			price = fast(gun, "G", i+45);
			unitPrice = fast(gun, "H", i+45);
			values.put(U.KI_GUN_TWISTEDBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_TWISTEDBALL_SPEED[i], speed);
			values.put(U.KF_GUN_TWISTEDBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_TWISTEDBALL_PRICE[i], price);
			values.put(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[i], fastString(gun, "C", i+45));

			// The fourth bullet type reads rows 66 to 85.
			dame = fast(gun, "D", i+66);
			speed = fast(gun, "E", i+66);
			pending = fast(gun, "F", i+66);
			price = fast(gun, "G", i+66);
			unitPrice = fast(gun, "H", i+66);
			values.put(U.KI_GUN_FOLLOWBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_FOLLOWBALL_SPEED[i], speed);
			values.put(U.KF_GUN_FOLLOWBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_FOLLOWBALL_PRICE[i], price);
			values.put(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[i], fastString(gun, "C", i+66));


			// The fifth bullet type reads rows 87 to 106.
			dame = fast(gun, "D", i+87);
			speed = fast(gun, "E", i+87);
			pending = fast(gun, "F", i+87);
			price = fast(gun, "G", i+87);
			unitPrice = fast(gun, "H", i+87);
			values.put(U.KI_GUN_COMETBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_COMETBALL_SPEED[i], speed);
			values.put(U.KF_GUN_COMETBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_COMETBALL_PRICE[i], price);
			values.put(U.KI_GUN_COMETBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_COMETBALL_DESCRIPTION[i], fastString(gun, "C", i+87));

			// The sixth bullet type reads rows 108 to 127.
			dame = fast(gun, "D", i+108);
			speed = fast(gun, "E", i+108);
			pending = fast(gun, "F", i+108);
			price = fast(gun, "G", i+108);
			unitPrice = fast(gun, "H", i+108);
			values.put(U.KI_GUN_FIREWORKBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_FIREWORKBALL_SPEED[i], speed);
			values.put(U.KF_GUN_FIREWORKBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_FIREWORKBALL_PRICE[i], price);
			values.put(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[i], fastString(gun, "C", i+108));

			// The seventh bullet type reads rows 129 to 148.
			dame = fast(gun, "D", i+129);
			speed = fast(gun, "E", i+129);
			pending = fast(gun, "F", i+129);
			price = fast(gun, "G", i+129);
			unitPrice = fast(gun, "H", i+129);
			values.put(U.KI_GUN_SWEEPBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_SWEEPBALL_SPEED[i], speed);
			values.put(U.KF_GUN_SWEEPBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_SWEEPBALL_PRICE[i], price);
			values.put(U.KI_GUN_SWEEPBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_SWEEPBALL_DESCRIPTION[i], fastString(gun, "C", i+129));

			// The eighth bullet type reads rows 150 to 169.
			dame = fast(gun, "D", i+150);
			speed = fast(gun, "E", i+150);
			pending = fast(gun, "F", i+150);
			price = fast(gun, "G", i+150);
			unitPrice = fast(gun, "H", i+150);
			values.put(U.KI_GUN_ELECTRICBALL_DAMGE[i], dame);
			values.put(U.KF_GUN_ELECTRICBALL_SPEED[i], speed);
			values.put(U.KF_GUN_ELECTRICBALL_TIME_PENDING[i], pending);
			values.put(U.KI_GUN_ELECTRICBALL_PRICE[i], price);
			values.put(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[i], unitPrice);
			description.put(U.KTR_GUN_ELECTRIC_DESCRIPTION[i], fastString(gun, "C", i+150));
			
	
		} //end gun
		
		
		/**
		 * Cập nhật stat pet
		 */
		for (i = 0; i < 10; i++) {
			values.put(U.KI_PET_RUPY_DAMGE[i], fast(pet, "C", i+3));
			values.put(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[i], fast(pet, "D", i+3));
			values.put(U.KI_PET_RUPY_PRICE[i], fast(pet, "E", i+3));
			values.put(U.KI_PET_RUPY_UNIT_PRICE[i], fast(pet, "F", i+3));
			values.put(U.KF_PET_RUPY_TIME_PENDING[i], fast(pet, "G", i+3));
			values.put(U.KI_PET_RUPY_SPEED[i], fast(pet, "H", i+3));
			description.put(U.KTR_PET_RUPY_DESCRIPTION[i], fastString(pet, "I", i+3));
			
		}
		
		for (i = 0; i < 10; i++) {
			// The second pet reads rows 14 to 23.
			values.put(U.KI_PET_DAKOTA_DAMGE[i], fast(pet, "C", i+14));
			values.put(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[i], fast(pet, "D", i+14));
			values.put(U.KI_PET_DAKOTA_PRICE[i], fast(pet, "E", i+14));
			values.put(U.KI_PET_DAKOTA_UNIT_PRICE[i], fast(pet, "F", i+14));
			values.put(U.KF_PET_DAKOTA_TIME_PENDING[i], fast(pet, "G", i+14));
			values.put(U.KI_PET_DAKOTA_SPEED[i], fast(pet, "H", i+14));
			description.put(U.KTR_PET_DAKOTA_DESCRIPTION[i], fastString(pet, "I", i+14));
			
		}
		
		for (i = 0; i < 10; i++) {
			// The third pet reads rows 25 to 34.
			values.put(U.KI_PET_LOKI_DAMGE[i], fast(pet, "C", i+25));
			values.put(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[i], fast(pet, "D", i+25));
			values.put(U.KI_PET_LOKI_PRICE[i], fast(pet, "E", i+25));
			values.put(U.KI_PET_LOKI_UNIT_PRICE[i], fast(pet, "F", i+25));
			values.put(U.KF_PET_LOKI_TIME_PENDING[i], fast(pet, "G", i+25));
			values.put(U.KI_PET_LOKI_SPEED[i], fast(pet, "H", i+25));
			description.put(U.KTR_PET_LOKI_DESCRIPTION[i], fastString(pet, "I", i+25));
			
		}
		//End pet
		
		
		/**
		 * Boss
		 */
		String[][] colum_b ={
				{"C", "D", "E", "F"},
				{"G", "H", "I", "J"},
				{"K", "L", "M", "N"}
		};
				
		for (i = 0; i < 5; i++) {
			// Bosses take rows 4 to 8, one row per boss. Column B holds HP, O holds egg and P
			// holds exp.
			values.put(U.KI_BOSS_HP[i], fast(boss, "B", i+4));
			values.put(U.KI_BOSS_EGG[i], fast(boss, "O", i+4));
			values.put(U.KI_BOSS_EXP[i], fast(boss, "P", i+4));
			 
			// j selects one of the three column groups in colum_b: C-F, G-J or K-N. Each group
			// gives damage, speed, pending time and quality in that order. For example, boss 2
			// with j=1 reads its speed from H6.
			for (int j = 0; j < 3; j++) {
				values.put(U.KI_BOSS_DAMAGE[i][j], fast(boss, colum_b[j][0], i+4));
				values.put(U.KI_BOSS_SPEED[i][j], fast(boss, colum_b[j][1], i+4));
				values.put(U.KF_BOSS_TIME_PENDING[i][j], fast(boss, colum_b[j][2], i+4));
				values.put(U.KI_BOSS_QUALITY[i][j], fast(boss, colum_b[j][3], i+4));
			}
		}
		//End boss
		
		/*
		 * Cập nhật chiêu thức
		 */
		//Note: trong excel boss.cell BCDEFGHIJKLMNO 
		//Là Stage - Action(1 - 2- 3), view (Big-medium - small) , skill(1 2 3 4)
		int row = 11;
		for (i = 0; i < 3; i++) {
			colum = "C";
			for (int j = 0; j < 7; j++) {
				// Action codes arrive as numeric cells and the int cast truncates them, so 2.0
				// becomes 2 and 2.7 becomes 2.
				action[0][i][j] =(int)  fast(boss, colum, row+1);
				action[1][i][j] = (int) fast(boss, colum, row+3);
				action[2][i][j] = (int) fast(boss, colum, row+5);
				
				// For example, view 1 begins at row 18, so timeDelayAction[2][1][j] reads row 22
				// and action[2][1][j] reads row 23.
				timeDelayAction[0][i][j] = fast(boss, colum, row);
				timeDelayAction[1][i][j] = fast(boss, colum, row+2);
				timeDelayAction[2][i][j] = fast(boss, colum, row+4);
				colum = nextCol(colum);
			}
			// Moving 7 rows puts the next view's first delay row after this view's six rows plus
			// one gap row.
			row = row + 7;
		}
		//levelValues.action[stage][view][idx]

		wb.close();
	}

	/**
	 * The containsKey check makes an unknown id throw an Error instead of returning null.
	 */
	public String dtr(int key) {
		if (!description.containsKey(key)) 
			throw new Error(G.t.message_cannot_found_key);

		return description.get(key);
	}
	
	/**
	 * Lấy giá trị đối với key tương ứng
	 * @param key
	 * @return
	 */
	public float f(int key) {
		// An unknown id throws an Error. The check also keeps the Float unboxing on return from
		// failing on a missing entry.
		if (!values.containsKey(key)) 
			throw new Error(G.t.message_cannot_found_key);

		return values.get(key);
	}
	
	public int i(int key) {
		// The cast truncates toward zero, so 12.9 becomes 12 and -1.5 becomes -1.
		return (int) f(key);
	}

	
	/**
	 * Đọc giá trị số của một ô
	 * @return
	 */
	private float fast(Sheet sheet, String cell) {
		// The cell reference is in letter-number form such as "D30". The cast throws
		// ClassCastException for a non-numeric cell, and the double value is narrowed to float.
		NumberCell numbercell = (NumberCell) sheet.getCell(cell);
		return (float) numbercell.getValue();
	}
	
	private String fastString(Sheet sheet, String cell) {
		// getContents returns the cell's contents as text, so this accepts numeric cells too.
		Cell numbercell = sheet.getCell(cell);
		return numbercell.getContents();
	}
	
	private String fastString(Sheet sheet, String colum, int row) {
		// Joins column and row, so "C" and 3 become "C3".
		return fastString(sheet, colum + row);
	}
	
	private float fast(Sheet sheet, String colum, int row) {
		// Joins column and row into a reference, so "AA" and 5 become "AA5".
		String cell = colum + row;
		return fast(sheet, cell);
	}

	private float fastPercent(Sheet sheet, String cell) {
		// Turns a whole-number percent into a fraction, so a cell value of 15 becomes 0.15.
		return fast(sheet, cell) / 100f;
	}
	
	private float fastPercent(Sheet sheet, String col, int row) {
		return fast(sheet, col, row) / 100f;
	}
	
	private float  fastPercentReduce(Sheet sheet, String colum, int row) {
		// For example, a cell value of 40 gives 1 - 0.4 = 0.6.
		return 1f - fastPercent(sheet, colum, row);
	}
	
	/**
	 * Đối với các thông số cụ thể
	 */
	private void reduceByPercent(int key, float percent, boolean isInt) {
		// percent is a fraction, so 200 with 0.25 gives 150. isInt truncates the result. The key
		// must already exist, otherwise unboxing the null lookup throws NullPointerException.
		float newValue = values.get(key) * (1f - percent);
		if (isInt) {
			newValue = (int) newValue;
		}
		values.put(key, newValue);
	}
	
	/**
	 * Đối với các thông số cụ thể
	 */
	private void increaseByPercent(int key, float percent, boolean isInt) {
		// For example, 200 with 0.25 gives 250, and 7 with 0.1 gives 7.7, which becomes 7 when
		// isInt is true.
		float newValue = values.get(key) * (1f + percent);
		if (isInt) {
			newValue = (int) newValue;
		}
		values.put(key, newValue);
	}
	
	/**
	 * Ap dung cho cac nhom so lieu
	 */
	private void reduceArrayByPercent(int[] keys, float percent, boolean isInt) {
		// Each key is scaled independently, so an id listed twice is scaled twice and an empty
		// array changes nothing. Every key must already exist.
		for (int i = 0; i < keys.length; i++) {
			float newValue = values.get(keys[i]) * (1f - percent);
			if (isInt) {
				newValue = (int) newValue;
			}
			values.put(keys[i], newValue);
			
		}		
	}
	
	/**
	 * Ap dung cho cac nhom so lieu
	 */
	private void increaseArrayByPercent(int[] keys, float percent, boolean isInt) {
		// This is the growing counterpart of the reduction above, with the same rules for repeated
		// and missing keys.
		for (int i = 0; i < keys.length; i++) {
			float newValue = values.get(keys[i]) * (1f + percent);
			if (isInt) {
				newValue = (int) newValue;
			}
			values.put(keys[i], newValue);
		}		
	}
	
	/**
	 * Ap dung cho cac nhom so lieu
	 */
	private void increaseArrayByValue(int[] keys, float value, boolean isInt) {
		float newValue;
		for (int i = 0; i < keys.length; i++) {
			// Adds a fixed amount with no lower or upper bound. A negative value lowers entries,
			// and can take them below zero.
			newValue = values.get(keys[i]) + value;
			if (isInt) {
				newValue = (int) newValue;
			}
			values.put(keys[i], newValue);
		}		
	}
	
	/**
	 * Ap dung cho mang
	 */
	private void reduceArrayByValue(int[] keys, float value, boolean isInt) {
		float newValue;
		for (int i = 0; i < keys.length; i++) {
			newValue = values.get(keys[i]) - value;
			// Results are clamped at zero before truncation, so 3 - 5 becomes 0.
			newValue = Math.max(0, newValue);
			if (isInt) {
				newValue = (int) newValue;
			}
			values.put(keys[i], newValue);

			
		}		
	}
	
	/**
	 * Đối với các thông số cụ thể
	 */
	private void replace(int key, float value) {
		// Adds a new entry or overwrites an existing one. Unlike the scaling helpers, it does not
		// need the key to exist already.
		values.put(key, value);
	}
	
	/**
	 * Trả về tên cột kế tiếp
	 * @param col
	 * @return
	 */
	private static String nextCol(String col) {
		// Treats the letters as a base-26 counter with carry, starting from the last letter.
		char[] chars = col.toCharArray();
		for (int i = chars.length - 1; i >= 0; i--) {
			// Trace for "AZ": the last 'Z' becomes 'A' and carries, then the first 'A' increments
			// to 'B', giving "BA". For "B" the loop simply returns "C".
			if (chars[i] != 'Z') {
				chars[i]++;
				break;
			}
			if (i > 0) {
				chars[i] = 'A';
			}
			else { 
				// Every letter was 'Z', so the result is one letter longer and all 'A': "Z" gives
				// "AA" and "ZZ" gives "AAA".
				char[] ret = new char[chars.length + 1];
				for (int j = 0; j < ret.length; j++)
					ret[j] = 'A';
				return String.valueOf(ret);
			}
		}
		return String.valueOf(chars);
	}
	
	private static boolean isNull(Sheet sheet, String col, int row) {
		boolean isNull = true;
		
		try {
			// Any exception from getCell is swallowed, so the result is true both for a
			// non-numeric cell and for a failed lookup.
			isNull = !(sheet.getCell(col + row) instanceof NumberCell);
		} catch (Exception e) {
			
		}
		
		return isNull;
	}
	
	// Json file special
	private static final String JSON_FILE = "level_values";
	/**
	 * Resource names that loadValue passes with C.RESOURCE_KEY to JFileHandle.internal.
	 */
	private static final String JSON_FILE_DESCRIPTION = "description";
	private static final String JSON_FILE_ACTION = "action";
	private static final String JSON_FILE_TIME_ACTION = "timeaction";
	/**
	 * Shared parser set in the constructor. loadValue depends on it being assigned first.
	 */
	private Json json;

}
