// Stand-in for Fresco's image types.
package h4

import com.facebook.animated.gif.GifImage

/** An encoded image: [l] its byte reference, [v] its source. */
class i_2(val l: o3.b_2, val v: Any?)

class m

class c_2(val source: Any?, val image: GifImage)
