/*
 * Declares the admin calls for benefit activities. Creation takes an ActivitySaveRequest, and
 * update takes its subclass, which adds the benefit ID. Listing is paged. Reading, deleting,
 * opening and closing all address one activity through a BenefitsIdRequest. Every write or state
 * change reports its outcome as a Boolean.
 */
package com.valratix.fubei.membercore.facade;

import com.valratix.fubei.membercore.facade.domain.request.ActivityListRequest;
import com.valratix.fubei.membercore.facade.domain.request.ActivitySaveRequest;
import com.valratix.fubei.membercore.facade.domain.request.ActivityUpdateRequest;
import com.valratix.fubei.membercore.facade.domain.request.BenefitsIdRequest;
import com.valratix.fubei.membercore.facade.domain.response.ActivityInfoResponse;
import com.valratix.fubei.membercore.facade.domain.response.ActivityListResponse;
import com.valratix.fubei.membercore.facade.utils.PageResult;

public interface BenefitsActivityAdminServiceFacade {

    Boolean save(ActivitySaveRequest request);

    Boolean update(ActivityUpdateRequest request);

    /**
     * Returns the list wrapped in PageResult rather than as a plain List.
     */
    PageResult<ActivityListResponse> getList(ActivityListRequest request);

    ActivityInfoResponse getInfo(BenefitsIdRequest request);

    Boolean delete(BenefitsIdRequest request);

    Boolean open(BenefitsIdRequest request);

    Boolean close(BenefitsIdRequest request);
}
