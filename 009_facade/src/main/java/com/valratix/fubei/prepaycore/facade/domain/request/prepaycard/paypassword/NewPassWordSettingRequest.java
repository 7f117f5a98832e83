/*
 * Carries a user identifier, a new pay password and an integer setting type, with Lombok @Data
 * accessors and a toString that omits the password.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.paypassword;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class NewPassWordSettingRequest implements Serializable {

    /**
     * 富贝用户唯一标识
     */
    private String fubeiUnionId;


    /**
     * 新密码
     */
    private String newPayPassWord;


    /**
     * 设置类型
     */
    private Integer type;


    /**
     * The exclusion matches by literal field name, so renaming newPayPassWord without updating
     * this string puts the password back in the output.
     */
    @Override
   public String toString(){
        // the password is left out so it never reaches logs
        return new ReflectionToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .setExcludeFieldNames("newPayPassWord").toString();
    }

}
