package com.altero.group.common;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.s.m.future.audio.JAudioManager;

/**
 * The game's sounds and background music. The playing itself is done by a JAudioManager; the
 * player's switches are read from G.config at each call, so a change of the sound switch takes
 * effect on the next sound.
 */
public class AudioManager {
	private static JAudioManager audio = new JAudioManager(true, true);
	/** The background track the current screen asked for, kept while music is off. */
	private static Music music;
	/** Game sounds asked for during this frame, each once. */
	private static final Array<Sound> soundQueue = new Array<Sound>();

	/**
	 * Switches the looping background track. Asking for the track already playing lets it play
	 * on. The track is kept when music is off, so turning music on later starts it.
	 */
	public static void setMusic(Music music_) {
		music = music_;
		audio.setEnableMusic(G.config.isMusicEnable());
		audio.playBackgroundMusic(music);
	}

	/** Plays a sound at once, if sound is on. */
	public static void playSound(Sound sound_) {
		audio.setEnableSound(G.config.isSoundEnable());
		audio.playSound(sound_);
	}

	/**
	 * Queues a game sound for the next update(). A sound queued several times in a frame
	 * (e.g. many hits at once) plays once.
	 */
	public static void playSoundQueue(Sound sound_) {
		if (!soundQueue.contains(sound_, true)) {
			soundQueue.add(sound_);
		}
	}

	/** Plays the queued sounds and empties the queue; called once per game frame. */
	public static void update() {
		for (int i = 0; i < soundQueue.size; i++) {
			playSound(soundQueue.get(i));
		}
		soundQueue.clear();
	}

	/**
	 * Stops (false) or restarts (true) the background track. Config.setMusicEnable passes the
	 * player's new switch; the win and game-over screens pass false to silence the stage track
	 * without changing the switch, and the next screen's setMusic starts music again if the
	 * switch is on.
	 */
	public static void toogleMusic(boolean enable_) {
		audio.setEnableMusic(enable_);
		if (enable_ && music != null) {
			audio.playBackgroundMusic(music);
		}
	}

	/**
	 * Stops the track and forgets it and the queued sounds. The tracks belong to R, which
	 * disposes them; the statics outlive the game on Android, so nothing stale may stay here.
	 */
	public static void disposeMusic() {
		audio.setEnableMusic(false);
		audio.dispose();
		audio = new JAudioManager(true, true);
		music = null;
		soundQueue.clear();
	}
}
