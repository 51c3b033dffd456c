// Stand-in for Fresco's animated image factory.
package V3

import com.facebook.animated.gif.GifImage

class a_2(val c: A.c_2, val d: Any?, val e: Boolean) {
    companion object {
        /** The GIF decoder's class, or null when the GIF module is not on the class path. */
        @JvmField
        var b: Any? = try {
            // Keeps the Class itself, whereas Fresco's factory keeps a decoder instance created
            // from it.
            Class.forName("com.facebook.animated.gif.GifImage")
        } catch (e: ClassNotFoundException) {
            null
        }

        fun a(source: Any?, options: b4.b_2, image: GifImage) = h4.c_2(source, image)
    }
}
