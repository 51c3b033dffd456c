// Stand-in for Fresco's animated factory.
package com.facebook.fresco.animation.factory;

public final class AnimatedFactoryV2Impl {

    public V3.a_2 e;
    public Object a;
    public boolean k;
}
