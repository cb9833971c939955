// The example host: does the engine's part for this module, then runs each line of the calls file (-Dcalls).

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dataeye.ydaccount.YDAccount;
import com.dataeye.ydaccount.YDAccountModel;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.openapi.IncPackage;
import com.uzmap.pkg.openapi.mam.SmartUpdateCallback;
import com.uzmap.pkg.openapi.mam.SmartUpdateListener;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.a.d.a;
import com.ya.apicloud.event.MyDelegate;
import com.ya.apicloud.module.MyModule;

import amservice.AmService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric lets the Android classes, main looper, dialogs and toasts work on the JVM. The
 * replay is one test method, so an exception on any line ends the run.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
	/**
	 * Each check line adds one entry, and the loop removes it while waiting. The blocking queue
	 * lets the loop wait for an answer from whatever thread delivers it.
	 */
	private final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		AmService amService = new AmService(new File("stubs/amservice/am-service.json"));
		// The AmService URL is published before any line runs; a_2.d reads the server address back
		// from this property.
		System.setProperty("am.server", amService.url());
		MyDelegate delegate = new MyDelegate();
		AppInfo info = new AppInfo();
		// The application is created first. The activity is then built through create, start and
		// resume, and only after that does the delegate hear of the resume with that activity.
		delegate.onApplicationCreate(RuntimeEnvironment.getApplication(), info);
		ActivityController<EntranceActivity> controller = Robolectric.buildActivity(EntranceActivity.class).setup();
		delegate.onActivityResume(controller.get(), info);
		// One module serves every line, so state left by a line, such as the user stored at login,
		// holds for the lines after it.
		MyModule module = new MyModule(new UZWebView());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			// Splits at the first space only. For example, pay {"product":{}} gives the word pay
			// and the JSON text, and a blank line trims to an empty word and is skipped.
			String[] words = line.trim().split(" ", 2);
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("\n>>> " + line);
			String args = words.length > 1 ? words[1] : "{}";
			if (words[0].equals("account")) {
				JSONObject account = new JSONObject(args);
				YDAccount.account = new YDAccountModel();
				YDAccount.account.uid = account.getString("uid");
				YDAccount.account.accountName = account.getString("accountName");
			} else if (words[0].equals("click")) {
				// Presses whichever of the positive and negative buttons on the latest dialog has
				// exactly the text after the word. A dialog must already exist, and text matching
				// neither button presses nothing.
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
					if (dialog.getButton(button).getText().toString().equals(words[1])) {
						dialog.getButton(button).performClick();
					}
				}
			} else if (words[0].equals("checkSmartUpdate")) {
				// The callback turns a result or an error into one queue entry, which the poll
				// below prints; after 10 seconds without one, null is printed.
				a.a().a(new SmartUpdateCallback() {
					@Override
					public void onResult(List<IncPackage> packages, String message) {
						answers.add("onResult " + describe(packages) + " " + message);
					}

					@Override
					public void onError(int errorType, String message) {
						answers.add("onError " + errorType + " " + message);
					}
				});
				System.out.println(answers.poll(10, TimeUnit.SECONDS));
			} else if (words[0].equals("smartUpdate")) {
				// Nothing waits here: each listener event is printed when it is delivered.
				a.a().a(new SmartUpdateListener() {
					@Override
					public void onStatusChange(int flag, int extra, int total, double speed) {
						System.out.println("onStatusChange " + flag + "/" + total + " package " + extra);
					}

					@Override
					public void onStart(List<IncPackage> packages) {
						System.out.println("onStart " + describe(packages));
					}

					@Override
					public void onFinish(boolean success, String message) {
						System.out.println("onFinish " + success + " " + message);
					}
				});
			} else if (words[0].equals("checkUpdate")) {
				a.a().a(results -> answers.add("onResult status " + results.statusCode + ", error type "
						+ results.getErrorType() + ", body " + results.data));
				System.out.println(answers.poll(10, TimeUnit.SECONDS));
			} else {
				// Any other word names a module method; for example, pay calls jsmethod_pay with a
				// context built from the JSON. A word with no such method throws
				// NoSuchMethodException. The printed reply is what the method passed to success,
				// or null.
				UZModuleContext context = new UZModuleContext(new JSONObject(args));
				MyModule.class.getMethod("jsmethod_" + words[0], UZModuleContext.class).invoke(module, context);
				System.out.println("reply: " + context.reply);
			}
			// Runs tasks posted to the main looper, so dialogs and toasts they create appear
			// before the screen is printed.
			shadowOf(Looper.getMainLooper()).idle();
			showScreen(controller);
		}
		System.out.println("\n>>> the activity finishes");
		controller.get().finish();
		// The delegate hears of the finish only after finish(). The screen is printed before the
		// activity is paused, stopped and destroyed and before the server stops.
		delegate.onActivityFinish(controller.get(), info);
		showScreen(controller);
		controller.pause().stop().destroy();
		amService.stop();
	}

	/**
	 * Shows the latest dialog even if an earlier line opened it, and the latest toast text, which
	 * is null before any toast.
	 */
	private static void showScreen(ActivityController<EntranceActivity> controller) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + (dialog.isShowing() ? " (showing)" : " (closed)"));
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "; activity finishing: "
				+ controller.get().isFinishing());
	}

	/**
	 * For example, version 2, silent, extra "pay page styles", index 0 gives [version 2, silent
	 * true, pay page styles, index 0]; an empty list gives an empty string.
	 */
	private static String describe(List<IncPackage> packages) {
		StringBuilder text = new StringBuilder();
		for (IncPackage p : packages) {
			text.append("[version ").append(p.version).append(", silent ").append(p.silent).append(", ").append(p.extra)
					.append(", index ").append(p.index).append("]");
		}
		return text.toString();
	}
}
