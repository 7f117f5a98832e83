/*
 * Wraps a single benefitsId string as a serializable request body.
 */
package com.valratix.fubei.logdata.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class BenefitsIdRequest implements Serializable {
    private String benefitsId;
}
