/*
 * Carries a user identifier and the old pay password to verify, with Lombok @Data accessors.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.paypassword;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class OldPassWordVerifyRequest implements Serializable{

    /**
     * 富贝用户唯一标识
     */
    private String fubeiUnionId;


    /**
     * 旧密码
     */
    private String oldPayPassWord;


    /**
     * This name string must track the oldPayPassWord field; after a rename the exclusion matches
     * nothing and the password is printed.
     */
    @Override
    public String toString(){
        // the password is left out so it never reaches logs
        return new ReflectionToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .setExcludeFieldNames("oldPayPassWord").toString();
    }

}
