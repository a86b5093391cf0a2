package com.ixnotor.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * A Spinner that shows no choice after setAdapter: getSelectedItem() is null and no
 * onItemSelected is sent until a row is picked or setSelection is called.
 */
public class NoDefaultSpinner extends Spinner {

    private boolean picked;
    private int notified = INVALID_POSITION;
    private OnItemSelectedListener listener;

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        picked = false;
        notified = INVALID_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public Object getSelectedItem() {
        return picked ? super.getSelectedItem() : null;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        setSelection(position, false);
    }

    @Override
    public void setSelection(final int position, boolean animate) {
        picked = true;
        super.setSelection(position, animate);
        // Like AdapterView, tell the listener afterwards, once this pass is over.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && position != notified) {
                    notified = position;
                    listener.onItemSelected(NoDefaultSpinner.this, getSelectedView(), position, getItemIdAtPosition(position));
                }
            }
        });
    }
}
