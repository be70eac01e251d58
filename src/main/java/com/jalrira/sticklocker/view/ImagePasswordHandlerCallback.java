package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

class ImagePasswordHandlerCallback implements Handler.Callback {
    final ImagePasswordLockView view;

    ImagePasswordHandlerCallback(ImagePasswordLockView view)
    {
      this.view = view;
    }

    /**
     * Returns false, so the Handler's own handleMessage still runs. Codes 0 and 3 refill the dots
     * from the first or confirm input. Code 1 needs lifecycleListener, and code 2 needs
     * stageListener.
     */
    public boolean handleMessage(Message msg)
    {
      switch (msg.what)
      {
      case 0:
        this.view.passwordIndicator.setInputCount(this.view.firstInput.length());
        this.view.setTouchEnabled(true);
        break;
      case 1:
        this.view.setTouchEnabled(true);
        this.view.lifecycleListener.onOpen();
        break;
      case 2:
        this.view.setTouchEnabled(true);
        this.view.stageListener.onStageChanged(this.view.stage, "");
        break;
      case 3:
        this.view.passwordIndicator.setInputCount(this.view.confirmInput.length());
        this.view.setTouchEnabled(true);
        break;
      default:
        break;
      }
      return false;
    }
  }
