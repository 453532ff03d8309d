/*
 * Classifies the active network connection as 2G, 3G or 4G from its subtype, shows a warning toast
 * when it is 2G, and maps the SIM operator code to a carrier number. A single instance is created
 * lazily through getInstance. It keeps no state, so every method reads the system services afresh
 * on each call.
 */
package com.garvimex.mobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network class (of the network in use) and SIM operator lookups; held as a lazily created
 * singleton.
 */
public class NetWorkUtils {
  /**
   * Return values of getNetworkClass besides 0 (no active network) and 1 (a subtype not listed,
   * for example a Wi-Fi connection, whose subtype matches none of the cases).
   */
  private static final int NETWORK_CLASS_2_G = 2;  
	  private static final int NETWORK_CLASS_3_G = 3;  
	  private static final int NETWORK_CLASS_4_G = 4;
	  private static final int CTCC = 1;  
	  private static final int CUCC = 2;  
	  private static final int CMCC = 3;

	public static NetWorkUtils netWorkUtils;

	private NetWorkUtils() {
	}

	public static NetWorkUtils getInstance() {
		if (netWorkUtils == null) {
			// Checked again inside the lock so two threads that both pass the first check do not
			// each create an instance.
			synchronized (ToastManager.class) {
				if (netWorkUtils == null) {
					netWorkUtils = new NetWorkUtils();
				}
			}
		}
		return netWorkUtils;
	}

	private NetworkInfo getNetWorkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network in use: on Wi-Fi its class is not that of the cellular radio.
		return manager.getActiveNetworkInfo();
	}
	
	/**
	 * 
	 * @note 显示网络类型提示
	 */
	public void showNetInfoShip(Context context, String msg) {
		// Only the 2G class shows the toast; every other class, including 0 for no network, shows
		// nothing.
		switch (getNetworkClass(context)) {
		case NetWorkUtils.NETWORK_CLASS_2_G:
			Common.showToast(context, "您正在使用2G网络，存在充值/圈存失败的风险。请更换3G/4G/WIFI网络环境进行充值/圈存");
			break;
		default:
			break;
		}
	}
	
	/**
	 * 
	 * @note 获取网络类型 2=2G 3=3G 4=4G 
	 */
	public int getNetworkClass(Context context) { 
	       NetworkInfo info = getNetWorkInfo(context); 
	       if (null == info) { 
	           return 0; 
	       } 
	       // An LTE connection has subtype NETWORK_TYPE_LTE and yields 4; an HSPA+ one
	       // (NETWORK_TYPE_HSPAP) yields 3.
	       int networkType = info.getSubtype(); 
	       switch (networkType) { 
	       case TelephonyManager.NETWORK_TYPE_GPRS: 
	       case TelephonyManager.NETWORK_TYPE_EDGE: 
	       case TelephonyManager.NETWORK_TYPE_CDMA: 
	       case TelephonyManager.NETWORK_TYPE_1xRTT: 
	       case TelephonyManager.NETWORK_TYPE_IDEN: 
	           return NETWORK_CLASS_2_G; 
	       case TelephonyManager.NETWORK_TYPE_UMTS: 
	       case TelephonyManager.NETWORK_TYPE_HSDPA: 
	       case TelephonyManager.NETWORK_TYPE_HSUPA: 
	       case TelephonyManager.NETWORK_TYPE_HSPA: 
	       case TelephonyManager.NETWORK_TYPE_EVDO_0: 
	       case TelephonyManager.NETWORK_TYPE_EVDO_A: 
	       case TelephonyManager.NETWORK_TYPE_EVDO_B: 
	       case TelephonyManager.NETWORK_TYPE_EHRPD: 
	       case TelephonyManager.NETWORK_TYPE_HSPAP: 
	           return NETWORK_CLASS_3_G; 
	       case TelephonyManager.NETWORK_TYPE_LTE: 
	           return NETWORK_CLASS_4_G; 
	       default: 
	           return 1; 
	       } 
   }
	/**
	 * 获取运营商
	 * @param context
	 * @return 1 电信 2 联通 3 移动
	 */
	public int getOperatorName(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager)   
		context.getSystemService(Context.TELEPHONY_SERVICE);    
		String simOperator = telephonyManager.getSimOperator();    
        if (simOperator != null) {  
          // 46000 and 46002 both map to 3; any unlisted code, or a null one, falls through to 0.
          if (simOperator.equals("46000") || simOperator.equals("46002")) {  
              return CMCC; 
              // 中国移动  
          } else if (simOperator.equals("46001") ) {  
              return CUCC;  
              // 中国联通  
          } else if (simOperator.equals("46003")) {  
              return CTCC;  
              // 中国电信  
          }  
      } 
        return 0;
	}
	

}
