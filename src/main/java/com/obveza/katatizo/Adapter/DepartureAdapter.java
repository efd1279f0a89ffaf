/*
 * Fills one card per Departure: bus title, departure time, a joined coach, fare class and AC line,
 * seats left, and a price after Constants.currency. Tapping a card passes that Departure to
 * OnDepartureSelected. BusesActivity builds a new adapter for each day's reply rather than
 * updating this one.
 */
package com.obveza.katatizo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.katatizo.Model.Departures.Departure;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.londonexpress.R;

import java.util.List;

/**
 * One row per departure: bus, time, coach / fare class / AC, seats left and price. A tap reports
 * the departure.
 */
public class DepartureAdapter extends BaseAdapter<DepartureAdapter.DepartureViewHolder> {
    private Context context;
    /**
     * Kept by reference. The adapter never changes it and has no filter or update method.
     */
    private List<Departure> departures;
    private OnDepartureSelected onDepartureSelected;

    public DepartureAdapter(Context context, List<Departure> departures, OnDepartureSelected onDepartureSelected) {
        this.context = context;
        this.departures = departures;
        this.onDepartureSelected = onDepartureSelected;
    }

    static class DepartureViewHolder extends RecyclerView.ViewHolder {
        TextView busNameTV, timeTV, busClassTypeTV, seatAvailTV, fareTV;

        DepartureViewHolder(View view) {
            super(view);
            busNameTV = view.findViewById(R.id.busNameTV);
            timeTV = view.findViewById(R.id.timeTV);
            busClassTypeTV = view.findViewById(R.id.busClassTypeTV);
            seatAvailTV = view.findViewById(R.id.seatAvailTV);
            fareTV = view.findViewById(R.id.fareTV);
        }
    }

    @NonNull
    @Override
    public DepartureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.departure_item_layout, viewGroup, false);
        return new DepartureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartureViewHolder holder, int position) {
        final Departure departure = departures.get(position);
        holder.busNameTV.setText(departure.getbTitle());
        holder.timeTV.setText(departure.getdTime());
        // The three values are joined with " - " by plain concatenation. For example, coach A1,
        // fare class Economy and AC Yes gives "A1 - Economy - Yes".
        holder.busClassTypeTV.setText(departure.getCoach() + " - " + departure.getFtTitle() + " - " + departure.getIsAC());
        // The label is built in code, not from a string resource. For example, 12 seats left shows
        // "Available : 12 Seats".
        holder.seatAvailTV.setText("Available : " + departure.getSeatAvail() + " Seats");
        // The price is printed as its getter returns it, after the currency text and one space,
        // with no number formatting.
        holder.fareTV.setText(Constants.currency + " " + departure.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole Departure for this row is reported. BusesActivity forwards it to the
                // seat screen.
                onDepartureSelected.onSelected(departure);
            }
        });
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    public interface OnDepartureSelected {
        void onSelected(Departure departure);
    }
}
