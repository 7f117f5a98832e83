/*
 * Reuses every save field from ActivitySaveRequest and adds the benefitsId of the activity to
 * change.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityUpdateRequest extends ActivitySaveRequest implements Serializable {

    private static final long serialVersionUID = 4825698768814460755L;

    /**
     * 权益ID
     */
    private String benefitsId;
}
