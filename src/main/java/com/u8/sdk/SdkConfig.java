/*
 * Fixed app credentials, channel name, product number and payment title used by YouDianSDK for
 * login and payment.
 */
package com.u8.sdk;

public class SdkConfig {
    public static final String YD_APPID = "YOUR_YD_APP_ID";
    public static final String YD_OPENKEY = "YOUR_YD_OPEN_KEY";
    public static final String CHANNEL = "YOUDIAN";
    /**
     * Passed unchanged as the product number in every payment call.
     */
    public static final String productNo = "P001199";
    public static final String PAY_TITLE = "江湖支付";
}
