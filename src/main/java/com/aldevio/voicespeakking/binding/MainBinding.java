/*
 * Data binding for the main drawer layout, observing up to three models in registration slots: the
 * AppModel in slot 1, and the SpeechTextModel (slot 0) and SpeechState (slot 2) read from it.
 * Change callbacks and setters set dirty bits, and executeBindings re-reads only the parts whose
 * bits are set. The text model's text fills the status TextView. The speech state and the
 * presenter's DrawerController go to the included player-bar binding, which is flushed at the end
 * of every pass.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.model.AppModel;
import com.aldevio.voicespeakking.model.SpeechState;
import com.aldevio.voicespeakking.model.SpeechTextModel;
import com.aldevio.voicespeakking.presenter.DrawerController;
import com.aldevio.voicespeakking.presenter.TextEditDialog;

public class MainBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;
    public final DrawerLayout drawerLayout;
    private final LinearLayout contentLayout;
    private final ViewPlayerBarBinding playerBar;
    private final TextView statusText;
    private TextEditDialog presenter;
    public final NavigationView navigationView;
    private AppModel viewModel;
    private long dirtyFlags = -1;

    static {
        // Five views are mapped in all: the content layout at index 1 includes the player bar
        // layout, and that binding lands at index 3.
        includes.setIncludes(1, new String[]{"view_player_bar"}, new int[]{3}, new int[]{R.layout.view_player_bar});
        viewsWithIds = new SparseIntArray();
        // The navigation view is mapped by id to index 4; unlike the tagged views, its tag is left
        // as it is below.
        viewsWithIds.put(R.id.nav_view, 4);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.playerBar = (ViewPlayerBarBinding) bindings[3];
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.navigationView = (NavigationView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new MainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Bit values: 1 is any text-model change (field id 0), 2 the view model, 4 the speech state, 8
     * the presenter, 16 text-model field id 2 and 32 invalidateAll. Other text-model field ids
     * return false and leave the flags as they are.
     */
    private boolean onChangeSpeechText(SpeechTextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeViewModel(AppModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePlaybackModel(SpeechState ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public void setPresenter(TextEditDialog Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        super.requestRebind();
    }

    public void setViewModel(AppModel ViewModel) {
        // Moves the slot-1 observer onto the new model before storing it, so a replaced model no
        // longer marks this binding dirty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpeechText((SpeechTextModel) object, fieldId);
            case 1:
                return onChangeViewModel((AppModel) object, fieldId);
            case 2:
                return onChangePlaybackModel((SpeechState) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        DrawerController controller = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextEditDialog Presenter = this.presenter;
        AppModel ViewModel = this.viewModel;
        String textModelText = null;
        SpeechState playbackModel = null;
        // Mask 40 is bits 32 or 8, so the controller is fetched only after invalidateAll or a new
        // presenter.
        if ((40 & dirtyFlags2) != 0 && Presenter != null) {
            controller = Presenter.getDrawerController();
        }
        if ((55 & dirtyFlags2) != 0) {
            SpeechTextModel textModel = null;
            // Mask 51 is bits 32, 16, 2 or 1. The text model is re-read from the current AppModel
            // and slot 0 is re-registered, so the observer follows a text model swapped inside the
            // view model. Example: a field-2 change sets 16; 16 & 51 is non-zero, so the text is
            // refreshed, while 16 & 38 is zero, so the player bar is skipped.
            if ((51 & dirtyFlags2) != 0) {
                if (ViewModel != null) {
                    textModel = ViewModel.getTextModel();
                }
                updateRegistration(0, textModel);
                if (textModel != null) {
                    textModelText = textModel.getText();
                }
            }
            // Mask 38 is bits 32, 4 or 2; the speech state is re-read and slot 2 is re-registered
            // in the same way. A null view model passes null on to the player bar.
            if ((38 & dirtyFlags2) != 0) {
                if (ViewModel != null) {
                    playbackModel = ViewModel.getSpeechState();
                }
                updateRegistration(2, playbackModel);
            }
        }
        if ((38 & dirtyFlags2) != 0) {
            this.playerBar.setState(playbackModel);
        }
        if ((40 & dirtyFlags2) != 0) {
            this.playerBar.setPresenter(controller);
        }
        if ((51 & dirtyFlags2) != 0) {
            this.statusText.setText(textModelText);
        }
        // Runs on every pass, so the player bar's own pending updates are applied together with
        // this binding's.
        this.playerBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included player bar also counts as pending here.
        return this.playerBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Also invalidates the included binding, so both redo all their work on the next pass.
            this.dirtyFlags = 32;
        }
        this.playerBar.invalidateAll();
        requestRebind();
    }
}
