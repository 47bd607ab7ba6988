/*
 * Gathers a Five slot id and a video view width from the native ad's mediation extras. It passes
 * both, with the configuration and callback, to the inherited loadNativeAdInternal.
 */
package com.elvovia.dfpfivecustomevent;

import android.os.Bundle;

import com.elvovia.googleads.FiveGADAdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventNativeAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

@Deprecated
public class DfpFiveCustomEventNativeAdaper extends FiveGADCustomEventNativeAd {
    /**
     * Fallback key, read only when the SlotIdKey entry is missing.
     */
    private static String OLD_SLOT_ID_KEY = "five_slot_id";

    @Override
    public void loadNativeAd(final MediationNativeAdConfiguration adConfiguration,
    final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {

        String slotId = null;
        // Stays 0 unless the extras carry VideoViewWidthKey, so 0 is what loadNativeAdInternal
        // receives in that case.
        int videoViewWidth = 0;

        Bundle mediationExtras = adConfiguration.getMediationExtras();
        if (mediationExtras.containsKey(FiveGADAdapterConstants.SlotIdKey)) {
            slotId = mediationExtras.getString(FiveGADAdapterConstants.SlotIdKey);
        } else if (mediationExtras.containsKey(OLD_SLOT_ID_KEY)) {
            slotId = mediationExtras.getString(OLD_SLOT_ID_KEY);
        }

        if (mediationExtras.containsKey(FiveGADAdapterConstants.VideoViewWidthKey)) {
            videoViewWidth = mediationExtras.getInt(FiveGADAdapterConstants.VideoViewWidthKey);
        }

        // slotId is null when neither slot key is present.
        loadNativeAdInternal(slotId, videoViewWidth, adConfiguration, callback);
    }
}
