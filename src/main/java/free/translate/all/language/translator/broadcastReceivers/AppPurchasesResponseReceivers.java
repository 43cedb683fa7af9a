/*
 * A BroadcastReceiver that forwards each intent it receives, with its context, to a listener given
 * at construction. When the listener is null, broadcasts are dropped.
 */
package free.translate.all.language.translator.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppPurchasesResponseReceivers extends BroadcastReceiver {

    BrEventListner brEventListner;

    public AppPurchasesResponseReceivers(BrEventListner brEventListner) {
        this.brEventListner = brEventListner;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (brEventListner!=null) {
            brEventListner.onBrReceived(context,intent);
        }

    }



    /**
     * Callback the owner implements; it gets the same context and intent that onReceive got.
     */
    public interface BrEventListner{
        void onBrReceived(Context context, Intent intent);
    }
}
