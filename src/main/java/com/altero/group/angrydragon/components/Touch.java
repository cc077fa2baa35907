package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Step that TouchSystem multiplies its axis values by.
 */
public class Touch extends Component {
	public float speed;
}
