/*
 * Runs the UC game SDK login on the UI thread and reports the outcome through the shared manager.
 * login raises the manager's calling-login flag and builds a listener before calling the SDK. The
 * listener clears the flag for any code it receives, and the catch clears it if the SDK rejects
 * the listener. On code 0 the listener sends the platform and SDK sid to the LOGIN callback, then
 * has the main handler, cast to UCMainHandler, create and show the float button. submitData copies
 * role fields from game JSON into the manager and the SDK.
 */
package com.brirelia.sdks.concretes;

import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.beldevik.sdks.SDKCallbackType;
import com.beldevik.sdks.interf.AbstractSdkLoginer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UCLoginer extends AbstractSdkLoginer {
	@Override
	public void login() {
		// The flag is raised before the work is posted, so it is already set when login() returns.
		_manager.setIsCallingLogin(true);
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					boolean gameAccountEnable = false;
					String gameAccountTitle = "";

					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
							if (code == 0) {
								String sid = UCGameSDK.defaultSDK().getSid();
								// context is a list of JSON members without enclosing braces, for
								// example "platform":"p","sid":"s". The LOGIN callback receives it in
								// that form.
								String context = "\"platform\":\"" + _manager.getPlatform() + "\"" + ",\"sid\":\"" + sid + "\"";
								Log.d("UCGameSDK", "context=" + context);
								_manager.executeCallback(SDKCallbackType.LOGIN, context);
								((UCMainHandler) _manager.getMainHandler()).ucSdkCreateFloatButton();
								((UCMainHandler) _manager.getMainHandler()).ucSdkShowFloatButton();
							}
							// On -10 the SDK is initialised again through the main handler, and no
							// new login is started here.
							if (code == -10) {
								_manager.getMainHandler().init();
								Log.e("UCSDK", "login fail...");
							}
							// Code -600 reaches Lua as the EXIT_LOGIN callback with an empty payload.
							if (code == -600) {
								callLuaCallback(SDKCallbackType.EXIT_LOGIN, "");
							}
							// This runs for every code, including unhandled ones, so the flag
							// never stays set after a callback.
							_manager.setIsCallingLogin(false);
						}
					};

					if (gameAccountEnable) {
						// 调用带游戏账户登录功能的接口
						IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
							@Override
							public GameUserLoginResult process(String userName, String passWord) {
								GameUserLoginResult galr = new GameUserLoginResult();
								String sid = verifyGameUser(userName, passWord);
								if (sid != null && !sid.equals("") && sid.length() > 0) {
									galr.setLoginResult(0);
									galr.setSid(sid);
								} else {
									galr.setLoginResult(-201); // 自定义登录错误
																// 返回code值为负数
									galr.setSid("");
								}
								return galr;
							}
						};
						UCGameSDK.defaultSDK().login(_activity, loginCallbackListener, gameUserLoginHook, gameAccountTitle);
					} else {
						// 调用普通登录接口
						UCGameSDK.defaultSDK().login(_activity, loginCallbackListener);
					}
				} catch (UCCallbackListenerNullException e) {
					_manager.setIsCallingLogin(false);
					e.printStackTrace();
				}
			}
		});
	}

	// 调用CP游戏本地登录，登录成功情况下，返回一个sid值供初始化时使用
	private String verifyGameUser(String username, String password) {
		String sid = "";
		// username与password相同时，默认验证成功返回0c3b8357-2b24-4b2f-97d9-c14ff687bd6d113550作为sid
		if (username.equals(password)) {
			sid = "0c3b8357-2b24-4b2f-97d9-c14ff687bd6d113550";
		} else {
			sid = "";
		}
		return sid;
	}

	@Override
	public void submitData(String jsonData) {
		try {
			JSONTokener jsonParser = new JSONTokener(jsonData);
			/**
			 * 此处jsonObj为你游戏客户端传递过来的json数据
			 */
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			// Each getString throws JSONException when its key is absent. All six are read before
			// any setter, so a missing key leaves both the manager and the SDK unchanged.
			String roleId = jsonObj.getString("roleId");
			String roleName = jsonObj.getString("roleName");
			String roleLevel = jsonObj.getString("roleLevel");
			String roleCTime = jsonObj.getString("roleCTime");
			String zoneId = jsonObj.getString("zoneId");
			String zoneName = jsonObj.getString("zoneName");

			_manager.setRoleId(roleId);
			_manager.setRoleName(roleName);
			_manager.setRoleLevel(roleLevel);
			_manager.setRoleCTime(roleCTime);
			_manager.setZoneId(zoneId);
			_manager.setZoneName(zoneName);

			// The SDK receives the same six values as its loginGameRole extend data.
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", roleLevel);
			jsonExData.put("roleCTime", roleCTime);
			jsonExData.put("zoneId", zoneId);
			jsonExData.put("zoneName", zoneName);

			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
		} catch (JSONException e) {
		}
	}


}
