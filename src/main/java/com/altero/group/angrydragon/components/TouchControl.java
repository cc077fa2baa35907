package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Step that TouchControlSystem multiplies its axis values by.
 */
public class TouchControl extends Component {
	public float speed;
}
