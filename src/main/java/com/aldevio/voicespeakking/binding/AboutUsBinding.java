/*
 * Data binding for the about layout, holding the scroll view root and three buttons. When the
 * AboutActions presenter is set, or everything is invalidated, it wires each button to a click
 * handler that forwards to the presenter. Pending work is tracked in a dirty-flag mask guarded by
 * the binding's own lock: setters and invalidateAll raise bits and request a rebind, and
 * executeBindings reads and clears the mask before it applies changes.
 */
package com.aldevio.voicespeakking.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.aldevio.voicespeakking.presenter.AboutActions;

public class AboutUsBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;
    private AboutActions presenter;
    private OpenDonateClickHandler openDonateHandler;
    private RateAppClickHandler rateAppHandler;
    private OpenDonateLinkClickHandler openDonateLinkHandler;
    private final ScrollView scrollView;
    private final Button donateButton;
    private final Button rateButton;
    private final Button donateLinkButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with bit
     * 2.
     */
    private long dirtyFlags = -1;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Four views are mapped: index 0 is the scroll view root and indexes 1 to 3 are the
        // buttons. Their tags are cleared once captured.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.donateButton = (Button) bindings[1];
        this.donateButton.setTag(null);
        this.rateButton = (Button) bindings[2];
        this.rateButton.setTag(null);
        this.donateLinkButton = (Button) bindings[3];
        this.donateLinkButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag throws.
        if ("layout/activity_about_us_0".equals(view.getTag())) {
            return new AboutUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setPresenter(AboutActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 1 marks a presenter change; bit 2 comes from invalidateAll.
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        RateAppClickHandler presenterRateApp = null;
        OpenDonateClickHandler presenterOpenDonate = null;
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutActions presenter = this.presenter;
        OpenDonateLinkClickHandler presenterOpenDonateLink = null;
        // Mask 3 covers both bits. The three handlers are created once and then reused, and each
        // pass only points them at the current presenter.
        if ((dirtyFlags2 & 3) != 0 && presenter != null) {
            if (this.openDonateHandler == null) {
                this.openDonateHandler = new OpenDonateClickHandler();
            }
            presenterOpenDonate = this.openDonateHandler.setPresenter(presenter);
            if (this.rateAppHandler == null) {
                this.rateAppHandler = new RateAppClickHandler();
            }
            presenterRateApp = this.rateAppHandler.setPresenter(presenter);
            if (this.openDonateLinkHandler == null) {
                this.openDonateLinkHandler = new OpenDonateLinkClickHandler();
            }
            presenterOpenDonateLink = this.openDonateLinkHandler.setPresenter(presenter);
        }
        // With a null presenter the handler variables stay null, so setting the presenter to null
        // removes all three click listeners. Example: flags 1 with a null presenter skips the
        // block above and calls setOnClickListener(null) on each button.
        if ((dirtyFlags2 & 3) != 0) {
            this.donateButton.setOnClickListener(presenterOpenDonate);
            this.rateButton.setOnClickListener(presenterRateApp);
            this.donateLinkButton.setOnClickListener(presenterOpenDonateLink);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
