/*
 * Reads the Five slot id for a banner request from the mediation extras, trying the SlotIdKey
 * entry first and then a fallback key. It then passes the id, with the unchanged configuration and
 * callback, to the inherited loadBannerAdInternal, which does the loading.
 */
package com.elvovia.dfpfivecustomevent;

import android.os.Bundle;

import com.elvovia.googleads.FiveGADAdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventBannerAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

@Deprecated
public class DfpFiveCustomEventAdapter extends FiveGADCustomEventBannerAd {
    /**
     * Fallback extras key, read only when the SlotIdKey entry is absent.
     */
    private static String OLD_SLOT_ID_KEY = "five_banner_slot_id";

    @Override
    public void loadBannerAd(final MediationBannerAdConfiguration adConfiguration,
                             final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        String slotId = null;
        Bundle mediationExtras = adConfiguration.getMediationExtras();
        if (mediationExtras.containsKey(FiveGADAdapterConstants.SlotIdKey)) {
            slotId = mediationExtras.getString(FiveGADAdapterConstants.SlotIdKey);
        } else if (mediationExtras.containsKey(OLD_SLOT_ID_KEY)) {
            slotId = mediationExtras.getString(OLD_SLOT_ID_KEY);
        }
        // slotId is still null here when neither key is present, and it is forwarded as is.
        super.loadBannerAdInternal(slotId, adConfiguration, callback);
    }
}
