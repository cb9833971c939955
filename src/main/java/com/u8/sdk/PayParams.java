/*
 * Order details for one payment. They are filled through setters and passed to U8Pay.pay, which
 * hands them unchanged to YouDianSDK. Price is an int, and no unit is fixed here; ModuleTest
 * passes 600.
 */
package com.u8.sdk;

public class PayParams {

	private String productId;
	private String orderID;
	private int price;
	private String productName;
	private String extension;

	public String getOrderID() {
		return orderID;
	}

	public int getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getExtension() {
		return extension;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
