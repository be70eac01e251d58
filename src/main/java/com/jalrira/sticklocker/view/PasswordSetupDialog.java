/*
 * Builds a three-field form from a layout, anchors it at the top of the screen and sends the Done
 * button to its own onClick. setTitleMode chooses which pair of title and hint strings is shown. A
 * failed check shows a short toast and leaves the dialog open.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

/**
 * The theme upload form with three fields. It submits and closes only when all three are non-empty.
 */
public class PasswordSetupDialog extends AnimatedDialog implements View.OnClickListener {
    private DialogSubmitListener listener = null;
    private TextView titleLabel = null;
    private TextView hintLabel = null;
    private EditText field1Edit = null;
    private EditText field2Edit = null;
    private EditText field3Edit = null;

    public PasswordSetupDialog(Context context) {
        super(context);

        View v = LayoutInflater.from(this.context).inflate(R.layout.lock_password_setup, null);
        v.findViewById(R.id.done_button).setOnClickListener(this);
        this.field1Edit = ((EditText) v.findViewById(R.id.field1));
        this.field2Edit = ((EditText) v.findViewById(R.id.field2));
        this.field3Edit = ((EditText) v.findViewById(R.id.field3));
        this.hintLabel = ((TextView) v.findViewById(R.id.setup_hint));
        this.titleLabel = ((TextView) v.findViewById(R.id.setup_title));

        setPositionAtTop(true);
        showView(v);
    }

    @Override
    protected void notifyDismissListener() {
        super.notifyDismissListener();
    }

    public void setListener(DialogSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Only mode 5 selects the first title and hint pair. Any other value, such as 0 or 6, gets the
     * second pair.
     */
    public void setTitleMode(int mode) {
        if (mode == 5) {
            this.titleLabel.setText(R.string.gesture_setup_title_1);
            this.hintLabel.setText(R.string.jalrira_gesture_setup_password_1_hint);
        } else {
            this.titleLabel.setText(R.string.gesture_setup_title_2);
            this.hintLabel.setText(R.string.jalrira_gesture_setup_password_2_hint);
        }
    }

    public DialogSubmitListener getListener() {
        return this.listener;
    }

    @Override
    public void onClick(View view) {
        // Text is read as it stands. TextUtils.isEmpty checks only for null or zero length, so a
        // field holding just spaces counts as filled.
        String name = this.field1Edit.getText().toString();
        String desc = this.field2Edit.getText().toString();
        String tags = this.field3Edit.getText().toString();
        if ((!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(desc)) && (!TextUtils.isEmpty(tags))) {
            // A missing listener still lets the dialog close, and the entered values are lost.
            if (this.listener != null) {
                this.listener.onSubmit(name, desc, tags);
            }
            this.dismiss();
        } else {
            // On failure the dialog is not dismissed, so the user's entries remain for correction.
            CustomToast.makeText(context, R.string.jalrira_gesture_setup_empty_toast, Toast.LENGTH_SHORT).show();
        }
    }

}
