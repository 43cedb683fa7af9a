/*
 * Wraps an in-process LocalBroadcastManager behind one lazily created shared instance. Callers get
 * it through getInst, register receivers for an action name, and send a string extra keyed by that
 * same action name. These broadcasts never leave the app process.
 */
package free.translate.all.language.translator.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LocalBroadCastManagerAd {

    LocalBroadcastManager localBroadcastManager;
    BrReciever brReciever;

    /**
     * Set by the first getInst call; later calls return it and ignore the context they pass.
     */
    static LocalBroadCastManagerAd localBroadCastManagerAd;


    public LocalBroadCastManagerAd(Context context) {

        // getInstance keeps its own process-wide manager built from the application context.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        brReciever = new BrReciever();

    }


    /*
     * Registers a receiver for the given action
     * */

    public void registeredReceiver(String intentFilterName , BroadcastReceiver brReciever) {


        // The receiver gets only intents whose action equals intentFilterName.
        this.localBroadcastManager.registerReceiver(brReciever, new IntentFilter(intentFilterName));
    }


    /*
     * GETTING THIS CLASS INSTANCE
     * */

    public static LocalBroadCastManagerAd getInst(Context context) {
        if (localBroadCastManagerAd == null)
            localBroadCastManagerAd = new LocalBroadCastManagerAd(context);

        return localBroadCastManagerAd;
    }

    public void sendBroadCast(String filterName, String dataToSend) {
        Intent dataIntent = new Intent(filterName);
        // The extra's key reuses the action name, so a receiver reads the payload with
        // getStringExtra on that action; for example, sendBroadCast("x", "y") delivers action x
        // carrying extra x = y.
        dataIntent.putExtra(filterName, dataToSend);
        localBroadcastManager.sendBroadcast(dataIntent);
    }

    public void pausueReceiver() {
    }

    /*
     * BROADCAST RECIEVER CLASS
     * */
    public class BrReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {

                intent.getExtras();

            }
        }
    }
}
