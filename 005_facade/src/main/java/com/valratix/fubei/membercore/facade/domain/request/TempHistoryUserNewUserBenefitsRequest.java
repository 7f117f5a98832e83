/*
 * Serializable request with one date; Lombok generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class TempHistoryUserNewUserBenefitsRequest implements Serializable {

    private static final long serialVersionUID = 497523018546455546L;
    /**
     * No constraint is declared, so this may be null.
     */
    private Date historyDate;
}
