// Stand-in for Yandex Mobile Ads SizeConstraint.
package com.yandex.mobile.ads.nativeads.template;

public class SizeConstraint {
    public enum SizeConstraintType { FIXED, FIXED_BY_ORIENTATION, PREFERRED_RATIO }

    public SizeConstraint(SizeConstraintType type, float value) {}
}
