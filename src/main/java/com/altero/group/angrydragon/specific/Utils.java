/*
 * Offers static helpers for game entities: flattening texture-region grids, pointing a Velocity at
 * a target, one-step steering towards a target, chapter arithmetic, mapping selected ids to
 * ArmorKind, and circle-rectangle overlap. The steering entry points copy the target, the position
 * and the current velocity into the Transform's vectors, run update (which uses seek and
 * truncate), and then store the new velocity in Velocity divided by the speed.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.common.G;

public class Utils {
	
	public static TextureRegion[] join(TextureRegion[][] pTwoDimenssion) {
		// Sizes the result from the first row, so every row must be that long, and reads it row by
		// row. A 2x3 grid gives 6 cells, with cell [x][y] at index x*3+y.
		TextureRegion[] result = pTwoDimenssion.length == 0? new TextureRegion[0] : new TextureRegion[pTwoDimenssion.length * pTwoDimenssion[0].length];
		
		int index = 0;
		for (int x = 0; x < pTwoDimenssion.length; x++)
			for (int y = 0; y < pTwoDimenssion[0].length; y++)
				result[index++] = pTwoDimenssion[x][y];
		
		return result;
	}
	
	public static void moveAndRotationToTarget(Velocity velocity, Transform transform, float xTo, float yTo) {

		float distanceX = xTo - transform.getX();
		float distanceY = yTo - transform.getY();

		// The cosine and sine of the atan2 angle form a unit vector. A target at (3,4) from the
		// origin gives (0.6, 0.8); if the target equals the position, atan2(0,0) is 0 and the
		// direction is (1,0).
		float rotation = (float) Math.atan2(distanceY, distanceX);

		float moveX = (float) Math.cos(rotation);
		float moveY = (float) Math.sin(rotation);

		// set Velocity and Rotation
		velocity.set(moveX, moveY);
		transform.setAngle(rotation);
	}
	
	public static void moveAndNoRotationToTarget(Velocity velocity, Transform transform, float xTo, float yTo) {

		float distanceX = xTo - transform.getX();
		float distanceY = yTo - transform.getY();

		float rotation = (float) Math.atan2(distanceY, distanceX);

		float moveX = (float) Math.cos(rotation);
		float moveY = (float) Math.sin(rotation);

		// set Velocity
		velocity.set(moveX, moveY);
	}

	public static void move(Entity e, Entity target) {
		Velocity velocity = e.getComponent(Velocity.class);
		Transform transformTarget = target.getComponent(Transform.class);
		Transform transform = e.getComponent(Transform.class);

		transform.getV2Target().set(transformTarget.getX(), transformTarget.getY());
		transform.getV2Position().set(transform.getX(), transform.getY());
		transform.getV2Velocity().set(velocity.getVelocityX(), velocity.getVelocityY());

		update(e, velocity);

		// Dividing by the speed stores a direction-sized value in Velocity; a speed of 0 makes
		// these components infinite or NaN.
		velocity.set(transform.getV2Velocity().x / velocity.getSpeed(),
				transform.getV2Velocity().y / velocity.getSpeed());

		// -atan2(x, y) measures the angle from the +y axis, unlike moveAndRotationToTarget, which
		// uses atan2(y, x).
		transform.setAngle((float) -Math.atan2(transform.getV2Velocity().x, transform.getV2Velocity().y));
	}

	public static void moveSeeringTarget(Entity e, float xTarget, float yTarget) {
		Velocity velocity = e.getComponent(Velocity.class);
		Transform transform = e.getComponent(Transform.class);

		transform.getV2Target().set(xTarget, yTarget);
		transform.getV2Position().set(transform.getX(), transform.getY());
		transform.getV2Velocity().set(velocity.getVelocityX(), velocity.getVelocityY());
		update(e, velocity);

		velocity.set(transform.getV2Velocity().x / velocity.getSpeed(),
				transform.getV2Velocity().y / velocity.getSpeed());

		transform.setAngle((float) -Math.atan2(transform.getV2Velocity().x, transform.getV2Velocity().y));
	}
	
	public static void moveSeeringNoRotation(Entity e, float xTarget, float yTarget) {
		Velocity velocity = e.getComponent(Velocity.class);
		Transform transform = e.getComponent(Transform.class);

		transform.getV2Target().set(xTarget, yTarget);
		transform.getV2Position().set(transform.getX(), transform.getY());
		transform.getV2Velocity().set(velocity.getVelocityX(), velocity.getVelocityY());
		update(e, velocity);

		velocity.set(transform.getV2Velocity().x / velocity.getSpeed(),
				transform.getV2Velocity().y / velocity.getSpeed());

	}

	/**
	 * Runs one steering step in place on the Transform vectors. The seek force is capped at the
	 * force, divided by the mass, and added to the velocity; the velocity is then passed through
	 * truncate with the speed, and the position moves by it.
	 */
	private static void update(Entity e, Velocity veloc) {
		Transform transform = e.getComponent(Transform.class);
		// vector pointing to where we want to be next
		Vector2 steering = seek(transform, veloc.getSpeed());
		truncate(steering, transform.getForce());

		// acceleration = total_force / mass
		steering.scl(1f / transform.getMass());

		// velocityVector = truncated_sum_of_velocityVector_and_acceleration
		transform.setV2Velocity(transform.getV2Velocity().add(steering));
		truncate(transform.getV2Velocity(), veloc.getSpeed());

		// position = position + velocityVector
		transform.setV2Position(transform.getV2Position().add(transform.getV2Velocity()));
	}

	private static Vector2 seek(Transform transform, float maxSpeed_) {
		// vector pointing from our position to where we want to be
		Vector2 desired = transform.getV2Target().sub(transform.getV2Position());

		// length of vector to target equals the max speed
		desired.nor();
		desired.scl(maxSpeed_);

		// vector our current velocityVector and that desired is the steering
		// force (acceleration)
		return desired.sub(transform.getV2Velocity());
	}

	// scales the vector by maxLength / length, never by less than 1; a zero vector stays zero
	private static void truncate(Vector2 vector, float maxLength) {
		// With a maximum of 5, a length of 2 gives a scale of 2.5 and a new length of 5, while a
		// length of 10 gives 0.5, which is raised to 1, so the length stays 10.
		float scale = maxLength / vector.len();
		if (scale < 1.0f || Float.isInfinite(scale) || Float.isNaN(scale))
			scale = 1.0f;

		vector.scl(scale);
	}
	
	public static float Distance(float aX, float aY, float bX, float bY) {
		final float x = bX - aX;
		final float y = bY - aY;
		return (float) Math.sqrt((x * x + y * y));
	}
	
	// showMessage
	public static void showMessage(String ms_) {
	}
	
	// get chapter current if muil 5
	public static int getChapterCurrentUnlock(int levelMap_) {
		// Counts five zero-based levels per chapter: levels 0–4 give chapter 1 and levels 5–9 give
		// chapter 2.
		return levelMap_ / 5 + 1;
	}

	public static int getStateCurrentChapter(int levelMap_) {
		// Gives the one-based stage inside the chapter: level 7 is in chapter 2, so 7 - 5 + 1 = 3,
		// and level 0 gives 1.
		return levelMap_ - (getChapterCurrentUnlock(levelMap_) - 1) * 5 + 1;	
	}
	
	//get pet player Current
	public static Armor.ArmorKind getAmorKindPet() {
		// Pet ids 0 to 2 map to the three pet kinds; any other id gives NONE.
		return (G.config.isSelectedPetID() == 0 ? Armor.ArmorKind.PET_PLAYER_ONE :
			(G.config.isSelectedPetID() == 1 ? Armor.ArmorKind.PET_PLAYER_TWO :
				(G.config.isSelectedPetID() == 2 ? Armor.ArmorKind.PET_PLAYER_THREE : Armor.ArmorKind.NONE)));
	}
	
	// get Gun current
	public static Armor.ArmorKind getArmorKindGun() {
		// Gun ids 0 to 7 map to weapon kinds in this order; any other id gives NONE.
		return (G.config.isSelectedGunID() == 0 ? Armor.ArmorKind.WEAPON_FIRE :
			(G.config.isSelectedGunID() == 1 ? Armor.ArmorKind.WEAPON_TENTACLE :
				(G.config.isSelectedGunID() == 2 ? Armor.ArmorKind.WEAPON_ELECTRIC :
					(G.config.isSelectedGunID() == 3 ? Armor.ArmorKind.WEAPON_ICE :
						(G.config.isSelectedGunID() == 4 ? Armor.ArmorKind.WEAPON_FIREWORK :
							(G.config.isSelectedGunID() == 5 ? Armor.ArmorKind.WEAPON_MISLE : 
								(G.config.isSelectedGunID() == 6 ? Armor.ArmorKind.WEAPON_SINCOS :
									(G.config.isSelectedGunID() == 7 ? Armor.ArmorKind.WEAPON_FIRE_DESTROY : Armor.ArmorKind.NONE))))))));
	}
	
	// Dectection Collision between circle with Ractange
	public static boolean dedectCirleWithRectange(Circle pCircle, Rectangle ref) {
		float xReal = pCircle.x;
		float yReal = pCircle.y;
		
		// Clamping the centre into the rectangle gives the rectangle's nearest point, which is the
		// centre itself when the centre is inside.
		if (xReal < ref.x)
			xReal = ref.x;
		else if (xReal > ref.x + ref.width)
			xReal = ref.x + ref.width;
		if (yReal < ref.y)
			yReal = ref.y;
		else if (yReal > ref.y + ref.height)
			yReal = ref.y + ref.height;
		
		float dx = pCircle.x - xReal;
		float dy = pCircle.y - yReal;
		
		float distanceRealeXAndY = distance(dx, dy);
		
		// Compares squared lengths to avoid a square root. The test is strict, so a circle that
		// only touches the edge does not count.
		return distanceRealeXAndY < pCircle.radius * pCircle.radius;
	}
	
    /**
     * Despite the name, returns the squared length of (x, y), for example 25 for (3, 4).
     */
    public static float distance(float x, float y){
        return x * x + y * y;
    }
}
