/*
 * Transformation of resources whose getKey builds a key from the given Options.
 */
package options;

import engine.Resource;

public interface ResourceTransform<T> extends Transformation<Resource<T>> {
    com.bumptech.glide.load.c_2 getKey(Options options);
}
