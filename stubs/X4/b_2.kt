// Stand-in for the transport runtime's cursor function: kind 3 loads the dropped-event metrics.
package X4

import android.database.Cursor

class b_2(val store: Z4.h_2, val map: MutableMap<Any?, Any?>, val builder: A2.e_2, val kind: Int) {

    @Suppress("UNCHECKED_CAST")
    fun apply(cursor: Cursor): Any {
        while (cursor.moveToNext()) {
            (map.getOrPut(cursor.getString(0)) { HashMap<Any?, Any?>() } as MutableMap<Any?, Any?>)[V4.c_2.values()[cursor.getInt(1)]] = cursor.getLong(2)
        }
        builder.n!!.addAll(map.entries)
        return V4.a_2(builder.m, builder.n!!, builder.o, builder.p)
    }
}
