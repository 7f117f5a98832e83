/*
 * Adds a lookup of one order file driven by a MerchantOrderDownload form.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantOrderFile;
import com.valratix.fubei.shop.model.from.MerchantOrderDownload;

public interface FbsMerchantOrderFileMapperExt extends FbsMerchantOrderFileMapper {
    /**
     * Returns null when nothing matches, and MyBatis throws TooManyResultsException on several
     * matches.
     */
    FbsMerchantOrderFile selectOrderFile(MerchantOrderDownload reqData);
}
