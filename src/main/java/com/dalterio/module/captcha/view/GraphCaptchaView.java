/*
 * Shows a picture captcha in a dialog. setUiBeforeShow wires the submit button and calls load,
 * which clears the input and fetches a picture and tip through CaptchaRequest. Submit sends the
 * trimmed text to the encrypted check with the shared checked listener from CaptchaDialog. On
 * success that listener closes the dialog; on failure it shows a toast and calls load again. The
 * views are looked up in onCreateView, so they must exist before setUiBeforeShow runs.
 */
package com.dalterio.module.captcha.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.captcha.api.CaptchaRequest;

import java.io.UnsupportedEncodingException;

/**
 * 图形验证码: the person types what the picture (graph_image) shows, as the tip
 * (captcha_input_tips) says; the answer goes to the check encrypted.
 */
public class GraphCaptchaView extends CaptchaDialog<GraphCaptchaView> {

    private ImageView imageView;
    private TextView tipsView;
    private EditText inputView;
    private View submitButton;

    public static void show(Context context, String action, String uinfo, int captType, String captToken,
                            CaptchaListener listener) {
        // Builds the dialog for the gate's action and token and shows it; the caller learns the
        // outcome only through listener.
        new GraphCaptchaView(context, action, captToken, listener).show();
    }

    private GraphCaptchaView(Context context, String action, String captToken, CaptchaListener listener) {
        super(context, action, captToken, listener);
    }

    @Override
    public View onCreateView() {
        View view = inflate("rsdk_captcha_graph");
        imageView = (ImageView) view.findViewById(ResourceUtils.getId("rsdk_captcha_image", mContext));
        tipsView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_captcha_tips", mContext));
        inputView = (EditText) view.findViewById(ResourceUtils.getId("rsdk_captcha_input", mContext));
        submitButton = view.findViewById(ResourceUtils.getId("rsdk_captcha_submit", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.85f);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputView.getText().toString().trim();
                // An empty or blank answer is ignored, so no check request is sent and the dialog
                // stays as it is.
                if (!TextUtils.isEmpty(input)) {
                    check(input);
                }
            }
        });
        load();
    }

    @Override
    protected void load() {
        // Clearing here means that every new picture starts with an empty answer, including the
        // one loaded after a failed check.
        inputView.setText("");
        CaptchaRequest.requestGraphCaptcha(mContext, action, captToken, new Loading() {
            @Override
            public void onSuccess(Bundle data) {
                imageView.setImageBitmap(decode(data.getString("graph_image")));
                tipsView.setText(data.getString("captcha_input_tips"));
            }
        });
    }

    private void check(String input) {
        try {
            CaptchaRequest.checkCaptchaEncrypted(mContext, action, captToken, input, checked);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
