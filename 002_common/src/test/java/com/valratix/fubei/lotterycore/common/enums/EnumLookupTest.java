/*
 * Tests the static lookup helpers on the common module's enums. Code lookups return the matching
 * constant, or null for unknown or null input. Description lookups return an empty string instead
 * of null. A scene code leads to a daily statistics field name and from there to its description.
 * Keyword building escapes the LIKE wildcards.
 */
package com.valratix.fubei.lotterycore.common.enums;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class EnumLookupTest {

    @Test
    public void getByTypeAndGetByValueFindKnownAndReturnNullOtherwise() {
        // getByType and getByValue take boxed Integers, so null is a legal argument and yields
        // null rather than throwing.
        assertSame(ActivityAssistanceJoinTypeEnum.SINGLE, ActivityAssistanceJoinTypeEnum.getByType(2));
        assertNull(ActivityAssistanceJoinTypeEnum.getByType(9));
        assertNull(ActivityAssistanceJoinTypeEnum.getByType(null));
        assertSame(IsEnableShelfEnum.TRUE, IsEnableShelfEnum.getByValue(2));
        assertNull(IsEnableShelfEnum.getByValue(0));
        assertNull(IsEnableShelfEnum.getByValue(null));
    }

    @Test
    public void descValueAndNameOfGiveEmptyStringWhenUnknown() {
        // -1 is a real code here with its own description, so a negative number is not read as
        // unknown; 7 has no match and gives "".
        assertEquals("全部", ActivityStatusEnum.desc(-1));
        assertEquals("", ActivityStatusEnum.desc(7));
        assertEquals("已核销", CheckEnum.value(2));
        assertEquals("", CheckEnum.value(null));
        assertEquals("已扣留", SecurityDepositDetainStatusEnum.nameOf(4));
        assertEquals("", SecurityDepositDetainStatusEnum.nameOf(0));
        assertEquals("", ActivityStasticDailyFieldEnum.desc(null));
    }

    @Test
    public void sceneDescNamesItsDailyField() {
        for (int code = 1; code <= 5; code++) {
            String field = SceneTypeEnum.desc(code);
            // For codes 1 to 5 the scene description must be a constant name of the daily field
            // enum, because valueOf throws IllegalArgumentException otherwise.
            assertEquals(ActivityStasticDailyFieldEnum.valueOf(field).getDesc(), ActivityStasticDailyFieldEnum.desc(field));
        }
        assertEquals("支付后进入总次数", ActivityStasticDailyFieldEnum.desc(SceneTypeEnum.desc(1)));
        // Code 7 still has a scene description, but no daily field carries that name, so the
        // chained lookup at 41 gives "" instead of throwing.
        assertEquals("NOTIFY_SCORE", SceneTypeEnum.desc(7));
        assertEquals("", ActivityStasticDailyFieldEnum.desc(SceneTypeEnum.desc(7)));
        assertEquals("", SceneTypeEnum.desc(10));
    }

    @Test
    public void buildKeywordsEscapesLikeWildcards() {
        assertNull(WildcardsConvertEnum.buildKeywords(null));
        assertNull(WildcardsConvertEnum.buildKeywords(""));
        // The literal text "null" is treated like null and the empty string.
        assertNull(WildcardsConvertEnum.buildKeywords("null"));
        assertEquals("plain", WildcardsConvertEnum.buildKeywords("plain"));
        assertEquals("a\\%b\\_", WildcardsConvertEnum.buildKeywords("a%b_"));
        // The input c\d% comes out as c\\d\%: the backslash is doubled first, then the percent
        // sign gets its escape.
        assertEquals("c\\\\d\\%", WildcardsConvertEnum.buildKeywords("c\\d%"));
    }
}
