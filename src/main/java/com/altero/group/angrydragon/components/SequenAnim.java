package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Marker: SequenAnimSystem lets the current animation play to its end, then switches the entity
 * to idle and removes this component.
 */
public class SequenAnim extends Component {
}
