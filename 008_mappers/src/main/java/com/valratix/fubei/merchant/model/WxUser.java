/*
 * Declares an empty class with no fields, methods or superclass of its own.
 */
package com.valratix.fubei.merchant.model;

public class WxUser {
}
