/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomSource and checks it is
 * non-null before returning it.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.RandomSource;

import kotlin.jvm.internal.Intrinsics;

public final class SecureRandomSource extends RandomSource {
    @Override
    public Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
