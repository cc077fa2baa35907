/*
 * Keeps named ParticleEffectPools and a list of active effects taken from them. playEffect obtains
 * an effect from the named pool, positions it and adds it to the active list. Each update advances
 * every active effect and returns finished ones to their pool, and render draws the active list in
 * its own batch begin/end using the camera's projection. The expected order each frame is update
 * then render, since the camera matrix is refreshed in update. Removing a pool by name leaves
 * effects already taken from it in the active list until they finish.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class EffectManager {
		//Name of effect
    public static final String e_leaves ="eff_e_leaves" ;
    public static final String e_boilt ="eff_boilt";
    public static final String e_circle ="eff_e_circle";
    public static final String e_detroy ="e_destroy";
    public static final String e_fire_boss_tree ="e_fire_boss_tree";
    public static final String e_point ="point_in_map";
    public static final String e_snow ="snow_in_map";
    public static final String e_bullet_tentacle ="e_bullet_tentacle";
    public static final String cloud_left ="cloud_left";
    public static final String e_start_win ="e_start_complete_level";
    public static final String name_eff_thunder ="eff_thunder";
    public static final String e_destroy_point = "e_destroy_point";
    public static final String name_eff_destroy_player ="eff_destroy_player";
    public static final String menu ="menu";
	  public static final String menu_light ="menu_light";
    private SpriteBatch batch = null;
    /**
     * Maps each effect name to the pool that supplies its instances.
     */
    private HashMap<String, ParticleEffectPool> particlePools=new HashMap<String, ParticleEffectPool>();
	private LinkedList<ParticleEffectPool.PooledEffect> effects = new LinkedList<ParticleEffectPool.PooledEffect>();
	private OrthographicCamera camera ;
	public EffectManager(SpriteBatch batch_, OrthographicCamera pCamera){
		
		batch =batch_;
		camera =pCamera;
		
	}
	
	private ParticleEffect add(ParticleEffectPool.PooledEffect eff){
		effects.add(eff);
		return eff;
	}
	
	public EffectManager addParticle(String name,ParticleEffect particleEff,int initicalCapcity,int maxCapcity)
	{
		// A name that is already registered keeps its existing pool and the new effect is not
		// stored.
		if(!particlePools.containsKey(name)){
			ParticleEffectPool particleEffPool = new ParticleEffectPool(particleEff,initicalCapcity, maxCapcity);
			particlePools.put(name, particleEffPool);
		}
		else{
			new Error("error : particle existed in list");
		}
			
		return this;
	}
	public EffectManager addParticle(String name,ParticleEffect particleEff){
		// Defaults to pools starting with 1 instance and holding at most 5 free ones.
		return addParticle(name, particleEff, 1, 5);
		
	}
	
	public void dispose(){
	}
		
	public void update(float dt){
		
	    // Refreshes camera.combined, which render reads for the projection matrix.
	    camera.update();
		Iterator<ParticleEffectPool.PooledEffect> it =effects.iterator();
		while(it.hasNext()){
			ParticleEffectPool.PooledEffect eff = it.next();
			eff.update(dt);
			if(eff.isComplete())
			{
				eff.free();
				// Removal through the iterator lets finished effects leave the list while it is
				// being walked.
				it.remove();
			}
		}
		
	}
	
	public void render(){
	    batch.setProjectionMatrix(camera.combined);
	    // The batch must not already be between begin and end when render is called.
	    batch.begin();
		//Render all effects in scene
		for(ParticleEffect eff:effects)
			eff.draw(batch);
		batch.end();
	}
	
	
	
	public ParticleEffect playEffect(String name,float x, float y){
		ParticleEffect eff=null;
		if(particlePools.containsKey( name.toString()))
		{
			// Unregistered names do nothing and return null, so callers must check the result.
			eff = add(particlePools.get(name).obtain());
			eff.setPosition(x, y);
		}
		return eff;
	}
	
	public void removeParticle(String  name){
		if(particlePools.containsKey(name))
		{
			particlePools.remove(name);
		}
	}
	public ParticleEffect getPaticleEffect(String name_){
		// The obtained effect is not added to the active list, so the caller has to update, draw
		// and free it.
		return particlePools.containsKey(name_)?particlePools.get(name_).obtain():null;
	}
	
	public void removeParticleAll()
	{		
		// Active effects are still freed to their own pools even after the pool map is cleared.
		particlePools.clear();		
		Iterator<ParticleEffectPool.PooledEffect> it =effects.iterator();
		while(it.hasNext()){
			ParticleEffectPool.PooledEffect eff = it.next();
			eff.free();
			it.remove();
		}
	}

	public void removeParticle(ParticleEffect particle_) {
		Iterator<ParticleEffectPool.PooledEffect> it =effects.iterator();
		while(it.hasNext()){
			ParticleEffectPool.PooledEffect eff = it.next();
			// Matches by identity and stops at the first match; null never matches.
			if(particle_!= null && particle_==eff)
			{
				eff.free();
				it.remove();
				break;
			}
		}	
	}

	public void setCamera(OrthographicCamera pCamera_) {
		camera =pCamera_;
		
	}

}
