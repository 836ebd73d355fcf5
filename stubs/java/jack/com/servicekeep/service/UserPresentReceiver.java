package jack.com.servicekeep.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jack.com.servicekeep.utils.LogUtils;

/**
 * Stand-in for jack.com.servicekeep.service.UserPresentReceiver: registered at run time for
 * USER_PRESENT, SCREEN_ON and SCREEN_OFF; it logs each one.
 */
public class UserPresentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("UserPresentReceiver", String.valueOf(intent.getAction()));
    }
}
