/*
 * Escapes backslash and the SQL LIKE wildcards % and _ in a search keyword; each constant pairs a
 * literal symbol with a regex and a replacement, and buildKeywords applies these in declaration
 * order.
 */
package com.valratix.fubei.lotterycore.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum WildcardsConvertEnum {

    /**
     * Backslash is declared first, so the backslashes added later for % and _ are not doubled
     * again.
     */
    BACKSLASH("\\", "\\\\", "\\\\\\\\"),
    PERCENT_SIGN("%", "%", "\\\\%"),
    UNDER_LINE("_", "_", "\\\\_");

    public static final String NULL = "null";

    private String symbol;
    private String replaceKey;
    private String replaceValue;

    WildcardsConvertEnum(String symbol, String replaceKey, String replaceValue) {
        this.symbol = symbol;
        this.replaceKey = replaceKey;
        this.replaceValue = replaceValue;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReplaceKey() {
        return replaceKey;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public static String buildKeywords(String keywords) {
        // Null, empty and the literal text null all return null.
        if (StringUtils.isNotEmpty(keywords) && !NULL.equals(keywords)) {
            for (WildcardsConvertEnum e : WildcardsConvertEnum.values()) {
                if (keywords.contains(e.getSymbol())) {
                    // replaceAll reads both strings as regex and replacement syntax, so each
                    // symbol gains one literal backslash: 50%_a\b becomes 50\%\_a\\b.
                    keywords = keywords.replaceAll(e.getReplaceKey(), e.getReplaceValue());
                }
            }
        } else {
            return null;
        }
        return keywords;
    }

}
