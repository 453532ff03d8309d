/*
 * Builds the JSON bodies sent to the server: flat key and value requests, an order with its item
 * list, and a rectangle of map coordinates. requestParams and submitCoordinate report JSON errors
 * and then return whatever they built. requestSubmitOrder instead throws JSON errors to its
 * caller.
 */
package com.garvimex.mobile.http;

import com.garvimex.mobile.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装业务中的JSON数据.
 */
public class BusinessUtis {

    /**
     * pArray二维数组 格式如下{{"key","value"}, {"key2","value2"}}.
     *
     * @param pArray
     */

    public static JSONObject requestParams(String[][] pArray) {
        // Each row is {key, value}, so {{"id","42"}} gives {"id":"42"}. A repeated key keeps the
        // later value and a null value leaves the key out. A null key throws JSONException, which
        // is reported while the other rows are still added. A row shorter than two elements throws
        // an uncaught ArrayIndexOutOfBoundsException.
        JSONObject json_pArray = new JSONObject();
        for (int i = 0; i < pArray.length; i++) {
            try {
                json_pArray.put(pArray[i][0], pArray[i][1]);
            } catch (JSONException e) {
                MobclickAgent.reportError(BaseApplication.mContext, e);
            }
        }
        return json_pArray;
    }



    /**
     * Builds the order with totals, item count, pay type and itemJsons. itemJsons is an array
     * whose elements are each item's JSON text as a string, not nested objects. carList must be
     * non-null.
     */
    public static String requestSubmitOrder(boolean isInvoice, String userId,
                                            String paidAmount, String payAbleAmount, String discountAmount,
                                            int payType, int itemNum, List<Map<String, String>> carList) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("userId", userId);
        jo.put("paidAmount", paidAmount);
        jo.put("payableAmount", payAbleAmount);
        jo.put("discountAmount", discountAmount);
        jo.put("itemNum", itemNum);
        jo.put("type", payType);

        JSONArray itemJsons = new JSONArray();

        // With isInvoice, a map whose type is etcInvoice becomes an invoice item with address
        // fields and every other map becomes a device item. Without it, all maps become device
        // items and their type is ignored.
        if (isInvoice) {
            int size = carList.size();
            for (int i = 0; i < size; i++) {
                Map<String, String> car = carList.get(i);
                JSONObject json = new JSONObject();
                if ("etcInvoice".equals(car.get("type"))) {
                    json.put("invoiceHeader", car.get("invoiceHeader"));
                    json.put("amount", car.get("amount"));
                    json.put("payableAmount", car.get("payableAmount"));
                    json.put("userId", userId);
                    json.put("type", "etcInvoice"); // etcInvoice 发票, etc 设备
                    json.put("postAddress", car.get("postAddress"));
                    json.put("phone", car.get("phone"));
                    json.put("addressee", car.get("addressee"));
                } else {
                    json.put("ETCCode", car.get("ETCCode"));
                    json.put("plateNum", car.get("plateNum"));
                    json.put("payableAmount", car.get("payableAmount"));
                    json.put("userId", userId);
                    json.put("type", "etc"); // etcInvoice 发票, etc 设备
                }
                // toString stores the item as text, so the array holds strings such as
                // "{\"type\":\"etc\",..}".
                itemJsons.put(json.toString());
            }
        } else {
            for (Map<String, String> car : carList) {
                JSONObject json = new JSONObject();
                json.put("ETCCode", car.get("ETCCode"));
                json.put("plateNum", car.get("plateNum"));
                json.put("payableAmount", car.get("payableAmount"));
                json.put("userId", userId);
                json.put("type", "etc"); // etcInvoice 发票, etc 设备
                itemJsons.put(json.toString());
            }

        }
        jo.put("itemJsons", itemJsons);
        return jo.toString();
    }

    /**
     *
     * @param startX 左上角坐标
     * @param startY
     * @param endX 右下角坐标
     * @param endY
     * @return
     */
    public static JSONObject submitCoordinate(double startX, double startY,
                                             double endX, double endY) {
        // Builds {"topLeft":{"x":startX,"y":startY},"lowerRight":{"x":endX,"y":endY}}. A NaN or
        // infinite coordinate makes put throw; the error is reported and the object is returned
        // with only the parts added before it.
        JSONObject jObj = new JSONObject();
        try {
            JSONObject xy = new JSONObject();
            xy.put("x", startX);
            xy.put("y", startY);
            jObj.put("topLeft", xy);

            JSONObject xy2 = new JSONObject();
            xy2.put("x", endX);
            xy2.put("y", endY);
            jObj.put("lowerRight", xy2);
        } catch (JSONException e) {
            MobclickAgent.reportError(BaseApplication.mContext, e);
        }

        return jObj;
    }
}
