/*
 * Static UC account and mode settings, all zero or false until they are filled in.
 */
package com.beldevik.sdks;

/**
 * SDK配置文件，需要填写相应的appid、appkey等数据
 */
public class SDKConfig {
	public static int cpId = 0;//游戏在UC上申请的cpId
	public static int gameId = 0;//UC分配的应用id
	public static int serverId = 0;//配置的默认服务器id
	
	public static boolean debugMode = false;
}
