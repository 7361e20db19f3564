/*
 * Builds a floating side menu dialog: a strip of four entries ("user", the first two configurable
 * items from ItemConfig.items, and "more") beside a content area that shows one panel at a time.
 * onCreateView inflates the layout once into static fields, populateSideItems fills the strip, and
 * switchPanel creates a panel per item id on first visit, caches it, and swaps its content view
 * into contentLayout. Item clicks use a 400 ms double-click check: a first click switches panels,
 * and a quick second click asks the current panel to reset to its start page. show rebinds notice
 * labels, back presses go first to currentPanel, and clearCache empties cached page stacks and
 * nulls the static views.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.image.ImageLoadCallback;
import com.dalterio.framework.image.ImageLoader;
import com.dalterio.framework.utils.DensityUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ScreenUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.floatwindow.bean.DisplayRequest;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.floatmenu.data.ClickFlags;
import com.dalterio.module.floatmenu.data.DialogFlags;
import com.dalterio.module.floatmenu.data.DisplayFlags;
import com.dalterio.module.floatmenu.data.GiftHolder;
import com.dalterio.module.floatmenu.data.ItemConfig;
import com.dalterio.module.floatmenu.data.LabelBinder;
import com.dalterio.module.track.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Side menu dialog whose views, panels and selectors live in static fields until clearCache()
 * resets them; a new instance resets them, since they are wired to the instance that built them.
 */
public class SideMenuDialog extends BaseDialog<SideMenuDialog> {
    /**
     * Non-null means the layout is already built, so onCreateView skips all building and returns
     * it as is.
     */
    private static View rootView;
    /**
     * Bundle keys written by switchPanel for the "one" and "two" panels. TYPE_KEY holds the type
     * passed in: WEB_TYPE from onWebItemClick, NORMAL_TYPE from the setting and verify handlers.
     */
    public static final String TYPE_KEY = "type";
    public static final String USER_TYPE = "user";
    public static final String NORMAL_TYPE = "normal";
    public static final String WEB_TYPE = "web";
    public static final String MORE_TYPE = "more";
    public static final String ITEM_NAME_KEY = "float_item_name";
    public static final String SHOW_NAME_KEY = "float_show_name";
    public static final String TARGET_URL_KEY = "float_target_url";

    /**
     * Panel whose content view sits in contentLayout. Back presses and activity results go to it.
     * It is null after clearCache until switchPanel runs again.
     */
    public static BasePage currentPanel;
    /**
     * Item ids double as panelCache keys and switch labels. "one" maps to MenuWindow and "two" to
     * FloatPage, and the click handlers compare against these same literal values.
     */
    public static final String USER_ITEM_ID = "user";
    public static final String ONE_ITEM_ID = "one";
    public static final String TWO_ITEM_ID = "two";
    public static final String MORE_ITEM_ID = "more";

    /**
     * One panel per item id, created lazily in switchPanel; clearCache empties each panel's page
     * stack and then sets this back to null.
     */
    private static HashMap<String, BasePage> panelCache;
    /**
     * Milliseconds. A click on the same item group within this window after the last switching
     * click takes the reset branch. Example: a click at t=1000 switches and records 1000; a click
     * at 1300 (300 ≤ 400) resets; a click at 1500 switches again, because the reset branch does
     * not update the timestamp.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 400;
    private static final boolean ANIMATE_ENABLED = true;

    // 私有界面变量
    private static ImageView avatarView;
    // 容器
    private static LinearLayout scrollContainer, sideLayout;
    private static RelativeLayout contentLayout;
    // 控件
    private static ImageButton shrinkButton;
    // 文本
    private TextView myNameView, moreNameView;
    // 列表项
    private static ArrayList<View> itemViews;
    /**
     * panelWidth is 77% of the screen width in portrait and 43% otherwise. For example, 1080 px in
     * portrait gives (int) 831.6 = 831.
     */
    private static int screenWidth;
    private static int panelWidth;


    /**
     * Per-instance timestamps of the last switching click. lastWebClick is shared by
     * onWebItemClick, onSettingItemClick and onVerifyItemClick, so clicking "one" and then "two"
     * within 400 ms takes the reset branch for "two" instead of switching.
     */
    private long lastUserClick, lastMoreClick, lastWebClick, lastSettingClick;
    // 管理选择图标状态
    private static ArrayList<MoreItemSelector> iconHolders;
    //管理各个文本项
    private  HashMap<String, TextView> itemTextViews = new HashMap<>();
    /**
     * The constructor casts the context, so any context that is not an Activity throws
     * ClassCastException.
     */
    private Activity activity;

    public SideMenuDialog(Context context) {
        super(context, false, "fw");
        // Window flags are cleared before the static state is reset.
        clearWindowFlags();
        activity = (Activity) context;
        // Starting with no static views or panels makes the first onCreateView call build
        // everything for this instance.
        clearCache();
    }

    @Override
    public void dismiss() {
        // Every dismiss path, including the shrink button, a tap on scrollContainer, and back,
        // logs "close_button_index" after the dialog closes.
        super.dismiss();
        EventTracker.logEvent(activity, "close_button_index");
    }

    @Override
    public void onBackPressed() {
        // The current panel gets the first chance to consume back, for example to pop its own
        // page; only when it returns false does the dialog close. currentPanel is non-null once
        // onCreateView has switched to the user panel.
        if (!currentPanel.handleBackPressed()) {
            dismiss();
        }
    }

    @Override
    public View onCreateView() {
        // The layout is built only once for this instance and kept in the static rootView. Width,
        // items and panels stay as first built until clearCache() sets rootView back to null.
        if (rootView == null) {
            // Drops any leftover panels and views before rebuilding, so no panel from an earlier
            // layout stays cached or current.
            clearCache();

            screenWidth = ScreenUtils.getScreenWidth(activity);
            rootView = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_fw_main_layout", mContext), null);
            scrollContainer = rootView.findViewById(ResourceUtils.getViewId("rsdk_fw_ml_container_rl", activity));
            sideLayout = rootView.findViewById(ResourceUtils.getViewId("rsdk_fw_ml_side_ll", activity));
            contentLayout = rootView.findViewById(ResourceUtils.getViewId("rsdk_fw_ml_content_rl", activity));
            shrinkButton = rootView.findViewById(ResourceUtils.getViewId("rsdk_fw_ml_shrink_ibtn", activity));

            // Orientation is read once at build time. The width is not recomputed on rotation
            // unless clearCache forces a rebuild.
            int ori = activity.getResources().getConfiguration().orientation;

            if (ori == Configuration.ORIENTATION_PORTRAIT) {
                panelWidth = (int) (screenWidth * 0.77);
            } else {
                panelWidth = (int) (screenWidth * 0.43);
            }
            // The panel area takes the computed width; sideLayout keeps its width from the layout
            // resource.
            contentLayout.getLayoutParams().width = panelWidth;
            // Setting a listener makes the view clickable, so taps on the side strip or panel area
            // are consumed there and do not reach a parent's click listener.
            sideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            shrinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // A tap on the container outside the strip and panel closes the dialog.
            scrollContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // The strip must be filled before the first switchPanel call, because that call and
            // the click handlers rely on iconHolders and itemViews existing.
            populateSideItems();

            // Opens the user panel by default, which also logs "account_index". This gives
            // currentPanel a value for onBackPressed and show.
            switchPanel(USER_ITEM_ID, USER_TYPE, null);
        }

        return rootView;
    }

    @Override
    public void show() {
        // ItemConfig.items must hold at least two entries, or get(1) throws
        // IndexOutOfBoundsException.
        super.show();
        // Labels are rebound on every show because the notice flags can change while the dialog is
        // hidden. ItemConfig.items must hold at least two entries.
        updateItemLabel(USER_ITEM_ID, USER_TYPE, null);
        updateItemLabel(ONE_ITEM_ID, WEB_TYPE, ItemConfig.items.get(0));
        updateItemLabel(TWO_ITEM_ID, WEB_TYPE, ItemConfig.items.get(1));
        updateItemLabel(MORE_ITEM_ID, MORE_TYPE, null);

        // Only applies when the "more" panel is current and its stack holds exactly one page. The
        // panel's pages are reset, and its content view is requested again without the return
        // value being used here.
        if(currentPanel instanceof PageWindow && currentPanel.getPageStack().size()==1 ){
            ((PageWindow)currentPanel).resetPages();
            currentPanel.getContentView();
        }
    }

    /**
     * 创建侧边栏的各个按钮项
     */
    private void buildDefaultItems() {
        // New lists on each build. Every selector goes into iconHolders, so setIconsSelected can
        // clear all highlights before one is selected.
        itemViews = new ArrayList<View>();
        iconHolders = new ArrayList<MoreItemSelector>();

        // 创建“我的”列表项
        LayoutInflater inflater = LayoutInflater.from(activity);
        View userItemView = inflater.inflate(ResourceUtils.getLayoutId("rsdk_fw_side_out_item_layout", activity), null);
        avatarView = userItemView.findViewById(ResourceUtils.getViewId("rsdk_fw_soi_icon_img", activity));
        myNameView = userItemView.findViewById(ResourceUtils.getViewId("rsdk_fw_soi_name_tv", activity));
        // The label takes its look from AccountHolder.hasNotice() through LabelBinder, using the
        // "rsdk_fw_my" string resource.
        LabelBinder.bindResLabel(AccountHolder.hasNotice(), myNameView, "rsdk_fw_my");

        // 设置尺寸
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
        // The avatar is a 35 dp square. At density 3.0 that is 105 px per side.
        layoutParams.width = DensityUtils.dip2px(activity, 35);
        layoutParams.height = DensityUtils.dip2px(activity, 35);
        avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // LoginState.showNormalIcon chooses between the plain and the selected account drawable.
        // The user item has no selector in iconHolders, so later clicks never change its icon.
        if(LoginState.showNormalIcon) {
            avatarView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_account_icon", activity));
        }else {
            avatarView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_account_icon_selected", activity));
        }

        // 为“我的”添加点击监听
        userItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all selectors leaves no item highlighted while the user panel is shown.
                setIconsSelected(false);
                // 短时间内再次点击则交给当前页面处理
                long currTimestamp = System.currentTimeMillis();

                // Example: the first click records the time and switches panels; a second click
                // within 400 ms calls resetToMain on the user panel instead.
                if (currTimestamp - lastUserClick > DOUBLE_CLICK_INTERVAL) {
                    lastUserClick = currTimestamp;

                    switchPanel(USER_ITEM_ID, USER_TYPE, null);

                } else {
                    if (currentPanel instanceof UserPage) {
                        ((UserPage) currentPanel).resetToMain();
                    }
                }
            }
        });
        // Items are added in strip order: user, one, two, more.
        itemViews.add(userItemView);

        // 创建前两个列表项
        itemViews.add(createItemView(ONE_ITEM_ID, ItemConfig.items.get(0)));
        itemViews.add(createItemView(TWO_ITEM_ID, ItemConfig.items.get(1)));


        // 创建“更多”列表项
        View moreItemView = inflater.inflate(ResourceUtils.getLayoutId("rsdk_fw_side_out_item_layout", activity), null);
        final ImageView moreIconView = moreItemView.findViewById(ResourceUtils.getViewId("rsdk_fw_soi_icon_img", activity));
        moreNameView = moreItemView.findViewById(ResourceUtils.getViewId("rsdk_fw_soi_name_tv", activity));
        LabelBinder.bindResLabel(DialogFlags.hasNotice(), moreNameView, "rsdk_fw_more");
        moreIconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_more_icon", activity));

        // 为“更多”添加点击监听
        final MoreItemSelector moreSelector = new MoreItemSelector(activity, moreIconView, "rsdk_fw_more_icon_selected",
                "rsdk_fw_more_icon");
        // Registered after the two configurable items' selectors, so setIconsSelected reaches it
        // as well.
        iconHolders.add(moreSelector);
        moreItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIconsSelected(false);
                // Select comes after the global clear, so only "more" ends up highlighted.
                moreSelector.select();
                // 短时间内再次点击则交给当前页面处理
                long currTimestamp = System.currentTimeMillis();
                if (currTimestamp - lastMoreClick > DOUBLE_CLICK_INTERVAL) {
                    lastMoreClick = currTimestamp;

                    switchPanel(MORE_ITEM_ID, MORE_TYPE, null);
                } else {
                    // A quick second click returns the "more" panel to its start pages.
                    if (currentPanel instanceof PageWindow) {
                        ((PageWindow) currentPanel).resetPages();
                    }
                }
            }
        });
        itemViews.add(moreItemView);
    }

    /**
     * 创建并填充侧边弹出的按钮项
     */
    private void populateSideItems() {

        // 创建“我的”、前两个列表项和“更多”
        buildDefaultItems();

        // Spacer height in dp: 15 in landscape and 25 in portrait.
        int gap = 15;
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            gap = 25;
        }


        // 填充项到侧边界面
        for (int i = 0; i < itemViews.size(); i++) {
            if (i < itemViews.size()) {
                // A transparent spacer of gap dp goes before every item, including the first. Four
                // items give four spacers and no spacer after the last item.
                View divView = new View(activity);
                divView.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(activity, gap));
                sideLayout.addView(divView, layoutParams);
            }
            sideLayout.addView(itemViews.get(i));
        }
    }

    /**
     * 清除缓存的页面和控件
     */

    public static void clearCache() {

        // Each cached panel's page stack is emptied before the cache itself is dropped.
        if (panelCache != null) {
            for (Map.Entry<String, BasePage> entry : panelCache.entrySet()) {
                entry.getValue().getPageStack().clear();
            }
        }

        // Static views and sizes are nulled or zeroed so the next onCreateView rebuilds them. The
        // instance fields myNameView, moreNameView and itemTextViews are not touched here.
        panelCache = null;
        currentPanel = null;
        rootView = null;
        itemViews = null;
        iconHolders = null;
        avatarView = null;
        screenWidth = 0;
        panelWidth = 0;
        scrollContainer = null;
        sideLayout = null;
        contentLayout = null;
        shrinkButton = null;
    }

    /**
     * 清除所有透明值
     */
    private void clearWindowFlags() {
        // Both translucency bits are cleared in one call by OR-ing their masks. Nothing is cleared
        // when there is no window.
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * web 项点击，短时间内再次点击则交给当前页面处理
     */
    private void onWebItemClick(String id, DisplayRequest request) {
        // A first click switches to the item's panel with WEB_TYPE. A quick second click resets
        // the panel in place: "one" goes back to MenuWindow's web page and "two" to FloatPage's
        // float page.
        long currTimestamp = System.currentTimeMillis();
        if (currTimestamp - lastWebClick > DOUBLE_CLICK_INTERVAL) {
            lastWebClick = currTimestamp;
            // The type and request reach the panel only when the panel is first created. Later
            // switches reuse the cached panel.
            switchPanel(id, WEB_TYPE, request);
        } else {
            if ("one".equals(id)) {
                if (currentPanel instanceof MenuWindow) {
                    ((MenuWindow) currentPanel).resetToWebPage();
                }
            }

            if ("two".equals(id)) {
                if (currentPanel instanceof FloatPage) {
                    ((FloatPage) currentPanel).resetToFloat();
                }
            }
        }
    }

    /**
     * 动态玩加每个item的字眼
     */
    public void updateItemLabel(String id, String type, DisplayRequest request) {
        // "user" and "more" rebind from their notice flags. "one" and "two" need a request whose
        // itemName must not be null, because a string switch on null throws NullPointerException.
        // A null request leaves the label unchanged.
        switch (id) {
            case USER_ITEM_ID:
                LabelBinder.bindResLabel(AccountHolder.hasNotice(), myNameView, "rsdk_fw_my");
                break;
            case MORE_ITEM_ID:
                LabelBinder.bindResLabel(DialogFlags.hasNotice(), moreNameView, "rsdk_fw_more");
                break;
            case ONE_ITEM_ID:
            case TWO_ITEM_ID:
                if (request != null) {
                    // Only the gift, message and service items carry notice flags. Other names
                    // keep the text set in createItemView.
                    switch (request.itemName) {
                        case "gf_display":
                            // An empty or null showName falls back to the built-in string
                            // resource; otherwise the configured name is shown.
                            if(TextUtils.isEmpty(request.showName)){
                                LabelBinder.bindResLabel(GiftHolder.hasNotice(), itemTextViews.get("gf_display"), "rsdk_fw_git");

                            }else{
                                LabelBinder.bindTextLabel(GiftHolder.hasNotice(), itemTextViews.get("gf_display"), request.showName);

                            }
                            break;
                        case "msg_display":
                            if(TextUtils.isEmpty(request.showName)){
                                LabelBinder.bindResLabel(ClickFlags.hasNotice(), itemTextViews.get("msg_display"), "rsdk_fw_message");

                            }else{
                                LabelBinder.bindTextLabel(ClickFlags.hasNotice(), itemTextViews.get("msg_display"), request.showName);

                            }
                            break;
                        case "kf_display":
                            if(TextUtils.isEmpty(request.showName)){
                                LabelBinder.bindResLabel(DisplayFlags.hasNotice(), itemTextViews.get("kf_display"), "rsdk_fw_services");
                            }else{
                                LabelBinder.bindTextLabel(DisplayFlags.hasNotice(), itemTextViews.get("kf_display"), request.showName);
                            }
                            break;
                    }

                }


                break;
        }
    }

    /**
     * 设置项点击，短时间内再次点击则交给当前页面处理
     */
    private void onSettingItemClick(String id, DisplayRequest request) {
        // Same double-click window as the web items and the same shared lastWebClick timestamp,
        // but it switches with NORMAL_TYPE. On reset, "one" goes to MenuWindow's setting page and
        // "two" to FloatPage's setting page.
        long currTimestamp = System.currentTimeMillis();
        if (currTimestamp - lastWebClick > DOUBLE_CLICK_INTERVAL) {
            lastWebClick = currTimestamp;
            switchPanel(id, NORMAL_TYPE, request);
        } else {
            if ("one".equals(id)) {
                if (currentPanel instanceof MenuWindow) {
                    ((MenuWindow) currentPanel).resetToSettingPage();
                }
            }

            if ("two".equals(id)) {
                if (currentPanel instanceof FloatPage) {
                    ((FloatPage) currentPanel).resetToSetting();
                }
            }
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored while the dialog is hidden or before any panel exists.
        if (currentPanel == null || !isShowing()) {
            return;
        }
        // Only the top page of the current panel's stack receives the result.
        if (currentPanel.getPageStack() != null && currentPanel.getPageStack().peek() != null) {
            currentPanel.getPageStack().peek().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setIconsSelected(boolean selected) {
        // Applies the same state to every registered selector. Callers pass false first and then
        // select the clicked item, so at most one item is highlighted. iconHolders must already be
        // built by buildDefaultItems.
        for (int i = 0; i < iconHolders.size(); i++) {
            if (selected) {
                iconHolders.get(i).select();
            } else {
                iconHolders.get(i).unselect();
            }
        }
    }

    /**
     * 前两个标题栏及每个图标
     */
    private View createItemView(final String id, final DisplayRequest request) {

        // All items share one row layout; only the icon, selector drawables, label and click path
        // differ by request.itemName.
        View itemView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_side_out_item_layout", activity), null);
        ImageView imageView = itemView.findViewById(ResourceUtils.getViewId("rsdk_fw_soi_icon_img", activity));
        final TextView textView = itemView.findViewById(ResourceUtils.getViewId("rsdk_fw_soi_name_tv", activity));

        // request and its itemName must be non-null here. Unknown names fall to default, which
        // loads the icon from request.iconUrl.
        switch (request.itemName) {
            case "gf_display":
                imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_gif_icon", activity));
                // 设置选中状态改变器
                final MoreItemSelector gfSelector = new MoreItemSelector(activity, imageView,
                        "rsdk_fw_git_icon_selected", "rsdk_fw_gif_icon");
                iconHolders.add(gfSelector);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        gfSelector.select();
                        onWebItemClick(id, request);

                        // A click clears both gift notice flags and then rebinds the label, so
                        // GiftHolder.hasNotice() is read after the clear.
                        GiftHolder.showNotice = false;
                        DialogFlags.giftNotice = false;
                        if(TextUtils.isEmpty(request.showName)){
                            LabelBinder.bindResLabel(GiftHolder.hasNotice(), itemTextViews.get("gf_display"), "rsdk_fw_git");
                        }else{
                            LabelBinder.bindTextLabel(GiftHolder.hasNotice(), itemTextViews.get("gf_display"), request.showName);
                        }
                    }
                });

                // Only the dialog-level gift flag is cleared at build time. GiftHolder.showNotice
                // stays as it is, so the initial label still follows GiftHolder.hasNotice().
                DialogFlags.giftNotice = false;
                if(TextUtils.isEmpty(request.showName)){
                    LabelBinder.bindResLabel(GiftHolder.hasNotice(), textView, "rsdk_fw_git");
                }else{
                    LabelBinder.bindTextLabel(GiftHolder.hasNotice(), textView, request.showName);
                }

                // Registered under its item name so updateItemLabel and the click handler can find
                // this label later.
                itemTextViews.put("gf_display",textView);
                break;
            case "kf_display":
                imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_service_icon", activity));

                final MoreItemSelector kefuSelector = new MoreItemSelector(activity, imageView, "rsdk_fw_service_icon_selected", "rsdk_fw_service_icon");
                iconHolders.add(kefuSelector);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        kefuSelector.select();
                        onWebItemClick(id, request);

                        // Same pattern as the gift item, using DisplayFlags and
                        // DialogFlags.serviceNotice.
                        DisplayFlags.showNotice = false;
                        DialogFlags.serviceNotice = false;
                        if(TextUtils.isEmpty(request.showName)){
                            LabelBinder.bindResLabel(DisplayFlags.hasNotice(), itemTextViews.get("kf_display"), "rsdk_fw_services");
                        }else{
                            LabelBinder.bindTextLabel(DisplayFlags.hasNotice(), itemTextViews.get("kf_display"), request.showName);
                        }
                    }
                });

                DialogFlags.serviceNotice = false;
                if(TextUtils.isEmpty(request.showName)){
                    LabelBinder.bindResLabel(DisplayFlags.hasNotice(), textView, "rsdk_fw_services");
                }else{
                    LabelBinder.bindTextLabel(DisplayFlags.hasNotice(), textView, request.showName);
                }

                itemTextViews.put("kf_display",textView);
                break;
            // The forum item has no notice flag. Its label is plain text and it is not rebound on
            // click.
            case "lt_display":
                imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_forum_icon", activity));

                final MoreItemSelector ltSelector = new MoreItemSelector(activity, imageView, "rsdk_fw_forum_icon_selected", "rsdk_fw_forum_icon");
                iconHolders.add(ltSelector);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        ltSelector.select();
                        onWebItemClick(id, request);
                    }
                });

                if(TextUtils.isEmpty(request.showName)){
                    textView.setText(ResourceUtils.getString("rsdk_fw_form", activity));
                }else{
                    textView.setText(request.showName);
                }

                itemTextViews.put("lt_display",textView);
                break;
            case "id_display":
                imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_verify_icon", activity));
                final MoreItemSelector idSelector = new MoreItemSelector(activity, imageView, "rsdk_fw_verify_icon_selected", "rsdk_fw_verify_icon");
                iconHolders.add(idSelector);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        idSelector.select();
                        // The verify item switches with NORMAL_TYPE through onVerifyItemClick
                        // rather than the web path.
                        onVerifyItemClick(id, request);
                    }
                });

                if(TextUtils.isEmpty(request.showName)){
                    textView.setText(ResourceUtils.getString("rsdk_fw_real_name", activity));
                }else{
                    textView.setText(request.showName);
                }
                itemTextViews.put("id_display",textView);
                break;
            case "setting_display":
                imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_setting_icon", activity));
                final MoreItemSelector settingSelector = new MoreItemSelector(activity, imageView, "rsdk_fw_setting_icon_selected", "rsdk_fw_setting_icon");
                iconHolders.add(settingSelector);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        settingSelector.select();

                        // The setting item uses onSettingItemClick, which switches with
                        // NORMAL_TYPE and resets to the setting page on a quick second click.
                        onSettingItemClick(id, request);

                    }
                });

                if(TextUtils.isEmpty(request.showName)){
                    textView.setText(ResourceUtils.getString("rsdk_fw_setting", activity));
                }else{
                    textView.setText(request.showName);
                }

                itemTextViews.put("setting_display",textView);
                break;
            case "msg_display":
                imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_news_icon", activity));

                final MoreItemSelector msgSelector = new MoreItemSelector(activity, imageView, "rsdk_fw_news_icon_selected", "rsdk_fw_news_icon");
                iconHolders.add(msgSelector);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        msgSelector.select();
                        onWebItemClick(id, request);

                        // Same pattern as the gift item, using ClickFlags and
                        // DialogFlags.messageNotice.
                        ClickFlags.showNotice = false;
                        DialogFlags.messageNotice = false;
                        if (TextUtils.isEmpty(request.showName)) {
                            LabelBinder.bindResLabel(ClickFlags.hasNotice(), itemTextViews.get("msg_display"), "rsdk_fw_message");
                        } else {
                            LabelBinder.bindTextLabel(ClickFlags.hasNotice(), itemTextViews.get("msg_display"), request.showName);
                        }
                    }
                });

                DialogFlags.messageNotice = false;
                if (TextUtils.isEmpty(request.showName)) {
                    LabelBinder.bindResLabel(ClickFlags.hasNotice(), textView, "rsdk_fw_message");
                } else {
                    LabelBinder.bindTextLabel(ClickFlags.hasNotice(), textView, request.showName);
                }

                itemTextViews.put("msg_display", textView);
                break;
            default:
                // Extension items fall back to the "rsdk_fw_extends" string when showName is
                // empty.
                if(TextUtils.isEmpty(request.showName)){
                    textView.setText(ResourceUtils.getString("rsdk_fw_extends", activity));
                }else{
                    textView.setText(request.showName);
                }

                // The icon loads asynchronously from request.iconUrl. On failure the default
                // drawable is shown in its place.
                ImageLoader.getInstance(activity).loadImage(request.iconUrl, imageView, new ImageLoadCallback() {
                    @Override
                    public void onSuccess(ImageView view, Bitmap bitmap, String url) {
                        view.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailure(ImageView view, String error, String url) {
                        view.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_default_icon", activity));
                    }
                });

                // Unlike the built-in items, this selector gets the two icon URLs instead of
                // drawable resource names.
                final MoreItemSelector selector = new MoreItemSelector(activity, imageView, request.selectedIconUrl, request.iconUrl);
                iconHolders.add(selector);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIconsSelected(false);
                        selector.select();
                        onWebItemClick(id, request);
                    }
                });
                break;
        }


        return itemView;
    }

    /**
     * 实名认证项点击，短时间内再次点击则交给当前页面处理
     */
    private void onVerifyItemClick(String id, DisplayRequest request) {
        // Same shared lastWebClick window. A quick second click resets "one" to MenuWindow's id
        // page and "two" to FloatPage's id page.
        long currTimestamp = System.currentTimeMillis();
        if (currTimestamp - lastWebClick > DOUBLE_CLICK_INTERVAL) {
            lastWebClick = currTimestamp;
            switchPanel(id, NORMAL_TYPE, request);
        } else {
            if ("one".equals(id)) {
                if (currentPanel instanceof MenuWindow) {
                    ((MenuWindow) currentPanel).resetToIdPage();
                }
            }

            if ("two".equals(id)) {
                if (currentPanel instanceof FloatPage) {
                    ((FloatPage) currentPanel).resetToId();
                }
            }
        }
    }

    /**
     * 动态加载用户头像
     */
    public void onAvatarUrl(String url) {
        // Loads into the static avatarView built by buildDefaultItems. The callbacks check the
        // view for null before setting the bitmap or the default avatar.
        ImageLoader.getInstance(activity).loadImage(url, avatarView, new ImageLoadCallback() {
            @Override
            public void onSuccess(ImageView imageView, Bitmap bitmap, String url) {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(ImageView imageView, String error, String url) {
                if (imageView != null) {
                    imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_default_avatar", activity));
                }
            }
        });
    }

    /**
     * 修改布局并传入参数
     */

    public void switchPanel(String panelTag, String type, DisplayRequest request) {
        // 运营统计添加监听
        switch (panelTag) {
            // Logs a usage event per tag. For "one" and "two" the event depends on
            // request.itemName, so request must be non-null there. Names not listed log nothing.
            case USER_ITEM_ID:
                EventTracker.logEvent(activity, "account_index");
                break;
            case MORE_ITEM_ID:
                EventTracker.logEvent(activity, "more_index");
                break;
            case ONE_ITEM_ID:
            case TWO_ITEM_ID:
                switch (request.itemName) {
                    case "gf_display":
                        EventTracker.logEvent(activity, "code_index");
                        break;
                    case "kf_display":
                        EventTracker.logEvent(activity, "kefu_index");
                        break;
                    case "lt_display":
                        EventTracker.logEvent(activity, "bbs_index");
                        break;
                    case "id_display":
                        EventTracker.logEvent(activity, "id_index");
                        break;
                    case "setting_display":
                        EventTracker.logEvent(activity, "setting_index");
                        break;
                    case "msg_display":
                        EventTracker.logEvent(activity, "news_index");
                        break;
                    case "guess_display":
                        EventTracker.logEvent(activity, "guess_index");
                        break;
                    case "ext_01_display":
                        EventTracker.logEvent(activity, "ext_01_display");
                        break;
                    case "ext_02_display":
                        EventTracker.logEvent(activity, "ext_02_display");
                        break;

                }
                break;
        }

        // Created lazily because clearCache sets it to null.
        if (panelCache == null) {
            panelCache = new HashMap<String, BasePage>();
        }
        // 创建页面
        if (panelCache.get(panelTag) == null) {
            BasePage panel = null;

            switch (panelTag) {
                case USER_ITEM_ID:
                    panel = new UserPage(activity, this);
                    break;
                case MORE_ITEM_ID:
                    panel = new PageWindow(activity, this);
                    break;
                case ONE_ITEM_ID:
                    panel = new MenuWindow(activity, this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(TYPE_KEY, type);
                    bundle1.putString(ITEM_NAME_KEY, request.itemName);
                    bundle1.putString(SHOW_NAME_KEY, request.showName);
                    bundle1.putString(TARGET_URL_KEY, request.targetUrl);

                    MenuWindow.arguments = bundle1;
                    break;
                case TWO_ITEM_ID:
                    panel = new FloatPage(activity, this);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(TYPE_KEY, type);
                    bundle2.putString(ITEM_NAME_KEY, request.itemName);
                    bundle2.putString(SHOW_NAME_KEY, request.showName);
                    bundle2.putString(TARGET_URL_KEY, request.targetUrl);

                    FloatPage.args = bundle2;
                    break;
                // Unknown tags get a UserPage, cached under that tag.
                default:
                    panel = new UserPage(activity, this);
                    break;
            }

            panelCache.put(panelTag, panel);
        }

        currentPanel = panelCache.get(panelTag);

        // 添加到容器
        contentLayout.removeAllViews();
        ViewGroup.LayoutParams panelLayoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(currentPanel.getContentView(), panelLayoutParams);
    }

    /**
     * No extra setup before showing; all layout work happens in onCreateView.
     */
    @Override
    public void setUiBeforeShow() {

    }

}
