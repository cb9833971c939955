/*
 * The tests drive MyModule and MyDelegate as the engine would. They check effects through U8SDK
 * listeners, Robolectric's log, toast and dialog shadows, and the static sign-in fields of
 * MyModule and YDAccount. Before each test, startApp clears those static fields, creates the
 * application and builds an entrance activity. Tests call idle() after module calls so tasks
 * posted to the main looper have run before they assert.
 */
package com.ya.apicloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dataeye.ydaccount.YDAccount;
import com.dataeye.ydaccount.YDAccountModel;
import com.u8.sdk.DefaultU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.ya.apicloud.event.MyDelegate;
import com.ya.apicloud.module.MyModule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
	/**
	 * JUnit builds a new test instance, with a new delegate and module, for each test method.
	 * YDAccount.account and MyModule's user fields are static, so startApp resets them.
	 */
	private final MyDelegate delegate = new MyDelegate();
	private final MyModule module = new MyModule(new UZWebView());
	private ActivityController<EntranceActivity> controller;

	@Before
	public void startApp() {
		// With no account set, the next login cancels, as the YDAccount used here shows.
		YDAccount.account = null;
		MyModule.userId = "";
		MyModule.userKey = "";
		delegate.onApplicationCreate(RuntimeEnvironment.getApplication(), new AppInfo());
		// setup() drives the activity through create, start and resume.
		controller = Robolectric.buildActivity(EntranceActivity.class).setup();
	}

	/**
	 * The reply stays null until the module passes a result to success.
	 */
	private UZModuleContext call(String json) throws Exception {
		return new UZModuleContext(new JSONObject(json));
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Collects the messages logged under tag hz, one per line, so a test can match a run of
	 * consecutive messages as one substring.
	 */
	private String logs() {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("hz")) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/**
	 * Sets the account that login will hand back, calls login with empty arguments, then idles so
	 * posted work completes.
	 */
	private void signIn(String uid, String name) throws Exception {
		YDAccount.account = new YDAccountModel();
		YDAccount.account.uid = uid;
		YDAccount.account.accountName = name;
		module.jsmethod_login(call("{}"));
		idle();
	}

	@Test
	public void initRunsWhenEntranceActivityIsCreatedAndLifecycleReachesThePlugin() {
		// Init is expected to have received the entrance activity: both U8SDK and MyDelegate hold
		// that same object, and no toast has appeared.
		assertSame(controller.get(), U8SDK.getInstance().getContext());
		assertSame(controller.get(), MyDelegate.activity);
		assertNull(ShadowToast.getTextOfLatestToast());
		controller.pause().stop();
		// After resume, pausing and stopping must log these three messages consecutively.
		assertTrue(logs().contains("resume\nDCTrackingAgent.onPause\nonStop"));
	}

	@Test
	public void initFailureToastsItsMessageAndAnUnparsedResultToastsNothing() {
		MyDelegate.activity = null;
		InitResult broken = new InitResult();
		// Not valid JSON; the first assertion expects such a result to show no toast. The second
		// result, with initCode 0, expects its errorMessage as the toast.
		broken.setExtension("{initCode:");
		U8SDK.getInstance().onInitResult(broken);
		assertNull(ShadowToast.getTextOfLatestToast());
		InitResult failed = new InitResult();
		failed.setExtension("{\"initCode\":0,\"errorMessage\":\"no network\"}");
		U8SDK.getInstance().onInitResult(failed);
		assertEquals("no network", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginKeepsTheAccountForGetUserDataAndACancelKeepsIt() throws Exception {
		signIn("10086", "zhangsan");
		UZModuleContext context = call("{}");
		module.jsmethod_getUserData(context);
		// userId comes from the account uid, and userKey from accountName.
		assertEquals("{\"userId\":\"10086\",\"userKey\":\"zhangsan\"}", context.reply.toString());
		// A cancelled login must leave the previously stored user, 10086 and zhangsan, untouched.
		YDAccount.account = null;
		module.jsmethod_login(call("{}"));
		idle();
		assertEquals("10086", MyModule.userId);
		assertEquals("zhangsan", MyModule.userKey);
	}

	@Test
	public void payReachesBillingWithTheOrderAndSignedInUidAndAMissingKeyStartsNone() throws Exception {
		signIn("20001", "lisi");
		final List<String> results = new ArrayList<String>();
		U8SDK.getInstance().setSDKListener(new DefaultU8SDKListener() {
			@Override
			public void onPayResult(PayResult result) {
				results.add(result.getRetCode() + " " + result.getExtension());
			}
		});
		// The assertions expect one log line with order O-7, the signed-in uid 20001, product
		// P001199 rather than the productID gem, and price 600.
		module.jsmethod_pay(call("{\"product\":{\"productID\":\"gem\",\"orderId\":\"O-7\",\"price\":600,"
				+ "\"productName\":\"60 gems\",\"extParmas\":\"s1\"}}"));
		assertTrue(logs(), logs().contains("unpaid: order O-7, uid 20001, product P001199, price 600, statusCode : -1"));
		// This order lacks extParmas and must log nothing; the empty call after it must report
		// nothing either. The listener is therefore expected to see only fail O-7.
		module.jsmethod_pay(call("{\"product\":{\"productID\":\"gem\",\"orderId\":\"O-8\",\"price\":600,"
				+ "\"productName\":\"60 gems\"}}"));
		assertFalse(logs().contains("O-8"));
		module.jsmethod_pay(call("{}"));
		assertEquals("[fail O-7]", results.toString());
	}

	@Test
	public void exitAsksAndOnlyConfirmFinishesTheActivity() throws Exception {
		UZModuleContext context = call("{}");
		module.jsmethod_exit(context);
		// The reply comes back at once, while the dialog is expected only after idling.
		assertEquals("{\"isSupport\":true}", context.reply.toString());
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出", shadowOf(dialog).getTitle().toString());
		// Cancel must close the dialog without finishing the activity; the positive button below
		// must finish it.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(controller.get().isFinishing());
		module.jsmethod_exit(call("{}"));
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void activityFinishShowsTheExitDialog() {
		// The activity-finish event must show the same exit dialog that jsmethod_exit opens, with
		// the same title.
		delegate.onActivityFinish(controller.get(), new AppInfo());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("是否退出", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void logoutAndSwitchAccountReachTheAppListener() throws Exception {
		final List<String> events = new ArrayList<String>();
		U8SDK.getInstance().setSDKListener(new DefaultU8SDKListener() {
			@Override
			public void onLogout() {
				events.add("logout");
			}

			@Override
			public void onSwitchAccount() {
				events.add("switch");
			}
		});
		// Both calls must reach the app listener synchronously and in call order.
		module.jsmethod_onLogout(call("{}"));
		module.jsmethod_onSwitchAccount(call("{}"));
		assertEquals("[logout, switch]", events.toString());
	}

	@Test
	public void submitExtraDataIsHandedToThePlugin() throws Exception {
		// Nothing is asserted: the test passes as long as neither a userData object nor empty
		// arguments make the call throw.
		module.jsmethod_submitExtraData(call("{\"userData\":{\"roleId\":\"r1\",\"level\":3}}"));
		module.jsmethod_submitExtraData(call("{}"));
	}
}
