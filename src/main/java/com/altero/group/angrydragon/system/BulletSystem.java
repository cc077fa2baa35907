/*
 * Steers every Bullet entity once per frame, with the behaviour picked by the kind on its Armor
 * component; an entity without Armor counts as NONE and reaches the default branch. Most branches
 * act only after the bullet's start delay has run out and usually only inside its move window.
 * There they pick or chase a target, set a direction once, or follow a sine anchor. Enemy targets
 * come from LevelShare's receive list and the player from LevelShare's player entity. Per-branch
 * timers tick inside the switch, and the current delay timer ticks after it for every bullet.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKind;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.MoveSinComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

import java.util.LinkedList;

public class BulletSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Armor> armorMapper;
	@Mapper
	private ComponentMapper<Bullet> bulletMapper;
	@Mapper
	private ComponentMapper<Health> healthMapper;
	@Mapper
	private ComponentMapper<MoveSinComponent> moveSinMapper;
	@Mapper
	private ComponentMapper<Side> sideMapper;
	@Mapper
	private ComponentMapper<Transform> transformMapper;
	@Mapper
	private ComponentMapper<Visual> visualMapper;
	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	@Mapper
	private ComponentMapper<Weapon> weaponMapper;

	/**
	 * Shared level state that supplies candidate targets: the enemy receive list and the player
	 * entity.
	 */
	private LevelShare levelShare = null;
	private EntityFactory entityFactory;

	public BulletSystem(LevelShare levelShare, EntityFactory entityFactory) {
		// Only entities that have a Bullet are processed, so bulletMapper.getSafe in process
		// cannot come back null here.
		super(Aspect.getAspectForAll(Bullet.class));
		this.levelShare = levelShare;
		this.entityFactory = entityFactory;
	}

	@Override
	protected void process(Entity entity) {
		float dt = world.getDelta();
		// Transform and Velocity are fetched with get and then used in the branches without null
		// checks.
		Transform transform = transformMapper.get(entity);
		Velocity velocity = velocityMapper.get(entity);
		Side side = sideMapper.getSafe(entity);
		Bullet bullet = bulletMapper.getSafe(entity);
		Armor armor = armorMapper.getSafe(entity);
		// NONE matches no case label and falls to default, so such a bullet only ticks
		// decreaseCurrentDelayTime.
		ArmorKind armorKind = ArmorKind.NONE;
		if (armor != null) {
			armorKind = armor.getKind();
		}
		// The target is stored on the Bullet and so persists across frames; a search runs only
		// while it is still null.
		Entity target = bullet.getTarget();
		switch (armorKind) {
		case BULLET_MISLE: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {

					// Picks the first entity in the enemy receive list that has a Health
					// component. If none has one, the local target ends on the last element
					// without being stored, and the Health check below stops any move.
					if (target == null) {
						LinkedList<Entity> bagEntity = levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY);
						for (int i = 0; i < bagEntity.size(); i++) {
							target = bagEntity.get(i);
							if (target != null) {
								Health health = healthMapper.getSafe(target);
								if (health != null) {
									bullet.setTarget(target);
									break;
								}
							}
						}
					}
					// Comparing the world's entity for this id with the stored reference confirms
					// that the target is still the same live entity before homing on it.
					if (target != null && world.getEntity(target.getId()) == target) {
						Health health = healthMapper.getSafe(target);
						if (health != null) {
							Utils.move(entity, target);
						}
					}
					bullet.decreaseMove(dt);
				} else {
					// Outside the move window an already chosen target is still chased, but no new
					// search is made.
					if (target != null && world.getEntity(target.getId()) == target) {
						Health health = healthMapper.getSafe(target);
						if (health != null) {
							Utils.move(entity, target);
						}
					}
				}

			} else {
				if (target != null && world.getEntity(target.getId()) == target) {
					Health health = healthMapper.getSafe(target);
					if (health != null) {
						Utils.move(entity, target);
					}
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_PET_TWO: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (target == null) {
						Transform transformTarget = null;
						LinkedList<Entity> bagEntity = levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY);
						// Chooses the first enemy lying to the right of the bullet, with a larger
						// x.
						for (int i = 0; i < bagEntity.size(); i++) {
							target = bagEntity.get(i);
							transformTarget = transformMapper.getSafe(target);
							if (target != null && transform.getX() < transformTarget.getX()) {
								bullet.setTarget(target);
								break;
							}
						}
						// Steering happens only in the frame the target is found, because this
						// sits inside the null-target block. Later frames keep that velocity.
						if (target != null && bullet.getTarget() == target && world.getEntity(target.getId()) == target) {
							Utils.moveAndRotationToTarget(velocity, transform, transformTarget.getX(), transformTarget.getY());
						}
					}
					bullet.decreaseMove(dt);
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_NORMAL_FINAL: {
			if (!bullet.isDelay()) {
				Visual visual = visualMapper.getSafe(entity);
				if (visual != null && !visual.isEnabled()) {
					visual.setEnabled(true);
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_TENTACLE: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (!bullet.isMoveDetal()) {
						// nextInt(60) gives 0 to 59, so the angle spans -30 to 29 degrees. For
						// example, 45 - 30 = 15 degrees gives a velocity of (0.966, 0.259).
						float angle = (float) Math.toRadians(G.rand.nextInt(60) - 30);
						velocity.set((float) Math.cos(angle), (float) Math.sin(angle));
						// The flag makes the random direction apply once per move window.
						bullet.setMoveDelta(true);
					}
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_SIN:
		case BULLET_COS: {
			if (!bullet.isDelay()) {
				MoveSinComponent moveSin = moveSinMapper.getSafe(entity);
				if (bullet.isTimeMoveDetal() && moveSin != null) {
					if (!bullet.isMoveDetal()) {
						// The sine anchor is placed 100 units ahead in x and offset in y by the
						// component's point value. It is set once, when the move phase starts.
						moveSin.setPosision(transform.getX() + 100.0f, transform.getY() + moveSin.getPoint());
						moveSin.isFist = false;
						bullet.setMoveDelta(true);
					}
					Utils.moveSeeringTarget(entity, moveSin.getPostionTargetX(), moveSin.getPostionTargetY());
					bullet.decreaseMove(dt);
				} else if (moveSin != null) {
					// Outside the window the move timer and flag are reset, so the next window
					// places a fresh anchor.
					bullet.resetTimeMove();
					bullet.setMoveDelta(false);
					Utils.moveSeeringTarget(entity, moveSin.getPostionTargetX(), moveSin.getPostionTargetY());
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_LAVA: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (bullet.isCheckUpdate()) {
						float f = G.rand.nextInt(960);
						float DegreeAngle = -50;
						if (armorKind == ArmorKind.BULLET_THUNDER) {
							DegreeAngle = -90;
						}
						// -50 degrees gives a direction of (0.643, -0.766), and the sprite angle
						// is set to match. isCheckUpdate limits this to one update.
						float radian = (float) Math.toRadians(DegreeAngle);
						transform.setAngle(radian);
						float vX = (float) Math.cos(radian);
						float vY = (float) Math.sin(radian);
						velocity.set(vX, vY);
						bullet.setCheckUpdate(false);
					}
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_BOSS_TREE_FIRE_SKILL: {

			if (!bullet.isDelay()) {
				// Rises 20 units per frame, regardless of dt, until it reaches the stored end y.
				if (transform.getY() < bullet.getPointEndY()) {
					transform.setY(transform.getY() + 20);
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_BOSS_GRIFFIN_1:
		case BULLET_BOSS_LAVA_2:

		{
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (!bullet.isMoveDetal()) {
						target = levelShare.getEntityPlayer();
						Transform transformTarget = transformMapper.getSafe(target);

						// Aims once at the player. With the player at (300, 400) and the bullet at
						// (0, 0), atan2 gives 0.927 rad and a velocity of (0.6, 0.8). The sprite
						// angle adds π/2 to that heading.
						float x = transformTarget.getX() - transform.getX();
						float y = transformTarget.getY() - transform.getY();
						float angle = (float) Math.atan2(y, x);
						velocity.set((float) Math.cos(angle), (float) Math.sin(angle));

						transform.setAngle((float) (Math.PI / 2) + angle);
						bullet.setMoveDelta(true);
					}
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}
		case BULLET_BOSS_VILLAGE_1: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (target == null) {
						target = levelShare.getEntityPlayer();
						Transform tranformTarget = transformMapper.getSafe(target);
						bullet.setTarget(target);
						if (target != null && world.getEntity(target.getId()) == target) {
							// Speed doubles once, in the frame the player is taken as the target,
							// and the heading does not rotate the sprite.
							velocity.setSpeed(velocity.getSpeed() * 2);
							Utils.moveAndNoRotationToTarget(velocity, transform, tranformTarget.getX(), tranformTarget.getY());
						}
					}
					bullet.decreaseMove(dt);
				}
			}
			bullet.decreaseTimeDelayStart(dt);
			break;
		}

		case BULLET_GHOST_MISLE:
		case BULLET_EYE_MISLE: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {

					if (target == null) {
						// These missiles home on the player, and they keep chasing during the
						// delay and outside the move window.
						target = levelShare.getEntityPlayer();
						bullet.setTarget(target);
					}
					if (target != null && world.getEntity(target.getId()) == target) {
						Utils.move(entity, target);
					}
					bullet.decreaseMove(dt);
				} else {
					if (target != null && world.getEntity(target.getId()) == target) {
						Utils.move(entity, target);
					}
				}

			} else {
				if (target != null && world.getEntity(target.getId()) == target) {
					Utils.move(entity, target);
				}
			}
			bullet.decreaseTimeDelayStart(dt);
		}
			break;
		case BULLET_ENEMY_3: {
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {

					if (target == null) {
						target = levelShare.getEntityPlayer();
						if (target != null) {
							bullet.setTarget(target);
							// This break leaves the whole switch. On the frame the player is
							// acquired the bullet does not move, and neither the move timer nor
							// the start-delay timer decreases; the chase starts on the next frame.
							break;
						}
					}
					if (target != null && world.getEntity(target.getId()) == target) {
						Utils.move(entity, target);
					}
					bullet.decreaseMove(dt);
				} else {
					if (target != null && world.getEntity(target.getId()) == target) {
						Utils.move(entity, target);
					}
				}


			}
			bullet.decreaseTimeDelayStart(dt);
		}
			break;
		case BULLET_SIN_ENEMY_THUONGLUONG: {
			if (!bullet.isDelay()) {
				MoveSinComponent moveSin = moveSinMapper.getSafe(entity);
				if (bullet.isTimeMoveDetal() && moveSin != null) {
					if (!bullet.isMoveDetal()) {
						// Same sine scheme as BULLET_SIN, but the anchor is placed 60 units behind
						// the bullet in x.
						moveSin.setPosision(transform.getX() - 60.0f, transform.getY() + moveSin.getPoint());
						moveSin.isFist = false;
						bullet.setMoveDelta(true);
					}
					Utils.moveSeeringTarget(entity, moveSin.getPostionTargetX(), moveSin.getPostionTargetY());
					bullet.decreaseMove(dt);
				} else if (moveSin != null) {
					bullet.resetTimeMove();
					bullet.setMoveDelta(false);
					Utils.moveSeeringTarget(entity, moveSin.getPostionTargetX(), moveSin.getPostionTargetY());
				}
			}
			bullet.decreaseTimeDelayStart(dt);
		}
			break;
		default:
			break;
		}
		// Runs for every bullet, including the NONE kind and the early exit in BULLET_ENEMY_3.
		bullet.decreaseCurrentDelayTime(dt);
	}
}
