/*
 * Wraps a list of LotteryRecordStatisticsResponse entries so that one response can carry several
 * statistics results at once. It holds the list reference as given and prints it by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流水计算结果
 *
 */
public class LotteryRecordStatisticsListResponse implements Serializable {

    private List<LotteryRecordStatisticsResponse> lotteryRecordStatisticsResults;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Returns the stored list itself, or null if the setter was never called, so callers must
     * check for null before iterating.
     */
    public List<LotteryRecordStatisticsResponse> getLotteryRecordStatisticsResults() {
        return lotteryRecordStatisticsResults;
    }

    public void setLotteryRecordStatisticsResults(List<LotteryRecordStatisticsResponse> lotteryRecordStatisticsResults) {
        this.lotteryRecordStatisticsResults = lotteryRecordStatisticsResults;
    }
}
