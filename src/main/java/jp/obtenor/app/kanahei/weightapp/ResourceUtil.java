/*
 * Maps UI state to resource ids. It turns a month index into a calendar header color, a numeric id
 * into one of five repeating diary backgrounds, and a background into its nodpi variant.
 */
package jp.obtenor.app.kanahei.weightapp;

import java.util.HashMap;

public class ResourceUtil {
    /**
     * Keys 0 to 11 match Calendar.MONTH's zero-based months.
     */
    public final static HashMap<Integer, Integer> headerColorMap = new HashMap<Integer, Integer>();
    static {
        headerColorMap.put(0, R.color.calendar_header_1);
        headerColorMap.put(1, R.color.calendar_header_2);
        headerColorMap.put(2, R.color.calendar_header_3);
        headerColorMap.put(3, R.color.calendar_header_4);
        headerColorMap.put(4, R.color.calendar_header_5);
        headerColorMap.put(5, R.color.calendar_header_6);
        headerColorMap.put(6, R.color.calendar_header_7);
        headerColorMap.put(7, R.color.calendar_header_8);
        headerColorMap.put(8, R.color.calendar_header_9);
        headerColorMap.put(9, R.color.calendar_header_10);
        headerColorMap.put(10, R.color.calendar_header_11);
        headerColorMap.put(11, R.color.calendar_header_12);
    }

    public static int getHeaderColor(int month){
        if(headerColorMap.containsKey(month)) {
            return headerColorMap.get(month);
        }else{
            // -1 signals a month outside 0 to 11; it is not a color resource id.
            return -1;
        }
    }

    public static int getDiaryBackground(long id) {
        // The id is cast to int before the modulo, so backgrounds cycle every five ids: id 7 gives
        // index 2, the third background. The id must be non-negative for the index to stay within
        // 0 to 4.
        int index = (int)id % 5;
        int[] backgrounds = {R.drawable.kabegami_repeat_bg1, R.drawable.kabegami_repeat_bg2,
                R.drawable.kabegami_repeat_bg3, R.drawable.kabegami_repeat_bg4, R.drawable.kabegami_repeat_bg5};
        return backgrounds[index];
    }

    public static int getDiaryBackgroundNodpi(int resourceId) {
        switch (resourceId) {
            case R.drawable.kabegami_repeat_bg1:
            case R.drawable.kabegami_bg01 :
                return R.drawable.kabegami_bg01_nodpi;
            case R.drawable.kabegami_repeat_bg2:
            case R.drawable.kabegami_bg02 :
                return R.drawable.kabegami_bg02_nodpi;
            case R.drawable.kabegami_repeat_bg3:
            case R.drawable.kabegami_bg03 :
                return R.drawable.kabegami_bg03_nodpi;
            case R.drawable.kabegami_repeat_bg4:
            case R.drawable.kabegami_bg04 :
                return R.drawable.kabegami_bg04_nodpi;
            // The repeating tile and the full image of each number share one nodpi variant;
            // anything unmatched, including the fifth tile, gets the fifth.
            default:
                return R.drawable.kabegami_bg05_nodpi;
        }
    }
}
