package com.dalterio.module.floatmenu.data;

import com.dalterio.module.floatwindow.bean.DisplayRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The float menu items of the last login reply. The side bar shows the first two, "more" shows
 * them all.
 */
public class ItemConfig {
    public static List<DisplayRequest> items = new ArrayList<>();

    public static void save(List<DisplayRequest> list) {
        items = list == null ? new ArrayList<DisplayRequest>() : list;
    }
}
