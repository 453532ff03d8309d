/*
 * Wraps the road-condition server calls. Each public method builds a JSON request, posts it
 * through HttpsUtils.sendHttpData to a path under URLUtils.HOST, and turns the reply into a call
 * on the given HttpData callback. Replies reach an anonymous CallBackParent that is given the
 * activity and progress layout: Get_Result parses a success and Get_Result_faile handles an error
 * reply. buildIncident maps one JSON object to an ObjIncident and serves both the area query and
 * the detail query. The attention calls read the user from BaseApplication.userId, so it must be
 * set before they run.
 */
package com.garvimex.mobile.highspeedroad.data;

import android.app.Activity;
import android.widget.LinearLayout;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.highspeedroad.entiy.ObjIncident;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.http.URLUtils;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.interf.HttpData;
import com.garvimex.mobile.widget.Function;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetData {


    /**
     * Shared instance, created on the first getInstance call; it is public, so other code can read
     * or replace it directly.
     */
    public static GetData getData = null;

    private static final String INCIDENT_ID = "incidentId";
    private static final String USER_ID = "userId";


    private static final String DATA_BODY = "body";
    public static final String TAG = "roadapp";

    /**
     * @return Instance
     */
    public static GetData getInstance() {
        // The check is repeated inside the lock so the lock is taken only while no instance exists
        // yet.
        if (getData == null) {
            synchronized (GetData.class) {
                if (getData == null) {
                    getData = new GetData();
                }
            }
        }
        return getData;
    }


    /**
     * 查询区域内的路况事件.
     * @param context
     * @param progressLayout
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     * @param callBack
     */
    public void queryIncident(Activity context, LinearLayout progressLayout, double startX, double startY, double endX, double endY, final HttpData callBack) {
        // The two corners become {"topLeft":{"x":..,"y":..},"lowerRight":{"x":..,"y":..}}, built
        // by BusinessUtis.submitCoordinate.
        String myparam=BusinessUtis.submitCoordinate(startX, startY, endX, endY).toString();
        try {
			HttpsUtils.sendHttpData(context, myparam, URLUtils.HOST+ "/app/roadcondition/query", new CallBackParent(context, progressLayout) {
				
				// An error reply is passed on whole, as its JSON text, with no errMsg extraction.
				public void Get_Result_faile(JSONObject jsonObject) {
					callBack.onFailed(jsonObject.toString());
				}
				public void Get_Result(String dataResult) {
					   
					  try {
						JSONObject jsonResult = new JSONObject(dataResult);
						// getJSONArray throws if body is missing or is not an array, and the catch
						// below turns that into onFailed.
						JSONArray jsonArray = jsonResult.getJSONArray(DATA_BODY);
						if(jsonArray != null && !"".equals(jsonArray)) {
							
							List<ObjIncident> incidents = new ArrayList<ObjIncident>();
							// One malformed entry (bad JSON or a bad "xy") fails the whole query.
							// No partial list is delivered.
							for(int i  = 0; i < jsonArray.length(); i++) {
								JSONObject obj = jsonArray.getJSONObject(i);
								ObjIncident incident = new ObjIncident();
								buildIncident(incident, obj);
								incidents.add(incident);
							}
							// Delivers a List<ObjIncident> in server order; an empty array still
							// yields onSuccess with an empty list.
							callBack.onSuccess(incidents);
						}else
						{
							callBack.onFailed("获取路况失败");
						}
					} catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
						MobclickAgent.reportError(this.context, e);
						callBack.onFailed("获取路况失败");
					}
				}});
		} catch (Exception e) {
			// Errors from sending itself, such as an IOException, are only reported, and the
			// callback gets neither onSuccess nor onFailed.
			MobclickAgent.reportError(context, e);
		}

	}

    /**
     * Copies one incident's fields from obj into incident. The xy field holds
     * "longitude,latitude": "12.5,40.25" gives longitude 12.5 and latitude 40.25. A value with no
     * comma throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException,
     * and both callers catch these and report a failure.
     */
    private void buildIncident(ObjIncident incident, JSONObject obj) {
        incident.setEventId(Function.myfunction.getInt(obj, "id"));
        incident.setSubj(Function.myfunction.getString(obj,"subj"));
        String xy=Function.myfunction.getString(obj, "xy");
        String[] mycoodinate=xy.split(",");
        incident.setLongitude(Double.parseDouble(mycoodinate[0]));
        incident.setLatitude(Double.parseDouble(mycoodinate[1]));
        incident.setType(Function.myfunction.getInt(obj,"type"));
        incident.setDtype(Function.myfunction.getInt(obj,"dtype"));
        incident.setCtype(Function.myfunction.getInt(obj,"ctype"));
        incident.setCdtype(Function.myfunction.getInt(obj,"cdtype"));

        incident.setDesc(Function.myfunction.getString(obj,"desc"));
        incident.setName(Function.myfunction.getString(obj,"name"));
        incident.setDirect(Function.myfunction.getString(obj,"direct"));
        incident.setState(Function.myfunction.getString(obj,"state"));
        incident.setIseq(Function.myfunction.getString(obj,"Iseq"));
        incident.setTcate(Function.myfunction.getInt(obj, "tcate"));
        incident.setStime(Function.myfunction.getString(obj,"stime"));
        incident.setEtime(Function.myfunction.getString(obj,"etime"));
    }

    /**
     * 查询路况事件详情.
     * @param context
     * @param progressLayout
     * @param incidentId
     * @param callBack
     */
    public void queryEventDetail(Activity context, LinearLayout progressLayout, int incidentId, final HttpData callBack) {


        // Sends {"id":"<incidentId>"}, with the id as a string rather than a number.
        String[][] params = new String[][] {
                {"id", String.valueOf(incidentId)} };
        String myparam=BusinessUtis.requestParams(params).toString();
        try {
			HttpsUtils.sendHttpData(context, myparam, URLUtils.HOST+ "/app/roadcondition/querydetail", new CallBackParent(context, progressLayout) {
				
				public void Get_Result_faile(JSONObject jsonObject) {
					try {
						// Passes on the server's errMsg; if the reply has none, the error is only
						// reported and the callback is not called.
						callBack.onFailed(jsonObject.getString("errMsg"));
					} catch (JSONException e) {
						MobclickAgent.reportError(this.context, e);
					}
				}
				public void Get_Result(String dataResult) {
					   
					  try {
						JSONObject jsonobj = new JSONObject(dataResult);
						// getString also accepts an object value and returns its JSON text, which
						// is parsed again below; a missing body throws and ends in onFailed.
						String body = jsonobj.getString(DATA_BODY);
						if(body != null && !"".equals(body)) {
							
							ObjIncident incident = new ObjIncident();
							JSONObject bodyobj = new JSONObject(body);
							buildIncident(incident, bodyobj);
							callBack.onSuccess(incident);
						}else {
							// An empty body counts as success with a null incident, so callers
							// must check for null.
							callBack.onSuccess(null);
						}
					} catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
						MobclickAgent.reportError(this.context, e);
						callBack.onFailed("获取详情失败");
					}
				}});
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);
		}
        
        
    }



    /***
     * 查询是否已关注该事件.
     * @param context
     * @param progressLayout
     * @param incidentId
     * @param callBack
     */
    public void isAttention(Activity context, LinearLayout progressLayout, String incidentId, final HttpData callBack) {


        // The body is {"userId":..,"incidentId":..}; a null BaseApplication.userId leaves that key
        // out, because JSONObject.put drops a key whose value is null.
        String[][] params = new String[][] {
               { USER_ID,  BaseApplication.userId},
                { INCIDENT_ID, incidentId} };
        String myparams=BusinessUtis.requestParams(params).toString();
        try {
        	HttpsUtils.sendHttpData(context, myparams, URLUtils.HOST+ "/app/roadcondition/isattention", new CallBackParent(context, progressLayout) {
				@Override
				public void Get_Result(String dataResult) {
				
					 try {
						JSONObject jsonObject = new JSONObject(dataResult);
						// Boolean.valueOf gives true only for the text "true" in any letter case;
						// "false", "1" or an empty body all read as false.
						boolean attended = Boolean.valueOf(jsonObject.getString(DATA_BODY));
						if (attended == true) {
							callBack.onSuccess(attended);
						} else {
							// "Not followed" arrives through onFailed with the text "false", so
							// onFailed here means a plain no as well as an error.
							callBack.onFailed(String.valueOf(attended));
						}

					} catch (JSONException e) {
						MobclickAgent.reportError(this.context, e);
						// A malformed reply is likewise reported as "false".
						callBack.onFailed(String.valueOf(false));
					}
					
				}

				@Override
				public void Get_Result_faile(JSONObject jsonObject) {
					try {
						callBack.onFailed(jsonObject.getString("errMsg"));
					} catch (JSONException e) {
						MobclickAgent.reportError(this.context, e);	
					}
				}});
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);		}
    
    }



    /**
     * 关注事件.
     * @param context
     * @param progressLayout
     * @param incidentId
     * @param callBack
     */
    public void doAttention(Activity context, LinearLayout progressLayout, String incidentId, final HttpData callBack) {

      

        // Same request shape as isAttention: the current user plus the incident id.
        String[][] params = new String[][] {
                { USER_ID, BaseApplication.userId},
                { INCIDENT_ID, incidentId} };
        String myparams=BusinessUtis.requestParams(params).toString();
        try {
        	HttpsUtils.sendHttpData(context, myparams, URLUtils.HOST+ "/app/roadcondition/doattention", new CallBackParent(context, progressLayout) {
				
				@Override
				public void Get_Result_faile(JSONObject jsonObject) {
					try {
						callBack.onFailed(jsonObject.getString("errMsg"));
					} catch (JSONException e) {
						MobclickAgent.reportError(this.context, e);
						
					}
				}
				@Override
				public void Get_Result(String dataResult) {
					// Any success reply counts as done; its contents are not read.
					callBack.onSuccess(true);
				}});
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);
		}
    }


    /**
     * 取消关注事件.
     * @param context
     * @param progressLayout
     * @param incidentId
     * @param callBack
     */
    public void cancelAttention(Activity context, LinearLayout progressLayout, String incidentId, final HttpData callBack) {


        // Same request shape as isAttention and doAttention.
        String[][] params = new String[][] {
                { USER_ID, BaseApplication.userId},
                { INCIDENT_ID, incidentId} };
        String myparams=BusinessUtis.requestParams(params).toString();
        
        
        try {
			HttpsUtils.sendHttpData(context, myparams, URLUtils.HOST+ "/app/roadcondition/cancelattention", new CallBackParent(context, progressLayout) {
				
				@Override
				public void Get_Result_faile(JSONObject jsonObject) {
					try {
						callBack.onFailed(jsonObject.getString("errMsg"));
					} catch (JSONException e) {
						MobclickAgent.reportError(this.context, e);
					}
				}
				
				@Override
				public void Get_Result(String dataResult) {
					// As in doAttention, any success reply is reported as true without reading it.
					callBack.onSuccess(true);
				}});
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);		}

    }

}
