/*
 * Holds a Sound with either a loop flag or a repeat interval. decreaTimePlay counts a timer down,
 * and isPlaySound reports when the timer has dropped below zero.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.audio.Sound;

public class SoundComponent extends Component {
	private float timePlayNext = 0.0F, timeCurrentPlay = 0.0F;
	private boolean loop = false;
	private Sound soundPlay;
	
	public SoundComponent(float timePlay_, Sound sound_) {
		timePlayNext = timePlay_;
		soundPlay = sound_;
	}
	
	public SoundComponent(Sound sound_, boolean loop_) {
		loop = loop_;
		soundPlay = sound_;
	}
	
	public void decreaTimePlay(float amout_){
		timeCurrentPlay -= amout_;
	}
	
	/**
	 * 
	 * @return true neu thoi gian het
	 */
	public boolean isPlaySound(){
		boolean result;
		
		// The timer starts at 0, so one decrease is needed first. With interval 0.5, a step of 0.1
		// gives -0.1, so this returns true and rearms to 0.5.
		if (timeCurrentPlay < 0){
			timeCurrentPlay = timePlayNext;
			result = true;
		} else
			result = false;
		return result;
	}
	
	public void setTimePlay(float timePlay_){
		timePlayNext = timePlay_;
	}
	
	public Sound getSound(){
		return soundPlay;
	}
	
	public boolean isLoop() {
		return loop;
	}
}
