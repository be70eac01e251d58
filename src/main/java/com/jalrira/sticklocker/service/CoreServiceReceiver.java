package com.jalrira.sticklocker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CoreServiceReceiver extends BroadcastReceiver
{

    final CoreService service;

    CoreServiceReceiver(CoreService coreservice)
    {
        super();
        service = coreservice;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Broadcasts that arrive while the service has no receiver set are dropped.
        if(service.receiver != null)
            service.receiver.handle(context, intent);
    }
}
