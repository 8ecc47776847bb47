/*
 * Supplies the error row that the paginate library shows at the end of a RecyclerView list. The
 * caller stores an integer code with setErrorCode, and each bind maps that code to a fixed message
 * and to whether the retry button is shown. A tap on the retry button goes to the listener
 * registered with setOnCustomErrorItemListener, if one is set.
 */
package com.dranotor.bookflight.models.pagination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.paginate.recycler.ErrorListItemCreator;

public class CustomErrorListItemCreator implements ErrorListItemCreator {

    /**
     * Read at bind time rather than at creation, so a new code takes effect on the next bind. It
     * stays 0 until set, and 0 matches no case in the switch.
     */
    private int errorCode;

    /**
     * May be null. The click handler checks for null before calling it, so a tap with no listener
     * does nothing.
     */
    private OnCustomErrorItemListener mOnCustomErrorItemListener;


    public CustomErrorListItemCreator() {

    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOnCustomErrorItemListener(OnCustomErrorItemListener listener) {
        this.mOnCustomErrorItemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.paginate_error_row, parent, false);
        return new CustomErrorVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        // Codes other than 500, 600 and 700 change nothing. A recycled holder then keeps the text
        // and button visibility from its last bind, or the layout defaults.
        switch (errorCode) {

            // Codes 500 and 700 hide the retry button. Only 600 shows it, so only that error can
            // be retried from the row.
            case 500: {
                bindErrorViewsBasedOnErrorCode(vh, " \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634\u060c \u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc \u0646\u06cc\u0633\u062a.", View.GONE);
                break;
            }
            case 600: {
                bindErrorViewsBasedOnErrorCode(vh, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a! \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", View.VISIBLE);
                break;
            }
            case 700: {
                bindErrorViewsBasedOnErrorCode(vh, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a! \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", View.GONE);
                break;
            }

        }


    }

    private void bindErrorViewsBasedOnErrorCode(RecyclerView.ViewHolder holder, String message, int visibility) {
        // The cast holds because onCreateViewHolder only ever builds CustomErrorVH instances.
        CustomErrorVH vh = (CustomErrorVH) holder;
        vh.txtError.setText(message);
        vh.btnRetry.setVisibility(visibility);
    }


    class CustomErrorVH extends RecyclerView.ViewHolder {

        TextView txtError;
        Button btnRetry;

        public CustomErrorVH(View itemView) {
            super(itemView);
            txtError = (TextView) itemView.findViewById(R.id.txtError);
            btnRetry = (Button) itemView.findViewById(R.id.btnRetry);
            // The lambda reads the outer listener field when the click happens. A listener set
            // after the holder was created therefore still receives the click.
            btnRetry.setOnClickListener(view -> {
                if (mOnCustomErrorItemListener != null) {
                    mOnCustomErrorItemListener.onCustomErrorItemCallBack();
                }
            });

        }
    }
}
