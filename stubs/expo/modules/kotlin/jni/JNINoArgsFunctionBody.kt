// Stand-in for Expo's JNI function body.
package expo.modules.kotlin.jni

interface JNINoArgsFunctionBody {
    fun invoke(): Any?
}
