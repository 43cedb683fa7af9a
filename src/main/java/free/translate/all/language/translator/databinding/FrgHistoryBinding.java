/*
 * Binds the views of the frg_history layout to typed fields so callers reach them without repeated
 * lookups. inflate builds the view tree from R.layout.frg_history, optionally adds it to a parent,
 * and then hands the root to bind. bind finds every required child by id and wraps the
 * shimmerNative child in its own ShimmerFullNativeAdBinding. Only when every child is present does
 * it call the private constructor. The resulting object holds no other state, and getRoot returns
 * the ConstraintLayout the whole tree hangs from.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

/**
 * Every field is final and assigned once by the private constructor, so an instance stays tied to
 * the single view tree it was bound from. Binding a different tree needs a new call to bind or
 * inflate.
 */
public final class FrgHistoryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the passed view to
     * ConstraintLayout, so the layout's root must be that type or bind fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adFavFrame;

    @NonNull
    public final FrameLayout adHistoryFrame;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final FrameLayout adSavedChats;

    @NonNull
    public final ConstraintLayout bnCl;

    @NonNull
    public final AppCompatButton btnAdCallToAction;

    @NonNull
    public final CardView cvNativeAd;

    @NonNull
    public final FrameLayout fbNativeAdContainer;

    @NonNull
    public final CircleImageView ivAdIcon;

    @NonNull
    public final LinearLayout llAdTitle;

    @NonNull
    public final NativeAdView nativeAdview;

    @NonNull
    public final NativeBannerView nativeBannerSaveChat;

    @NonNull
    public final RelativeLayout noRecordContainer;

    @NonNull
    public final ImageView noRecordImg;

    @NonNull
    public final RecyclerView rc;

    /**
     * Holds a nested binding rather than a view: bind looks up the shimmerNative child and binds
     * its subtree with ShimmerFullNativeAdBinding.bind, so the inner views are reached through
     * this object.
     */
    @NonNull
    public final ShimmerFullNativeAdBinding shimmerNative;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvAdBody;

    @NonNull
    public final TextView tvAdLabel;

    @NonNull
    public final TextView tvAdTitle;

    /**
     * Private so instances only come from bind, which has already checked every argument for null;
     * it stores references and does no lookups of its own.
     */
    private FrgHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFavFrame,
            @NonNull FrameLayout adHistoryFrame, @NonNull MediaView adMedia,
            @NonNull FrameLayout adSavedChats, @NonNull ConstraintLayout bnCl,
            @NonNull AppCompatButton btnAdCallToAction, @NonNull CardView cvNativeAd,
            @NonNull FrameLayout fbNativeAdContainer, @NonNull CircleImageView ivAdIcon,
            @NonNull LinearLayout llAdTitle, @NonNull NativeAdView nativeAdview,
            @NonNull NativeBannerView nativeBannerSaveChat, @NonNull RelativeLayout noRecordContainer,
            @NonNull ImageView noRecordImg, @NonNull RecyclerView rc,
            @NonNull ShimmerFullNativeAdBinding shimmerNative, @NonNull TextView textView4,
            @NonNull TextView tvAdBody, @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle) {
        this.rootView = rootView;
        this.adFavFrame = adFavFrame;
        this.adHistoryFrame = adHistoryFrame;
        this.adMedia = adMedia;
        this.adSavedChats = adSavedChats;
        this.bnCl = bnCl;
        this.btnAdCallToAction = btnAdCallToAction;
        this.cvNativeAd = cvNativeAd;
        this.fbNativeAdContainer = fbNativeAdContainer;
        this.ivAdIcon = ivAdIcon;
        this.llAdTitle = llAdTitle;
        this.nativeAdview = nativeAdview;
        this.nativeBannerSaveChat = nativeBannerSaveChat;
        this.noRecordContainer = noRecordContainer;
        this.noRecordImg = noRecordImg;
        this.rc = rc;
        this.shimmerNative = shimmerNative;
        this.textView4 = textView4;
        this.tvAdBody = tvAdBody;
        this.tvAdLabel = tvAdLabel;
        this.tvAdTitle = tvAdTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards, while a non-null
        // parent is still used for LayoutParams. With attachToParent true the parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.frg_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws when the root may already sit in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FrgHistoryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id, which is reported below.
        int id;
        // The only normal exit from this labelled block is the return at its end. Any break skips
        // that return and falls through to the throw, so reaching the code after the block always
        // means a lookup failed, with id holding that lookup's id.
        missingId: {
            id = R.id.adFavFrame;
            // findChildViewById searches below rootView and returns null when the id is absent.
            // The generic return is cast to the variable's type, so a view of a different class
            // under that id fails with ClassCastException, not with the missing-view error.
            FrameLayout adFavFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFavFrame == null) {
                break missingId;
            }

            id = R.id.adHistoryFrame;
            FrameLayout adHistoryFrame = ViewBindings.findChildViewById(rootView, id);
            if (adHistoryFrame == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.adSavedChats;
            FrameLayout adSavedChats = ViewBindings.findChildViewById(rootView, id);
            if (adSavedChats == null) {
                break missingId;
            }

            id = R.id.bn_cl;
            ConstraintLayout bnCl = ViewBindings.findChildViewById(rootView, id);
            if (bnCl == null) {
                break missingId;
            }

            id = R.id.btnAdCallToAction;
            AppCompatButton btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAdCallToAction == null) {
                break missingId;
            }

            id = R.id.cvNativeAd;
            CardView cvNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (cvNativeAd == null) {
                break missingId;
            }

            id = R.id.fbNativeAdContainer;
            FrameLayout fbNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (fbNativeAdContainer == null) {
                break missingId;
            }

            id = R.id.ivAdIcon;
            CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAdIcon == null) {
                break missingId;
            }

            id = R.id.llAdTitle;
            LinearLayout llAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (llAdTitle == null) {
                break missingId;
            }

            id = R.id.nativeAdview;
            NativeAdView nativeAdview = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdview == null) {
                break missingId;
            }

            id = R.id.nativeBannerSaveChat;
            NativeBannerView nativeBannerSaveChat = ViewBindings.findChildViewById(rootView, id);
            if (nativeBannerSaveChat == null) {
                break missingId;
            }

            id = R.id.noRecordContainer;
            RelativeLayout noRecordContainer = ViewBindings.findChildViewById(rootView, id);
            if (noRecordContainer == null) {
                break missingId;
            }

            id = R.id.noRecordImg;
            ImageView noRecordImg = ViewBindings.findChildViewById(rootView, id);
            if (noRecordImg == null) {
                break missingId;
            }

            id = R.id.rc;
            RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            id = R.id.shimmerNative;
            // Fetched as a plain View because it is the root of an included layout, whose own
            // children are bound on the next step.
            View shimmerNative = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNative == null) {
                break missingId;
            }
            // Binding the nested layout here, in the middle of the sequence, means its lookups run
            // before textView4 and the ad text views are checked.
            ShimmerFullNativeAdBinding binding_shimmerNative = ShimmerFullNativeAdBinding.bind(shimmerNative);

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tvAdBody;
            TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
            if (tvAdBody == null) {
                break missingId;
            }

            id = R.id.tvAdLabel;
            TextView tvAdLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAdLabel == null) {
                break missingId;
            }

            id = R.id.tvAdTitle;
            TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTitle == null) {
                break missingId;
            }

            // The constructor takes its views by position. Reordering either this list or the
            // parameter list would silently swap views of the same type, such as the four
            // FrameLayouts, with no error at bind time.
            return new FrgHistoryBinding((ConstraintLayout) rootView, adFavFrame, adHistoryFrame,
                    adMedia, adSavedChats, bnCl, btnAdCallToAction, cvNativeAd, fbNativeAdContainer,
                    ivAdIcon, llAdTitle, nativeAdview, nativeBannerSaveChat, noRecordContainer,
                    noRecordImg, rc, binding_shimmerNative, textView4, tvAdBody, tvAdLabel,
                    tvAdTitle);
        }
        // getResourceName turns the numeric id into a full resource name, for example
        // free.translate.all.language.translator:id/rc if rc was missing, so the message names the
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as a NullPointerException, which means bind never returns null; it either
        // yields a complete binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
