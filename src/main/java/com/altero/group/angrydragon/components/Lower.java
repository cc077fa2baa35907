package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Lower extends Component {
	public static final int 	STYLE_NONE_LOW = 0;
	public static final int 	STYLE_ENEMY_LOW = 1;
	
	private float lowerPercent = 1F;
	private float SpeedTruth = 0;
	private float timeEffectLoer = 0F;
	private boolean init = true;
	private int style = STYLE_NONE_LOW;
	/**
	 * 
	 * @param percent_
	 * @param timeEffectLoer_
	 * @see dt vào phải nhân với tỉ lệ này
	 */
	public Lower(float percent_, float timeEffectLoer_){
		// Stores the fraction kept, not the fraction removed: percent_ 0.3 gives 0.7, the factor
		// for dt.
		lowerPercent = 1 - percent_;
		timeEffectLoer = timeEffectLoer_;
			
	}
	
	public void setlowerSpeedPercent(float percent_){
		// Unlike the constructor, this stores the value as given, with no 1 minus step.
		lowerPercent = percent_;
	}
	public float getLowerSpeedPercent(){
		return lowerPercent;
	}
	public void setSpeedTruth(float speedTruth_){
		SpeedTruth = speedTruth_;
	}
	public float getSpeedTruTh(){
		return SpeedTruth;
	}
	
	public boolean expiredLower(){
		// Strictly below zero, so a duration of 0 ends only after one positive decrement.
		return timeEffectLoer < 0;
	}
	public void decreateTime(float dt){
		timeEffectLoer -= dt;
		
	}
	public float getTime(){
		return timeEffectLoer;
	}

	public boolean isInitLow() {
		return init;
	}

	public void setInitLow(boolean isInitLow_) {
		this.init = isInitLow_;
	}

	/**
	 * Khoi tao style cho lower system
	 * @param style_ set style for lowerSystem
	 * @return pointer of this componet
	 */
	public Lower setStyle(int style_) {
		style = style_;
		return this;
	}
	
	public int getStyle() {
		return style;
	}
}
