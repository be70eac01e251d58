/*
 * Positions the two drag views of a CoupleLockView and fires its unlock callback, driven by
 * message codes posted to this handler. The handler edits the view's own layout params, so margins
 * set here last until a later message changes them.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

class CoupleLockHandler extends Handler
{
    final CoupleLockView coupleView;

    CoupleLockHandler(CoupleLockView coupleLockView)
    {
        coupleView = coupleLockView;
    }
    
    @Override
    public void handleMessage(Message message)
    {
    	super.handleMessage(message);
        switch (message.what)
        {
            case 1:
            	// arg1 goes to both sides at once. For example, 40 sets the right view's right
            	// margin and the left view's left margin to 40 px.
            	int margin = message.arg1;
                coupleView.rightParams.setMargins(0, 0, margin, 0);
                coupleView.dragRight.setLayoutParams(coupleView.rightParams);

                coupleView.leftParams.setMargins(margin, 0, 0, 0);
                coupleView.dragLeft.setLayoutParams(coupleView.leftParams);
                
            	break;
            	
            case 12:
                // Code 12 sets both margins back to zero, undoing any offset applied by code 1.
                coupleView.rightParams.setMargins(0, 0, 0, 0);
                coupleView.dragRight.setLayoutParams(coupleView.rightParams);
                coupleView.leftParams.setMargins(0, 0, 0, 0);
                coupleView.dragLeft.setLayoutParams(coupleView.leftParams);
            	
            	break;
            
            case 21:
            	// Message 21 unlocks, so listener must be set before it is sent.
            	coupleView.listener.onOpen();
            	
            	break;
        }
    }
}
