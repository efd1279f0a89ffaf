/*
 * native-lib: the settings that Utils/Constants reads. Each function returns a Java system
 * property ("" when unset): katatizo.base (the Base64 of the booking server's base URL),
 * katatizo.licence, katatizo.storeId and katatizo.storePass.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_obveza_katatizo_Utils_Constants_base(JNIEnv *env, jclass c) {
    return property(env, "katatizo.base");
}

JNIEXPORT jstring JNICALL Java_com_obveza_katatizo_Utils_Constants_licence(JNIEnv *env, jclass c) {
    return property(env, "katatizo.licence");
}

JNIEXPORT jstring JNICALL Java_com_obveza_katatizo_Utils_Constants_storeId(JNIEnv *env, jclass c) {
    return property(env, "katatizo.storeId");
}

JNIEXPORT jstring JNICALL Java_com_obveza_katatizo_Utils_Constants_storePass(JNIEnv *env, jclass c) {
    return property(env, "katatizo.storePass");
}
