package com.dalterio.module.common;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * Shown when init cannot reach the server (no network, or the probe keeps failing); its one
 * button retries.
 */
public class RetryDialog extends BaseDialog<RetryDialog> {

    private final RetryCallback callback;
    private int errorCode;
    private String message;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public RetryDialog(Context context, RetryCallback callback) {
        super(context, false);
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public RetryDialog setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public void showNoNetwork() {
        message = mContext.getString(ResourceUtils.getStringId("rsdk_common_retry_no_network", mContext));
        show();
    }

    public void showRequestError() {
        message = mContext.getString(ResourceUtils.getStringId("rsdk_common_retry_request_error", mContext), errorCode);
        show();
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_message_dialog", mContext), null);
        contentView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_content", mContext));
        cancelView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_cancel", mContext));
        confirmView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_confirm", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.45f : 0.85f);
        contentView.setText(message);
        cancelView.setVisibility(View.GONE);
        confirmView.setText(ResourceUtils.getStringId("rsdk_common_retry", mContext));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onRetry();
            }
        });
    }

    public interface RetryCallback {
        void onRetry();
    }
}
