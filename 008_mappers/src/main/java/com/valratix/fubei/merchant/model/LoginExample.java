/*
 * A criteria builder for login lookups by access token, platform type or uid. Each method appends
 * one equality condition through addCriterion and returns the same Criteria, so calls such as
 * andAccessTokenEqualTo(t).andUidEqualTo(u) chain.
 */
package com.valratix.fubei.merchant.model;

public class LoginExample extends BaseExample<LoginExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andAccessTokenEqualTo(String value) {
            addCriterion("access_token =", value, "accessToken");
            return this;
        }

        /**
         * Takes a Byte parameter, which is narrower than Login's Integer platformType field.
         */
        public Criteria andPlatformTypeEqualTo(Byte value) {
            addCriterion("platform_type =", value, "platformType");
            return this;
        }

        public Criteria andUidEqualTo(Integer value) {
            addCriterion("uid =", value, "uid");
            return this;
        }
    }
}
