/*
 * Carries the state of one projectile: its damage, speed, shooter and target, plus several
 * independent countdowns that callers advance by passing dt. The start delay, move interval, seek
 * interval, damage interval and lifetime each have a loading setter, a decrease method and a test.
 * The move and seek timers can also be reloaded to their last set length. Begin, end and center
 * points with a total and elapsed time describe a path whose progress is read through
 * getCurrentTimeBeginEnd. Several setters return this, so they can be chained after construction.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;

public class Bullet extends Component {

	private int damage = 0;

	private float timedeplay = 0f;

	private float timemove = 1;
	/**
	 * Starts from timemove's default of 1, so a bullet whose setTimeMove is never called still has
	 * a move countdown of 1.
	 */
	private float currenttimemove = timemove;

	private float timeSeek = 0;
	private float timeCUrrentSeek = 0;

	private float speed = 0;

	private Entity shooter = null;
	private Entity target = null;

	private float targetX = 0;
	private float targetY = 0;

	private float delayTimeApplyDamage = 0;
	private float currentDelayTimeApplyDamage = 0;

	private boolean needSpin = false;
	private boolean isTargeted = false;
	private boolean moveDelta = false;

	private float timeAliveBullet = 0;

	private int id = 0;
	
	/**
	 * Starts true; only setCheckUpdate changes it.
	 */
	private boolean isCheckUpdate = true;

	private float pointBeginX = 0;
	private float pointBeginY = 0;

	private float pointEndX = 0;
	private float pointEndY = 0;

	private float pointCenterX = 0;
	private float pointCenterY = 0;

	private float totalTimeBeginEnd = 0;
	private float currentTimeBeginEnd = 0;
	
	private boolean isTurnRate = false;

	public Bullet(int damage_) {
		this.damage = damage_;
	}

	public Bullet(int damage_, float speed_) {
		this.damage = damage_;
		this.speed = speed_;
	}

	public Bullet(int damage_, Entity shooter_) {
		this.damage = damage_;
		this.shooter = shooter_;
	}

	public int getDamage() {
		return this.damage;
	}

	public void setDamage(int damage_) {
		this.damage = damage_;
	}

	public float getSpeed() {
		return this.speed;
	}

	public Entity getShooter() {
		return this.shooter;
	}

	public Entity getTarget() {
		return this.target;
	}

	/**
	 * Also marks the bullet as targeted, even when the target passed is null.
	 */
	public void setTarget(Entity target_) {
		this.target = target_;

		setTargeted(true);
	}

	public float getTargetX() {
		return this.targetX;
	}

	public void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public float getTargetY() {
		return this.targetY;
	}

	public void setTargetY(float targetY) {
		this.targetY = targetY;
	}

	public float getPointBeginX() {
		return pointBeginX;
	}
	public void setPointBeginX(float pointBeginX) {
		this.pointBeginX = pointBeginX;
	}
	public float getPointBeginY() {
		return pointBeginY;
	}
	public void setPointBeginY(float pointBeginY) {
		this.pointBeginY = pointBeginY;
	}
	public float getPointEndX() {
		return pointEndX;
	}
	public void setPointEndX(float pointEndX) {
		this.pointEndX = pointEndX;
	}
	public float getPointEndY() {
		return pointEndY;
	}
	public void setPointEndY(float pointEndY) {
		this.pointEndY = pointEndY;
	}
	public float getPointCenterX() {
		return pointCenterX;
	}
	public void setPointCenterX(float pointCenterX) {
		this.pointCenterX = pointCenterX;
	}
	public float getPointCenterY() {
		return pointCenterY;
	}
	public void setPointCenterY(float pointCenterY) {
		this.pointCenterY = pointCenterY;
	}

	public float getTotalTimeBeginEnd() {
		return totalTimeBeginEnd;
	}

	public void setTotalTimeBeginEnd(float totalTimeBeginEnd) {
		this.totalTimeBeginEnd = totalTimeBeginEnd;
	}

	/**
	 * Clamps the accumulated time to the total before returning it, and the clamp is written back
	 * into the field. With a total of 2 and steps of 0.8, the reads are 0.8, 1.6 and then 2
	 * instead of 2.4.
	 */
	public float getCurrentTimeBeginEnd() {

		if (this.currentTimeBeginEnd > this.totalTimeBeginEnd) {
			this.currentTimeBeginEnd = this.totalTimeBeginEnd;
		}

		return this.currentTimeBeginEnd;
	}

	/**
	 * Adds dt to the elapsed path time instead of assigning it, so calling it once per update
	 * accumulates progress.
	 */
	public void setCurrentTimeBeginEnd(float dt) {
		this.currentTimeBeginEnd += dt;
	}

	public boolean isNeedSpin() {
		return this.needSpin;
	}

	public void setTargeted(boolean isTargeted_) {
		this.isTargeted = isTargeted_;
	}

	public boolean isTargeted() {
		return this.isTargeted;
	}

	public Bullet setNeedSpin(boolean isSpin) {
		this.needSpin = isSpin;
		return this;
	}

	public Bullet setTimeDelay(float pTimeDelay) {
		this.timedeplay = pTimeDelay;
		return this;
	}

	public float getTimeDelay() {
		return this.timedeplay;
	}

	/**
	 * Returns the remaining delay after subtracting dt.
	 */
	public float decreaseTimeDelayStart(float dt) {

		return this.timedeplay -= dt;

	}

	/**
	 * Uses >= 0, so with the default delay of 0 a fresh bullet reports true until the first
	 * decrease makes the value negative.
	 */
	public boolean isDelay() {
		return this.timedeplay >= 0;
	}

	public boolean isMoveDetal() {
		return this.moveDelta;
	}

	public Bullet setMoveDelta(boolean moveDelta_) {
		this.moveDelta = moveDelta_;
		return this;
	}

	public void decreaseMove(float dt) {
		this.currenttimemove -= dt;
	}

	/**
	 * Also true at exactly zero. Callers decrease it with decreaseMove and reload it with
	 * resetTimeMove, which restores the length last given to setTimeMove.
	 */
	public boolean isTimeMoveDetal() {
		return this.currenttimemove >= 0;
	}

	public void resetTimeMove() {
		this.currenttimemove = timemove;
	}

	public Bullet setTimeMove(float timeMove_) {
		this.timemove = timeMove_;
		this.currenttimemove = timeMove_;

		return this;
	}

	/**
	 * Unlike the move test, this needs a strictly positive remainder, so a bullet with seek time 0
	 * never reports seeking.
	 */
	public boolean isSeek() {
		return this.timeCUrrentSeek > 0;
	}

	public Bullet setTimeSeek(float timeSeek_) {
		this.timeSeek = timeSeek_;
		this.timeCUrrentSeek = timeSeek_;

		return this;
	}

	public void decreaseTimeSeek(float amout) {
		this.timeCUrrentSeek -= amout;
	}

	public void resetTimeSeek() {
		this.timeCUrrentSeek = this.timeSeek;
	}

	public Bullet setDelayTimeApplyDamage(float delayTimeApplyDamage_) {

		this.delayTimeApplyDamage = delayTimeApplyDamage_;

		return this;
	}

	/**
	 * The current damage countdown starts at 0, so this is true until nextDelayTimeApplyDamage
	 * first loads the interval.
	 */
	public boolean isExpiredDelayTimeApplyDamage() {

		return this.currentDelayTimeApplyDamage <= 0;

	}

	/**
	 * Starts at 0, so the first call returns true and loads delayTimeApplyDamage. With an interval
	 * of 0.5 and one decrease of 0.25 between calls, it returns true, false, true.
	 */
	public boolean nextDelayTimeApplyDamage() {

		if (this.currentDelayTimeApplyDamage <= 0) {
			this.currentDelayTimeApplyDamage = this.delayTimeApplyDamage;
			return true;
		}
		return false;
	}

	public void decreaseCurrentDelayTime(float amount) {

		this.currentDelayTimeApplyDamage -= amount;

	}

	public int getId() {
		return id;
	}

	public Bullet setId(int id) {
		this.id = id;
		return this;
	}

	// Bullet have time to live
	
	public Bullet setTimeAliveBullet(float timeAliveBullet_) {

		this.timeAliveBullet = timeAliveBullet_;

		return this;
	}

	/**
	 * Strictly below zero, so the default lifetime of 0 does not count as expired until a decrease
	 * makes it negative.
	 */
	public boolean isExpiredTimeAliveBullet() {

		return this.timeAliveBullet < 0;

	}

	public void decreaseTimeAliveBullet(float amount) {

		this.timeAliveBullet -= amount;

	}

	public float getTimeAliveBullet() {

		return this.timeAliveBullet;

	}

	public boolean isTurnRate() {
		return isTurnRate;
	}

	public void setTurnRate(boolean isTurnRate) {
		this.isTurnRate = isTurnRate;
	}
	
	public void setCheckUpdate(boolean isCheckUpdate){
		this.isCheckUpdate =  isCheckUpdate;
	}
	
	public boolean isCheckUpdate(){
		return this.isCheckUpdate;
	}

}
