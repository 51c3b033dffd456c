// Stand-in for Expo's promise (the host hands it in): keeps how it was settled.
package A

open class B0_2 {
    var value: Any? = null
    var error: Exception? = null

    fun resolve(value: Any?) {
        this.value = value
    }

    fun reject(error: Exception) {
        this.error = error
    }
}
