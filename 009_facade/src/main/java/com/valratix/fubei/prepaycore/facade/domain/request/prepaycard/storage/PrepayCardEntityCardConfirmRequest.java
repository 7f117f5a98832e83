/*
 * Confirms a batch of physical cards for stock: the operator's organisation, id and name, a
 * business mode id, the card numbers and a batch number, on top of PrepayCardAccountRequest. The
 * @Override on getBlocId and setBlocId shows the parent declares these accessors; here they read
 * and write this class's own blocId field, so code that holds the object as the parent type gets
 * this value. equals and hashCode cover all six fields declared here but no inherited state, and
 * the two methods use the same fields so equal objects hash alike. toString prints fields by
 * reflection.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 物理卡确认对象
 *
 */
public class PrepayCardEntityCardConfirmRequest extends PrepayCardAccountRequest {


	/**
	 * A fixed id lets serialized instances still deserialize after the class is recompiled;
	 * changing it makes bytes serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -3431576590128797923L;

	/**
	 * 操作者所属公司编号
	 */
	private String orgId;

	/**
	 * 当前操作者id
	 */
	private String operateId;

	/**
	 * 当前操作者名称
	 */
	private String operateName;

	/**
	 * 业务拓展模式 ID
	 */
	private String blocId;

	/**
	 * 卡号集合
	 */
	private List<String> cardNoList;

	/**
	 * 批次号
	 */
	private String batchNo;

	/**
	 * Reflection picks up every non-static, non-transient field, inherited ones included, so this
	 * needs no edit when fields are added.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

    public String getOrgId() {
        return orgId;
    }

    public String getOperateId() {
        return operateId;
    }

    public String getOperateName() {
        return operateName;
    }

    /**
     * Overrides the parent accessor, so calls through a parent-typed reference return this class's
     * field.
     */
    @Override
    public String getBlocId() {
        return blocId;
    }

    public List<String> getCardNoList() {
        return cardNoList;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    /**
     * Writes this class's field, which is also what parent-typed callers of getBlocId now read.
     */
    @Override
    public void setBlocId(String blocId) {
        this.blocId = blocId;
    }

    public void setCardNoList(List<String> cardNoList) {
        this.cardNoList = cardNoList;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Six fields are checked in declaration order and the first difference returns false; the same
     * cards and batch with a different operator name still count as a different request.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayCardEntityCardConfirmRequest)) return false;
        final PrepayCardEntityCardConfirmRequest other = (PrepayCardEntityCardConfirmRequest) o;
        // The reverse canEqual check keeps equals symmetric if a subclass narrows what it accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$operateId = this.getOperateId();
        final Object other$operateId = other.getOperateId();
        if (this$operateId == null ? other$operateId != null : !this$operateId.equals(other$operateId)) return false;
        final Object this$operateName = this.getOperateName();
        final Object other$operateName = other.getOperateName();
        if (this$operateName == null ? other$operateName != null : !this$operateName.equals(other$operateName))
            return false;
        final Object this$blocId = this.getBlocId();
        final Object other$blocId = other.getBlocId();
        if (this$blocId == null ? other$blocId != null : !this$blocId.equals(other$blocId)) return false;
        final Object this$cardNoList = this.getCardNoList();
        final Object other$cardNoList = other.getCardNoList();
        // List equality is ordered, so a reordered card list makes the requests unequal.
        if (this$cardNoList == null ? other$cardNoList != null : !this$cardNoList.equals(other$cardNoList))
            return false;
        final Object this$batchNo = this.getBatchNo();
        final Object other$batchNo = other.getBatchNo();
        if (this$batchNo == null ? other$batchNo != null : !this$batchNo.equals(other$batchNo)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PrepayCardEntityCardConfirmRequest;
    }

    /**
     * Each field folds in as result * 59 + hash, with 43 for null; with all six null the running
     * value goes 102, 6061, 357642, 21100921, 1244954382, and the last step exceeds int range and
     * wraps to 437864549, which is expected and harmless for a hash.
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, which keeps the rule that equal objects hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $operateId = this.getOperateId();
        result = result * PRIME + ($operateId == null ? 43 : $operateId.hashCode());
        final Object $operateName = this.getOperateName();
        result = result * PRIME + ($operateName == null ? 43 : $operateName.hashCode());
        final Object $blocId = this.getBlocId();
        result = result * PRIME + ($blocId == null ? 43 : $blocId.hashCode());
        final Object $cardNoList = this.getCardNoList();
        result = result * PRIME + ($cardNoList == null ? 43 : $cardNoList.hashCode());
        final Object $batchNo = this.getBatchNo();
        result = result * PRIME + ($batchNo == null ? 43 : $batchNo.hashCode());
        return result;
    }
}
