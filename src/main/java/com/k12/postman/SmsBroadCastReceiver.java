/*
 * Receives SMS Retriever broadcasts and passes the result to a listener. On success it forwards
 * the consent intent from the extras; on timeout it calls onFailure; any other status is ignored.
 * Whoever registers the receiver must set smsBroadcastReceiverListener before a broadcast arrives.
 */
package com.k12.postman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadCastReceiver extends BroadcastReceiver {
    public interface SmsBroadcastReceiverListener
    {
        void onSuccess(Intent intent);
        void onFailure();
    }
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;
    int getStatusCode=0;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()))
        {
            Bundle extra=intent.getExtras();
            Status status=(Status)extra.get(SmsRetriever.EXTRA_STATUS);
            int statusCode=status.getStatusCode();
            switch (statusCode)
            {
                case CommonStatusCodes.SUCCESS:
                    // The consent intent is handed over unchanged; this receiver starts nothing
                    // itself.
                    Intent messageintent=extra.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onSuccess(messageintent);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    smsBroadcastReceiverListener.onFailure();
                    break;
            }

        }
    }


}
