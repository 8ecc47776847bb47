/*
 * Supplies flight class labels from the class_type_list string array to a spinner or list,
 * inflating a spinner_row view for each position and setting its text.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.bahamro.R;

public class FlightClassAdapter extends BaseAdapter {

    private Context context;
    private String[]strings;

    public FlightClassAdapter(Context context) {
        this.context = context;
        // The array is read once at construction, so getCount and getView index the same fixed
        // labels, and position i must be below its length.
        strings = context.getResources().getStringArray(R.array.class_type_list);
    }

    public int getCount() {
        return strings.length;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }


    @Override
    public boolean isEnabled(int position){
        // Defers to BaseAdapter, which leaves every row enabled.
        return super.isEnabled(position);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call, so the passed-in view is not reused; false leaves
        // attaching the row to the parent.
        view = inflater.inflate(R.layout.spinner_row, viewGroup, false);
        TextView textView = (TextView) view.findViewById(R.id.spinner_text);
        textView.setText(strings[i]);
        return view;
    }
}
