package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;

public class MoveSinComponent extends Component {
	
	/**
	 * vị trị mà boss hiện tại cần đến.
	 */
	private Vector2 posisionTarget;
	private int index =0;
	public boolean isFist = true;
	
	private boolean move_sin = true;
	
	//thoi gian di xong se tang chi so index
	private int points [] = { -100, 100,100,-100 };
	
	/**
	 * 
	 * @param isSin_ neu gtri false se cho no la eCos
	 */
	public MoveSinComponent(boolean isSin_){
		
		posisionTarget = new Vector2();
		
		
		move_sin = isSin_;
		
		// Cosine mode negates the offsets to 100, -100, -100, 100.
		if (!move_sin)
			for (int i = 0; i< points.length;i++ )
				points[i] = - points[i]; 
	}
	
	
	/**
	 * Returns the offsets in a cycle: -100, 100, 100, -100, then wraps back to the first.
	 */
	public int getPoint(){
		
		if (index >= points.length)
			index =0;
		
		
		int point = points[index];
		index++;
		
		return point;
	}
	public Vector2 getPostionTarget(){
		return posisionTarget;
	}
	
	public void setPosision(float x, float y){
		posisionTarget.set(x, y);
	}

	public float getPostionTargetX(){
		return posisionTarget.x;
	}
	
	public float getPostionTargetY(){
		return posisionTarget.y;
	}
}
