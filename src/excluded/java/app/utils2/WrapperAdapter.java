/*
 * Adapts one stored object to many unrelated callback and helper interfaces: video and audio
 * renderer events, ad SDK listeners, billing results, window-inset handling, content-info access,
 * image format support and ID3 tag peeking. Each instance holds a single target and a kind code
 * set once by a constructor, and every method casts target to the type it expects. Only
 * onApplyWindowInsets and toString branch on kind; the other methods assume the constructor stored
 * the matching type. Calling a method whose expected type differs from the stored target throws
 * ClassCastException, so callers must pair each instance with the methods meant for its target.
 */
package app.utils2;

import activityresult.ActivityResultData;
import activityresult.ResultCallback;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import animation.RevealAnimation;

import app.net.BillingFlowParamsBuilder;
import app.net.SharedWrapper;

import audio.AudioErrorTask;
import audio.CodecAudioRenderer;

import billing.ProrationParams;

import buffers.SizedBuffer;

import cache.BoundedCache;

import capabilities.Capabilities;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.out.RewardInfo;
import com.unity3d.ironsourceads.InitListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.P_2;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

import config.ConfigSource;

import coordinator.ChildLayoutParams;

import database.AppDatabase2;

import decoder.DecoderFactory;

import extractor.PeekableInput;

import factory.ValueFactory;

import id3.FramePredicate;
import id3.TagDecoder;

import java.io.EOFException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

import matching.NumberPattern;

import mediacommon.MimeTypeUtil;
import mediacommon.TagMetadata;
import mediacommon.TrackFormat;

import mediautil.MediaUtils;
import mediautil.ParsableBytes;
import mediautil.Platform;

import nativead.NativeAdHolder;

import products.QueryProduct;

import proration.ProrationConfig;
import proration.ProrationResult;

import render.RenderCallback;

import video.FrameListener;
import video.VideoEventTask;
import video.VideoRenderer;

import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsControllerImpl;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.TagRegistry;
import viewcompat.WindowInsetsWrapper;

import widget.ItemClickHelper;

public final class WrapperAdapter implements InsetsListener, P_2, RenderCallback, MediaViewListener, DecoderFactory,
        ResultCallback, FrameListener, InitListener, RewardItem, ValueFactory, ContentInfoWrapper,
        BiddingTokenCallback {
    // Selects which of the wrapped behaviours this instance provides.
    public final int kind;
    // The wrapped object; its type depends on kind.
    public Object target;

    /**
     * Only records kind and leaves target null, so the boolean is not read; a target must be set
     * before any method that casts it is called.
     */
    public WrapperAdapter(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Kind 27 is used on both branches, but the target type differs: SDK 30 and above get an
     * InsetsControllerImpl bound to the view, older levels get a SharedWrapper built from the
     * view.
     */
    public WrapperAdapter(View view) {
        this.kind = 27;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(view);
            controllerImpl.view = view;
            this.target = controllerImpl;
        } else {
            this.target = new SharedWrapper(view);
        }
    }

    /**
     * Keeps the wrapper's product list as target so getFirstProductId can read element 0 from it.
     */
    public WrapperAdapter(SharedWrapper wrapper) {
        this.kind = 12;
        this.target = (zzai) wrapper.productList;
    }

    public WrapperAdapter(Context context) {
        this.kind = 28;
        BillingFlowParamsBuilder builder = new BillingFlowParamsBuilder(context, 9);
        this.target = builder;
    }

    /**
     * The DatabaseObserver built here is not stored in any field of this object.
     */
    public WrapperAdapter(AppDatabase2 database) {
        this.kind = 0;
        this.target = database;
        new DatabaseObserver(database, 3);
    }

    /**
     * Posts the first-frame event with a timestamp read now, before queuing, so the event carries
     * the render time rather than the handler's run time.
     */
    @Override
    public final void onFirstFrameRendered() {
        VideoRenderer renderer = (VideoRenderer) this.target;
        // The output surface must be set by this point; the check runs before the surface is
        // captured for the event.
        MediaUtils.checkNotNull(renderer.outputSurface);
        Surface surface = renderer.outputSurface;
        VideoEventDispatcher dispatcher = renderer.eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new VideoEventTask(dispatcher, surface, elapsedRealtime, 0));
        }
        // Set whether or not a handler exists, so the flag reflects rendering even when no event
        // is delivered.
        renderer.firstFrameRendered = true;
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final void onResult(Object obj) {
        // Extracts the billing response code from the returned intent, forwards it with the extras
        // to the activity's receiver, logs unexpected outcomes, then always finishes the activity.
        ActivityResultData result = (ActivityResultData) obj;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        activity.getClass();
        Intent data = result.data;
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.f;
        if (receiver != null) {
            // A null intent yields null extras rather than a failure, so the receiver still gets
            // the response code.
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.resultCode;
        // -1 is Activity.RESULT_OK; a log line is written unless both the activity result is OK
        // and the response code is 0, e.g. resultCode 0 with responseCode 0 is still logged.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    @Override
    public final Object create() {
        ProrationParams params;
        return new ProrationResult((ProrationConfig) (params = (ProrationParams) this.target).config, (ConfigSource) params.configSource);
    }

    /**
     * Returns true only when the whole sequence matches the regex: lookingAt checks a prefix match
     * first and matches then requires the full input, so "123abc" against "\d+" gives false. An
     * empty pattern returns false without compiling anything.
     */
    public final boolean matchesPattern(CharSequence charSequence, NumberPattern numberPattern) {
        String regex = numberPattern.pattern;
        int length = regex.length();
        boolean z = false;
        if (length == 0) {
            return false;
        }
        // The compiled pattern comes from the shared wrapper's cache, keyed by the regex string,
        // so repeated calls with the same pattern reuse one Pattern.
        Matcher matcher = ((SharedWrapper) this.target).getCachedPattern(regex).matcher(charSequence);
        if (matcher.lookingAt()) {
            z = matcher.matches();
        }
        return z;
    }

    @Override
    public final int getAmount() {
        int intValue;
        try {
            intValue = Integer.parseInt(((RewardInfo) this.target).getRewardAmount());
        } catch (Exception e) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e);
            intValue = 0;
        }
        return intValue;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final String getType() {
        return ((RewardInfo) this.target).getRewardName();
    }

    /**
     * Logs the sink error right away, then posts it to the renderer's event handler only if one
     * exists; with no handler the error is just logged.
     */
    public final void onAudioSinkError(Exception exc) {
        MediaUtils.logError("MediaCodecAudioRenderer", "Audio sink error", exc);
        CodecAudioRenderer renderer = (CodecAudioRenderer) this.target;
        BillingFlowParamsBuilder dispatcher = renderer.eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioErrorTask(dispatcher, exc, 1));
        }
    }

    /**
     * Cancels any running hide first so it cannot finish after the show starts; the show runs only
     * from INVISIBLE, so a VISIBLE or GONE view is left as is.
     */
    public final void reveal() {
        RevealAnimation animation = (RevealAnimation) this.target;
        animation.hideAnimator.cancel();
        View view = animation.view;
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            animation.prepare();
            animation.showAnimator.start();
        }
    }

    /**
     * Records one dropped frame and zero of the other counter on each call.
     */
    @Override
    public final void onFrameDropped() {
        ((VideoRenderer) this.target).updateDroppedCounters(0, 1);
    }

    /**
     * The interstitial callbacks below forward to the listener obtained through k only when it is
     * non-null, so events arriving before a listener is attached are dropped.
     */
    @Override
    public final void onAdClicked(BaseAd baseAd) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter);
        }
    }

    @Override
    public final void onAdEnd(BaseAd baseAd) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter);
        }
    }

    /**
     * Converts the SDK error to an AdError, logs it, then reports the load failure to the listener
     * if one exists.
     */
    @Override
    public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, adError);
        }
    }

    /**
     * A playback failure is only logged; no listener is notified.
     */
    @Override
    public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final void onAdImpression(BaseAd baseAd) {
    }

    @Override
    public final void onAdLeftApplication(BaseAd baseAd) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter);
        }
    }

    /**
     * onAdStart is reported as onAdOpened and onAdEnd as onAdClosed on the listener.
     */
    @Override
    public final void onAdLoaded(BaseAd baseAd) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter);
        }
    }

    @Override
    public final void onAdStart(BaseAd baseAd) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter);
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kind 1 treats target as a CoordinatorLayout; every other kind treats it as an
        // ItemClickHelper. Both branches return the insets unchanged.
        switch (this.kind) {
            case 1:
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                // Work is skipped when the stored insets equal the new ones, avoiding a relayout
                // on repeated identical dispatches.
                if (!Objects.equals(layout.p, insets)) {
                    layout.p = insets;
                    boolean z = insets.getTopInset() > 0;
                    layout.q = z;
                    // Drawing is turned off only when there is no top inset and no background,
                    // e.g. top inset 0 with a background still draws.
                    layout.setWillNotDraw(!z && layout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        int i = 0;
                        // Walks the children in order and stops at the first one that fits system
                        // windows, has a behavior, and finds the insets consumed; otherwise it
                        // runs to childCount.
                        while (true) {
                            if (i >= childCount) {
                                break;
                            }
                            View childAt = layout.getChildAt(i);
                            WeakHashMap tags = TagRegistry.tags;
                            if (childAt.getFitsSystemWindows()
                                    && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                            i++;
                        }
                    }
                    // The layout is requested again whenever the insets changed, even if they were
                    // already consumed.
                    layout.requestLayout();
                }
                return insets;
            default:
                ItemClickHelper helper = (ItemClickHelper) this.target;
                // Only bottom, left and right insets are copied; the top inset is not stored
                // before applyInsets runs.
                helper.bottomInset = insets.getBottomInset();
                helper.leftInset = insets.getLeftInset();
                helper.rightInset = insets.getRightInset();
                helper.applyInsets();
                return insets;
        }
    }

    @Override
    public final void onBiddingTokenCollected(String str) {
        ((SignalCallbacks) this.target).onSuccess(str);
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        MediationNativeAdCallback callback;
        NativeAdHolder holder = (NativeAdHolder) this.target;
        if ((callback = holder.adCallback) != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onInitFailed(IronSourceError ironSourceError) {
        ((InitializationCompleteCallback) this.target).onInitializationFailed(ironSourceError.getErrorMessage());
    }

    /**
     * The static flag is set before the callback is notified, so code reacting to the success
     * already sees initialization as done.
     */
    @Override
    public final void onInitSuccess() {
        IronSourceMediationAdapter.b.set(true);
        ((InitializationCompleteCallback) this.target).onInitializationSucceeded();
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    /**
     * Peeks each consecutive ID3 header at the current peek position and decodes only the first
     * tag; later tags are skipped. The input's peek position is then reset and advanced past every
     * tag found, so the caller's next peek starts after them. Returns null when no tag is at the
     * start.
     */
    public final TagMetadata parseId3Tag(PeekableInput input, FramePredicate predicate) {
        // Uses the wrapped buffer as scratch space for 10-byte headers; the int constructor gives
        // kind 18 a 10-byte buffer for this.
        ParsableBytes scratch = (ParsableBytes) this.target;
        TagMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // Lets the EOFException handler below compile.
                if (false) {
                    throw (EOFException) null;
                }
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                // Running out of input while peeking a header ends the scan normally, keeping any
                // tag already decoded.
                break;
            }
            scratch.setPosition(0);
            // 4801587 is "ID3" read as a 24-bit big-endian value.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the three bytes after the magic so the next read is the synchsafe size.
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            // The size excludes the 10-byte header, so a size of 1000 gives a tag length of 1010.
            int tagLength = tagSize + 10;
            if (metadata == null) {
                byte[] tagBytes = new byte[tagLength];
                // The header is copied in front of the body so the decoder sees the complete tag
                // of tagLength bytes.
                System.arraycopy(scratch.data, 0, tagBytes, 0, 10);
                input.peekFully(tagBytes, 10, tagSize, false);
                metadata = new TagDecoder(predicate).decode(tagLength, tagBytes);
            } else {
                input.advancePeekPosition(tagSize, false);
            }
            // Two back-to-back tags of sizes 1000 and 500 give 1010 + 510 = 1520 bytes to skip
            // once scanning ends.
            peekedBytes += tagLength;
        }
        // Resetting to zero before advancing makes the final peek position exactly the total tag
        // length, whatever the loop left behind.
        input.peekPosition = 0;
        input.advancePeekPosition(peekedBytes, false);
        return metadata;
    }

    // Reports which image MIME types the platform decoder handles on this SDK level.
    public final int getFormatSupport(TrackFormat format) {
        // A missing or non-image MIME type skips the switch and returns the all-zero capabilities.
        String str = format.sampleMimeType;
        if (str != null && MimeTypeUtil.isImage(str)) {
            String str2 = format.sampleMimeType;
            str2.getClass();
            // Types not in the switch, and gated types on too low an SDK level, fall through to
            // create(1, ...); e.g. "image/avif" on SDK 33 breaks out and returns create(1, 0, 0,
            // 0).
            switch (str2) {
                case "image/avif":
                    if (Platform.sdkInt >= 34) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (Platform.sdkInt >= 26) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case "image/bmp":
                case "image/jpeg":
                case "image/png":
                case "image/webp":
                    // These four types return create(4, ...) on every SDK level with no version
                    // check.
                    return Capabilities.create(4, 0, 0, 0);
                default:
                    break;
            }
            return Capabilities.create(1, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    public final String getFirstProductId() {
        // Reads the product at index 0 of the list stored by the SharedWrapper constructor.
        return ((QueryProduct) ((zzai) this.target).get(0)).getProductId();
    }

    @Override
    public final String toString() {
        // Only kind 26 prints the wrapped ContentInfo; all other kinds fall back to the default
        // Object text.
        switch (this.kind) {
            case 26:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public WrapperAdapter(ContentInfo contentInfo) {
        this.kind = 26;
        // getClass fails fast on a null argument before anything is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public WrapperAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds the controller wrapper with no view and attaches the given controller instead, unlike
     * the View constructor.
     */
    public WrapperAdapter(WindowInsetsController windowInsetsController) {
        this.kind = 27;
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(null);
        controllerImpl.controller = windowInsetsController;
        this.target = controllerImpl;
    }

    /**
     * Allocates a fresh target chosen by kind: kinds 9, 11 and 18 get their own sized objects, and
     * any other kind gets a 24-sized SizedBuffer.
     */
    public WrapperAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = new SharedWrapper(100);
                return;
            case 11:
                this.target = new BoundedCache(15);
                return;
            case 18:
                this.target = new ParsableBytes(10);
                return;
            default:
                this.target = new SizedBuffer(24);
                return;
        }
    }
}
