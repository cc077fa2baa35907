/*
 * Holds a reward's item type, gold and exp, each kept in a JEncryptedInteger and read back as
 * plain ints. The values are fixed at construction because there are no setters.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.s.m.future.crypto.JEncryptedInteger;

public class DataGift extends Component {

	private JEncryptedInteger encryt_type_item = new JEncryptedInteger(0);
	
	private JEncryptedInteger encryp_gold = new JEncryptedInteger(0);
	private JEncryptedInteger encryp_exp = new JEncryptedInteger(0);
	
	public DataGift(int typeItem_, int gold, int exp_) {

		encryt_type_item.set(typeItem_);
		encryp_gold.set(gold);
		encryp_exp.set(exp_);
	}
	
	public int getTypeItem(){
		return encryt_type_item.get();
	}
	
	public int getGold(){
		return encryp_gold.get();
	}
	
	public int getExp(){
		return encryp_exp.get();
	}
}
