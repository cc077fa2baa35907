/*
 * Artemis component holding an ordered list of Children entries, each an armor kind with x, y,
 * level and id. addMore appends an entry and returns this, so calls can be chained.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.altero.group.angrydragon.components.Armor.ArmorKind;

import java.util.ArrayList;

public class AddChild extends Component {
	
	 private ArrayList<Children> mListComponent=new ArrayList<Children>(); 
	
	public  AddChild(){}
	public  AddChild(Children children_){
		addMore(children_);
	}
	public AddChild addMore(Children children_){
		mListComponent.add(children_);
		return this;
	}
	public ArrayList<Children> getComponent(){
		return mListComponent;
	}
	public boolean isHasCompoent(){
		// True only when at least one entry has been added.
		return mListComponent!=null&&!mListComponent.isEmpty();
	}
	
	
	/**
	 * Describes one child. Every constructor chains down to the armor-only one, so any position,
	 * level or id left out stays 0.
	 */
	public static class Children{
		private float x=0,y=0;
		private int level=0;
		private int id=0;
		private ArmorKind armord;
		
		public Children(ArmorKind armorKind_){
			armord=armorKind_;
		}
		public Children(ArmorKind armorKind_,float x_,float y_){
			this(armorKind_, x_, y_, 0);
		}
		public Children(ArmorKind armorKind_,float x_,float y_,int level_){
			this(armorKind_);
			level=level_;
			setXY(x_, y_);
		}
		public Children(ArmorKind armorKind_,float x_,float y_,int level_,int id_){
			this(armorKind_, x_, y_, level_);
			id=id_;
		}
		/**
		 * Takes level and id, with the position fixed at (0, 0).
		 */
		public Children(ArmorKind armorKind_,int level_,int id_){
			this(armorKind_,0,0,level_,id_);
		}
		public ArmorKind  getArmorKind(){
			return armord;
		}
		public void setXY(float x_,float y_){
			x=x_;
			y=y_;
		}
		public void setX(float x_){
			x=x_;
		}
		public void setY(float y_){
			y=y_;
		}
		public float getX(){
			return x;
		}
		public float getY(){
			return y;
		}
		public void setLevel(int level_){
			level=level_;
		}
		public int getLevel(){
			return level;
		}
		public int getID(){
			return id;
		}
		public void setID(int id_){
			id=id_;
		}
	}

	
}
