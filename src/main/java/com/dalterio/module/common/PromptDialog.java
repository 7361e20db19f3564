package com.dalterio.module.common;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * A prompt whose option decides whether the player may also cancel.
 */
public class PromptDialog extends BaseDialog<PromptDialog> {

    private final Callback callback;
    private String content;
    private boolean option;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public PromptDialog(Context context, Callback callback) {
        super(context, false);
        this.callback = callback;
        setCanceledOnTouchOutside(false);
    }

    public PromptDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PromptDialog setOption(boolean option) {
        this.option = option;
        return this;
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
        contentView.setText(content);
        setCancelable(option);
        cancelView.setVisibility(option ? View.VISIBLE : View.GONE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onConfirm();
            }
        });
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
