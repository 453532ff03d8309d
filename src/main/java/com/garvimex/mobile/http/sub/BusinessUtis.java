/*
 * Builds request bodies for the server calls: each static method copies its arguments into a new
 * JSONObject or JSONArray under the keys the server reads and returns it without sending anything.
 * No state is kept between calls, so the methods can be used in any order. Vehicle add and update
 * wrap one vehicle in a single-element violationVehicles array next to a top-level userId. The
 * order query leaves out seqNo and state when they are null or empty.
 */
package com.garvimex.mobile.http.sub;

import android.util.Log;

import com.garvimex.mobile.entiy.sub.Car;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessUtis extends com.garvimex.mobile.http.BusinessUtis {


	/**
	 * 获取验证码参数
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject requestSMSYzmContent(String phoneNumber, String type) throws JSONException {
		JSONObject params = new JSONObject();
		params.put("phone", phoneNumber);
		return params;
	}
	
	public static JSONObject requestSMSYzmValidate(String phoneNumber, String yzm) throws JSONException {
		JSONObject validate = new JSONObject();
		validate.put("phone", phoneNumber);
		validate.put("msgCode", yzm);
		return validate;
	}
	
	/**
	 * 账号密码参数
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject requestValidate(String phoneNumber, String password) throws JSONException {
		JSONObject validate = new JSONObject();
		// The phone number is sent as loginName, the same key the password change and profile
		// lookup use to identify the account.
		validate.put("loginName", phoneNumber);
		validate.put("passWord", password);
		return validate;
	}
	
	//修改密码
	public static JSONObject requestUpdatePwd(String username,String old_pwd,String new_pwd) throws JSONException{
		JSONObject jo = new JSONObject();
		jo.put("loginName", username);
		jo.put("oldPassWord", old_pwd);
		// The new password goes under passWord, the key the login body also uses, while the
		// current one goes under oldPassWord.
		jo.put("passWord", new_pwd);
		return jo;
	}
	
	/**
	 * 获取用户基本信息参数
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject get_myinfo_driver(String username) throws JSONException { 
		JSONObject jo = new JSONObject();
		jo.put("loginName", username);
		return jo;
	}

	/**
	 * 获取最近联系人
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject getRecentlyContacts(String userId) throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("userId", userId);
		return jo;
	}

	public static JSONObject getJsonId(String id) throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		return jo;
	}

	/**
	 * 修改车辆
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject getUpdate(String id, String plateNo, String vin, String engineNo) throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		jo.put("plateNo", plateNo);
		jo.put("vin", vin);
		jo.put("engineNo", engineNo);
		return jo;
	}

	/**
	 * Turns phone-book rows into contact objects in list order: each map's contact value becomes
	 * name and its number value becomes loginName; an empty list gives an empty array.
	 */
	public static JSONArray getAddressList(ArrayList<HashMap<String, String>> phones) throws JSONException {
		JSONArray contacts = new JSONArray() ;
		for(HashMap<String, String> map:phones){
			JSONObject contact = new JSONObject();
			contact.put("name",map.get("contact"));
			contact.put("loginName",map.get("number"));
			contacts.put(contact);
		}
		return contacts;
	}

	/**
	 * 添加车辆
	 * @param userId 
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject getCarList(Car carInfo, String userId) throws JSONException {
		JSONObject jo = new JSONObject();
		JSONArray vehicles = new JSONArray();
		// userId is written twice, at the top level and inside the vehicle, e.g.
		// {"userId":"7","violationVehicles":[{"userId":"7","plateNo":...,"vin":...,"engineNo":...}]}.
		jo.put("userId", userId);
		JSONObject vehicle = new JSONObject();
		vehicle.put("userId", userId);
		vehicle.put("plateNo", carInfo.getPlateNo());
		vehicle.put("vin", carInfo.getVin());
		vehicle.put("engineNo", carInfo.getEngineNo());
		vehicles.put(vehicle);
		jo.put("violationVehicles", vehicles);
		return jo;
	}

	/**
	 * 修改车辆
	 * @param userId
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject getCarListupdate(Car carInfo, String userId) throws JSONException {
		JSONObject jo = new JSONObject();
		JSONArray vehicles = new JSONArray();
		jo.put("userId", userId);
		JSONObject vehicle = new JSONObject();
		try {
			// The id is built by string concatenation, so a numeric id 12 is sent as "12"; if
			// reading or putting it throws, the error is logged and the body goes out without an
			// id, otherwise matching getCarList.
			vehicle.put("id", ""+carInfo.getUserVehicleId());
		} catch (Exception e) {
			Log.e("garvimex", e+"");
		}
		vehicle.put("userId", userId);
		vehicle.put("plateNo", carInfo.getPlateNo());
		vehicle.put("vin", carInfo.getVin());
		vehicle.put("engineNo", carInfo.getEngineNo());
		vehicles.put(vehicle);
		jo.put("violationVehicles", vehicles);
		return jo;
	}
	
	public static JSONObject getQuancunPersonality(long userId) throws JSONException{
		JSONObject jo = new JSONObject();
		jo.put("userId", userId);
		return jo;
	}
	
	public static JSONObject getOrderData (String orderSeqNo,String state,long userId,int pageNum,int pageSize,int type) throws JSONException{
		
		JSONObject jo = new JSONObject();
		// The empty check comes first, so a null orderSeqNo passes it and is then stopped by the
		// null test. For example, orderSeqNo "", state "1", userId 5, page 1, size 10, type 0
		// gives {"state":"1","userId":5,"pageNum":1,"pageSize":10,"type":0}.
		if(!("").equals(orderSeqNo)&&orderSeqNo!=null){
			jo.put("seqNo", orderSeqNo);
		}
		if(!("").equals(state)&&state!=null){
			jo.put("state", state);
		}
		jo.put("userId", userId);
		jo.put("pageNum", pageNum);
		jo.put("pageSize", pageSize);
		jo.put("type", type);
		return jo;
	}
	
	public static JSONObject cancelOrder(String orderSeqNo) throws JSONException{
		JSONObject jo = new JSONObject();
		jo.put("seqNo", orderSeqNo);
		return jo;
	}
	
	public static JSONObject getOrderDetails(String orderSeqNo,String state,long userId,String orderId,String type,int pageNum,int pageSize) throws JSONException{
		JSONObject jo = new JSONObject();
		// This body names the order orderSeq, not the seqNo key that getOrderData and cancelOrder
		// use.
		jo.put("orderSeq", orderSeqNo);
		jo.put("userId", userId);
		return jo;
	}

	public static JSONObject getYCZResult(
			ArrayList<HashMap<String, String>> list) throws JSONException {
		JSONObject jo = new JSONObject();
		// The top-level fields come from the first row only, so the list must hold at least one
		// map, or get(0) throws IndexOutOfBoundsException.
		jo.put("test", list.get(0).get("mianSeqNo"));
		jo.put("amount", list.get(0).get("mainpaidAmount"));
		//订单list
		JSONArray array = new JSONArray();
		// Every row, the first one included, adds one {"test1": seqNo} entry, so three rows give a
		// three-element list.
		for(HashMap<String,String> map:list){
			JSONObject order = new JSONObject();
			order.put("test1", map.get("seqNo"));
			array.put(order);
		}
		
		jo.put("list", array);
		return jo;
	}

}
