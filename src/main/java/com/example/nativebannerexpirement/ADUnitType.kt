/*
 * Contract for ad placement settings, extending BannerADUnit with unit IDs, layout, priority and
 * naming.
 */
package com.example.nativebannerexpirement

interface ADUnitType:BannerADUnit {
    var adUnitIDAdMob:Int
    var adUnitIDFaceBook:Int?
    var mediaAspectRatio:Int
    var adChoicesPlacement:Int
    var priority:AdsPriority
    var adSetting:FacebookAd?
    var heading:String?
    var adName: AdName
    var position: Int
}
