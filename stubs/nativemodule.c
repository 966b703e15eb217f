/*
 * Stand-in for the game's native engine and renderer, libnativemodule, which the project does not
 * hold. It has the 14 JNI functions that com.solbelia.jnicall declares and only reports each call
 * and its arguments through android.util.Log under the tag "nativemodule", as the engine would
 * report to logcat. It draws nothing and keeps no game.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *fmt, ...)
{
	char buf[512];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(buf, sizeof(buf), fmt, ap);
	va_end(ap);

	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "nativemodule"), (*env)->NewStringUTF(env, buf));
}

static void report_strings(JNIEnv *env, const char *name, jstring a, jstring b)
{
	const char *sa = (*env)->GetStringUTFChars(env, a, NULL);
	const char *sb = b ? (*env)->GetStringUTFChars(env, b, NULL) : NULL;
	if (sb) {
		report(env, "%s(%s,%s)", name, sa, sb);
		(*env)->ReleaseStringUTFChars(env, b, sb);
	} else
		report(env, "%s(%s)", name, sa);
	(*env)->ReleaseStringUTFChars(env, a, sa);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeSetAppPath(JNIEnv *env, jclass cls, jstring path)
{
	report_strings(env, "nativeSetAppPath", path, NULL);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeInit(JNIEnv *env, jobject obj)
{
	report(env, "nativeInit()");
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeResize(JNIEnv *env, jobject obj, jint w, jint h)
{
	report(env, "nativeResize(%d,%d)", w, h);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeRender(JNIEnv *env, jobject obj, jint no_draw, jint fx, jint fy, jint lx, jint ly, jboolean touch)
{
	report(env, "nativeRender(%d,%d,%d,%d,%d,%d)", no_draw, fx, fy, lx, ly, touch);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeUpdateGsensor(JNIEnv *env, jobject obj, jfloat x, jfloat y, jfloat z)
{
	report(env, "nativeUpdateGsensor(%.1f,%.1f,%.1f)", x, y, z);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeSuspend(JNIEnv *env, jobject obj)
{
	report(env, "nativeSuspend()");
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeResume(JNIEnv *env, jobject obj)
{
	report(env, "nativeResume()");
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativePause(JNIEnv *env, jobject obj)
{
	report(env, "nativePause()");
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativePressMenu(JNIEnv *env, jobject obj, jint num)
{
	report(env, "nativePressMenu(%d)", num);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativePressBack(JNIEnv *env, jobject obj, jint num)
{
	report(env, "nativePressBack(%d)", num);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeSetBGMEnable(JNIEnv *env, jobject obj, jboolean arg)
{
	report(env, "nativeSetBGMEnable(%d)", arg);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeSetSEEnable(JNIEnv *env, jobject obj, jboolean arg)
{
	report(env, "nativeSetSEEnable(%d)", arg);
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeReturnTitleScene(JNIEnv *env, jobject obj)
{
	report(env, "nativeReturnTitleScene()");
}

JNIEXPORT void JNICALL Java_com_solbelia_jnicall_nativeUpdateAccID(JNIEnv *env, jobject obj, jstring accCode, jstring ticket)
{
	report_strings(env, "nativeUpdateAccID", accCode, ticket);
}
