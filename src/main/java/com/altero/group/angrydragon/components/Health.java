/*
 * Tracks an entity's maximum and current health, plus a vertical offset and a flag for its health
 * bar. Each incoming hit is recorded as a ReceiveHealthData through receiveHealthData. Consumers
 * read these records from the bag returned by getReceiveHealthData; this class only ever adds to
 * it.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;
import com.artemis.utils.Bag;

public class Health extends Component {
	public static final float 		DEFAULT_HEALTH_BAR_DY = 30;			
	/**
	 * Define max health
	 */
	private int 					maxHealth;
	/**
	 * Define current health
	 */
	private int 					currentHealth;
	/**
	 * Define delta y pixel compare with class Transform
	 */
	private float 					healthBarDy;
	/**
	 * Define effect of bloodBar when current health is changed
	 */
	private boolean					bloodEffect;
	
	/**
	 * Received damage data from someone else
	 */
	private Bag<ReceiveHealthData>	receiveHealthData;
	
	/**
	 * Starts at full health. A maxHealth of 0 makes getRatioOfHealth compute 0.0F/0, which gives
	 * NaN.
	 */
	public Health(int maxHealth_) {
		maxHealth = 0;
		currentHealth = 0;
		healthBarDy = DEFAULT_HEALTH_BAR_DY;
		bloodEffect = false;
		receiveHealthData = new Bag<Health.ReceiveHealthData>();
		
		maxHealth = maxHealth_;
		currentHealth = maxHealth;
	}
	
	public int getMaxHealth() {
		return maxHealth;
	}
	
	public int getCurrentHealth() {
		return currentHealth;
	}
	
	/**
	 * Multiplying by 1.0F forces float division, so 30 of 120 gives 0.25 instead of integer 0.
	 */
	public float getRatioOfHealth() {
		return currentHealth * 1.0F / maxHealth;
	}
	
	public float getHealthBarDy() {
		return healthBarDy;
	}
	
	/**
	 * @note Call this method carefully
	 */
	public void setMaxHealth(int maxHealth_) {
		// currentHealth is not adjusted here, so lowering the maximum below it makes the ratio
		// exceed 1.
		maxHealth = maxHealth_;
	}
	
	public void setCurrentHealth(int currentHealth_) {
		// 0 and maxHealth are both allowed. The value is stored before the check, so a rejected
		// value such as -1 stays in the field when the Error is thrown.
		currentHealth = currentHealth_;
		
		if (currentHealth < 0 || 
				currentHealth > maxHealth) {
			throw new Error("Wrong value for current health");
		}
	}
	
	public Health setHealthBarDy(float dy) {
		healthBarDy = dy;
		return this;
	}
	
	public Health setBloodEffect(boolean isEffect) {
		bloodEffect = isEffect;
		return this;
	}
	
	public boolean isBloodEffect() {
		return bloodEffect;
	}

	public Bag<ReceiveHealthData> getReceiveHealthData() {
		return receiveHealthData;
	}
	
	public void receiveHealthData(Entity sender_, int senderSide_, Armor.ArmorKind senderArmorKind_, int amount_) {
		receiveHealthData.add(new ReceiveHealthData(sender_, senderSide_, senderArmorKind_, amount_));
	}
	
	public static class ReceiveHealthData {
		private Entity 		sender;
		private int 		senderSide;
		private Armor.ArmorKind	senderArmorKind;
		private int 		amount;
		
		public ReceiveHealthData(Entity sender_, int senderSide_, Armor.ArmorKind senderArmorKind_, int amount_) {
			// These defaults are overwritten by the arguments, so a null senderArmorKind_ stays
			// null and does not become NONE.
			sender = null;
			senderSide = 0;
			senderArmorKind = Armor.ArmorKind.NONE;
			amount = 0;
			
			sender = sender_;
			senderSide = senderSide_;
			senderArmorKind = senderArmorKind_;
			amount = amount_;
		}
		
		public Entity getSender() {
			return sender;
		}
		
		public int getSenderSide() {
			return senderSide;
		}
		
		public Armor.ArmorKind getSenderArmorKind() {
			return senderArmorKind;
		}
		
		public int getAmount() {
			return amount;
		}
	}
}
