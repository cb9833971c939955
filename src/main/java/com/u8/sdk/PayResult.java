/*
 * Holds the result of one payment attempt as plain string fields, which the payment flow fills and
 * hands to U8SDK.onPayResult. The three static constants are the values the payment code places in
 * retCode.
 */
package com.u8.sdk;

public class PayResult {
	
	/** 支付成功的状态值 */
    public static final String  PAYRET_SUC   = "sucess";
    /** 未知原因导致支付失败 */
    public static final String  PAYRET_FAIL   = "fail";
    /** 中途取消 */
    public static final String  PAYRET_QUIT   = "quit";


	
	private String productID;
	private String productName;
	/**
	 * YouDianSDK.notifyU8PayRet stores the order ID here rather than the order's own extension
	 * value.
	 */
	private String extension;
	/**
	 * Kept as a string; the payment flow converts the numeric price by string concatenation before
	 * setting it.
	 */
	private String amount;
	private String retMsg;
	/**
	 * Expected to hold one of the PAYRET constants; YouDianSDK only ever sets PAYRET_SUC or
	 * PAYRET_FAIL.
	 */
	private String retCode;
	
	public String getAmount() {
		return amount;
	}
	public String getExtension() {
		return extension;
	}
	public String getProductID() {
		return productID;
	}
	public String getProductName() {
		return productName;
	}
	public String getRetCode() {
		return retCode;
	}
	public String getRetMsg() {
		return retMsg;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
	@Override
	public String toString() {
		// Lists every field, printing "null" for any that was never set.
		return "PayResult [productID=" + productID + ", productName="
				+ productName + ", extension=" + extension + ", amount="
				+ amount + ", retMsg=" + retMsg + ", retCode=" + retCode + "]";
	}
	

}
