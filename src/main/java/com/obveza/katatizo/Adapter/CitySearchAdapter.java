/*
 * Lists districts by title in a RecyclerView and reports a tap on a row to the listener, passing
 * the District bound to that row. setFilter swaps in another list and redraws every row, so the
 * adapter shows whichever list was set last. The constructor and setFilter are the only places the
 * list changes.
 */
package com.obveza.katatizo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.katatizo.Model.room.District;
import com.obveza.londonexpress.R;

import java.util.List;

/**
 * One row per district, showing its title; a tap hands the district to OnCitySelectListener.
 */
public class CitySearchAdapter extends BaseAdapter<CitySearchAdapter.CityViewHolder> {
    private Context context;
    /**
     * The list is kept by reference and replaced whole by setFilter. It must not be null, because
     * getItemCount calls size() on it.
     */
    private List<District> districtList;
    private OnCitySelectListener onCitySelectListener;

    public CitySearchAdapter(Context context, List<District> districtList, OnCitySelectListener onCitySelectListener) {
        this.context = context;
        this.districtList = districtList;
        this.onCitySelectListener = onCitySelectListener;
    }

    /**
     * Shows only the given districts until the next call.
     */
    public void setFilter(List<District> filteredList) {
        // Every row is redrawn because the new list may differ from the old one in length and at
        // any position.
        districtList = filteredList;
        notifyDataSetChanged();
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView rowTV;

        CityViewHolder(View view) {
            super(view);
            rowTV = view.findViewById(R.id.rowTV);
        }
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_row, viewGroup, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        // The final local is what the click listener captures, so a tap reports the District shown
        // at bind time. A recycled holder gets a new listener when it is bound again.
        final District district = districtList.get(position);
        holder.rowTV.setText(district.getDistTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener set in the constructor receives every tap. It is never checked for
                // null.
                onCitySelectListener.onCitySelect(district);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list now set. An empty filtered list shows no rows.
        return districtList.size();
    }

    public interface OnCitySelectListener {
        void onCitySelect(District district);
    }
}
