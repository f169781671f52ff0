/*
 * Handles three settings-area clicks chosen by an id fixed at construction. From the main screen
 * it opens an email composer through a chooser for feedback and records an analytics event. From
 * the billing or policy screen it simply finishes that activity. The stored target is cast to the
 * activity each id expects, so pairing an id with another screen throws ClassCastException; ids
 * without a case do nothing.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.billing.BillingActivity;
import com.torvalia.wallpaper.setting.PolicyActivity;
import com.melrenia.rtb.ad.view.base.BaseBannerView;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.support.EventTracker;

public final class SupportClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Holds any KeyEvent.Callback so activities of different types fit one field; each case casts
     * it.
     */
    public final KeyEvent.Callback target;

    public SupportClickListener(KeyEvent.Callback callback, int actionId) {
        this.actionId = actionId;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                MainActivityB activity = (MainActivityB) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses; the empty subject and body leave both blank.
                intent.setData(Uri.parse("mailto:feedback@support.example?subject=&body="));
                // The chooser title is a literal rather than a resource, so it is not translated.
                startActivitySafely(activity, Intent.createChooser(intent, "Send feedback"));
                EventTracker.trackEvent("left_menu_support_click");
                return;
            }
            case 1: {
                Activity activity = (BillingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                Activity activity = (PolicyActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }

            default:
                return;
        }
    }

    // Logs the call for SafeDK and skips a null intent.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
