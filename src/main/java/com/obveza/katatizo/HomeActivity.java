/*
 * Runs the trip search screen: the user picks an origin and a destination district, may swap them,
 * picks a travel date, and then search() moves on to BusesActivity. Picked districts arrive later
 * through onCityResponse, after CitySearchData has been told whether the pick is for origin or
 * destination and CitySearchActivity has been opened. Each choice is written to this activity's
 * fields, to the static fields on Constants and to LonXPreference, so onCreate restores the last
 * route on the next launch. A navigation drawer opens other screens, and back must be pressed
 * twice within three seconds to leave.
 */
package com.obveza.katatizo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Model.room.District;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;
import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, CitySearchData.OnCitySearchListener {

    /**
     * Empty strings mark an unset origin, destination or date, and search() and the swap button
     * test for them.
     */
    String originName = "", destinationName = "", originId = "", destinationId = "", travelDate = "";
    /**
     * Date that the picker dialog opens at, read from calendar just before each dialog is shown.
     */
    int pickedYear;
    int pickedMonth;
    int pickedDay;
    /**
     * Last chosen date parts; month is zero-based, as in Calendar.
     */
    private int year;
    private int month;
    private int day;
    Context context;
    TextView fromCityTV, toCityTV, dayNameTV, dateTV, monthYearTV;
    LinearLayout fromLayout, toLayout, exchangeLayout, dateLayout;
    LonXPreference preferences;
    /**
     * True for three seconds after a first back press; a second press within that window finishes
     * the activity.
     */
    private Boolean exit = false;
    Calendar calendar;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (exit) {
                finish(); // finish activity
            } else {
                Toast.makeText(this, "Press back again for exit",
                        Toast.LENGTH_SHORT).show();
                exit = true;
                // The handler resets the flag after 3 * 1000 = 3000 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        exit = false;
                    }
                }, 3 * 1000);

            }
        }
    }

    /**
     * Scratch holders for the swap done in the exchange button handler.
     */
    String tempDestinationName, tempOriginName;
    String tempOriginId;

    @Override
    public void onCityResponse(District city, String origin_destination) {
        // The key must match the type set on CitySearchData before CitySearchActivity was opened.
        // Any other key, or a null city, changes nothing.
        switch (origin_destination) {
            case "from":
                if (city != null) {
                    originName = city.getDistTitle();
                    originId = city.getDistID();
                    Constants.fromId = city.getDistID();
                    fromCityTV.setText(city.getDistTitle());
                    Constants.originDistrict = city;
                    // Saved so that onCreate restores this origin on the next launch.
                    preferences.setLastOrigin(originId, originName);
                }

                break;
            case "to":
                if (city != null) {
                    destinationName = city.getDistTitle();
                    destinationId = city.getDistID();
                    Constants.toId = city.getDistID();
                    toCityTV.setText(city.getDistTitle());
                    Constants.destinationDistrict = city;
                    preferences.setLastDestination(destinationId, destinationName);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;

        preferences = new LonXPreference(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        fromCityTV = findViewById(R.id.fromCityTV);
        toCityTV = findViewById(R.id.toCityTV);
        dayNameTV = findViewById(R.id.dayTV);
        dateTV = findViewById(R.id.dateTV);
        monthYearTV = findViewById(R.id.monthYTV);
        fromLayout = findViewById(R.id.fromLayout);
        toLayout = findViewById(R.id.toLayout);
        exchangeLayout = findViewById(R.id.exchangeLayout);
        dateLayout = findViewById(R.id.dateLayout);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
        }

        // Registers this activity to receive the city picks made on CitySearchActivity.
        CitySearchData.getInstance().setListener(this);

        // Set once at creation and never moved afterwards; it seeds the default date, the picker's
        // start date and its minimum date.
        calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Shows the day number without padding, for example 5 rather than 05, while travelDate
        // gets Constants.getDate's format of the same moment.
        dateTV.setText(day + "");
        travelDate = Constants.getDate(calendar.getTime());
        monthYearTV.setText(Constants.getMonthName(calendar.getTime()).toUpperCase());
        dayNameTV.setText(Constants.getDayName(calendar.getTime()));

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // On API 21 and above, the status bar is made translucent so the layout draws under
            // it.
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The default drawer icon is hidden and replaced by a custom home icon whose click opens
        // the drawer directly.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        drawer.addDrawerListener(toggle);
        toggle.setHomeAsUpIndicator(R.drawable.humberger);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // An empty saved origin name means nothing was saved. Otherwise the id and name are
        // restored, and Constants.originDistrict is rebuilt from them so other screens see the
        // same origin.
        if (preferences.getLastOrigin().equals("")) {
            fromCityTV.setText("Select Origin");
            originId = "";
            originName = "";
        } else {
            fromCityTV.setText(preferences.getLastOrigin());
            originId = preferences.getLastOriginId();
            originName = preferences.getLastOrigin();
            Constants.fromId = originId;
            Constants.originDistrict = new District(originId, originName);
        }

        if (preferences.getLastDestination().equals("")) {
            toCityTV.setText("Select Destination");
            destinationId = "";
            destinationName = "";
        } else {
            toCityTV.setText(preferences.getLastDestination());
            destinationId = preferences.getLastDestinationId();
            destinationName = preferences.getLastDestination();
            Constants.toId = destinationId;
            Constants.destinationDistrict = new District(destinationId, destinationName);
        }

        fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySearchData.getInstance().setType(getString(R.string.from));
                startActivity(new Intent(HomeActivity.this, CitySearchActivity.class));
            }
        });

        toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySearchData.getInstance().setType(getString(R.string.to));
                startActivity(new Intent(HomeActivity.this, CitySearchActivity.class));
            }
        });

        exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps when at least one side is set. For example, origin A with no destination
                // becomes an empty origin and destination A, and the origin text view then shows
                // an empty string.
                if (!originName.equals("") || !destinationName.equals("")) {
                    fromCityTV.setText(destinationName);
                    tempDestinationName = destinationName;
                    toCityTV.setText(originName);
                    tempOriginName = originName;
                    originName = tempDestinationName;
                    destinationName = tempOriginName;

                    tempOriginId = originId;
                    originId = destinationId;
                    destinationId = tempOriginId;

                    Constants.fromId = originId;
                    Constants.toId = destinationId;
                    Constants.originDistrict = new District(originId, originName);
                    Constants.destinationDistrict = new District(destinationId, destinationName);
                    // The swapped route is saved, so the next launch restores it.
                    preferences.setLastOrigin(originId, originName);
                    preferences.setLastDestination(destinationId, destinationName);
                }
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the fixed calendar, so the dialog always opens at the creation-time date
                // rather than at the last pick.
                pickedYear = calendar.get(Calendar.YEAR);
                pickedMonth = calendar.get(Calendar.MONTH);
                pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int month, int dayOfMonth) {
                                HomeActivity.this.year = year;
                                HomeActivity.this.month = month;
                                HomeActivity.this.day = dayOfMonth;

                                // Builds the picked date on a fresh Calendar. Here day is the
                                // field just set, while month and year are the callback arguments,
                                // which are zero-based and one-based as Calendar expects.
                                Calendar c = Calendar.getInstance();
                                c.set(Calendar.DAY_OF_MONTH, day);
                                c.set(Calendar.MONTH, month);
                                c.set(Calendar.YEAR, year);

                                dateTV.setText(day + "");

                                travelDate = Constants.getDate(c.getTime());
                                monthYearTV.setText(Constants.getMonthName(c.getTime()).toUpperCase());
                                dayNameTV.setText(Constants.getDayName(c.getTime()));
                            }
                        }, pickedYear, pickedMonth, pickedDay);
                // Dates before the calendar's creation instant are disabled, so the earliest
                // selectable day is the day the screen was created.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        Intent intent;

        // Each item starts its own screen, and the two AboutUsActivity entries differ only by the
        // f extra, 2 or 1.
        if (id == R.id.nav_ticket_download) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_call) {
            intent = new Intent(this, CallSupportActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_counter) {
            intent = new Intent(this, CounterListActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_cancel_policy) {
            intent = new Intent(this, AboutUsActivity.class);
            intent.putExtra("f", 2);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            intent = new Intent(this, AboutUsActivity.class);
            intent.putExtra("f", 1);
            startActivity(intent);
        } else if (id == R.id.nav_contact_us) {
            intent = new Intent(this, ContactActivity.class);
            startActivity(intent);
        }

        // The drawer closes for every item, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings action is consumed and does nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The checks run in order and stop at the first failure. Origin and destination are compared
     * by name, so two districts with the same title count as the same place.
     */
    public void search(View view) {
        if (originName.equals("")) {
            Toast.makeText(context, "Enter Origin City !", Toast.LENGTH_SHORT).show();
        } else if (destinationName.equals("")) {
            Toast.makeText(context, "Enter Destination City !", Toast.LENGTH_SHORT).show();
        } else if (originName.equals(destinationName)) {
            Toast.makeText(context, "Origin and Destination is same ! \n Change anyone.", Toast.LENGTH_SHORT).show();
        } else {
            // The date reaches BusesActivity through the static Constants.date rather than through
            // the intent; the route was already put in Constants when it was chosen.
            Constants.date = travelDate;
            startActivity(new Intent(this, BusesActivity.class));
        }

    }

    static {
        // Loads the native library named native-lib once, when the class is first initialised,
        // before any instance exists.
        System.loadLibrary("native-lib");
    }
}
