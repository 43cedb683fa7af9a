// Stand-in for the older anjlab In-App Billing library's TransactionDetails (no member is read by the app).
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
