/*
 * Singleton wrapping UC SDK user features: creating, showing and destroying the float button,
 * exiting the SDK, and submitting the player's role data. init stores the activity that the float
 * button and exit calls pass, so it must run first. The float button methods post onto the UI
 * thread, while sdkExit and sdkSubmitData call the SDK on the caller's thread. sdkSubmitData also
 * copies the player fields into SDKController, where PayInterface later reads them. The push and
 * local-message methods have empty bodies.
 */
package com.beldevik.sdks;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 用户相关sdk接口
 */
public class UserInterface {
	
	private static UserInterface sInstance = null;
	private Activity mActivity;
	/**
	 * This value starts as an empty string and is only stored and returned, so getPushMessages
	 * returns null only if null was set.
	 */
	private String mPushMessages = "";
	/**
	 * 获取UserInterface实例
	 */
    public static UserInterface getInstance() {
    	if (sInstance == null) sInstance = new UserInterface();

    	return sInstance;
    }
    
    /**
     * 保存Activity
     * 
     */
	public void init(Activity activity){
		mActivity = activity;
     }
	
	public void setPushMessages(String msgs){
		this.mPushMessages = msgs;
	}
	
	public String getPushMessages(){
		return this.mPushMessages;
	}
	
	public void registerPush(boolean debugMode, String gameUserId) {
	}
	
	public void unregisterPush() {
	}
	
	private void addLocalMessage(String content,String date,String hour,String min){
	}
	
	public void parseLocalMessages() {
	}
	
	/**
	 * 创建虚拟悬浮按钮
	 */
	public void ucSdkCreateFloatButton() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(mActivity,
						new UCCallbackListener<String>() {
							@Override
							public void callback(int statuscode, String data) {
								Log.d("SelectServerActivity`floatButton Callback", "statusCode == "+ statuscode + "  data == " + data);
							}
						});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 显示虚拟悬浮按钮
	 */
	public void ucSdkShowFloatButton() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(
							mActivity, 0, 50, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 销毁虚拟悬浮按钮  
	 */
	public void ucSdkDestoryFloatButton() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(mActivity);
			}
		});
	}
	
	/**
	 * 退出sdk
	 */
	public void sdkExit() {
		// 调用SDK内部退出的方法
		UCGameSDK.defaultSDK().exitSDK(mActivity,new UCCallbackListener<String>() {
					public void callback(int code, String msg) {
						// The exit callback branches on two codes. -703 sends "back" to Lua
						// through the pay callback slot with success status, -702 removes the
						// float button and ends the process, and any other code does nothing.
						if (-703 == code) {
							String resultStr = "back";
							// 回调给lua
							SDKCallback.getInstance().luaCallback(BaseSDKConfig.InterfaceType.kPay,
									BaseSDKConfig.StatusType.kStatusSucc, resultStr);
						} else if (-702 == code) {// 退出游戏
							ucSdkDestoryFloatButton();
							System.exit(0);
						}
					}
				});
	}
	
	/**
	 * 提交用户信息
	 * @param jsonData
	 */
	public void sdkSubmitData(String jsonData) {
		try {
			JSONTokener jsonParser = new JSONTokener(jsonData);
			JSONObject userInfo = (JSONObject) jsonParser.nextValue();
			// All five keys are read before any setter runs, so a missing key throws JSONException
			// and leaves the SDKController fields unchanged instead of half updated.
			String userid = userInfo.getString("userID");
			String userName = userInfo.getString("userName");
			String userLevel = userInfo.getString("userLevel");
			String zoneId = userInfo.getString("zoneID");
			String zoneName = userInfo.getString("zoneName");
			
			// 保存该角色的userId,userName,playerLevel,zoneId以及zoneName
			SDKController.getInstance().setUserid(userid);
			SDKController.getInstance().setUserName(userName);
			SDKController.getInstance().setUserLevel(userLevel);
			SDKController.getInstance().setZoneId(zoneId);
			SDKController.getInstance().setZoneName(zoneName);
			// 调用SDK接口，向服务器提交玩家数据
			JSONObject jsonExData = new JSONObject();
			// Keys are renamed for the SDK: userID becomes roleId, userName becomes roleName and
			// userLevel becomes roleLevel, while zoneID becomes zoneId.
			jsonExData.put("roleId", userid);
			jsonExData.put("roleName", userName);
			jsonExData.put("roleLevel", userLevel);
			jsonExData.put("zoneId", zoneId);
			jsonExData.put("zoneName", zoneName);
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",jsonExData);
		} catch (JSONException e) {

		}
	}

}
