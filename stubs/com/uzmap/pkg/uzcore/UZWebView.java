// Stand-in for the APICloud engine's web view, on which modules are created.
package com.uzmap.pkg.uzcore;

public class UZWebView {
}
