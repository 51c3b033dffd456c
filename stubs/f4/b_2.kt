// Stand-in for Fresco's animated image decoder.
package f4

interface b_2 {
    fun A(image: h4.i_2, length: Int, qualityInfo: h4.m, options: b4.b_2): h4.c_2?
}
