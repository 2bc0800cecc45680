/*
 * Rewarded ad adapter that hands its configuration and load callback to its superclass unchanged.
 * It overrides a() to report the rewarded-interstitial experience type from the com.facebook.ads
 * SDK, so the inherited code requests that format and not a plain rewarded ad.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;

import mediation.AdLoadCallback;
import mediation.RewardedAd;
import mediation.RewardedAdCallback;
import mediation.RewardedAdConfiguration;

public class FacebookRewardedInterstitialAdapter extends com.google.ads.mediation.facebook.b_2 {

    public FacebookRewardedInterstitialAdapter(RewardedAdConfiguration mediationRewardedAdConfiguration, AdLoadCallback<RewardedAd, RewardedAdCallback> mediationAdLoadCallback) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    /**
     * Always returns the same constant, which is never null.
     */
    @NonNull
    @Override
    public AdExperienceType a() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
