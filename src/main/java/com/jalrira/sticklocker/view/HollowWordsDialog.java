/*
 * Inflates a layout with two text fields and a done button, shows it pinned at the top, and
 * returns the edited lines through a listener when done is pressed. showWithValues fills the
 * fields before showing the dialog. The listener must be set before done is pressed.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

/**
 * The hollow words' editor: a top and a bottom line. Done hands both to the ValueChangeListener
 * and closes; an empty top line only shows a toast.
 */
public class HollowWordsDialog extends AnimatedDialog implements View.OnClickListener {
    private ValueChangeListener listener;
    private EditText topEdit;
    private EditText bottomEdit;

    public HollowWordsDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_hollowwords_layout, null);
        topEdit = (EditText) v.findViewById(R.id.up_edittext);
        bottomEdit = (EditText) v.findViewById(R.id.down_edittext);
        v.findViewById(R.id.hollow_words_ok).setOnClickListener(this);
        setPositionAtTop(true);
        showView(v);
    }

    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog with the current lines; null shows as empty. */
    public void showWithValues(String top, String bottom) {
        topEdit.setText(top);
        bottomEdit.setText(bottom);
        show();
    }

    @Override
    public void onClick(View view) {
        String top = topEdit.getText().toString();
        // The bottom line may be empty. Only an empty top line blocks, and it leaves the dialog
        // open with both fields as typed.
        if (TextUtils.isEmpty(top)) {
            CustomToast.makeText(context, R.string.hollow_words_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener receives the new lines before the dialog closes.
        listener.onValuesChanged(top, bottomEdit.getText().toString());
        dismiss();
    }
}
