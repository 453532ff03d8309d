/*
 * Makes an Apache SSLSocketFactory that checks servers against a trust store bundled as the raw
 * keystore resource. getSocketFactory is the entry point HttpsUtils uses, and it returns null when
 * loading fails.
 */
package com.garvimex.mobile.http;

import android.content.Context;
import android.util.Log;

import com.garvimex.mobile.road.R;

import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 *
 * @function SSL安全加密插件, 使用应用内置的信任证书库
 */
public class SSLMyYiSocketFactory extends SSLSocketFactory {

    private static final String TAG = "SSLCustomSocketFactory";

    public SSLMyYiSocketFactory(final KeyStore truststore)
            throws Throwable {
        super(truststore);
    }

    /**
     * 描述：安全加密
     *
     * @param context
     * @return 加载失败时返回 null
     */
    public static SSLSocketFactory getSocketFactory(Context context) {
        SSLSocketFactory sf = null;

        try {

            // The store uses the platform default keystore type and is loaded with no password;
            // the finally closes the stream even when load throws.
            InputStream ins = context.getResources().openRawResource(R.raw.keystore);
            KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
            try {
                truststore.load(ins, null);
            } finally {
                ins.close();
            }

            sf = new SSLMyYiSocketFactory(truststore);
        } catch (Throwable e) {

            // Any Throwable, including a missing or unreadable resource, is only logged, so
            // callers must handle a null result.
            Log.e(TAG, String.valueOf(e));
        }

        return sf;
    }

}
