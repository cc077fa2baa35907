/*
 * Artemis component that holds an entity's AI movement mode and the state the moving system keeps
 * for it: a velocity, a saved speed, a height amount, flags, a two-by-four point table and a
 * countdown delay. The constructor derives the starting velocity from the mode.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;

public class AIMove extends Component {
	
	
	public  enum MOVE{FORWARD_CONTROL_TO_MC,FORWARD ,TOP_BOTTOM, UP_DOWN, FORWARD_TO_DESTROY,FORWARD_TO_MC,
		MOVE_SIN,FORWORD_MC_TO_SIN,TANG,MOVE_HAFE_UP_DOWN,RANDOM_AXIS,FOLLOW_MC,FOLLOW_MC_FOR_PET,TANG_HAFT_SCREEN,
		TOP_BOTTOM_STOP_X,MOVE_ITEM_GOLD,MOVE_ITEM_HUB}
	public static final int MAX_VELOCITY_X = 5;
	
	private boolean isTop = false ;
	private boolean isFist = true;
	private boolean isOneMove=true;
	private int heigh = 400 ;
	/**
	 * Stays (1, 1) for every mode that checkVelocity does not handle.
	 */
	private Vector2 velocity = new Vector2(1, 1);
	private MOVE  move_ai = MOVE.FORWARD;
	private Vector2  currentPosision= new Vector2();
	public int index=1;
	public float point[][]=new float[2][4];
	private float speedSave=1;
	private float timeDelay=1;
	private float currentTimeDelay=timeDelay;

	public boolean isTop() {
		return isTop;
	}
	public AIMove(MOVE move_ai_) {
		move_ai=move_ai_;
		// Velocity is derived only here; setMove_ai later changes the mode without recomputing it.
		checkVelocity();
	}
	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	/**
	 * Returns the height value set through setHeigh, 400 by default.
	 */
	public int getAmount() {
		return heigh;
	}

	public AIMove setHeigh(int heigh) {
		this.heigh = heigh;
		return this;
	}

	public Vector2 getVelocity() {
		return velocity;
	}
	
	/**
	 * Stores the given vector object itself, so later changes made through the caller's reference
	 * show up here.
	 */
	public AIMove setVelocity(Vector2 velocity) {
		this.velocity = velocity;
		return this;
	}
	
	public MOVE getMove_ai() {
		return move_ai;
	}

	public void setMove_ai(MOVE move_ai) {
		this.move_ai = move_ai;
	}
	public void setCurrentPosision(float x_,float  y_){
		currentPosision.set(x_, y_);
	}
	public Vector2 getCurrentPosision(){
		return currentPosision;
	}
	public void setFist(boolean isFist_){
		isFist=isFist_;
	}
	public boolean isFist(){
		return isFist;
	}
	public boolean isOneMove() {
		return isOneMove;
	}
	public void setOneMove(boolean isOneMove) {
		this.isOneMove = isOneMove;
	}
	/**
	 * Counts the delay down. With the default of 1, calls with 0.6 and then 0.5 leave -0.1, and
	 * isDelay becomes false.
	 */
	public void  decreaseTimeDelay(float amout_){
		currentTimeDelay -= amout_;
	}
	public void resetTimeDelay() {
		currentTimeDelay = timeDelay;
	}
	public  boolean  isDelay(){
		return currentTimeDelay >0;
	}
	public void setSpeedSave(float speed_){
		speedSave=speed_;
	}
	public float getSpeed(){
		return  speedSave;
	}
	/**
	 * Five modes get a fixed negative-x velocity, and TOP_BOTTOM and UP_DOWN also get positive y;
	 * every other mode keeps the current vector.
	 */
	protected void checkVelocity() {
		switch (move_ai) {
		case TOP_BOTTOM: {
			velocity.set(-1f,1f);
			break;
		}
		case FORWARD: {
			velocity.set(-1, 0);
			break;
		}
		case UP_DOWN:{
			velocity.set(-0.5F, 1);
			break;
		}
		case FORWARD_TO_MC:
		{
			velocity.set(-0.5F, 0);
			break;
		}
		case FORWARD_TO_DESTROY:
		{
			velocity.set(-0.5F, 0);
			break;
		}
			
		default:break;
		}
	}
   
	
	
}
