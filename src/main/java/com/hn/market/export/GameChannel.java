/*
 * Connects the game's native code to Android services: Facebook login, sharing, invites and event
 * logging, purchases through mHelper, and avatar images. Results go back through PlatformHelper
 * native callbacks or this class's own native methods. start has to run first, because it stores
 * the activity and UI handler and creates callbackManager, the dialogs and mHelper, and later
 * calls dereference all of them. The activity's results and lifecycle events are handled by
 * onActivityResult, onPause, onResume and onDestroy. A purchase flows from onBuyItemButtonClicked
 * to mPurchaseFinishedListener and then mConsumeFinishedListener, and the buyable flag blocks a
 * new purchase until consumption reports back.
 */
package com.hn.market.export;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.aa;
import com.facebook.appevents.g_2;
import com.facebook.h;
import com.facebook.j;
import com.facebook.login.m;
import com.facebook.login.o;
import com.facebook.n;
import com.facebook.q;
import com.facebook.share.b.c;
import com.facebook.share.c.b_2;
import com.facebook.t;
import com.facebook.u;
import com.hn.framework.PlatformHelper;
import com.hn.market.base.ResponseArgs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.a.a.a.d;
import org.a.a.a.e;
import org.a.a.a.f;
import org.a.a.a.g;
import org.json.JSONException;
import org.json.JSONObject;

public class GameChannel {

	/**
	 * Passed with the purchase request to mHelper, and onActivityResult first lets mHelper claim a
	 * result before any other handling.
	 */
	private static final int REQUEST_CODE = 999;
	private static final String TAG = GameChannel.class.getName();
	/**
	 * Static instance that pay and onActivityResult post through; it must be set, with a handler
	 * already given to start, before either is called.
	 */
	public static GameChannel gameChannel;
	public static Activity activity;
	private Handler uiMessageHandler = null;
	final static String TAGGAME = "BANCA";

	/**
	 * Purchase gate. It is cleared once a purchase succeeds and set again when consumption
	 * finishes, when the purchase fails, or when launching it throws.
	 */
	private boolean buyable = true;

	int currentApiVersion;

	/**
	 * Posts a message with what 1000 and the product id to the UI handler rather than buying
	 * directly, so the handler decides what runs on the UI thread.
	 */
	public static void pay(String productID) {

		Message mess = new Message();
		mess.what = 1000;
		mess.obj = productID;
		gameChannel.uiMessageHandler.sendMessage(mess);
	}

	/**
	 * Shared with the login success callback, which reads it to decide whether a finished login
	 * should continue an invite query or report the user's profile.
	 */
	FbAction fbAction = FbAction.LOGIN;

	/**
	 * Static pass-through to the ChannelExport singleton; it returns that call's result unchanged.
	 */
	public static String requestChannel(String functionName,
			String channelName, String identifier, String params) {
		return ChannelExport.getInstance().requestChannel(functionName,
				channelName, identifier, params);
	}

	/**
	 * Implemented in native code; notifyResponseChannel feeds it the callback name and arguments
	 * taken from a ResponseArgs.
	 */
	private native String responseChannel(String channelName, String identifier);

	private native String payCB(String desc, boolean status, String extra);

	// ====================== Function =========================

	public void onCallStart() {

	}

	public void onCallStop() {

	}

	// Called on resume of Activity
	@SuppressLint("NewApi")
	private void onCallResume() {

	}

	// Called on destroy of Activity
	private void onCallDestroy() {

		// Exceptions are swallowed, so onDestroy still reaches ChannelExport.onDestroy even if
		// this cleanup fails; mHelper is nulled after the call on it.
		try {
			if (mHelper != null)
				mHelper.a();
			mHelper = null;
			profileTracker.a();

		} catch (Exception ex) {
		}

	}

	/**
	 * Runs on a new thread because it does network and file I/O. It downloads the square picture
	 * for the given id, writes it as PNG to the avatar path and then posts the upload to the UI
	 * thread. Any failure, including a picture that cannot be decoded, is only printed.
	 */
	private void saveFacebookProfilePicture(final String id) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL("https://graph.facebook.com/"
						+ id + "/picture?type=square").openConnection()
						.getInputStream();
						FileOutputStream fOut = new FileOutputStream(new File(
								PlatformHelper.getPathAvatar()))) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.d(TAG, "[banca fb] up avatar fb");
							PlatformHelper.nativeUploadAvatarOpenId(PlatformHelper.getPathAvatar());
							
						}
					});
					bitmap.recycle();
					fOut.flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	private void onCallActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Results for the gallery pick started by callLoadAvatarImage are handled here; every
		// other request code goes to callbackManager, which InitFacebook must have created.
		if (requestCode == PlatformHelper.RESULT_LOAD_IMAGE) {

			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					if (data.getData() != null) {
						Uri uriSelectedImage = data.getData();
						// The upload happens only when decoding produced a bitmap and
						// saveImageToInternalStorage returned true; an IOException is dropped
						// without notifying native code.
						boolean result = false;
						try (InputStream in = activity.getContentResolver()
								.openInputStream(uriSelectedImage)) {
							Bitmap bitmap = BitmapFactory.decodeStream(in);
							if (bitmap != null) {
								result = saveImageToInternalStorage(bitmap, 0);
								bitmap.recycle();
							}

							if (result) {
								PlatformHelper.nativeUploadAvatar(PlatformHelper.getPathAvatar());
							}
						} catch (IOException e) {
						}

					}
				}
			}
		} else {
			callbackManager.a(requestCode, resultCode, data);
		}
	}

	// ================= KHAI BAO DN FACEBOOK ===========
	com.facebook.a_2 accessToken;
	com.facebook.e accessTokenTracker;
	aa profileTracker;
	b_2 shareDialog;
	com.facebook.share.c.a_2 requestDialog;
	com.facebook.f callbackManager;

	/**
	 * Called from start. It builds callbackManager first, because the share dialog, the request
	 * dialog and the login registration all attach their callbacks to it, and onCallActivityResult
	 * forwards to it later.
	 */
	public void InitFacebook() {
		fbAction = FbAction.LOGIN;
		n.a(activity.getApplicationContext());
		g_2.a(activity.getApplication());

		// Khoi tao __FACEBOOK__
		callbackManager = com.facebook.f.a_2.a();
		// Share Dialog
		shareDialog = new b_2(activity);
		// Share outcomes reach native code as 1 for success, -1 for error and 0 for the callback
		// with no arguments.
		shareDialog.a(callbackManager, new h<com.facebook.share.a_2.a_3>() {

			@Override
			public void a(com.facebook.share.a_2.a_3 result) {

				PlatformHelper.nativeSharedFBSuccess(1);
			}

			@Override
			public void a(j error) {

				PlatformHelper.nativeSharedFBSuccess(-1);
			}

			@Override
			public void a() {
				PlatformHelper.nativeSharedFBSuccess(0);
			}
		});

		// Request Dialog
		requestDialog = new com.facebook.share.c.a_2(activity);
		requestDialog.a(callbackManager,
				new h<com.facebook.share.c.a_2.a_3>() {

					@Override
					public void a(com.facebook.share.c.a_2.a_3 result) {
						// Joins the returned user ids with commas, for example ["11","22","33"]
						// becomes "11,22,33"; an empty list gives "".
						result.a();
						List<String> userIds = result.b();
						String strUserIds = "";
						for (int i = 0; i < userIds.size(); i++) {
							if (i > 0) {
								strUserIds += ",";
							}
							strUserIds += userIds.get(i);
						}
						PlatformHelper.nativeInviteRequestSucceed(strUserIds);
					}

					@Override
					public void a(j error) {

					}

					@Override
					public void a() {

					}
				});

		// Login callback
		m.a().a(callbackManager, new h<o>() {

			@Override
			public void a(o result) {
				accessToken = result.a();
				q request = q.a(
						result.a(),
						new q.c() {
							@Override
							public void a(JSONObject user,
									t response) {
								try {
									switch (fbAction) {
									// This branch is taken when inviteFriend had to log in first;
									// it reruns the query with the limit and offset stored before
									// login.
									case GET_LIST_FRIEND_INVITE:
										inviteFriend(limitInvite,
												offsetInvite);
										break;
									default:
										// Email is optional and defaults to ""; a missing id or
										// name throws JSONException, which is printed, so
										// receiveFB and the avatar download are skipped.
										String email = "";
										if (user.has("email")) {
											email = user
													.getString("email");
										}
										String id = user.getString("id");
										String name = user
												.getString("name");
										final String token = accessToken
												.d();
										final String emailAddress = email;
										activity.runOnUiThread(new Runnable() {

											@Override
											public void run() {
												PlatformHelper
														.receiveFB(token,
																emailAddress,
																id, name);
											}
										});
										saveFacebookProfilePicture(id);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						});
				// QUERY REQUEST FB
				Bundle parameters = new Bundle();
				parameters.putString("fields", "email,id,name");
				request.a(parameters);
				request.j();
			}

			@Override
			public void a() {
				// The callback with no arguments reports code 1001 with an empty string.
				PlatformHelper.nativeCallbackPlatform(1001, "");
			}

			@Override
			public void a(j exception) {
				// Only this exception type is reported, as code 1002, after logging out if a token
				// exists; any other error produces no callback.
				if (exception instanceof com.facebook.g) {
					if (com.facebook.a_2.a() != null) {
						m.a().b();
					}
					PlatformHelper.nativeCallbackPlatform(1002, "");
				}
			}

		});

	}

	/**
	 * Sets the dev key before passing the activity as a Context, the order this method keeps.
	 */
	public void callInitAppFlyer(String devKey) {
		AppsFlyerLib.b(devKey);
		AppsFlyerLib.a((Context) activity);
	}

	/**
	 * Deletes the old avatar, scales the shorter side to 120 pixels, center-crops a 120x120
	 * square, rotates it by flag degrees if flag is non-zero, and writes a PNG. For a 400x300
	 * image the scale is 160x120, the crop starts at (20, 0), and the result is 120x120. Returns
	 * false on any exception.
	 */
	public boolean saveImageToInternalStorage(Bitmap image, int flag) {

		try {
			File f = new File(PlatformHelper.getPathAvatar());
			if (f.exists()) {
				f.delete();
			}

			int orgImgW = image.getWidth();
			int orgImgH = image.getHeight();
			int cropSquareL = 120;
			boolean isPortrait = orgImgH > orgImgW;
			// scale so that the shorter side becomes the crop size
			float shortSide = isPortrait ? orgImgW : orgImgH;

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(image,
					(int) ((float) orgImgW * cropSquareL / shortSide),
					(int) ((float) orgImgH * cropSquareL / shortSide), true);

			orgImgW = scaledBitmap.getWidth();
			orgImgH = scaledBitmap.getHeight();
			Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap,
					(orgImgW - cropSquareL) / 2, (orgImgH - cropSquareL) / 2,
					cropSquareL, cropSquareL);

			// Append mode still yields a single image because the file was deleted above.
			FileOutputStream out = new FileOutputStream(new File(
					PlatformHelper.getPathAvatar()), true);

			if (flag != 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(flag);
				Bitmap rotatedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0,
						croppedBitmap.getWidth(), croppedBitmap.getHeight(),
						matrix, true);
				rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				rotatedBitmap.recycle();
			} else {
				croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			out.close();
			// recycle bitmap objects
			scaledBitmap.recycle();
			croppedBitmap.recycle();
		} catch (Exception e) {

			return false;
		}

		return true;
	}

	/**
	 * Returns "" when there is no current token, so callers never receive null.
	 */
	public String callGetFbToken() {
		if (com.facebook.a_2.a() == null)
			return "";

		return com.facebook.a_2.a().d();
	}

	public void callLoadAvatarImage() {
		// Create intent to Open Image applications like Gallery, Google
		// Photos
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Start the Intent
		galleryIntent.setType("image/*");
		activity.startActivityForResult(galleryIntent,
				PlatformHelper.RESULT_LOAD_IMAGE);
	}

	/**
	 * Requests these three permissions; the result arrives through the login callback registered
	 * in InitFacebook once onActivityResult forwards it.
	 */
	public void callLoginFacebook() {
		fbAction = FbAction.LOGIN;
		m.a().a(
				activity,
				Arrays.asList("public_profile", "user_friends",
						"email"));

	}

	public void callLogoutFb() {
		if (com.facebook.a_2.a() != null) {
			m.a().b();
		}
	}

	public void callLoginGoogle() {

	}
	
	public void callLogoutGoogle() {

	}

	/**
	 * Requires a current token and a false result from its o() check; inviteFriend relies on this
	 * before querying friends.
	 */
	public boolean isFacebookLoggedIn() {
		return com.facebook.a_2.a() != null
				&& !com.facebook.a_2.a().o();
	}

	int limitInvite = 0;
	String offsetInvite = "";
	int userId = 0;

	/**
	 * Records the limit and offset first, so that a login triggered here can resume the query from
	 * the login callback. It queries only when logged in with the "user_friends" permission;
	 * otherwise it asks for login again.
	 */
	public void inviteFriend(int limit, String offset) {
		fbAction = FbAction.GET_LIST_FRIEND_INVITE;
		limitInvite = limit;
		offsetInvite = offset;
		if (isFacebookLoggedIn()
				&&  com.facebook.a_2.a().g()
						.contains("user_friends")) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// Re-reads the current token on the UI thread and gives up quietly if it
					// became null in the meantime.
					accessToken = com.facebook.a_2.a();
					if (accessToken == null)
						return;
					q request = new q(
							com.facebook.a_2.a(),
							"/me/invitable_friends",
							null,
							u.GET,
							new q.b_2() {
								@Override
								public void a(
										t response) {
									JSONObject object = response
											.b();
									// A response without a JSON body is ignored, so native code
									// gets no callback in that case.
									if (object == null)
										return;
									PlatformHelper.receiveInvatableFriendsFB(object
											.toString());
								}
							});

					// QUERY REQUEST FB
					Bundle params = new Bundle();
					// The limit is sent as a string; "after" carries offsetInvite, for example
					// limit 25 with offset "" asks for the first page.
					params.putString("limit", limitInvite + "");
					params.putString("after", offsetInvite);
					request.a(params);
					request.j();
				}
			});
		} else
			m.a().a(
					activity,
					Arrays.asList("public_profile", "user_friends",
							"email"));

	}

	void alert(String message) {

	}

	/**
	 * Adds the "Error: " prefix and goes through alert, which has an empty body, so error messages
	 * are not displayed.
	 */
	void complain(String message) {
		alert("Error: " + message);
	}

	public void buyItem(String productID, String developerPayload) {
		onBuyItemButtonClicked(productID, developerPayload);
	}

	/**
	 * Convenience overload that passes the fixed string "abc" as the second argument.
	 */
	public void buyItem(String productID) {
		onBuyItemButtonClicked(productID, "abc");
	}

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(g p) {
		String payload = p.f();
		org.a.a_2.a(p.d()+p.c()+"PAYLOAD_SALT_PLACEHOLDER");
		/*
		 * TODO: verify that the developer payload of the purchase is correct.
		 * It will be the same one that you sent when initiating the purchase.
		 *
		 * WARNING: Locally generating a random string when starting a purchase
		 * and verifying it here might seem like a good approach, but this will
		 * fail in the case where the user purchases an item on one device and
		 * then uses your app on a different device, because on the other device
		 * you will not have access to the random string you originally
		 * generated.
		 *
		 * So a good developer payload has these characteristics:
		 *
		 * 1. If two different users purchase an item, the payload is different
		 * between them, so that one user's purchase can't be replayed to
		 * another user.
		 *
		 * 2. The payload must be such that you can verify it even when the app
		 * wasn't the one who initiated the purchase flow (so that items
		 * purchased by the user on one device work on other devices owned by
		 * the user).
		 *
		 * Using your own server to store and verify developer payloads across
		 * app installations is recommended.
		 */

		return true;
	}

	/**
	 * Static, so it is shared by all instances; setupIAB creates it and onCallDestroy nulls it,
	 * after which onActivityResult and purchases would dereference null.
	 */
	static d mHelper;

	/**
	 * Returns at once while a previous purchase is still waiting to be consumed. The username is
	 * passed to mHelper together with mPurchaseFinishedListener, which receives the outcome.
	 */
	public void onBuyItemButtonClicked(final String productID, String username) {

		if (!buyable)
			return;
		try {
			setWaitScreen(true);
			String payload = productID + activity.getPackageName() + "PAYLOAD_SALT_PLACEHOLDER";
			mHelper.a(activity, productID, REQUEST_CODE,
					mPurchaseFinishedListener, username);
		} catch (Exception e) {
			buyable = true;
		}
	}

	void setWaitScreen(boolean set) {

	}

	/**
	 * mHelper gets the first chance at every result; only unclaimed results reach
	 * onCallActivityResult. Request 1001 is additionally posted to the UI handler with the Intent
	 * attached.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		if (mHelper.a(request, response, data)) {
			return;
		}
		onCallActivityResult(request, response, data);
		if (request == 1001) {
			Message msgGetNotify = new Message();
			msgGetNotify.what = 1001;
			msgGetNotify.obj = data;
			gameChannel.uiMessageHandler.sendMessage(msgGetNotify);
		}
	}

	// We're being destroyed. It's important to dispose of the helper here!
	public void onDestroy() {
		onCallDestroy();
		ChannelExport.getInstance().onDestroy();
	}

	/**
	 * Uses the static activity for the analytics calls and passes the method's parameter only to
	 * ChannelExport.
	 */
	public void onPause(Activity activity) {
		AppsFlyerLib.b(GameChannel.activity);
		ChannelExport.getInstance().onPause(activity);
		g_2.a((Context) GameChannel.activity.getApplication());
	}

	public void onResume(Activity activity) {
		onCallResume();
		ChannelExport.getInstance().onResume(activity);
		AppsFlyerLib.a(GameChannel.activity);
		g_2.a(GameChannel.activity.getApplication());
	}

	public void consume(String productID) {

	}

	/**
	 * Must run before any other method. It sets the handler and the static activity, starts
	 * ChannelExport, initialises the Facebook objects and creates mHelper. It always returns true.
	 */
	public boolean start(Activity activity, Handler uiMessageHandler,
			String pKey) {
		
		this.uiMessageHandler = uiMessageHandler;
		GameChannel.activity = activity;
		ChannelExport.getInstance().start(GameChannel.activity,
				this.uiMessageHandler);
		InitFacebook();
		
		setupIAB(pKey);
		return true;

	}

	/**
	 * Once setup reports success, it immediately queries what the user already owns through
	 * mGotInventoryListener, so leftover purchases get consumed at startup.
	 */
	private void setupIAB(String pKey) {

		mHelper = new d(activity, pKey);
		mHelper.a(true);
		mHelper.a(new d.d_2() {
			public void a(e result) {
				if (!result.b()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				mHelper.a(mGotInventoryListener);
			}
		});
		buyable = true;
	}

	private void showMessage(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	void loadData() {

	}

	void saveData() {

	}

	/**
	 * Concurrent map keyed by purchase.d(); purchases are added on success and removed after a
	 * successful consume.
	 */
	Map<String, g> mPurchases = new ConcurrentHashMap<String, g>();

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	f mInventory = null;
	/**
	 * On failure it returns early and skips updateUi and setWaitScreen. On success it keeps the
	 * inventory and passes every listed purchase to the consume listener.
	 */
	d.e mGotInventoryListener = new d.e() {

		public void a(e result, f inventory) {

			if (result.c()) {
				complain("Failed to query inventory: " + result);
				return;
			} else {
				mInventory = inventory;
				List<g> listPurchases = mInventory.a();
				for (g p : listPurchases) {
					mHelper.a(p, mConsumeFinishedListener);
				}

			}
			updateUi();
			setWaitScreen(false);
		}
	};

	// Callback for when a purchase is finished
	d.c mPurchaseFinishedListener = new d.c() {
		public void a(e result, g purchase) {

			if (result.c()) {
				complain("Error purchasing: " + result);
				setWaitScreen(false);
				buyable = true;

				return;
			}
			// A null purchase or a failed payload check ends the flow like an error and re-enables
			// buying.
			if (purchase == null || !verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				setWaitScreen(false);
				buyable = true;

				return;

			} else {
				mPurchases.put(purchase.d(), purchase);
				mHelper.a(purchase, mConsumeFinishedListener);
				// Buying stays blocked until mConsumeFinishedListener runs.
				buyable = false;
			}
		}
	};

	// Called when consumption is complete
	d.a_2 mConsumeFinishedListener = new d.a_2() {

		// On success it sends the purchase fields to native verification and removes the product
		// from both mInventory and mPurchases. It re-enables buying whether or not the consume
		// succeeded.
		public void a(g purchase, e result) {
			if (result.b()) {
				PlatformHelper.nativeVerifyToken(purchase.b(),
						purchase.c(), purchase.d(), purchase.g(),
						purchase.e() + "", purchase.e() + "");
				saveData();
				removePurchase(purchase.d());
			} else {
				complain("Error while consuming: " + result);
			}
			updateUi();
			setWaitScreen(false);
			buyable = true;
		}
	};

	public void updateUi() {
	}

	/**
	 * Searches the inventory first, then the recorded purchases; returns null when neither holds
	 * the product id.
	 */
	private g getPurchase(String productID) {
		if (mInventory != null) {
			for (g p : mInventory.a()) {
				if (p.d().equals(productID)) {
					return p;
				}
			}

		}
		if (mPurchases != null) {
			for (g p : mPurchases.values()) {
				if (p.d().equals(productID)) {
					return p;
				}
			}
		}
		return null;
	}

	private void removePurchase(String productID) {
		if (mInventory != null) {
			mInventory.b(productID);
		}
		if (mPurchases != null) {
			mPurchases.remove(productID);
		}
	}

	/**
	 * Runs the inventory query on the UI thread and swallows any exception, for example when
	 * mHelper is null after destroy.
	 */
	public void syncPurchases() {

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					mHelper.a(mGotInventoryListener);

				} catch (Exception ex) {

				}

			}
		});

	}

	public void notifyPay(Object intentObj) {
		return;
	}

	/**
	 * The Intent must carry the "status" int (default 0) and the "identifier" string. For status
	 * 1, payCB gets true and the extra {"status":1}; any other status passes false. Returns "-1"
	 * on a JSON error.
	 */
	public String notifyPayCB(Object intentObj) {

		Intent intent = (Intent) intentObj;
		int status = intent.getIntExtra("status", 0);
		String identifier = intent.getStringExtra("identifier");
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", status);
			return payCB(identifier, status == 1, ret.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return "-1";
		}

	}

	public String notifyResponseChannel(Object arg) {
		// Throws ClassCastException if arg is not a ResponseArgs.
		ResponseArgs response = (ResponseArgs) arg;
		return responseChannel(response.getCallBack(), response.getArgs());
	}

	public void sendFbMessage(String param) {
		// getPackageInfo throws when that package is absent, and the catch then opens its store
		// page. Installed versions below the threshold also get the store page instead of the
		// web-view link.
		String urlStr = "https://www.facebook.com/" + param;
		try
		{
			Intent appIntent = null;
			PackageInfo appInfo = activity
					.getPackageManager().getPackageInfo(
							"com.facebook.katana", 0);
			if (appInfo.versionCode >= 3002850) { // newer versions of fb
				// app
				appIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("fb://facewebmodal/f?href="
								+ urlStr));
			} else { // older versions of fb app

				appIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ "com.facebook.katana"));
			}
			activity.startActivity(appIntent);
		}
		catch (Exception e)
		{
			// not installed
			Intent appIntent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id="+ "com.facebook.katana"));
			activity.startActivity(appIntent);
		}
	}

	public void sharedLinkFacebook(String path) {
		Log.d("gamechanel", "[banca]sharedLinkFacebook Link: " + path);
		// Shows the dialog only when the check on the link-content class passes; otherwise the
		// method does nothing and native code gets no share callback.
		if (b_2.a(com.facebook.share.b.g.class)) {
			com.facebook.share.b.g linkContent = new com.facebook.share.b.g.a_2()
				.a(Uri.parse(path))
				.a();
			shareDialog.a(linkContent);	
		}
	}

	// Send message to friend
	public void sendInviteRequest(String message, String userIDS) {
		try {

			c.b_2 requestBuilder = null;
			// A null or empty userIDS builds the request without recipients. Results arrive
			// through the request dialog callback set in InitFacebook, and exceptions here are
			// swallowed.
			if (userIDS == null || userIDS.length() == 0) {
				requestBuilder = new c.b_2().a(message);
			} else {
				requestBuilder = new c.b_2()
						.a(message).b(userIDS);
			}

			c requestContent = requestBuilder.a();
			requestDialog.a(requestContent);
		} catch (Exception e) {
		}
	}

	// FB Event

	public void trackEvent() {

	}

	public void trackingPurchaseIAP(String eventType, String userUnique, float monetaryValue, String productName, int quantityUnitPurchase, String valueCurrency)
	{
		try {
            g_2 logger = g_2.b(activity.getApplication());
            Bundle param = new Bundle();
            param.putFloat("value", monetaryValue);
            param.putString("currency", valueCurrency);
            // Currency.getInstance throws for an unknown currency code; the catch logs it, and
            // neither logger call is made.
            logger.a(BigDecimal.valueOf(monetaryValue), Currency.getInstance(valueCurrency), param);
            logger.a(eventType, monetaryValue, param);
        }
        catch(Exception ex) {
            Log.e(TAG,"trackingPurchaseIAP ERROR: " + ex.getMessage());
        }
	}
	
	public void trackingPurchaseDeposit(String eventType, String valueCurrency, float monetaryValue)
	{
		try {
            g_2 logger = g_2.b(activity.getApplication());
            Bundle param = new Bundle();
            param.putFloat("value", monetaryValue);
            param.putString("currency", valueCurrency);
            logger.a(BigDecimal.valueOf(monetaryValue), Currency.getInstance(valueCurrency), param);
            logger.a(eventType, monetaryValue, param);
        }
        catch(Exception ex) {
            Log.e(TAG,"trackingPurchaseDeposit ERROR: " + ex.getMessage());
        }
	}

	 /**
	  * A positive monetaryValue selects the overload that carries a value; 0 or less logs only the
	  * two parameters.
	  */
	 public void trackingEventTwoParam(String eventType, String param1Type, String param2Type, String param1Value, float param2Value, float monetaryValue)
        {
            try {
                Bundle param = new Bundle();
                param.putString(param1Type,param1Value);
                param.putFloat(param2Type,param2Value);
                g_2 logger = g_2.b(activity.getApplication());
                if (monetaryValue > 0)
                {
                    logger.a(eventType, monetaryValue, param);
                }
                else
                {
                	logger.a(eventType, param);
                }
            }
            catch(Exception ex) {
                Log.e(TAG,"trackingEventTwoParam ERROR: " + ex.getMessage());
            }
        }

        /**
         * The string value wins when non-empty; otherwise fValue is used if positive; otherwise no
         * bundle is sent. For example, "" with 2.5 sends the float. A null sValue throws, and the
         * exception is logged.
         */
        public void trackingEventOneParam(String eventType, String paramType, String sValue, float fValue, float monetaryValue)
        {
            try {
                Bundle param = new Bundle();
                boolean nullParam = false;
                if (sValue.length() > 0)
                    param.putString(paramType,sValue);
                else if (fValue > 0)
                    param.putFloat(paramType,fValue);
                else
                    nullParam = true;

                g_2 logger = g_2.b(activity.getApplication());
                if (nullParam)
                {
                    logger.a(eventType,monetaryValue);
                }
                else {
                    if (monetaryValue > 0){
                        logger.a(eventType, monetaryValue, param);
                    }else{
                        logger.a(eventType, param);
                    }
                }
            }
            catch(Exception ex) {
                Log.e(TAG,"trackingEventOneParam ERROR: " + ex.getMessage());
            }
        }

	/**
	 * Only LOGIN and GET_LIST_FRIEND_INVITE are ever assigned in this class, and the login
	 * callback treats every value other than GET_LIST_FRIEND_INVITE as LOGIN.
	 */
	enum FbAction {
		LOGIN,
		POST_PHOTO,
		FETCH_SCORES,
		UPDATE_SCORE,
		SEND_SCORE,
		SHARE_LINK,
		GET_LIST_FRIEND_INVITE
	}

}
