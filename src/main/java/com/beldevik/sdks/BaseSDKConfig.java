/*
 * Holds shared enum constants; InterfaceType and StatusType values are what InitInterface and
 * LoginInterface pass to SDKCallback.luaCallback to say which call finished and how.
 */
package com.beldevik.sdks;

public class BaseSDKConfig {

	public static final String LOGD_TAG = "";

	public enum SDKType {
		/**
		 * kSDKCount comes last, after every SDK entry.
		 */
		kSDKNone, kSDKUC, kSDKWDJ, kSDK360, kSDKBaidu, kSDKBaiduDuoku, kSDKBaiduas, kSDKMi, kSDKAnZhi, kSDKJiFeng, kSDKYingYongHui
		, kSDK3G, kSDKPPTV, kSDKSinaGame, kSDKOppo, kSDKHuaWei, kSDKBaoRuan, kSDKThunder, kSDKBaiduGame, kSDKDownJoy, kSDKLenovo
		, kSDKOupeng, kSDKMumayi, kSDKSougou, kSDKAndrly91, kSDKCount;// 新增SDK在这里增加
	}

	public enum StatusType {
		/**
		 * kStatusSucc is the only status the init and login code shown here report.
		 */
		kStatusSucc, kStatusFailed, kStatusCancel, kStatusNotInit, kStatusFinish
	}

	public enum InterfaceType {
		kInit, kLogin, kLoginFail, kLogout, kGetPayInfo, kPay, kHasUserCenter, kOpenUserCenter, kUpdate,
	}

	public enum PayType {
		kPayTypeDefault, // 默认渠道
		kPayTypeChinaMobile, // 移动
		kPayTypeChinaTelecom, // 电信
		kPayTypeChinaUnicom, // 联通
		kPayTypeAlipayQuick, // 支付宝快捷
		kPayTypeAlipayWap, // 支付宝WAP
		kPayTypeUnionPay, // 银联
		kPayTypeMaxCount, // 计数用
	}

}
