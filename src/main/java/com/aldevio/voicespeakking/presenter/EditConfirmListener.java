/*
 * OK-button handler for the text edit dialog. It copies the EditText contents into the app's text
 * model, which notifies bound views if the text changed, then closes the dialog.
 */
package com.aldevio.voicespeakking.presenter;

import android.content.DialogInterface;
import android.widget.EditText;

class EditConfirmListener implements DialogInterface.OnClickListener {
    final TextEditDialog dialogOwner;
    final EditText editText;

    EditConfirmListener(TextEditDialog dialogOwner, EditText editText) {
        this.dialogOwner = dialogOwner;
        this.editText = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        String value = editText.getText().toString();
        dialogOwner.appModel.getTextModel().setText(value);
        dialog.dismiss();
    }
}
