// Stand-in for the platform's time-ordered UUIDs: milliseconds and a counter in the high bits,
// random low bits, so later UUIDs sort higher.
package com.e1c.g5rt.utils.common;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

public final class TimeOrderedUuidGenerator {

    private static final AtomicLong LAST = new AtomicLong();

    private TimeOrderedUuidGenerator() {
    }

    public static UUID generate() {
        long time = LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() << 12));
        return new UUID(time, ThreadLocalRandom.current().nextLong());
    }
}
