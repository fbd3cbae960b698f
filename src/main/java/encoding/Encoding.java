/*
 * Wraps a non-null name as a value object whose equality, hash and text form all come from that
 * name alone.
 */
package encoding;

import java.util.Objects;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }

        Encoding encoding = (Encoding) o;

        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, so the XOR keeps hashCode consistent with equals.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{" + "name=" + "\"" + name + "\"" + "}";
    }
}
