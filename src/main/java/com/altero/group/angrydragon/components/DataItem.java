/*
 * Describes a pickup with an id, optional gold and a lifetime. Callers count the lifetime down
 * with decreaseTimeLife, and destroy reports true once it reaches zero or below.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.s.m.future.crypto.JEncryptedInteger;

public class DataItem extends Component {

	private JEncryptedInteger enctyp_id = new JEncryptedInteger(0);
	private float timeLife = 1f;
	private JEncryptedInteger encrypt_gold = new JEncryptedInteger(0);
	
	/**
	 * Gold stays at 0 with this constructor.
	 */
	public DataItem(int id_, float timeLife_){
		this.enctyp_id.set(id_);
		this.timeLife = timeLife_;
	}
	
	public DataItem(int id_, float timeLife_, int gold_){
		this.enctyp_id.set(id_);
		this.encrypt_gold.set(gold_);
		this.timeLife = timeLife_;
	}
	
	public void decreaseTimeLife(float dt){
		this.timeLife -= dt;
	}
	
	/**
	 * Uses <= 0, so an item created with a lifetime of 0 or less is due for removal immediately.
	 */
	public boolean destroy(){
		return this.timeLife <= 0;
	}
	
	public int getID(){
		return this.enctyp_id.get();
	}
	
	public int getGold(){
		return this.encrypt_gold.get();
	}
	
}
