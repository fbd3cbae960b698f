package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.RandomSource;

import checks.Guards;

public final class SecureRandomSource extends RandomSource {
    @Override
    public Random random() {
        // Each calling thread gets its own generator, so callers need no locking.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Guards.checkValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
