/*
 * Pairs an integer side with a Def. Both setters return this, so calls chain, as in new Side(0,
 * d).setSide(1).
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.altero.group.angrydragon.specific.Def;

/**
 * Defines side of this entity.
 */
public class Side extends Component {
	private int side = 0;
	private Def def;
	
	public Side(int side_, Def def_) {
		side = side_;
		def = def_;
	}
	
	public int getSide() {
		return side;
	}
	
	public Side setSide(int side_) {
		side = side_;
		return this;
	}
	
	public Side setDef(Def def_){
		def = def_;
		return this;
	}
	
	public Def getDef(){
		return def;
	}
}
