/*
 * Adds nothing to the template style mapper and only inherits its operations.
 */
package com.valratix.fubei.shop.dao;

public interface FbsWxTemplateStyleMapperExt extends FbsWxTemplateStyleMapper {
}
