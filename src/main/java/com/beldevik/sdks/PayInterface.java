/*
 * Singleton that turns a JSON pay request into a UC SDK PaymentInfo, starts payment and reports
 * back to Lua through SDKCallback. init must run first to store the activity that the pay call
 * uses. Role name, level, id, zone and notify address come from the SDKController singleton, so
 * player data must have been submitted beforehand.
 */
package com.beldevik.sdks;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PayInterface {
	
	private static PayInterface sInstance = null;
	private float amount = 0f;
	private Activity mActivity;
	// 创建支付回调监听器
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {

		@Override
		public void callback(int statusCode, OrderInfo orderInfo) {
			// 状态码 0 表示支付成功
			if (statusCode == 0 && orderInfo != null) {
				// 支付成功并获取到orderInfo，可从orderInfo获取订单的相关信息
				String orderId = orderInfo.getOrderId();
				float orderAmount = orderInfo.getOrderAmount();
				int payWay = orderInfo.getPayWay();
				String payWayName = orderInfo.getPayWayName();
				System.out.print(new StringBuilder(String.valueOf(orderId))
						.append(",").append(orderAmount).append(",")
						.append(payWay).append(",").append(payWayName)
						.toString());
			}
			// This is reached for every status code, so Lua receives "back" with kStatusSucc
			// whether or not statusCode was 0.
			String resultStr = "back";
			
			SDKCallback.getInstance().luaCallback(BaseSDKConfig.InterfaceType.kPay,
					BaseSDKConfig.StatusType.kStatusSucc, resultStr);
		}
		};
		
    public static PayInterface getInstance() {
    	if (sInstance == null) sInstance = new PayInterface();
    	return sInstance;
    }
    
    public void init(Activity activity){
    	mActivity = activity;
    }
    
    public void sdkPay(String jsonStr) {
    	try {
    		JSONTokener jsonParser = new JSONTokener(jsonStr);
    		// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
    		JSONObject mDataJson = (JSONObject) jsonParser.nextValue();    		
    		// All four keys are read with getString, so a missing key throws JSONException and the
    		// request is dropped without calling the SDK; a top-level value that is not an object
    		// fails the cast with ClassCastException, which is not caught here.
    		String amount = mDataJson.getString("amount");
			String id = mDataJson.getString("id");
			String pay_time = mDataJson.getString("pay_time");
			String role_id = mDataJson.getString("role_id");
						
			// Example: zone "12", role_id "r7", id "p3", pay_time "t" give
			// "sid=12#pid=r7#product_id=p3#pay_time=t".
			String callbackInfo =  "sid="+ SDKController.getInstance().getZoneId() + "#pid="+ role_id+ "#product_id=" + id + "#pay_time="+ pay_time; 
			
			//设置订单
	    	PaymentInfo pInfo = new PaymentInfo();
	    	pInfo.setCustomInfo(callbackInfo);
	    	pInfo.setServerId(0);
	    	pInfo.setRoleId(SDKController.getInstance().getUserid());
	    	pInfo.setRoleName(SDKController.getInstance().getUserName());
	    	pInfo.setGrade(SDKController.getInstance().getUserLevel());
	    	pInfo.setNotifyUrl(SDKController.getInstance().getSDKPayAddr());
	    	// Float.valueOf on a non-numeric amount throws NumberFormatException, which neither
	    	// catch block handles.
	    	pInfo.setAmount(Float.valueOf(amount));//支付金额
    		try{	        	
	        	UCGameSDK.defaultSDK().pay(mActivity, pInfo, payResultListener);	            
	        } catch (UCCallbackListenerNullException e) {
	        }   	
    	} catch (JSONException e) {
    	}
	}
}
