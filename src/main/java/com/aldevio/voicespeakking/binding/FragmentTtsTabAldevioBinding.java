/*
 * Keeps two spinners and a button in step with a SpinnerAdapters state and a SpinnerController
 * presenter. Setters and observed state changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and applies only the groups
 * they cover. The adapters and listeners last applied are cached in fields, so the static binding
 * adapters can skip calls when a reference is unchanged. Only the state is observed; the presenter
 * is read once per pass.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * Binds fragment_ttstab_aldevio. The state supplies the voice and speaker adapters for the two
 * spinners. The presenter supplies their selection listeners and the button's click listener.
 */
public class FragmentTtsTabAldevioBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final Spinner firstSpinner;
    private final Spinner secondSpinner;
    private final Button button;
    private AdapterView.OnItemSelectedListener mFirstListener;
    private AdapterView.OnItemSelectedListener mSecondListener;
    private SpinnerAdapter mFirstAdapter;
    private SpinnerAdapter mSecondAdapter;
    private AldevioClickListener mClickListener;
    private com.aldevio.voicespeakking.presenter.SpinnerController mPresenter;
    private com.aldevio.voicespeakking.model.SpinnerAdapters mState;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with the single
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTtsTabAldevioBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used by setState under local field id 0.
        super(bindingComponent, root, 1);
        // Four tagged views are expected, and the casts below fail if the layout's tagged views
        // differ in type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstSpinner = (Spinner) bindings[1];
        this.firstSpinner.setTag(null);
        this.secondSpinner = (Spinner) bindings[2];
        this.secondSpinner.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get adapters and listeners even before any setter
        // is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and falls in both masks executeBindings tests, 0x5 for
            // the state and 0x6 for the presenter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public static FragmentTtsTabAldevioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_ttstab_aldevio_0" is accepted. Any other tag throws.
        if (!"layout/fragment_ttstab_aldevio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTtsTabAldevioBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the state registered in setState, is observed; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((com.aldevio.voicespeakking.model.SpinnerAdapters) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(com.aldevio.voicespeakking.model.SpinnerAdapters State, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the state dirty; notifications for any other field id return
            // false and schedule nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs mid-pass sets fresh bits
        // and gets its own later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.AdapterView.OnItemSelectedListener presenterVoiceListener = null;
        android.widget.SpinnerAdapter stateSpeakerAdapter = null;
        android.widget.AdapterView.OnItemSelectedListener presenterSpeakerListener = null;
        com.aldevio.voicespeakking.model.SpinnerAdapters state = mState;
        android.widget.SpinnerAdapter stateVoiceAdapter = null;
        com.aldevio.voicespeakking.presenter.SpinnerController presenter = mPresenter;
        AldevioClickListener presenterOnSpeakClick = null;
        // After only setState the flags are 0x1: 0x1 & 0x5 is nonzero, so the adapters are read,
        // while 0x1 & 0x6 is zero, so the listener block is skipped. A null state leaves both
        // adapters null.
        if ((dirtyFlags & 0x5L) != 0 && state != null) {
            stateSpeakerAdapter = state.getSpeakerAdapter();
            stateVoiceAdapter = state.getVoiceAdapter();
        }
        if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
            presenterVoiceListener = presenter.voiceListener;
            presenterSpeakerListener = presenter.speakerListener;
            // One AldevioClickListener is created once and reused; each pass just points it at the
            // current presenter.
            if (this.mClickListener == null) {
                this.mClickListener = new AldevioClickListener();
            }
            presenterOnSpeakClick = this.mClickListener.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null state here means setAdapter(null) whenever a non-null adapter was applied
            // before, emptying the spinner.
            com.aldevio.voicespeakking.binding.SpinnerBindingAdapter.bindSpinnerAdapter(this.firstSpinner, this.mFirstAdapter, stateVoiceAdapter);
            com.aldevio.voicespeakking.binding.SpinnerBindingAdapter.bindSpinnerAdapter(this.secondSpinner, this.mSecondAdapter, stateSpeakerAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.aldevio.voicespeakking.binding.SpinnerBindings.setSelectedListener(this.firstSpinner, this.mFirstListener, presenterVoiceListener);
            com.aldevio.voicespeakking.binding.SpinnerBindings.setSelectedListener(this.secondSpinner, this.mSecondListener, presenterSpeakerListener);
            // With a null presenter the listeners are null, so the button and both spinners lose
            // their listeners.
            this.button.setOnClickListener(presenterOnSpeakClick);
        }
        // The applied values are recorded only after use, so the next pass compares the new value
        // against what the spinner actually holds.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mFirstAdapter = stateVoiceAdapter;
            this.mSecondAdapter = stateSpeakerAdapter;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mFirstListener = presenterVoiceListener;
            this.mSecondListener = presenterSpeakerListener;
        }
    }

    /**
     * The presenter is not registered for observation; changes to its listener fields reach the
     * views only when setPresenter or invalidateAll runs again.
     */
    public void setPresenter(com.aldevio.voicespeakking.presenter.SpinnerController Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setState(com.aldevio.voicespeakking.model.SpinnerAdapters State) {
        // Registering under id 0 routes the state's change notifications to onFieldChange and
        // replaces any earlier registration for that slot.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
}
