// Stand-in for Firebase Performance's metric.
package com.google.firebase.perf.v1

import java.nio.ByteBuffer

class PerfMetric(val durationUs: Long) {
    fun toByteArray(): ByteArray = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(durationUs).array()
}
