// Stand-in for Sentry's profile sample.
package io.sentry;

public final class s1_2 {

    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
