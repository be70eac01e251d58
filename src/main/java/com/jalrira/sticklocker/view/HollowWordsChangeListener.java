/*
 * Writes a new top and bottom string into a HollowWordsView and mirrors them into its word model,
 * with top as text and bottom as subText. It then refreshes the words before the layout.
 */
package com.jalrira.sticklocker.view;

class HollowWordsChangeListener implements ValueChangeListener {
    final HollowWordsView view;

    HollowWordsChangeListener(HollowWordsView view)
    {
      this.view = view;
    }

    public void onValuesChanged(String top, String bottom)
    {
      this.view.topText = top;
      this.view.bottomText = bottom;
      this.view.wordModel.subText = this.view.bottomText;
      this.view.wordModel.text = this.view.topText;
      this.view.updateWords();
      this.view.updateLayout();
    }
  }
