/*
 * Holds an owning entity, a particle-effect name and an x, y pair. The effect is started lazily by
 * playPaticle, and the returned ParticleEffect is kept for later calls.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.altero.group.common.G;

public class Effector extends Component{
	private Entity entity;
	private ParticleEffect  particle;
	private String namePaticle = "";
	private float x = 0, y = 0;
	public Effector(Entity entity_, String  namePaticle_) {
		setEntity(entity_);
		namePaticle = namePaticle_;
		
	}
	public Effector(Entity entity_, String  namePaticle_,  float x_, float y_) {
		this(entity_, namePaticle_);
		x = x_;
		y = y_;
	}
	
	public ParticleEffect getParticle() {
		return particle;
	}
	
	public void setParticle(ParticleEffect particle) {
		this.particle = particle;
	}
	public Entity getEntity() {
		return entity;
	}
	public void setEntity(Entity entity) {
		this.entity = entity;
	}
	
	/**
	 * Only a call made while particle is null starts an effect; after that, calls do nothing until
	 * setParticle(null). The parameters shadow the x and y fields, so the stored pair is not used
	 * here.
	 */
	public void playPaticle(float x, float y) {
		if ( particle == null){
			
			particle = G.effManager.playEffect(namePaticle, x, y);
		}
	}
	
	public void removeParticle() {
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	
	
}
