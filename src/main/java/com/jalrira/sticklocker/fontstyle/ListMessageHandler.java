/*
 * Runs workHandler messages: 102 fetches the font list from the server, 101 loads the cached copy,
 * and other codes are ignored.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;

class ListMessageHandler
  implements Handler.Callback
{
  final FontPanel panel;

  ListMessageHandler(FontPanel fontPanel)
  {
    this.panel = fontPanel;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    boolean result = false;
    int msgType = msg.what;
    // Drops queued uiHandler messages that share this code before dispatching.
    panel.uiHandler.removeMessages(msg.what);
    switch (msgType)
    {
    default:
      break;
    case 102:
      panel.requestFontList();
      break;
    case 101:
      panel.loadCachedList();
    }

    return result;
  }
}
