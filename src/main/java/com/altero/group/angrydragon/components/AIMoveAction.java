/*
 * Artemis component that stores an AI control state, an idle countdown, a jump distance and a
 * vertical velocity pulled down by gravity and clamped to a speed limit.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;

public class AIMoveAction extends Component {
	
	public  enum CONTROL{IDLE, JUMP_UP, JUMP_DOWN, RUN,ATTACK,NONE}
	public static final int MAX_VELOCITY_X = 5;
	
	private CONTROL control_ai = CONTROL.NONE;
	private Vector2  currentPosision= new Vector2();
	private float timeIdle = 0f;
	private float timeIdleCurrent = timeIdle;
	private int distanceJump = 200;
	private float speed=4;
	private float gravity=4;
	public Vector2 velocity=new Vector2();

	public AIMoveAction(CONTROL control_ai_) {
		control_ai=control_ai_;
	}

	
	public Vector2 getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public CONTROL getControl() {
		return control_ai;
	}

	public void setControl(CONTROL control_ai_) {
		control_ai = control_ai_;
	}
	public void setCurrentPosision(float x_,float  y_){
		currentPosision.set(x_, y_);
	}
	public Vector2 getCurrentPosision(){
		return currentPosision;
	}
	/**
	 * Also restarts the countdown. With the default of 0, isIdle stays false until this is called
	 * with a positive time.
	 */
	public AIMoveAction setTimeIdle(float timeIdle_) {
		timeIdle = timeIdle_;
		timeIdleCurrent = timeIdle;
		return this;
	}
	/**
	 * Counts the idle time down, and only while it is still positive.
	 */
	public void increaseTimeIdle(float dt) {
		if(timeIdleCurrent > 0) timeIdleCurrent -= dt;
	}
	
	public boolean isIdle() {
		return timeIdleCurrent > 0;
	}
	
	public void resetTimeIdle() {
		timeIdleCurrent = timeIdle;
	}
	public void setDistanceJump(int distanceJum_) {
		distanceJump=distanceJum_;
	}
	public int getDistanceJump(){
		return distanceJump;
	} 
	public void shootToward(float targetX, float targetY){
		// Sets an upward speed of 4 / 1.8, about 2.22, from which update then subtracts gravity
		// each frame.
		velocity.y=speed/1.8f;

	}
	
	public void update(float delta){
		// Gravity is 4 per second and y is clamped to [-4, 4]. Starting from 2.22, one second
		// brings y to -1.78, and about 1.56 seconds in total reaches the floor of -4.
		velocity.y-=gravity*delta;
		if(velocity.y>speed){
			velocity.y=speed;
		}else if(velocity.y<-speed){
			velocity.y=-speed;
		}
	}
	
	
	
}
