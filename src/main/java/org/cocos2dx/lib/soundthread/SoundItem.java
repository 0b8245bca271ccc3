/*
 * Holds the arguments for one SoundPool playback request. play() puts the item itself on its
 * SoundThread's queue, and the worker reads the fields only when it takes the item, not when
 * play() is called. An item whose stop flag is set ends that worker instead of playing.
 */
package org.cocos2dx.lib.soundthread;

public class SoundItem
{
	private SoundThread		_soundThread;
	/**
	 * When true, the worker returns on taking this item and plays nothing.
	 */
	private boolean			_isStop			= false;
	private int				_soundId		= 0;
	/**
	 * Both volumes start at 0, so an item is silent unless they are set.
	 */
	private float			_leftVolumn		= 0f;
	private float			_rightVolumn	= 0f;
	private int				_priority		= 1;
	private float			_rate			= 1f;
	private boolean			_isLoop			= false;

	public SoundItem(int soundId, SoundThread st)
	{
		this._soundId = soundId;
		this._soundThread = st;
	}

	public void play()
	{
		this._soundThread.putSound(this);
	}

	public boolean isStop() {
		return _isStop;
	}

	public void setIsStop(boolean isStop) {
		this._isStop = isStop;
	}

	public int getSoundId() {
		return _soundId;
	}

	public void setSoundId(int soundId) {
		this._soundId = soundId;
	}

	public float getLeftVolumn() {
		return _leftVolumn;
	}

	public void setLeftVolumn(float leftVolumn) {
		this._leftVolumn = leftVolumn;
	}

	public float getRightVolumn() {
		return _rightVolumn;
	}

	public void setRightVolumn(float rightVolumn) {
		this._rightVolumn = rightVolumn;
	}

	public int getPriority() {
		return _priority;
	}

	public void setPriority(int priority) {
		this._priority = priority;
	}

	public float getRate() {
		return _rate;
	}

	public void setRate(float rate) {
		this._rate = rate;
	}

	public boolean isLoop() {
		return _isLoop;
	}

	public void setIsLoop(boolean isLoop) {
		this._isLoop = isLoop;
	}
}
