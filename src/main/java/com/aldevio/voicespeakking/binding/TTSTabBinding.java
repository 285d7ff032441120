/*
 * Data binding for the TTS tab layout, observing the ActivityModel in slot 0. When that model is
 * set, reports a change, or everything is invalidated, the binding reads the model's
 * voice-provider options. It passes them, together with the options applied last time, to
 * BindingAdapters.bindRadioOptions for the radio group. The previous options are kept in a field
 * so that each pass can pass both the old and the new values.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.aldevio.voicespeakking.model.ActivityModel;
import com.aldevio.voicespeakking.presenter.SettingsHolder;

public class TTSTabBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final RadioGroup processTabs;
    private ActivityModel viewModel;
    private RadioOptionSource processTabsOptions;
    private long dirtyFlags = -1;

    public TTSTabBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the ActivityModel.
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the linear layout root and index 1 is the radio group.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.processTabs = (RadioGroup) bindings[1];
        this.processTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TTSTabBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_ttstab_0".equals(view.getTag())) {
            return new TTSTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setPresenter(SettingsHolder Presenter) {
    }

    public void setViewModel(ActivityModel ViewModel) {
        // Moves the slot-0 observer onto the new model, so later changes to that model set bit 1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    private boolean onChangeViewModel(ActivityModel ViewModel, int fieldId) {
        // Only field id 0 counts, and it sets the same bit 1 as a new model does.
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
                return onChangeViewModel((ActivityModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityModel ViewModel = this.viewModel;
        RadioOptionSource processTabOptions = null;
        // Mask 5 is bit 1 (model) or bit 4 (invalidateAll). A null model leaves the options null.
        if ((5 & dirtyFlags2) != 0 && ViewModel != null) {
            processTabOptions = ViewModel.getVoiceProvider();
        }
        if ((5 & dirtyFlags2) != 0) {
            // If the model is set before the first rebind runs, the flags are 4 | 1 = 5, and the
            // adapter receives null as the old options and the model's options as the new ones.
            BindingAdapters.bindRadioOptions(this.processTabs, this.processTabsOptions, processTabOptions);
        }
        if ((5 & dirtyFlags2) != 0) {
            // Stored only after the adapter call, so during that call the field still holds the
            // previous options.
            this.processTabsOptions = processTabOptions;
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
