/*
 * Runs a stack of scenes. Each frame it advances a chain runner with a clamped delta, then updates
 * and renders the scenes. Goto, push and close queue chained steps on the runner that load
 * resources, show an optional loading scene, play transitions, move input and dispose scenes. The
 * last scene in the list is the top one and alone takes input and focus. Back keys are offered to
 * the scenes only while no show or close sequence is running.
 */
package com.s.m.future.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ScreenUtils;
import com.s.m.future.core.JChain;
import com.s.m.future.core.JChainRunner;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.utils.thirdparty.BlurUtils;

import java.util.ArrayList;

public class JSceneManager implements Disposable
{
	/**
	 * The transition-in step throws if three or more processors are already attached before it
	 * adds the scene's multiplexer.
	 */
	private static final int MAX_INPUT_PROCESSOR_IN_INPUT_MULTIPLEXER = 3;
	
	private final SpriteBatch spriteBatch;
	/**
	 * For example, minFps 30 gives about 0.033, so a 0.1 s frame is passed on as 0.033.
	 */
	private final float maxDeltaTime;
	
	private final JInputMultiplexer inputMultiplexer;
	private final JChainRunner runner;
	
	private ArrayList<JScene> scenes;
	private JInputMultiplexer currentSceneInputMultiplexer;
	
	private boolean allowGotoScene;
	private boolean allowBack;
	
	private boolean useFastPushScene;
	private int fastPushSceneBlurLevel;
	private Color fastPushSceneColor;
	private OrthographicCamera fastPushSceneCamera;

	/**
	 * Screenshots taken on each fast push, in the same order as the pushed scenes. The last one is
	 * drawn behind the top scene.
	 */
	private ArrayList<TextureRegion> fastScreens;
	
	public JSceneManager(SpriteBatch spriteBatch_, float minFps, JInputMultiplexer gameInputHolder, JScene firstScene_)
	{
		this.spriteBatch = spriteBatch_;
		this.maxDeltaTime = 1f / minFps;

		this.inputMultiplexer = new JInputMultiplexer();
		// Putting the manager's multiplexer first gives the scenes and the back handler input
		// before the game's other processors.
		gameInputHolder.addFirst(this.inputMultiplexer);
		this.inputMultiplexer.addFirst(new SceneManagerInputProcessor());

		this.runner = new JChainRunner();

		this.scenes = new ArrayList<JScene>();
		this.currentSceneInputMultiplexer = null;
		
		this.allowGotoScene = true;
		this.allowBack = true;
		
		this.useFastPushScene = true;
		this.fastPushSceneBlurLevel = 0;
		this.fastPushSceneColor = new Color(1, 1, 1, 1);
		this.fastPushSceneCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Centring the camera on half the screen size makes batch coordinates run from 0 to the
		// width and from 0 to the height in pixels.
		this.fastPushSceneCamera.position.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 0);
		this.fastPushSceneCamera.update();
		this.fastScreens = new ArrayList<TextureRegion>();
		
		if(firstScene_ != null)
			this.gotoScene(firstScene_);
	}

	public JSceneManager(float minFps, JInputMultiplexer gameInputHolder, JScene firstScene_)
	{
		// With no sprite batch, fast-push drawing is skipped, every scene renders each frame, and
		// scenes get a null spriteBatch.
		this(null, minFps, gameInputHolder, firstScene_);
	}

	@Override
	public void dispose()
	{
		// Scenes are disposed from the top down, so result handlers of result scenes still run
		// here.
		this.inputMultiplexer.clear();
		this.disposeScenes();
		this.runner.dispose();
		this.disposeFastScreens();
	}

	public boolean isAllowGotoScene()
	{
		return allowGotoScene;
	}
	
	public void setAllowGotoScene(boolean allowGotoScene)
	{
		this.allowGotoScene = allowGotoScene;
	}
	
	public void setUseFastPushScene(boolean use)
	{
		this.useFastPushScene = use;
		
		// Turning the option off frees the captured textures at once.
		if(! this.useFastPushScene)
		{
			this.disposeFastScreens();
		}
	}
	
	public void setFastPushSceneBlurLevel(int fastPushSceneBlurLevel)
	{
		this.fastPushSceneBlurLevel = fastPushSceneBlurLevel;
	}
	
	public void setFastPushSceneColor(Color color)
	{
		this.fastPushSceneColor.set(color);
	}
	
	public void setFastPushSceneColor(float r, float g, float b, float a)
	{
		this.fastPushSceneColor.set(r, g, b, a);
	}
	
	public void setFastPushSceneColor(float whiteness)
	{
		this.fastPushSceneColor.set(whiteness, whiteness, whiteness, 1);
	}

	public void gotoScene(JScene scene)
	{
		if(! allowGotoScene)
			throw new RuntimeException("Can not goto scene, it is not allowed by this scene manager");
		
		// The manager is set before the scene is shown, so closeScene works while the show steps
		// are still queued.
		scene.sceneManager = this;
		this.runner.add(new ChainShowScene(scene, false));
	}

	public void pushScene(JScene scene)
	{
		scene.sceneManager = this;
		this.runner.add(new ChainShowScene(scene, true));
	}

	public <T> void pushSceneReturnResult(JSceneReturnResult<T> scene, JSceneResultHandler<T> resultHandler)
	{
		// The handler is called with the scene's result when the manager disposes the scene.
		scene.resultHandler = resultHandler;
		this.pushScene(scene);
	}

	void closeScene(JScene scene)
	{
		this.runner.add(new ChainCloseScene(scene));
	}

	public boolean isSceneTopMost(JScene scene)
	{
		return this.scenes.indexOf(scene) == this.scenes.size() - 1;
	}

	public boolean containsScene(JScene scene)
	{
		return this.scenes.indexOf(scene) != -1;
	}

	public boolean containsSceneOfClass(Class<? extends JScene> sceneClass)
	{
		int n = this.scenes.size();
		// Only an exact class match counts; subclasses of sceneClass do not.
		for(int i = 0; i < n; i++)
			if(this.scenes.get(i).getClass() == sceneClass)
				return true;

		return false;
	}

	public void update()
	{
		float gdxDt = Gdx.graphics.getDeltaTime();
		float dt;
		
		// Both the chain runner and the scenes get the clamped value.
		if(gdxDt > this.maxDeltaTime)
			dt = this.maxDeltaTime;
		else
			dt = gdxDt;

		this.runner.update(dt);

		for(int i = 0, n = this.scenes.size(); i < n; i++)
		{
			JScene scene = this.scenes.get(i);

			// The top scene is always updated; lower scenes only if they ask for updates while
			// unfocused.
			if(i == this.scenes.size() - 1 || (i < this.scenes.size() - 1 && scene.isUpdateWhenLostFocus()))
				scene.update(dt);
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		
		// In fast-push mode only the top scene renders, over the last capture. Otherwise every
		// scene renders from bottom to top.
		if(this.useFastPushScene && this.spriteBatch != null)
		{
			// Skipped when there is no capture or only one scene. For example, a goto sequence
			// clears the captures.
			if(this.scenes.size() > 1 && this.fastScreens.size() > 0)
			{
				this.spriteBatch.setProjectionMatrix(this.fastPushSceneCamera.combined);
				this.spriteBatch.setColor(this.fastPushSceneColor);
				this.spriteBatch.begin();
				// The capture is stretched to the current screen size in the stored tint.
				this.spriteBatch.draw(this.fastScreens.get(this.fastScreens.size() - 1), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				
				if(this.fastPushSceneBlurLevel == 1)
				{
					// Color.mul scales all four components, so two half-strength copies offset by
					// 2 pixels blend over the first draw, and mul(2f) restores the tint
					// afterwards.
					this.fastPushSceneColor.mul(0.5f);
					this.spriteBatch.setColor(this.fastPushSceneColor);
					this.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
					this.spriteBatch.draw(this.fastScreens.get(this.fastScreens.size() - 1), 2, 2);
					this.spriteBatch.draw(this.fastScreens.get(this.fastScreens.size() - 1), -2, -2);
					this.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
					this.fastPushSceneColor.mul(2f);
				}
				
				this.spriteBatch.end();
				this.spriteBatch.setColor(Color.WHITE);
			}

			if(this.scenes.size() > 0)
				this.scenes.get(this.scenes.size() - 1).render();
		}
		else
			for(int i = 0, n = this.scenes.size(); i < n; i++)
				this.scenes.get(i).render();
	}

	public void pause()
	{
		// Every scene is paused from the top down, but only the top scene is told it lost focus.
		for(int i = this.scenes.size() - 1; i >= 0; i--)
			this.scenes.get(i).pause();

		if(this.scenes.size() > 0)
			this.scenes.get(this.scenes.size() - 1).lostFocus();
	}

	public void resume()
	{
		for(int i = this.scenes.size() - 1; i >= 0; i--)
			this.scenes.get(i).resume();

		if(this.scenes.size() > 0)
			this.scenes.get(this.scenes.size() - 1).focus();
	}
	
	private void removeCurrentSceneInputMultiplexer()
	{
		if(this.currentSceneInputMultiplexer != null)
		{
			this.inputMultiplexer.remove(this.currentSceneInputMultiplexer);
			this.currentSceneInputMultiplexer = null;
		}
	}

	private void disposeScene(JScene scene, boolean removeFromScenes)
	{
		// The bag is disposed before the scene's own dispose, so a scene cannot use its bag in
		// dispose.
		scene.spriteBatch = null;
		
		if(scene.bag != null)
		{
			scene.bag.dispose();
			scene.bag = null;
		}

		scene.dispose();
		scene.sceneManager = null;
		
		// Callers that clear the list themselves pass false, which avoids removing entries while
		// looping over them.
		if(removeFromScenes)
			this.scenes.remove(scene);

		// The result is read after dispose, so getSceneResult must still work on a disposed scene.
		if(scene instanceof JSceneReturnResult<?>)
		{
			JSceneReturnResult sceneReturnResult = (JSceneReturnResult) scene;
			
			if(sceneReturnResult.resultHandler != null)
				sceneReturnResult.resultHandler.handleSceneResult(sceneReturnResult.getSceneResult());
		}
	}

	private void disposeScenes()
	{
		for(int i = this.scenes.size() - 1; i >= 0; i--)
			this.disposeScene(this.scenes.get(i), false);

		this.scenes.clear();
	}

	private void disposeScenesExcept(JScene exceptionScene)
	{
		for(int i = this.scenes.size() - 1; i >= 0; i--)
		{
			JScene s = this.scenes.get(i);
			
			if(s != exceptionScene)
				this.disposeScene(s, false);
		}

		// The list ends as just the kept scene, even if it was not in the list before.
		this.scenes.clear();
		this.scenes.add(exceptionScene);
	}
	
	private void disposeFastScreens()
	{
		for(TextureRegion scr : this.fastScreens)
			scr.getTexture().dispose();
		
		this.fastScreens.clear();
	}

	private class SceneManagerInputProcessor implements InputProcessor
	{
		@Override
		public boolean keyDown(int keycode)
		{
			return false;
		}

		@Override
		public boolean keyUp(int keycode)
		{
			// Either key counts as back. While a sequence runs, allowBack is false and the key is
			// swallowed so no scene reacts mid-transition.
			if(keycode == Keys.BACK || keycode == Keys.ESCAPE)
			{
				if(allowBack)
				{
					for(int i = scenes.size() - 1; i >= 0; i--)
						if(scenes.get(i).back())
							return true;

					return false;
				}
				else
					return true;
			}
			else
				return false;
		}

		@Override
		public boolean keyTyped(char character)
		{
			return false;
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button)
		{
			return false;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button)
		{
			return false;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer)
		{
			return false;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY)
		{
			return false;
		}

		@Override
		public boolean scrolled(int amount)
		{
			return false;
		}
	}

	private class ChainShowScene extends JChain
	{
		private final JScene scene;
		private final boolean push;

		private ChainShowScene(JScene scene_, boolean push_)
		{
			this.scene = scene_;
			this.push = push_;
		}

		@Override
		protected boolean run()
		{
			// Back stays blocked until the ChainAllowBack step queued last runs.
			allowBack = false;
			
			JLoadingScene loadingScene = this.scene.requireLoadingScene();
			
			if(loadingScene != null)
			{
				loadingScene.spriteBatch = spriteBatch;
				loadingScene.sceneToLoad = this.scene;
				// The loading scene's bag is requested before the target's, and it is waited on
				// first, so the loading scene can show before the main resources finish.
				loadingScene.bag = loadingScene.requireResources();
			}

			this.scene.spriteBatch = spriteBatch;
			this.scene.bag = this.scene.requireResources();
			// Starts the scene's extra work; ChainWaitForAdditional polls it later.
			this.scene.requireAdditional(true);

			// The old top scene stops getting input as soon as the sequence starts.
			removeCurrentSceneInputMultiplexer();

			// A push keeps the old top scene in the list, only unfocused. A goto plays its
			// transition out and later disposes it with every other scene.
			if(this.push)
			{
				if(scenes.size() > 0)
				{
					JScene topmost = scenes.get(scenes.size() - 1);
					topmost.lostFocus();
				}
			}
			else
			{
				if(scenes.size() > 0)
				{
					JScene topmost = scenes.get(scenes.size() - 1);
					this.addChain(new ChainTransitionOut(topmost));
				}
			}
			
			// The loading scene's resources are waited on before its transition in, because the
			// transition in calls create.
			if(loadingScene != null)
			{
				if(loadingScene.bag != null)
					this.addChain(new ChainWaitForResources(loadingScene.bag));
				
				this.addChain(new ChainTransitionIn(loadingScene));
			}
			
			if(this.scene.bag != null)
				this.addChain(new ChainWaitForResources(this.scene.bag));

			this.addChain(new ChainWaitForAdditional(this.scene));

			// The loading scene can hold the main scene back after loading ends, for example until
			// a tap.
			if(loadingScene != null)
			{
				this.addChain(new ChainWaitForLoadingSceneAllowToShowMainScene(loadingScene));
				this.addChain(new ChainTransitionOut(loadingScene));
			}
			
			// The capture happens before the new scene is added to the list, so it does not
			// include the new scene.
			if(this.push && useFastPushScene)
				this.addChain(new ChainCaptureScreen());
			
			this.addChain(new ChainTransitionIn(this.scene));

			// A goto keeps only the new scene. A push disposes just the loading scene, whose
			// transition in had added it to the list.
			if(! this.push)
				this.addChain(new ChainDispose().allExcept(this.scene));
			else if(loadingScene != null)
				this.addChain(new ChainDispose().one(loadingScene));
			
			// Captures belong to the scenes that a goto has just disposed, so they are freed too.
			if(! this.push)
				this.addChain(new ChainDisposeFastScreens());
			
			this.addChain(new ChainAllowBack());
			
			return true;
		}
	}

	private class ChainCloseScene extends JChain
	{
		private final JScene scene;

		private ChainCloseScene(JScene scene_)
		{
			this.scene = scene_;
		}

		@Override
		protected boolean run()
		{
			allowBack = false;
			
			// Only the top scene's multiplexer is attached, so closing a lower scene leaves input
			// alone.
			if(isSceneTopMost(this.scene))
				removeCurrentSceneInputMultiplexer();

			this.addChain(new ChainTransitionOut(this.scene));
			this.addChain(new ChainDispose().one(this.scene));

			// The captured screens are stacked in step with the scenes, so the one to drop sits at the same distance from the top
			int indexOf = JSceneManager.this.scenes.indexOf(this.scene);
			// For example, with 3 scenes and 2 captures, closing index 2 removes capture 2 - (3 -
			// 2) = 1, and closing index 1 removes capture 0.
			if(indexOf != -1 && fastScreens.size() > 0)
				this.addChain(new ChainRemoveCaptureScreen(fastScreens.size() - (JSceneManager.this.scenes.size() - indexOf)));
			
			// This test runs before the dispose step, so it still sees the closing scene in the
			// list.
			if(isSceneTopMost(this.scene))
			{
				this.addChain(new JChain()
				{
					@Override
					protected boolean run()
					{
						// This runs after the dispose step, so the top here is the scene that was
						// below the closed one. It gets focus and input back.
						if(scenes.size() > 0)
						{
							JScene topmost = scenes.get(scenes.size() - 1);
							topmost.focus();

							inputMultiplexer.addFirst(topmost.inputMultiplexer);
							currentSceneInputMultiplexer = topmost.inputMultiplexer;
						}

						return true;
					}
				});
			}

			this.addChain(new ChainAllowBack());
			
			return true;
		}
	}

	private class ChainDispose extends JChain
	{
		private JScene scene;
		private boolean allExcept;

		private ChainDispose()
		{
			this.allExcept = false;
		}

		private ChainDispose one(JScene scene_)
		{
			this.scene = scene_;
			this.allExcept = false;
			return this;
		}

		private ChainDispose allExcept(JScene exceptionScene)
		{
			this.scene = exceptionScene;
			this.allExcept = true;
			return this;
		}

		@Override
		protected boolean run()
		{
			// With no scene set, every scene is disposed.
			if(this.allExcept && this.scene != null)
				disposeScenesExcept(this.scene);
			else if(this.scene != null)
				disposeScene(this.scene, true);
			else
				disposeScenes();

			return true;
		}
	}

	private class ChainTransitionIn extends JChain
	{
		private final JScene scene;
		private boolean called;

		private ChainTransitionIn(JScene scene_)
		{
			this.scene = scene_;
			this.called = false;
		}

		@Override
		protected boolean run()
		{
			boolean finished = true;
			
			// The first run creates, focuses and adds the scene to the list, so it updates and
			// renders during its delay. Input attaches on the next run.
			if(! this.called)
			{
				this.scene.create();
				this.scene.focus();
				this.delay = this.scene.transitionIn();
				scenes.add(this.scene);

				this.called = true;

				// Input is attached only once the transition delay has passed
				if(this.delay > 0)
					return false;
			}

			if(inputMultiplexer.size() >= MAX_INPUT_PROCESSOR_IN_INPUT_MULTIPLEXER)
				throw new RuntimeException("Wrong amount of input processors in scene manager");
			
			inputMultiplexer.addFirst(this.scene.inputMultiplexer);
			currentSceneInputMultiplexer = this.scene.inputMultiplexer;
			
			return finished;
		}
	}

	private class ChainTransitionOut extends JChain
	{
		private final JScene scene;
		private boolean called;

		private ChainTransitionOut(JScene scene_)
		{
			this.scene = scene_;
			this.called = false;
		}

		@Override
		protected boolean run()
		{
			boolean finished = true;

			// Only the delay is started here; the scene stays in the list until a dispose step
			// removes it.
			if(! this.called)
			{
				this.delay = this.scene.transitionOut();
				this.called = true;

				// A positive delay reports unfinished once; later runs return true.
				if(this.delay > 0)
					finished = false;
			}

			return finished;
		}
	}
	
	private class ChainWaitForResources extends JChain
	{
		private final JResourceBag bag;

		private ChainWaitForResources(JResourceBag bag_)
		{
			this.bag = bag_;
		}

		@Override
		protected boolean run()
		{
			// The step finishes when bag.update() returns true.
			return this.bag.update();
		}
	}

	private class ChainWaitForAdditional extends JChain
	{
		private final JScene scene;

		private ChainWaitForAdditional(JScene scene_)
		{
			this.scene = scene_;
		}

		@Override
		protected boolean run()
		{
			// Any value of 1 or more ends the wait.
			return this.scene.requireAdditional(false) >= 1f;
		}
	}

	private class ChainWaitForLoadingSceneAllowToShowMainScene extends JChain
	{
		private final JLoadingScene loadingScene;

		private ChainWaitForLoadingSceneAllowToShowMainScene(JLoadingScene loadingScene_)
		{
			this.loadingScene = loadingScene_;
		}

		@Override
		protected boolean run()
		{
			boolean allow = this.loadingScene.isAllowedToShowMainScene();
			
			if(allow)
			{
				// Detaches the loading scene's input before the main scene's transition in
				// attaches its own.
				removeCurrentSceneInputMultiplexer();
			}

			return allow;
		}
	}
	
	private class ChainCaptureScreen extends JChain
	{
		@Override
		protected boolean run()
		{
			// Levels 0 and 1 keep a sharp capture, and level 1 fakes blur when drawing. Higher
			// levels blur the capture once here.
			if(fastPushSceneBlurLevel <= 1)
				fastScreens.add(ScreenUtils.getFrameBufferTexture());
			else
			{
				int width = Gdx.graphics.getWidth();
				int height = Gdx.graphics.getHeight();
				int blurRadius = 2;
				int iterations = 2;
				final int downScale = 4;
				
				Pixmap src = ScreenUtils.getFrameBufferPixmap(0, 0, width, height);
				// The image is blurred at a quarter of its size, with radius 2 and 2 iterations.
				// For example, 800x480 becomes 200x120, which the draw call stretches back to full
				// screen.
				Pixmap blurred = BlurUtils.blur(src, 0, 0, width, height, 0, 0, width / downScale, height / downScale, blurRadius, iterations, false);
				Texture tex = new Texture(blurred);
				src.dispose();
				blurred.dispose();

				// Pixmap rows are top-down, so the region is flipped vertically
				fastScreens.add(new TextureRegion(tex, 0, tex.getHeight(), tex.getWidth(), -tex.getHeight()));
			}

			return true;
		}
	}
	
	private class ChainDisposeFastScreens extends JChain
	{
		@Override
		protected boolean run()
		{
			disposeFastScreens();
			return true;
		}
	}
	
	private class ChainRemoveCaptureScreen extends JChain
	{
		private final int index;
		
		public ChainRemoveCaptureScreen(int index)
		{
			this.index = index;
		}

		@Override
		protected boolean run()
		{
			// A negative index, from a scene with no capture, removes nothing.
			if(fastScreens.size() > 0 && this.index >= 0)
				fastScreens.remove(this.index).getTexture().dispose();
			
			return true;
		}
	}

	private class ChainAllowBack extends JChain
	{
		@Override
		protected boolean run()
		{
			// Queued last in each show and close sequence, so back keys work again only after
			// every earlier step has finished.
			allowBack = true;
			return true;
		}
	}
}
