package com.dalterio.module.floatwindow.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One float menu item or page request. The pages read it under several names, so every alias is
 * filled with the same value: itemName = key = type, showName = title, targetUrl = url,
 * selectedIconUrl = selectedIcon.
 */
public class DisplayRequest {
    public String itemName;
    public String key;
    public String type;
    public String showName;
    public String title;
    public String targetUrl;
    public String url;
    public String iconUrl;
    public String selectedIconUrl;
    public String selectedIcon;

    public DisplayRequest(String key, String name, String url) {
        this.itemName = this.key = this.type = key;
        this.showName = this.title = name;
        this.targetUrl = this.url = url;
    }

    /**
     * An item of the login reply's "float_items" array:
     * {"item_name", "show_name", "target_url", "icon_url", "selected_icon_url"}.
     */
    public static DisplayRequest fromJson(JSONObject json) {
        DisplayRequest request = new DisplayRequest(json.optString("item_name"),
                json.optString("show_name"), json.optString("target_url"));
        request.iconUrl = json.optString("icon_url");
        request.selectedIconUrl = request.selectedIcon = json.optString("selected_icon_url");
        return request;
    }

    /**
     * The items in reply order; a null array gives an empty list.
     */
    public static List<DisplayRequest> fromJsonArray(JSONArray array) {
        List<DisplayRequest> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                items.add(fromJson(json));
            }
        }
        return items;
    }
}
