/*
 * Stand-in for the cocos2d-x GL view (org.cocos2dx.lib): draws nothing and records each touch
 * handed to onTouchEvent in the engine record.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Cocos2dxHelper.record("onTouchEvent", event.getActionMasked(), event.getX(), event.getY());
        return true;
    }
}
