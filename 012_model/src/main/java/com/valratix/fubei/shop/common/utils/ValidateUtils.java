/*
 * Checks a bean against its constraint annotations and turns each violation into a "property:
 * message" line. The result is wrapped in a ValidateResult. One validator is built when the class
 * loads and shared by every call.
 */
package com.valratix.fubei.shop.common.utils;

import com.valratix.fubei.shop.common.result.ValidateResult;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;

/**
 * Bean validation (javax.validation annotations of the forms).
 */
public class ValidateUtils {

    /** messages without expression language, so no EL implementation is needed */
    private static final Validator VALIDATOR = Validation.byDefaultProvider().configure()
            .messageInterpolator(new ParameterMessageInterpolator())
            .buildValidatorFactory().getValidator();

    public static ValidateResult validate(Object bean) {
        // No violations give an empty list, so the result reports success. Lines come in the
        // iteration order of the violation set.
        List<String> messages = VALIDATOR.validate(bean).stream()
                .map(v -> v.getPropertyPath() + ": " + v.getMessage())
                .collect(Collectors.toList());
        return new ValidateResult(messages);
    }
}
