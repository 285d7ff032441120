/*
 * Drives a player bar with a drawer button, seek bar and play/pause button from a SpeechState and
 * a DrawerController. The state supplies progress, a seek-bar binder and the playing flag that
 * picks the pause or play icon; the presenter supplies the seek listener and, through two reusable
 * click listeners, the drawer and play/pause actions. Observed changes are split by field: field 0
 * marks the whole state, field 7 only the icon, so executeBindings refreshes just what changed.
 * Bits are consumed under the lock, and the last-applied seek listener and binder are cached.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ViewPlayerBarBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final ImageButton drawerButton;
    private final SeekBar seekBar;
    private final ImageButton playPauseButton;
    private SeekBar.OnSeekBarChangeListener mSeekListener;
    private ViewBinder mSeekBarBinder;
    private PlayerDrawerClickListener mDrawerClickListener;
    private PlayerSpeakerClickListener mSpeakerClickListener;
    private com.aldevio.voicespeakking.presenter.DrawerController mPresenter;
    private com.aldevio.voicespeakking.model.SpeechState mState;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPlayerBarBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, used by setState.
        super(bindingComponent, root, 1);
        // Four tagged views: the root, two image buttons and the seek bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.drawerButton = (ImageButton) bindings[1];
        this.drawerButton.setTag(null);
        this.seekBar = (SeekBar) bindings[2];
        this.seekBar.setTag(null);
        this.playPauseButton = (ImageButton) bindings[3];
        this.playPauseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. It falls in all three masks executeBindings() tests: 0x9, 0xa and 0xd.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still pending.
            return mDirtyFlags != 0;
        }
    }

    public static ViewPlayerBarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_player_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPlayerBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): presenter
        flag 2 (0x4L): state field 7
        flag 3 (0x8L): null
        flag 4 (0x10L): state.playing is false
        flag 5 (0x20L): state.playing is true
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the state, local id 0, is observed.
                return onStateChanged((com.aldevio.voicespeakking.model.SpeechState) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(com.aldevio.voicespeakking.model.SpeechState State, int fieldId) {
        switch (fieldId) {
            // Field 0 marks the whole state, so progress, binder and icon all refresh.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 7 sets only 0x4, which is in the icon mask 0xd but not in 0x9, so progress and
            // binder are left alone and only the play/pause icon is recomputed.
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change during the pass schedules a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevio.voicespeakking.model.SpeechState state = mState;
        com.aldevio.voicespeakking.presenter.DrawerController presenter = mPresenter;
        int stateProgress = 0;
        ViewBinder stateSeekBarBinder = null;
        Drawable statePlayingIcon = null;
        // 0xd covers state, field 7 and full rebind; flags of 0x4 enter here but skip the inner
        // 0x9 read.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && state != null) {
                stateProgress = state.getProgress();
                stateSeekBarBinder = state.seekBarBinder;
            }
            // A null state counts as not playing and gets the play icon.
            boolean statePlaying = ((state) == (null)) ? (false) : (state.isPlaying());

            if((dirtyFlags & 0xdL) != 0) {
                // These bits are set only on the local copy, so they never reach mDirtyFlags or
                // hasPendingBindings.
                if(statePlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            statePlayingIcon = (statePlaying) ? (getDrawableFromResource(android.R.drawable.ic_media_pause)) : (getDrawableFromResource(android.R.drawable.ic_media_play));
        }

        PlayerDrawerClickListener presenterToggleDrawer = null;
        PlayerSpeakerClickListener presenterToggleSpeaker = null;
        SeekBar.OnSeekBarChangeListener presenterSeekListener = null;
        // 0xa is presenter plus full rebind; a state-only pass with 0x1 leaves the listeners as
        // they are.
        if ((dirtyFlags & 0xaL) != 0 && presenter != null) {
            if (this.mDrawerClickListener == null) {
                this.mDrawerClickListener = new PlayerDrawerClickListener();
            }
            presenterToggleDrawer = this.mDrawerClickListener.setPresenter(presenter);
            if (this.mSpeakerClickListener == null) {
                this.mSpeakerClickListener = new PlayerSpeakerClickListener();
            }
            presenterToggleSpeaker = this.mSpeakerClickListener.setPresenter(presenter);
            // Read at bind time; a later change to this field needs setPresenter or invalidateAll
            // to reach the seek bar.
            presenterSeekListener = presenter.seekListener;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.drawerButton.setOnClickListener(presenterToggleDrawer);
            // Compared with the cached listener, so an unchanged instance is not reinstalled.
            com.aldevio.voicespeakking.binding.SeekBarBindingAdapter.bindSeekBarListener(this.seekBar, this.mSeekListener, presenterSeekListener);
            this.playPauseButton.setOnClickListener(presenterToggleSpeaker);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // ViewBindingAdapter ignores the old binder, so a non-null binder is handed the seek
            // bar on every pass with 0x1 or 0x8 set, even when it is the same instance.
            com.aldevio.voicespeakking.binding.ViewBindingAdapter.bindViewBinder(this.seekBar, this.mSeekBarBinder, stateSeekBarBinder);
            // Applied after the binder runs; a null state sets progress 0.
            this.seekBar.setProgress(stateProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.playPauseButton.setImageDrawable(statePlayingIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mSeekBarBinder = stateSeekBarBinder;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mSeekListener = presenterSeekListener;
        }
    }

    public void setPresenter(com.aldevio.voicespeakking.presenter.DrawerController Presenter) {
        // The presenter is not observed; it reaches the views only through this setter or
        // invalidateAll.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setState(com.aldevio.voicespeakking.model.SpeechState State) {
        // Registers the state under local id 0 so its notifications reach onFieldChange, replacing
        // any earlier registration.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
}
