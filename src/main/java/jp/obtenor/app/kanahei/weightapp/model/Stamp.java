/*
 * Describes one stamp: resource ids for its pictures, wallpaper and texts, plus its category, show
 * condition and character group. Fields default either to -1 or to fixed drawables. A placeholder
 * stamp is marked only by no being -1.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import jp.obtenor.app.kanahei.weightapp.R;

public class Stamp {
    public int no;
    public int pictureResource = -1;
    public int subPictureResource = R.drawable.stamp_01_sub;
    public Category category = Category.STAMP_ONLY;
    public ShowCondition showCondition = ShowCondition.FIRST;
    public int wallPaperResource = R.drawable.stamp_01;
    public int thumbnailResource = -1;
    public int titleResource = -1;
    public int descriptionResource = -1;
    public int unlockDescriptionResource = -1;
    public int unlockedResource = R.drawable.album_unknwon;
    public CharacterCategory characterCategory = CharacterCategory.USAGI_PISUKE;
    public int month = -1;
    public String tag = "";

    enum Category {
        STAMP_ONLY,
        TOP,
        INPUT_RESULT_POPUP,
        GRAPH
    }

    public enum ShowCondition {
        UP,
        DOWN,
        KEEP,
        FIRST,
        REVIEW,
        SHARE,
        WRITE_DIARY
    }

    public enum CharacterCategory {
        USAGI_PISUKE,
        USAGI,
        PISUKE,
        LOVE
    }

    /**
     * The placeholder keeps every other default, including the default drawables, so only no tells
     * it apart from a real stamp.
     */
    static public Stamp createDummyInstance() {
        // place holder
        Stamp ret = new Stamp();
        ret.no = -1;
        return ret;
    }

    /**
     * Any stamp whose no is -1 counts as the placeholder, whether or not createDummyInstance made
     * it.
     */
    static public boolean isStampDummy(Stamp stamp) {
        return stamp.no == -1;
    }
}
