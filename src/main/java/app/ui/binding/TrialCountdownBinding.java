/*
 * Typed handle on the trial countdown overlay: a countdown text plus prefix, key and suffix texts.
 * The concrete subclass sets them in constructor order, and callers reach the binding through
 * inflate.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.premium.acme.R;

/**
 * Abstract binding for R.layout.dialog_trial_countdown: the trial countdown overlay.
 */
public abstract class TrialCountdownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final android.widget.TextView prefixText;
    @NonNull
    public final android.widget.TextView keyView;
    @NonNull
    public final android.widget.TextView suffixText;

    public TrialCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countdownText
        , android.widget.TextView prefixText
        , android.widget.TextView keyView
        , android.widget.TextView suffixText
        ) {
        // The local field count comes from the subclass, which passes 0 because nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
        this.prefixText = prefixText;
        this.keyView = keyView;
        this.suffixText = suffixText;
    }

    /**
     * Inflates dialog_trial_countdown with the default binding component.
     */
    @NonNull
    public static TrialCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves to TrialCountdownBindingImpl only when the inflated root has the
        // dialog_trial_countdown tag.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_trial_countdown, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
