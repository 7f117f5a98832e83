/*
 * Reuses every field of the save payload and adds a benefitsId string.
 */
package com.valratix.fubei.logdata.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityUpdateRequest extends ActivitySaveRequest implements Serializable {
    private static final long serialVersionUID = 4825698768814460755L;
    private String benefitsId;
}
