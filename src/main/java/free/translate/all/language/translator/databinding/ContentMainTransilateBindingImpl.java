/*
 * Binds the main translation screen's inflated views to the generated binding superclass. A static
 * table maps each view id to a slot in a 33-entry array, mapBindings fills that array from the
 * root, and the private constructor casts each slot to its widget type and hands it to the
 * superclass. The only data variable is a String set through setVariable or setApiResponse, and no
 * view reads it in this class. Dirty flags, guarded by the instance lock, record pending work:
 * invalidateAll sets them and schedules a rebind, and executeBindings only clears them.
 */
package free.translate.all.language.translator.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import free.translate.all.language.translator.R;

public class ContentMainTransilateBindingImpl extends ContentMainTransilateBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings resolves only the ids put in
     * sViewsWithIds below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot its view lands in. Slots run from 1 to 32, and slot 0
        // holds the root, so adding a view means taking the next free slot and raising the array
        // size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.etHolder, 3);
        sViewsWithIds.put(R.id.outPutContainer, 4);
        sViewsWithIds.put(R.id.etLanguage, 5);
        sViewsWithIds.put(R.id.edTextCount, 6);
        sViewsWithIds.put(R.id.closeIv, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.devices, 9);
        sViewsWithIds.put(R.id.camera, 10);
        sViewsWithIds.put(R.id.mic, 11);
        sViewsWithIds.put(R.id.speaker, 12);
        sViewsWithIds.put(R.id.detectedLanguage, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.ctrlHolder, 15);
        sViewsWithIds.put(R.id.from, 16);
        sViewsWithIds.put(R.id.spinnerfrom, 17);
        sViewsWithIds.put(R.id.switchautodetect, 18);
        sViewsWithIds.put(R.id.switchLanImg, 19);
        sViewsWithIds.put(R.id.to, 20);
        sViewsWithIds.put(R.id.spinnerLanguage, 21);
        sViewsWithIds.put(R.id.textView2, 22);
        sViewsWithIds.put(R.id.Translation, 23);
        sViewsWithIds.put(R.id.card, 24);
        sViewsWithIds.put(R.id.fullscreen, 25);
        sViewsWithIds.put(R.id.copy, 26);
        sViewsWithIds.put(R.id.speakerIv2, 27);
        sViewsWithIds.put(R.id.result, 28);
        sViewsWithIds.put(R.id.rc, 29);
        sViewsWithIds.put(R.id.scrollView, 30);
        sViewsWithIds.put(R.id.progressBarContainer, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
    }
    /**
     * The layout's root view, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContentMainTransilateBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            View root
    ) {
        // 33 is the 32 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ContentMainTransilateBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. The arguments follow the superclass constructor's parameter order, not
        // slot order, so the first one is slot 23 (R.id.Translation) and the second is slot 2
        // (R.id.button).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[23]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                , (android.widget.ProgressBar) bindings[32]
                , (android.widget.FrameLayout) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (androidx.core.widget.NestedScrollView) bindings[30]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.Spinner) bindings[21]
                , (android.widget.Spinner) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (androidx.appcompat.widget.SwitchCompat) bindings[18]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with the single bit 0x2, so hasPendingBindings
                // stays true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so scheduling never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the apiResponse variable
        if (1 == variableId) {
            // A non-String value throws ClassCastException here, while null passes the cast and is
            // stored.
            setApiResponse((java.lang.String) variable);
        }
        else {
            // Unknown ids are not an error; returning false lets the caller know the variable was
            // not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApiResponse(@Nullable java.lang.String ApiResponse) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mApiResponse = ApiResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done; no view is updated from the stored
            // variable.
            mDirtyFlags = 0;
        }
    }
}
