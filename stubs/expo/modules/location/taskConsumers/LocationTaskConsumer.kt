// Stand-in for Expo's location task consumer.
package expo.modules.location.taskConsumers

import com.google.android.gms.tasks.Task

class LocationTaskConsumer {
    var lastLocation: Any? = null

    companion object {
        fun b(consumer: LocationTaskConsumer, task: Task<*>) {
            consumer.lastLocation = task.result
        }
    }
}
