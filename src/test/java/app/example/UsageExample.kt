/*
 * Shows the main calls in order and prints the results rather than asserting them. It schedules a
 * page_view envelope through cct, fills a store that keeps events for one day and runs the
 * cleanup, sRGB-encodes 0.5, and builds a crop view pair.
 */
package app.example

import app.cropper.CropViewPair
import app.dispatch.*
import app.telemetry.*
import com.canhub.cropper.CropImageView
import holder.ExecutorHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import results.ResultCallback
import transport.*

@RunWith(RobolectricTestRunner::class)
class UsageExample {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The executor runs tasks inline, so the queue printed two lines down already holds the
        // entry.
        val dispatcher = TransportDispatcher(ExecutorHolder { it.run() })
        dispatcher.backendRegistry["cct"] = Q4.c_2(30_000)
        DispatchTask(dispatcher, TransportRequest("cct"), ResultCallback { println("scheduled, error: $it") }, Envelope("page_view"), 0).run()
        println("queued: " + dispatcher.queue.map { it.key.backendName + " <- " + it.value.payload })

        val day = 86_400_000L
        val store = Z4.h_2(app, { System.currentTimeMillis() }, Z4.h_2.Config(day))
        for (age in listOf(0, 2 * day)) {
            store.d().execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (1, 'cct', ?)", arrayOf(System.currentTimeMillis() - age))
        }
        // Id 8 deletes events older than the one-day limit and returns how many went; here that
        // should be the two-day-old row.
        println("old events deleted: " + MultiTaskHandler(store, 8).execute())
        println("sRGB encoding of 0.5: " + SwitchDispatcher(22).d(0.5))
        val crop = CropViewPair(CropImageView(app), CropImageView(app))
        println("crop views: " + listOf(crop.firstCropView, crop.secondCropView).map { it.javaClass.simpleName })
    }
}
