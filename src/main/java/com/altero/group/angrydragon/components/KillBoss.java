package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class KillBoss  extends Component{
	private float timeEff = 5f ;
	/**
	 * The countdown starts full, so isNextEff first returns true after more than 0.2 has been
	 * removed.
	 */
	private float timeNextEffect = 0.2f, timeCurrentNextEffect = timeNextEffect;
	private boolean move_left = true;
	
	/**
	 * Public and mutable; timeCurrentMove begins equal to timeMove.
	 */
	public float timeMove = 0.05f, timeCurrentMove = timeMove;
	
	public KillBoss(){
		
	}
	
	/**
	 * 
	 * @return true neu thoi gian len den
	 */
	public boolean isKillBoss(){
		return timeEff < 0;
	}
	
	public boolean isNextEff(){
		boolean result;
		
		if (timeCurrentNextEffect < 0){
			timeCurrentNextEffect = timeNextEffect;
			result = true;
		}
		else
			result = false;
		
		return result;
	}
	
	public void increateTimeNextEffect(float amout){
		timeCurrentNextEffect -= amout;
	}
	/**
	 * Despite its name, this lowers the 5-second timer; isKillBoss turns true once it is below
	 * zero.
	 */
	public void increateTimeKillBoss(float amout){
		timeEff -= amout;
		
	}
	
	public void setMoveX(boolean moveLeft_){
		move_left = moveLeft_;
	}
	public boolean isMoveLeft(){
		return move_left;
	}

	/**
	 * tra ve true neu tới thời gian mới cần di chuyển
	 * chứ không có nếu  k thi vẫn tiếp tục đếm thời gian
	 */
	public boolean nextMove(float dt) {
		boolean result;
		if (timeCurrentMove < 0){
			timeCurrentMove = timeMove;
			result = true;
		}  
		else{
			timeCurrentMove  -= dt;
			result = false;
		}
		
		return result;
	}
}
