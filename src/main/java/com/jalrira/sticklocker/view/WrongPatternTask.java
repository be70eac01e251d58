package com.jalrira.sticklocker.view;

class WrongPatternTask implements Runnable {

    final LockPatternView view;

    WrongPatternTask(LockPatternView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
        view.setEnabled(false);
        new RetryCountdownTimer(this, 30 * 1000L + 1, 1000).start();
    }
}
