package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;

/**
 * The parent stays null only if null is passed in or set later.
 */
public class MoveToParent extends Component{
	private float pX = 0 , pY = 0;
	private Entity parent = null;
	/**
	 * 
	 * @param parent_
	 * @param pX_
	 * @param pY_
	 * @note pX_, pY_ la vi tri ma se di chuyen quanh no
	 */
	public MoveToParent(Entity parent_, float pX_, float pY_){
		parent = parent_;
		pX = pX_;
		pY = pY_;
	}

	public Entity getParent() {
		return parent;
	}

	public void setParrent(Entity parent_) {
		parent = parent_;
	}

	public void setPX(float pX_) {
		pX = pX_;
	}

	public void setPY(float pY_) {
		pY = pY_;
	}

	/**
	 * Returns the stored pX offset, not the parent's position.
	 */
	public float getX() {
		return pX;
	}

	public float getY() {
		return pY;
	}
	
}
