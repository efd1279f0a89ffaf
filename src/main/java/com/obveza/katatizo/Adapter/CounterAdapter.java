/*
 * Shows one row per Counter, labelled with that counter's district name, and passes the tapped
 * Counter to DistrictClicked. The list is fixed at construction, and its size sets the number of
 * rows.
 */
package com.obveza.katatizo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.katatizo.Model.CounterInfo.Counter;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

/**
 * One row per district, each given by its first counter; a tap reports that counter.
 */
public class CounterAdapter extends BaseAdapter<CounterAdapter.DistrictViewHolder> {
    private Context context;
    /**
     * Kept by reference as given. No method of this adapter replaces it or calls notify on
     * changes.
     */
    private ArrayList<Counter> counters;
    private DistrictClicked districtClicked;

    public CounterAdapter(Context context, ArrayList<Counter> counters, DistrictClicked districtClicked) {
        this.context = context;
        this.counters = counters;
        this.districtClicked = districtClicked;
    }

    static class DistrictViewHolder extends RecyclerView.ViewHolder {
        TextView rowTV;

        DistrictViewHolder(View view) {
            super(view);
            rowTV = view.findViewById(R.id.rowTV);
        }
    }

    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_row, viewGroup, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictViewHolder holder, int position) {
        final Counter counter = counters.get(position);
        // Only the district text appears. Two counters of the same district would therefore show
        // as identical rows.
        holder.rowTV.setText(counter.getDistrict());
        // The listener is set again on every bind, so a recycled row always reports the counter it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets the whole Counter bound to this row, not just its district
                // string.
                districtClicked.onDistrictClicked(counter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return counters.size();
    }

    public interface DistrictClicked {
        void onDistrictClicked(Counter counter);
    }
}
