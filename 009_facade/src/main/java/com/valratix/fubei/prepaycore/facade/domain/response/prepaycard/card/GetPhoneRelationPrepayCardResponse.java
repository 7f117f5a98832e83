/*
 * Holds one nullable string field as a serializable response. Equality, hash code and the
 * reflective string form all depend on that field alone, and it is filled through the setter after
 * the default constructor runs.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @className GetPhoneRelationPrepayCardResponse
 */
public class GetPhoneRelationPrepayCardResponse implements Serializable {
    /**
     * This fixed serial version lets instances serialized earlier still be read; changing it makes
     * Java deserialization reject them.
     */
    private static final long serialVersionUID = 5848619817497302718L;

    /**
     * 卡密
     */
    private String cardSecret;

    @Override
    public String toString(){
        // Reflection reads every non-static field, so the output has the shape
        // GetPhoneRelationPrepayCardResponse[cardSecret=value], and added fields appear without
        // editing this method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getCardSecret() {
        return this.cardSecret;
    }

    public void setCardSecret(String cardSecret) {
        this.cardSecret = cardSecret;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetPhoneRelationPrepayCardResponse)) return false;
        GetPhoneRelationPrepayCardResponse other = (GetPhoneRelationPrepayCardResponse) o;
        // The reverse canEqual check lets a subclass that overrides canEqual refuse a plain
        // instance, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$cardSecret = getCardSecret(), other$cardSecret = other.getCardSecret();
        return !((this$cardSecret == null) ? (other$cardSecret != null) : !this$cardSecret.equals(other$cardSecret));
    }

    protected boolean canEqual(Object other) {
        return other instanceof GetPhoneRelationPrepayCardResponse;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $cardSecret = getCardSecret();
        // A null secret gives 1*59+43 = 102; otherwise the result is 59 plus the string's hash.
        return result * PRIME + (($cardSecret == null) ? 43 : $cardSecret.hashCode());
    }
}
