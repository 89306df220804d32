#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <mraa/aio.h>

typedef struct thresholdContext {
    jint averageReading;
    jlong runningAverage;
    jint averagedOver;
} thresholdContext;

#define CTX(ptr) ((thresholdContext *)(intptr_t)(ptr))
#define MIC(ptr) ((mraa_aio_context)(intptr_t)(ptr))

JNIEXPORT jstring JNICALL Java_zalrilio_javaupm_1micJNI_getVersion(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "1.0.0");
}

#define FIELD(name, type) \
JNIEXPORT void JNICALL Java_zalrilio_javaupm_1micJNI_thresholdContext_1##name##_1set(JNIEnv *env, jclass cls, jlong ctx, jobject ctx_, type value) \
{ CTX(ctx)->name = value; } \
JNIEXPORT type JNICALL Java_zalrilio_javaupm_1micJNI_thresholdContext_1##name##_1get(JNIEnv *env, jclass cls, jlong ctx, jobject ctx_) \
{ return CTX(ctx)->name; }

FIELD(averageReading, jint)
FIELD(runningAverage, jlong)
FIELD(averagedOver, jint)

JNIEXPORT jlong JNICALL Java_zalrilio_javaupm_1micJNI_new_1thresholdContext(JNIEnv *env, jclass cls)
{
    return (intptr_t)calloc(1, sizeof(thresholdContext));
}

JNIEXPORT void JNICALL Java_zalrilio_javaupm_1micJNI_delete_1thresholdContext(JNIEnv *env, jclass cls, jlong ctx)
{
    free(CTX(ctx));
}

JNIEXPORT jlong JNICALL Java_zalrilio_javaupm_1micJNI_new_1Microphone(JNIEnv *env, jclass cls, jint micport)
{
    mraa_aio_context dev = mraa_aio_init(micport);
    if (dev == NULL)
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "no microphone on that port");
    return (intptr_t)dev;
}

JNIEXPORT void JNICALL Java_zalrilio_javaupm_1micJNI_delete_1Microphone(JNIEnv *env, jclass cls, jlong mic)
{
    mraa_aio_close(MIC(mic));
}

static int windowFits(JNIEnv *env, jlong windowSize, jshortArray buffer)
{
    return windowSize >= 1 && windowSize <= (*env)->GetArrayLength(env, buffer);
}

JNIEXPORT jint JNICALL Java_zalrilio_javaupm_1micJNI_Microphone_1getSampledWindow(JNIEnv *env, jclass cls, jlong mic, jobject mic_, jlong windowSize, jshortArray buffer)
{
    jint read = 0;
    int value;
    if (!windowFits(env, windowSize, buffer))
        return 0;
    while (read < windowSize && (value = mraa_aio_read(MIC(mic))) >= 0) {
        jshort sample = value;
        (*env)->SetShortArrayRegion(env, buffer, read++, 1, &sample);
    }
    return read;
}

JNIEXPORT jint JNICALL Java_zalrilio_javaupm_1micJNI_Microphone_1findThreshold(JNIEnv *env, jclass cls, jlong mic, jobject mic_, jlong ctx, jobject ctx_, jlong windowSize, jshortArray buffer)
{
    thresholdContext *c = CTX(ctx);
    jlong sum = 0;
    if (!windowFits(env, windowSize, buffer))
        return 0;
    jshort *samples = (*env)->GetShortArrayElements(env, buffer, NULL);
    for (jlong i = 0; i < windowSize; i++)
        sum += (unsigned short)samples[i];
    (*env)->ReleaseShortArrayElements(env, buffer, samples, JNI_ABORT);
    c->runningAverage += sum / windowSize;
    c->averagedOver++;
    return c->averageReading = c->runningAverage / c->averagedOver;
}

JNIEXPORT void JNICALL Java_zalrilio_javaupm_1micJNI_Microphone_1printGraph(JNIEnv *env, jclass cls, jlong mic, jobject mic_, jlong ctx, jobject ctx_)
{
    for (jint i = 0; i < CTX(ctx)->averageReading; i++)
        putchar('*');
    putchar('\n');
    fflush(stdout);
}
