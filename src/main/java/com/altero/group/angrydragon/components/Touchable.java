package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Marker of the player entity that TouchableSystem moves by dragging.
 */
public class Touchable extends Component {
}
