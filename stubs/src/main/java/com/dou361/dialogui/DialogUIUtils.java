// Stand-in for DialogUI (com.dou361.dialogui): a loading dialog with a spinner over a message.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUIUtils {

    /** Builds the dialog; show() on the result shows it and returns it. */
    public static Loading showLoadingVertical(Context context, CharSequence msg, boolean cancelable,
                                              boolean outsideTouchable, boolean isWhiteBg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(isWhiteBg ? Color.WHITE : 0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(isWhiteBg ? Color.DKGRAY : Color.WHITE);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return new Loading(dialog);
    }

    public static class Loading {
        private final Dialog mDialog;

        Loading(Dialog dialog) {
            mDialog = dialog;
        }

        public Dialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}
