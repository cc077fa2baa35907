/*
 * Applies each entity's queued health changes, clamps the result, copies it into the shared level
 * state and handles what happens when health reaches zero. When an entity is added, inserted
 * records the max health of the player and its pet in LevelShare. Each frame, process sums the
 * pending ReceiveHealthData amounts, shows floating text for each change, empties the queue and
 * stores the new health. At zero health, the player gets death feedback, while other entities may
 * drop items, add to kill counters, become a dying boss or be removed from the level.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.artemis.utils.Bag;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.BossDie;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.JBossDie;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;
import com.altero.group.common.Helper;

public class HealthSystem extends EntityProcessingSystem {

    @Mapper
    private ComponentMapper<Armor> armorMapper;
    @Mapper
    private ComponentMapper<Side> sidem;
    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Health> healthMapper;
    @Mapper
    private ComponentMapper<DataGift> dataGiftMapper;
    @Mapper
    private ComponentMapper<Velocity> velocityMapper;
    @Mapper
    private ComponentMapper<JBossDie> jBossDieMapper;
    @Mapper
    private ComponentMapper<Visual> visualMapper;
    /**
     * Shared level state that receives player, pet and boss health, experience, kill counts and
     * entity removal.
     */
    private LevelShare levelShared = null;
    private EntityFactory entityFacTory;
    /**
     * Static, so it is shared by every instance and outlives a single world, which is why the
     * constructor resets it. While it is set, the player's queued changes are thrown away.
     */
    public static boolean isDisableHelth = false;

    public HealthSystem(LevelShare levelShared, EntityFactory entityFacTory) {
        // Only Side, Health and Transform are required. Armor, Velocity and DataGift are read with
        // getSafe and may be absent.
        super(Aspect.getAspectForAll(Side.class, Health.class, Transform.class));
        this.entityFacTory = entityFacTory;
        this.levelShared = levelShared;
        isDisableHelth = false;
    }


    @Override
    protected void inserted(Entity e) {
        super.inserted(e);
        Side side = sidem.get(e);
        Health health = healthMapper.get(e);
        Armor armor = armorMapper.getSafe(e);
        Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
        if (armor != null) {
            armorKind = armor.getKind();
        }

        if (side.getSide() == U.PLAYER) {
            if (armorKind == Armor.ArmorKind.PET_PLAYER_ONE) {
                levelShared.setMaxHealthPet(health.getMaxHealth());
            } else if (armorKind == Armor.ArmorKind.PLAYER) {
                levelShared.setMaxHealth(health.getMaxHealth());
            }
        }
    }

    @Override
    protected void process(Entity e) {
        Side side = sidem.get(e);
        Transform transform = transformMapper.getSafe(e);
        Velocity safeVelocity = velocityMapper.getSafe(e);

        Health health = healthMapper.get(e);
        Bag<Health.ReceiveHealthData> receiveHealthData = health.getReceiveHealthData();
        int newHealth = health.getCurrentHealth();
        Armor armor = armorMapper.getSafe(e);
        Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
        if (armor != null) {
            armorKind = armor.getKind();
        }

        // The queue is cleared, not just skipped, so damage taken while the flag is on is not
        // applied in a burst once it is turned off.
        if (armorKind == Armor.ArmorKind.PLAYER && isDisableHelth) {
            receiveHealthData.clear();
            return;
        }
        //tinhs toán lai máu
        for (int i = 0; i < receiveHealthData.size(); i++) {

            Health.ReceiveHealthData d = receiveHealthData.get(i);
            int amount = d.getAmount();
            newHealth += amount;
            if (newHealth <= 0) {
                newHealth = 0;
                break;
            }

            // Gains show in green. Losses show in red only for ENEMY or PLAYER sides, and losses
            // on any other side stay green. An amount of zero shows no text.
            Color color = Color.GREEN;
            if (amount < 0) {
                if (side.getSide() == U.ENEMY) {
                    color = Color.RED;
                } else if (side.getSide() == U.PLAYER) {
                    color = Color.RED;
                }

                // A negative amount already contains its minus sign when turned into a string,
                // while the branch for positive amounts adds a "+" itself.
                Helper.showTextEffect(levelShared.getUiGameScene().guiGame.getRoot(), color, d.getAmount() + "", transform.getX(), transform.getY());
            } else if (amount > 0) {
                Helper.showTextEffect(levelShared.getUiGameScene().guiGame.getRoot(), color, "+" + d.getAmount(), transform.getX(), transform.getY());
            }

        }
        if (health.isBloodEffect() && (health.getCurrentHealth() - newHealth) > 0) {
        }
        // Emptying the queue here makes sure each entry is applied in only one frame.
        receiveHealthData.clear();
        // The upper bound is applied only after all amounts have been summed.
        if (newHealth > health.getMaxHealth())
            newHealth = health.getMaxHealth();

        health.setCurrentHealth(newHealth);
        // Copies the result into LevelShare for the matching role. For bosses the stored max is
        // updated whenever it differs, and the current value is read back from Health, which has
        // just been set.
        switch (armorKind) {
            case PLAYER:
                levelShared.setCurrentHealth(newHealth);
                break;
            case PET_PLAYER_ONE:
                levelShared.setCurrentHealthPet(newHealth);
                break;
            case BOSS_TREE:
            case BOSS_GRIFFIN:
            case BOSS_LAVA:
            case BOSS_VILLAGE:
            case BOSS_TAPE:
                if (levelShared.getMaxHPBoss() != health.getMaxHealth()) {
                    levelShared.setMaxHPBos((health.getMaxHealth()));
                }
                levelShared.setHPBossCurrent(health.getCurrentHealth());
                break;
            default:
                break;
        }
        if (newHealth == 0) {
            if (armorKind == Armor.ArmorKind.PLAYER) {
                // On player death the device vibrates and an effect plays, but this branch does
                // not remove the entity.
                G.flatformNative.vibrate(500L);
                G.effManager.playEffect("eff_destroy_player", transform.getX(), transform.getY());

            } else {
                DataGift datagift = dataGiftMapper.getSafe(e);
                // A negative type item means no drop and no experience. An id of 0 picks a random
                // id from 1 to 24, since nextInt(24) returns 0 to 23.
                if (datagift != null && datagift.getTypeItem() >= 0) {
                    int id = datagift.getTypeItem();
                    levelShared.increaseExp(datagift.getExp());
                    if (id == 0) {
                        id = 1 + G.rand.nextInt(24);
                    }
                    // For ENEMY_TRANSFORM_ITEM, an id of 8 is moved to 9.
                    if (armorKind == Armor.ArmorKind.ENEMY_TRANSFORM_ITEM && id == 8)
                        id++;
                    // Bosses grant experience but never spawn the icon item.
                    if (!(armorKind == Armor.ArmorKind.BOSS_TREE || armorKind == Armor.ArmorKind.BOSS_VILLAGE || armorKind == Armor.ArmorKind.BOSS_TAPE || armorKind == Armor.ArmorKind.BOSS_LAVA || armorKind == Armor.ArmorKind.BOSS_GRIFFIN))
                        entityFacTory.create(new Def(new Vector2(transform.getX(), transform.getY()), U.DECORATION, Armor.ArmorKind.ICON_ITEM, id, datagift.getGold()));
                }
                if (side.getSide() == U.ENEMY) {
                    switch (armorKind) {
                        case BOSS_TREE:
                        case BOSS_GRIFFIN:
                        case BOSS_LAVA:
                        case BOSS_VILLAGE:
                        case BOSS_TAPE:
                            // The boss kill counter index is the chapter minus one, so chapter 1
                            // uses index 0 and chapter 5 uses index 4. Chapters outside 1 to 5 are
                            // not counted.
                            int chapter = Utils.getChapterCurrentUnlock(levelShared.getStateCurrent());
                            if (chapter == 1) {
                                G.config.increaseKillBoss(0, 1);
                            } else if (chapter == 2) {
                                G.config.increaseKillBoss(1, 1);
                            } else if (chapter == 3) {
                                G.config.increaseKillBoss(2, 1);
                            } else if (chapter == 4) {
                                G.config.increaseKillBoss(3, 1);
                            } else if (chapter == 5) {
                                G.config.increaseKillBoss(4, 1);
                            }
                            levelShared.bossDie = true;
                            levelShared.isStopControl = false;
                            // Puts the boss into a dying state instead of removing it. Its
                            // children are removed, collision is reset, BossDie is added and
                            // control and shooting are taken away.
                            transform.removeChildrenAll(levelShared);
                            Collision collision = e.getComponent(Collision.class);
                            collision.reset();

                            e.addComponent(new BossDie(5.0f, 0.2f));
                            // Removing Health takes the entity out of this system's aspect, so
                            // this death branch does not run again for it.
                            e.removeComponent(Health.class);
                            e.removeComponent(ControlBossAction.class);
                            e.removeComponent(Bullet.class);
                            // Makes the world re-check which systems match the entity after the
                            // component changes.
                            e.changedInWorld();
                            levelShared.getWaveSystem().clearWaveData();
                            break;
                        case ENEMY_ELEPHENFLY:
                            entityFacTory.create(new Def(new Vector2(transform.getPosion()), -1.0f, 0, U.DECORATION, Armor.ArmorKind.EFFECT_BOBONGMA_DESTROY));
                            // Runs for i from 0 to 10 inclusive, spawning 11 bullets. Each
                            // direction comes from cos and sin of i*36+180, and each bullet copies
                            // the level and ID from the side's Def.
                            for (int i = 0; i <= 10; i++) {
                                entityFacTory.create(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2((float) Math.cos(i * 36 + 180), (float) Math.sin(i * 36 + 180)), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_ELEPHENFLY).setID(side.getDef().getID()));
                            }
                            break;
                        default:
                            // Only enemies that are neither bosses nor ENEMY_ELEPHENFLY add to the
                            // normal kill counter.
                            G.config.increaseKillEnemy(1);
                            break;

                    }
                }

                // Covers every non-boss death in this branch, on any side, such as the pet. The
                // entity is removed from the level, a destroy effect is spawned and the wave kill
                // count goes up.
                if (!(armorKind == Armor.ArmorKind.BOSS_TREE || armorKind == Armor.ArmorKind.BOSS_VILLAGE || armorKind == Armor.ArmorKind.BOSS_TAPE || armorKind == Armor.ArmorKind.BOSS_LAVA || armorKind == Armor.ArmorKind.BOSS_GRIFFIN)) {
                    transform.removeChildrenAll(levelShared);
                    levelShared.removeEntity(e, side.getSide(), armor.getKindSide());
                    entityFacTory.create(new Def(new Vector2(transform.getPosion()), -1.0f, 0, U.DECORATION, Armor.ArmorKind.EFFECT_DESTROY_ENEMY));
                    levelShared.increateNumberKillEnemyInWave(1);
                }
            }

        }
    }

    /**
     * nextInt(100) returns 0 to 99, so the result is true for peren + 1 of 100 values. For
     * example, 30 gives a 31% chance, a negative value never succeeds and 99 or more always
     * succeeds.
     */
    private boolean isDropItem(int peren) {
        int i = G.rand.nextInt(100);
        if (i <= peren && i >= 0) {
            return true;
        }
        return false;
    }
}
