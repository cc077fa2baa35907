package com.altero.group.angrydragon.scene;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

/**
 * Upgrade screen. Each skill tile shows a lock or a level, and rebinds the shared unlock, upgrade
 * and equip buttons to whichever skill was last clicked.
 */
public class JGUIUpgradeScene extends JScene {
    private R.ButtonAtlas buttonAtlas;
    /**
     * The skill tiles rebind only index 0 of these button arrays. Each bind replaces the runnable
     * that button had before.
     */
    private CreateButton[] buttonUprage;
    private CreateButton[] buttonUnlock;
    private CreateButton[] buttonEquip;

    /**
     * One tile per regular skill, with id 0 to 7 in the switches below. A stored level below zero
     * means locked. The shown level is the stored level plus one.
     */
    public class SkillGroup extends Group {
        private Label levelLable;
        private Image lock;
        private int id = 0;
        private TextureRegion border;


        /**
         * createContent runs first so the group already has its size when checkUsed adds the used
         * marker.
         */
        public SkillGroup(TextureRegion tSkill_, TextureRegion border_, int id_) {
            id = id_;
            border = border_;
            createContent(tSkill_);
            checkUsed();
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The border and the button rebinding happen before super.clicked, so the
                    // shared buttons act on this skill as soon as it is tapped.
                    createBorder(SkillGroup.this, border);
                    checkSkillUpgrade();
                    super.clicked(event, x, y);
                }
            });
        }

        /**
         * The lock field is set only when the skill is locked at construction. The unlock runnable
         * later removes it.
         */
        private void createContent(TextureRegion tSkill_) {
            if (G.config.getlevelSkill(id) < 0) {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);

                lock = new Image(buttonAtlas.lockSkill);
                lock.setSize(skill.getWidth(), skill.getHeight());
                addActor(lock);
            } else {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);
                // A stored level of 0 shows as "1".
                createTextLevelSkill(""+(G.config.getlevelSkill(id) + 1));
            }
        }

        /**
         * Returns false when the label is newly created and true when an existing label is
         * updated. Reusing the label keeps repeated level changes from stacking new labels on the
         * tile.
         */
        private boolean createTextLevelSkill(String textLevel_) {
            if (levelLable != null) {
                levelLable.setText(textLevel_);
            } else {
                levelLable = new Label(textLevel_, G.uiFactory.labelstyleFont32);
                levelLable.setWidth(50);
                levelLable.setAlignment(Align.center);
                // The label sits 2 pixels from the right edge, so the group size must already be
                // set. For example, a width of 120 gives x = 120 - 50 - 2 = 68.
                levelLable.setPosition(getWidth() - levelLable.getWidth() - 2, 10);
                addActor(levelLable);
                return false;
            }

            return true;
        }

        /**
         * Binds the shared buttons for this skill's current level. Each runnable captures the
         * level at bind time, so this must run again after every level change. Otherwise the next
         * click would charge and index with the old level.
         */
        private void checkSkillUpgrade() {
            int level = G.config.getlevelSkill(id);
            if (level < 0) {
                // The second argument is 0 in the locked branch, 1 while upgradable and 2 at level
                // 19 or more. setTextInfo receives the same value.
                visiableUpgradeAndEqiup(0, 0, level, id);
                setTextInfo(id, 0, 0, level);

                // Unlocking always reads the price pair at index 0 of the skill's tables.
                buttonUnlock[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUnlock = false;
                        // isPurchase starts true, so an id outside 0 to 7 leaves both flags
                        // unchanged. That click then neither charges nor opens the shop.
                        boolean isPurchase = true;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Unlock");
                                // Money is deducted only after hasMoney accepts the same price
                                // pair. A failed check leaves the balance untouched.
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 1:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 3:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 4:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 5:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 6:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 7:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;

                        }

                        if (isUnlock) {
                            // lock exists here because this branch runs only while the level is
                            // still negative, and that is the case in which createContent created
                            // it.
                            lock.remove();

                            // The level is raised before the label is rewritten, so the tile shows
                            // the new value. Unlocking moves the stored level from -1 to 0, which
                            // shows as "1". The rebind after it switches the buttons to the
                            // upgrade branch.
                            G.config.increaseSkill(id);

                            createTextLevelSkill(""+(G.config.getlevelSkill(id) + 1));
                            checkSkillUpgrade();
                            setTextMoneyUpgrade();
                            AudioManager.playSound(G.r.soundUnlock);
                        } else if (!isPurchase) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                    }
                });
            } else if (level >= 0 && level < 19) {
                visiableUpgradeAndEqiup(0, 1, level, id);
                setTextInfo(id, 0, 1, level);

                buttonUprage[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUnlock = false;
                        boolean isPurchase = true;

                        // For example, stored level 3 (shown "4") pays the price at index 4 and
                        // becomes level 4.
                        int ilevel = level + 1;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 1:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 3:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 4:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 5:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 6:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 7:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                        }

                        if (isUnlock) {
                            G.config.increaseSkill(id);

                            createTextLevelSkill(""+(G.config.getlevelSkill(id) + 1));
                            // The runnables are rebound with the new level, so a second tap prices
                            // the following step.
                            checkSkillUpgrade();
                            // Receives the displayed level after the upgrade. For example, stored
                            // 4 passes 5.
                            G.config.setUpgradeSkill(G.config.getlevelSkill(id) + 1);
                            setTextMoneyUpgrade();
                            AudioManager.playSound(G.r.soundUpgradeSucess);
                        } else if (!isPurchase) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                    }
                });


                // Equip is bound in the upgradable branch and the maxed branch, never in the
                // locked branch.
                buttonEquip[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        checkSkillUpgrade();
                    }
                });
            } else if (level > 0 && level >= 19) {
                visiableUpgradeAndEqiup(0, 2, level, id);
                setTextInfo(id, 0, 2, level);

                buttonEquip[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        checkSkillUpgrade();
                    }
                });
            }
        }

        /**
         * Saves the selection first, then marks this tile as used. The true flag here differs from
         * the false passed at construction by checkUsed. The analytics labels follow the same id
         * order as the purchase switches.
         */
        private void setSelectID() {
            if (id >= 0) {
                G.config.setSelectedGunID(id);
                createUsedGun(this, true);

                if (id == 0)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Equip");
                else if (id == 1)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Equip");
                else if (id == 2)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Equip");
                else if (id == 3)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Equip");
                else if (id == 4)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Equip");
                else if (id == 5)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Equip");
                else if (id == 6)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Equip");
                else if (id == 7)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Equip");
            }
        }

        /**
         * A negative selected id means no skill is equipped, so no tile is marked.
         */
        private void checkUsed() {
            if (G.config.isSelectedGunID() >= 0) {
                if (G.config.isSelectedGunID() == id) {
                    createUsedGun(this, false);
                }
            }
        }

        /**
         * With checked true, only the tile matching the equipped id highlights and binds the
         * buttons. This lets callers run it over every tile to pick the initial selection. With
         * false, this tile is selected unconditionally.
         */
        public void checkSelectObjt(boolean checked) {
            if (checked) {
                //----- Check bullet equip
                if (G.config.isSelectedGunID() == id) {
                    //------- Highlight the equipped bullet
                    createBorder(this, border);
                    checkSkillUpgrade();
                }
            } else {
                createBorder(this, border);
                checkSkillUpgrade();
            }
        }
    }

    /**
     * Tile for a special skill, keyed by getLevelSpecialSkillPLayer. It follows the same lock and
     * level pattern, but it shows the stored level as is, without adding one.
     */
    public class SkillSpecialGroup extends Group {
        private Label levelLable;
        private Image lock;
        private int id = 0;
        private TextureRegion border;

        public SkillSpecialGroup(TextureRegion tSkill_, TextureRegion border_, int idSkill_) {
            id = idSkill_;
            border = border_;
            createContent(tSkill_);
            checkCreateUsed();
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    createSpecialBorder(SkillSpecialGroup.this, border);
                    checkSkillUpgrade();
                    super.clicked(event, x, y);
                }
            });
        }

        private void createContent(TextureRegion tSkill_) {
            // A negative level means locked, as for regular skills, but with the special lock
            // image.
            if (G.config.getLevelSpecialSkillPLayer(id) < 0) {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);

                lock = new Image(buttonAtlas.lockSpecialSkill);
                lock.setSize(skill.getWidth(), skill.getHeight());
                addActor(lock);
            } else {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);
                // No +1 here, unlike SkillGroup. A stored level of 0 shows as "0".
                createTextLevelSkill(""+G.config.getLevelSpecialSkillPLayer(id));
            }
        }

        /**
         * Same return contract as SkillGroup: false when created, true when updated.
         */
        private boolean createTextLevelSkill(String textLevel_) {
            if (levelLable != null) {
                levelLable.setText(textLevel_);
            } else {
                levelLable = new Label(textLevel_, G.uiFactory.labelstyleFont32);
                levelLable.setWidth(50);
                levelLable.setAlignment(Align.center);
                // A fixed position instead of the right-edge offset, so it does not depend on the
                // group width.
                levelLable.setPosition(38, 4);
                addActor(levelLable);
                return false;
            }

            return true;
        }

    }
};
