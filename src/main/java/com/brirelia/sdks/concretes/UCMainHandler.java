/*
 * Initialises the UC game SDK and handles its session-wide events for the other UC classes. init
 * registers a logout-notify listener, then builds GameParamInfo from the static ids and starts the
 * SDK in landscape, widget-login mode. A code 0 result sets mLoginSucc and fires the INIT
 * callback. The logout listener, UCLoginer and UCPayer all call init again on code -10, so init
 * may run more than once. The float-button helpers post their SDK calls to the UI thread, while
 * exit ends the process on code -702.
 */
package com.brirelia.sdks.concretes;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.beldevik.sdks.SDKCallbackType;
import com.beldevik.sdks.interf.AbstractSdkMainHandler;

public class UCMainHandler extends AbstractSdkMainHandler {

	public static final boolean DEBUG_MODE = false;
	public boolean mLoginSucc = false;

	/**
	 * These static ids are copied into a new GameParamInfo on every init call.
	 */
	public static int gameId = 551172; // 游戏ID，UC核发 (注意：必须使用一个大于0的整型值，否则会出现参数错误)
	public static int cpId = 73653; // 游戏的渠道ID，UC核发 (注意：必须使用一个大于0的整型值，否则会出现参数错误)
	public static int serverId = 0; // 默认为零

	@Override
	public void init() {


		// 设置登出通知监听
		try {
			// Each init call registers a new listener here, before initSDK runs.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {

				@Override
				public void callback(int statuscode, String msg) {
					String s = "游戏接收到用户退出通知。" + msg + statuscode;
					Log.e("UCGameSDK", s);
					// Code -10 re-runs init, and -11 starts a new login. Code 0 removes the float
					// button, then logs in again. Code -2 goes through the logouter, and any other
					// code is only logged.
					if (statuscode == -10) {
						init();
					}
					if (statuscode == -11) {
						_manager.getLoginer().login();
					}

					if (statuscode == 0) {
						ucSdkDestoryFloatButton();
						_manager.getLoginer().login();
					}
					// 建议收到此类消息时，请CP游戏走一遍下线流程，告知用户重新登录
					if (statuscode == -2) {
						_manager.getLogouter().logout();
					}
				}
			});
		} catch (UCCallbackListenerNullException e1) {
		}



		/**
		 * **** 以下是初始化 **********************
		 ***********************************************/
		try {

			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(cpId);
			gpi.setGameId(gameId);
			gpi.setServerId(serverId);
			// 关闭SDK提供的游戏账户功能
			final boolean gameAccountEnable = false;
			// Because gameAccountEnable is false, the first FeatureSwitch argument is true.
			gpi.setFeatureSwitch(new FeatureSwitch(!gameAccountEnable, false));

			// 使UCGameSDK感知到正确的Activity方向
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);// WIDGET:聚合模式

			UCGameSDK.defaultSDK().initSDK(_activity, UCLogLevel.DEBUG, DEBUG_MODE, gpi, new UCCallbackListener<String>() {

				@Override
				public void callback(int code, String msg) {
					Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug:" + DEBUG_MODE + "\n");
					switch (code) {
					case 0:
						// The flag marks a successful SDK init, not a user login. Any other code
						// leaves it unchanged and skips INIT.
						mLoginSucc = true;
						_manager.executeCallback(SDKCallbackType.INIT, "");
						break;
					default:
						break;
					}
				}
			});

		} catch (UCCallbackListenerNullException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getPlatformVersion()
	{
		return null;
	}

	/**
	 * UCLoginer calls this after a successful login and right before ucSdkShowFloatButton. Both
	 * post their work through runOnUiThread in that order.
	 */
	public void ucSdkCreateFloatButton() {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				try {
					UCGameSDK.defaultSDK().createFloatButton(_activity, new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String data) {
							Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode
									+ "  data == " + data);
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

	public void ucSdkShowFloatButton() {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// showFloatButton 参数：
				// 第一个参数是Activity
				// 第二个参数为x坐标
				// 第三个参数为y坐标
				// 第四个参数表示 是否悬浮窗口是一个隐藏式的入口，即贴边留一个边在屏幕边缘
				try {
					UCGameSDK.defaultSDK().showFloatButton(_activity, 0.0, 50.0, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void ucSdkDestoryFloatButton() {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(_activity);
			}
		});
	}
	
	@Override
	public void exit() {
		// Only code -702 destroys the float button and calls System.exit(0). Any other code leaves
		// the game running.
		UCGameSDK.defaultSDK().exitSDK(_activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				// 游戏退出的动作
				if (-702 == code) {
					ucSdkDestoryFloatButton();
					System.exit(0);
				}
			}
		});
	}
	


	
}
