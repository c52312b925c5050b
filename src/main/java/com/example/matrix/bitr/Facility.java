/*
 * Shows a screen with two parts: an expandable list of facility headings with their detail lines,
 * and an image carousel that moves forward every three seconds. In onCreate, prepareListData fills
 * the heading list and the heading-to-details map before the list adapter is built from them.
 * populateList then turns the drawable ids into models, and init binds those models to the pager
 * and indicator and starts the timer. The timer's background ticks are sent to the UI thread,
 * where they step the shared static currentPage. The page listener writes back whatever page is
 * selected. onDestroy cancels the timer.
 */
package com.example.matrix.bitr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Facility extends AppCompatActivity {
    /**
     * Static fields live at class level rather than per activity instance, and the carousel
     * Runnable reads and writes all three.
     */
    private static ViewPager mPager;
    private static int currentPage = 0;
    /**
     * Set in init to the number of slides, which is 4 with the drawables below, and used as the
     * point where the carousel wraps.
     */
    private static int NUM_PAGES = 0;

    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * Slides appear in this array's order, because populateList walks it from index 0.
     */
    private int[] myImageList = new int[]{R.drawable.b1, R.drawable.b4,
            R.drawable.b8, R.drawable.b13};

    private ArrayList<ImageModel> imageModelArrayList;
    /**
     * Created in init and cancelled in onDestroy, so it must be non-null before the activity is
     * destroyed.
     */
    private Timer swipeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility);

        expListView = findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        // Needs prepareListData to have run first; otherwise listDataHeader and listDataChild are
        // still null here.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Must come before init, which passes this list to the pager adapter and takes NUM_PAGES
        // from its size.
        imageModelArrayList = populateList();
        init();

        //For enabling the logo
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo( R.mipmap.ic_launcher );
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user picks the
     * target app every time; the view argument is never read.
     */
    public void shareText(View view){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareBodyText ="Your shearing message goes here";
        intent.putExtra(Intent.EXTRA_SUBJECT,"Subject/Title");
        intent.putExtra(Intent.EXTRA_TEXT,shareBodyText);
        startActivity(Intent.createChooser(intent,"Choose sharing method"));
    }

    /**
     * Makes one ImageModel per drawable id, in the same order, so the four ids give a four-item
     * list.
     */
    private ArrayList<ImageModel> populateList() {

        ArrayList<ImageModel> list = new ArrayList<>();

        for (int i = 0; i < myImageList.length; i++) {
            ImageModel imageModel = new ImageModel();
            imageModel.setImage_drawable(myImageList[i]);
            list.add(imageModel);
        }

        return list;
    }

    private void init() {

        // Stored in the static field so the timer's Runnable can reach the pager after init
        // returns.
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(Facility.this, imageModelArrayList));
        CirclePageIndicator indicator = findViewById(R.id.indicator);

        indicator.setViewPager(mPager);

        // Density converts dp to pixels; on a screen with density 2.0 the 5-unit radius below
        // becomes 10 pixels.
        final float density = getResources().getDisplayMetrics().density;


//Set circle indicator radius
        indicator.setRadius(5 * density);

        NUM_PAGES = imageModelArrayList.size();

        final Runnable Update = new Runnable() {
            public void run() {
                // Check that wraps the carousel: with 4 pages, ticks show 0, 1, 2, 3 and leave
                // currentPage at 4, so the next tick resets it and scrolls back to the first
                // slide.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Post-increment shows the current page and advances the counter for the next
                // tick; true makes the move a smooth scroll.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // TimerTask runs on the Timer's own background thread, so the pager update goes through
        // runOnUiThread. The first tick comes after 3000 ms, then one every 3000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(Update);
            }
        }, 3000, 3000);

// Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Copies the selected position into currentPage so the timer continues from the page
            // now shown, including after a manual swipe.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            // Empty because only page selection matters here; the interface still requires this
            // method.
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops any further ticks, so Update is no longer posted to a destroyed activity.
        swipeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is enabled but stays empty.
        return true;
    }


    /*
         * Preparing the list data
         */
    private void prepareListData() {
        // The order of headings added here fixes indexes 0 to 9, which the put calls at the end of
        // this method rely on.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Infrastructure");
        listDataHeader.add("Laboratories");
        listDataHeader.add("Sports Complex");
        listDataHeader.add("Central Library");
        listDataHeader.add("Hostel Facilities");
        listDataHeader.add("College Canteen and Coffee Shop");
        listDataHeader.add("Life Insurance");
        listDataHeader.add("BUS Facilities");
        listDataHeader.add("Medical Facilities");
        listDataHeader.add("Other Facilities");


        // Adding child data
        List<String> infrastructure = new ArrayList<String>();
        infrastructure.add("THE ACADEMIC BLOCK");
        infrastructure.add("THE FIRST YEAR BLOCK");
        infrastructure.add("THE ADMINISTRATION BLOCK");
        infrastructure.add("The First year block is exclusively dedicated to the first year students. This is to facilitate them with proper attention, prevent unwanted situations like introduction, ragging and also to monitor their development for further classes in their respective branches.");


        List<String> laboratories = new ArrayList<String>();
        laboratories.add("Electronics and Telecommunication Lab");
        laboratories.add("Mechanical Engineering Labs");
        laboratories.add("Modern and advanced EEE Lab");
        laboratories.add("Computer Aided Design Lab");
        laboratories.add("Civil Engineering Lab");
        laboratories.add("4 computer Labs");
        laboratories.add("Language Lab");
        laboratories.add("Workshop Lab");
        laboratories.add("Chemistry Lab");
        laboratories.add("Physics Lab");
        laboratories.add("Material Testing Lab");

        List<String> sports = new ArrayList<String>();
        sports.add("The college provides ample opportunity to its students to display their sports acumen. The sports complex of the college is one of the biggest grounds provided by any institution that can hold on to 4 outdoor sports events simultaneously. It has a cricket pitch, an international standard volleyball court, a football court, a kabbadi and a badminton court.");

        List<String> library = new ArrayList<String>();
        library.add("The library will be established with a floor area of 409 Sqm. With good natural lighting & ventilation. It will consist of the stack section and reference area for a capacity of about 150 students. The librarian's chamber, Circulation counter will also be located here.");

        List<String> hostal = new ArrayList<String>();
        // Hostel entries alternate between a title line and its description line.
        hostal.add("Girls' Hostel (Intake -60)");
        hostal.add("For the outstation students the college provides well furnished hostels. The hostel for Girls is located at Devpuri & New Raipur. It is well protected and has a fulltime warden with full safety and security of the hostel girls. It is closer to the Raipur city, from here, bus stand, a super specialty hospital, and railway station are easily accessible.");

        hostal.add("Boys' Hostel (Intake -100)");
        hostal.add("The boys' hostel is at the college premises. The hostel has a full time Hostel in charge, counselor and is attached with the college mess. The hostel students are provided with breakfast, lunch, evening tea, snacks and dinner. Utter care is taken for hygiene and pure veg food is served to the students.Both the hostels have newspaper and internet facility available for the students.");

        List<String> canteen = new ArrayList<String>();
        canteen.add("The college has a mess that caters to the need of the students who are away from the home. It provides them breakfast, lunch, evening tea, snacks and dinner. The college dining hall can accommodate over 100 students at time. Apart from the college canteen, we also have a Coffee shop for the students where the students can enjoy various delicacies in the breaks along with tea,coffee and juice.");

        List<String> life = new ArrayList<String>();
        life.add("Our each and every member (student and staff) has Life Insurance Policy by the institute.");

        List<String> bus = new ArrayList<String>();
        // First entry is a summary sentence; the remaining entries are city names.
        bus.add("Institute has bus facility too with 25 buses for various cities.");
        bus.add("Raipur");
        bus.add("Durg");
        bus.add("Bhilai");
        bus.add("Rajim");
        bus.add("Abhanpur");
        bus.add("Naya Raipur");

        List<String> medical = new ArrayList<String>();
        medical.add("Institute appointed a lady MBBS Doctor for BIT members. They need not to go outside for health issues.");

        List<String> other = new ArrayList<String>();
        other.add("Wi-Fi enabled Campus.");
        other.add("Well Equipped Laboratories");
        other.add("Language Lab");
        other.add("Digital Classroom");
        other.add("Personality Development classes");
        other.add("Scholarships");
        other.add("32 Mbps Internet Connection");
        other.add("24x7 CCTV Surveillance");
        other.add("Departmental Association");
        other.add("Railway Concession Facility");
        other.add("TCS iON Online Examination Centre");
        other.add("National Digital Library of India");
        other.add("Pollution Free Environment");
        other.add("RO Drinking Water Facility");
        other.add("ATM Facility");



        // Each list is keyed by the heading string at its index, so reordering the headings above
        // changes which details appear under which heading, and two identical heading strings
        // would leave only the last list in the map.
        listDataChild.put(listDataHeader.get(0), infrastructure); // Header, Child data
        listDataChild.put(listDataHeader.get(1), laboratories);
        listDataChild.put(listDataHeader.get(2), sports);
        listDataChild.put(listDataHeader.get(3), library);
        listDataChild.put(listDataHeader.get(4), hostal);
        listDataChild.put(listDataHeader.get(5), canteen);
        listDataChild.put(listDataHeader.get(6), life);
        listDataChild.put(listDataHeader.get(7), bus);
        listDataChild.put(listDataHeader.get(8), medical);
        listDataChild.put(listDataHeader.get(9), other);
    }
}
