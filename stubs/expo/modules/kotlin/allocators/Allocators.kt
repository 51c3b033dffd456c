// Stand-in for Expo's object allocators.
package expo.modules.kotlin.allocators

import sun.misc.Unsafe

interface ObjectConstructor<T> {
    fun construct(): T
}

interface UnsafeAllocator<T> {
    fun newInstance(): T

    companion object {
        private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

        fun c(type: Class<*>): Any? = unsafe.allocateInstance(type)
    }
}

object ObjectConstructorFactory {
    fun a(constructor: java.lang.reflect.Constructor<*>): Any? = constructor.newInstance()

    fun b(allocator: UnsafeAllocator<*>): Any? = allocator.newInstance()

    fun c(type: kotlin.reflect.KClass<*>): Any? = a(type.java.getDeclaredConstructor())
}
