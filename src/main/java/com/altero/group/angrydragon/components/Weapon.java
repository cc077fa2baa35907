/*
 * Weapon state kept as an entity component: damage, two cooldown timers, a burst counter, a
 * post-shot effect timer with a repeat count, and the shooter and target entities. A caller ticks
 * both cooldowns down with decreaseCurrentDelayTime, then asks next() or nextOneShot(), which
 * report readiness and rearm their own timer in the same call. The burst fields are configured
 * through setMaxBullesOneShot and counted with increaseBulletShot and resetBulletTimeShot. The
 * effect fields are armed by setTimeEffAffterShot, counted down by increateTimeEffect, stepped by
 * isNextEffect and restored by resetTimeEffect.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;

public class Weapon extends Component{
	public float pXTarget = 0;
	public float pYTarget = 0;
	
	/**
	 * Bullets allowed per burst, default 1; set together with the in-burst delay through
	 * setMaxBullesOneShot.
	 */
	private short max_bullet_one_shot = 1;
	private short bullet_shot = 0;
	private int damage = 0;
	private int countBullet = 0;
	
	/**
	 * Remaining time before the next in-burst shot; it can drop below zero between checks.
	 */
	private float cureent_time_delay_one_shot = 0;
	private float time_delay_one_shot = 0;
	private float delayTimeNormalBullet = 0;
	private float currentDelayTimeNormalBullet = 0;
	
	private boolean enabled = true;
	private boolean fireEnable = true;
	
	private Entity target = null;
	private Entity shooter = null;
	
	private float xBulletSkill = 0;
	
	private float timeEffectAffterShot = 0;
	private float timeCurrentEffectAffterShot = 0;
	private int countEffect = 0;
	private int countCurrentEffect = 0;
	
	public Weapon(int damage_, float delayTime_) {
		setup(damage_, delayTime_);
	}
	
	
	/**
	 * Only the base delay is stored, so the current delay keeps its value; on a new weapon it is
	 * 0, and the first next() call returns true at once.
	 */
	public void setup(int damage_, float delayTime_){
		damage = damage_;
		delayTimeNormalBullet = delayTime_;
		
	}
	
	public int getDamage(){
		return damage;
	}
	
	public float getDelayTime(){
		return delayTimeNormalBullet;
	}
	public void setDelayTime(float delayTime_){
		currentDelayTimeNormalBullet = delayTime_;
	}
	/**
	 * Both timers tick by the same amount and may overshoot below zero; the overshoot is discarded
	 * when next() or nextOneShot() rearms to the full delay, e.g. delay 0.5 and current -0.1
	 * rearms to 0.5, not 0.4.
	 */
	public void decreaseCurrentDelayTime(float amount){
		currentDelayTimeNormalBullet-=amount;
		cureent_time_delay_one_shot-=amount;
	}
	
	public Entity getTarget(){
		return target;
	}
	public Entity getShooter(){
		return shooter;
	}
	public boolean isEnabled(){
		return enabled;
	}

	public Weapon setDamage(int damage_) {
		damage = damage_;
		return this;
	}

	public boolean isFireEnable() {
		return fireEnable;
	}

	public void setFieEnable(boolean fireEnable_) {
		this.fireEnable = fireEnable_;
	}
	
	public boolean isCanFire(){
		return currentDelayTimeNormalBullet <= 0;
	}
	
	public float getCurrentTimeDelay(){
		return currentDelayTimeNormalBullet;
	}
	/**
	 * Checking readiness and rearming happen together, so a true result must be acted on; a second
	 * call in the same frame returns false.
	 */
	public boolean next(){
		if(currentDelayTimeNormalBullet <= 0){
			currentDelayTimeNormalBullet = delayTimeNormalBullet;
			return true;
		}
		return false;
		
	}
	public boolean nextOneShot(){
		if(cureent_time_delay_one_shot<=0){
			cureent_time_delay_one_shot = time_delay_one_shot;
			return true;
			
		}
		return false;
	}
	
	public float timCurrentShot(){
		return cureent_time_delay_one_shot;
	}
	public float timeShot(){
		return time_delay_one_shot;
	}
	
	public void setTarget(Entity target_){
		target = target_;
	}
	public void setShooter(Entity shooter_){
		shooter = shooter_;
	}
	public void setEnabled(boolean enabled_){
		enabled = enabled_;
	}


	public Weapon setTimeEffAffterShot(float timeEff_, int countEff_) {
		timeEffectAffterShot = timeEff_;
		timeCurrentEffectAffterShot = timeEff_;
		countEffect = countEff_;
		return this;
	}
	public boolean isStartEffect(){
		return timeCurrentEffectAffterShot>0;
	}
	public boolean isNextEffect(){
		// With countEffect 3 this returns true three times, then false until resetTimeEffect sets
		// the counter back to 0.
		if(countCurrentEffect < countEffect){
			countCurrentEffect++;
			return true;
		}
		return false;
	}
	public void increateTimeEffect(float amout_){
		// Subtracts the amount, so isStartEffect turns false once the configured time has elapsed.
		timeCurrentEffectAffterShot -= amout_;
	}
	public void resetTimeEffect(){
		timeCurrentEffectAffterShot = timeEffectAffterShot;
		countCurrentEffect = 0;
	}
	

	public void increaseBulletShot(){
		bullet_shot++;
	}
	public void increaseBulletShot(int amout_){
		// The compound assignment narrows the int sum to short implicitly.
		bullet_shot +=amout_;
	}
	public short getMaxShort(){
		return max_bullet_one_shot;
	}
	public short getBulletTimeShot(){
		return bullet_shot;
	}
	public short resetBulletTimeShot(){
		// Always returns 0.
		bullet_shot = 0;
		return bullet_shot;
	}
	public Weapon setMaxBullesOneShot(short maxBullet, float timedelay){
		time_delay_one_shot = timedelay;
		max_bullet_one_shot = maxBullet;
		return this;
	}
	public int getCountBullet() {
		return countBullet;
	}
	public void setCountBullet(int countBullet) {
		this.countBullet = countBullet;
	}


	public float getxBulletSkill() {
		return xBulletSkill;
	}


	public void setxBulletSkill(float xBulletSkill) {
		this.xBulletSkill = xBulletSkill;
	}

	
}
