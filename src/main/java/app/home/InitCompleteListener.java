/*
 * Adapts a Kotlin Function0 to the Google Mobile Ads OnInitializationCompleteListener. The
 * InitializationStatus argument is never read.
 */
package app.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action once ad initialization completes.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int type;
    public final Function0 action;

    public InitCompleteListener(Function0 function0,int i) {
        this.type=i;
        this.action = function0;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Both branches make the same single call, so the value of type does not change what
        // happens.
        switch (this.type){
            case 0:{
                this.action.invoke();
                break;
            }
            default:{
                this.action.invoke();
            }
        }
    }
}
