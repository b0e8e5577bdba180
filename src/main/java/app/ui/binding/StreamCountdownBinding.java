/*
 * Typed handle on the countdown overlay's two text views. The concrete subclass fills it, and
 * callers obtain it through inflate.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.premium.acme.R;

/**
 * Abstract binding for R.layout.dialog_stream_countdown: the premium-quality countdown overlay.
 */
public abstract class StreamCountdownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final android.widget.TextView keyView;

    public StreamCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countdownText
        , android.widget.TextView keyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
        this.keyView = keyView;
    }

    /**
     * Inflates dialog_stream_countdown with the default binding component.
     */
    @NonNull
    public static StreamCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The inflated root must carry the dialog_stream_countdown tag, or the mapper throws.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stream_countdown, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
