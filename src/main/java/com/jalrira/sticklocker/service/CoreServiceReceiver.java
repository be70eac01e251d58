package com.jalrira.sticklocker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CoreServiceReceiver extends BroadcastReceiver
{

    final CoreService service;

    CoreServiceReceiver(CoreService service)
    {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Broadcasts that arrive while the service has no lock handler set are dropped.
        if(service.lockHandler != null)
            service.lockHandler.handle(context, intent);
    }
}
