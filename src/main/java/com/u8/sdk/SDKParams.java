/*
 * A parameter object with no fields. U8SDK.init passes a new one to YouDianSDK.initSDK.
 */
package com.u8.sdk;

public class SDKParams {
}
