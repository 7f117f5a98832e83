/*
 * Tests notice selection by type and the binding of QR code plates to merchants, each on rows
 * inserted straight into their tables.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.service.ApiNoticeService;
import com.valratix.fubei.shop.service.ApiQrcodeService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J26 notices (ApiNoticeService), J27 QR code plates (ApiQrcodeService) */
public class NoticeQrcodeJobsTest extends JobsTestBase {

    /**
     * Every notice has req_type 1 and a start time of 0; endTime is milliseconds into the day, and
     * 86399999 is the day's last millisecond.
     */
    private static void notice(int type, int cycle, String content, Integer startDay, Integer endDay, String weekDays, int endTime) {
        jdbc.update("insert into fbs_notice (id, notice_type, cycle_type, req_type, content, create_time, start_day, end_day, week_days,"
                + " start_time, end_time) values (?, ?, ?, 1, ?, ?, ?, ?, ?, 0, ?)",
                id(), type, cycle, content, System.currentTimeMillis(), startDay, endDay, weekDays, endTime);
    }

    @SuppressWarnings("unchecked")
    private static List<String> notices(int type) {
        return (List<String>) ((Map<String, Object>) ctx.getBean(ApiNoticeService.class).getNoticeByNoticeType(type, 1).getReturnValue()).get("data");
    }

    @Test
    public void todaysDayNoticesWinOverWeekNoticesWithinTheirHours() {
        // A notice type taken from a fresh id, reduced modulo 10^9 to fit an int, keeps other
        // tests' notices out of the result.
        int type = (int) (Long.parseLong(id()) % 1000000000L);
        // Weekly notices cover all seven days; the one whose end time is 0 has already ended, so
        // only 每周 is returned.
        notice(type, 2, "每周", null, null, "1,2,3,4,5,6,7", 86399999);
        notice(type, 2, "已过时段", null, null, "1,2,3,4,5,6,7", 0);
        assertEquals(Collections.singletonList("每周"), notices(type));

        // Once a day notice spans today, only it is returned and the weekly one is left out; the
        // day notice that ended yesterday is not shown.
        notice(type, 1, "今日", yesterday, today, null, 86399999);
        notice(type, 1, "昨日", yesterday, yesterday, null, 86399999);
        assertEquals(Arrays.asList("今日"), notices(type));
    }

    @Test
    public void plateIsBoundToAMerchantWithinItsAgency() {
        String pc = id(), agency = id(), qr = id(), merchant = id();
        jdbc.update("insert into fbs_agency_qrcode (agency_id, qr_id, pay_company_id) values (?, ?, ?)", agency, qr, pc);
        ApiQrcodeService plates = ctx.getBean(ApiQrcodeService.class);

        // An agency that does not own the plate cannot bind it, and getQrInfo under another pay
        // company finds nothing.
        assertFalse(plates.updateMchId(id(), qr, merchant));
        assertTrue(plates.updateMchId(agency, qr, merchant));
        assertEquals(merchant, plates.getQrInfo(agency, qr, pc).getMerchantId());
        assertNull(plates.getQrInfo(agency, qr, id()));
    }
}
