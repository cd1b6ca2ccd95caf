package com.hn.framework;

import com.hn.market.export.GameChannel;

import java.io.File;

/** The game's side of the platform: the avatar file, and the native calls that hand results to the game. */
public class PlatformHelper {

	/** Request code of the gallery pick for a new avatar. */
	public static final int RESULT_LOAD_IMAGE = 100;

	/**
	 * GameChannel.activity must be set before this is called. The file sits in the app's private
	 * files folder, so every call gives the same path.
	 */
	public static String getPathAvatar() {
		return new File(GameChannel.activity.getFilesDir(), "avatar.png").getPath();
	}

	/**
	 * These are bound in the library that AppActivity loads in onCreate. Calling one before that
	 * throws UnsatisfiedLinkError.
	 */
	public static native void nativeUploadAvatarOpenId(String path);

	public static native void nativeUploadAvatar(String path);

	public static native void nativeSharedFBSuccess(int result);

	public static native void nativeInviteRequestSucceed(String userIds);

	public static native void receiveFB(String token, String email, String id, String name);

	public static native void nativeCallbackPlatform(int code, String data);

	public static native void receiveInvatableFriendsFB(String friends);

	public static native void nativeVerifyToken(String orderId, String packageName, String productId,
			String token, String purchaseTime, String verifyTime);
}
