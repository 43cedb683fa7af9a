/*
 * Holds one immutable set of per-placement ad settings and a few app switches, each placement a
 * RemoteAdDetails built from a Boolean and, for all but Drawer_Native, an Int. Every parameter has
 * a default, so callers set only the values they have, and copy() changes single fields. The
 * Boolean switches all default to true and Translate_Button_Interval to 0.
 */
package free.translate.all.language.translator.util

import androidx.annotation.Keep
import free.translate.all.language.translator.model.RemoteAdDetails

@Keep
data class RemoteAdValues(

    val Language_List_Native: RemoteAdDetails = RemoteAdDetails(true, 0),
    val Exit_Interstitial_ID: RemoteAdDetails = RemoteAdDetails(true, 0),
    val Language_List_At_Start_Native: RemoteAdDetails = RemoteAdDetails(true, 0),
    val Translate_Rewarded: RemoteAdDetails = RemoteAdDetails(true, 0),

    val Show_Notification: Boolean = true,
    val Use_Free_API: Boolean = true,
    val Show_Subscription_At_Start: Boolean = true,

    val Translate_Button_Interval: Int = 0,

    val App_Open_Ad_Setting: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Exit_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Drawer_Native: RemoteAdDetails = RemoteAdDetails(true),

    val Splash_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Splash_Interstitial: RemoteAdDetails = RemoteAdDetails(true, 0),

    val Home_Native: RemoteAdDetails = RemoteAdDetails(true, 0),
    val Home_Native_Inside_Translation: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Translate_Button: RemoteAdDetails = RemoteAdDetails(true, 0),


    val Conv_Empty_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Conv_List_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Conv_Save: RemoteAdDetails = RemoteAdDetails(true, 1),

    val Saved_Conv_Empty_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Saved_Conv_List_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Saved_Conv_Click: RemoteAdDetails = RemoteAdDetails(true, 1),

    val History_Empty_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val History_List_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val History_Click: RemoteAdDetails = RemoteAdDetails(true, 1),

    val Favorite_Empty_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Favorite_List_Native: RemoteAdDetails = RemoteAdDetails(true, 1),
    val Favorite_Click: RemoteAdDetails = RemoteAdDetails(true, 1),

)
