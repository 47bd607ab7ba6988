/*
 * Limits typed numeric input to a given number of digits before and after a single decimal point.
 * The parent key listener first rejects characters other than digits and the point. This filter
 * then allows only single-character edits and checks how long each side of the point would be
 * after the edit. It returns null to accept an edit, or a replacement to refuse it.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalDigitLimitFilter extends DigitsKeyListener {

    private final int UPPER_POINT_DIGITS_NUM;
    private final int LOWER_POINT_DIGITS_NUM;

    /**
     * コンストラクタ<br>
     *
     * @param upperDigitsNum 整数部の桁数
     * @param lowerDigitsNum 小数点以下の桁数
     */
    public DecimalDigitLimitFilter(int upperDigitsNum, int lowerDigitsNum) {
        // false disallows a sign and true allows a decimal point.
        super(false, true);
        // Negative limits are clamped to 0.
        this.UPPER_POINT_DIGITS_NUM = (upperDigitsNum < 0) ? 0 : upperDigitsNum;
        this.LOWER_POINT_DIGITS_NUM = (lowerDigitsNum < 0) ? 0 : lowerDigitsNum;
    }

    /**
     * 数字の整数部と小数点以下の桁数を制限します<br>
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // decimal check
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        // A non-null result means the parent already changed the input, so it is returned
        // unchanged.
        if (filtered != null) {
            return filtered;
        }

        int len = end - start;
        // Inputs of two or more characters are dropped entirely, while deletions (len 0) go on to
        // the checks below.
        if (len > 1) { // ペーストの場合
            return "";
        }
        String buffer = dest.toString();
        int dpos = buffer.indexOf(".");
        if (0 <= dpos) {
            // The edit covers the existing point, so removing it would merge both digit runs.
            // Unless the replacement is a point, the merged length must fit the integer limit, or
            // the range is replaced by "." so a point remains. Deleting the point is refused the
            // same way.
            if (dstart <= dpos && dpos < dend) {
                if (!source.equals(".")) {
                    int rest = dest.length() - (dend - dstart) + len;
                    return (rest <= UPPER_POINT_DIGITS_NUM) ? null : ".";
                } else {
                    return null;
                }
            } else if (dstart <= dpos) {
                // The edit lies before the point. With an integer limit of 3 and dest "12.3",
                // inserting one digit at 0 gives 2 - 0 + 1 = 3, which is accepted.
                int rest = dpos - (dend - dstart) + len;
                return (rest <= UPPER_POINT_DIGITS_NUM) ? null : "";
            } else {
                // The edit lies after the point. With a fraction limit of 1 and dest "12.3",
                // appending a digit gives 4 + 1 - 2 - 1 = 2 > 1, which is refused.
                int rest = dest.length() - (dend - dstart) + len - dpos - 1;
                return (rest <= LOWER_POINT_DIGITS_NUM) ? null : "";
            }
        } else {
            if (source.equals(".")) {
                // A new point turns the digits after dend into the fraction, so their count must
                // fit the fraction limit.
                int rest = dest.length() - dend;
                return (rest <= LOWER_POINT_DIGITS_NUM) ? null : "";
            }
            int rest = dest.length() - (dend - dstart) + len;
            return (rest <= UPPER_POINT_DIGITS_NUM) ? null : "";
        }
    }
}
