/*
 * A scene2d actor that plays a sequence of texture-region frames. Each act call adds elapsed time
 * and moves to the next frame once the current frame's duration is reached. Passes over the start
 * to end range repeat until the loop count runs out. draw renders the current frame with the
 * actor's transform and this class's own tint, and the animate overloads all end in the full form
 * that resets playback state. The hook methods onAnimationStarted and onAnimationCompleted let
 * subclasses react to playback.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class AnimatedSprite extends Actor{
	/**
	 * Only the first decrement of -1 yields -2, never -1 again, so playback repeats with no end.
	 */
	public final static int LOOP_CONTINIOUS = -1; 
	protected Color color = new Color(1,1,1,1);
	/**
	 * Must be non-empty, since reset reads element 0 whenever the frames are set.
	 */
	protected TextureRegion[]  frames;
	protected float[] timePerFrame;
	protected int currentFrame;
	protected int startFrame;
	protected int endFrame;
	protected boolean isAnimating =false;
	protected boolean isStarted = false;
	protected float currentFrameTime =0;
	protected int loopCount = 0;
	
	
	public AnimatedSprite(TextureRegion... pTextureRegions){
		this.setTextureRegions(pTextureRegions);
	}
	
	/**
	 * The region is cut into pCol by pRow equal cells; e.g. 256x128 with 4 columns and 2 rows
	 * gives 64x64 cells, passed through Utils.join to the varargs constructor.
	 */
	public AnimatedSprite(TextureRegion pTextureRegion,int pCol,int pRow){
		this(Utils.join(pTextureRegion.split(pTextureRegion.getRegionWidth()/pCol, 
									 pTextureRegion.getRegionHeight()/pRow)));
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		 // onAnimationStarted fires on the first tick after an animate call because animate sets
		 // isStarted and the base hook clears it.
		 if(isAnimating){
			 if(isStarted){
				 onAnimationStarted();
			 }
			 currentFrameTime +=delta;
			 
			 // At most one frame advances per tick, and leftover time is dropped when the timer
			 // resets to 0.
			 if(currentFrameTime >= timePerFrame[currentFrame]){
				 currentFrame++;
				 if(currentFrame>endFrame){
					 // With pLoopCount 2 the count goes 1, 0, then -1 at the end of the third
					 // pass, so N gives N+1 passes and 0 plays once.
					 loopCount--;
					 if(loopCount != -1){
						 currentFrame = startFrame ;
					 }
					 else{
						 currentFrame =endFrame;
						 isAnimating = false;
						 onAnimationCompleted();
					 }
				 }
				 currentFrameTime =0;
			 }
		 }
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The tint is reset to white afterwards so later draws on the same batch are not coloured
		// by this sprite.
		batch.setColor(color);
		batch.draw(this.frames[currentFrame], getX(), getY(),
				   getOriginX(),getOriginY(), 
				   getWidth(), getHeight(),
				   getScaleX(), getScaleY(), 
				   getRotation());
		batch.setColor(Color.WHITE);
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		super.hit(x, y, touchable);
		// The coordinates are actor-local; a point counts as a hit only inside the half-open box
		// from 0 to width and 0 to height.
		return (touchable && getTouchable() != Touchable.enabled)?null:
		       (x >=0 && x<getWidth() && y>=0 && y< getHeight())?this:null; 
	}
	
	 public void animate(float pTimePerFrame){ 
		   float[] arrTimePerFrame = new float[this.getTextureRegions().length];
		   for(int i =0; i<this.getTextureRegions().length;i++){
			   arrTimePerFrame[i] =  pTimePerFrame;
		   }
		   this.animate(arrTimePerFrame,LOOP_CONTINIOUS);
	 }

     public void animate(float[] pTimePerFrame){  
           this.animate(pTimePerFrame,LOOP_CONTINIOUS);
     }

     public void animate(float[] pTimePerFrame, final int pLoopCount) {   
           this.animate(pTimePerFrame,pLoopCount,0,frames.length-1); 
     }
     
     public void animate(float pTimePerFrame, final int pLoopCount) {
		   float[] arrTimePerFrame = new float[this.getTextureRegions().length];
		   for(int i =0; i<this.getTextureRegions().length;i++){
			   arrTimePerFrame[i] =  pTimePerFrame;
		   }
		   this.animate(arrTimePerFrame,pLoopCount,0,frames.length-1); 
     }
   
    /**
     * timePerFrame is indexed by absolute frame number, so it must have entries up to pEndFrame.
     */
    public void animate(float[] pTimePerFrame, int pLoopCount,final int pStartFrame, final int pEndFrame){
           startFrame = pStartFrame;
           endFrame = pEndFrame;
           currentFrame = pStartFrame;
           this.timePerFrame = pTimePerFrame;
           currentFrameTime = 0;
           loopCount = pLoopCount;
           isAnimating = true;
           isStarted = true;
     }
    
    public void stopAnimation(){
    	 isAnimating = false;
    }
    
    public void startAnimation(){
    	isAnimating = true;
    }
    
    public void stopAnimation(int pFinishedFrame){
    	 isAnimating = false;
    	 currentFrame = pFinishedFrame;
    }
    
    public void setFrame(int pFrameIndex){
    	this.stopAnimation(pFrameIndex);
    }
    
    /**
     * Sizes the actor to the first frame and clears scale and origin.
     */
    public void reset(){		
    	this.setWidth(this.frames[0].getRegionWidth());
    	this.setHeight(this.frames[0].getRegionHeight());
    	this.setScale(1,1);
    	this.setOrigin(0,0);
    }

    public void onAnimationStarted(){
    	isStarted =false;
    }
    
    public void onAnimationCompleted(){
    	
    }

	public TextureRegion[] getTextureRegions() {
		return frames;
	}

	public void setTextureRegions(TextureRegion[] textureRegions) {
		this.frames = textureRegions;
		this.reset();
	}

	public int getCurrentFrame() {
		return currentFrame;
	}

	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
	}

	public boolean isAnimating() {
		return isAnimating;
	}
	
	@Override
	public void setColor(Color color) {
		this.color = color;
		super.setColor(color);
	}
	
	/**
	 * Alpha is taken from this class's own colour so the actor's colour keeps the same alpha.
	 */
	public void setColor(final float r, final float g, final float b) {
		color.r = r;
		color.g = g;
		color.b = b;
		super.setColor(r, g, b,getAlpha());
	}
	
	@Override
	public Color getColor() {
		return color;
	}
	
	public void setAlpha(final float alpha) {
		// Only the tint used in draw changes; the Actor's own colour keeps its old alpha.
		color.a = alpha;
	}
	
	public float getAlpha() {
		return color.a;
	}
	
	/**
	 * The regions are flipped in place, so every other holder of the same TextureRegion objects
	 * also sees the flip.
	 */
	public void flip(boolean pX, boolean pY){
		for(int i = 0 ; i< this.getTextureRegions().length; i++){
			this.getTextureRegions()[i].flip(pX, pY);
		}
	}
	
	
	
}
