// Stand-in for Kotlin's class reference.
package m7

class g_2(val a: Class<*>)
