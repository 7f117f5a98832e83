/*
 * Builds filter conditions for store queries. createCriteriaInternal returns a fresh, empty
 * Criteria on each call, and each Criteria method records one condition through addCriterion and
 * returns itself so calls chain.
 */
package com.valratix.fubei.merchant.model;

import java.util.List;

public class StoresExample extends BaseExample<StoresExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andTokenEqualTo(String value) {
            addCriterion("token =", value, "token");
            return this;
        }
    }
}
