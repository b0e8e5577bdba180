/*
 * Binds the fragment_uefa_child views, which have no bound variables, into the parent's seven
 * fields. mapBindings fills an 8-slot array using the static table, which puts seven view ids at
 * slots 1 to 7 and leaves slot 0 for the root LinearLayout kept in mboundView0. The dirty flag
 * starts with every bit set, becomes 0x1 after the constructor's invalidateAll, and returns to
 * zero when executeBindings runs, which writes nothing to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.premium.acme.R;

/**
 * 欧洲杯
 */
public class UefaChildBindingImpl extends UefaChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.special_title_hg, 1);
        sViewsWithIds.put(R.id.special_tab_hg, 2);
        sViewsWithIds.put(R.id.special_data_vg, 3);
        // special_data_empty at slot 4 is the view that the parent's rootLayout field receives.
        sViewsWithIds.put(R.id.special_data_empty, 4);
        sViewsWithIds.put(R.id.special_data_kickocontainer, 5);
        sViewsWithIds.put(R.id.special_kicko_bg, 6);
        sViewsWithIds.put(R.id.special_data_kicko, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public UefaChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UefaChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from the table above: the first parameter, rootLayout, takes
        // slot 4 (special_data_empty), and the last, specialTitleHg, takes slot 1
        // (special_title_hg).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.quatetec.starryskylive.ui.special.UefaKickoffView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.leanback.widget.VerticalGridView) bindings[3]
            , (com.quatetec.starryskylive.ui.special.UefaKickoffBg) bindings[6]
            , (androidx.leanback.widget.HorizontalGridView) bindings[2]
            , (androidx.leanback.widget.HorizontalGridView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
