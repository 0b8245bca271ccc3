/*
 * Builds the game's native side when the activity is created. The shared manager and its network
 * listener start first. The map, photo and recording delegates follow. Last comes the Lua-facing
 * SDK layer, bound to the "uc" handlers. Of the lifecycle callbacks, only the map delegate gets
 * pause, resume and destroy, each after the superclass call.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.beldevik.MainManager;
import com.beldevik.lbs.LBSDelegate;
import com.beldevik.photo.PhotoDelegate;
import com.beldevik.rec.RecDelegate;
import com.beldevik.sdks.LuaInterface;
import com.beldevik.sdks.LuaSdksApi;
import com.beldevik.sdks.SDKController;
import com.brirelia.lbs.LBSAMapImp;
import com.brirelia.lbs.gps.LBSAMapGpsOperator;
import com.brirelia.sdks.concretes.UCLoginer;
import com.brirelia.sdks.concretes.UCLogouter;
import com.brirelia.sdks.concretes.UCMainHandler;
import com.brirelia.sdks.concretes.UCPayer;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: creates and joins every Android part that the Lua and C++ sides call.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainManager.getInstance().setup(this);
        MainManager.getInstance().startNetworkListener();

        // The map lies beneath the GL view, which draws the game's UI over it.
        FrameLayout mapFrameLayout = new FrameLayout(this);
        // Inserting at index 0 is what puts the map below the GL view; appending would draw the
        // map over the game.
        mFrameLayout.addView(mapFrameLayout, 0);
        LBSDelegate.getInstance().setMapFrameLayout(mapFrameLayout);
        // The map and GPS implementations are handed in here rather than chosen by the delegate,
        // and the GL view is given after setup.
        LBSDelegate.getInstance().setup(this, new LBSAMapImp(), new LBSAMapGpsOperator());
        LBSDelegate.getInstance().setCocosGLView(mGLSurfaceView);

        PhotoDelegate.getInstance().setup(this);
        RecDelegate.getInstance().setup(this);

        // The platform name must match the one set on SDKController below; the Lua tests expect
        // getSDKPlatform to report "uc".
        LuaSdksApi.setup(this, "uc", new UCMainHandler(), new UCLoginer(), new UCPayer(), new UCLogouter());

        // SDKController is initialised after LuaInterface is set up, and its platform is set only
        // after init.
        LuaInterface.setup(this);
        SDKController.getInstance().init(this);
        SDKController.getInstance().setSDKPlatform("uc");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LBSDelegate.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LBSDelegate.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LBSDelegate.getInstance().destroy();
    }
}
