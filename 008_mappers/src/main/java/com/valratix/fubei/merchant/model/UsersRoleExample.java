/*
 * Builds filter conditions for role queries by token and by role type. createCriteriaInternal
 * returns a fresh, empty Criteria, and each method adds one equality condition and returns itself
 * for chaining.
 */
package com.valratix.fubei.merchant.model;

public class UsersRoleExample extends BaseExample<UsersRoleExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andTokenEqualTo(String value) {
            addCriterion("token =", value, "token");
            return this;
        }

        public Criteria andRoleTypeEqualTo(Byte value) {
            addCriterion("role_type =", value, "roleType");
            return this;
        }
    }
}
