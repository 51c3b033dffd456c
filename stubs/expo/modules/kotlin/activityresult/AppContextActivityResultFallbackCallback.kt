// Stand-in for Expo's activity-result fallback.
package expo.modules.kotlin.activityresult

interface AppContextActivityResultFallbackCallback<I, O> {
    fun onActivityResult(serializable: I, o: O)
}
