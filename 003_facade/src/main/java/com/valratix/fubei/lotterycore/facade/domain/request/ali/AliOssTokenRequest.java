/*
 * A serializable request type with no fields. toString always prints "AliOssTokenRequest()", and
 * equals and hashCode treat all plain instances as one value.
 */
package com.valratix.fubei.lotterycore.facade.domain.request.ali;

import java.io.Serializable;

public class AliOssTokenRequest implements Serializable {

    private static final long serialVersionUID = 7929172502197819616L;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AliOssTokenRequest)) return false;
        final AliOssTokenRequest other = (AliOssTokenRequest) o;
        // The other object's canEqual is asked, so a subclass that overrides canEqual can refuse
        // equality with this base class and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AliOssTokenRequest;
    }

    public int hashCode() {
        // With no fields to fold in, the hash stays at its seed of 1, which agrees with equals.
        int result = 1;
        return result;
    }

    public String toString() {
        return "AliOssTokenRequest()";
    }
}
