/*
 * The tests pass callbacks and listeners to a.a().a and compare the answers against data served by
 * an AmService started before each test and stopped after it. Setup points the am.server property
 * at that server and sets the incremental number held in a_2 to 0. Check callbacks each put one
 * answer on a blocking queue, which the helpers poll for up to 10 seconds. Smart-update listener
 * events collect in order in a list, so a test compares the whole event list as one string.
 */
package com.uzmap.pkg.uzkit.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.uzmap.pkg.openapi.IncPackage;
import com.uzmap.pkg.openapi.mam.Results;
import com.uzmap.pkg.openapi.mam.SmartUpdateCallback;
import com.uzmap.pkg.openapi.mam.SmartUpdateListener;
import com.uzmap.pkg.uzkit.a.a_2;

import amservice.AmService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MamClientTest {
	/**
	 * Holds strings from check callbacks and Results objects from checkUpdate, which is why it is
	 * typed Object.
	 */
	private final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
	private final List<String> events = new ArrayList<String>();
	private AmService service;

	@Before
	public void startService() throws Exception {
		service = new AmService(new File("stubs/amservice/am-service.json"));
		System.setProperty("am.server", service.url());
		// Tests that need packages above a given number set it again themselves, as the first two
		// tests do with 1.
		a_2.a().a(0);
	}

	@After
	public void stopService() {
		service.stop();
	}

	private SmartUpdateCallback checkCallback() {
		return new SmartUpdateCallback() {
			@Override
			public void onResult(List<IncPackage> packages, String message) {
				answers.add(message + " " + describe(packages));
			}

			@Override
			public void onError(int errorType, String message) {
				// Only the error type is kept, so assertions such as "error 1" do not depend on
				// the message text.
				answers.add("error " + errorType);
			}
		};
	}

	/**
	 * A package with version 2, silent true, extra "pay page styles" and index 0 gives [2 true pay
	 * page styles 0].
	 */
	private static String describe(List<IncPackage> packages) {
		StringBuilder text = new StringBuilder();
		for (IncPackage p : packages) {
			text.append("[").append(p.version).append(' ').append(p.silent).append(' ').append(p.extra).append(' ').append(p.index).append("]");
		}
		return text.toString();
	}

	private Object checkSmartUpdate() throws InterruptedException {
		a.a().a(checkCallback());
		// If no answer arrives within 10 seconds, poll gives null, so a missing callback fails the
		// assertion instead of hanging the test.
		return answers.poll(10, TimeUnit.SECONDS);
	}

	private Results checkUpdate() throws InterruptedException {
		a.a().a(results -> answers.add(results));
		return (Results) answers.poll(10, TimeUnit.SECONDS);
	}

	private void smartUpdate() {
		a.a().a(new SmartUpdateListener() {
			@Override
			public void onStatusChange(int flag, int extra, int total, double speed) {
				events.add("status " + flag + "/" + total + " #" + extra);
			}

			@Override
			public void onStart(List<IncPackage> packages) {
				events.add("start " + describe(packages));
				// A check is started while the update is in progress; its answer lands on the
				// answers queue for smartUpdateAppliesTheCheckedPackagesOnce to inspect.
				a.a().a(checkCallback());
			}

			@Override
			public void onFinish(boolean success, String message) {
				events.add("finish " + success + " " + message);
			}
		});
	}

	@Test
	public void checkSmartUpdateHandsBackThePackagesAboveTheCurrentNumber() throws Exception {
		// With incNo 1, AmService returns only packages whose incNo is above 1; the expected text
		// lists two of them.
		a_2.a().a(1);
		assertEquals("OK [2 true pay page styles 0][3 false new exit dialog text 1]", checkSmartUpdate());
		// a_2.i reads this property through Boolean.getBoolean. The finally block clears it so
		// later tests see it unset.
		System.setProperty("am.smartUpdateOff", "true");
		try {
			assertEquals("OK ", checkSmartUpdate());
		} finally {
			System.clearProperty("am.smartUpdateOff");
		}
	}

	@Test
	public void smartUpdateAppliesTheCheckedPackagesOnce() throws Exception {
		a_2.a().a(1);
		checkSmartUpdate();
		smartUpdate();
		// poll() does not wait, so the check made in onStart must already have answered. With the
		// update running, that check is expected to list no packages.
		assertEquals("update running! ", answers.poll());
		// Expected order: start with both packages, then one status per package counting 1/2 then
		// 2/2 with 2 and 3 after #, then finish.
		assertEquals("[start [2 true pay page styles 0][3 false new exit dialog text 1], status 1/2 #2, status 2/2 #3, "
				+ "finish true success]", events.toString());
		// After applying the packages, a fresh check finds nothing newer, and a second smartUpdate
		// finishes false straight away.
		assertEquals("OK ", checkSmartUpdate());
		events.clear();
		smartUpdate();
		assertEquals("[finish false no inc package or update running]", events.toString());
	}

	@Test
	public void checkUpdateHandsBackTheServersAnswer() throws Exception {
		Results results = checkUpdate();
		assertEquals(200, results.statusCode);
		assertEquals(0, results.getErrorType());
		// The assertion message is the body itself, so a failure prints what the server sent.
		assertTrue(results.data, results.data.contains("\"update\":true,\"version\":\"1.1.0\""));
	}

	@Test
	public void aServerThatIsDownGivesErrors() throws Exception {
		// The server is stopped before any request, so both calls are expected to report an error:
		// smart-update type 1, and a nonzero error type for checkUpdate.
		service.stop();
		assertEquals("error 1", checkSmartUpdate());
		assertNotEquals(0, checkUpdate().getErrorType());
	}
}
