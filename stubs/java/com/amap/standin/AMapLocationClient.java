/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient of the served
 * location jar): a fix needs a device's GPS/network and AMap's servers, neither of which can be had
 * here. This client answers from the fix it holds (a point in Guangzhou's Tianhe district with its
 * reverse-geocoded names), delivered once per startLocation on the main looper as the served jar's
 * AMapLocation. The app's callers import it in place of the jar's client; the option, listener and
 * location types stay the jar's.
 */
package com.amap.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationClient {
    static final double LATITUDE = 23.1317;
    static final double LONGITUDE = 113.3271;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.post(() -> {
            if (mStarted && mListener != null) {
                mListener.onLocationChanged(fix());
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setCountry("中国");
        location.setProvince("广东省");
        location.setCity("广州市");
        location.setDistrict("天河区");
        location.setAddress("广东省广州市天河区天河路208号");
        location.setPoiName("天河城");
        location.setErrorCode(0);
        return location;
    }
}
