package com.jalrira.sticklocker.view;

/**
 * Copies the first string to the top text and the second to the bottom text, in both view and
 * model, before rebuilding.
 */
class HollowWordsChangeListener implements ValueChangeListener {
    final HollowWordsView view;

    HollowWordsChangeListener(HollowWordsView paramHollowWordsView)
    {
      this.view = paramHollowWordsView;
    }

    public void onValuesChanged(String paramString1, String paramString2)
    {
      this.view.topText = paramString1;
      this.view.bottomText = paramString2;
      this.view.wordModel.subText = this.view.bottomText;
      this.view.wordModel.text = this.view.topText;
      this.view.updateWords();
      this.view.updateLayout();
    }
  }
