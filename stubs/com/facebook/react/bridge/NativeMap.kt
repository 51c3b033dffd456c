// Stand-in for React Native's NativeMap.
package com.facebook.react.bridge

class NativeMap(val values: Map<String, Any?>)
