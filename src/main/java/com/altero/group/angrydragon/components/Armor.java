/*
 * Tags an entity with two labels and a number. The fine-grained kind names the specific player,
 * pet, weapon, bullet, boss, enemy, effect or item the entity is, and the coarse side groups
 * entities into player-owned, enemy-owned or decorative. Both labels are set only by the
 * constructors and have no setters, so they stay as first created. The value is the only mutable
 * field.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Armor extends Component {
	/**
	 * Kinds are grouped by blank lines, and within a group a weapon kind mostly sits next to the
	 * bullet kind it fires. Each boss sits above its own weapons and bullets, and NONE is the
	 * field default.
	 */
	public static enum ArmorKind {
		NONE,

		PLAYER,
		PET_PLAYER_ONE,
		PET_PLAYER_THREE,
		PET_PLAYER_TWO,

		SHIELD,
		SHIELD_CIRLE,
		CRATER,
		ALERT_BOSS,

		ALERT,

		BULLET_FIRE,
		WEAPON_FIRE,
		WEAPON_MISLE,
		BULLET_MISLE,
		
		WEAPON_PET_ONE,
		BULLET_PET_ONE,
		WEAPON_PET_TWO,
		BULLET_PET_TWO,
		WEAPON_PET_THREE,
		BULLET_PET_THREE,

		WEAPON_ELECTRIC,
		BULLET_ELECTRIC,

		WEAPON_ICE,
		BULLET_ICE,

		WEAPON_FIREWORK,
		BULLET_FIREWORK,

		BULLET_NORMAL,
		BULLET_NORMAL_FINAL,

		WEAPON_TENTACLE,
		BULLET_TENTACLE,

		WEAPON_SINCOS,
		WEAPON_SIN,
		BULLET_SIN,
		WEAPON_COS,
		BULLET_COS,

		WEAPON_FIRE_DESTROY,
		BULLET_FIRE_DESTROY,

		BULLET_KAME,

		WEAPON_LAVA,
		BULLET_LAVA,

		WEAPON_THUNDER,
		BULLET_THUNDER,

		EFFECT_FIRE,
		EFFECT_BRISTLE,
		EFFECT_ELECTRIC,
		EFFECT_ICE,
		EFFECT_FIREWORK,
		EFFECT_MISLE,
		EFFECT_SINCOS,
		EFFECT_SWET,

		BOSS_TREE,

		WEAPON_BOSS_TREE_LEAVES,
		BULLET_BOSS_TREE_LEAVES,

		WEAPON_BOSS_TREE_FRUIT,
		BULLET_BOSS_TREE_FRUIT,

		WEAPON_BOSS_TREE_FIRE_SKILL,
		BULLET_BOSS_TREE_FIRE_SKILL,

		BOSS_GRIFFIN,

		WEAPON_BOSS_GRIFFIN_1,
		WEAPON_BOSS_GRIFFIN_2,
		WEAPON_BOSS_GRIFFIN_3,

		BULLET_BOSS_GRIFFIN_1,
		BULLET_BOSS_GRIFFIN_2,
		BULLET_BOSS_GRIFFIN_3,

		BOSS_LAVA,

		WEAPON_BOSS_LAVA_1,
		WEAPON_BOSS_LAVA_2,
		WEAPON_BOSS_LAVA_3,

		BULLET_BOSS_LAVA_1,
		BULLET_BOSS_LAVA_2,
		BULLET_BOSS_LAVA_3,
		
		BOSS_VILLAGE,

		WEAPON_BOSS_VILLAGE_1,
		WEAPON_BOSS_VILLAGE_2,
		WEAPON_BOSS_VILLAGE_3,

		BULLET_BOSS_VILLAGE_1,
		BULLET_BOSS_VILLAGE_2,
		BULLET_BOSS_VILLAGE_3,

		BOSS_TAPE,

		WEAPON_BOSS_TAPE_1,
		WEAPON_BOSS_TAPE_2,
		WEAPON_BOSS_TAPE_3,

		BULLET_BOSS_TAPE_1,
		WEAPON_BOSS_TAPE_2_TIA,
		BULLET_BOSS_TAPE_1_TIA,
		BULLET_BOSS_TAPE_2,
		BULLET_BOSS_TAPE_3,

		ENEMY,
		ENEMY_A,
		ENEMY_EYE_ONE,
		ENEMY_EYE_TWO,
		ENEMY_EYE_THREE,
		ENEMY_EYE_FOUR,
		ENEMY_EYE_FIVE,
		ENEMY_EYE_SIX,
		ENEMY_EYE_SEVEN,
		ENEMY_EYE_EIGHT,
		ENEMY_EYE_NICE,
		ENEMY_EYE_TEN,

		ENEMY_BITE_ONE,
		ENEMY_BITE_TWO,
		ENEMY_BITE_THREE,
		ENEMY_BITE_FOUR,
		ENEMY_BITE_FIVE,
		ENEMY_BITE_SIX,
		ENEMY_BITE_SEVEN,
		ENEMY_BITE_EIGHT,
		ENEMY_BITE_NINE,

		WEAPON_BITE_NORMAL,
		BULLET_BITE_NORMAL,

		ENEMY_GHOST_ONE,
		ENEMY_GHOST_TWO,
		ENEMY_GHOST_THREE,
		ENEMY_GHOST_FOUR,
		ENEMY_GHOST_FIVE,
		ENEMY_GHOST_SIX,
		
		WEAPON_GHOST_MISLE,
		BULLET_GHOST_MISLE,

		ENEMY_DARTS_ONE,
		ENEMY_DARTS_TWO,
		BODY_DARTS,
		WEAPON_ENEMY_1,
		BULLET_ENEMY_1,

		WEAPON_EYE_MISLE,
		BULLET_EYE_MISLE, 
		
		WEAPON_ENEMY_2,
		BULLET_ENEMY_2,

		WEAPON_ENEMY_3,
		BULLET_ENEMY_3, 
		
		ENEMY_4, 
		
		WEAPON_ENEMY_5,
		BULLET_ENEMY_5,


		ENEMY_TRANSFORM_ITEM,

		ENEMY_GRIFFIN_1,
		ENEMY_GRIFFIN_2,
		ENEMY_GRIFFIN_3,
		ENEMY_GRIFFIN_4,
		WEAPON_FIRE_ENEMY_GRIFFIN,
		BULLET_FIRE_ENEMY_GRIFFIN,

		ENEMY_THUONGLUONG_1,
		ENEMY_THUONGLUONG_2,
		ENEMY_THUONGLUONG_3,
		ENEMY_THUONGLUONG_4,
		WEAPON_SIN_ENEMY_THUONGLUONG,
		BULLET_SIN_ENEMY_THUONGLUONG,

		ENEMY_THIEUTHAN,

		ENEMY_ELEPHENFLY,
		BULLET_ELEPHENFLY,

		COMPONENT,
		COMPONENT_EFFECT,

		EFFECT_DESTROY_LAVA,

		EFFECT_DESTROY_ENEMY,

		EFFECT_DESTROY_THUNDER,

		EFFECT_BOBONGMA_DESTROY,

		EFFECT_FIREWORK_DESTROY,
		COMPONENT_BOIL_EFFECT,
		COMPONENT_ICE_EFFECT,
		ICON_ITEM,
		
		;

	};

	/**
	 * Coarse grouping kept alongside the kind. It splits weapon, bullet and body entries for each
	 * of the player and enemy sides, with DECORATION for entities on neither side and NONE as the
	 * default.
	 */
	public static enum ArmorKindSide {

		WEAPON_PLAYER,
		BULLET_PLAYER,
		PLAYER,

		WEAPON_ENEMY,
		BULLET_ENEMY,
		ENEMY,

		DECORATION,

		NONE

	};

	private ArmorKind kind = ArmorKind.NONE;
	private ArmorKindSide kindSide = ArmorKindSide.NONE;

	/**
	 * Free numeric amount attached to the kind. The field starts at 0, but the two-argument
	 * constructor stores 1 instead.
	 */
	private float value = 0;

	/**
	 * No argument is checked, so a null kind or side is stored as null rather than replaced by
	 * NONE.
	 */
	public Armor(ArmorKind kind_, ArmorKindSide kindSide_, float value_) {
		kind = kind_;
		kindSide = kindSide_;
		value = value_;
	}

	/**
	 * Delegates with a value of 1, e.g. new Armor(ArmorKind.PLAYER, ArmorKindSide.PLAYER) gives
	 * getValue() == 1.
	 */
	public Armor(ArmorKind kind_, ArmorKindSide kindSide_) {
		this(kind_, kindSide_, 1);
	}

	public ArmorKind getKind() {
		return kind;
	}

	public ArmorKindSide getKindSide() {
		return kindSide;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value_) {
		this.value = value_;
	}

}
