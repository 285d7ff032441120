/*
 * Installs a click listener on the layout's single button that forwards to
 * LocalPresenter.onLocalClick. There are no variables or observed objects, so the only dirty bit,
 * 0x1, marks a full rebind, and executeBindings acts only when invalidateAll has set it.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FragmentTtsTabLocalBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final Button button;
    private final LinearLayout root;
    private LocalClickListener mClickListener;
    /**
     * All bits set at first; the constructor's invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTtsTabLocalBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // Two tagged views: the root and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public static FragmentTtsTabLocalBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_ttstab_local_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTtsTabLocalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Created once; later full rebinds reinstall the same instance.
            if (this.mClickListener == null) {
                this.mClickListener = new LocalClickListener();
            }
            this.button.setOnClickListener(mClickListener);
        }
    }
}
