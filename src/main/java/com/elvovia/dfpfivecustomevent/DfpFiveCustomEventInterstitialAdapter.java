/*
 * Picks the Five slot id for an interstitial request out of the local extras, preferring SlotIdKey
 * over a fallback key. It hands the id, with the context, listener and unchanged server parameter,
 * to the inherited requestInterstitialAdInternal.
 */
package com.elvovia.dfpfivecustomevent;

import android.content.Context;
import android.os.Bundle;

import com.elvovia.googleads.FiveGADAdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

@Deprecated
public class DfpFiveCustomEventInterstitialAdapter extends FiveGADCustomEventInterstitialAd {
    private static String OLD_SLOT_ID_KEY = "five_interstitial_slot_id";

    @Override
    public void requestInterstitialAd(final Context context, final CustomEventInterstitialListener listener,
                                      final String serverParameter, final MediationAdRequest mediationAdRequest, final Bundle localExtras)
    {
        String slotId = null;
        // Unlike the banner and native adapters, the extras bundle may be null here; both branches
        // check for that and leave slotId null.
        if (localExtras != null && localExtras.containsKey(FiveGADAdapterConstants.SlotIdKey)) {
            slotId = localExtras.getString(FiveGADAdapterConstants.SlotIdKey);
        } else if (localExtras != null && localExtras.containsKey(OLD_SLOT_ID_KEY)) {
            slotId = localExtras.getString(OLD_SLOT_ID_KEY);
        }
        requestInterstitialAdInternal(slotId, context, listener, serverParameter);
    }
}
