package com.dalterio.module.captcha.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.captcha.api.CaptchaRequest;

import java.io.UnsupportedEncodingException;

/**
 * 图形验证码: the person types what the picture (graph_image) shows, as the tip
 * (captcha_input_tips) says; the answer goes to the check encrypted. A wrong answer loads a new
 * picture; closing cancels.
 */
public class GraphCaptchaView extends BaseDialog<GraphCaptchaView> {

    private final String action;
    private final String captToken;
    private final CaptchaListener listener;
    private ImageView imageView;
    private TextView tipsView;
    private EditText inputView;
    private View submitButton;

    public static void show(Context context, String action, String uinfo, int captType, String captToken,
                            CaptchaListener listener) {
        new GraphCaptchaView(context, action, captToken, listener).show();
    }

    private GraphCaptchaView(Context context, String action, String captToken, CaptchaListener listener) {
        super(context, false);
        this.action = action;
        this.captToken = captToken;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_captcha_graph", mContext), null);
        imageView = (ImageView) view.findViewById(ResourceUtils.getId("rsdk_captcha_image", mContext));
        tipsView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_captcha_tips", mContext));
        inputView = (EditText) view.findViewById(ResourceUtils.getId("rsdk_captcha_input", mContext));
        submitButton = view.findViewById(ResourceUtils.getId("rsdk_captcha_submit", mContext));
        view.findViewById(ResourceUtils.getId("rsdk_captcha_close", mContext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.85f);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputView.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    check(input);
                }
            }
        });
        load();
    }

    private void load() {
        inputView.setText("");
        CaptchaRequest.requestGraphCaptcha(mContext, action, captToken, new CaptchaListener() {
            @Override
            public void onSuccess(Bundle data) {
                imageView.setImageBitmap(SlideCaptchaView.decode(data.getString("graph_image")));
                tipsView.setText(data.getString("captcha_input_tips"));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(int code, String message) {
                dismiss();
                listener.onFailure(code, message);
            }
        });
    }

    private void check(String input) {
        try {
            CaptchaRequest.checkCaptchaEncrypted(mContext, action, captToken, input, new CaptchaListener() {
                @Override
                public void onSuccess(Bundle data) {
                    dismiss();
                    listener.onSuccess(data);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtils.showShort(mContext, message);
                    load();
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
