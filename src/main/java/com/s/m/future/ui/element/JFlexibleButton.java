/*
 * A Button whose children are also kept in a map by integer id, so each child and its layout cell
 * can be fetched later. addActorWithId both records the actor and adds it to the button's table,
 * and the other methods read that map.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.esotericsoftware.tablelayout.Cell;

import java.util.HashMap;
import java.util.Map;

public class JFlexibleButton extends Button 
{	
	public final static int LABEL_ID = -1;
	public final static int ICON_ID = -2;

	protected Map<Integer, Actor> actorMap = new HashMap<Integer, Actor>();
	
	public JFlexibleButton(ButtonStyle style) 
	{
		super(style);
	}

	public Cell<?> addActorWithId(int id, Actor actor)
	{
		actorMap.put(id, actor);
		return add(actor);
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Actor> T getActorById(int id, Class<T> clazz)
	{
		// The cast is unchecked, so a wrong class shows up as a ClassCastException where the
		// result is assigned, and an unknown id gives null.
		return (T)actorMap.get(id);
	}
	
	public Cell<?> getActorCellById(int id)
	{
		return getCell(getActorById(id, Actor.class));
	}
	
	public Map<Integer, Actor> getActorMap()
	{
		return actorMap;
	}
}
