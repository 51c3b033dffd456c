// Stand-in for androidx graphics' HDR transfer functions: PQ (params c) and HLG (params d).
package g0

interface i_2 {
    fun d(value: Double): Double
}

object d_2 {
    /** PQ: m1, m2, c1, c2, c3. */
    val c = doubleArrayOf(0.1593017578125, 78.84375, 0.8359375, 18.8515625, 18.6875)

    /** HLG: a, b, c. */
    val d = doubleArrayOf(0.17883277, 0.28466892, 0.55991073)

    /** PQ signal to linear. */
    fun a(p: DoubleArray, x: Double): Double {
        val e = Math.pow(x, 1 / p[1])
        return Math.pow(Math.max(e - p[2], 0.0) / (p[3] - p[4] * e), 1 / p[0])
    }

    /** PQ linear to signal. */
    fun b(p: DoubleArray, x: Double): Double {
        val l = Math.pow(x, p[0])
        return Math.pow((p[2] + p[3] * l) / (1 + p[4] * l), p[1])
    }

    /** HLG signal to linear. */
    fun c(p: DoubleArray, x: Double) = if (x <= 0.5) x * x / 3 else (Math.exp((x - p[2]) / p[0]) + p[1]) / 12

    /** HLG linear to signal. */
    fun d(p: DoubleArray, x: Double) = if (x <= 1.0 / 12) Math.sqrt(3 * x) else p[0] * Math.log(12 * x - p[1]) + p[2]
}
