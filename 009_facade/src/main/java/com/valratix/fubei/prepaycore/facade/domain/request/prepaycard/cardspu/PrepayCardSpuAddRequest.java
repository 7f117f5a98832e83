/*
 * Holds the input for creating a stored-value card: its name, cover image, mini-program sale flag,
 * usage notes, applicable organization IDs and a list of face value and price entries.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardspu;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardSpuAddRequest extends PrepayCardAccountRequest {

	private static final long serialVersionUID = -8910786040831693633L;

	/* 储值卡名称 */
	private String cardSpuName;
	/* 储值卡图片 */
	private String coverUrl;
	/* 是否用于小程序售卡（0-否 1-是） */
	private Integer isMinaSales;
	/* 使用说明 */
	private String useDesc;
	/* 适用机构 */
	private List<String> orgIdList;
	/* sku信息 */
	private List<PrepayCardSpuAddSkuRequest> cardSkuList;
	
	@Override
	public String toString() {
		// Reflection prints every non-static field, inherited ones included, as
		// ClassName[field=value,...], so serialVersionUID is left out.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
}
