/*
 * Tests the facade enums' lookups. getByValue matches on the message text, not on the numeric
 * code. getByType finds known codes and gives null otherwise. A scene code is chained to the
 * description of its daily statistics field.
 */
package com.valratix.fubei.lotterycore.facade.enums;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class FacadeEnumLookupTest {

    @Test
    public void getByValueMatchesMessageIgnoringCase() {
        assertSame(LotteryErrorEnum.CDK_CHAR_TOO_LONG, LotteryErrorEnum.getByValue("CDK字符串过长"));
        // The text "71028" is a code, not a message, so the message search finds nothing.
        assertNull(LotteryErrorEnum.getByValue("71028"));
        assertNull(LotteryErrorEnum.getByValue(null));
        assertSame(InteralErrorEnum.INTERAL_ALREADY_EXPIRED, InteralErrorEnum.getByValue("积分已经过期，无法领取"));
        assertNull(InteralErrorEnum.getByValue("8003"));
        assertNull(InteralErrorEnum.getByValue(null));
    }

    @Test
    public void getByTypeFindsKnownTypesAndReturnsNullOtherwise() {
        assertSame(ActivityJoinTypeEnum.TEAM, ActivityJoinTypeEnum.getByType(2));
        assertSame(LotteryResultEnum.NO_WINNING, LotteryResultEnum.getByType(2));
        assertSame(TeamLeaderFlagEnum.IS_TEAM_LEADER, TeamLeaderFlagEnum.getByType(1));
        assertNull(ActivityJoinTypeEnum.getByType(3));
        assertNull(LotteryResultEnum.getByType(null));
    }

    @Test
    public void sceneDescNamesTheDailyFieldWhoseDescIsShown() {
        // Code 5's scene description is the name of a daily field, and that field's description is
        // what comes back.
        assertEquals("组队抽奖进入次数", ActivityStasticDailyFieldEnum.desc(SceneTypeEnum.desc(5)));
        // Code 6 has no scene here, and the empty result passed on gives "" too.
        assertEquals("", SceneTypeEnum.desc(6));
        assertEquals("", ActivityStasticDailyFieldEnum.desc(null));
    }
}
