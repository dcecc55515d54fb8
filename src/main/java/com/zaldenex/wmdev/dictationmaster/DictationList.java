/*
 * Shows the stored dictations in a list, with an ad banner. The list is read from DatabaseHelper
 * and wrapped in a DictationAdapter. A tap opens MainActivity with the chosen dictationId and
 * closes this screen, while a long press opens create_dictation with that id and keeps this screen
 * on the back stack. InitList runs in onCreate and again in every onResume, so the first start
 * builds the list twice and returning from create_dictation shows fresh data.
 */
package com.zaldenex.wmdev.dictationmaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaldenex.wmdev.dictationmaster.AdUtils.AdMobUtils;
import com.zaldenex.wmdev.dictationmaster.Adapters.DictationAdapter;
import com.zaldenex.wmdev.dictationmaster.Models.DictationMaster;
import com.zaldenex.wmdev.dictationmaster.Utils.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class DictationList extends AppCompatActivity  {
    private ListView myListView;
    private List<DictationMaster> dmList;
    private DictationAdapter dmAdpter;
    private DatabaseHelper databaseHelper;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_list);
        myListView = findViewById(R.id.customList);
        // Must exist before InitList, which reads from it.
        databaseHelper = new DatabaseHelper(this);
        // Runs after setContentView because it looks up the adView in the inflated layout.
        InitAd();
        InitList();

    }
    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onResume(){
        InitList();
        super.onResume();
    }

    private void  InitAd(){
        mAdView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdMobUtils.ADMOB_APP_ID);
        AdRequest adRequest = AdMobUtils.GetAdRequestInstance();
        mAdView.loadAd(adRequest);
    }

    private void InitList(){
        // Each call replaces the list and the adapter outright and re-registers both listeners, so
        // repeated calls do not stack handlers.
        dmList = databaseHelper.GetDictationMasterList();
        dmAdpter = new DictationAdapter(this, dmList);

        myListView.setAdapter(dmAdpter);
        myListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View v, int position, long id) {
                Log.v("long clicked", "pos: " + position);

                DictationMaster dic_master = (DictationMaster)adapter.getItemAtPosition(position);
                Intent intent = new Intent(DictationList.this, create_dictation.class);
                intent.putExtra("dictationId", dic_master.getID());
                startActivity(intent);

                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                DictationMaster dic_master =(DictationMaster) adapter.getItemAtPosition(position);

                Intent intent = new Intent(DictationList.this, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are removed
                // rather than left beneath the new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("dictationId", dic_master.getID());
                startActivity(intent);
                DictationList.this.finish();

            }
        });
    }

}
