/*
 * Artemis component carrying a list of Children entries, each naming an armor kind with x, y,
 * level and id. Entries keep the order in which addMore appends them.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.altero.group.angrydragon.components.Armor.ArmorKind;

import java.util.ArrayList;

public class AddComponent extends Component {
	
	 private ArrayList<Children> mListComponent=new ArrayList<Children>(); 
	
	public  AddComponent(){}
	/**
	 * Starts the list with one entry; more can be chained with addMore.
	 */
	public  AddComponent(Children children_){
		addMore(children_);
	}
	public AddComponent addMore(Children children_){
		mListComponent.add(children_);
		return this;
	}
	public ArrayList<Children> getComponent(){
		return mListComponent;
	}
	/**
	 * Reports whether any entry is present, so an empty list gives false.
	 */
	public boolean isHasCompoent(){
		return mListComponent!=null&&!mListComponent.isEmpty();
	}
	
	
	/**
	 * Each constructor hands off to a shorter one, so the armor kind is always set first and any
	 * field not passed stays 0.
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
