package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.scenes.JScene;

/**
 * Upgrade screen scene. setTextInfo builds the panel text for one item from the level tables in U,
 * read through G.levelVaules. It uses dtr for descriptions and i for numbers and prices.
 */
public class JGUIUpgradeScene extends JScene {
	/**
	 * Current HP and mana of the selected MC item. They are written only when posTable is 2.
	 */
	private Label hp_mc;
	private Label mana_mc;
	/**
	 * These arrays hold one label per panel and are indexed by posTable, so each needs at least
	 * four entries. strInfoCurrentObject shows the description. strPrequete shows the current
	 * damage, or the next HP on the MC panel. strNextObject shows the next damage, the next mana,
	 * or "Max".
	 */
	private MultiColorLable[] strTitleObject;
	private MultiColorLable[] strNextObject;
	private MultiColorLable[] strInfoCurrentObject;
	private MultiColorLable[] strPrequete;
	
	/**
	 * Item names per panel, read as strNameObject[posTable][index] for every call, before any
	 * state check. Row 0 needs entries for indices 0–7, row 1 for 0–8, and rows 2 and 3 for 0–2,
	 * to match the cases below.
	 */
	private final String strNameObject[][];

	// posCurrentObj: 0 = not bought yet, 1 = upgradable, 2 = max level
	private void setTextInfo(int index, int posTable, int posCurrentObj, int level_) {
		// Fills the labels of one panel for the item at index. posTable picks the panel and the
		// family of U tables it reads: 0 the GUN tables, 1 the SKILL tables, 2 the MC tables, 3
		// the PET tables. The title is set before any branching. So a posCurrentObj outside 0–2, a
		// posTable above 3, or an index with no case updates only the title, and the other labels
		// keep the previous item's text. posTable must still be a valid index into strNameObject
		// and the label arrays.
		strTitleObject[posTable].setText(strNameObject[posTable][index]);
		if(posCurrentObj==0){
			if(posTable==0){
				switch (index) {
				case 0:
					
					// Not yet bought: the description, next damage and both prices come from entry
					// 0. The current damage is the literal text "Damage :  0", not a table value,
					// so it stays 0 whatever entry 0 holds.
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
					
					break;
				case 3:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
					break;
				}
			}else if(posTable==1){
				// Skill indices map onto three two-dimensional tables of three rows each. Indices
				// 0–2 read LAVA rows 0–2, 3–5 read THUNDER rows 0–2, and 6–8 read KAME rows 0–2;
				// the second subscript is the level. A new skill row needs a case added in all
				// three states, and the matching strNameObject[1] entry.
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][0]));
					
					// On the skill panel the second argument to setMoneyInfo is a literal, not a
					// table value. It is 0 for the first row of each skill (index 0, 3 and 6) and
					// 1 for the second and third rows. The upgradable state keeps the same 0/1
					// pattern, and the max state passes 0 for every row.
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
					
					break;
				case 3:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][0]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
					
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
					
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][0]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
					
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
					
					break;
				case 8:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
					
					break;
				}
			}else if(posTable==2){
				switch (index) {
				case 0:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[0][0]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[0][0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[0][0]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[1][0]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[1][0]));
					
					// KI_MC_UNIT is indexed by index here while the neighbouring tables use the
					// literal row. Both give the same row because this case runs only when index
					// is 1, and the next case only when it is 2.
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][0]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
					
					break;
				case 2:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[2][0]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[2][0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][0]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
					
					break;
				}
				// These two calls run after the switch, not inside a case. In the not-bought state
				// both side labels are reset to "0" for any index, including one that no case
				// matches.
				hp_mc.setText("0");
				mana_mc.setText("0");
			}else if(posTable==3){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_RUPY_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_PET_RUPY_PRICE[0]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[0]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_LOKI_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_PET_LOKI_PRICE[0]));
					
					break;
				}
			}
		}else if(posCurrentObj==1){
			if(posTable==0){
				// Gun and pet tables are one-dimensional and indexed by level alone. The case
				// picks which table is read, and no row subscript is involved, unlike the skill
				// and MC panels.
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level_]));
					
					// In this state level_ must be at least one below the last index of every
					// table read here, because the next damage and both prices come from entry
					// level_ + 1. For example, level_ = 2 shows damage entry 2 as current and
					// entry 3 as next, and passes the prices stored at entry 3. An item whose
					// level has reached the last entry has to arrive with posCurrentObj 2 instead,
					// and a negative level_ throws ArrayIndexOutOfBoundsException before any label
					// past the title changes.
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[level_+1]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[level_+1]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[level_+1]));
					
					break;
				case 3:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[level_+1]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[level_+1]));
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[level_+1]));
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[level_+1]));
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[level_+1]));
					break;
				}
			}else if(posTable==1){
				switch (index) {
				case 0:
					
					// Upgradable skill: the row comes from the case and the column from level_.
					// Both the current entry [level_] and the next entry [level_ + 1] must exist
					// in that row.
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i( U.KI_SKILL_LAVA_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level_+1]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][level_+1]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][level_+1]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][level_+1]));
					
					break;
				case 3:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level_+1]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][level_+1]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][level_+1]));
					
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][level_+1]));
					
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level_+1]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][level_+1]));
					
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][level_+1]));
					
					break;
				case 8:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][level_+1]));
					
					break;
				}
			}else if(posTable==2){
				switch (index) {
				case 0:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[0][level_]));
					
					// On this panel the current and next values are split across labels.
					// strPrequete and strNextObject show HP and mana at level_ + 1, while hp_mc
					// and mana_mc below show them at level_. With level_ = 0 the two upgrade
					// labels read entry 1 and the side labels read entry 0, so each MC row also
					// needs one entry beyond the highest upgradable level.
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[0][level_+1]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[0][level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][level_+1]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[0][level_+1]));
					// The side labels always show the stats at the current level_. They are
					// written only on posTable 2, so switching to another panel leaves the last MC
					// values in place.
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[1][level_+1]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[1][level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][level_+1]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[1][level_+1]));
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					break;
				case 2:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[2][level_+1]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[2][level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][level_+1]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[2][level_+1]));
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					break;
				}
			}else if(posTable==3){
				switch (index) {
				case 0:
					
					// Pet tables follow the gun layout: one-dimensional, indexed by level, with
					// separate damage, unit-price and price arrays that must all have the same
					// number of levels.
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_RUPY_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_PET_RUPY_PRICE[level_+1]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[level_+1]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_LOKI_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_PET_LOKI_PRICE[level_+1]));
					
					break;
				}
			}
		}else if(posCurrentObj==2){
			if(posTable==0){
				switch (index) {
				case 0:
					
					// At max level only entry level_ is read, so here level_ may be the last index
					// of each table. No next-level entry is needed, and both money values are 0.
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 3:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				}
			}else if(posTable==1){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 3:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 8:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				}
			}else if(posTable==2){
				// At max level both upgrade labels read "Max" and no price is shown. The current
				// HP and mana still go to the side labels, from entry level_, which may be the
				// last one.
				switch (index) {
				case 0:
					// These cases read row [index] instead of a literal. Each case runs only for
					// its own index, so the row matches the literal used for the same item in the
					// other two states.
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[index][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ "Max");
					
					strNextObject[posTable].setText("Next Mana : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[index][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ "Max");
					
					strNextObject[posTable].setText("Next Mana : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					
					break;
				case 2:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[index][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ "Max");
					
					strNextObject[posTable].setText("Next Mana : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					
					break;
				}
			}else if(posTable==3){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_RUPY_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level_]));
					
					// The pet and MC panels keep their "Next" prefix before "Max". The gun and
					// skill panels at max level show "Max" alone.
					strNextObject[posTable].setText("Next : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_LOKI_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				}
			}
		}
	}

}
