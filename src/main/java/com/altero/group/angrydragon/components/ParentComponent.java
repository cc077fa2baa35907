/*
 * Links an entity to a parent entity together with an x, y pair. The class only stores these
 * values, and setParrent can replace the parent, including with null.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;

public class ParentComponent extends Component{
	private float pX = 0 , pY = 0;
	private Entity parent = null;
	public ParentComponent(Entity parent_, float pX_, float pY_){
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

	public float getX() {
		return pX;
	}

	public float getY() {
		return pY;
	}
	
}
