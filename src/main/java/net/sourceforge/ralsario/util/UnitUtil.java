/*
 * Static conversions: dp to pixels at the device's density, number text that falls back to zero on
 * null, empty or invalid input, money strings with digit grouping, text cut to five characters,
 * and byte counts as Mb, Kb or b labels. Each method works on its own and keeps no state.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.DecimalFormat;

public class UnitUtil {

    /**
     * DP -> 밀도에 따른 픽셀로 변환
     *
     * @param context        컨텍스트
     * @param pDimensionSize DP 크기
     * @return 픽셀 변환 결과
     */
    public static int dpToPx(Context context, float pDimensionSize) {
        Resources resource = context.getResources();
        DisplayMetrics metrics = resource.getDisplayMetrics();
        // The cast drops the fraction, so at density 3.0 a value of 10.5dp gives 31.5 and returns
        // 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pDimensionSize, metrics);
    }

    // Integer 형을 문자열 변환
    public static String int2str(Integer n) {
        if (n == null) {
            return "0";
        } else {
            return n.toString();
        }
    }


    // 문자열 -> 정수형 변환
    public static int s2i(String value) {
        int ret = 0;

        if (value == null || value.length() <= 0)
            return ret;

        try {
            // Invalid text and values outside the int range, such as "3000000000", both fall to 0,
            // the same result as an empty string.
            ret = Integer.parseInt(value);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }

    public static long s2l(String value) {
        long ret = 0;

        if (value == null || value.length() <= 0)
            return ret;

        try {
            ret = Long.parseLong(value);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }

    /**
     * 금액 문자 변환
     * 입력 인자를 Number형으로 변환하여 금액을 표시
     */
    public static String moneyString(String money) {
        if (money == null || money.length() == 0)
            return "";
        // Strips separators first, so "1,234 567" becomes "1234567" and is formatted as
        // "1,234,567".
        money = money.replace(",", "")
                .replace("\n", "")
                .replace(" ", "");

        if (money.length() == 0)
            return "";

        // Any other leftover character, such as a decimal point, makes parseLong throw, and that
        // exception is not caught here.
        long result = Long.parseLong(money);
        DecimalFormat myFormatter = new DecimalFormat("###,###");
        return myFormatter.format(result);
    }

    public static String dotString(String input) {
        // Longer than five characters only: "abcdefg" becomes "abcde...", while "abcde" stays as
        // it is.
        if (input.length() > 5) {
            input = input.substring(0, 5) + "...";
        }
        return input;
    }

	/**
	 * 용량을 문자열로 리턴
	 *
	 * @param fileSize 용량
	 * @return String
	 */
	public static String fileSize(long fileSize) {
        String size;

        // Thresholds are strict and division rounds down: exactly 1024 bytes gives "1024b", and
        // 1572864 bytes gives "1Mb".
        if(fileSize > (1024 * 1024)) // Mb
            size = String.format("%dMb", fileSize / (1024 * 1024));
        else if(fileSize > 1024)
            size = String.format("%dKb", fileSize / 1024);
        else
            size = String.format("%db", fileSize);

        return size;
    }
}
