// Stand-in for Sentry's scopes: keeps the profile chunks it was given.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public final class g0_2 {

    public final List<t1_2> chunks = new ArrayList<>();

    public void h(t1_2 chunk) {
        chunks.add(chunk);
    }
}
