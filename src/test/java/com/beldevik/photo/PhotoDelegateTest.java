package com.beldevik.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class PhotoDelegateTest extends GameTestCase {

    private File head;

    /**
     * Requires external storage to be a writable directory before any test runs; head is the
     * target path inside the app's files directory.
     */
    @Before
    public void useStorage() {
        File external = Environment.getExternalStorageDirectory();
        assertTrue(external.isDirectory() || external.mkdirs());
        assertTrue(external.canWrite());
        head = new File(activity.getFilesDir(), "head.jpg");
    }

    private ArrayList<View> buttons(String text) {
        idle();
        ArrayList<View> found = new ArrayList<View>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text search can match views that are not buttons, so those are dropped.
        found.removeIf(v -> !(v instanceof Button));
        return found;
    }

    private void click(String text) {
        ArrayList<View> found = buttons(text);
        // Exactly one matching button is required, so a duplicated sheet fails here.
        assertEquals(1, found.size());
        found.get(0).performClick();
        idle();
    }

    private IntentForResult nextStarted(String action) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        return started;
    }

    private static File output(IntentForResult started, String content) throws Exception {
        Uri uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Uses the Uri's path directly, so EXTRA_OUTPUT is expected to be a file Uri.
        File file = new File(uri.getPath());
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void cameraPhotoIsCroppedIntoHeadPathAndReportedOnce() throws Exception {
        PhotoDelegate.getInstance().showActionSheet(head.getPath(), 120, 120, 7);
        click("照相机");
        IntentForResult camera = nextStarted(MediaStore.ACTION_IMAGE_CAPTURE);
        File shot = output(camera, "shot");
        // The camera returns OK with no data intent, so the delegate must rely on the output file
        // it asked for.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The crop's input is the shot file, and outputX/outputY carry the width and height given
        // to showActionSheet.
        IntentForResult crop = nextStarted("com.android.camera.action.CROP");
        assertEquals(Uri.fromFile(shot), crop.intent.getData());
        assertEquals(120, crop.intent.getIntExtra("outputX", 0));
        assertEquals(120, crop.intent.getIntExtra("outputY", 0));
        File cropped = output(crop, "cropped");
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();

        // The crop's output bytes end up at the head path, and both the shot and the crop's own
        // output file are deleted.
        assertEquals("cropped", new String(Files.readAllBytes(head.toPath()), StandardCharsets.UTF_8));
        assertFalse(shot.exists());
        assertFalse(cropped.exists());
        assertEquals(Collections.singletonList("onTakePhotoFinish(7)"), engineCalls("onTakePhotoFinish"));
    }

    @Test
    public void albumPickIsHandedToTheCrop() {
        PhotoDelegate.getInstance().showActionSheet(head.getPath(), 120, 120, 8);
        click("本地相簿");
        IntentForResult album = nextStarted(Intent.ACTION_GET_CONTENT);
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // An album result carries the picked image as its data Uri, which the crop must receive
        // unchanged.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult crop = nextStarted("com.android.camera.action.CROP");
        assertEquals(picked, crop.intent.getData());
    }

    @Test
    public void cancelsLeaveNoFileNorCallbackAndASecondShowIsIgnored() throws Exception {
        Files.write(head.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        PhotoDelegate photo = PhotoDelegate.getInstance();
        photo.showActionSheet(head.getPath(), 120, 120, 9);
        // A second show while the sheet is open is ignored, so a single cancel button is expected.
        photo.showActionSheet(head.getPath(), 120, 120, 10);
        assertEquals(1, buttons("取消").size());
        click("取消");
        // Cancelling closes the sheet and starts nothing.
        assertTrue(buttons("照相机").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        photo.showActionSheet(head.getPath(), 120, 120, 9);
        click("照相机");
        IntentForResult camera = nextStarted(MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        idle();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The head file written at the start does not survive a cancelled shot, and no crop or
        // callback follows.
        assertFalse(head.exists());
        assertEquals(Collections.emptyList(), engineCalls("onTakePhotoFinish"));
    }
}
