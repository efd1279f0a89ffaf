/*
 * Binds each Counter's title, mobile number and address into a card with call and share buttons.
 * Both buttons report to the one OnOptionClicked listener, told apart only by an int code, so the
 * receiver must branch on that code.
 */
package com.obveza.katatizo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.katatizo.Model.CounterInfo.Counter;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

/**
 * One row per counter with its title, number and address; call reports option 1, share option 2.
 */
public class CounterDetailsAdapter extends BaseAdapter<CounterDetailsAdapter.CounterViewHolder> {
    private Context context;
    private ArrayList<Counter> counters;
    private OnOptionClicked onOptionClicked;

    public CounterDetailsAdapter(Context context, ArrayList<Counter> counters, OnOptionClicked onOptionClicked) {
        this.context = context;
        this.counters = counters;
        this.onOptionClicked = onOptionClicked;
    }

    static class CounterViewHolder extends RecyclerView.ViewHolder {
        TextView cnTitleTV, cnMobileTV, cnAddressTV;
        /**
         * Both buttons are looked up once per holder and get fresh listeners on each bind.
         */
        Button callBtn, shareBtn;

        CounterViewHolder(View view) {
            super(view);
            cnTitleTV = view.findViewById(R.id.cnTitleTV);
            cnMobileTV = view.findViewById(R.id.cnMobileTV);
            cnAddressTV = view.findViewById(R.id.cnAddressTV);
            callBtn = view.findViewById(R.id.callBtn);
            shareBtn = view.findViewById(R.id.shareBtn);
        }
    }

    @NonNull
    @Override
    public CounterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.counter_details_item_layout, viewGroup, false);
        return new CounterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CounterViewHolder holder, int position) {
        // Listeners are set on every bind and replace any left by a recycled row, so each button
        // refers to the counter now displayed.
        final Counter counter = counters.get(position);
        holder.cnTitleTV.setText(counter.getCnTitle());
        holder.cnMobileTV.setText(counter.getCnMobile());
        holder.cnAddressTV.setText(counter.getCnAddress());
        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 marks the call button. The number is the only thing that tells the
                // receiver which button was pressed.
                onOptionClicked.onClicked(counter, 1);
            }
        });
        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 marks the share button. Adding a third button means choosing a new code
                // and handling it in every OnOptionClicked.
                onOptionClicked.onClicked(counter, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return counters.size();
    }

    public interface OnOptionClicked {
        /**
         * option is 1 or 2 as set in onBindViewHolder. No other value is sent from this adapter.
         */
        void onClicked(Counter counter, int option);
    }
}
