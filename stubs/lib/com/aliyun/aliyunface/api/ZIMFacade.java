// Stand-in for the face-verification SDK's ZIMFacade (com.aliyun.aliyunface.api): a plain
// stand-in written for this project, not the real SDK. It stands in for a device-and-cloud face
// verification service and verifies no face: getMetaInfos() reports this device's real Build
// fields as JSON, and verify() answers, on the main thread after the call returns, with the
// response code set through setNextResponseCode(int), or 1000 ("passed") when none was set.
// Test hook: ZIMFacade.setNextResponseCode(code) makes the next verify() answer that code once
// (e.g. 2006 "failed"); later calls answer 1000 again.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    public static final int CODE_PASSED = 1000;

    private static int nextResponseCode = CODE_PASSED;
    private static Context installedContext;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /** Makes the next verify() answer {@code code} (once). */
    public static synchronized void setNextResponseCode(int code) {
        nextResponseCode = code;
    }

    private static synchronized int takeResponseCode() {
        int code = nextResponseCode;
        nextResponseCode = CODE_PASSED;
        return code;
    }

    /** Prepares the service for this app; keeps the application context. */
    public static void install(Context context) {
        installedContext = context.getApplicationContext();
    }

    /** Device meta info the service's backend asks for, as a JSON string. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceBrand", Build.BRAND);
            meta.put("deviceManufacturer", Build.MANUFACTURER);
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("sdkInt", Build.VERSION.SDK_INT);
            meta.put("appName", context.getPackageName());
            String version = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info.versionName != null) version = info.versionName;
            } catch (Exception ignored) {
                // No package info: the version stays empty.
            }
            meta.put("appVersion", version);
            meta.put("installed", installedContext != null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /** Starts verifying {@code certifyId}; the callback gets the answer on the main thread. */
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        final int code = takeResponseCode();
        new Handler(Looper.getMainLooper()).post(() -> {
            ZIMResponse response = new ZIMResponse();
            response.code = code;
            callback.response(response);
        });
    }
}
