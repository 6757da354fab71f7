package com.ixtevan.wearapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The map Alipay's AuthTask.authV2 returns: resultStatus ("9000" when the user agreed) and result,
 * the fields joined with '&' such as success=true&result_code=200&auth_code=...&alipay_open_id=....
 * removeBrackets drops the quotes around each field's value.
 */
public class AuthResult {
    private final String resultStatus;
    private final Map<String, String> fields = new HashMap<>();

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) return;
        for (String field : result.split("&")) {
            int eq = field.indexOf('=');
            if (eq < 0) continue;
            String value = field.substring(eq + 1);
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            fields.put(field.substring(0, eq), value);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return fields.get("result_code");
    }

    public String getAuthCode() {
        return fields.get("auth_code");
    }

    public String getAlipayOpenId() {
        return fields.get("alipay_open_id");
    }
}
