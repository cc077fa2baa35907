/*
 * Plays sounds and one looping background track, gated by two flags set at construction or through
 * the setters. Only one Music is tracked as current: starting a different track stops the previous
 * one. Turning music off stops the current track but keeps the reference to it.
 */
package com.s.m.future.audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.log.JLogger;

/**
 * This class is used to hold, provide access to single sound and music resource, by using this class,
 * we can have access of what sounds / musics is currently running
 */
public class JAudioManager implements Disposable
{
	protected boolean enableSound, enableMusic;
	protected Music currentBackgroundMusic;

	public JAudioManager(boolean enableSound_, boolean enableMusic_)
	{
		enableSound = enableSound_;
		enableMusic = enableMusic_;
	}

	public void setEnableSound(boolean enableSound_)
	{
		enableSound = enableSound_;
	}

	public void setEnableMusic(boolean enableMusic_)
	{
		enableMusic = enableMusic_;

		// The track is only stopped, not cleared, so turning music back on does not restart it;
		// playBackgroundMusic has to be called again.
		if (!enableMusic && currentBackgroundMusic != null)
		{
			currentBackgroundMusic.stop();
		}
	}

	public long playSound(Sound sound_)
	{
		// Stays -1 when the sound is null or sounds are disabled, so callers can tell that nothing
		// played.
		long id = -1;

		if (sound_ != null)
		{
			if (enableSound)
			{
				id = sound_.play();
			}
		}
		else
		{
			JLogger.warning("playing null sound");
		}

		return id;
	}

	public boolean playBackgroundMusic(Music music_, boolean startOver_)
	{
		boolean played = true;

		if (music_ != null)
		{
			if (enableMusic)
			{
				// The same track without startOver_ falls through both branches, so play() keeps
				// it going instead of rewinding it.
				if (currentBackgroundMusic != null && currentBackgroundMusic != music_)
				{
					currentBackgroundMusic.stop();
				}
				else if (currentBackgroundMusic == music_ && startOver_)
				{
					currentBackgroundMusic.stop();
				}

				currentBackgroundMusic = music_;
				currentBackgroundMusic.setLooping(true);
				currentBackgroundMusic.play();
			}
			else
			{
				played = false;
			}
		}
		else
		{
			JLogger.warning("playing null music");
			played = false;
		}

		return played;
	}

	public boolean playBackgroundMusic(Music music_)
	{
		return playBackgroundMusic(music_, false);
	}

	@Override
	public void dispose()
	{
	}
}
