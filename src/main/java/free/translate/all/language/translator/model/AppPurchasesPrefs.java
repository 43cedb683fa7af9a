/*
 * Keeps a purchased product id and a transaction-details string in the app's private
 * SharedPreferences file, named by the app_name resource. Getters return an empty string when
 * nothing is stored. Each setter writes synchronously with commit, through the single editor
 * created in the constructor.
 */
package free.translate.all.language.translator.model;

import android.content.Context;
import android.content.SharedPreferences;

import free.translate.all.language.translator.R;

public class AppPurchasesPrefs {


    private final String productId="productIdOfpurchesItem";
    private final String TransactionDetails="TransactionDetailsOfItem";
    SharedPreferences pref ;
    SharedPreferences.Editor editor ;

    public AppPurchasesPrefs(Context context)
    {
        pref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();
    }
    public String getItemDetail() {
        return pref.getString(TransactionDetails,"");
    }
    public String getProductId() {
        return pref.getString(productId,"");
    }




    public  void setItemDetails(String ServerTime) {
        editor.putString(TransactionDetails, ServerTime).commit();
    }
    public  void setProductId(String id) {
        editor.putString(productId, id).commit();
    }




}
