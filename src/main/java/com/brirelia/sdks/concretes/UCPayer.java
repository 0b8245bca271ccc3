/*
 * Starts a UC SDK payment from game JSON and sends the result to Lua. pay reads amount, roleId and
 * roleName, passes the whole JSON as custom info with server id 0, and calls the SDK with the
 * shared payResultListener. The listener sends successful orders to the PAY callback and code -500
 * to EXIT_PAY. On -10 it re-runs the main handler's init.
 */
package com.brirelia.sdks.concretes;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.beldevik.sdks.SDKCallbackType;
import com.beldevik.sdks.interf.AbstractSdkPayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UCPayer extends AbstractSdkPayer {
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statusCode, OrderInfo orderInfo) {
			if (statusCode == -10) {
				_manager.getMainHandler().init();
			}
			// 支付成功后把订单信息传给游戏
			if (statusCode == 0 && null != orderInfo) {
				String orderId = orderInfo.getOrderId();
				float orderAmount = orderInfo.getOrderAmount();
				int payWay = orderInfo.getPayWay();
				String payWayName = orderInfo.getPayWayName();

				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
				// The PAY callback receives orderId,amount,payWay,payWayName joined by commas. An
				// amount of 6 prints as 6.0.
				callLuaCallback(SDKCallbackType.PAY, orderId + "," + orderAmount + "," + payWay + "," + payWayName);
			}
			
			// Code -500 reaches Lua as the EXIT_PAY callback with an empty payload.
			if (statusCode == -500) {
				callLuaCallback(SDKCallbackType.EXIT_PAY, "");
			}
		}
	};

	@Override
	public void pay(String jsonData) {
		try {
			JSONTokener jsonParser = new JSONTokener(jsonData);
			JSONObject itemObj = (JSONObject) jsonParser.nextValue();
			// If any of the three keys is missing, JSONException is thrown before PaymentInfo is
			// built, and no payment starts.
			String amount = itemObj.getString("amount");
			String roleId = itemObj.getString("roleId");
			String roleName = itemObj.getString("roleName");

			PaymentInfo pInfo = new PaymentInfo();
			// 游戏可以把自己的callbackInfo透传过来，SDK不会改变该值
			pInfo.setCustomInfo(jsonData);
			// 设置区服ID
			pInfo.setServerId(0);
			pInfo.setRoleId(roleId);
			pInfo.setRoleName(roleName);
			// The amount string is parsed as a float; for example "6" becomes 6.0 and later prints
			// as 6.0 in the PAY payload.
			pInfo.setAmount(Float.valueOf(amount));
			try {
				UCGameSDK.defaultSDK().pay(_activity, pInfo, payResultListener);
			} catch (UCCallbackListenerNullException e) {
			}
		} catch (JSONException e) {
		}
	}

}
