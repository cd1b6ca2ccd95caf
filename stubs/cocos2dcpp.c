/* Stand-in for the game's native code (libcocos2dcpp.so): the calls that the Java side makes into the game.
 * Each is logged as one line "name(arg, arg, ...)" through android.util.Log with the tag "game";
 * the two that return a String return that line. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define LINE 8192

static void put(char *line, const char *text) {
	size_t n = strlen(line);
	snprintf(line + n, LINE - n, "%s", text);
}

/* Appends count String arguments, separated by ", ". */
static void args(JNIEnv *env, char *line, int count, const jstring *s) {
	for (int i = 0; i < count; i++) {
		const char *text = s[i] ? (*env)->GetStringUTFChars(env, s[i], NULL) : "null";
		if (i > 0)
			put(line, ", ");
		put(line, text);
		if (s[i])
			(*env)->ReleaseStringUTFChars(env, s[i], text);
	}
}

/* Closes the line, logs it and returns it. */
static jstring say(JNIEnv *env, char *line) {
	put(line, ")");
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring text = (*env)->NewStringUTF(env, line);
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), text);
	return text;
}

/* A call whose arguments are all Strings. */
static jstring call(JNIEnv *env, const char *name, int count, const jstring *s) {
	char line[LINE];
	snprintf(line, LINE, "%s(", name);
	args(env, line, count, s);
	return say(env, line);
}

#define PLATFORM(name) JNIEXPORT void JNICALL Java_com_hn_framework_PlatformHelper_##name

JNIEXPORT jstring JNICALL Java_com_hn_market_export_GameChannel_responseChannel(JNIEnv *env, jobject self,
		jstring channelName, jstring identifier) {
	jstring s[] = {channelName, identifier};
	return call(env, "responseChannel", 2, s);
}

JNIEXPORT jstring JNICALL Java_com_hn_market_export_GameChannel_payCB(JNIEnv *env, jobject self,
		jstring desc, jboolean status, jstring extra) {
	char line[LINE] = "payCB(";
	args(env, line, 1, &desc);
	put(line, status ? ", true, " : ", false, ");
	args(env, line, 1, &extra);
	return say(env, line);
}

PLATFORM(nativeUploadAvatarOpenId)(JNIEnv *env, jclass type, jstring path) {
	call(env, "nativeUploadAvatarOpenId", 1, &path);
}

PLATFORM(nativeUploadAvatar)(JNIEnv *env, jclass type, jstring path) {
	call(env, "nativeUploadAvatar", 1, &path);
}

PLATFORM(nativeSharedFBSuccess)(JNIEnv *env, jclass type, jint result) {
	char line[LINE];
	snprintf(line, LINE, "nativeSharedFBSuccess(%d", result);
	say(env, line);
}

PLATFORM(nativeInviteRequestSucceed)(JNIEnv *env, jclass type, jstring userIds) {
	call(env, "nativeInviteRequestSucceed", 1, &userIds);
}

PLATFORM(receiveFB)(JNIEnv *env, jclass type, jstring token, jstring email, jstring id, jstring name) {
	jstring s[] = {token, email, id, name};
	call(env, "receiveFB", 4, s);
}

PLATFORM(nativeCallbackPlatform)(JNIEnv *env, jclass type, jint code, jstring data) {
	char line[LINE];
	snprintf(line, LINE, "nativeCallbackPlatform(%d, ", code);
	args(env, line, 1, &data);
	say(env, line);
}

PLATFORM(receiveInvatableFriendsFB)(JNIEnv *env, jclass type, jstring friends) {
	call(env, "receiveInvatableFriendsFB", 1, &friends);
}

PLATFORM(nativeVerifyToken)(JNIEnv *env, jclass type, jstring orderId, jstring packageName, jstring productId,
		jstring token, jstring purchaseTime, jstring verifyTime) {
	jstring s[] = {orderId, packageName, productId, token, purchaseTime, verifyTime};
	call(env, "nativeVerifyToken", 6, s);
}
