/*
 * Countdown timer used by both the splash screen and the ads consent flow, with its behaviour
 * chosen by type. For the splash case, finishing navigates onward only while the fragment is
 * resumed. It clears that flag and sets timerFinished first. For consent, each tick records the
 * remaining milliseconds and logs them in whole seconds. Finishing clears the global pending flag,
 * then calls the consent callback if one is set.
 */
package app.launch;

import android.os.CountDownTimer;
import android.util.Log;

import app.consent.ConsentHolder;
import app.consent.ConsentTimer;
import kotlin.jvm.functions.Function0;

import com.syneza.statussaver.ui.fragments.auth.SplashFragment;

/**
 * Countdown with a one-second tick. owner must be a SplashFragment for type 0 and a ConsentTimer
 * for any other type, or the casts fail.
 */
public final class SplashCountdownTimer extends CountDownTimer {

    // 0: splash screen timer, otherwise ads consent timer
    public final int type;

    public final Object owner;

    public SplashCountdownTimer(Object obj, long j, int i) {
        // j is the total duration in milliseconds and each tick comes one second apart, e.g. 5000
        // gives ticks near 5000, 4000, 3000.
        super(j, 1000L);
        this.type = i;
        this.owner = obj;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.type) {
            case 0:
                SplashFragment splashFragment = (SplashFragment) this.owner;
                // Clearing isResumed before navigating means a second finish cannot navigate
                // again. Finishing while the fragment is not resumed does nothing.
                if (splashFragment.isResumed) {
                    splashFragment.isResumed = false;
                    splashFragment.timerFinished = true;
                    splashFragment.navigateToNextScreen();
                    return;
                }
                return;
            default:
                ConsentTimer consentManager = (ConsentTimer) this.owner;
                consentManager.getClass();
                // The flag is cleared before the callback runs, so the callback already sees
                // consent as no longer pending.
                ConsentHolder.consentPending = false;
                Log.e("AdsConsent", "onConsentProcessed");
                Function0 function0 = consentManager.onConsentProcessed;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                // Splash ticks change no state; only onFinish acts for type 0.
                int i = SplashFragment.INITIAL_STATE;
                SplashFragment splashFragment = (SplashFragment) this.owner;
                break;
            default:
                ConsentTimer consentManager = (ConsentTimer) this.owner;
                consentManager.timeRemaining = j;
                consentManager.getClass();
                // Integer division drops the remainder, e.g. 4500 ms is logged as 4 seconds.
                Log.e("AdsConsent", "Time remaining: " + (j / 1000) + " seconds");
                return;
        }
    }
}
