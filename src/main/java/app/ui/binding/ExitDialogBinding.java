/*
 * Abstract data binding for the fragment_exit layout that exposes the confirm and cancel TextViews
 * and a bindable ExitDialogData. The three-argument inflate supplies the default binding component
 * and delegates to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.premium.acme.R;

public abstract class ExitDialogBinding extends ViewDataBinding {
    @Bindable
    public com.starry.base.entity.ExitDialogData mData;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView sureButton;

    public ExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.TextView sureButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exit, root, attachToRoot, component);
    }

    /**
     * ExitDialogFragment calls this once from initViews; the annotation allows null.
     */
    public abstract void setData(@Nullable com.starry.base.entity.ExitDialogData data);
}
