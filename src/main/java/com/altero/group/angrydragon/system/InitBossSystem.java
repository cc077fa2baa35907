/*
 * Runs a boss through its entrance. Each frame it first holds the entity still while the InitBoss
 * delay counts down, then moves it at the InitBoss velocity until the move time is spent. After
 * that it attaches a randomly chosen ControlBossAction, removes InitBoss and raises the shared
 * boss flags. A lava-armored boss also starts its aim animation and gets a SequenAnim marker,
 * which SequenAnimSystem later handles.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.InitBoss;
import com.altero.group.angrydragon.components.SequenAnim;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;

public class InitBossSystem extends EntityProcessingSystem{
	
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Velocity> vlm;
	@Mapper
	private ComponentMapper<Side> sidem;
	@Mapper
	private ComponentMapper<InitBoss> stopm;
	@Mapper
	private ComponentMapper<Armor> arm;
	@Mapper
	private ComponentMapper<Visual> vsm;

	private EntityFactory entityFactory;
	private LevelShare levelShare;

	public InitBossSystem(EntityFactory entityFactory_,LevelShare levelShare_) {
		super(Aspect.getAspectForAll(Transform.class,InitBoss.class));
		entityFactory = entityFactory_;
		levelShare = levelShare_;
	}

	@Override
	protected void process(Entity entity) {
		
		float dt = Gdx.graphics.getDeltaTime();
		Transform transform =  tm.getSafe(entity);
		Velocity velocity  = vlm.getSafe(entity);
		Side side = sidem.getSafe(entity);
		InitBoss initBoss = stopm.getSafe(entity);
		
		// Runs only on the first frame and records the velocity the entity arrived with.
		if(initBoss.isInit()){
			initBoss.setXY(velocity.getX(), velocity.getY());
			initBoss.setInit(false);
		}
		
		if(initBoss.isDelay()){
			velocity.set(0, 0);
			velocity.set(0, 0);
			initBoss.decreaseTimeDelay(dt);
		}else if(initBoss.isMove()){
			velocity.set(initBoss.getvX(), initBoss.getvY());
			initBoss.decreaseTimeMove(dt);
		}else if(!initBoss.isMove()){
			// The random index is 0 to 2, so the action and delay tables need at least three rows.
			// The first delay is forced to 5 whatever the table holds.
			velocity.set(0, 0);
			
			//lấy random action boss
			int point = G.rand.nextInt(3);
			//mỗi action có 1 time delay
			entity.addComponent(new ControlBossAction(G.levelVaules.action[point][0]
					, G.levelVaules.timeDelayAction[point][0]).setTimeDelay(5f));// chỉ cho delay lần đầu
			
			// Removing InitBoss and calling changedInWorld makes the world recheck the entity, so
			// this system stops processing it and the final branch runs only once.
			entity.removeComponent(initBoss);
			entity.changedInWorld();
	
			levelShare.actionBoss = true;
			levelShare.enableHealthBoss = true;
			G.stopupdatebg = true;
			//câycho boss giới thiệu
			Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
			Armor armor = arm.getSafe(entity);
			if(armor != null){
				armorKind = armor.getKind();
			}
			Visual vsual = vsm.getSafe(entity);
			// The local initBoss reference is still readable after the component is removed above.
			// An entity without Armor counts as NONE and never takes this branch.
			if(!initBoss.isStopAnimInit() && armorKind == Armor.ArmorKind.BOSS_LAVA){
				vsual.animator().helperManualAim(1f);
				entity.addComponent(new SequenAnim());
				entity.changedInWorld();
			}
		}
	}

	

}
