/*
 * Drives GameChannel's Facebook calls through the login, share and request screens, answers each
 * screen with a chosen result, and checks which native calls reach the game. It also covers
 * opening the Facebook app, saving a picked avatar and app-event tracking. GameTest starts each
 * test logged out with an empty log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hn.framework.PlatformHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FacebookTest extends GameTest {

	/**
	 * What /me/invitable_friends answers for the user in login: that user's invitable_friends
	 * wrapped in data.
	 */
	private static final String FRIENDS = "{\"data\":[{\"id\":\"7\",\"name\":\"Bo\"}]}";

	/**
	 * The extras a successful login screen gives: the token, and the user as JSON that later Graph
	 * requests read from.
	 */
	private static Intent login(String token) {
		return new Intent().putExtra("access_token", token).putExtra("user",
				"{\"id\":\"42\",\"name\":\"Ann\",\"email\":\"ann@example.com\",\"invitable_friends\":[{\"id\":\"7\",\"name\":\"Bo\"}]}");
	}

	@Test
	public void loginSuccessCancelAndError() {
		game.callLoginFacebook();
		// A cancel gives code 1001, an error extra 1002, and a success sends the token with the
		// email, id and name read by the /me request.
		answer(Activity.RESULT_CANCELED, null);
		game.callLoginFacebook();
		answer(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
		game.callLoginFacebook();
		answer(Activity.RESULT_OK, login("tok1"));
		assertEquals(List.of("nativeCallbackPlatform(1001, )", "nativeCallbackPlatform(1002, )",
				"receiveFB(tok1, ann@example.com, 42, Ann)"), logs("game"));
	}

	@Test
	public void sessionFollowsLoginAndLogout() {
		game.callLoginFacebook();
		answer(Activity.RESULT_OK, login("tok1"));
		assertTrue(game.isFacebookLoggedIn());
		assertEquals("tok1", game.callGetFbToken());
		// Logout clears the current token, after which the token getter gives the empty string.
		game.callLogoutFb();
		assertFalse(game.isFacebookLoggedIn());
		assertEquals("", game.callGetFbToken());
	}

	@Test
	public void invitableFriendsFollowTheLoginOrComeAtOnce() {
		// Logged out, the first call opens the login screen answered next; logged in, the second
		// sends the friends at once with no screen.
		game.inviteFriend(10, "");
		answer(Activity.RESULT_OK, login("tok1"));
		game.inviteFriend(10, "");
		idle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		String friends = "receiveInvatableFriendsFB(" + FRIENDS + ")";
		assertEquals(List.of(friends, friends), logs("game"));
	}

	@Test
	public void gameRequestReachesTheGame() {
		game.sendInviteRequest("Play!", "7,8");
		ArrayList<String> to = new ArrayList<>(List.of("7", "8"));
		// The ids leave as one comma-separated string and come back as a list that the game gets
		// joined by commas.
		answer(Activity.RESULT_OK, new Intent().putExtra("request", "r1").putStringArrayListExtra("to", to));
		assertEquals(List.of("nativeInviteRequestSucceed(7,8)"), logs("game"));
	}

	@Test
	public void shareDoneCancelledAndFailed() {
		String url = "https://example.com/game";
		game.sharedLinkFacebook(url);
		assertEquals(url, shadowOf(activity).peekNextStartedActivityForResult().intent.getDataString());
		// Done gives 1, cancelled 0 and an error extra -1.
		answer(Activity.RESULT_OK, new Intent());
		game.sharedLinkFacebook(url);
		answer(Activity.RESULT_CANCELED, null);
		game.sharedLinkFacebook(url);
		answer(Activity.RESULT_OK, new Intent().putExtra("error", "offline"));
		assertEquals(List.of("nativeSharedFBSuccess(1)", "nativeSharedFBSuccess(0)", "nativeSharedFBSuccess(-1)"),
				logs("game"));
	}

	@Test
	public void messageOpensTheFacebookAppOrItsStorePage() {
		game.sendFbMessage("ann");
		assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana",
				shadowOf(activity).getNextStartedActivity().getDataString());
		PackageInfo app = new PackageInfo();
		app.packageName = "com.facebook.katana";
		app.versionCode = 3002850;
		shadowOf(activity.getPackageManager()).installPackage(app);
		game.sendFbMessage("ann");
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/ann",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void pickedAvatarIsCroppedSavedAndUploaded() throws IOException {
		File picked = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A 300x200 picture comes back as a 120x120 avatar at getPathAvatar, whose path is
			// uploaded.
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		game.callLoadAvatarImage();
		answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		String path = PlatformHelper.getPathAvatar();
		assertEquals(List.of("nativeUploadAvatar(" + path + ")"), logs("game"));
		Bitmap avatar = BitmapFactory.decodeFile(path);
		assertEquals(120, avatar.getWidth());
		assertEquals(120, avatar.getHeight());
	}

	@Test
	public void trackingRecordsPurchasesAndEventsButNotABadCurrency() {
		game.trackingPurchaseDeposit("deposit", "USD", 2.5f);
		game.trackingEventOneParam("level", "level", "", 3f, 0f);
		// A currency code that is not valid records no event, only an ERROR log, so three events
		// remain.
		game.trackingPurchaseIAP("iap", "u1", 1f, "gold", 1, "NOT A CURRENCY");
		List<String> events = logs("AppEvents");
		assertEquals(3, events.size());
		assertTrue(events.get(0), events.get(0).startsWith("purchase 2.5 USD "));
		assertTrue(events.get(1), events.get(1).startsWith("deposit 2.5 ") && events.get(1).contains("currency=USD"));
		assertEquals("level Bundle[{level=3.0}]", events.get(2));
		assertTrue(logs("com.hn.market.export.GameChannel").get(0).startsWith("trackingPurchaseIAP ERROR"));
	}
}
