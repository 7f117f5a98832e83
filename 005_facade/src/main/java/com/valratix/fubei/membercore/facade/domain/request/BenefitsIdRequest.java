/*
 * Single-field request naming one activity by benefitsId.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class BenefitsIdRequest implements Serializable {

    /**
     * 权益ID
     */
    private String benefitsId;
}
