/*
 * Shows a top-anchored banner with the logged-in account that slides in, stays briefly, slides out
 * and dismisses itself. The enter animation starts on window attach. Its end schedules
 * playExitAnimation on the main thread, and the exit animation's end calls dismiss. When autoLogin
 * is set, a switch button is shown that dismisses at once. The dismiss listener tells
 * DismissCallback whether that button caused the close. The dialog cannot be cancelled, so those
 * two paths are the only ones that close it.
 */
package com.dalterio.module.login;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.utils.DisplayUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.framework.view.dialog.SlideEnter.SlideTopEnter;
import com.dalterio.framework.view.dialog.SlideExit.SlideTopExit;
import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;
import com.dalterio.module.track.EventTracker;

public class WelcomeDialog extends BaseDialog<WelcomeDialog> {

    public interface DismissCallback {
        /**
         * manual is true only when the switch button was tapped; after the timed exit animation it
         * is false.
         */
        void onWelcomeDismissed(boolean manual);
    }

    private DismissCallback dismissCallback;
    private View rootView;
    private ImageView logoView;
    private TextView messageView;
    private ImageView switchView;
    private boolean autoLogin = false;
    /**
     * Written by the switch button's click handler and read by the dismiss listener, so it must be
     * set before dismiss() runs.
     */
    private boolean switchClicked = false;
    private String account;
    /**
     * Bound to the main looper so the delayed exit animation runs on the UI thread even though it
     * is posted from an animator callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both slides last 500 ms. With autoLogin the banner is on screen for about 500 + 1500 + 500 =
     * 2500 ms; without it, about 2000 ms.
     */
    private BaseAnimatorSet enterAnimator = new SlideTopEnter().duration(500);
    private BaseAnimatorSet exitAnimator = new SlideTopExit().duration(500);

    public WelcomeDialog(Context mContext, boolean autoLogin, String account, DismissCallback dismissCallback) {
        super(mContext, true);
        this.autoLogin = autoLogin;
        this.account = account;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hold time before the exit starts is chosen once the enter slide finishes: 1500 ms
        // with autoLogin, 1000 ms otherwise.
        enterAnimator.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (autoLogin) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playExitAnimation();
                        }
                    }, 1500);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playExitAnimation();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).playOn(rootView);
    }

    @Override
    public View onCreateView() {
        // rootView is both the content and the target of both animations, so it must exist before
        // the window is attached.
        rootView = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_user_welcome_layout", mContext), null);
        logoView = (ImageView) rootView.findViewById(ResourceUtils.getId("rsdk_user_wl_logo", mContext));
        messageView = (TextView) rootView.findViewById(ResourceUtils.getId("rsdk_user_wl_user_msg", mContext));
        switchView = (ImageView) rootView.findViewById(ResourceUtils.getId("rsdk_user_wl_user_switch", mContext));
        getWindow().setGravity(Gravity.TOP);
        // With cancel and outside touch disabled, back presses and taps outside cannot close the
        // banner.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Fires for every dismissal, timed or manual, and reports the switchClicked flag as it
        // stands at that moment.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.onWelcomeDismissed(switchClicked);
                }
            }
        });
        return rootView;
    }

    @Override
    public void setUiBeforeShow() {
        // The dialog takes 45% of the screen width on tablets and 85% elsewhere.
        if (DisplayUtils.isTablet(mContext)) {
            widthScale(0.45f);
        } else {
            widthScale(0.85f);
        }
        if (autoLogin) {
            switchView.setVisibility(View.VISIBLE);
        } else {
            switchView.setVisibility(View.GONE);
        }
        // Only an account that passes isValidPhone and is exactly 11 characters long is shown
        // masked with the phone icon. A 10-character number, for example, is shown unmasked with
        // the person icon.
        if (SdkUtils.isValidPhone(account) && account.length() == 11) {
            messageView.setText(SdkUtils.maskPhone(account));
            logoView.setImageResource(ResourceUtils.getDrawableId("rsdk_user_red_phone", mContext));
        } else {
            messageView.setText(account);
            logoView.setImageResource(ResourceUtils.getDrawableId("rsdk_user_red_people", mContext));
        }
        // The flag is set before dismiss() so the callback sees true. The listener is attached in
        // every case but reachable only when the button is visible.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent(mContext, "autologin_button_new");
                switchClicked = true;
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The display event is sent after super.show(), so it is logged only once the show call
        // has returned.
        EventTracker.trackEvent(mContext, "autologin_new_index");
    }

    public void playExitAnimation() {
        // Dismisses only when the slide-out ends, so the dismiss callback runs after the banner
        // has left the screen.
        exitAnimator.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).playOn(rootView);
    }

}
