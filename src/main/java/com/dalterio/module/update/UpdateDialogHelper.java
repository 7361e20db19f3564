package com.dalterio.module.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalterio.module.update.callback.UpdateDialogListener;

/**
 * The update dialog of init ("update" in the init data). "Update" opens the download page; a
 * forced update stays open, an optional one lets init go on.
 */
public class UpdateDialogHelper {

    public static void showUpdateDialog(final Context context, final boolean force, final String url, String desc,
                                        final UpdateDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(desc)
                .setCancelable(false)
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onConfirm();
                }
            });
        }
        final AlertDialog dialog = builder.show();
        // Set after show, so a forced update's dialog is not dismissed by the button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                if (!force) {
                    dialog.dismiss();
                    listener.onConfirm();
                }
            }
        });
    }
}
