/*
 * Launches AppActivity through GameTestCase, then checks that the map frame sits under the GL view
 * in the content layout and that the UC handlers are installed in SDKManager.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.beldevik.lbs.LBSDelegate;
import com.beldevik.sdks.LuaSdksApi;
import com.beldevik.sdks.SDKManager;
import com.brirelia.sdks.concretes.UCLoginer;
import com.brirelia.sdks.concretes.UCLogouter;
import com.brirelia.sdks.concretes.UCMainHandler;
import com.brirelia.sdks.concretes.UCPayer;

import org.junit.Test;

public class AppActivityTest extends GameTestCase {

    @Test
    public void launchJoinsEveryPart() {
        // The GL view's parent is the content layout. The map frame at index 0 is drawn first, so
        // the GL view at index 1 lies over it.
        ViewGroup content = (ViewGroup) activity.getGLSurfaceView().getParent();
        assertEquals(LBSDelegate.MAIN_FRAME_LAYOUT_ID, content.getChildAt(0).getId());
        assertSame(activity.getGLSurfaceView(), content.getChildAt(1));

        // Platform "uc" goes with one UC class for each of the four SDKManager roles.
        assertEquals("uc", LuaSdksApi.getPlatform());
        SDKManager manager = SDKManager.getInstance();
        assertTrue(manager.getMainHandler() instanceof UCMainHandler);
        assertTrue(manager.getLoginer() instanceof UCLoginer);
        assertTrue(manager.getPayer() instanceof UCPayer);
        assertTrue(manager.getLogouter() instanceof UCLogouter);
        // Only prints a summary to the test log; no assertion depends on it.
        System.out.println("AppActivity started: map frame " + content.getChildAt(0).getId()
                + " under the GL view, platform " + LuaSdksApi.getPlatform()
                + ", SDK handlers " + manager.getMainHandler().getClass().getSimpleName() + ", "
                + manager.getLoginer().getClass().getSimpleName() + ", "
                + manager.getPayer().getClass().getSimpleName() + ", "
                + manager.getLogouter().getClass().getSimpleName());
    }
}
