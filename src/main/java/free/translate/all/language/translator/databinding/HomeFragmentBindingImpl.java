/*
 * Supplies the concrete binding for home_fragment. A static table gives each view with an id a
 * slot number, mapBindings walks the root and fills a 39-slot array, and the private constructor
 * passes those slots, cast to their types, up to HomeFragmentBinding. A single dirty-flag word
 * records whether bindings are pending. invalidateAll sets that word and requests a rebind, and
 * executeBindings clears it without writing anything to the views. The apiResponse variable is
 * accepted through setVariable or setApiResponse and is only stored.
 */
package free.translate.all.language.translator.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import free.translate.all.language.translator.R;

@SuppressLint("RestrictedApi")
public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    /**
     * No IncludedLayouts table is given, so the two spinner includes are mapped by id like plain
     * views, and their bindings are created in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to a slot index. Slots 0 and 1 are absent because they hold the two bound
        // RelativeLayouts, so indices 2 to 38 here plus those two fill the 39 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerfrom, 2);
        sViewsWithIds.put(R.id.spinnerLanguage, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.trnsBtnContainer, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.etHolder, 8);
        sViewsWithIds.put(R.id.outPutContainer, 9);
        sViewsWithIds.put(R.id.scrollView2, 10);
        sViewsWithIds.put(R.id.etLanguage, 11);
        sViewsWithIds.put(R.id.edTextCount, 12);
        sViewsWithIds.put(R.id.closeIv, 13);
        sViewsWithIds.put(R.id.tabs, 14);
        sViewsWithIds.put(R.id.devices, 15);
        sViewsWithIds.put(R.id.camera, 16);
        sViewsWithIds.put(R.id.mic, 17);
        sViewsWithIds.put(R.id.speaker, 18);
        sViewsWithIds.put(R.id.detectedLanguage, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.ctrlHolder, 21);
        sViewsWithIds.put(R.id.from, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.switchautodetect, 24);
        sViewsWithIds.put(R.id.to, 25);
        sViewsWithIds.put(R.id.switchLanImg, 26);
        sViewsWithIds.put(R.id.textView2, 27);
        sViewsWithIds.put(R.id.tvLabelLanguagesToTrans, 28);
        sViewsWithIds.put(R.id.card, 29);
        sViewsWithIds.put(R.id.translationContainer, 30);
        sViewsWithIds.put(R.id.result, 31);
        sViewsWithIds.put(R.id.rlTranslationBottom, 32);
        sViewsWithIds.put(R.id.fullscreen, 33);
        sViewsWithIds.put(R.id.copy, 34);
        sViewsWithIds.put(R.id.speakerIv2, 35);
        sViewsWithIds.put(R.id.yandexTv, 36);
        sViewsWithIds.put(R.id.rc, 37);
        sViewsWithIds.put(R.id.progressBar2, 38);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slots 0 and 1 have no public field and are used only in the constructor, where their tags
     * are cleared.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count. mapBindings leaves a slot null when its view is not in the tree,
        // and the constructor casts such slots without a check except for the two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, matching onFieldChange, which tracks nothing.
        // For example, R.id.button is slot 6 in sViewsWithIds, so bindings[6] is cast to Button
        // and lands in the field button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[35]
            , bindings[3] != null ? SpinnerLayoutToBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? SpinnerLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            );
        // Tags are cleared once mapping is done, freeing them for other use; setRootTag then
        // records this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing, which discards the all-ones
                // start value. Any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as invalidateAll and executeBindings, so their
        // updates are seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell the variable is not part of this
        // layout. For id 1 the cast throws ClassCastException if a non-String is passed.
        boolean variableSet = true;
        // 1 is the id of the apiResponse variable
        if (1 == variableId) {
            setApiResponse((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApiResponse(@Nullable java.lang.String ApiResponse) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings writes nothing, so views never change because of this call.
        this.mApiResponse = ApiResponse;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the constructor registered zero observable fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
