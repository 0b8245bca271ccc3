/*
 * Singleton holding the player's user and zone data, the platform name and the SDK server
 * addresses, shared by the UC interface classes. init stores the activity and passes it to the
 * five interface singletons, so it must run before they make SDK calls. The setters are plain
 * assignments with no checks. UserInterface.sdkSubmitData writes the user and zone fields, and
 * PayInterface later reads them together with the pay address when it builds an order. The last
 * methods forward lifecycle events to InitInterface or UserInterface.
 */
package com.beldevik.sdks;

import android.app.Activity;

public class SDKController {


	private String mUserid;//用户id
	private String mUserName;//用户名字
	private String mUserLevel;//用户等级
	
	private String mZoneId;//区服id
	private String mZoneName;//区服名字
	
	private Activity mActivity;
	/**
	 * This flag is only stored and returned; the login check in LuaSdksApi reads SDKManager's
	 * flag, not this one.
	 */
	private boolean mIsCallingLogin = false;//是否正在调用登录
	
	public String getUserid() {
		return mUserid;
	}

	public void setUserid(String userid) {
		this.mUserid = userid;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String userName) {
		this.mUserName = userName;
	}

	public String getUserLevel() {
		return mUserLevel;
	}

	public void setUserLevel(String userLevel) {
		this.mUserLevel = userLevel;
	}

	public String getZoneId() {
		return mZoneId;
	}

	public void setZoneId(String zoneId) {
		this.mZoneId = zoneId;
	}

	public String getZoneName() {
		return mZoneName;
	}

	public void setZoneName(String zoneName) {
		this.mZoneName = zoneName;
	}
	
	public boolean getIsCallingLogin() {
		return mIsCallingLogin;
	}

	public void setIsCallingLogin(boolean islogin) {
		this.mIsCallingLogin = islogin;
	}
	
	private static SDKController sInstance = null;
	/**
	 * 获取sdk Instance
	 */
	public static SDKController getInstance() {
		if (sInstance == null)
			sInstance = new SDKController();

		return sInstance;
	}
	
	/**
     * 初始化SDK控制器
     * 
     */
	public void init(Activity activity){
		mActivity = activity;
		
		InitInterface.getInstance().init(mActivity);
		LoginInterface.getInstance().init(mActivity);
		LogoutInterface.getInstance().init(mActivity);
		UserInterface.getInstance().init(mActivity);
		PayInterface.getInstance().init(mActivity);
     }
	
	private String mPlatform;
	public void setSDKPlatform(String platform){
		mPlatform = platform;
	}
	
	/**
	 * 获取平台信息
	 */
	public String getSDKPlatform(){
		return mPlatform;
	}
	
	private String mSDKAddr;
	/**
	 * 设置sdk的url
	 */
	public void setSDKAddr(String addr){
		mSDKAddr = addr;
	}
	
	/**
	 * 获取sdk的url地址
	 */
	public String getSDKAddr(){
		return mSDKAddr;
	}
	

	private String mSDKLoginAddr;
	/**
	 * 获取sdk的登陆url地址
	 */
	public String getSDKLoginAddr(){
		return mSDKLoginAddr;
	}
	
	/**
	 * 设置sdk的登陆url
	 */
	public void setSDKLoginAddr(String addr){
		mSDKLoginAddr = addr;
	}
	
	private String mSDKPayAddr;
	/**
	 * 获取sdk的支付url地址
	 */
	public String getSDKPayAddr(){
		return mSDKPayAddr;
	}
	
	/**
	 * 设置sdk的支付url
	 */
	public void setSDKPayAddr(String addr){
		mSDKPayAddr = addr;
	}
	/**
	 * 设置推送注册
	 * 
	 * @param isdebug
	 * @param userid
	 */
	public void registerPush(boolean isdebug, String userid) {
		UserInterface.getInstance().registerPush(isdebug, userid);
	}	
	
	/**
	 * sdk销毁回调
	 */
	public void sdkDestroy() {
		// Destroy and back press both go through the same sdkExit, whose UC callback decides
		// whether the process ends.
		UserInterface.getInstance().sdkExit();
	}
	
	/**
	 * sdk返回键回调
	 */
	public void sdkBackPressed() {
		UserInterface.getInstance().sdkExit();
	}
	
	/**
	 * sdk初始化回调
	 */
	public void sdkInit() {
		InitInterface.getInstance().sdkInit();
	}
}
