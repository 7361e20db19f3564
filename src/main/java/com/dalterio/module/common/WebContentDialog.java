/*
 * Inflates a layout that holds a close button, a text view and a web container. setUiBeforeShow
 * picks one of two modes from the content: a string starting with "http" loads into a new
 * SdkWebViewHolder placed in the container, and anything else hides the container and shows the
 * text. The constructor's cancelable flag drives both back-key cancel and the close button's
 * visibility.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.framework.webview.SdkWebViewHolder;

/**
 * Shows a web page (content starting with "http") or plain text. Only a cancelable dialog has a
 * close button; the callback hears when it closes.
 */
public class WebContentDialog extends BaseDialog<WebContentDialog> {

    /**
     * Kept because the base is built with false; setUiBeforeShow reads it to decide whether close
     * is shown.
     */
    private final boolean cancelable;
    private final String content;
    private final Callback callback;
    private TextView closeView;
    private TextView textView;
    private RelativeLayout webContainer;

    public WebContentDialog(Context context, boolean cancelable, String content) {
        // Without a callback, the null check in the dismiss listener makes closing silent.
        this(context, cancelable, content, null);
    }

    public WebContentDialog(Context context, boolean cancelable, String content, Callback callback) {
        super(context, false);
        this.cancelable = cancelable;
        this.content = content;
        this.callback = callback;
        // Cancelability is applied here through setCancelable rather than through the base
        // constructor.
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_web_content_dialog", mContext), null);
        closeView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_web_close", mContext));
        textView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_web_text", mContext));
        webContainer = (RelativeLayout) view.findViewById(ResourceUtils.getId("rsdk_common_web_container", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // widthScale gets 0.6 in landscape and 0.9 in any other orientation.
        widthScale(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.6f : 0.9f);
        if (content.startsWith("http")) {
            SdkWebViewHolder holder = new SdkWebViewHolder(mContext, false);
            // The holder's view fills the container in both directions.
            webContainer.addView(holder.getHolderView(), new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            holder.loadUrl(content);
        } else {
            // Text mode collapses the web container and shows the content as it is in the text
            // view.
            webContainer.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
        // A non-cancelable dialog hides close and ignores the back key, so it closes only when
        // code calls dismiss.
        closeView.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The callback is optional: when given, it hears every dismissal; when null, it is
        // skipped.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    public interface Callback {
        void onClose();
    }
}
