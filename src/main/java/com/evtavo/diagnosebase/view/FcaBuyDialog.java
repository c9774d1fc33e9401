/*
 * Shows a confirmation dialog with text from the caller. The allow button dismisses it and then
 * notifies the ClickCallback if there is one, while cancel only dismisses. onCreate stretches the
 * window to full width and makes the decor background transparent, so only the inflated layout is
 * drawn.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtavo.tt.diagnosebases.R;

public class FcaBuyDialog extends BaseDialog {
    private View contentView;

    public FcaBuyDialog(Context context, String info, ClickCallback listener) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.buy_fca_diag_layout, null);

        contentView.findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.allow();
                }
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(info);
        // The allow handler uses the constructor parameter, which hides this field inside the
        // anonymous class, so assigning the public field later does not change what allow calls.
        this.listener = listener;
    }

    public ClickCallback listener;
    public interface ClickCallback {
        void allow();
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height; this
        // runs after super.onCreate so that it works on the dialog's window.
        getWindow().setLayout(-1, -2);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }
}
