/*
 * Tests RecDelegate's voice recording and playback with shadowed MediaRecorder and MediaPlayer. A
 * recording starts with beginAudioRec and ends with finishAudioRec. The duration passed in is
 * expected back on onRecFinishCallbcak with the begin call's id. Cancelled or failed recordings
 * must delete the file and call nothing. Playback tests register a 5000 ms media item for the path
 * and follow the remaining time and the completion callback.
 */
package com.beldevik.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaRecorder;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

public class RecDelegateTest extends GameTestCase {

    @Test
    public void recordingReportsItsDurationAndIgnoresASecondBegin() {
        RecDelegate rec = RecDelegate.getInstance();
        String path = new File(activity.getCacheDir(), "voice.amr").getPath();
        rec.beginAudioRec(path, 5);
        // A second begin while recording is ignored, so the callback keeps id 5 and no call with
        // id 6 appears.
        rec.beginAudioRec(new File(activity.getCacheDir(), "other.amr").getPath(), 6);
        // The duration given here is passed through as the reported 3200.
        rec.finishAudioRec(3200, false);
        idle();
        assertEquals(Arrays.asList("onRecFinishCallbcak(5, 3200)"), engineCalls("onRecFinishCallbcak"));
    }

    @Test
    public void cancelledRecordingDeletesTheFileAndCallsNothing() throws Exception {
        RecDelegate rec = RecDelegate.getInstance();
        File file = new File(activity.getCacheDir(), "voice.amr");
        rec.beginAudioRec(file.getPath(), 5);
        assertTrue(file.createNewFile()); // what the recorder writes
        // True cancels: the file is removed and no callback follows.
        rec.finishAudioRec(3200, true);
        idle();
        assertFalse(file.exists());
        assertEquals(Collections.emptyList(), engineCalls("onRecFinishCallbcak"));
    }

    @Implements(MediaRecorder.class)
    public static class ShadowSilentMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            throw new RuntimeException("stop failed: no audio was captured");
        }
    }

    @Test
    @Config(shadows = ShadowSilentMediaRecorder.class)
    public void aRecordingThatCapturedNothingIsDropped() throws Exception {
        RecDelegate rec = RecDelegate.getInstance();
        File file = new File(activity.getCacheDir(), "voice.amr");
        rec.beginAudioRec(file.getPath(), 5);
        assertTrue(file.createNewFile()); // what the recorder writes
        // An 80 ms recording whose stop fails is dropped: the file is deleted and no callback is
        // sent.
        rec.finishAudioRec(80, false);
        idle();
        assertFalse(file.exists());
        assertEquals(Collections.emptyList(), engineCalls("onRecFinishCallbcak"));
    }

    @Test
    public void playbackReportsRestTimeAndCompletion() {
        String path = new File(activity.getCacheDir(), "voice.amr").getPath();
        // Registers a 5000 ms duration for this path so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecDelegate rec = RecDelegate.getInstance();
        rec.playAudioRec(path, 9);
        idleFor(1200);
        // Remaining time is duration minus position: 5000 - 1200 = 3800 ms.
        assertEquals(3800, rec.getPlayingRecRestTime());
        idleFor(4000);
        assertEquals(Arrays.asList("onPlayFinishCallbcak(9)"), engineCalls("onPlayFinishCallbcak"));
        // Once playback completes, the callback carries the play call's id 9 and the remaining
        // time reads 0.
        assertEquals(0, rec.getPlayingRecRestTime());
    }

    @Test
    public void stoppedPlaybackDropsItsCallback() {
        String path = new File(activity.getCacheDir(), "voice.amr").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecDelegate rec = RecDelegate.getInstance();
        rec.playAudioRec(path, 9);
        idleFor(1000);
        // Stopping before the end must cancel the completion callback, even 6000 ms later, past
        // the 5000 ms length.
        rec.stopPlayAudio();
        idleFor(6000);
        assertEquals(Collections.emptyList(), engineCalls("onPlayFinishCallbcak"));
    }
}
