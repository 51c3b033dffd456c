// Stand-in for Sentry's profile chunk.
package io.sentry;

public final class t1_2 {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final P2_2 g;
    public Object v;

    public t1_2(Object a, Object b, Object c, Object d, Object e, Object f, P2_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
