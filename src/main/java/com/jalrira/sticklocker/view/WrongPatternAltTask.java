/*
 * Runnable that clears a LockPatternView_12's pattern, disables the view, and starts a retry
 * countdown that later re-enables it.
 */
package com.jalrira.sticklocker.view;

class WrongPatternAltTask implements Runnable {

    final LockPatternView_12 view;

    WrongPatternAltTask(LockPatternView_12 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
        view.setEnabled(false);
        new RetryCountdownAltTimer(this, LegacyPatternStorage.LOCK_TIMEOUT_MS + 1, 1000).start();
    }
}
