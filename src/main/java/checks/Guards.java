package checks;

/**
 * Null checks in Kotlin's style, for the classes that were written against Kotlin's intrinsics.
 */
public final class Guards {
    private Guards() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void throwUninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
