/*
 * Each frame, for bosses that have position, velocity and an action-control component, this system
 * moves the boss through delay, idle and action states. When an action fires, it attaches an
 * AddChild component that describes the weapon or bullet to spawn. The armor kind chooses which
 * boss's attack table is used, and the control's sequence number chooses the attack within that
 * table. Shared level state gates everything: nothing runs once the boss has died, and game over
 * sends the boss into the delay branch. Each helper adds the component and then calls
 * changedInWorld so that Artemis re-checks which systems match the entity.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.AddChild.Children;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKind;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;

/**
 * This class will help to control action of boss.
 */
public class ControlBossActionSystem extends EntityProcessingSystem{

	@Mapper
	private ComponentMapper<Transform> tm;
	
	@Mapper
	private ComponentMapper<ControlBossAction> contrlm;
	
	@Mapper
	private ComponentMapper<Visual> vsm;
	
	@Mapper
	private ComponentMapper<Armor> arm;
	
	@Mapper
	private ComponentMapper<Velocity> vm;
	
	@Mapper
	private ComponentMapper<Side> sidem;
	
	/**
	 * Shared level state, read here for bossDie, isGameOver and the player entity.
	 */
	private LevelShare levelShared;
	
	public ControlBossActionSystem(LevelShare levelShared) {
		// Only these three components are required; Visual, Armor and Side are fetched with
		// getSafe, and Visual and Side are used without null checks.
		super(Aspect.getAspectForAll(Transform.class,
				Velocity.class, ControlBossAction.class));
		this.levelShared = levelShared;
	}
	

	@Override
	protected void process(Entity e) {
		// Frame time from libGDX, used only to advance the idle and delay timers.
		float dt = Gdx.graphics.getDeltaTime();
		
		if(!levelShared.bossDie){
			Transform transform = tm.getSafe(e);
			Visual visual = vsm.getSafe(e);
			// Without an Armor component the kind stays NONE, so the switch adds nothing, but the
			// action flag is still cleared below.
			Armor.ArmorKind armorKind = ArmorKind.NONE;
			Armor armor = arm.getSafe(e);
			if(armor!=null){
				armorKind =armor.getKind();
			}
			
			ControlBossAction controlBossAction = contrlm.getSafe(e);
	
			
			// Being in delay and game over both fall to the else branch, which only advances the
			// delay timer.
			if(!controlBossAction.isDelay()&&!levelShared.isGameOver){
				if(controlBossAction.isAction()&&!controlBossAction.isIdle()){
					Side side = sidem.getSafe(e);
					switch (armorKind) {
					case BOSS_TREE:
						addComponentBossTree(transform.getX() ,e,controlBossAction.getSequenAction(), side);
						break;
					case BOSS_GRIFFIN:
						addComponentBossGriffin(visual.getWidth(),visual.getHeight(),transform.getX() ,e,controlBossAction.getSequenAction(), side);					
						break;
					case BOSS_LAVA:
						addComponentBossLava(transform.getX() ,e,controlBossAction.getSequenAction(), side);
						break;
					case BOSS_VILLAGE:
						addComponentBossVillage(visual.getWidth(),visual.getHeight(),transform.getX() ,e,controlBossAction.getSequenAction(), side);					
						break;
					case BOSS_TAPE:
						addComponentBossTape(visual.getWidth(),visual.getHeight(),transform.getX() ,e,controlBossAction.getSequenAction(), side);					
						break;
					default:
						break;
					}
					// Clearing the flag stops the same child from being added again on the next
					// frame.
					controlBossAction.setAction(false);
				}else if(!controlBossAction.isAction()&&controlBossAction.isIdle()){
					// Idle time accumulates until isNextAction reports true; then the boss leaves
					// idle and acts on a later frame.
					controlBossAction.increaseTimeIdle(dt);
					//Next action
					if(controlBossAction.isNextAction()){
						controlBossAction.setAction(true);
						controlBossAction.setIdle(false);
					}
					
				}
			}else{// Boss in delay or game over.
				controlBossAction.increaseTimeDelay(dt);
		
			}
			
			
		}
		
	}
	
	/**
	 * Sequences 1 and 2 spawn at the fixed offset (0, 100), sequence 3 aims at the player, and any
	 * other value adds nothing.
	 */
	private void addComponentBossTree(float xE,Entity e,int action, Side side) {
		switch (action) {
		case 1:
			//spin fruit
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_TREE_FRUIT, 0, 100,action, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		case 2:
			//spin leaves
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_TREE_LEAVES, 0, 100, action, side.getDef().getID())));
			e.changedInWorld();
			break;
		case 3:
			// If the player has no Transform, the horizontal distance falls back to 300.
			Transform tranformTarget=levelShared.getEntityPlayer().getComponent(Transform.class);
			float detalX =300;
			if (tranformTarget!= null) {
			detalX =xE - tranformTarget.getX();
			}
			//fire skill aimed at the player
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_TREE_FIRE_SKILL, -detalX, -250, action, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		default :
			break;
		}
		
		
	}
	/**
	 * Offsets for sequences 2 and 3 scale with the boss's visual width; a width of 200 gives an x
	 * offset of -160.
	 */
	private void addComponentBossVillage(float w, float h,float xE,Entity e,int action, Side side) {
		switch (action) {
		case 1:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_VILLAGE_1, 0, 0,action, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		case 2:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_VILLAGE_2, -w*0.8f, 0, action, side.getDef().getID())));
			e.changedInWorld();
			break;
		case 3:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_VILLAGE_3, -w*0.8f, 0, action, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		default :
			break;
		}
		
		
	}
	
	/**
	 * Sequence 2 maps to WEAPON_BOSS_LAVA_3 and sequence 3 maps to WEAPON_BOSS_LAVA_2; every
	 * sequence spawns 30 units up.
	 */
	private void addComponentBossLava(float xE,Entity e,int skill, Side side) {
		switch (skill) {
		case 1:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_LAVA_1, -150, 30,skill, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		case 2:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_LAVA_3, -50, 30,skill, side.getDef().getID())));
			e.changedInWorld();
			break;
		case 3:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_LAVA_2, -50, 30,skill, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		default :
			break;
		}
		
		
	}
	/**
	 * Sequence 3 attaches a bullet kind at x -460 rather than a weapon at a nearer offset.
	 */
	private void addComponentBossGriffin(float w, float h,float xE,Entity e,int action, Side side) {
		
		switch (action) {
		case 1:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_GRIFFIN_1, -150, 30,action, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		case 2:
			e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_GRIFFIN_2, -50, 30,action, side.getDef().getID())));
			e.changedInWorld();
			break;
		case 3:
			e.addComponent(new AddChild(new Children(ArmorKind.BULLET_BOSS_GRIFFIN_3, -460, 30,action, side.getDef().getID())));
			e.changedInWorld();
			break;
			
		default :
			break;
		}
		
		
	}
	// for boss tape
		private void addComponentBossTape(float w, float h,float xE,Entity e,int action, Side side) {
			
			// All three tape attacks spawn at x -200, and only the first is raised, by 90.
			switch (action) {
			case 1:
				e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_TAPE_1, -200, 90,action, side.getDef().getID())));
				e.changedInWorld();
				break;
				
			case 2:
				e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_TAPE_2, -200, 0,action, side.getDef().getID())));
				e.changedInWorld();
				break;
			case 3:
				e.addComponent(new AddChild(new Children(ArmorKind.WEAPON_BOSS_TAPE_3, -200, 0,action, side.getDef().getID())));
				e.changedInWorld();
				break;
				
			default :
				break;
			}
			
			
		}

}
