/*
 * Binds an online/offline radio group and two buttons to a VoiceSettings state and a
 * TtsEngineDialogs handler. The state's isOnlineEnabled value decides which radio button is
 * checked; the handler supplies the group's checked listener and, through two reusable click
 * listeners, the voice and settings button actions. Setters and observed state changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits to update just the
 * affected views. Only the state is observed.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class FragmentTtsTabIflyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Public, so callers can reach the online and offline buttons directly; every other view stays
     * private.
     */
    public final RadioButton radioOnline;
    public final RadioButton radioOffline;
    private final LinearLayout root;
    private final RadioGroup radioGroup;
    private final Button voiceButton;
    private final Button settingsButton;
    private RadioGroup.OnCheckedChangeListener mCheckedListener;
    private IflySettingsClickListener mSettingsClickListener;
    private IflyVoiceClickListener mVoiceClickListener;
    private com.aldevio.voicespeakking.model.VoiceSettings mState;
    private com.aldevio.voicespeakking.presenter.TtsEngineDialogs mHandler;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTtsTabIflyBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, filled by setState.
        super(bindingComponent, root, 1);
        // Six tagged views are expected: the root, the group, two radio buttons and two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.radioOnline = (RadioButton) bindings[3];
        this.radioOnline.setTag(null);
        this.radioOffline = (RadioButton) bindings[2];
        this.radioOffline.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        this.voiceButton = (Button) bindings[4];
        this.voiceButton.setTag(null);
        this.settingsButton = (Button) bindings[5];
        this.settingsButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. executeBindings() tests it inside both the 0x5 (state) and 0x6
            // (handler) masks, so overwriting any pending bits loses nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work.
            return mDirtyFlags != 0;
        }
    }

    public static FragmentTtsTabIflyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws.
        if (!"layout/fragment_ttstab_ifly_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTtsTabIflyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    public void setHandler(com.aldevio.voicespeakking.presenter.TtsEngineDialogs Handler) {
        // Not observed: changes to the handler's fields need a new setHandler or invalidateAll
        // before the views see them.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setState(com.aldevio.voicespeakking.model.VoiceSettings State) {
        // The state is registered under local field id 0, the id that onFieldChange() routes to
        // onStateChanged.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((com.aldevio.voicespeakking.model.VoiceSettings) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(com.aldevio.voicespeakking.model.VoiceSettings State, int fieldId) {
        // Only field id 0 marks the state dirty; other ids return false.
        switch (fieldId) {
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
        // Bits are taken and cleared under the lock, so changes arriving during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both start false; when the state bits are set and the state is null, online stays false
        // and offline becomes true.
        boolean statesOnlineEnabledBooleanFalse = false;
        com.aldevio.voicespeakking.model.VoiceSettings state = mState;
        boolean statesOnlineEnabled = false;
        com.aldevio.voicespeakking.presenter.TtsEngineDialogs handler = mHandler;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: isOnlineEnabled true gives online checked and offline unchecked; false
            // gives the reverse.
            statesOnlineEnabled = ((state) != (null)) ? (state.isOnlineEnabled()) : (false);
            statesOnlineEnabledBooleanFalse = !(statesOnlineEnabled);
        }
        RadioGroup.OnCheckedChangeListener handlerCheckedListener = null;
        IflyVoiceClickListener handlerOnVoiceClick = null;
        IflySettingsClickListener handlerOnEngineSettingsClick = null;
        // Each click listener is created once per binding and repointed at the current handler on
        // every pass.
        if ((dirtyFlags & 0x6L) != 0 && handler != null) {
            if (this.mSettingsClickListener == null) {
                this.mSettingsClickListener = new IflySettingsClickListener();
            }
            handlerOnEngineSettingsClick = this.mSettingsClickListener.setPresenter(handler);
            if (this.mVoiceClickListener == null) {
                this.mVoiceClickListener = new IflyVoiceClickListener();
            }
            handlerOnVoiceClick = this.mVoiceClickListener.setPresenter(handler);
            // Read at bind time, so a later change to the handler's field is not picked up
            // automatically.
            handlerCheckedListener = handler.checkedListener;
        }

        // Within one pass the radio buttons are set before the listener block, so on the first
        // pass this binding has not yet installed the checked listener when they change.
        if ((dirtyFlags & 0x5L) != 0) {
            this.radioOnline.setChecked(statesOnlineEnabled);
            this.radioOffline.setChecked(statesOnlineEnabledBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Skips setOnCheckedChangeListener when the handler still supplies the same listener
            // instance.
            BindingAdapters.bindCheckedListener(this.radioGroup, this.mCheckedListener, handlerCheckedListener);
            this.voiceButton.setOnClickListener(handlerOnVoiceClick);
            // A null handler leaves both buttons without listeners.
            this.settingsButton.setOnClickListener(handlerOnEngineSettingsClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Cached so the next pass can compare against the listener the group holds.
            this.mCheckedListener = handlerCheckedListener;
        }
    }
}
