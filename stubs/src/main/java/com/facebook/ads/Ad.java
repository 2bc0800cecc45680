// Stand-in for Audience Network (com.facebook.ads.Ad), not served on Maven Central: a loaded ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
