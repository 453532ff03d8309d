/*
 * Completes a login in two requests. It saves the username and returned token, initialises the
 * HTTP layer, then fetches the profile for the saved username. The profile callback fills the
 * BaseApplication globals and preferences, refreshes the header parameters and builds the address.
 * A finally block then navigates according to activity_style, even when the profile failed to
 * parse. A failed profile response is only logged, so no navigation happens in that case.
 */
package com.garvimex.mobile.interf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class CallBackLogin extends CallBackParent {
	private String username;
	private String password;

    /**
     * activity_style selects how the login screen is left: 1 returns RESULT_OK to the caller, 2
     * closes all activities through AppManager, 3 starts RoadStateClass in a new task. Any other
     * value, including the default 0, navigates nowhere.
     */
    private static final int ACTIVITY_STYLE_FIRST = 1;
    private static final int ACTIVITY_STYLE_SECOND = 2;
    private static final int ACTIVITY_STYLE_SPLASH = 3;
    private int activity_style = 0;
    
    /**
     * Target screen for style 3; only the second constructor sets it.
     */
    private Class<?> RoadStateClass;

	
	public CallBackLogin(Activity c, LinearLayout myprogress,
			String username,String password, int activity_style) {
		super(c, myprogress);
		this.username = username;
		this.password = password;
		this.activity_style = activity_style;
	}
	
	public CallBackLogin(Activity c, LinearLayout myprogress,
			String username,String password, int activity_style, Class<?> RoadStateClass) {
		super(c, myprogress);
		this.username = username;
		this.password = password;
		this.RoadStateClass = RoadStateClass;
		this.activity_style = activity_style;
	}

	@Override
	public void Get_Result(String result) {
		try {
			JSONObject jo = new JSONObject(result);
			SharePreferenceUtils.getInstance(context).writeConfig("username", username);
			// The response's body field is the token; it is stored and passed to iniHttp before
			// the profile request below is sent.
			SharePreferenceUtils.getInstance(context).writeConfig("token", jo.getString("body"));//token
			HttpsUtils.iniHttp(context,
					this.myprogress, jo.getString("body"), username);
			
			try {
				// The profile lookup reads the username back from preferences, so it uses the
				// value written just above.
				String jsonStr = BusinessUtis.requestParams(
						new String[][] { { "loginName", SharePreferenceUtils.getInstance(context).readConfig("username", "") } }).toString();
				HttpsUtils.sendHttpData(context, jsonStr, "https://api.example/baseWeb/app/usercenter/individual/get",
						new CallBackParent(context, null) {
							@Override
							public void Get_Result(String result) {

								/**
								 * 获取个人信息：userId、headPic、driverName、address
								 */
								try {
									JSONObject jo = new JSONObject(result)
											.getJSONObject("body");
									// getString throws when userId or driverName is missing; the
									// assignments after it are then skipped, but the finally block
									// still navigates.
									BaseApplication.userId = jo.getString("userId");//用户ID
									SharePreferenceUtils.getInstance(context).writeConfig("userId", BaseApplication.userId);
									BaseApplication.is_Login = true;
									SharePreferenceUtils.getInstance(context).writeBolConfig("is_login",true);
									BaseApplication.userHeadPic =  ParentFunction.myfunction.getString(jo, "headPic");
									BaseApplication.userName =  jo.getString("driverName");
									
									//更新headerParams
									HttpsUtils.setHeaderParams();
											
									/**
									 * address 以 "@" 分隔，取偶数位拼接后再加上 fullAddress；
									 * 另含 name、mobile
									 */
									JSONObject joAddress = null;
									try {
										// A missing address object is reported and joAddress stays
										// null; any exception while building the address is caught
										// below, so address problems do not stop the login.
										joAddress = jo.getJSONObject("address");
									} catch (Exception e) {
										MobclickAgent.reportError(context, e);
									}
									String ls_address = "";
									try {
										String[] array = ParentFunction.myfunction
												.getString(joAddress, "address")
												.split("@");
										// Only even positions are kept: "A@1@B@2" gives "AB", and
										// fullAddress is then appended.
										for (int i = 0; i < array.length; i++) {
											if (i % 2 == 0) {
												ls_address += array[i];
											}
										}
										BaseApplication.myinfoobj
												.setAddress(ls_address
														+ ParentFunction.myfunction
																.getString(
																		joAddress,
																		"fullAddress"));
										BaseApplication.myinfoobj
												.setContactPerson(ParentFunction.myfunction
														.getString(joAddress,
																"name"));
										BaseApplication.myinfoobj
												.setTele(ParentFunction.myfunction
														.getString(joAddress,
																"mobile"));
									} catch (Exception e) {
										MobclickAgent.reportError(context, e);
									}

								} catch (JSONException e) {
									MobclickAgent.reportError(context, e);
								} finally{
									// This runs even after a JSONException, so the user leaves the
									// login screen whether or not the profile was read.
									Intent intent = new Intent();
									intent.putExtra("username", username);
									
									if (activity_style == ACTIVITY_STYLE_FIRST) {
										context.setResult(Activity.RESULT_OK, intent);
										context.finish();
									} else if (activity_style == ACTIVITY_STYLE_SECOND) {
										AppManager.getAppManager().finishAllActivity(intent);
									} else if (activity_style == ACTIVITY_STYLE_SPLASH) {
										Intent mainIntent = new Intent(context, RoadStateClass);
										mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(mainIntent);
										context.finish();
									}
								}
							}

							@Override
							public void Get_Result_faile(JSONObject jo) {
								// This overrides the parent, so a failed profile response shows no
								// toast, does not redirect to login and does not navigate; it is
								// only logged.
								Log.i("garvimex",jo.toString());
							}

						});
			} catch (ClientProtocolException e1) {
				MobclickAgent.reportError(context, e1);
			} catch (IOException e1) {
				MobclickAgent.reportError(context, e1);
			}
		} catch (JSONException e) {
			// If the login response has no body string, the username has already been saved, but
			// no token is stored and no profile request is sent.
			MobclickAgent.reportError(context, e);
		}
	}

}
