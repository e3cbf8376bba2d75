/*
 * A single static subscriber is registered on the default EventBus by init. It keeps the
 * application context that event handling needs to start an activity.
 */
package com.fenlanor.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenlanor.openui.beans.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Routes the app's EventBus events. Code 10015 opens the URL it carries.
 */
public class TransitCenter {
    private static final TransitCenter instance = new TransitCenter();
    private Context context;

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
        // The isRegistered check lets init run more than once, because EventBus throws when the
        // same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().register(instance);
        }
    }

    @Subscribe
    public void onEvent(EventBusBean<?> bean) {
        if (bean.getCode() == 10015) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(bean.getData())));
            // NEW_TASK is needed because the start comes from an application context rather than
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
