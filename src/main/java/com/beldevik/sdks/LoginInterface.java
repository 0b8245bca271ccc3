/*
 * Runs the UC SDK login on the UI thread and reports success to Lua. sdkLogin marks SDKController
 * as logging in, which LuaInterface.callLogin checks to ignore repeat calls, then posts the login.
 * On code 0 the callback reads the session id, reports kLogin success, and creates and shows the
 * float button. On -10 it re-runs InitInterface.sdkInit. The in-progress flag is cleared after
 * every callback, whatever the code. With gameAccountEnable false, the two-argument login overload
 * is called.
 */
package com.beldevik.sdks;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginInterface {

    private static LoginInterface sInstance = null;
    private Activity mActivity;

    public static LoginInterface getInstance() {
        if (null == sInstance) {
            sInstance = new LoginInterface();
        }
        return sInstance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * init must have stored the activity; the flag is set before posting, so it is already on when
     * this method returns.
     */
    public void sdkLogin() {
    	SDKController.getInstance().setIsCallingLogin(true);
    	mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
                boolean gameAccountEnable = false;
                String gameAccountTitle = "";
                try {
                    // 创建登录监听器
                    UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg) {
                            Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);

                            if (code == 0) {
                                /*
                                 * 登录接口(UCGameSDK.login())成功后, UC SDK
								 * 会为游戏应用记录一个会话标记。 标记值为SID
								 */

                                // SUCCESS 表示当前会话有效
                                String sid = UCGameSDK.defaultSDK().getSid();
                                Log.d("UCGameSDK", "token=" + sid);
                                List<NameValuePair> params = new ArrayList<NameValuePair>();
                                params.add(new BasicNameValuePair("token", sid));
                                String resultStr = "";
                                // Success is reported with an empty result string; the sid is only
                                // logged.
                                SDKCallback.getInstance().luaCallback(BaseSDKConfig.InterfaceType.kLogin,
                                        BaseSDKConfig.StatusType.kStatusSucc, resultStr);
                                // The button is created before it is shown.
                                UserInterface.getInstance().ucSdkCreateFloatButton();
                                UserInterface.getInstance().ucSdkShowFloatButton();
                            }

                            if (code == -10) {
                                //游戏业务里登录切换账户时要处理的东西--begin
                                InitInterface.getInstance().sdkInit();
                                Log.e("UCSDK", "login fail...");
                                //游戏业务里登录切换账户时要处理的东西--end
                            }
                            // Cleared for every code, so LuaInterface.callLogin accepts the next
                            // request.
                            SDKController.getInstance().setIsCallingLogin(false);
                        }
                    };

                    // 此处用于判断是否调用内置登录UI
                    if (gameAccountEnable) {
                        IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
                            @Override
                            public GameUserLoginResult process(String username, String password) {
                                GameUserLoginResult galr = new GameUserLoginResult();
								/*
								 * 当开启SDK内置登录UI返回时将回调此接口，游戏通过此接口将用户名密码发送到游戏服务器，并获取当前登录的SID返回。
								 * 当游戏开发商取得SID后需要将其设置到 galr中。以便返回给SDK
								 */
                                String sid = verifyGameUser(username, password);
                                // A non-null, non-empty sid gives login result 0 with that sid;
                                // anything else gives -201 and an empty sid.
                                if (sid != null && !sid.equals("")
                                        && sid.length() > 0) {
                                    galr.setLoginResult(0);
                                    galr.setSid(sid);
                                } else {

                                    galr.setLoginResult(-201); // 此处请填入游戏服务器的错误码：
                                    galr.setSid("");
                                }
                                return galr;
                            }
                        };
                        UCGameSDK.defaultSDK().login(mActivity, loginCallbackListener, gameUserLoginHook, gameAccountTitle);
                    } else {
                        UCGameSDK.defaultSDK().login(mActivity, loginCallbackListener);
                    }
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
			}
    	});

    }

    /**
     * Returns a non-empty sid only when username equals password; e.g. "a","a" gives a sid and
     * result 0, while "a","b" gives "" and -201.
     */
    private String verifyGameUser(String username, String password) {
        String sid = "";
        if (username.equals(password)) {
            sid = "YOUR_TEST_SID";
        }
        return sid;
    }

}
