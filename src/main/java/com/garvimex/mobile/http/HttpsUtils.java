/*
 * Holds the app's single HTTP client and the shared header set used for every request. The first
 * sendHttpData or sendHttpDataGet call builds the client in buildClient, which reads the saved
 * username and token and calls iniHttp. iniHttp fills the headers on BaseApplication.params and
 * BaseApplication.asyncHttpClient. Each send then sets the content type, and for POST the body, on
 * that same shared params object before passing it to the client. Because iniHttp clears all
 * params headers first, setHeaderParams must run again after it for the userId header to be
 * present.
 */
package com.garvimex.mobile.http;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.lib.HttpUtils;
import com.garvimex.mobile.lib.http.RequestParams;
import com.garvimex.mobile.lib.http.callback.RequestCallBack;
import com.garvimex.mobile.lib.http.client.HttpRequest;
import com.garvimex.mobile.utils.EnvironmentShare;
import com.garvimex.mobile.utils.NetWorkUtils;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.entity.StringEntity;

/**
 * @function https工具类.
 */
public class HttpsUtils {
    private static final String TAG = "roadapp";
    private static HttpUtils httpUtils = null;
    /**
     * Port paired with the https scheme registered in buildClient.
     */
    private static final int PORT = 443;

    /**
     * 描述：设置全局HTTP访问基础数据.
     */
    public static void iniHttp(Context context, LinearLayout myprogress, String token, String username) {
        // When BaseApplication.params is null, nothing is set, including on asyncHttpClient.
        if (BaseApplication.params != null) {
            // Clearing first makes a later login replace the headers rather than add to them; it
            // also drops any userId set by setHeaderParams.
            clearHttp();
            BaseApplication.params.addHeader("token", token);
            BaseApplication.params.addHeader("loginName", username);
            BaseApplication.params.addHeader("mac", ParentFunction.myfunction
                    .getDeviceInfo(context));
            BaseApplication.params.addHeader("deviceType", "android");
            BaseApplication.params.addHeader("networkType", String.valueOf(NetWorkUtils.getInstance().getNetworkClass(context)));
            BaseApplication.params.addHeader("operators", String.valueOf(NetWorkUtils.getInstance().getOperatorName(context)));
            try {
                // The area header is sent only for a non-null, non-empty position, URL-encoded as
                // UTF-8 so non-ASCII place names fit in a header.
                if (!"".equals(BaseApplication.myinfoobj.getPosition()) && BaseApplication.myinfoobj.getPosition() != null)
                    BaseApplication.params.addHeader("area", URLEncoder.encode(BaseApplication.myinfoobj.getPosition(), "utf-8"));
                // If the encoding or the channel lookup throws, the rest of this block is skipped,
                // but the headers below are still added.
                BaseApplication.params.addHeader("channelNo", EnvironmentShare.getChannel(context));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
            BaseApplication.params.addHeader("productType", BaseApplication.APP_TYPE);
            try {
                BaseApplication.params.addHeader("version", String.valueOf(ParentFunction.myfunction
                        .getVersionCode(context)));
            } catch (Exception e1) {
                MobclickAgent.reportError(context, e1);
            }
            // 增加SSL安全验证
            BaseApplication.asyncHttpClient
                    .setSSLSocketFactory(SSLMyYiSocketFactory
                            .getSocketFactory(context));
            // Only token, loginName, mac and deviceType go on asyncHttpClient, and clearHttp does
            // not remove them.
            BaseApplication.asyncHttpClient.addHeader("token", token);
            BaseApplication.asyncHttpClient.addHeader("loginName", username);

            BaseApplication.asyncHttpClient.addHeader("mac",
                    ParentFunction.myfunction.getDeviceInfo(context));
            BaseApplication.asyncHttpClient.addHeader("deviceType", "android");

        }
    }

    /**
     * 描述：设置用户ID公共参数.
     */
    public static void setHeaderParams() {
        // Both header sets receive BaseApplication.userId; call this after iniHttp, since iniHttp
        // clears the params headers.
        BaseApplication.params.addHeader("userId", BaseApplication.userId);
        BaseApplication.asyncHttpClient.addHeader("userId", BaseApplication.userId);
    }

    /**
     * 描述：清空HTTP访问基础数据.
     */
    public static void clearHttp() {

        // Only the params headers are cleared; asyncHttpClient keeps its own.
        if (BaseApplication.params != null) {
            if (BaseApplication.params.getHeaders() != null)
                BaseApplication.params.getHeaders().clear();
        }

    }


    /**
     * synchronized block method description.
     *
     * @param context
     * @param jsonStr
     * @param URL     void
     * @throws ClientProtocolException the client protocol exception
     * @throws IOException             Signals that an I/O exception has occurred.
     */
    public static synchronized void sendHttpData(Context context, String jsonStr,
                                                 String URL, RequestCallBack<String> requestCall)
            throws ClientProtocolException, IOException {
        // The first request builds the client, and the method lock keeps two first calls from
        // building it twice.
        if (httpUtils == null) {
            buildClient(context);
        }
        // The shared params object is changed in place, not copied, so the body set here stays on
        // it until the next send replaces it.
        RequestParams local_params = BaseApplication.params;
        Log.i(TAG, "http " + URL);
        local_params.setContentType("application/json");
        local_params.setBodyEntity(new StringEntity(jsonStr, "UTF-8"));
        httpUtils.send(HttpRequest.HttpMethod.POST, URL, local_params, requestCall);
    }

    /**
     * GET variant with the same client setup and headers, but no body is set.
     */
    public static synchronized void sendHttpDataGet(Context context, String URL,
                                                    RequestCallBack<String> requestCall)
            throws ClientProtocolException, IOException {
        if (httpUtils == null) {
            buildClient(context);
        }
        RequestParams local_params = BaseApplication.params;
        Log.i(TAG, "http " + URL);
        local_params.setContentType("application/json");
        httpUtils.send(HttpRequest.HttpMethod.GET, URL, local_params, requestCall);
    }

    /**
     * The first request, POST or GET, builds the shared client with the bundled trust store, then
     * loads the saved username and token into the headers.
     */
    private static void buildClient(Context context) {
        httpUtils = new HttpUtils(BaseApplication.TIMEOUT);
        httpUtils.configCurrentHttpCacheExpiry(0);
        httpUtils.configDefaultHttpCacheExpiry(0);
        httpUtils.configSSLSocketFactory(SSLMyYiSocketFactory.getSocketFactory(context));
        // getSocketFactory runs again here and loads the trust store a second time into a separate
        // factory, which https on port 443 then uses.
        httpUtils.configRegisterScheme(new Scheme("https", SSLMyYiSocketFactory.getSocketFactory(context), PORT));
        String username = SharePreferenceUtils.getInstance(context).readConfig("username", "");
        String token = SharePreferenceUtils.getInstance(context).readConfig("token", "");
        // Saved credentials default to empty strings when none are stored, and the headers are set
        // with no progress layout.
        HttpsUtils.iniHttp(context, null, token, username);
    }
}
