/*
 * Shows a non-cancellable dialog that loads a user-protocol web page into an embedded web view and
 * waits for the user to confirm. The title and URL come either from a JSON config string or, for
 * the URL, from a default built with channel and app ids. onCreateView inflates the views by
 * resource name, then setUiBeforeShow attaches the web view, loads the page, sizes the dialog and
 * wires the buttons. A JavaScript bridge lets the page open further links in a separate web
 * activity, using the openAsLink flag set during setup.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.framework.webview.SdkWebBridge;
import com.dalterio.framework.webview.SdkWebViewHolder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProtocolDialog extends BaseDialog<UserProtocolDialog> {

    /**
     * Fractions passed to widthScale, chosen by the screen orientation when the UI is set up.
     */
    private static final float LANDSCAPE_WIDTH_SCALE = 0.55f;
    private static final float PORTRAIT_WIDTH_SCALE  = 0.85f;

    private String title = "";
    private String protocolUrl = "";

    private TextView titleView;
    private RelativeLayout webContainer;
    private TextView disagreeView;
    private TextView confirmView;

    private ConfirmListener confirmListener;
    private static final String BRIDGE_NAME = "RaStarWeb";
    /**
     * Read by the bridge when a link opens; it chooses whether the "web_type_link" extra is sent.
     */
    private boolean openAsLink = false;

    public UserProtocolDialog(Context context) {
        super(context, true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId("rsdk_dialog_user_protocol", mContext), null);
        titleView = (TextView) view.findViewById(getViewId("rsdk_user_protocol_title", mContext));
        webContainer = (RelativeLayout) view.findViewById(getViewId("rsdk_user_web_protocol_content", mContext));
        disagreeView = (TextView) view.findViewById(getViewId("rsdk_user_protocol_tv_disagree", mContext));
        confirmView = (TextView) view.findViewById(getViewId("rsdk_user_protocol_tv_confirm", mContext));

        // With both cancel paths off, the confirm button is the only way this code dismisses the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // A new web view is added each time this runs, so calling it twice would stack two views
        // in the container.
        SdkWebViewHolder webViewHolder = new SdkWebViewHolder(mContext,false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        webContainer.addView(webViewHolder.getHolderView(), layoutParams);
        webViewHolder.setWebJSObj(BRIDGE_NAME, new ProtocolWebBridge(mContext));
        // An empty URL, whether from the one-argument constructor or a failed parse, falls back to
        // the default page built from stored channel and app ids.
        if(TextUtils.isEmpty(protocolUrl)){
            HashMap<String, String> params = new HashMap<>();
            params.put("cch_id", SdkPrefs.getChannelId(mContext));
            params.put("app_id", SdkPrefs.getAppId(mContext));
            params.put("papp_id","0");
            params.put("type","6");
            params.put("item", "0");
            params.put("os", "1");

            protocolUrl = LocaleUrlResolver.buildUrl("https://tsource.example/protocol", params);
        }
        webViewHolder.loadUrl(protocolUrl);
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthScale(LANDSCAPE_WIDTH_SCALE);
        } else {
            widthScale(PORTRAIT_WIDTH_SCALE);
        }
        // Without a configured title, the layout's own text is kept.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagreeing only shows a tip; the dialog stays open.
                ToastUtils.showShort(UserProtocolDialog.this.mContext,mContext.getResources().getString(getStringId("rsdk_common_user_protocol_dialog_tips",mContext)));
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; confirming with none set still dismisses.
                if(confirmListener!=null){
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });

        // This replaces any value given to setOpenAsLink before the dialog was shown.
        if (SdkPrefs.isOfficialSdk(mContext)) {
            setOpenAsLink(false);
        } else {
            setOpenAsLink(true);
        }

    }


    public UserProtocolDialog (Context context, String configInfo){
        super(context,false);
        parseConfig(configInfo);
    }
    /**
     * Expects an object with a "data" object holding "title" and "agreement_dialog_web_page". On a
     * JSONException the stack trace is printed, and a title read before the failure is kept. For
     * example, if "title" parses but the URL key is absent, protocolUrl stays empty and the
     * default URL is used.
     */
    private void parseConfig(String dataStr){
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                JSONObject jsonObject = new JSONObject(dataStr);
                JSONObject dataJson = jsonObject.getJSONObject("data");
                title = dataJson.getString("title");
                protocolUrl = dataJson.getString("agreement_dialog_web_page");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public UserProtocolDialog setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
        return this;
    }

    public interface ConfirmListener{
        public void onConfirm();
    }

    private int getLayoutId(String name, Context context) {
        return getResourceId(name, "layout", context);
    }
    private int getViewId(String name, Context context) {
        return getResourceId(name, "id", context);
    }
    /**
     * Looks a resource up by name in the app's own package. The catch only covers thrown
     * exceptions and then returns a fixed fallback id.
     */
    private int getResourceId(String name, String type, Context context){
        int resId;
        try {
            resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("DemoSdk", "get resources exception. resources no found -->\nname --> "+name+"\ntype --> "+type);
            resId = 2130706432;
        }
        return resId;
    }

    /**
     * Does nothing for an empty link or a null context; the type extra is added only when
     * non-empty.
     */
    private void openWebPage(Context context, String link, String type) {
        if (TextUtils.isEmpty(link) || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("webUrl", link);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("web_type",type);
        }

        intent.setClass(context, CommonWebActivity.class);
        context.startActivity(intent);
    }

    private class ProtocolWebBridge extends SdkWebBridge {


        public ProtocolWebBridge(Context context){
            super(context);
        }

        /**
         * Called by page script through the bridge; the work is posted to mHandler so the activity
         * starts from that handler's thread.
         */
        @JavascriptInterface
        @Override
        public void openTemplate(final String url){
            if (TextUtils.isEmpty(url)) {
                return;
            }
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        // openAsLink is read when the runnable runs, not when the script calls in.
                        if (openAsLink) {
                            openWebPage(mContext, url, "web_type_link");
                        }else {
                            openWebPage(mContext, url, "");
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });
        }

    }

    public int getStringId(String name, Context context) {
        return getResourceId(name, "string", context);
    }

    public boolean isOpenAsLink() {
        return openAsLink;
    }

    /**
     * Returns this so calls can be chained, but setUiBeforeShow sets the flag again from SdkPrefs.
     */
    public UserProtocolDialog setOpenAsLink(boolean openAsLink) {
        this.openAsLink = openAsLink;
        return this;
    }
}
