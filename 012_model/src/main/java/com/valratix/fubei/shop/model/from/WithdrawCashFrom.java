/*
 * Holds the input of a cash withdrawal request. Bean Validation annotations constrain only the
 * paying company id and the amount, and they are checked only when a validator runs on the object.
 */
package com.valratix.fubei.shop.model.from;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.Getter;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class WithdrawCashFrom {
  /**
   * Rejects null, empty and whitespace-only values, and any value longer than 28 characters.
   */
  @NotBlank
  @Length(max = 28)
  @Getter
  private String payCompanyId;

  private String openid;

  /**
   * Both bounds are inclusive, so 0.01 and 100000000 pass. With at most nine integer and two
   * fraction digits, 100000000.00 passes while 0.005 fails on its third decimal.
   */
  @NotNull
  @DecimalMax(value = "100000000")
  @DecimalMin(value = "0.01")
  @Digits(integer = 9, fraction = 2)
  @Getter
  private BigDecimal withdrawCash;

  @Getter
  private String code;

  @Getter
  private String merchantId;

  @Getter
  private String agencyId;

  @Getter
  private String pclCompanyId;
  @Getter
  private String pclServiceId;

  @Getter
  private String pclStoreId;

  @Getter
  private String unionPriKey;

  public void setPayCompanyId(String payCompanyId) {
    this.payCompanyId = payCompanyId;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public void setWithdrawCash(BigDecimal withdrawCash) {
    this.withdrawCash = withdrawCash;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public void setAgencyId(String agencyId) {
    this.agencyId = agencyId;
  }

  public void setPclCompanyId(String pclCompanyId) {
    this.pclCompanyId = pclCompanyId;
  }

  public void setPclServiceId(String pclServiceId) {
    this.pclServiceId = pclServiceId;
  }

  public void setPclStoreId(String pclStoreId) {
    this.pclStoreId = pclStoreId;
  }

  public void setUnionPriKey(String unionPriKey) {
    this.unionPriKey = unionPriKey;
  }
}
