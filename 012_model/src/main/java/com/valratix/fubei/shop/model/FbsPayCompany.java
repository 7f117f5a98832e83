/*
 * Holds one pay company's configuration as a mutable, serializable value object. It covers
 * identifiers, per-channel total and cost rates as BigDecimal, credentials and callback URLs for
 * outside interfaces, integer flags, money limits and timestamps. Callers fill it through setters:
 * every String setter trims its argument and keeps null as null, while numeric values are stored
 * exactly as given. Equality and hashing are value-based over every instance field, read through
 * the getters, so two instances with the same trimmed strings and identically scaled decimals
 * compare equal and hash alike. The toString output embeds that content hash followed by each
 * field.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null. Nothing forces any field to be set before the object is compared, hashed or printed,
 * and each method below handles null field by field. Because equals and hashCode read all the
 * mutable fields, an instance used as a key in a hash-based collection must not be changed while
 * it is stored there, or lookups will miss it.
 */
public class FbsPayCompany implements Serializable {
    /**
     * 支付公司ID
     */
    private String payCompanyId;

    /**
     * 支付公司名称
     */
    private String payCompanyName;

    /**
     * 清算id
     */
    private String lpLiquidatorId;

    /**
     * 服务商ID
     */
    private String pclServiceId;

    /**
     * 机构ID
     */
    private String pclCompanyId;

    /**
     * 微信总费率
     */
    private BigDecimal wxTotalRate;

    /**
     * 支付宝总费率
     */
    private BigDecimal alipayTotalRate;

    /**
     * 成本费率
     */
    private BigDecimal lpCostRate;

    /**
     * 翼支付总费率
     */
    private BigDecimal bestpayTotalRate;

    /**
     * 翼支付成本费率
     */
    private BigDecimal bestpayLpCostRate;

    /**
     * 微信扫码支付总费率
     */
    private BigDecimal wxQrcodeTotalRate;

    /**
     * 微信扫码支付成本费率
     */
    private BigDecimal wxQrcodeCostRate;
    /**
     * 银联卡总费率
     */
    private BigDecimal unionpayTotalRate;

    /**
     * 银联卡成本费率
     */
    private BigDecimal unionpayPclCostRate;

    /**
     * 银联卡大额总费率
     */
    private BigDecimal unionpayLargeTotalRate;

    /**
     * 银联卡大额成本费率
     */
    private BigDecimal unionpayLargePclCostRate;

    /**
     * 银联卡便捷总费率
     */
    private BigDecimal unionpayEasyTotalRate;

    /**
     * 银联卡便捷成本费率
     */
    private BigDecimal unionpayEasyCostRate;

    /**
     * 微信的SUB_APPID
     */
    private String wxSubAppid;

    /**
     * 微信的appsecret
     */
    private String wxAppSecret;

    /**
     * 外部接口的API secret
     */
    private String apiSecret;

    /**
     * 外部接口的回调地址
     */
    private String apiNotifyUrl;

    /**
     * 备注
     */
    private String memo;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * 更新时间
     */
    private Long updateTime;

    /**
     * 是否银行见证卡提现
     */
    private Integer isBankWitness;

    /**
     * 商户号Id
     */
    private String lpStroeId;

    /**
     * 代理商后台权限
     */
    private Integer agwebPermission;

    /**
     * 单笔金额限额
     */
    private BigDecimal limitMoney;

    /**
     * 银联卡便捷最低金额
     */
    private BigDecimal unionpayEasyLeastMoney;

    /**
     * 平台提现手续费权限
     */
    private Integer withdrawFeePermission;

    /**
     * 平台提现手续费
     */
    private BigDecimal platformWithdrawFee;

    /**
     * 自定义公众号appid
     */
    private String customWxAppid;

    /**
     * 自定义公众号appsecret
     */
    private String customWxAppSecret;

    /**
     * 消息推送权限
     */
    private Integer msgPushPermission;

    /**
     * 是否银行
     */
    private Integer isBank;

    /**
     * 是否自定义微信支付
     */
    private Integer isCustomWxpay;

    /**
     * 是否支持开放API
     */
    private Integer isAllowOpenapi;

    /**
     * 支付回调地址
     */
    private String payCallBackUrl;

    /**
     * 日提现金额限额
     */
    private BigDecimal dayLimitWithdraw;

    /**
     * RSA公钥
     */
    private String publicKey;

    /**
     * Fixed at 1 for Java serialization, so streams written before a field is added or removed
     * still pass the version check. Fields absent from such a stream come back as null, since
     * every instance field here is a reference type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored value, which the setter has already trimmed. Java deserialization
     * restores fields directly without calling setters, so a value read back from a stream is not
     * re-trimmed on the way in.
     */
    public String getPayCompanyId() {
        return payCompanyId;
    }

    /**
     * Like every String setter here, null stays null and anything else loses its leading and
     * trailing characters at or below the space character, so " P001 " is stored as "P001". A
     * blank argument such as "   " becomes the empty string, not null, and equals then treats it
     * as different from an unset field.
     */
    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId == null ? null : payCompanyId.trim();
    }

    public String getPayCompanyName() {
        return payCompanyName;
    }

    public void setPayCompanyName(String payCompanyName) {
        this.payCompanyName = payCompanyName == null ? null : payCompanyName.trim();
    }

    public String getLpLiquidatorId() {
        return lpLiquidatorId;
    }

    public void setLpLiquidatorId(String lpLiquidatorId) {
        this.lpLiquidatorId = lpLiquidatorId == null ? null : lpLiquidatorId.trim();
    }

    public String getPclServiceId() {
        return pclServiceId;
    }

    public void setPclServiceId(String pclServiceId) {
        this.pclServiceId = pclServiceId == null ? null : pclServiceId.trim();
    }

    public String getPclCompanyId() {
        return pclCompanyId;
    }

    public void setPclCompanyId(String pclCompanyId) {
        this.pclCompanyId = pclCompanyId == null ? null : pclCompanyId.trim();
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference lets callers read the rate but
     * not alter the value held here.
     */
    public BigDecimal getWxTotalRate() {
        return wxTotalRate;
    }

    /**
     * Decimal setters do no trimming, rounding or range check, and they keep the value and its
     * scale exactly, so 0.38 and 0.380 remain distinguishable. This matters because equals and
     * hashCode compare BigDecimal by both value and scale.
     */
    public void setWxTotalRate(BigDecimal wxTotalRate) {
        this.wxTotalRate = wxTotalRate;
    }

    public BigDecimal getAlipayTotalRate() {
        return alipayTotalRate;
    }

    public void setAlipayTotalRate(BigDecimal alipayTotalRate) {
        this.alipayTotalRate = alipayTotalRate;
    }

    public BigDecimal getLpCostRate() {
        return lpCostRate;
    }

    public void setLpCostRate(BigDecimal lpCostRate) {
        this.lpCostRate = lpCostRate;
    }

    public BigDecimal getBestpayTotalRate() {
        return bestpayTotalRate;
    }

    public void setBestpayTotalRate(BigDecimal bestpayTotalRate) {
        this.bestpayTotalRate = bestpayTotalRate;
    }

    public BigDecimal getBestpayLpCostRate() {
        return bestpayLpCostRate;
    }

    public void setBestpayLpCostRate(BigDecimal bestpayLpCostRate) {
        // Nothing ties a cost rate to its matching total rate. A cost rate above the total rate,
        // or a negative one, is accepted as given.
        this.bestpayLpCostRate = bestpayLpCostRate;
    }

    public BigDecimal getWxQrcodeTotalRate() {
        return wxQrcodeTotalRate;
    }

    public void setWxQrcodeTotalRate(BigDecimal wxQrcodeTotalRate) {
        this.wxQrcodeTotalRate = wxQrcodeTotalRate;
    }

    public BigDecimal getWxQrcodeCostRate() {
        return wxQrcodeCostRate;
    }

    public void setWxQrcodeCostRate(BigDecimal wxQrcodeCostRate) {
        this.wxQrcodeCostRate = wxQrcodeCostRate;
    }

    public BigDecimal getUnionpayTotalRate() {
        return unionpayTotalRate;
    }

    public void setUnionpayTotalRate(BigDecimal unionpayTotalRate) {
        this.unionpayTotalRate = unionpayTotalRate;
    }

    public BigDecimal getUnionpayPclCostRate() {
        return unionpayPclCostRate;
    }

    public void setUnionpayPclCostRate(BigDecimal unionpayPclCostRate) {
        this.unionpayPclCostRate = unionpayPclCostRate;
    }

    public BigDecimal getUnionpayLargeTotalRate() {
        return unionpayLargeTotalRate;
    }

    public void setUnionpayLargeTotalRate(BigDecimal unionpayLargeTotalRate) {
        this.unionpayLargeTotalRate = unionpayLargeTotalRate;
    }

    public BigDecimal getUnionpayLargePclCostRate() {
        return unionpayLargePclCostRate;
    }

    public void setUnionpayLargePclCostRate(BigDecimal unionpayLargePclCostRate) {
        this.unionpayLargePclCostRate = unionpayLargePclCostRate;
    }

    public BigDecimal getUnionpayEasyTotalRate() {
        return unionpayEasyTotalRate;
    }

    public void setUnionpayEasyTotalRate(BigDecimal unionpayEasyTotalRate) {
        this.unionpayEasyTotalRate = unionpayEasyTotalRate;
    }

    public BigDecimal getUnionpayEasyCostRate() {
        return unionpayEasyCostRate;
    }

    public void setUnionpayEasyCostRate(BigDecimal unionpayEasyCostRate) {
        this.unionpayEasyCostRate = unionpayEasyCostRate;
    }

    public String getWxSubAppid() {
        return wxSubAppid;
    }

    public void setWxSubAppid(String wxSubAppid) {
        this.wxSubAppid = wxSubAppid == null ? null : wxSubAppid.trim();
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret == null ? null : wxAppSecret.trim();
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret == null ? null : apiSecret.trim();
    }

    public String getApiNotifyUrl() {
        return apiNotifyUrl;
    }

    public void setApiNotifyUrl(String apiNotifyUrl) {
        // trim only touches the ends of the text, so a space inside the URL is kept as it is.
        this.apiNotifyUrl = apiNotifyUrl == null ? null : apiNotifyUrl.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // A memo made only of whitespace is stored as the empty string. Surrounding line breaks
        // and tabs are dropped as well, because they fall below the space character that trim uses
        // as its cutoff.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        // Integer codes and flags are stored unchecked, and the class does not restrict which
        // numbers are allowed. Null is a state distinct from any number, and equals counts two
        // nulls as a match.
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        // The class fixes no unit or epoch for the timestamp and keeps whatever Long it is given.
        // updateTime is not touched when this or any other setter runs, so callers must set it
        // themselves.
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsBankWitness() {
        return isBankWitness;
    }

    public void setIsBankWitness(Integer isBankWitness) {
        // Stored as given. Because equals compares Integer objects, an unset flag (null) and a
        // flag set to 0 make two otherwise identical instances unequal.
        this.isBankWitness = isBankWitness;
    }

    public String getLpStroeId() {
        return lpStroeId;
    }

    public void setLpStroeId(String lpStroeId) {
        this.lpStroeId = lpStroeId == null ? null : lpStroeId.trim();
    }

    public Integer getAgwebPermission() {
        return agwebPermission;
    }

    public void setAgwebPermission(Integer agwebPermission) {
        this.agwebPermission = agwebPermission;
    }

    public BigDecimal getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(BigDecimal limitMoney) {
        // No relation to dayLimitWithdraw or unionpayEasyLeastMoney is checked here. A
        // single-payment limit larger than the daily withdrawal limit, or a negative amount, is
        // accepted as set.
        this.limitMoney = limitMoney;
    }

    public BigDecimal getUnionpayEasyLeastMoney() {
        return unionpayEasyLeastMoney;
    }

    public void setUnionpayEasyLeastMoney(BigDecimal unionpayEasyLeastMoney) {
        this.unionpayEasyLeastMoney = unionpayEasyLeastMoney;
    }

    public Integer getWithdrawFeePermission() {
        return withdrawFeePermission;
    }

    public void setWithdrawFeePermission(Integer withdrawFeePermission) {
        this.withdrawFeePermission = withdrawFeePermission;
    }

    public BigDecimal getPlatformWithdrawFee() {
        return platformWithdrawFee;
    }

    public void setPlatformWithdrawFee(BigDecimal platformWithdrawFee) {
        // The fee is kept whatever withdrawFeePermission holds; no method in the class reads one
        // field to decide about another.
        this.platformWithdrawFee = platformWithdrawFee;
    }

    public String getCustomWxAppid() {
        return customWxAppid;
    }

    public void setCustomWxAppid(String customWxAppid) {
        this.customWxAppid = customWxAppid == null ? null : customWxAppid.trim();
    }

    public String getCustomWxAppSecret() {
        return customWxAppSecret;
    }

    public void setCustomWxAppSecret(String customWxAppSecret) {
        // Trimmed independently of wxAppSecret. The class keeps both credentials side by side and
        // never reads either one to choose between them.
        this.customWxAppSecret = customWxAppSecret == null ? null : customWxAppSecret.trim();
    }

    public Integer getMsgPushPermission() {
        return msgPushPermission;
    }

    public void setMsgPushPermission(Integer msgPushPermission) {
        this.msgPushPermission = msgPushPermission;
    }

    public Integer getIsBank() {
        return isBank;
    }

    public void setIsBank(Integer isBank) {
        this.isBank = isBank;
    }

    public Integer getIsCustomWxpay() {
        return isCustomWxpay;
    }

    public void setIsCustomWxpay(Integer isCustomWxpay) {
        this.isCustomWxpay = isCustomWxpay;
    }

    public Integer getIsAllowOpenapi() {
        return isAllowOpenapi;
    }

    public void setIsAllowOpenapi(Integer isAllowOpenapi) {
        this.isAllowOpenapi = isAllowOpenapi;
    }

    public String getPayCallBackUrl() {
        return payCallBackUrl;
    }

    public void setPayCallBackUrl(String payCallBackUrl) {
        this.payCallBackUrl = payCallBackUrl == null ? null : payCallBackUrl.trim();
    }

    public BigDecimal getDayLimitWithdraw() {
        return dayLimitWithdraw;
    }

    public void setDayLimitWithdraw(BigDecimal dayLimitWithdraw) {
        // Stored as given, so under BigDecimal equality 5000 and 5000.00 are different values for
        // equals and hashCode here.
        this.dayLimitWithdraw = dayLimitWithdraw;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        // Trimming strips a trailing newline or leading spaces from pasted key text, but line
        // breaks inside the text are left in place.
        this.publicKey = publicKey == null ? null : publicKey.trim();
    }

    @Override
    public String toString() {
        // Output starts with the runtime simple class name, so a subclass prints its own name. The
        // content hash and then each field follow, in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // hashCode is content-based, so this number changes whenever any field changes, and two
        // equal instances print the same Hash. It does not identify a particular object.
        sb.append("Hash = ").append(hashCode());
        // StringBuilder appends a null field as the text null, so an unset value shows as
        // payCompanyId=null rather than being skipped.
        sb.append(", payCompanyId=").append(payCompanyId);
        sb.append(", payCompanyName=").append(payCompanyName);
        sb.append(", lpLiquidatorId=").append(lpLiquidatorId);
        sb.append(", pclServiceId=").append(pclServiceId);
        sb.append(", pclCompanyId=").append(pclCompanyId);
        sb.append(", wxTotalRate=").append(wxTotalRate);
        sb.append(", alipayTotalRate=").append(alipayTotalRate);
        sb.append(", lpCostRate=").append(lpCostRate);
        sb.append(", bestpayTotalRate=").append(bestpayTotalRate);
        sb.append(", bestpayLpCostRate=").append(bestpayLpCostRate);
        sb.append(", wxQrcodeTotalRate=").append(wxQrcodeTotalRate);
        sb.append(", wxQrcodeCostRate=").append(wxQrcodeCostRate);
        sb.append(", unionpayTotalRate=").append(unionpayTotalRate);
        sb.append(", unionpayPclCostRate=").append(unionpayPclCostRate);
        sb.append(", unionpayLargeTotalRate=").append(unionpayLargeTotalRate);
        sb.append(", unionpayLargePclCostRate=").append(unionpayLargePclCostRate);
        sb.append(", unionpayEasyTotalRate=").append(unionpayEasyTotalRate);
        sb.append(", unionpayEasyCostRate=").append(unionpayEasyCostRate);
        sb.append(", wxSubAppid=").append(wxSubAppid);
        sb.append(", wxAppSecret=").append(wxAppSecret);
        sb.append(", apiSecret=").append(apiSecret);
        sb.append(", apiNotifyUrl=").append(apiNotifyUrl);
        sb.append(", memo=").append(memo);
        sb.append(", status=").append(status);
        sb.append(", createTime=").append(createTime);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", isBankWitness=").append(isBankWitness);
        sb.append(", lpStroeId=").append(lpStroeId);
        sb.append(", agwebPermission=").append(agwebPermission);
        sb.append(", limitMoney=").append(limitMoney);
        sb.append(", unionpayEasyLeastMoney=").append(unionpayEasyLeastMoney);
        sb.append(", withdrawFeePermission=").append(withdrawFeePermission);
        sb.append(", platformWithdrawFee=").append(platformWithdrawFee);
        sb.append(", customWxAppid=").append(customWxAppid);
        sb.append(", customWxAppSecret=").append(customWxAppSecret);
        sb.append(", msgPushPermission=").append(msgPushPermission);
        sb.append(", isBank=").append(isBank);
        sb.append(", isCustomWxpay=").append(isCustomWxpay);
        sb.append(", isAllowOpenapi=").append(isAllowOpenapi);
        sb.append(", payCallBackUrl=").append(payCallBackUrl);
        sb.append(", dayLimitWithdraw=").append(dayLimitWithdraw);
        sb.append(", publicKey=").append(publicKey);
        // Appends the static constant, so every instance ends its field list with
        // serialVersionUID=1.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        // The same reference returns at once, before any field is read.
        if (this == that) {
            return true;
        }
        // No instance equals null, and returning here keeps the getClass call below from being
        // made on a null reference.
        if (that == null) {
            return false;
        }
        // Uses exact class comparison rather than instanceof, so a subclass instance never equals
        // a plain FbsPayCompany even with identical fields. This keeps the relation symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        // The cast cannot fail, because the class check above has already passed.
        FbsPayCompany other = (FbsPayCompany) that;
        // Each field is compared null-safely through its getter, and the && chain stops at the
        // first mismatch. A BigDecimal matches only when value and scale both match, so 0.6 set on
        // one object and 0.60 on another makes them unequal. Strings are compared after the
        // setters' trimming, so " A" and "A" passed through setters end up equal.
        return (this.getPayCompanyId() == null ? other.getPayCompanyId() == null : this.getPayCompanyId().equals(other.getPayCompanyId()))
            && (this.getPayCompanyName() == null ? other.getPayCompanyName() == null : this.getPayCompanyName().equals(other.getPayCompanyName()))
            && (this.getLpLiquidatorId() == null ? other.getLpLiquidatorId() == null : this.getLpLiquidatorId().equals(other.getLpLiquidatorId()))
            && (this.getPclServiceId() == null ? other.getPclServiceId() == null : this.getPclServiceId().equals(other.getPclServiceId()))
            && (this.getPclCompanyId() == null ? other.getPclCompanyId() == null : this.getPclCompanyId().equals(other.getPclCompanyId()))
            && (this.getWxTotalRate() == null ? other.getWxTotalRate() == null : this.getWxTotalRate().equals(other.getWxTotalRate()))
            && (this.getAlipayTotalRate() == null ? other.getAlipayTotalRate() == null : this.getAlipayTotalRate().equals(other.getAlipayTotalRate()))
            && (this.getLpCostRate() == null ? other.getLpCostRate() == null : this.getLpCostRate().equals(other.getLpCostRate()))
            && (this.getBestpayTotalRate() == null ? other.getBestpayTotalRate() == null : this.getBestpayTotalRate().equals(other.getBestpayTotalRate()))
            && (this.getBestpayLpCostRate() == null ? other.getBestpayLpCostRate() == null : this.getBestpayLpCostRate().equals(other.getBestpayLpCostRate()))
            && (this.getWxQrcodeTotalRate() == null ? other.getWxQrcodeTotalRate() == null : this.getWxQrcodeTotalRate().equals(other.getWxQrcodeTotalRate()))
            && (this.getWxQrcodeCostRate() == null ? other.getWxQrcodeCostRate() == null : this.getWxQrcodeCostRate().equals(other.getWxQrcodeCostRate()))
            && (this.getUnionpayTotalRate() == null ? other.getUnionpayTotalRate() == null : this.getUnionpayTotalRate().equals(other.getUnionpayTotalRate()))
            && (this.getUnionpayPclCostRate() == null ? other.getUnionpayPclCostRate() == null : this.getUnionpayPclCostRate().equals(other.getUnionpayPclCostRate()))
            && (this.getUnionpayLargeTotalRate() == null ? other.getUnionpayLargeTotalRate() == null : this.getUnionpayLargeTotalRate().equals(other.getUnionpayLargeTotalRate()))
            && (this.getUnionpayLargePclCostRate() == null ? other.getUnionpayLargePclCostRate() == null : this.getUnionpayLargePclCostRate().equals(other.getUnionpayLargePclCostRate()))
            && (this.getUnionpayEasyTotalRate() == null ? other.getUnionpayEasyTotalRate() == null : this.getUnionpayEasyTotalRate().equals(other.getUnionpayEasyTotalRate()))
            && (this.getUnionpayEasyCostRate() == null ? other.getUnionpayEasyCostRate() == null : this.getUnionpayEasyCostRate().equals(other.getUnionpayEasyCostRate()))
            && (this.getWxSubAppid() == null ? other.getWxSubAppid() == null : this.getWxSubAppid().equals(other.getWxSubAppid()))
            && (this.getWxAppSecret() == null ? other.getWxAppSecret() == null : this.getWxAppSecret().equals(other.getWxAppSecret()))
            && (this.getApiSecret() == null ? other.getApiSecret() == null : this.getApiSecret().equals(other.getApiSecret()))
            && (this.getApiNotifyUrl() == null ? other.getApiNotifyUrl() == null : this.getApiNotifyUrl().equals(other.getApiNotifyUrl()))
            && (this.getMemo() == null ? other.getMemo() == null : this.getMemo().equals(other.getMemo()))
            && (this.getStatus() == null ? other.getStatus() == null : this.getStatus().equals(other.getStatus()))
            && (this.getCreateTime() == null ? other.getCreateTime() == null : this.getCreateTime().equals(other.getCreateTime()))
            && (this.getUpdateTime() == null ? other.getUpdateTime() == null : this.getUpdateTime().equals(other.getUpdateTime()))
            && (this.getIsBankWitness() == null ? other.getIsBankWitness() == null : this.getIsBankWitness().equals(other.getIsBankWitness()))
            && (this.getLpStroeId() == null ? other.getLpStroeId() == null : this.getLpStroeId().equals(other.getLpStroeId()))
            && (this.getAgwebPermission() == null ? other.getAgwebPermission() == null : this.getAgwebPermission().equals(other.getAgwebPermission()))
            && (this.getLimitMoney() == null ? other.getLimitMoney() == null : this.getLimitMoney().equals(other.getLimitMoney()))
            && (this.getUnionpayEasyLeastMoney() == null ? other.getUnionpayEasyLeastMoney() == null : this.getUnionpayEasyLeastMoney().equals(other.getUnionpayEasyLeastMoney()))
            && (this.getWithdrawFeePermission() == null ? other.getWithdrawFeePermission() == null : this.getWithdrawFeePermission().equals(other.getWithdrawFeePermission()))
            && (this.getPlatformWithdrawFee() == null ? other.getPlatformWithdrawFee() == null : this.getPlatformWithdrawFee().equals(other.getPlatformWithdrawFee()))
            && (this.getCustomWxAppid() == null ? other.getCustomWxAppid() == null : this.getCustomWxAppid().equals(other.getCustomWxAppid()))
            && (this.getCustomWxAppSecret() == null ? other.getCustomWxAppSecret() == null : this.getCustomWxAppSecret().equals(other.getCustomWxAppSecret()))
            && (this.getMsgPushPermission() == null ? other.getMsgPushPermission() == null : this.getMsgPushPermission().equals(other.getMsgPushPermission()))
            && (this.getIsBank() == null ? other.getIsBank() == null : this.getIsBank().equals(other.getIsBank()))
            && (this.getIsCustomWxpay() == null ? other.getIsCustomWxpay() == null : this.getIsCustomWxpay().equals(other.getIsCustomWxpay()))
            && (this.getIsAllowOpenapi() == null ? other.getIsAllowOpenapi() == null : this.getIsAllowOpenapi().equals(other.getIsAllowOpenapi()))
            && (this.getPayCallBackUrl() == null ? other.getPayCallBackUrl() == null : this.getPayCallBackUrl().equals(other.getPayCallBackUrl()))
            && (this.getDayLimitWithdraw() == null ? other.getDayLimitWithdraw() == null : this.getDayLimitWithdraw().equals(other.getDayLimitWithdraw()))
            && (this.getPublicKey() == null ? other.getPublicKey() == null : this.getPublicKey().equals(other.getPublicKey()));
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 before adding each field makes the hash depend on field order.
        // Swapping two values between fields therefore usually changes the result.
        final int prime = 31;
        // Traced with every field null: the first step gives 31*1+0 = 31, the second 31*31+0 =
        // 961, and so on for each field, with int overflow wrapping silently.
        int result = 1;
        // A null field contributes 0, mirroring equals, where two nulls count as a match. Equal
        // objects therefore get equal hashes.
        result = prime * result + ((getPayCompanyId() == null) ? 0 : getPayCompanyId().hashCode());
        result = prime * result + ((getPayCompanyName() == null) ? 0 : getPayCompanyName().hashCode());
        result = prime * result + ((getLpLiquidatorId() == null) ? 0 : getLpLiquidatorId().hashCode());
        result = prime * result + ((getPclServiceId() == null) ? 0 : getPclServiceId().hashCode());
        result = prime * result + ((getPclCompanyId() == null) ? 0 : getPclCompanyId().hashCode());
        result = prime * result + ((getWxTotalRate() == null) ? 0 : getWxTotalRate().hashCode());
        result = prime * result + ((getAlipayTotalRate() == null) ? 0 : getAlipayTotalRate().hashCode());
        result = prime * result + ((getLpCostRate() == null) ? 0 : getLpCostRate().hashCode());
        result = prime * result + ((getBestpayTotalRate() == null) ? 0 : getBestpayTotalRate().hashCode());
        result = prime * result + ((getBestpayLpCostRate() == null) ? 0 : getBestpayLpCostRate().hashCode());
        result = prime * result + ((getWxQrcodeTotalRate() == null) ? 0 : getWxQrcodeTotalRate().hashCode());
        result = prime * result + ((getWxQrcodeCostRate() == null) ? 0 : getWxQrcodeCostRate().hashCode());
        result = prime * result + ((getUnionpayTotalRate() == null) ? 0 : getUnionpayTotalRate().hashCode());
        result = prime * result + ((getUnionpayPclCostRate() == null) ? 0 : getUnionpayPclCostRate().hashCode());
        result = prime * result + ((getUnionpayLargeTotalRate() == null) ? 0 : getUnionpayLargeTotalRate().hashCode());
        result = prime * result + ((getUnionpayLargePclCostRate() == null) ? 0 : getUnionpayLargePclCostRate().hashCode());
        result = prime * result + ((getUnionpayEasyTotalRate() == null) ? 0 : getUnionpayEasyTotalRate().hashCode());
        result = prime * result + ((getUnionpayEasyCostRate() == null) ? 0 : getUnionpayEasyCostRate().hashCode());
        result = prime * result + ((getWxSubAppid() == null) ? 0 : getWxSubAppid().hashCode());
        result = prime * result + ((getWxAppSecret() == null) ? 0 : getWxAppSecret().hashCode());
        result = prime * result + ((getApiSecret() == null) ? 0 : getApiSecret().hashCode());
        result = prime * result + ((getApiNotifyUrl() == null) ? 0 : getApiNotifyUrl().hashCode());
        result = prime * result + ((getMemo() == null) ? 0 : getMemo().hashCode());
        result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getUpdateTime() == null) ? 0 : getUpdateTime().hashCode());
        result = prime * result + ((getIsBankWitness() == null) ? 0 : getIsBankWitness().hashCode());
        result = prime * result + ((getLpStroeId() == null) ? 0 : getLpStroeId().hashCode());
        result = prime * result + ((getAgwebPermission() == null) ? 0 : getAgwebPermission().hashCode());
        result = prime * result + ((getLimitMoney() == null) ? 0 : getLimitMoney().hashCode());
        result = prime * result + ((getUnionpayEasyLeastMoney() == null) ? 0 : getUnionpayEasyLeastMoney().hashCode());
        result = prime * result + ((getWithdrawFeePermission() == null) ? 0 : getWithdrawFeePermission().hashCode());
        result = prime * result + ((getPlatformWithdrawFee() == null) ? 0 : getPlatformWithdrawFee().hashCode());
        result = prime * result + ((getCustomWxAppid() == null) ? 0 : getCustomWxAppid().hashCode());
        result = prime * result + ((getCustomWxAppSecret() == null) ? 0 : getCustomWxAppSecret().hashCode());
        result = prime * result + ((getMsgPushPermission() == null) ? 0 : getMsgPushPermission().hashCode());
        result = prime * result + ((getIsBank() == null) ? 0 : getIsBank().hashCode());
        result = prime * result + ((getIsCustomWxpay() == null) ? 0 : getIsCustomWxpay().hashCode());
        result = prime * result + ((getIsAllowOpenapi() == null) ? 0 : getIsAllowOpenapi().hashCode());
        result = prime * result + ((getPayCallBackUrl() == null) ? 0 : getPayCallBackUrl().hashCode());
        result = prime * result + ((getDayLimitWithdraw() == null) ? 0 : getDayLimitWithdraw().hashCode());
        // The fields feeding the hash are exactly the fields equals compares, which is what keeps
        // the two methods consistent. A field added to one must also be added to the other.
        result = prime * result + ((getPublicKey() == null) ? 0 : getPublicKey().hashCode());
        // The sum may overflow int many times over. Java wraps it, and the wrapped result is still
        // the same for the same field contents.
        return result;
    }
}
