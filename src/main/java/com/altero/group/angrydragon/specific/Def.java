/*
 * Holds spawn parameters for one game object: start position, speed, armor kind, side, level, item
 * type, gold amount and an ID. The constructors chain into the five-argument one, which derives
 * the facing direction from the sign of the horizontal speed. Gold is written into a
 * JEncryptedInteger once at construction and read back through getGoldNumber.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.s.m.future.crypto.JEncryptedInteger;

public class Def {
	private Vector2 vPos = new Vector2(0f,0f);
	private Vector2 vSpeed = new Vector2(0f,0f);
	/**
	 * Defaults here are replaced by every constructor except the item type, gold and ID.
	 */
	private Armor.ArmorKind amorKind = Armor.ArmorKind.NONE;
	private boolean moveLeft = true;
	private int side = U.PLAYER;
	private int level = 0;
	private int tyle_item = -1;
	private int ID = 0;
	private JEncryptedInteger encryt_gold = new JEncryptedInteger(0);
	
	public Def(Vector2 vPos_, Vector2 vSpeed_,int level, int side_, Armor.ArmorKind armorKind_) {
		amorKind = armorKind_;
		// Both vectors are kept by reference, so setPostionInit and the speed setters change the
		// caller's vectors.
		vPos = vPos_;
		vSpeed = vSpeed_;
		side = side_;
		this.level = level;
		checkMoveLeft();
	}
	
	public Def(Vector2 vPos_, Vector2 vSpeed_,int level_, int side_, Armor.ArmorKind armorKind_,int typle_item_,int gold_ ) {
		this(vPos_,vSpeed_,level_, side_,armorKind_ );
		tyle_item = typle_item_;
		encryt_gold.set(gold_);
	}
	
	public Def(Vector2 vPos_,int side_, Armor.ArmorKind armorKind_,int typle_item_,int gold_ ) {
		// own vector so the speed setters never modify the shared Vector2.Zero
		this(vPos_, new Vector2(0f,0f),0, side_,armorKind_,typle_item_,gold_);
	}
	
	
	public Def(Vector2 vPos_, float speedX_, int level_,int side_, Armor.ArmorKind armorkind_) {
		this(vPos_,new Vector2(speedX_, 0),level_,side_,armorkind_);
		
	}

	/**
	 * A horizontal speed of 0 counts as moving right. The check only runs at construction, so
	 * later speed changes leave moveLeft as it was.
	 */
	private void checkMoveLeft() {
		if(vSpeed.x >= 0 ){
			setMoveLeft(false);
		}
		else{
			setMoveLeft(true);
		}	
	}
	
	public Vector2 getPostionInit() {
		return vPos;
	}

	public void setPostionInit(float x, float y) {
		this.vPos.x =x;
		this.vPos.y = y;
		
	}
	
	public Armor.ArmorKind getAmorKind() {
		return amorKind;
	}

	public void setAmorKind(Armor.ArmorKind armorkind_) {
		this.amorKind = armorkind_;
	}

	public boolean isMoveLeft() {
		return moveLeft;
	}
	public void setMoveLeft(boolean moveLeft_) {
		this.moveLeft = moveLeft_;
	}

	public Vector2 getSpeed() {
		return vSpeed;
	}

	public void setSpeed(Vector2 vspeed_) {
		this.vSpeed = vspeed_;
	}
	
	public float getSpeedY(){
		return vSpeed.y;
	}

	public void setSpeedY(float speed_){
		vSpeed.y = speed_;
	}
	
	public float getSpeedX() {
		return vSpeed.x;
	}

	public void setSpeedX(float speedX_) {
		vSpeed.x = speedX_;
	}

	public int getSide() {
		return side;
	}
	public int getGoldNumber(){
		return encryt_gold.get();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level_) {
		this.level = level_;
	}

	public int getTypleItem() {
		return tyle_item;
	}

	/**
	 * Returns this so the ID can be set in the same expression as construction.
	 */
	public Def setID(int id_){
		ID = id_;
		return this;
	}
	public int getID(){
		return ID;
	}
	

}
