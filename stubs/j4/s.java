// Stand-in for Fresco's pooled bytes: a buffer, or native memory at an address.
package j4;

import java.nio.ByteBuffer;

public final class s {

    private final ByteBuffer a;
    private final long b;
    private final int c;

    public s(ByteBuffer a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public ByteBuffer i() {
        return a;
    }

    public long k() {
        return b;
    }

    public int s() {
        return c;
    }
}
