/*
 * Data binding for the history layout, whose only mapped view is the swipe-refresh root. It keeps
 * one observable slot for a PlaceholderModel but binds no expressions, so executeBindings just
 * clears the dirty flags. hasPendingBindings reports whether any bit is still set.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.aldevio.voicespeakking.model.PlaceholderModel;
import com.aldevio.voicespeakking.presenter.RefreshListenerHolder;

public class TTSHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final SwipeRefreshLayout swipeRefresh;
    private long dirtyFlags = -1;

    public TTSHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Replaces the all-bits start value with bit 4 and requests the first rebind.
        invalidateAll();
    }

    public static TTSHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout is rejected with an exception.
        if ("layout/activity_ttshistory_0".equals(view.getTag())) {
            return new TTSHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setPresenter(RefreshListenerHolder Presenter) {
    }

    public void setViewModel(PlaceholderModel ViewModel) {
    }

    private boolean onChangeViewModel(PlaceholderModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty, as bit 1; other ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PlaceholderModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are reset without being read, since no bound view uses them.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
