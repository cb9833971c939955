// Stand-in for the APICloud engine's description of the running app.
package com.uzmap.pkg.uzcore.uzmodule;

public class AppInfo {
}
