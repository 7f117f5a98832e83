/*
 * Open API form adding merchantId, totalAmount, platformType, notifyUrl and body to the inherited
 * appid. Each field is bound from its snake_case name and checked by its validation annotations.
 */
package com.valratix.fubei.shop.model.openapi;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class WxQrcodeForm extends ApiForm {
    @NotBlank
    @Length(max = 20)
    private String merchantId;
    /**
     * The bounds are inclusive, so 0.01 and 100000000 both pass. 0.005 fails both the minimum and
     * the two-decimal limit, and 1000000000 fails both the maximum and the nine-digit integer
     * part.
     */
    @NotNull
    @DecimalMax(value = "100000000")
    @DecimalMin(value = "0.01")
    @Digits(integer = 9, fraction = 2)
    private BigDecimal totalAmount;
    @NotBlank
    @Length(max = 1)
    private String platformType;
    @Length(max = 256)
    private String notifyUrl;
    @NotBlank
    @Length(max = 128)
    private String body;
}
