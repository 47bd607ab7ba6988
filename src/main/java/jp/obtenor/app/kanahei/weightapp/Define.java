/*
 * Holds app-wide constants: markers for unset values, ad identifiers and frequencies, server and
 * store locations, the premium product id, and the package names of sharing targets.
 */
package jp.obtenor.app.kanahei.weightapp;

public final class Define {
    //構成を調整するためのＩＤ郡
    public static final boolean isDebug = false;

    /**
     * -1 marks an unset float: getKG passes values at or below it through unconverted, and
     * isWeightAlert returns false when the height equals it.
     */
    public static final float UNDEFINED_VALUE = -1;
    public static final int UNDEFINED_VALUE_INTEGER = -1;
    public static final String UNDEFINED_PASSCODE = "";
    public static final String UNDEFINED_STRING = "";
    /**
     * UserData uses NOT_SAVED as the getString default and treats a stored value equal to it as
     * absent, which is how resetGoalGraph clears the goal.
     */
    public static final String NOT_SAVED = "";

    //Five
    public static final String FIVE_APP_ID = "YOUR_FIVE_APP_ID";
    public static final String FIVE_BENNER_SLOT_ID = "YOUR_FIVE_BANNER_SLOT_ID";

    //广告的频率
    public static final int INTERSTITIAL_FREQ_TIMES = 3;
    public static final int MAX_AD_COUNTER = 4;

    //ADMOB
    public static final String ADMOB_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String ADMOB_INTERSTITIAL_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    //商店地址
    public static final String STORE_URL_BITLY = "http://store.example/app";

    public static final String KANAHEI_BLOG_URL = "http://blog.example";

    //サーバー設定のjson
    public static final String SERVER_SETTING_URL = "http://settings.example/api/settings.json";

    //GA_TRACKING_ID
    public static final String GA_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    //PurchaseAndroidID
    public static final String SKU_PREMIUM = "adblock";

    public static final String HELP_MAIL_ADDRESS = "support@mail.example";

    public enum Sns {
        /**
         * Each constant carries the Android package name of its app.
         */
        LINE("jp.naver.line.android"),
        TWITTER("com.twitter.android"),
        INSTAGRAM("com.instagram.android"),
        FACEBOOK("com.facebook.katana");
        public String mPackageName;
        Sns(String packageName){
            mPackageName = packageName;
        }
    }
}
