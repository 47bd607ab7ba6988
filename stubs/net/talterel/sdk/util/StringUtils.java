// Stand-in for net.talterel.sdk.util.StringUtils (TalteRel ad SDK).
package net.talterel.sdk.util;

public final class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
