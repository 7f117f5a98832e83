/*
 * Builds query conditions that a mapper reads. A subclass supplies createCriteriaInternal and the
 * concrete criteria type. Callers get a group from createCriteria or or, then add conditions
 * through the subclass's methods, which end in addCriterion. clear resets the object so it can be
 * reused for another query.
 */
package com.valratix.fubei.merchant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The part every MyBatis-generator Example class has in common: OR-ed criteria groups, order by and distinct.
 * The mapper XML reads it through the shared Example_Where_Clause.
 */
public abstract class BaseExample<C extends BaseExample.BaseCriteria> {
    protected String orderByClause;

    protected boolean distinct;

    /**
     * Each element is one group of conditions. The list is read directly through getOredCriteria,
     * so changes to it affect the query.
     */
    protected List<C> oredCriteria = new ArrayList<C>();

    protected abstract C createCriteriaInternal();

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Always appends a new group, so it is the way to add a second and later group.
     */
    public C or() {
        C criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    /**
     * The new group is registered only when the list is empty. Calling this again on an example
     * that already has a group returns a group the example does not hold, so conditions added to
     * it are not read.
     */
    public C createCriteria() {
        C criteria = createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    /**
     * Drops all groups and resets ordering and distinct, returning the example to its freshly
     * built state.
     */
    public void clear() {
        oredCriteria.clear();
        orderByClause = null;
        distinct = false;
    }

    public abstract static class BaseCriteria {
        protected List<Criterion> criteria = new ArrayList<Criterion>();

        /**
         * Reports whether the group holds at least one condition; a group with no conditions gives
         * false.
         */
        public boolean isValid() {
            return criteria.size() > 0;
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        /**
         * getAllCriteria and getCriteria return the same live list, so a change made through
         * either is seen by both.
         */
        public List<Criterion> getCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition, Object value, String property) {
            // Null values are refused with a RuntimeException that names the property, so a
            // missing argument fails at build time instead of binding null into the query.
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }
    }

    public static class Criterion {
        private String condition;

        private Object value;

        private boolean singleValue;

        private boolean listValue;

        /**
         * A List value is flagged as a list value; every other value is a single value. isNoValue
         * and isBetweenValue always return false, so this criterion never takes a no-value or
         * between form.
         */
        protected Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
            if (value instanceof List<?>) {
                this.listValue = true;
            } else {
                this.singleValue = true;
            }
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public boolean isNoValue() {
            return false;
        }

        public boolean isSingleValue() {
            return singleValue;
        }

        public boolean isBetweenValue() {
            return false;
        }

        public boolean isListValue() {
            return listValue;
        }
    }
}
