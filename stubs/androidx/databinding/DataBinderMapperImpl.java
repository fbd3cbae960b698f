// Stand-in for the data binding runtime's merged mapper (not served): asks the app's mapper and,
// through collectDependencies(), the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.bradavel.mcpe.DataBinderMapperImpl());
    }

    private void add(DataBinderMapper mapper) {
        // Adds a mapper again even if its class is already listed; the library's merged mapper
        // skips classes it already has.
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
