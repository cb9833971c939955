// Stand-in for the APICloud engine's public description of one incremental package.
package com.uzmap.pkg.openapi;

public class IncPackage {
	public String extra;
	public boolean silent;
	public int version;
	public int index;
}
