/*
 * Volley success callback for the font list request; it hands the JSON response straight to
 * FontPanel.handleFontList.
 */
package com.jalrira.sticklocker.fontstyle;

import org.json.JSONObject;

class FontListSuccessListener
  implements com.android.volley.Response.Listener<JSONObject>
{
  final FontPanel panel;

  FontListSuccessListener(FontPanel fontPanel)
  {
    this.panel = fontPanel;
  }

  @Override
  public void onResponse(JSONObject response)
  {
    panel.handleFontList(response);
  }
}
