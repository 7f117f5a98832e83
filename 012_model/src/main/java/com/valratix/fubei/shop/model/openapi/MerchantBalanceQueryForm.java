/*
 * Balance query form that inherits appid and adds a merchantId, read from merchant_id.
 */
package com.valratix.fubei.shop.model.openapi;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MerchantBalanceQueryForm extends ApiForm {
    /**
     * Validation rejects a merchantId that is null, empty or only whitespace, or longer than 20
     * characters.
     */
    @NotBlank
    @Length(max = 20)
    private String merchantId;
}
