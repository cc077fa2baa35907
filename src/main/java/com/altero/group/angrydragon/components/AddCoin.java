/*
 * Component with a one-second countdown that isDelay reports until it runs out.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class AddCoin extends Component {
	
	float timeDelay=1;
	public void decreaseTimeDelay(float dt){
		timeDelay-=dt;
	}
	
	public boolean isDelay(){
		return timeDelay>0;
	}

}
