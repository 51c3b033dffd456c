// Stand-in for Firebase encoders' exception.
package com.google.firebase.encoders

class EncodingException(message: String) : RuntimeException(message)
