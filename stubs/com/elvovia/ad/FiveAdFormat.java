// Stand-in for com.elvovia.ad.FiveAdFormat (Five ad SDK): the ad formats an app asks for.
package com.elvovia.ad;

public enum FiveAdFormat {
    CUSTOM_LAYOUT
}
