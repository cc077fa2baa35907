/*
 * Artemis component that holds an entity's placement and the state that moves with it. It stores a
 * position whose setters ignore NaN, an angle with rotation flags, a depth offset, a parallax
 * offset, and steering vectors with mass and maximum force. It also keeps left, center and right
 * coordinate pairs that are only stored and read back. A parent link and a list of child entities
 * can be kept, and children are removed one at a time, by armor kind, or all together through
 * LevelShare. A countdown angle runs down from 360 and stops at zero, and isDie tests whether the
 * position has left a screen area widened by the shared rangeX and rangeY margins.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.specific.LevelShare;

import java.util.ArrayList;

/***
 * Transform<br>
 * ====================<br>
 * &nbsp - (x)<br>
 * &nbsp - (y)<br>
 * &nbsp - (angle)<br>
 * ====================<br>
 ***/
public class Transform extends Component {
    /* Const */

    public static final float MAX_VELOCITY = 400.f;
    //clip out side screen
    public static int rangeX = 300;
    /**
     * These are static and mutable, so a change applies to every Transform; isDie uses half of
     * rangeX as the left margin, the full value on the right, and rangeY at both top and bottom.
     */
    public static int rangeY = 100;
    /* private */
    private ArrayList<Entity> eChildren = new ArrayList<Entity>();
    /**
     * getPosion returns this vector itself, so callers that change it bypass the NaN checks in
     * setX and setY.
     */
    private Vector2 position = new Vector2();
    private Entity Parrent = null;  //(ObjParent Entity)
    private float xTo = 0f;
    private float yTo = 0f;
    private float angle = 0f;
    private boolean isRotationRight = false;
    private float newAngle = 0f;
    private float dz = 0f;
    /**
     * Starts at 360 and is only lowered, through decreaseAngleToR, which clamps it at zero.
     */
    private float angleToR = 360;
    private float xCenterToAngel = 0f;
    float yCenterToAngel = 0f;
    private float x1CenterToAngel;
    private float y1CenterToAngel = 0f;
    private float xLeftToAngel;
    private float yLeftToAngel = 0f;
    private float x1LeftToAngel;
    private float y1LeftToAngel = 0f;
    private float xRightToAngel;
    private float yRightToAngel = 0f;
    private float x1RightToAngel;
    private float y1RightToAngel = 0f;
    public float MASS = 20;
    public float MAX_FORCE = 40;
    private float currentParallaxX = 0f;


    /**
     * The setters for these three vectors store the caller's instance, so later changes to that
     * instance show through here.
     */
    private Vector2 v2Position = new Vector2();
    private Vector2 v2Velocity = new Vector2();
    private Vector2 v2Target = new Vector2();
    public Transform() {
        // Empty
    }


    public float getCurrentParallaxX() {
        return currentParallaxX;
    }

    /**
     * Returns this so it can be chained after construction, for example new Transform(x,
     * y).setMassForce(20, 40).
     */
    public Transform setMassForce(float mass_,float force_) {
        this.MASS = mass_;
        this.MAX_FORCE = force_;
        return this;
    }

    public float getMass() {
        return MASS;
    }

    public float getForce() {
        return MAX_FORCE;
    }

    public void setCurrentParallaxX(float currentParallaxX) {
        this.currentParallaxX = currentParallaxX;
    }

    public Transform(float x_, float y_) {
        this(x_, y_, 0);
    }

    /**
     * Goes through setX and setY, so a NaN coordinate leaves that axis at 0 while the angle is
     * stored as given.
     */
    public Transform(float x_, float y_, float angle_) {
        setX(x_);
        setY(y_);
        this.angle = angle_;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }
    public Vector2 getPosion() {
        return position;
    }

    public boolean isRotationRight() {
        return isRotationRight;
    }

    public void setRotationRight(boolean isRotationRight) {
        this.isRotationRight = isRotationRight;
    }

    public float getNewAngle() {
        return newAngle;
    }

    public void setNewAngle(float newAngle) {
        this.newAngle = newAngle;
    }

    public float getAngle() {
        return angle;
    }

    public float getDz() {
        return dz;
    }

    /**
     * A NaN argument is ignored and the previous x is kept.
     */
    public void setX(float x_) {
        if (!Float.isNaN(x_))
            this.position.x = x_;
    }

    public void setY(float y_) {
        if (!Float.isNaN(y_))
            this.position.y = y_;
    }

    public Transform setAngle(float angle_) {
        this.angle = angle_;
        return this;
    }

    public void setXY(float x_, float y_) {
        setX(x_);
        setY(y_);
    }

    public Transform setDz(float dz_) {
        this.dz = dz_;
        return this;
    }

    public void setXTo(float xTo_) {
        this.xTo = xTo_;
    }

    public float getXTo() {
        return xTo;
    }

    public void setYTo(float yTo_) {
        this.yTo = yTo_;
    }

    public float getYTo() {
        return yTo;
    }

    public float getXCenterToAngel() {
        return xCenterToAngel;
    }

    public void setXCenterToAngel(float xCenterToAngel) {
        this.xCenterToAngel = xCenterToAngel;
    }

    public float getYCenterToAngel() {
        return yCenterToAngel;
    }

    public void setYCenterToAngel(float yToAngel) {
        this.yCenterToAngel = yToAngel;
    }

    public float getXLeftToAngel() {
        return xLeftToAngel;
    }

    public void setXLeftToAngel(float xLeftToAngel) {
        this.xLeftToAngel = xLeftToAngel;
    }

    public float getYLeftToAngel() {
        return yLeftToAngel;
    }

    public void setYLeftToAngel(float yLeftToAngel) {
        this.yLeftToAngel = yLeftToAngel;
    }

    public float getXRightToAngel() {
        return xRightToAngel;
    }

    public void setXRightToAngel(float xRightToAngel) {
        this.xRightToAngel = xRightToAngel;
    }

    public float getYRightToAngel() {
        return yRightToAngel;
    }

    public void setYRightToAngel(float yRightToAngel) {
        this.yRightToAngel = yRightToAngel;
    }

    public float getX1CenterToAngel() {
        return x1CenterToAngel;
    }

    public void setX1CenterToAngel(float x1ToAngel) {
        this.x1CenterToAngel = x1ToAngel;
    }

    public float getY1CenterToAngel() {
        return y1CenterToAngel;
    }

    public void setY1CenterToAngel(float y1ToAngel) {
        this.y1CenterToAngel = y1ToAngel;
    }

    public float getX1LeftToAngel() {
        return x1LeftToAngel;
    }

    public void setX1LeftToAngel(float x1LeftToAngel) {
        this.x1LeftToAngel = x1LeftToAngel;
    }

    public float getY1LeftToAngel() {
        return y1LeftToAngel;
    }

    public void setY1LeftToAngel(float y1LeftToAngel) {
        this.y1LeftToAngel = y1LeftToAngel;
    }

    public float getX1RightToAngel() {
        return x1RightToAngel;
    }

    public void setX1RightToAngel(float x1RightToAngel) {
        this.x1RightToAngel = x1RightToAngel;
    }

    public float getY1RightToAngel() {
        return y1RightToAngel;
    }

    public void setY1RightToAngel(float y1RightToAngel) {
        this.y1RightToAngel = y1RightToAngel;
    }

    public Vector2 getV2Position() {
        return v2Position;
    }

    public void setV2Position(Vector2 v2Position) {
        this.v2Position = v2Position;
    }

    public Vector2 getV2Velocity() {
        return v2Velocity;
    }

    public void setV2Velocity(Vector2 v2Velocity) {
        this.v2Velocity = v2Velocity;
    }

    public Vector2 getV2Target() {
        return v2Target;
    }

    public void setV2Target(Vector2 v2Target) {
        this.v2Target = v2Target;
    }

    public void addChildren(Entity pChildren) {
        eChildren.add(pChildren);
    }

    public ArrayList<Entity> getChildren() {
        return eChildren;
    }
    /**
     * Removes only the first occurrence; returns false and changes nothing when the entity is not
     * listed.
     */
    public boolean removeChildren(Entity e) {
        if(eChildren.contains(e)) {
            eChildren.remove(e);
            return true;
        }
        else return false;
    }
    /**
     * Unlinks and returns the first live child whose Armor kind matches, or null when none does. A
     * child is live when its world still maps its id to this same object; other children are
     * skipped, not removed, and each live child must carry an Armor component.
     */
    public Entity removeChildren(Armor.ArmorKind armorKind_) {
        Entity etarget = null;
        for(Entity e : eChildren) {
            if(e==null || e.getWorld().getEntity(e.getId()) != e) continue;
            Armor.ArmorKind armorKind = e.getComponent(Armor.class).getKind();
            if(armorKind==armorKind_) {
                // Breaking right after the removal is required, because continuing a for-each over
                // a list just modified would throw ConcurrentModificationException.
                eChildren.remove(e);
                etarget = e;
                break;
            }
        }
        return etarget;
    }
    public boolean hasChildren() {
        return eChildren.size()>0;
    }
    /**
     * Passes each live child to LevelShare.removeEntity with its Side and armor side, so live
     * children need both Side and Armor components; stale children are skipped. The list is
     * cleared only after the index walk has visited every child.
     */
    public void removeChildrenAll(LevelShare levelShared) {
        int i=0;
        while(i<eChildren.size()) {
            Entity e = eChildren.get(i);
            if(e.getWorld().getEntity(e.getId()) == e) {
                levelShared.removeEntity(e,e.getComponent(Side.class).getSide(),e.getComponent(Armor.class).getKindSide());
            }
            i++;
        }
        eChildren.clear();
    }

    /**
     * Subtracts the delta, clamps at zero and returns the new value; four calls with 100 give 260,
     * 160, 60 and then 0 instead of -40. A negative delta raises the value with no upper bound.
     */
    public float decreaseAngleToR(float angleDetal) {
        angleToR -= angleDetal;
        if(angleToR < 0) {
            angleToR = 0;
        }
        return angleToR;
    }

    public void setParrent(Entity parrent_){
        this.Parrent = parrent_;
    }
    public Entity getParrent(){
        return Parrent;
    }
    /**
     * With the default margins an entity counts as gone once x < -150 or x > 1260, or y < -100 or
     * y > 740; rangeX/2 is integer division and truncates odd values. A NaN x also counts, while a
     * NaN y fails every comparison and does not.
     */
    public boolean isDie(){
        return (this.getX() < -(rangeX/2)|| this.getX() > 960+ rangeX || this.getY() < -rangeY || this.getY() > 640+rangeY ||Float.isNaN(position.x));

    }
}
