/*
 * Holds an init outcome as one extension string; ModuleTest stores JSON text there.
 */
package com.u8.sdk;

public class InitResult {

	private String extension;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
