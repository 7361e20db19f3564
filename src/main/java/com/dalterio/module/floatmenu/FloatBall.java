/*
 * Adds a 48dp icon to the activity's decor view, reports taps to a BallListener and swaps the icon
 * while a panel is pending. On its first showIfNeeded it sends one GET to the push message URL
 * with the saved access token. The reply sets the shared notice flags of the menu data classes and
 * this class's static panel flags, and then the icon is refreshed. The static flags outlive any
 * one instance and are read by other classes.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.DensityUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.floatmenu.data.ClickFlags;
import com.dalterio.module.floatmenu.data.DialogFlags;
import com.dalterio.module.floatmenu.data.DisplayFlags;
import com.dalterio.module.floatmenu.data.GiftHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The ball over the game's window: a tappable icon on the left edge, a third of the way down.
 * After login it asks the push message service for news: the items with news get a notice mark,
 * and a pending page marks the ball and opens on the next tap (see FloatManager).
 */
public class FloatBall {

    /**
     * Receives each tap on the ball.
     */
    public interface BallListener {
        void onBallClick();
    }

    /**
     * Static state shared by every instance and written by the tips reply: panelPending is true
     * when any of the three panel flags is set.
     */
    public static boolean panelPending = false;
    public static boolean serviceFlag = false;
    public static boolean forumFlag = false;
    public static boolean msgFlag = false;
    public static boolean useAltPanel = false;

    /**
     * Orientation recorded at the last show().
     */
    public int savedOrientation;
    private Activity activity;
    private BallListener listener;
    private ImageView ballView;
    /**
     * Keeps the tips request to one per instance.
     */
    private boolean tipsRequested = false;

    public FloatBall(Activity activity, BallListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        // The view is made once and reused across hide() and show().
        if (ballView == null) {
            ballView = new ImageView(activity);
            ballView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon refreshes after the listener, so any change the listener makes to
                    // panelPending shows at once.
                    listener.onBallClick();
                    updateIcon();
                }
            });
        }
        // Adding only while detached avoids adding a view that already has a parent, which Android
        // rejects with an exception.
        if (ballView.getParent() == null) {
            int size = DensityUtils.dip2px(activity, 48);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.TOP);
            // The top margin is a third of the screen height; for a height of 1920 px the ball
            // sits 640 px down.
            params.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 3;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(ballView, params);
        }
        updateIcon();
        ballView.setVisibility(View.VISIBLE);
        // Read on every show, so it follows the latest configuration.
        savedOrientation = activity.getResources().getConfiguration().orientation;
    }

    /**
     * Shows the ball if it isn't visible, then sends the tips request at most once.
     */
    public void showIfNeeded() {
        if (!isShowing()) {
            show();
        }
        // The flag is set before the request, so an error reply is not retried from here.
        if (!tipsRequested) {
            tipsRequested = true;
            requestTips();
        }
    }

    /**
     * All three checks are needed: a view may exist without being attached, or be attached but
     * hidden.
     */
    public boolean isShowing() {
        return ballView != null && ballView.getParent() != null && ballView.getVisibility() == View.VISIBLE;
    }

    /**
     * Detaches the view but keeps it, so a later show() reattaches the same one.
     */
    public void hide() {
        if (ballView != null && ballView.getParent() != null) {
            ((ViewGroup) ballView.getParent()).removeView(ballView);
        }
    }

    /**
     * Detaches the view and drops the references to it and to the activity.
     */
    public void destroy() {
        hide();
        ballView = null;
        activity = null;
    }

    /**
     * Picks the notice icon while a panel is pending, otherwise the plain icon.
     */
    private void updateIcon() {
        if (ballView != null) {
            ballView.setImageResource(ResourceUtils.getDrawableId(
                    panelPending ? "rsdk_fw_ball_notice" : "rsdk_fw_ball", activity));
        }
    }

    /**
     * Reply data: {"service", "gift", "news"}: 1 marks that item; "panel" ("service", "gift" or
     * "news"): the page the next tap opens, the service page as live chat when "live_chat" is 1.
     */
    private void requestTips() {
        HashMap<String, String> params = new HashMap<>();
        // The token comes from SdkPrefs, and addCommonParams adds the shared request parameters.
        params.put("access_token", SdkPrefs.getToken(activity));
        HttpRequests.get(ServerUrls.pushMessageUrl, LocaleUrlResolver.addCommonParams(activity, params), new JsonHttpCallback() {
            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                JSONObject tips = new JSONObject(response.body);
                // A chained assignment gives a menu item's mark and its "more" mark the same
                // value; a missing key reads as 0, which clears both.
                DisplayFlags.showNotice = DialogFlags.serviceNotice = tips.optInt("service") == 1;
                GiftHolder.showNotice = DialogFlags.giftNotice = tips.optInt("gift") == 1;
                ClickFlags.showNotice = DialogFlags.messageNotice = tips.optInt("news") == 1;
                // optString gives "" for a missing key, so none of the three flags matches and no
                // panel is pending.
                String panel = tips.optString("panel");
                serviceFlag = "service".equals(panel);
                forumFlag = "gift".equals(panel);
                msgFlag = "news".equals(panel);
                useAltPanel = tips.optInt("live_chat") == 1;
                // For example, "panel": "gift" sets forumFlag and panelPending, and the ball
                // switches to the notice icon.
                panelPending = serviceFlag || forumFlag || msgFlag;
                updateIcon();
            }

            // Errors are ignored, so every flag keeps its previous value.
            @Override
            public void handleError(int code, String message) {
            }
        });
    }
}
