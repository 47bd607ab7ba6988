/*
 * Holds a fixed catalogue of 102 stamp definitions, numbered 0 to 101, plus the static lookups
 * that choose and report on them. getTopStamp, getInputResultStamp and getGraphStamp filter the
 * array by category, and the last two also by showCondition. Each then picks one match at random
 * and passes its number to saveShowedStampId, which writes a ShowedStamp row if none exists yet.
 * isStampShow later reads that row, together with the stamp's own condition and a debug flag,
 * while isStampUsed counts Diary rows for a number. The array and map are built once when the
 * class loads, and the changing state lives in the ReactiveAndroid tables.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.HashMap;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;

public class Album{
    /**
     * Maps 25 keys to 25 values. The keys are 3, 5, 10, 13, 15 and then every fifth number up to
     * 115, and the values rise strictly from 13 to 101. Double-brace initialization makes this an
     * anonymous HashMap subclass that its instance initializer fills when Album loads. A HashMap
     * keeps no insertion order, so code that needs the keys in rising order must sort them. A
     * lookup on a key that is not listed, such as 4, returns null.
     */
    public static final HashMap<Integer,Integer> sStampAppearanceConditionMap = new HashMap<Integer,Integer>() {{
        put(3, 13);
        put(5, 17);
        put(10, 29);
        put(13, 41);
        put(15, 45);
        put(20, 64);
        put(25, 65);
        put(30, 68);
        put(35, 69);
        put(40, 72);
        put(45, 73);
        put(50, 76);
        put(55, 77);
        put(60, 80);
        put(65, 81);
        put(70, 84);
        put(75, 85);
        put(80, 88);
        put(85, 89);
        put(90, 92);
        put(95, 93);
        put(100, 96);
        put(105, 97);
        put(110, 100);
        put(115, 101);
    }};

    /**
     * Every element is an anonymous Stamp subclass whose instance initializer runs after the Stamp
     * constructor, so a field an entry never assigns keeps whatever Stamp gave it. In each entry,
     * no equals the array index, from 0 to 101. The pickers hand that no to saveShowedStampId, so
     * inserting or reordering entries changes which stored ShowedStamp rows match which stamp.
     */
    public static final Stamp[] stamps = {
            // i = 0
            new Stamp(){{
                // STAMP_ONLY keeps this entry out of all three pickers, which accept only TOP,
                // INPUT_RESULT_POPUP or GRAPH. Within this class it is only listed by getStamps
                // and by getStampsCharacterCategory(USAGI). Its wallpaper names the same drawable
                // as its picture directly rather than copying the field.
                no = 0;
                pictureResource = R.drawable.stamp_22;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp22_title;
                subPictureResource = R.drawable.stamp_22_sub;
                wallPaperResource = R.drawable.stamp_22;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp22";
            }},

            // i = 1
            new Stamp(){{
                // No other entry carries REVIEW, and no picker filters on it. isStampShow
                // therefore reports this entry as shown only through a stored ShowedStamp row or
                // the debug flag.
                no = 1;
                pictureResource = R.drawable.stamp_49;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp49_title;
                descriptionResource = R.string.stamp49_description;
                subPictureResource = R.drawable.stamp_49_sub;
                characterCategory = CharacterCategory.PISUKE;
                showCondition = ShowCondition.REVIEW;
                tag = "stamp49";
                wallPaperResource = R.drawable.stamp_49;
            }},

            // i = 2
            new Stamp(){{
                // This is one of the two TOP entries, the other being entry 22, and it is added to
                // getTopStamp's list first. A Math.random() value below 0.5 gives index 0 and
                // returns this entry; any value from 0.5 up gives index 1 and entry 22.
                no = 2;
                pictureResource = R.drawable.anim02;
                category = Category.TOP;
                titleResource = R.string.catlove_title;
                subPictureResource = R.drawable.anime_02_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "catlove";
                // The wallpaper drawable differs from pictureResource here, so it is named
                // explicitly instead of copied.
                wallPaperResource = R.drawable.anime2_01;
            }},

            // i = 3
            new Stamp(){{
                // This entry goes into the INPUT_RESULT_POPUP KEEP pool, which holds entries 3, 6,
                // 14, 27 and 39 in that order. getInputResultStamp(KEEP) picks from these five,
                // and this entry is index 0, chosen when Math.random() is below 0.2.
                no = 3;
                pictureResource = R.drawable.stamp_01;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp01_title;
                descriptionResource = R.string.stamp01_description;
                subPictureResource = R.drawable.stamp_01_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp01";
                // This copies the int id that pictureResource received earlier in the same
                // initializer. The statements run top to bottom, so this line must stay below that
                // assignment; otherwise it would copy the value pictureResource held before.
                wallPaperResource = pictureResource;
            }},

            // i = 4
            new Stamp(){{
                // This entry has no showCondition, like its STAMP_ONLY neighbours, so no picker
                // can return it. It appears in getStampsCharacterCategory(USAGI_PISUKE) and in
                // getStamps.
                no = 4;
                pictureResource = R.drawable.stamp_28;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp28_title;
                subPictureResource = R.drawable.stamp_28_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp28";
                wallPaperResource = pictureResource;
            }},

            // i = 5
            new Stamp(){{
                // Being a PISUKE entry, its number 5 is among those
                // getStampsCharacterCategory(PISUKE) returns, listed in array order.
                no = 5;
                pictureResource = R.drawable.stamp_24;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp24_title;
                subPictureResource = R.drawable.stamp_24_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp24";
                wallPaperResource = pictureResource;
            }},

            // i = 6
            new Stamp(){{
                // This is index 1 of the KEEP popup pool of five, selected when Math.random()
                // falls in [0.2, 0.4).
                no = 6;
                pictureResource = R.drawable.stamp_02;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp02_title;
                descriptionResource = R.string.stamp02_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.stamp_02_sub;
                tag = "stamp02";
                wallPaperResource = pictureResource;
            }},

            // i = 7
            new Stamp(){{
                // This is the only entry with SHARE, so no picker returns it, and isStampShow sees
                // it as shown only through a stored ShowedStamp row or the debug flag.
                no = 7;
                pictureResource = R.drawable.stamp_06;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp06_title;
                descriptionResource = R.string.stamp06_description;
                subPictureResource = R.drawable.stamp_06_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                showCondition = ShowCondition.SHARE;
                // No other entry assigns unlockedResource, so each of the other 101 stamps keeps
                // the value Stamp sets for this field.
                unlockedResource = R.drawable.album_lock;
                tag = "stamp06";
                wallPaperResource = pictureResource;
            }},

            // i = 8
            new Stamp(){{
                // STAMP_ONLY with USAGI: getStampsCharacterCategory(USAGI) includes 8, and no
                // random picker ever returns it.
                no = 8;
                pictureResource = R.drawable.stamp_34;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp34_title;
                subPictureResource = R.drawable.stamp_34_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp34";
                wallPaperResource = pictureResource;
            }},

            // i = 9
            new Stamp(){{
                // This entry assigns no tag, so its tag is whatever Stamp sets, unlike the tagged
                // entries around it.
                no = 9;
                pictureResource = R.drawable.stamp_30;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp30_title;
                subPictureResource = R.drawable.stamp_30_sub;
                characterCategory = CharacterCategory.PISUKE;
                wallPaperResource = pictureResource;
            }},

            // i = 10
            new Stamp(){{
                // This entry opens the INPUT_RESULT_POPUP DOWN pool: 10, 23, 35, 46 and 56. It
                // assigns no wallPaperResource, so that field keeps the Stamp value. The same is
                // true of entries 11, 21 and 24.
                no = 10;
                pictureResource = R.drawable.stamp_07;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp07_title;
                descriptionResource = R.string.stamp07_description;
                subPictureResource = R.drawable.stamp_07_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp30";
            }},

            // i = 11
            new Stamp(){{
                // This entry opens the INPUT_RESULT_POPUP UP pool of six: 11, 26, 38, 47, 51 and
                // 58. With six candidates, Math.random() of 0.99 gives 5.94, which truncates to
                // index 5 and returns entry 58.
                no = 11;
                pictureResource = R.drawable.stamp_05;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp05_title;
                descriptionResource = R.string.stamp05_description;
                subPictureResource = R.drawable.stamp_05_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp05";
            }},

            // i = 12
            new Stamp(){{
                // This is a plain USAGI STAMP_ONLY entry; its wallpaper copies the picture
                // assigned two statements earlier.
                no = 12;
                pictureResource = R.drawable.stamp_31;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp31_title;
                subPictureResource = R.drawable.stamp_31_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp31";
                wallPaperResource = pictureResource;
            }},

            // i = 13
            new Stamp(){{
                // WRITE_DIARY appears only on STAMP_ONLY entries, so no picker ever receives it as
                // a matching condition. getInputResultStamp(WRITE_DIARY) or
                // getGraphStamp(WRITE_DIARY) would collect an empty list.
                no = 13;
                pictureResource = R.drawable.stamp_32;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp32_title;
                descriptionResource = R.string.stamp32_description;
                subPictureResource = R.drawable.stamp_32_sub;
                characterCategory = CharacterCategory.PISUKE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp32";
                wallPaperResource = pictureResource;
            }},

            // i = 14
            new Stamp(){{
                // The picture is an animation drawable, and both the sub picture and the wallpaper
                // point at the same sub drawable. This is index 2 of the KEEP popup pool, chosen
                // for Math.random() in [0.4, 0.6).
                no = 14;
                pictureResource = R.drawable.anim13;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp21_title;
                descriptionResource = R.string.stamp21_description;
                characterCategory = CharacterCategory.USAGI;
                subPictureResource = R.drawable.anime_13_sub;
                tag = "stamp21";
                wallPaperResource = R.drawable.anime_13_sub;
            }},

            // i = 15
            new Stamp(){{
                // This entry opens the GRAPH DOWN pool: 15, 30, 42, 54 and 59. getGraphStamp(DOWN)
                // picks from these five, and this entry is taken for Math.random() below 0.2.
                no = 15;
                pictureResource = R.drawable.anim14;
                category = Category.GRAPH;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp13_title;
                descriptionResource = R.string.stamp13_description;
                characterCategory = CharacterCategory.USAGI;
                subPictureResource = R.drawable.anime_14_sub;
                tag = "stamp13";
                wallPaperResource = R.drawable.anime_14_sub;
            }},

            // i = 16
            new Stamp(){{
                // This is a USAGI STAMP_ONLY entry, counted only by getStamps and
                // getStampsCharacterCategory(USAGI).
                no = 16;
                pictureResource = R.drawable.stamp_41;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp41_title;
                subPictureResource = R.drawable.stamp_41_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp41";
                wallPaperResource = pictureResource;
            }},

            // i = 17
            new Stamp(){{
                // This WRITE_DIARY entry carries a descriptionResource, as each entry with a
                // showCondition here does, while most entries without one leave it unset.
                no = 17;
                pictureResource = R.drawable.stamp_42;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp42_title;
                descriptionResource = R.string.stamp42_description;
                subPictureResource = R.drawable.stamp_42_sub;
                characterCategory = CharacterCategory.USAGI;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp42";
                wallPaperResource = pictureResource;
            }},

            // i = 18
            new Stamp(){{
                // This entry opens the GRAPH UP pool of four: 18, 31, 43 and 55. Math.random()
                // below 0.25 gives index 0 and returns this entry.
                no = 18;
                pictureResource = R.drawable.anim15;
                category = Category.GRAPH;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp18_title;
                descriptionResource = R.string.stamp18_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.anime_15_sub;
                tag = "stamp18";
                wallPaperResource = R.drawable.anime_15_sub;
            }},

            // i = 19
            new Stamp(){{
                // This entry opens the GRAPH KEEP pool of four: 19, 34, 50 and 61. Its wallpaper
                // is a separate animation frame, not the picture or the sub picture.
                no = 19;
                pictureResource = R.drawable.anim03;
                category = Category.GRAPH;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp44_title;
                descriptionResource = R.string.stamp44_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.stamp_44_sub;
                tag = "stamp44";
                wallPaperResource = R.drawable.anime3_01;
            }},

            // i = 20
            new Stamp(){{
                // This is a USAGI_PISUKE STAMP_ONLY entry with no condition, listed but never
                // picked at random.
                no = 20;
                pictureResource = R.drawable.stamp_100;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp100_title;
                subPictureResource = R.drawable.stamp_100_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp100";
                wallPaperResource = pictureResource;
            }},

            // i = 21
            new Stamp(){{
                // Like entry 10, this entry assigns no wallPaperResource, so the field holds the
                // Stamp value.
                no = 21;
                pictureResource = R.drawable.stamp_09;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp09_title;
                subPictureResource = R.drawable.stamp_09_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp09";
            }},

            // i = 22
            new Stamp(){{
                // This is the second TOP entry and index 1 of getTopStamp's list, chosen when
                // Math.random() is 0.5 or more.
                no = 22;
                pictureResource = R.drawable.anim01;
                category = Category.TOP;
                titleResource = R.string.kimazui_title;
                subPictureResource = R.drawable.anime_01_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "kimazui";
                wallPaperResource = pictureResource;
            }},

            // i = 23
            new Stamp(){{
                // This is index 1 of the DOWN popup pool of five, chosen for Math.random() in
                // [0.2, 0.4).
                no = 23;
                pictureResource = R.drawable.stamp_08;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp08_title;
                descriptionResource = R.string.stamp08_description;
                subPictureResource = R.drawable.stamp_08_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp08";
                wallPaperResource = pictureResource;
            }},

            // i = 24
            new Stamp(){{
                // This entry, too, assigns no wallPaperResource. Here the picture and sub picture
                // are the only drawables it names.
                no = 24;
                pictureResource = R.drawable.stamp_10;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp10_title;
                subPictureResource = R.drawable.stamp_10_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp10";
            }},

            // i = 25
            new Stamp(){{
                // This is a USAGI_PISUKE STAMP_ONLY entry, reached only through the listing
                // methods.
                no = 25;
                pictureResource = R.drawable.stamp_14;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp14_title;
                subPictureResource = R.drawable.stamp_14_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp14";
                wallPaperResource = pictureResource;
            }},

            // i = 26
            new Stamp(){{
                // This is index 1 of the UP popup pool of six. Math.random() of 0.2 gives 1.2,
                // which truncates to 1 and returns this entry.
                no = 26;
                pictureResource = R.drawable.stamp_03;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp03_title;
                descriptionResource = R.string.stamp03_description;
                subPictureResource = R.drawable.stamp_03_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp03";
                wallPaperResource = pictureResource;
            }},

            // i = 27
            new Stamp(){{
                // This is index 3 of the KEEP popup pool, chosen for Math.random() in [0.6, 0.8).
                no = 27;
                pictureResource = R.drawable.stamp_29;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp29_title;
                descriptionResource = R.string.stamp29_description;
                subPictureResource = R.drawable.stamp_29_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp29";
                wallPaperResource = pictureResource;
            }},

            // i = 28
            new Stamp(){{
                // This is a USAGI STAMP_ONLY entry, counted by getStampsCharacterCategory(USAGI).
                no = 28;
                pictureResource = R.drawable.stamp_11;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp11_title;
                subPictureResource = R.drawable.stamp_11_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp11";
                wallPaperResource = pictureResource;
            }},

            // i = 29
            new Stamp(){{
                // This is a WRITE_DIARY entry of PISUKE with a description, outside every picker's
                // reach.
                no = 29;
                pictureResource = R.drawable.stamp_12;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp12_title;
                descriptionResource = R.string.stamp12_description;
                subPictureResource = R.drawable.stamp_12_sub;
                characterCategory = CharacterCategory.PISUKE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp12";
                wallPaperResource = pictureResource;
            }},

            // i = 30
            new Stamp(){{
                // DOWN also labels INPUT_RESULT_POPUP entries, but the category test in each
                // picker keeps this GRAPH entry out of getInputResultStamp(DOWN). It is index 1 of
                // the GRAPH DOWN pool.
                no = 30;
                pictureResource = R.drawable.stamp_38;
                category = Category.GRAPH;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp38_title;
                descriptionResource = R.string.stamp38_description;
                subPictureResource = R.drawable.stamp_38_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp38";
                wallPaperResource = pictureResource;
            }},

            // i = 31
            new Stamp(){{
                // This is index 1 of the GRAPH UP pool, chosen when Math.random() lies in [0.25,
                // 0.5). Its wallpaper points at the sub drawable.
                no = 31;
                pictureResource = R.drawable.anim12;
                category = Category.GRAPH;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp50_title;
                descriptionResource = R.string.stamp50_description;
                characterCategory = CharacterCategory.USAGI;
                subPictureResource = R.drawable.anime_12_sub;
                tag = "stamp50";
                wallPaperResource = R.drawable.anime_12_sub;
            }},

            // i = 32
            new Stamp(){{
                // This is a USAGI STAMP_ONLY entry; its wallpaper copies the picture set above.
                no = 32;
                pictureResource = R.drawable.stamp_16;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp16_title;
                subPictureResource = R.drawable.stamp_16_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp16";
                wallPaperResource = pictureResource;
            }},

            // i = 33
            new Stamp(){{
                no = 33;
                pictureResource = R.drawable.stamp_17;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp17_title;
                subPictureResource = R.drawable.stamp_17_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp17";
                wallPaperResource = pictureResource;
            }},

            // i = 34
            new Stamp(){{
                // No characterCategory is assigned, so getStampsCharacterCategory lists this entry
                // only for whatever value Stamp leaves in that field; == on null also matches a
                // null argument. It is index 1 of the GRAPH KEEP pool.
                no = 34;
                pictureResource = R.drawable.anim07;
                category = Category.GRAPH;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.danceusagi_title;
                descriptionResource = R.string.danceusagi_description;
                subPictureResource = R.drawable.anime_07_sub;
                tag = "danceusagi";
                wallPaperResource = R.drawable.anime7_01;
            }},

            // i = 35
            new Stamp(){{
                // This is index 2 of the DOWN popup pool of five, chosen for Math.random() in
                // [0.4, 0.6).
                no = 35;
                pictureResource = R.drawable.stamp_04;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp04_title;
                descriptionResource = R.string.stamp04_description;
                subPictureResource = R.drawable.stamp_04_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp04";
                wallPaperResource = pictureResource;
            }},

            // i = 36
            new Stamp(){{
                // This is a USAGI STAMP_ONLY entry.
                no = 36;
                pictureResource = R.drawable.stamp_15;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp15_title;
                subPictureResource = R.drawable.stamp_15_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp15";
                wallPaperResource = pictureResource;
            }},

            // i = 37
            new Stamp(){{
                // This is a PISUKE STAMP_ONLY entry.
                no = 37;
                pictureResource = R.drawable.stamp_20;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp20_title;
                subPictureResource = R.drawable.stamp_20_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp20";
                wallPaperResource = pictureResource;
            }},

            // i = 38
            new Stamp(){{
                // This is index 2 of the UP popup pool of six, chosen for Math.random() in [2/6,
                // 3/6).
                no = 38;
                pictureResource = R.drawable.stamp_52;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp52_title;
                descriptionResource = R.string.stamp52_description;
                subPictureResource = R.drawable.stamp_52_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp38";
                wallPaperResource = pictureResource;
            }},

            // i = 39
            new Stamp(){{
                // This is the last of the KEEP popup pool, index 4, chosen for Math.random() of
                // 0.8 or more.
                no = 39;
                pictureResource = R.drawable.stamp_33;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp33_title;
                descriptionResource = R.string.stamp33_description;
                subPictureResource = R.drawable.stamp_33_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp39";
                wallPaperResource = pictureResource;
            }},

            // i = 40
            new Stamp(){{
                no = 40;
                pictureResource = R.drawable.stamp_25;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp25_title;
                subPictureResource = R.drawable.stamp_25_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp25";
                wallPaperResource = pictureResource;
            }},

            // i = 41
            new Stamp(){{
                // This is a USAGI_PISUKE entry with WRITE_DIARY and a description, never returned
                // by a picker.
                no = 41;
                pictureResource = R.drawable.stamp_26;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp26_title;
                descriptionResource = R.string.stamp26_description;
                subPictureResource = R.drawable.stamp_26_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp26";
                wallPaperResource = pictureResource;
            }},

            // i = 42
            new Stamp(){{
                // This is index 2 of the GRAPH DOWN pool, chosen for Math.random() in [0.4, 0.6).
                no = 42;
                pictureResource = R.drawable.anim10;
                category = Category.GRAPH;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp45_title;
                descriptionResource = R.string.stamp45_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.anime_10_sub;
                tag = "stamp45";
                // This copies subPictureResource, assigned two statements earlier. Moving it above
                // that assignment would copy the earlier value instead.
                wallPaperResource = subPictureResource;
            }},

            // i = 43
            new Stamp(){{
                // This is index 2 of the GRAPH UP pool, chosen for Math.random() in [0.5, 0.75).
                no = 43;
                pictureResource = R.drawable.anim16;
                category = Category.GRAPH;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp51_title;
                descriptionResource = R.string.stamp51_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.anime_16_sub;
                tag = "stamp51";
                // This depends on subPictureResource being assigned first, as in entry 42.
                wallPaperResource = subPictureResource;
            }},

            // i = 44
            new Stamp(){{
                no = 44;
                pictureResource = R.drawable.stamp_27;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp27_title;
                subPictureResource = R.drawable.stamp_27_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp27";
                wallPaperResource = pictureResource;
            }},

            // i = 45
            new Stamp(){{
                // This is a PISUKE entry with WRITE_DIARY, kept out of every picker by its
                // STAMP_ONLY category.
                no = 45;
                pictureResource = R.drawable.stamp_35;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp35_title;
                descriptionResource = R.string.stamp35_description;
                subPictureResource = R.drawable.stamp_35_sub;
                characterCategory = CharacterCategory.PISUKE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp35";
                wallPaperResource = pictureResource;
            }},

            // i = 46
            new Stamp(){{
                // This is index 3 of the DOWN popup pool, chosen for Math.random() in [0.6, 0.8).
                no = 46;
                pictureResource = R.drawable.stamp_36;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp36_title;
                descriptionResource = R.string.stamp36_description;
                subPictureResource = R.drawable.stamp_36_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp36";
                wallPaperResource = pictureResource;
            }},

            // i = 47
            new Stamp(){{
                // This is an INPUT_RESULT_POPUP entry whose picture is an animation drawable. It
                // is index 3 of the UP popup pool of six, chosen for Math.random() in [0.5, 4/6).
                no = 47;
                pictureResource = R.drawable.anim17;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp19_title;
                descriptionResource = R.string.stamp19_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.anime_17_sub;
                tag = "stamp19";
                // The wallpaper copies subPictureResource, so that assignment must stay above.
                wallPaperResource = subPictureResource;
            }},

            // i = 48
            new Stamp(){{
                no = 48;
                pictureResource = R.drawable.stamp_39;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp39_title;
                subPictureResource = R.drawable.stamp_39_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp39";
                wallPaperResource = pictureResource;
            }},

            // i = 49
            new Stamp(){{
                no = 49;
                pictureResource = R.drawable.stamp_43;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp43_title;
                subPictureResource = R.drawable.stamp_43_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp43";
                wallPaperResource = pictureResource;
            }},

            // i = 50
            new Stamp(){{
                // This is index 2 of the GRAPH KEEP pool, chosen for Math.random() in [0.5, 0.75).
                no = 50;
                pictureResource = R.drawable.anim11;
                category = Category.GRAPH;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp101_title;
                descriptionResource = R.string.stamp101_description;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                subPictureResource = R.drawable.anime_11_sub;
                tag = "stamp101";
                // This reads subPictureResource from the line above; the order of the two
                // statements matters.
                wallPaperResource = subPictureResource;
            }},

            // i = 51
            new Stamp(){{
                // This is index 4 of the UP popup pool of six, chosen for Math.random() in [4/6,
                // 5/6).
                no = 51;
                pictureResource = R.drawable.stamp_40;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.UP;
                titleResource = R.string.stamp40_title;
                descriptionResource = R.string.stamp40_description;
                subPictureResource = R.drawable.stamp_40_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp40";
                wallPaperResource = pictureResource;
            }},

            // i = 52
            new Stamp(){{
                no = 52;
                pictureResource = R.drawable.stamp_46;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp46_title;
                subPictureResource = R.drawable.stamp_46_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp46";
                wallPaperResource = pictureResource;
            }},

            // i = 53
            new Stamp(){{
                no = 53;
                pictureResource = R.drawable.stamp_47;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp47_title;
                subPictureResource = R.drawable.stamp_47_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp47";
                wallPaperResource = pictureResource;
            }},

            // i = 54
            new Stamp(){{
                // This is index 3 of the GRAPH DOWN pool, chosen for Math.random() in [0.6, 0.8).
                no = 54;
                pictureResource = R.drawable.anim05;
                category = Category.GRAPH;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.top_chara01_title;
                descriptionResource = R.string.top_chara01_description;
                characterCategory = CharacterCategory.USAGI;
                subPictureResource = R.drawable.anime_05_sub;
                tag = "yatta";
                wallPaperResource = R.drawable.anime5_09;
            }},

            // i = 55
            new Stamp(){{
                // This is the last of the GRAPH UP pool, index 3, chosen for Math.random() of 0.75
                // or more.
                no = 55;
                pictureResource = R.drawable.anim06;
                category = Category.GRAPH;
                showCondition = ShowCondition.UP;
                titleResource = R.string.top_chara03_title;
                descriptionResource = R.string.top_chara03_description;
                characterCategory = CharacterCategory.PISUKE;
                subPictureResource = R.drawable.anime_03_sub;
                tag = "sirentpisuke";
                wallPaperResource = R.drawable.anime6_01;
            }},

            // i = 56
            new Stamp(){{
                // This is the last of the DOWN popup pool, index 4, chosen for Math.random() of
                // 0.8 or more.
                no = 56;
                pictureResource = R.drawable.stamp_37;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.stamp37_title;
                descriptionResource = R.string.stamp37_description;
                subPictureResource = R.drawable.stamp_37_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp37";
                wallPaperResource = pictureResource;
            }},

            // i = 57
            new Stamp(){{
                no = 57;
                pictureResource = R.drawable.stamp_48;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp48_title;
                subPictureResource = R.drawable.stamp_48_sub;
                characterCategory = CharacterCategory.USAGI;
                tag = "stamp48";
                wallPaperResource = pictureResource;
            }},

            // i = 58
            new Stamp(){{
                // This is the last of the UP popup pool, index 5, chosen for Math.random() of 5/6
                // or more.
                no = 58;
                pictureResource = R.drawable.anim04;
                category = Category.INPUT_RESULT_POPUP;
                showCondition = ShowCondition.UP;
                titleResource = R.string.top_chara02_title;
                descriptionResource = R.string.top_chara02_description;
                characterCategory = CharacterCategory.USAGI;
                subPictureResource = R.drawable.anime_04_sub;
                tag = "kabenozoki";
                wallPaperResource = R.drawable.anime4_09;
            }},

            // i = 59
            new Stamp(){{
                // This is the last of the GRAPH DOWN pool, index 4, chosen for Math.random() of
                // 0.8 or more.
                no = 59;
                pictureResource = R.drawable.anim08;
                category = Category.GRAPH;
                showCondition = ShowCondition.DOWN;
                titleResource = R.string.graph_chara01_title;
                descriptionResource = R.string.graph_chara01_description;
                characterCategory = CharacterCategory.PISUKE;
                subPictureResource = R.drawable.anime_08_sub;
                tag = "dancepisuke";
                wallPaperResource = R.drawable.anime8_16;
            }},

            // i = 60
            new Stamp(){{
                no = 60;
                pictureResource = R.drawable.stamp_23;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp23_title;
                subPictureResource = R.drawable.stamp_23_sub;
                characterCategory = CharacterCategory.PISUKE;
                tag = "stamp23";
                wallPaperResource = pictureResource;
            }},

            // i = 61
            new Stamp(){{
                // This is the last of the GRAPH KEEP pool, index 3, chosen for Math.random() of
                // 0.75 or more.
                no = 61;
                pictureResource = R.drawable.anim09;
                category = Category.GRAPH;
                showCondition = ShowCondition.KEEP;
                titleResource = R.string.stamp102_title;
                descriptionResource = R.string.stamp102_description;
                subPictureResource = R.drawable.stamp_102_sub;
                characterCategory = CharacterCategory.USAGI_PISUKE;
                tag = "stamp102";
                wallPaperResource = R.drawable.stamp_102;
            }},

            // i = 62
            new Stamp(){{
                // Entries 62 to 101 are all LOVE and all STAMP_ONLY.
                // getStampsCharacterCategory(LOVE) therefore returns the 40 numbers 62 through 101
                // in order, and no picker ever returns one of them.
                no = 62;
                pictureResource = R.drawable.stamp_53;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp53_title;
                subPictureResource = R.drawable.stamp_53_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp53";
                wallPaperResource = pictureResource;
            }},

            // i = 63
            new Stamp(){{
                no = 63;
                pictureResource = R.drawable.stamp_54;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp54_title;
                subPictureResource = R.drawable.stamp_54_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp54";
                wallPaperResource = pictureResource;
            }},

            // i = 64
            new Stamp(){{
                // This is the first LOVE entry with WRITE_DIARY and a description. Like every
                // other WRITE_DIARY entry, it is unreachable from the pickers.
                no = 64;
                pictureResource = R.drawable.stamp_55;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp55_title;
                descriptionResource = R.string.stamp55_description;
                subPictureResource = R.drawable.stamp_55_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp55";
                wallPaperResource = pictureResource;
            }},

            // i = 65
            new Stamp(){{
                no = 65;
                pictureResource = R.drawable.stamp_56;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp56_title;
                descriptionResource = R.string.stamp56_description;
                subPictureResource = R.drawable.stamp_56_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp56";
                wallPaperResource = pictureResource;
            }},

            // i = 66
            new Stamp(){{
                no = 66;
                pictureResource = R.drawable.stamp_57;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp57_title;
                subPictureResource = R.drawable.stamp_57_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp57";
                wallPaperResource = pictureResource;
            }},

            // i = 67
            new Stamp(){{
                no = 67;
                pictureResource = R.drawable.stamp_58;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp58_title;
                subPictureResource = R.drawable.stamp_58_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp58";
                wallPaperResource = pictureResource;
            }},

            // i = 68
            new Stamp(){{
                no = 68;
                pictureResource = R.drawable.stamp_59;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp59_title;
                descriptionResource = R.string.stamp59_description;
                subPictureResource = R.drawable.stamp_59_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp59";
                wallPaperResource = pictureResource;
            }},

            // i = 69
            new Stamp(){{
                no = 69;
                pictureResource = R.drawable.stamp_60;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp60_title;
                descriptionResource = R.string.stamp60_description;
                subPictureResource = R.drawable.stamp_60_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp60";
                wallPaperResource = pictureResource;
            }},

            // i = 70
            new Stamp(){{
                no = 70;
                pictureResource = R.drawable.stamp_61;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp61_title;
                subPictureResource = R.drawable.stamp_61_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp61";
                wallPaperResource = pictureResource;
            }},

            // i = 71
            new Stamp(){{
                no = 71;
                pictureResource = R.drawable.stamp_62;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp62_title;
                subPictureResource = R.drawable.stamp_62_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp62";
                wallPaperResource = pictureResource;
            }},

            // i = 72
            new Stamp(){{
                no = 72;
                pictureResource = R.drawable.stamp_63;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp63_title;
                descriptionResource = R.string.stamp63_description;
                subPictureResource = R.drawable.stamp_63_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp63";
                wallPaperResource = pictureResource;
            }},

            // i = 73
            new Stamp(){{
                no = 73;
                pictureResource = R.drawable.stamp_64;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp64_title;
                descriptionResource = R.string.stamp64_description;
                subPictureResource = R.drawable.stamp_64_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp64";
                wallPaperResource = pictureResource;
            }},

            // i = 74
            new Stamp(){{
                no = 74;
                pictureResource = R.drawable.stamp_65;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp65_title;
                subPictureResource = R.drawable.stamp_65_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp65";
                wallPaperResource = pictureResource;
            }},

            // i = 75
            new Stamp(){{
                no = 75;
                pictureResource = R.drawable.stamp_66;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp66_title;
                subPictureResource = R.drawable.stamp_66_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp66";
                wallPaperResource = pictureResource;
            }},

            // i = 76
            new Stamp(){{
                no = 76;
                pictureResource = R.drawable.stamp_67;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp67_title;
                descriptionResource = R.string.stamp67_description;
                subPictureResource = R.drawable.stamp_67_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp67";
                wallPaperResource = pictureResource;
            }},

            // i = 77
            new Stamp(){{
                no = 77;
                pictureResource = R.drawable.stamp_68;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp68_title;
                descriptionResource = R.string.stamp68_description;
                subPictureResource = R.drawable.stamp_68_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp68";
                wallPaperResource = pictureResource;
            }},

            // i = 78
            new Stamp(){{
                no = 78;
                pictureResource = R.drawable.stamp_69;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp69_title;
                subPictureResource = R.drawable.stamp_69_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp69";
                wallPaperResource = pictureResource;
            }},

            // i = 79
            new Stamp(){{
                no = 79;
                pictureResource = R.drawable.stamp_70;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp70_title;
                subPictureResource = R.drawable.stamp_70_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp70";
                wallPaperResource = pictureResource;
            }},

            // i = 80
            new Stamp(){{
                no = 80;
                pictureResource = R.drawable.stamp_71;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp71_title;
                descriptionResource = R.string.stamp71_description;
                subPictureResource = R.drawable.stamp_71_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp71";
                wallPaperResource = pictureResource;
            }},

            // i = 81
            new Stamp(){{
                no = 81;
                pictureResource = R.drawable.stamp_72;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp72_title;
                descriptionResource = R.string.stamp72_description;
                subPictureResource = R.drawable.stamp_72_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp72";
                wallPaperResource = pictureResource;
            }},

            // i = 82
            new Stamp(){{
                no = 82;
                pictureResource = R.drawable.stamp_73;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp73_title;
                subPictureResource = R.drawable.stamp_73_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp73";
                wallPaperResource = pictureResource;
            }},

            // i = 83
            new Stamp(){{
                no = 83;
                pictureResource = R.drawable.stamp_74;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp74_title;
                subPictureResource = R.drawable.stamp_74_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp74";
                wallPaperResource = pictureResource;
            }},

            // i = 84
            new Stamp(){{
                no = 84;
                pictureResource = R.drawable.stamp_75;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp75_title;
                descriptionResource = R.string.stamp75_description;
                subPictureResource = R.drawable.stamp_75_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp75";
                wallPaperResource = pictureResource;
            }},

            // i = 85
            new Stamp(){{
                no = 85;
                pictureResource = R.drawable.stamp_76;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp76_title;
                descriptionResource = R.string.stamp76_description;
                subPictureResource = R.drawable.stamp_76_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp76";
                wallPaperResource = pictureResource;
            }},

            // i = 86
            new Stamp(){{
                no = 86;
                pictureResource = R.drawable.stamp_77;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp77_title;
                subPictureResource = R.drawable.stamp_77_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp77";
                wallPaperResource = pictureResource;
            }},

            // i = 87
            new Stamp(){{
                no = 87;
                pictureResource = R.drawable.stamp_78;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp78_title;
                subPictureResource = R.drawable.stamp_78_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp78";
                wallPaperResource = pictureResource;
            }},

            // i = 88
            new Stamp(){{
                no = 88;
                pictureResource = R.drawable.stamp_79;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp79_title;
                descriptionResource = R.string.stamp79_description;
                subPictureResource = R.drawable.stamp_79_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp79";
                wallPaperResource = pictureResource;
            }},

            // i = 89
            new Stamp(){{
                no = 89;
                pictureResource = R.drawable.stamp_80;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp80_title;
                descriptionResource = R.string.stamp80_description;
                subPictureResource = R.drawable.stamp_80_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp80";
                wallPaperResource = pictureResource;
            }},

            // i = 90
            new Stamp(){{
                no = 90;
                pictureResource = R.drawable.stamp_81;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp81_title;
                subPictureResource = R.drawable.stamp_81_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp81";
                wallPaperResource = pictureResource;
            }},

            // i = 91
            new Stamp(){{
                no = 91;
                pictureResource = R.drawable.stamp_82;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp82_title;
                subPictureResource = R.drawable.stamp_82_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp82";
                wallPaperResource = pictureResource;
            }},

            // i = 92
            new Stamp(){{
                no = 92;
                pictureResource = R.drawable.stamp_83;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp83_title;
                descriptionResource = R.string.stamp83_description;
                subPictureResource = R.drawable.stamp_83_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp83";
                wallPaperResource = pictureResource;
            }},

            // i = 93
            new Stamp(){{
                no = 93;
                pictureResource = R.drawable.stamp_84;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp84_title;
                descriptionResource = R.string.stamp84_description;
                subPictureResource = R.drawable.stamp_84_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp84";
                wallPaperResource = pictureResource;
            }},

            // i = 94
            new Stamp(){{
                no = 94;
                pictureResource = R.drawable.stamp_85;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp85_title;
                subPictureResource = R.drawable.stamp_85_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp85";
                wallPaperResource = pictureResource;
            }},

            // i = 95
            new Stamp(){{
                no = 95;
                pictureResource = R.drawable.stamp_86;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp86_title;
                subPictureResource = R.drawable.stamp_86_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp86";
                wallPaperResource = pictureResource;
            }},

            // i = 96
            new Stamp(){{
                no = 96;
                pictureResource = R.drawable.stamp_87;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp87_title;
                descriptionResource = R.string.stamp87_description;
                subPictureResource = R.drawable.stamp_87_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp87";
                wallPaperResource = pictureResource;
            }},

            // i = 97
            new Stamp(){{
                no = 97;
                pictureResource = R.drawable.stamp_88;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp88_title;
                descriptionResource = R.string.stamp88_description;
                subPictureResource = R.drawable.stamp_88_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp88";
                wallPaperResource = pictureResource;
            }},

            // i = 98
            new Stamp(){{
                no = 98;
                pictureResource = R.drawable.stamp_89;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp89_title;
                subPictureResource = R.drawable.stamp_89_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp89";
                wallPaperResource = pictureResource;
            }},

            // i = 99
            new Stamp(){{
                no = 99;
                pictureResource = R.drawable.stamp_90;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp90_title;
                subPictureResource = R.drawable.stamp_90_sub;
                characterCategory = CharacterCategory.LOVE;
                tag = "stamp90";
                wallPaperResource = pictureResource;
            }},

            // i  = 100
            new Stamp(){{
                // Number 100 keeps the rule that no equals the array index, even though the marker
                // above is spaced differently.
                no = 100;
                pictureResource = R.drawable.stamp_91;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp91_title;
                descriptionResource = R.string.stamp91_description;
                subPictureResource = R.drawable.stamp_91_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp91";
                wallPaperResource = pictureResource;
            }},

            // i = 101
            new Stamp(){{
                // This is the final element, index 101, which makes the array length 102.
                // getStamps therefore returns 102 numbers.
                no = 101;
                pictureResource = R.drawable.stamp_92;
                category = Category.STAMP_ONLY;
                titleResource = R.string.stamp92_title;
                descriptionResource = R.string.stamp92_description;
                subPictureResource = R.drawable.stamp_92_sub;
                characterCategory = CharacterCategory.LOVE;
                showCondition = ShowCondition.WRITE_DIARY;
                tag = "stamp92";
                wallPaperResource = pictureResource;
            }}
    };

    /**
     * Collects the TOP entries, entries 2 and 22, in array order, picks one uniformly at random,
     * and records it as shown before returning it. Each call scans all 102 entries and performs a
     * database read, plus an insert the first time a number is picked.
     */
    public static Stamp getTopStamp(){
        ArrayList<Stamp> stampList = new ArrayList<>();
        for (Stamp stamp:Album.stamps){
            if (stamp.category == Stamp.Category.TOP){
                stampList.add(stamp);
            }
        }
        // Math.random() is in [0, 1), so the product stays below the list size and the cast
        // truncates it to a valid index. For example, 0.73 times 2 gives 1.46, which becomes index
        // 1 and entry 22. An empty list would give index 0, and get(0) would then throw
        // IndexOutOfBoundsException.
        int randomNum = (int)(Math.random() * stampList.size());
        Stamp stamp = stampList.get(randomNum);
        // The number is recorded on every pick, before the caller has shown anything.
        // saveShowedStampId skips the insert when the number is already stored.
        Album.saveShowedStampId(stamp.no);
        return stamp;
    }

    /**
     * Returns a random INPUT_RESULT_POPUP entry whose showCondition matches type, after recording
     * it as shown. The pool sizes are five for KEEP and DOWN and six for UP. Any other value, such
     * as REVIEW or SHARE, gives an empty list, and the get call below throws
     * IndexOutOfBoundsException.
     */
    public static Stamp getInputResultStamp(Stamp.ShowCondition type){
        ArrayList<Stamp> stampList = new ArrayList<Stamp>();
        for (Stamp stamp:Album.stamps){
            // Both tests must pass, because DOWN, UP and KEEP also label GRAPH entries. Without
            // the category test, those GRAPH entries would join this pool.
            if (stamp.category == Stamp.Category.INPUT_RESULT_POPUP && stamp.showCondition == type){
                stampList.add(stamp);
            }
        }
        // With the five KEEP entries, a Math.random() of 0.5 gives 2.5. That truncates to 2 and
        // returns entry 14.
        int randomNum = (int)(Math.random() * stampList.size());
        Stamp stamp = stampList.get(randomNum);
        // The number is stored before the caller decides whether to display the stamp.
        Album.saveShowedStampId(stamp.no);
        return stamp;
    }

    /**
     * This works like getInputResultStamp but over GRAPH entries. The pools are 15, 30, 42, 54 and
     * 59 for DOWN; 18, 31, 43 and 55 for UP; and 19, 34, 50 and 61 for KEEP. Any other condition
     * leaves the list empty, and the get call throws.
     */
    public static Stamp getGraphStamp(Stamp.ShowCondition type){
        ArrayList<Stamp> stampList = new ArrayList<Stamp>();
        for (Stamp stamp:Album.stamps){
            if (stamp.category == Stamp.Category.GRAPH && stamp.showCondition == type){
                stampList.add(stamp);
            }
        }
        // For UP, with four entries, Math.random() of 0.3 gives 1.2. That truncates to 1 and
        // returns entry 31.
        int randomNum = (int)(Math.random() * stampList.size());
        Stamp stamp = stampList.get(randomNum);
        Album.saveShowedStampId(stamp.no);
        return stamp;
    }

    /**
     * Inserts a ShowedStamp row for the number only if none exists, so calling it repeatedly for
     * one number leaves a single row. The second call finds the row written by the first and
     * returns without saving.
     */
    public static void saveShowedStampId(int stamp_id){
        // This is a synchronous query on the calling thread, matching the stamp_id column through
        // a bound ? parameter. A null result means no row exists yet.
        ShowedStamp showedStamp = Select.from(ShowedStamp.class).where("stamp_id = ?", stamp_id).fetchSingle();
        if (showedStamp == null){
            showedStamp = new ShowedStamp(stamp_id);
            showedStamp.save();
        }
    }

    /**
     * Returns the numbers, not the Stamp objects, of every entry whose characterCategory is the
     * same constant, in array order. For LOVE this is 62 through 101. A category that no entry
     * carries yields an empty list, never null.
     */
    public static ArrayList<Integer> getStampsCharacterCategory(Stamp.CharacterCategory characterCategory){
        ArrayList<Integer> categoryStamps = new ArrayList<Integer>();
        for (Stamp stamp:Album.stamps){
            // Enum constants are compared with ==, so a null argument matches only entries whose
            // field is null.
            if (stamp.characterCategory == characterCategory){
                categoryStamps.add(stamp.no);
            }
        }
        return categoryStamps;
    }

    /**
     * Returns a fresh list of every entry's number in array order, 0 through 101, so callers may
     * change it without touching the catalogue.
     */
    public static ArrayList<Integer> getStamps(){
        ArrayList<Integer> stampNumbers = new ArrayList<Integer>();
        for (Stamp stamp:Album.stamps){
            stampNumbers.add(stamp.no);
        }
        return stampNumbers;
    }

    /**
     * Looks the number up in App.sStampNumberMap, which this class reads but never writes. It
     * returns null when the map lacks the key, so callers must be ready for a missing stamp.
     */
    public static Stamp getStamp(int stamp_id){
        if (App.sStampNumberMap.containsKey(stamp_id)){
            return App.sStampNumberMap.get(stamp_id);
        }
        return null;
    }
    /**
     * getStamp can return null, and the showCondition read below comes before any other test. An
     * unknown number therefore throws NullPointerException.
     */
    public static boolean isStampShow(int stamp_id){
        Stamp stamp = Album.getStamp(stamp_id);
        // The checks run left to right and stop at the first true. A FIRST stamp answers without
        // touching the database. The App.debug.mIsOpenAllStamp flag is read last, so
        // ShowedStamp.isStampShowed still runs for every other stamp even when the flag is set. No
        // entry in stamps sets FIRST, so that branch can only fire through the value Stamp itself
        // starts with.
        return (stamp.showCondition == Stamp.ShowCondition.FIRST) || ShowedStamp.isStampShowed(stamp_id) || App.debug.mIsOpenAllStamp;
    }

    /**
     * Counts Diary rows whose stamp_id column equals the argument; any count above zero returns
     * true, so a single diary entry is enough. Unlike isStampShow, it does not look the stamp up,
     * so it answers even for a number no Stamp carries.
     */
    public static boolean isStampUsed(int stamp_id){
        return Select.from(Diary.class).where("stamp_id = ?", stamp_id).count() > 0;
    }
}
