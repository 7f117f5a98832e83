/*
 * Base class of the open API forms, holding the appid that the forms extending it inherit. The
 * name stays appid under snake_case.
 */
package com.valratix.fubei.shop.model.openapi;

import lombok.Data;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ApiForm {
    private String appid;
}
