/*
 * Shows a dialog for editing the text to speak, filled in with the model's current text. OK passes
 * the new text to EditConfirmListener, and Cancel just closes the dialog. Each instance also hands
 * out one DrawerController, created on first request and sharing the same AppModel.
 */
package com.aldevio.voicespeakking.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.model.AppModel;

public final class TextEditDialog {
    AppModel appModel;
    private DrawerController drawerController;

    public TextEditDialog(AppModel appModel) {
        this.appModel = appModel;
    }

    public DrawerController getDrawerController() {
        if (drawerController == null)
            drawerController = new DrawerController(appModel);
        return drawerController;
    }

    public void showEditDialog(Context context) {
        // A new EditText each time, so the dialog starts from the model's text rather than an
        // earlier edit that was not confirmed.
        final EditText edit = new EditText(context);
        edit.setText(appModel.getTextModel().getText());
        new AlertDialog.Builder(context)
                .setTitle(R.string.edit)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(edit)
                .setPositiveButton(android.R.string.ok,
                        new EditConfirmListener(this, edit))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
