/*
 * Declares an empty class with no fields or methods.
 */
package com.valratix.fubei.shop.service;

public class ApiMerchantServiceT1 {
}
