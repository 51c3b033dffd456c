// Stand-in for Firebase Messaging's event extension.
package com.google.firebase.messaging.reporting

class MessagingClientEventExtension(val event: String) {
    fun toByteArray() = event.toByteArray()
}
