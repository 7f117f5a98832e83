/*
 * Serializable holder for a list of activity info responses, with Lombok-generated accessors and a
 * string form built by reflection.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class ActivityListAfterPayResponse implements Serializable {

  private static final long serialVersionUID = 342342561973236066L;

  private List<ActivityInfoResponse> activityList;

  @Override
  public String toString() {
    // Prints as ActivityListAfterPayResponse[activityList=...]; a null list shows as <null>.
    return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
  }
}
