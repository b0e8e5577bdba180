/*
 * Holds typed references to the privacy dialog's views once the layout has been inflated and
 * bound. The concrete subclass supplies the views from its bindings array in constructor order.
 * inflate goes through data binding, so the layout's tag selects that subclass. No variables or
 * expressions are declared, so these fields are everything a caller uses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.premium.acme.R;

/**
 * Abstract binding for R.layout.dialog_privacy: the privacy dialog's two tabs and its text.
 */
public abstract class PrivacyDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentPanel;
    @NonNull
    public final android.widget.TextView userAgreementTab;
    @NonNull
    public final android.widget.TextView privacyTab;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ProgressBar loadingView;

    public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentPanel
        , android.widget.TextView userAgreementTab
        , android.widget.TextView privacyTab
        , android.widget.TextView titleText
        , android.widget.ScrollView scrollView
        , android.widget.TextView contentText
        , android.widget.ProgressBar loadingView
        ) {
        // _localFieldCount is the number of observed fields, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.userAgreementTab = userAgreementTab;
        this.privacyTab = privacyTab;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.contentText = contentText;
        this.loadingView = loadingView;
    }

    /**
     * Inflates dialog_privacy with the default binding component.
     */
    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The inflated root must carry the dialog_privacy tag, or DataBinderMapperImpl throws
        // instead of building the binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
