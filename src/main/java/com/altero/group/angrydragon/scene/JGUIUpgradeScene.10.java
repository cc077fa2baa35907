package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.altero.group.common.G;
import com.s.m.future.scenes.JScene;

public class JGUIUpgradeScene extends JScene {
	// Handles equipping and selecting magic skills.
	public class SkillSpecialGroup extends Group {
		private int id = 0;
		// Ids 0-2 are lava, 3-5 thunder and 6-8 kame magic; line 0, 1 and 2 respectively.
		private void setSelectID() {
			// Ids outside 0-8 match no branch, so nothing is logged or equipped.
			if (id >= 0 && id < 3) {
				// The label adds 1 to the overall id, not the id within the line, so thunder id 3
				// reports "Magic_Lighting_4".
				G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Equip");
				G.config.setSelectedMagicLavaID(id);
				createUsedMagic(0, this, true);
			} else if (id >= 3 && id < 6) {
				G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Equip");
				createUsedMagic(1, this, true);
				G.config.setSelectedMagicThunderID(id);
			} else if (id >= 6 && id < 9) {
				G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Equip");
				createUsedMagic(2, this, true);
				G.config.setSelectedMagicKameID(id);
			}
		}
		private void checkCreateUsed() {
			// Only the first line whose selected id equals this id gets the marker, and a negative
			// index skips that line.
			if (G.config.indexSelectLava >= 0
					&& G.config.isSelectedMagicLavaID() == id) {
				createUsedMagic(0, this, false);
			} else if (G.config.indexSelectThunder >= 0
					&& G.config.isSelectedMagicThunderID() == id) {
				createUsedMagic(1, this, false);
			} else if (G.config.indexSelectKame >= 0
					&& G.config.isSelectedMagicKameID() == id) {
				createUsedMagic(2, this, false);
			}
		}
		private TextureRegion border;

		/**
		 * When checked, the border and upgrade check run only if this id is selected in some line;
		 * unchecked, they always run.
		 */
		public void checkSelectObjt(boolean checked) {
			if (checked) {
				if (G.config.isSelectedMagicLavaID() == id) {
					createSpecialBorder(this, border);
					checkSkillUpgrade();
				} else if (G.config.isSelectedMagicThunderID() == id) {
					createSpecialBorder(this, border);
					checkSkillUpgrade();
				} else if (G.config.isSelectedMagicKameID() == id) {
					createSpecialBorder(this, border);
					checkSkillUpgrade();
				}
			} else {
				createSpecialBorder(this, border);
				checkSkillUpgrade();
			}
		}
	}
}
