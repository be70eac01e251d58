/*
 * Volley error listener for a FontPanel's list request: every error, whatever its details, becomes
 * empty message 101 on the panel's workHandler.
 */
package com.jalrira.sticklocker.fontstyle;

class FontPanelListErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final FontPanel panel;

  FontPanelListErrorListener(FontPanel fontPanel)
  {
    this.panel = fontPanel;
  }

  // On a network error fall back to the cached list.
  @Override
  public void onErrorResponse(com.android.volley.VolleyError error)
  {
    // ListMessageHandler handles 101 by calling loadCachedList.
    panel.workHandler.sendEmptyMessage(101);
  }
}
