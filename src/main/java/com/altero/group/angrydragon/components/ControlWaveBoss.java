/*
 * Stores an x position and a list of HP percentages for a boss. The index picks the current band,
 * whose upper bound is the entry at index and whose lower bound is the next entry, and
 * increaseIndex moves to the next band.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class ControlWaveBoss extends Component {

	private boolean isMove = false;
	
	private float x = 0;
	
	private int index = 0;
	
	private int[] PercentHP;
	
	public ControlWaveBoss(float x_, int... HP_){
		x = x_;
		PercentHP = HP_;
	}
	
	public float getX() {
		return x;
	}
	
	/**
	 * With HP values {100, 60, 30} and index 1, getHPMax gives 60 and getPercentHPMin gives 30. At
	 * index 2 the min falls back to 0, and past the end the max is -1.
	 */
	public int getHPMax(){
		
		if(index >= PercentHP.length) return -1;
		
		return PercentHP[index];
	}
	
	public int getPercentHPMin(){
		if(index >= PercentHP.length - 1) return 0;
		
		return PercentHP[index + 1];
	}
	
	public void increaseIndex(){
		index ++;
	}
	
	public boolean isMove(){
		return isMove;
	}
	
	public void setMove(boolean isMove){
		this.isMove = isMove;
	}
}
