// Stand-in for Expo's activity-result caller.
package expo.modules.kotlin.activityresult;

import java.io.Serializable;

public interface AppContextActivityResultCaller {

    final class DefaultImpls {
        /** The default fallback: a result with no registered launcher is dropped. */
        public static void a(Serializable input, Object output) {
        }
    }
}
