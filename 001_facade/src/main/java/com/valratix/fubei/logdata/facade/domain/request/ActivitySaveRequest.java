/*
 * Carries the data for saving an activity: a numeric type, a name, per-user daily caps, two string
 * fields and four nested request objects, one for each benefits-activity kind. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.valratix.fubei.logdata.facade.domain.request;

import com.valratix.fubei.logdata.facade.domain.request.benefitsActivity.InviteNewUserRequest;
import com.valratix.fubei.logdata.facade.domain.request.benefitsActivity.JoinLotteryRequest;
import com.valratix.fubei.logdata.facade.domain.request.benefitsActivity.NewUserRequest;
import com.valratix.fubei.logdata.facade.domain.request.benefitsActivity.PayBenefitsRequest;
import lombok.Data;

import java.io.Serializable;

@Data
public class ActivitySaveRequest implements Serializable {
    /**
     * Pinned so that Java serialization does not derive the id from the class shape.
     */
    private static final long serialVersionUID = 2401585982422517748L;
    private Integer activityType;
    private String activityName;
    private PayBenefitsRequest payBenefits;
    private JoinLotteryRequest joinLottery;
    private InviteNewUserRequest inviteNewUser;
    private NewUserRequest newUser;
    private Integer userMaxDaily;
    private Integer userMaxDailyIntegral;
    private String activityRele;
    private String endDate;
}
