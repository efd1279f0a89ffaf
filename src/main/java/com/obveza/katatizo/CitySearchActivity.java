/*
 * Lets the user pick an origin or destination district from a searchable list and hands the choice
 * back through the shared CitySearchData singleton. If the last saved update is an hour or more
 * old, onCreate fetches the district list from the server; otherwise it shows the copy already
 * stored in the Room table. A successful fetch replaces the stored rows, records the update time
 * and then lists the districts. A failed fetch shows a tappable error panel that retries. Typing
 * in the toolbar SearchView filters the listed districts, and picking one stores it and finishes
 * the activity.
 */
package com.obveza.katatizo;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveza.katatizo.Adapter.CitySearchAdapter;
import com.obveza.katatizo.Model.Cities.CityMain;
import com.obveza.katatizo.Model.Cities.District;
import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Model.room.AppDatabase;
import com.obveza.katatizo.Model.room.DistrictDao;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.HttpHelper;
import com.obveza.katatizo.Network.ResponseHandlerListener;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.katatizo.Utils.PlayGifView;
import com.obveza.londonexpress.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CitySearchActivity extends BaseActivity implements ResponseHandlerListener, SearchView.OnQueryTextListener {

    EditText searchEditText;
    HttpHelper httpHelper;
    RecyclerView cityRecyclerView;
    private Context context;
    FrameLayout cancelLayout;
    /**
     * Kept so the request can be handed to HttpHelper, which reports back through this activity's
     * ResponseHandlerListener methods.
     */
    Call<CityMain> districtListCall;
    ApiService apiService;
    String baseUrl;
    /**
     * Districts from the latest server reply, in network model form; onSuccess turns them into
     * Room District rows.
     */
    private ArrayList<District> cityItemArrayList;
    SearchView searchView;
    MenuItem searchMenuItem;
    Toolbar toolbar;
    @BindView(R.id.contentLL)
    RelativeLayout contentLL;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.fromTitleTV)
    TextView fromTitleTV;
    private CitySearchAdapter citySearchAdapter;
    /**
     * Room rows last read from districtDao; the search filter runs over this list, not over the
     * adapter's current contents.
     */
    private List<com.obveza.katatizo.Model.room.District> districtList;
    LonXPreference preference;
    private AppDatabase appDatabase;
    private DistrictDao districtDao;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);
        context = this;
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);

        appDatabase = AppDatabase.getAppDatabase(this);
        districtDao = appDatabase.districtDao();
        preference = new LonXPreference(context);

        districtList = new ArrayList<>();

        // Type 1 selects the base URL decoded from Constants.base(); any other type uses
        // Constants.localBase.
        baseUrl = (preference.getType() == 1) ?
                new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;

        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);

        cityItemArrayList = new ArrayList<>();
        httpHelper = new HttpHelper(context);

        searchEditText = findViewById(R.id.cityET);
        cancelLayout = findViewById(R.id.cancelLayout);
        cityRecyclerView = findViewById(R.id.cityRecyclerView);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The singleton's type tells which end of the trip is being chosen: "from" means origin,
        // and any other value means destination.
        if (CitySearchData.getInstance().getType().equals("from")) {
            getSupportActionBar().setTitle("");
            fromTitleTV.setText("Choose Origin");
        } else {
            getSupportActionBar().setTitle("");
            fromTitleTV.setText("Choose Destination");
        }

        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        PlayGifView gifView = findViewById(R.id.gifImageView);
        gifView.setImageResource(R.drawable.loading_icon);

        long time = System.currentTimeMillis();
        // onSuccess saves this value after a refresh. With an update at time T, the server is
        // called again once the clock reaches T + 3,600,000 ms.
        long lastUpdateTime = preference.getLastUpdateTime();

        // Reload the district list from the server at most once an hour
        if (lastUpdateTime + 60 * 60 * 1000 <= time) {
            dataCall();
        } else {
            setCityData();
        }

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel control first clears a non-empty search text, and only closes the
                // screen once the text is already empty.
                if (searchEditText.getText().length() == 0) {
                    finish();
                } else {
                    searchEditText.setText("");
                }
            }
        });

    }

    /**
     * Shows only the loading panel while the request runs; the result arrives in onSuccess,
     * onError or onResponseError.
     */
    private void dataCall() {
        loadingLL.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);

        districtListCall = apiService.getDistrictList(Constants.getDistrict,
                Constants.licence());
        httpHelper.districtList(districtListCall, this);
    }

    private void setCityData() {
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.VISIBLE);

        // districtList feeds the search filter, while the adapter gets its own list from a second
        // getAll call.
        districtList = districtDao.getAll();

        citySearchAdapter = new CitySearchAdapter(context, districtDao.getAll(), new CitySearchAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelect(com.obveza.katatizo.Model.room.District districtItem) {
                // Stores the chosen Room district in the shared singleton before closing the
                // screen.
                CitySearchData.getInstance().setCityItem(districtItem);
                CitySearchActivity.this.finish();
            }
        });

        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        cityRecyclerView.setAdapter(citySearchAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.city_menu, menu);

        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // Registers this activity as the query listener, so each keystroke reaches
        // onQueryTextChange.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        // Known network exceptions get a connection message, and any other failure gets a generic
        // retry message.
        if (NetworkUtility.isKnownException(t)) {
            titleTV.setText("Internet Connection problem");
        } else {
            titleTV.setText("Something went wrong! Try again");
        }

        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Matching is a case-insensitive substring test on the title. An empty query shows every
     * district again. Before the districts are listed there is nothing to filter.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (citySearchAdapter == null) return true;
        if (!query.equals("")) {
            // Example: the query "NOR" becomes "nor", which matches a title "Northfield" but not
            // "Eastgate".
            query = query.toLowerCase();
            List<com.obveza.katatizo.Model.room.District> filteredList = new ArrayList<>();

            for (com.obveza.katatizo.Model.room.District district : districtList) {
                String text = district.getDistTitle().toLowerCase();
                if (text.contains(query)) {
                    filteredList.add(district);
                }
            }

            citySearchAdapter.setFilter(filteredList);
        } else {
            citySearchAdapter.setFilter(districtList);
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        // Returning false lets the SearchView carry out its default submit handling after focus is
        // cleared.
        return false;
    }

    @Override
    public void onResponseError(int requestCode, int responseCode) {
        // A reply with an error response code shows the same error panel as a failed request, with
        // a fixed message.
        titleTV.setText("Something went wrong . Try again later");

        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int requestCode, int responseCode, Object result) {
        // The content panel is shown before the reply is checked; only an accepted, non-empty
        // reply rebuilds the list.
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.VISIBLE);

        CityMain cityMain = (CityMain) result;

        // Status 1 marks an accepted reply; any other status only shows a toast.
        if (cityMain.getStatus() == 1) {
            cityItemArrayList = (ArrayList<District>) cityMain.getDistricts();

            if (!cityItemArrayList.isEmpty()) {
                // Stored rows are deleted only when the reply has at least one district, so an
                // empty reply keeps the old list.
                districtDao.delete();

                for (District data : cityItemArrayList) {
                    com.obveza.katatizo.Model.room.District district = new com.obveza.katatizo.Model.room.District();

                    district.setDistID(data.getDistID());
                    district.setDistTitle(data.getDistTitle());
                    district.setDistTitleBn(data.getDistTitleBn());

                    // A district is skipped when findDistId already finds a row for its ID, so
                    // an ID repeated in the reply is stored once.
                    Cursor found = districtDao.findDistId(data.getDistID());
                    if(found.getCount() <= 0) {
                        districtDao.insert(district);
                    }
                    found.close();
                }

                // The time is saved only after every row is written, so a rejected reply keeps the
                // old time and the next visit fetches again.
                preference.saveLastUpdateTime(System.currentTimeMillis());

                // Rebuilds the adapter from the newly stored rows.
                setCityData();

            } else {
                Toast.makeText(context, "Something went wrong . Try again later", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "Something went wrong . Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tapping the error panel repeats the same request.
     */
    @OnClick(R.id.errorLL)
    void reload() {
        dataCall();
    }
}
