package com.ixtevan.wearapp;

/**
 * The result string Alipay's PayTask.pay returns, such as
 * resultStatus={9000};memo={};result={...}: resultStatus "9000" means paid, result is the reply
 * text (empty when there is none).
 */
public class PayResult {
    private String resultStatus;
    private String result = "";

    public PayResult(String rawResult) {
        // Each part is key={value}; a value may itself hold ';', so parts split only before a key.
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            int brace = part.indexOf("={");
            if (brace < 0 || !part.endsWith("}")) continue;
            String key = part.substring(0, brace);
            String value = part.substring(brace + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
