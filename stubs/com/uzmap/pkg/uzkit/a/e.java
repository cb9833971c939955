// Stand-in for the APICloud engine's incremental package: a its number, c silent, d its extra text, e its index.
package com.uzmap.pkg.uzkit.a;

public class e {
	public int a;
	public boolean c;
	public String d;
	public int e;
}
