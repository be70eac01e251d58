/*
 * Carries out the delayed steps of WordPasswordLockView's input flow. Codes 0 to 3 each reset the
 * input. Codes 0 and 3 also set the word indicator to the length of the first or the confirmation
 * password. Code 1 unlocks, and code 2 reports the current stage with empty text. Any other code
 * is ignored.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

class PasswordMessageCallback implements Handler.Callback
{
    final WordPasswordLockView passwordView;

    PasswordMessageCallback(WordPasswordLockView wordPasswordLockView)
    {
        passwordView = wordPasswordLockView;
    }
    
    @Override
    public boolean handleMessage(Message msg)
    {
    	switch (msg.what)
        {
        	case 0:
        		passwordView.wordIndicator.setInputCount(passwordView.firstPassword.length());
        		passwordView.resetInput(true);
             break;
             
        	case 1:
        		passwordView.resetInput(true);
        		passwordView.unlockListener.onOpen();
             break;
             
        	case 2:
        		passwordView.resetInput(true);
        		passwordView.stageListener.onStageChanged(passwordView.stage, "");
             break;
             
        	case 3:
        		passwordView.wordIndicator.setInputCount(passwordView.confirmPassword.length());
        		passwordView.resetInput(true);
             break;
        }
    	
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
