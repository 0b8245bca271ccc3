/*
 * Checks that a started SoundThread plays queued SoundItems on its SoundPool in order, each with
 * its own volumes, priority, loop and rate, and that the thread ends at a stop item so that
 * nothing queued after it plays.
 */
package org.cocos2dx.lib.soundthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.List;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class SoundThreadTest extends GameTestCase {

    /**
     * The values 0.5, 0.25, 2 and 1.5 are distinct, so each setting can be matched in the recorded
     * playback.
     */
    private static SoundItem item(SoundThread thread, int soundId, boolean loop) {
        SoundItem item = new SoundItem(soundId, thread);
        item.setLeftVolumn(0.5f);
        item.setRightVolumn(0.25f);
        item.setPriority(2);
        item.setRate(1.5f);
        item.setIsLoop(loop);
        return item;
    }

    @Test
    public void queuedItemsPlayWithTheirSettingsUntilAStopItem() throws Exception {
        SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        int once = pool.load("once.ogg", 1);
        int looped = pool.load("looped.ogg", 1);
        int late = pool.load("late.ogg", 1);
        SoundThread thread = new SoundThread(pool);
        thread.start();
        item(thread, once, false).play();
        item(thread, looped, true).play();
        // A stop item carries sound id 0 and only setIsStop(true).
        SoundItem stop = new SoundItem(0, thread);
        stop.setIsStop(true);
        stop.play();
        item(thread, late, false).play();
        // Waits at most 5 s; the thread must have ended on its own at the stop item.
        thread.join(5000);

        assertFalse(thread.isAlive());
        assertTrue(thread.isStop());
        ShadowSoundPool shadow = shadowOf(pool);
        assertEquals(List.of(new ShadowSoundPool.Playback(once, 0.5f, 0.25f, 2, 0, 1.5f)),
                shadow.getPathPlaybacks("once.ogg"));
        // A looped item is recorded with loop -1 (repeat forever), and the one-shot item above
        // with 0.
        assertEquals(List.of(new ShadowSoundPool.Playback(looped, 0.5f, 0.25f, 2, -1, 1.5f)),
                shadow.getPathPlaybacks("looped.ogg"));
        assertFalse(shadow.wasPathPlayed("late.ogg"));
    }
}
