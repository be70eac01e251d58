/*
 * Runnable that clears the pattern drawn on a LockPatternView_12 whenever it runs.
 */
package com.jalrira.sticklocker.view;

class ClearPatternAltTask implements Runnable {

    final LockPatternView_12 view;

    ClearPatternAltTask(LockPatternView_12 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
    }
}
