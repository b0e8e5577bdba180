/*
 * Abstract binding for the fragment_uefa_child layout that holds seven views: title and tab
 * horizontal grids, a vertical data grid, a scroll view, a kickoff view with its background, and a
 * LinearLayout field named rootLayout. The constructor only stores the views it receives. The
 * inflate methods create an instance from R.layout.fragment_uefa_child, and the three-argument
 * form supplies the default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.premium.acme.R;

/**
 * 欧洲杯
 */
public abstract class UefaChildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.quatetec.starryskylive.ui.special.UefaKickoffView specialDataKicko;
    @NonNull
    public final android.widget.ScrollView specialDataKickocontainer;
    @NonNull
    public final androidx.leanback.widget.VerticalGridView specialDataVg;
    @NonNull
    public final com.quatetec.starryskylive.ui.special.UefaKickoffBg specialKickoBg;
    @NonNull
    public final androidx.leanback.widget.HorizontalGridView specialTabHg;
    @NonNull
    public final androidx.leanback.widget.HorizontalGridView specialTitleHg;

    /**
     * Arguments arrive already cast by UefaChildBindingImpl, which passes the two horizontal grids
     * in reverse slot order: specialTabHg comes from slot 2 and specialTitleHg from slot 1.
     */
    public UefaChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , com.quatetec.starryskylive.ui.special.UefaKickoffView specialDataKicko
        , android.widget.ScrollView specialDataKickocontainer
        , androidx.leanback.widget.VerticalGridView specialDataVg
        , com.quatetec.starryskylive.ui.special.UefaKickoffBg specialKickoBg
        , androidx.leanback.widget.HorizontalGridView specialTabHg
        , androidx.leanback.widget.HorizontalGridView specialTitleHg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.specialDataKicko = specialDataKicko;
        this.specialDataKickocontainer = specialDataKickocontainer;
        this.specialDataVg = specialDataVg;
        this.specialKickoBg = specialKickoBg;
        this.specialTabHg = specialTabHg;
        this.specialTitleHg = specialTitleHg;
    }
    /**
     * Passes the default binding component, so callers need not supply one.
     */
    @NonNull
    public static UefaChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UefaChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uefa_child, root, attachToRoot, component);
    }
}
