/*
 * Artemis component that describes how an entity is drawn. It uses either one texture region or an
 * Animator that picks frames from an array of regions over time, together with a draw offset,
 * scale, origin mode and an optional custom draw callback. The caller advances time with update,
 * then calls draw with the entity's screen position and angle. draw hands the work to the callback
 * if one is set, otherwise to Helper. Visuals can be linked into previous and next chains kept as
 * singly linked lists, and several flags and timers are stored here for other code to read.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.altero.group.common.Helper;

import java.util.HashMap;

/***
 * Visual<br>
 * ====================<br>
 * &nbsp - (animator)	-animator<br>
 * &nbsp - (customDraw)	-custom draw to override<br>
 * ====================<br>
 ***/
public class Visual extends Component {
    /* private */
    private TextureRegion textureRegion = null;
    private float dx = 0, dy = 0; // draw offset
    private float width = 0, height = 0;
    /**
     * Selects the Helper call: 0 draws with the default origin, 1 uses originX and originY, and 2
     * also passes an explicit width and height; mode 2 is handled only for a plain region, so with
     * an animator only 0 and 1 draw anything.
     */
    private int useCustomOrigin = 0;
    private float originX = 0, originY = 0; // set Origin x,y
    /**
     * Negative values mirror the image, which is how setFlipX and setFlipY work; for animated
     * frames the offset and pivot are scaled as well.
     */
    private float scaleX = 1, scaleY = 1;
    // Custom Draw
    private VisualCustomDraw customDraw = null;
    private boolean enabled = true;
    // Chained Drawing
    private Visual previousChain = null;
    private Visual nextChain = null;
    // Animators
    private Animator animator = null;
    private boolean isFinish = false;
    private boolean isParallaxBg = false;
    private float timeColor = 0;
    private float timer = 0;

    /* Constructor */
    public Visual(TextureRegion textureRegion_, float dx_, float dy_) {
        setup(textureRegion_, dx_, dy_);
    }

    public Visual(TextureRegion textureRegion_) {
        this(textureRegion_, 0, 0);
    }

    public Visual() {
        this(null);
    }
    public Vector3 speed = new Vector3(150,0,0);


    public void setup(TextureRegion textureRegion_, float dx_, float dy_) {
        setup(textureRegion_);
        this.dx = dx_;
        this.dy = dy_;
    }

    public void setup(TextureRegion textureRegion_) {
        this.textureRegion = textureRegion_;
    }

    /* Animation */
    public void update(float dt) {
        // Only the animator has time-based state, so a Visual with just a region has nothing to
        // advance.
        if (animator != null)
            animator.update(dt);
    }

    /**
     * The enabled flag is not read here; a custom callback replaces all default drawing and
     * receives no angle.
     */
    public void draw(SpriteBatch batch, float ox, float oy, float angle) {
        if (customDraw != null)
            customDraw.draw(this, batch, ox, oy);
        else
            drawNoCustom(batch, ox, oy, angle);
    }

    /**
     * An animator takes precedence over the region. An animated frame is placed at ox plus (dx +
     * pivot) times scale: ox 100, dx 10, pivotX 5 and scaleX 2 give 130. A plain region is drawn
     * at ox + dx with the offset unscaled. With neither, nothing is drawn.
     */
    public void drawNoCustom(SpriteBatch batch, float ox, float oy, float angle) {
        if (animator != null) {
            if (useCustomOrigin == 1) {
                Helper
                        .drawRCoordinates(batch, animator.getCurrentTextureRegion(),
                                ox + (dx + animator.getPivotX()) * scaleX, oy
                                + (dy + animator.getPivotY()) * scaleY,
                                originX, originY, scaleX, scaleY, angle);
            } else if (useCustomOrigin == 0) {
                Helper.drawR(batch, animator.getCurrentTextureRegion(), ox
                                + (dx + animator.getPivotX()) * scaleX,
                        oy + (dy + animator.getPivotY()) * scaleY, scaleX,
                        scaleY, angle);
            }
        } else if (textureRegion != null) {
            if (useCustomOrigin == 1) {
                Helper.drawRCoordinates(batch, textureRegion, ox + dx, oy + dy,
                        originX, originY, scaleX, scaleY, angle);
            } else if (useCustomOrigin == 0) {
                Helper.drawR(batch, textureRegion, ox + dx, oy + dy, scaleX,
                        scaleY, angle);
            }else if (useCustomOrigin == 2) {
                Helper.drawRWH(batch, textureRegion, ox + dx, oy + dy,
                        this.getWidth(), this.getHeight(),
                        originX, originY, scaleX, scaleY, angle);
            }
        }
    }

    public int isUseCustomOrigin() {
        return useCustomOrigin;
    }

    public void setUseCustomOrigin(int useCustomOrigin) {
        this.useCustomOrigin = useCustomOrigin;
    }

    public float getOriginX() {
        return originX;
    }

    public Visual setOriginX(float originX) {
        this.originX = originX;
        return this;
    }

    public float getOriginY() {
        return originY;
    }

    public Visual setOriginY(float originY) {
        this.originY = originY;
        return this;
    }

    /* Get */
    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public Visual getPreviousChain() {
        return previousChain;
    }

    public Visual getNextChain() {
        return nextChain;
    }

    public VisualCustomDraw getCustomDraw() {
        return customDraw;
    }

    /**
     * Only one animator is allowed per Visual: a second call throws an Error instead of replacing
     * it. Once created, the animator is drawn in place of the texture region.
     */
    public Animator animator(TextureRegion[] animationList, int firstFrame) {
        if (animator != null)
            throw new Error("Already use animator");
        this.animator = new Animator(animationList, firstFrame);
        return animator;
    }

    public Animator animator() {
        return animator;
    }

    /* Set */
    public void setDx(float dx_) {
        this.dx = dx_;
    }

    public void setDy(float dy_) {
        this.dy = dy_;
    }

    public void setEnabled(boolean enabled_) {
        this.enabled = enabled_;
    }

    public void setScale(float scaleX_, float scaleY_) {
        this.scaleX = scaleX_;
        this.scaleY = scaleY_;
    }

    public void setScaleX(float scaleX_) {
        this.scaleX = scaleX_;
    }

    public void setScaleY(float scaleY_) {
        this.scaleY = scaleY_;
    }

    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }
    /**
     * Overwrites the scale with exactly -1 or 1 and discards any earlier magnitude.
     */
    public Visual setFlipX(boolean pFlipX) {
        setScaleX(pFlipX ? -1 : 1);
        return this;
    }
    public Visual setFlipY(boolean pFlipY) {
        setScaleY(pFlipY ? -1 : 1);
        return this;
    }
    /**
     * True for any scaleX other than 1, so a scale of 2 also reads as flipped.
     */
    public boolean isFlipX() {
        return scaleX!=1;
    }
    public boolean isFlipY() {
        return scaleY!=1;
    }
    public void setTimer(float timer) {
        this.timer = timer;
    }
    public float getTimer(){
        return timer;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isParallaxBg() {
        return isParallaxBg;
    }

    public void setParallaxBg(boolean isParallaxBg) {
        this.isParallaxBg = isParallaxBg;
    }

    public float getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(float timeColor) {
        this.timeColor = timeColor;
    }

    /**
     * Recomputes and caches the width from the region, or else from the animator's first frame, in
     * each case times scaleX; only when neither exists does it return the value stored by
     * setWidth.
     */
    public float getWidth() {
        if (getTextureRegion() != null)
            width = getTextureRegion().getRegionWidth() * scaleX;
        else if (animator != null)
            width = animator.getWidth() * scaleX;
        return width;
    }

    /**
     * Stores width divided by scaleX, so setWidth(100) with scale 2 stores 50, and getWidth
     * returns that 50 when there is no region or animator; a zero scale makes the stored value
     * infinite or NaN.
     */
    public void setWidth(float width) {
        this.width = width/scaleX;
    }

    public float getHeight() {
        if (getTextureRegion() != null)
            height = getTextureRegion().getRegionHeight() * scaleY;
        else if (animator != null)
            height = animator.getHeigh() * scaleY;
        return height;
    }

    public void setHeight(float height) {
        this.height = height/scaleY;
    }

    /**
     * Follows previousChain links to the last node and attaches the argument there, so
     * A.addPreviousChain(B) followed by A.addPreviousChain(C) gives A→B→C.
     */
    public void addPreviousChain(Visual visualChain) {
        Visual iterator = this;
        while (iterator.previousChain != null)
            iterator = iterator.previousChain;
        iterator.previousChain = visualChain;
    }

    public void addNextChain(Visual visualChain) {
        Visual iterator = this;
        while (iterator.nextChain != null)
            iterator = iterator.nextChain;
        iterator.nextChain = visualChain;
    }

    /**
     * Searches the previous chain first, then the next chain, and unlinks the first node identical
     * to the argument by pointing its predecessor past it; the removed node keeps its own link.
     * This Visual itself is never matched, and false means the argument is in neither chain.
     */
    public boolean removeChain(Visual visualChain) {
        Visual iterator = this;
        while (iterator.previousChain != null) {
            Visual lastIter = iterator;
            iterator = iterator.previousChain;
            if (iterator == visualChain) {
                lastIter.previousChain = iterator.previousChain;
                return true;
            }
        }
        iterator = this;
        while (iterator.nextChain != null) {
            Visual lastIter = iterator;
            iterator = iterator.nextChain;
            if (iterator == visualChain) {
                lastIter.nextChain = iterator.nextChain;
                return true;
            }
        }
        return false;
    }

    public Visual setCustomDraw(VisualCustomDraw customDraw_) {
        this.customDraw = customDraw_;
        return this;
    }

    /*********************************************
     * INTERFACE
     *********************************************/
    public static interface VisualCommand {
        public Visual execute(Visual visual);
    }

    /*********************************************
     * INNER CLASS (Animator)
     *********************************************/
    public static class Animator {
        /* Const */
        public static final int NORMAL = 0;
        /**
         * NORMAL stops on the last frame and sets the finish flag, while LOOP and PING_PONG wrap
         * the play time back into one period.
         */
        public static final int LOOP = 1;
        public static final int PING_PONG = 2;
        /**
         * play raises any total time at or below this to this value, which keeps update from
         * dividing by zero and from looping forever while wrapping the time.
         */
        private final static float MINIMUM_TOTAL_PLAY_TIME = 0.01f; // lower bound for the total play time
        /* private */
        private TextureRegion[] animationList = null;
        private float pivotX = 0, pivotY = 0;
        /**
         * Maps an id to indices into animationList; adding an existing id replaces its sequence.
         */
        private HashMap<Integer, Sequence> sequences = new HashMap<Integer, Sequence>();
        /**
         * -1 means no sequence is playing, so update leaves the frame unchanged.
         */
        private int currentPlayID = -1;
        private Sequence currentPlaySequence = null;
        private float currentPlayTotalTime = -1, currentPlayTime = 0;
        private int currentPlayType = -1, currentAnimationFrame = -1;
        private boolean currentPlayFinish = false;
        private int frameAction = 0;

        /* Constructor */
        public Animator(TextureRegion[] animationList_, int firstFrame) {
            // firstFrame stays on screen until play is called, because currentPlayID is still -1
            // and update does nothing.
            this.animationList = animationList_;
            this.currentAnimationFrame = firstFrame;
        }

        public float getPivotX() {
            return pivotX;
        }

        public float getPivotY() {
            return pivotY;
        }

        public Animator setPivot(float x, float y) {
            pivotX = x;
            pivotY = y;
            return this;
        }

        public void setAnimationList(TextureRegion[] animationList_) {
            this.animationList = animationList_;
        }

        public Animator addSequence(int id, int... frames) {
            sequences.put(id, new Sequence(frames));
            return this;
        }
        public Animator addSequence(int id,float timeAnim_,int... frames) {
            sequences.put(id,new Sequence(timeAnim_,frames));
            return this;
        }
        /**
         * The id must already have a sequence, or the lookup returns null and this throws; the
         * value reaches the animator only when play starts that sequence.
         */
        public  Animator setActionFrame(int id,int actionFrame_) {
            sequences.get(id).frameAction = actionFrame_;
            return this;
        }

        public Animator removeSequence(int id) {
            if (sequences.containsKey(id))
                sequences.remove(id);
            return this;
        }

        public int getCurrentPlayID() {
            return currentPlayID;
        }

        public boolean isCurrentPlayFinish() {
            return currentPlayFinish;
        }

        public void setCurrentPlayFinish(boolean finish){
            this.currentPlayFinish = finish;
        }

        /**
         * An unknown id is logged and ignored, and the current playback keeps running. Otherwise
         * time restarts at zero and the first frame shows at once, so a sequence needs at least
         * one frame.
         */
        public void play(int id, float totalTime, int playType) {
            if (!sequences.containsKey(id)) {
                Gdx.app.log("Animator", "Play exaclty the same not containKey +" + id);
                return;
            }
            currentPlayID = id;
            currentPlaySequence = sequences.get(id);
            currentPlayTotalTime = totalTime;
            currentPlayType = playType;
            currentPlayTime = 0;
            currentAnimationFrame = currentPlaySequence.frames[0];
            frameAction = currentPlaySequence.frameAction;
            currentPlayFinish = false;
            if (currentPlayTotalTime <= MINIMUM_TOTAL_PLAY_TIME)
                currentPlayTotalTime = MINIMUM_TOTAL_PLAY_TIME;
        }

        public int getCurrentPlayType() {
            return currentPlayType;
        }

        /* ID */
        public void helperPlayIdle(float duration) {
            // These helpers fix ids 0 to 5, so sequences must be registered under those ids before
            // the helpers are called.
            this.play(0, duration, PING_PONG);
        }

        public void helperPlayWalk(float duration) {
            this.play(1, duration, LOOP);
        }

        public void helperAttack(float duration){
            this.play(2, duration, LOOP);
        }

        public void helperManualAim(float duration) {
            this.play(3, duration, NORMAL);
        }

        public void helperJumpUp(float duration) {
            this.play(4, duration, NORMAL);
        }

        public void helperJumpDown(float duration) {
            this.play(5, duration, NORMAL);
        }

        public void helperLoop(int action, float duration) {
            this.play(action, duration, PING_PONG);
        }

        public void helperSingle(int action, float duration) {
            this.play(action, duration, NORMAL);
        }

        /**
         * The frame index is round(time / total × (count - 1)). With frames {4,5,6,7} over 1 s,
         * NORMAL at 0.5 s gives round(1.5) = 2, which is frame 6; at 1.2 s time clamps to 1, frame
         * 7 shows and finish is set. LOOP at 1.3 s wraps to 0.3 s, giving round(0.9) = 1, which is
         * frame 5.
         */
        public void update(float dt) {
            if (currentPlayID == -1)
                return;
            currentPlayTime += dt;
            float limit = currentPlayTotalTime;
            if (currentPlayType != NORMAL)
                while (currentPlayTime > limit)
                    currentPlayTime -= limit;
            if (currentPlayTime >= limit) {
                currentPlayTime = limit;
                currentPlayFinish = true;
            }
            if (currentPlayType == PING_PONG) {
                float ratio = currentPlayTime / currentPlayTotalTime;
                if (ratio > 1)
                    ratio = 2 - ratio;
                currentAnimationFrame = currentPlaySequence.frames[Math.round((currentPlaySequence.frames.length - 1) * ratio)];
            } else
                currentAnimationFrame = currentPlaySequence.frames[Math.round((currentPlayTime / currentPlayTotalTime) * (currentPlaySequence.frames.length - 1))];
        }

        public Sequence getCurrentPlaySequence() {
            return currentPlaySequence;
        }

        /**
         * Stops playback by clearing the play id, so a frame set here stays until play is called
         * again.
         */
        public void setCurrentFrame(int currentAnimationFrame_) {
            currentPlayID = -1;
            currentAnimationFrame = currentAnimationFrame_;
        }

        public int getCurrentFrame() {
            return currentAnimationFrame;
        }
        public int getSizeFrame() {
            return animationList.length;
        }
        public int getFrameAction(){
            return frameAction;
        }
        /**
         * Frame values are indices into animationList; an index outside the array throws.
         */
        public TextureRegion getCurrentTextureRegion() {
            return animationList[currentAnimationFrame];
        }
        /**
         * Every frame is measured by the first region, so frames of other sizes do not change the
         * reported width or height.
         */
        public float getWidth() {
            return animationList[0].getRegionWidth();
        }

        public float getHeigh() {
            return animationList[0].getRegionHeight();
        }

        /*********************************************
         * INNER CLASS
         *********************************************/
        private static class Sequence {
            private int[] frames = null;
            /**
             * Copied into the animator's frameAction each time play starts this sequence.
             */
            private int frameAction = 0;
            private float timeAnim = 0;
            public Sequence(int[] frames_) { frames = frames_; }
            public Sequence(float timeAnim_,int[] frames_) {
                this.frames = frames_;
                this.timeAnim = timeAnim_;
            }
        }
    }

    /**
     * Implementations take over drawing entirely and receive the Visual itself, so they can read
     * its region, animator, offsets and scale.
     */
    public interface VisualCustomDraw {
        public void draw(Visual visual, SpriteBatch batch, float x, float y);
    }
}
