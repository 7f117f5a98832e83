/*
 * Spring converter that trims leading and trailing whitespace from strings and passes null through
 * unchanged.
 */
package com.valratix.fubei.merchant.converter;

import org.springframework.core.convert.converter.Converter;

/**
 * 转换器-字符串去除首尾空格
 */

public class StringToTrimmedStringConverter implements Converter<String, String> {

	@Override
	public String convert(String source) {
		return null == source ? null : source.trim();
	}

}
