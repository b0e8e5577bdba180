// Stand-in for the data binding runtime (not served by the registry): hands a layout's root to its binding class.
package androidx.databinding;

import android.view.View;

import com.premium.acme.DataBinderMapperImpl;

public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        // Always null: this stub lacks the library's setDefaultComponent.
        return sDefaultComponent;
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) sMapper.getDataBinder(component, root, layoutId);
    }
}
