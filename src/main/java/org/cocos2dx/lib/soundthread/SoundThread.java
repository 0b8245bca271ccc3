/*
 * A worker thread takes queued SoundItems one at a time and plays each on the shared SoundPool.
 * Callers enqueue them with putSound. Nothing plays until start() is called, and the loop ends on
 * a stop item or an interrupt.
 */
package org.cocos2dx.lib.soundthread;

import android.media.SoundPool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class SoundThread extends Thread
{
	private BlockingQueue<SoundItem>	_sounds	= new LinkedBlockingDeque<SoundItem>();
	private SoundPool					_soundPool;
	private boolean						_isStop	= false;

	public SoundThread(SoundPool soundPool)
	{
		this._soundPool = soundPool;
	}

	/**
	 * Runs on the caller's thread rather than going through the queue.
	 */
	public void unloadSound(int soundId)
	{
		this._soundPool.unload(soundId);
	}
	
	@Override
	public void run()
	{
		try
		{
			while (!this._isStop)
			{
				// Blocks while the queue is empty.
				SoundItem item = this._sounds.take();
				if(item.isStop())
				{
					this._isStop = true;
					return;
				}
						
				// A loop item passes -1, which SoundPool repeats until the sound is stopped.
				this._soundPool.play(	item.getSoundId(), 
										item.getLeftVolumn(),
										item.getRightVolumn(),
										item.getPriority(),
										item.isLoop() ? -1 : 0,
										item.getRate());
			}
		}
		catch (InterruptedException e)
		{
		}
	}
	
	public boolean isStop()
	{
		return this._isStop;
	}
	
	public void putSound(SoundItem si)
	{
		try
		{
			// The deque has no capacity bound, so put does not wait for space.
			this._sounds.put(si);
		}
		catch (InterruptedException e)
		{
		}		
	}
}
