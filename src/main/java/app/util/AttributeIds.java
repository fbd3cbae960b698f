/*
 * Holds a fixed array of thirteen integer attribute identifiers in one shared public static field.
 */
package app.util;

public final class AttributeIds {
    public static final int[] ids = {
        16843071,
        16843072,
        2130903180,
        2130903181,
        2130903182,
        2130903184,
        2130903185,
        2130903186,
        2130903325,
        2130903326,
        2130903328,
        2130903329,
        2130903331
    };
}
