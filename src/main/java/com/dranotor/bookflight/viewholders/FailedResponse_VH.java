package com.dranotor.bookflight.viewholders;

import android.view.View;
import android.widget.TextView;

import com.dranotor.bookflight.R;

/**
 * Holds the failed-response panel (layout failed_response, included as failedLayout) inside a
 * screen's root: its message text and its retry button, whose tap goes to the listener. The
 * screen itself shows and hides the panel.
 */
public class FailedResponse_VH {
    private final TextView failedMessage;
    private final View retryButton;
    private OnFailedResponseClickListener onFailedResponseClickListener;

    public FailedResponse_VH(View root) {
        failedMessage = root.findViewById(R.id.txtFailedMessage);
        retryButton = root.findViewById(R.id.btnFailedRetry);
        retryButton.setOnClickListener(view -> {
            if (onFailedResponseClickListener != null)
                onFailedResponseClickListener.onFailedResponseClicked();
        });
    }

    public void setOnFailedResponseClickListener(OnFailedResponseClickListener onFailedResponseClickListener) {
        this.onFailedResponseClickListener = onFailedResponseClickListener;
    }

    public void setFailedMessageText(String message) {
        failedMessage.setText(message);
    }

    public void setRetryButton_VS(int visibility) {
        retryButton.setVisibility(visibility);
    }

    public interface OnFailedResponseClickListener {
        void onFailedResponseClicked();
    }
}
