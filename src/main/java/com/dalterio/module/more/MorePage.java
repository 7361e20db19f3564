/*
 * Shows the entries of ItemConfig.items as a grid of icon-and-label cells inside a floating window
 * page. createView inflates the layout and stores the title, back header and content container,
 * and populateItems uses those fields, so it depends on createView having run first. Each entry
 * gets a cell and a MoreItemSelector. Clicking a cell clears every selector, highlights its own,
 * and asks the PageWindow to open a "web", "id" or "setting" page. Cells are packed into rows of 4
 * outside portrait or 2 in portrait, with a transparent spacer above each row.
 */
package com.dalterio.module.more;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.image.ImageLoadCallback;
import com.dalterio.framework.image.ImageLoader;
import com.dalterio.framework.utils.DensityUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ScreenUtils;
import com.dalterio.module.floatwindow.bean.DisplayRequest;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.MoreItemSelector;
import com.dalterio.module.floatmenu.PageWindow;
import com.dalterio.module.floatmenu.data.DialogFlags;
import com.dalterio.module.floatmenu.data.GiftHolder;
import com.dalterio.module.floatmenu.data.ItemConfig;
import com.dalterio.module.floatmenu.data.LabelBinder;
import com.dalterio.module.floatwindow.view.base.Page;
import com.dalterio.module.track.EventTracker;

import java.util.ArrayList;

public class MorePage extends Page {

    /**
     * Set by createView from the inflated layout and used by populateItems.
     */
    private TextView titleView;
    private RelativeLayout headerBackLayout;
    private LinearLayout contentLayout;

    /**
     * Cell views in ItemConfig.items order, rebuilt on each populateItems call; a cell's row and
     * column come from its index here.
     */
    private ArrayList<View> itemViews;
    /**
     * Holds one selector per cell, since every branch of createItemView adds one, so
     * setItemsSelected reaches every cell.
     */
    private ArrayList<MoreItemSelector> itemSelectors;

    /**
     * Overwritten by each createItemView call, so after population it refers only to the last
     * cell's label.
     */
    private TextView itemNameView;


    /**
     * Hands the BasePage to the Page superclass, which supplies activity and window.
     */
    public MorePage(BasePage pageWindowMgr) {
        super(pageWindowMgr);
    }

    @Override
    protected void populateItems() {
        titleView.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_more", activity)));
        // The back header is hidden on this page.
        headerBackLayout.setVisibility(View.GONE);
        itemViews = new ArrayList<>();
        // This list must exist before the loop below, because createItemView appends to it while
        // building each cell.
        itemSelectors = new ArrayList<>();

        for (final DisplayRequest item : ItemConfig.items) {
            itemViews.add(createItemView(item));
        }

        // Clears rows from any earlier population so that repeated calls do not stack duplicate
        // rows.
        contentLayout.removeAllViews();

        if (itemViews != null && !itemViews.isEmpty()) {
            int rowSize = 0;
            int viewWidth = 0;
            int height = 0;
            // Any orientation other than portrait, including undefined, uses 4 cells per row and
            // 15dp spacers, and portrait uses 2 cells and 10dp.
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                rowSize = 4;
                height = 15;
            } else {
                rowSize = 2;
                height = 10;
            }

            int screenWidth = ScreenUtils.getScreenWidth(activity);
            // Cell width is a fixed share of the screen split evenly across a row. For example,
            // 1080px in portrait gives (int)(831.6)=831, and 831/2=415px. 2340px in landscape
            // gives (int)(1006.2)=1006, and 1006/4=251px.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewWidth = (int) (screenWidth * 0.77) / rowSize;
            } else {
                viewWidth = (int) (screenWidth * 0.43) / rowSize;
            }

            // Splits the cells into full rows and a remainder. For example, 7 cells with rowSize 2
            // give lastRowCount 1 and fullRowCount 3, so indices 0..5 fill three rows and index 6
            // goes last.
            int lastRowCount = itemViews.size() % rowSize;
            int fullRowCount = (itemViews.size() - lastRowCount) / rowSize;

            // Each full row is a spacer of the orientation's height followed by a match-parent
            // horizontal LinearLayout holding rowSize fixed-width, centered cells at index
            // i*rowSize+j.
            for (int i = 0; i < fullRowCount; i++) {
                View topItem = new View(activity);
                topItem.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout.LayoutParams topParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(activity, height));
                contentLayout.addView(topItem, topParam);

                LinearLayout ll = new LinearLayout(activity);
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                contentLayout.addView(ll, llParam);

                for (int j = 0; j < rowSize; j++) {
                    LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(viewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    itemParam.gravity = Gravity.CENTER;
                    ll.addView(itemViews.get(i * rowSize + j), itemParam);
                }
            }

            // A spacer and a final row are added even when lastRowCount is 0, in which case the
            // row holds no cells.
            View topItem = new View(activity);
            topItem.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout.LayoutParams topParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(activity, height));
            contentLayout.addView(topItem, topParam);

            LinearLayout ll = new LinearLayout(activity);
            // Unlike the full rows, this row wraps its content, so it is only as wide as its
            // remaining cells.
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(ll, llParam);
            for (int j = 0; j < lastRowCount; j++) {
                LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(viewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemParam.gravity = Gravity.CENTER;
                ll.addView(itemViews.get(fullRowCount * rowSize + j), itemParam);
            }

        }
    }

    @Override
    protected View createView() {
        // Inflating with a null parent means any layout_* attributes on the layout's root are not
        // applied.
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_more_layout", activity), null);

        titleView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_title_tv", activity));
        headerBackLayout = view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_back_rl", activity));
        contentLayout = view.findViewById(ResourceUtils.getViewId("rsdk_fw_more_content_ll", activity));

        return view;
    }

    /**
     * Applies select or unselect to every selector; within this class it is only called with
     * false, to clear highlights before one cell is selected.
     */
    private void setItemsSelected(boolean isSelected) {
        for (int i = 0; i < itemSelectors.size(); i++) {
            if (isSelected) {
                itemSelectors.get(i).select();
            } else {
                itemSelectors.get(i).unselect();
            }
        }
    }

    /**
     * Builds one cell by item.type, choosing its icon, selector images, label and click target.
     * Known types use bundled drawables, and any other type loads item.iconUrl remotely and falls
     * back to a default drawable if that load fails.
     */
    private View createItemView(final DisplayRequest item) {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_side_in_item_layout", activity), null);

        final ImageView iconView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_sii_icon_img", activity));
        itemNameView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_sii_name_tv", activity));
        final MoreItemSelector selector;

        // item.type must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.type) {
            case "gf_display":
                iconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_gif_icon", activity));
                selector = new MoreItemSelector(activity, iconView, "rsdk_fw_git_icon_selected", "rsdk_fw_gif_icon");
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        // Both notice flags are cleared before navigating. The label below
                        // received the flag's value when the cell was built, so this cell's label
                        // is not rebound here.
                        DialogFlags.giftNotice = false;
                        GiftHolder.showNotice = false;
                        navigate("web", item);
                    }
                });
                // With no title, a bundled string is used; either way, the binder receives the
                // gift notice flag to decide the label's marker.
                if (TextUtils.isEmpty(item.title)) {
                    LabelBinder.bindResLabel(DialogFlags.giftNotice, itemNameView, "rsdk_fw_git");
                } else {
                    LabelBinder.bindTextLabel(DialogFlags.giftNotice, itemNameView, item.title);
                }
                break;
            case "kf_display":
                iconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_service_icon", activity));
                selector = new MoreItemSelector(activity, iconView, "rsdk_fw_service_icon_selected", "rsdk_fw_service_icon");
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        navigate("web", item);
                    }
                });
                if (TextUtils.isEmpty(item.title)) {
                    LabelBinder.bindResLabel(DialogFlags.serviceNotice, itemNameView, "rsdk_fw_services");
                } else {
                    LabelBinder.bindTextLabel(DialogFlags.serviceNotice, itemNameView, item.title);
                }
                break;
            case "lt_display":
                iconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_forum_icon", activity));
                selector = new MoreItemSelector(activity, iconView, "rsdk_fw_forum_icon_selected", "rsdk_fw_forum_icon");
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        navigate("web", item);
                    }
                });
                if (TextUtils.isEmpty(item.title)) {
                    // This passes a string resource id, so TextView's int overload looks up the
                    // text rather than showing the number.
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_form", activity));
                } else {
                    itemNameView.setText(item.title);
                }
                break;
            case "id_display":
                iconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_verify_icon", activity));
                selector = new MoreItemSelector(activity, iconView, "rsdk_fw_verify_icon_selected", "rsdk_fw_verify_icon");
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        // The id page is opened without a request, unlike the web entries, which
                        // pass their DisplayRequest.
                        navigate("id", null);
                    }
                });
                if (TextUtils.isEmpty(item.title)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_real_name", activity));
                } else {
                    itemNameView.setText(item.title);
                }
                break;
            case "setting_display":
                iconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_setting_icon", activity));
                selector = new MoreItemSelector(activity, iconView, "rsdk_fw_setting_icon_selected", "rsdk_fw_setting_icon");
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        // Records the settings event before the settings page opens.
                        EventTracker.recordEvent(activity, "more_set_index");
                        navigate("setting", null);
                    }
                });
                if (TextUtils.isEmpty(item.title)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_setting", activity));
                } else {
                    itemNameView.setText(item.title);
                }
                break;
            case "msg_display":
                iconView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_news_icon", activity));
                selector = new MoreItemSelector(activity, iconView, "rsdk_fw_news_icon_selected", "rsdk_fw_news_icon");
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        navigate("web", item);
                    }
                });
                if (TextUtils.isEmpty(item.title)) {
                    LabelBinder.bindResLabel(DialogFlags.messageNotice, itemNameView, "rsdk_fw_message");
                } else {
                    LabelBinder.bindTextLabel(DialogFlags.messageNotice, itemNameView, item.title);
                }
                break;
            default:
                if (TextUtils.isEmpty(item.title)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_extends", activity));
                } else {
                    itemNameView.setText(item.title);
                }

                // Loads the remote icon asynchronously, so the cell is returned before the image
                // arrives; a failed load shows the bundled default icon.
                ImageLoader.getInstance(activity).loadImage(item.iconUrl, iconView, new ImageLoadCallback() {
                    @Override
                    public void onSuccess(ImageView imageView, Bitmap bitmap, String requestUrl) {
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailure(ImageView imageView, String errorMsg, String requestUrl) {
                        imageView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_default_icon", activity));
                    }
                });

                // Unlike the bundled types, this selector gets the item's selectedIcon and iconUrl
                // values instead of drawable resource names.
                selector = new MoreItemSelector(activity, iconView, item.selectedIcon, item.iconUrl);
                itemSelectors.add(selector);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemsSelected(false);
                        selector.select();
                        navigate("web", item);
                    }
                });
                break;
        }

        return view;
    }


    /**
     * Routes a page change through the hosting window; window must be a PageWindow, or the cast
     * throws ClassCastException.
     */
    private void navigate(String page, DisplayRequest request) {
        ((PageWindow) window).openPage(page, request);
    }
}
