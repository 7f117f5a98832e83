/*
 * Adds nothing to FbsDayFile, but exact-class equals never matches a plain FbsDayFile.
 */
package com.valratix.fubei.shop.model;

public class FbsDayFileExt extends FbsDayFile
{
}
