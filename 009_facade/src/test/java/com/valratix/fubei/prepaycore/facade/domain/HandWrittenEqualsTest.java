/*
 * Checks by reflection that each listed request and response type builds equals, hashCode and
 * toString from every field it declares. It then pins two special cases: which types count an
 * inherited blocId, and that amounts compare with their scale. The main test sets one field at a
 * time on the first of two fresh instances and expects them to differ. It then sets the same
 * sample on the second and expects them to match again.
 */
package com.valratix.fubei.prepaycore.facade.domain;

import com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder.PrepayEntityCardDeliveryRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage.PrepayCardEntityCardConfirmRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage.PrepayCardEntityCardPreCheckRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage.PrepayCardEntityCardQrCodePreCheckRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage.PrepayCardEntityStorageListRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage.PrepayCardEntityStorageLogListRequest;
import com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card.GetPhoneRelationPrepayCardResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card.PrepayCardBindInfoResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card.PrepayCardConsumeInfoResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.finance.PrepayCardSalesCardSkuResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.finance.PrepayCardSalesCardSpuResponse;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The DTOs whose equals, hashCode and toString are written out by hand. */
public class HandWrittenEqualsTest {

    /**
     * Each type needs a public no-argument constructor for newInstance, and every declared
     * instance field must be a type that sample can fill.
     */
    private static final Class<?>[] TYPES = {PrepayEntityCardDeliveryRequest.class,
            PrepayCardEntityCardConfirmRequest.class, PrepayCardEntityCardPreCheckRequest.class,
            PrepayCardEntityCardQrCodePreCheckRequest.class, PrepayCardEntityStorageListRequest.class,
            PrepayCardEntityStorageLogListRequest.class, GetPhoneRelationPrepayCardResponse.class,
            PrepayCardBindInfoResponse.class, PrepayCardConsumeInfoResponse.class,
            PrepayCardSalesCardSkuResponse.class, PrepayCardSalesCardSpuResponse.class};

    private static Object sample(Class<?> type) {
        if (type == String.class) return "v";
        if (type == Integer.class) return 7;
        if (type == BigDecimal.class) return new BigDecimal("1.5");
        if (type == Date.class) return new Date(1000L);
        // Any other type gets a one-element list, so a field of another type, such as Long, would
        // make Field.set throw IllegalArgumentException.
        return Collections.singletonList("v");
    }

    @Test
    public void everyOwnFieldTakesPartInEqualsHashCodeAndToString() throws Exception {
        for (Class<?> type : TYPES) {
            Object a = type.newInstance();
            Object b = type.newInstance();
            assertEquals(type.getSimpleName(), a, b);
            // getDeclaredFields returns only the fields the class itself declares, so inherited
            // fields are not checked by this loop.
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String where = type.getSimpleName() + "." + f.getName();
                f.setAccessible(true);
                // Fields set in earlier rounds stay set on both objects, so each round differs in
                // exactly one field. For example, a String field gets "v" on a only, so a and b
                // differ; once b gets "v" as well, they match again.
                f.set(a, sample(f.getType()));
                assertNotEquals(where, a, b);
                f.set(b, sample(f.getType()));
                assertEquals(where, a, b);
                assertEquals(where, a.hashCode(), b.hashCode());
                assertTrue(where, a.toString().startsWith(type.getSimpleName() + "["));
                // Expects the form Type[...field=value...]: a String field shows name=v, an
                // Integer shows 7, a BigDecimal shows 1.5 and a list shows [v].
                assertTrue(where, a.toString().contains(f.getName() + "=" + sample(f.getType())));
            }
        }
    }

    @Test
    public void inheritedBlocIdCountsOnlyWhereTheSubclassOverridesIt() {
        // The list request must leave blocId out of equals yet still print it, while the confirm
        // request must count it.
        PrepayCardEntityStorageListRequest list1 = new PrepayCardEntityStorageListRequest();
        PrepayCardEntityStorageListRequest list2 = new PrepayCardEntityStorageListRequest();
        list1.setBlocId("B1");
        assertEquals(list1, list2);
        assertTrue(list1.toString().contains("blocId=B1"));

        PrepayCardEntityCardConfirmRequest confirm1 = new PrepayCardEntityCardConfirmRequest();
        PrepayCardEntityCardConfirmRequest confirm2 = new PrepayCardEntityCardConfirmRequest();
        confirm1.setBlocId("B1");
        assertNotEquals(confirm1, confirm2);
    }

    @Test
    public void amountsCompareWithTheirScale() {
        PrepayCardConsumeInfoResponse a = new PrepayCardConsumeInfoResponse();
        PrepayCardConsumeInfoResponse b = new PrepayCardConsumeInfoResponse();
        // 1.0 and 1.00 are equal by compareTo but not by BigDecimal.equals, and the test requires
        // the equals behaviour, so scale matters.
        a.setConsumePrice(new BigDecimal("1.0"));
        b.setConsumePrice(new BigDecimal("1.00"));
        assertNotEquals(a, b);
    }
}
