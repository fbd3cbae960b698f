/*
 * Holds option values keyed by Option and serves as a cache key: updateDigest feeds every entry
 * into a MessageDigest, while equals and hashCode delegate to the map so equal entries give equal
 * keys.
 */
package options;

import java.security.MessageDigest;

import cache.CachingArrayMap;
import collection.KeyedArrayMap;

public final class Options implements Key {
    public final KeyedArrayMap<Option<?>, Object> values = new CachingArrayMap<>();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option<?> key = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = key.cacheKeyUpdater;

            // The key bytes are encoded lazily and cached on the option.
            if (key.keyBytes == null) {
                key.keyBytes = key.keyName.getBytes(Key.CHARSET);
            }
            // Each option's own updater decides how its key bytes and value reach the digest, in
            // the map's index order.
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // A present key wins even when its stored value is null; only an absent key falls back to
        // the option's default.
        return values.indexOfKey(option) >= 0
                ? (T) values.getOrDefault(option, null /* defaultValue */)
                : option.defaultValue;
    }

    public void putAll(Options options) {
        values.putAllFrom(options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
