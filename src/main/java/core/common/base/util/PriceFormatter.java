/*
 * Turns an integer count of fen into a yuan string.
 */
package core.common.base.util;

import java.math.BigDecimal;

public class PriceFormatter {

    /** A price in fen as yuan, without trailing zeros: 1990 is "19.9", 2000 is "20". */
    public static String format(int price) {
        // valueOf(price, 2) moves the point two places left, so 1 becomes "0.01".
        return BigDecimal.valueOf(price, 2).stripTrailingZeros().toPlainString();
    }
}
