/*
 * Integer codes 1 to 8 naming SDK callback kinds. They are distinct, so they can act as keys in an
 * int-keyed table such as SDKManager's callback map.
 */
package com.beldevik.sdks;

public class SDKCallbackType {
	/**
	 * 初始化
	 */
	public static final int INIT = 1;
	/**
	 * 营运商登录
	 */
	public static final int LOGIN = 2;
	/**
	 * 营运商登录失败
	 */
	public static final int LOGIN_FAILED = 3;
	/**
	 * 营运商登出
	 */
	public static final int LOGOUT = 4;
	/**
	 * 获取支付信息
	 */
	public static final int GET_PAY_INFO = 5;

	/**
	 * 开始支付
	 */
	public static final int PAY = 6;
	/**
	 * 退出支付
	 */
	public static final int EXIT_PAY = 7;
	/**
	 * 退出登录
	 */
	public static final int EXIT_LOGIN = 8;
}
