package com.ixnotor.support;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A Spinner that shows no choice after setAdapter: getSelectedItem() is null and no
 * onItemSelected is sent until a row is picked or setSelection is called. Until then the closed
 * spinner shows its prompt text.
 */
public class NoDefaultSpinner extends Spinner {

    private boolean picked;
    private int notified = INVALID_POSITION;
    private OnItemSelectedListener listener;

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
        picked = false;
        notified = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = adapter.getView(position, convertView, parent);
                if (!picked && view instanceof TextView)
                    ((TextView) view).setText(getPrompt());
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return adapter.getDropDownView(position, convertView, parent);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                super.registerDataSetObserver(observer);
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                super.unregisterDataSetObserver(observer);
                adapter.unregisterDataSetObserver(observer);
            }
        });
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
        boolean first = !picked;
        picked = true;
        super.setSelection(position, animate);
        // The prompt's view may stand for this very row: lay the row out afresh.
        if (first && getAdapter() != null)
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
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
