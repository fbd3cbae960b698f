// Stand-in for the data binding runtime's DataBindingUtil (not served): holds the merged mapper.
package androidx.databinding;

public final class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }
}
