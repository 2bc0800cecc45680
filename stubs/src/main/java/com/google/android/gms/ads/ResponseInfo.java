// Stand-in for play-services-ads (com.google.android.gms.ads.ResponseInfo): which unit answered a load.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adUnitId;

    public ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "ResponseInfo(" + adUnitId + ")";
    }
}
