/*
 * Shows a slide captcha in a dialog. load resets the slider and fetches the background and piece
 * pictures. Dragging the slider moves the piece across the background, and releasing it sends the
 * slider position to the check. The shared checked listener closes the dialog on success; on
 * failure it shows a toast and reloads, which resets the slider again.
 */
package com.dalterio.module.captcha.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.captcha.api.CaptchaRequest;

/**
 * 滑动验证码: the person drags the piece (cover_img) into the gap of the picture (bg_img); the
 * offset goes to the check.
 */
public class SlideCaptchaView extends CaptchaDialog<SlideCaptchaView> {

    private ImageView backgroundView;
    private ImageView coverView;
    private SeekBar slider;

    public static void show(Context context, String action, String uinfo, int captType, String captToken,
                            CaptchaListener listener) {
        new SlideCaptchaView(context, action, captToken, listener).show();
    }

    private SlideCaptchaView(Context context, String action, String captToken, CaptchaListener listener) {
        super(context, action, captToken, listener);
    }

    @Override
    public View onCreateView() {
        View view = inflate("rsdk_captcha_slide");
        backgroundView = (ImageView) view.findViewById(ResourceUtils.getId("rsdk_captcha_bg", mContext));
        coverView = (ImageView) view.findViewById(ResourceUtils.getId("rsdk_captcha_cover", mContext));
        slider = (SeekBar) view.findViewById(ResourceUtils.getId("rsdk_captcha_slider", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.85f);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to pixels along the background's width. With width 600 and max
                // 100, progress 25 moves the piece 150 px; the float divisor keeps the fraction
                // from being cut off by integer division.
                coverView.setTranslationX(backgroundView.getWidth() * progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the raw progress together with max rather than a pixel offset; this runs
                // on every release of the thumb.
                CaptchaRequest.checkCaptcha(mContext, action, captToken, seekBar.getProgress(), seekBar.getMax(), checked);
            }
        });
        load();
    }

    @Override
    protected void load() {
        // When the slider has moved, this also fires onProgressChanged and so returns the piece to
        // the left edge.
        slider.setProgress(0);
        CaptchaRequest.requestSlideCaptcha(mContext, action, captToken, new Loading() {
            @Override
            public void onSuccess(Bundle data) {
                backgroundView.setImageBitmap(decode(data.getString("bg_img")));
                coverView.setImageBitmap(decode(data.getString("cover_img")));
            }
        });
    }
}
