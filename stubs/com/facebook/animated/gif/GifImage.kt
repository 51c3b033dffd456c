// Stand-in for Fresco's GIF decoder, on javax.imageio.
package com.facebook.animated.gif

import java.nio.ByteBuffer
import javax.imageio.ImageIO
import sun.misc.Unsafe

class GifImage private constructor(bytes: ByteArray) {
    val width: Int
    val height: Int
    val frameCount: Int

    init {
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(bytes.inputStream())
        width = reader.getWidth(0)
        height = reader.getHeight(0)
        frameCount = reader.getNumImages(true)
        reader.dispose()
    }

    companion object {
        /**
         * Copies the remaining bytes to the heap and ignores options, whereas Fresco decodes them
         * in native code.
         */
        fun a(buffer: ByteBuffer, options: b4.b_2) = GifImage(ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) })

        /** Decodes [size] bytes of native memory at [address]. */
        fun b(address: Long, size: Int, options: b4.b_2): GifImage {
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            return GifImage(ByteArray(size) { unsafe.getByte(address + it) })
        }
    }
}
