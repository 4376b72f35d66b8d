// Stand-in for Picasso's MemoryPolicy: bit 1 (NO_CACHE) skips the memory cache lookup.
package com.squareup.picasso;

public final class MemoryPolicy {
    public static boolean a(int policy) {
        return (policy & 1) == 0;
    }
}
