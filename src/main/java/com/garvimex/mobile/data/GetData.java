/*
 * Wraps the app's HTTPS calls for the user profile, vehicle, banner ads, wallet, bank card and
 * lottery share, behind one lazily created shared instance. Each method packs key/value pairs into
 * a String[][], turns it into a body with BusinessUtis.requestParams, sends it with HttpsUtils,
 * and handles the reply in an anonymous CallBackParent subclass. Profile and vehicle replies are
 * written into static fields of BaseApplication. getMyInfo stores BaseApplication.userId and then
 * chains into getCarInfo, and the wallet requests send that same userId. The other methods hand
 * the raw or parsed reply, or an empty failure message, to a caller-supplied HttpData or State
 * callback.
 */
package com.garvimex.mobile.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.LinearLayout;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.interf.HttpData;
import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetData {
	/**
	 * The one shared instance, null until the first getInstance call; it is public, so code can
	 * also read it directly.
	 */
	public static GetData GetData;

	/**
	 * Double-checked creation: the outer null test skips locking once the instance exists, and the
	 * inner test inside the lock stops two threads that both saw null from each creating one.
	 */
	public static GetData getInstance() {
		if (GetData == null) {
			synchronized (GetData.class) {
				if (GetData == null) {
					GetData = new GetData();
				}
			}
		}
		return GetData;
	}

	/**
	 * 获取个人信息
	 * @method getMyInfo
	 * @param context
	 * @param myprogress
	 * @param username void
	 */
	public void getMyInfo(final Activity context,
			LinearLayout myprogress,String username) {
		try {
			// The only request pair is loginName, read from the stored "username" config entry,
			// which defaults to an empty string.
			String[][] array = new String[][] 
					{
				{"loginName",SharePreferenceUtils.getInstance(context).readConfig(
								"username","")}				
					};
			String jsonStr = BusinessUtis.requestParams(array).toString();
			// The callback gets a null progress view; myprogress is handed on to getCarInfo
			// instead.
			HttpsUtils.sendHttpData(
							context,
							jsonStr,
							"https://api.example/baseWeb/app/usercenter/individual/get",
							new CallBackParent(context,null) {
								// 成功返回
								@Override
								public void Get_Result(String result) {
									try {
										// A missing body, userId or driverName throws
										// JSONException, which goes to the outer catch, so later
										// fields are not set and getCarInfo is not called.
										JSONObject jsonobj = new JSONObject(
												result)
												.getJSONObject("body");
										BaseApplication.userId = jsonobj
												.getString("userId");
										// The login flag becomes true only after userId has been
										// read from the reply.
										BaseApplication.is_Login = true;
										BaseApplication.userHeadPic = ParentFunction.myfunction
												.getString(jsonobj, "headPic");
										BaseApplication.userName = jsonobj
												.getString("driverName");
										HttpsUtils.setHeaderParams();
										// A missing address is reported and leaves joAddress null.
										// Both address steps have their own catch, so a bad
										// address never stops the vehicle request below.
										JSONObject joAddress = null;
										try {
											joAddress = jsonobj
													.getJSONObject("address");
										} catch (Exception e) {
											MobclickAgent.reportError(context, e);
										}
										String lsAddress = "";
										try {
											// The address is split on "@" and only the even-index
											// parts are kept. For example, "A@1@B@2@C" gives
											// A,1,B,2,C, and keeping A,B,C yields "ABC", after
											// which fullAddress is appended.
											String[] array = ParentFunction.myfunction
													.getString(joAddress,
															"address").split(
															"@");
											for (int i = 0; i < array.length; i++) {
												if (i % 2 == 0) {
													lsAddress += array[i];
												}
											}
											BaseApplication.myinfoobj
													.setAddress(lsAddress
															+ ParentFunction.myfunction
																	.getString(
																			joAddress,
																			"fullAddress"));
											BaseApplication.myinfoobj
													.setContactPerson(ParentFunction.myfunction
															.getString(
																	joAddress,
																	"name"));
											BaseApplication.myinfoobj
													.setTele(ParentFunction.myfunction
															.getString(
																	joAddress,
																	"mobile"));
										} catch (Exception e) {
											MobclickAgent
											.reportError(context, e);
										}
										// Chained here so it runs only after userId is stored,
										// because getCarInfo sends BaseApplication.userId.
										getCarInfo(context,myprogress);
									} catch (JSONException e) {
										MobclickAgent
										.reportError(context, e);
									}
								}
							});
		} catch (ClientProtocolException e) {
			MobclickAgent.reportError(context, e);
		} catch (IOException e) {
			MobclickAgent.reportError(context, e);
		}

	}

	/**
	 * 获取车辆信息
	 * @method getCarInfo
	 * @param context
	 * @param myprogress void
	 */
	public void getCarInfo(final Activity context,LinearLayout myprogress) {
		// userId is read when this method runs, so a direct call before getMyInfo succeeds sends
		// whatever value the field holds then.
		String[][] array = new String[][] 
				{
				{"userId",BaseApplication.userId}				
				};
		String jsonStrCar = BusinessUtis.requestParams(array).toString();
		try {
			HttpsUtils.sendHttpData(context, jsonStrCar,
							"https://api.example/baseWeb/app/usercenter/vehicle/query", new CallBackParent(
											context,myprogress) {
										// 成功返回
										@SuppressLint("NewApi")
										@Override
										public void Get_Result(String result) {
											int i;
											String[] arrayAxle;
											// The axle labels from resources are used to turn the
											// reply's axlesNum text into a list position.
											arrayAxle = context.getResources()
													.getStringArray(R.array.arrayAxle);
											try {
												// Only the first vehicle in the body array is used.
												// An empty array throws before any carInfo field is
												// set, so the previous vehicle data stays.
												JSONObject jsonobj = new JSONObject(
														result)
														.getJSONArray("body")
														.getJSONObject(0);
												BaseApplication.carInfo
														.setVehicleId(ParentFunction.myfunction
																.getInt(
																		jsonobj,
																		"vehicleId"));
												BaseApplication.carInfo
														.setCarNum(ParentFunction.myfunction
																.getString(
																		jsonobj,
																		"plateNo"));
												BaseApplication.carInfo
														.setCarAxis(ParentFunction.myfunction
																.getString(
																		jsonobj,
																		"axlesNum"));
												BaseApplication.carInfo
														.setCarBrand(ParentFunction.myfunction
																.getString(
																		jsonobj,
																		"vehicleBrand"));
												BaseApplication.carInfo
														.setCarWeight(ParentFunction.myfunction
																.getString(
																		jsonobj,
																		"loadHeight"));
												BaseApplication.carInfo
														.setCarOil(ParentFunction.myfunction
																.getString(
																		jsonobj,
																		"oilWear"));
												BaseApplication.carInfo
														.setEtcNo(ParentFunction.myfunction
																.getString(
																		jsonobj,
																		"luCard"));
												// The car weight may be set twice: first through the
												// helper, then overwritten with the raw value when
												// it is not empty. If loadHeight is absent, this
												// getString throws and jumps to the catch, skipping
												// the axle position lookup.
												if (jsonobj.getString("loadHeight") != null
														&& !"".equals(jsonobj
																.getString("loadHeight"))) {
													BaseApplication.carInfo
															.setCarWeight(jsonobj
																	.getString("loadHeight"));
												}
												// The position becomes the index of the first label
												// equal to axlesNum. For example, if the third label
												// matches, setPostion(2) is called. An empty
												// axlesNum or no match leaves the stored position
												// unchanged.
												for (i = 0; i < arrayAxle.length; i++) {//获取加载的车轴位置
													String axlesNum = jsonobj
															.getString("axlesNum");
													if (!axlesNum.isEmpty()
															&& arrayAxle[i]
																	.equals(axlesNum)) {
														BaseApplication.carInfo
																.setPostion(i);
														break;
													}
												}
											} catch (JSONException e) {
												MobclickAgent
												.reportError(context, e);
											}
										}

										// The empty override means CallBackParent's own failure
										// handling is not run for the vehicle request.
										@Override
										public void Get_Result_faile(
												JSONObject jo) {
										}

									});
		} catch (ClientProtocolException e) {
			MobclickAgent.reportError(context, e);
		} catch (IOException e) {
			MobclickAgent.reportError(context, e);
		}
	}

	/**
	 * @method getAdData 获取广告轮播图的请求
	 * @param context
	 * @param progressLayout
	 * @param type void
	 */
	public void getAdData(final Activity context,LinearLayout progressLayout,final String type,final HttpData resultCallback) {

			// The send starts on a new Thread, whereas most other methods call sendHttpData on the
			// caller's thread.
			new Thread(){
			public void run() {
				super.run();
				try {
					String[][] array = new String[][] 
							{
							{"businessCode",type}				
							};
					String jsonStr = BusinessUtis.requestParams(array).toString();
					HttpsUtils.sendHttpData(context, jsonStr,
							"https://api.example/baseWeb/app/advertisement/banner/get", new CallBackParent(context,progressLayout) {
						@Override
						public void Get_Result(String result) {
							try {
								// Each banner becomes a map with imageAddr, linkType and linkAddr.
								// A missing key in any entry aborts the whole list and reports
								// onFailed("") instead of passing on a partial list.
								JSONArray array = new JSONObject(result).getJSONArray("body");
								 List<Map<String,String>> datalist = new ArrayList<Map<String,String>>();
								for(int i = 0;i < array.length();i++){
									 JSONObject jo = array.getJSONObject(i);
									 Map<String,String> map = new HashMap<String,String>();
									 map.put("imageAddr",jo.getString("imageAddr"));
									 map.put("linkType", jo.getString("linkType"));
									 map.put("linkAddr", jo.getString("linkAddr"));
									 datalist.add(map);
								}
								resultCallback.onSuccess(datalist);
								
							} catch (JSONException e) {
								// Errors inside the thread are reported against
								// BaseApplication.mContext rather than the activity.
								MobclickAgent.reportError(BaseApplication.mContext, e);
								resultCallback.onFailed("");
							}
							
						}
						// A transport failure and a server-side failure both end in onFailed(""),
						// so the caller has a single failure path; the base handler runs first.
						@Override
						public void onFailure(HttpException error,
								String msg) {
							super.onFailure(error, msg);
							resultCallback.onFailed("");
						}
						@Override
						public void Get_Result_faile(JSONObject jo) {
							resultCallback.onFailed("");
						}
					});
				} catch (ClientProtocolException e) {
					MobclickAgent.reportError(BaseApplication.mContext, e);
				} catch (IOException e) {
					MobclickAgent.reportError(BaseApplication.mContext, e);
				}
			}; 
		}.start();
	}
	/**
	 * @method getWalletBalanceQuery 获取钱包余额
	 * @param context
	 * @throws ClientProtocolException
	 * @throws IOException void
	 */
	public void getWalletBalanceQuery(final Activity context,LinearLayout progress_layout,final com.garvimex.mobile.interf.State callBack) throws ClientProtocolException, IOException {
		// The wallet, bank card and withdrawal methods declare the send exceptions instead of
		// catching them, so the caller must handle them.
		String[][] array = new String[][] {
			{"userId", BaseApplication.userId}	
		};
		String jsonStr = BusinessUtis.requestParams(array).toString();
		// The raw reply string is passed to callBack.onSuccess unparsed, leaving JSON handling to
		// the caller.
		HttpsUtils.sendHttpData(context,jsonStr,
				"https://api.example/baseWeb/app/pay/account/balance/query",new CallBackParent(context,progress_layout){
					@Override
					public void Get_Result(String result) {
						callBack.onSuccess(result);
					}
					@Override
					public void Get_Result_faile(JSONObject jo) {
						// The base failure handling runs before the caller's callback, and the
						// caller always receives an empty message.
						super.Get_Result_faile(jo);
						callBack.onFailed("");
					}
				});
	}
	/**
	 * @method deleteBrankCard 删除银行卡请求
	 * @param context
	 * @param callBack
	 * @throws ClientProtocolException
	 * @throws IOException void
	 */
	public void deleteBrankCard(final Activity context,LinearLayout progress_layout,String accCardId,final com.garvimex.mobile.interf.State callBack) throws ClientProtocolException, IOException {
		// The body holds only the card id; no userId is sent with this request.
		String[][] array = new String[][] {
			{"accCardId", accCardId}	
		};
		String jsonStr = BusinessUtis.requestParams(array).toString();
		HttpsUtils.sendHttpData(context,jsonStr,
				"https://api.example/baseWeb/app/pay/account/bankcard/remove",new CallBackParent(context,progress_layout){
					@Override
					public void Get_Result(String result) {
						callBack.onSuccess(result);
					}
					@Override
					public void Get_Result_faile(JSONObject jo) {
						super.Get_Result_faile(jo);
						callBack.onFailed("");
					}
				});
	}
	
	/**
	 * @method getWalletInfo 获取钱包的信息
	 * @param context
	 * @param callBack
	 * @throws ClientProtocolException
	 * @throws IOException void
	 */
	public void getWalletInfo(final Activity context,LinearLayout progress_layout,final com.garvimex.mobile.interf.State callBack) throws ClientProtocolException, IOException {
		String[][] array = new String[][] {
			{"userId", BaseApplication.userId}	
		};
		String jsonStr = BusinessUtis.requestParams(array).toString();
		HttpsUtils.sendHttpData(context,jsonStr,
				"https://api.example/baseWeb/app/pay/account/get",new CallBackParent(context,progress_layout){
					@Override
					public void Get_Result(String result) {
						callBack.onSuccess(result);
					}
					@Override
					public void Get_Result_faile(JSONObject jo) {
						super.Get_Result_faile(jo);
						callBack.onFailed("");
					}
				});
	}
	/**
	 * @method requestWalletApply  申请钱包提现的接口
	 * @param context
	 * @param callBack
	 * @param applyAmount
	 * @param accCardId
	 * @param code
	 * @param mobile
	 * @throws ClientProtocolException
	 * @throws IOException void
	 */
	public void requestWalletApply(final Activity context,LinearLayout progress_layout,String applyAmount,String accCardId,String code,String mobile,final com.garvimex.mobile.interf.State callBack) throws ClientProtocolException, IOException {
		// Of the five pairs, userId comes from shared state and the other four come from the
		// arguments.
		String[][] array = new String[][] {
			{"userId", BaseApplication.userId},
			{"applyAmount", applyAmount},
			{"accCardId", accCardId},
			{"authCode", code},
			{"mobile", mobile}
		};
		String jsonStr = BusinessUtis.requestParams(array).toString();
		HttpsUtils.sendHttpData(context,jsonStr,
				"https://api.example/baseWeb/app/pay/withdrawal/apply",new CallBackParent(context,progress_layout){
					@Override
					public void Get_Result(String result) {
						callBack.onSuccess(result);
					}
					@Override
					public void Get_Result_faile(JSONObject jo) {
						super.Get_Result_faile(jo);
						callBack.onFailed("");
					}
				});
	}
	/**
	 * @method getBrankName 获取银行名称的接口
	 * @param context
	 * @param callBack
	 * @param cardNum
	 */
	public void getBrankName(final Activity context,LinearLayout progressLayout,final com.garvimex.mobile.interf.State callBack,final String cardNum) {
		new Thread(){
			public void run() {
				super.run();
				try {
					String[][] array = new String[][] 
							{
							{"cardNo",cardNum}				
							};
					String jsonStr = BusinessUtis.requestParams(array).toString();
					HttpsUtils.sendHttpData(context, jsonStr,
							"https://api.example/baseWeb/app/pay/account/bankname/get", new CallBackParent(context,progressLayout) {
						@Override
						public void Get_Result(String result) {
							try {
								JSONObject jsonobj = new JSONObject(result);
								// Only the "body" value of the reply is passed on, read as a
								// string through the shared helper.
								callBack.onSuccess(ParentFunction.myfunction.getString(jsonobj, "body"));
							} catch (JSONException e) {
								MobclickAgent.reportError(BaseApplication.mContext, e);
								callBack.onFailed("");
							}
						}
						@Override
						public void Get_Result_faile(JSONObject jo) {
							super.Get_Result_faile(jo);
							callBack.onFailed("");
						}
						// Unlike the wallet methods, this request also overrides onFailure, so a
						// transport error reaches the caller as onFailed("").
						@Override
						public void onFailure(HttpException error, String msg) {
							super.onFailure(error, msg);
							callBack.onFailed("");
						}
					});
				} catch (ClientProtocolException e) {
					MobclickAgent.reportError(BaseApplication.mContext, e);
				} catch (IOException e) {
					MobclickAgent.reportError(BaseApplication.mContext, e);
				}
			}; 
		}.start();
	}
	/**
	 * @method addLottery 添加抽奖的接口
	 * @param context
	 * @param callBack
	 * @throws ClientProtocolException
	 * @throws IOException void
	 */
	public void addLottery(final Activity context,LinearLayout progress_layout,final com.garvimex.mobile.interf.State callBack) throws ClientProtocolException, IOException {
		// The request is sent only when sharePhone is not the empty string; otherwise the callback
		// is never called. A null sharePhone still passes this test and puts "null" into the
		// query.
		if(!"".equals(BaseApplication.sharePhone)){
			   // The share is a GET with the phone number in the query string, so no request body
			   // is built.
			   HttpsUtils.sendHttpDataGet(context,"https://api.example/baseWeb/app/luckyactivity/share?phoneNumber="+BaseApplication.sharePhone,
					   new CallBackParent(context,progress_layout) {
				@Override
				public void Get_Result(String result) {
					callBack.onSuccess(result);
				}
				@Override
				public void Get_Result_faile(JSONObject jo) {
					super.Get_Result_faile(jo);
					callBack.onFailed("");
				}
			});
		}
	}

}
