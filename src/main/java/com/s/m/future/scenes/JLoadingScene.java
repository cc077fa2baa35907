/*
 * A scene shown while another scene loads. It reports combined progress and, by returning true
 * from back, swallows back presses while it is on the stack.
 */
package com.s.m.future.scenes;

public abstract class JLoadingScene extends JScene
{
	JScene sceneToLoad;

	public final float getLoadRatio()
	{
		// Progress is averaged with the bag's load ratio while the extra work is unfinished; for
		// example, s = 0.5 and a bag ratio of 0.3 give 0.4.
		float s = this.sceneToLoad.requireAdditional(false);
		
		if(s < 1)
			return (s + sceneToLoad.bag.getLoadRatio()) / 2f;
		else
			return sceneToLoad.bag.getLoadRatio();
	}

	public boolean isAllowedToShowMainScene()
	{
		return true;
	}

	@Override
	public final JLoadingScene requireLoadingScene()
	{
		return null;
	}

	@Override
	public final float requireAdditional(boolean init)
	{
		return 1f;
	}

	@Override
	public boolean back()
	{
		return true;
	}
}
