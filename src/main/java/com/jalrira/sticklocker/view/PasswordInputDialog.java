/*
 * A single-line text entry dialog, placed at the top of the screen with the soft keyboard raised.
 * Callers set the hint and the OnCityChosenListener, then open it with showWithText, which fills
 * the field and puts the cursor at the end. The Done button hides the keyboard, passes the typed
 * text to the listener and closes the dialog.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

public class PasswordInputDialog extends AnimatedDialog implements View.OnClickListener 
{
    private OnCityChosenListener listener = null;
    private EditText inputField;

    public PasswordInputDialog(Context context) 
    {
        super(context);
        super.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // Asks for a visible keyboard and resizes the window around it, so the field stays above
        // the keyboard.
        super.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.input_password, null);
        this.inputField = ((EditText) view.findViewById(R.id.password_field));
        view.findViewById(R.id.btn_done).setOnClickListener(this);
        super.setPositionAtTop(true);
        super.showViewHidingKeyboard(view, false);
    }

    public void setListener(OnCityChosenListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        this.inputField.setHint(hint);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    public void setHintResource(int hintId) {
        this.inputField.setHint(hintId);
    }

    public void showWithText(String text) {
        this.inputField.setText(text);
        this.inputField.setSelected(true);
        // The cursor goes after the last character; for example, "abc" puts it at 3. A null text
        // throws here before show is reached.
        this.inputField.setSelection(text.length());
        super.show();
    }

    public OnCityChosenListener getListener() {
        return this.listener;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) super.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the field's window token before the dialog is dismissed.
        imm.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
        // Without a listener the typed text is dropped, but the dialog still closes.
        if (this.listener != null) {
            this.listener.onCityChosen(this.inputField.getText().toString());
        }
        super.dismiss();
    }

}
