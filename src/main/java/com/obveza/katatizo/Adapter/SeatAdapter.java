/*
 * Renders a bus seat map in a RecyclerView, where each Seat in the list becomes one item inflated
 * from seat_item_layout. onBindViewHolder picks the look from the seat name. An empty name leaves
 * a hidden gap, a fixed set of names shows an icon, and any other name shows its text over an
 * available or reserved drawable. Taps on named, sellable seats go to the OnSeatSelectedItem
 * callback. isAdded compares a seat's dsID with the shared Constants.seatArrayList, which the
 * three-argument constructor empties.
 */
package com.obveza.katatizo.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.katatizo.Model.Seats.Seat;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

public class SeatAdapter extends BaseAdapter<SeatAdapter.SeatViewHolder> {
    /**
     * Kept as the reference passed in, not copied, so later changes to that list show up on the
     * next bind.
     */
    private ArrayList<Seat> seatArrayList;
    private Activity activity;
    private OnSeatSelectedItem onSeatSelectedItem;

    /**
     * Leaves activity and onSeatSelectedItem null, so taps are ignored by the null check in the
     * click handler.
     */
    public SeatAdapter(ArrayList<Seat> seatArrayList) {
        this.seatArrayList = seatArrayList;
    }

    /**
     * Only this constructor sets activity, which paintSeat needs to resolve colours. Building the
     * adapter this way also empties the shared Constants.seatArrayList that isAdded checks
     * against.
     */
    public SeatAdapter(ArrayList<Seat> seatArrayList, Activity activity, OnSeatSelectedItem onSeatSelectedItem) {
        this.seatArrayList = seatArrayList;
        this.activity = activity;
        this.onSeatSelectedItem = onSeatSelectedItem;
        Constants.seatArrayList.clear();
    }

    public static class SeatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemTV)
        TextView itemTV;
        @BindView(R.id.itemLL)
        RelativeLayout itemLL;
        @BindView(R.id.imageView)
        ImageView imageView;

        public SeatViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {

        // Held as a final local so the click listener created below can use it.
        final Seat seat = seatArrayList.get(position);

        // INVISIBLE rather than GONE keeps the cell's space, so the gap still occupies its grid
        // position. Only itemLL is touched here; the text and image keep whatever a recycled
        // holder last showed.
        if (seat.getSeatName().equals("")) {
            holder.itemLL.setVisibility(View.INVISIBLE);
        } else {
            // The special names are matched exactly and case-sensitively. Each one hides the text
            // and shows its own icon in imageView.
            if (seat.getSeatName().equals("Driver")) {
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.wheel);
            } else if (seat.getSeatName().equals("Door")) {
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.door);
            } else if (seat.getSeatName().equals("Hostess")) {
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.hostess);
            } else if (seat.getSeatName().equals("Lavatory")) {
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.lavatory);
            }
            else if (seat.getSeatName().equals("Staff"))
            {
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.staff);
            }
            else if (seat.getSeatName().equals("Engine"))
            {
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.engine);
            }
            else {

                // Any other non-empty name is treated as a seat number, so the text and the image
                // are both shown.
                holder.itemLL.setVisibility(View.VISIBLE);
                holder.itemTV.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.itemTV.setText(seat.getSeatName());
                // Only forSale == 1 picks the available drawable. For example, 0, -1 or 2 all get
                // the reserved drawable, and every case uses the same text colour.
                paintSeat(holder, seat.getForSale() == 1 ? R.drawable.available_seat : R.drawable.reserved_seat, R.color.title_text_color);

            }

        }

        // A listener is set on every item, including empty and icon cells. Filtering happens
        // inside onClick.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap counts only when the name is non-empty and forSale is neither 0 nor -1.
                // For example, forSale 1 passes and 0 is dropped, and this check does not exclude
                // the icon names.
                if ((!seat.getSeatName().equals("")) && ((seat.getForSale() != 0) && (seat.getForSale() != -1))) {
                    if (onSeatSelectedItem != null) {
                        // position is the value captured when this holder was bound, not re-read
                        // at click time.
                        onSeatSelectedItem.onSelected(holder, seat, position);
                    }
                }
            }
        });

    }


    /**
     * The image argument is a drawable resource id and textColor a colour resource id.
     * Activity.getColor exists only from API 23 (M). Older devices go through ContextCompat, with
     * the same result.
     */
    public void paintSeat(@NonNull SeatAdapter.SeatViewHolder holder, int image, int textColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.itemTV.setTextColor(activity.getColor(textColor));
            holder.imageView.setImageResource(image);
        } else {
            holder.imageView.setImageResource(image);
            holder.itemTV.setTextColor(ContextCompat.getColor(activity, textColor));

        }
    }

    @Override
    public int getItemCount() {
        // Equals seatArrayList.size() in every case, since an empty list has size 0 anyway.
        return seatArrayList.isEmpty() ? 0 : seatArrayList.size();
    }

    @NonNull
    @Override
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        final View view = layoutInflater.inflate(R.layout.seat_item_layout, viewGroup, false);
        return new SeatAdapter.SeatViewHolder(view);
    }

    @Override
    public int getItemViewType(int i) {
        // Only delegates, so every item shares the single default view type.
        return super.getItemViewType(i);
    }

    /**
     * Linear scan of Constants.seatArrayList that returns true at the first entry whose dsID
     * equals the seat's dsID. It returns false for an empty list, and the comparison uses equals,
     * not identity.
     */
    public static boolean isAdded(Seat seat) {
        boolean isUsed = false;
        for (int j = 0; j < Constants.seatArrayList.size(); j++) {
            if (Constants.seatArrayList.get(j).getDsID().equals(seat.getDsID())) {
                isUsed = true;
                break;
            }

        }

        return isUsed;
    }

    /**
     * Called only from the item click handler, with the bound holder, the seat and the position
     * captured at bind time.
     */
    public interface OnSeatSelectedItem {
        void onSelected(SeatViewHolder holder, Seat seat, int position);
    }
}
