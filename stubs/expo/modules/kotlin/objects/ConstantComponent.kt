// Stand-in for Expo's constant component.
package expo.modules.kotlin.objects

class ConstantComponent(val getter: () -> Any?) {
    companion object {
        fun a(component: ConstantComponent) = component.getter()
    }
}
