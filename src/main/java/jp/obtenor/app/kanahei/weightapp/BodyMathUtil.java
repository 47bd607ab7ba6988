/*
 * Converts body measures between metric and imperial units. It also derives BMI, an ideal weight
 * and a low-weight alert from the stored personal data.
 */
package jp.obtenor.app.kanahei.weightapp;

import java.util.Locale;

import jp.obtenor.app.kanahei.weightapp.model.PersonalData;

public class BodyMathUtil {
    private static float CM_PER_FOOT = 30.4804f;
    private static float CM_PER_INCH = 2.54f;
    private static float POUND_PER_KG = 2.2046225f;

    /**
     * Truncates toward zero: 170 cm / 30.4804 is about 5.58, giving 5 feet.
     */
    public static int getFeet(float cm) {
        return (int) (cm / CM_PER_FOOT);
    }

    /**
     * Gives the remainder after the whole feet, in inches: 170 cm leaves 170 - 152.40 = 17.60 cm,
     * about 6.93 in.
     */
    public static float getInch(float cm) {
        float justFeetCm = getFeet(cm) * CM_PER_FOOT;
        return (cm - justFeetCm) / CM_PER_INCH;
    }

    public static float getBMI(float cm, float kg) {
        // Height is turned into metres before squaring: 65 kg at 170 cm gives 65 / 2.89, about
        // 22.5.
        return (float)(kg/Math.pow(cm/100, 2));
    }

    public static float getIdeallyWeight(float cm) {
        // The BMI target of 21 or 22 comes from a boolean resource; at 170 cm with 22 the result
        // is about 63.6 kg.
        boolean is21 = App.sContext.getResources().getBoolean(R.bool.is_ideally_bmi_21);
        int times = is21 ? 21 : 22;
        return (float)(times*Math.pow(cm/100, 2));
    }

    public static float getPound(float kg) {
        return POUND_PER_KG * kg;
    }

    public static float getKG(float pound) {
        //Defineがそのまま返ってくる時もそのまま返す
        if (Define.UNDEFINED_VALUE >= pound){
            // So getKG(-1) returns -1 instead of about -0.45.
            return pound;
        }

        return pound / POUND_PER_KG;
    }

    public static String toString(float f) {
        // A point whatever the phone's language, as the input fields read the text back with
        // Float.parseFloat.
        return String.format(Locale.US, "%.1f", f);
    }

    public static float getCmFromInch(float inch) {
        return inch * CM_PER_INCH;
    }

    public static float getCmFromFeet(int feet) {
        return feet * CM_PER_FOOT;
    }

    public static boolean isWeightAlert(float weightKg) {
        PersonalData personalData = UserData.getPersonalData();
        if (personalData.height == Define.UNDEFINED_VALUE) {
            return false;
        }

        // The threshold is BMI 20 for any age of 17 or less, including negative values, and BMI 18
        // above that.
        if (personalData.age <= 17) {
            return (getBMI(UserData.getPersonalData().height, weightKg) > 20);
        } else {
            return (getBMI(UserData.getPersonalData().height, weightKg) > 18);
        }
    }
}
