/*
 * Records microphone audio to AMR-NB files and plays recordings back, reporting ends to Lua
 * through native callbacks posted to the GL thread. A recording runs from beginAudioRec until
 * finishAudioRec, which stops it and either deletes the file or reports its caller-given duration.
 * Playback runs from playAudioRec until completion or stopPlayAudio, and one player at most exists
 * at a time. setup must store the activity before any callback is posted.
 */
package com.beldevik.rec;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RecDelegate implements MediaPlayer.OnCompletionListener {
	private static RecDelegate _instance = null;
	
	private Cocos2dxActivity _cocosActivity;
	
	private MediaRecorder _recorder = null;
	private MediaPlayer _player = null;
	
	private boolean _isRecording = false;
	private String _curRecPath = null;
	/**
	 * Duration in milliseconds as passed to finishAudioRec; it is not measured from the recorder.
	 */
	private int _recDuration = 0;
	
	private boolean _isPlaying = false;
	private String _curPlayPath = null;
	
	private int _luaPlayFinishCallback = 0;
	private int _luaRecFinishCallback = 0;
	
	private RecDelegate() {
	}
	
	public static RecDelegate getInstance() {
		if (_instance == null) {
			_instance = new RecDelegate();
		}
		
		return _instance;
	}
	

	/**
	 * Ignored while a recording runs; if prepare fails the recorder is released and nulled, so a
	 * later finishAudioRec does nothing.
	 */
	public void beginAudioRec(String path, int finishCallback) {
		if (!_isRecording) {
			_curRecPath = path;
			_luaRecFinishCallback = finishCallback;
			createMediaRecord();
			try {
				
				_recorder.prepare();
				_recorder.start();
				_isRecording = true;
			} catch (IOException ex) {
				ex.printStackTrace();
				_recorder.release();
				_recorder = null;
			}
		}
	}

    public void setup(Cocos2dxActivity cocos2dxActivity) {
		_cocosActivity = cocos2dxActivity;
	}
   
    private void createMediaRecord() {
		_recorder = new MediaRecorder();
		_recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//声音来源：麦克风
        _recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        _recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        
        // Any old file at the path is removed before it becomes the output.
        deleteRecFile(_curRecPath);
        _recorder.setOutputFile(_curRecPath);
    }
    
    public void deleteRecFile(String path) {
	    File file = new File(path);
	    if (file.exists()) {
	    	file.delete();
	    }
    }
	
	/**
	 * Does nothing if no recorder exists. With cancel set, or when the recorder captured nothing,
	 * the file is deleted and Lua is not called.
	 */
	public void finishAudioRec(int durationInMs, boolean cancel) {
		if (_recorder != null) {
			_recDuration = durationInMs;
			try {
				_recorder.stop();
			} catch (RuntimeException ex) {
				// Nothing was captured (too short, or never started): the file is unusable and is
				// dropped as on cancel.
				cancel = true;
			}
			_recorder.release();
			
			if (cancel) {
				deleteRecFile(_curRecPath);
			} else {
				if (_luaRecFinishCallback != 0) {
					final int callback = _luaRecFinishCallback;
		    		final int duration = _recDuration;
					_cocosActivity.runOnGLThread(new Runnable() {
					    @Override
					    public void run() {
					        // This code will run on the OpenGL thread  
					        RecDelegate.onRecFinishCallbcak(callback, duration);
					    }
					});
				}
			}
			
			// Resetting every field lets beginAudioRec start a new recording.
			_recorder = null;
			_curRecPath = null;
			_isRecording = false;
			_recDuration = 0;
		}
	}
	
	
	public void stopPlayAudio() {
		if (_player != null) {
			_player.stop();
			_player.release();
			_player = null;
			
			_curPlayPath = null;
			_isPlaying = false;
			_luaPlayFinishCallback = 0;
		}
	}
	
	/**
	 * stopPlayAudio first releases any current player and clears _isPlaying, so a new call
	 * replaces the playback under way.
	 */
	public void playAudioRec(String amrPath, int finishCallback) {
		stopPlayAudio();
		if (!_isPlaying) {
			_luaPlayFinishCallback = finishCallback;
			_curPlayPath = amrPath;
			
			_player = new MediaPlayer();
			_player.setOnCompletionListener(this);
			try {
				_player.setDataSource(_curPlayPath);
		        _player.prepare();
		        _player.start();
			    _isPlaying = true;
			} catch (Exception e) {
			    Log.e(null, "MediaPlayer prepare() failed");
			}
		}
	}
	
	public void stopPlayingAudio() {
		stopPlayAudio();
	}
	
	/**
	 * Remaining milliseconds, or 0 with no player; e.g. a 5000 ms clip at position 1200 gives
	 * 3800.
	 */
	public int getPlayingRecRestTime() {
		int ret = 0;
		if (_player != null) {
			ret = _player.getDuration() - _player.getCurrentPosition();
		}
		
		return ret;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (_luaPlayFinishCallback != 0) {
			// The handle is copied before stopPlayAudio below zeroes the field.
			final int callback = _luaPlayFinishCallback;
			_cocosActivity.runOnGLThread(new Runnable() {
			    @Override
			    public void run() {
			        // This code will run on the OpenGL thread  
			    	RecDelegate.onPlayFinishCallbcak(callback);
			    }
			});
		}
		// Frees the finished player so getPlayingRecRestTime returns 0 and playback can start
		// again.
		stopPlayAudio();
	}
	
	public static native void onRecFinishCallbcak(int callback, int duration);
	public static native void onPlayFinishCallbcak(int callback);
}
