// Stand-in for the anjlab In-App Billing library's PurchaseInfo (no member is read by the app).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
