/*
 * Sets up the UC game SDK and reacts to its logout notifications. init must store the activity
 * before sdkInit, which passes it to initSDK. sdkInit first registers the logout listener, then
 * builds GameParamInfo from SDKConfig, sets landscape orientation and the widget login UI, and
 * calls initSDK. On code 0 it sets mLoginSucc and reports kInit success to Lua; every other code
 * is only logged. Logout codes route to a re-init, a new login or a logout through the other
 * interface singletons.
 */
package com.beldevik.sdks;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

public class InitInterface {

    private static InitInterface sInstance = null;
    private Activity mActivity;
    /**
     * Set to true only when initSDK reports code 0; nothing here sets it back to false.
     */
    public boolean mLoginSucc = false;

    public static InitInterface getInstance() {
        if (null == sInstance) {
            sInstance = new InitInterface();
        }
        return sInstance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void sdkInit() {

        try {
            // Status codes handled: -10 re-runs sdkInit, -11 logs in again, 0 removes the float
            // button and then logs in, -2 logs out; any other code is only logged.
            UCGameSDK.defaultSDK().setLogoutNotifyListener(
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(int statuscode, String msg) {
                            String s = "游戏接收到用户退出通知。" + msg + statuscode;
                            Log.e("UCGameSDK", s);
                            
							/*切换账户成功在初始化接口设置监听获取statuscode值为-10*/
                            if (statuscode == -10) {
                                // The re-run registers this listener again and calls initSDK
                                // again.
                                InitInterface.this.sdkInit();
                            }

							/*切换账户*/
                            if (statuscode == -11) {
                                LoginInterface.getInstance().sdkLogin();
                            }
                            
							/*游戏退出成功在初始化接口设置监听获取statuscode值为0*/
                            if (statuscode == 0) {
                                UserInterface.getInstance().ucSdkDestoryFloatButton();
                                LoginInterface.getInstance().sdkLogin();
                            }
                            if (statuscode == -2) {
                                LogoutInterface.getInstance().sdkLogout();
                            }
                        }
                    }
            );
        } catch (UCCallbackListenerNullException e) {
        }

        try {
            GameParamInfo gpi = new GameParamInfo();// 此类使游戏开发商明确指定参与 SDK 功能
            gpi.setCpId(SDKConfig.cpId);// 游戏开发商在 UC 开放平台的 ID，必须整形
            gpi.setGameId(SDKConfig.gameId);// 游戏在 UC
            // 开放平台的数字 ID，此 ID 非游戏包名称ID，必须为整型
            gpi.setServerId(SDKConfig.serverId);// 游戏服务器的分区 ID，若游戏没有分区或不需要，传-1，必须整形
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));// 是否使用引导和充值界面
            UCGameSDK.defaultSDK().setOrientation(
                    // UCOrientation.LANDSCAPE_RIGHT为向右旋转横屏
                    // UCOrientation.LANDSCAPE_LEFT 为向左旋转横屏
                    UCOrientation.LANDSCAPE);

            // Login uses the SDK's widget login UI.
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

            // code:该方法执行结果
            UCGameSDK.defaultSDK().initSDK(mActivity, UCLogLevel.DEBUG,
                    SDKConfig.debugMode, gpi,
                    new UCCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg) {
                            Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:"
                                    + msg + ",code:" + code + ",debug:" + SDKConfig.debugMode + "\n");
                            // Only code 0 is handled, so a failed init sends no callback to Lua.
                            switch (code) {
                                case 0:
                                    mLoginSucc = true;
                                    SDKCallback.getInstance().luaCallback(BaseSDKConfig.InterfaceType.kInit,
                                            BaseSDKConfig.StatusType.kStatusSucc, "");
       
                                    break;
                            }
                        }
                    });
        } catch (UCCallbackListenerNullException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

}
