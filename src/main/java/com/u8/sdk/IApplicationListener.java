/*
 * Callbacks for attaching a base context to an Application, for its creation, and for
 * configuration changes.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

	void onProxyAttachBaseContext(Application application, Context base);

	void onProxyCreate();

	void onProxyConfigurationChanged(Configuration newConfig);
}
