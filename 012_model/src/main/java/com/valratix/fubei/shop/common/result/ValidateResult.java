package com.valratix.fubei.shop.common.result;

import java.util.List;

/**
 * Outcome of a bean validation: success when no constraint is violated, else the messages
 * ("field: message").
 */
public class ValidateResult {

    private final List<String> messages;

    /**
     * messages must not be null: isSuccess calls isEmpty on it.
     */
    public ValidateResult(List<String> messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        return messages.isEmpty();
    }

    public List<String> getMessages() {
        return messages;
    }
}
