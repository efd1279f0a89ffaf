/*
 * Shows either the boarding or the dropping points held in Constants as a plain list. It stores
 * the tapped point in the CitySearchData singleton and then closes. The "from" extra picks both
 * the list and the setter. Nothing is returned through an activity result, so the calling screen
 * must read CitySearchData when it resumes.
 */
package com.obveza.katatizo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Model.Seats.Boarding;
import com.obveza.katatizo.Model.Seats.Dropping;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.londonexpress.R;

import java.util.List;

/**
 * Lists the departure's boarding points (extra "from" 1) or dropping points (2); a tap hands the
 * pick to CitySearchData, which passes it on to the seat screen, and closes.
 */
public class BoardingListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Only 1, or a missing extra, means boarding. Any other value shows dropping points.
        final boolean boarding = getIntent().getIntExtra("from", 1) == 1;
        ((TextView) findViewById(R.id.fromTitleTV)).setText(boarding ? "Boarding point" : "Dropping point");
        // The list is read from Constants once, when the screen is created. Later changes to
        // Constants do not reach it.
        final List<?> points = boarding ? Constants.boardingList : Constants.droppingList;
        ListView listView = findViewById(R.id.listView);
        // simple_list_item_1 shows each item's toString(), so what a row reads depends on how
        // Boarding and Dropping define that method.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, points));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same boarding flag chose the list above, so a Boarding cast is only applied
                // to items from boardingList, and a Dropping cast to items from droppingList.
                if (boarding) {
                    CitySearchData.getInstance().setBoardingItem((Boarding) points.get(position));
                } else {
                    CitySearchData.getInstance().setDroppingItem((Dropping) points.get(position));
                }
                // The screen closes straight after storing the pick. The choice travels through
                // CitySearchData, not through an intent.
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
