package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.graphics.Color;
import com.altero.group.angrydragon.system.HealthSystem;

/**
 * Use this component to mark that this entity
 * get immortal status in this ticks of time
 * 
 * 
 */
public class Immortal extends Component {
	public static float IMM_BOSS = 0.1f, IMM_ENEMY =0.2f, IMM_PLAYER_INIT = 0f , IMM_PLAYER = 0.1f;
	public static float  TIME_COLOR_CHANGE = 0.1f;
	/**
	 * Not final and shared across instances; setTimeChangeColor keeps its own per-instance copy.
	 */
	private static float TIME_EFFECT_COLOR_CHANGE = 0.1f;
	
	/**
	 * type is static, so setType and the reset in isExpiredTimeImmortal change it for every
	 * Immortal at once.
	 */
	private static int type = 0;
	/**
	 * Per-instance timings set by setTimeChangeColor and used while isChange is true.
	 * isExpiredTimeImmortal resets them to the shared values after a setTimeChangeColor run.
	 */
	private float temp_time_color_change = Immortal.TIME_COLOR_CHANGE;
	private float temp_time_effect_color_change = Immortal.TIME_EFFECT_COLOR_CHANGE; 
	
	private Color colorTest1 = new Color(Color.rgba8888(0.92156863f, 0.21176471f, 0.11764706f, 1f));
	private Color colorTest2 = new Color(Color.rgba8888(0.92156863f, 0.21176471f, 0.11764706f, 0.1f));
	private Color colorTest = colorTest1;
	
	private float timeImmortal;
	private float currentTimeImmortal;
	
	private float currentTimeChangeColor;
	private float current_time_effectchange_color;
	private boolean isChange = false;
	
	/**
	 * currentTimeImmortal starts at 0 here, so the entity counts as immortal until a decrease
	 * takes it below zero.
	 */
	public Immortal() {
		timeImmortal = Immortal.IMM_ENEMY;
		currentTimeImmortal = 0;
		currentTimeChangeColor = 0;
		current_time_effectchange_color = 0;
	}
	
	public Immortal(float timeImmortal_) {
		this();
		timeImmortal = timeImmortal_;
		currentTimeImmortal = timeImmortal;
	}
	
	public float getTimeImmortal() {
		return timeImmortal;
	}
	public void setTimeImmortal(float timeImmortal) {
		this.timeImmortal = timeImmortal;
		currentTimeImmortal = timeImmortal;
	}
	
	/**
	 * All three countdowns fall by the same amount each call.
	 */
	public void decreaseTimeImmortal(float amount) {
		currentTimeImmortal -= amount;
		
		currentTimeChangeColor -= amount;
		
		current_time_effectchange_color -= amount;
	}
	
	public void resetTimImmortal(){
		// Restarts only after the last period ran out, and only while health is not disabled in
		// HealthSystem.
		if (!HealthSystem.isDisableHelth )
			if (currentTimeImmortal <= 0)
				currentTimeImmortal = timeImmortal;
	}
	
	/**
	 * set time cho current time immortal
	 * @param amout_
	 */
	public void setTimeCurrent(float amout_){
		currentTimeImmortal = amout_;
		
	}
	/**
	 * 
	 * @return true neu thoi gian immortal da het
	 */
	public boolean isExpiredTimeImmortal(){
		boolean result = false;
		
		// Strictly below zero, while isChangeColor fires at zero or less.
		if (currentTimeImmortal < 0){
			
			if (isChange) { // khoi tao lai
				type = 0;
				temp_time_color_change = TIME_COLOR_CHANGE;
				temp_time_effect_color_change = TIME_EFFECT_COLOR_CHANGE;
				colorTest = colorTest1;
				isChange = false;
				
			}
			result = true;
		}
		
		return result;
		
	}
	/**
	 * tra ve true khi thoi gian thay doi color da toi
	 */
	public boolean isChangeColor(){
		boolean result;
		// Both timers reload together. After setTimeChangeColor(0.05, 0.2, t), isTimeChangeEffect
		// is true for the first 0.05 of each 0.2 cycle.
		if (currentTimeChangeColor <= 0){
			currentTimeChangeColor =  isChange ? temp_time_color_change : TIME_COLOR_CHANGE ;
			current_time_effectchange_color = isChange ? temp_time_effect_color_change : TIME_EFFECT_COLOR_CHANGE;
			result = true;
		} else 
			result = false;
		
		return result;
	}
	
	public float getTimeDelay() {
		return timeImmortal;
	}
	
	
	public Color getColor(
			){
		return colorTest;
		
	}
	
	public Immortal setColor(Color color_){
		colorTest = color_;
		return this;
	}
	
	/**
	 * Type 0 picks the opaque color; any other value picks the copy with alpha 0.1.
	 */
	public void setType(int pType){
		type = pType;
		if (type == 0)
			colorTest = colorTest1;
		else
			colorTest = colorTest2;
	}
	/**
	 * 
	 * @return is tue neu thoi gian hieu ung con lon hon 0
	 */
	public boolean isTimeChangeEffect(){
		return current_time_effectchange_color > 0;
	}
	
	/**
	 * thay doi trang thai colo
	 * @param timeEffect - thoi gian hieu ung
	 * @param timeReset - thoi gian giua cac lan thay doi color
	 * @param timeExpri - thoi gian het immortal
	 */
	public void setTimeChangeColor(float timeEffect, float timeReset, float timeExpri){
		// init 
		
		currentTimeImmortal = timeExpri;
		
		currentTimeChangeColor = timeReset;
		current_time_effectchange_color = timeEffect;
		
		temp_time_color_change = timeReset;
		temp_time_effect_color_change = timeEffect;
		isChange = true;
	}
}
