/*
 * Checks equals and hashCode on the two sort update requests. Two requests are equal only when
 * both activity id and sort value match, nulls included. A request of one class never equals one
 * of the other class with the same values.
 */
package com.valratix.fubei.lotterycore.facade.domain.request.sort;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SortRequestEqualityTest {

    /**
     * Builds a fresh instance through the setters, so every assertion compares two distinct
     * objects and equality has to come from the field values.
     */
    private static LotteryActivityUpdateSortRequest update(String id, Integer sort) {
        LotteryActivityUpdateSortRequest r = new LotteryActivityUpdateSortRequest();
        r.setActivityId(id);
        r.setActivitySort(sort);
        return r;
    }

    private static LotteryActivityBizUpdateSortRequest biz(String id, Integer sort) {
        LotteryActivityBizUpdateSortRequest r = new LotteryActivityBizUpdateSortRequest();
        r.setActivityId(id);
        r.setActivitySort(sort);
        return r;
    }

    @Test
    public void equalWhenBothFieldsMatchIncludingNulls() {
        assertEquals(update("a", 1), update("a", 1));
        assertEquals(update("a", 1).hashCode(), update("a", 1).hashCode());
        // Both fields null on each side still counts as equal, so the comparison must be
        // null-tolerant.
        assertEquals(update(null, null), update(null, null));
        assertEquals(biz("a", 1), biz("a", 1));
        assertEquals(biz("a", 1).hashCode(), biz("a", 1).hashCode());
        assertEquals(biz(null, null), biz(null, null));
    }

    @Test
    public void differentFieldOrTypeIsNotEqual() {
        assertNotEquals(update("a", 1), update("a", 2));
        assertNotEquals(update("a", 1), update(null, 1));
        assertNotEquals(biz("a", 1), biz("b", 1));
        assertNotEquals(biz("a", null), biz("a", 1));
        // The same id and sort in the two classes are not equal, so equals rejects an object of
        // the other type.
        assertNotEquals(update("a", 1), biz("a", 1));
    }
}
