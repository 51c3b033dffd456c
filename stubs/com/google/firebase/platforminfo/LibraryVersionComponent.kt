// Stand-in for Firebase's library version component.
package com.google.firebase.platforminfo

class LibraryVersionComponent {
    interface VersionExtractor<T> {
        fun extract(o: T): String
    }
}
