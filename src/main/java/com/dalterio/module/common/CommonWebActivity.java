/*
 * Full activity that shows one web page. It inflates the layout, wires the close text to finish,
 * and puts an SdkWebViewHolder without a spinner into the layout's container. Then it loads the
 * url from the "webUrl" extra.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.webview.SdkWebViewHolder;

/**
 * Opens the page of the "webUrl" extra (links from the agreement and web dialogs) with a close
 * button.
 */
public class CommonWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(ResourceUtils.getLayoutId("rsdk_common_web_content_dialog", this), null);
        setContentView(view);
        TextView closeView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_web_close", this));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No bridge object is attached, so the page gets JavaScript but none of the SDK's bridge
        // calls.
        SdkWebViewHolder holder = new SdkWebViewHolder(this, false);
        RelativeLayout container = (RelativeLayout) view.findViewById(ResourceUtils.getId("rsdk_common_web_container", this));
        container.addView(holder.getHolderView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The url comes straight from the starting intent; the holder's view is already in the
        // container when loading starts.
        holder.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
