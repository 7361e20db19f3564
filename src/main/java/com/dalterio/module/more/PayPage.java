package com.dalterio.module.more;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.floatmenu.BasePage;

/**
 * The account's pay page: the pay web page for the logged-in token, with a header.
 */
public class PayPage extends DisplayPage {

    public PayPage(BasePage host) {
        super(host);
        pageUrl = WebPageUrls.payPageUrl + "?access_token=" + SdkPrefs.getToken(host.getActivity());
        pageTitle = ResourceUtils.getString("rsdk_fw_pay", host.getActivity());
        withHeader = true;
    }
}
